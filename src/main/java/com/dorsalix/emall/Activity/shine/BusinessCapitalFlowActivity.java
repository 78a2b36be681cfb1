/*
 * Shows the capital flow of the account medium passed under CARD_NUMBER_ARG, with its balance,
 * four date-range filters and a paged list. initView wires the views, fixes endDate to today and
 * beginDate to seven days back, and starts the balance query; onCreate then shows the loading
 * layout and calls refreshList. refreshList resets paging to page 1 in query mode 1 and calls
 * accountList, while load-more raises the page, switches to mode 3 and appends. loadingMore,
 * hasMore, pageNumber and queryMode are shared between the listeners and the response handlers,
 * and listLoadFailed rolls pageNumber back when an appended page fails.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AccountBalanceBean;
import com.dorsalix.emall.Model.DetailedListBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.CapitalFlowAdapter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class BusinessCapitalFlowActivity extends DSBaseActivity {
    /**
     * Used by initView and by each filter click; a filter click replaces it with a fresh instance
     * set to now.
     */
    private Calendar calendar;

    // view
    private RelativeLayout toolbar;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private RecyclerView recyclerView;
    private com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    private CapitalFlowAdapter orderAdapter;
    private LinearLayoutCompat withdrawLayout;
    private AppCompatTextView filter1, filter2, filter3, filter4, balanceText;
    private StatusLayoutManager stateManager;
    /**
     * Read from the intent in initView; sent to the balance and list queries and forwarded to the
     * withdrawal screen.
     */
    private String mediumId;
    /**
     * Dates are the year, the 1-based month and the day joined by '-' with no zero padding, so
     * Calendar.MONTH 2 and day 5 give month '3' and day '5'; only filter 4 writes a padded '01'.
     */
    private String beginDate;
    /**
     * Set once in initView to today; no filter changes it, so every range ends on the day the
     * screen opened.
     */
    private String endDate;

    // data
    private List<DetailedListBean.DataBean.OrderDetailBean> orderDetailList;
    /**
     * True while an appended page is requested; onLoadMore sets it, and a page with rows,
     * refreshList or listLoadFailed clears it.
     */
    boolean loadingMore = false;
    private int pageNumber = 1;
    /**
     * 1 for a fresh load, 3 once load-more has run; the value is sent as query_mode.
     */
    private int queryMode = 1;
    /**
     * Cleared when a page comes back empty or shorter than pageSize; while it is false, load-more
     * only shows the no-more-data state.
     */
    private boolean hasMore = true;
    /**
     * Never sent with the request; only compared with each returned page's size.
     */
    private int pageSize = 10;

    public static final String CARD_NUMBER_ARG = "arg_card_number";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_capital_flow);
        setStatusBarColor("");
        initView();

        // The loading layout stays until accountList shows the success, empty or error layout.
        stateManager.showLoadingLayout();

        this.refreshList();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);

        // A fresh instance per click makes each offset count from now instead of from the previous
        // filter's start date.
        calendar = null;
        calendar = Calendar.getInstance();

        switch (view.getId()) {
            case R.id.tv_filter1:
                selectFilter(filter1);
                // 7 天
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                // Calendar.add rolls across month and year, so 7 days back from day 3 lands late
                // in the previous month, and the string carries that month and year.
                beginDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                        calendar.get(Calendar.DAY_OF_MONTH);

                this.refreshList();
                break;
            case R.id.tv_filter2:
                selectFilter(filter2);
                // 30 天
                calendar.add(Calendar.DAY_OF_MONTH, -30);
                beginDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                        calendar.get(Calendar.DAY_OF_MONTH);

                this.refreshList();
                break;
            case R.id.tv_filter3:
                selectFilter(filter3);
                // 90 天
                calendar.add(Calendar.DAY_OF_MONTH, -90);
                beginDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                        calendar.get(Calendar.DAY_OF_MONTH);

                this.refreshList();
                break;
            case R.id.tv_filter4:
                selectFilter(filter4);
                // 年初至今
                beginDate = calendar.get(Calendar.YEAR) + "-" + "01" + "-" + "01";

                this.refreshList();
                break;
            default:
                break;
        }
    }

    /**
     * Resets all four filters to black on white first, then styles the clicked one white on green;
     * reversing the order would wipe the highlight, since the clicked filter is one of the four.
     */
    private void selectFilter(TextView clickFilter) {
        filter1.setTextColor(Color.parseColor("#000000"));
        filter1.setBackgroundResource(R.drawable.shape_whtie_radius180);

        filter2.setTextColor(Color.parseColor("#000000"));
        filter2.setBackgroundResource(R.drawable.shape_whtie_radius180);

        filter3.setTextColor(Color.parseColor("#000000"));
        filter3.setBackgroundResource(R.drawable.shape_whtie_radius180);

        filter4.setTextColor(Color.parseColor("#000000"));
        filter4.setBackgroundResource(R.drawable.shape_whtie_radius180);
        clickFilter.setTextColor(Color.parseColor("#FFFFFF"));
        clickFilter.setBackgroundResource(R.drawable.shape_green_radius180);
    }

    /**
     * Posts the range, medium, page and mode. Only responses with isSuccess fill the list. Other
     * responses, errors and network failures end the refresh; a failed first page shows the error
     * layout, a failed following page keeps the list as it was.
     */
    private void accountList() {
        Map<Object, Object> detailQueryMap = new HashMap<>();
        detailQueryMap.put("begin_date", beginDate);
        detailQueryMap.put("end_date", endDate);
        detailQueryMap.put("medium_id", mediumId);
        detailQueryMap.put("page", pageNumber);
        detailQueryMap.put("query_mode", queryMode);

        HttpClientManager.getInstance().postFormWithToken("https://portal.example/wxPhotovoltaic/pub/account/getAccountDetailQuery", detailQueryMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                DetailedListBean detailedListBean = JsonUtils.fromJson(body, DetailedListBean.class);
                if (detailedListBean.isSuccess()) {
                    List<DetailedListBean.DataBean.OrderDetailBean> newList = detailedListBean.getData().getOrderDetail();

                    // Both indicators are ended, whichever one started the request.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // An empty first page shows the empty layout; an empty appended page keeps the
                    // rows already shown. Either way paging stops, and loadingMore is left as it
                    // was.
                    if (newList == null || newList.size() == 0) {
                        if (!loadingMore) {
                            stateManager.showEmptyLayout();
                        } else {
                            stateManager.showSuccessLayout();
                        }
                        hasMore = false;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }

                    // Created on the first page that has rows.
                    if (orderDetailList == null) {
                        orderDetailList = new ArrayList<>();
                    }

                    // A fresh load replaces the rows; an append keeps them and adds the new page
                    // after them.
                    if (!loadingMore) {
                        orderDetailList.clear();
                    }
                    loadingMore = false;
                    orderDetailList.addAll(newList);
                    // Compares this page alone with pageSize. A page of 7 rows stops paging
                    // (7 < 10).
                    if (newList.size() < pageSize) {
                        hasMore = false;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    stateManager.showSuccessLayout();

                    // The adapter receives the whole accumulated list, not just the new page.
                    orderAdapter.setFlows(orderDetailList);
                } else {
                    listLoadFailed();
                }
            }

            @Override
            public void onError(String message) {
                listLoadFailed();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                listLoadFailed();
            }
        });
    }

    /**
     * Ends both indicators. A failed append undoes onLoadMore's increment, so after page 3 fails
     * pageNumber is 2 and the next load-more asks for page 3 again; a failed fresh load shows the
     * error layout instead.
     */
    private void listLoadFailed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (loadingMore) {
            pageNumber = pageNumber - 1;
            loadingMore = false;
        } else {
            stateManager.showErrorLayout();
        }
    }

    /**
     * Attached to the refresh layout in initView.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout layout) {
            // Pull to refresh restarts from page 1 through refreshList.
            refreshLayout.setNoMoreData(false);
            refreshList();
        }

        @Override
        public void onLoadMore(RefreshLayout layout) {
            loadingMore = true;
            // When hasMore is false no request is sent, and the footer shows no more data.
            if (hasMore) {
                // From page 1, the first load-more requests page 2 in mode 3.
                pageNumber = pageNumber + 1;
                queryMode = 3;
                accountList();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Clears append state and restarts at page 1 in mode 1 before loading. The filters, the
     * refresh callback, onCreate and both OnStatusChildClickListener callbacks a and b all use this.
     */
    private void refreshList() {
        loadingMore = false;
        hasMore = true;
        pageNumber = 1;
        queryMode = 1;
        // Clears any earlier no-more-data state so load-more works again after a reset.
        refreshLayout.setNoMoreData(false);

        accountList();
    }

    /**
     * Both the empty and the error retry views reload from page 1; the custom child does nothing.
     */
    private OnStatusChildClickListener stateListener = new OnStatusChildClickListener() {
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
     * Posts the medium id and shows the balance. The returned string is divided by 100 before
     * formatting, so "12345" becomes 123.45 before CommonUtils.formatMoney formats it; a null or
     * empty string shows 0.00, null data leaves the text unchanged, a failed response toasts msg,
     * and errors or network failures are ignored.
     */
    private void loadBalance(String mediumId) {
        Map<Object, Object> balanceMap = new HashMap<>(1);
        balanceMap.put("mediumId", mediumId);

        HttpClientManager.getInstance().postFormWithToken("https://portal.example/wxPhotovoltaic/pub/account/getAccountBalanceQuery", balanceMap, new ApiCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, String body) {
                AccountBalanceBean accountBalanceBean = JsonUtils.fromJson(body, AccountBalanceBean.class);
                if (accountBalanceBean.isSuccess()) {
                    AccountBalanceBean.DataBean dataBean = accountBalanceBean.getData();
                    if (dataBean == null) {
                        return;
                    }

                    String accountBalance = dataBean.getAccountBalance();
                    if (accountBalance == null || "".equals(accountBalance)) {
                        balanceText.setText("0.00");
                    } else {
                        double balance = Double.parseDouble(accountBalance) / 100;
                        balanceText.setText(CommonUtils.formatMoney(balance));
                    }
                } else {
                    ToastUtils.showLongToast(accountBalanceBean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                // ignore
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                // ignore
            }
        });
    }

    /**
     * Must run before the first refreshList, because accountList reads refreshLayout,
     * stateManager, mediumId and both dates set here.
     */
    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);
        withdrawLayout = findViewById(R.id.ll_withdraw);
        filter1 = findViewById(R.id.tv_filter1);
        filter2 = findViewById(R.id.tv_filter2);
        filter3 = findViewById(R.id.tv_filter3);
        filter4 = findViewById(R.id.tv_filter4);
        balanceText = findViewById(R.id.tv_balance);

        backImage.setOnClickListener(v -> finish());
        titleText.setText("资金流水");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new CapitalFlowAdapter(new CapitalFlowAdapter.OnCapitalFlowClickListener() {
            @Override
            public void onCapitalFlowClick(DetailedListBean.DataBean.OrderDetailBean bean) {

            }
        });
        recyclerView.setAdapter(orderAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // The status manager wraps the refresh layout, so its loading, empty and error views swap
        // with the list; the empty view's click view is hidden.
        stateManager = new StatusLayoutManager.Builder(refreshLayout).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(stateListener).build();

        mediumId = getIntent().getStringExtra(CARD_NUMBER_ARG);

        // The withdrawal screen gets the same medium id under the same key.
        withdrawLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, BusinessWithdrawalActivity.class);
            intent.putExtra(CARD_NUMBER_ARG, mediumId);
            startActivity(intent);
        });

        // 默认选择最近一周
        calendar = Calendar.getInstance();

        // endDate is taken before add moves the shared calendar back 7 days; reversing these steps
        // would make both dates the same past day.
        endDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                calendar.get(Calendar.DAY_OF_MONTH);

        calendar.add(Calendar.DAY_OF_MONTH, -7);
        beginDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                calendar.get(Calendar.DAY_OF_MONTH);

        // Runs independently of the list, whose first load starts from onCreate.
        loadBalance(mediumId);
    }
}
