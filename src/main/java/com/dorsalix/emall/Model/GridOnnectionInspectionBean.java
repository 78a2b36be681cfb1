/*
 * Holds a status code, a message and one inspection record. The record carries electrical
 * readings, a fast-close value and a problem picture reference as strings, plus ids, a creator and
 * a status. Because readings are kept as text, nothing here parses, range-checks or compares them.
 * Setters just store their argument, so a record can hold any mix of set and unset fields.
 */
package com.dorsalix.emall.Model;

public class GridOnnectionInspectionBean {

    private int code;
    /**
     * A single record, not a list; it is null until setData is called, so calling
     * getData().getId() on an unset bean throws NullPointerException.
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

    public static class DataBean {
        /**
         * Voltage, frequency and power readings are Strings, so "50" and "50.0" stay distinct
         * values and no numeric comparison happens in this class.
         */
        private String alternatingCurrentFrequency;
        private String alternatingCurrentVoltage;
        /**
         * createTime is a long with no conversion here; it reads 0 when never set.
         */
        private long createTime;
        private int createUserId;
        private String createUserName;
        private String directCurrentEnterQuantity;
        private String directCurrentEnterVoltage;
        private String fastClose;
        /**
         * id and mainId are separate ints that both default to 0, so an unset id cannot be told
         * apart from an explicit 0.
         */
        private int id;
        private String instantaneousPower;
        private int mainId;
        /**
         * problemPicture is stored as one String; this class does not split or validate it.
         */
        private String problemPicture;
        /**
         * No allowed range is enforced; any value passed to setStatus is stored as given.
         */
        private int status;

        public String getAlternatingCurrentFrequency() {
            return alternatingCurrentFrequency;
        }

        public String getAlternatingCurrentVoltage() {
            return alternatingCurrentVoltage;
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

        public String getDirectCurrentEnterQuantity() {
            return directCurrentEnterQuantity;
        }

        public String getDirectCurrentEnterVoltage() {
            return directCurrentEnterVoltage;
        }

        public String getFastClose() {
            return fastClose;
        }

        public int getId() {
            return id;
        }

        public String getInstantaneousPower() {
            return instantaneousPower;
        }

        public int getMainId() {
            return mainId;
        }

        public String getProblemPicture() {
            return problemPicture;
        }

        public int getStatus() {
            return status;
        }

        public void setAlternatingCurrentFrequency(String alternatingCurrentFrequency) {
            this.alternatingCurrentFrequency = alternatingCurrentFrequency;
        }

        public void setAlternatingCurrentVoltage(String alternatingCurrentVoltage) {
            this.alternatingCurrentVoltage = alternatingCurrentVoltage;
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

        public void setDirectCurrentEnterQuantity(String directCurrentEnterQuantity) {
            this.directCurrentEnterQuantity = directCurrentEnterQuantity;
        }

        public void setDirectCurrentEnterVoltage(String directCurrentEnterVoltage) {
            this.directCurrentEnterVoltage = directCurrentEnterVoltage;
        }

        public void setFastClose(String fastClose) {
            this.fastClose = fastClose;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInstantaneousPower(String instantaneousPower) {
            this.instantaneousPower = instantaneousPower;
        }

        public void setMainId(int mainId) {
            this.mainId = mainId;
        }

        public void setProblemPicture(String problemPicture) {
            this.problemPicture = problemPicture;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
