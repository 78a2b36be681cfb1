/*
 * Holds a reply envelope made of an int code, a String msg and one user record in data. The type
 * of data is the ConstructionSideUserBean nested in MyUserDataBean, not this file's own DataBean.
 * Every accessor reads or stores its field unchanged with no checks, so a fresh instance reads 0
 * for code and null for msg and data until the setters run. The nested DataBean is a separate
 * holder with a similar field set in which many values are typed Object. No member of the outer
 * class takes or returns that DataBean.
 */
package com.dorsalix.emall.Model;

/**
 * The class does not declare Serializable, while the type of its data field does. Only the data
 * value, not this envelope, is Serializable as declared.
 */
public class MyShineDataBean {

    /**
     * code reads 0 until setCode runs, so a reader cannot tell an unset code from a stored 0.
     */
    private int code;
    private String msg;
    /**
     * getData and setData hand over the user record directly, without the DataBean and token layer
     * that wraps the same type inside MyUserDataBean.
     */
    private MyUserDataBean.DataBean.ConstructionSideUserBean data;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until setMsg runs; empty text set earlier comes back as empty, not null.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held reference itself, so changes a caller makes to the returned record are seen
     * through this bean as well.
     */
    public MyUserDataBean.DataBean.ConstructionSideUserBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the reference as given, accepting null, and keeps no copy of the record.
     */
    public void setData(MyUserDataBean.DataBean.ConstructionSideUserBean data) {
        this.data = data;
    }

    /**
     * Values reach this holder only through its own setters, because no outer member takes or
     * returns it.
     */
    public static class DataBean {

        /**
         * Fields typed Object accept any value through their setters, such as a String, a number
         * or null. Callers must check the runtime type before casting what a getter returns.
         */
        private Object accOpenBranch;
        /**
         * String fields keep whatever text is set, including empty text, and read as null until
         * their setter runs.
         */
        private String accountBank;
        private String actualName;
        private Object areaIds;
        private Object areaNames;
        private String bankNumber;
        private Object businessImage;
        private Object businessScope;
        private Object businessScopeId;
        private Object businessTime;
        private Object certificateType;
        private Object checkIdea;
        private Object checkTime;
        private String companyAddress;
        private String companyIdentifier;
        private String companyName;
        /**
         * companyType, id, parentId, roleType and status are ints, so each reads 0 when never set
         * and has no way to mark a missing value.
         */
        private int companyType;
        private String contactPhone;
        private String createTime;
        private Object experienceTime;
        private String extend1;
        private Object extend2;
        private Object extend3;
        private Object gsImg; //营业执照
        private Object headerImg;
        private int id;
        private String idCardNumber;
        private Object idNumber;
        private Object identityImgF;
        private Object identityImgZ;
        private Object introduction;
        private Object iphoneCode;
        private Object linkman;
        private String mobile;
        private int parentId;
        /**
         * password is held as a String and getPassword returns it exactly as stored.
         */
        private String password;
        private String principalName;
        private Object principalPhone;
        private int roleType;
        private int status;
        private Object userBranch;
        private Object userMail;
        private String userName;

        /**
         * Getters from here return each field as held, with no defaulting, so unset Object and
         * String fields come back null and unset ints come back 0.
         */
        public Object getAccOpenBranch() {
            return accOpenBranch;
        }

        public String getAccountBank() {
            return accountBank;
        }

        public String getActualName() {
            return actualName;
        }

        public Object getAreaIds() {
            return areaIds;
        }

        public Object getAreaNames() {
            return areaNames;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public Object getBusinessImage() {
            return businessImage;
        }

        public Object getBusinessScope() {
            return businessScope;
        }

        public Object getBusinessScopeId() {
            return businessScopeId;
        }

        public Object getBusinessTime() {
            return businessTime;
        }

        public Object getCertificateType() {
            return certificateType;
        }

        public Object getCheckIdea() {
            return checkIdea;
        }

        public Object getCheckTime() {
            return checkTime;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyIdentifier() {
            return companyIdentifier;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyType() {
            return companyType;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getExperienceTime() {
            return experienceTime;
        }

        public String getExtend1() {
            return extend1;
        }

        public Object getExtend2() {
            return extend2;
        }

        public Object getExtend3() {
            return extend3;
        }

        public Object getGsImg() {
            return gsImg;
        }

        public Object getHeaderImg() {
            return headerImg;
        }

        public int getId() {
            return id;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public Object getIdNumber() {
            return idNumber;
        }

        public Object getIdentityImgF() {
            return identityImgF;
        }

        public Object getIdentityImgZ() {
            return identityImgZ;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public Object getIphoneCode() {
            return iphoneCode;
        }

        public Object getLinkman() {
            return linkman;
        }

        public String getMobile() {
            return mobile;
        }

        public int getParentId() {
            return parentId;
        }

        public String getPassword() {
            return password;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public Object getPrincipalPhone() {
            return principalPhone;
        }

        public int getRoleType() {
            return roleType;
        }

        public int getStatus() {
            return status;
        }

        public Object getUserBranch() {
            return userBranch;
        }

        public Object getUserMail() {
            return userMail;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Setters from here assign their argument directly, with no validation, trimming or
         * conversion, so any value including null replaces the previous one.
         */
        public void setAccOpenBranch(Object accOpenBranch) {
            this.accOpenBranch = accOpenBranch;
        }

        public void setAccountBank(String accountBank) {
            this.accountBank = accountBank;
        }

        public void setActualName(String actualName) {
            this.actualName = actualName;
        }

        public void setAreaIds(Object areaIds) {
            this.areaIds = areaIds;
        }

        public void setAreaNames(Object areaNames) {
            this.areaNames = areaNames;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public void setBusinessImage(Object businessImage) {
            this.businessImage = businessImage;
        }

        public void setBusinessScope(Object businessScope) {
            this.businessScope = businessScope;
        }

        public void setBusinessScopeId(Object businessScopeId) {
            this.businessScopeId = businessScopeId;
        }

        public void setBusinessTime(Object businessTime) {
            this.businessTime = businessTime;
        }

        public void setCertificateType(Object certificateType) {
            this.certificateType = certificateType;
        }

        public void setCheckIdea(Object checkIdea) {
            this.checkIdea = checkIdea;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setCompanyIdentifier(String companyIdentifier) {
            this.companyIdentifier = companyIdentifier;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExperienceTime(Object experienceTime) {
            this.experienceTime = experienceTime;
        }

        public void setExtend1(String extend1) {
            this.extend1 = extend1;
        }

        public void setExtend2(Object extend2) {
            this.extend2 = extend2;
        }

        public void setExtend3(Object extend3) {
            this.extend3 = extend3;
        }

        /**
         * The argument is stored as an Object, so whatever type the caller passes is the type
         * getGsImg later returns.
         */
        public void setGsImg(Object gsImg) {
            this.gsImg = gsImg;
        }

        public void setHeaderImg(Object headerImg) {
            this.headerImg = headerImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public void setIdNumber(Object idNumber) {
            this.idNumber = idNumber;
        }

        public void setIdentityImgF(Object identityImgF) {
            this.identityImgF = identityImgF;
        }

        public void setIdentityImgZ(Object identityImgZ) {
            this.identityImgZ = identityImgZ;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public void setIphoneCode(Object iphoneCode) {
            this.iphoneCode = iphoneCode;
        }

        public void setLinkman(Object linkman) {
            this.linkman = linkman;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        /**
         * Overwrites the held text with no check on length or format.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public void setPrincipalName(String principalName) {
            this.principalName = principalName;
        }

        public void setPrincipalPhone(Object principalPhone) {
            this.principalPhone = principalPhone;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserBranch(Object userBranch) {
            this.userBranch = userBranch;
        }

        public void setUserMail(Object userMail) {
            this.userMail = userMail;
        }

        /**
         * Like every setter here it returns void, so calls cannot be chained.
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
