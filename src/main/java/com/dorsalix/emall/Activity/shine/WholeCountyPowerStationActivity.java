/*
 * Shows the construction progress of one whole-county power station, whose id arrives in the
 * launching Intent. onCreate binds the views and the step list, then fetches the station detail
 * over HTTP. The response fills the shared powerStationDetail field, the progress caption and the
 * step rows, and past step 6 it also shows a repair entry in the title bar. A tapped row comes
 * back through handleStepClick, which matches the row's label to the screen for that stage.
 * initView has to run before the fetch, because the response handler writes to the views and the
 * adapter that initView creates.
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

import okhttp3.Call;
import okhttp3.Response;

public class WholeCountyPowerStationActivity extends DSBaseActivity {

    /**
     * Entry point for other screens: the station id travels under the POWER_ID extra, which
     * initData reads back.
     */
    public static void start(Context context, String powerId) {
        Intent intent = new Intent(context, WholeCountyPowerStationActivity.class);
        intent.putExtra(POWER_ID, powerId);
        context.startActivity(intent);
    }

    /**
     * Fetches the station detail by appending the id to the path and sending an empty parameter
     * map. The loading dialog is dismissed first thing in onSuccess, before parsing, so it closes
     * whether or not the body reports success.
     */
    private void loadSiteDetails() {
        loadingDialog.show();
        String URL = "https://api.example/formWeb/farmer/entiretyPowerStation/get/" + powerId;
        HttpClientManager.getInstance().request(URL, new HashMap<>(), new HttpCallback() {
            @Override
            public void onSuccess(Response response, String string) {
                loadingDialog.dismiss();
                try {
                    SiteDetailsBean siteDetailData = JsonUtils.fromJson(string, SiteDetailsBean.class);
                    // Only a body whose success flag is set changes the screen; otherwise the
                    // server's message is shown as a toast.
                    if (siteDetailData.isSuccess()) {
                        // Kept in a field so row taps and the repair entry can read it later. It
                        // is assigned before the rows are handed to the adapter, so any row a user
                        // can tap already has a detail behind it.
                        powerStationDetail = siteDetailData.getData();
                        SiteDetailsBean.DataBean.ConstructionDetailUtilBean constructionDetailUtil = powerStationDetail.getConstructionDetailUtil();
                        int stepOneStatus = constructionDetailUtil.getStepOneStatus();
                        int stepTwoStatus = constructionDetailUtil.getStepTwoStatus();
                        int stepThreeStatus = constructionDetailUtil.getStepThreeStatus();
                        int stepFourStatus = constructionDetailUtil.getStepFourStatus();
                        int stepFiveStatus = constructionDetailUtil.getStepFiveStatus();
                        int stepSixStatus = constructionDetailUtil.getStepSixStatus();
                        int stepSevenStatus = constructionDetailUtil.getStepSevenStatus();
                        int stepEightStatus = constructionDetailUtil.getStepEightStatus();
                        int stepNineStatus = constructionDetailUtil.getStepNineStatus();
                        int stepTenStatus = constructionDetailUtil.getStepTenStatus();
                        constructionDetailUtil.getStepElevenStatus();
                        // This single overall step drives the repair entry, the caption and every
                        // row, which all receive the same value alongside their own status.
                        int stepStatusInt = powerStationDetail.getStep();
                        // Stations beyond step 6 offer the repair entry
                        if (stepStatusInt > 6) {
                            rightText.setVisibility(View.VISIBLE);
                            // onRepairClick is declared inside this anonymous callback, so the
                            // reference binds to the callback object; it passes the whole stored
                            // detail on to PowerStationRepairActivity.
                            rightText.setOnClickListener(this::onRepairClick);
                        }
                        showStepProgress(stepStatusInt);
                        // Rows are built in display order: the EPC choice first, then the stages
                        // that showStepProgress numbers 1 to 10. Each row gets its label, its own
                        // status, the overall step, the time recorded for that stage, and a gray
                        // and a green icon resource.
                        List<SiteApplicationData> itemBeans = new ArrayList<>();
                        // The EPC row passes the constant 20 where every other row passes a status
                        // read from the construction detail.
                        SiteApplicationData siteApplicationData = new SiteApplicationData("EPC选择", 20, stepStatusInt, constructionDetailUtil.getChooseTime(), R.mipmap.ic_site_epc_gray, R.mipmap.ic_site_epc_green);
                        itemBeans.add(siteApplicationData);
                        SiteApplicationData siteApplicationData1 = new SiteApplicationData("光伏签约", stepOneStatus, stepStatusInt, constructionDetailUtil.getSigningTime(), R.mipmap.ic_site_guangfuqianyue_gray, R.mipmap.ic_site_guangfuqianyue_green);
                        itemBeans.add(siteApplicationData1);
                        SiteApplicationData siteApplicationData2 = new SiteApplicationData("现场勘察", stepTwoStatus, stepStatusInt, constructionDetailUtil.getSurveyTime(), R.mipmap.ic_site_xianchangkancha_gray, R.mipmap.ic_site_xianchagnkancha_green);
                        itemBeans.add(siteApplicationData2);
                        SiteApplicationData siteApplicationData3 = new SiteApplicationData("方案设计", stepThreeStatus, stepStatusInt, constructionDetailUtil.getDesignTime(), R.mipmap.ic_site_fangansheji_gray, R.mipmap.ic_site_fangansheji_green);
                        itemBeans.add(siteApplicationData3);
                        SiteApplicationData siteApplicationData4 = new SiteApplicationData("设备申领", stepFourStatus, stepStatusInt, constructionDetailUtil.getApplyTime(), R.mipmap.ic_site_shebeicaigou_gray, R.mipmap.ic_site_shebeicaigou_green);
                        itemBeans.add(siteApplicationData4);
                        SiteApplicationData siteApplicationData5 = new SiteApplicationData("开工报备", stepFiveStatus, stepStatusInt, constructionDetailUtil.getReportTime(), R.mipmap.ic_site_kaigongbaobei_gray, R.mipmap.ic_site_kaigongbaobei_green);
                        itemBeans.add(siteApplicationData5);
                        SiteApplicationData siteApplicationData6 = new SiteApplicationData("施工建设", stepSixStatus, stepStatusInt, constructionDetailUtil.getCompleteTime(), R.mipmap.ic_site_jungongyanshou_gray, R.mipmap.ic_site_jungongyanshou_green);
                        itemBeans.add(siteApplicationData6);
                        SiteApplicationData siteApplicationData7 = new SiteApplicationData("并网资料提交", stepSevenStatus, stepStatusInt, constructionDetailUtil.getParallelSubmissionTime(), R.mipmap.ic_site_jianzhanyuyue_gray, R.mipmap.ic_site_jianzhanyuyue_green);
                        itemBeans.add(siteApplicationData7);
                        SiteApplicationData siteApplicationData8 = new SiteApplicationData("并网发电", stepEightStatus, stepStatusInt, constructionDetailUtil.getParallelNetTime(), R.mipmap.ic_site_bingwangfadian_gray, R.mipmap.ic_site_bingwangfadian_green);
                        itemBeans.add(siteApplicationData8);
                        SiteApplicationData siteApplicationData9 = new SiteApplicationData("确认施工合同金额", stepNineStatus, stepStatusInt, constructionDetailUtil.getSettlementTime(), R.mipmap.ic_site_shenqingjiesuan_gray, R.mipmap.ic_site_shenqingjiesuan_green);
                        itemBeans.add(siteApplicationData9);
                        SiteApplicationData siteApplicationData10 = new SiteApplicationData("竣工验收", stepTenStatus, stepStatusInt, constructionDetailUtil.getAcceptanceTime(), R.mipmap.ic_site_yijianguidang_gray, R.mipmap.ic_site_yijianguidang_green);
                        itemBeans.add(siteApplicationData10);
                        // Replaces the list contents. handleStepClick switches on these same label
                        // strings, so renaming a label here means renaming its case there too.
                        stepAdapter.setData(itemBeans);
                    } else {
                        ToastUtils.showToast(siteDetailData.getMsg());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }

            private void onRepairClick(View view) {
                PowerStationRepairActivity.start(WholeCountyPowerStationActivity.this, powerStationDetail);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onError(String errorMsg) {
                loadingDialog.dismiss();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    private void initData() {

        // Read before the fetch, because loadSiteDetails builds its request path from this field.
        powerId = getIntent().getStringExtra(POWER_ID);
        loadSiteDetails();

    }


    /**
     * Each case opens the screen for one stage and passes it the station id. The EPC case passes
     * the detail's choose id instead. The archive case opens a web view of the station's file.
     */
    private void handleStepClick(String stepName) {

        // Preview page prefix. The station's file path and an origin marker are appended to it to
        // build the URL for the archive case.
        String websitePointName = "https://api.example/pdfh5/preview_pdfPic.html?pdfurl=https://files.example/";

        String wholeCountyPowerStationId = powerStationDetail.getId();

        // A label that matches no case does nothing.
        switch (stepName) {
            case "EPC选择":
                EpcSelectionActivity.startWithId(this, powerStationDetail.getChooseId());
                break;
            case "光伏签约":
                ChooseContractActivity.start(this, wholeCountyPowerStationId);
                break;
            case "单户建档":
                JsBridgeWebActivity.start(this, websitePointName + powerStationDetail.getFileUrl() + "&origin=AndroidApp");
                break;
            case "现场勘察":
                WholeCountySiteSurveyActivity.start(this, wholeCountyPowerStationId);
                break;
            case "方案设计":
                WholeCountyConceptualDesignActivity.launch(this, wholeCountyPowerStationId);
                break;
            case "设备申领":
                SiteConstructionEquipmentActivity.start(this, wholeCountyPowerStationId);
                break;
            case "开工报备":
                NewCommencementReportActivity.start(this, wholeCountyPowerStationId);
                break;
            case "施工建设":
                WholeCountyConstructionActivity.startWithPowerId(this, wholeCountyPowerStationId);
                break;
            case "并网资料提交":
                WholeCountyGridConnectionInformationActivity.start(this, wholeCountyPowerStationId);
                break;
            case "并网发电":
                WholeCountyCombinedGridActivity.start(this, wholeCountyPowerStationId);
                break;
            case "确认施工合同金额":
                WholeCountyConfirmConstructionContractAmountActivity.start(this, wholeCountyPowerStationId);
                break;
            case "竣工验收":
                WholeCountyCompletionAcceptanceActivity.launch(this, wholeCountyPowerStationId);
                break;
        }
    }

    private TextView titleText;
    private ImageView backImage;
    private RecyclerView recyclerView;
    private AppCompatTextView stepText;
    private CardView shineServiceCard;
    private ImageView shineServiceIcon;

    /**
     * Set only by a successful detail response and null until then. Both handleStepClick and the
     * repair entry read it.
     */
    private SiteDetailsBean.DataBean powerStationDetail;
    private TextView rightText;
    private String powerId;
    private SiteStepAdapter stepAdapter;

    /**
     * Intent extra key shared by start and initData.
     */
    private static final String POWER_ID = "POWER_ID";


    /**
     * Turns the overall step into the caption above the list, using the same labels as the stage
     * rows. For example, step 7 gives the prefix followed by the grid-connection documents label.
     * A value of 0, 11 or any other unmapped value leaves only the prefix.
     */
    private void showStepProgress(int stepStatusInt) {

        String stepPrefix = "进行到：";
        String stepStatus = stepPrefix;
        switch (stepStatusInt) {
            case 1:
                stepStatus = stepPrefix + "光伏签约";
                break;
            case 2:
                stepStatus = stepPrefix + "现场勘察";
                break;
            case 3:
                stepStatus = stepPrefix + "方案设计";
                break;
            case 4:
                stepStatus = stepPrefix + "设备申领";
                break;
            case 5:
                stepStatus = stepPrefix + "开工报备";
                break;
            case 6:
                stepStatus = stepPrefix + "施工建设";
                break;
            case 7:
                stepStatus = stepPrefix + "并网资料提交";
                break;
            case 8:
                stepStatus = stepPrefix + "并网发电";
                break;
            case 9:
                stepStatus = stepPrefix + "确认施工合同金额";
                break;
            case 10:
                stepStatus = stepPrefix + "竣工验收";
                break;
        }
        stepText.setText(stepStatus);
    }

    private void initView() {
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        stepText = findViewById(R.id.tv_step);
        recyclerView = findViewById(R.id.rv_recycler);
        shineServiceCard = findViewById(R.id.cd_shine_service);
        shineServiceIcon = findViewById(R.id.ic_shine_service);

        titleText.setText("整县域电站");
        backImage.setOnClickListener(this::onBackClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports taps through handleStepClick. The list stays empty until the detail
        // response fills it.
        stepAdapter = new SiteStepAdapter(this, this::handleStepClick);
        recyclerView.setAdapter(stepAdapter);

        // Bound here but left as the layout defines it until a station past step 6 loads.
        rightText = findViewById(R.id.tv_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_county_power_station);

        // initView must come first, because the fetch started by initData writes to stepAdapter,
        // stepText and rightText.
        initView();
        initData();
    }

    /**
     * Back arrow handler; it finishes the activity without setting a result.
     */
    private void onBackClick(View v) {
        finish();
    }
}
