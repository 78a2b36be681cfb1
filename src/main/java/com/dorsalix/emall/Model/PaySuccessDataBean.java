/*
 * Wraps a DataBean of payment-call values; DataBean implements Serializable itself, so it can be
 * passed on alone without the outer wrapper.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

public class PaySuccessDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * A Boolean wrapper: it is null when absent, and unboxing it straight into a boolean would
         * throw NullPointerException, so check for null first.
         */
        private Boolean unionPay;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String wxPackage;
        private String nonceStr;
        private String timestamp;
        private String sign;

        public Boolean getUnionPay() {
            return unionPay;
        }

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getWxPackage() {
            return wxPackage;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
