/*
 * Holds a reply whose nested DataBean gives a store's name, phone and address as plain strings;
 * getData returns null when the reply carried no data object.
 */
package com.dorsalix.emall.Model;

public class StoreInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String storeName;
        private String storeTel;
        private String storeAddress;

        public String getStoreName() {
            return storeName;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public String getStoreAddress() {
            return storeAddress;
        }
    }
}
