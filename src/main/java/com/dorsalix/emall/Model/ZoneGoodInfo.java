/*
 * Reply whose data is a list of goods entries, each with an image, a store id, two prices, a name
 * and a goods id.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ZoneGoodInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String goodsImage;
        private int storeId;
        /**
         * Both prices are strings and are not parsed here; storeId and goodsId are ints, so an id
         * the reply leaves out reads as 0.
         */
        private String eBuyPrice;
        private String gwPrice;
        private String goodsName;
        private int goodsId;

        public String getGoodsImage() {
            return goodsImage;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getEBuyPrice() {
            return eBuyPrice;
        }

        public String getGwPrice() {
            return gwPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsId() {
            return goodsId;
        }
    }
}
