/*
 * Shows a pull-to-refresh list of equipment suppliers fetched with a GET request. initView sets up
 * the toolbar, the refresh layout, a status layout manager wrapped around it and the list adapter,
 * then calls loadSuppliers; a pull-down calls it again. Each load hands the whole list to the
 * adapter, and there is no paging, so load-more at once reports no more data.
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
import com.dorsalix.emall.Model.EquipmentSupplierBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.EquipmentSupplierAdapter;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设备供应商
 */
public class EquipmentSupplierActivity extends DSBaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View topTitleLine;
    private RelativeLayout toolbarLayout;

    private RecyclerView recyclerView;
    private EquipmentSupplierAdapter adapter;

    /**
     * 刷新载入
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * 刷新回调
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The refresh animation ends before the reload starts, so the spinner never waits for
            // the network result.
            EquipmentSupplierActivity.this.refreshLayout.finishRefresh();
            //刷新
            loadSuppliers();

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // With no paging, any load-more attempt ends at once and further loading is turned
            // off.
            EquipmentSupplierActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };

    /**
     * 多布局
     */
    private StatusLayoutManager statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_supplier);
        initView();
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);
        recyclerView = findViewById(R.id.rv_recycler);
        refreshLayout = findViewById(R.id.sm_refresh);

        backImage.setOnClickListener(v -> finish());

        titleText.setText("设备供应商");

        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        // The status manager is built around the refresh layout, so the empty and error layouts
        // take the place of the list area; their click buttons are hidden, so they offer no retry.
        statusView = new StatusLayoutManager.Builder(refreshLayout).setDefaultEmptyClickViewVisible(false).setDefaultErrorClickViewVisible(false).build();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EquipmentSupplierAdapter();
        recyclerView.setAdapter(adapter);

        loadSuppliers();
    }

    private void loadSuppliers() {

        // Plain GET with no token and no parameters; the same address is fetched on every refresh.
        HttpClientManager.getInstance().getUrl("https://shop.example/APP/sbgys.json", new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                EquipmentSupplierBean bean = JsonUtils.fromJson(body, EquipmentSupplierBean.class);

                // Any code other than 1 changes nothing on screen: no empty or error layout is
                // shown.
                if (bean.getCode() == 1) {
                    List<EquipmentSupplierBean.DataBean> dataList = bean.getData();
                    // A null or empty list shows the empty layout, but the list is still passed to
                    // setItems afterwards, null included.
                    if (dataList == null || dataList.size() <= 0) {
                        statusView.showEmptyLayout();
                    }
                    adapter.setItems(dataList);
                }
            }

            @Override
            public void onError(String error) {
                // Server errors and network failures both show the same error layout, with no
                // message text.
                statusView.showErrorLayout();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                statusView.showErrorLayout();
            }
        });
    }
}
