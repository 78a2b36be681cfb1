/*
 * Carries a result made of an int code, a text msg and one DataBean payload, all declared here
 * rather than inherited. DataBean holds a customer's area, village, project and EPC details plus a
 * list of EpcListBean entries, each describing one EPC company record tied to a project. Data
 * moves only through getters and setters that each read or write one field, with no derivation or
 * validation.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class BankAndEpcBean {

    /**
     * Null until setData runs, so callers must check it before reading the payload.
     */
    private DataBean data;
    /**
     * code defaults to 0 and msg to null until set; this class gives no meaning to any particular
     * code value.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested type, so the payload can be built on its own before setData attaches it.
     */
    public static class DataBean {

        /**
         * areaId, areaName, detailAddress, epcId, epcName, id, villageId, villageName and flag
         * have getters but no setters, so no method of this class writes them; with no other
         * write, they read as null, 0 or false.
         */
        private String areaId;
        private String areaName;
        private String custName;
        private String detailAddress;
        /**
         * epcId and epcName on the payload are separate from the epcId fields inside epcList
         * entries; nothing here requires them to match.
         */
        private int epcId;
        private String epcName;
        private int id;
        private String idNumber;
        private String ownerIphone;
        /**
         * projectId and projectName have independent setters; setting one does not update the
         * other.
         */
        private int projectId;
        private String projectName;
        private int villageId;
        private String villageName;
        /**
         * flag is a primitive boolean, so an absent value reads as false, never null.
         */
        private boolean flag;
        /**
         * Stored and returned by reference, so changes through either side are shared; it may be
         * null or empty, and only the null case makes getEpcList().size() throw.
         */
        private List<EpcListBean> epcList;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCustName() {
            return custName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public int getEpcId() {
            return epcId;
        }

        public String getEpcName() {
            return epcName;
        }

        public int getId() {
            return id;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getOwnerIphone() {
            return ownerIphone;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getVillageId() {
            return villageId;
        }

        public String getVillageName() {
            return villageName;
        }

        /**
         * Follows the bean naming rule for primitive booleans by using "is" instead of "get"; it
         * returns false whenever flag was never written.
         */
        public boolean isFlag() {
            return flag;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setOwnerIphone(String ownerIphone) {
            this.ownerIphone = ownerIphone;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public List<EpcListBean> getEpcList() {
            return epcList;
        }

        public void setEpcList(List<EpcListBean> epcList) {
            this.epcList = epcList;
        }

        /**
         * Static nested type, so list entries can be created without a DataBean.
         */
        public static class EpcListBean {

            /**
             * auditStatus and projectType are bare ints with no defined values or range checks
             * here; both default to 0.
             */
            private int auditStatus;
            /**
             * createTime, epcRegisterTime and startTime are strings that are never parsed here, so
             * their format is whatever was stored.
             */
            private String createTime;
            private int createUserId;
            private String createUserName;
            /**
             * epcCompanyAddress, epcCompanyPhone, epcPrincipalName, epcPrincipalPhone and
             * epcRegisterTime have getters but no setters, so no method of this class writes them.
             */
            private String epcCompanyAddress;
            private String epcCompanyName;
            private String epcCompanyPhone;
            private String epcContactName;
            private String epcContactPhone;
            /**
             * epcId and id are separate ints; nothing here requires either to be unique across the
             * entries of epcList.
             */
            private int epcId;
            private String epcPrincipalName;
            private String epcPrincipalPhone;
            private String epcRegisterTime;
            private int id;
            private String principalMobile;
            private int projectId;
            private String projectName;
            private String projectNo;
            private String projectPrincipal;
            private int projectType;
            private String startTime;

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public String getEpcCompanyAddress() {
                return epcCompanyAddress;
            }

            public String getEpcCompanyName() {
                return epcCompanyName;
            }

            public String getEpcCompanyPhone() {
                return epcCompanyPhone;
            }

            public String getEpcContactName() {
                return epcContactName;
            }

            public String getEpcContactPhone() {
                return epcContactPhone;
            }

            public int getEpcId() {
                return epcId;
            }

            public String getEpcPrincipalName() {
                return epcPrincipalName;
            }

            public String getEpcPrincipalPhone() {
                return epcPrincipalPhone;
            }

            public String getEpcRegisterTime() {
                return epcRegisterTime;
            }

            public int getId() {
                return id;
            }

            public String getPrincipalMobile() {
                return principalMobile;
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

            public String getProjectPrincipal() {
                return projectPrincipal;
            }

            public int getProjectType() {
                return projectType;
            }

            public String getStartTime() {
                return startTime;
            }

            /**
             * Stores any int; no setter in EpcListBean checks ranges or rejects null strings.
             */
            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public void setEpcCompanyName(String epcCompanyName) {
                this.epcCompanyName = epcCompanyName;
            }

            public void setEpcContactName(String epcContactName) {
                this.epcContactName = epcContactName;
            }

            public void setEpcContactPhone(String epcContactPhone) {
                this.epcContactPhone = epcContactPhone;
            }

            public void setEpcId(int epcId) {
                this.epcId = epcId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPrincipalMobile(String principalMobile) {
                this.principalMobile = principalMobile;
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

            public void setProjectPrincipal(String projectPrincipal) {
                this.projectPrincipal = projectPrincipal;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
