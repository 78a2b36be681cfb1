/*
 * Holds goods listed under home-page zones: BaseBean plus a data list of DataBean goods. The same
 * DataBean type also fills the records of the page in HomePageGoodsBean, so changing its fields
 * changes both results. Every method is a plain getter or setter, and unset fields read as zero or
 * null.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 功能：各专区下的商品信息
 */
public class HomeGoodsBean extends BaseBean {

    /**
     * getData returns this list itself, not a copy; it is null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String, so arithmetic on it needs parsing first; nothing here derives it from
         * ebuyPrice and gwPrice.
         */
        private String discountRate;
        /**
         * Spelled with a lowercase b, unlike eBuyPrice in HomeGoodBean and HomeActivityGoodInfo,
         * and the accessors follow as getEbuyPrice and setEbuyPrice.
         */
        private double ebuyPrice;
        private int frontPageShow;
        private int goodsId;
        private String goodsImage;
        private String goodsName;
        /**
         * Only stored; no method here orders goods by goodsSort.
         */
        private int goodsSort;
        private int goodsStatus;
        private double gwPrice;
        private String id;
        private String localSku;
        private String otherName;
        private int sales;
        private String sku;
        /**
         * specialAreaGoodId and specialAreaId are separate ints; nothing here checks either
         * against the other or against any area id.
         */
        private int specialAreaGoodId;
        private int specialAreaId;
        private int storeId;
        private String storeName;
        /**
         * Read by getIntegralCount, but no method in this class assigns it, so it reads 0 on any
         * instance filled only through the setters.
         */
        private int integralCount;

        public String getDiscountRate() {
            return discountRate;
        }

        public double getEbuyPrice() {
            return ebuyPrice;
        }

        public int getFrontPageShow() {
            return frontPageShow;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getIntegralCount() {
            return integralCount;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsSort() {
            return goodsSort;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public double getGwPrice() {
            return gwPrice;
        }

        public String getId() {
            return id;
        }

        public String getLocalSku() {
            return localSku;
        }

        public String getOtherName() {
            return otherName;
        }

        public int getSales() {
            return sales;
        }

        public String getSku() {
            return sku;
        }

        public int getSpecialAreaGoodId() {
            return specialAreaGoodId;
        }

        public int getSpecialAreaId() {
            return specialAreaId;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        public void setEbuyPrice(double ebuyPrice) {
            this.ebuyPrice = ebuyPrice;
        }

        public void setFrontPageShow(int frontPageShow) {
            this.frontPageShow = frontPageShow;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsSort(int goodsSort) {
            this.goodsSort = goodsSort;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setGwPrice(double gwPrice) {
            this.gwPrice = gwPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLocalSku(String localSku) {
            this.localSku = localSku;
        }

        public void setOtherName(String otherName) {
            this.otherName = otherName;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setSpecialAreaGoodId(int specialAreaGoodId) {
            this.specialAreaGoodId = specialAreaGoodId;
        }

        public void setSpecialAreaId(int specialAreaId) {
            this.specialAreaId = specialAreaId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
