/*
 * Holds a paged list of records: the class adds one data field to what it inherits from BaseBean,
 * and its nested DataBean pairs four int paging counters with a list of InfoBean entries. Every
 * member is a plain field with a getter and setter, and none of them computes, checks or copies
 * anything, so values read back exactly as stored. Unset ints read 0, the long creatorTime reads
 * 0L, and references read null.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Declares only the data field; everything else an instance holds is inherited.
 */
public class ProviderInfoBean extends BaseBean {

    /**
     * Null until setData is called, so a chained read through getData on an unfilled bean throws
     * NullPointerException.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * The counters and the list are independent, and totalPage is not computed from totalElements
     * and pageSize. With totalElements 25 and pageSize 10, getTotalPage returns 3 only if 3 was
     * set explicitly; otherwise it returns 0 or whatever value was stored.
     */
    public static class DataBean {

        private int currentPage;
        private int pageSize;
        private int totalElements;
        private int totalPage;
        /**
         * Null until setData runs. An empty page may hold an empty list or null, so callers
         * iterating it must handle both.
         */
        private List<InfoBean> data;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list itself, so edits made through it change this page.
         */
        public List<InfoBean> getData() {
            return data;
        }

        public void setData(List<InfoBean> data) {
            this.data = data;
        }

        /**
         * One record. It does not implement Serializable, so writing an instance with Java
         * serialization throws NotSerializableException.
         */
        public static class InfoBean {

            /**
             * companyId, companyTypeId and isdelete are ints, so an absent value reads 0 and
             * cannot be told apart from a stored 0.
             */
            private int companyId;
            private String companyLogo;
            private String companyName;
            private String companyProfile;
            private String companyRegisteredAddress;
            private int companyTypeId;
            private String companyTypeName;
            private String contactAddress;
            private String contactPhone;
            private String creator;
            /**
             * creatorTime is a long while establishTime is a String, and nothing here converts
             * between them or fixes the unit of the long.
             */
            private long creatorTime;
            private String creditCode;
            /**
             * detailsUrl and listUrl are plain Strings, and nothing here checks their form.
             */
            private String detailsUrl;
            private String economyType;
            private String establishTime;
            /**
             * extend1 to extend4, modifiedBy and modifiedTime are typed Object and can hold any
             * value, so readers must check the runtime type before casting.
             */
            private Object extend1;
            private Object extend2;
            private Object extend3;
            private Object extend4;
            private String industry;
            /**
             * isdelete is an int, not a boolean, so any int can be stored, and this class attaches
             * no meaning to particular values.
             */
            private int isdelete;
            private String liaisonMan;
            private String listUrl;
            private String mailbox;
            private Object modifiedBy;
            private Object modifiedTime;
            private String officialWebsite;
            private String registeredCapital;
            private String registrationStatus;

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public void setCompanyLogo(String companyLogo) {
                this.companyLogo = companyLogo;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyProfile() {
                return companyProfile;
            }

            public void setCompanyProfile(String companyProfile) {
                this.companyProfile = companyProfile;
            }

            public String getCompanyRegisteredAddress() {
                return companyRegisteredAddress;
            }

            public void setCompanyRegisteredAddress(String companyRegisteredAddress) {
                this.companyRegisteredAddress = companyRegisteredAddress;
            }

            public int getCompanyTypeId() {
                return companyTypeId;
            }

            public void setCompanyTypeId(int companyTypeId) {
                this.companyTypeId = companyTypeId;
            }

            public String getCompanyTypeName() {
                return companyTypeName;
            }

            public void setCompanyTypeName(String companyTypeName) {
                this.companyTypeName = companyTypeName;
            }

            public String getContactAddress() {
                return contactAddress;
            }

            public void setContactAddress(String contactAddress) {
                this.contactAddress = contactAddress;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            /**
             * Returns the stored long unchanged, or 0 if it was never set.
             */
            public long getCreatorTime() {
                return creatorTime;
            }

            public void setCreatorTime(long creatorTime) {
                this.creatorTime = creatorTime;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public void setCreditCode(String creditCode) {
                this.creditCode = creditCode;
            }

            public String getDetailsUrl() {
                return detailsUrl;
            }

            public void setDetailsUrl(String detailsUrl) {
                this.detailsUrl = detailsUrl;
            }

            public String getEconomyType() {
                return economyType;
            }

            public void setEconomyType(String economyType) {
                this.economyType = economyType;
            }

            public String getEstablishTime() {
                return establishTime;
            }

            public void setEstablishTime(String establishTime) {
                this.establishTime = establishTime;
            }

            public Object getExtend1() {
                return extend1;
            }

            public void setExtend1(Object extend1) {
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

            public Object getExtend4() {
                return extend4;
            }

            public void setExtend4(Object extend4) {
                this.extend4 = extend4;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            /**
             * Returns the raw int, so callers that treat it as a flag decide for themselves which
             * values count.
             */
            public int getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(int isdelete) {
                this.isdelete = isdelete;
            }

            public String getLiaisonMan() {
                return liaisonMan;
            }

            public void setLiaisonMan(String liaisonMan) {
                this.liaisonMan = liaisonMan;
            }

            public String getListUrl() {
                return listUrl;
            }

            public void setListUrl(String listUrl) {
                this.listUrl = listUrl;
            }

            public String getMailbox() {
                return mailbox;
            }

            public void setMailbox(String mailbox) {
                this.mailbox = mailbox;
            }

            public Object getModifiedBy() {
                return modifiedBy;
            }

            public void setModifiedBy(Object modifiedBy) {
                this.modifiedBy = modifiedBy;
            }

            public Object getModifiedTime() {
                return modifiedTime;
            }

            public void setModifiedTime(Object modifiedTime) {
                this.modifiedTime = modifiedTime;
            }

            public String getOfficialWebsite() {
                return officialWebsite;
            }

            public void setOfficialWebsite(String officialWebsite) {
                this.officialWebsite = officialWebsite;
            }

            public String getRegisteredCapital() {
                return registeredCapital;
            }

            public void setRegisteredCapital(String registeredCapital) {
                this.registeredCapital = registeredCapital;
            }

            public String getRegistrationStatus() {
                return registrationStatus;
            }

            public void setRegistrationStatus(String registrationStatus) {
                this.registrationStatus = registrationStatus;
            }
        }
    }
}
