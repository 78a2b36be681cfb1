/*
 * Fetches one home-page activity section by its parentid with a form post and routes the reply's
 * data to the view method that matches that section. One presenter serves several sections, and
 * each call is independent. Each callback captures its own parentid, so calls for different
 * sections are routed by the id they were made with. Errors from every source reach showHomeError.
 */
package app.presenter.home;

import com.dorsalix.emall.Model.HomeDataBean;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.presenter.Presenter;

import app.view.contract.home.HomeView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomeActivityPresenter implements Presenter {

    private HomeView view;

    public HomeActivityPresenter(HomeView view) {
        this.view = view;
    }

    public void loadActivityGoods(int parentid) {
        Map<Object, Object> params = new HashMap<>();
        params.put("parentid", parentid);
        // Uses postForm rather than the token variant the other presenters use.
        HttpClientManager.getInstance().postForm("https://api.store.example/wxApp/visitor/home/listActivityOptimize", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HomeDataBean homeActivityGoodInfo = JsonUtils.fromJson(result, HomeDataBean.class);
                    if (homeActivityGoodInfo != null) {
                        // 成功返回
                        if (homeActivityGoodInfo.getCode() == 1) {
                            if (view != null) {
                                // The parentid chooses the view method: a call with 77 ends in
                                // showBanners and one with 98 in showRecommend. An id outside 74,
                                // 76, 77, 78 and 98 gets a code-1 reply with no view call and no
                                // error.
                                if (parentid == 76) {
                                    view.showNew(homeActivityGoodInfo.getData());
                                } else if (parentid == 77) {
                                    view.showBanners(homeActivityGoodInfo.getData());
                                } else if (parentid == 74) {
                                    view.showHomeData(homeActivityGoodInfo.getData());
                                } else if (parentid == 78) {
                                    view.showHot(homeActivityGoodInfo.getData());
                                } else if (parentid == 98) {
                                    view.showRecommend(homeActivityGoodInfo.getData());
                                }
                            }
                        } else {
                            showError(homeActivityGoodInfo.getMsg());
                        }
                    } else {
                        showError("HomeActivityGoodInfo数据解析错误");
                    }
                } catch (Exception e) {
                    // Exceptions are both printed and passed on by message, which may be null.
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

    private void showError(String errorMessage) {
        if (view != null) {
            view.showHomeError(errorMessage);
        }
    }

    @Override
    public void detachView() {
        // Clearing the view makes every pending callback skip its view call.
        view = null;
    }
}
