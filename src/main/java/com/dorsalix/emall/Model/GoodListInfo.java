/*
 * Models one page of goods: the outer class wraps DataBeanX, which holds the page size and the
 * list of DataBean items, each with prices, store, payment, points and stock fields. Callers reach
 * the items through getData().getData(), and the two data fields sit at different levels of
 * nesting.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class GoodListInfo extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int pageSize;
        /**
         * Null when the reply carries no list, so check it before iterating; pageSize alone does
         * not tell whether any items exist.
         */
        private List<DataBean> data;

        public int getPageSize() {
            return pageSize;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String goodsImage;
            /**
             * Prices are strings, so parse them before comparing or summing.
             */
            private String ebuyPrice;
            private String gwPrice;
            private String storeName;
            private int payMethod;
            private int integralCount;
            private int storeId;
            private String goodsName;
            private int goodsId;
            private String goodsSpu;
            /**
             * Can only be written through setHasStock; no getter in this class reads it back.
             */
            private boolean hasStock;

            public String getGoodsImage() {
                return goodsImage;
            }

            public String getEbuyPrice() {
                return ebuyPrice;
            }

            public String getGwPrice() {
                return gwPrice;
            }

            public String getStoreName() {
                return storeName;
            }

            public int getPayMethod() {
                return payMethod;
            }

            public int getIntegralCount() {
                return integralCount;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsSpu() {
                return goodsSpu;
            }

            public void setHasStock(boolean hasStock) {
                this.hasStock = hasStock;
            }
        }
    }
}
