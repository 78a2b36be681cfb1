/*
 * Holds a result made of an int code, a String msg and a list of records, with plain getters and
 * setters and no checks or other logic. The list's element type is the DataBean nested in
 * CeneratePreviewContractBean, not the DataBean declared inside this class, so the nested class
 * below is a separate record type with its own long run of contract, owner, company and bank
 * fields. All state belongs to the instance and can be changed. Nothing is computed, so each
 * getter returns exactly what its setter last stored, or the Java default of 0, 0L or null.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ContractAccordingBean {

    /**
     * A primitive int, so an instance on which setCode was never called reports 0, and a caller
     * cannot tell that apart from a code explicitly set to 0.
     */
    private int code;
    /**
     * Stays null until setMsg is called; callers that print or compare it need a null check.
     */
    private String msg;
    /**
     * The element type is CeneratePreviewContractBean.DataBean. Pointing it at this class's own
     * DataBean would change the signatures of getData and setData and break every caller that
     * reads those elements.
     */
    private List<CeneratePreviewContractBean.DataBean> data;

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

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are seen
     * by this instance and by anyone else holding the same list. Returns null until setData is
     * called.
     */
    public List<CeneratePreviewContractBean.DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference exactly as given, with no copy, no null check and no check on the
     * elements; passing null clears the data.
     */
    public void setData(List<CeneratePreviewContractBean.DataBean> data) {
        this.data = data;
    }

    /**
     * A plain record with one private field and a getter and setter for each. Fields typed Object
     * accept any value, so a reader must check the runtime type before casting.
     */
    public static class DataBean {

        /**
         * The four adderss fields are independent strings. Nothing here joins, orders or validates
         * them, so any combining into one address happens in the caller.
         */
        private String adderssFour;
        private String adderssOne;
        private String adderssThree;
        private String adderssTwo;
        private String cardNumber;
        /**
         * checkOpinion, checkTime and checkUserId are all declared Object, so each reads null
         * until set and gives no compile-time hint of its real type.
         */
        private Object checkOpinion;
        private Object checkTime;
        private Object checkUserId;
        private String companyFile;
        /**
         * companyIphone is a String here, but the field of the same name in
         * ContractSigningBean.DataBean is an Object, so it cannot be copied across without a cast
         * or conversion.
         */
        private String companyIphone;
        private String companyName;
        private Object companyType;
        /**
         * constructionId is an int that reads 0 when unset, while constructionUserId below is an
         * Object that reads null. A caller checking whether either one is present has to test them
         * in different ways.
         */
        private int constructionId;
        private Object constructionUserId;
        /**
         * contractId is an int here but a String in ContractSigningBean.DataBean, so comparing the
         * two needs a conversion, for example Integer.parseInt on the String side.
         */
        private int contractId;
        /**
         * contractMoney is a String, so any arithmetic on it needs the caller to parse it and
         * handle a null, blank or non-numeric value first.
         */
        private String contractMoney;
        private String contractNumber;
        private String contractStatic;
        private String contractType;
        /**
         * An int that defaults to 0 when no value was ever set.
         */
        private int contractYear;
        /**
         * A long, so values beyond the int range fit. Like signingTime, it reads 0 when never set.
         */
        private long createTime;
        /**
         * earningsInfo, extend1 and extend3 are Object while extend2 is a String. The
         * ContractSigningBean record types these extend fields differently, with extend1 as a
         * String and extend2 as an Object.
         */
        private Object earningsInfo;
        private Object extend1;
        private String extend2;
        private Object extend3;
        private String idNumber;
        /**
         * Both identity image fields are Object and stay null until set, unlike propertyImg, which
         * is a String.
         */
        private Object identityFImg;
        private Object identityZImg;
        private String jopenBank;
        /**
         * An int with default 0. Nothing in this class limits its range or ties it to any other
         * field.
         */
        private int number;
        private String ownerAdderss;
        /**
         * ownerId is an int in both this record and ContractSigningBean.DataBean, one of the few
         * shared fields whose type matches between them.
         */
        private int ownerId;
        private String ownerIphone;
        private String ownerName;
        private String partyAccountInfo;
        private String partyBank;
        private int productId;
        private String productInfo;
        private int projectId;
        private String propertyImg;
        private Object remark;
        private Object signatureImg;
        /**
         * signingTime is a long that defaults to 0, while signingZlTime is an Object that defaults
         * to null, so the two times cannot be handled by the same code path.
         */
        private long signingTime;
        private Object signingZlTime;
        /**
         * templateType is a String here but an int in ContractSigningBean.DataBean. Moving the
         * value between the two needs Integer.parseInt one way and String.valueOf the other.
         */
        private String templateType;
        /**
         * All six third-prefixed fields are typed Object and read null until set.
         */
        private Object thirdAddress;
        private Object thirdBank;
        private Object thirdCompany;
        private Object thirdCompanyId;
        private Object thirdCompanyUserId;
        private Object thirdPhone;
        private String userFile;
        private String ylinkman;
        private String yopenBank;
        private Object yrelationPhone;
        /**
         * ywContract and ywLsContract are Object while ywContractNumber is a String; each is set
         * and read independently.
         */
        private Object ywContract;
        private String ywContractNumber;
        private Object ywLsContract;

        public String getAdderssFour() {
            return adderssFour;
        }

        public void setAdderssFour(String adderssFour) {
            this.adderssFour = adderssFour;
        }

        public String getAdderssOne() {
            return adderssOne;
        }

        public void setAdderssOne(String adderssOne) {
            this.adderssOne = adderssOne;
        }

        public String getAdderssThree() {
            return adderssThree;
        }

        public void setAdderssThree(String adderssThree) {
            this.adderssThree = adderssThree;
        }

        public String getAdderssTwo() {
            return adderssTwo;
        }

        public void setAdderssTwo(String adderssTwo) {
            this.adderssTwo = adderssTwo;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        /**
         * Returns the raw Object as stored; the caller must cast it to whatever type was put in.
         */
        public Object getCheckOpinion() {
            return checkOpinion;
        }

        public void setCheckOpinion(Object checkOpinion) {
            this.checkOpinion = checkOpinion;
        }

        public Object getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public String getCompanyFile() {
            return companyFile;
        }

        public void setCompanyFile(String companyFile) {
            this.companyFile = companyFile;
        }

        public String getCompanyIphone() {
            return companyIphone;
        }

        public void setCompanyIphone(String companyIphone) {
            this.companyIphone = companyIphone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public Object getCompanyType() {
            return companyType;
        }

        public void setCompanyType(Object companyType) {
            this.companyType = companyType;
        }

        public int getConstructionId() {
            return constructionId;
        }

        public void setConstructionId(int constructionId) {
            this.constructionId = constructionId;
        }

        public Object getConstructionUserId() {
            return constructionUserId;
        }

        public void setConstructionUserId(Object constructionUserId) {
            this.constructionUserId = constructionUserId;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        /**
         * Returns the stored text unparsed, so a value such as "12.50" reaches the caller as a
         * String.
         */
        public String getContractMoney() {
            return contractMoney;
        }

        public void setContractMoney(String contractMoney) {
            this.contractMoney = contractMoney;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public String getContractStatic() {
            return contractStatic;
        }

        public void setContractStatic(String contractStatic) {
            this.contractStatic = contractStatic;
        }

        public String getContractType() {
            return contractType;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public int getContractYear() {
            return contractYear;
        }

        public void setContractYear(int contractYear) {
            this.contractYear = contractYear;
        }

        /**
         * Returns 0 for a record whose createTime was never set, which is a valid long and not a
         * missing marker.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getEarningsInfo() {
            return earningsInfo;
        }

        public void setEarningsInfo(Object earningsInfo) {
            this.earningsInfo = earningsInfo;
        }

        public Object getExtend1() {
            return extend1;
        }

        public void setExtend1(Object extend1) {
            this.extend1 = extend1;
        }

        public String getExtend2() {
            return extend2;
        }

        public void setExtend2(String extend2) {
            this.extend2 = extend2;
        }

        public Object getExtend3() {
            return extend3;
        }

        public void setExtend3(Object extend3) {
            this.extend3 = extend3;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public Object getIdentityFImg() {
            return identityFImg;
        }

        public void setIdentityFImg(Object identityFImg) {
            this.identityFImg = identityFImg;
        }

        public Object getIdentityZImg() {
            return identityZImg;
        }

        public void setIdentityZImg(Object identityZImg) {
            this.identityZImg = identityZImg;
        }

        public String getJopenBank() {
            return jopenBank;
        }

        public void setJopenBank(String jopenBank) {
            this.jopenBank = jopenBank;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getOwnerAdderss() {
            return ownerAdderss;
        }

        public void setOwnerAdderss(String ownerAdderss) {
            this.ownerAdderss = ownerAdderss;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public String getOwnerIphone() {
            return ownerIphone;
        }

        public void setOwnerIphone(String ownerIphone) {
            this.ownerIphone = ownerIphone;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getPartyAccountInfo() {
            return partyAccountInfo;
        }

        public void setPartyAccountInfo(String partyAccountInfo) {
            this.partyAccountInfo = partyAccountInfo;
        }

        public String getPartyBank() {
            return partyBank;
        }

        public void setPartyBank(String partyBank) {
            this.partyBank = partyBank;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(String productInfo) {
            this.productInfo = productInfo;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getPropertyImg() {
            return propertyImg;
        }

        public void setPropertyImg(String propertyImg) {
            this.propertyImg = propertyImg;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getSignatureImg() {
            return signatureImg;
        }

        public void setSignatureImg(Object signatureImg) {
            this.signatureImg = signatureImg;
        }

        public long getSigningTime() {
            return signingTime;
        }

        public void setSigningTime(long signingTime) {
            this.signingTime = signingTime;
        }

        /**
         * Unlike getSigningTime, this returns an Object that may be null, so unboxing it into a
         * long without a check throws NullPointerException.
         */
        public Object getSigningZlTime() {
            return signingZlTime;
        }

        public void setSigningZlTime(Object signingZlTime) {
            this.signingZlTime = signingZlTime;
        }

        public String getTemplateType() {
            return templateType;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public Object getThirdAddress() {
            return thirdAddress;
        }

        public void setThirdAddress(Object thirdAddress) {
            this.thirdAddress = thirdAddress;
        }

        public Object getThirdBank() {
            return thirdBank;
        }

        public void setThirdBank(Object thirdBank) {
            this.thirdBank = thirdBank;
        }

        public Object getThirdCompany() {
            return thirdCompany;
        }

        public void setThirdCompany(Object thirdCompany) {
            this.thirdCompany = thirdCompany;
        }

        public Object getThirdCompanyId() {
            return thirdCompanyId;
        }

        public void setThirdCompanyId(Object thirdCompanyId) {
            this.thirdCompanyId = thirdCompanyId;
        }

        public Object getThirdCompanyUserId() {
            return thirdCompanyUserId;
        }

        public void setThirdCompanyUserId(Object thirdCompanyUserId) {
            this.thirdCompanyUserId = thirdCompanyUserId;
        }

        public Object getThirdPhone() {
            return thirdPhone;
        }

        public void setThirdPhone(Object thirdPhone) {
            this.thirdPhone = thirdPhone;
        }

        public String getUserFile() {
            return userFile;
        }

        public void setUserFile(String userFile) {
            this.userFile = userFile;
        }

        public String getYlinkman() {
            return ylinkman;
        }

        public void setYlinkman(String ylinkman) {
            this.ylinkman = ylinkman;
        }

        public String getYopenBank() {
            return yopenBank;
        }

        public void setYopenBank(String yopenBank) {
            this.yopenBank = yopenBank;
        }

        public Object getYrelationPhone() {
            return yrelationPhone;
        }

        public void setYrelationPhone(Object yrelationPhone) {
            this.yrelationPhone = yrelationPhone;
        }

        public Object getYwContract() {
            return ywContract;
        }

        public void setYwContract(Object ywContract) {
            this.ywContract = ywContract;
        }

        public String getYwContractNumber() {
            return ywContractNumber;
        }

        public void setYwContractNumber(String ywContractNumber) {
            this.ywContractNumber = ywContractNumber;
        }

        public Object getYwLsContract() {
            return ywLsContract;
        }

        public void setYwLsContract(Object ywLsContract) {
            this.ywLsContract = ywLsContract;
        }
    }
}
