/*
 * Callbacks that hand a screen an order's detail, its return price, or an error message.
 */
package com.dorsalix.emall.View.order;

import com.dorsalix.emall.Model.OrderDetailInfo;
import com.dorsalix.emall.Model.OrderReturnPrice;

public interface OrderDetailView {

    void showOrderDetail(OrderDetailInfo orderDetailInfo);

    void showError2(String msg);

    void showReturnPrice(OrderReturnPrice orderReturnPrice);
}
