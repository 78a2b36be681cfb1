/*
 * Sends after-sale requests for an order on behalf of the logged-in user and reports each outcome
 * to an attached AfterSaleView. Both public methods build a form map keyed by the parent user's
 * id, post it with the token-bearing client and parse the reply body. A code of 1 counts as
 * success, and anything else is routed through showError as a toast. Calling detachView clears the
 * view, so replies that arrive afterwards are dropped and never reach the screen.
 */
package app.presenter;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.OrderAfterSale;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AfterSaleView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AfterSalePresenter implements Presenter {
    /**
     * Set once in the constructor and nulled by detachView; every callback re-checks it because
     * replies can arrive after detach.
     */
    private AfterSaleView view;

    public AfterSalePresenter(AfterSaleView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
    }

    /**
     * All failure branches end here, so errors that arrive after detach are discarded silently.
     */
    private void showError(String error) {
        if (view != null) {
            view.showToast(error);
        }
    }

    /**
     * Does nothing when no user is logged in, so the view gets no callback at all in that case. On
     * code 1 the view is told to show its empty state rather than being given data.
     */
    public void withdrawReturn(String applyforId) {
        if (!UserInfoPrefs.isLoggedIn()) return;

        Map<Object, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("applyforId",applyforId);

        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxApp/pub/orderReturn/withdrawReturnGoods", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                try {
                    HttpResBean resBean = JsonUtils.fromJson(body, HttpResBean.class);
                    if (resBean != null) {
                        if (resBean.getCode() == 1) {
                            if (view != null) {
                                view.showEmpty();
                            }
                        } else {
                            showError(resBean.getMsg());
                        }
                    } else {
                        showError("OrderRevoke数据解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                showError(message);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }
        });
    }

    /**
     * Like withdrawReturn, this returns silently when no one is logged in. The order id goes into
     * the form as a long, and on code 1 the whole parsed OrderAfterSale, not just its data, is
     * handed to the view.
     */
    public void loadAfterSale(long orderid) {
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("orderid", orderid);
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxApp/pub/orderReturn/getApplyReturnInfo", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                try {
                    OrderAfterSale afterSale = JsonUtils.fromJson(body, OrderAfterSale.class);
                    if (afterSale != null) {
                        if (afterSale.getCode() == 1) {
                            if (view != null) {
                                view.showAfterSale(afterSale);
                            }
                        } else {
                            showError(afterSale.getMsg());
                        }
                    } else {
                        showError("AfterSale数据解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                showError(message);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }
        });
    }
}
