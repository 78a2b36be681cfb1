/*
 * Asks the server whether the logged-in user has a payment password and shows the boolean answer
 * through the view's showLoading. It also writes the answer into the parent user info in
 * MyApplication.userInfo and persists it through UserInfoPrefs. Errors from every source go to the
 * view's showError.
 */
package app.presenter.user;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.CheckPayPasswordInfo;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.ResultView;

import app.presenter.Presenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PayPasswordPresenter implements Presenter {

    private ResultView view;

    public PayPasswordPresenter(ResultView view) {
        this.view = view;
    }

    public void checkPayPassword() {
        // A logged-out user gets no request and no callback.
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        HttpClientManager.getInstance().postFormWithToken("https://api.store.example/wxApp/pub/checkPayPasswordExist", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    CheckPayPasswordInfo checkPayPasswordInfo = JsonUtils.fromJson(result, CheckPayPasswordInfo.class);
                    if (checkPayPasswordInfo != null) {
                        if (checkPayPasswordInfo.getCode() == 1) {
                            if (view != null) {
                                // showLoading receives the password-exists flag itself.
                                view.showLoading(checkPayPasswordInfo.isData());
                                // Login is checked again when the reply arrives, since the user
                                // may have logged out while the request was pending;
                                // MyApplication.userInfo is written only then. The cache update
                                // sits inside the view check, so a reply arriving after detachView
                                // is not stored either.
                                if (UserInfoPrefs.isLoggedIn()) {
                                    MyApplication.userInfo.getParentUserInfo().isPayPswExist = checkPayPasswordInfo.isData();
                                    // Writes the updated user info back through UserInfoPrefs, so
                                    // the stored copy matches the in-memory flag.
                                    UserInfoPrefs.saveUserInfo(MyApplication.userInfo);
                                }
                            }
                        } else {
                            showError(checkPayPasswordInfo.getMsg());
                        }
                    } else {
                        showError("checkPayPasswordExist数据解析失败");
                    }
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }

            @Override
            public void onError(String errorMessage) {
                showError(errorMessage);
            }
        });
    }

    private void showError(String errorMessage) {
        if (view != null)
            view.showError(errorMessage);
    }

    @Override
    public void detachView() {
        view = null;
    }
}
