/*
 * Holds a result envelope with an integer code, a message and one DataBean record of inspection
 * answers, most of them stored as text, with plain accessors and no logic. Getters return each
 * field as last set, or the Java default (0 for numbers, null for references) if it was never set.
 * No setter checks its input, so the record can hold any mix of values, including nulls.
 */
package com.dorsalix.emall.Model;

public class CSInspectionOfAcAndDcDistributionBoxesBean {

    private int code;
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
     * Every field in this record has both a getter and a setter, unlike the basic-information
     * record in this package, so it can be filled completely through its public methods.
     */
    public static class DataBean {

        /**
         * Answers such as boxIsClear, componentsIsFirm and damaged are String, not boolean, so
         * they can also be null when unanswered. Any yes-or-no test must compare the text and
         * handle null.
         */
        private String alternatingCurrentLightningProtection;
        private String boxIsClear;
        private String componentsIsFirm;
        /**
         * componentsPicture and problemPicture are plain strings; this class does not load, check
         * or resolve what they hold.
         */
        private String componentsPicture;
        private long createTime;
        private int createUserId;
        private String createUserName;
        private String damaged;
        private int id;
        private String insulationProcess;
        private int mainId;
        private String problemPicture;
        private String reliableGrounding;
        /**
         * status is an int with no allowed range here and defaults to 0, so an unset record and
         * one explicitly set to 0 look the same.
         */
        private int status;
        private String switchIsFirm;
        private String wiringIsReasonable;

        public String getAlternatingCurrentLightningProtection() {
            return alternatingCurrentLightningProtection;
        }

        public String getBoxIsClear() {
            return boxIsClear;
        }

        public String getComponentsIsFirm() {
            return componentsIsFirm;
        }

        public String getComponentsPicture() {
            return componentsPicture;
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

        public String getInsulationProcess() {
            return insulationProcess;
        }

        public int getMainId() {
            return mainId;
        }

        public String getProblemPicture() {
            return problemPicture;
        }

        public String getReliableGrounding() {
            return reliableGrounding;
        }

        public int getStatus() {
            return status;
        }

        public String getSwitchIsFirm() {
            return switchIsFirm;
        }

        public String getWiringIsReasonable() {
            return wiringIsReasonable;
        }

        public void setAlternatingCurrentLightningProtection(String alternatingCurrentLightningProtection) {
            this.alternatingCurrentLightningProtection = alternatingCurrentLightningProtection;
        }

        public void setBoxIsClear(String boxIsClear) {
            this.boxIsClear = boxIsClear;
        }

        public void setComponentsIsFirm(String componentsIsFirm) {
            this.componentsIsFirm = componentsIsFirm;
        }

        public void setComponentsPicture(String componentsPicture) {
            this.componentsPicture = componentsPicture;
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

        public void setInsulationProcess(String insulationProcess) {
            this.insulationProcess = insulationProcess;
        }

        public void setMainId(int mainId) {
            this.mainId = mainId;
        }

        /**
         * Accepts null or an empty string as readily as any other value, and nothing here tells
         * these apart from real content.
         */
        public void setProblemPicture(String problemPicture) {
            this.problemPicture = problemPicture;
        }

        public void setReliableGrounding(String reliableGrounding) {
            this.reliableGrounding = reliableGrounding;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSwitchIsFirm(String switchIsFirm) {
            this.switchIsFirm = switchIsFirm;
        }

        public void setWiringIsReasonable(String wiringIsReasonable) {
            this.wiringIsReasonable = wiringIsReasonable;
        }
    }
}
