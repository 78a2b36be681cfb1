/*
 * Fetches one order's detail for an OrderPriceView by posting the order number and epc user id,
 * parsing the reply into OwnerOrderDetailInfo and passing it to showOwnerOrder when its code is 1.
 * A rejected code, an unparsable reply, onError and network failure all go to showPriceError
 * through showError, and detachView nulls the view so late replies are dropped.
 */
package app.order.presenter;

import app.presenter.Presenter;
import app.view.contract.order.OrderPriceView;
import com.dorsalix.emall.Model.OwnerOrderDetailInfo;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailPresenter2 implements Presenter {
    private OrderPriceView view;

    public OrderDetailPresenter2(OrderPriceView view) {
        this.view = view;
    }

    /**
     * No login check is made; both arguments go into the form map as given, nulls included.
     */
    public void loadOrderDetail(String orderNo, String epcUserId){
        Map<Object, Object> params = new HashMap<>();
        params.put("orderNo",orderNo);
        params.put("epcUserId",epcUserId);
        String string = "onSuccess: "+orderNo;
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/complex/company/farmer/order/orderDetail", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // No try/catch surrounds this parse, so an exception thrown here propagates out of
                // onSuccess.
                OwnerOrderDetailInfo orderDetailInfo = JsonUtils.fromJson(result, OwnerOrderDetailInfo.class);
                if (orderDetailInfo != null){
                    if (orderDetailInfo.getCode() == 1){
                        if (view != null){
                            view.showOwnerOrder(orderDetailInfo);
                        }
                    }else{
                        showError(orderDetailInfo.getMsg());
                    }
                }else{
                    showError("OrderDetailInfo数据解析错误");
                }
            }

            @Override
            public void onError(String error) {
                showError(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }
        });
    }

    /**
     * showPriceError is the only error method this presenter uses.
     */
    private void showError(String string){
        if (view != null){
            view.showPriceError(string);
        }
    }

    @Override
    public void detachView() {
        if (view != null){
            view = null;
        }
    }
}
