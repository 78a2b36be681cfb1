/*
 * Asks the server whether a product is in stock at a given address and reports to a
 * GoodsInventoryView. loadInventory posts the address and spu as form fields without a token or
 * login check. On code 1 it passes the whole parsed GoodsInventoryBean to showInventory; any other
 * code, parse failure, exception or network error goes to showInventoryError. After detachView,
 * results are dropped.
 */
package app.presenter.goods;

import com.dorsalix.emall.Model.GoodsInventoryBean;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.view.contract.goods.GoodsInventoryView;
import app.presenter.Presenter;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：获取商品是否有货
 */
public class GoodsInventoryPresenter implements Presenter {
    private GoodsInventoryView view;

    public GoodsInventoryPresenter(GoodsInventoryView view) {
        this.view = view;
    }

    /**
     * Both arguments are sent unchanged under the keys address and spu.
     */
    public void loadInventory(@NonNull String addr, @NonNull String spu) {
        Map map = new HashMap<>();
        map.put("address", addr);
        map.put("spu", spu);
        HttpClientManager.getInstance().postForm("https://shop.example/wxApp/visitor/solr/check", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                try {
                    GoodsInventoryBean inventory = JsonUtils.fromJson(body, GoodsInventoryBean.class);
                    if (inventory != null) {
                        if (inventory.getCode() == 1) {
                            if (view != null) {
                                view.showInventory(inventory);
                            }
                        } else {
                            showError(inventory.getMsg());
                        }
                    } else {
                        showError("UserReceivingAddress数据解析失败");
                    }
                } catch (Exception e) {
                    // Exceptions are logged and their message is also shown, so an unreadable
                    // reply still reaches an attached view as an error.
                    e.printStackTrace();
                    showError(e.getMessage());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        });
    }

    /**
     * Single exit for every failure kind; ignored once the view is detached.
     */
    private void showError(String error) {
        if (view != null) {
            view.showInventoryError(error);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
