/*
 * Models a cart response as mutable beans: a code and message envelope around one DataBean that
 * holds a list of cart item records and a separate list of store strings. Each CartItemsBean is a
 * single cart line with product, spec, price and quantity fields. It also has two public fields,
 * isSlected and storeNmae, that code assigns directly and no setter touches. No method here
 * computes, validates or links values; callers fill the beans and read them back.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 这是服务器购物车实体类的.
 */

public class CartListInfo {

    /**
     * Int status stored as given, 0 until set; its values are not interpreted here.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, which leaves both cartItems and storeList unreachable.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Keeps items and stores as two independent lists; nothing here links them by index or id, so
     * any pairing is left to the caller.
     */
    public static class DataBean {
        private List<CartItemsBean> cartItems;
        /**
         * Plain strings, null until set; the getter hands back this same list reference, not a
         * copy.
         */
        private List<String> storeList;

        public List<CartItemsBean> getCartItems() {
            return cartItems;
        }

        public List<String> getStoreList() {
            return storeList;
        }

        public void setCartItems(List<CartItemsBean> cartItems) {
            this.cartItems = cartItems;
        }

        public void setStoreList(List<String> storeList) {
            this.storeList = storeList;
        }

        /**
         * One cart line; apart from the two public fields, every field is reached only through its
         * getter and setter.
         */
        public static class CartItemsBean {
            /**
             * Public flag with no accessor, false for each new instance; code sets it directly to
             * mark the line as chosen.
             */
            public boolean isSlected = false;
            /**
             * Public and null until some code assigns it; no setter or getter covers it, and no
             * other field is derived from it.
             */
            public String storeNmae;
            private int cartId;
            private int goodsId;
            private int goodsNumber;
            private int userId;
            private int userType;
            /**
             * Two int and two String fields under these names; nothing here gives them meaning, so
             * they are stored and returned unchanged.
             */
            private int prop1;
            private int prop2;
            private String prop3;
            private String prop4;
            private String goodsSku;
            private String goodsName;
            private String goodsImages;
            private int specId;
            private int storeId;
            /**
             * Stored separately from payPrice; neither value is derived from the other, so the two
             * may differ.
             */
            private double goodsStorePrice;
            private String specInfo;
            private String goodsServiceRelevance;
            private String localSku;
            private String goodsServiceDesc;
            /**
             * Kept as a String and never parsed here, so any format the source supplies is passed
             * through as is.
             */
            private String addTime;
            private double payPrice;//购买的商品单价

            public double getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(double payPrice) {
                this.payPrice = payPrice;
            }

            public int getCartId() {
                return cartId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            /**
             * No range check: a zero or negative count set here is returned unchanged.
             */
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
             * Accepts any int, including 0 and negatives; callers must enforce a minimum quantity
             * themselves.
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
}
