/*
 * Lets the user open a reservation's lease contract or operation-maintenance contract, depending
 * on its contract status code. The static start method fetches the reservation's contracts first
 * and launches the screen only from the success callback. initData sets the two status labels from
 * the code and wires each row's tap to a detail screen or a not-signed toast. While alive, the
 * activity is registered on the default EventBus, and a posted String status code relabels the
 * rows.
 */
package com.dorsalix.emall.Activity.shine;

import okhttp3.Response;
import okhttp3.Call;
import java.util.Map;
import java.util.HashMap;
import java.io.IOException;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Model.ContractAccordingBean;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.CeneratePreviewContractBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseContractActivity extends DSBaseActivity {

    public static final String CONTRACT_DATA_EXTRA = "contract_data";

    /**
     * Nothing opens on network failure or onError; only a toast is shown. If the code isn't 1 or
     * the list is empty, the screen still opens without the extra. initData then leaves the labels
     * at their layout text and the rows without click listeners.
     */
    public static void start(Context context, String reservationId) {
        // The screen reads the reservation's first contract, as the SiteApplication rows pass it.
        Map<Object, Object> params = new HashMap<>();
        params.put("projectId", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/contract/getEmallContractByProjectId", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                ContractAccordingBean bean = JsonUtils.fromJson(result, ContractAccordingBean.class);
                Intent intent = new Intent(context, ChooseContractActivity.class);
                if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                    intent.putExtra(CONTRACT_DATA_EXTRA, bean.getData().get(0));
                }
                context.startActivity(intent);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                // Shows the IOException message as it is.
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String message) {
                ToastUtils.showLongToast(message);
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
    private RelativeLayout leaseContractLayout;
    private AppCompatImageView wechatIcon0;
    private AppCompatTextView leaseStatusView;
    private RelativeLayout maintenanceContractLayout;
    private AppCompatImageView wechatIcon;
    private AppCompatTextView maintenanceStatusView;
    /**
     * Read once in initData from the extra and passed on to both contract detail screens under
     * contract_data.
     */
    private CeneratePreviewContractBean.DataBean contract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contract);
        // Paired with unregister in onDestroy, so only a live instance receives onEvent.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initData() {
        contract = (CeneratePreviewContractBean.DataBean) getIntent().getSerializableExtra(CONTRACT_DATA_EXTRA);
        if (contract != null) {
            // The maintenance row is hidden unless the funder id is exactly "10". A null funder id
            // also hides it.
            if (!"10".equals(contract.getFunderId())) {
                maintenanceContractLayout.setVisibility(View.GONE);
            }
            // "5" or "10" sets lease to "saved, not signed". "20" sets lease to "signed". "25" or
            // "30" sets lease to signed and maintenance to saved, not signed. "40" sets both to
            // signed. Any other code, or null, leaves the layout text.
            String contractStatic = contract.getContractStatic();
            if (("10".equals(contractStatic)) || ("5".equals(contractStatic))) {
                leaseStatusView.setText("已保存，未签约");
            } else if ("20".equals(contractStatic)) {
                leaseStatusView.setText("已签约");
            } else if ("30".equals(contractStatic) || "25".equals(contractStatic)) {
                leaseStatusView.setText("已签约");
                maintenanceStatusView.setText("已保存，未签约");
            } else if ("40".equals(contractStatic)) {
                leaseStatusView.setText("已签约");
                maintenanceStatusView.setText("已签约");
            }
            // The lambdas capture contractStatic as read here. Codes that arrive later through
            // onEvent change the labels but not what these taps do.
            leaseContractLayout.setOnClickListener(v -> {
                // "5" and "10" only toast that the lease contract isn't signed yet. Every other
                // code, including unknown codes, opens PhotovoltaicContractActivity.
                if ("10".equals(contractStatic) || "5".equals(contractStatic)) {
                    ToastUtils.showLongToast("暂未签署租赁合同");
                } else {
                    Intent contractIntent = new Intent(this, PhotovoltaicContractActivity.class);
                    contractIntent.putExtra("contract_data", contract);
                    startActivity(contractIntent);
                }
            });
            maintenanceContractLayout.setOnClickListener(v -> {
                // The maintenance contract screen opens only for "40". Every other code toasts
                // that it isn't signed yet.
                if ("40".equals(contractStatic)) {
                    Intent intent1 = new Intent(this, OperationMaintenanceContractActivity.class);
                    intent1.putExtra("contract_data", contract);
                    startActivity(intent1);
                } else {
                    ToastUtils.showLongToast("暂未签署运维合同");
                }
            });
        }
    }

    /**
     * Binds the toolbar and both contract rows. initData must come after this, because it sets
     * labels, visibility and listeners on these views.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        backButton.setOnClickListener(v -> finish());
        titleView.setText("合同选择");
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);
        leaseContractLayout = findViewById(R.id.rl_lease_contract);
        wechatIcon0 = findViewById(R.id.rl_wechat_0);
        leaseStatusView = findViewById(R.id.tv_lease_contract);
        maintenanceContractLayout = findViewById(R.id.rl_operation_maintenance_contract);
        wechatIcon = findViewById(R.id.rl_wechat);
        maintenanceStatusView = findViewById(R.id.tv_operation_maintenance_contract);
    }

    /**
     * Unregisters from EventBus, the counterpart of the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String placeCode) {
        if (("10".equals(placeCode)) || ("5".equals(placeCode))) {
            leaseStatusView.setText("已保存，未签约");
        } else if ("20".equals(placeCode)) {
            leaseStatusView.setText("已签约");
        } else if ("30".equals(placeCode) || "25".equals(placeCode)) {
            leaseStatusView.setText("已签约");
            maintenanceStatusView.setText("已保存，未签约");
        } else if ("40".equals(placeCode)) {
            leaseStatusView.setText("已签约");
            maintenanceStatusView.setText("已签约");
        }
    }
}
