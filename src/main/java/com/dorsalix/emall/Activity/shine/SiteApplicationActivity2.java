/*
 * Drives a station-building application screen for one reservation, shown as a row of step nodes
 * that light up as the server reports progress. The reservation id and a private flag arrive in
 * the launching intent. Each resume loads the reservation, which resets the step nodes to their
 * grey, disabled look, swaps in the server's id, then fires the contract query and the node-status
 * query. The contract reply decides where the sign-protocol node leads, while the node-status
 * reply decides which nodes are enabled and highlighted. Node clicks open the matching step
 * screen, most of them only after a login check, and an appointment-success event closes the
 * screen.
 */
package com.dorsalix.emall.Activity.shine;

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
import com.dorsalix.emall.Model.ReservationNodeStatBean;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.ui.dialog.AlertDialogBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity registered on the default EventBus for its created lifetime; the network replies write
 * into the shared fields siteData and reservationId and into the node views found by initView.
 */
public class SiteApplicationActivity2 extends DSBaseActivity {
    /**
     * Intent extra keys, read from this screen's own intent and reused when forwarding the same
     * values to the step screens it opens.
     */
    public static final String IS_PRIVATE_EXTRA = "is_private";
    public static final String RESERVATION_ID_EXTRA = "reservation_id";

    private ProgressBar progressBar;
    private TextView titleText, rightText;
    private ImageView backButton, rightImage;
    private View titleLine;
    /**
     * Latest reservation returned by the server; null until a load succeeds. Equipment purchase
     * and the contract reply do nothing while it is null, and its user type picks which screen
     * those nodes open.
     */
    private SiteApplicationBean.DataBean siteData;
    private RelativeLayout toolbar;
    /**
     * Starts as the intent extra and is overwritten with the server's id on each successful load;
     * every request and every forwarded extra reads this field at the moment it runs.
     */
    private String reservationId;
    /**
     * Forwarded only to the service reservation screen; defaults to false when the extra is
     * absent.
     */
    private boolean privateFlag;

    /*服务预约*/
    private LinearLayout serviceReservationLayout;
    private AppCompatImageView serviceReservationIcon;
    private AppCompatTextView serviceReservationText;

    /*踏勘设计*/
    private LinearLayout siteSurveyLayout;
    private AppCompatImageView siteSurveyIcon;
    private AppCompatTextView siteSurveyText;

    /*确认方案*/
    private AppCompatImageView confirmPlanIcon;
    private AppCompatTextView confirmPlanText;
    private LinearLayout confirmPlanLayout;

    /*签订协议*/
    private LinearLayout signProtocolLayout;
    private AppCompatImageView signProtocolIcon;
    private AppCompatTextView signProtocolText;


    /*完工验收*/
    private LinearLayout completionAcceptanceLayout;
    private AppCompatImageView completionAcceptanceIcon;
    private AppCompatTextView completionAcceptanceText;

    /*并网合同*/
    private LinearLayout connectedContractLayout;
    private AppCompatImageView connectedContractIcon;
    private AppCompatTextView connectedContractText;

    /*电费转补贴*/
    private LinearLayout transferAgreementLayout;
    private AppCompatImageView transferAgreementIcon;
    private AppCompatTextView transferAgreementText;

    /*设备采购*/
    private LinearLayout equipmentPurchaseLayout;
    private AppCompatImageView equipmentPurchaseIcon;
    private AppCompatTextView equipmentPurchaseText;

    /*并网发电*/
    private LinearLayout powerGenerationLayout;
    private AppCompatImageView powerGenerationIcon;
    private AppCompatTextView powerGenerationText;

    /*阳光服务预约*/
    private CardView shineServiceCard;
    /**
     * Step text inside the service card; set only by loadReservation for the status pairs it
     * recognises, otherwise left as it was.
     */
    private AppCompatTextView stepInfoText;
    private ImageView shineServiceIcon;

    /**
     * initView must run before resetNodeViews, since the reset writes to views that initView looks
     * up; in the other order those fields would still be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_application2);
        // Registration here pairs with the unregister in onDestroy so the subscriber is not left
        // on the bus after the activity is gone.
        EventBus.getDefault().register(this);
        initView();
        // Nodes start reset here and are reset again on each loaded reservation, so no node keeps
        // an earlier load's state.
        resetNodeViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread whenever an AppointmentSuccessfulBean is posted while the activity
     * is registered; the event's content is ignored and the screen simply closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentSuccessfulBean bean) {
        finish();
    }

    /**
     * Looks up every view, disables the step nodes, reads the intent extras and attaches each
     * node's click handler. The handlers read reservationId and siteData when clicked, not when
     * attached, so they pick up whatever the latest load stored.
     */
    private void initView() {
        backButton = findViewById(R.id.img_back);//返回
        titleText = findViewById(R.id.tv_main_title);//标题
        progressBar = findViewById(R.id.progressBar1);//进度
        rightText = findViewById(R.id.tv_right);//右侧控件文字
        rightImage = findViewById(R.id.img_right);//右侧控件图片
        titleLine = findViewById(R.id.view_top_title_line);//标题栏底部线
        backButton.setOnClickListener(v -> finish());
        titleText.setText("建站申请");


        //服务预约
        serviceReservationIcon = findViewById(R.id.iv_service_reservation);
        serviceReservationText = findViewById(R.id.tv_service_reservation);
        //确认方案
        confirmPlanIcon = findViewById(R.id.iv_confirm_plan);
        confirmPlanText = findViewById(R.id.tv_confirm_plan);
        confirmPlanLayout = findViewById(R.id.ll_confirm_plan);
        //签订协议
        signProtocolLayout = findViewById(R.id.ll_sign_protocol);
        signProtocolIcon = findViewById(R.id.iv_sign_protocol);
        signProtocolText = findViewById(R.id.tv_sign_protocol);
        //完工验收
        completionAcceptanceLayout = findViewById(R.id.ll_completion_acceptance);
        completionAcceptanceIcon = findViewById(R.id.iv_completion_acceptance);
        completionAcceptanceText = findViewById(R.id.tv_completion_acceptance);
        //电费转补贴
        transferAgreementLayout = findViewById(R.id.ll_transfer_agreement);
        transferAgreementIcon = findViewById(R.id.iv_transfer_agreement);
        transferAgreementText = findViewById(R.id.tv_transfer_agreement);
        //并网合同
        connectedContractLayout = findViewById(R.id.ll_connected_contract);
        connectedContractIcon = findViewById(R.id.iv_connected_contract);
        connectedContractText = findViewById(R.id.tv_connected_contract);
        //服务预约卡片
        shineServiceCard = findViewById(R.id.cd_shine_service);
        stepInfoText = findViewById(R.id.tv_step_info);
        shineServiceIcon = findViewById(R.id.ic_shine_service);
        //设备采购
        equipmentPurchaseLayout = findViewById(R.id.ll_equipment_purchase);
        equipmentPurchaseIcon = findViewById(R.id.iv_equipment_purchase);
        equipmentPurchaseText = findViewById(R.id.tv_equipment_purchase);
        //并网发电、标题栏
        powerGenerationLayout = findViewById(R.id.ll_power_generation);
        toolbar = findViewById(R.id.rl_toolbar);
        //踏勘设计
        siteSurveyLayout = findViewById(R.id.ll_site_survey);
        //并网发电
        powerGenerationIcon = findViewById(R.id.iv_power_generation);
        powerGenerationText = findViewById(R.id.tv_power_generation);
        //踏勘设计
        siteSurveyIcon = findViewById(R.id.iv_site_survey);
        siteSurveyText = findViewById(R.id.tv_site_survey);

        //关闭分割线
        titleLine.setVisibility(View.GONE);

        //关闭功能
        signProtocolLayout.setEnabled(false);
        // Only the clickable layouts are disabled here; their icons and colours are set by
        // resetNodeViews, and the service reservation and power generation layouts are not touched
        // in this block.
        transferAgreementLayout.setEnabled(false);
        completionAcceptanceLayout.setEnabled(false);
        equipmentPurchaseLayout.setEnabled(false);
        connectedContractLayout.setEnabled(false);
        siteSurveyLayout.setEnabled(false);
        confirmPlanLayout.setEnabled(false);


        // A missing reservation id extra leaves reservationId null, and that value is then sent as
        // the id parameter of the first reservation request.
        Intent intent = getIntent();
        privateFlag = intent.getBooleanExtra(IS_PRIVATE_EXTRA, false);
        reservationId = intent.getStringExtra(RESERVATION_ID_EXTRA);

        //服务预约
        serviceReservationLayout = findViewById(R.id.ll_service_reservation);
        // The service reservation node has no login check and is never disabled by resetNodeViews,
        // so it stays clickable before any data has loaded.
        serviceReservationLayout.setOnClickListener(view ->{
            Intent rIntent = new Intent(this, ServiceReservationActivity.class);
            rIntent.putExtra(RESERVATION_ID_EXTRA, reservationId);
            rIntent.putExtra(IS_PRIVATE_EXTRA, privateFlag);
            // Returning from any screen started here triggers onResume, which reloads the
            // reservation and recomputes every node.
            startActivityForResult(rIntent, 100);
        });

        //确认方案
        confirmPlanLayout.setOnClickListener(v->{
            // Pattern shared by the node handlers below: a logged-out user is sent to login and
            // the step screen is not opened.
            if (!UserInfoPrefs.isLoggedIn()){
                startLoginActivity();
                return;
            }
            Intent pIntent = new Intent(this, PersonDesignActivity.class);
            pIntent.putExtra(RESERVATION_ID_EXTRA, reservationId);
            startActivity(pIntent);
        });
        //完工验收
        completionAcceptanceLayout.setOnClickListener(v->{
            if (!UserInfoPrefs.isLoggedIn()){
                startLoginActivity();
                return;
            }
            Intent cIntent = new Intent(this, CompletionAcceptanceActivity.class);
            cIntent.putExtra(RESERVATION_ID_EXTRA, reservationId);
            startActivityForResult(cIntent,300);
        });

        //电费转补贴
        transferAgreementLayout.setOnClickListener(v->{
            if (!UserInfoPrefs.isLoggedIn()){
                startLoginActivity();
                return;
            }
            // Starts the settlement screen through its static helper, passing the reservationId
            // current at click time.
            ApplySettlementActivity.start(this, reservationId);
        });

        //并网发电
        connectedContractLayout.setOnClickListener(v->{
            if (!UserInfoPrefs.isLoggedIn()){
                startLoginActivity();
                return;
            }
            Intent nIntent = new Intent(this, GridConnectedPowerGenerationActivity.class);
            nIntent.putExtra(RESERVATION_ID_EXTRA, reservationId);
            startActivityForResult(nIntent,500);
        });

        //设备采购
        equipmentPurchaseLayout.setOnClickListener(v->{
            if (!UserInfoPrefs.isLoggedIn()){
                startLoginActivity();
                return;
            }
            // Clicks before the first successful load are ignored, since both targets need the
            // loaded reservation.
            if (siteData == null){
                return;
            }
            int userType = siteData.getUserType();
            // User type 1 opens the owner's order list keyed by the reservation's id; any other
            // type passes the whole reservation object to the equipment screen under the site_data
            // extra.
            if (userType == 1){
                Intent eIntent = new Intent(this, OwnerOrdersActivity.class);
                eIntent.putExtra(OwnerOrdersActivity.ARG_RESERVATION_ID, siteData.getId());
                startActivity(eIntent);
                return;
            }
            Intent eIntent = new Intent(this, SiteConstructionEquipmentActivity.class);
            eIntent.putExtra("site_data", siteData);
            startActivity(eIntent);
        });

        //踏勘设计
        siteSurveyLayout.setOnClickListener(v -> {
            if (!UserInfoPrefs.isLoggedIn()){
                startLoginActivity();
                return;
            }
            Intent eIntent = new Intent(this, SiteSurveyActivity.class);
            eIntent.putExtra(RESERVATION_ID_EXTRA, reservationId);
            startActivity(eIntent);
        });

        //发起并网
        powerGenerationLayout.setOnClickListener(v -> {
            if (!UserInfoPrefs.isLoggedIn()){
                startLoginActivity();
                return;
            }
            // Passes the siteData held at click time, so the screen receives whatever the latest
            // load stored.
            CommencementReportActivity.start(this,siteData);

        });
    }

    /**
     * Runs after onCreate and on every return to the screen, so node states always come from a
     * fresh request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadReservation();
    }

    //所有节点置为不可用并显示灰色
    private void resetNodeViews(){
        // Returns the step nodes to their starting state: each layout disabled and each icon and
        // label switched to the grey variant. The service reservation node and the card are left
        // as they are, and click listeners are not removed, so a disabled layout keeps its handler
        // for when it is enabled again.
        siteSurveyLayout.setEnabled(false);
        confirmPlanLayout.setEnabled(false);
        signProtocolLayout.setEnabled(false);
        equipmentPurchaseLayout.setEnabled(false);
        completionAcceptanceLayout.setEnabled(false);
        connectedContractLayout.setEnabled(false);
        transferAgreementLayout.setEnabled(false);
        powerGenerationLayout.setEnabled(false);

        siteSurveyIcon.setImageResource(R.drawable.ic_queren_fangan);
        siteSurveyText.setTextColor(Color.parseColor("#929293"));
        confirmPlanIcon.setImageResource(R.drawable.ic_fasj_gray);
        confirmPlanText.setTextColor(Color.parseColor("#929293"));
        signProtocolIcon.setImageResource(R.drawable.ic_qsxy_gray);
        signProtocolText.setTextColor(Color.parseColor("#929293"));
        equipmentPurchaseIcon.setImageResource(R.drawable.ic_sbcg_gray);
        equipmentPurchaseText.setTextColor(Color.parseColor("#929293"));
        completionAcceptanceIcon.setImageResource(R.drawable.ic_jgys_gray);
        completionAcceptanceText.setTextColor(Color.parseColor("#929293"));
        transferAgreementIcon.setImageResource(R.drawable.ic_hzxy_gray);
        transferAgreementText.setTextColor(Color.parseColor("#929293"));
        connectedContractIcon.setImageResource(R.drawable.ic_bwht_gray);
        connectedContractText.setTextColor(Color.parseColor("#929293"));
        powerGenerationIcon.setImageResource(R.drawable.ic_bwfd_gray);
        powerGenerationText.setTextColor(Color.parseColor("#929293"));
    }

    //合同查询
    private void loadContract() {
        // Looks up contracts for the project whose id is the current reservationId and rebinds the
        // sign-protocol click from the reply; on a failed call the previous listener stays in
        // place.
        String url = "https://eshop.example/wxPhotovoltaic/company/buyer/contract/getEmallContractByProjectId";
        Map<Object, Object> params = new HashMap<>();
        params.put("projectId", reservationId);

        HttpClientManager.getInstance().request(url, params, new ApiCallback() {
            @Override
            public void onSuccess(okhttp3.Response response, String body) {
                ContractAccordingBean contractBean = JsonUtils.fromJson(body, ContractAccordingBean.class);
                // Only code 1 is handled; any other code leaves the node's existing click
                // behaviour as it was.
                if (contractBean.getCode() == 1) {
                    List<CeneratePreviewContractBean.DataBean> contractBeanData = contractBean.getData();
                    if (contractBeanData != null && contractBeanData.size() > 0) {
                        // Only the first contract in the list is used; further entries are
                        // ignored.
                        CeneratePreviewContractBean.DataBean dataBean = contractBeanData.get(0);
                        if (siteData == null){
                            return;
                        }
                        int userType = siteData.getUserType();
                        // The contract is tagged with the reservation's contact person id before
                        // it is handed to either contract screen.
                        dataBean.setCheckUserId(siteData.getContactPersonId());
                        // User type 1 opens the personal contract screen, any other value opens
                        // the contract chooser; both receive the same contract under the
                        // contract_data extra.
                        if (userType == 1){
                            signProtocolLayout.setOnClickListener(v -> {
                                Intent intent = new Intent(SiteApplicationActivity2.this, PersonContractActivityActivity.class);
                                intent.putExtra("contract_data", dataBean);
                                startActivity(intent);
                            });
                        }else {
                            signProtocolLayout.setOnClickListener(v -> {
                                Intent intent = new Intent(SiteApplicationActivity2.this, ChooseContractActivity.class);
                                intent.putExtra("contract_data", dataBean);
                                startActivity(intent);
                            });
                        }
                    }else {
                        // An empty or null list binds a click that shows a dialog saying there is
                        // no signing record, with only a confirm button since the cancel text is
                        // null.
                        signProtocolLayout.setOnClickListener(v -> new AlertDialogBuilder.Builder(SiteApplicationActivity2.this)
                                .setMessage("暂无签约记录")
                                .setConfirm(getString(R.string.common_confirm))
                                .setCancel((CharSequence) null).setListener(new SiteApplication2Listener(SiteApplicationActivity2.this)).show());
                    }
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });

    }

    /**
     * Fetches the reservation by id, resets the nodes, then starts the contract and node-status
     * requests. Those two replies may arrive in either order, since each touches its own part of
     * the sign-protocol node: one its listener, the other its enabled state and look.
     */
    private void loadReservation() {
        String url = "https://eshop.example/wxPhotovoltaic/photovoltaic/reservation/get";
        Map<Object, Object> params = new HashMap<>();
        params.put("id", reservationId);

        HttpClientManager.getInstance().request(url, params, new ApiCallback() {
            @Override
            public void onSuccess(okhttp3.Response response, String body) {
                SiteApplicationBean siteApplicationBean = JsonUtils.fromJson(body, SiteApplicationBean.class);
                // A code other than 1 leaves the screen exactly as the previous load left it.
                if (siteApplicationBean.getCode() == 1) {
                    siteData = siteApplicationBean.getData();
                    // A reply without data stops here after siteData has already been set to null,
                    // so handlers that check siteData treat the reservation as not loaded.
                    if (siteData == null) return;
                    // The reset happens only once the reply is known to carry data, so a failed
                    // reload does not grey out nodes that were lit before.
                    resetNodeViews();
                    // reservationId is replaced by the server id first, so the contract query and
                    // loadNodeStatus below both use it, on the first load too.
                    reservationId = siteData.getId();
                    loadContract();
                    loadNodeStatus(reservationId);

                    // Worked example: applyStatus 10 with appointStatus 50 shows the in-progress
                    // text, with appointStatus 30 falls through to the dispatching text, and
                    // applyStatus 20 shows the rejected text whatever appointStatus is. Any other
                    // applyStatus leaves stepInfoText unchanged.
                    int applyStatus = siteData.getApplyStatus();
                    int appointStatus = siteData.getAppointStatus();
                    if (applyStatus == 10) {
                        if (appointStatus == 10) {
                            stepInfoText.setText("服务预约-审核中");
                        } else if (appointStatus == 50) {
                            stepInfoText.setText("服务预约-正在实施中");
                        } else {
                            stepInfoText.setText("服务预约-派单中");
                        }
                    } else if (applyStatus == 20) {
                        stepInfoText.setText("服务预约-预约驳回");
                    }
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });
    }

    //节点状态查询
    private void loadNodeStatus(String reservationId) {
        // Asks the server which step nodes have been reached and lights them. The parameter
        // shadows the field; the caller passes the id just taken from the reply.
        String url = "https://eshop.example/wxPhotovoltaic/photovoltaic/reservation/getAppReservationNodeStat";
        Map<Object, Object> params = new HashMap<>();
        params.put("reservationId", reservationId);

        HttpClientManager.getInstance().request(url, params, new ApiCallback() {
            @Override
            public void onSuccess(okhttp3.Response response, String body) {
                ReservationNodeStatBean reservationNodeStatBean = JsonUtils.fromJson(body, ReservationNodeStatBean.class);
                // Unlike the other two replies, success here is judged by isSuccess rather than by
                // a code of 1.
                if (reservationNodeStatBean.isSuccess()){
                    List<ReservationNodeStatBean.DataBean.NodeListBean> nodeList = reservationNodeStatBean.getData().getNodeList();
                    // An empty or missing node list leaves every step node in the grey state that
                    // resetNodeViews set.
                    if (nodeList == null || nodeList.size() <= 0){
                        return;
                    }
                    // Any non-empty list unlocks these three nodes regardless of the entries'
                    // contents; their state does not depend on whichNode or stepStatus.
                    serviceReservationLayout.setEnabled(true);
                    serviceReservationIcon.setImageResource(R.drawable.ic_fuwu_yuyue);
                    serviceReservationText.setTextColor(Color.parseColor("#4EE121"));
                    siteSurveyLayout.setEnabled(true);
                    siteSurveyIcon.setImageResource(R.drawable.ic_queren_fangan1);
                    siteSurveyText.setTextColor(Color.parseColor("#4EE121"));
                    signProtocolLayout.setEnabled(true);
                    signProtocolIcon.setImageResource(R.drawable.ic_qsxy_yellow);
                    signProtocolText.setTextColor(Color.parseColor("#4EE121"));
                    // Each entry is handled on its own; node numbers without a case are skipped,
                    // and a node is lit only by an entry with stepStatus 20. Example: entries (4,
                    // 20) and (7, 10) light confirm plan and equipment purchase but leave
                    // completion acceptance grey.
                    for (ReservationNodeStatBean.DataBean.NodeListBean nodeListBean : nodeList){
                        int whichNode = nodeListBean.getWhichNode();
                        int stepStatus = nodeListBean.getStepStatus();
                        // Lighting is one-way within a reply: no case disables a node, so with
                        // duplicate entries for one node the node is lit if any of them has
                        // stepStatus 20.
                        switch (whichNode){
                            //确认方案
                            case 4:
                                // Node 4 drives two layouts at once, so confirm plan and equipment
                                // purchase are always lit together.
                                if (stepStatus == 20){
                                    confirmPlanLayout.setEnabled(true);
                                    confirmPlanIcon.setImageResource(R.drawable.ic_fasj);
                                    confirmPlanText.setTextColor(Color.parseColor("#4EE121"));
                                }
                                //设备采购
                                if (stepStatus == 20){
                                    equipmentPurchaseLayout.setEnabled(true);
                                    equipmentPurchaseIcon.setImageResource(R.drawable.ic_sbcg_yellow);
                                    equipmentPurchaseText.setTextColor(Color.parseColor("#4EE121"));
                                }
                                break;
                            //并网发电
                            case 5:
                                // Node 5 lights the power generation layout, whose click opens the
                                // commencement report screen with siteData.
                                if (stepStatus == 20){
                                    powerGenerationLayout.setEnabled(true);
                                    powerGenerationIcon.setImageResource(R.drawable.ic_bwfd_yellow);
                                    powerGenerationText.setTextColor(Color.parseColor("#4EE121"));
                                }
                                break;
                            //完工验收
                            case 7:
                                if (stepStatus == 20){
                                    completionAcceptanceLayout.setEnabled(true);
                                    completionAcceptanceIcon.setImageResource(R.drawable.ic_jgys_yellow);
                                    completionAcceptanceText.setTextColor(Color.parseColor("#4EE121"));
                                }
                                break;
                            //并网合同
                            case 8:
                                if (stepStatus == 20){
                                    connectedContractLayout.setEnabled(true);
                                    connectedContractIcon.setImageResource(R.drawable.ic_bwht_yellow);
                                    connectedContractText.setTextColor(Color.parseColor("#4EE121"));
                                }
                                break;
                            //电费转补贴
                            case 9:
                                if (stepStatus == 20){
                                    transferAgreementLayout.setEnabled(true);
                                    transferAgreementIcon.setImageResource(R.drawable.ic_hzxy_yellow);
                                    transferAgreementText.setTextColor(Color.parseColor("#4EE121"));
                                }
                                break;
                        }
                    }

                }
            }

            // A failure on any of the three requests changes nothing on screen; the nodes keep
            // whatever the last successful replies set.
            @Override
            public void onError(String msg) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });
    }
}
