/*
 * Fetches an order's detail with a token form post and passes only its address section to the
 * view. The order id comes from the record embedded in the list item. Every error source goes to
 * showOrderDetailError through showError: a non-1 code, a null parse, an exception, an error reply
 * or a network failure. detachView clears the view, so late replies are dropped.
 */
package app.order.presenter;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.OrderDetailInfo;
import com.dorsalix.emall.Model.OrderInfo;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.presenter.Presenter;

import app.view.contract.order.OrderAddressView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderAddressPresenter implements Presenter {
    private OrderAddressView view;

    public OrderAddressPresenter(OrderAddressView view) {
        this.view = view;
    }

    /**
     * The user id is read from the global user info before the null check, so that info must be
     * populated even when resultBean is null. A null resultBean sends nothing and reports nothing.
     */
    public void loadOrderAddress(OrderInfo.DataBean.ResultBean resultBean) {
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        if (resultBean != null) {
            params.put("orderid", resultBean.getEmallOrderWithBLOBs().getOrderid());
            HttpClientManager.getInstance().postFormWithToken("https://api.store.example/wxApp/pub/order/orderDetail", params, new ApiCallback() {
                @Override
                public void onSuccess(Response response, String result) {
                    try {
                        OrderDetailInfo orderDetailInfo = JsonUtils.fromJson(result, OrderDetailInfo.class);
                        if (orderDetailInfo != null) {
                            if (orderDetailInfo.getCode() == 1) {
                                // Only the address section of the parsed detail reaches the view;
                                // the rest of the reply is discarded.
                                final OrderDetailInfo.DataBean.EmallOrderAddressBean emallOrderAddressBean = orderDetailInfo.getData().getEmallOrderAddress();
                                if (view != null) {
                                    view.showOrderAddress(emallOrderAddressBean);
                                }
                            } else {
                                showError(orderDetailInfo.getMsg());
                            }
                        } else {
                            showError("OrderDetailInfo数据解析错误");
                        }
                    } catch (Exception e) {
                        // Exceptions from parsing or from reading the data section are reported by
                        // their message, which may be null.
                        showError(e.getMessage());
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    showError(errorMessage);
                }

                @Override
                public void onNetworkFailure(Call call, IOException e) {
                    showError(e.getMessage());
                }
            });
        }

    }

    private void showError(String errorMessage) {
        if (view != null) {
            view.showOrderDetailError(errorMessage);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
