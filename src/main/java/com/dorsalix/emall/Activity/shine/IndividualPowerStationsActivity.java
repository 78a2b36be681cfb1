/*
 * Lists the user's power stations page by page and shows the total count sent in the reply. reload
 * resets paging and calls loadSites, which posts pageNum with a page size of 10. Each reply
 * replaces or appends the adapter rows depending on loadingMore, and a short or empty page turns
 * hasMore off. The refresh listener drives reload on pull-down and the next page on load-more, and
 * the status listener retries from page one. Empty states go through the PageStateView methods,
 * which delegate to PageStateHelper. Tapping a row opens NewSiteApplicationActivity for that
 * station's reservation id.
 */
package com.dorsalix.emall.Activity.shine;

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

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.IndividualPowerStationsBean;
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

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;
import okhttp3.Response;

import v4.PageStateHelper;
import v4.PageStateView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class IndividualPowerStationsActivity extends DSBaseActivity implements PageStateView {
    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;

    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusLayoutManager statusLayoutManager;
    private com.chad.library.adapter.base.BaseQuickAdapter<IndividualPowerStationsBean.DataBean.RecordsBean, BaseViewHolder> adapter;

    private AppCompatTextView siteCountText;


    public static void start(Context context) {
        context.startActivity(new Intent(context, IndividualPowerStationsActivity.class));
    }


    /**
     * loadingMore, pageNum and hasMore are shared between the refresh callbacks and loadSites. n
     * sets them before a request, onSuccess reads and updates them, and reload puts them back to
     * false, 1 and true.
     */
    boolean loadingMore = false;
    private int pageNum = 1;
    private final int pageSize = 10;
    //是否可以继续加载数据
    private boolean hasMore = true;


    /**
     * 电站列表请求
     */
    private void loadSites() {
        Map<Object, Object> parmas = new HashMap<>();
        parmas.put("pageNum", pageNum);
        // The size is sent as the literal 10, which matches pageSize. The short-page test below
        // compares against pageSize, so both must change together.
        parmas.put("pageSize", 10);
        HttpClientManager.getInstance().postPageRequest("https://api.example/personFormWeb/farmer/personPowerStation/page", parmas, new HttpCallback() {

            @Override
            public void onSuccess(Response response, String result) {
                new StringBuilder().append("onSuccess: ").append(result);
                // hideStatus and showSuccessLayout() run on every successful reply before the body is checked, so
                // any empty message below is shown after the earlier state was cleared.
                hideStatus();
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                IndividualPowerStationsBean bean = JsonUtils.fromJson(result, IndividualPowerStationsBean.class);
                // A code other than 1, or a null data object, shows the same empty message as an
                // empty first page.
                if (bean.getCode() == 1) {
                    IndividualPowerStationsBean.DataBean dataBean = bean.getData();
                    if (dataBean != null) {
                        // The total comes from the reply, not from the rows loaded so far, so it
                        // stays the full count while paging.
                        siteCountText.setText("电站总数量：" + dataBean.getTotal() + "个");
                        List<IndividualPowerStationsBean.DataBean.RecordsBean> contactList = dataBean.getRecords();
                        if (contactList != null && contactList.size() != 0) {
                            // On load-more the rows are appended; otherwise they replace the list,
                            // which is how a refresh drops earlier pages.
                            if (loadingMore) {
                                //继续加载列表数据
                                adapter.addData(contactList);
                            } else {
                                //刷新列表
                                adapter.setNewInstance(contactList);
                            }
                            loadingMore = false;
                            // A page shorter than pageSize is taken as the last one. With 23
                            // stations, pages 1 and 2 return 10 rows each and keep hasMore true,
                            // and page 3 returns 3 and turns it off. When the total is an exact
                            // multiple of 10, paging ends only when a later page comes back empty.
                            if (contactList.size() < pageSize) {
                                hasMore = false;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            statusLayoutManager.showSuccessLayout();
                        } else {
                            //数据为空
                            if (!loadingMore) {
                                showEmptyMessage(R.mipmap.ic_empty_site, Html.fromHtml("暂无电站信息哦~<br/>立即去填写<font color='#00B775'>建站预约</font>吧！"), null);
                            } else {
                                //隐藏页面
                                hideStatus();
                            }
                            hasMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        showEmptyMessage(R.mipmap.ic_empty_site, Html.fromHtml("暂无电站信息哦~<br/>立即去填写<font color='#00B775'>建站预约</font>吧！"), null);
                    }
                } else {
                    showEmptyMessage(R.mipmap.ic_empty_site, Html.fromHtml("暂无电站信息哦~<br/>立即去填写<font color='#00B775'>建站预约</font>吧！"), null);
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    if (loadingMore) {
                        pageNum--;
                        loadingMore = false;
                    } else {
                        statusLayoutManager.showErrorLayout();
                    }
                });
            }

            @Override
            public void onCache(String result) {

            }

        });
    }

    /**
     * 刷新|加载更多监听
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        // A pull-down goes through reload, so it always restarts from page 1 rather than repeating
        // the current page.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //刷新数据
            IndividualPowerStationsActivity.this.refreshLayout.setNoMoreData(false);
            reload();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            //有无更多数据
            loadingMore = true;
            // loadingMore is set before hasMore is checked, so the next reply is appended. pageNum
            // is advanced before the request, so after page 1 the next call asks for page 2. When
            // hasMore is false, no request is sent and only finishLoadMoreWithNoMoreData() is called.
            if (hasMore) {
                pageNum++;
                loadSites();
            } else {
                IndividualPowerStationsActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };


    /**
     * 加载页面监听
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        // Both status retry callbacks start again from page one.
        @Override
        public void onErrorChildClick(View view) {
            reload();
        }

        @Override
        public void onCustomerChildClick(View view) {
            reload();
        }

        @Override
        public void onEmptyChildClick(View view) {
        }
    };

    /**
     * 从第一页重新加载
     */
    private void reload() {
        // Resetting all three values makes the next reply replace the list instead of appending to
        // it. It also re-enables load-more after an earlier short page.
        loadingMore = false;
        hasMore = true;
        pageNum = 1;
        loadSites();
    }


    /**
     * The row is read from this activity's adapter field, not the lambda parameter. Its
     * reservation id is turned into a String by appending "" and is passed with 1 to
     * NewSiteApplicationActivity.launch.
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        //跳转至建站申请页面
        NewSiteApplicationActivity.launch(IndividualPowerStationsActivity.this, IndividualPowerStationsActivity.this.adapter.getData().get(position).getReservationId() + "", 1);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        statusLayout = findViewById(R.id.hl_status_hint);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);
        titleText.setText("电站列表");
        backButton.setOnClickListener(v -> {
            onBackClick(v);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(statusListener).build();
        adapter = new com.chad.library.adapter.base.BaseQuickAdapter<IndividualPowerStationsBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_site_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, IndividualPowerStationsBean.DataBean.RecordsBean item) {
                // Each row shows the actual name followed by "的电站", and the creation time after
                // the date label.
                holder.setText(R.id.tv_title, item.getActualName() + "的电站");
                holder.setText(R.id.tv_time, "建站日期：" + item.getCreateTime());
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);
        // Looked up during initView, so the view exists before the first reply writes the total
        // into it.
        siteCountText = findViewById(R.id.tv_site_number);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_power_stations);
        initView();
        // initView must come first, because reload's callback uses the adapter, refresh layout,
        // status manager and count text it creates.
        showContent();
        reload();


    }

    private void onBackClick(View v) {
        finish();

    }


    @Override
    public void showLoading() {
        // Each PageStateView method passes its arguments, together with this activity, to the
        // PageStateHelper method of the same name.
        PageStateHelper.showLoading(this);
    }

    @Override
    public void showContent() {
        PageStateHelper.showContent(this);
    }

    @Override
    public void showStatusMessage(int drawableResId, String message, View.OnClickListener onClickListener) {
        PageStateHelper.showStatusMessage(this, drawableResId, message, onClickListener);
    }

    @Override
    public void showEmptyView(Drawable drawable, CharSequence message, View.OnClickListener onClickListener) {
        PageStateHelper.showEmptyView(this, drawable, message, onClickListener);
    }

    @Override
    public void showEmptyMessage(int drawableResId, Spanned message, View.OnClickListener onClickListener) {
        PageStateHelper.showEmptyMessage(this, drawableResId, message, onClickListener);
    }

    @Override
    public void showStatusImage(int errorType) {
        PageStateHelper.showStatusImage(this, errorType);
    }

    @Override
    public void showErrorView(int drawableResId, int messageResId, View.OnClickListener onClickListener) {
        PageStateHelper.showErrorView(this, drawableResId, messageResId, onClickListener);
    }

    @Override
    public void setRetryListener(View.OnClickListener onClickListener) {
        PageStateHelper.setRetryListener(this, onClickListener);
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Returns the hl_status_hint view found in initView; it is null if called before initView
        // runs.
        return statusLayout;
    }

    @Override
    public void hideStatus() {
        PageStateHelper.hideStatus(this);
    }
}
