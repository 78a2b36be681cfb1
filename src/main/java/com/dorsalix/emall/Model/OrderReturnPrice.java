/*
 * Carries three string values for a return: chose, signOnlinePrice and signUnderlinePrice, read
 * only through getters.
 */
package com.dorsalix.emall.Model;

public class OrderReturnPrice extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String chose;
        /**
         * Prices are strings; a missing one is null, so check before parsing.
         */
        private String signOnlinePrice;
        private String signUnderlinePrice;

        public String getChose() {
            return chose;
        }

        public String getSignOnlinePrice() {
            return signOnlinePrice;
        }

        public String getSignUnderlinePrice() {
            return signUnderlinePrice;
        }
    }
}
