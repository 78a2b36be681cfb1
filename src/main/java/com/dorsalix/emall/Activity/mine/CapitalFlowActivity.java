/*
 * Lists the user's fund records page by page, with a year filter and a pay/income filter, from one
 * server endpoint. Pull-to-refresh, filter changes and taps on the empty or error state all go
 * through refreshList, which resets to page 1. Load-more advances pageNum and calls loadList
 * directly. loadList reads the filter and paging fields for each request. The response handler
 * replaces or appends to dataList depending on the page the server reports, and every failure ends
 * in showError.
 */
package com.dorsalix.emall.Activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.CapitalFlowInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.TimeSelectPopWindow;
import com.dorsalix.emall.View.YearPickerPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.emall.adapter.CapitalFlowAdapter;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CapitalFlowActivity extends DSBaseActivity {

    private ImageView backImage;
    private TextView titleView;

    private LinearLayout timeLayout;
    private LinearLayout typeOrderLayout;

    private TextView timeText;
    private TextView payOrIncomeText;

    private RecyclerView recyclerView;
    private CapitalFlowAdapter adapter;

    private List<CapitalFlowInfo.DataBeanX.DataBean> dataList;

    private StatusLayoutManager statusLayout;
    private SmartRefreshLayout refreshLayout;
    boolean loadingMore = false;

    //当前页
    private int pageNum = 1;
    //每页展示数量
    private int pageSize = 10;
    //是否还能加载下一页
    private boolean hasMore = true;

    //(-1-表示全部，0-表示支出，1-表示收入，默认为-1)
    private int settlementType = -1;

    //资金流水年份，为空表示全部
    private String settlementTime = "";

    private YearPickerPopup timeDialog;
    private TimeSelectPopWindow typeDialog;

    /**
     * Pull-down clears any earlier no-more-data mark, so load-more works again after a fresh first
     * page. Pull-up requests the next page only while hasMore is set.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            CapitalFlowActivity.this.refreshLayout.setNoMoreData(false);
            refreshList();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadingMore = true;
            if (hasMore) {
                // The page advances before the request, so the first pull-up after page 1 asks for
                // pageNum 2 with pageSize 10.
                pageNum += 1;
                loadList();
            } else {
                CapitalFlowActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Taps on the empty and error states both retry from page 1 with the current filters. The
     * custom-child callback does nothing.
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            refreshList();
        }

        @Override
        public void onErrorChildClick(View view) {
            refreshList();
        }

        @Override
        public void onCustomerChildClick(View view) {
        }
    };

    /**
     * Stores the picked year as the filter and reloads from page 1. An empty year means no year
     * filter and is shown as 全部; any other value is shown with 年 appended.
     */
    private YearPickerPopup.OnYearSelectListener timeSelectListener = new YearPickerPopup.OnYearSelectListener() {
        @Override
        public void onYearSelected(String year) {
            timeDialog.dismiss();
            settlementTime = year;
            if ("".equals(year)) {
                timeText.setText("全部");
            } else {
                timeText.setText(year + "年");
            }
            refreshList();
        }
    };

    /**
     * -1 shows both kinds, 0 only expenses and 1 only income. Any other value is still stored and
     * sent, but the label keeps its previous text.
     */
    private TimeSelectPopWindow.OnFilterSelectListener typeSelectListener = new TimeSelectPopWindow.OnFilterSelectListener() {
        @Override
        public void onFilterSelected(int type) {
            typeDialog.dismiss();
            settlementType = type;
            if (type == -1) {
                payOrIncomeText.setText("支出/收入");
            } else if (type == 0) {
                payOrIncomeText.setText("只看支出");
            } else if (type == 1) {
                payOrIncomeText.setText("只看收入");
            }
            refreshList();
        }
    };

    // 从第一页重新加载
    private void refreshList() {
        // Only the page is reset. settlementType and settlementTime keep their current values, so
        // a reload after a filter change uses the new filter.
        pageNum = 1;
        loadList();
    }

    // 请求当前页的资金流水
    private void loadList() {
        Map<String, String> params = new HashMap<>();
        params.put("settlementType", String.valueOf(settlementType));
        // settlementType is always sent, -1 included. settlementTime is left out entirely when
        // empty, so the request carries no year filter.
        if (!"".equals(settlementTime)) {
            params.put("settlementTime", settlementTime);
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // Records are requested for the parent user held in MyApplication.userInfo, which must
        // already be set when this runs.
        params.put("userId", String.valueOf(MyApplication.userInfo.getParentUserInfo().getUserid()));

        HttpClientManager.getInstance().getWithToken("https://eshop.example/wxApp/wx/fund/getFunRecordList", params, new ApiCallback() {
            @Override
            public void onError(String error) {
                showError(error);
            }

            @Override
            public void onSuccess(Response call, String result) {
                try {
                    // Both indicators are stopped first, whichever gesture started the request, so
                    // neither keeps spinning if parsing below throws.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    CapitalFlowInfo info = JsonUtils.fromJson(result, CapitalFlowInfo.class);
                    if (info != null) {
                        // Code 1 means success. Any other code passes the server's msg to
                        // showError.
                        if (info.getCode() == 1) {
                            statusLayout.showSuccessLayout();
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            }
                            List<CapitalFlowInfo.DataBeanX.DataBean> tempList = info.getData().getData();
                            // The branch follows the page number the server reports, not the local
                            // pageNum. Page 1 replaces the list, so a refresh drops earlier pages,
                            // and later pages append. An empty page 1 switches to the empty state.
                            if (info.getData().getCurrentPage() == 1) {//刷新的第一分页，直接展示这一页的内容
                                if (tempList == null || tempList.size() == 0) {
                                    statusLayout.showEmptyLayout();
                                } else {
                                    dataList.clear();
                                    dataList.addAll(tempList);
                                }
                            } else {//加载更多
                                if (tempList == null || tempList.size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    hasMore = true;
                                } else {
                                    dataList.addAll(tempList);
                                }
                            }
                            // The adapter receives the accumulated list after both a replace and
                            // an append.
                            adapter.setItems(dataList);
                        } else {
                            showError(info.getMsg());
                        }
                    } else {
                        showError("CapitalFlowInfo数据解析失败");
                    }
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }
        });
    }

    /**
     * Every failure path ends here: a long toast and the error state of the StatusLayoutManager.
     */
    private void showError(String msg) {
        ToastUtils.showLongToast(msg);
        statusLayout.showErrorLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_flow);

        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("资金流水");

        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);

        timeLayout = findViewById(R.id.ll_time);
        typeOrderLayout = findViewById(R.id.ll_type_order);
        timeLayout.setOnClickListener(this);
        typeOrderLayout.setOnClickListener(this);

        timeText = findViewById(R.id.tv_time);
        payOrIncomeText = findViewById(R.id.tv_pay_or_income);

        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CapitalFlowAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        refreshLayout = findViewById(R.id.smart_refresh);
        // The StatusLayoutManager wraps the refresh layout. Its empty and error taps both reload from page
        // 1.
        statusLayout = new StatusLayoutManager.Builder(refreshLayout)
                .setOnStatusChildClickListener(statusListener).build();
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        // The first load uses the defaults: all types, all years, page 1. The loading state is
        // shown next and stays until the callback switches the status layout.
        refreshList();
        statusLayout.showLoadingLayout();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_time:
                // Each popup is built on its first tap and reused afterwards, so its listener is
                // attached once.
                if (timeDialog == null) {
                    timeDialog = new YearPickerPopup(this);
                    timeDialog.setListener(timeSelectListener);
                }
                timeDialog.showAsDropDown(timeLayout);
                break;
            case R.id.ll_type_order:
                if (typeDialog == null) {
                    typeDialog = new TimeSelectPopWindow(this);
                    typeDialog.setListener(typeSelectListener);
                }
                typeDialog.showAsDropDown(typeOrderLayout);
                break;
        }

    }
}
