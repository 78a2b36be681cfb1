/*
 * Holds one paged result as plain mutable state: an int code and a message string sit beside a
 * DataBean, which carries four paging counters and a list of DataBeanX records. Every member is a
 * field with a matching getter and setter, and no method reads or checks another, so values read
 * back exactly as they were last set. Nothing is computed or validated here. Unset fields keep
 * Java defaults: 0 for ints and null for references.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance with code 0 and
 * with data and msg null, and callers fill it through the setters afterwards. Unlike DataBeanX,
 * this outer class does not implement Serializable.
 */
public class ProjectContactBean {

    /**
     * Plain int, so it can never be null: a bean whose code was never set reads back as 0, which a
     * caller cannot tell apart from a code that was explicitly set to 0.
     */
    private int code;
    /**
     * Stays null until setData is called, so a chained call such as getData().getData() on an
     * unfilled bean throws NullPointerException.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned
     * DataBean show up in this bean too.
     */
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
     * Paging wrapper holding four int counters plus the record list. No method derives one counter
     * from another, so they are all independent.
     */
    public static class DataBean {

        /**
         * currentPage, pageSize, totalElements and totalPage are set one by one and never checked
         * against each other or against the list size. For example, a page whose pageSize was set
         * to 10 may still hold a list of 3 or of 20 entries.
         */
        private int currentPage;
        private int pageSize;
        private int totalElements;
        private int totalPage;
        /**
         * Null until setData runs. An empty page and an unset one differ only in whether this
         * field holds an empty list or null, so code that iterates it must handle both.
         */
        private List<DataBeanX> data;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Hands back the same List object that was stored, so adding or removing entries through
         * it changes this page's contents directly.
         */
        public List<DataBeanX> getData() {
            return data;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Keeps the caller's list reference without copying it, so later edits the caller makes to
         * that list are visible here.
         */
        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * One record of the page. Because it implements Serializable, Java serialization requires
         * every field value to be serializable too; a non-serializable object stored in one of the
         * Object-typed fields makes writeObject throw NotSerializableException. No
         * serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
         * removing or retyping a field changes it.
         */
        public static class DataBeanX implements Serializable {

            /**
             * Fields typed Object accept any value, so code reading them must check the runtime
             * type before casting, since a cast to the wrong type throws ClassCastException.
             */
            private Object accOpenBranch;
            private String accountBank;
            private String actualName;
            private String areaIds;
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
            private String companyId;
            private String companyIdentifier;
            private String companyName;
            /**
             * companyType, id, parentId, roleType and status are primitive ints, so a missing
             * value reads as 0, never null. The String and Object fields read as null when unset.
             */
            private int companyType;
            private String contactPhone;
            /**
             * createTime is a String, so nothing here parses or orders it, and any comparison
             * works on the text rather than on a time.
             */
            private String createTime;
            private Object experienceTime;
            private String extend1;
            private String extend2;
            private Object extend3;
            private Object gsImg;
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
            private String password;
            private Object payPassword;
            private String principalName;
            private Object principalPhone;
            private Object roleId;
            private int roleType;
            private int status;
            private Object userBranch;
            private Object userMail;
            private String userName;

            /**
             * Returns whatever was last set, which may be null or of any type.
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

            public String getCompanyId() {
                return companyId;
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

            public Object getPayPassword() {
                return payPassword;
            }

            public String getPrincipalName() {
                return principalName;
            }

            public Object getPrincipalPhone() {
                return principalPhone;
            }

            public Object getRoleId() {
                return roleId;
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
             * Accepts any object type without conversion, and the getter hands back that same
             * reference.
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

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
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

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPayPassword(Object payPassword) {
                this.payPassword = payPassword;
            }

            public void setPrincipalName(String principalName) {
                this.principalName = principalName;
            }

            public void setPrincipalPhone(Object principalPhone) {
                this.principalPhone = principalPhone;
            }

            public void setRoleId(Object roleId) {
                this.roleId = roleId;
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
}
