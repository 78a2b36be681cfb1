/*
 * Holds a response whose data is a single DataBean rather than a list: one wiring inspection
 * record with audit fields. The record pairs direct-current and alternating-current checks. Each
 * group has the same four fields (wiring, cable specification, cable quantity and leakage), once
 * per current type. Accessors only store and return values, so unset fields stay at 0 or null.
 */
package com.dorsalix.emall.Model;

public class ARInspectionOfIntegratedWiringBean {

    private int code;
    private String msg;
    /**
     * A single object, so getData returns null, not an empty record, when nothing was set.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built on its own without an outer instance.
     */
    public static class DataBean {

        /**
         * id, mainId and the user ids are primitive ints that read as 0 when unset, so 0 cannot
         * mark a real id apart from a missing one.
         */
        private int id;
        private long createTime;
        private long updateTime;
        private int createUserId;
        private int updateUserId;
        /**
         * The user names are stored separately from the numeric user ids and are not kept in step
         * with them.
         */
        private String createUserName;
        private String updateUserName;
        private int mainId;
        /**
         * All eight check values are Strings, even the quantities. Callers compare or parse the
         * text themselves, and a quantity such as "12" needs Integer.parseInt, which throws on
         * empty text.
         */
        private String directCurrentWiringIsReasonable;
        private String directCurrentCableSpecification;
        private String directCurrentCableQuantity;
        private String directCurrentNotObviousLeakage;
        /**
         * The alternating-current group mirrors the direct-current group field for field, so the
         * two groups stay parallel only if a change to one is repeated in the other.
         */
        private String alternatingCurrentWiringIsReasonable;
        private String alternatingCurrentCableSpecification;
        private String alternatingCurrentCableQuantity;
        private String alternatingCurrentNotObviousLeakage;
        /**
         * A primitive int, so it reads as 0 when unset.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public int getMainId() {
            return mainId;
        }

        public void setMainId(int mainId) {
            this.mainId = mainId;
        }

        /**
         * Getter names follow the field names exactly, including the IsReasonable and
         * NotObviousLeakage forms.
         */
        public String getDirectCurrentWiringIsReasonable() {
            return directCurrentWiringIsReasonable;
        }

        public void setDirectCurrentWiringIsReasonable(String directCurrentWiringIsReasonable) {
            this.directCurrentWiringIsReasonable = directCurrentWiringIsReasonable;
        }

        public String getDirectCurrentCableSpecification() {
            return directCurrentCableSpecification;
        }

        public void setDirectCurrentCableSpecification(String directCurrentCableSpecification) {
            this.directCurrentCableSpecification = directCurrentCableSpecification;
        }

        public String getDirectCurrentCableQuantity() {
            return directCurrentCableQuantity;
        }

        public void setDirectCurrentCableQuantity(String directCurrentCableQuantity) {
            this.directCurrentCableQuantity = directCurrentCableQuantity;
        }

        public String getDirectCurrentNotObviousLeakage() {
            return directCurrentNotObviousLeakage;
        }

        public void setDirectCurrentNotObviousLeakage(String directCurrentNotObviousLeakage) {
            this.directCurrentNotObviousLeakage = directCurrentNotObviousLeakage;
        }

        public String getAlternatingCurrentWiringIsReasonable() {
            return alternatingCurrentWiringIsReasonable;
        }

        public void setAlternatingCurrentWiringIsReasonable(String alternatingCurrentWiringIsReasonable) {
            this.alternatingCurrentWiringIsReasonable = alternatingCurrentWiringIsReasonable;
        }

        public String getAlternatingCurrentCableSpecification() {
            return alternatingCurrentCableSpecification;
        }

        public void setAlternatingCurrentCableSpecification(String alternatingCurrentCableSpecification) {
            this.alternatingCurrentCableSpecification = alternatingCurrentCableSpecification;
        }

        public String getAlternatingCurrentCableQuantity() {
            return alternatingCurrentCableQuantity;
        }

        public void setAlternatingCurrentCableQuantity(String alternatingCurrentCableQuantity) {
            this.alternatingCurrentCableQuantity = alternatingCurrentCableQuantity;
        }

        public String getAlternatingCurrentNotObviousLeakage() {
            return alternatingCurrentNotObviousLeakage;
        }

        public void setAlternatingCurrentNotObviousLeakage(String alternatingCurrentNotObviousLeakage) {
            this.alternatingCurrentNotObviousLeakage = alternatingCurrentNotObviousLeakage;
        }

        public int getStatus() {
            return status;
        }

        /**
         * No check is made; any int is stored.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
