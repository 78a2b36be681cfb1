/*
 * Shows one shopping-cart list, picked by the "cart_state" argument, and lets the user select
 * rows, change quantities, delete, favorite and check out. Loading takes two requests in a chain:
 * loadCartList fetches the cart rows, builds store/sku/count maps, posts a CarNumEvent and hands
 * everything to loadPrices. Only after the price reply does loadPrices replace cartItems and
 * priceItems together and give them to the adapter. Those two lists are read in parallel by index,
 * so select-all, clear-invalid and the edit-state code all take the i-th quote as belonging to the
 * i-th row. Selection is tracked in the adapter and copied into selectedItems/selectedPrices
 * before totalling, deleting or checking out, while updateTotal redraws the bottom bar from
 * selectedItems. Edit mode comes from a cached title or a SettingItem event, and resume, unhide,
 * pull-to-refresh, retry, two bus events and each successful delete all reload the list.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.order.OrderConfirmActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.CarNumEvent;
import com.dorsalix.emall.Model.CartListInfo;
import com.dorsalix.emall.Model.GoMoreEvent;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.NewCartListBean;
import com.dorsalix.emall.Model.NewCartPriceBean;
import com.dorsalix.emall.Model.NewOrderInfo;
import com.dorsalix.emall.Model.OrderCartInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ExpiringCache;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.SwipeItemLayout;
import com.dorsalix.emall.Widget.AmountView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.adapter.CartListAdapter;
import app.event.BaseBean2;
import app.event.EvaluationBean;
import app.event.SettingItem;
import app.presenter.CartPresenter;
import app.ui.dialog.ConfirmDialog;
import app.view.contract.CartView;
import app.view.contract.OnToggleListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */

public class CartFragment extends BaseLazyFragment implements CartView {

    private RecyclerView recyclerView; // 购物车列表

    private TextView seeMoreText; // 去逛逛

    private CheckBox checkAllBox; // 全选复选框

    private TextView payButton; // 去支付

    private RelativeLayout emptyLayout; // 空状态布局

    private TextView discountText; // 折扣信息

    private TextView totalLabelText; // 总计标签

    private TextView totalText; // 总计金额

    private TextView freightText; // 运费信息

    private RelativeLayout containerLayout; // 购物车容器布局

    private TextView deleteText; // 删除按钮

    private TextView addFavoriteText; // 添加收藏

    private CartListAdapter adapter; // 购物车适配器
    /**
     * cartItems and priceItems form an index-paired pair: priceItems.get(i) is the quote for
     * cartItems.get(i). Both are assigned only in the success branch of loadPrices.
     */
    private List<NewCartListBean.DataBean> cartItems; // 购物车商品列表
    /**
     * selectedItems and selectedPrices start empty in initViews and are cleared on each price
     * reload. toggleSelectAll appends to them directly, while checkout, the toggle listener and
     * collectSelectedIds reassign them from the adapter.
     */
    private List<NewCartListBean.DataBean> selectedItems; // 已选中的商品列表
    private List<NewCartPriceBean.DataBean> priceItems; // 商品价格列表
    private List<NewCartPriceBean.DataBean> selectedPrices; // 已选中的商品价格列表
    private SmartRefreshLayout refreshLayout; // 刷新布局
    private StatusLayoutManager loadingView; // 状态视图
    private CartPresenter presenter; // MVP 展示层

    private TextView clearText; // 清除按钮

    /**
     * Bottom bar of the cart. loadPrices hides it when the reload returns no rows and shows it
     * otherwise.
     */
    private RelativeLayout bottomLayout;

    /**
     * 购物车类型（all_goods / Online_goods）
     */
    private String cartState;

    /**
     * 商品添加时间
     */
    private List<String> addTimes = new ArrayList<>();

    /**
     * 商品id字符串(逗号隔开)
     */
    private String goodIds = "";
    /**
     * 购物车id字符串(逗号隔开)
     */
    private String cartIds = "";

    /**
     * 刷新时触发
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh runs the full two-request reload. The refresh animation is ended by
            // the success branch of loadPrices, or by showCartError when the list request fails.
            loadCartList();
        }
    };

    /**
     * 状态视图点击重试时触发
     */
    private OnStatusChildClickListener retryListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            // The empty and error state views both retry the same way. loadCartList already shows
            // the loading layout unless the user is logged out, in which case it returns before
            // sending any request.
            loadCartList();
            loadingView.showLoadingLayout();
        }

        @Override
        public void onErrorChildClick(View view) {
            loadCartList();
            loadingView.showLoadingLayout();
        }

        @Override
        public void onCustomerChildClick(View view) {
            // Empty implementation
        }
    };

    /**
     * 切换过程中触发
     */
    private OnToggleListener selectionListener = new OnToggleListener() {
        /**
         * 切换
         * 商品全部选中时，全选复选框显示选中状态，否则非选中状态
         * @param isChecked
         */
        @Override
        public void onToggle(boolean isChecked) {
            // The adapter reports whether every row is now selected, and the select-all box
            // mirrors that value.
            if(isChecked){
                checkAllBox.setChecked(true);
            }else{
                checkAllBox.setChecked(false);
            }
            // The selection is read back from the adapter after each toggle, so updateTotal and
            // any later delete or checkout use the adapter's current selection.
            selectedItems = adapter.getSelectedItems();
            selectedPrices = adapter.getSelectedPrices();
            updateTotal();
        }
    };
    /**
     * Holds the most recently built confirm dialog, whether delete, clear-invalid or swipe delete.
     * loadPrices dismisses it when new prices arrive and it is non-null.
     */
    Dialog dialog;

    /**
     * 拼接失效商品id时标记是否为第一个
     */
    private boolean firstDeleteItem = true;
    /**
     * 清除按钮时删除商品
     */
    private String deleteGoodsId = "";
    /**
     * Comma-joined cart ids that pair with deleteGoodsId. The clear-invalid dialog builds them,
     * and they are reset after a successful deleteSingleGoods.
     */
    private String deleteCartId = "";
    /**
     * checkout sets shenzhen when a selected row has getIsOffLine() == 0 and sets nonShenzhen for
     * any other value. onViewClick resets both before each checkout, because checkout only ever
     * sets them and never clears them.
     */
    private boolean shenzhen = false;
    private boolean nonShenzhen = false;

    /**
     * The cart state is stored under "cart_state" and read back in initViews. loadCartList and
     * updateEditState compare it with "all_goods" and "Online_goods", and any other value sends no
     * payMethod.
     */
    public static CartFragment newInstance(String cartState) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString("cart_state", cartState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_cart;
    }

    /**
     * 全选或者全不选，切换全选按钮点击动作
     */
    private void toggleSelectAll() {
        // Runs only when the list, the quotes and the adapter all exist. Otherwise the box changes
        // its check mark and nothing else happens, the totals included.
        if (cartItems != null && cartItems.size() > 0 && adapter != null && priceItems != null) {
            //处于选中状态时，进行全选操作
            if (checkAllBox.isChecked()) {
                // The box has already flipped by the time the click arrives, so "checked" means
                // select all. Rows are walked in step with priceItems, and the loop stops at the
                // end of the shorter list.
                for (int i = 0; i < cartItems.size(); ++i) {
                    //拿到每一件商品信息
                    NewCartListBean.DataBean entity = cartItems.get(i);
                    if (i >= priceItems.size()) {
                        break;
                    }
                    NewCartPriceBean.DataBean price = priceItems.get(i);
                    // Rows with an empty or literal "null" pay price are skipped and stay
                    // unselected.
                    if ("".equals(entity.getPayPrice()) || "null".equals(entity.getPayPrice())) {
                        continue;
                    }

                    // Only rows whose quote state is "1" get selected, so state "0" rows, which
                    // the clear button treats as invalid, are left out. For example, rows [valid,
                    // invalid, valid] end with rows 0 and 2 selected.
                    if ("1".equals(price.getState())) {
                        //商品状态变为选中状态
                        entity.isSlected = true;

                        // The contains check stops duplicates when select-all is pressed on a list
                        // that is already partly selected. The row and its quote are added in the
                        // same branch, so the two selection lists grow in step.
                        if (!selectedItems.contains(entity)) {
                            //将选中的商品加入到选中商品列表中
                            selectedItems.add(entity);
                            selectedPrices.add(price);
                        }
                    }
                }
                // The fragment's lists are pushed back into the adapter so that its selection
                // matches before the redraw.
                adapter.setSelectedItems(selectedItems);
                adapter.setSelectedPrices(selectedPrices);
                // 通知列表有变化，列表中的复选框就会勾选
                adapter.notifyDataSetChanged();
            } else {
                //处于未选中状态时，进行全不选操作
                for (NewCartListBean.DataBean datacart : cartItems) {
                    // Deselecting clears the flag on every row, including rows that select-all
                    // skipped, and empties both selection lists.
                    datacart.isSlected = false;
                }
                selectedItems.clear();
                selectedPrices.clear();
                adapter.setSelectedItems(selectedItems);
                adapter.setSelectedPrices(selectedPrices);
                adapter.notifyDataSetChanged();
            }
            // Recomputes the pay-button count and the money total from the new selection.
            updateTotal();  //更新合计和去结算的数量
        }
    }

    /**
     * 结算
     */
    private void checkout() {
        // The selection is pulled from the adapter first, because row toggles are tracked there.
        selectedItems = adapter.getSelectedItems();
        selectedPrices = adapter.getSelectedPrices();
        if (selectedItems != null) {
            for (int i = 0; i < selectedItems.size(); i++) {
                // Each selected row is classed by getIsOffLine(), and a selection that mixes both
                // kinds blocks the order.
                if (selectedItems.get(i).getIsOffLine() == 0) {
                    shenzhen = true;
                } else {
                    nonShenzhen = true;
                }
            }
        }

        // The checks run in order: mixed kinds, then an empty selection, then more than 40 rows.
        // For example, 41 rows that all have getIsOffLine() 0 pass the first two checks and fail
        // the third. The limit counts rows, not units.
        if (shenzhen && nonShenzhen) {
            ToastUtils.showLongToast("线上商品与线下商品不能同时提交订单，请分开提交！");
        } else if (selectedItems == null || selectedItems.size() == 0) {
            ToastUtils.showLongToast("请选择要购买的商品");
        } else if (selectedItems.size() > 40) {
            ToastUtils.showLongToast("一次性购买商品种类不可大于40种");
        } else {
            // The loading dialog stays up until showNewOrder or showOrderError dismisses it.
            loadingDialog.show();
            //进行下单操作
            presenter.submitNewOrder(selectedItems, selectedPrices);
        }
    }

    /**
     * Returns silently when the user is logged out, leaving whatever state view is currently
     * showing.
     */
    private void loadCartList() {
        if (!MyApplication.getInstance().isLoggedIn()) {
            return;
        }
        /**
         * 购物车列表
         * @param userId 登录用户id
         */
        Map<String, String> params = new HashMap<>();
        // The user id comes from the parent user info, and loadPrices uses the same source. The
        // delete and quantity calls use UserInfoPrefs.getParentUserId() instead.
        params.put("userId", MyApplication.getUserInfo().getParentUserInfo().getUserid() + "");
        // Sends payMethod 1 for "all_goods" and 2 for "Online_goods". cartState must be non-null
        // here, since it is set from the arguments in initViews before the first load.
        if (cartState.equals("all_goods")) {
            params.put("payMethod", String.valueOf(1));
        } else if (cartState.equals("Online_goods")) {
            params.put("payMethod", String.valueOf(2));
        }
        // The loading layout stays until loadPrices succeeds or showCartError switches to the
        // error layout.
        loadingView.showLoadingLayout();
        HttpClientManager.getInstance().getWithToken("https://eshop.example/wxApp/pub/shoppingcart/cartslistOptimize", params, new ApiCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, String content) {
                NewCartListBean cartList = JsonUtils.fromJson(content, NewCartListBean.class);
                // Only code 1 loads the list. A null reply, any other code or a failed request
                // shows the error state.
                if (cartList != null && cartList.getCode() == 1) {
                    //1. SUCCESS
                    List<NewCartListBean.DataBean> data = cartList.getData();
                    if (data != null) {
                        // addTimes is rebuilt in row order, so it lines up by index with data. It
                        // is handed to the adapter together with the rows.
                        addTimes.clear();
                        //拼接数据
                        List<Map<String, String>> maps = new ArrayList<>();
                        // Each row becomes one storeId/skuId/checkNum map. The price request sends
                        // the whole list as JSON, and its reply is paired with data by index.
                        for (NewCartListBean.DataBean cartItem : data) {
                            Map<String, String> map = new HashMap<>();
                            map.put("storeId", String.valueOf(cartItem.getStoreId()));
                            map.put("skuId", cartItem.getGoodsSku());
                            map.put("checkNum", String.valueOf(cartItem.getGoodsNumber()));
                            maps.add(map);
                            addTimes.add(cartItem.getAddTime());
                        }

                        //标题栏商品数量
                        CarNumEvent carNumEvent = new CarNumEvent();
                        // The count posted is the number of rows, not units: 3 rows of 2 units
                        // each post 3. The state field tells subscribers which cart the count
                        // belongs to.
                        carNumEvent.setNum(data.size());
                        carNumEvent.setState(cartState);
                        EventBus.getDefault().post(carNumEvent);

                        // Rows are not shown yet, because cartItems is set only after the price
                        // reply succeeds.
                        loadPrices(maps, data);
                    }
                } else {
                    showCartError("加载失败");
                }
            }

            @Override
            public void onError(String error) {
                // Errors and network failures both show a toast and the error layout, whose retry
                // calls loadCartList again.
                showCartError(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showCartError("网络连接失败");
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Rapid repeated clicks are dropped here, before any branch runs, for every view routed to
        // this method.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        Integer cartId;
        switch (view.getId()) {
            // The row bean is carried in the view tag. Its count is updated locally first and then
            // sent to the server, and updateGoodsNum recomputes totals only after a code 1 reply.
            case R.id.amount_view: {
                //修改商品数量
                NewCartListBean.DataBean goods = (NewCartListBean.DataBean) view.getTag();
                AmountView amountView = (AmountView) view;
                // Integer.parseInt throws if the AmountView text is not a whole number.
                goods.setGoodsNumber(Integer.parseInt(amountView.getText()));
                updateGoodsNum(goods, amountView.getText());
                break;
            }
            case R.id.iv_delete_icon: {
                //单个删除
                NewCartListBean.DataBean goods = (NewCartListBean.DataBean) view.getTag();
                // A single delete writes its ids into goodIds/cartIds, replacing any batch ids.
                // confirmDelete(true) skips collectSelectedIds, so these ids stay in place.
                goodIds = String.valueOf(goods.getGoodsId());
                cartIds = String.valueOf(goods.getCartId());
                confirmDelete(true);
                break;
            }
            case R.id.tv_gopay:
                shenzhen = false;
                nonShenzhen = false;
                checkout();
                break;
            case R.id.tv_go_see_more:
                // Posts a GoMoreEvent on the default bus and does nothing else here.
                EventBus.getDefault().post(new GoMoreEvent());
                break;
            case R.id.checkbox_all:
                toggleSelectAll();
                break;
            case R.id.tv_del:
                //批量删除
                confirmDelete(false);
                break;
            case R.id.tv_clear:
                //清除失效宝贝
                ConfirmDialog.ConfirmDialogBuilder clearBuilder = new ConfirmDialog.ConfirmDialogBuilder(getContext());
                clearBuilder.setMessage("提示");
                clearBuilder.setTitle("您是否确认清除失效商品？");
                clearBuilder.setCancelable(false);
                clearBuilder.setNegativeButton("我再想想", (dialog, which) -> dialog.dismiss());
                clearBuilder.setPositiveButton("清除", (dialog, which) -> {
                    // The ids are rebuilt from scratch on each confirm. A row counts as invalid
                    // when its quote state is "0", and cartItems and priceItems are read at the
                    // same index j.
                    deleteGoodsId = "";
                    deleteCartId = "";
                    //拼接失效商品的id
                    for (int j = 0; j < cartItems.size(); j++) {
                        if ("0".equals(priceItems.get(j).getState())) {
                            // firstDeleteItem decides whether a comma goes in front of the next
                            // id. For example, invalid rows with goods ids 7 and 9 give "7,9". The
                            // flag is reset to true after the loop so the next clear starts fresh.
                            if (firstDeleteItem) {
                                deleteGoodsId = "" + cartItems.get(j).getGoodsId();
                                deleteCartId = "" + cartItems.get(j).getCartId();
                                firstDeleteItem = false;
                            } else {
                                deleteGoodsId = deleteGoodsId + "," + cartItems.get(j).getGoodsId();
                                deleteCartId = deleteCartId + "," + cartItems.get(j).getCartId();
                            }
                        }
                    }
                    firstDeleteItem = true;

                    // When no row has state "0", both strings stay empty and are sent as they are.
                    deleteSingleGoods();
                    dialog.dismiss();
                });
                // Kept in the shared dialog field so that a later price reload can dismiss it.
                dialog = clearBuilder.create();
                dialog.show();
                break;
            case R.id.cart_item_collect:
                // This tag holds the cart id as an Integer. addToFavorites sends it under
                // "goodIds".
                cartId = (Integer) view.getTag();
                //收藏当前商品
                addToFavorites(cartId);
                break;
            default:
                break;
        }
    }

    /**
     * 收藏选中的商品
     *
     * @param productedId
     */
    private void addToFavorites(int productedId) {
        //判断是否登录，false为没登录直接返回
        if (!UserInfoPrefs.isLoggedIn()) {
            // Does nothing when UserInfoPrefs reports that no one is logged in.
            return;
        }
        //构建要传递的参数
        Map<Object, Object> params = new HashMap<>();
        // Sent as a JSON body through postJsonWithToken, while the cart calls in this class send
        // query parameters through getWithToken.
        params.put("goodIds", productedId);
        params.put("userId", UserInfoPrefs.getParentUserId());
        //发送请求
        HttpClientManager.getInstance().postJsonWithToken("https://eshop.example/wxApp/wx/attention/addFavoriteGoods", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String content) {
                // The server's message is shown as it comes. Errors and network failures give no
                // feedback to the user.
                try {
                    HttpResBean bean = JsonUtils.fromJson(content, HttpResBean.class);
                    if (bean != null) {
                        // 提示用户
                        ToastUtils.showLongToast(bean.getMsg());
                    } else {
                        // 提示用户数据解析失败
                        ToastUtils.showLongToast("changeGoodCount数据解析失败");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * 批量删除 true为单个删除，false为批量删除
     */
    private void confirmDelete(boolean target) {
        // Batch mode rebuilds goodIds/cartIds from the adapter's selection, while single mode uses
        // the ids its caller just set.
        if (!target) {
            collectSelectedIds();
        }
        // An empty goodIds means there is nothing to delete, so a toast appears instead of a
        // dialog.
        if (goodIds == null || goodIds.length() == 0) {
            ToastUtils.showLongToast("请选择要删除的商品");
            return;
        }
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(getContext());
        //显示提示内容
        if (target){
            builder.setMessage("您确定删除此商品吗?");
        }else {
            // collectSelectedIds has just refreshed selectedItems, so the count shown matches the
            // ids that will be sent.
            builder.setMessage("您确定删除已选中的" + selectedItems.size() + "件商品吗?");
        }
        builder.setTitle("是否删除已选商品");
        builder.setCancelable(false);
        //点击取消
        builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //点击确定
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // deleteSelectedGoods sends goodIds/cartIds as they stand at the moment the button
                // is pressed.
                dialog.dismiss();
                deleteSelectedGoods();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * 收集选中的宝贝的Id Set cartIds
     */
    private void collectSelectedIds() {
        selectedItems = adapter.getSelectedItems();
        selectedPrices = adapter.getSelectedPrices();
        if (selectedItems != null && selectedItems.size() > 0) {
            // Joins the ids with commas in selection order, with no comma before the first: cart
            // ids 11, 12 and 15 give "11,12,15". A null or empty selection gives empty strings,
            // which confirmDelete treats as nothing chosen.
            cartIds = String.valueOf(selectedItems.get(0).getCartId());
            goodIds = String.valueOf(selectedItems.get(0).getGoodsId());
            for (int i = 1; i < selectedItems.size(); i++) {
                goodIds = goodIds + "," + selectedItems.get(i).getGoodsId();
                cartIds = cartIds + "," + selectedItems.get(i).getCartId();
            }
        } else {
            goodIds = "";
            cartIds = "";
        }
    }


    /**
     * 编辑状态下，隐藏结算按钮和合计等信息
     */
    private void hideEditViews() {
        // Used in edit mode, when the title is "完成" or a SettingItem arrives disabled. The pay
        // button, discount, total label, total and freight are all hidden, so the bar holds only
        // the delete and clear controls.
        payButton.setVisibility(View.GONE);
        discountText.setVisibility(View.GONE);
        totalLabelText.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);
        freightText.setVisibility(View.GONE);
    }

    /**
     * 绑定按钮
     */
    private void bindClickListeners() {
        // These views get the fragment as their listener, like the views wired in initViews. Their
        // clicks are dispatched by view id in onViewClick.
        deleteText.setOnClickListener(this);
        addFavoriteText.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    /**
     * 切换编辑状态
     */
    private void updateEditState() {
        // Restores this cart's mode from ExpiringCache under its cartState key. A null entry
        // counts as "编辑", the normal mode.
        String title = "";
        if (cartState.equals("all_goods")) {
            title = (String) ExpiringCache.get("all_goods");
        } else if (cartState.equals("Online_goods")) {
            title = (String) ExpiringCache.get("Online_goods");
        }
        if (title == null) title = "编辑";
        // Each branch sets the same views as the SettingItem handler, and also sets the text of
        // CartFragment2.tvRight to match.
        if ("编辑".equals(title)) {
            showEditViews();
            deleteText.setVisibility(View.GONE);
            clearText.setVisibility(View.GONE);
            addFavoriteText.setVisibility(View.GONE);
            CartFragment2.tvRight.setText("编辑");
        } else if ("完成".equals(title)) {
            hideEditViews();
            deleteText.setVisibility(View.VISIBLE);
            addFavoriteText.setVisibility(View.GONE);
            CartFragment2.tvRight.setText("完成");
            // clearText appears only when at least one quote has state "0". When called from
            // initViews, priceItems is still null because the load has not returned yet, so
            // clearText stays hidden then.
            if (priceItems != null) {
                for (int j = 0; j < priceItems.size(); j++) {
                    //0 失效， 1 有效
                    if ("0".equals(priceItems.get(j).getState())) {
                        clearText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void initViews() {
        // The order matters here. The adapter and selection lists exist before any load, and
        // cartState is read before loadCartList and updateEditState, both of which compare it.
        presenter = new CartPresenter(this);
        bottomLayout = findViewById(R.id.cart_bottom);
        seeMoreText = findViewById(R.id.tv_go_see_more);
        seeMoreText.setOnClickListener(this);
        checkAllBox = findViewById(R.id.checkbox_all);
        checkAllBox.setOnClickListener(this);
        payButton = findViewById(R.id.tv_gopay);
        emptyLayout = findViewById(R.id.rl_cart_empty);
        discountText = findViewById(R.id.tv_discount);
        totalLabelText = findViewById(R.id.tv_total_text);
        totalText = findViewById(R.id.tv_total_count);
        freightText = findViewById(R.id.tv_freight);
        containerLayout = findViewById(R.id.rl_cart_containor);
        deleteText = findViewById(R.id.tv_del);
        addFavoriteText = findViewById(R.id.tv_addconllection);
        clearText = findViewById(R.id.tv_clear);
        clearText.setOnClickListener(this);

        // Creates the adapter that toggleSelectAll, checkout and collectSelectedIds read from.
        initRecyclerView();
        // 初始化列表为空
        selectedItems = new ArrayList<>();
        selectedPrices = new ArrayList<>();

        refreshLayout = findViewById(R.id.cart_smart_refesh);
        refreshLayout.setOnRefreshListener(refreshListener);
        // Load-more is turned off because the whole cart arrives in one request.
        refreshLayout.setEnableLoadMore(false);

        // The status manager wraps the refresh layout and routes its retry clicks to
        // retryListener. The empty view's click button is hidden.
        loadingView = new StatusLayoutManager.Builder(refreshLayout)
                .setOnStatusChildClickListener(retryListener)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultEmptyImg(R.drawable.loading_move)
                .setDefaultLayoutsBackgroundColor(Color.parseColor("#F5F5F5"))
                .build();
        loadingView.showLoadingLayout();


        // Without arguments, cartState stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            cartState = bundle.getString("cart_state");
        }
        //按钮监听事件
        bindClickListeners();
        loadCartList();
        updateEditState();
    }

    /**
     * 删除失效商品
     */
    public void deleteSingleGoods() {
        // Deletes the comma-joined invalid-row ids built by the clear dialog, through the same
        // endpoint as the other deletes.
        loadingDialog.show();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goodId", deleteGoodsId);
        hashMap.put("cartId", deleteCartId);
        hashMap.put("userId", UserInfoPrefs.getParentUserId());
        HttpClientManager.getInstance().getWithToken("https://eshop.example/wxApp/pub/shoppingcart/deleteManyOrOne", hashMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String content) {
                try {
                    // The dialog is dismissed before parsing, so it closes even when the reply
                    // can't be read.
                    loadingDialog.dismiss();
                    HttpResBean bean = JsonUtils.fromJson(content, HttpResBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            // This fragment's own onEvent(BaseBean2) also reloads when this event
                            // arrives. After that the ids are reset and clearText is hidden.
                            EventBus.getDefault().post(new BaseBean2());
                            loadCartList();
                            deleteGoodsId = "";
                            deleteCartId = "";
                            clearText.setVisibility(View.GONE);
                            ToastUtils.showLongToast("删除成功");
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 删除已选商品
     */
    public void deleteSelectedGoods() {
        // Sends whatever ids goodIds/cartIds hold, batch or single. They are reset only on code 1,
        // so after a failure they still hold the last ids.
        loadingDialog.show();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goodId", goodIds);
        hashMap.put("cartId", cartIds);
        hashMap.put("userId", UserInfoPrefs.getParentUserId());

        /**
         * 删除商品
         * @param cartId id不能为空
         */
        HttpClientManager.getInstance().getWithToken("https://eshop.example/wxApp/pub/shoppingcart/deleteManyOrOne", hashMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String content) {
                try {
                    loadingDialog.dismiss();
                    HttpResBean bean = JsonUtils.fromJson(content, HttpResBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            loadCartList();
                            goodIds="";
                            cartIds="";
                            ToastUtils.showLongToast("删除成功");
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 注销事件总线
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView. After this, no bus event reaches the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事件订阅方法，刷新购物车列表
     *
     * @param evaluationBean 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluationBean evaluationBean) {
        // Delivered on the main thread, because the reload updates views.
        loadCartList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so cart changes made elsewhere show up.
        loadCartList();
    }

    /**
     * 请求购物车商品价格
     */
    private void loadPrices(List<Map<String, String>> maps, List<NewCartListBean.DataBean> data) {
        //请求商品价格信息
        String json = JsonUtils.toJson(maps);
        // The JSON list is URL-encoded into a single "json" parameter. UTF-8 is supported by every
        // Java runtime, so the catch does not run in practice.
        Map<String, String> params = new HashMap<>();
        try {
            params.put("json", URLEncoder.encode(json, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("userId", String.valueOf(MyApplication.getUserInfo().getParentUserInfo().getUserid()));
        HttpClientManager.getInstance().getWithToken("https://eshop.example/wxApp/pub/shoppingcart/newsQuotation", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String content) {
                NewCartPriceBean cartpriceList = JsonUtils.fromJson(content, NewCartPriceBean.class);
                // Only a reply with code 1 and non-null data updates anything. Other replies,
                // errors and network failures leave the list and the loading layout as they were.
                if (cartpriceList != null && cartpriceList.getCode() == 1) {
                    //1. SUCCESS
                    List<NewCartPriceBean.DataBean> goodsInfo2s = cartpriceList.getData();
                    if (goodsInfo2s != null) {
                        // cartItems and priceItems are replaced together here, after the price
                        // reply, so they stay paired by index.
                        cartItems = data;
                        priceItems = goodsInfo2s;
                        // Closes any confirm dialog still referenced from before the reload.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Ends the busy indicators started by a delete or a pull-to-refresh.
                        loadingDialog.dismiss();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        // addTimes, the rows and the quotes go to the adapter together, all
                        // indexed the same way.
                        adapter.setData(addTimes, cartItems, goodsInfo2s);
                        // 清空列表
                        selectedItems.clear();
                        selectedPrices.clear();
                        updateTotal();  //更新合计和去结算的数量
                        loadingView.showSuccessLayout();
                        checkAllBox.setChecked(false);//重置全选中效果
                        // An empty list hides the bottom bar and the list and shows emptyLayout. A
                        // non-empty list also makes CartFragment2.tvRight visible.
                        if (cartItems != null && cartItems.size() > 0) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            CartFragment2.tvRight.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.VISIBLE);
                        } else {
                            bottomLayout.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    public void showNewOrder(NewOrderInfo info) {
        // Ends the loading dialog shown in checkout and opens OrderConfirmActivity with the order
        // info.
        loadingDialog.dismiss();
        Intent i = new Intent();
        i.setClass(getContext(), OrderConfirmActivity.class);
        // When the returned cart list has exactly as many rows as the selection, each selected
        // row's add time is copied into the matching row's store-name field, by index. If the
        // sizes differ, the list is passed on as returned.
        if (selectedItems != null && info != null) {
            List<NewOrderInfo.DataBean.CartlistBean> cartListInfo = info.getData().getCartlist();
            if (selectedItems.size() == cartListInfo.size()) {
                for (int i1 = 0; i1 < selectedItems.size(); i1++) {
                    cartListInfo.get(i1).setStrStoreName(selectedItems.get(i1).getAddTime());
                }
            }
        }
        i.putExtra("new_commit_order_info", info);
        // CLEAR_TOP together with SINGLE_TOP reuses an OrderConfirmActivity already in the task,
        // clearing the activities above it, instead of stacking a second one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    @Override
    public void showCartList(List<String> cartItems, List<CartListInfo.DataBean.CartItemsBean> items) {
    }

    @Override
    public void showOrderCart(OrderCartInfo cartInfo) {
    }

    @Override
    public void showCartError(String error) {
        // Closes the loading dialog and the refresh, shows the message, and switches to the error
        // layout, whose retry reloads.
        loadingDialog.dismiss();
        ToastUtils.showLongToast(error);
        refreshLayout.finishRefresh();
        loadingView.showErrorLayout();
    }

    @Override
    public void showOrderError(String error) {
        ToastUtils.showLongToast(error);
        loadingDialog.dismiss();
    }

    /**
     * 事件订阅方法，刷新购物车数据
     *
     * @param baseBean 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBean2 baseBean) {
        loadCartList();
    }

    /**
     * 事件订阅方法 切换编辑状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingItem settingItem) {
        // Acts only when the item's title equals this fragment's cartState, so each cart reacts
        // only to its own toggle. Enabled shows the normal view with pay and total. Disabled shows
        // edit mode with delete, plus clear when any quote has state "0".
        String title = settingItem.getTitle();
        if (cartState.equals(title)) {
            if (settingItem.isEnabled()) {
                showEditViews();
                deleteText.setVisibility(View.GONE);
                clearText.setVisibility(View.GONE);
                addFavoriteText.setVisibility(View.GONE);
            } else {
                hideEditViews();
                deleteText.setVisibility(View.VISIBLE);
                addFavoriteText.setVisibility(View.GONE);
                if (priceItems != null) {
                    for (int j = 0; j < priceItems.size(); j++) {
                        //0 失效， 1 有效
                        if ("0".equals(priceItems.get(j).getState())) {
                            clearText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * 非编辑状态下，显示结算按钮和合计
     */
    private void showEditViews() {
        // Discount and freight stay hidden in both modes. Only the pay button, total label and
        // total are switched back on.
        payButton.setVisibility(View.VISIBLE);
        discountText.setVisibility(View.GONE);
        totalLabelText.setVisibility(View.VISIBLE);
        totalText.setVisibility(View.VISIBLE);
        freightText.setVisibility(View.GONE);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview_cartlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Attaches SwipeItemLayout's touch listener to the list for swipe handling on rows.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(getContext()));
        // The adapter gets the fragment as its second argument, plus an action listener. Swipe
        // delete confirms and then calls deleteGoods with the row's ids directly, leaving
        // goodIds/cartIds untouched, and onCartChanged recomputes the totals.
        adapter = new CartListAdapter(getContext(), this, new CartListAdapter.CartActionListener() {
            @Override
            public void onItemDelete(String goodId, String cartId) {
                ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(getContext());
                //显示提示内容
                builder.setMessage("您确定删除此商品吗？");
                builder.setTitle("是否删除已选商品");
                builder.setCancelable(false);
                //点击取消
                builder.setNegativeButton("我再想想", (dialog, which) -> {
                    dialog.dismiss();
                });
                //点击确定
                builder.setPositiveButton("删除", (dialog, which) -> {
                    deleteGoods(goodId, cartId); // 直接执行删除操作
                    dialog.dismiss();
                });
                // Stored in the shared dialog field, like the other confirm dialogs.
                dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onCartChanged() {
                updateTotal();
            }

        });
        // 设置切换监听器
        adapter.setSelectAllListener(selectionListener);
        recyclerView.setAdapter(adapter);  //给列表设置适配器
        adapter.notifyDataSetChanged();   //刷新列表

    }

    /**
     * 更新商品选中之后的合计
     */
    @SuppressLint("SetTextI18n")
    private void updateTotal() {
        // With nothing selected, the bar shows "0.00" and a count of 0.
        if (selectedItems != null && selectedItems.size() > 0) {
            // The button count sums units, not rows: rows with 2 and 3 units give "去结算(5)".
            int totalCount = 0;
            for (int l = 0; l < selectedItems.size(); ++l) {
                totalCount = totalCount + selectedItems.get(l).getGoodsNumber();
            }
            // 设置去结算数量
            payButton.setText("去结算(" + totalCount + ")");
            // 设置数量
            double totalAmount = 0;
            double subTotal = 0;
            int integraltotal = 0;
            try {
                for (int i = 0; i < selectedItems.size(); i++) {
                    // Each line total is getGoodsServiceRelevance() parsed as a double, times the
                    // quantity, summed through ArithmeticUtils, while getProp2() times the
                    // quantity adds up the points. For example, prices "12.5" and "3" with
                    // quantities 2 and 1 give 28.0.
                    subTotal = ArithmeticUtils.multiply(Double.valueOf(selectedItems.get(i).getGoodsServiceRelevance()), (double) selectedItems.get(i).getGoodsNumber());
                    totalAmount = ArithmeticUtils.add(totalAmount, subTotal);
                    integraltotal = integraltotal + selectedItems.get(i).getProp2() * selectedItems.get(i).getGoodsNumber();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The first selected row's getProp1() decides the format for the whole total: 2
            // appends "+N积分", and any other value shows money only.
            if (selectedItems.get(0).getProp1() == 2) {
                totalText.setText("¥" + CommonUtils.formatMoney(totalAmount) + "+" + integraltotal + "积分");
            } else {
                totalText.setText("¥" + CommonUtils.formatMoney(totalAmount));
            }

        } else {
            totalText.setText("0.00");
            payButton.setText("去结算(" + 0 + ")");
        }
    }

    private String removeCharAt(String s, int pos) {
        return s.substring(0, pos) + s.substring(pos + 1);
    }

    /**
     * 切换隐藏时刷新数据
     *
     * @param hidden true隐藏，false显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when show/hide switching makes the fragment visible again, since that switching
        // does not call onResume.
        if (!hidden) {
            //刷新数据
            loadCartList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy. A view built again without
        // onDestroy finds it already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 更新商品数量
     *
     * @param bean 购物车商品
     * @param num  商品数量
     */
    private void updateGoodsNum(NewCartListBean.DataBean bean, String num) {
        /**
         * @param id 购物车id
         * @param goodsId 商品id
         * @param num 数量
         * @param userId 登录用户id
         */
        Map<String, String> params = new HashMap<>(4);
        // Sends the new count for one row. On code 1, only the totals are recomputed from the bean
        // that onViewClick already changed, with no reload.
        params.put("id", bean.getCartId() + "");
        params.put("goodsId", bean.getGoodsId() + "");
        params.put("num", num);
        //获取父级userId
        params.put("userId", UserInfoPrefs.getParentUserId());
        HttpClientManager.getInstance().getWithToken("https://eshop.example/wxApp//pub/shoppingcart/goodsNum", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String content) {
                try {
                    HttpResBean bean = JsonUtils.fromJson(content, HttpResBean.class);
                    if (bean != null && bean.getCode() == 1) {
                        //获取合计等信息
                        updateTotal();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * 删除商品
     *
     * @param goodId
     * @param cartId
     */
    private void deleteGoods(String goodId, String cartId) {
        // Swipe-delete path, with the ids coming straight from the adapter callback. On code 1 the
        // list reloads, and errors or network failures only close the loading dialog.
        loadingDialog.show();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goodId", goodId);
        hashMap.put("cartId", cartId);
        hashMap.put("userId", UserInfoPrefs.getParentUserId());

        /**
         * 删除商品
         * @param goodId 商品id
         * @param cartId  id不能为空
         */
        HttpClientManager.getInstance().getWithToken("https://eshop.example/wxApp/pub/shoppingcart/deleteManyOrOne", hashMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String content) {
                try {
                    loadingDialog.dismiss();
                    HttpResBean bean = JsonUtils.fromJson(content, HttpResBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            // 执行加载数据操作
                            loadCartList();
                            ToastUtils.showLongToast("删除成功");
                        } else {
                            //提示错误信息
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }
}
