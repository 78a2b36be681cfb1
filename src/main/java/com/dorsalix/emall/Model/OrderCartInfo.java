/*
 * Holds a cart listing reply: an int code, a msg string and a list of DataBean rows, one per cart
 * entry. Each row carries cart and goods ids, quantity, SKU and spec data, the store price as a
 * double, and the other prices and stock as Strings, along with the owning store and user. Besides
 * the setter-backed fields, each row has three public fields with no accessors that any code can
 * write directly; two start as empty strings and strStorage starts as null. Both the reply and its
 * rows implement Serializable, so a whole reply can go through Java serialization provided the
 * list held in data is itself serializable.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

public class OrderCartInfo implements Serializable {

    private int code;
    private String msg;
    /**
     * data is a List, so an empty cart reads as an empty list after setData with one, but as null
     * if setData was never called or was given null; callers handle both.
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

    public static class DataBean implements Serializable {

        private String addTime;
        private int cartId;
        private String category;
        private int goodsId;
        private String goodsImages;
        private String goodsName;
        private int goodsNumber;
        private String goodsServiceDesc;
        private String goodsServiceRelevance;
        private String goodsSku;
        /**
         * goodsStorePrice is a double, so sums of prices carry binary rounding; for example 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double goodsStorePrice;
        /**
         * gwPrices and newPrices are Strings alongside the double store price, so comparing them
         * with it requires parsing first.
         */
        private String gwPrices;
        private String integralCount;//积分兑换
        private String localSku;
        private String newPrices;
        private String payMethod;
        /**
         * prop1 and prop2 are ints here and default to 0, while prop3 and prop4 are Strings and
         * default to null.
         */
        private int prop1;
        private int prop2;
        private String prop3;
        private String prop4;
        /**
         * repertory is a String rather than a number, so a stock check such as goodsNumber <=
         * stock needs it parsed, which fails on null or non-numeric text.
         */
        private String repertory;
        private int specId;
        private String specInfo;
        private int storeId;
        private String storeName;
        private int userId;
        private int userType;
        /**
         * strError starts as "" rather than null, so isEmpty() can be called on it without a null
         * check unless some code assigns null.
         */
        public String strError = "";
        /**
         * strStorage has no initializer, so unlike its neighbours it reads null until assigned.
         */
        public String strStorage;
        /**
         * strStoreName starts as "" and is separate from the setter-backed storeName; writing one
         * does not change the other.
         */
        public String strStoreName = "";

        public String getAddTime() {
            return addTime;
        }

        public int getCartId() {
            return cartId;
        }

        public String getCategory() {
            return category;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsImages() {
            return goodsImages;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public String getGoodsServiceDesc() {
            return goodsServiceDesc;
        }

        public String getGoodsServiceRelevance() {
            return goodsServiceRelevance;
        }

        public String getGoodsSku() {
            return goodsSku;
        }

        public double getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public String getGwPrices() {
            return gwPrices;
        }

        public String getIntegralCount() {
            return integralCount;
        }

        public String getLocalSku() {
            return localSku;
        }

        public String getNewPrices() {
            return newPrices;
        }

        public String getPayMethod() {
            return payMethod;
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

        public String getRepertory() {
            return repertory;
        }

        public int getSpecId() {
            return specId;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImages(String goodsImages) {
            this.goodsImages = goodsImages;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public void setGoodsServiceDesc(String goodsServiceDesc) {
            this.goodsServiceDesc = goodsServiceDesc;
        }

        public void setGoodsServiceRelevance(String goodsServiceRelevance) {
            this.goodsServiceRelevance = goodsServiceRelevance;
        }

        public void setGoodsSku(String goodsSku) {
            this.goodsSku = goodsSku;
        }

        public void setGoodsStorePrice(double goodsStorePrice) {
            this.goodsStorePrice = goodsStorePrice;
        }

        public void setGwPrices(String gwPrices) {
            this.gwPrices = gwPrices;
        }

        public void setIntegralCount(String integralCount) {
            this.integralCount = integralCount;
        }

        public void setLocalSku(String localSku) {
            this.localSku = localSku;
        }

        public void setNewPrices(String newPrices) {
            this.newPrices = newPrices;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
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

        public void setRepertory(String repertory) {
            this.repertory = repertory;
        }

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
