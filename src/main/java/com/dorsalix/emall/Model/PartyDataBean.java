/*
 * Holds a code/msg envelope whose data is a list of account-style records. Each record is a flat
 * set of fields, each with a plain getter and setter and no other logic. Object-typed fields keep
 * whatever value was assigned, while String and int fields carry fixed types. When never set, int
 * fields read 0 and references read null. The outer list can be null or empty, and callers must
 * tell these two states apart.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Here data is a list rather than a single object, so getData() yields the records directly with
 * no paging wrapper around them.
 */
public class PartyDataBean {

    /**
     * Reads 0 when never set, so an absent code cannot be told from a sent 0.
     */
    private int code;
    private String msg;
    /**
     * Null until set; an empty list and a missing one are different states, and iterating a null
     * list throws NullPointerException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No toString, equals or hashCode override, so two instances with identical field values
     * compare unequal under equals. Logging one prints only the class name and hash code, not its
     * fields.
     */
    public static class DataBean {

        /**
         * Object-typed fields like this keep the runtime value they were given, which may be null,
         * a String, a number or a nested structure depending on what set them; cast only after an
         * instanceof check.
         */
        private Object accOpenBranch;
        private String accountBank;
        private String actualName;
        private Object areaIds;
        private String areaNames;
        private String bankNumber;
        private Object businessImage;
        private Object businessScope;
        private Object businessScopeId;
        private Object businessTime;
        private Object certificateType;
        private Object checkIdea;
        private Object checkTime;
        private String companyAddress;
        private Object companyIdentifier;
        private String companyName;
        /**
         * companyType, roleType and status are ints, so a missing value reads as 0 and cannot be
         * told apart from a sent 0.
         */
        private int companyType;
        private String contactPhone;
        /**
         * createTime is a String, so sorting by it is text ordering; "10".compareTo("2") is
         * negative, and the order is only chronological for a fixed-width layout.
         */
        private String createTime;
        private Object experienceTime;
        /**
         * extend1, extend2 and extend3 have no fixed type and no behaviour attached here; their
         * meaning is whatever the assigned values carry.
         */
        private Object extend1;
        private Object extend2;
        private Object extend3;
        private Object gsImg;
        private Object headerImg;
        /**
         * id is held as a String, so numeric use needs parsing; Integer.parseInt("12") gives 12,
         * while text such as "a1" throws NumberFormatException.
         */
        private String id;
        private Object idCardNumber;
        private Object idNumber;
        private Object identityImgF;
        private Object identityImgZ;
        private Object introduction;
        private Object iphoneCode;
        private Object linkman;
        /**
         * mobile and contactPhone are independent String fields; nothing here keeps them in step
         * or falls back from one to the other.
         */
        private String mobile;
        private Object parentId;
        /**
         * Held as plain text for as long as the instance lives; getPassword returns the stored
         * reference unchanged.
         */
        private String password;
        private Object principalName;
        private Object principalPhone;
        private int roleType;
        private int status;
        private Object userBranch;
        private Object userMail;
        /**
         * userName is a String, while userMail beside it is typed Object, so the two need
         * different handling before display.
         */
        private String userName;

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

        public String getAreaNames() {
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

        public Object getCompanyIdentifier() {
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

        public Object getExtend1() {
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

        public String getId() {
            return id;
        }

        public Object getIdCardNumber() {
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

        public Object getParentId() {
            return parentId;
        }

        public String getPassword() {
            return password;
        }

        public Object getPrincipalName() {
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

        public void setAreaNames(String areaNames) {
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

        public void setCompanyIdentifier(Object companyIdentifier) {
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

        public void setExtend1(Object extend1) {
            this.extend1 = extend1;
        }

        public void setExtend2(Object extend2) {
            this.extend2 = extend2;
        }

        public void setExtend3(Object extend3) {
            this.extend3 = extend3;
        }

        public void setGsImg(Object gsImg) {
            this.gsImg = gsImg;
        }

        public void setHeaderImg(Object headerImg) {
            this.headerImg = headerImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCardNumber(Object idCardNumber) {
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

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        /**
         * Stores the value as given, with no check on null or length.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public void setPrincipalName(Object principalName) {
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

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
