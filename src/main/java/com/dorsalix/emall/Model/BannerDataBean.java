/*
 * Holds a banner or activity list response by adding a data list to BaseBean. Each list element is
 * a DataBean describing one activity entry: its name, type, start and end times, mobile and PC
 * pictures and link, sort order, status, and creation and update details. Every accessor stores or
 * returns its value as given, with no validation, copying or conversion; ordering by sort and
 * filtering by status are not done in this class.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Whatever BaseBean declares is inherited; this class adds only the data list and its accessors.
 */
public class BannerDataBean extends BaseBean{

    /**
     * Null until setData is called; getData returns this same list reference, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so list elements can be created without an enclosing BannerDataBean instance.
     */
    public static class DataBean {
        /**
         * The start and end times are raw longs; nothing here checks that the end time comes after
         * the start time or converts their unit.
         */
        private long activityEndTime;
        private String activityName;
        private long activityStartTime;
        /**
         * Primitive int like mobileType, projectType and useScope, so an unset value reads as 0.
         */
        private int activityType;
        private String backgroundPicture;
        private long createTime;
        private String createUser;
        private int createUserId;
        private int id;
        private String mobileParameter;
        private String mobilePicture;
        private int mobileType;
        private String pcLink;
        private String pcPicture;
        private int projectType;
        private String remark;
        /**
         * Declared as Object, so any structure or null can be stored; readers must check the
         * runtime type before casting.
         */
        private Object skuList;
        /**
         * Stored as a plain int; this bean does not sort its list by it.
         */
        private int sort;
        private int status;
        /**
         * updateTime is Object, while createTime is a long, so the two timestamps need different
         * handling when read.
         */
        private Object updateTime;
        private Object updateUser;
        /**
         * Object here, while createUserId is a primitive int, so an unset update user id reads as
         * null rather than 0.
         */
        private Object updateUserId;
        private int useScope;
        /**
         * useScope is an int, while useScopeList is an untyped Object that can hold any value.
         */
        private Object useScopeList;

        public long getActivityEndTime() {
            return activityEndTime;
        }

        public String getActivityName() {
            return activityName;
        }

        public long getActivityStartTime() {
            return activityStartTime;
        }

        public int getActivityType() {
            return activityType;
        }

        public String getBackgroundPicture() {
            return backgroundPicture;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getId() {
            return id;
        }

        public String getMobileParameter() {
            return mobileParameter;
        }

        public String getMobilePicture() {
            return mobilePicture;
        }

        public int getMobileType() {
            return mobileType;
        }

        public String getPcLink() {
            return pcLink;
        }

        public String getPcPicture() {
            return pcPicture;
        }

        public int getProjectType() {
            return projectType;
        }

        public String getRemark() {
            return remark;
        }

        public Object getSkuList() {
            return skuList;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public Object getUpdateUserId() {
            return updateUserId;
        }

        public int getUseScope() {
            return useScope;
        }

        public Object getUseScopeList() {
            return useScopeList;
        }

        public void setActivityEndTime(long activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityStartTime(long activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setBackgroundPicture(String backgroundPicture) {
            this.backgroundPicture = backgroundPicture;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobileParameter(String mobileParameter) {
            this.mobileParameter = mobileParameter;
        }

        public void setMobilePicture(String mobilePicture) {
            this.mobilePicture = mobilePicture;
        }

        public void setMobileType(int mobileType) {
            this.mobileType = mobileType;
        }

        public void setPcLink(String pcLink) {
            this.pcLink = pcLink;
        }

        public void setPcPicture(String pcPicture) {
            this.pcPicture = pcPicture;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSkuList(Object skuList) {
            this.skuList = skuList;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public void setUpdateUserId(Object updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setUseScope(int useScope) {
            this.useScope = useScope;
        }

        /**
         * Last setter; it stores the given object or null unchanged.
         */
        public void setUseScopeList(Object useScopeList) {
            this.useScopeList = useScopeList;
        }
    }
}
