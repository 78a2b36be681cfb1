/*
 * Holds a cart listing reply as plain data: an integer code, a message text and a list of DataBean
 * rows, one per cart entry. The outer class only passes these three values through getters and
 * setters, with no checks, so a missing list stays null and callers have to test getData before
 * looping. Each DataBean row keeps the goods, price and spec values of one entry. It also has a
 * public selection flag that screen code can flip without going through an accessor.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class NewCartListBean {


    /**
     * Reads 0 when never set, because int fields default to 0, so a reply without a code cannot be
     * told apart from one whose code is 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, so an empty list and a missing list are different states for
     * callers.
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
     * One cart entry; being static, it can be created on its own without an outer NewCartListBean
     * instance.
     */
    public static class DataBean {
        /**
         * Public rather than private and starts false, so every newly built row is unselected
         * until code sets it. It has no getter or setter, and the name must be used exactly as
         * written.
         */
        public boolean isSlected = false;
        /**
         * 添加时间
         */
        private String addTime;
        private int cartId;
        private int goodsId;
        /**
         * 商品的主图
         */
        private String goodsImages;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 商品购买数量
         */
        private int goodsNumber;
        /**
         * 商品的服务简述
         */
        private String goodsServiceDesc;
        private String goodsServiceRelevance;
        /**
         * 商品SKU
         */
        private String goodsSku;
        /**
         * Prices are doubles, so sums over rows carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, not 0.3, unless the result is rounded for display.
         */
        private double goodsStorePrice;
        private String localSku;
        /**
         * payPrice is kept apart from goodsStorePrice, and nothing here ties one to the other, so
         * each must be set on its own.
         */
        private double payPrice;
        /**
         * prop1 and prop2 are ints while prop3 and prop4 are Strings, so their setters take
         * different types.
         */
        private int prop1;
        private int prop2;
        private String prop3;
        private String prop4;
        private int specId;
        private String specInfo;
        private int storeId;
        /**
         * 用户id
         */
        private int userId;
        private int userType;
        /**
         * Has a getter but no setter in this class, so it can only be filled by something writing
         * the field directly; a row built by hand keeps 0.
         */
        private int isOffLine;

        public String getAddTime() {
            return addTime;
        }

        public int getCartId() {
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

        public double getGoodsStorePrice() {
            return goodsStorePrice;
        }

        /**
         * The int type here differs from the String isOffLine in NewOrderInfo's CartlistBean, so
         * values cannot be copied across without conversion.
         */
        public int getIsOffLine() { return isOffLine; }

        public String getLocalSku() {
            return localSku;
        }

        /**
         * Returns minCount, which is declared just below and, like isOffLine, has no setter here,
         * so it reads 0 unless the field is written directly.
         */
        public int getMinCount() {
            return minCount;
        }

        private int minCount;

        public double getPayPrice() {
            return payPrice;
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

        public int getSpecId() {
            return specId;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public int getStoreId() {
            return storeId;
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

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImages(String goodsImages) {
            this.goodsImages = goodsImages;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Stored as given with no lower bound; a count of 0 or a negative count passes through
         * unchanged.
         */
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

        public void setLocalSku(String localSku) {
            this.localSku = localSku;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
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

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
