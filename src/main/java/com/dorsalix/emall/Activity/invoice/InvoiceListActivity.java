/*
 * Lists the user's saved invoices in a pull-to-refresh RecyclerView and lets the user add, edit,
 * delete or mark one as default. loadInvoices fetches the list for the parent user id. It runs on
 * resume, on pull-to-refresh, on a tap in the empty or error view, on a BaseDialog event, and
 * after a successful delete or default change. StatusLayoutManager wraps the refresh layout and
 * switches between loading, empty, error and content views. List-item buttons carry their
 * InvoiceInfo.DataBean as the view tag and reach onViewClick, and an EXTRA_FROM value of 100 puts
 * the adapter in select mode.
 */
package com.dorsalix.emall.Activity.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.InvoiceInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.InvoiceAdapter;
import app.ui.dialog.ConfirmDialog;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.event.BaseDialog;

public class InvoiceListActivity extends DSBaseActivity {
    private ImageView backImage;
    private TextView titleText;
    private RecyclerView invoiceList;
    private SmartRefreshLayout refreshLayout;
    private InvoiceAdapter adapter;
    private StatusLayoutManager statusHelper;
    private Button addButton;
    /**
     * Set from the EXTRA_FROM extra in onCreate before initView hands it to the adapter, and not
     * changed afterwards.
     */
    private boolean isSelectMode = false;

    public static final String EXTRA_FROM = "from";

    /**
     * Both the empty and the error view retry by reloading the list; the custom child has no
     * action.
     */
    private OnStatusChildClickListener emptyStateListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            loadInvoices();
        }

        @Override
        public void onErrorChildClick(View view) {
            loadInvoices();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    /**
     * Requests the list through HttpClientManager.request with userId sent as a string. On success
     * it ends the refresh and marks load-more as having no more data, since the whole list comes
     * back in one response.
     */
    private void loadInvoices() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(MyApplication.userInfo.getParentUserInfo().getUserid()));
        HttpClientManager.getInstance().request("https://shop.example/wxApp/visitor/invoice/getInvoiceList", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();

                InvoiceInfo invoiceInfo;
                try {
                    invoiceInfo = JsonUtils.fromJson(result, InvoiceInfo.class);
                    if (invoiceInfo != null) {
                        if (invoiceInfo.getCode() == 1) {
                            // Zero items shows the empty view and any items the content view; the
                            // adapter gets the data either way. A null data list would throw here
                            // and be swallowed by the catch below, leaving the status view
                            // unchanged.
                            if (invoiceInfo.getData().size() <= 0) {
                                statusHelper.showEmptyLayout();
                            } else {
                                statusHelper.showSuccessLayout();
                            }
                            adapter.setInvoices(invoiceInfo.getData());
                        } else {
                            ToastUtils.showLongToast(invoiceInfo.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("InvoiceInfo数据解析失败");
                    }
                } catch (Exception e) {
                    // Exceptions here are only logged; no toast or error view is shown.
                    e.printStackTrace();
                }
            }

            // Failures end the refresh and show the error view, whose tap reloads.
            @Override
            public void onError(String msg) {
                refreshLayout.finishRefresh();
                statusHelper.showErrorLayout();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                e.printStackTrace();
                refreshLayout.finishRefresh();
                statusHelper.showErrorLayout();
            }
        });
    }

    private void showListLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        statusHelper.showLoadingLayout();
    }

    /**
     * 删除发票
     */
    private void deleteInvoice(int invoiceId) {
        // Sends the invoice id and user id. On code 1 it toasts and reloads, so the deleted row
        // leaves the list. The error and network-failure callbacks do nothing, so those outcomes
        // leave the list as it was without a message.
        Map<String, String> params = new HashMap<>();
        params.put("userInvoiceId", String.valueOf(invoiceId));
        params.put("userId", String.valueOf(MyApplication.userInfo.getParentUserInfo().getUserid()));
        HttpClientManager.getInstance().request("https://shop.example/wxApp/visitor/invoice/delete", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (httpResBean != null) {
                        if (httpResBean.getCode() == 1) {
                            ToastUtils.showLongToast("删除成功");
                            loadInvoices();
                        } else {
                            ToastUtils.showLongToast(httpResBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("deleteInvoice数据解析失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
     * Marks the given invoice as default through an authenticated form post. The id goes under the
     * key userInvoiceid, spelled differently from the userInvoiceId used by deleteInvoice.
     */
    private void setDefaultInvoice(int invoiceId)
    {
        Map<Object, Object> params = new HashMap<>();
        params.put("userInvoiceid", String.valueOf(invoiceId));
        params.put("userId", String.valueOf(MyApplication.userInfo.getParentUserInfo().getUserid()));

        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxApp/visitor/invoice/setInvoiceDefault", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try
                {
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    if(httpResBean != null)
                    {
                        if(httpResBean.getCode() == 1)
                        {
                            // Reloads rather than changing the adapter directly, so the list shows
                            // whichever default the server now reports.
                            loadInvoices();
                        }else
                        {
                            ToastUtils.showLongToast(httpResBean.getMsg());
                        }
                    }else
                    {
                        ToastUtils.showLongToast("setDefaultInvoice数据解析失败");
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    ToastUtils.showLongToast(e.getMessage());
                }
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
     * Binds views and gives the adapter the select mode chosen in onCreate. It disables load-more
     * because the list is not paged, and wraps the refresh layout in StatusLayoutManager with the
     * empty view's click button hidden.
     */
    void initView() {
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        addButton = findViewById(R.id.btn_goto_add_fapiao);
        addButton.setOnClickListener(this);
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("我的发票");
        invoiceList = findViewById(R.id.recyclerview_fapiao_list);
        refreshLayout = findViewById(R.id.smartrefresh_fapiao_list);
        invoiceList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceAdapter(this);
        adapter.setSelectMode(isSelectMode);
        invoiceList.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        statusHelper = new StatusLayoutManager.Builder(refreshLayout)
                .setOnStatusChildClickListener(emptyStateListener)
                .setDefaultEmptyClickViewVisible(false)
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_piao_list);
        // Registered here and unregistered in onDestroy, so onEvent receives BaseDialog events
        // only while this screen exists.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        int currentFrom = 0;
        if (intent.hasExtra(EXTRA_FROM)) {
            currentFrom = intent.getIntExtra(EXTRA_FROM, 0);
        }
        // Only the value 100 enables select mode; a missing extra defaults to 0, which keeps the
        // normal list.
        if (currentFrom == 100) {
            isSelectMode = true;
        } else {
            isSelectMode = false;
        }

        // Runs after isSelectMode is decided, because initView passes the flag to the adapter when
        // it creates it.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted BaseDialog event reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseDialog event) {
        loadInvoices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not load, so the first fetch happens here. Reloading on each resume also
        // shows invoices added or edited in AddInvoiceActivity after it finishes.
        loadInvoices();
    }

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout layout) {
            loadInvoices();
        }

        // Load-more is disabled in initView; if it is still triggered it ends at once with no more
        // data.
        @Override
        public void onLoadMore(RefreshLayout layout) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The tag is cast back to the item's InvoiceInfo.DataBean; a view whose tag is null or
            // another type would throw here.
            case R.id.check_default_invoice:
            {
                InvoiceInfo.DataBean bean = (InvoiceInfo.DataBean) v.getTag();
                setDefaultInvoice(bean.getUserInvoiceId());
            }
            break;
            // Deleting waits for the non-cancelable confirm dialog. Only its positive button sends
            // the request and then closes the dialog; the negative button just dismisses it.
            case R.id.tv_delete: // 在列表项上点击删除
            {
                InvoiceInfo.DataBean finalBean = (InvoiceInfo.DataBean) v.getTag();
                ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(this);
                builder.setMessage("您确定删除这张发票吗？");
                builder.setCancelable(false);
                builder.setNegativeButton("我再想想", (dialog, which) -> dialog.dismiss());
                builder.setPositiveButton("删除", (dialog, which) -> {
                    deleteInvoice(finalBean.getUserInvoiceId());
                    dialog.dismiss();
                });
                builder.build().show();
            }
            break;
            // Opens the form with the tapped bean under EXTRA_INVOICE_INFO, which puts
            // AddInvoiceActivity into edit mode and makes confirm call updateInvoice.
            case R.id.tv_modify_invoice: // 在列表项上点击修改
                InvoiceInfo.DataBean bean = (InvoiceInfo.DataBean) v.getTag();
                Intent intent = new Intent(this, AddInvoiceActivity.class);
                intent.putExtra(AddInvoiceActivity.EXTRA_INVOICE_INFO, bean);
                startActivity(intent);
                break;
            // No extra is passed, so AddInvoiceActivity starts in add mode with empty fields and
            // the personal type chosen.
            case R.id.btn_goto_add_fapiao:
                startActivity(new Intent(this, AddInvoiceActivity.class));
                break;
        }
    }
}
