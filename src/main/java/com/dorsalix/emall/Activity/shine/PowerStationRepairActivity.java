/*
 * Shows a paged, searchable list of repair records for one power station handed in through
 * start(). onCreate reads the station from the intent, builds the views and adapter in initView,
 * then calls refresh. refresh resets the paging state and calls loadData, whose callback either
 * replaces or appends adapter rows depending on isLoadMore. The pull listener, the status-view
 * retry clicks, the search box, the search key and button, and a RefreshEvent all lead to refresh,
 * while only the load-more path advances pageNum. isLoadMore, hasMore and pageNum form one shared
 * paging state and are only consistent when changed together.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Event.RefreshEvent;
import com.dorsalix.emall.Model.RepairRecordBean;
import com.dorsalix.emall.Model.SiteDetailsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.StatusLayoutHelper;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PowerStationRepairActivity extends DSBaseActivity {
    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView searchIcon;
    private EditText searchEdit;
    private ImageView clearImage;
    private TextView searchButton;
    /**
     * True while a next-page request is pending; the success callback reads it to append instead
     * of replace and to choose the status view for an empty page; a non-empty page or refresh sets
     * it back to false.
     */
    boolean isLoadMore = false;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Becomes false once a page comes back empty or shorter than pageSize; while false, the
     * load-more handler sends no request.
     */
    private boolean hasMore = true;
    private StatusLayoutManager statusLayoutManager;
    private BaseQuickAdapter<RepairRecordBean.DataBean.RecordsBean, BaseViewHolder> recordAdapter;
    private SiteDetailsBean.DataBean siteData;
    /**
     * Pull-to-refresh listener: r restarts from page one through refresh, n is the load-more path
     * that advances pageNum.
     */
    private final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout layout) {
            refreshLayout.setNoMoreData(false);
            refresh();
        }

        @Override
        public void onLoadMore(RefreshLayout layout) {
            isLoadMore = true;
            // Example: pageSize is 10 and page 1 held 10 rows, so hasMore is still true and
            // pageNum goes from 1 to 2 before loading; had page 1 held 7 rows, hasMore would
            // already be false and no request is sent.
            if (hasMore) {
                pageNum++;
                loadData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Retry clicks from two of the status views (b and c) restart from page one; a does nothing.
     */
    private final OnStatusChildClickListener statusClickListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View v) {

        }

        @Override
        public void onErrorChildClick(View v) {
            refresh();
        }

        @Override
        public void onCustomerChildClick(View v) {
            refresh();
        }
    };


    /**
     * 跳转到当前activity
     */
    public static void start(Context activity, SiteDetailsBean.DataBean data) {
        Intent intent = new Intent(activity, PowerStationRepairActivity.class);
        intent.putExtra("DATA", data);
        activity.startActivity(intent);
    }

    /**
     * Needs siteData from the intent and the views, status manager and adapter from initView, so
     * it must not run before onCreate has set them up.
     */
    private void loadData() {
        Map<Object, Object> data = new HashMap<>();
        data.put("pageNum", pageNum);
        data.put("pageSize", pageSize);
        data.put("powerId", siteData.getId());
        // The box text is sent untrimmed, and exactly one of ownerName or contractNo is added to
        // the request, never both.
        String editText = searchEdit.getText().toString();
        // 按业主姓名或合同编号搜索
        if (EditTextUtils.isName(editText)) {
            data.put("ownerName", editText);
        } else {
            data.put("contractNo", editText);
        }

        final int requestPage = pageNum;
        HttpClientManager.getInstance().post("https://api.example/devopsWeb/assets/problemFeedbackList", data, new HttpCallback() {
            @Override
            public void onError(String e) {
                if (requestPage == pageNum) {
                    onLoadFailed();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                new StringBuilder().append("onSuccess: ").append(result);
                if (requestPage != pageNum) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                // A missing data object in the parsed response surfaces as a NullPointerException,
                // which is printed and handled as a failed load.
                try {
                    RepairRecordBean bean = JsonUtils.fromJson(result, RepairRecordBean.class);
                    if (bean.isSuccess()) {
                        List<RepairRecordBean.DataBean.RecordsBean> infoBeans = bean.getData().getRecords();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // An empty page ends paging; on a first-page load the status layout gets a
                        // different state than on a load-more, where the rows already shown stay
                        // in place.
                        if (infoBeans == null || infoBeans.size() == 0) {
                            if (!isLoadMore) {
                                statusLayoutManager.showEmptyLayout();
                            } else {
                                statusLayoutManager.showSuccessLayout();
                            }
                            hasMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // Load-more appends to the rows already shown; a first-page load replaces
                        // them, which also drops results from an earlier search.
                        if (isLoadMore) {
                            recordAdapter.addData(infoBeans);
                        } else {
                            recordAdapter.setNewInstance(infoBeans);
                        }
                        isLoadMore = false;
                        // A short page means the server has nothing further: with pageSize 10, a
                        // page of 7 rows sets hasMore to false, so the next load-more sends
                        // nothing.
                        if (infoBeans.size() < pageSize) {
                            hasMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        statusLayoutManager.showSuccessLayout();
                    } else {
                        onLoadFailed();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call request, IOException e) {
                runOnUiThread(() -> {
                    if (requestPage == pageNum) {
                        onLoadFailed();
                    }
                });
            }
        });
    }

    /**
     * 重置分页并重新加载
     */
    private void refresh() {
        // The flags are reset before loadData because its callback reads isLoadMore to decide
        // between replacing and appending.
        isLoadMore = false;
        hasMore = true;
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        loadData();
    }

    private void onLoadFailed() {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (isLoadMore) {
            pageNum--;
            isLoadMore = false;
        } else {
            statusLayoutManager.showErrorLayout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_station_repair);
        EventBus.getDefault().register(this);
        // siteData must be set before refresh, since loadData reads siteData.getId(), and initView
        // must run before the status manager call because the manager is created there.
        siteData = (SiteDetailsBean.DataBean) getIntent().getSerializableExtra("DATA");
        initView();
        statusLayoutManager.showLoadingLayout();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        rightText = findViewById(R.id.tv_right);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);
        titleText.setText("报修记录");
        backImage.setOnClickListener(this::onBackClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchIcon = findViewById(R.id.iv_search_icon);
        searchEdit = findViewById(R.id.et_search);
        clearImage = findViewById(R.id.iv_clear);
        searchButton = findViewById(R.id.tv_search_btn);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, whether by typing or through onClearClick, reloads the
                // unfiltered list from page one.
                if (s.length() > 0) { //有文字时显示清空按钮
                    clearImage.setVisibility(View.VISIBLE);
                } else {          //无文字时隐藏清空按钮
                    clearImage.setVisibility(View.GONE);
                    //刷新列表
                    refresh();
                }
            }
        });

        //设置输入框中键盘搜索键的事件
        searchEdit.setOnEditorActionListener(this::onEditorAction);

        //设置搜索按钮的点击事件
        searchButton.setOnClickListener(this::onSearchClick);

        //设置清空按钮的点击事件
        clearImage.setOnClickListener(this::onClearClick);

        statusLayoutManager = StatusLayoutHelper.create(refreshLayout, statusClickListener);
        // Each row shows owner, address, contract number, EPC company and creation time; the
        // dispatch label is set for status 3 and 6 and cleared otherwise, and the approval label
        // for 4, 5 and 6, with any other status shown as pending review.
        recordAdapter = new BaseQuickAdapter<RepairRecordBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_repair_record) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, RepairRecordBean.DataBean.RecordsBean bean) {
                helper.setText(R.id.tv_name, "业主姓名：" + bean.getOwnerName());
                helper.setText(R.id.tv_power_station_address, bean.getPowerAddress());
                helper.setText(R.id.tv_contract_number, bean.getContractNo());
                helper.setText(R.id.tv_epc_corporation, bean.getEpcCompanyName());
                int status = bean.getStatus();
                if (status == 3) {
                    helper.setText(R.id.tv_dispatch_status, "待派单");
                } else if (status == 6) {
                    helper.setText(R.id.tv_dispatch_status, "已派单");
                } else {
                    helper.setText(R.id.tv_dispatch_status, "");
                }
                // Both labels are driven by the same status value, so status 6 shows the
                // dispatched label and the approved label together.
                int auditStatus = status;
                if (auditStatus == 4) {
                    helper.setText(R.id.tv_approval_status, "待审核");
                } else if (auditStatus == 6) {
                    helper.setText(R.id.tv_approval_status, "审核通过");
                } else if (auditStatus == 5) {
                    helper.setText(R.id.tv_approval_status, "审核驳回");
                } else {
                    helper.setText(R.id.tv_approval_status, "待审核");
                }
                helper.setText(R.id.tv_repair_time, bean.getCreateTime());
            }
        };
        // Rows open the repair screen for that record, while the title bar's right text opens it
        // for a new report on this station.
        recordAdapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(recordAdapter);

        //右边按钮跳转到新增报修
        rightText.setOnClickListener(this::onRightClick);
    }

    //点击左边进行关闭
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 输入框中键盘搜索键的事件
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //判断是否是“搜索”键
        if (actionId == 3) {
            //如果输入框不为空 刷新界面
            if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                // 3 is EditorInfo.IME_ACTION_SEARCH; a blank or all-space box is ignored here,
                // unlike clearing, which does reload.
                refreshLayout.autoRefresh();
                //刷新列表
                refresh();

            }
        }
        // Returning false leaves the key event unconsumed, so the keyboard's default handling
        // still runs.
        return false;
    }

    /**
     * 搜索按钮的点击事件
     */
    private void onSearchClick(View v) {
        //如果输入框不为空 刷新数据
        if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
            //刷新数据
            refresh();
        }
    }

    /**
     * 清空按钮的点击事件
     */
    private void onClearClick(View v) {
        searchEdit.setText("");
    }

    /**
     * 点击条目跳转到报修详情
     */
    private void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // position indexes the adapter's current data, which holds every page appended so far.
        RepairRecordBean.DataBean.RecordsBean bean = recordAdapter.getData().get(position);
        EpcAddRepairActivity.startWithRecord(this, bean);
    }

    /**
     * 跳转到新增报修
     */
    private void onRightClick(View v) {
        // Starts the add-repair screen for the station this list was opened with.
        EpcAddRepairActivity.startWithSite(this, siteData);
    }

    /**
     * Delivered on the main thread; any RefreshEvent reloads the list from page one with the
     * current search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent homeEvent) {
        refresh();
    }

}
