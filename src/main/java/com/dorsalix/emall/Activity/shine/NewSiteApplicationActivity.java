/*
 * Shows the construction progress of one power-station application as a list of clickable steps.
 * It has two variants chosen by the launch type: personal (type 1) and county-wide (any other
 * value). launch puts the station id and the type into the intent. onCreate binds the views, then
 * initData reads the extras back, sets the title and posts to one of two endpoints. Each success
 * callback parses the reply, keeps the station bean in a field, builds the step rows and hands
 * them to the adapter. A tap on a row comes back to onStepClicked by label, which opens a detail
 * screen using the stored bean.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.JsBridgeWebActivity;
import com.dorsalix.emall.Adapter.SiteStepAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.DepositContractBean;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.Model.SiteApplicationData;
import com.dorsalix.emall.Model.SiteDetailsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * loadingDialog comes from DSBaseActivity. Every request here shows it before posting, and
 * every callback dismisses it.
 */
public class NewSiteApplicationActivity extends DSBaseActivity {

    // 视图变量
    private ImageView backButton;
    private TextView titleView;
    private CardView serviceCard;
    private ImageView serviceIcon;
    private AppCompatTextView stepText;
    private RecyclerView recyclerView;
    private SiteStepAdapter stepAdapter;

    // 数据变量
    private String powerId;
    /**
     * Read from the "type" extra with a default of -1, so a missing extra takes the county-wide
     * branch. It also picks which switch in onStepClicked handles taps.
     */
    private int siteType; // 1 = 个人，其他 = 整县域
    /**
     * Set only by a personal load that returns code 1 with non-null data. Every personal step tap
     * and the deposit lookup read its id or reservation id, and it is sent to other screens as
     * "arg_site_data".
     */
    private SiteApplicationBean.DataBean personData; // 个人站点数据
    /**
     * Set by a successful county-wide load. County-wide step taps read its id, chooseId and
     * fileUrl.
     */
    private SiteDetailsBean.DataBean enterpriseData; // 整县域站点数据
    /**
     * Copied from personData after a personal load and passed on the reservation tap.
     * loadDepositContract reads the reservation id from personData directly, not from this field.
     */
    private String reservationId; // 预约ID（个人用）

    /** 启动方法 */
    public static void launch(Context context, String powerId, int type) {
        Intent intent = new Intent(context, NewSiteApplicationActivity.class);
        intent.putExtra("POWER_ID", powerId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views. initView must run before
        // initData, because the load callbacks write to titleView, stepText and stepAdapter.
        setContentView(R.layout.activity_new_site_application);
        initView();
        initData();
    }

    /** 初始化视图 */
    private void initView() {
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        recyclerView = findViewById(R.id.rv_recycler);
        serviceCard = findViewById(R.id.cd_shine_service);
        serviceIcon = findViewById(R.id.ic_shine_service);

        // The method reference fits View.OnClickListener because onBackClicked takes a single
        // View, and it simply finishes the activity.
        backButton.setOnClickListener(this::onBackClicked);

        stepText = findViewById(R.id.tv_step);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter calls back with the label of the tapped row. onStepClicked matches that
        // label against the same strings the load methods use as row titles, so a title changed in
        // one place must be changed in the other.
        stepAdapter = new SiteStepAdapter(this,this::onStepClicked);

        recyclerView.setAdapter(stepAdapter);
    }

    /** 初始化数据 */
    private void initData() {
        Intent intent = getIntent();
        powerId = intent.getStringExtra("POWER_ID");
        // -1 is used when the extra is absent, and it falls into the else branch below.
        siteType = intent.getIntExtra("type", -1);

        if (siteType == 1) {
            // 个人建站
            titleView.setText("个人建站申请");
            loadPersonalSite();
        } else {
            // 整县域建站
            titleView.setText("整县域建站申请");
            loadEnterpriseSiteDetails();
        }
    }

    /** 加载个人建站信息 */
    private void loadPersonalSite() {
        // Shown before posting and dismissed at the start of onSuccess.
        loadingDialog.show();
        // powerId is appended as the last path segment. The body is an empty map, so the id is the
        // only input and it travels in the URL.
        HttpClientManager.getInstance().post("https://shop.example/personFormWeb/farmer/personPowerStation/getByApplyId/" + powerId
            , new HashMap<>(0), new HttpCallback() {
                @Override
                public void onError(String errorMessage) {
                    loadingDialog.dismiss();
                    ToastUtils.show(errorMessage);
                }
    
                @Override
                public void onFailure(Call call, IOException e) {
                    loadingDialog.dismiss();
                    ToastUtils.show("网络异常，请稍后重试");
                }
    
                @Override
                public void onSuccess(Response response, String result) {
                    loadingDialog.dismiss();
                    new StringBuilder().append("onSuccess: ").append(result);
                    // Rows are built only when the parsed code is 1. Any other code leaves the
                    // list as it was and shows no message.
                    SiteApplicationBean bean = JsonUtils.fromJson(result, SiteApplicationBean.class);
    
    
                    if (bean != null && bean.getCode() == 1) {
                        personData = bean.getData();
    
                        // A code-1 reply with no data or no util bean stops here, before the
                        // progress text or rows are set.
                        if (personData == null || personData.getConstructionDetailUtil() == null) {
                            return;
                        }
    
                        SiteApplicationBean.DataBean.ConstructionDetailUtilBean util = personData.getConstructionDetailUtil();
                        reservationId = personData.getReservationId();
                        // There are ten status values, one for each row after the first, in the
                        // order their getters are named.
                        int step1 = util.getStepOneStatus();
                        int step2 = util.getStepTwoStatus();
                        int step3 = util.getStepThreeStatus();
                        int step4 = util.getStepFourStatus();
                        int step5 = util.getStepFiveStatus();
                        int step6 = util.getStepSixStatus();
                        int step7 = util.getStepSevenStatus();
                        int step8 = util.getStepEightStatus();
                        int step9 = util.getStepNineStatus();
                        int step10 = util.getStepTenStatus();
    
                        // The overall step number feeds the progress line above the list. It is
                        // also passed as the third argument to every row, alongside that row's own
                        // status.
                        final int step = personData.getStep();
                        updateStepText(step);
    
                        List<SiteApplicationData> dataList = new ArrayList<>();
                        // The first row has no status getter, so it always gets 20. The arguments
                        // to each row are title, status, current step, a time from the util bean,
                        // then a gray and a green icon resource for SiteStepAdapter to choose
                        // between.
                        dataList.add(new SiteApplicationData("建站预约", 20, step, util.getReservationTime(), R.mipmap.ic_site_jianzhanyuyue_gray, R.mipmap.ic_site_jianzhanyuyue_green));
                        dataList.add(new SiteApplicationData("履约保证", step1, step, util.getMarginTime(), R.mipmap.ic_site_lvyuebaozheng_gray, R.mipmap.ic_site_lvyuebaozheng_green));
                        dataList.add(new SiteApplicationData("现场勘察", step2, step, util.getSurveyTime(), R.mipmap.ic_site_xianchangkancha_gray, R.mipmap.ic_site_xianchagnkancha_green));
                        dataList.add(new SiteApplicationData("光伏签约", step3, step, util.getSigningTime(), R.mipmap.ic_site_guangfuqianyue_gray, R.mipmap.ic_site_guangfuqianyue_green));
                        dataList.add(new SiteApplicationData("方案设计", step4, step, util.getDesignTime(), R.mipmap.ic_site_fangansheji_gray, R.mipmap.ic_site_fangansheji_green));
                        dataList.add(new SiteApplicationData("设备采购", step5, step, util.getPurchaseTime(), R.mipmap.ic_site_shebeicaigou_gray, R.mipmap.ic_site_shebeicaigou_green));
                        dataList.add(new SiteApplicationData("开工报备", step6, step, util.getReportTime(), R.mipmap.ic_site_kaigongbaobei_gray, R.mipmap.ic_site_kaigongbaobei_green));
                        dataList.add(new SiteApplicationData("在线验收", step7, step, util.getCompleteTime(), R.mipmap.ic_site_jungongyanshou_gray, R.mipmap.ic_site_jungongyanshou_green));
                        dataList.add(new SiteApplicationData("并网发电", step8, step, util.getParallelNetTime(), R.mipmap.ic_site_bingwangfadian_gray, R.mipmap.ic_site_bingwangfadian_green));
                        dataList.add(new SiteApplicationData("申请结算", step9, step, util.getSettlementTime(), R.mipmap.ic_site_shenqingjiesuan_gray, R.mipmap.ic_site_shenqingjiesuan_green));
                        dataList.add(new SiteApplicationData("单户建档", step10, step, util.getFiledTime(), R.mipmap.ic_site_yijianguidang_gray, R.mipmap.ic_site_yijianguidang_green));
                        // Replaces the adapter's rows in one call. The order of dataList is the
                        // order shown on screen, eleven rows for a personal station.
                        stepAdapter.setData(dataList);
                    }
                }
            });
    }

    /** 加载整县域建站信息 */
    private void loadEnterpriseSiteDetails() {
        loadingDialog.show();
        // Same pattern as the personal load. powerId is the last path segment and the body is an
        // empty map.
        HttpClientManager.getInstance().post("https://shop.example/formWeb/farmer/entiretyPowerStation/get/" + powerId, new HashMap<>(), new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Response response, String result) {
                new StringBuilder().append("getSiteDetails: ").append(result);

                // The dialog is dismissed before the try, so it closes even when parsing or a null
                // bean throws below.
                loadingDialog.dismiss();
                SiteDetailsBean sitePublicBean;
                // Only NullPointerException is caught. That covers a null parse result, null data
                // or a null util bean. The stack trace is printed and the list keeps its previous
                // rows.
                try {
                    sitePublicBean = JsonUtils.fromJson(result,  SiteDetailsBean.class);
                    // Unlike the personal path, success here is judged by isSuccess, and a failure
                    // shows the server's msg as a toast.
                    if (sitePublicBean.isSuccess()) {
                        enterpriseData = sitePublicBean.getData();
                        SiteDetailsBean.DataBean.ConstructionDetailUtilBean util = enterpriseData.getConstructionDetailUtil();
                        int step1 = util.getStepOneStatus();
                        int step2 = util.getStepTwoStatus();
                        int step3 = util.getStepThreeStatus();
                        int step4 = util.getStepFourStatus();
                        int step5 = util.getStepFiveStatus();
                        int step6 = util.getStepSixStatus();
                        int step7 = util.getStepSevenStatus();
                        int step8 = util.getStepEightStatus();
                        int step9 = util.getStepNineStatus();

                        final int step = enterpriseData.getStep();
                        updateStepText(step);

                        List<SiteApplicationData> dataList = new ArrayList<>();
                        // County-wide rows differ from the personal ones. There are ten rows fed
                        // by nine statuses, and null is passed instead of a time. EPC selection
                        // replaces the reservation step, there is no 履约保证 row, 光伏签约 comes before
                        // 现场勘察, and 设备申领 replaces 设备采购.
                        dataList.add(new SiteApplicationData("EPC选择", 20, step, null, R.mipmap.ic_site_epc_gray, R.mipmap.ic_site_epc_green));
                        dataList.add(new SiteApplicationData("光伏签约", step1, step, null, R.mipmap.ic_site_guangfuqianyue_gray, R.mipmap.ic_site_guangfuqianyue_green));
                        dataList.add(new SiteApplicationData("现场勘察", step2, step, null, R.mipmap.ic_site_xianchangkancha_gray, R.mipmap.ic_site_xianchagnkancha_green));
                        dataList.add(new SiteApplicationData("方案设计", step3, step, null, R.mipmap.ic_site_fangansheji_gray, R.mipmap.ic_site_fangansheji_green));
                        dataList.add(new SiteApplicationData("设备申领", step4, step, null, R.mipmap.ic_site_shebeicaigou_gray, R.mipmap.ic_site_shebeicaigou_green));
                        dataList.add(new SiteApplicationData("开工报备", step5, step, null, R.mipmap.ic_site_kaigongbaobei_gray, R.mipmap.ic_site_kaigongbaobei_green));
                        dataList.add(new SiteApplicationData("在线验收", step6, step, null, R.mipmap.ic_site_jungongyanshou_gray, R.mipmap.ic_site_jungongyanshou_green));
                        dataList.add(new SiteApplicationData("并网发电", step7, step, null, R.mipmap.ic_site_bingwangfadian_gray, R.mipmap.ic_site_bingwangfadian_green));
                        dataList.add(new SiteApplicationData("申请结算", step8, step, null, R.mipmap.ic_site_shenqingjiesuan_gray, R.mipmap.ic_site_shenqingjiesuan_green));
                        dataList.add(new SiteApplicationData("单户建档", step9, step, null, R.mipmap.ic_site_yijianguidang_gray, R.mipmap.ic_site_yijianguidang_green));

                        stepAdapter.setData(dataList);
                    }else {
                        ToastUtils.show(sitePublicBean.getMsg());
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                ToastUtils.show(error);
            }
        });
    }

    /** 处理步骤点击 */
    private void onStepClicked(String stepName) {
        // Dispatches by the row's label, not its position. A label with no matching case does
        // nothing.
        if (siteType == 1) {
            switch (stepName) { // 个人建站
                case "建站预约":{
                    ServiceReservationActivity.start(NewSiteApplicationActivity.this, reservationId);
                    break;
                }
                case "履约保证":{
                    // Does not navigate directly. It first queries the deposit contract, and the
                    // reply decides which screen opens.
                    loadDepositContract();
                    break;
                }
                case "现场勘察":{
                    // The remaining personal cases pass personData's id. Rows exist only after
                    // personData was set, so a tap always follows a load.
                    PersonSiteSurveyActivity.launch(this, personData.getId());
                    break;
                }
                case "光伏签约":{
                    PersonContractActivityActivity.start(this, personData.getId());
                    break;
                }
                case "方案设计":{
                    PersonDesignActivity.launch(this, personData.getId());
                    break;
                }
                case "设备采购":{
                    // Opens the screen with a plain intent keyed by OwnerOrdersActivity.ARG_RESERVATION_ID,
                    // not through a static starter.
                    Intent intent = new Intent(this, OwnerOrdersActivity.class);
                    intent.putExtra(OwnerOrdersActivity.ARG_RESERVATION_ID, personData.getId());
                    startActivity(intent);
                    break;
                }
                case "开工报备":{
                    PersonCommencementReportActivity.start(this, personData.getId());
                    break;
                }
                case "在线验收":{
                    // The personal branch passes 1 as the last argument, and the county-wide
                    // branch passes 2 to the same two screens.
                    OnlineAcceptanceActivity.start(this, personData.getId(), 1);
                    break;
                }
                case "并网发电":{
                    GridConnectedPowerGenerationActivity.start(this, personData.getId(), 1);
                    break;
                }
                case "申请结算":{
                    PersonApplySettlementActivity.start(this, personData.getId());
                    break;
                }
                case "单户建档":{
                    // Builds a preview page URL. Its pdfurl parameter is the file host followed by
                    // the stored fileUrl, concatenated as is, then an origin parameter.
                    JsBridgeWebActivity.start(
                        this,
                        "https://shop.example/pdfh5/preview_pdfPic.html?pdfurl=https://files.example/"
                            + personData.getFileUrl()
                            + "&origin=AndroidApp"
                    );
                    break;
                }
            }

        } else {
            // Same label dispatch for county-wide stations. There is no 履约保证 case because that
            // list has no such row.
            switch (stepName) { // 整县域建站
                case "EPC选择":{
                    // EPC selection passes chooseId, while every other county-wide case passes the
                    // station id.
                    EpcSelectionActivity.startWithId(this, enterpriseData.getChooseId());
                    break;
                }
                case "现场勘察":{
                    SiteSurveyActivity.start(this, enterpriseData.getId());
                    break;
                }
                case "方案设计":{
                    WholeCountyConceptualDesignActivity.launch(this, enterpriseData.getId());
                    break;
                }
                case "设备申领":{
                    SiteConstructionEquipmentActivity.start(this, enterpriseData.getId());
                    break;
                }
                case "开工报备":{
                    NewCommencementReportActivity.start(this, enterpriseData.getId());
                    break;
                }
                case "在线验收":{
                    OnlineAcceptanceActivity.start(this, enterpriseData.getId(), 2);
                    break;
                }
                case "并网发电":{
                    GridConnectedPowerGenerationActivity.start(this, enterpriseData.getId(), 2);
                    break;
                }
                case "申请结算":{
                    ApplySettlementActivity.start(this, enterpriseData.getId());
                    break;
                }
                case "单户建档":{
                    JsBridgeWebActivity.start(this,
                            "https://shop.example/pdfh5/preview_pdfPic.html?pdfurl=https://files.example/"
                                    + enterpriseData.getFileUrl()+
                    "&origin=AndroidApp");
                    break;
                }
                case "光伏签约":{
                    // The county-wide signing step opens ChooseContractActivity, a different
                    // screen from the personal PersonContractActivityActivity.
                    ChooseContractActivity.start(this, enterpriseData.getId());
                    break;
                }
            }
        }
    }

    /** 更新步骤进度提示 */
    private void updateStepText(int stepCode) {
        // Maps the overall step number to a step label for both flows, using the personal-flow
        // names. For example, 3 gives "进行到：光伏签约". Codes outside 1 to 10, including 0, leave only
        // the prefix.
        String progress = "进行到：";
        switch (stepCode) {
            case 1:
                progress += "履约保证";
                break;
            case 2:
                progress += "现场勘察";
                break;
            case 3:
                progress += "光伏签约";
                break;
            case 4:
                progress += "方案设计";
                break;
            case 5:
                progress += "设备采购";
                break;
            case 6:
                progress += "开工报备";
                break;
            case 7:
                progress += "在线验收";
                break;
            case 8:
                progress += "并网发电";
                break;
            case 9:
                progress += "申请结算";
                break;
            case 10:
                progress += "单户建档";
                break;
        }
        stepText.setText(progress);
    }


    /** 查询保证金合同 */
    private void loadDepositContract() {
        // The reservation id is read from personData, so this depends on a personal load having
        // set it.
        Map<Object, Object> params = new HashMap<>();
        params.put("reservationId", personData.getReservationId());

        loadingDialog.show();

        // The reply carries two parts, a contract and a security-deposit record. Which screen
        // opens depends on which parts are present and on their status values.
        HttpClientManager.getInstance().post("https://shop.example/contractWeb/personal/depositContract/depositContractByReservationId", params, new HttpCallback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
                loadingDialog.dismiss();
                // Shows the exception message as a toast when the request itself fails.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(okhttp3.Response response, String result) {
                loadingDialog.dismiss();

                DepositContractBean bean = JsonUtils.fromJson(result, DepositContractBean.class);
                if (bean.getCode() == 1) {
                    DepositContractBean.DataBean dataBean = bean.getData();
                    if (dataBean == null) {
                        ToastUtils.show("暂无数据");
                        return;
                    }

                    DepositContractBean.DataBean.EmallDepositContractBean contractData = dataBean.getEmallDepositContract();
                    DepositContractBean.DataBean.EmallPhotovoltaicSecurityDepositBean depositData = dataBean.getEmallPhotovoltaicSecurityDeposit();
                    // Both parts missing shows "暂无数据". A contract without a deposit opens
                    // DepositContractActivity with both the contract and the site bean.
                    if (contractData == null && depositData == null) {
                        ToastUtils.show("暂无数据");
                    } else if (contractData != null && depositData == null) {
                        Intent intent = new Intent(NewSiteApplicationActivity.this, DepositContractActivity.class);
                        // putExtra accepts these beans only as Serializable or Parcelable values,
                        // so their classes must implement one of these interfaces for this to
                        // compile.
                        intent.putExtra("arg_contract_data", contractData);
                        intent.putExtra("arg_site_data", personData);
                        startActivity(intent);
                    } else if (contractData != null) {
                        // With payment status 20, the contract status decides: "60" opens
                        // CheckDepositContractActivity with the contract alone, and any other
                        // value opens PrepaidFeesSuccessActivity with the site bean alone. Any
                        // other payment status reopens DepositContractActivity, as in the
                        // contract-only case.
                        if (depositData.getPaymentStatus() == 20) {
                            if ("60".equals(contractData.getContractStatic())) {
                                Intent intent = new Intent(NewSiteApplicationActivity.this, CheckDepositContractActivity.class);
                                intent.putExtra("arg_contract_data", contractData);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(NewSiteApplicationActivity.this, PrepaidFeesSuccessActivity.class);
                                intent.putExtra("arg_site_data", personData);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(NewSiteApplicationActivity.this, DepositContractActivity.class);
                            intent.putExtra("arg_contract_data", contractData);
                            intent.putExtra("arg_site_data", personData);
                            startActivity(intent);
                        }
                    }
                } else {
                    // A code other than 1 shows the server's msg and opens nothing.
                    ToastUtils.show(bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                ToastUtils.show(error);
            }
        });
    }


    private void onBackClicked(View view) { this.finish(); }
}
