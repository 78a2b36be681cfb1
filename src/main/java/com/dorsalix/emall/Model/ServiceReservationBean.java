/*
 * Wraps a single record: the outer bean keeps one DataBean and an untyped extra value next to
 * whatever BaseBean supplies, and DataBean keeps the record's fields. Getters hand back the stored
 * values and setters overwrite them, with no checks, no copying and no cross-field logic, so calls
 * can come in any order. Unset String and Object fields read as null, and int fields read as 0.
 */
package com.dorsalix.emall.Model;

public class ServiceReservationBean extends BaseBean {

    /**
     * data stays null until setData is called, so getData() must be null-checked before the record
     * is read.
     */
    private DataBean data;
    /**
     * extra is typed Object, so its runtime type must be checked before any cast.
     */
    private Object extra;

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
     * Static nested class holding one record, not a list, and it does not implement Serializable.
     * Its getters are grouped first and its setters after, and each one touches only its own
     * field.
     */
    public static class DataBean {
        private String actualName;
        /**
         * applyStatus, appointStatus and constructionNature are unchecked ints; any value is
         * stored, and unset ones read as 0.
         */
        private int applyStatus;
        private int appointStatus;
        /**
         * appointmentTime and createTime are Strings that are never parsed, while checkTime is
         * Object and may be null or hold another type.
         */
        private String appointmentTime;
        /**
         * areaIds and areaNames are single Strings; nothing here splits them or checks that they
         * line up.
         */
        private String areaIds;
        private String areaNames;
        private Object checkRemark;//审核拒绝原因
        private Object checkTime;
        private int constructionNature;
        private String createTime;
        private String detailAddress;
        private String estimateConstructionArea;
        private String homePhoto;
        /**
         * id and userId are ints, so a missing value reads as 0 rather than null.
         */
        private int id;
        private String invitationCode;
        private String phone;
        private int userId;
        private String userName;

        public String getActualName() {
            return actualName;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public int getAppointStatus() {
            return appointStatus;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getAreaIds() {
            return areaIds;
        }

        public String getAreaNames() {
            return areaNames;
        }

        public Object getCheckRemark() {
            return checkRemark;
        }

        public Object getCheckTime() {
            return checkTime;
        }

        public int getConstructionNature() {
            return constructionNature;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getEstimateConstructionArea() {
            return estimateConstructionArea;
        }

        public String getHomePhoto() {
            return homePhoto;
        }

        public int getId() {
            return id;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getPhone() {
            return phone;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setActualName(String actualName) {
            this.actualName = actualName;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setAppointStatus(int appointStatus) {
            this.appointStatus = appointStatus;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public void setAreaIds(String areaIds) {
            this.areaIds = areaIds;
        }

        public void setAreaNames(String areaNames) {
            this.areaNames = areaNames;
        }

        public void setCheckRemark(Object checkRemark) {
            this.checkRemark = checkRemark;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public void setConstructionNature(int constructionNature) {
            this.constructionNature = constructionNature;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
