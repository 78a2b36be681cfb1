/*
 * Shows the status of a person's lease and operation-maintenance contracts and opens their detail
 * screens. start posts the reservation id to the contract service with the user's token and, on
 * success, launches this activity, attaching the first contract record only when the reply code is
 * 1 and the list is non-empty. onCreate registers with EventBus and binds the views. showContract
 * then maps the contract's status code onto the two status labels and sets the row clicks. While
 * the screen is registered, String events on the default EventBus repaint the same labels.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonContractActivityActivity extends DSBaseActivity {
    private RelativeLayout rlLeaseContract, rlOperationMaintenanceContract;
    private AppCompatImageView rlWechat, rlWechat0;
    public static final String EXTRA_CONTRACT_DATA = "contract_data";

    /**
     * The request's projectId parameter carries the reservationId argument. The screen is started
     * on every successful reply; without a usable record it opens with no contract extra, and
     * showContract leaves the layout's default texts.
     */
    public static void start(Context context, String reservationId) {
        // The screen reads the reservation's first contract, as the SiteApplication rows pass it.
        Map<Object, Object> params = new HashMap<>();
        params.put("projectId", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/contract/getEmallContractByProjectId", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                ContractAccordingBean bean = JsonUtils.fromJson(result, ContractAccordingBean.class);
                Intent intent = new Intent(context, PersonContractActivityActivity.class);
                // For example, a code-1 reply holding three records attaches only the record at
                // index 0.
                if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                    intent.putExtra(EXTRA_CONTRACT_DATA, bean.getData().get(0));
                }
                context.startActivity(intent);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                // Network failures and service errors only show a toast; no screen is opened.
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String message) {
                ToastUtils.showLongToast(message);
            }
        });
    }

    private AppCompatTextView tvLeaseContract, tvOperationMaintenanceContract, tvTitle;
    private CeneratePreviewContractBean.DataBean contractData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_contract_activity);
        // Pairs with the unregister in onDestroy, so onEvent is delivered only while this screen
        // exists.
        EventBus.getDefault().register(this);
        initView();
        showContract();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showContract() {
        Intent intent = getIntent();
        // The extra is read as CeneratePreviewContractBean.DataBean. Without it the method returns
        // before setting the title, labels or click listeners, so the two rows then ignore taps.
        contractData = (CeneratePreviewContractBean.DataBean) intent.getSerializableExtra(EXTRA_CONTRACT_DATA);
        if (contractData == null) return;
        // Template type "1" gives the card the lease-contract title; any other value gives the
        // sales-contract title.
        if (contractData.getTemplateType().equals("1")) {
            tvTitle.setText("租赁合同");
        } else {
            tvTitle.setText("销售合同");
        }
        String contractStatic = contractData.getContractStatic();
        // Status codes map onto the labels as follows: 10 or 5 means the lease is saved but
        // unsigned; 20 means the lease is signed; 30 or 25 means the lease is signed and the
        // maintenance contract saved but unsigned; 40 means both are signed. Any other code leaves
        // both labels as the layout set them.
        if ("10".equals(contractStatic) || "5".equals(contractStatic)) {
            tvLeaseContract.setText("已保存，未签约");
        } else if ("20".equals(contractStatic)) {
            tvLeaseContract.setText("已签约");
        } else if ("30".equals(contractStatic) || "25".equals(contractStatic)) {
            tvLeaseContract.setText("已签约");
            tvOperationMaintenanceContract.setText("已保存，未签约");
        } else if ("40".equals(contractStatic)) {
            tvLeaseContract.setText("已签约");
            tvOperationMaintenanceContract.setText("已签约");
        }
        // Every status except 10 and 5, unknown codes included, opens the lease detail screen with
        // the same contract record. The listeners use the status captured here, so labels later
        // changed by onEvent do not change where a tap leads.
        rlLeaseContract.setOnClickListener(v -> {
            if ("10".equals(contractStatic) || "5".equals(contractStatic)) {
                ToastUtils.showLongToast("暂未签署租赁合同");
            } else {
                Intent intent1 = new Intent(this, PersonalContractActivity.class);
                intent1.putExtra(EXTRA_CONTRACT_DATA, contractData);
                startActivity(intent1);
            }
        });
        rlOperationMaintenanceContract.setOnClickListener(v -> {
            // Only status 40 opens the maintenance contract detail; every other code shows the
            // not-yet-signed toast.
            if ("40".equals(contractStatic)) {
                Intent intent1 = new Intent(this, PersonalOperationMaintenanceContractActivity.class);
                intent1.putExtra(EXTRA_CONTRACT_DATA, contractData);
                startActivity(intent1);
            } else {
                ToastUtils.showLongToast("暂未签署运维合同");
            }
        });
    }

    private RelativeLayout rlToolbar;
    private ImageView imgBack;
    private TextView tvMainTitle;
    private ProgressBar progressBar;
    private TextView tvRight;
    private ImageView imgRight;
    private View viewTopTitleLine;

    private void initView() {
        rlToolbar = findViewById(R.id.rl_toolbar);
        imgBack = findViewById(R.id.img_back);
        tvMainTitle = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        tvRight = findViewById(R.id.tv_right);
        imgRight = findViewById(R.id.img_right);
        viewTopTitleLine = findViewById(R.id.view_top_title_line);
        imgBack.setOnClickListener(v -> {
            finish();
        });
        tvMainTitle.setText("个人合同");
        rlLeaseContract = findViewById(R.id.rl_lease_contract);
        rlWechat0 = findViewById(R.id.rl_wechat_0);
        tvLeaseContract = findViewById(R.id.tv_lease_contract);
        rlOperationMaintenanceContract = findViewById(R.id.rl_operation_maintenance_contract);
        rlWechat = findViewById(R.id.rl_wechat);
        tvOperationMaintenanceContract = findViewById(R.id.tv_operation_maintenance_contract);

        tvTitle = findViewById(R.id.tv_title);
    }

    /**
     * Applies the same code-to-label mapping as showContract to any String posted on the default
     * EventBus. MAIN delivery keeps these view updates on the UI thread, and strings that match no
     * code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String condition) {
        if ("10".equals(condition) || "5".equals(condition)) {
            tvLeaseContract.setText("已保存，未签约");
        } else if ("20".equals(condition)) {
            tvLeaseContract.setText("已签约");
        } else if ("30".equals(condition) || "25".equals(condition)) {
            tvLeaseContract.setText("已签约");
            tvOperationMaintenanceContract.setText("已保存，未签约");
        } else if ("40".equals(condition)) {
            tvLeaseContract.setText("已签约");
            tvOperationMaintenanceContract.setText("已签约");
        }
    }

}
