/*
 * Holds a code, message and data triple for store details, where DataBean has twelve fields that
 * mix String, int and Object types. Fields are private and reachable only through plain getters
 * and setters that store and return values unchanged.
 */
package com.dorsalix.emall.Model;

public class StoreDetailsBean {

    /**
     * Reads 0 until setCode runs, so an object that was never filled cannot be told apart from one
     * whose code was set to 0.
     */
    private int code;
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
     * Static nested, so it can be created without a StoreDetailsBean instance;
     * StoreData.StoreDate, by contrast, needs an enclosing instance.
     */
    public static class DataBean {

        private String storeAddress;
        /**
         * Fields typed Object, such as storeAreaId, storeImage and storeTime, accept any value, so
         * a caller must test with instanceof or cast to the type actually stored, and a wrong cast
         * throws ClassCastException.
         */
        private Object storeAreaId;
        private Object storeAreaInfo;
        private Object storeDomain;
        private Object storeImage;
        private String storeLogo;
        private String storeName;
        private Object storeServiceqq;
        /**
         * The only primitive in DataBean, so it reads 0 when never set and can never be null,
         * unlike the Object and String fields around it.
         */
        private int storeState;
        private Object storeStateInfo;
        private String storeTel;
        private Object storeTime;

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public Object getStoreAreaId() {
            return storeAreaId;
        }

        public void setStoreAreaId(Object storeAreaId) {
            this.storeAreaId = storeAreaId;
        }

        public Object getStoreAreaInfo() {
            return storeAreaInfo;
        }

        public void setStoreAreaInfo(Object storeAreaInfo) {
            this.storeAreaInfo = storeAreaInfo;
        }

        public Object getStoreDomain() {
            return storeDomain;
        }

        public void setStoreDomain(Object storeDomain) {
            this.storeDomain = storeDomain;
        }

        public Object getStoreImage() {
            return storeImage;
        }

        public void setStoreImage(Object storeImage) {
            this.storeImage = storeImage;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public Object getStoreServiceqq() {
            return storeServiceqq;
        }

        public void setStoreServiceqq(Object storeServiceqq) {
            this.storeServiceqq = storeServiceqq;
        }

        public int getStoreState() {
            return storeState;
        }

        public void setStoreState(int storeState) {
            this.storeState = storeState;
        }

        public Object getStoreStateInfo() {
            return storeStateInfo;
        }

        public void setStoreStateInfo(Object storeStateInfo) {
            this.storeStateInfo = storeStateInfo;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public void setStoreTel(String storeTel) {
            this.storeTel = storeTel;
        }

        public Object getStoreTime() {
            return storeTime;
        }

        /**
         * Accepts any Object, including null, and replaces the previous value without conversion.
         */
        public void setStoreTime(Object storeTime) {
            this.storeTime = storeTime;
        }
    }
}
