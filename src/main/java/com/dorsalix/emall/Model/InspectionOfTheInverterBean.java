/*
 * Holds an int code, a String msg and one nested DataBean record of an inspection entry, each with
 * plain getters and setters. A caller reads getCode and getMsg on the outer object and getData for
 * the record. Nothing links the three, so data is not tied to any code value, and getData returns
 * null until setData is called.
 */
package com.dorsalix.emall.Model;

/**
 * Not Serializable, unlike InnerCartInfo and InvoiceInfo, so instances cannot go through Java
 * object serialization as they stand.
 */
public class InspectionOfTheInverterBean {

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
     * Static nested, so a DataBean can be created through its implicit no-argument constructor on
     * its own, without an enclosing InspectionOfTheInverterBean instance.
     */
    public static class DataBean {

        private String barCode;
        private String barCodePicture;
        /**
         * The check results connectIsFirm, damaged, displayCorrect, installIsFirm,
         * nameplateIsClear, operateCorrect and switchIsFirm are held as Strings, not booleans, so
         * they can carry any text that is set; nothing here restricts their values.
         */
        private String connectIsFirm;
        /**
         * The only long field in this record, so it can hold values beyond the int range used by
         * the id fields; its unit is not fixed here.
         */
        private long createTime;
        private int createUserId;
        private String createUserName;
        private String damaged;
        private String displayCorrect;
        private int id;
        private String installIsFirm;
        private int mainId;
        private String nameplateIsClear;
        private String nameplatePicture;
        /**
         * Its getter and setter sit among the field declarations rather than with the other
         * accessors; Java ignores member order, so moving them changes nothing.
         */
        private String ontologyCheckPicture;

        public String getOntologyCheckPicture() {
            return ontologyCheckPicture;
        }

        public void setOntologyCheckPicture(String ontologyCheckPicture) {
            this.ontologyCheckPicture = ontologyCheckPicture;
        }

        private String operateCorrect;
        private String problemPicture;
        /**
         * An int with no checked range; getStatus returns any value set here unchanged.
         */
        private int status;
        private String switchIsFirm;

        public String getBarCode() {
            return barCode;
        }

        public String getBarCodePicture() {
            return barCodePicture;
        }

        public String getConnectIsFirm() {
            return connectIsFirm;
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

        public String getDisplayCorrect() {
            return displayCorrect;
        }

        public int getId() {
            return id;
        }

        public String getInstallIsFirm() {
            return installIsFirm;
        }

        public int getMainId() {
            return mainId;
        }

        public String getNameplateIsClear() {
            return nameplateIsClear;
        }

        public String getNameplatePicture() {
            return nameplatePicture;
        }

        public String getOperateCorrect() {
            return operateCorrect;
        }

        public String getProblemPicture() {
            return problemPicture;
        }

        public int getStatus() {
            return status;
        }

        public String getSwitchIsFirm() {
            return switchIsFirm;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public void setBarCodePicture(String barCodePicture) {
            this.barCodePicture = barCodePicture;
        }

        public void setConnectIsFirm(String connectIsFirm) {
            this.connectIsFirm = connectIsFirm;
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

        public void setDisplayCorrect(String displayCorrect) {
            this.displayCorrect = displayCorrect;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInstallIsFirm(String installIsFirm) {
            this.installIsFirm = installIsFirm;
        }

        public void setMainId(int mainId) {
            this.mainId = mainId;
        }

        public void setNameplateIsClear(String nameplateIsClear) {
            this.nameplateIsClear = nameplateIsClear;
        }

        public void setNameplatePicture(String nameplatePicture) {
            this.nameplatePicture = nameplatePicture;
        }

        public void setOperateCorrect(String operateCorrect) {
            this.operateCorrect = operateCorrect;
        }

        public void setProblemPicture(String problemPicture) {
            this.problemPicture = problemPicture;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSwitchIsFirm(String switchIsFirm) {
            this.switchIsFirm = switchIsFirm;
        }
    }
}
