/*
 * Lists power stations page by page, with pull-to-refresh and load-more. refresh resets the paging
 * state to page one and calls loadStations, and the load-more listener advances pageNum and calls
 * it again. Both paths share loadingMore, pageNum and hasMore. The success callback replaces or
 * appends adapter rows depending on loadingMore, updates the total count label, and ends paging
 * once a page returns fewer than ten rows or none. Tapping a row opens
 * WholeCountyPowerStationActivity for that station's id, and page states are delegated to
 * PageStateHelper.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.StationApplicationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import okhttp3.Call;
import okhttp3.Response;

import v4.PageStateHelper;
import v4.PageStateView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CountyPowerStationsActivity extends DSBaseActivity implements PageStateView {

    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusLayoutManager statusManager;
    private BaseQuickAdapter<StationApplicationBean.DataBean.RecordsBean, BaseViewHolder> adapter;
    private AppCompatTextView siteCountText;

    /**
     * True while a load-more request is in flight. The success callback reads it to choose between
     * appending and replacing rows, and between hiding the status and showing the empty view.
     */
    boolean loadingMore = false;
    /**
     * 1-based page to request next. refresh resets it to 1, and each load-more with hasMore
     * increments it before the request.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    /**
     * Cleared once a page returns fewer than ten rows or none at all. refresh sets it back to
     * true.
     */
    private boolean hasMore = true;

    /**
     * Load-more requests a further page only while hasMore is true. Otherwise it makes no request.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadingMore = true;
            if (hasMore) {
                pageNum += 1;
                loadStations();
            } else {
                CountyPowerStationsActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            CountyPowerStationsActivity.this.refreshLayout.setNoMoreData(false);
            refresh();
        }
    };

    /**
     * Two of the three callbacks restart from page one through refresh, and the first does
     * nothing.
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

    public static void start(Context context) {
        Intent intent = new Intent(context, CountyPowerStationsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Posts pageNum and pageSize. No paging state changes until a callback runs; a failure ends
     * the spinners, steps a load-more's pageNum back and shows the error layout when no rows show.
     */
    private void loadStations() {
        Map<Object, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpClientManager.getInstance().post("https://api.example/formWeb/farmer/entiretyPowerStation/page", map, new HttpCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, String responseString) {
                new StringBuilder().append("onSuccess: ").append(responseString);

                hideStatus();
                statusManager.showSuccessLayout();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                StationApplicationBean bean = JsonUtils.fromJson(responseString, StationApplicationBean.class);
                // Only code 1 counts as success. Any other code, or a missing data object, shows
                // the same empty HTML view whichever page was requested.
                if (bean.getCode() == 1) {
                    StationApplicationBean.DataBean data = bean.getData();
                    if (data != null) {
                        // The total comes from the server, not from the rows loaded so far, so it
                        // stays the same while pages are appended.
                        siteCountText.setText("电站总数量：" + data.getTotal() + "个");
                        List<StationApplicationBean.DataBean.RecordsBean> records = data.getRecords();
                        if (records != null && records.size() != 0) {
                            // Appending on load-more and replacing otherwise keeps a
                            // pull-to-refresh from duplicating rows.
                            if (loadingMore) {
                                adapter.addData(records);
                            } else {
                                adapter.setNewInstance(records);
                            }
                            loadingMore = false;
                            // Compares with the literal 10, which equals pageSize. Example: with
                            // 23 stations, pages 1 and 2 return 10 rows each and page 3 returns 3,
                            // so hasMore becomes false after the third page. With exactly 20, page
                            // 3 comes back empty and the empty branch ends paging instead.
                            if (records.size() < 10) {
                                hasMore = false;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            statusManager.showSuccessLayout();
                        } else {
                            // An empty first page shows the empty view. An empty later page only
                            // hides the status, so the rows already loaded stay visible.
                            if (!loadingMore) {
                                showEmptyHtml(R.mipmap.ic_empty_site, Html.fromHtml("暂无电站信息哦~<br/>立即去填写<font color='#00B775'>建站预约</font>吧！"), null);
                            } else {
                                hideStatus();
                            }
                            hasMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        showEmptyHtml(R.mipmap.ic_empty_site, Html.fromHtml("暂无电站信息哦~<br/>立即去填写<font color='#00B775'>建站预约</font>吧！"), null);
                    }
                } else {
                    showEmptyHtml(R.mipmap.ic_empty_site, Html.fromHtml("暂无电站信息哦~<br/>立即去填写<font color='#00B775'>建站预约</font>吧！"), null);
                }
            }

            @Override
            public void onError(String message) {
                hideStatus();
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

    /**
     * Resetting all three fields before the request makes the next response replace the list,
     * starting from page one.
     */
    private void refresh() {
        loadingMore = false;
        hasMore = true;
        pageNum = 1;

        loadStations();
    }

    /**
     * Takes the row from this.adapter's data and passes its id to WholeCountyPowerStationActivity.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<StationApplicationBean.DataBean.RecordsBean> data = this.adapter.getData();
        StationApplicationBean.DataBean.RecordsBean recordsBean = data.get(position);
        WholeCountyPowerStationActivity.start(this, recordsBean.getId());
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        statusLayout = findViewById(R.id.hl_status_hint);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);

        titleView.setText("电站列表");
        backButton.setOnClickListener(view -> onBackClick(view));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        // The status manager is built from refreshLayout with statusListener passed in, so its
        // callbacks lead back to refresh.
        statusManager = new StatusLayoutManager.Builder(refreshLayout)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(statusListener)
                .build();


        (adapter = new BaseQuickAdapter<StationApplicationBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_site_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, StationApplicationBean.DataBean.RecordsBean bean) {
                // Each row shows the owner's actual name with "的电站" appended, and the create time
                // as the build date.
                holder.setText(R.id.tv_title, bean.getActualName() + "的电站");
                holder.setText(R.id.tv_time, "建站日期：" + bean.getCreateTime());
            }
        }).setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        recyclerView.setAdapter(adapter);

        // Looked up after the adapter is set but still before onCreate calls refresh, so the first
        // response can write the count.
        siteCountText = findViewById(R.id.tv_site_number);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_county_power_stations);
        initView();
        // The loading state is shown before the first request, and the success and error callbacks
        // clear it with hideStatus.
        showLoading();
        refresh();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void hideLoading() {
        PageStateHelper.hideLoading(this);
    }

    @Override
    public void showLoading() {
        PageStateHelper.showLoading(this);
    }

    @Override
    public void showEmptyView(int imageRes, String tips, View.OnClickListener onClickListener) {
        PageStateHelper.showEmptyView(this, imageRes, tips, onClickListener);
    }

    @Override
    public void showEmptyDrawable(Drawable drawable, CharSequence tips, View.OnClickListener onClickListener) {
        PageStateHelper.showEmptyDrawable(this, drawable, tips, onClickListener);
    }

    @Override
    public void showEmptyHtml(int imageRes, Spanned html, View.OnClickListener onClickListener) {
        PageStateHelper.showEmptyHtml(this, imageRes, html, onClickListener);
    }

    @Override
    public void showMessage(int tips) {
        PageStateHelper.showMessage(this, tips);
    }

    @Override
    public void showErrorView(int tips, int imageRes, View.OnClickListener onClickListener) {
        PageStateHelper.showErrorView(this, tips, imageRes, onClickListener);
    }

    @Override
    public void showRetry(View.OnClickListener onClickListener) {
        PageStateHelper.showRetry(this, onClickListener);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void hideStatus() {
        PageStateHelper.hideStatus(this);
    }
}
