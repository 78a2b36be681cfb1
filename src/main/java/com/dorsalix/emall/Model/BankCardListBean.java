/*
 * Holds a response carrying a list of bank card records: an int code, a message and a data list.
 * The list elements are BankCardAuthenticationBean.DataBean, so each record has that class's field
 * types, for example a String cardNumber and an int extend2. A separate nested DataBean with the
 * same field names but several looser types is also declared here; the outer class's own accessors
 * do not use it. All accessors store and return references exactly as given.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

public class BankCardListBean implements Serializable {

    /**
     * Starts at 0 until setCode is called; this class gives no value a meaning.
     */
    private int code;
    private String msg;
    /**
     * Typed with BankCardAuthenticationBean.DataBean, not with the DataBean nested below, so
     * elements read from it expose that class's getters and types.
     */
    private List<BankCardAuthenticationBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean; it is null until setData is called.
     */
    public List<BankCardAuthenticationBean.DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Keeps the caller's list reference as it is, so later edits to that list change this bean's
     * contents too.
     */
    public void setData(List<BankCardAuthenticationBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same field names as BankCardAuthenticationBean.DataBean but differs in several
     * types: accountType is a String here, and cardNumber, extend2, extend3, identityFImg and
     * identityZImg are all Object.
     */
    public static class DataBean {

        private String accountStatic;
        private String accountType;
        private String bindMedium;
        private long birthday;
        /**
         * Declared as Object, so code that expects a String must check the runtime type before
         * casting.
         */
        private Object cardNumber;
        /**
         * Primitive int, so an unset flag reads as 0.
         */
        private int clearFlag;
        private String corpSerno;
        private long createTime;
        private String custName;
        private String eventNo;
        private Object extend1;
        /**
         * Object here, where the other DataBean uses a primitive int, so an unset value is null
         * rather than 0.
         */
        private Object extend2;
        private Object extend3;
        private Object faceImg;
        private String idNumber;
        /**
         * Both identity image fields are Object in this class, so any value or null can be stored.
         */
        private Object identityFImg;
        private Object identityZImg;
        private Object imgUpload;
        private Object imgUploadStatus;
        private String mediumId;
        private Object msgId;
        private String ownerAddress;
        /**
         * Primitive int; 0 is returned both for a real 0 and for a value never set.
         */
        private int ownerId;
        private String ownerIphone;
        private String ownerName;
        /**
         * Kept as a raw long, like birthday, createTime and validityPeriod, with no unit or date
         * conversion in this class.
         */
        private long signDate;
        private String smsSendNo;
        private long validityPeriod;
        /**
         * Declared last, with its getter and setter placed last as well.
         */
        private int accountId;

        public String getAccountStatic() {
            return accountStatic;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getBindMedium() {
            return bindMedium;
        }

        public long getBirthday() {
            return birthday;
        }

        public Object getCardNumber() {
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

        public Object getExtend2() {
            return extend2;
        }

        public Object getExtend3() {
            return extend3;
        }

        public Object getFaceImg() {
            return faceImg;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public Object getIdentityFImg() {
            return identityFImg;
        }

        public Object getIdentityZImg() {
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
         * Returns 0 when no account id has been set, because the field is a primitive int.
         */
        public int getAccountId() {
            return accountId;
        }

        public void setAccountStatic(String accountStatic) {
            this.accountStatic = accountStatic;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setBindMedium(String bindMedium) {
            this.bindMedium = bindMedium;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        /**
         * Accepts any object, so nothing here enforces a particular card number type or format.
         */
        public void setCardNumber(Object cardNumber) {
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

        public void setExtend2(Object extend2) {
            this.extend2 = extend2;
        }

        public void setExtend3(Object extend3) {
            this.extend3 = extend3;
        }

        public void setFaceImg(Object faceImg) {
            this.faceImg = faceImg;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setIdentityFImg(Object identityFImg) {
            this.identityFImg = identityFImg;
        }

        public void setIdentityZImg(Object identityZImg) {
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

        public void setValidityPeriod(long validityPeriod) {
            this.validityPeriod = validityPeriod;
        }

        /**
         * Like every setter in this class, it overwrites the field with no validation.
         */
        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }
    }
}
