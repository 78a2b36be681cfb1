/*
 * Carries a list of per-SKU results, each pairing a skuId with a code and msg string; the list is
 * null when the reply has none.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class GoodStorage extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String msg;
        private String skuId;
        private String code;

        public String getMsg() {
            return msg;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getCode() {
            return code;
        }
    }
}
