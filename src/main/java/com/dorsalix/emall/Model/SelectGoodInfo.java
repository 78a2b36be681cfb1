/*
 * Wraps one selected good's two string prices and its int goodsId.
 */
package com.dorsalix.emall.Model;

public class SelectGoodInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Prices are strings, so parse them before comparing or totalling.
         */
        private String gwPrice;
        private String ebuyPrice;
        private int goodsId;

        public String getGwPrice() {
            return gwPrice;
        }

        public String getEbuyPrice() {
            return ebuyPrice;
        }

        public int getGoodsId() {
            return goodsId;
        }
    }
}
