/*
 * Shows the EPC quotes submitted for one reservation and lets the user either award it to one
 * quote or scrap it. onCreate reads the reservation id and status from the launching intent,
 * builds the list, then fetches the quotes into the adapter. The checkbox handler keeps at most
 * one quote marked through each bean's select flag, and the dispatch button reads that flag back
 * to find the chosen quote. Awarding and scrapping both post to the same appointDeal endpoint with
 * different appointStatus values, and the screen closes only when the server reports success.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsalix.emall.Adapter.BidSelectionAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.AlertDialogBuilder;
import com.dorsalix.emall.Dialog.InputDialog;
import com.dorsalix.emall.Model.BaseBean;
import com.dorsalix.emall.Model.BidSelectionBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description EPC竞价选择
 */
public class EpcBidSelectionActivity extends DSBaseActivity {

    /**
     * Toolbar views are looked up in initView, but only the title text and the back button are
     * configured here.
     */
    private ProgressBar progressBar;
    private TextView titleView, rightTextView;
    private ImageView backButton, rightImageView;
    private View titleLine;

    private RecyclerView recyclerView;
    private BidSelectionAdapter bidAdapter;

    private AppCompatButton dispatchButton;
    private AppCompatButton scrapButton;
    private LinearLayout bottomLayout;
    private RelativeLayout toolbarLayout;
    /**
     * Reservation id taken from the "id" extra; it is sent as "reservationId" when loading quotes
     * and as "id" in both appointDeal requests, so a missing extra sends null in all three.
     */
    private String reservationId;
    /**
     * Status from the "status" extra, or -1 when absent; only the value 40 changes behaviour, in
     * initView.
     */
    private int bidStatus;


    /**
     * The extra keys written here must match the ones onCreate reads, or the screen opens with a
     * null id and status -1.
     */
    public static void start(Context context, String id, int status) {
        Intent intent = new Intent(context, EpcBidSelectionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * Awards the reservation to the chosen quote by sending appointStatus 60 with the quote record
     * id, the EPC company id and name, and the reservation id.
     */
    private void confirmSelection(BidSelectionBean.DataBean entity) {
        Map<Object, Object> params = new HashMap<>(5);
        params.put("appointStatus", 60);
        params.put("epcQuoteRecordId", entity.getId());
        params.put("epcCompanyId", entity.getEpcId());
        params.put("epcCompanyName", entity.getEpcName());
        params.put("id", reservationId);

        // On a success flag the server message is shown and the screen closes; otherwise the
        // message is shown and the user stays on the list. The failure and error callbacks show
        // a toast and leave the screen unchanged.
        HttpClientManager.getInstance().post("https://app.service.example/personFormWeb/farmer/personReservation/appointDeal", params, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                BaseBean baseBean = JsonUtils.fromJson(data, BaseBean.class);
                if (baseBean.isSuccess()) {
                    ToastUtils.showToast(baseBean.getMsg());
                    finish();
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast("网络请求失败，请重试");
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(message);
            }
        });

    }

    /**
     * Fetches every quote for the current reservation and hands the list to the adapter; it runs
     * once, from onCreate.
     */
    private void loadBidList() {
        Map<Object, Object> params = new HashMap<>(1);
        params.put("reservationId", reservationId);
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("getList: ").append(params.toString());
        HttpClientManager.getInstance().post("https://app.service.example/personFormWeb/farmer/personEpcQuote/pageEpcQuoteRecord", params, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                BidSelectionBean baseBean = JsonUtils.fromJson(data, BidSelectionBean.class);
                if (baseBean.isSuccess()) {
                    List<BidSelectionBean.DataBean> dataBeans = baseBean.getData();
                    // setNewData replaces the whole adapter list, so any earlier selection is
                    // dropped along with the old beans.
                    bidAdapter.setNewData(dataBeans);
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast("网络请求失败，请重试");
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Enforces single selection: every bean is cleared first and only the tapped row is marked,
     * then the whole list is redrawn so the old checkbox updates too.
     */
    private void onCheckboxItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.checkbox_good_item) {
            List<BidSelectionBean.DataBean> dataBeans = bidAdapter.getData();

            for (BidSelectionBean.DataBean dataBean : dataBeans) {
                dataBean.select = false;
            }

            // For example, if row 0 was selected and the user taps row 2, the loop clears row 0
            // and this line marks row 2, leaving exactly one true flag.
            dataBeans.get(position).select = true;
            bidAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the marked quote and asks for confirmation before awarding it; nothing is sent until
     * the dialog's confirm button is pressed.
     */
    private void onDispatchClick(View view) {
        List<BidSelectionBean.DataBean> dataBeans = bidAdapter.getData();
        BidSelectionBean.DataBean selectedItem = null;
        // The loop keeps the last marked bean, but the checkbox handler leaves at most one marked,
        // so this is the single selection or null.
        for (BidSelectionBean.DataBean dataBean : dataBeans) {
            if (dataBean.select) {
                selectedItem = dataBean;
            }
        }
        // Null means no row was ever ticked, or the list is empty, so a toast is shown instead of
        // the dialog.
        if (selectedItem == null) {
            ToastUtils.showToast("请选择epc");
            return;
        }
        // The anonymous listener needs an effectively final reference, because selectedItem is
        // reassigned inside the loop.
        BidSelectionBean.DataBean finalSelectedItem = selectedItem;
        new AlertDialogBuilder.Builder(this)
                .setTitle("EPC选择")
                .setMessage(selectedItem.getEpcName() + "\r\n报价金额：" + selectedItem.getEpcQuoteAmount() + "\uffe5")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new AlertDialogBuilder.OnListener() {
                    @Override
                    public void onCancel(DialogInterfaceHolder dialog) {
                    }

                    @Override
                    public void onConfirm(DialogInterfaceHolder dialog) {
                        confirmSelection(finalSelectedItem);
                    }
                })
                .show();
    }

    /**
     * Asks for a reason before scrapping the reservation; the reason text is passed straight to
     * rejectAppointment.
     */
    private void onScrapClick(View view) {
        new InputDialog.Builder(this)
                .setTitle("废标后该预约单将废弃，请确认您的操作")
                .setHint("请填写废标原因")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onConfirm(DialogInterfaceHolder dialog, String content) {
                        // Only an exactly empty string is rejected, so input made only of spaces
                        // still goes through as the reason.
                        if ("".equals(content)) {
                            ToastUtils.showToast("请填写废标原因");
                            return;
                        }

                        rejectAppointment(content);
                    }

                    @Override
                    public void onCancel(DialogInterfaceHolder dialog) {

                    }
                }).show();
    }

    /**
     * Scraps the reservation by posting appointStatus 5 with the typed reason to the same endpoint
     * confirmSelection uses; success handling matches that method.
     */
    private void rejectAppointment(String rejectCause) {
        Map<Object, Object> params = new HashMap<>(3);
        params.put("appointStatus", 5);//废标
        params.put("id", reservationId);
        params.put("rejectCause", rejectCause);

        HttpClientManager.getInstance().post("https://app.service.example/personFormWeb/farmer/personReservation/appointDeal", params, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                BaseBean baseBean = JsonUtils.fromJson(data, BaseBean.class);
                if (baseBean.isSuccess()) {
                    ToastUtils.showToast(baseBean.getMsg());
                    finish();
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String message) {

            }
        });

    }


    /**
     * Binds views and wires the adapter and buttons. It must run after bidStatus is read and
     * before loadBidList, because both the status check and the list load use what it sets up.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        recyclerView = findViewById(R.id.rv_recycler);
        bottomLayout = findViewById(R.id.ll_bottom);

        dispatchButton = findViewById(R.id.bt_dispatch);
        scrapButton = findViewById(R.id.bt_scrap);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        titleView.setText("epc竞价选择");

        backButton.setOnClickListener(this::onBackClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bidAdapter = new BidSelectionAdapter();
        // Registering the checkbox id is what makes the adapter deliver taps on it to the
        // item-child listener below; without it no selection is possible.
        bidAdapter.addChildClickViewIds(R.id.checkbox_good_item);
        recyclerView.setAdapter(bidAdapter);

        bidAdapter.setOnItemChildClickListener((adapter, view, position) -> EpcBidSelectionActivity.this.onCheckboxItemClick(adapter, view, position));

        // With status 40 the dispatch and scrap buttons are hidden along with the bottom bar, and
        // rows can't be selected, so the list becomes read-only.
        if (bidStatus == 40) {
            // 该状态下隐藏底部操作栏并禁止选择
            bottomLayout.setVisibility(View.GONE);
            bidAdapter.setSelectable(false);
        }

        dispatchButton.setOnClickListener(this::onDispatchClick);

        scrapButton.setOnClickListener(this::onScrapClick);
    }


    /**
     * Extras are read before initView because initView checks bidStatus; the quote list is
     * requested only once the adapter exists to receive it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epc_bid_selection);
        Intent intent = getIntent();
        reservationId = intent.getStringExtra("id");
        bidStatus = intent.getIntExtra("status", -1);
        initView();

        loadBidList();
    }

    private void onBackClick(View v) {
        finish();
    }


}
