/*
 * Holds the reply to a buy-now request: an int code, a msg string and one DataBean describing the
 * single item being bought. DataBean carries goods identity, images, name, quantity, SKU, service
 * text and store id, and stores every value exactly as given. Several fields are typed Object, so
 * whatever value is set comes back unconverted and callers must check its runtime type before
 * using it. Unset int fields read 0 and unset reference fields read null.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

/**
 * Only the nested DataBean implements Serializable; this outer reply class does not, so it cannot
 * itself go through Java object serialization.
 */
public class OrderBuyNowInfo {

    private int code;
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

    /**
     * Because this implements Serializable, a DataBean can be written through Java serialization
     * only while every Object field holds null or a serializable value; any other value makes
     * writing fail with NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String addTime;
        /**
         * cartId is Object here, so it may hold null, a number or text, unlike the int cartId in
         * OrderCartInfo.DataBean.
         */
        private Object cartId;
        private int goodsId;
        private String goodsImages;
        private String goodsName;
        /**
         * goodsNumber is a primitive int count and reads 0 when never set.
         */
        private int goodsNumber;
        private String goodsServiceDesc;
        private String goodsServiceRelevance;
        private String goodsSku;
        /**
         * goodsStorePrice and payPrice are held as Object with no numeric type, so any total needs
         * the value cast or parsed by the caller first.
         */
        private Object goodsStorePrice;
        private String localSku;
        private Object payPrice;
        private Object prop1;
        private Object prop2;
        private String prop3;
        private String prop4;
        private Object specId;
        private Object specInfo;
        private int storeId;
        private Object userId;
        private Object userType;

        public String getAddTime() {
            return addTime;
        }

        public Object getCartId() {
            return cartId;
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

        public Object getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public String getLocalSku() {
            return localSku;
        }

        public Object getPayPrice() {
            return payPrice;
        }

        public Object getProp1() {
            return prop1;
        }

        public Object getProp2() {
            return prop2;
        }

        public String getProp3() {
            return prop3;
        }

        public String getProp4() {
            return prop4;
        }

        public Object getSpecId() {
            return specId;
        }

        public Object getSpecInfo() {
            return specInfo;
        }

        public int getStoreId() {
            return storeId;
        }

        public Object getUserId() {
            return userId;
        }

        public Object getUserType() {
            return userType;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setCartId(Object cartId) {
            this.cartId = cartId;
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

        public void setGoodsStorePrice(Object goodsStorePrice) {
            this.goodsStorePrice = goodsStorePrice;
        }

        public void setLocalSku(String localSku) {
            this.localSku = localSku;
        }

        public void setPayPrice(Object payPrice) {
            this.payPrice = payPrice;
        }

        public void setProp1(Object prop1) {
            this.prop1 = prop1;
        }

        public void setProp2(Object prop2) {
            this.prop2 = prop2;
        }

        public void setProp3(String prop3) {
            this.prop3 = prop3;
        }

        public void setProp4(String prop4) {
            this.prop4 = prop4;
        }

        public void setSpecId(Object specId) {
            this.specId = specId;
        }

        public void setSpecInfo(Object specInfo) {
            this.specInfo = specInfo;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }
    }
}
