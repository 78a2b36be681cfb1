/*
 * Shows a two-column grid of goods for one special area, whose id and title come from the launch
 * intent, loading it page by page from the server. One listener drives pull-to-refresh, which
 * restarts at page 1, and load-more, which fetches the next page while hasMore holds. Both end in
 * loadGoods, whose callback merges records into goodsList and hands the whole list to
 * HomeGoodsAdapter. The status layout created around the refresh layout calls refreshData again from
 * two of its callbacks. pageNum, hasMore and isLoadingMore carry the paging state between
 * requests.
 */
package com.dorsalix.emall.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.HomeGoodsAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HomeGoodsBean;
import com.dorsalix.emall.Model.HomePageGoodsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.StatusLayoutHelper;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import okhttp3.Call;
import okhttp3.Response;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class HomeGoodActivity extends DSBaseActivity {
    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private int goodsAreaId;
    private StatusLayoutManager statusLayoutManager;

    private ArrayList<HomeGoodsBean.DataBean> goodsList;
    private HomeGoodsAdapter goodsAdapter;
    /**
     * Decides whether a reply appends to or replaces goodsList, and which status call an empty
     * page makes.
     */
    boolean isLoadingMore = false;
    private int pageNum = 1; // 默认当前页
    private int pageSize = 10; //默认页大小
    /**
     * Cleared when a page comes back empty or the list is shorter than pageSize; only refreshData
     * sets it back.
     */
    private boolean hasMore = true;

    /**
     * Pairs with initView, which reads "id" (default -1) and "title" back.
     */
    public static void launch(Context context, int goodsId, String title) {
        Intent intent = new Intent(context, HomeGoodActivity.class);
        intent.putExtra("id", goodsId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The flag is set before the hasMore check, so it stays true even when no request is
            // sent, until a refresh or a non-empty reply resets it.
            isLoadingMore = true;
            if (hasMore) {
                pageNum++;
                loadGoods();
            } else {
                HomeGoodActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            HomeGoodActivity.this.refreshLayout.setNoMoreData(false);
            refreshData();
        }
    };

    /**
     * b and c both restart loading from page 1, and a does nothing.
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {

        }

        @Override
        public void onErrorChildClick(View view) {
            refreshData();
        }

        @Override
        public void onCustomerChildClick(View view) {
            refreshData();
        }
    };

    /**
     * Sends the area id, pageNum and pageSize as request parameters. Error and failure replies end
     * the spinners and show the error layout, or step pageNum back when loading more.
     */
    private void loadGoods() {

        Map<Object, Object> params = new HashMap<>();
        params.put("id", goodsAreaId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        HttpClientManager.getInstance().get("https://shop.example/WxActivity/specialArea/getSpecialAreaGoodDataByPage", params, new HttpCallback() {
            @Override
            public void onError(String json) {
                onLoadFailed();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> onLoadFailed());
            }

            @Override
            public void onSuccess(Response response, String data) {
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                HomePageGoodsBean homePageGoodsBean = JsonUtils.fromJson(data, HomePageGoodsBean.class);
                if (homePageGoodsBean.isSuccess()) {
                    HomePageGoodsBean.DataBean dataBeans = homePageGoodsBean.getData();
                    if (dataBeans != null) {
                        // Records sit two data levels deep: getData().getData().getRecords().
                        List<HomeGoodsBean.DataBean> records = dataBeans.getData().getRecords();
                        // A null or empty page clears hasMore and calls finishLoadMoreWithNoMoreData(). Then showSuccessLayout() is called
                        // when loading more, or showEmptyLayout() on a first page.
                        if (records == null || records.size() == 0) {
                            if (isLoadingMore) {
                                statusLayoutManager.showSuccessLayout();
                            } else {
                                statusLayoutManager.showEmptyLayout();
                            }
                            hasMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            if (goodsList == null) {
                                goodsList = new ArrayList<>();
                            }
                            // A refresh reply replaces the list, and a load-more reply appends to
                            // it.
                            if (!isLoadingMore) {
                                goodsList.clear();
                            }
                            isLoadingMore = false;
                            goodsList.addAll(records);
                            // Compares the page just received with pageSize. A page of 7
                            // records gives 7 < 10 and stops paging.
                            if (records.size() < pageSize) {
                                hasMore = false;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            statusLayoutManager.showSuccessLayout();
                            goodsAdapter.setGoods(goodsList);
                        }
                    }
                }

            }
        });
    }

    private void onLoadFailed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isLoadingMore) {
            pageNum--;
            statusLayoutManager.showSuccessLayout();
        } else {
            statusLayoutManager.showErrorLayout();
        }
    }

    /**
     * Resets all paging state before requesting page 1. onCreate, pull-to-refresh and the status
     * callbacks all use it.
     */
    private void refreshData() {
        isLoadingMore = false;
        hasMore = true;
        pageNum = 1; // 默认当前页
        loadGoods();
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);

        Intent intent = getIntent();
        // -1 when the intent has no "id", and that value is sent to the server as is.
        goodsAreaId = intent.getIntExtra("id", -1);
        String title = intent.getStringExtra("title");
        titleText.setText(title);
        backImage.setOnClickListener(this::onBackClick);
        BallPulseFooter footer = new BallPulseFooter(this);
        refreshLayout.setRefreshFooter(footer.setSpinnerStyle(SpinnerStyle.Scale));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        // Must exist before onCreate calls showLoadingLayout() and refreshData, since loadGoods' callback uses it.
        statusLayoutManager = StatusLayoutHelper.create(refreshLayout, statusListener);
        goodsAdapter = new HomeGoodsAdapter(this);

        recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_good);
        initView();
        statusLayoutManager.showLoadingLayout();
        refreshData();
    }

    private void onBackClick(View view) {
        finish();
    }
}
