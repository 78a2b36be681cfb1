/*
 * Callbacks the cart presenters use: the cart list and its error, plus the results of the
 * confirm-order and new-order checkouts, which share one order error callback.
 */
package app.view.contract;

import com.dorsalix.emall.Model.CartListInfo;
import com.dorsalix.emall.Model.NewOrderInfo;
import com.dorsalix.emall.Model.OrderCartInfo;

import java.util.List;

public interface CartView extends BaseView {
    void showCartList(List<String> storeList, List<CartListInfo.DataBean.CartItemsBean> cartItemsBeans);

    void showCartError(String error);

    void showOrderCart(OrderCartInfo orderCartInfo);

    void showOrderError(String msg);

    void showNewOrder(NewOrderInfo newOrderInfo);
}
