package com.dorsalix.emall.Model;

/**
 * Default invoice reply; the order screens read its public fields directly.
 */
public class DefaultInvoice {

    public int code;
    public DataBean data;

    public static class DataBean {

        public String invoiceTitle;
        public String taxnumber;
        public String invoiceEmail;
        public String invoiceMob;
        public int userInvoiceId;
        public int invoiceUserType;
    }
}
