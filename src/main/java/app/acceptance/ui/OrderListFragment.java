/*
 * Shows a paged list of orders for one order status and project, fetched by a form POST and bound
 * to an adapter inside a pull-to-refresh layout with a status overlay for loading, empty and error
 * states. reload resets paging to page 1 and runs on resume, on pull-down refresh, on the error
 * overlay's retry, on an OrderRefreshEvent from the event bus, and after some presenter callbacks.
 * Pull-up load more increments pageNum and appends the next page. loadOrders sends each request
 * and routes the result to onOrdersLoaded or onLoadFailed, and both of these end the refresh and
 * load-more animations. initViews must run before reload does anything, because reload returns
 * while recyclerView is still null.
 */
package app.acceptance.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ApplyForSaleActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.OrderAfterSale;
import com.dorsalix.emall.Model.OwnerOrderBean;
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
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.OwnerOrderAdapter;
import app.order.presenter.OrderPresenter;
import app.presenter.AfterSalePresenter;
import app.ui.dialog.ConfirmDialog;
import app.event.OrderRefreshEvent;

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

/**
 * Fragment for displaying a list of orders filtered by status.
 */
public class OrderListFragment extends BaseLazyFragment implements AfterSaleView, OrderActionView {
    /**
     * Argument key whose value initViews reads into orderStatus, which is sent as the orderStatus
     * request parameter.
     */
    public static final String ARG_ORDER_TYPE = "order_type";
    /**
     * Argument key read into projectId; its string differs from the key with the same constant
     * name in PowerReportFragment.
     */
    public static String ARG_RESERVATION_ID = "arg_reservation_id";

    // Views
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Overlay that switches between the loading, empty, error and content views; its clicks go to
     * statusListener.
     */
    private StatusLayoutManager statusLayout;

    private OwnerOrderAdapter orderAdapter;

    // Data
    private String orderStatus;
    private String projectId;
    /**
     * 1-based page index sent to the server; reload resets it to 1, and each load-more increments
     * it before requesting.
     */
    private int pageNum;
    /**
     * Sent with each request and also used to spot the last page: a page with fewer records than
     * this ends paging.
     */
    private int pageSize;

    /**
     * Records accumulated across pages, created on the first non-empty page and handed whole to
     * the adapter after every successful load.
     */
    private List<OwnerOrderBean.DataBean.RecordsBean> orderRecords;

    private AfterSalePresenter orderPresenter;

    private OrderPresenter reservationPresenter;

    /**
     * Cleared once a page comes back empty or short; while false, load-more ends at once without a
     * request, until reload sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * True while a load-more request is pending: onOrdersLoaded then appends instead of clearing,
     * and an empty page keeps the loaded rows visible instead of showing the empty overlay. reload
     * and each non-empty page set it back to false.
     */
    boolean isRefreshing = false;


    /**
     * Clicks on the error and custom overlays retry from page 1; a click on the empty overlay does
     * nothing.
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        @Override
        public void onErrorChildClick(View view) {
            reload();
        }

        @Override
        public void onCustomerChildClick(View view) {
            reload();
        }

        @Override
        public void onEmptyChildClick(View view) {
        }
    };

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Re-enables load-more, which finishLoadMoreWithNoMoreData may have switched off when
            // an earlier last page arrived.
            OrderListFragment.this.refreshLayout.setNoMoreData(false);
            reload();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Set before the hasMore check so that the next result is appended to orderRecords
            // rather than replacing it.
            isRefreshing = true;
            if (!hasMore) {
                OrderListFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // Example: after page 1 returned 10 of 10 records, pageNum becomes 2 and page 2 is
            // requested.
            pageNum++;
            loadOrders();
        }
    };

    public OrderListFragment(){
        pageNum = 1;
        pageSize = 10;
        orderStatus = "";
    }

    private void loadOrders() {
        // When logged out it returns at once, and neither the success path nor the failure path
        // runs.
        if (!UserInfoPrefs.isLoggedIn()) {
            return;
        }
        Map<Object, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("orderStatus", orderStatus);
        params.put("params", "");
        params.put("projectId", projectId);
        // The callback parses the JSON and treats code 1 as success. Any other code shows the
        // server message, and a null parse result or any exception while handling the response
        // goes to onLoadFailed.
        HttpClientManager.getInstance().postFormWithToken("https://store.example/complex/company/farmer/order/orderPage", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    OwnerOrderBean orderInfo = JsonUtils.fromJson(result, OwnerOrderBean.class);
                    if (orderInfo != null) {
                        if (orderInfo.getCode() == 1) {
                            // getData() is not checked here; a NullPointerException from it is
                            // caught below and handled as a load failure.
                            List<OwnerOrderBean.DataBean.RecordsBean> list = orderInfo.getData().getRecords();
                            onOrdersLoaded(list);
                        } else {
                            ToastUtils.showLongToast(orderInfo.getMsg());
                            onLoadFailed();
                        }
                    } else {
                        ToastUtils.showLongToast("OrderInfo数据解析失败");
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                }
            }

            @Override
            public void onError(String errorMessage) {
                onLoadFailed();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                onLoadFailed();
            }
        });
    }

    /**
     * Ends both animations so the layout stops spinning, then shows the error overlay, whose retry
     * click calls reload.
     */
    private void onLoadFailed() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        statusLayout.showErrorLayout();
    }

    private void onOrdersLoaded(List<OwnerOrderBean.DataBean.RecordsBean> list) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // An empty or missing page means there is no more data. On a first-page load the empty
        // overlay shows; during load-more the rows already loaded stay visible. pageNum keeps its
        // incremented value, but hasMore now blocks further requests.
        if (list == null || list.size() == 0) {
            if (!isRefreshing) {
                statusLayout.showEmptyLayout();
            } else {
                statusLayout.showSuccessLayout();
            }
            hasMore = false;
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (orderRecords == null) {
            orderRecords = new ArrayList<>();
        }
        // On a first-page load the old records are cleared, so a reload replaces the list; during
        // load-more they are kept and the new page is appended.
        if (!isRefreshing) {
            orderRecords.clear();
        }
        isRefreshing = false;
        orderRecords.addAll(list);
        // Example: with pageSize 10, a page of 7 records marks the last page and disables
        // load-more, while a page of exactly 10 leaves it on, so one more page, possibly empty, is
        // requested.
        if (list.size() < pageSize) {
            hasMore = false;
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        statusLayout.showSuccessLayout();
        // Passes the whole accumulated list each time, not just the newly loaded page.
        orderAdapter.setOrderList(orderRecords);
    }

    @Override
    protected void initViews() {
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments holding both keys.
        Bundle arguments = getArguments();
        orderStatus = arguments.getString(ARG_ORDER_TYPE);
        projectId = arguments.getString(ARG_RESERVATION_ID);
        // Find views
        recyclerView = findViewById(R.id.recyclerview_order);
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout = findViewById(R.id.smartrefresh_order);
        refreshLayout.setFocusableInTouchMode(true);
        refreshLayout.setRefreshHeader((RefreshHeader) new com.scwang.smart.refresh.header.ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        statusLayout = PopupHelper.buildPopup(refreshLayout, statusListener);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        // The adapter is created only once per fragment instance and is kept if initViews runs
        // again.
        if (orderAdapter == null) {
            orderAdapter = new OwnerOrderAdapter(getActivity());
            orderAdapter.clickListener = this;
            recyclerView.setAdapter(orderAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(orderAdapter);
            orderAdapter.notifyDataSetChanged();
        }

        reservationPresenter = new OrderPresenter(this);
        orderPresenter = new AfterSalePresenter(this);
        // The loading overlay stays up until the first loadOrders result arrives, and onResume
        // starts that load through reload.
        statusLayout.showLoadingLayout();
    }

    @Override
    protected int getLayoutId() {
        // Registration happens here and is paired with unregister in onDestroy. EventBus throws if
        // the same subscriber is registered twice, so this may run only once before onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.fragement_fenlei_son;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the list is fetched again whenever the fragment
        // comes back to the foreground.
        reload();
    }

    public void reload() {
        // Skips loading until initViews has found the views, since the response handlers use
        // refreshLayout and statusLayout.
        if (recyclerView == null) {
            return;
        }
        // Clearing isRefreshing makes the result replace the list, and setting hasMore re-enables
        // load-more.
        isRefreshing = false;
        hasMore = true;
        pageNum = 1;
        loadOrders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so reload can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRefreshEvent event){
        reload();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Rapid repeated clicks, as ThrottleUtils judges them, are ignored.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel_order: // Cancel order
                showOrderDialog(view, true);
                break;
            case R.id.tv_delete_order: // Delete order
                showOrderDialog(view, false);
                break;
            case R.id.tv_confirm_receive: // Confirm receipt
                String orderId = (String) view.getTag();
                break;
            case R.id.tv_shouhou: // After-sale
                Object data = view.getTag();
                // A view with no tag ends handling before the loading dialog is shown.
                if (data == null) {
                    return;
                }
                loadingDialog.show();
                break;
        }
    }

    /**
     * showToast and showNotice both dismiss the loading dialog before showing the message as a
     * long toast.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void showNotice(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showLongToast(msg);
    }

    /**
     * Shows a short toast and then reloads from page 1.
     */
    @Override
    public void onRefreshComplete() {
        ToastUtils.showShortToast("确认收货成功");

        // Refresh the list
        reload();
    }

    /**
     * The dialog cannot be cancelled by touching outside it; isCancelOrder picks the message, and
     * only the positive button dismisses it and calls loadAfterSale with orderId.
     */
    public void showCancelDialog(long orderId, boolean isCancelOrder) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(getActivity());
        builder.setTitle("确认取消？");
        String message = isCancelOrder?"是否撤销申请":"是否撤销退货";
        builder.setMessage(message);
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
                orderPresenter.loadAfterSale(orderId);
            }
        });
        builder.create().show();
    }

    /**
     * Builds one confirm dialog for both cancel and delete: isCancel picks the title and message.
     * On confirm the clicked view's tag is cast to String, so that tag must be a String or null.
     */
    public void showOrderDialog(View view, boolean isCancel) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(getActivity());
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
                    String orderId = (String) view.getTag();
                } else {
                    String deleted = (String) view.getTag();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Dismisses the loading dialog and stops if the response or its data is null. Otherwise it
     * shows the dialog again and asks the presenter to withdraw the application by its id.
     */
    @Override
    public void showAfterSale(OrderAfterSale orderAfterSale) {
        loadingDialog.dismiss();
        if (orderAfterSale == null) {
            return;
        }
        OrderAfterSale.AfterSale afterSale = orderAfterSale.getData();
        if (afterSale == null) {
            return;
        }
        loadingDialog.show();
        orderPresenter.withdrawReturn(afterSale.getApplyforId());
    }

    /**
     * Opens ApplyForSaleActivity with the order id passed as a long extra under the key order_id.
     */
    @Override
    public void onOrderConfirmed(long orderId) {
        loadingDialog.dismiss();
        Intent intent = new Intent(getActivity(), ApplyForSaleActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    /**
     * A cancelled order triggers a reload from page 1.
     */
    @Override
    public void onOrderCancelled(long orderId) {
        reload();
    }

    @Override
    public void onOrderDeleted(long orderId) {

    }

    /**
     * Shows a long toast, hides the loading dialog and reloads the list from page 1.
     */
    @Override
    public void showEmpty() {
        ToastUtils.showLongToast("撤销申请成功");
        loadingDialog.dismiss();
        reload();
    }

    @Override
    public void onOrderFailed(String message) {

    }
}
