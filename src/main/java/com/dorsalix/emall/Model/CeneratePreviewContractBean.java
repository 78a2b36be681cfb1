/*
 * Holds a result made of a numeric code, a msg text and a nested DataBean that carries one
 * contract's details: names, companies, addresses, phones, bank fields, image and file Strings,
 * money, status, ids and times. Every field is reached only through its own plain setter and
 * getter. These store and return the value unchanged, with no checks, no conversion and no state
 * shared between fields. A getter therefore reads back exactly what the last setter, or whatever
 * filled the object, put there. The outer class has no logic of its own, and only the nested
 * DataBean implements Serializable.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

public class CeneratePreviewContractBean {

    /**
     * code is an int, so it reads 0 until it is set, and this field alone can't tell an unset code
     * from a real code of 0.
     */
    private int code;
    /**
     * msg stays null until it is set, and getMsg returns it unchanged, so any caller that displays
     * it has to handle null.
     */
    private String msg;
    /**
     * data starts out null and stays null unless setData is called, so a getData().getX() chain
     * must check for null first.
     */
    private DataBean data;
    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }

    /**
     * Keeps the very DataBean object passed in, not a copy, so later changes to that object also
     * show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }
    public DataBean getData() {
        return data;
    }

    /**
     * DataBean implements Serializable but the outer class does not, so a DataBean can go wherever
     * a Serializable is required while the whole result object cannot. It declares no
     * serialVersionUID, so Java computes one from the class shape. Adding, removing or retyping a
     * field changes that value and makes older serialized forms unreadable.
     */
    public static class DataBean implements Serializable {

        /**
         * The four adderss fields are separate Strings with no combined getter. Code that needs
         * them together must join them itself and skip any that are null.
         */
        private String adderssFour;
        private String adderssOne;
        private String adderssThree;
        private String adderssTwo;
        /**
         * cardNumber, like idNumber, is kept as a String, so leading zeros and non-digit
         * characters survive, and no format or length is checked here.
         */
        private String cardNumber;
        private String checkOpinion;
        /**
         * checkTime and signingTime are Strings, while createTime and signingZlTime are longs.
         * Code that compares or formats these times has to handle the two kinds separately.
         */
        private String checkTime;
        /**
         * Apart from ownerId, every id field here is a String: checkUserId, constructionId,
         * constructionUserId, contractId, funderId, productId, projectId, thirdCompanyId,
         * thirdCompanyUserId and villageId. Compare them with equals, not ==, and expect null when
         * one was never set.
         */
        private String checkUserId;
        private String companyFile;
        private String companyIphone;
        private String companyName;
        private String companyType;
        private String constructionId;
        private String constructionUserId;
        private String contactPhone;
        private String contractId;
        /**
         * contractMoney is a String, so any sum or comparison needs parsing first, and parsing
         * null or non-numeric text throws. A plain text compare also misorders amounts:
         * "1200".compareTo("200") is negative, so "1200" sorts before "200".
         */
        private String contractMoney;
        private String contractNumber;
        /**
         * contractStatic and contractType are free Strings with no set of allowed values defined
         * in this class, so any value passed to their setters is stored as is.
         */
        private String contractStatic;
        private String contractType;
        /**
         * contractYear, number and ownerId are ints and read 0 when never set, so a stored 0 can't
         * be told apart from a missing value.
         */
        private int contractYear;
        private long createTime;
        private String earningsInfo;
        /**
         * extend1 to extend3 are plain Strings whose use is not fixed anywhere in this class.
         */
        private String extend1;
        private String extend2;
        private String extend3;
        private String funder;
        private String funderId;
        private String idNumber;
        /**
         * identityFImg and identityZImg, like propertyImg and signatureImg, hold Strings, not
         * image bytes. This class never loads them or checks what they point to.
         */
        private String identityFImg;
        private String identityZImg;
        /**
         * jopenBank, yopenBank, partyBank and thirdBank are four independent Strings, and setting
         * one never fills or changes another.
         */
        private String jopenBank;
        private int number;
        private String ownerAdderss;
        private int ownerId;
        private String ownerIphone;
        private String ownerName;
        /**
         * earningsInfo, partyAccountInfo and productInfo are single Strings, and any structure
         * inside their text is not parsed here.
         */
        private String partyAccountInfo;
        private String partyBank;
        private String productId;
        private String productInfo;
        private String projectId;
        private String propertyImg;
        private String remark;
        private String signatureImg;
        /**
         * signingTime is the signing date as text, null until set. signingZlTime, like
         * createTime, is a long that reads 0 until set, so check for 0 before formatting it.
         */
        private String signingTime;
        private long signingZlTime;
        private String templateType;
        private String thirdAddress;
        private String thirdBank;
        private String thirdCompany;
        private String thirdCompanyId;
        private String thirdCompanyUserId;
        private String thirdPhone;
        private String userFile;
        private String villageId;
        private String villageName;
        private String ylinkman;
        private String yopenBank;
        private String yrelationPhone;
        /**
         * ywContract, ywContractNumber and ywLsContract are stored apart from contractId and
         * contractNumber, and nothing here keeps them consistent with each other.
         */
        private String ywContract;
        private String ywContractNumber;
        private String ywLsContract;
        /**
         * Like every setter in DataBean, this stores its argument as given, null included, with no
         * trimming or validation.
         */
        public void setAdderssFour(String adderssFour) {
            this.adderssFour = adderssFour;
        }
        public String getAdderssFour() {
            return adderssFour;
        }

        public void setAdderssOne(String adderssOne) {
            this.adderssOne = adderssOne;
        }
        public String getAdderssOne() {
            return adderssOne;
        }

        public void setAdderssThree(String adderssThree) {
            this.adderssThree = adderssThree;
        }
        public String getAdderssThree() {
            return adderssThree;
        }

        public void setAdderssTwo(String adderssTwo) {
            this.adderssTwo = adderssTwo;
        }
        public String getAdderssTwo() {
            return adderssTwo;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }
        public String getCardNumber() {
            return cardNumber;
        }

        public void setCheckOpinion(String checkOpinion) {
            this.checkOpinion = checkOpinion;
        }
        public String getCheckOpinion() {
            return checkOpinion;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }
        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }
        public String getCheckUserId() {
            return checkUserId;
        }

        public void setCompanyFile(String companyFile) {
            this.companyFile = companyFile;
        }
        public String getCompanyFile() {
            return companyFile;
        }

        public void setCompanyIphone(String companyIphone) {
            this.companyIphone = companyIphone;
        }
        public String getCompanyIphone() {
            return companyIphone;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }
        public String getCompanyType() {
            return companyType;
        }

        public void setConstructionId(String constructionId) {
            this.constructionId = constructionId;
        }
        public String getConstructionId() {
            return constructionId;
        }

        public void setConstructionUserId(String constructionUserId) {
            this.constructionUserId = constructionUserId;
        }
        public String getConstructionUserId() {
            return constructionUserId;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }
        public String getContactPhone() {
            return contactPhone;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }
        public String getContractId() {
            return contractId;
        }

        public void setContractMoney(String contractMoney) {
            this.contractMoney = contractMoney;
        }
        public String getContractMoney() {
            return contractMoney;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }
        public String getContractNumber() {
            return contractNumber;
        }

        public void setContractStatic(String contractStatic) {
            this.contractStatic = contractStatic;
        }
        public String getContractStatic() {
            return contractStatic;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }
        public String getContractType() {
            return contractType;
        }

        /**
         * Accepts any int, including zero and negative values, because no range is enforced.
         */
        public void setContractYear(int contractYear) {
            this.contractYear = contractYear;
        }
        public int getContractYear() {
            return contractYear;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
        public long getCreateTime() {
            return createTime;
        }

        public void setEarningsInfo(String earningsInfo) {
            this.earningsInfo = earningsInfo;
        }
        public String getEarningsInfo() {
            return earningsInfo;
        }

        public void setExtend1(String extend1) {
            this.extend1 = extend1;
        }
        public String getExtend1() {
            return extend1;
        }

        public void setExtend2(String extend2) {
            this.extend2 = extend2;
        }
        public String getExtend2() {
            return extend2;
        }

        public void setExtend3(String extend3) {
            this.extend3 = extend3;
        }
        public String getExtend3() {
            return extend3;
        }

        public void setFunder(String funder) {
            this.funder = funder;
        }
        public String getFunder() {
            return funder;
        }

        public void setFunderId(String funderId) {
            this.funderId = funderId;
        }
        public String getFunderId() {
            return funderId;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }
        public String getIdNumber() {
            return idNumber;
        }

        public void setIdentityFImg(String identityFImg) {
            this.identityFImg = identityFImg;
        }
        public String getIdentityFImg() {
            return identityFImg;
        }

        public void setIdentityZImg(String identityZImg) {
            this.identityZImg = identityZImg;
        }
        public String getIdentityZImg() {
            return identityZImg;
        }

        public void setJopenBank(String jopenBank) {
            this.jopenBank = jopenBank;
        }
        public String getJopenBank() {
            return jopenBank;
        }

        public void setNumber(int number) {
            this.number = number;
        }
        public int getNumber() {
            return number;
        }

        public void setOwnerAdderss(String ownerAdderss) {
            this.ownerAdderss = ownerAdderss;
        }
        public String getOwnerAdderss() {
            return ownerAdderss;
        }

        /**
         * ownerId is the only id held as an int, so an id with letters or one beyond the int range
         * cannot be stored here, unlike the String ids.
         */
        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }
        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerIphone(String ownerIphone) {
            this.ownerIphone = ownerIphone;
        }
        public String getOwnerIphone() {
            return ownerIphone;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }
        public String getOwnerName() {
            return ownerName;
        }

        public void setPartyAccountInfo(String partyAccountInfo) {
            this.partyAccountInfo = partyAccountInfo;
        }
        public String getPartyAccountInfo() {
            return partyAccountInfo;
        }

        public void setPartyBank(String partyBank) {
            this.partyBank = partyBank;
        }
        public String getPartyBank() {
            return partyBank;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
        public String getProductId() {
            return productId;
        }

        public void setProductInfo(String productInfo) {
            this.productInfo = productInfo;
        }
        public String getProductInfo() {
            return productInfo;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }
        public String getProjectId() {
            return projectId;
        }

        public void setPropertyImg(String propertyImg) {
            this.propertyImg = propertyImg;
        }
        public String getPropertyImg() {
            return propertyImg;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
        public String getRemark() {
            return remark;
        }

        public void setSignatureImg(String signatureImg) {
            this.signatureImg = signatureImg;
        }
        public String getSignatureImg() {
            return signatureImg;
        }

        /**
         * The text is stored unparsed and no date format is checked, so a malformed date only
         * surfaces in whatever later code parses it.
         */
        public void setSigningTime(String signingTime) {
            this.signingTime = signingTime;
        }
        public String getSigningTime() {
            return signingTime;
        }

        public void setSigningZlTime(long signingZlTime) {
            this.signingZlTime = signingZlTime;
        }
        public long getSigningZlTime() {
            return signingZlTime;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }
        public String getTemplateType() {
            return templateType;
        }

        public void setThirdAddress(String thirdAddress) {
            this.thirdAddress = thirdAddress;
        }
        public String getThirdAddress() {
            return thirdAddress;
        }

        public void setThirdBank(String thirdBank) {
            this.thirdBank = thirdBank;
        }
        public String getThirdBank() {
            return thirdBank;
        }

        public void setThirdCompany(String thirdCompany) {
            this.thirdCompany = thirdCompany;
        }
        public String getThirdCompany() {
            return thirdCompany;
        }

        public void setThirdCompanyId(String thirdCompanyId) {
            this.thirdCompanyId = thirdCompanyId;
        }
        public String getThirdCompanyId() {
            return thirdCompanyId;
        }

        public void setThirdCompanyUserId(String thirdCompanyUserId) {
            this.thirdCompanyUserId = thirdCompanyUserId;
        }
        public String getThirdCompanyUserId() {
            return thirdCompanyUserId;
        }

        public void setThirdPhone(String thirdPhone) {
            this.thirdPhone = thirdPhone;
        }
        public String getThirdPhone() {
            return thirdPhone;
        }

        public void setUserFile(String userFile) {
            this.userFile = userFile;
        }
        public String getUserFile() {
            return userFile;
        }

        public void setVillageId(String villageId) {
            this.villageId = villageId;
        }
        public String getVillageId() {
            return villageId;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }
        public String getVillageName() {
            return villageName;
        }

        public void setYlinkman(String ylinkman) {
            this.ylinkman = ylinkman;
        }
        public String getYlinkman() {
            return ylinkman;
        }

        public void setYopenBank(String yopenBank) {
            this.yopenBank = yopenBank;
        }
        public String getYopenBank() {
            return yopenBank;
        }

        public void setYrelationPhone(String yrelationPhone) {
            this.yrelationPhone = yrelationPhone;
        }
        public String getYrelationPhone() {
            return yrelationPhone;
        }

        public void setYwContract(String ywContract) {
            this.ywContract = ywContract;
        }
        public String getYwContract() {
            return ywContract;
        }

        /**
         * No accessor in DataBean derives one field from another, so related values such as
         * ywContract and ywContractNumber can disagree without anything here noticing.
         */
        public void setYwContractNumber(String ywContractNumber) {
            this.ywContractNumber = ywContractNumber;
        }
        public String getYwContractNumber() {
            return ywContractNumber;
        }

        public void setYwLsContract(String ywLsContract) {
            this.ywLsContract = ywLsContract;
        }
        public String getYwLsContract() {
            return ywLsContract;
        }

    }

}
