/*
 * Shows one points area's goods as a paged two-column grid, with the area id and title taken from
 * the Intent built by start. refresh resets the paging state and asks for page 1. The refresh
 * listener's n callback asks for the next page while hasMore holds, and its r callback calls
 * refresh. loadPage sends the area id, page number and page size; on success it replaces or
 * appends the adapter data according to loadingMore, and it clears hasMore once a page comes back
 * short or empty. Tapping a goods item opens GoodDetailActivity with that goods id.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Adapter.IntegralGoodsAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HomeGoodsBean;
import com.dorsalix.emall.Model.HomePageGoodsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.StatusLayoutHelper;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import okhttp3.Call;
import okhttp3.Response;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class IntegralDetailsActivity extends DSBaseActivity {

    /**
     * The id and title extras are read back in initView under the same keys, with -1 as the id
     * default.
     */
    public static void start(Context context, int areaId, String title) {
        Intent intent = new Intent(context, IntegralDetailsActivity.class);
        intent.putExtra("id", areaId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private RelativeLayout toolbar;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Paging state shared by refresh, loadPage and the refresh listener. loadingMore picks append
     * or replace for the next reply, pageNum is the 1-based page sent to the server, and hasMore
     * stops further page requests.
     */
    boolean loadingMore = false;
    private int pageNum = 1;
    private int pageSize = 10;
    private boolean hasMore = true;

    private int areaId;

    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    private ArrayList<HomeGoodsBean.DataBean> dataList;

    private IntegralGoodsAdapter adapter;

    /**
     * b and c both restart from page 1 through refresh; a does nothing.
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {

        }

        @Override
        public void onErrorChildClick(View view) {
            refresh();
        }

        @Override
        public void onCustomerChildClick(View view) {
            refresh();
        }
    };

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout layout) {
            // Marks the next reply as an append. With hasMore it moves pageNum on, e.g. from 1 to
            // 2, and requests that page; otherwise it calls finishLoadMoreWithNoMoreData on the refresh layout and sends no
            // request.
            loadingMore = true;
            if (hasMore) {
                pageNum++;
                loadPage();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(RefreshLayout layout) {
            // Calls L on the layout, then reloads from page 1 through refresh.
            refreshLayout.setNoMoreData(false);
            refresh();
        }
    };

    private void loadPage() {
        // The page number and page size are read at call time, so callers set pageNum before
        // calling.
        Map<Object, Object> paramMap = new HashMap<>();
        paramMap.put("id", areaId);
        paramMap.put("pageNum", pageNum);
        paramMap.put("pageSize", pageSize);

        HttpClientManager.getInstance().post("https://shop.example/WxActivity/specialArea/getSpecialAreaGoodDataByPage", paramMap, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // Run on every successful reply before the body is parsed, whether or not it holds
                // data.
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                HomePageGoodsBean pageGoodsBean = JsonUtils.fromJson(result, HomePageGoodsBean.class);
                if (pageGoodsBean.isSuccess()) {
                    HomePageGoodsBean.DataBean data = pageGoodsBean.getData();
                    if (data != null) {
                        List<HomeGoodsBean.DataBean> dataList = data.getData().getRecords();
                        if (dataList != null && dataList.size() != 0) {
                            //有数据
                            if (loadingMore) {
                                adapter.addData(dataList);
                            } else {
                                adapter.setNewData(dataList);
                            }

                            loadingMore = false;

                            // A page shorter than pageSize ends paging. With pageSize 10, a reply
                            // of 7 records sets hasMore false; exactly 10 leaves it true, and the
                            // next request may come back empty.
                            if (dataList.size() < pageSize) {
                                hasMore = false;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            statusLayoutManager.showSuccessLayout();

                        } else {
                            //当前没有数据显示的情况
                            if (!loadingMore) {
                                // An empty first page calls showEmptyLayout on the status manager, while an
                                // empty later page calls showSuccessLayout and keeps the items already loaded.
                                statusLayoutManager.showEmptyLayout();
                            } else {
                                statusLayoutManager.showSuccessLayout();
                            }

                            hasMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                onLoadFailed();
            }

            @Override
            public void onError(Call call, IOException e) {
                onLoadFailed();
            }
        });
    }

    private void onLoadFailed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (loadingMore) {
            pageNum--;
            loadingMore = false;
        } else {
            statusLayoutManager.showErrorLayout();
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Resetting all three fields makes the next reply replace the list, starting at page 1.
        loadingMore = false;
        hasMore = true;
        pageNum = 1;
        loadPage();
    }

    //点击了商品
    private void onGoodsClick(BaseQuickAdapter baseAdapter, View view, int position) {
        HomeGoodsBean.DataBean bean = adapter.getData().get(position);

        Intent intent = new Intent(this, GoodDetailActivity.class);
        intent.putExtra("good_id", bean.getGoodsId());
        startActivity(intent);
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);

        Intent intent = getIntent();
        // -1 is used when the Intent carries no id.
        areaId = intent.getIntExtra("id", -1);
        String title = intent.getStringExtra("title");

        titleText.setText(title);

        backImage.setOnClickListener(this::onBackClick);

        refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.BallPulseFooter(this).setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale));

        //设置recyclerview
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // The status listener passed here restarts loading through refresh.
        statusLayoutManager = StatusLayoutHelper.create(refreshLayout, statusListener);
        adapter = new IntegralGoodsAdapter();
        recyclerView.setAdapter(adapter);

        // Position indexes the adapter's current data, so after appended pages it still maps to
        // the tapped item.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onGoodsClick(baseAdapter, view, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_details);

        initView();

        // The first load runs once the views, adapter and listeners exist.
        refresh();

    }

    private void onBackClick(View view) {
        finish();
    }

}
