/*
 * Holds goods listed under each home-page zone: code, msg and a list of DataBean goods, all as
 * public fields with no accessors, so callers read and write them directly.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 功能：首页各个专区下的商品
 */
public class HomeGoodBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String level1;
        public String grade1;
        public String level2;
        public String grade2;
        public String level3;
        public String grade3;
        /**
         * Prices are double, while goodsStatus, sales, storeId and the level and grade fields are
         * Strings, unlike the int fields in HomeGoodsBean.DataBean.
         */
        public double eBuyPrice;
        public String goodsBrand;
        public int goodsId;
        public String goodsImage;
        public String goodsName;
        public String goodsSpu;
        public String goodsStatus;
        public double gwPrice;
        public String id;
        public String localSku;
        public String sales;
        public String sku;
        public String storeId;
        public String storeName;

    }
}
