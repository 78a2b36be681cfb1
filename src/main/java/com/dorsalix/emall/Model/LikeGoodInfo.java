/*
 * Holds a list of goods entries, each with a name, an image, an int id and a price.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class LikeGoodInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String goodsName;
        /**
         * Unlike the string prices in the other goods classes, this is a double, so a missing
         * value reads as 0.0 rather than null.
         */
        private double eBuyPrice;
        private String goodsImage;
        private int goodsId;

        public String getGoodsName() {
            return goodsName;
        }

        public double getEBuyPrice() {
            return eBuyPrice;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public int getGoodsId() {
            return goodsId;
        }
    }
}
