/*
 * Refreshes the stored user profile and handles logout, both through token form posts that report
 * to a StatusView. loadUserInfo replaces the parent user info in MyApplication.userInfo and
 * persists it. It then signals the view according to the user's state. logout clears stored login
 * data on success. Every loadUserInfo failure is silent, while logout calls showMessage on each
 * callback path.
 */
package app.presenter.user;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.UserDetailInfo;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.StatusView;

import app.presenter.Presenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户信息Presenter
 * 管理用户信息的获取和退出登录操作
 */
public class UserInfoPresenter implements Presenter {

    private StatusView view;

    public UserInfoPresenter(StatusView view) {
        this.view = view;
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        Map<Object, Object> params = new HashMap<>();
        // The map is built before the login check, but a logged-out caller returns with no request
        // and no view call.
        if (!UserInfoPrefs.isLoggedIn()) return;
        // Reads the id from UserInfoPrefs rather than from MyApplication.userInfo, which logout
        // uses.
        params.put("userId", UserInfoPrefs.getParentUserInfo().getUserid());
        HttpClientManager.getInstance().postFormWithToken("https://api.store.example/wxApp/pub/userinfo", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    UserDetailInfo userDetailInfo = JsonUtils.fromJson(result, UserDetailInfo.class);
                    if (userDetailInfo != null) {
                        if (userDetailInfo.getCode() == 1) {
                            // On code 1 the fetched data replaces the parent user info in memory
                            // and is saved before the view hears anything. Any other code returns
                            // without a view call.
                            MyApplication.userInfo.setParentUserInfo(userDetailInfo.getData());
                            UserInfoPrefs.saveUserInfo(MyApplication.userInfo);
                        } else {
                            return;
                        }
                        // The user state chooses the callback: 4 leads to onRefreshComplete, and
                        // every other value leads to onLoadMore.
                        if (userDetailInfo.getData().getUserUseState() != 4) {
                            if (view != null) {
                                view.onLoadMore();
                            }
                        } else {
                            if (view != null) {
                                view.onRefreshComplete();
                            }
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    // Exceptions, including ones thrown by the view callbacks, are swallowed
                    // without a report.
                    return;
                }
            }

            @Override
            public void onError(String errorMessage) {
                return;
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                return;
            }
        });
    }


    /**
     * 退出登录
     */
    public void logout() {
        Map<Object, Object> params = new HashMap<>();
        // Both fields are read from MyApplication.userInfo with no login check, so the parent user
        // info must be present when logout is called.
        params.put("userid", MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("username", MyApplication.userInfo.getParentUserInfo().getUsername());
        HttpClientManager.getInstance().postFormWithToken("https://api.store.example/wxApp/visitor/loginOut", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    showMessage("");
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (httpResBean != null) {
                        if (httpResBean.getCode() == 1) {
                            // 清除用户登录信息
                            UserInfoPrefs.clearUserInfo();
                            ToastUtils.showShortToast("退出登录成功");
                            // 通知View退出成功
                            if (view != null) {
                                // onEmpty is the success signal; failures reach the view only
                                // through the earlier showMessage call.
                                view.onEmpty();
                            }
                        } else {
                            ToastUtils.showLongToast(httpResBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showMessage("");
            }

            @Override
            public void onError(String errorMessage) {
                showMessage("");
            }
        });
    }

    private void showMessage(String errorMessage) {
        if (view != null)
            view.showMessage(errorMessage);
    }

    @Override
    public void detachView() {
        view = null;
    }
}
