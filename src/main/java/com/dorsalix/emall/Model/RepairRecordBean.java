/*
 * Holds a list response in three nested layers: the outer bean keeps one DataBean and an untyped
 * extra value next to whatever BaseBean supplies, DataBean keeps counters, flags and a list of
 * RecordsBean, and each RecordsBean keeps one entry's fields. No method computes anything. Every
 * getter returns the stored reference or primitive, and every setter overwrites it, with no checks
 * and no copying. Unset reference fields read as null, int fields as 0 and boolean fields as
 * false. Only RecordsBean implements Serializable, so a single record can be serialized on its
 * own, while DataBean cannot.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 故障列表 返回的数据
 */
public class RepairRecordBean extends BaseBean {

    /**
     * data stays null until setData is called, so a chain such as getData().getRecords() must
     * check both levels for null before use.
     */
    private DataBean data;
    /**
     * extra is typed Object, so any value can be stored; a reader must test its runtime type
     * before casting, or a ClassCastException follows.
     */
    private Object extra;

    /**
     * Returns the same DataBean instance that was set, not a copy, so changes made through it are
     * seen by every holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Static nested class, so it can be created without an enclosing RepairRecordBean. It does not
     * implement Serializable, so writing it with ObjectOutputStream throws
     * NotSerializableException even though its records are serializable.
     */
    public static class DataBean {

        /**
         * countId and maxLimit are Object and start as null, unlike the int counters below that
         * start at 0, so these two are the only ones where a missing value can be told apart from
         * a real one.
         */
        private Object countId;
        /**
         * current, size and total are plain ints with no range check, and nothing ties them to
         * records.size(): total 25 with size 10 and an empty records list is stored exactly as
         * given.
         */
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private boolean hitCount;
        /**
         * The three boolean flags start as false when never set, and no code here links them to
         * each other or to the counters.
         */
        private boolean isSearchCount;
        private int size;
        private int total;
        /**
         * orders is a wildcard List, so its elements can be read only as Object, and nothing but
         * null can be added through this reference.
         */
        private List<?> orders;
        /**
         * records stays null, not empty, until setRecords is called, so loops over getRecords()
         * need a null check first.
         */
        private List<RecordsBean> records;

        public Object getCountId() {
            return countId;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        /**
         * The field isSearchCount is reached through isIsSearchCount and setIsSearchCount, so
         * accessor-pairing by name sees a boolean property called isSearchCount; renaming either
         * method alone breaks that pair.
         */
        public boolean isIsSearchCount() {
            return isSearchCount;
        }

        public void setIsSearchCount(boolean isSearchCount) {
            this.isSearchCount = isSearchCount;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands back the stored list itself, so any change made to it through another reference
         * shows up here too.
         */
        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        /**
         * Returns the stored list by reference, so adding or removing entries through it changes
         * this DataBean's contents directly.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Keeps the caller's list instance instead of copying it, so later edits the caller makes
         * to that list also change this bean; passing null clears the records.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One entry of the list, and the only type here marked Serializable. It declares no
         * serialVersionUID, so the default one is derived from the class structure, and adding,
         * removing or retyping a field makes earlier serialized forms unreadable. Serializing also
         * fails if any Object-typed field holds a value that is not itself serializable.
         */
        public static class RecordsBean implements Serializable {

            /**
             * Object and String fields start as null. Int fields start as 0, so a 0 in id,
             * ownerId, powerId or projectId cannot be told apart from a value that was never set.
             */
            private Object actualMaintainTime;
            private Object applyId;
            private Object applyName;
            /**
             * appointment, onSiteRepair, policeType, powerStatus, status and type are raw ints
             * with no range checks; any value, negatives included, is stored unchanged.
             */
            private int appointment;
            /**
             * The appointment bounds are two separate Strings with no parsing or ordering check,
             * so an end earlier than the start is kept as given.
             */
            private String appointmentDateEnd;
            private String appointmentDateStart;
            /**
             * areaId is a String while other ids here are int or Object, so comparing it with a
             * numeric id needs an explicit conversion.
             */
            private String areaId;
            private String areaName;
            private Object changeProduct;
            private Object companyId;
            private Object companyName;
            private Object completeTime;
            private Object contractId;
            private String contractNo;
            /**
             * createTime is a String while completeTime, examineTime, maintainTime and updateTime
             * are Object, so time values come back in different types and need separate handling.
             */
            private String createTime;
            private Object enclosureUrl;
            private Object epcCompanyId;
            private String epcCompanyName;
            private Object examineTime;
            private Object faultPhenomenon;
            private Object faultReason;
            private Object faultUrl;
            private String feedBackPeople;
            private String feedBackPhone;
            private Object feedbackRemark;
            private Object findFaultName;
            private Object funderCompanyId;
            private Object funderCompanyName;
            private Object gridConnectionTime;
            private int id;
            /**
             * isChangeProduct, isFault and isNormal are Object rather than boolean, so they can be
             * null and hold whatever type was stored.
             */
            private Object isChangeProduct;
            private Object isFault;
            private Object isNormal;
            private Object maintainId;
            private Object maintainMobile;
            private Object maintainName;
            private Object maintainTime;
            private Object normalReason;
            private int onSiteRepair;
            private int ownerId;
            private String ownerMobile;
            private String ownerName;
            private String poblemDescription;
            private Object policeReason;
            private int policeType;
            private String powerAddress;
            private int powerId;
            private String powerNo;
            private int powerStatus;
            private Object processId;
            private Object processingResults;
            private int projectId;
            private String projectName;
            private Object remark;
            private Object source;
            private int status;
            private int type;
            private Object updateTime;
            private Object villageId;
            private Object villageName;

            /**
             * Each accessor below reads or writes only its own field, validates nothing and
             * touches no other field, so setters can be called in any order.
             */
            public Object getActualMaintainTime() {
                return actualMaintainTime;
            }

            public void setActualMaintainTime(Object actualMaintainTime) {
                this.actualMaintainTime = actualMaintainTime;
            }

            public Object getApplyId() {
                return applyId;
            }

            public void setApplyId(Object applyId) {
                this.applyId = applyId;
            }

            public Object getApplyName() {
                return applyName;
            }

            public void setApplyName(Object applyName) {
                this.applyName = applyName;
            }

            public int getAppointment() {
                return appointment;
            }

            public void setAppointment(int appointment) {
                this.appointment = appointment;
            }

            public String getAppointmentDateEnd() {
                return appointmentDateEnd;
            }

            public void setAppointmentDateEnd(String appointmentDateEnd) {
                this.appointmentDateEnd = appointmentDateEnd;
            }

            public String getAppointmentDateStart() {
                return appointmentDateStart;
            }

            public void setAppointmentDateStart(String appointmentDateStart) {
                this.appointmentDateStart = appointmentDateStart;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public Object getChangeProduct() {
                return changeProduct;
            }

            public void setChangeProduct(Object changeProduct) {
                this.changeProduct = changeProduct;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public Object getCompleteTime() {
                return completeTime;
            }

            public void setCompleteTime(Object completeTime) {
                this.completeTime = completeTime;
            }

            public Object getContractId() {
                return contractId;
            }

            public void setContractId(Object contractId) {
                this.contractId = contractId;
            }

            public String getContractNo() {
                return contractNo;
            }

            public void setContractNo(String contractNo) {
                this.contractNo = contractNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getEnclosureUrl() {
                return enclosureUrl;
            }

            public void setEnclosureUrl(Object enclosureUrl) {
                this.enclosureUrl = enclosureUrl;
            }

            public Object getEpcCompanyId() {
                return epcCompanyId;
            }

            public void setEpcCompanyId(Object epcCompanyId) {
                this.epcCompanyId = epcCompanyId;
            }

            public String getEpcCompanyName() {
                return epcCompanyName;
            }

            public void setEpcCompanyName(String epcCompanyName) {
                this.epcCompanyName = epcCompanyName;
            }

            public Object getExamineTime() {
                return examineTime;
            }

            public void setExamineTime(Object examineTime) {
                this.examineTime = examineTime;
            }

            public Object getFaultPhenomenon() {
                return faultPhenomenon;
            }

            public void setFaultPhenomenon(Object faultPhenomenon) {
                this.faultPhenomenon = faultPhenomenon;
            }

            public Object getFaultReason() {
                return faultReason;
            }

            public void setFaultReason(Object faultReason) {
                this.faultReason = faultReason;
            }

            public Object getFaultUrl() {
                return faultUrl;
            }

            public void setFaultUrl(Object faultUrl) {
                this.faultUrl = faultUrl;
            }

            public String getFeedBackPeople() {
                return feedBackPeople;
            }

            public void setFeedBackPeople(String feedBackPeople) {
                this.feedBackPeople = feedBackPeople;
            }

            public String getFeedBackPhone() {
                return feedBackPhone;
            }

            public void setFeedBackPhone(String feedBackPhone) {
                this.feedBackPhone = feedBackPhone;
            }

            public Object getFeedbackRemark() {
                return feedbackRemark;
            }

            public void setFeedbackRemark(Object feedbackRemark) {
                this.feedbackRemark = feedbackRemark;
            }

            public Object getFindFaultName() {
                return findFaultName;
            }

            public void setFindFaultName(Object findFaultName) {
                this.findFaultName = findFaultName;
            }

            public Object getFunderCompanyId() {
                return funderCompanyId;
            }

            public void setFunderCompanyId(Object funderCompanyId) {
                this.funderCompanyId = funderCompanyId;
            }

            public Object getFunderCompanyName() {
                return funderCompanyName;
            }

            public void setFunderCompanyName(Object funderCompanyName) {
                this.funderCompanyName = funderCompanyName;
            }

            public Object getGridConnectionTime() {
                return gridConnectionTime;
            }

            public void setGridConnectionTime(Object gridConnectionTime) {
                this.gridConnectionTime = gridConnectionTime;
            }

            /**
             * id is a primitive int, so getId never returns null; a record whose id was never set
             * reports 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns the stored Object as is; callers must check for null and cast to whatever
             * type was set.
             */
            public Object getIsChangeProduct() {
                return isChangeProduct;
            }

            public void setIsChangeProduct(Object isChangeProduct) {
                this.isChangeProduct = isChangeProduct;
            }

            public Object getIsFault() {
                return isFault;
            }

            public void setIsFault(Object isFault) {
                this.isFault = isFault;
            }

            public Object getIsNormal() {
                return isNormal;
            }

            public void setIsNormal(Object isNormal) {
                this.isNormal = isNormal;
            }

            public Object getMaintainId() {
                return maintainId;
            }

            public void setMaintainId(Object maintainId) {
                this.maintainId = maintainId;
            }

            public Object getMaintainMobile() {
                return maintainMobile;
            }

            public void setMaintainMobile(Object maintainMobile) {
                this.maintainMobile = maintainMobile;
            }

            public Object getMaintainName() {
                return maintainName;
            }

            public void setMaintainName(Object maintainName) {
                this.maintainName = maintainName;
            }

            public Object getMaintainTime() {
                return maintainTime;
            }

            public void setMaintainTime(Object maintainTime) {
                this.maintainTime = maintainTime;
            }

            public Object getNormalReason() {
                return normalReason;
            }

            public void setNormalReason(Object normalReason) {
                this.normalReason = normalReason;
            }

            public int getOnSiteRepair() {
                return onSiteRepair;
            }

            public void setOnSiteRepair(int onSiteRepair) {
                this.onSiteRepair = onSiteRepair;
            }

            public int getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public String getOwnerMobile() {
                return ownerMobile;
            }

            public void setOwnerMobile(String ownerMobile) {
                this.ownerMobile = ownerMobile;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            /**
             * The getter, the setter and the field all share the spelling poblemDescription, which
             * keeps the three matched for accessor pairing.
             */
            public String getPoblemDescription() {
                return poblemDescription;
            }

            public void setPoblemDescription(String poblemDescription) {
                this.poblemDescription = poblemDescription;
            }

            public Object getPoliceReason() {
                return policeReason;
            }

            public void setPoliceReason(Object policeReason) {
                this.policeReason = policeReason;
            }

            public int getPoliceType() {
                return policeType;
            }

            public void setPoliceType(int policeType) {
                this.policeType = policeType;
            }

            public String getPowerAddress() {
                return powerAddress;
            }

            public void setPowerAddress(String powerAddress) {
                this.powerAddress = powerAddress;
            }

            public int getPowerId() {
                return powerId;
            }

            public void setPowerId(int powerId) {
                this.powerId = powerId;
            }

            public String getPowerNo() {
                return powerNo;
            }

            public void setPowerNo(String powerNo) {
                this.powerNo = powerNo;
            }

            public int getPowerStatus() {
                return powerStatus;
            }

            public void setPowerStatus(int powerStatus) {
                this.powerStatus = powerStatus;
            }

            public Object getProcessId() {
                return processId;
            }

            public void setProcessId(Object processId) {
                this.processId = processId;
            }

            public Object getProcessingResults() {
                return processingResults;
            }

            public void setProcessingResults(Object processingResults) {
                this.processingResults = processingResults;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getSource() {
                return source;
            }

            public void setSource(Object source) {
                this.source = source;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * villageId and villageName are both Object and independent of each other; setting one
             * leaves the other unchanged, so they can disagree or one can stay null.
             */
            public Object getVillageId() {
                return villageId;
            }

            public void setVillageId(Object villageId) {
                this.villageId = villageId;
            }

            public Object getVillageName() {
                return villageName;
            }

            public void setVillageName(Object villageName) {
                this.villageName = villageName;
            }
        }
    }
}
