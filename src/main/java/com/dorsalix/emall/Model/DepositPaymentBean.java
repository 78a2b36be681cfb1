/*
 * Reply whose data is a string, with an extra object holding the payment order number and the
 * payment amount as strings.
 */
package com.dorsalix.emall.Model;

public class DepositPaymentBean extends BaseBean {

    private String data;
    private ExtraBean extra;

    public String getData() {
        return data;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean {

        private String paymentOrderNo;
        private String paymentAmount;

        public String getPaymentOrderNo() {
            return paymentOrderNo;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }
    }
}
