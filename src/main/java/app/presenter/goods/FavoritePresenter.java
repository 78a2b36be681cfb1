/*
 * Checks, adds and removes a product in the logged-in user's favorites and reports to a GoodsView.
 * checkAttention and addFavorite share postFavorite, a token-bearing form post whose form starts
 * from the parent user id set by buildParams. removeFavorite sends its own query parameters on a
 * token-bearing GET. In the shared path success calls showNoMore and failures go to
 * showGoodsNotice; the remove path signals success with showEmpty and sends failures to
 * showGoodsError. After detachView clears the public view field, results are dropped except for
 * toasts.
 */
package app.presenter.goods;

import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.view.contract.goods.GoodsView;
import app.presenter.Presenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FavoritePresenter implements Presenter {
    /**
     * Public and nulled by detachView; each callback checks it before use.
     */
    public GoodsView view;

    public FavoritePresenter(GoodsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (view != null) view = null;
    }

    /**
     * Reuses the add path without a toast; a reply with code 1 reaches the view as showNoMore, the
     * same signal as a successful add.
     */
    public void checkAttention(int goodId) {
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<Object, Object> params = buildParams();
        params.put("goodId", String.valueOf(goodId));
        postFavorite(goodId, "https://shop.example/wxApp/wx/attention/isAttention", false, params);
    }

    /**
     * The login check happens inside postFavorite. The single id is sent under the key goodIds.
     */
    public void addFavorite(int goodId) {
        Map<Object, Object> params = buildParams();
        params.put("goodIds", String.valueOf(goodId));
        postFavorite(goodId, "https://shop.example/wxApp/wx/attention/addFavoriteGoods", true, params);
    }

    /**
     * On code 1 the toast depends only on isNeedToast, not on the view, so it still appears after
     * detach.
     */
    private void postFavorite(final int goodId, String url, final boolean isNeedToast, Map<Object, Object> params) {
        if (!UserInfoPrefs.isLoggedIn()) return;
        HttpClientManager.getInstance().postFormWithToken(url, params, new ApiCallback() {
            @Override
            public void onError(String message) {
                showAttentionError(message);
            }

            @Override
            public void onSuccess(Response response, String body) {
                try {
                    HttpResBean resBean = JsonUtils.fromJson(body, HttpResBean.class);
                    if (resBean != null) {
                        if (resBean.getCode() == 1) {
                            if (view != null) {
                                view.showNoMore();
                            }
                            if (isNeedToast) ToastUtils.showLongToast("收藏成功");
                        } else {
                            showAttentionError(resBean.getMsg());
                        }
                    } else {
                        showAttentionError("GoodsAttention数据解析错误");
                    }
                } catch (Exception e) {
                    // Exceptions here are not printed, only shown to the view as notices.
                    showAttentionError(e.getMessage());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showAttentionError(e.getMessage());
            }
        });
    }

    private void showAttentionError(String error) {
        if (view != null) {
            view.showGoodsNotice(error);
        }
    }

    private void showError(String error) {
        if (view != null) {
            view.showGoodsError(error);
        }
    }

    /**
     * Returns a fresh mutable map on each call, so callers can add their own keys without
     * affecting one another.
     */
    private Map<Object, Object> buildParams() {
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", UserInfoPrefs.getParentUserId());
        return params;
    }

    /**
     * Identifies the favorite record by favId rather than by product id, and sends both values as
     * strings in a GET with the token. The success toast fires on code 1 whether or not a view is
     * attached.
     */
    public void removeFavorite(int favId) {
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserInfoPrefs.getParentUserId());
        params.put("favId", String.valueOf(favId));
        HttpClientManager.getInstance().getWithToken("https://shop.example/wxApp/wx/attention/deleteFavorite", params, new ApiCallback() {
            @Override
            public void onError(String message) {
                showError(message);
            }

            @Override
            public void onSuccess(Response response, String body) {
                try {
                    HttpResBean resBean = JsonUtils.fromJson(body, HttpResBean.class);
                    if (resBean != null) {
                        if (resBean.getCode() == 1) {
                            if (view != null) {
                                view.showEmpty();
                            }
                            ToastUtils.showLongToast("取消收藏成功");
                        } else {
                            showError(resBean.getMsg());
                        }
                    } else {
                        showError("deleteGoodAttention数据解析错误");
                    }
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }
        });
    }
}
