/*
 * Models a cart response whose data is a flat list of line records, not the nested object with
 * cartItems and storeList used by CartListInfo. Each DataBean has the same fields as
 * CartListInfo's CartItemsBean except storeNmae and payPrice, so a store name and a purchase price
 * are not kept per line. The envelope's code and msg are stored as given. Every member is a plain
 * getter, setter or public field, with no logic between them.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 优化之后的.
 */

public class CartListOptimeizeBean {

    /**
     * Stored as given and never interpreted here; 0 until set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; the getter returns this same list reference, so edits through
     * it change the bean.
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
     * One cart line; without payPrice, the only price field on it is goodsStorePrice.
     */
    public static class DataBean {
        /**
         * Public flag with no accessor, false for each new instance, written directly by code that
         * tracks which lines are chosen.
         */
        public boolean isSlected = false;
        private int cartId;
        private int goodsId;
        private int goodsNumber;
        private int userId;
        private int userType;
        /**
         * Two int and two String fields under these names, passed through unchanged with no
         * meaning given here.
         */
        private int prop1;
        private int prop2;
        private String prop3;
        private String prop4;
        private String goodsSku;
        private String goodsName;
        private String goodsImages;
        private int specId;
        /**
         * The only store reference on this record, since it has no store name field.
         */
        private int storeId;
        /**
         * A double, so sums of prices are inexact in binary floating point, for example 0.1 + 0.2
         * != 0.3.
         */
        private double goodsStorePrice;
        private String specInfo;
        private String goodsServiceRelevance;
        private String localSku;
        private String goodsServiceDesc;
        /**
         * Kept as a String and never parsed here.
         */
        private String addTime;

        public int getCartId() {
            return cartId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public int getProp1() {
            return prop1;
        }

        public int getProp2() {
            return prop2;
        }

        public String getProp3() {
            return prop3;
        }

        public String getProp4() {
            return prop4;
        }

        public String getGoodsSku() {
            return goodsSku;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImages() {
            return goodsImages;
        }

        public int getSpecId() {
            return specId;
        }

        public int getStoreId() {
            return storeId;
        }

        public double getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public String getGoodsServiceRelevance() {
            return goodsServiceRelevance;
        }

        public String getLocalSku() {
            return localSku;
        }

        public String getGoodsServiceDesc() {
            return goodsServiceDesc;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * No validation: zero or negative counts are stored as given.
         */
        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setProp1(int prop1) {
            this.prop1 = prop1;
        }

        public void setProp2(int prop2) {
            this.prop2 = prop2;
        }

        public void setProp3(String prop3) {
            this.prop3 = prop3;
        }

        public void setProp4(String prop4) {
            this.prop4 = prop4;
        }

        public void setGoodsSku(String goodsSku) {
            this.goodsSku = goodsSku;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsImages(String goodsImages) {
            this.goodsImages = goodsImages;
        }

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setGoodsStorePrice(double goodsStorePrice) {
            this.goodsStorePrice = goodsStorePrice;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public void setGoodsServiceRelevance(String goodsServiceRelevance) {
            this.goodsServiceRelevance = goodsServiceRelevance;
        }

        public void setLocalSku(String localSku) {
            this.localSku = localSku;
        }

        public void setGoodsServiceDesc(String goodsServiceDesc) {
            this.goodsServiceDesc = goodsServiceDesc;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
