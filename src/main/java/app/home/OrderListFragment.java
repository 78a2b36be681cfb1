/*
 * Shows a paged list of the user's orders, filtered by the order state from the arguments and by
 * the search text of a hosting MyOrdersActivity. refresh resets paging to page 1 and requestOrders
 * posts the query; showOrders then replaces or appends rows depending on isRefreshing, which
 * onLoadMore sets before asking for the next page. Row buttons reach onViewClick, which opens
 * confirm dialogs and hands confirm-receipt, cancel, delete and after-sale checks to
 * OrderPresenter. Withdrawing an after-sale application takes two AfterSalePresenter calls.
 * Resuming, an OrderRefreshEvent and each successful action all call refresh.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ApplyForSaleActivity;
import com.dorsalix.emall.Activity.order.MyOrdersActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.OrderAfterSale;
import com.dorsalix.emall.Model.OrderInfo;
import com.dorsalix.emall.Model.OrderInfo.DataBean.ResultBean;
import com.dorsalix.emall.Model.OrderInfo.DataBean.ResultBean.EmallOrderWithBLOBsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AfterSaleView;
import com.dorsalix.emall.View.order.OrderActionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.adapter.OrderListAdapter;
import app.ui.dialog.ConfirmDialog;
import app.event.OrderRefreshEvent;
import app.presenter.AfterSalePresenter;
import app.order.presenter.OrderPresenter;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseLazyFragment implements AfterSaleView, OrderActionView {

    /**
     * Argument key. Its value is sent as orderState and also decides, in onViewClick, when an
     * after-sale request is blocked.
     */
    public static final String ORDER_TYPE = "order_type";
    private String orderType = "";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusLayoutManager loadingLayout;

    private OrderListAdapter orderAdapter;
    private List<ResultBean> orderList;
    private OrderPresenter orderLogic;
    private AfterSalePresenter afterSaleLogic;

    /**
     * True while a load-more page is pending: showOrders then appends instead of clearing, and an
     * empty page keeps the success view rather than the empty state. refresh sets it back to
     * false, and so does each non-empty page.
     */
    boolean isRefreshing = false;
    /**
     * One-based page index sent with each request; onLoadMore raises it only while hasMore is
     * true.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Turns false when a page comes back empty or shorter than pageSize; refresh sets it back to
     * true.
     */
    private boolean hasMore = true;

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // getArguments is read without a null check, so the fragment has to be created with an
        // ORDER_TYPE argument.
        orderType = bundle.getString(ORDER_TYPE);

        recyclerView = findViewById(R.id.recyclerview_order);
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout = findViewById(R.id.smartrefresh_order);
        refreshLayout.setFocusableInTouchMode(true);
        //设置下拉刷新头样式
        refreshLayout.setRefreshHeader((com.scwang.smart.refresh.layout.api.RefreshHeader) new com.scwang.smart.refresh.header.ClassicsHeader(getActivity())
                .setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale));

        loadingLayout = PopupHelper.buildPopup(refreshLayout, retryListener);

        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        // Because the adapter is a field checked for null, it is built once and kept. The fragment
        // becomes its item click listener, and the adapter gets the order type before any data
        // arrives.
        if (orderAdapter == null) {
            orderAdapter = new OrderListAdapter(getActivity());
            orderAdapter.itemClickListener = this;
            orderAdapter.setOrderType(orderType);
            recyclerView.setAdapter(orderAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(orderAdapter);
            orderAdapter.notifyDataSetChanged();
        }

        // initViews only shows the loading state and sends no request; loading starts through
        // refresh, which runs on resume, on events and after user actions.
        orderLogic = new OrderPresenter(this);
        afterSaleLogic = new AfterSalePresenter(this);
        loadingLayout.showLoadingLayout();
        // The adapter's action callback leads to showCancelDialog, which withdraws an after-sale
        // application rather than cancelling the order itself.
        orderAdapter.setActionListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onOrderAction(long orderId, boolean isCancel) {
                showCancelDialog(orderId, isCancel);
            }
        });
    }

    /**
     * EventBus throws if this object registers while it is already registered. Every register here
     * must be matched by the unregister in onDestroy.
     */
    @Override
    protected int getLayoutId() {
        //注册订阅者
        EventBus.getDefault().register(this);
        return R.layout.fragement_fenlei_son;
    }

    //刷新订单
    public void refresh() {
        // Does nothing until initViews has set the views that requestOrders and showOrders touch.
        if (recyclerView == null) {
            return;
        }
        // With isRefreshing false, the next showOrders replaces the list rather than appending to
        // it.
        isRefreshing = false;
        hasMore = true;
        pageNum = 1;

        requestOrders();
    }

    //加载订单
    private void requestOrders() {
        // No request is made when logged out. Refresh and load-more are finished, and a first-page
        // load shows the empty state.
        if (!UserInfoPrefs.isLoggedIn()) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (!isRefreshing) {
                loadingLayout.showEmptyLayout();
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Only a hosting MyOrdersActivity supplies search text; under any other host the search
        // field is an empty string.
        String searchStr = getActivity() instanceof MyOrdersActivity ? ((MyOrdersActivity)getActivity()).getSearchText() : "";
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("orderState", orderType);
        params.put("searchGoodsName", searchStr);
        // Reads the parent user's id from the application-wide user info, which has to be set
        // whenever isLoggedIn returns true.
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());

        HttpClientManager.getInstance().postJsonWithToken("https://mall.example/wxApp/pub/order/orderList",
                params, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
                        try {
                            // Only code 1 counts as success. Any other code toasts the server
                            // message and shows the error state, and a parse that returns null or
                            // throws ends in the error state too.
                            OrderInfo info = JsonUtils.fromJson(result, OrderInfo.class);
                            if (info != null) {
                                if (info.getCode() == 1) {
                                    List<ResultBean> orders = info.getData().getResult();
                                    showOrders(orders);
                                } else {
                                    ToastUtils.showLongToast(info.getMsg());
                                    showLoadError();
                                }
                            } else {
                                ToastUtils.showLongToast("OrderInfo数据解析失败");
                                showLoadError();
                            }
                        } catch (Exception e) {
                            showLoadError();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        showLoadError();
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        showLoadError();
                    }
                });
    }

    //加载订单出错时布局处理
    private void showLoadError() {
        // Both finish calls run, so the spinner stops whether the failed request came from a
        // refresh or a load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadingLayout.showErrorLayout();
    }

    //加载订单成功后显示
    private void showOrders(List<ResultBean> orders) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // An empty page shows the empty state on a first-page load, but keeps the loaded rows
        // visible during load-more. In both cases paging stops, and isRefreshing is left as it
        // was.
        if (orders == null || orders.size() == 0) {
            if (!isRefreshing) {
                loadingLayout.showEmptyLayout();
            } else {
                loadingLayout.showSuccessLayout();
            }
            hasMore = false;
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        // A first-page result replaces the list; a load-more result is added to the end.
        if (!isRefreshing) {
            orderList.clear();
        }

        isRefreshing = false;
        orderList.addAll(orders);

        // For example, with pageSize 10 a page of 7 orders ends paging, while a full page of 10
        // leaves hasMore true so the next onLoadMore asks for pageNum plus one.
        if (orders.size() < pageSize) {
            hasMore = false;
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        loadingLayout.showSuccessLayout();
        orderAdapter.setOrders(orderList);
    }

    /**
     * Error and custom-view clicks reload from page 1; a click on the empty view does nothing.
     */
    private OnStatusChildClickListener retryListener = new OnStatusChildClickListener() {
        @Override
        public void onErrorChildClick(View statusView) {
            refresh();
        }

        @Override
        public void onCustomerChildClick(View statusView) {
            refresh();
        }

        @Override
        public void onEmptyChildClick(View statusView) {
        }
    };

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {

            // Clears the no-more-data flag that showOrders may have set, so load-more works again
            // once paging is reset.
            refreshLayout.setNoMoreData(false);
            refresh();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // Set before the hasMore check, so a request sent from here appends to the list.
            isRefreshing = true;
            if (hasMore) {
                pageNum++;
                requestOrders();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    //在fragment销毁时取消注册
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call made in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because refresh touches views, the event is delivered on the main thread; every posted
     * OrderRefreshEvent reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRefreshEvent refreshEvent) {
        refresh();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Clicks that come too fast in a row are dropped.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_confirm_receive:
                // The confirm-receive button has to carry the order id as a Long tag, and the
                // dialog captures that id before it opens.
                final long orderId = (long) v.getTag();
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
                builder.setTitle("是否确认收货？");
                builder.setCancelable(false);
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderLogic.confirmReceipt(orderId);
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.tv_cancel_order:
                showCancelOrDeleteDialog(v, true);
                break;
            case R.id.tv_delete_order:
                showCancelOrDeleteDialog(v, false);
                break;
            case R.id.tv_shouhou:
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                EmallOrderWithBLOBsBean bean = (EmallOrderWithBLOBsBean) tag;
                // In order states "30" and "35", a store id below 20 blocks after-sale until
                // receipt is confirmed. Otherwise the presenter checks the return, and the loading
                // dialog stays up until a presenter callback dismisses it.
                if (("30".equals(orderType) || "35".equals(orderType)) && bean.getStoreid() < 20) {
                    ToastUtils.showLongToast("请先确认收货后，再进行售后操作!");
                    return;
                }
                orderLogic.verifyReturnGoods(bean.getOrderid());
                loadingDialog.show();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list from page 1.
        refresh();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void onRefreshComplete() {
        ToastUtils.showShortToast("确认收货成功");
        refresh();

    }

    //点击售后后跳转申请售后
    @Override
    public void onOrderConfirmed(long orderId) {
        loadingDialog.dismiss();
        Intent intent = new Intent(getActivity(), ApplyForSaleActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    public void onOrderCancelled(long orderId) {
        ToastUtils.showLongToast("取消订单成功");
        // Removes the first row whose order id matches and pushes the list to the adapter straight
        // away; the refresh that follows then reloads page 1 from the server.
        for (int i = 0; i < orderList.size(); i++) {
            ResultBean bean = orderList.get(i);
            if (orderId == bean.getEmallOrderWithBLOBs().getOrderid()) {
                orderList.remove(bean);
                orderAdapter.setOrders(orderList);
                break;
            }
        }
        refresh();
    }

    @Override
    public void showEmpty() {
        ToastUtils.showLongToast("撤销申请成功");
        loadingDialog.dismiss();
        refresh();
    }

    @Override
    public void showNotice(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showLongToast(msg);
    }

    /**
     * afterSaleId comes from the adapter's action listener, and isCancelApply only changes the
     * message text. On confirmation loadAfterSale fetches the application, then showAfterSale
     * withdraws it.
     */
    public void showCancelDialog(final long afterSaleId, boolean isCancelApply) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
        builder.setTitle("确认取消？");
        builder.setMessage(isCancelApply ? "是否撤销申请" : "是否撤销退货");
        builder.setCancelable(false);
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                afterSaleLogic.loadAfterSale(afterSaleId);
            }
        });
        builder.create().show();
    }

    /**
     * One dialog serves both cancel and delete. The order id is read from the clicked view's Long
     * tag only after the user confirms, and then cancelOrder or deleteOrder runs.
     */
    public void showCancelOrDeleteDialog(View v, boolean isCancel) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
        if (isCancel) {
            builder.setTitle("确认取消？");
            builder.setMessage("是否取消订单");
        } else {
            builder.setTitle("确认删除？");
            builder.setMessage("是否删除订单");
        }
        builder.setCancelable(false);
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isCancel) {
                    long orderId = (long) v.getTag();
                    orderLogic.cancelOrder(orderId);
                } else {
                    long orderId = (long) v.getTag();
                    orderLogic.deleteOrder(orderId);
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void showAfterSale(OrderAfterSale orderAfterSale) {
        loadingDialog.dismiss();
        // A null result or null data only closes the dialog. Otherwise the dialog reopens while
        // the application is withdrawn by its id.
        if (orderAfterSale == null) {
            return;
        }
        OrderAfterSale.AfterSale afterSale = orderAfterSale.getData();
        if (afterSale == null) {
            return;
        }
        loadingDialog.show();
        afterSaleLogic.withdrawReturn(afterSale.getApplyforId());

    }

    @Override
    public void onOrderDeleted(long orderId) {
        ToastUtils.showLongToast("删除订单成功");
        // Same row removal as on cancel: the first matching order is dropped locally, then page 1
        // is reloaded.
        for (int i = 0; i < orderList.size(); i++) {
            ResultBean bean = orderList.get(i);
            if (orderId == bean.getEmallOrderWithBLOBs().getOrderid()) {
                orderList.remove(bean);
                orderAdapter.setOrders(orderList);
                break;
            }
        }
        refresh();
    }

    /**
     * Failures are ignored here: no toast and no change of state.
     */
    @Override
    public void onOrderFailed(String msg) {

    }
}
