/*
 * Carries a single-item price reply: code, message and one DataBean rather than a list. The
 * DataBean has the same String fields as NewCartPriceBean.DataBean apart from MD5, but it is a
 * separate type, so values have to be copied field by field to move between the two. Getters and
 * setters pass values through unchanged.
 */
package com.dorsalix.emall.Model;

public class NewCommodityPricesBean {


    private int code;
    /**
     * Null when not set, so getData().getPrice() throws NullPointerException on a reply without
     * data.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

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

    public static class DataBean {
        private String area;
        private String checkNum;
        private String gwPrice;
        /**
         * price and gwPrice are text, not numbers, so comparing them as strings puts "9.00" after
         * "12.50" unless they are parsed first.
         */
        private String price;
        private String realState;
        private String skuId;
        private String spu;
        private String state;
        /**
         * stock is also text; a null or empty value must be handled before it is parsed into a
         * count.
         */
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
