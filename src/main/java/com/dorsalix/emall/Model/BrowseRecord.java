/*
 * Reply with two levels of data: the outer data object holds totalElements and a list, also named
 * data, of browsed goods rows. Each row keeps its name, prices, image, store and goods ids, and a
 * date, all as strings.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class BrowseRecord extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * totalElements is a separate field rather than a value computed from the list, so it can
         * differ from getData().size().
         */
        private int totalElements;
        private List<DataBean> data;

        public int getTotalElements() {
            return totalElements;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String goodsname;
            /**
             * Both prices are strings, so no number formatting or rounding happens here; they are
             * kept exactly as received.
             */
            private String goodsPrice;
            private String goodsGwPrice;
            private String goodsImg;
            private String storeId;
            private String goodsid;
            private String date;

            public String getGoodsname() {
                return goodsname;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsGwPrice() {
                return goodsGwPrice;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
