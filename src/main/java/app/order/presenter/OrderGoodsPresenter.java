/*
 * Loads one page of the logged-in user's order goods, filtered by evaluateStatus 2, with a token
 * GET request, and gives the page data to the evaluation view. Every failure switches the view to
 * its no-evaluation state through notifyFailure. A toast is added only when the server answers
 * with a non-1 code.
 */
package app.order.presenter;

import com.dorsalix.emall.Model.Evaluation;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.presenter.Presenter;

import app.view.contract.order.OrderEvaluationView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderGoodsPresenter implements Presenter {
    private OrderEvaluationView view;

    public OrderGoodsPresenter(OrderEvaluationView view) {
        this.view = view;
    }

    private void notifyFailure() {
        if (view != null) {
            view.showNoEvaluation();
        }
    }

    public void loadOrderGoods(int pageNum) {
        // A logged-out user gets no request and no view callback.
        if (!UserInfoPrefs.isLoggedIn()) return;
        // Every value is turned into a string because this map feeds getWithToken, which is passed
        // a String-to-String map, unlike the Object maps of the form posts.
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserInfoPrefs.getParentUserId());
        params.put("evaluateStatus", String.valueOf(2));
        params.put("pageNum", String.valueOf(pageNum));
        // Page size is fixed at 15, the same as HaveEvaluatePresenter uses.
        params.put("pageSize", String.valueOf(15));
        HttpClientManager.getInstance().getWithToken("https://api.store.example/wxApp/wx/evaluate/getOrderGoods", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    logDebug("vvvv", result);
                    Evaluation evaluation = JsonUtils.fromJson(result, Evaluation.class);
                    // Only a non-null result reaches the view; a null result produces no callback.
                    if (evaluation != null) {
                        if (evaluation.getCode() == 1) {
                            if (view != null) {
                                view.showEvaluation(evaluation.getData());
                            }
                        } else {
                            ToastUtils.showLongToast(evaluation.getMsg());
                            notifyFailure();
                        }
                    }
                } catch (Exception e) {
                    notifyFailure();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                notifyFailure();
            }

            @Override
            public void onError(String errorMessage) {
                notifyFailure();
            }
        });
    }

    @Override
    public void detachView() {
        // After this, replies with a non-1 code still toast but make no view calls.
        if (view != null) {
            view = null;
        }
    }

    public static void logDebug(String tag, String message) {
    }
}
