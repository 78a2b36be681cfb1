/*
 * Lists the parent user's browsing records page by page in a pull-to-refresh RecyclerView, wrapped
 * by a status layout that shows loading, empty, error or content. refreshList resets to page 1 and
 * loadList fetches the current page. Each reply goes either to showRecords, which adds to the
 * shared records list, or to showError, which rolls the page number back. currentPage, hasMore and
 * records are shared by these paths and by the refresh listeners, and they change together. A
 * record click from the adapter asks for confirmation, then deletes the record on the server and
 * removes it locally only after the server reports success.
 */
package com.dorsalix.emall.Activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.BrowseRecord;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.emall.adapter.FootPrintAdapter;
import app.ui.dialog.ConfirmDialog;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyFootPrintsActivity extends DSBaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private FootPrintAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page size sent with every request, and also the threshold below which a returned page counts
     * as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page index. It is raised before loading more and lowered again by showError when a
     * later page fails.
     */
    private int currentPage = 1;
    private TextView countText;
    /**
     * Null until the first non-empty page arrives; after that it holds every page loaded so far
     * and is handed to the adapter.
     */
    private List<BrowseRecord.DataBeanX.DataBean> records;
    private StatusLayoutManager statusView;
    /**
     * Cleared when a page comes back empty or short; onLoadMore then stops asking the server.
     */
    private boolean hasMore = true;
    /**
     * Tapping the child view of the empty or error layout reloads from page 1.
     */
    private OnStatusChildClickListener retryListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View v) {
            refreshList();
        }

        @Override
        public void onErrorChildClick(View v) {
            refreshList();
        }

        @Override
        public void onCustomerChildClick(View v) {

        }
    };

    /**
     * 下拉刷新与上拉加载监听
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //刷新数据
            MyFootPrintsActivity.this.refreshLayout.setNoMoreData(false);
            refreshList();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            //加载数据到界面
            if (hasMore) {
                currentPage++;
                loadList();
            } else {
                MyFootPrintsActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };
    private void loadList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("userId", String.valueOf(MyApplication.userInfo.getParentUserInfo().getUserid()));
        // The reply lands either in showRecords or in showError, and both close the header and the
        // footer.
        HttpClientManager.getInstance().getWithToken("https://wxeshop.mall.example/wxApp/wx/browse/getAllFlowStatPage", params, new ApiCallback() {
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }

            @Override
            public void onSuccess(Response call, String response) {
                try {
                    BrowseRecord browseRecord = JsonUtils.fromJson(response, BrowseRecord.class);
                    if (browseRecord != null) {
                        if (browseRecord.getCode() == 1) {
                            // The header shows the server's total count, not the number of records
                            // loaded so far.
                            countText.setText("共" + browseRecord.getData().getTotalElements() + "条，可查看用户近一个月内的浏览记录");
                            showRecords(browseRecord.getData().getData());
                        }else {
                            showError(browseRecord.getMsg() );
                        }
                    } else {
                        showError("BrowseRecord数据解析失败");
                    }
                } catch (Exception ex) {
                    showError(ex.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                showError(error);
            }
        });
    }

    /**
     * Resets the paging state before fetching; the old items stay on screen until page 1 arrives
     * and showRecords clears them.
     */
    private void refreshList() {
        currentPage = 1;
        hasMore = true;
        loadList();
    }

    /**
     * Sends a fixed search query and discards every result and failure.
     */
    private void prefetchSearch() {
        HttpClientManager.getInstance().getUrl("https://eshop.mall.example/item/pageSearchJson?q=iphone", new ApiCallback() {
            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(Response call, String response) {
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Closes both the footer and the header. A failed later page moves currentPage back, so a
     * failed page 3 leaves it at 2 and the next pull asks for page 3 again. A failed first page
     * shows the error layout only when nothing is loaded yet; otherwise the loaded records stay
     * visible and only the toast appears.
     */
    private void showError(String message) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (currentPage > 1) {
            currentPage--;
        } else if (records == null || records.isEmpty()) {
            statusView.showErrorLayout();
        }
        ToastUtils.showLongToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_foot_prints);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("我的足迹");
        backButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_foot_print);
        LinearLayoutManager footPrintLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(footPrintLayoutManager);
        adapter = new FootPrintAdapter(this, new FootPrintAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(BrowseRecord.DataBeanX.DataBean record) {
                ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(MyFootPrintsActivity.this);
                builder.setMessage("您确定删除此条足迹吗？");
                builder.setCancelable(false);
                builder.setNegativeButton("我再想想", (dialog, which) -> dialog.dismiss());
                // The deletion runs only from the positive button, and the dialog is dismissed
                // right after the request is sent.
                builder.setPositiveButton("删除", (dialog, which) -> {
                    deleteRecord(record);
                    dialog.dismiss();
                });
                builder.create().show();
            }
        });
        recyclerView.setAdapter(adapter);
        //刷新控件
        refreshLayout = findViewById(R.id.smartrefresh_footprint);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        countText = this.findViewById(R.id.tv_top_view);
        // The status layout wraps the refresh layout, so the empty, error and loading views
        // replace the whole list area.
        statusView = new StatusLayoutManager.Builder(refreshLayout)
                .setOnStatusChildClickListener(retryListener)
                .build();
        refreshList();
        // This loading layout is later replaced by showRecords or showError.
        statusView.showLoadingLayout();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void showRecords(List<BrowseRecord.DataBeanX.DataBean> data) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // An empty first page shows the empty layout. An empty later page keeps the loaded list
        // visible, and in both cases paging stops.
        if (data == null || data.size() == 0) {
            if (currentPage == 1) {
                statusView.showEmptyLayout();
            } else {
                statusView.showSuccessLayout();
            }
            hasMore = false;
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (records == null) {
            records = new ArrayList<>();
        }

        // Page 1 replaces the list contents, so after a refresh the old items are dropped only
        // once the new ones have arrived.
        if (currentPage == 1) {
            records.clear();
        }
        records.addAll(data);
        // A short page, for example 7 items with PAGE_SIZE 10, marks the end without spending one
        // more request on an empty page.
        if (data.size() < PAGE_SIZE) {
            hasMore = false;
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        statusView.showSuccessLayout();
        adapter.setItems(records);
    }

    private void deleteRecord(BrowseRecord.DataBeanX.DataBean deleteRecord) {
        if (deleteRecord == null){
            return;
        }
        loadingDialog.show();
        HashMap<Object, Object> params = new HashMap<>();
        // The record is identified to the server by its date, its goods id and the parent user id.
        params.put("date", String.valueOf(deleteRecord.getDate()));
        params.put("goodsId", String.valueOf(deleteRecord.getGoodsid()));
        params.put("userId", UserInfoPrefs.getParentUserId());
        HttpClientManager.getInstance().postFormWithToken("https://wxeshop.mall.example/wxApp/wx/browse/delflowstat", params, new ApiCallback() {
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onSuccess(Response call, String response) {
                try {
                    BrowseRecord resultDeleteRecord = JsonUtils.fromJson(response, BrowseRecord.class);
                    if (resultDeleteRecord != null) {
                        if (resultDeleteRecord.getCode() == 1) {
                            // List.remove matches the record by equals, and then the whole shared
                            // list is handed to the adapter again.
                            records.remove(deleteRecord);
                            adapter.setItems(records);
                            ToastUtils.showLongToast("删除成功");
                            loadingDialog.dismiss();
                        } else {
                            loadingDialog.dismiss();
                            ToastUtils.showLongToast(resultDeleteRecord.getMsg());
                        }
                    }
                } catch (Exception ex) {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast("删除失败");
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(error);
            }
        });
    }

}
