/*
 * Holds one result with an int code, a String msg and a single DataBean record rather than a list,
 * through plain getters and setters with no checks. The nested DataBean carries contract, owner
 * and company fields. Several of them share names with fields of ContractAccordingBean.DataBean
 * but differ in type: contractId is a String here and an int there, and templateType is an int
 * here and a String there. Values therefore cannot be moved between the two records without
 * conversion. Each getter returns what its setter last stored, or 0, 0L or null.
 */
package com.dorsalix.emall.Model;

public class ContractSigningBean {

    /**
     * A primitive int that reads 0 until setCode is called.
     */
    private int code;
    /**
     * A single object, not a list, and null until set. Any caller reaching into getData() must
     * check for null first, or it will throw NullPointerException.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference unchanged, with no copy and no null check.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A record with one private field and a getter and setter for each. It adds jdFile, which the
     * ContractAccordingBean record lacks, and it has no bank, third-party or yw-prefixed fields.
     */
    public static class DataBean {

        private String adderssFour;
        private String adderssOne;
        private String adderssThree;
        private String adderssTwo;
        private String cardNumber;
        private Object checkOpinion;
        private Object checkTime;
        private Object checkUserId;
        /**
         * companyFile and companyIphone are Object here but String in
         * ContractAccordingBean.DataBean.
         */
        private Object companyFile;
        private Object companyIphone;
        private String companyName;
        private Object companyType;
        /**
         * constructionId is Object here, so it reads null when unset, whereas the int field of the
         * same name in the other record reads 0.
         */
        private Object constructionId;
        /**
         * A String, so contract ids are compared as text here. For example, "7" and "07" are
         * different values.
         */
        private String contractId;
        /**
         * contractMoney is Object here and String in the other record, so a caller must check its
         * runtime type before parsing it.
         */
        private Object contractMoney;
        private String contractNumber;
        private String contractStatic;
        private String contractType;
        /**
         * A long that reads 0 when never set, matching the type of createTime in
         * ContractAccordingBean.DataBean.
         */
        private long createTime;
        /**
         * extend1 is the only String among the three extend fields in this record; extend2 and
         * extend3 are Object.
         */
        private String extend1;
        private Object extend2;
        private Object extend3;
        private String idNumber;
        /**
         * jdFile appears only in this record among the classes shown, and it reads null until set.
         */
        private Object jdFile;
        private String ownerAdderss;
        private int ownerId;
        private String ownerIphone;
        private String ownerName;
        /**
         * productId, productInfo and projectId are all Object here. In
         * ContractAccordingBean.DataBean, productId and projectId are int and productInfo is a
         * String.
         */
        private Object productId;
        private Object productInfo;
        private Object projectId;
        private String propertyImg;
        /**
         * An int, so an unset value reads 0 and cannot be told apart from a template type
         * explicitly set to 0.
         */
        private int templateType;
        private String userFile;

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

        public Object getCompanyFile() {
            return companyFile;
        }

        public void setCompanyFile(Object companyFile) {
            this.companyFile = companyFile;
        }

        public Object getCompanyIphone() {
            return companyIphone;
        }

        public void setCompanyIphone(Object companyIphone) {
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

        public Object getConstructionId() {
            return constructionId;
        }

        public void setConstructionId(Object constructionId) {
            this.constructionId = constructionId;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public Object getContractMoney() {
            return contractMoney;
        }

        public void setContractMoney(Object contractMoney) {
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getExtend1() {
            return extend1;
        }

        public void setExtend1(String extend1) {
            this.extend1 = extend1;
        }

        public Object getExtend2() {
            return extend2;
        }

        public void setExtend2(Object extend2) {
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

        public Object getJdFile() {
            return jdFile;
        }

        public void setJdFile(Object jdFile) {
            this.jdFile = jdFile;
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

        public Object getProductId() {
            return productId;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        public Object getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(Object productInfo) {
            this.productInfo = productInfo;
        }

        public Object getProjectId() {
            return projectId;
        }

        public void setProjectId(Object projectId) {
            this.projectId = projectId;
        }

        public String getPropertyImg() {
            return propertyImg;
        }

        public void setPropertyImg(String propertyImg) {
            this.propertyImg = propertyImg;
        }

        public int getTemplateType() {
            return templateType;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }

        public String getUserFile() {
            return userFile;
        }

        public void setUserFile(String userFile) {
            this.userFile = userFile;
        }
    }
}
