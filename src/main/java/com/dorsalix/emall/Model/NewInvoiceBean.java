/*
 * Pairs BaseBean's state with an InvoiceInfo.DataBean payload read through getData.
 */
package com.dorsalix.emall.Model;

public class NewInvoiceBean extends BaseBean {
    private InvoiceInfo.DataBean data;

    public InvoiceInfo.DataBean getData() {
        return data;
    }
}
