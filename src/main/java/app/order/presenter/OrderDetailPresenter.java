/*
 * Backs the order detail screen with two separate requests. loadOrderDetail fetches the full order
 * with a token form post. loadReturnPrice asks for an order's refund price through
 * postJsonWithToken. Its argument is the order record type found inside the detail reply, so its
 * input comes from a loadOrderDetail result. Both success paths hand the parsed model to the view.
 * Failures converge on showError, except a non-1 return-price code.
 */
package app.order.presenter;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.OrderDetailInfo;
import com.dorsalix.emall.Model.OrderReturnPrice;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.order.OrderDetailView;

import app.presenter.Presenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailPresenter implements Presenter {

    private OrderDetailView view;

    public OrderDetailPresenter(OrderDetailView view) {
        this.view = view;
    }


    /**
     * orderId must be positive: zero or a negative id sends no request and gives the view no
     * callback, though the user id lookup still runs first.
     */
    public void loadOrderDetail(long orderId) {
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        if (orderId > 0) {
            params.put("orderid", orderId);
            HttpClientManager.getInstance().postFormWithToken("https://api.store.example/wxApp/pub/order/orderDetail", params, new ApiCallback() {
                @Override
                public void onSuccess(Response response, String result) {
                    try {
                        OrderDetailInfo orderDetailInfo = JsonUtils.fromJson(result, OrderDetailInfo.class);
                        if (orderDetailInfo != null) {
                            if (orderDetailInfo.getCode() == 1) {
                                if (view != null) {
                                    // The whole parsed reply is passed on, unlike
                                    // OrderAddressPresenter, which forwards only the address
                                    // section of the same endpoint's reply.
                                    view.showOrderDetail(orderDetailInfo);
                                }
                            } else {
                                showError(orderDetailInfo.getMsg());
                            }
                        } else {
                            // A null parse result is reported with a fixed text rather than being
                            // dropped.
                            showError("OrderDetailInfo数据解析错误");
                        }
                    } catch (Exception e) {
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

    /**
     * The argument must not be null, since each field is read from it before the request is built.
     * The user id comes from UserInfoPrefs here, not from MyApplication.userInfo as in
     * loadOrderDetail, and no login check guards this method.
     */
    public void loadReturnPrice(OrderDetailInfo.DataBean.EmallOrderWithBLOBsBean emallOrderWithBLOBs) {
        Map<Object, Object> params = new HashMap<>();
        params.put("orderPayMethon", emallOrderWithBLOBs.getOrderPayMethod());
        params.put("orderid", emallOrderWithBLOBs.getOrderid());
        params.put("ordernnumber", emallOrderWithBLOBs.getOrdernumber());
        params.put("userId", UserInfoPrefs.getParentUserId());
        params.put("storeid", emallOrderWithBLOBs.getStoreid());
        params.put("outOrderNumber", emallOrderWithBLOBs.getOutOrdernumber());
        params.put("signUnderlinePrice", emallOrderWithBLOBs.getSignUnderlinePrice());
        params.put("signOnlinePrice", emallOrderWithBLOBs.getSignOnlinePrice());
        params.put("pOrdernumber", emallOrderWithBLOBs.getPOrdernumber());
        // Sent through postJsonWithToken rather than the form post used for the detail request.
        HttpClientManager.getInstance().postJsonWithToken("https://api.store.example/wxApp/pub/orderReturn/selectOrderRefurnPrice", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    OrderReturnPrice orderReturnPrice = JsonUtils.fromJson(result, OrderReturnPrice.class);
                    if (orderReturnPrice != null) {
                        if (orderReturnPrice.getCode() == 1) {
                            if (view != null) {
                                view.showReturnPrice(orderReturnPrice);
                            }
                        } else {
                            // A non-1 code only shows a toast. Parse exceptions, error replies and
                            // network failures reach the view through showError.
                            ToastUtils.showLongToast(orderReturnPrice.getMsg());
                        }
                    } else {
                        showError("OrderReturnPrice数据解析错误");
                    }
                } catch (Exception e) {
                    // The stack trace is printed as well as reported, so parse failures here leave
                    // a log entry that loadOrderDetail does not.
                    e.printStackTrace();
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


    /**
     * Used by loadOrderDetail and loadReturnPrice, whose errors surface through showError2.
     */
    private void showError(String errorMessage) {
        if (view != null) {
            view.showError2(errorMessage);
        }
    }

    @Override
    public void detachView() {
        // Clearing the view makes every later callback skip its view call. Toasts for non-1
        // return-price codes still appear after detach, since they do not go through the view.
        if (view != null) {
            view = null;
        }
    }
}
