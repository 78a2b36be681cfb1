/*
 * Holds a response envelope (an int code, a String msg and one nested DataBean) whose record
 * fields are plain properties with paired getters and setters. No method computes, validates or
 * converts anything: each getter returns its field and each setter replaces it. The only state is
 * the fields themselves, so no call order matters. Fields such as isFirm and componentQuantity are
 * Strings. The ids and times are primitives that default to 0 when unset.
 */
package com.dorsalix.emall.Model;

public class GgSceneInvestigationBean {


    /**
     * Reads 0 when unset, the same as an explicit 0.
     */
    private int code;
    /**
     * Null until setData runs, so chained reads through getData() need a null check first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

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
     * Static nested, so it is built on its own and attached with setData.
     */
    public static class DataBean {

        /**
         * Both quantity fields are Strings, so numeric use needs parsing, which throws
         * NumberFormatException on non-numeric text.
         */
        private String componentConnectQuantity;
        private String componentQuantity;
        /**
         * createTime and updateTime are separate longs; no other setter touches updateTime, so it
         * changes only through setUpdateTime.
         */
        private long createTime;
        private int createUserId;
        private String createUserName;
        private String damaged;
        /**
         * Primitive ids read 0 when unset; id and mainId are independent and never checked against
         * each other.
         */
        private int id;
        /**
         * isAnticorrosive, isFirm and isWatertight are Strings, not booleans, so a reader must
         * compare against whatever text the writer stored, and each may be null.
         */
        private String isAnticorrosive;
        private String isFirm;
        private String isWatertight;
        private String lightningProtection;
        private int mainId;
        private String problemPicture;
        /**
         * prop1 to prop4 are Object slots whose accessors only hand back the stored reference.
         */
        private Object prop1;
        private Object prop2;
        private Object prop3;
        private Object prop4;
        /**
         * reservationId and reservationNo are Object, so either may be null, a number or a string;
         * callers must check the type before casting.
         */
        private Object reservationId;
        private Object reservationNo;
        /**
         * A raw int; no set of allowed values is enforced here.
         */
        private int status;
        private long updateTime;
        private int updateUserId;
        private String updateUserName;
        /**
         * Kept as text, so any unit or number format is left to the writer and the reader.
         */
        private String voltageMeasuring;

        public String getComponentConnectQuantity() {
            return componentConnectQuantity;
        }

        public String getComponentQuantity() {
            return componentQuantity;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getDamaged() {
            return damaged;
        }

        public int getId() {
            return id;
        }

        public String getIsAnticorrosive() {
            return isAnticorrosive;
        }

        public String getIsFirm() {
            return isFirm;
        }

        public String getIsWatertight() {
            return isWatertight;
        }

        public String getLightningProtection() {
            return lightningProtection;
        }

        public int getMainId() {
            return mainId;
        }

        public String getProblemPicture() {
            return problemPicture;
        }

        public Object getProp1() {
            return prop1;
        }

        public Object getProp2() {
            return prop2;
        }

        public Object getProp3() {
            return prop3;
        }

        public Object getProp4() {
            return prop4;
        }

        public Object getReservationId() {
            return reservationId;
        }

        public Object getReservationNo() {
            return reservationNo;
        }

        public int getStatus() {
            return status;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public String getVoltageMeasuring() {
            return voltageMeasuring;
        }

        public void setComponentConnectQuantity(String componentConnectQuantity) {
            this.componentConnectQuantity = componentConnectQuantity;
        }

        public void setComponentQuantity(String componentQuantity) {
            this.componentQuantity = componentQuantity;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setDamaged(String damaged) {
            this.damaged = damaged;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAnticorrosive(String isAnticorrosive) {
            this.isAnticorrosive = isAnticorrosive;
        }

        public void setIsFirm(String isFirm) {
            this.isFirm = isFirm;
        }

        public void setIsWatertight(String isWatertight) {
            this.isWatertight = isWatertight;
        }

        public void setLightningProtection(String lightningProtection) {
            this.lightningProtection = lightningProtection;
        }

        public void setMainId(int mainId) {
            this.mainId = mainId;
        }

        public void setProblemPicture(String problemPicture) {
            this.problemPicture = problemPicture;
        }

        public void setProp1(Object prop1) {
            this.prop1 = prop1;
        }

        public void setProp2(Object prop2) {
            this.prop2 = prop2;
        }

        public void setProp3(Object prop3) {
            this.prop3 = prop3;
        }

        public void setProp4(Object prop4) {
            this.prop4 = prop4;
        }

        /**
         * Accepts any Object, including null, and stores the reference without copying.
         */
        public void setReservationId(Object reservationId) {
            this.reservationId = reservationId;
        }

        public void setReservationNo(Object reservationNo) {
            this.reservationNo = reservationNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public void setVoltageMeasuring(String voltageMeasuring) {
            this.voltageMeasuring = voltageMeasuring;
        }
    }
}
