/*
 * Wraps a user record: an int code and a String msg sit beside data, a DataBean that pairs a
 * String token with a ConstructionSideUserBean. That bean holds company, bank, identity, contact
 * and account fields. The outer class and both nested classes implement Serializable, so the whole
 * object graph can go through Java serialization. That works only if each Object-typed field holds
 * a serializable value or null at the time. Every accessor reads or stores its field unchanged
 * with no checks; the one member outside that pattern is the public isPayPswExist flag.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

public class MyUserDataBean implements Serializable {

    /**
     * code reads 0 until set, the same as a stored 0.
     */
    private int code;
    private String msg;
    /**
     * Holds the DataBean reference itself, and getData returns that same object, so edits made
     * through the returned object show through this envelope.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * The user record sits one level below data, so reaching it takes getData() then
         * getConstructionSideUser(). Either step returns null if its setter never ran.
         */
        private ConstructionSideUserBean constructionSideUser;
        /**
         * token is kept as a String beside the user record and returned unchanged.
         */
        private String token;

        public ConstructionSideUserBean getConstructionSideUser() {
            return constructionSideUser;
        }

        public String getToken() {
            return token;
        }

        public void setConstructionSideUser(ConstructionSideUserBean constructionSideUser) {
            this.constructionSideUser = constructionSideUser;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public static class ConstructionSideUserBean implements Serializable{

            /**
             * Some fields here are typed String where MyShineDataBean's DataBean uses Object, such
             * as areaIds, headerImg and principalPhone. A value read as Object from that holder
             * needs a cast before it fits the String setter here.
             */
            private Object accOpenBranch;
            private String accountBank;
            private String actualName;
            /**
             * areaIds and areaNames are each a single String; nothing in this class splits, parses
             * or checks them.
             */
            private String areaIds;
            private String areaNames;
            private String bankNumber;
            private String businessImage;
            private String businessScope;
            private Object businessScopeId;
            private String businessTime;
            private Object certificateType;
            private String checkIdea;
            private Object checkTime;
            private String companyAddress;
            private String companyIdentifier;
            private String companyName;
            /**
             * companyType, id, parentId, roleType, status and userType are ints that read 0 until
             * set, so 0 cannot be told apart from a missing value.
             */
            private int companyType;
            private String contactPhone;
            private String createTime;
            private Object experienceTime;
            private String extend1;
            private String extend2;
            private Object extend3;
            /**
             * gsImg stays Object while businessImage, headerImg, identityImgF and identityImgZ are
             * Strings. Its getter result needs a runtime type check before use.
             */
            private Object gsImg;
            private String headerImg;
            private int id;
            private String idCardNumber;
            private Object idNumber;
            private String identityImgF;
            private String identityImgZ;
            private Object introduction;
            private Object iphoneCode;
            private String linkman;
            private String mobile;
            private int parentId;
            /**
             * password is stored and returned as a String by its accessors, with no change.
             */
            private String password;
            private String principalName;
            private String principalPhone;
            private int roleType;
            private int status;
            private Object userBranch;
            private Object userMail;
            private String userName;
            /**
             * userSuperviseParm, userType and isPayPswExist appear only in this class, not in
             * MyShineDataBean's DataBean.
             */
            private String userSuperviseParm;
            private int userType;
            /**
             * Public field set to false on each new instance, with no getter or setter. Code that
             * copies a record through the accessors alone does not carry it over. As a
             * non-transient field it is still written during Java serialization.
             */
            public boolean isPayPswExist = false;

            /**
             * Getters from here return each field as held, with no null defaults and no copies.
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

            public String getAreaIds() {
                return areaIds;
            }

            public String getAreaNames() {
                return areaNames;
            }

            public String getBankNumber() {
                return bankNumber;
            }

            public String getBusinessImage() {
                return businessImage;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public Object getBusinessScopeId() {
                return businessScopeId;
            }

            public String getBusinessTime() {
                return businessTime;
            }

            public Object getCertificateType() {
                return certificateType;
            }

            public String getCheckIdea() {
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

            public String getExtend2() {
                return extend2;
            }

            public Object getExtend3() {
                return extend3;
            }

            public Object getGsImg() {
                return gsImg;
            }

            public String getHeaderImg() {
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

            public String getIdentityImgF() {
                return identityImgF;
            }

            public String getIdentityImgZ() {
                return identityImgZ;
            }

            public Object getIntroduction() {
                return introduction;
            }

            public Object getIphoneCode() {
                return iphoneCode;
            }

            public String getLinkman() {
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

            public String getPrincipalPhone() {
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

            public String getUserSuperviseParm() {
                return userSuperviseParm;
            }

            public int getUserType() {
                return userType;
            }

            /**
             * Setters from here assign their argument directly, accepting null and empty text,
             * with no validation.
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

            public void setAreaIds(String areaIds) {
                this.areaIds = areaIds;
            }

            public void setAreaNames(String areaNames) {
                this.areaNames = areaNames;
            }

            public void setBankNumber(String bankNumber) {
                this.bankNumber = bankNumber;
            }

            public void setBusinessImage(String businessImage) {
                this.businessImage = businessImage;
            }

            public void setBusinessScope(String businessScope) {
                this.businessScope = businessScope;
            }

            public void setBusinessScopeId(Object businessScopeId) {
                this.businessScopeId = businessScopeId;
            }

            public void setBusinessTime(String businessTime) {
                this.businessTime = businessTime;
            }

            public void setCertificateType(Object certificateType) {
                this.certificateType = certificateType;
            }

            public void setCheckIdea(String checkIdea) {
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

            public void setExtend2(String extend2) {
                this.extend2 = extend2;
            }

            public void setExtend3(Object extend3) {
                this.extend3 = extend3;
            }

            public void setGsImg(Object gsImg) {
                this.gsImg = gsImg;
            }

            public void setHeaderImg(String headerImg) {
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

            public void setIdentityImgF(String identityImgF) {
                this.identityImgF = identityImgF;
            }

            public void setIdentityImgZ(String identityImgZ) {
                this.identityImgZ = identityImgZ;
            }

            public void setIntroduction(Object introduction) {
                this.introduction = introduction;
            }

            public void setIphoneCode(Object iphoneCode) {
                this.iphoneCode = iphoneCode;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            /**
             * Replaces the held text as given, with no length or format check.
             */
            public void setPassword(String password) {
                this.password = password;
            }

            public void setPrincipalName(String principalName) {
                this.principalName = principalName;
            }

            public void setPrincipalPhone(String principalPhone) {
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

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Stores the text unchanged; no format is checked.
             */
            public void setUserSuperviseParm(String userSuperviseParm) {
                this.userSuperviseParm = userSuperviseParm;
            }

            /**
             * Any int is accepted, including 0 and negative values, with no range check.
             */
            public void setUserType(int userType) {
                this.userType = userType;
            }
        }
    }
}
