/*
 * Shows the construction-partner list in a RecyclerView. The list sits inside a
 * SmartRefreshLayout, and a StatusLayoutManager wraps that layout. initView wires the views, shows
 * the loading layout and calls loadPartners. A pull-to-refresh calls loadPartners again. Each
 * response switches the status layout and passes the parsed list to ConstructionPartnerAdapter,
 * which replaces the previous content.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.ConstructionPartnerBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.ConstructionPartnerAdapter;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 施工合作方
 */
public class ConstructionPartnerActivity extends DSBaseActivity {

    private RelativeLayout toolbar;
    private ImageView imgBack;
    private TextView tvTitle;
    private ProgressBar progressBar;
    private TextView tvRight;
    private ImageView imgRight;
    private View titleLine;
    private RecyclerView recyclerView;
    private ConstructionPartnerAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Switches the area around refreshLayout between the loading, success, empty and error
     * layouts.
     */
    private StatusLayoutManager refreshHelper;

    /**
     * The adapter is attached before loadPartners is called, so the response callback always finds
     * it ready.
     */
    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        tvRight = findViewById(R.id.tv_right);
        imgRight = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);


        imgBack.setOnClickListener(v -> finish());

        refreshLayout = findViewById(R.id.sm_refresh);
        tvTitle.setText("施工合作方");
        recyclerView = findViewById(R.id.rv_recycler);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // The default click views of the empty and error layouts are hidden, so those layouts
        // offer no tap target of their own.
        refreshHelper = new StatusLayoutManager.Builder(refreshLayout)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultErrorClickViewVisible(false)
                .build();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ConstructionPartnerAdapter();
        recyclerView.setAdapter(adapter);
        // The loading layout stays up until the first callback from loadPartners replaces it.
        refreshHelper.showLoadingLayout();
        loadPartners();
    }


    /**
     * The first callback reloads the whole list. The second only calls finishLoadMoreWithNoMoreData() on the layout and
     * fetches nothing, so no further pages are ever requested.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout layout) {
            // The refresh indicator is closed before the request starts, so it does not wait for
            // the data.
            refreshLayout.finishRefresh();
            loadPartners();


        }

        @Override
        public void onLoadMore(RefreshLayout layout) {

            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };

    /**
     * Fetches the full partner list as one JSON file with no paging parameters. Only code 1 is
     * used; other codes change nothing on screen, and server errors and network failures show
     * the error layout.
     */
    private void loadPartners() {

        HttpClientManager.getInstance().getUrl("https://www.mall.example/APP/sghzf.json", new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // The success layout is shown before the code is checked. A reply whose code is
                // not 1 therefore shows the old adapter content under the success layout.
                refreshHelper.showSuccessLayout();
                // The result is used directly after parsing, with no null check before getCode.
                ConstructionPartnerBean bean = JsonUtils.fromJson(result, ConstructionPartnerBean.class);
                if (bean.getCode() == 1) {
                    List<ConstructionPartnerBean.DataBean> partners = bean.getData();
                    // A null or empty list is still passed to the adapter after refreshHelper.showEmptyLayout().
                    if (partners == null || partners.size() <= 0) {
                        refreshHelper.showEmptyLayout();
                    }
                    // The new list replaces the adapter's content whether or not it is empty. For
                    // example, a second load that returns an empty list clears rows that an
                    // earlier load filled.
                    adapter.setPartners(partners);
                }
            }

            @Override
            public void onError(String message) {
                // Only the error layout is shown. Whatever the adapter held before stays in it.
                refreshHelper.showErrorLayout();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                refreshHelper.showErrorLayout();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView looks up its views.
        setContentView(R.layout.activity_construction_partner);


        initView();

    }

}
