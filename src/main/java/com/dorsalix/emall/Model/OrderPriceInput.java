/*
 * Holds a list of OrderVoListBean entries, each carrying an address id, order mode and type, post
 * type, seller and shop ids as Strings stored exactly as given.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class OrderPriceInput {

    private List<OrderVoListBean> orderVoList;

    public List<OrderVoListBean> getOrderVoList() {
        return orderVoList;
    }

    public void setOrderVoList(List<OrderVoListBean> orderVoList) {
        this.orderVoList = orderVoList;
    }

    /**
     * This OrderVoListBean is a different type from the same-named class inside
     * OrderPriceReturnInfo.ObjBean, which keeps addressId as a long, so moving data between them
     * means copying field by field and parsing addressId.
     */
    public static class OrderVoListBean {

        private String addressId;
        private String orderMode;
        private String orderType;
        private String postType;
        private String seller;
        /**
         * shopIds is a single String despite its plural name, so any splitting into separate ids
         * happens outside this class.
         */
        private String shopIds;

        public String getAddressId() {
            return addressId;
        }

        public String getOrderMode() {
            return orderMode;
        }

        public String getOrderType() {
            return orderType;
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

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setOrderMode(String orderMode) {
            this.orderMode = orderMode;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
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
    }
}
