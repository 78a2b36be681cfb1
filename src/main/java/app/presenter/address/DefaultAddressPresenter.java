/*
 * Fetches the logged-in user's default receiving address and hands it to an AddressView.
 * loadDefaultAddress sends the parent user id as a query parameter on a token-bearing GET and
 * treats code 1 as success, passing on the whole parsed UserReceivingAddress. Non-1 codes, parse
 * failures, exceptions and network errors all go to showAddressError. No request is made when no
 * one is logged in.
 */
package app.presenter.address;

import com.dorsalix.emall.Model.UserReceivingAddress;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.view.contract.address.AddressView;
import app.presenter.Presenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：获取默认地址
 */
public class DefaultAddressPresenter implements Presenter {
    /**
     * Nulled by detachView; every delivery checks it first, so a late reply after detach is
     * dropped.
     */
    private AddressView view;

    public DefaultAddressPresenter(AddressView view) {
        this.view = view;
    }

    public void loadDefaultAddress() {
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserInfoPrefs.getParentUserId());

        HttpClientManager.getInstance().getWithToken("https://shop.example/wxApp/wx/address/getDefaultAddress", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                // The try also covers the view call, so an exception thrown inside showAddress is
                // reported back through showError.
                try {
                    UserReceivingAddress addressBean = JsonUtils.fromJson(body, UserReceivingAddress.class);
                    if (addressBean != null) {
                        if (addressBean.getCode() == 1) {
                            if (view != null) {
                                view.showAddress(addressBean);
                            }
                        } else {
                            showError(addressBean.getMsg());
                        }
                    } else {
                        showError("UserReceivingAddress数据解析失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Routes every failure kind to the same view method, so the view cannot tell a server message
     * from a network one.
     */
    private void showError(String error) {
        if (view != null) {
            view.showAddressError(error);
        }
    }


    @Override
    public void detachView() {
        view = null;
    }
}
