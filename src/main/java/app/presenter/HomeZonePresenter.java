/*
 * Fetches the goods list of a home-page zone for a ZoneGoodsView without requiring login or a
 * token. loadZoneGoods posts the zone id as the parentid form field and parses the reply as
 * ZoneGoodInfo. When the code is 1 it passes the data to the view; every other outcome, including
 * exceptions while parsing, goes through showError.
 */
package app.presenter;

import com.dorsalix.emall.Model.ZoneGoodInfo;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.ZoneGoodsView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomeZonePresenter implements Presenter {
    private ZoneGoodsView view;

    public HomeZonePresenter(ZoneGoodsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * The id is sent as a string here, while ZoneGoodPresenter posts to the same endpoint with an
     * int id.
     */
    public void loadZoneGoods(String id) {
        Map<Object, Object> params = new HashMap<>();
        params.put("parentid", id);
        HttpClientManager.getInstance().postForm("https://shop.example/wxApp/visitor/home/listActivityByGood", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                try {
                    ZoneGoodInfo goodInfo = JsonUtils.fromJson(body, ZoneGoodInfo.class);
                    if (goodInfo != null) {
                        if (goodInfo.getCode() == 1) {
                            if (view != null) {
                                view.showZoneGoods(goodInfo.getData());
                            }
                        } else {
                            showError(goodInfo.getMsg());
                        }
                    } else {
                        showError("ZoneGoodInfo数据解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions are both logged and shown, so a malformed body still reaches the
                    // user as an error message.
                    showError(e.getMessage());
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
     * Drops the message once detachView has cleared the view.
     */
    private void showError(String error) {
        if (view != null) {
            view.showErrorMsg(error);
        }
    }
}
