/*
 * Feeds a ReturnsView: each public method sends one form post through the HttpClientManager
 * instance's token-bearing call, parses the reply into a model class and treats code 1 as success.
 * Success hands the parsed model to a matching view method, or, after logistics are submitted,
 * asks the view to refresh. Failures go to the view's showError or to a long toast, depending on
 * the method and the kind of failure. Every callback checks the view field, which detachView
 * clears, and three of the four requests are skipped when the user is not logged in.
 */
package app.order.presenter;

import app.presenter.Presenter;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.Logistics;
import com.dorsalix.emall.Model.OrderAfterSale;
import com.dorsalix.emall.Model.ReturnsGoods;
import com.dorsalix.emall.Model.StoreData;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.order.ReturnsView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LogisticsPresenter implements Presenter {
    /**
     * Target of every result; set by the constructor and nulled by detachView, so each callback
     * checks it before use.
     */
    private ReturnsView view;

    public LogisticsPresenter(ReturnsView view) {
        this.view = view;
    }

    /**
     * 加载物流公司
     */
    public void loadLogistics(){
        // The company list takes no parameters, so an empty map is sent; unlike the other loads,
        // no login check comes first.
        HashMap<Object,Object> params = new HashMap<>();
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxApp/visitor/store/getLogisticsCompany",
                params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    // A null result is treated as a parse failure below; any exception thrown in
                    // this block is only printed, leaving the view with no callback.
                    Logistics logistics = JsonUtils.fromJson(result, Logistics.class);
                    if (logistics != null){
                        if (logistics.getCode() == 1){
                            if (view != null){
                                view.showLogistics(logistics);
                            }
                        }else{
                            // A rejected response is only toasted, with no error callback to the
                            // view.
                            ToastUtils.showLongToast(logistics.getMsg());
                        }
                    }else{
                        // Parse failures are toasted here as well, while the two transport
                        // callbacks below do reach the view.
                        ToastUtils.showLongToast("Logistics数据解析错误");
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Only these failures of the request, onError and network failure, are passed to
                // the view through showError.
                showError(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }
        });
    }

    /**
     * Shared by every callback in this class; the message is silently dropped once the view is
     * detached.
     */
    private void showError(String string){
        if (view != null){
            view.showError(string);
        }
    }

    /**
     * 加载退货详情
     */
    public void loadReturnInfo(String applyforId){
        // Logged-out users get an immediate return with no callback at all, so the view receives
        // neither data nor an error.
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<Object, Object> params = new HashMap<>();
        // This dereferences MyApplication.userInfo and its parent user, so both must be non-null
        // here; a null throws before any request is made.
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("applyforId", applyforId);

        String info = "https://shop.example/wxApp/pub/orderReturn/getReturnInfo";
        HttpClientManager.getInstance().postFormWithToken(info, params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try{
                    ReturnsGoods returnsGoods = JsonUtils.fromJson(result, ReturnsGoods.class);
                    if (returnsGoods != null){
                        if (returnsGoods.getCode() == 1){
                            if (view != null){
                                view.showReturnsGoods(returnsGoods);
                            }
                        }else{
                            // Unlike loadLogistics, a rejected response here is reported to the
                            // view through showError.
                            showError(returnsGoods.getMsg());
                        }
                    }else{
                        showError("OrderReturnGoods数据解析错误");
                    }
                }catch (Exception e){
                    // Exceptions while parsing or showing are printed only; the view receives
                    // neither data nor an error.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }

            @Override
            public void onError(String error) {
                showError(error);
            }
        });

    }

    /**
     * 获取店铺信息
     */
    public void loadStoreData(int storeId) {
        if (!UserInfoPrefs.isLoggedIn()) return;
        Map<Object, Object> params = new HashMap<>();
        params.put("storeId",storeId);
        String store = "https://shop.example/wxApp/visitor/store/getStoreDate";
        HttpClientManager.getInstance().postFormWithToken(store, params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    StoreData storeData = JsonUtils.fromJson(result, StoreData.class);
                    if (storeData != null){
                        if (storeData.getCode() == 1){
                            if (view != null){
                                view.showStoreData(storeData);
                            }
                        }else{
                            showError(storeData.getMsg());
                        }
                    }else{
                        showError("OrderReturnGoods数据解析错误");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }

            @Override
            public void onError(String error) {
                showError(error);
            }
        });
    }

    /**退货提交物流信息**/
    public void  submitLogistics(Map<Object, Object> params){
        // The caller-built map is sent as is; no user id or other field is added here, unlike
        // loadReturnInfo.
        if (!UserInfoPrefs.isLoggedIn()) return;
        String info = "https://shop.example/wxApp/pub/orderReturn/logisticsInformation";
        HttpClientManager.getInstance().postFormWithToken(info, params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    OrderAfterSale orderAfterSale = JsonUtils.fromJson(result, OrderAfterSale.class);
                    if (orderAfterSale != null){
                        if (orderAfterSale.getCode() == 1){
                            //成功  刷新页面
                            if (view != null){
                                // The view reloads its own data; the parsed OrderAfterSale body is
                                // not passed on.
                                view.onRefresh();
                            }
                        }else{
                            ToastUtils.showLongToast(orderAfterSale.getMsg());
                        }
                    }else{
                        ToastUtils.showLongToast("SubmitLogistics数据解析错误");
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            // All failure paths of this request, transport errors included, are toasted and never
            // reach showError, so the view is not told of a failed submit.
            @Override
            public void onError(String error) {
                ToastUtils.showLongToast(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }
        });

    }

    @Override
    public void detachView() {
        // Requests already in flight are not cancelled; their callbacks find the view null and
        // skip it, though toasts still appear.
        if (view != null){
            view = null;
        }
    }
}
