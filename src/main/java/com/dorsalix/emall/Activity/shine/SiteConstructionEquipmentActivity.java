/*
 * Shows the materials for one reservation ten rows at a time, lets the user submit selected items
 * as an equipment requisition, and offers a button to finish the requisition. The static start
 * method fetches the reservation first and passes it in the intent, and onCreate reads the
 * reservation id, project id and apply number from it. loadEquipment is the single fetch path:
 * refreshList, onLoadMore and loadFailed share pageNum, hasMore and loadingMore to decide whether
 * each reply replaces recordList or extends it. A successful submission clears the adapter's
 * selection, checks the node stats and reloads from page 1.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.ReservationNodeStatBean;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.Model.SiteConstructionEquipmentBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.EquipmentAdapter;
import app.ui.dialog.AlertDialogBuilder;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SiteConstructionEquipmentActivity extends DSBaseActivity {
    /**
     * This intent extra carries the reservation's DataBean. start writes it and onCreate reads it
     * back with getSerializableExtra, so the bean has to travel as a Serializable.
     */
    public static final String SITE_DATA_KEY = "site_data";

    /**
     * The activity opens only after this request succeeds. A network failure or error shows a
     * toast with the message and opens nothing.
     */
    public static void start(Context context, String reservationId) {
        // The screen reads the reservation itself, so it is fetched by its id first.
        Map<Object, Object> params = new HashMap<>();
        params.put("id", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/photovoltaic/reservation/get", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                SiteApplicationBean bean = JsonUtils.fromJson(result, SiteApplicationBean.class);
                Intent intent = new Intent(context, SiteConstructionEquipmentActivity.class);
                intent.putExtra(SITE_DATA_KEY, bean.getData());
                context.startActivity(intent);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String message) {
                ToastUtils.showLongToast(message);
            }
        });
    }

    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private SiteApplicationBean.DataBean applicationData;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutCompat bottomLayout;
    private AppCompatButton requisitionButton;
    private AppCompatButton finishButton;
    private EquipmentAdapter equipmentAdapter;
    private StatusLayoutManager statusLayout;

    private int pageStart = 1;
    private boolean hasMore = true;
    /**
     * onLoadMore raises this value before it sends a request, loadFailed lowers it again when that
     * request fails, and refreshList sets it back to 1.
     */
    private int pageNum = 1;//当前页面
    /**
     * This value is both the page size sent to the server and the threshold for the last page: a
     * received page shorter than 10 ends paging.
     */
    private int pageSize = 10;//每页条数
    private String reservationId;
    private int projectId;
    private String applyNo;
    /**
     * This is true from a load-more gesture until the next reply handles it, and it makes that
     * reply append instead of replace. refreshList clears it before every refresh, including the
     * case where load-more found no more pages and sent nothing.
     */
    boolean loadingMore = false;
    /**
     * This list holds the rows from every page loaded since the last refresh. It is created on the
     * first non-empty page and handed whole to the adapter after each page.
     */
    private List<SiteConstructionEquipmentBean.DataBean.RecordsBean> recordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_construction_equipment);
        initView();
        // Without this extra, reservationId stays null, projectId stays 0 and applyNo stays null,
        // and those values go into every request this screen sends.
        applicationData = (SiteApplicationBean.DataBean) getIntent().getSerializableExtra(SITE_DATA_KEY);
        if (applicationData != null) {
            reservationId = applicationData.getId();
            projectId = applicationData.getProjectId();
            applyNo = applicationData.getApplyNo();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        statusLayout = new StatusLayoutManager.Builder(refreshLayout).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(retryListener).build();
        equipmentAdapter = new EquipmentAdapter(this);
        recyclerView.setAdapter(equipmentAdapter);
        // An empty selection only shows a toast. submitRequisition runs only when at least one
        // item is selected.
        requisitionButton.setOnClickListener(view -> {
            List<SiteConstructionEquipmentBean.DataBean.RecordsBean> selectedItems = equipmentAdapter.getSelectedItems();
            if (selectedItems.size() > 0) {
                submitRequisition(selectedItems);
            } else {
                ToastUtils.showLongToast("请选择要领用的商品");
            }
        });
        // The confirmation dialog hands its buttons to a SiteConstructionListener built from this
        // activity, and this click itself sends no request.
        finishButton.setOnClickListener(view -> new AlertDialogBuilder.Builder(this)
                .setMessage("是否完成设备领用")
                .setPositiveButton(getString(R.string.common_confirm))
                .setNegativeButton(getString(R.string.common_cancel))
                .setListener(new SiteConstructionListener(this))
                .show());
        // The bottom bar starts hidden. A reply that ends paging makes it visible, and step-six
        // status 20 or 15 hides it again.
        bottomLayout.setVisibility(View.GONE);
        refreshList();
    }

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout layout) {
            refreshLayout.setNoMoreData(false);
            refreshList();
        }

        @Override
        public void onLoadMore(RefreshLayout layout) {
            loadingMore = true;
            if (hasMore) {
                // The page number goes up before the request. If the request fails, loadFailed
                // steps it back so the next load-more asks for the same page again.
                pageNum++;
                loadEquipment();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    private OnStatusChildClickListener retryListener = new OnStatusChildClickListener() {
        @Override
        public void onErrorChildClick(View view) {
            refreshList();
        }

        @Override
        public void onEmptyChildClick(View view) {
            refreshList();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    private void loadEquipment() {
        Map<String, Object> params = new HashMap<>();
        params.put("reservationId", reservationId);
        params.put("projectId", projectId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        String s = "getEquipment: " + params.toString();
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/equipmentPurchase/selectAllMaterials", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // The success layout is shown before the code is checked. A code other than 1 then
                // switches to the error layout below.
                statusLayout.showSuccessLayout();
                refreshLayout.finishRefresh();
                SiteConstructionEquipmentBean siteConstructionEquipmentBean = JsonUtils.fromJson(result, SiteConstructionEquipmentBean.class);
                if (siteConstructionEquipmentBean.getCode() == 1) {
                    List<SiteConstructionEquipmentBean.DataBean.RecordsBean> records = siteConstructionEquipmentBean.getData().getRecords();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (records != null && records.size() != 0) {
                        if (recordList == null) {
                            recordList = new ArrayList<>();
                        }
                        // A refresh drops the old rows, and a load-more keeps them. For example, a
                        // first page of 10 rows followed by a load-more page of 4 leaves 14 rows
                        // in recordList, and paging ends because 4 < 10.
                        if (!loadingMore) {
                            recordList.clear();
                        }
                        loadingMore = false;
                        recordList.addAll(records);
                        // This compares the page just received. A page of 7 ends paging because
                        // 7 < 10.
                        if (records.size() < pageSize) {
                            hasMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                        statusLayout.showSuccessLayout();
                        equipmentAdapter.setItems(recordList);
                    } else {
                        // An empty page after a refresh means there are no materials, so the empty
                        // layout shows and the bar is hidden. An empty page after a load-more
                        // means the previous page was exactly full: for example, 20 rows come as
                        // two full pages and then an empty third page, so the existing rows stay
                        // and the bar is shown.
                        if (!loadingMore) {
                            statusLayout.showEmptyLayout();
                            bottomLayout.setVisibility(View.GONE);
                        } else {
                            statusLayout.showSuccessLayout();
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                        hasMore = false;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // This check runs after the paging branches, so step-six status 20 or 15 hides
                    // the bar even when a last page has just made it visible. The status is read
                    // from the bean passed in the intent.
                    if (applicationData.getStepSixStatus() == 20||applicationData.getStepSixStatus() == 15){
                        bottomLayout.setVisibility(View.GONE);
                    }
                } else {
                    statusLayout.showErrorLayout();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadFailed();
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String message) {
                loadFailed();
                ToastUtils.showLongToast(message);
            }
        });
    }

    /** Ends the spinners; a failed load-more steps back to the page it came from. */
    private void loadFailed() {
        // Both spinners are closed because the failed request may have come from either gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (loadingMore) {
            pageNum--;
            loadingMore = false;
        }
    }

    private void refreshList() {
        loadingMore = false;
        hasMore = true;
        pageNum = 1;
        loadEquipment();
    }

    /**
     * This posts only the reservation id to the finalEdit endpoint. The loading dialog from the
     * base class covers the call until it returns in any way, and a network failure closes the
     * dialog without a toast. Neither the list nor the bar is changed afterwards.
     */
    final void completeRequisition() {
        Map<Object, Object> params = new HashMap<>();
        loadingDialog.show();
        params.put("reservationId", reservationId);

        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/equipmentPurchase/finalEdit", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                if (httpResBean.isSuccess()) {
                    ToastUtils.showLongToast("设备领用完成");
                } else {
                    ToastUtils.showLongToast(httpResBean.getMsg());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(message);
            }
        });
    }

    /**
     * This fetches the reservation's node stats and hides the bottom bar when node 6 has step
     * status 20 or 15. A failed or unsuccessful reply leaves the bar as it is.
     */
    private void hideBottomIfDone(String reservationId) {
        Map<Object, Object> params = new HashMap<>();
        params.put("reservationId", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/photovoltaic/reservation/getAppReservationNodeStat", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                ReservationNodeStatBean reservationNodeStatbean = JsonUtils.fromJson(result, ReservationNodeStatBean.class);
                if (reservationNodeStatbean.isSuccess()){
                    List<ReservationNodeStatBean.DataBean.NodeListBean> nodeList = reservationNodeStatbean.getData().getNodeList();
                    if (nodeList != null && nodeList.size() > 0) {
                        // Every node is checked, but only those whose whichNode is 6 can hide the
                        // bar.
                        for (int i = 0; i < nodeList.size(); i++) {
                            int stepStatus = nodeList.get(i).getStepStatus();
                            if (nodeList.get(i).getWhichNode() == 6) {
                                if (stepStatus == 20||stepStatus==15){
                                    bottomLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        backButton.setOnClickListener(v -> finish());
        titleText.setText("设备申领");
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);
        bottomLayout = findViewById(R.id.ll_bottom);
        requisitionButton = findViewById(R.id.bt_equipment_requisition);
        finishButton = findViewById(R.id.bt_finish);

    }

    private void submitRequisition(List<SiteConstructionEquipmentBean.DataBean.RecordsBean> selectedItems) {

        // A single selected item with a goods count of 0 stops the whole submission before any
        // request is sent.
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getGoodsCount() == 0) {
                ToastUtils.showLongToast("请填写领用数量");
                return;
            }
        }

        Map<String, Object> params = new HashMap<>();

        // Each selected record becomes one map of goods and project fields plus this screen's
        // reservation id and apply number. The id key is left out when the record has none.
        List<Map> siteMaps = new ArrayList<>();
        for (SiteConstructionEquipmentBean.DataBean.RecordsBean bean : selectedItems) {
            Map<String, Object> map = new HashMap<>();
            String id = bean.getId();
            if (id != null) {
                map.put("id", id);
            }
            map.put("goodsCount", bean.getGoodsCount());
            map.put("goodsId", bean.getGoodsId());
            map.put("goodsMainPicture", bean.getGoodsMainPicture());
            map.put("goodsName", bean.getGoodsName());
            map.put("goodsPrice", bean.getGoodsPrice());
            map.put("goodsSpec", bean.getGoodsSpec());
            map.put("goodsTotalCount", bean.getGoodsTotalCount());
            map.put("projectId", bean.getProjectId());
            map.put("projectNo", bean.getProjectNo());
            map.put("projectName", bean.getProjectName());
            map.put("reservationId", reservationId);
            map.put("reservationNo", applyNo);
            siteMaps.add(map);
        }

        // The list of maps is serialized into one JSON string and sent as a single form field, not
        // as separate fields for each item.
        params.put("emallPhotovoltaicEquipmentPurchaseStr", JsonUtils.toJson(siteMaps));
        String s = "receiving: " + params.toString();
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/equipmentPurchase/saveOrEdit", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                // Only code 1 counts as success here. It clears the adapter's selection, starts
                // the node-stat check and reloads from page 1, and any other code shows the
                // server's message while leaving the selection in place.
                if (httpResBean.getCode() == 1) {
                    ToastUtils.showLongToast("设备领用成功");
                    equipmentAdapter.setSelectedItems(new ArrayList<>());
                    hideBottomIfDone(reservationId);
                    refreshList();
                } else {
                    ToastUtils.showLongToast(httpResBean.getMsg());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String message) {
                ToastUtils.showLongToast(message);
            }
        });

    }
}
