/*
 * Lists the current user's low-carbon certificates page by page and opens a certificate's download
 * image on tap. onCreate builds the views and loads the first page through refresh.
 * loadCertificates sends pageNum, pageSize and userId, then replaces or appends the adapter data
 * depending on isLoadingMore. The refresh listener's n raises pageNum while hasMore is true, and r
 * restarts through refresh, as do the status listener's b and c. pageNum, hasMore and
 * isLoadingMore are shared by all these callbacks.
 */
package com.dorsalix.emall.Activity.mine;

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

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Activity.ImageActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.LowCarbonCertificateBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.StatusLayoutHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import okhttp3.Call;
import okhttp3.Response;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 低碳证书
 */
public class LowCarbonCertificateActivity extends DSBaseActivity {

    private RecyclerView recyclerView;
    private BaseQuickAdapter<LowCarbonCertificateBean.DataBean.DataBeanS, BaseViewHolder> certificateAdapter;
    private SmartRefreshLayout refreshLayout;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Set by n and cleared only after a non-empty page is applied, or by refresh. After an empty
     * page it stays true.
     */
    boolean isLoadingMore = false; //判断是否是加载更多的标志
    /**
     * pageNum starts at 1 and hasMore turns false when a page returns fewer than pageSize items or
     * none. For example, 23 certificates come back as pages of 10, 10 and 3. The page of 3 sets
     * hasMore to false, so a later n does not request page 4.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private boolean hasMore = true;
    private int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_low_carbon_certificate);
        initView();
        statusLayoutManager.showLoadingLayout();
        refresh();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LowCarbonCertificateActivity.class);
        context.startActivity(starter);
    }

    //获取列表
    private void loadCertificates() {
        Map params = new HashMap<>(5);
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        params.put("userId", UserInfoPrefs.getParentUserId());
        // The page number and size are sent as strings together with the stored user id.
        HttpClientManager.getInstance().get("https://api.example/wxApp//pub/orderCertificate/page", params, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String s) {
                new StringBuilder().append("getList: ").append(s);
                statusLayoutManager.showSuccessLayout();
                try {
                    LowCarbonCertificateBean readBooksBean = JsonUtils.fromJson(s, LowCarbonCertificateBean.class);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Only code 1 is processed. Any other code leaves the list unchanged.
                    if (readBooksBean.getCode() == 1) {
                        LowCarbonCertificateBean.DataBean dataBean = readBooksBean.getData();
                        List<LowCarbonCertificateBean.DataBean.DataBeanS> dataBeans = dataBean.getData();
                        // For an empty page, showEmptyLayout is called on the status manager on a first load and
                        // showSuccessLayout when appending. Either way hasMore becomes false and finishLoadMoreWithNoMoreData is called on
                        // the layout, so paging stops.
                        if (dataBeans == null || dataBeans.size() == 0) {
                            if (!isLoadingMore)
                                statusLayoutManager.showEmptyLayout();
                            else {
                                statusLayoutManager.showSuccessLayout();
                            }
                            hasMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // Appending keeps the earlier pages; setNewInstance replaces the list,
                        // which is the case for refresh and the first load.
                        if (isLoadingMore) {
                            certificateAdapter.addData(dataBeans);
                        } else {
                            certificateAdapter.setNewInstance(dataBeans);
                        }
                        isLoadingMore = false;
                        // A short page is treated as the last one. A page of exactly pageSize
                        // still allows one more request, which may then come back empty.
                        if (dataBeans.size() < pageSize) {
                            hasMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        statusLayoutManager.showSuccessLayout();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
                onLoadFailed();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(e.getMessage());
                runOnUiThread(LowCarbonCertificateActivity.this::onLoadFailed);
            }
        });
    }

    private void onLoadFailed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isLoadingMore) {
            pageNum = pageNum - 1;
        } else {
            statusLayoutManager.showErrorLayout();
        }
    }

    /**
     * Resets to page 1 in replace mode before requesting, so the next response replaces the whole
     * list.
     */
    private void refresh() {
        pageNum = 1;
        hasMore = true;
        isLoadingMore = false;
        loadCertificates();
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
        titleText.setText("低碳证书");
        backImage.setOnClickListener(view -> onBackClick(view));
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        statusLayoutManager = StatusLayoutHelper.create(refreshLayout, statusListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        certificateAdapter = new BaseQuickAdapter<LowCarbonCertificateBean.DataBean.DataBeanS, BaseViewHolder>(R.layout.item_low_carbon_certificate) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, LowCarbonCertificateBean.DataBean.DataBeanS item) {
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_certificate_no = helper.getView(R.id.tv_certificate_no);
                tv_time.setText(item.getGeneratorTime());
                tv_certificate_no.setText(item.getCertificateNumber());
            }
        };
        certificateAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setAdapter(certificateAdapter);
    }

    /**
     * The item's download path is appended to the service host string, and the result is passed to
     * ImageActivity.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ImageActivity.start(LowCarbonCertificateActivity.this, ("https://api.example" + certificateAdapter.getData().
                get(position).getCertificateDownloadUrl()));
    }

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * n sets isLoadingMore before checking hasMore, so the flag stays true even when no request is
     * sent.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            isLoadingMore = true;
            if (hasMore) {
                pageNum = pageNum + 1;
                loadCertificates();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            refreshLayout.setNoMoreData(false);
            refresh();
        }
    };

    /**
     * a does nothing, while b and c both reload from page 1 through refresh.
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
}
