/*
 * Shows a paged message list with pull-to-refresh and load-more. resetPaging returns to page 1,
 * and buildPageRequest assembles the pager map from currentPage and pageSize. handleDataResult
 * reads msgListInfo; on a fresh load it replaces the shared records list, and on load-more it
 * appends. It sets hasMore false once a page comes back short or empty. StatusLayoutManager wraps
 * the refresh layout to switch between loading, empty, error and content views, and its empty or
 * error click restarts paging.
 */
package com.dorsalix.emall.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.MsgListInfo;
import com.dorsalix.emall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.MsgListAdapter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_MsgList extends DSBaseActivity {
    private ImageView backButton;
    private TextView titleText;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MsgListInfo msgListInfo;
    MsgListAdapter adapter;
    private StatusLayoutManager loadingManager;
    /**
     * isLoadingMore tells handleDataResult to append (true) or to clear first (false). hasMore
     * stops onLoadMore from asking for pages past the end.
     */
    boolean isLoadingMore = false;
    private int currentPage = 1;
    private int pageSize = 10;
    private boolean hasMore = true;
    public List<MsgListInfo.ObjBean.RecordsBean> records;

    /**
     * Both the empty and error clicks restart from page 1; the custom click does nothing.
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            resetPaging();
        }

        @Override
        public void onErrorChildClick(View view) {
            resetPaging();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onRefresh(final RefreshLayout refreshlayout) {
            // Clears the no-more-data state before restarting, so load-more works again after an
            // earlier load reached the end.
            refreshLayout.setNoMoreData(false);    //刷新
            resetPaging();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            isLoadingMore = true;
            if (hasMore) {
                // The page is advanced before the request is built, so buildPageRequest sends the
                // new page number.
                currentPage++;
                buildPageRequest();
            } else {
                // No request is built when hasMore is false; the footer switches to its
                // no-more-data state instead.
                refreshLayout.finishLoadMoreWithNoMoreData();  //没有更多数据
            }

        }
    };

    private void resetPaging() {
        hasMore = true;
        isLoadingMore = false;
        currentPage = 1;
        buildPageRequest();
    }

    /**
     * Stops both the refresh and load-more indicators and switches to the error layout.
     */
    private void finishLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadingManager.showErrorLayout();
    }

    // 处理消息列表返回结果
    private void handleDataResult() {
        // Guard for a null adapter; initViews normally has already created one around records.
        if (adapter == null) {
            adapter = new MsgListAdapter(this, records);
            recyclerView.setAdapter(adapter);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // A missing or empty page shows the empty view on a fresh load, but on load-more it keeps
        // the existing rows visible. Either way hasMore becomes false, so no further pages are
        // requested.
        if (msgListInfo == null || msgListInfo.getObj() == null ||
                msgListInfo.getObj().getRecords() == null || msgListInfo.getObj().getRecords().size() == 0) {
            if (!isLoadingMore) {
                loadingManager.showEmptyLayout();
            } else {
                loadingManager.showSuccessLayout();
            }
            hasMore = false;
            return;
        }

        // A fresh load from refresh or page 1 replaces the rows; load-more keeps them.
        if (!isLoadingMore) {
            records.clear();
        }
        isLoadingMore = false;
        records.addAll(msgListInfo.getObj().getRecords());
        // A page shorter than pageSize is taken as the last. With pageSize 10, a page of 7 sets
        // hasMore false. A full page of 10 leaves it true, so the next load-more asks for the
        // following page, which may come back empty.
        if (msgListInfo.getObj().getRecords().size() < pageSize) {
            hasMore = false;
        }
        loadingManager.showSuccessLayout();
        adapter.refresh();
    }


    void buildPageRequest() {

        HashMap<String, Object> params = new HashMap<String, Object>();
        HashMap<String, String> pagerMap = new HashMap<String, String>();
        params.put("pager", pagerMap);
        // Both values go in as strings, such as current "2" and size "10" on the first load-more,
        // inside a map nested under the "pager" key.
        pagerMap.put("current", "" + currentPage);
        pagerMap.put("size", "" + pageSize);

    }


    void initViews() {

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleText = findViewById(R.id.tv_main_title);
        recyclerView = findViewById(R.id.rc_team);
        refreshLayout = findViewById(R.id.sr_team);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // records is created once and shared with the adapter; handleDataResult changes this same
        // list in place, and adapter.refresh() then shows the change.
        records = new ArrayList<>();
        adapter = new MsgListAdapter(this, records);
        adapter.setFooterEnabled(false);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        loadingManager = new StatusLayoutManager.Builder(refreshLayout)
                .setOnStatusChildClickListener(statusListener).build();

        // Paging is reset before loadingManager.showLoadingLayout() is called.
        resetPaging();
        loadingManager.showLoadingLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        initViews();

        titleText .setText("消息中心");
    }


}
