/*
 * Loads one page of the logged-in user's evaluated goods with a token form post and passes the
 * page data to the view. Every failure ends in notifyFailure, so the view shows its empty state
 * instead of an error message. This covers a non-1 code, a parse exception, a network failure and
 * an error reply. Each view call checks for null, so replies that arrive after detachView reach
 * nothing.
 */
package app.order.presenter;

import com.dorsalix.emall.Model.HaveEvaluate;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.presenter.Presenter;

import app.view.contract.order.HaveEvaluateView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HaveEvaluatePresenter implements Presenter {
    private HaveEvaluateView view;

    public HaveEvaluatePresenter(HaveEvaluateView view) {
        this.view = view;
    }

    /**
     * Shared failure sink for every callback; the null check makes late callbacks after detachView
     * do nothing.
     */
    private void notifyFailure() {
        if (view != null) {
            view.showEmptyEvaluate();
        }
    }

    public void loadEvaluateGoods(int pageNum) {
        // A logged-out caller gets no request and no callback, so the view keeps whatever it
        // already shows.
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", UserInfoPrefs.getParentUserId());
        params.put("pageNum", pageNum);
        // Page size is fixed at 15; pageNum is passed through without a range check.
        params.put("pageSize", 15);
        HttpClientManager.getInstance().postFormWithToken("https://api.store.example/wxApp/wx/evaluate/getEvaluateGoods", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HaveEvaluate haveEvaluate = JsonUtils.fromJson(result, HaveEvaluate.class);
                    if (haveEvaluate != null) {
                        if (haveEvaluate.getCode() == 1) {
                            if (view != null) {
                                view.showHaveEvaluate(haveEvaluate.getData());
                            }
                        } else {
                            // A server-side failure both toasts the server message and switches
                            // the view to its empty state.
                            ToastUtils.showLongToast(haveEvaluate.getMsg());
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
        if (view != null) {
            view = null;
        }
    }
}
