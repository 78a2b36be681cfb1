/*
 * Screen titled 我的积分 that lists PointInfo records in a RecyclerView, with pull-to-refresh,
 * load-more and status layouts wrapped around the SmartRefreshLayout. Refresh and the empty/error
 * retry buttons both go through resetPaging, which returns to page 1, while load-more advances
 * pageIndex. Both paths end in buildPageRequest, which packs pageIndex and pageSize into a pager
 * map. onPointsLoaded merges a response held in pointInfo into the records list shared with the
 * adapter, using loadingMore to choose between replacing and appending, and hasMore to stop
 * further paging. The 积分说明 text in the title bar opens Activity_Point_Intro.
 */
package com.dorsalix.emall.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.PointInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.PointAdapter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *我的积分Activity
 */
public class Activity_MyPoint extends DSBaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private PointAdapter adapter;
    private RecyclerView pointList;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent as pager.current; only resetPaging sets it back to 1 and only
     * onLoadMore increments it.
     */
    private int pageIndex = 1;
    /**
     * Sent as pager.size, and also the threshold in onPointsLoaded: a page with fewer rows than
     * this marks the end of the data.
     */
    private int pageSize = 10;
    private TextView rightText;
    /**
     * Cleared by onPointsLoaded on an empty or short page; while it is false, onLoadMore sends no
     * request and only shows the no-more-data footer.
     */
    private boolean hasMore = true;
    /**
     * Decides whether onPointsLoaded appends rows (true) or replaces them (false); resetPaging
     * clears it, and so does a response that has records.
     */
    boolean loadingMore = false;
    private PointInfo pointInfo;
    /**
     * The same list instance is handed to the adapter, so it is edited in place and followed by
     * notifyDataSetChanged; it stays null until initAdapter runs.
     */
    public List<PointInfo.ObjBean.RecordsBean> records;
    private StatusLayoutManager refreshHelper;


    //加载出错点击事件
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        // Retry from the empty or error layout restarts at page 1, the same as a pull-to-refresh.
        @Override
        public void onEmptyChildClick(View view) {
            initParams();
            resetPaging();
        }

        @Override
        public void onErrorChildClick(View view) {
            initParams();
            resetPaging();
        }

        @Override
        public void onCustomerChildClick(View view) {
        }
    };


    //下拉刷新
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Clears any no-more-data state left by finishLoadMoreWithNoMoreData, so load-more
            // works again after a refresh.
            refreshLayout.setNoMoreData(false);
            resetPaging();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // Set before the hasMore check, so even a refused load-more leaves the flag on until
            // the next reset or non-empty load.
            loadingMore = true;
            if (hasMore) {
                // Example: after the first page, pageIndex goes from 1 to 2 and the next
                // pager.current is "2".
                pageIndex++;
                buildPageRequest();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * pageIndex must be reset before buildPageRequest, because buildPageRequest reads it into the
     * request params.
     */
    private void resetPaging() {
        hasMore = true;
        loadingMore = false;
        pageIndex = 1;
        buildPageRequest();
    }




    /**
     * pager holds current and size as strings (page 1 with size 10 gives current "1", size "10"),
     * and integrationItem is an empty map.
     */
    private void buildPageRequest() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> pager = new HashMap<String, String>();
        HashMap<String, String> integrationItem = new HashMap<String, String>();
        pager.put("current", "" + pageIndex);
        pager.put("size", "" + pageSize);
        params.put("pager", pager);
        params.put("integrationItem", integrationItem);
    }

    private void initParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
    }

    private void initAdapter() {
        // The guard keeps a single adapter and list, so a later call from onPointsLoaded does not
        // drop rows that are already loaded.
        if (adapter == null) {
            records = new ArrayList<>();
            // The cast needs records to be an ArrayList, which holds because the list is created
            // just above.
            adapter = new PointAdapter((ArrayList<PointInfo.ObjBean.RecordsBean>) records);
            pointList.setAdapter(adapter);
        }
    }

    /**
     * Ends both the refresh and load-more animations and swaps the loading or error layout for the
     * content.
     */
    private void finishRefresh() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        refreshHelper.showSuccessLayout();
    }

    private void onPointsLoaded() {
        initAdapter();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A null response, a null obj or record list, or an empty page all count as the end of
        // data; the existing rows are kept and only redrawn.
        if (pointInfo == null || pointInfo.getObj() == null || pointInfo.getObj().getRecords() == null || pointInfo.getObj().getRecords().size() == 0) {
            if (loadingMore) {
                refreshHelper.showSuccessLayout();
            } else {
                refreshHelper.showSuccessLayout();
            }
            hasMore = false;
            adapter.notifyDataSetChanged();
            return;
        }
        // A refresh or first load replaces the rows; a load-more appends to them.
        if (loadingMore == false) {
            records.clear();
        }
        loadingMore = false;
        records.addAll(pointInfo.getObj().getRecords());
        // Example with pageSize 10: a page of 7 rows is appended and hasMore becomes false, so the
        // next load-more only shows the no-more-data footer.
        if (pointInfo.getObj().getRecords().size() < pageSize) {
            hasMore = false;
        }
        refreshHelper.showSuccessLayout();
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point);
        rightText = findViewById(R.id.tv_right);
        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("我的积分");
        rightText.setText("积分说明");
        rightText.setVisibility(View.VISIBLE);
        // 得到RecyclerView控件id
        pointList = findViewById(R.id.rlv_point_list);
        // 为RecyclerView设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        pointList.setLayoutManager(linearLayoutManager);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        initParams();
        // The StatusLayoutManager is built around refreshLayout, so refreshLayout must be found first.
        refreshLayout = findViewById(R.id.sr_team);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        refreshHelper = new StatusLayoutManager.Builder(refreshLayout).setOnStatusChildClickListener(statusListener).build();
        // Starts the first page request, then shows the loading layout until a result replaces it.
        resetPaging();
        refreshHelper.showLoadingLayout();
        // Gives the RecyclerView its adapter and empty list before any data arrives.
        initAdapter();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Taps that ThrottleUtils reports as too fast are dropped before the view id is checked.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent1 = new Intent(Activity_MyPoint.this, Activity_Point_Intro.class);
                startActivity(intent1);
                break;
        }
    }


}
