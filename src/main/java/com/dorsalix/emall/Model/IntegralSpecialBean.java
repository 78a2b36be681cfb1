/*
 * Holds an int code, a String msg and a list of DataBean records, each describing a zone with its
 * name, pictures, link, visibility flags, sort key and create and update details. Data goes in
 * through setters and out through getters with no logic between them. The list getter hands back
 * the same List object that was set, so edits through it change this bean, and it returns null
 * until setData is called.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class IntegralSpecialBean {

    private int code;
    private String msg;
    /**
     * Unlike the single-record beans, data here is a List; an empty list and a null one are
     * different states, and code that iterates it has to allow for null.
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
     * Static nested, so each record in the list is a separate object that holds no reference to
     * the IntegralSpecialBean containing it.
     */
    public static class DataBean {

        /**
         * The time fields createTime, effectiveTime, expiredTime and updateTime are Strings, so
         * comparing them is text comparison unless callers parse them first; no format is
         * enforced.
         */
        private String createTime;
        private int createUserId;
        private String createUserName;
        private String effectiveTime;
        private String expiredTime;
        /**
         * isAllVisible and isHomeShow are ints rather than booleans, so they default to 0 and
         * accept any value; this class does not decide which numbers mean yes.
         */
        private int isAllVisible;
        private int isHomeShow;
        private String range;
        /**
         * A single String, not a collection; this class does no splitting or parsing of it.
         */
        private String storeIds;
        private String storeName;
        private String updateTime;
        private int updateUserId;
        private String updateUserName;
        private String zoneBanner;
        private String zoneBigPicture;
        private String zoneId;
        private String zoneLink;
        private String zoneName;
        /**
         * Typed as Object, so it can hold any value, including null, and callers have to check its
         * runtime type before casting it.
         */
        private Object zoneSku;
        private String zoneSmallPicture;
        /**
         * zoneSort is a plain int; nothing here sorts the list by it, so any ordering by zoneSort
         * happens in the caller.
         */
        private int zoneSort;
        /**
         * Another unchecked int; setZoneStatus stores negative or unknown values just as they are
         * given.
         */
        private int zoneStatus;


        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public int getIsAllVisible() {
            return isAllVisible;
        }

        public int getIsHomeShow() {
            return isHomeShow;
        }

        public String getRange() {
            return range;
        }

        public String getStoreIds() {
            return storeIds;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public String getZoneBanner() {
            return zoneBanner;
        }

        public String getZoneBigPicture() {
            return zoneBigPicture;
        }

        public String getZoneId() {
            return zoneId;
        }

        public String getZoneLink() {
            return zoneLink;
        }

        public String getZoneName() {
            return zoneName;
        }

        public Object getZoneSku() {
            return zoneSku;
        }

        public String getZoneSmallPicture() {
            return zoneSmallPicture;
        }

        public int getZoneSort() {
            return zoneSort;
        }

        public int getZoneStatus() {
            return zoneStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }

        public void setIsAllVisible(int isAllVisible) {
            this.isAllVisible = isAllVisible;
        }

        public void setIsHomeShow(int isHomeShow) {
            this.isHomeShow = isHomeShow;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public void setStoreIds(String storeIds) {
            this.storeIds = storeIds;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public void setZoneBanner(String zoneBanner) {
            this.zoneBanner = zoneBanner;
        }

        public void setZoneBigPicture(String zoneBigPicture) {
            this.zoneBigPicture = zoneBigPicture;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public void setZoneLink(String zoneLink) {
            this.zoneLink = zoneLink;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public void setZoneSku(Object zoneSku) {
            this.zoneSku = zoneSku;
        }

        public void setZoneSmallPicture(String zoneSmallPicture) {
            this.zoneSmallPicture = zoneSmallPicture;
        }

        public void setZoneSort(int zoneSort) {
            this.zoneSort = zoneSort;
        }

        public void setZoneStatus(int zoneStatus) {
            this.zoneStatus = zoneStatus;
        }
    }
}
