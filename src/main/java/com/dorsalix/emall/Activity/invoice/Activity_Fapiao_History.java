/*
 * Paged list of invoice history records with pull-to-refresh and load-more. reloadFirstPage resets
 * paging to page 1. buildPageRequest serializes the page number and page size with Gson into a
 * request map under "JSON". showRecords reads historyItem: a first page replaces the list, a
 * load-more page appends to it, and an empty result shows the empty layout or keeps the current
 * list. A page shorter than pageSize ends paging. Retry taps on the empty or error layout restart
 * from page 1.
 */
package com.dorsalix.emall.Activity.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.FaPiaoHistoryItem;
import com.dorsalix.emall.Model.MyFaPiaoInput;
import com.dorsalix.emall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.InvoiceHistoryAdapter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_Fapiao_History extends DSBaseActivity {
    private ImageView backButton;
    private TextView titleView;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private StatusLayoutManager loadingHelper;

    /**
     * True while a load-more page is pending. showRecords uses it to append instead of replace,
     * and resets it after a non-empty page.
     */
    boolean loadingMore = false;
    /**
     * One-based page index, sent as the pager's current page.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * The list the adapter renders. It is cleared and refilled in place, so the adapter keeps the
     * same reference.
     */
    public  List<FaPiaoHistoryItem.ObjBean.RecordsBean> records;
    InvoiceHistoryAdapter adapter;
    FaPiaoHistoryItem historyItem;
    /**
     * Becomes false once a page returns no records or fewer than pageSize. onLoadMore then stops
     * asking for pages.
     */
    private boolean hasMore = true;
    private OnStatusChildClickListener clickListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View v) {
            reloadFirstPage();
        }

        @Override
        public void onErrorChildClick(View v) {
            reloadFirstPage();
        }

        @Override
        public void onCustomerChildClick(View v) {

        }
    };

    /**
     * Resets all three paging fields together, so a retry or pull-down never continues from a
     * later page or appends to old rows.
     */
    private void reloadFirstPage() {
        loadingMore = false;
        hasMore = true;
        pageNum = 1;

        buildPageRequest();
    }

    /**
     * Ends both spinners and switches to the error layout, whose child tap calls reloadFirstPage.
     */
    private void finishRefreshing() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadingHelper.showErrorLayout();
    }

    private void showRecords() {
        // The adapter is normally created in initView; this branch covers showRecords running
        // without one.
        if (adapter == null) {
            adapter = new InvoiceHistoryAdapter(Activity_Fapiao_History.this, records);
            recyclerView.setAdapter(adapter);
        }

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // Null at any level, or an empty record list, counts as no data.
        if (historyItem == null ||  historyItem.getObj() == null ||
                historyItem.getObj().getRecords() == null || historyItem.getObj().getRecords().size() == 0) {
            // On page 1, no data means the empty layout. During load-more, the records already
            // shown stay visible.
            if (!loadingMore) {
                loadingHelper.showEmptyLayout();
            } else {
                loadingHelper.showSuccessLayout();
            }
            hasMore = false;
            adapter.notifyDataSetChanged();
            return;
        }



        if (!loadingMore) {
            records.clear();
        }
        loadingMore = false;

        records.addAll(historyItem.getObj().getRecords());

        // With pageSize 10, a page of 7 records sets hasMore to false, so the next load-more
        // finishes with no more data instead of requesting another page.
        if (historyItem.getObj().getRecords().size() < pageSize) {
            hasMore = false;
        }

        loadingHelper.showSuccessLayout();
        adapter.notifyDataSetChanged();
    }


    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Clears the no-more-data state set by finishLoadMoreWithNoMoreData, so load-more
            // works again after the refresh.
            Activity_Fapiao_History.this.refreshLayout.setNoMoreData(false);
            reloadFirstPage();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Set before the hasMore check. When no pages remain, it stays true until
            // reloadFirstPage resets it.
            loadingMore = true;
            if (hasMore) {
                // The page number advances before the request is built, so after page 1 the pager
                // asks for page 2.
                pageNum += 1;
                buildPageRequest();
            } else {
                Activity_Fapiao_History.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };
    void buildPageRequest() {

        MyFaPiaoInput input = new MyFaPiaoInput();
        MyFaPiaoInput.PagerBean pagerBean = new MyFaPiaoInput.PagerBean();
        pagerBean.setCurrent(pageNum);
        pagerBean.setSize(pageSize);
        input.setPager(pagerBean);
        String inputJson = new com.google.gson.Gson().toJson(input);

        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("JSON", inputJson);

    }

    void initView() {
        //返回事件
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView = findViewById(R.id.tv_main_title);
        recyclerView = findViewById(R.id.rc_team);
        refreshLayout = findViewById(R.id.sr_team);
        recyclerView.setLayoutManager(new LinearLayoutManager(Activity_Fapiao_History.this) );
        records = new ArrayList<>();
        adapter = new InvoiceHistoryAdapter(Activity_Fapiao_History.this, records);
        adapter.setFooterEnabled(false);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);


        // Wraps refreshLayout so it can switch between loading, empty, error and success views.
        loadingHelper = new StatusLayoutManager.Builder(refreshLayout).
                setOnStatusChildClickListener(clickListener).build();

        // The first page request is built before the loading layout is shown.
        reloadFirstPage();

        loadingHelper.showLoadingLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fapiao_list);
        // initView must follow setContentView and come before titleView is used.
        initView();
        titleView.setText("开票历史");
    }
}
