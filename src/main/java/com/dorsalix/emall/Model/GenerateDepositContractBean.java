/*
 * Holds one response envelope (an int code, a String msg and a nested DataBean) whose nested
 * record keeps its values as plain String, int, long and Object properties. Every getter returns
 * its field as stored and every setter overwrites it, with no checks, conversion or copying. No
 * method reads another field, so calls may come in any order and each read shows only the last
 * write. Unset fields keep Java defaults: 0 for int and long, null for String and Object. A reader
 * therefore cannot tell an unset number from a real zero.
 */
package com.dorsalix.emall.Model;

/**
 * 订金合同
 */

public class GenerateDepositContractBean {


    /**
     * Primitive int, so it reads 0 both when never set and when set to 0; the class keeps no flag
     * to tell those apart.
     */
    private int code;
    /**
     * Null until setData is called, so a chained read such as getData().getContractId() throws
     * NullPointerException on an instance whose data was never set.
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
     * Static nested, so it can be created and filled without an enclosing
     * GenerateDepositContractBean and attached later through setData.
     */
    public static class DataBean {

        /**
         * Declared as Object, so it accepts a value of any type and is null when unset; a reader
         * must check the runtime type before casting.
         */
        private Object companyFile;
        /**
         * Stored as a String, so no digit count or format is enforced.
         */
        private String companyIphone;
        private String companyName;
        /**
         * Held as a raw int with no range or allowed-value check; any int is accepted.
         */
        private int companyType;
        private int constructionId;
        private int contractId;
        private String contractNumber;
        /**
         * Kept as free text rather than an enum, so comparisons must match the exact string the
         * writer used, case included.
         */
        private String contractStatic;
        private String contractType;
        /**
         * No bounds are applied, and 0 is also what an unset year reads as.
         */
        private int contractYear;
        /**
         * A long, so it holds 64-bit values beyond the int range; it reads 0 when never set.
         */
        private long createTime;
        /**
         * Object-typed like companyFile, so nothing here forces it to be numeric; a reader must
         * check and convert it before any arithmetic.
         */
        private Object earnestMoney;
        /**
         * extend1 through extend5 are five interchangeable Object slots with identical accessors;
         * the class gives them no distinct behaviour.
         */
        private Object extend1;
        private Object extend2;
        private Object extend3;
        private Object extend4;
        private Object extend5;
        private Object idNumber;
        private int number;
        private int ownerId;
        private String ownerIphone;
        private String ownerName;
        /**
         * Unlike createTime, paymentTime and signingTime are Object, so each may hold a string, a
         * number or null; any conversion to a long is left to the reader.
         */
        private Object paymentTime;
        private Object remark;
        private int reservationId;
        private Object signatureImg;
        private Object signingTime;
        private String templateType;
        private String userFile;

        public Object getCompanyFile() {
            return companyFile;
        }

        public String getCompanyIphone() {
            return companyIphone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyType() {
            return companyType;
        }

        public int getConstructionId() {
            return constructionId;
        }

        public int getContractId() {
            return contractId;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public String getContractStatic() {
            return contractStatic;
        }

        public String getContractType() {
            return contractType;
        }

        public int getContractYear() {
            return contractYear;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getEarnestMoney() {
            return earnestMoney;
        }

        public Object getExtend1() {
            return extend1;
        }

        public Object getExtend2() {
            return extend2;
        }

        public Object getExtend3() {
            return extend3;
        }

        public Object getExtend4() {
            return extend4;
        }

        public Object getExtend5() {
            return extend5;
        }

        public Object getIdNumber() {
            return idNumber;
        }

        public int getNumber() {
            return number;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public String getOwnerIphone() {
            return ownerIphone;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public Object getPaymentTime() {
            return paymentTime;
        }

        public Object getRemark() {
            return remark;
        }

        public int getReservationId() {
            return reservationId;
        }

        public Object getSignatureImg() {
            return signatureImg;
        }

        public Object getSigningTime() {
            return signingTime;
        }

        public String getTemplateType() {
            return templateType;
        }

        public String getUserFile() {
            return userFile;
        }

        public void setCompanyFile(Object companyFile) {
            this.companyFile = companyFile;
        }

        public void setCompanyIphone(String companyIphone) {
            this.companyIphone = companyIphone;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public void setConstructionId(int constructionId) {
            this.constructionId = constructionId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public void setContractStatic(String contractStatic) {
            this.contractStatic = contractStatic;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public void setContractYear(int contractYear) {
            this.contractYear = contractYear;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Stores the reference as given, so a mutable object passed in stays shared with the
         * caller.
         */
        public void setEarnestMoney(Object earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public void setExtend1(Object extend1) {
            this.extend1 = extend1;
        }

        public void setExtend2(Object extend2) {
            this.extend2 = extend2;
        }

        public void setExtend3(Object extend3) {
            this.extend3 = extend3;
        }

        public void setExtend4(Object extend4) {
            this.extend4 = extend4;
        }

        public void setExtend5(Object extend5) {
            this.extend5 = extend5;
        }

        public void setIdNumber(Object idNumber) {
            this.idNumber = idNumber;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public void setOwnerIphone(String ownerIphone) {
            this.ownerIphone = ownerIphone;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setPaymentTime(Object paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public void setSignatureImg(Object signatureImg) {
            this.signatureImg = signatureImg;
        }

        public void setSigningTime(Object signingTime) {
            this.signingTime = signingTime;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public void setUserFile(String userFile) {
            this.userFile = userFile;
        }
    }
}
