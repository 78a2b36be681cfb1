/*
 * Reply whose data has the same type as OrderCartInfo's data.
 */
package com.dorsalix.emall.Model;

public class BuyNowInfoBean extends BaseBean {

    private OrderCartInfo.DataBean data;

    public OrderCartInfo.DataBean getData() {
        return data;
    }
}
