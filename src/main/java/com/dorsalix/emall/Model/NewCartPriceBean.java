/*
 * Carries a price-check reply: code, message and a list of DataBean rows, one per checked SKU.
 * Every row value, including price and stock, is held as a String, so callers must parse numbers
 * themselves, and Double.parseDouble throws on null or non-numeric text. The Gson SerializedName
 * annotation ties the JSON key "MD5" to the field mD5, while the other fields map by their own
 * names.
 */
package com.dorsalix.emall.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewCartPriceBean {


    private int code;
    private String msg;
    /**
     * Null when not set; unlike NewCommodityPricesBean, which holds a single DataBean, this reply
     * holds a list.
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

    public static class DataBean {
        private String area;
        private String checkNum;
        private String gwPrice;
        /**
         * Without this annotation Gson would look for the key "mD5", so an "MD5" value in the
         * reply would be left null.
         */
        @SerializedName("MD5")
        private String mD5;
        private String price;
        private String realState;
        private String skuId;
        private String spu;
        private String state;
        private String stock;
        private String storeId;

        public String getArea() {
            return area;
        }

        public String getCheckNum() {
            return checkNum;
        }

        public String getGwPrice() {
            return gwPrice;
        }

        public String getMD5() {
            return mD5;
        }

        public String getPrice() {
            return price;
        }

        public String getRealState() {
            return realState;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSpu() {
            return spu;
        }

        public String getState() {
            return state;
        }

        public String getStock() {
            return stock;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCheckNum(String checkNum) {
            this.checkNum = checkNum;
        }

        public void setGwPrice(String gwPrice) {
            this.gwPrice = gwPrice;
        }

        /**
         * The parameter is named MD5 while the field is mD5, so the assignment works without a
         * this prefix. If the two names were made equal, the line would assign the parameter to
         * itself and the field would stay unchanged.
         */
        public void setMD5(String MD5) {
            mD5 = MD5;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRealState(String realState) {
            this.realState = realState;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSpu(String spu) {
            this.spu = spu;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
