/*
 * Lists account transaction records for one card over a date range, with pull-to-refresh, paging,
 * and empty or error views. The card number arrives as an intent extra. loadDetails posts it
 * together with the begin and end dates and the paging fields. reload resets paging to page 1 in
 * first-load mode and serves the first load, pull-to-refresh, a picked date, and taps on the empty
 * or error view. onLoadMore moves to the next page in load-more mode. Results collect in
 * orderDetails, which is handed to the adapter, and handleLoadFailure rolls the page back when a
 * load-more request fails.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.DetailedListBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.CapitalFlowAdapter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description 账户明细页面
 */
public class IncomeBreakdownActivity extends AppCompatActivity {

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private LinearLayoutCompat startDateLayout;
    private AppCompatTextView startDateText;
    private LinearLayoutCompat endDateLayout;
    private AppCompatTextView endDateText;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recordList;
    /**
     * Wraps the refresh layout and switches between the content, empty and error views.
     */
    private StatusLayoutManager refreshHelper;
    private CapitalFlowAdapter capitalFlowAdapter;
    /**
     * Each picker only allows dates up to the moment initView built it.
     */
    private com.bigkoo.pickerview.view.TimePickerView startPicker;
    private com.bigkoo.pickerview.view.TimePickerView endPicker;
    /**
     * 开始时间
     */
    private String beginDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 收款卡号(介质ID)
     */
    private String mediumId;
    /**
     * 标记是否已经在加载更多
     */
    boolean isLoadingMore = false;
    /**
     * 记录的页码，第一页为1
     */
    private int page = 1;
    /**
     * 查询类型，首次加载为1，加载更多为3
     */
    private int queryMode = 1;
    /**
     * 是否还有更多数据
     */
    private boolean hasMore = true;
    /**
     * 记录页面大小
     */
    private int pageSize = 10;

    /**
     * Must run after initView, which creates the pickers these listeners show.
     */
    private void bindClicks() {
        startDateLayout.setOnClickListener(v -> startPicker.show());
        endDateLayout.setOnClickListener(v -> endPicker.show());
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        startDateLayout = findViewById(R.id.ll_start_date);
        startDateText = findViewById(R.id.tv_start_date);
        endDateLayout = findViewById(R.id.ll_end_date);
        endDateText = findViewById(R.id.tv_end_date);
        titleText.setText("账户明细");
        backImage.setOnClickListener(v -> finish());
        smartRefreshLayout = findViewById(R.id.sm_refresh);
        recordList = findViewById(R.id.rv_recycler);
        //开始和结束日期默认为每年的1月1日-当前日期
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Month and day are not zero-padded here, so
        // month index 2 and day 5 give "-3-5", while formatDate writes "-03-05".
        int month = c.get(Calendar.MONTH);
        endDateText.setText(c.get(Calendar.YEAR) + "-" + (month + 1) + "-" + c.get(Calendar.DATE));
        // The start label takes only the year from this calendar and appends a fixed "-01-01", so
        // the month and day given to set never reach it.
        c.set(c.get(Calendar.YEAR), 1, 1);
        startDateText.setText(c.get(Calendar.YEAR) + "-01-01");
        // The filter strings are read back from the labels, so the first request posts exactly
        // what is shown.
        beginDate = startDateText.getText().toString();
        endDate = endDateText.getText().toString();
        // Choosing a date stores it and calls reload, so the request starts again from the first
        // page.
        startPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            String dateString = formatDate(date);
            startDateText.setText(dateString);
            beginDate = dateString;
            reload();
        }).setRangDate(null, Calendar.getInstance()).setTextColorCenter(Color.parseColor("#FC6247")).build();
        endPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            String dateString = formatDate(date);
            endDateText.setText(formatDate(date));
            endDate = dateString;
            reload();
        }).setRangDate(null, Calendar.getInstance()).setTextColorCenter(Color.parseColor("#FC6247")).build();
        recordList.setLayoutManager(new LinearLayoutManager(this));
        // Taps on a row are accepted but do nothing.
        capitalFlowAdapter = new CapitalFlowAdapter(new CapitalFlowAdapter.OnCapitalFlowClickListener() {
            @Override
            public void onCapitalFlowClick(DetailedListBean.DataBean.OrderDetailBean data) {

            }
        });
        recordList.setAdapter(capitalFlowAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // Its empty and error clicks call reload through loadMoreListener.
        // setDefaultEmptyClickViewVisible(false) hides the default clickable child on the empty
        // view.
        refreshHelper = new StatusLayoutManager.Builder(smartRefreshLayout).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(loadMoreListener).build();
    }

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Clearing the no-more flag lets a list that reached its end page again after a
            // refresh.
            smartRefreshLayout.setNoMoreData(false);
            reload();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Set before the hasMore check, so the response and failure handlers can tell this
            // request apart from a first load.
            isLoadingMore = true;
            // Example: after a full page 1, hasMore is still true, so page becomes 2 and queryMode
            // 3. Once a short page clears hasMore, later pulls only show the no-more footer.
            if (hasMore) {
                page++;
                queryMode = 3;
                loadDetails();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    //状态页的点击回调，前两项重新加载
    private OnStatusChildClickListener loadMoreListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            reload();
        }

        @Override
        public void onErrorChildClick(View view) {
            reload();
        }

        @Override
        public void onCustomerChildClick(View view) {
        }
    };

    /**
     * Posts the current filter and paging state. Unsuccessful responses and failed requests end the
     * spinners. An empty page ends paging, and a non-empty page replaces or extends the list.
     */
    private void loadDetails() {
        Map<Object, Object> params = new HashMap<>();
        params.put("begin_date", beginDate);
        params.put("end_date", endDate);
        params.put("medium_id", mediumId);
        params.put("page", page);
        params.put("query_mode", queryMode);
        HttpClientManager.getInstance().postFormWithToken("https://portal.example/wxPhotovoltaic/pub/account/getAccountDetailQuery", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String resultData) {
                DetailedListBean detailedListBean = JsonUtils.fromJson(resultData, DetailedListBean.class);
                // A false isSuccess goes to handleLoadFailure, the same path as a network or
                // server error.
                if (detailedListBean.isSuccess()) {
                    List<DetailedListBean.DataBean.OrderDetailBean> orderDetail = detailedListBean.getData().getOrderDetail();
                    // Both spinners are ended because either one may be running, depending on how
                    // the request started.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    if (orderDetail == null || orderDetail.size() == 0) {
                        // An empty first page shows the empty view. An empty later page keeps the
                        // rows already shown.
                        if (!isLoadingMore) {
                            refreshHelper.showEmptyLayout();
                        } else {
                            refreshHelper.showSuccessLayout();
                        }
                        hasMore = false;
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    // Created on the first non-empty page and reused for every later page.
                    if (orderDetails == null) {
                        orderDetails = new ArrayList<>();
                    }
                    if (!isLoadingMore) {
                        // A first load or refresh replaces the rows, and a load-more appends to
                        // them.
                        orderDetails.clear();
                    }
                    isLoadingMore = false;
                    orderDetails.addAll(orderDetail);
                    // This compares the returned page's row count with pageSize. With pageSize 10,
                    // a page of 7 rows ends paging, and a page of 10 leaves it open.
                    if (orderDetail.size() < pageSize) {
                        hasMore = false;
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // Keeps load-more on while full pages keep arriving.
                        smartRefreshLayout.setEnableLoadMore(true);
                    }
                    refreshHelper.showSuccessLayout();
                    capitalFlowAdapter.setFlows(orderDetails);
                } else {
                    handleLoadFailure();
                }
            }

            @Override
            public void onError(String errMsg) {
                handleLoadFailure();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                handleLoadFailure();
            }
        });
    }

    /**
     * Rows collected across pages. Null until the first non-empty response.
     */
    private List<DetailedListBean.DataBean.OrderDetailBean> orderDetails;

    /**
     * Clears isLoadingMore and resets page and queryMode, so the next response replaces the list
     * instead of appending to it.
     */
    private void reload() {
        isLoadingMore = false;
        hasMore = true;
        page = 1;
        queryMode = 1;
        smartRefreshLayout.setNoMoreData(false);
        loadDetails();
    }

    /**
     * Example: a load-more for page 3 fails, page drops back to 2, and the next pull asks for page
     * 3 again. A failed first load instead shows the error view, whose tap calls reload. Passing
     * false marks the ended spinner as failed.
     */
    private void handleLoadFailure() {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        if (isLoadingMore) {
            page--;
            isLoadingMore = false;
        } else {
            refreshHelper.showErrorLayout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_breakdown);
        initView();
        // Read after initView but before reload, because loadDetails posts mediumId. A missing
        // extra leaves it null.
        mediumId = getIntent().getStringExtra("cardNumber");
        reload();
        bindClicks();

    }

    /**
     * Stores the card number under the key that onCreate reads.
     */
    public static void start(Context mContext, String cardNumber) {
        Intent intent = new Intent(mContext, IncomeBreakdownActivity.class);
        intent.putExtra("cardNumber", cardNumber);
        mContext.startActivity(intent);
    }

    private String formatDate(Date date) {
        // Builds a new formatter on each call. The yyyy-MM-dd pattern zero-pads month and day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }
}
