/*
 * Holds an order-preview reply: code, message and a DataBean that carries a price-validation
 * string and a list of CartlistBean rows. The outer class and both nested classes implement
 * Serializable, so the whole tree can be written through Java serialization. Each CartlistBean
 * repeats the fields of a NewCartListBean.DataBean row without payPrice, minCount or the selection
 * flag. It adds public strError, strStorage and isOffLine String fields plus a private
 * strStoreName with accessors. None of the three classes declares serialVersionUID, so the JVM
 * derives one from each class's shape.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization works here only because every non-transient field reachable from this object is
 * serializable too. DataBean and CartlistBean implement Serializable, and the list stored in
 * cartlist must be a serializable List such as ArrayList.
 */
public class NewOrderInfo implements Serializable {

    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field changes the
     * computed id, and reading back bytes written before the change throws InvalidClassException.
     */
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

    public static class DataBean implements Serializable {
        /**
         * Stored and returned unchanged; nothing in these classes reads or checks it.
         */
        private String priceValidateStr;
        private List<CartlistBean> cartlist;

        public String getPriceValidateStr() {
            return priceValidateStr;
        }

        public List<CartlistBean> getCartlist() {
            return cartlist;
        }

        public void setPriceValidateStr(String priceValidateStr) {
            this.priceValidateStr = priceValidateStr;
        }

        public void setCartlist(List<CartlistBean> cartlist) {
            this.cartlist = cartlist;
        }

        /**
         * Static nested, so serializing a row does not pull an outer DataBean instance in with it.
         */
        public static class CartlistBean implements Serializable {
            /**
             * Starts as the empty string rather than null, so a row counts as error-free until
             * code writes a message; test it with isEmpty, since a null check alone never fires on
             * a fresh row.
             */
            public String strError = "";
            /**
             * Public and null by default; unlike strError it has no starting value.
             */
            public String strStorage;
            /**
             * Held as a String here, whereas NewCartListBean.DataBean keeps isOffLine as an int,
             * so copying between the two needs a conversion.
             */
            public String isOffLine;

            private String addTime;
            private int cartId;
            private int goodsId;
            private String goodsImages;
            private String goodsName;
            private int goodsNumber;
            private String goodsServiceDesc;
            private String goodsServiceRelevance;
            private String goodsSku;
            /**
             * Only goodsStorePrice is kept on this row; unlike the cart row, there is no payPrice
             * field to read.
             */
            private double goodsStorePrice;
            private String localSku;
            /**
             * Private with its own getter and setter, unlike the public strError, strStorage and
             * isOffLine, so it is the only added row value reached through accessors.
             */
            private String strStoreName;

            public String getStrStoreName() {
                return strStoreName;
            }

            public void setStrStoreName(String strStoreName) {
                this.strStoreName = strStoreName;
            }

            private int prop1;
            private int prop2;
            private String prop3;
            private String prop4;
            private int specId;
            private String specInfo;
            private int storeId;
            private int userId;
            private int userType;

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

            public String getLocalSku() {
                return localSku;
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
             * Taken as given, with no bound; zero or negative counts are stored unchanged.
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
}
