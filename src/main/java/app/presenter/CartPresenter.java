/*
 * Connects a CartView to the cart endpoints, offering one cart load and two checkout paths.
 * submitCartOrder posts cartId-keyed price pairs to the confirm-order endpoint and reports through
 * showOrderCart. submitNewOrder pairs each goods entry with the price entry at the same index,
 * posts plain comma lists including checksums and SKU ids to a second order endpoint, and reports
 * through showNewOrder. Both checkouts return silently when UserInfoPrefs reports no login, and
 * their failures share showOrderError. Once detachView clears the view, every callback skips its
 * view call.
 */
package app.presenter;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.CartListInfo;
import com.dorsalix.emall.Model.NewCartListBean;
import com.dorsalix.emall.Model.NewCartPriceBean;
import com.dorsalix.emall.Model.NewOrderInfo;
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

public class CartPresenter implements Presenter {
    private CartView view;
    /**
     * Items from the last successful cart load; the store name at index i is copied into item i
     * during the load.
     */
    private List<CartListInfo.DataBean.CartItemsBean> cartItems;
    private List<String> storeNames;

    public CartPresenter(CartView view) {
        this.view = view;
    }


    private void showCartError(String error) {
        if (view != null) {
            view.showCartError(error);
        }
    }

    /**
     * Sends params through getWithToken. On a parsed reply with code 1 it stores the store list
     * and items, tags the items and shows both. Other codes show the reply's msg as a cart error.
     * A null parse result produces no view call.
     */
    public void loadCartList(Map<String, String> params) {
        HttpClientManager.getInstance().getWithToken("https://mall.example/wxApp/pub/shoppingcart/cartslistOptimize", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    CartListInfo cartListInfo = JsonUtils.fromJson(result, CartListInfo.class);
                    if (cartListInfo != null) {
                        // Code 1 is the only success value; anything else sends msg to
                        // showCartError.
                        if (cartListInfo.getCode() == 1) {
                            storeNames = cartListInfo.getData().getStoreList();
                            cartItems = cartListInfo.getData().getCartItems();
                            if (storeNames != null && cartItems != null) {
                                // The index is shared between the lists and bounded by the store
                                // list. For example, three names tag items 0 to 2, so cartItems
                                // must have at least as many entries as storeNames.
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
                    // Any exception, including one raised by a null data section, is printed and
                    // shown as a cart error with its message.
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
     * Does nothing without a login. It builds six form fields from mList in list order, adds the
     * parent user id and posts the form to confirm-order. The reply is parsed as OrderCartInfo and
     * shown through handleOrderCart, or through showOrderError on failure.
     */
    public void submitCartOrder(List<CartListInfo.DataBean.CartItemsBean> mList) {
        if (!UserInfoPrefs.isLoggedIn()) {
            return;
        }
        String goodsids = "";
        String cartids = "";
        String newprices = "";
        String gwprices = "";
        String payprices = "";
        Map<Object, Object> params = new HashMap<>();
        List<Integer> goodsIdList = new ArrayList<>();
        List<Integer> cartIdList = new ArrayList<>();
        // goodsid and cartid get bare ids, and gwPrice, newprice and payPrice get cartId:value
        // pairs taken from goodsServiceDesc, prop3 and goodsServiceRelevance. For example, cart id
        // 7 with prop3 12.5 contributes "7:12.5," to newprice.
        for (int i = 0; i < mList.size(); i++) {
            CartListInfo.DataBean.CartItemsBean item = mList.get(i);
            goodsids += item.getGoodsId() + ",";//所要购买的商品id
            cartids += item.getCartId() + ",";//每件商品对应的购物车商品id
            goodsIdList.add(item.getGoodsId());
            cartIdList.add(item.getCartId());
            gwprices += item.getCartId() + ":" + item.getGoodsServiceDesc() + ",";
            newprices += item.getCartId() + ":" + item.getProp3() + ",";
            payprices += item.getCartId() + ":" + item.getGoodsServiceRelevance() + ",";

        }
        // Cuts off the trailing comma. An empty mList leaves each string empty, so substring(0,
        // -1) throws StringIndexOutOfBoundsException before any request is sent.
        goodsids = goodsids.substring(0, goodsids.length() - 1);
        cartids = cartids.substring(0, cartids.length() - 1);
        newprices = newprices.substring(0, newprices.length() - 1);
        gwprices = gwprices.substring(0, gwprices.length() - 1);
        payprices = payprices.substring(0, payprices.length() - 1);
        params.put("goodsid", goodsids);
        params.put("cartid", cartids);
        params.put("newprice", newprices);
        params.put("gwPrice", gwprices);
        // The user id is read from MyApplication.userInfo's parent user info; if either is null,
        // this line throws and nothing is posted.
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("payPrice", payprices);
        HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxApp/pub/shoppingcart/confirmorderlist", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    OrderCartInfo orderCartInfo = JsonUtils.fromJson(result, OrderCartInfo.class);
                    if (orderCartInfo != null) {
                        // Only code 1 counts as success; a null parse result reports a fixed
                        // parse-error message.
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
     * Checkout path that uses two parallel lists: goods entries supply goods, cart and SKU ids,
     * and price entries supply prices and checksums. After the login check it builds seven comma
     * lists, adds the user id and posts them to the order endpoint. The reply is parsed as
     * NewOrderInfo and goes to showNewOrder or showOrderError.
     */
    public void submitNewOrder(List<NewCartListBean.DataBean> dataGoodsBeans, List<NewCartPriceBean.DataBean> dataPriceBeans) {
        if (!UserInfoPrefs.isLoggedIn()) {
            return;
        }
        String goodsids = "";
        String cartids = "";
        String newprices = "";
        String gwprices = "";
        String priceVerifys = "";
        String payPrice = "";
        String skuIds = "";
        Map<Object, Object> params = new HashMap<>();
        // The loop is driven by dataGoodsBeans, and the same index reads dataPriceBeans, so the
        // price list needs at least as many entries. newprice and payPrice both take getPrice().
        // For example, prices 5 and 8 make both fields "5,8" after trimming.
        for (int i = 0; i < dataGoodsBeans.size(); i++) {
            NewCartListBean.DataBean goodsItem = dataGoodsBeans.get(i);
            NewCartPriceBean.DataBean priceItem = dataPriceBeans.get(i);
            goodsids += goodsItem.getGoodsId() + ",";//所要购买的商品id
            cartids += goodsItem.getCartId() + ",";//每件商品对应的购物车商品id
            gwprices += priceItem.getGwPrice() + ",";
            newprices += priceItem.getPrice() + ",";
            priceVerifys += priceItem.getMD5() + ",";
            skuIds += goodsItem.getGoodsSku() + ",";
            payPrice += priceItem.getPrice() + ",";
        }
        // Trims the final comma from each list. An empty dataGoodsBeans makes substring(0, -1)
        // throw before the request.
        goodsids = goodsids.substring(0, goodsids.length() - 1);
        cartids = cartids.substring(0, cartids.length() - 1);
        newprices = newprices.substring(0, newprices.length() - 1);
        gwprices = gwprices.substring(0, gwprices.length() - 1);
        priceVerifys = priceVerifys.substring(0, priceVerifys.length() - 1);
        skuIds = skuIds.substring(0, skuIds.length() - 1);
        payPrice = payPrice.substring(0, payPrice.length() - 1);
        params.put("goodsid", goodsids);
        params.put("cartid", cartids);
        params.put("newprice", newprices);
        params.put("gwPrice", gwprices);
        params.put("priceVerify", priceVerifys);
        params.put("payPrice", payPrice);
        params.put("skuId", skuIds);
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxApp/pub/shoppingcart/orderOptimize", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                NewOrderInfo newOrderInfo = JsonUtils.fromJson(result, NewOrderInfo.class);
                if (newOrderInfo != null) {
                    // Code 1 hands the reply to handleNewOrder; other codes show msg as an order
                    // error.
                    if (newOrderInfo.getCode() == 1) {
                        handleNewOrder(newOrderInfo);
                    } else {
                        showOrderError(newOrderInfo.getMsg());
                    }
                } else {
                    showOrderError("OrderCartList数据解析错误");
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
     * Shows the confirm-order result only when data is non-null; a null data section produces no
     * view call.
     */
    private void handleOrderCart(OrderCartInfo orderCartInfo) {
        if (orderCartInfo.getData() != null) {
            if (view != null) {
                view.showOrderCart(orderCartInfo);
            }
        }
    }

    /**
     * Same rule for the new-order reply: a null data section means no success call and no error
     * call.
     */
    private void handleNewOrder(NewOrderInfo newOrderInfo) {
        if (newOrderInfo.getData() != null) {
            if (view != null) {
                view.showNewOrder(newOrderInfo);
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
        // Clears the view; every later callback checks for null and skips its view call.
        if (view != null) {
            view = null;
        }
    }
}
