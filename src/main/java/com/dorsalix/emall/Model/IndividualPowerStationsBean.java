/*
 * Holds a response envelope made of an integer code, a message string and a DataBean payload. The
 * payload holds paging counters, a wildcard orders list and a list of RecordsBean rows, each a
 * flat set of String and int fields. Nothing is computed: every getter returns its field as stored
 * and every setter overwrites it, so data goes only from whoever calls the setters to whoever
 * reads the getters. No call order is required, but a field that is never set keeps its Java
 * default of 0, false or null.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Does not extend BaseBean, so a method whose parameter is typed BaseBean cannot take this class;
 * it declares code and msg itself.
 */
public class IndividualPowerStationsBean {
    /**
     * Stays 0 until setCode is called, so a reader cannot tell an unset code from an explicit 0.
     */
    private int code;
    /**
     * Null until setData runs, so check getData() for null before reaching records or the
     * counters.
     */
    private DataBean data;

    /**
     * Null when unset, as is every String field in this file.
     */
    private String msg;




    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so changes made to the DataBean through it are seen by
     * every holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static, so it can be created without an enclosing IndividualPowerStationsBean;
     * MyGroupDataBean also has a DataBean, so code that uses both must write
     * IndividualPowerStationsBean.DataBean.
     */
    public static class DataBean {
        /**
         * current, size and total are plain counters with no link enforced between them: nothing
         * here checks that records holds at most size rows or that current fits within total.
         */
        private int current;
        private boolean hitCount;
        /**
         * The accessors isIsSearchCount and setIsSearchCount keep the field's own is-prefix, so
         * under JavaBeans naming the property is isSearchCount, while MyGroupDataBean's
         * searchCount field gives the property searchCount.
         */
        private boolean isSearchCount;
        private boolean optimizeCountSql;
        /**
         * Wildcard element type: entries can be read only as Object, and add accepts only null.
         */
        private List<?> orders;
        /**
         * setRecords stores the list it is given and getRecords returns that same object without
         * copying it, so adding or removing rows through either reference changes this bean.
         */
        private List<RecordsBean> records;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public List<?> getOrders() {
            return orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isIsSearchCount() {
            return isSearchCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setIsSearchCount(boolean isSearchCount) {
            this.isSearchCount = isSearchCount;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One row of the records list, with no equals or hashCode of its own, so equals falls back
         * to identity and list contains or remove match only the same object, not an
         * identical-looking copy; no method ties paired fields such as epcCompanyId and
         * epcCompanyName together.
         */
        public static class RecordsBean {
            private String actualName;
            private String applyNo;
            /**
             * Status and step fields are bare ints with no constants or range check here, so any
             * int, negative values included, is stored as given.
             */
            private int appointStatus;
            private String areaNames;
            private String contactNumber;
            private String contract;
            /**
             * createTime and fileDate are Strings that nothing here parses, so sorting them by
             * String order matches time order only if their text format sorts that way.
             */
            private String createTime;
            private String detailAddress;
            /**
             * Id fields default to 0 when no value is set, so that case cannot be told apart from
             * a real id of 0.
             */
            private int epcCompanyId;
            private String epcCompanyName;
            private int epcDepartmentId;
            private String epcDepartmentName;
            private String epcProjectMobile;
            private String epcProjectName;
            private String fileDate;
            private int fileStatus;
            /**
             * Set separately from fileStatus, so a status can be stored with fileUrl still null.
             */
            private String fileUrl;
            private String funderCompanyName;
            private int id;
            private String mainOrderNumber;
            private int orderStatus;
            private int powerStatus;
            private int projectId;
            private String projectName;
            private String projectNo;
            private int reservationId;
            private int step;
            private int stepCheckStatus;
            private int stepStatus;
            private int userId;
            /**
             * Kept apart from actualName; neither is derived from or checked against the other.
             */
            private String userName;

            public String getActualName() {
                return actualName;
            }

            public String getApplyNo() {
                return applyNo;
            }

            public int getAppointStatus() {
                return appointStatus;
            }

            public String getAreaNames() {
                return areaNames;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public String getContract() {
                return contract;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public int getEpcCompanyId() {
                return epcCompanyId;
            }

            public String getEpcCompanyName() {
                return epcCompanyName;
            }

            public int getEpcDepartmentId() {
                return epcDepartmentId;
            }

            public String getEpcDepartmentName() {
                return epcDepartmentName;
            }

            public String getEpcProjectMobile() {
                return epcProjectMobile;
            }

            public String getEpcProjectName() {
                return epcProjectName;
            }

            public String getFileDate() {
                return fileDate;
            }

            public int getFileStatus() {
                return fileStatus;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getFunderCompanyName() {
                return funderCompanyName;
            }

            public int getId() {
                return id;
            }

            public String getMainOrderNumber() {
                return mainOrderNumber;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getPowerStatus() {
                return powerStatus;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectNo() {
                return projectNo;
            }

            public int getReservationId() {
                return reservationId;
            }

            public int getStep() {
                return step;
            }

            public int getStepCheckStatus() {
                return stepCheckStatus;
            }

            public int getStepStatus() {
                return stepStatus;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            /**
             * Setters store the argument exactly as given, including null or empty strings, with
             * no trimming or validation.
             */
            public void setActualName(String actualName) {
                this.actualName = actualName;
            }

            public void setApplyNo(String applyNo) {
                this.applyNo = applyNo;
            }

            public void setAppointStatus(int appointStatus) {
                this.appointStatus = appointStatus;
            }

            public void setAreaNames(String areaNames) {
                this.areaNames = areaNames;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public void setContract(String contract) {
                this.contract = contract;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public void setEpcCompanyId(int epcCompanyId) {
                this.epcCompanyId = epcCompanyId;
            }

            public void setEpcCompanyName(String epcCompanyName) {
                this.epcCompanyName = epcCompanyName;
            }

            public void setEpcDepartmentId(int epcDepartmentId) {
                this.epcDepartmentId = epcDepartmentId;
            }

            public void setEpcDepartmentName(String epcDepartmentName) {
                this.epcDepartmentName = epcDepartmentName;
            }

            public void setEpcProjectMobile(String epcProjectMobile) {
                this.epcProjectMobile = epcProjectMobile;
            }

            public void setEpcProjectName(String epcProjectName) {
                this.epcProjectName = epcProjectName;
            }

            public void setFileDate(String fileDate) {
                this.fileDate = fileDate;
            }

            public void setFileStatus(int fileStatus) {
                this.fileStatus = fileStatus;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public void setFunderCompanyName(String funderCompanyName) {
                this.funderCompanyName = funderCompanyName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMainOrderNumber(String mainOrderNumber) {
                this.mainOrderNumber = mainOrderNumber;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPowerStatus(int powerStatus) {
                this.powerStatus = powerStatus;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectNo(String projectNo) {
                this.projectNo = projectNo;
            }

            public void setReservationId(int reservationId) {
                this.reservationId = reservationId;
            }

            public void setStep(int step) {
                this.step = step;
            }

            public void setStepCheckStatus(int stepCheckStatus) {
                this.stepCheckStatus = stepCheckStatus;
            }

            public void setStepStatus(int stepStatus) {
                this.stepStatus = stepStatus;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Leaves actualName and userId unchanged; a caller that switches a row to another user
             * must set those as well.
             */
            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
