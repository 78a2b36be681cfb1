/*
 * Shows company announcements in a refreshable list and opens a detail page with an item's HTML
 * content when it is tapped. Each load sends a GET with pageNum and pageSize. Results go into the
 * announcements list, which is cleared on a fresh load and added to on an append, and the whole
 * list is then handed to the adapter. The paging fields loadingMore, pageNum and hasMore are
 * shared between the refresh listener, reload and the response callback.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsalix.emall.Adapter.AnnouncementAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HomeAnnouncementBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;
import okhttp3.Response;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 公告列表
 */
public class AnnouncementActivity extends DSBaseActivity {
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View titleLine;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AnnouncementAdapter adapter;
    private StatusLayoutManager statusManager;
    /**
     * True while the next response should be appended; it is cleared after a non-empty response or
     * by reload.
     */
    boolean loadingMore = false;
    /**
     * Backing list handed to the adapter; it is created on the first non-empty response and reused
     * after that.
     */
    List<HomeAnnouncementBean.DataBean> announcements;
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Once this is false, n makes no request.
     */
    private boolean hasMore = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, AnnouncementActivity.class);
        context.startActivity(intent);
    }

    // 下拉刷新、上拉加载
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        // Marks the next load as an append and loads the next page only while hasMore is set.
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadingMore = true;
            if (hasMore) {
                pageNum++;
                loadAnnouncements();
            } else {
                AnnouncementActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // Calls L on the refresh layout, then reloads from the start.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            AnnouncementActivity.this.refreshLayout.setNoMoreData(false);
            reload();
        }
    };

    // 刷新页面
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        // a does nothing; b and c reload from the first page.
        @Override
        public void onEmptyChildClick(View view) {
        }

        @Override
        public void onErrorChildClick(View view) {
            reload();
        }

        @Override
        public void onCustomerChildClick(View view) {
            reload();
        }
    };

    // 加载公告数据
    private void loadAnnouncements() {
        HashMap<Object, Object> map = new HashMap<>();
        // The page number and size go out as query parameters.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpClientManager.getInstance().get("https://mall.example/communityWeb/company/notice/queryNotice", map, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String content) {
                // Runs before the code check, so the status view is updated even when the server
                // returns a code other than 1; that code is then handled as an error.
                statusManager.showSuccessLayout();
                HomeAnnouncementBean bean = JsonUtils.fromJson(content, HomeAnnouncementBean.class);
                if (bean.getCode() == 1) {
                    List<HomeAnnouncementBean.DataBean> data = bean.getData();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // An empty result on a fresh load shows the status manager's t view, while an
                    // empty result during an append keeps the current list; in both cases hasMore
                    // is cleared.
                    if (data == null || data.size() == 0) {
                        // 设置显示为空的用户界面
                        if (!loadingMore) {
                            statusManager.showEmptyLayout();
                        } else {
                            statusManager.showSuccessLayout();
                        }
                        hasMore = false;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    // 设置数据
                    if (announcements == null) {
                        announcements = new ArrayList<>();
                    }
                    // 下拉刷新，清空列表
                    if (!loadingMore) {
                        announcements.clear();
                    }
                    loadingMore = false;
                    announcements.addAll(data);
                    // 加载不到更多数据，则显示加载全部
                    if (data.size() < pageSize) {
                        hasMore = false;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    statusManager.showSuccessLayout();
                    // The same list instance is passed every time, so the adapter shows all the
                    // accumulated items.
                    adapter.setNewData(announcements);
                } else {
                    onError(bean.getMsg());
                }
            }

            // Errors and failures end the refresh indicators, step a load-more's page back and
            // show the error layout, whose retry reloads, when no announcements are shown.
            @Override
            public void onError(String errorMsg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (loadingMore) {
                    pageNum--;
                }
                if (adapter.getData().isEmpty()) {
                    statusManager.showErrorLayout();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> onError(e.getMessage()));
            }
        });
    }

    // 重新加载数据
    private void reload() {
        // Resetting loadingMore makes the next response clear the list instead of appending to it.
        loadingMore = false;
        hasMore = true;
        pageNum = 1;
        loadAnnouncements();
    }

    // 公告点击
    private void onAnnouncementClick(BaseQuickAdapter adapter, View view, int position) {
        HomeAnnouncementBean.DataBean data = this.adapter.getData().get(position);
        // Only a fixed title and the item's HTML content string are passed to the detail screen.
        AnnouncementDetailsActivity.start(this, "公告详情", data.getContent());
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);
        titleView.setText("公告");

        backButton.setOnClickListener(this::onBackClick);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // Builds the status manager around the refresh layout and sends its child clicks to
        // statusListener; A is called with false.
        statusManager = new StatusLayoutManager.Builder(refreshLayout).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(statusListener).build();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnnouncementAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onAnnouncementClick(adapter, view, position);
        });
        recyclerView.setAdapter(adapter);
        // The first load starts here, so it runs during onCreate after all views and the adapter
        // exist.
        reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        initView();
    }

    private void onBackClick(View view) {
        finish();
    }
}
