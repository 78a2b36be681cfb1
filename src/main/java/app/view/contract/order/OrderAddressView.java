/*
 * Receives an order's address bean, or an order detail error message.
 */
package app.view.contract.order;

import com.dorsalix.emall.Model.OrderDetailInfo;

public interface OrderAddressView {
    void showOrderAddress(OrderDetailInfo.DataBean.EmallOrderAddressBean addressBean);

    void showOrderDetailError(String msg);
}
