/*
 * Loads the loop test records for one main id in a single form POST and lists them vertically
 * inside a pull-to-refresh layout. onCreate binds the views before the first load because every
 * response callback uses the adapter, the refresh layout or the status manager. A pull-down
 * refresh and taps on the status views both call loadData again. Each response path dismisses the
 * loading dialog and ends the refresh animation. Load-more never fetches anything, because the
 * whole list arrives in one response.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.CSCombinerBoxLoopTestBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.CombinerBoxLoopAdapter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows the combiner box (inverter) loop test records for one main id as a list. A StatusLayoutManager built
 * around the refresh layout switches between the content and empty views.
 */
public class CSCombinerBoxLoopTestActivity extends DSBaseActivity {

    /**
     * Intent extra key; start stores an int under it, so it has to be read with getIntExtra.
     */
    public static final String MAIN_ID_EXTRA = "main_id";

    /**
     * powerId must parse as a decimal int, otherwise Integer.parseInt throws NumberFormatException
     * before the activity is launched.
     */
    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, CSCombinerBoxLoopTestActivity.class);
        intent.putExtra(MAIN_ID_EXTRA, Integer.parseInt(powerId));
        context.startActivity(intent);
    }

    private RecyclerView recyclerView;
    private LinearLayout stickyHeader;
    private AppCompatTextView headerTextView;
    private CombinerBoxLoopAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private StatusLayoutManager statusHelper;
    /**
     * There is no paging: load-more ends at once with no more data. Refresh clears that
     * no-more-data state and then reloads the full list.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The outer class is named explicitly because the callback parameter shadows the field
            // of the same name.
            CSCombinerBoxLoopTestActivity.this.refreshLayout.setNoMoreData(false);
            loadData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            CSCombinerBoxLoopTestActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };

    /**
     * Tapping retry (error view) or empty reloads the data. Tapping a custom view does nothing.
     */
    private OnStatusChildClickListener retryListener = new OnStatusChildClickListener() {
        @Override
        public void onErrorChildClick(View retryView) {
            loadData();
        }

        @Override
        public void onEmptyChildClick(View emptyView) {
            loadData();
        }

        @Override
        public void onCustomerChildClick(View errorView) {

        }
    };

    /**
     * initView must run before loadData, since the response callbacks use adapter, refreshLayout
     * and statusHelper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cscombiner_box_loop_test);
        initView();
        loadData();
    }

    /**
     * Sends the main id from the intent as the form field mainId. If the extra is absent, the id
     * is -1. The loading dialog shown here is dismissed in every callback branch.
     */
    private void loadData() {
        int mainId = getIntent().getIntExtra(MAIN_ID_EXTRA, -1);
        Map<Object, Object> map = new HashMap<>();
        loadingDialog.show();
        map.put("mainId", mainId);
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/company/buyer/completeCheckTwo/getByMainId", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                loadingDialog.dismiss();
                refreshLayout.finishRefresh();
                String s = "onSuccess: " + responseBody;
                CSCombinerBoxLoopTestBean loopTestBean = JsonUtils.fromJson(responseBody, CSCombinerBoxLoopTestBean.class);
                // Only code 1 counts as success. A non-empty list replaces the adapter items and
                // shows the content. A null or empty list shows the empty view. Any other code
                // only toasts the server message and leaves the current layout as it is.
                if (loopTestBean.getCode() == 1) {
                    List<CSCombinerBoxLoopTestBean.DataBean> dataBeans = loopTestBean.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        adapter.setItems(dataBeans);
                        statusHelper.showSuccessLayout();
                    } else {
                        statusHelper.showEmptyLayout();
                    }
                } else {
                    ToastUtils.showLongToast(loopTestBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                refreshLayout.finishRefresh();
                ToastUtils.showLongToast(error);
                // Items from an earlier successful load stay in the adapter, but the error view is
                // shown in place of the list.
                statusHelper.showErrorLayout();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                refreshLayout.finishRefresh();
                // A network failure shows the error view without any toast, unlike onError.
                statusHelper.showErrorLayout();
            }
        });
    }

    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImage;
    private View topTitleLine;


    /**
     * Binds the shared toolbar views and the list, and sets the back arrow to close the screen.
     * The status manager is built last because it needs refreshLayout to be bound already.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);
        recyclerView = findViewById(R.id.rv_recycler);
        stickyHeader = findViewById(R.id.sticky_header);
        headerTextView = findViewById(R.id.header_textview);
        backButton.setOnClickListener(v -> finish());
        titleView.setText("汇流箱（逆变器）回路测试");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CombinerBoxLoopAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.sm_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // The empty layout's default clickable view is hidden. Status child clicks go to
        // retryListener.
        statusHelper = new StatusLayoutManager.Builder(refreshLayout).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(retryListener).build();
    }
}
