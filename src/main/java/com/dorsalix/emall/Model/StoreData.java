/*
 * Holds a code, message and data triple for store details, where the data is a StoreDate with
 * twelve String fields. Fields are public and also have plain getters and setters, so callers can
 * write them directly without going through the setters, and nothing checks what is written either
 * way.
 */
package com.dorsalix.emall.Model;

/**
 * 店铺详情
 */
public class StoreData {

    /**
     * code is a primitive int and reads 0 when unset, while data and msg read null.
     */
    public int code;
    public StoreDate data;
    public String msg;

    public int getCode() {
        return code;
    }

    public StoreDate getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(StoreDate data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * An inner class, not static, so each instance is tied to an enclosing StoreData and must be
     * created as outer.new StoreDate(); code that tries to create it without an outer instance
     * does not compile.
     */
    public class StoreDate {

        public String storeAddress;
        public String storeAreaId;
        public String storeAreaInfo;
        public String storeDomain;
        public String storeImage;
        public String storeLogo;
        public String storeName;
        public String storeServiceqq;
        /**
         * storeState is a String here, so comparing it with a number needs parsing first, and like
         * every field in this class it reads null until set.
         */
        public String storeState;
        public String storeStateInfo;
        public String storeTel;
        public String storeTime;

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStoreAreaId() {
            return storeAreaId;
        }

        public String getStoreAreaInfo() {
            return storeAreaInfo;
        }

        public String getStoreDomain() {
            return storeDomain;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreServiceqq() {
            return storeServiceqq;
        }

        public String getStoreState() {
            return storeState;
        }

        public String getStoreStateInfo() {
            return storeStateInfo;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public String getStoreTime() {
            return storeTime;
        }

        /**
         * Setters follow all the getters but do the same as assigning the public field directly,
         * with no checks or conversion.
         */
        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public void setStoreAreaId(String storeAreaId) {
            this.storeAreaId = storeAreaId;
        }

        public void setStoreAreaInfo(String storeAreaInfo) {
            this.storeAreaInfo = storeAreaInfo;
        }

        public void setStoreDomain(String storeDomain) {
            this.storeDomain = storeDomain;
        }

        public void setStoreImage(String storeImage) {
            this.storeImage = storeImage;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreServiceqq(String storeServiceqq) {
            this.storeServiceqq = storeServiceqq;
        }

        public void setStoreState(String storeState) {
            this.storeState = storeState;
        }

        public void setStoreStateInfo(String storeStateInfo) {
            this.storeStateInfo = storeStateInfo;
        }

        public void setStoreTel(String storeTel) {
            this.storeTel = storeTel;
        }

        public void setStoreTime(String storeTime) {
            this.storeTime = storeTime;
        }
    }

}
