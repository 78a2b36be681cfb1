/*
 * Carries out order actions for an OrderActionView: confirming receipt, deleting, cancelling and
 * verifying a return, each as one token-bearing form post carrying the order id and the parent
 * user id. A reply whose parsed code is 1 fires the matching view callback, passing the order id
 * to every callback except the one used by confirmReceipt. Failures reach the view through
 * onOrderFailed, except that verifyReturnGoods uses showNotice and some rejections in
 * confirmReceipt and deleteOrder are also or only toasted. Login is checked before every action
 * except confirmReceipt, and detachView nulls the view so later replies only print or toast.
 */
package app.order.presenter;

import app.presenter.Presenter;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.order.OrderActionView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderPresenter implements Presenter {
    /**
     * Cleared by detachView; the showError and showMessage helpers and the success branches all
     * test it before calling.
     */
    private OrderActionView view;

    public OrderPresenter(OrderActionView view) {
        this.view = view;
    }

    /**
     * 确认收货
     */
    public void confirmReceipt(long orderid) {
        // The order id is sent as a String here, whereas the other actions put the boxed long
        // itself into the map.
        Map<Object, Object> params = new HashMap<>();
        params.put("orderid", String.valueOf(orderid));
        // With no login check before it, a null MyApplication.userInfo or parent user throws here
        // before the request is sent.
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        String confirm = "https://shop.example/wxApp/pub/order/confirmorder";
        HttpClientManager.getInstance().postFormWithToken(confirm, params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean bean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            if (view != null) {
                                view.onRefreshComplete();
                            }
                        } else {
                            // A rejected confirmation is both toasted and handed to onOrderFailed,
                            // so the message is shown twice over.
                            ToastUtils.showLongToast(bean.getMsg());
                            showError(bean.getMsg());
                        }
                    } else {
                        showError("confirmReceiveGood数据解析失败");
                    }
                } catch (Exception e) {
                    // Exceptions from parsing or from the view callback are printed and also
                    // reported to the view.
                    e.printStackTrace();
                    showError(e.getMessage());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }

            @Override
            public void onError(String error) {
                showError(error);
            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteOrder(long orderid) {
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("orderid", orderid);
        String delUrl = "https://shop.example/wxApp/pub/order/delOrder";
        HttpClientManager.getInstance().postFormWithToken(delUrl, params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean bean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            if (view != null) {
                                // orderid is captured by the anonymous callback, which Java allows
                                // because the parameter is effectively final, so the view learns
                                // which order was deleted.
                                view.onOrderDeleted(orderid);
                            }
                        } else {
                            // A rejected or unparsable delete is only toasted; onOrderFailed is
                            // not called for those two cases.
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }else{
                        ToastUtils.showLongToast("deleteOrder数据解析失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showError(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                showError(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }
        });
    }

    /**
     * The user id comes from UserInfoPrefs.getParentUserId rather than MyApplication.userInfo, and
     * success calls onOrderConfirmed with the order id.
     */
    public void verifyReturnGoods(long orderid){
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", UserInfoPrefs.getParentUserId());
        params.put("orderid", orderid);
        String conUrl = "https://shop.example/wxApp/pub/orderReturn/returnGoodsVerifiy";
        HttpClientManager.getInstance().postFormWithToken(conUrl, params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean bean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            if (view != null) {
                                view.onOrderConfirmed(orderid);
                            }
                        } else {
                            // Every failure of this request, including exceptions and transport
                            // errors, goes through showMessage to showNotice rather than
                            // onOrderFailed.
                            showMessage(bean.getMsg());
                        }
                    } else {
                        showMessage("deleteOrder数据解析失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                showMessage(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showMessage(e.getMessage());
            }
        });
    }



    /**
     * 取消订单
     */
    public void cancelOrder(final long orderid) {
        // Same flow as deleteOrder, but a rejected or unparsable reply reaches the view through
        // onOrderFailed instead of a toast.
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("orderid", orderid);
        String canUrl = "https://shop.example/wxApp/pub/order/cancelOrder";
        HttpClientManager.getInstance().postFormWithToken(canUrl, params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean bean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            if (view != null) {
                                view.onOrderCancelled(orderid);
                            }
                        } else {
                            showError(bean.getMsg());
                        }
                    }else{
                        showError("deleteOrder数据解析失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                showError(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }
        });
    }

    /**
     * Error path for confirmReceipt, deleteOrder and cancelOrder; like showMessage, it does
     * nothing once detached.
     */
    private void showError(String message) {
        if (view != null) {
            view.onOrderFailed(message);
        }
    }

    private void showMessage(String message) {
        if (view != null) {
            view.showNotice(message);
        }
    }

    @Override
    public void detachView() {
        // Replies already in flight still run afterwards, but they skip the view and can only
        // print or toast.
        view = null;
    }
}
