/*
 * Connects a CartView to the shopping-cart endpoints. loadCartList fetches the cart and hands
 * store names and items to the view. submitCartOrder packs the chosen cart items into comma-joined
 * form fields and posts them to the confirm-order endpoint. Each request goes through
 * HttpClientManager with an ApiCallback, and each outcome ends in at most one view call: a success
 * method, or the matching cart or order error method. Every view call is guarded by a null check,
 * so replies that arrive after detachView are dropped.
 */
package app.presenter;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.CartListInfo;
import com.dorsalix.emall.Model.OrderCartInfo;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.view.contract.CartView;
import okhttp3.Call;
import okhttp3.Response;

public class CartBuilderPresenter implements Presenter {
    private CartView view;
    /**
     * Items from the last successful cart load; the load loop writes a store name into each item
     * whose index is below the store list size.
     */
    private List<CartListInfo.DataBean.CartItemsBean> cartItems;
    private List<String> storeNames;

    public CartBuilderPresenter(CartView view) {
        this.view = view;
    }


    private void showCartError(String error) {
        if (view != null) {
            view.showCartError(error);
        }
    }

    /**
     * Sends params through getWithToken. A parsed reply with code 1 stores the store list and
     * items, tags items with store names and shows both. Any other code shows the reply's msg as a
     * cart error. A null parse result leads to no view call at all.
     */
    public void loadCartList(Map<String, String> params) {
        HttpClientManager.getInstance().getWithToken("https://mall.example/wxApp/pub/shoppingcart/cartslistOptimize", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    CartListInfo cartListInfo = JsonUtils.fromJson(result, CartListInfo.class);
                    if (cartListInfo != null) {
                        // Code 1 is the only value treated as success.
                        if (cartListInfo.getCode() == 1) {
                            storeNames = cartListInfo.getData().getStoreList();
                            cartItems = cartListInfo.getData().getCartItems();
                            if (storeNames != null && cartItems != null) {
                                // Pairs lists by index: store name i goes into item i. For
                                // example, names ["A","B"] tag items 0 and 1, and any later items
                                // keep their current storeNmae. The bound is the store list size,
                                // so cartItems is expected to hold at least that many entries.
                                for (int i = 0; i < storeNames.size(); i++) {
                                    cartItems.get(i).storeNmae = storeNames.get(i);
                                }
                            }
                            if (view != null) {
                                view.showCartList(storeNames, cartItems);
                            }
                        } else {
                            showCartError(cartListInfo.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Parse and mapping failures, including a null data section from getData(),
                    // are printed and reach the view as a cart error carrying the exception
                    // message.
                    e.printStackTrace();
                    showCartError(e.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                showCartError(msg);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showCartError(e.getMessage());
            }

        });
    }

    private void loadLatestPrice(String newInt) {
        HttpClientManager.getInstance().getUrl("https://mall.example/wxApp/visitor/goodsBuyer/latestprice?goodsid=" + newInt, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }

        });
    }

    /**
     * Returns without sending anything unless UserInfoPrefs reports a login. It builds one
     * comma-joined string per form field, in mList order, then posts them to the confirm-order
     * endpoint. The reply reaches the view through handleOrderCart or showOrderError.
     */
    public void submitCartOrder(List<CartListInfo.DataBean.CartItemsBean> mList) {
        if (!UserInfoPrefs.isLoggedIn()) {
            return;
        }
        StringBuilder goodsids = new StringBuilder();
        StringBuilder cartids = new StringBuilder();
        StringBuilder newprices = new StringBuilder();
        StringBuilder gwprices = new StringBuilder();
        StringBuilder payprices = new StringBuilder();
        Map<Object, Object> params = new HashMap<>();
        List<Integer> goodsIdList = new ArrayList<>();
        List<Integer> cartIdList = new ArrayList<>();
        // goodsid and cartid receive bare ids, while the three price fields receive cartId:value
        // pairs. For example, cart ids 7 and 9 with prop3 values 12.5 and 3 give newprice
        // "7:12.5,9:3" once the trailing comma is trimmed.
        for (int i = 0; i < mList.size(); i++) {
            CartListInfo.DataBean.CartItemsBean item = mList.get(i);
            goodsids.append(item.getGoodsId());
            goodsids.append(",");
            cartids.append(item.getCartId());
            cartids.append(",");
            goodsIdList.add(item.getGoodsId());
            cartIdList.add(item.getCartId());
            gwprices.append(item.getCartId())
                    .append(":")
                    .append(item.getGoodsServiceDesc())
                    .append(",");
            newprices.append(item.getCartId())
                    .append(":")
                    .append(item.getProp3())
                    .append(",");
            payprices.append(item.getCartId())
                    .append(":")
                    .append(item.getGoodsServiceDesc())
                    .append(",");

        }
        // Each builder ends in a comma that is cut off here. mList must not be empty: with no
        // items each builder is empty, length() - 1 is -1, and substring throws
        // StringIndexOutOfBoundsException.
        goodsids = new StringBuilder(goodsids.substring(0, goodsids.length() - 1));
        cartids = new StringBuilder(cartids.substring(0, cartids.length() - 1));
        newprices = new StringBuilder(newprices.substring(0, newprices.length() - 1));
        gwprices = new StringBuilder(gwprices.substring(0, gwprices.length() - 1));
        payprices = new StringBuilder(payprices.substring(0, payprices.length() - 1));
        params.put("goodsid", goodsids.toString());
        params.put("cartid", cartids.toString());
        params.put("newprice", newprices.toString());
        params.put("gwPrice", gwprices.toString());
        // userId comes from the parent user info held on MyApplication.userInfo, not from the cart
        // items, and is read after all the strings are built.
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("payPrice", payprices.toString());
        HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxApp/pub/shoppingcart/confirmorderlist", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    OrderCartInfo orderCartInfo = JsonUtils.fromJson(result, OrderCartInfo.class);
                    if (orderCartInfo != null) {
                        // Only code 1 counts as success. A null parse result is reported with a
                        // fixed parse-error message instead.
                        if (orderCartInfo.getCode() == 1) {
                            handleOrderCart(orderCartInfo);
                        } else {
                            showOrderError(orderCartInfo.getMsg());
                        }
                    } else {
                        showOrderError("OrderCartList数据解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showOrderError(e.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                showOrderError(msg);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showOrderError(e.getMessage());
            }
        });
    }

    /**
     * The view is told about the order only when the reply carries a data section. With null data
     * the view gets neither a success call nor an error call.
     */
    private void handleOrderCart(OrderCartInfo orderCartInfo) {
        if (orderCartInfo.getData() != null) {
            if (view != null) {
                view.showOrderCart(orderCartInfo);
            }
        }
    }

    private void showOrderError(String s) {
        if (view != null) {
            view.showOrderError(s);
        }
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
    }
}
