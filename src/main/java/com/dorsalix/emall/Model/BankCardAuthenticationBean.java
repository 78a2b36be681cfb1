/*
 * Holds one bank card authentication response as a plain bean: an int code, a message string and
 * one nested DataBean record with the card and its holder's details. Each field is private and
 * reached only through its own getter and setter, which store and return values exactly as given,
 * with no checks, conversion or copying. Both classes implement Serializable, so an instance can
 * go through Java serialization together with its DataBean, as long as the values put into the
 * Object-typed fields are serializable too. BankCardListBean reuses this DataBean as the element
 * type of its list.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

public class BankCardAuthenticationBean implements Serializable {

    /**
     * Starts at 0 until setCode is called; nothing in this class gives any value a meaning or
     * checks it.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getCardNumber() needs a null
     * check first.
     */
    private DataBean data;
    /**
     * Null until set; kept as given, with no trimming or empty-string handling.
     */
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
     * Static, so instances need no enclosing BankCardAuthenticationBean and can stand alone, as
     * they do in BankCardListBean's data list.
     */
    public static class DataBean implements Serializable{

        private String accountStatic;
        /**
         * Declared as Object, so any value or null can be stored; readers must test the runtime
         * type before casting.
         */
        private Object accountType;
        private String bindMedium;
        /**
         * Kept as a raw long, like createTime, signDate and validityPeriod; this class applies no
         * unit, time zone or date conversion.
         */
        private long birthday;
        private String cardNumber;
        /**
         * Primitive int, so a record whose flag was never set reads as 0 rather than null.
         */
        private int clearFlag;
        private String corpSerno;
        private long createTime;
        private String custName;
        private String eventNo;
        /**
         * The three extend fields have different types here: extend1 is Object, extend2 is a
         * primitive int that defaults to 0, and extend3 is a String.
         */
        private Object extend1;
        private int extend2;
        private String extend3;
        /**
         * faceImg is Object while identityFImg and identityZImg are Strings, so the three image
         * fields cannot be handled the same way.
         */
        private Object faceImg;
        private String idNumber;
        private String identityFImg;
        private String identityZImg;
        private Object imgUpload;
        private Object imgUploadStatus;
        private String mediumId;
        private Object msgId;
        private String ownerAddress;
        /**
         * Primitive int, so 0 is what a caller sees both when the value is 0 and when it was never
         * set.
         */
        private int ownerId;
        private String ownerIphone;
        private String ownerName;
        private long signDate;
        private String smsSendNo;
        private long validityPeriod;
        /**
         * Declared last among the fields, yet its getter and setter come first in each group; the
         * order has no effect on behaviour.
         */
        private int accountId;

        public int getAccountId() {
            return accountId;
        }

        public String getAccountStatic() {
            return accountStatic;
        }

        public Object getAccountType() {
            return accountType;
        }

        public String getBindMedium() {
            return bindMedium;
        }

        public long getBirthday() {
            return birthday;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public int getClearFlag() {
            return clearFlag;
        }

        public String getCorpSerno() {
            return corpSerno;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCustName() {
            return custName;
        }

        public String getEventNo() {
            return eventNo;
        }

        public Object getExtend1() {
            return extend1;
        }

        public int getExtend2() {
            return extend2;
        }

        public String getExtend3() {
            return extend3;
        }

        public Object getFaceImg() {
            return faceImg;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIdentityFImg() {
            return identityFImg;
        }

        public String getIdentityZImg() {
            return identityZImg;
        }

        public Object getImgUpload() {
            return imgUpload;
        }

        public Object getImgUploadStatus() {
            return imgUploadStatus;
        }

        public String getMediumId() {
            return mediumId;
        }

        public Object getMsgId() {
            return msgId;
        }

        public String getOwnerAddress() {
            return ownerAddress;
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

        public long getSignDate() {
            return signDate;
        }

        public String getSmsSendNo() {
            return smsSendNo;
        }

        public long getValidityPeriod() {
            return validityPeriod;
        }

        /**
         * Like every setter in this class, it overwrites the field with no validation, so zero or
         * negative ids are kept as given.
         */
        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setAccountStatic(String accountStatic) {
            this.accountStatic = accountStatic;
        }

        public void setAccountType(Object accountType) {
            this.accountType = accountType;
        }

        public void setBindMedium(String bindMedium) {
            this.bindMedium = bindMedium;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setClearFlag(int clearFlag) {
            this.clearFlag = clearFlag;
        }

        public void setCorpSerno(String corpSerno) {
            this.corpSerno = corpSerno;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setEventNo(String eventNo) {
            this.eventNo = eventNo;
        }

        public void setExtend1(Object extend1) {
            this.extend1 = extend1;
        }

        public void setExtend2(int extend2) {
            this.extend2 = extend2;
        }

        public void setExtend3(String extend3) {
            this.extend3 = extend3;
        }

        public void setFaceImg(Object faceImg) {
            this.faceImg = faceImg;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setIdentityFImg(String identityFImg) {
            this.identityFImg = identityFImg;
        }

        public void setIdentityZImg(String identityZImg) {
            this.identityZImg = identityZImg;
        }

        public void setImgUpload(Object imgUpload) {
            this.imgUpload = imgUpload;
        }

        public void setImgUploadStatus(Object imgUploadStatus) {
            this.imgUploadStatus = imgUploadStatus;
        }

        public void setMediumId(String mediumId) {
            this.mediumId = mediumId;
        }

        public void setMsgId(Object msgId) {
            this.msgId = msgId;
        }

        public void setOwnerAddress(String ownerAddress) {
            this.ownerAddress = ownerAddress;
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

        public void setSignDate(long signDate) {
            this.signDate = signDate;
        }

        public void setSmsSendNo(String smsSendNo) {
            this.smsSendNo = smsSendNo;
        }

        /**
         * Stores the long as passed; zero, negative and very large values are all accepted
         * unchanged.
         */
        public void setValidityPeriod(long validityPeriod) {
            this.validityPeriod = validityPeriod;
        }
    }
}
