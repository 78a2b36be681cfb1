/*
 * Reply whose data holds seven strings (appId, partnerId, prepayId, wxPackage, nonceStr, timestamp
 * and sign), read back through getters only.
 */
package com.dorsalix.emall.Model;

public class DepositDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appId;
        private String partnerId;
        private String prepayId;
        private String wxPackage;
        private String nonceStr;
        /**
         * timestamp is kept as a string, like the other six values, so it is passed on without
         * numeric conversion.
         */
        private String timestamp;
        private String sign;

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
