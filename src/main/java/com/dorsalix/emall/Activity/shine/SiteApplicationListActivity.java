/*
 * Lists the signed-in user's station reservation applications in a pull-to-refresh list, and opens
 * the application form either for a new entry or for a tapped entry. refreshList resets paging,
 * and loadList then posts one request that asks for every record in a single page, so load-more
 * only closes the gesture. The reply drives a status layout wrapped around the refresh layout,
 * which starts on loading and then moves to success, empty or error. The retry buttons,
 * pull-to-refresh and every onResume all lead back to refreshList.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.StationApplicationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.StationApplicationAdapter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SiteApplicationListActivity extends DSBaseActivity {
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AppCompatButton addButton;
    private StatusLayoutManager statusLayout;
    private StationApplicationAdapter adapter;
    private ArrayList<StationApplicationBean.DataBean> dataList;

    /**
     * This value is sent as the pageNum form field. refreshList sets it back to 1, and nothing in
     * this class raises it, so every request asks for the first page.
     */
    private int pageNum = 1;//当前页面
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_application_list);
        initView();
        // onResume also calls refreshList, so on first start the list is requested twice: once
        // here and once on resume.
        refreshList();
    }

    // 下拉刷新与上拉加载监听
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout layout) {
            // This clears the no-more-data footer state that an earlier load-more or empty reply
            // left behind, so the footer can work again after the refresh.
            refreshLayout.setNoMoreData(false);
            refreshList();
        }

        @Override
        public void onLoadMore(RefreshLayout layout) {
            // No request is sent here. loadList already asks for every row in one page, so the
            // gesture is closed with the footer set to no more data.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };

    /*
     * 空布局、错误布局、重试布局等按钮的点击事件监听接口实现类。
     * */
    private OnStatusChildClickListener retryListener = new OnStatusChildClickListener() {
        @Override
        public void onErrorChildClick(View view) {
            refreshList();
        }

        @Override
        public void onEmptyChildClick(View view) {
            refreshList();
        }

        // Custom status views get no click handling on this screen.
        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The add button and item taps both start the form screen, so reloading here picks up any
        // changes made there when the user comes back.
        refreshList();
    }

    /**
     * Resets paging state, then sends the list request through loadList.
     */
    private void refreshList() {
        pageNum = 1;
        hasMore = true;
        loadList();
    }

    private void loadList() {
        Map<Object, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // A page size of Integer.MAX_VALUE lets the server return all rows in page 1, which is why
        // onLoadMore never fetches anything.
        params.put("pageSize", Integer.MAX_VALUE);
        params.put("params", "");

        // A logged-out user gets the empty layout straight away, but the request below is still
        // sent, and its reply or failure can replace that view.
        if (!UserInfoPrefs.isLoggedIn()){
            statusLayout.showEmptyLayout();
        }

        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/photovoltaic/reservation/list", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // Both spinners are finished because this reply may answer either a
                // pull-to-refresh or a load-more gesture.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                StationApplicationBean stationApplicationBean = JsonUtils.fromJson(result, StationApplicationBean.class);
                // Only code 1 changes the list. Any other code shows the empty view, and network
                // failure or onError shows the error view.
                if (stationApplicationBean.getCode() == 1) {
                    statusLayout.showSuccessLayout();
                    List<StationApplicationBean.DataBean> data = stationApplicationBean.getData();
                    // For null or empty data, adapter.setData is not called, so the adapter keeps
                    // the rows it already had behind the empty layout.
                    if (data != null && data.size() > 0) {
                        adapter.setData(data);
                    } else {
                        statusLayout.showEmptyLayout();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    statusLayout.showEmptyLayout();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Both kinds of failure show the error layout, and its retry button calls
                // refreshList through retryListener.
                statusLayout.showErrorLayout();
            }

            @Override
            public void onError(String message) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                statusLayout.showErrorLayout();
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        addButton = findViewById(R.id.bt_add_application);
        backButton.setOnClickListener(v -> finish());
        titleText.setText("申请列表");
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);
        // The add button passes is_private but no reservation_id, unlike item taps, which pass the
        // tapped item's id as well.
        addButton.setOnClickListener(view ->{
            Intent intent = new Intent(this, SiteApplicationActivity.class);
            intent.putExtra("is_private",true);
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // The manager wraps refreshLayout, so its loading, empty and error views take the place of
        // the list area. The empty view's default click button is hidden, which means
        // onEmptyChildClick only fires from views that the layout provides itself.
        statusLayout = new StatusLayoutManager.Builder(refreshLayout)
                .setOnStatusChildClickListener(retryListener)
                .setDefaultEmptyClickViewVisible(false)
                .build();
        adapter = new StationApplicationAdapter(new StationApplicationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(StationApplicationBean.DataBean bean) {
                // A userType of exactly 1 opens SiteApplicationActivity, and any other value opens
                // SiteApplicationActivity2. Both receive is_private=true and the item's id as
                // reservation_id.
                if (bean.getUserType() == 1) {
                    Intent intent = new Intent(SiteApplicationListActivity.this, SiteApplicationActivity.class);
                    intent.putExtra("is_private",true);
                    intent.putExtra("reservation_id",bean.getId());
                    startActivity(intent);

                }else {
                    Intent intent = new Intent(SiteApplicationListActivity.this, SiteApplicationActivity2.class);
                    intent.putExtra("is_private",true);
                    intent.putExtra("reservation_id",bean.getId());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Stays on the loading view until the first reply or failure changes the layout.
        statusLayout.showLoadingLayout();
    }


}
