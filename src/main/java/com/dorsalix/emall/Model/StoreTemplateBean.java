/*
 * Holds store details as read-only data; the class never assigns its fields, so each keeps null or
 * 0 unless something outside its methods sets it.
 */
package com.dorsalix.emall.Model;

public class StoreTemplateBean  {

    /**
     * storeAddress : string
     * storeLogo : string
     * storeName : string
     * storeState : 0
     * storeTel : string
     */

    private String storeAddress;
    /**
     * There are no setters, so storeState reads 0 unless assigned externally.
     */
    private String storeLogo;
    private String storeName;
    private int storeState;
    private String storeTel;

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getStoreState() {
        return storeState;
    }

    public String getStoreTel() {
        return storeTel;
    }
}
