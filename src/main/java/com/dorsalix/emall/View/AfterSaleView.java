/*
 * Contract a presenter uses to show after-sale data, an empty state or a toast.
 */
package com.dorsalix.emall.View;

import com.dorsalix.emall.Model.OrderAfterSale;

import app.view.contract.BaseView;

public interface AfterSaleView extends BaseView {
    //显示售后
    void showAfterSale(OrderAfterSale orderAfterSaleBean);
    //显示空
    void showEmpty();

    void showToast(String msg);
}
