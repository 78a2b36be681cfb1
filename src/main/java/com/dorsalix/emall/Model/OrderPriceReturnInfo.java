/*
 * Holds a reply to an order price request: a msg, a status string, a success flag and one ObjBean
 * whose list holds order entries. Each entry repeats the address, order mode and type, post type,
 * seller and shop ids, and adds expressFee, payableAmount and totalAmount, all kept as Strings and
 * stored as given.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class OrderPriceReturnInfo {

    private String msg;
    private ObjBean obj;
    /**
     * status is a String and success a boolean; the two are stored independently and nothing here
     * keeps them consistent.
     */
    private String status;
    /**
     * success is a primitive boolean, so a reply whose flag was never set reads false, the same as
     * an explicit failure.
     */
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ObjBean {
        private List<OrderVoListBean> orderVoList;

        public List<OrderVoListBean> getOrderVoList() {
            return orderVoList;
        }

        public void setOrderVoList(List<OrderVoListBean> orderVoList) {
            this.orderVoList = orderVoList;
        }

        public static class OrderVoListBean {

            /**
             * addressId is a long here, unlike the String in OrderPriceInput, and reads 0 until
             * setAddressId is called.
             */
            private long addressId;
            private String expressFee;
            private String orderMode;
            private String orderType;
            /**
             * Amounts are Strings, so arithmetic needs parsing and textual comparison is exact:
             * "15.0".equals("15.00") is false even though the numbers match.
             */
            private String payableAmount;
            private String postType;
            private String seller;
            private String shopIds;
            private String totalAmount;

            public long getAddressId() {
                return addressId;
            }

            public String getExpressFee() {
                return expressFee;
            }

            public String getOrderMode() {
                return orderMode;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getPayableAmount() {
                return payableAmount;
            }

            public String getPostType() {
                return postType;
            }

            public String getSeller() {
                return seller;
            }

            public String getShopIds() {
                return shopIds;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setAddressId(long addressId) {
                this.addressId = addressId;
            }

            public void setExpressFee(String expressFee) {
                this.expressFee = expressFee;
            }

            public void setOrderMode(String orderMode) {
                this.orderMode = orderMode;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setPayableAmount(String payableAmount) {
                this.payableAmount = payableAmount;
            }

            public void setPostType(String postType) {
                this.postType = postType;
            }

            public void setSeller(String seller) {
                this.seller = seller;
            }

            public void setShopIds(String shopIds) {
                this.shopIds = shopIds;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }
}
