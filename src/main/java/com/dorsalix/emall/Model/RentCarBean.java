/*
 * Carries an OrderInfoBean of payment request fields, all held as Strings and passed through
 * unchanged. Unlike the other response beans here, it does not extend BaseBean.
 */
package com.dorsalix.emall.Model;

@SuppressWarnings("ALL")
public class RentCarBean {

    /**
     * Null until setOrderInfo is called, so getOrderInfo callers must check it before reading any
     * field.
     */
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Static, so it can be built without a RentCarBean; none of its fields is validated or
     * formatted here.
     */
    public static class OrderInfoBean {

        private String appId;
        private String nonceStr;
        private String partnerid;
        /**
         * Stored verbatim; nothing in this class computes or checks the signature against the
         * other fields.
         */
        private String paySign;
        private String prePayPackage;
        private String prepayid;
        /**
         * Held as a String, so a caller that needs a number must parse it and handle malformed
         * text itself.
         */
        private String timeStamp;

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getPrePayPackage() {
            return prePayPackage;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }

        public void setPrePayPackage(String prePayPackage) {
            this.prePayPackage = prePayPackage;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
