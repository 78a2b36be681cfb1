/*
 * Shows a solar-station build application as a column of step rows and sends taps on each row to
 * the screen for that step. Each onResume fetches the reservation. A successful load resets the
 * rows, fetches the contract that decides where the sign-protocol row goes, and sets the step text
 * from applyStatus and appointStatus. Only when appointStatus is 50 does it fetch node stats,
 * which enable and recolor rows whose step status is 20. The fields reservationId and siteData are
 * shared by every callback and listener, and all network callbacks run their UI work directly. An
 * EventBus subscription closes the screen when an AppointmentSuccessfulBean is posted.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AppointmentSuccessfulBean;
import com.dorsalix.emall.Model.CeneratePreviewContractBean;
import com.dorsalix.emall.Model.ContractAccordingBean;
import com.dorsalix.emall.Model.DepositContractBean;
import com.dorsalix.emall.Model.DownPaymentBean;
import com.dorsalix.emall.Model.PrepaidFeesBean;
import com.dorsalix.emall.Model.ReservationNodeStatBean;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.ui.dialog.AlertDialogBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * setStatusBarColorRes, startLoginActivity and loadingDialog are not declared here, so they come
 * from DSBaseActivity.
 */
public class SiteApplicationActivity extends DSBaseActivity {

    /**
     * Intent extra keys read in initView. The listeners below pass the literal strings
     * "reservation_id" and "is_private" to child screens rather than these constants, so renaming
     * a constant does not change what the children receive.
     */
    public static final String EXTRA_RESERVATION_ID = "reservation_id";
    public static final String EXTRA_IS_PRIVATE = "is_private";

    private ImageView imgBack;
    private TextView tvMainTitle;
    private ProgressBar progressBar;
    private TextView tvRight;
    private ImageView imgRight;
    private View viewTopTitleLine;
    private AppCompatTextView tvStepInfo;
    private CardView cdShineService;
    private ImageView icShineService;
    private LinearLayout llServiceReservation;
    private AppCompatImageView ivServiceReservation; // 服务预约
    private AppCompatTextView tvServiceReservation;
    private AppCompatImageView ivSiteSurvey; // 勘测设计
    private AppCompatTextView tvSiteSurvey;
    private LinearLayout llSiteSurvey;
    private LinearLayout llConfirmPlan;
    private AppCompatImageView ivConfirmPlan;
    private AppCompatTextView tvConfirmPlan;
    private LinearLayout llSignProtocol;
    private AppCompatImageView ivSignProtocol;
    private AppCompatTextView tvSignProtocol;
    private LinearLayout llEquipmentPurchase;
    private AppCompatImageView ivEquipmentPurchase; // 设备采购
    private AppCompatTextView tvEquipmentPurchase;
    private LinearLayout llPowerGeneration;
    private AppCompatImageView ivPowerGeneration; // 并网发电
    private AppCompatTextView tvPowerGeneration;
    private RelativeLayout rlToolbar;
    /**
     * Starts as the intent extra and is overwritten with siteData.getId() after each successful
     * load. Lambdas and requests read the field when they run, not a copy taken when they were
     * created.
     */
    private String reservationId;
    /**
     * Null until the first successful reservation load. loadContract returns early while it is
     * null, and the equipment-purchase and power-generation listeners read it directly.
     */
    private SiteApplicationBean.DataBean siteData;
    private LinearLayout llCompletionAcceptance;
    private AppCompatImageView ivCompletionAcceptance; // 竣工验收
    private AppCompatTextView tvCompletionAcceptance;
    private LinearLayout llTransferAgreement;
    private AppCompatImageView ivTransferAgreement; // 合作协议
    private AppCompatTextView tvTransferAgreement;
    private LinearLayout llConnectedContract;
    private AppCompatImageView ivConnectedContract; // 并网合同
    private AppCompatTextView tvConnectedContract;
    private LinearLayout llPrepaidFees;
    private AppCompatImageView ivPrepaidFees; // 预交费用
    private AppCompatTextView tvPrepaidFees;
    private boolean isPrivate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorRes(Color.parseColor("#F9F9F9"));
        setContentView(R.layout.activity_site_application);
        // Registering here and unregistering in onDestroy bounds the subscription to the
        // activity's life, so the bus stops holding this activity once it is destroyed.
        EventBus.getDefault().register(this);
        initView();
        // Nodes start reset here and are reset again on each loaded reservation before the
        // node-stat refresh turns rows on, so no row keeps an earlier load's state.
        resetNodeViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so finish() runs there. The bean's
     * contents are ignored: any posted AppointmentSuccessfulBean closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentSuccessfulBean bean) {
        finish();
    }

    /**
     * Reloading on every resume is what refreshes the rows after returning from a child screen.
     * That includes the ones started with request codes 100, 300 and 500, so the refresh does not
     * depend on their results.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadReservation();
    }

    /**
     * Must run before resetNodeViews and before the first onResume load, because both use the view
     * fields bound here. It also reads reservationId from the intent before any request is sent.
     */
    private void initView() {
        imgBack = findViewById(R.id.img_back);
        tvMainTitle = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        tvRight = findViewById(R.id.tv_right);
        imgRight = findViewById(R.id.img_right);
        viewTopTitleLine = findViewById(R.id.view_top_title_line);
        imgBack.setOnClickListener(view -> finish());

        tvMainTitle.setText("建站申请");

        ivServiceReservation = findViewById(R.id.iv_service_reservation);
        tvServiceReservation = findViewById(R.id.tv_service_reservation);
        ivConfirmPlan = findViewById(R.id.iv_confirm_plan);
        tvConfirmPlan = findViewById(R.id.tv_confirm_plan);
        llConfirmPlan = findViewById(R.id.ll_confirm_plan);
        llSignProtocol = findViewById(R.id.ll_sign_protocol);
        ivSignProtocol = findViewById(R.id.iv_sign_protocol);
        tvSignProtocol = findViewById(R.id.tv_sign_protocol);
        llCompletionAcceptance = findViewById(R.id.ll_completion_acceptance);
        ivCompletionAcceptance = findViewById(R.id.iv_completion_acceptance);
        tvCompletionAcceptance = findViewById(R.id.tv_completion_acceptance);
        llTransferAgreement = findViewById(R.id.ll_transfer_agreement);
        ivTransferAgreement = findViewById(R.id.iv_transfer_agreement);
        tvTransferAgreement = findViewById(R.id.tv_transfer_agreement);
        llConnectedContract = findViewById(R.id.ll_connected_contract);
        ivConnectedContract = findViewById(R.id.iv_connected_contract);
        tvConnectedContract = findViewById(R.id.tv_connected_contract);
        llPrepaidFees = findViewById(R.id.ll_prepaid_fees);
        ivPrepaidFees = findViewById(R.id.iv_prepaid_fees);
        tvPrepaidFees = findViewById(R.id.tv_prepaid_fees);
        cdShineService = findViewById(R.id.cd_shine_service);
        tvStepInfo = findViewById(R.id.tv_step_info);
        icShineService = findViewById(R.id.ic_shine_service);
        llEquipmentPurchase = findViewById(R.id.ll_equipment_purchase);
        ivEquipmentPurchase = findViewById(R.id.iv_equipment_purchase);
        tvEquipmentPurchase = findViewById(R.id.tv_equipment_purchase);
        llPowerGeneration = findViewById(R.id.ll_power_generation);
        rlToolbar = findViewById(R.id.rl_toolbar);
        llSiteSurvey = findViewById(R.id.ll_site_survey);
        ivPowerGeneration = findViewById(R.id.iv_power_generation);
        tvPowerGeneration = findViewById(R.id.tv_power_generation);
        ivSiteSurvey = findViewById(R.id.iv_site_survey);
        tvSiteSurvey = findViewById(R.id.tv_site_survey);

        viewTopTitleLine.setVisibility(View.GONE);

        // A disabled row gets no clicks from touch, so the listeners below fire only after node
        // stats enable their row. resetNodeViews disables them again on each loaded reservation.
        llSignProtocol.setEnabled(false);
        llTransferAgreement.setEnabled(false);
        llCompletionAcceptance.setEnabled(false);
        llEquipmentPurchase.setEnabled(false);
        llConnectedContract.setEnabled(false);
        llSiteSurvey.setEnabled(false);
        llConfirmPlan.setEnabled(false);
        llPrepaidFees.setEnabled(false);

        final Intent intent = getIntent();
        // This local, not the field, is what the service-reservation lambda captures.
        // reservationId is null if the extra is absent, and is then sent as the id form value.
        boolean isPrivate = intent.getBooleanExtra(EXTRA_IS_PRIVATE, false);
        reservationId = intent.getStringExtra(EXTRA_RESERVATION_ID);

        llServiceReservation = findViewById(R.id.ll_service_reservation);
        // Nothing in this class disables the service-reservation row, so it is tappable in every
        // state. Unlike most rows, it opens its screen without a login check.
        llServiceReservation.setOnClickListener(v -> {
            final Intent i = new Intent(this, ServiceReservationActivity.class);
            i.putExtra("reservation_id", reservationId);
            i.putExtra("is_private", isPrivate);
            startActivityForResult(i, 100);
        });
        // Each row except service reservation and equipment purchase checks login first. When the
        // user is logged out, it opens the login screen instead and returns without starting the
        // step's screen.
        llConfirmPlan.setOnClickListener(v -> {
            if (!UserInfoPrefs.isLoggedIn()) {
                startLoginActivity();
                return;
            }
            final Intent intent1 = new Intent(this, PersonDesignActivity.class);
            intent1.putExtra("reservation_id", reservationId);
            startActivity(intent1);
        });
        llCompletionAcceptance.setOnClickListener(v -> {
            if (!UserInfoPrefs.isLoggedIn()) {
                startLoginActivity();
                return;
            }
            final Intent intent1 = new Intent(this, CompletionAcceptanceActivity.class);
            intent1.putExtra("reservation_id", reservationId);
            startActivityForResult(intent1, 300);
        });
        llTransferAgreement.setOnClickListener(v -> {
            if (!UserInfoPrefs.isLoggedIn()) {
                startLoginActivity();
                return;
            }
            ApplySettlementActivity.start(this, reservationId);
        });
        llConnectedContract.setOnClickListener(v -> {
            // 并网合同
            if (!UserInfoPrefs.isLoggedIn()) {
                startLoginActivity();
                return;
            }
            final Intent i = new Intent(this, GridConnectedPowerGenerationActivity.class);
            i.putExtra("reservation_id", reservationId);
            startActivityForResult(i, 500);
        });
        llEquipmentPurchase.setOnClickListener(v -> {
            // 设备采购
            final Intent i = new Intent(this, OwnerOrdersActivity.class);
            // Uses siteData.getId() instead of reservationId. After a successful load both hold
            // the same value, because loadReservation copies the id into reservationId. This row
            // is enabled only by node stats, which are fetched only after a non-null siteData.
            i.putExtra(OwnerOrdersActivity.ARG_RESERVATION_ID, siteData.getId());
            startActivity(i);
        });
        llSiteSurvey.setOnClickListener(v -> {
            // 查看勘测
            if (!UserInfoPrefs.isLoggedIn()) {
                startLoginActivity();
                return;
            }
            final Intent i = new Intent(this, SiteSurveyActivity.class);
            i.putExtra("reservation_id", reservationId);
            startActivity(i);
        });
        llPrepaidFees.setOnClickListener(v -> {
            // 预收费用
            if (!UserInfoPrefs.isLoggedIn()) {
                startLoginActivity();
                return;
            }
            // loadUserInfo() and getParentUserInfo() are chained without null checks, so this line
            // relies on the login check above having found a saved user. For the one parent id
            // tested here, the row only shows a toast.
            if (UserInfoPrefs.loadUserInfo().getParentUserInfo().getParentId() == 147758) {
                ToastUtils.showShortToast("该功能未开放！");
                return;
            }

            // The deposit-contract response, not this listener, decides which prepaid-fees screen
            // opens.
            loadDepositContract();
        });
        llPowerGeneration.setOnClickListener(v -> {
            // 并网发电
            if (!UserInfoPrefs.isLoggedIn()) {
                startLoginActivity();
                return;
            }
            // Passes the whole siteData object instead of an id.
            CommencementReportActivity.start(this, siteData);
        });
    }

    /**
     * Posts reservationId as the form field "id". Network failures and error callbacks do nothing,
     * and so does any code other than 1, so the rows keep whatever state they had before this
     * call.
     */
    private void loadReservation() {
        final Map<Object, Object> params = new HashMap<>();
        params.put("id", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/photovoltaic/reservation/get", params, new ApiCallback() {
            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                final SiteApplicationBean siteApplicationBean = JsonUtils.fromJson(result, SiteApplicationBean.class);
                if (siteApplicationBean.getCode() == 1) {

                    siteData = siteApplicationBean.getData();
                    if (siteData != null) {
                        // The reset comes before any node-stat request, so rows enabled for an
                        // earlier load are turned off first. loadContract builds its request map
                        // at once, so it sends the reservationId held before the next line
                        // replaces it with siteData.getId().
                        resetNodeViews();
                        loadContract();
                        reservationId = siteData.getId();
                        // For example, applyStatus 10 with appointStatus 50 sets the in-progress
                        // text and fetches node stats. applyStatus 10 with appointStatus 30 falls
                        // to the last inner branch. applyStatus 20 sets its own text, and any
                        // other applyStatus leaves tvStepInfo unchanged.
                        int applyStatus = siteData.getApplyStatus();
                        int appointStatus = siteData.getAppointStatus();
                        if (applyStatus == 10) {
                            if (appointStatus == 10) { // 审核中
                                tvStepInfo.setText("服务预约-审核中");
                            } else if (appointStatus == 50) { // 正在实施中
                                tvStepInfo.setText("服务预约-正在实施中");
                                // This is the only call that fetches node stats. In every other
                                // status the rows stay disabled and gray after the reset above.
                                loadReservationNodeStat(reservationId);
                            } else {
                                tvStepInfo.setText("服务预约-派单中");
                            }
                        } else if (applyStatus == 20) {
                            tvStepInfo.setText("服务预约-预约驳回");
                        }

                    }
                }
            }
        });
    }

    /**
     * Disables the nine step rows, which is every row but service reservation. It sets gray icons
     * and #929293 text, undoing everything the node-stat callback can turn on. It does not touch
     * click listeners, so a listener set by loadContract stays in place while its row is disabled.
     */
    private void resetNodeViews() {
        llSiteSurvey.setEnabled(false);
        llConfirmPlan.setEnabled(false);
        llSignProtocol.setEnabled(false);
        llEquipmentPurchase.setEnabled(false);
        llCompletionAcceptance.setEnabled(false);
        llConnectedContract.setEnabled(false);
        llTransferAgreement.setEnabled(false);
        llPowerGeneration.setEnabled(false);
        llPrepaidFees.setEnabled(false);

        ivSiteSurvey.setImageResource(R.drawable.ic_queren_fangan);
        tvSiteSurvey.setTextColor(Color.parseColor("#929293"));
        ivConfirmPlan.setImageResource(R.drawable.ic_fasj_gray);
        tvConfirmPlan.setTextColor(Color.parseColor("#929293"));
        ivSignProtocol.setImageResource(R.drawable.ic_qsxy_gray);
        tvSignProtocol.setTextColor(Color.parseColor("#929293"));
        ivEquipmentPurchase.setImageResource(R.drawable.ic_sbcg_gray);
        tvEquipmentPurchase.setTextColor(Color.parseColor("#929293"));
        ivCompletionAcceptance.setImageResource(R.drawable.ic_jgys_gray);
        tvCompletionAcceptance.setTextColor(Color.parseColor("#929293"));
        ivTransferAgreement.setImageResource(R.drawable.ic_hzxy_gray);
        tvTransferAgreement.setTextColor(Color.parseColor("#929293"));
        ivConnectedContract.setImageResource(R.drawable.ic_bwht_gray);
        tvConnectedContract.setTextColor(Color.parseColor("#929293"));
        ivPowerGeneration.setImageResource(R.drawable.ic_bwfd_gray);
        tvPowerGeneration.setTextColor(Color.parseColor("#929293"));
        ivPrepaidFees.setImageResource(R.drawable.ic_prepaid_fees_gray);
        tvPrepaidFees.setTextColor(Color.parseColor("#929293"));
    }

    /**
     * Looks up contracts by project id. On code 1 with a non-empty list, only the first entry is
     * used. userType 1 sends the sign-protocol tap to PersonContractActivityActivity, and any
     * other userType to ChooseContractActivity. The sign-protocol row gets its only listener here;
     * failures and other codes leave it without one.
     */
    private void loadContract() {
        // getContract
        final Map<Object, Object> map = new HashMap<>();
        map.put("projectId", reservationId);
        HttpClientManager.getInstance()
                .postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/contract/getEmallContractByProjectId", map,
                        new ApiCallback() {
                            @Override
                            public void onNetworkFailure(Call call, IOException e) {
                            }

                            @Override
                            public void onError(String error) {
                            }

                            @Override
                            public void onSuccess(Response response, String result) {
                                final ContractAccordingBean contractAccordingBean = JsonUtils.fromJson(result, ContractAccordingBean.class);
                                if (contractAccordingBean.getCode() == 1) {
                                    final List<CeneratePreviewContractBean.DataBean> data = contractAccordingBean.getData();
                                    if (data != null && data.size() > 0) {
                                        final CeneratePreviewContractBean.DataBean data1 = data.get(0);
                                        // Returning here leaves the sign-protocol listener as it
                                        // was, so the row keeps its previous target, or none.
                                        if (siteData == null) { // 数据未请求完成时
                                            return;
                                        }
                                        int userType = siteData.getUserType();
                                        // Sets checkUserId on the entry before the lambda captures
                                        // it, so the contract_data extra carries the reservation's
                                        // contact person id.
                                        data1.setCheckUserId(siteData.getContactPersonId());
                                        if (userType == 1) {
                                            llSignProtocol.setOnClickListener(v -> {
                                                final Intent intent1 = new Intent(SiteApplicationActivity.this, PersonContractActivityActivity.class);
                                                intent1.putExtra("contract_data", data1);
                                                startActivity(intent1);
                                            });
                                        } else {
                                            llSignProtocol.setOnClickListener(v -> {
                                                final Intent intent1 = new Intent(SiteApplicationActivity.this, ChooseContractActivity.class);
                                                intent1.putExtra("contract_data", data1);
                                                startActivity(intent1);
                                            });
                                        }
                                    } else {
                                        // A null or empty list gives the row a listener that shows
                                        // a message dialog with only a confirm button. The
                                        // dialog's result goes to SiteApplicationListener.
                                        llSignProtocol.setOnClickListener(v -> new AlertDialogBuilder.Builder(SiteApplicationActivity.this)
                                                .setMessage("暂无签约记录")
                                                .setConfirm(getString(R.string.common_confirm))
                                                .setCancel((CharSequence) null)
                                                .setListener(new SiteApplicationListener(SiteApplicationActivity.this))
                                                .show());
                                    }
                                }
                            }

                        });
    }

    /**
     * Picks a screen from the two objects in the response. With only a contract, or with a deposit
     * whose paymentStatus is not 20, it opens DepositContractActivity with the contract and
     * siteData. With both and paymentStatus 20, it opens the success screen when the contract
     * status is "50", otherwise CheckDepositContractActivity. With neither, it shows a toast. A
     * deposit with no contract matches no branch, and nothing happens. Failures and code-not-1
     * show toasts here.
     */
    private void loadDepositContract() {
        Map<Object, Object> params = new HashMap<>();
        params.put("reservationId", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/pub/contract/depositContractByReservationId", params, new ApiCallback() {
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showLongToast(error);
            }

            @Override
            public void onSuccess(Response response, String result) {
                final DepositContractBean depositContractBean = JsonUtils.fromJson(result, DepositContractBean.class);
                if (depositContractBean.getCode() == 1) {
                    final DepositContractBean.DataBean data = depositContractBean.getData();
                    final DepositContractBean.DataBean.EmallDepositContractBean emallDepositContract = data.getEmallDepositContract();
                    final DepositContractBean.DataBean.EmallPhotovoltaicSecurityDepositBean emallPhotovoltaicSecurityDeposit = data.getEmallPhotovoltaicSecurityDeposit();
                    if (emallDepositContract == null && emallPhotovoltaicSecurityDeposit == null) {
                        ToastUtils.showLongToast("暂无数据");
                    } else if (emallDepositContract != null && emallPhotovoltaicSecurityDeposit == null) {
                        final Intent i = new Intent(SiteApplicationActivity.this, DepositContractActivity.class);
                        i.putExtra("arg_contract_data", emallDepositContract);
                        i.putExtra("arg_site_data", siteData);
                        startActivity(i);
                    } else if (emallDepositContract != null) {
                        if (emallPhotovoltaicSecurityDeposit.getPaymentStatus() == 20) {
                            // Comparing from the literal side means a null contract status goes to
                            // the else branch instead of throwing.
                            if ("50".equals(emallDepositContract.getContractStatic())) {
                                final Intent i = new Intent(SiteApplicationActivity.this, PrepaidFeesSuccessActivity.class);
                                i.putExtra("arg_site_data", siteData);
                                startActivity(i);
                            } else {
                                final Intent i = new Intent(SiteApplicationActivity.this, CheckDepositContractActivity.class);
                                i.putExtra("arg_contract_data", emallDepositContract);
                                startActivity(i);
                            }
                        } else {
                            final Intent i = new Intent(SiteApplicationActivity.this, DepositContractActivity.class);
                            i.putExtra("arg_contract_data", emallDepositContract);
                            i.putExtra("arg_site_data", siteData);
                            startActivity(i);
                        }
                    }
                } else {
                    ToastUtils.showLongToast(depositContractBean.getMsg());
                }
            }
        });
    }

    /**
     * The parameter has the same name as the field and is passed the field's value just after
     * loadReservation sets it. Success is tested with isSuccess() rather than a code of 1, and
     * failures do nothing.
     */
    private void loadReservationNodeStat(String reservationId) {
        Map<Object, Object> params = new HashMap<>();
        params.put("reservationId", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/photovoltaic/reservation/getAppReservationNodeStat", params, new ApiCallback() {
            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                final ReservationNodeStatBean reservationNodeStatBean = JsonUtils.fromJson(result, ReservationNodeStatBean.class);
                if (reservationNodeStatBean.isSuccess()) {
                    final List<ReservationNodeStatBean.DataBean.NodeListBean> nodeList = reservationNodeStatBean.getData().getNodeList();
                    if (nodeList != null && nodeList.size() > 0) {
                        // Every node in the list is applied in turn. Nothing here disables a row;
                        // resetNodeViews does that before each load of node stats.
                        for (ReservationNodeStatBean.DataBean.NodeListBean nodeListBean : nodeList) {
                            int whichNode = nodeListBean.getWhichNode();
                            int stepStatus = nodeListBean.getStepStatus();

                            // Maps node numbers to rows: 1 to prepaid fees and site survey, 2 to
                            // sign protocol, 4 to confirm plan and equipment purchase, 5 to power
                            // generation, 7 to completion acceptance, 8 to connected contract and
                            // transfer agreement. Other numbers, such as 3 or 6, change nothing.
                            // For example, [{node 4, status 20}, {node 5, status 10}] lights only
                            // confirm plan and equipment purchase.
                            switch (whichNode) {
                                case 1: // 预交费用
                                    if (stepStatus == 20) { // 20代表可操作状态
                                        llPrepaidFees.setEnabled(true);
                                        ivPrepaidFees.setImageResource(R.drawable.ic_prepaid_fees_yellow);
                                        tvPrepaidFees.setTextColor(Color.parseColor("#4EE121"));

                                        llSiteSurvey.setEnabled(true);
                                        ivSiteSurvey.setImageResource(R.drawable.ic_queren_fangan1);
                                        tvSiteSurvey.setTextColor(Color.parseColor("#4EE121"));
                                    }
                                    break;

                                case 2: // 签订协议
                                    if (stepStatus == 20) { // 20代表可操作状态
                                        llSignProtocol.setEnabled(true);
                                        ivSignProtocol.setImageResource(R.drawable.ic_qsxy_yellow);
                                        tvSignProtocol.setTextColor(Color.parseColor("#4EE121"));
                                    }
                                    break;

                                case 4:
                                    if (stepStatus == 20) { // 20代表可操作状态
                                        llConfirmPlan.setEnabled(true);
                                        ivConfirmPlan.setImageResource(R.drawable.ic_fasj);
                                        tvConfirmPlan.setTextColor(Color.parseColor("#4EE121"));
                                    }
                                    // Both rows of node 4 follow the same stepStatus test, so they
                                    // are always enabled together.
                                    if (stepStatus == 20) { // 20代表可操作状态
                                        llEquipmentPurchase.setEnabled(true);
                                        ivEquipmentPurchase.setImageResource(R.drawable.ic_sbcg_yellow);
                                        tvEquipmentPurchase.setTextColor(Color.parseColor("#4EE121"));
                                    }
                                    break;

                                case 5:
                                    if (stepStatus == 20) { // 20代表可操作状态
                                        llPowerGeneration.setEnabled(true);
                                        ivPowerGeneration.setImageResource(R.drawable.ic_bwfd_yellow);
                                        tvPowerGeneration.setTextColor(Color.parseColor("#4EE121"));
                                    }
                                    break;

                                case 7:
                                    if (stepStatus == 20) { // 20代表可操作状态
                                        llCompletionAcceptance.setEnabled(true);
                                        ivCompletionAcceptance.setImageResource(R.drawable.ic_jgys_yellow);
                                        tvCompletionAcceptance.setTextColor(Color.parseColor("#4EE121"));
                                    }
                                    break;

                                case 8:
                                    if (stepStatus == 20) { // 20代表可操作状态
                                        llConnectedContract.setEnabled(true);
                                        ivConnectedContract.setImageResource(R.drawable.ic_bwht_yellow);
                                        tvConnectedContract.setTextColor(Color.parseColor("#4EE121"));

                                        llTransferAgreement.setEnabled(true);
                                        ivTransferAgreement.setImageResource(R.drawable.ic_hzxy_yellow);
                                        tvTransferAgreement.setTextColor(Color.parseColor("#4EE121"));
                                    }
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Chooses between two deposit lookups by the user's parent id. Each replaces the prepaid-fees
     * listener with one chosen by payment status. The replacement opens its screen directly,
     * without the login check, parent-id toast or deposit-contract lookup of the listener set in
     * initView.
     */
    private void loadPaymentEntry() {
        Map<Object, Object> params = new HashMap<>();
        params.put("reservationId", reservationId);
        if (UserInfoPrefs.loadUserInfo().getParentUserInfo().getParentId() == 147758) {
            HttpClientManager.getInstance().postFormWithToken("https://api.example/complex/company/buyer/securityDeposit/getByReservationId", params, new ApiCallback() {
                @Override
                public void onNetworkFailure(Call call, IOException e) {

                }

                @Override
                public void onError(String error) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(Response response, String result) {
                    // loadingDialog is inherited. It is dismissed before parsing, so it closes
                    // even when the code is not 1.
                    loadingDialog.dismiss();
                    final DownPaymentBean downPaymentBean = JsonUtils.fromJson(result, DownPaymentBean.class);
                    if (downPaymentBean.getCode() == 1) {
                        final DownPaymentBean.DataBean data = downPaymentBean.getData();
                        if (data != null) {
                            // A paymentStatus other than 20 leads to DepositPaymentActivity with
                            // siteData. Status 20 leads to DownPaymentActivity with the
                            // reservation id, which the lambda reads when the row is tapped.
                            if (data.getPaymentStatus() != 20) {
                                llPrepaidFees.setOnClickListener(view -> {
                                    final Intent i = new Intent(SiteApplicationActivity.this, DepositPaymentActivity.class);
                                    i.putExtra("arg_site_data", siteData);
                                    startActivity(i);
                                });
                            } else {
                                llPrepaidFees.setOnClickListener(view -> {
                                    final Intent i = new Intent(SiteApplicationActivity.this, DownPaymentActivity.class);
                                    i.putExtra("reservation_id", reservationId);
                                    startActivity(i);
                                });
                            }
                        }
                    }
                }
            });
        } else {
            HttpClientManager.getInstance().postFormWithToken("https://api.example/complex/company/farmer/securityDeposit/getByReservationId", params, new ApiCallback() {
                @Override
                public void onNetworkFailure(Call call, IOException e) {

                }

                @Override
                public void onError(String error) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(Response response, String result) {
                    final PrepaidFeesBean prepaidFeesBean = JsonUtils.fromJson(result, PrepaidFeesBean.class);
                    if (prepaidFeesBean.getCode() == 1) {
                        final PrepaidFeesBean.DataBean data = prepaidFeesBean.getData();
                        if (data != null) {
                            // This branch reads the status from the nested security-deposit
                            // object. A status other than 20 opens PrepaidFeesActivity, and 20
                            // opens PrepaidFeesSuccessActivity. Unlike the other branch, null data
                            // or a code other than 1 shows the server message as a toast.
                            if (data.getEmallPhotovoltaicSecurityDeposit().getPaymentStatus() != 20) {
                                llPrepaidFees.setOnClickListener(view -> {
                                    final Intent i = new Intent(SiteApplicationActivity.this, PrepaidFeesActivity.class);
                                    i.putExtra("arg_site_data", siteData);
                                    startActivity(i);
                                });
                            } else {
                                // 跳转到支付成功界面
                                llPrepaidFees.setOnClickListener(view -> {
                                    final Intent i = new Intent(SiteApplicationActivity.this, PrepaidFeesSuccessActivity.class);
                                    i.putExtra("arg_site_data", siteData);
                                    startActivity(i);
                                });
                            }
                        } else {
                            ToastUtils.showLongToast(prepaidFeesBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast(prepaidFeesBean.getMsg());
                    }
                }
            });
        }
    }
}
