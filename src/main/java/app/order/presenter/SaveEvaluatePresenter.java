/*
 * Submits a goods evaluation and uploads an image, each with its own request, and reports back
 * through an OrderDetailView. Save outcomes go to showOrderResult on success and showActionError
 * otherwise. Upload outcomes go to showOrderError on success and showCancelError otherwise, so the
 * two flows never share a channel. The two methods share only the view field.
 */
package app.order.presenter;

import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.Imgs;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.presenter.Presenter;

import app.view.contract.order.OrderDetailView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SaveEvaluatePresenter implements Presenter {
    private OrderDetailView view;

    public SaveEvaluatePresenter(OrderDetailView view) {
        this.view = view;
    }

    /**
     * Receives every uploadImg failure, including a reply with a non-1 code; the null check drops
     * reports after detachView.
     */
    private void showUploadError(String message) {
        if (view != null) {
            view.showCancelError(message);
        }
    }

    /**
     * Receives every saveEvaluate failure: the server message on a non-1 code, a fixed text on a
     * null parse, or the exception or network message.
     */
    private void showSaveError(String message) {
        if (view != null) {
            view.showActionError(message);
        }
    }

    /**
     * The caller supplies every form field; nothing is added here, not even the user id. A non-1
     * code only shows a toast, and an unreadable reply is reported as a save error.
     */
    public void saveEvaluate(Map<Object, Object> params) {
        // No login check runs here, unlike uploadImg, so the request goes out whatever the stored
        // login state is.
        HttpClientManager.getInstance().postFormWithToken("https://api.store.example/wxApp/wx/evaluate/saveEvaluateGoods", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (httpResBean != null) {
                        if (httpResBean.getCode() == 1) {
                            if (view != null) {
                                view.showOrderResult(httpResBean);
                            }
                        } else {
                            showSaveError(httpResBean.getMsg());
                        }
                    } else {
                        showSaveError("saveEvaluate数据解析错误");
                    }
                } catch (Exception e) {
                    showSaveError(e.getMessage());

                }

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showSaveError(e.getMessage());
            }

            @Override
            public void onError(String errorMessage) {
                showSaveError(errorMessage);
            }
        });
    }


    /**
     * synchronized holds the presenter's lock only while the request is built and handed to
     * uploadFile. The reply callbacks are separate methods and run outside it. A logged-out user
     * sends nothing.
     */
    public synchronized void uploadImg(String imgPath) {
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", UserInfoPrefs.getParentUserId());
        HttpClientManager.getInstance().uploadFile("https://api.store.example/wxApp/pub/orderReturn/uploadAfterSaleImg", params, imgPath, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    Imgs imgs = JsonUtils.fromJson(result, Imgs.class);
                    // A null parse and a non-1 code are handled alike: both report the fixed
                    // parse-error text, so the server's own message for a rejected upload is not
                    // shown.
                    if (imgs != null && imgs.getCode() == 1) {
                        if (view != null) {
                            view.showOrderError(imgs.getData());
                        }
                    } else {
                        showUploadError("uploadImg数据解析错误");
                    }
                } catch (Exception e) {
                    // The exception is printed and reported as an upload error.
                    e.printStackTrace();
                    showUploadError(e.getMessage());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showUploadError(e.getMessage());
            }

            @Override
            public void onError(String errorMessage) {
                showUploadError(errorMessage);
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
