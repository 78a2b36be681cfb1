/*
 * Shows a paged list of settlement statements fetched from the server, with pull-to-refresh,
 * load-more and an empty-state view. refreshData resets paging to page one, and loadData posts
 * pageNum and pageSize. Its success callback either replaces the adapter's rows (first page) or
 * appends to them (load more), steered by the shared loadingMore and hasMore flags. Each row shows
 * a label derived from the record's numeric status, and rows with status 5 or above show an upload
 * button that opens ProofOfStatementActivity. Tapping a row opens InvoiceDetailsActivity, and a
 * FinishEvent delivered on the main thread reloads from page one.
 */
package com.dorsalix.emall.Activity.shine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Event.FinishEvent;
import com.dorsalix.emall.Model.StatementsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import v4.PageStateHelper;
import v4.PageStateView;

public class StatementsActivity extends DSBaseActivity implements PageStateView {

    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView backImage;
    private TextView titleText;

    /**
     * Set by the load-more callback and cleared by refreshData or after a non-empty page arrives.
     * loadData's callback reads it to choose between replacing and appending rows, and between the
     * empty view and the content view.
     */
    boolean loadingMore = false;
    /**
     * 1-based page index sent with every request; it is incremented only in onLoadMore while
     * hasMore is true, and refreshData resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Used both as the page size in the request and as the end-of-data threshold in loadData's
     * callback.
     */
    private int pageSize = 10;
    /**
     * Becomes false when a page comes back empty or holds fewer than pageSize records; only
     * refreshData sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Created on the first non-empty page, cleared when a first page replaces the rows and grown
     * with every page received; it is not read for the end-of-data check.
     */
    private List<StatementsBean.DataBean.RecordsBean> records;

    private BaseQuickAdapter<StatementsBean.DataBean.RecordsBean, BaseViewHolder> adapter;

    /**
     * 刷新监听
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {

        // Marks the load as a load-more before anything else, so an empty reply keeps the content
        // view instead of showing the empty view; when hasMore is already false, no request is
        // sent.
        @Override
        public void onLoadMore(RefreshLayout layout) {
            //上拉加载
            loadingMore = true;
            if (hasMore) {
                pageNum++;
                loadData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // Pull-down restarts from page one through refreshData, which also clears loadingMore and
        // re-enables hasMore.
        @Override
        public void onRefresh(RefreshLayout layout) {
            //下拉刷新
            refreshLayout.setNoMoreData(false);
            refreshData();
        }
    };

    private StatusLayoutManager statusLayoutManager;
    /**
     * 加载状态监听
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        // The empty-view callback is left empty; the error and custom-view callbacks
        // below both reload from page one.
        @Override
        public void onEmptyChildClick(View retryView) {

        }

        @Override
        public void onErrorChildClick(View emptyView) {
            refreshData();
        }

        @Override
        public void onCustomerChildClick(View errorView) {
            refreshData();
        }
    };

    /**
     * Sends pageNum and pageSize as the request parameters; cached replies are ignored, and an
     * error reply or a failure ends the spinners, steps back a load-more page and offers a retry
     * when no rows show.
     */
    private void loadData() {
        Map<Object, Object> params = new HashMap<>(2);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpClientManager.getInstance().post("https://shop.example/businessWeb/company/settlement/findByOwnerId", params, new HttpCallback() {

            @Override
            public void onCache(String json) {}

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> onError(e.getMessage()));
            }

            @Override
            public void onError(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (loadingMore) {
                    pageNum--;
                }
                if (adapter.getData().isEmpty()) {
                    showRetry(v -> refreshData());
                }
            }

            @Override
            public void onSuccess(Response response, String json) {
                new StringBuilder().append("onSuccess: ").append(json);

                showContent();
                StatementsBean statementsBean = JsonUtils.fromJson(json, StatementsBean.class);
                // A code of 1 counts as success; any other code ends the spinners and shows the
                // empty state only when no rows are shown, without touching the list or the
                // paging flags.
                if (statementsBean.getCode() == 1) {
                    List<StatementsBean.DataBean.RecordsBean> list = statementsBean.getData().getRecords();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // A null or empty page ends paging. On a first load it shows the empty
                    // placeholder, and on load-more it keeps the rows already shown; loadingMore
                    // is left as it was on this path.
                    if (list == null || list.size() == 0) {
                        if (!loadingMore) {
                            showEmpty(R.mipmap.ic_empty_site, "暂无数据", null);
                        } else {
                            showContent();
                        }
                        hasMore = false;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }

                    if (records == null) {//如果第一次没数据
                        records = new ArrayList<>();
                    }

                    // The first page replaces the adapter's rows, so a refresh drops stale rows;
                    // later pages are appended after the existing ones.
                    if (!loadingMore) {
                        records.clear();
                        adapter.setList(list);
                    } else {
                        adapter.addData(list);
                    }

                    loadingMore = false;
                    records.addAll(list);
                    // Compared against the page just received. With pageSize 10, a page of 7
                    // records gives 7 < 10 and stops paging, while a full page of 10 keeps it
                    // open.
                    if (list.size() < pageSize) {//判断是否数据到最底部
                        hasMore = false;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    showContent();
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (adapter.getData().isEmpty()) {
                        showEmpty(R.mipmap.ic_empty_site, "暂无数据", null);
                    }
                }
            }
        });
    }

    /**
     * loadingMore must be cleared before loading, otherwise the reply to page one would be
     * appended instead of replacing the list.
     */
    private void refreshData() {
        loadingMore = false;
        hasMore = true;
        pageNum = 1;
        loadData();
    }


    /**
     * Reads the tapped row from the adapter's own data, which matches the displayed positions, and
     * passes the whole record to the details screen.
     */
    private void onRecordClick(BaseQuickAdapter quickAdapter, View view, int i) {
        List<StatementsBean.DataBean.RecordsBean> records = adapter.getData();
        StatementsBean.DataBean.RecordsBean recordsBean = records.get(i);
        InvoiceDetailsActivity.start(this, recordsBean);
    }

    /**
     * Only the upload button is registered as a clickable child, and the id check below still
     * guards the launch. The record's id, status and current payment voucher are handed to the
     * proof screen.
     */
    private void onUploadClick(BaseQuickAdapter adapter, View view, int i) {

        List<StatementsBean.DataBean.RecordsBean> records = this.adapter.getData();
        StatementsBean.DataBean.RecordsBean recordsBean = records.get(i);

        if (view.getId() == R.id.bt_upload_certificate) {
            int id = recordsBean.getId();
            String uploadComment = recordsBean.getOwnerPaymentVoucher();
            ProofOfStatementActivity.start(this, id, recordsBean.getStatus(), uploadComment);
        }
    }

    /**
     * Must run before any loadData call, because the reply handler uses adapter and refreshLayout.
     */
    private void initView() {
        statusLayout = findViewById(R.id.hl_status_hint);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(v -> onBackClick(v));
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("结算单列表");

        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(statusListener)//加载失败、空数据、网络错误点击事件监听
                .build();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Binds one statement per row from item_statements. The amounts are turned into text by
        // string concatenation, so 12.5 shows as "12.5" and a whole value such as 30.0 shows as
        // "30.0".
        adapter = new BaseQuickAdapter<StatementsBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_statements) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, StatementsBean.DataBean.RecordsBean recordsBean) {
                holder.setText(R.id.tv_project, recordsBean.getProjectName());
                holder.setText(R.id.tv_month, recordsBean.getSettlementMouth());
                double currentSelfuseEnergy = recordsBean.getCurrentSelfuseEnergy();

                holder.setText(R.id.tv_adaptive_battery, "" + currentSelfuseEnergy);
                holder.setText(R.id.tv_settlement_amount, "" + recordsBean.getCurrentSelfuseAmount());
                int status = recordsBean.getStatus();
                String statusText = "";
                // Statuses 1 to 10 map to fixed labels, and any other value leaves the label
                // empty; only 5 and 6 also set the upload button's text, which is empty otherwise.
                holder.setText(R.id.bt_upload_certificate, "");
                switch (status) {

                    case 1:
                        statusText = "待收款";
                        break;
                    case 2:
                        statusText = "待收款(待上传国网结算单)";
                        break;
                    case 3:
                        statusText = "待收款 (上传国网结算单审核中)";
                        break;
                    case 4:
                        statusText = "待收款 (上传国网结算单审核驳回)";
                        break;
                    case 5:
                        statusText = "待结算";
                        holder.setText(R.id.bt_upload_certificate, "上传付款凭证");
                        break;
                    case 6:
                        statusText = "待开票";
                        holder.setText(R.id.bt_upload_certificate, "重新上传付款凭证");
                        break;
                    case 7:
                        statusText = "待开票（开票审核中）";
                        break;
                    case 8:
                        statusText = "待开票（开票审核驳回）";
                        break;
                    case 9:
                        statusText = "待邮寄";
                        break;
                    case 10:
                        statusText = "已完成";
                        break;
                    default:
                        break;
                }

                // setGone's second argument says whether to hide the view, so the upload button is
                // visible for status 5 and above and hidden for lower values.
                if (status >= 5) {
                    holder.setGone(R.id.bt_upload_certificate, false);
                } else {
                    holder.setGone(R.id.bt_upload_certificate, true);
                }

                holder.setText(R.id.tv_status, statusText);

            }
        };

        // Row taps open the details screen. Child taps are reported only for views whose ids are
        // passed to addChildClickViewIds, which here is just the upload button.
        adapter.setOnItemClickListener((quickAdapter, view, i) -> onRecordClick(quickAdapter, view, i));
        adapter.addChildClickViewIds(R.id.bt_upload_certificate);
        adapter.setOnItemChildClickListener((quickAdapter, view, i) -> onUploadClick(quickAdapter, view, i));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Shows the loading state before the first request so the page is not blank while page one is
     * fetched; initView comes first because the reply needs the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statements);
        EventBus.getDefault().register(this);
        initView();

        showLoading();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Every PageStateView method forwards to PageStateHelper with this activity as the argument,
     * and getStatusLayout returns the layout looked up in initView.
     */
    @Override
    public void hideLoading() {
        PageStateHelper.hideLoading(this);
    }

    @Override
    public void showLoading() {
        PageStateHelper.showLoading(this);
    }

    @Override
    public void showEmpty(int iconId, String emptyText, View.OnClickListener clickListener) {
        PageStateHelper.showEmpty(this, iconId, emptyText, clickListener);
    }

    @Override
    public void showErrorWithImage(Drawable icon, CharSequence tip, View.OnClickListener clickListener) {
        PageStateHelper.showErrorWithImage(this, icon, tip, clickListener);
    }

    @Override
    public void showSpannedEmpty(int iconId, Spanned emptyText, View.OnClickListener clickListener) {
        PageStateHelper.showSpannedEmpty(this, iconId, emptyText, clickListener);
    }

    @Override
    public void showMessage(int msgResId) {
        PageStateHelper.showMessage(this, msgResId);
    }

    @Override
    public void showErrorAction(int msgResId, int actionResId, View.OnClickListener clickListener) {
        PageStateHelper.showErrorAction(this, msgResId, actionResId, clickListener);
    }

    @Override
    public void showRetry(View.OnClickListener clickListener) {
        PageStateHelper.showRetry(this, clickListener);
    }

    @Override
    public void showContent() {
        PageStateHelper.showContent(this);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Delivered on the main thread, so the callback may touch views. It reloads from page one
     * through refreshData, which resets the paging flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent fe) {
        refreshLayout.setNoMoreData(false);
        refreshData();
    }
}
