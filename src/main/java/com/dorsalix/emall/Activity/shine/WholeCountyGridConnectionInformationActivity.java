/*
 * Shows one grid-connection submission, chosen by a power id, as a read-only form. onCreate binds
 * the views, hides every upload button and locks the text fields, gives each document section its
 * own horizontal image list, then reads the POWER_ID extra and, if it is present, fetches the
 * record over HTTP. The success callback parses the JSON into
 * WholeCountyGridConnectionInformationBean. fillForm then copies its text values into the edit
 * fields and passes its comma-separated image paths through showImages into the matching adapters.
 * Each document section keeps three parallel members, a RecyclerView, an ImageGridAdapter and the
 * raw path string, and fillForm links them only by the order of its calls. Callers open the screen
 * with start.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Adapter.ImageGridAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.WholeCountyGridConnectionInformationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Extends DSBaseActivity, which supplies the loadingDialog shown while the record loads.
 */
public class WholeCountyGridConnectionInformationActivity extends DSBaseActivity {
    private String titleSuffix = "";
    /**
     * Key of the record being shown; it is set only by readIntentExtras and appended as the last
     * path segment of the fetch URL.
     */
    private String powerId;
    /**
     *  ================================== 【1、分布式电源接入申请表】 =================================
     */
    private RecyclerView powerApplyList;
    /**
     * Every section pairs an adapter like this one with a string such as powerApply below;
     * setupAdapters creates the adapter and fillForm fills it.
     */
    private ImageGridAdapter powerApplyAdapter;
    /**
     * Raw comma-separated relative paths from the server for this section, stored by fillForm
     * before showImages adds the base to them; the other section strings follow the same pattern.
     */
    private String powerApply;
    // 户主
    private AppCompatEditText householderEdit;
    // 安装地台区
    private AppCompatEditText taiwanAreaCodeEdit;
    // 安装电表户号
    private AppCompatEditText meterAccountEdit;
    // 户主身份证号
    private AppCompatEditText householdIdEdit;
    /**
     * Upload button for this section; hideViews sets it to GONE, as it does every section button,
     * so the page offers no way to add images.
     */
    private AppCompatButton powerApplyButton;
    /**
     *  ================================== 【2、身份证】 =================================
     */
    private RecyclerView idCardFrontList;
    /**
     * The ID card front and back each have their own list, adapter and string, so the two sides
     * are filled independently.
     */
    private ImageGridAdapter idCardFrontAdapter;
    private String userIdentity;

    private RecyclerView idCardBackList;
    private ImageGridAdapter idCardBackAdapter;
    private String userIdentityReverse;
    // 按钮
    private AppCompatButton idCardFrontButton, idCardBackButton;
    /**
     *  ================================== 【3、承揽施工安装商委托书】 =================================
     */
    private RecyclerView installerAttorneyList;
    private ImageGridAdapter installerAttorneyAdapter;
    private String entrustWord;

    private AppCompatButton installerAttorneyButton;
    /**
     *  ================================== 【4、经办人身份证】 =================================
     */

    private RecyclerView managerIdFrontList;
    private ImageGridAdapter managerIdFrontAdapter;
    private String handleUserIdentity;

    private RecyclerView managerIdReverseList;
    private ImageGridAdapter managerIdReverseAdapter;
    private String handleUserIdentityReverse;
    // 按钮
    private AppCompatButton managerIdFrontButton, managerIdReverseButton;
    // 二类银行卡号
    private AppCompatEditText bankCardNumberEdit;

    /**
     *  ================================== 【5、不动产证明】 =================================
     */

    private RecyclerView realEstateList;
    private ImageGridAdapter realEstateAdapter;
    private String ownershipCertificate;
    private AppCompatButton realEstateButton;
    /**
     *  ================================== 【6、营业执照】 =================================
     */
    private RecyclerView businessLicenseList;
    private ImageGridAdapter businessLicenseAdapter;
    private String industrialAndCommercial;

    private AppCompatButton businessLicenseButton;
    /**
     *  ================================== 【7、与用户签订协议】 =================================
     */
    private RecyclerView userAgreementList;
    private ImageGridAdapter userAgreementAdapter;
    private String signingAgreements;

    private AppCompatButton userAgreementButton;
    /**
     *  ================================== 【8、设计（勘察）单位资质】 =================================
     */
    private RecyclerView designUnitList;
    private ImageGridAdapter designUnitAdapter;
    private String designCompany;

    private AppCompatButton designUnitButton;
    /**
     *  ================================== 【9、电气接线图】 =================================
     */
    private RecyclerView electricalDrawingList;
    private ImageGridAdapter electricalDrawingAdapter;
    private String installationDrawing;

    private AppCompatButton electricalDrawingButton;
    /**
     *  ================================== 【10、施工(安装)单位资质】 =================================
     */
    private RecyclerView qualificationCopyList;
    private ImageGridAdapter qualificationCopyAdapter;
    private String constructionUnit;
    // 按钮
    private AppCompatButton qualificationCopyButton;

    /**
     *  ================================== 【11.1、逆变器厂家出厂报告】 =================================
     */

    private RecyclerView factoryReportList;
    private ImageGridAdapter factoryReportAdapter;
    private String factoryReport;

    private AppCompatButton factoryReportButton;

    /**
     *  ================================== 【11.2、电线电缆厂家出厂报告】 =================================
     */

    private RecyclerView cableReportList;
    private ImageGridAdapter cableReportAdapter;
    private String cableDeliveryReport;

    private AppCompatButton cableReportButton;

    /**
     *  ================================== 【11.3、接地电阻检测报告】 =================================
     */

    private RecyclerView resistanceReportList;
    private ImageGridAdapter resistanceReportAdapter;
    private String groundingResistance;

    private AppCompatButton resistanceReportButton;
    /**
     *  ================================== 【11.4、逆变器组件出厂报告】 =================================
     */

    private RecyclerView inverterReportList;
    private ImageGridAdapter inverterReportAdapter;
    private String inverterDeliveryReport;

    private AppCompatButton inverterReportButton;
    /**
     *  ================================== 【11.5、光伏组件厂家出厂报告】 =================================
     */

    private RecyclerView pvModuleReportList;
    private ImageGridAdapter pvModuleReportAdapter;
    private String pvModuleFactoryReport;

    private AppCompatButton pvModuleReportButton;

    /**
     *  ================================== 【12、申请书】 =================================
     */

    private RecyclerView applicationFormList;
    private ImageGridAdapter applicationFormAdapter;
    private String applicationForm;

    private AppCompatButton applicationFormButton;
    /**
     *  ================================== 【13、意见单】 =================================
     */

    private RecyclerView opinionSheetList;
    private ImageGridAdapter opinionSheetAdapter;
    private String opinionFrom;

    private AppCompatButton opinionSheetButton;
    /**
     *  ================================== 【14、网格区块（“新一代电网调度管理支持系统”的截图）】 =================================
     */

    private RecyclerView screenshotList;
    private ImageGridAdapter screenshotAdapter;
    private String gridAppSubmission;

    private AppCompatButton screenshotButton;

    private LinearLayoutCompat bottomLayout;
    private AppCompatButton reviseButton, completeButton;

    private AppCompatButton resubmitButton, reviewButton;
    /**
     * Displays the 是 or 否 text that fillForm derives from getIsDingOldData; hideViews also makes
     * it read-only.
     */
    private AppCompatEditText oldDataEdit;

    private ProgressBar progressBar;
    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightImage;
    private View topTitleLine;


    /**
     * Order matters: initView must fill the view fields before hideViews and setupAdapters use
     * them, and setupAdapters must create the adapters before readIntentExtras starts the load
     * whose callback hands them to showImages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up in initView; findViewById returns null for an
        // id it cannot find, and the later calls on that field would throw.
        setContentView(R.layout.activity_whole_county_grid_connection_information);
        initView();
        hideViews();
        setupAdapters();
        readIntentExtras();
    }

    /**
     * Binds every view field by id. Every other method reads these fields, so this must run first,
     * and any new section needs its list and button looked up here.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);
        powerApplyList = findViewById(R.id.rv_distributed_power_access_application_form);
        idCardFrontList = findViewById(R.id.rv_id_card_front);
        idCardBackList = findViewById(R.id.rv_id_card_back);
        installerAttorneyList = findViewById(R.id.rv_installer_power_of_attorney);
        managerIdFrontList = findViewById(R.id.rv_manager_id_front);
        managerIdReverseList = findViewById(R.id.rv_manager_id_reverse);
        realEstateList = findViewById(R.id.rv_proof_of_real_estate);
        businessLicenseList = findViewById(R.id.rv_business_license);
        userAgreementList = findViewById(R.id.rv_sign_an_agreement_with_the_user);
        designUnitList = findViewById(R.id.rv_design_unit_qualification);
        electricalDrawingList = findViewById(R.id.rv_electrical_drawings);
        qualificationCopyList = findViewById(R.id.rv_qualification_copy);
        factoryReportList = findViewById(R.id.rv_factory_report);
        cableReportList = findViewById(R.id.rv_cable_factor_report);
        resistanceReportList = findViewById(R.id.rv_resistance_test_report);
        inverterReportList = findViewById(R.id.rv_inverter_factory_report);
        pvModuleReportList = findViewById(R.id.rv_photovoltaic_module_factory_report);
        applicationFormList = findViewById(R.id.rv_application_form);
        opinionSheetList = findViewById(R.id.rv_opinion_sheet);
        screenshotList = findViewById(R.id.rv_screenshot);
        powerApplyButton = findViewById(R.id.bt_distributed_power_access_application_form);

        meterAccountEdit = findViewById(R.id.tv_meter_account_number);
        householderEdit = findViewById(R.id.tv_householder);
        taiwanAreaCodeEdit = findViewById(R.id.tv_taiwan_area_code);
        householdIdEdit = findViewById(R.id.tv_head_household_id_number);
        idCardFrontButton = findViewById(R.id.bt_id_card_front);
        idCardBackButton = findViewById(R.id.bt_id_card_back);
        installerAttorneyButton = findViewById(R.id.bt_installer_power_of_attorney);
        managerIdFrontButton = findViewById(R.id.bt_manager_id_front);
        managerIdReverseButton = findViewById(R.id.bt_manager_id_reverse);
        bankCardNumberEdit = findViewById(R.id.tv_second_class_bank_card);
        realEstateButton = findViewById(R.id.bt_proof_of_real_estate);
        businessLicenseButton = findViewById(R.id.bt_business_license);
        userAgreementButton = findViewById(R.id.bt_sign_an_agreement_with_the_user);
        designUnitButton = findViewById(R.id.bt_design_unit_qualification);
        electricalDrawingButton = findViewById(R.id.bt_electrical_drawings);
        qualificationCopyButton = findViewById(R.id.bt_qualification_copy);
        factoryReportButton = findViewById(R.id.bt_factory_report);
        cableReportButton = findViewById(R.id.bt_cable_factor_report);
        resistanceReportButton = findViewById(R.id.bt_resistance_test_report);
        inverterReportButton = findViewById(R.id.bt_inverter_factory_report);
        pvModuleReportButton = findViewById(R.id.bt_photovoltaic_module_factory_report);
        applicationFormButton = findViewById(R.id.bt_application_form);
        opinionSheetButton = findViewById(R.id.bt_opinion_sheet);
        screenshotButton = findViewById(R.id.bt_screenshot);
        bottomLayout = findViewById(R.id.ll_bottom);
        reviseButton = findViewById(R.id.bt_revise);
        completeButton = findViewById(R.id.bt_complete);

        // Fixed toolbar title; the right-side text and image are bound above but keep whatever the
        // layout defines.
        titleText.setText("并网资料提交");
        // The toolbar back arrow closes the screen through onBackClick.
        backImage.setOnClickListener(v -> onBackClick(v));
        resubmitButton = findViewById(R.id.bt_resubmit);
        reviewButton = findViewById(R.id.bt_review);
        oldDataEdit = findViewById(R.id.tv_old_data);
    }

    /**
     * Ignores the clicked view and finishes the activity, which returns to whatever started it.
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * Gives all twenty document lists a horizontal LinearLayoutManager, so each section's images
     * sit in one scrolling row. Each adapter is stored in its field inside the setAdapter call, so
     * the field and the list always hold the same instance; fillForm later writes data through
     * these fields.
     */
    private void setupAdapters() {
        powerApplyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        powerApplyList.setAdapter(powerApplyAdapter = new ImageGridAdapter(this));

        idCardFrontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        idCardFrontList.setAdapter(idCardFrontAdapter = new ImageGridAdapter(this));

        idCardBackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        idCardBackList.setAdapter(idCardBackAdapter = new ImageGridAdapter(this));

        installerAttorneyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        installerAttorneyList.setAdapter(installerAttorneyAdapter = new ImageGridAdapter(this));

        managerIdFrontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        managerIdFrontList.setAdapter(managerIdFrontAdapter = new ImageGridAdapter(this));

        managerIdReverseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        managerIdReverseList.setAdapter(managerIdReverseAdapter = new ImageGridAdapter(this));

        realEstateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        realEstateList.setAdapter(realEstateAdapter = new ImageGridAdapter(this));
        businessLicenseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        businessLicenseList.setAdapter(businessLicenseAdapter = new ImageGridAdapter(this));
        userAgreementList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        userAgreementList.setAdapter(userAgreementAdapter = new ImageGridAdapter(this));
        designUnitList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        designUnitList.setAdapter(designUnitAdapter = new ImageGridAdapter(this));
        electricalDrawingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        electricalDrawingList.setAdapter(electricalDrawingAdapter = new ImageGridAdapter(this));
        qualificationCopyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        qualificationCopyList.setAdapter(qualificationCopyAdapter = new ImageGridAdapter(this));
        factoryReportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        factoryReportList.setAdapter(factoryReportAdapter = new ImageGridAdapter(this));
        cableReportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cableReportList.setAdapter(cableReportAdapter = new ImageGridAdapter(this));
        resistanceReportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        resistanceReportList.setAdapter(resistanceReportAdapter = new ImageGridAdapter(this));
        inverterReportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        inverterReportList.setAdapter(inverterReportAdapter = new ImageGridAdapter(this));
        pvModuleReportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pvModuleReportList.setAdapter(pvModuleReportAdapter = new ImageGridAdapter(this));
        applicationFormList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        applicationFormList.setAdapter(applicationFormAdapter = new ImageGridAdapter(this));
        opinionSheetList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        opinionSheetList.setAdapter(opinionSheetAdapter = new ImageGridAdapter(this));
        screenshotList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        screenshotList.setAdapter(screenshotAdapter = new ImageGridAdapter(this));
    }

    /**
     * Loads only when the POWER_ID key is present; without it no request is made and the page
     * stays empty, with read-only fields and no images.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("POWER_ID")) {
            powerId = intent.getStringExtra("POWER_ID");
            loadData();
        }
    }

    /**
     * Fetches the submission for powerId with a GET and fills the form when the reply succeeds;
     * the params map is empty, so the id travels only in the URL path.
     */
    private void loadData() {
        // Shown here and dismissed at the start of onSuccess.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>(0);
        // The id is appended as it stands as the final path segment, so each request targets a
        // single record.
        String url = "https://api.example/formWeb/farmer/submission/getSubmissionByPowerId/" + powerId;

        // The HttpClientManager singleton runs the request; onSuccess fills the form, and a
        // failure closes the dialog with a toast.
        HttpClientManager.getInstance().get(url, params, new HttpCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response call, String response) {
                new StringBuilder().append("onSuccess: ").append(response);
                // Dismissed before parsing, so the dialog closes even when the parse or the field
                // access below throws.
                loadingDialog.dismiss();
                try {
                    // JsonUtils.fromJson maps the body onto the bean, and its isSuccess flag then
                    // decides whether the form is filled.
                    WholeCountyGridConnectionInformationBean wholeCountyGridConnectionInformationBean = JsonUtils.fromJson(response, WholeCountyGridConnectionInformationBean.class);
                    // When the flag is false nothing is shown and the form keeps its empty state.
                    if (wholeCountyGridConnectionInformationBean.isSuccess()) {
                        WholeCountyGridConnectionInformationBean.DataBean data = wholeCountyGridConnectionInformationBean.getData();
                        // Hands the nested data object to fillForm; a null data object makes
                        // fillForm do nothing.
                        fillForm(data, false);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Copies one submission onto the screen. Text values go straight into the edit fields, and
     * each image section stores its raw path string in its field and renders it through showImages
     * into the adapter of the same section. A null dataBean leaves everything unchanged.
     */
    private void fillForm(WholeCountyGridConnectionInformationBean.DataBean dataBean, final boolean isExtend) {
        if (dataBean != null) {
            // The flag is a string, not a boolean: "1" shows 是, "0" shows 否, and null or any other
            // value leaves oldDataEdit as it was.
            String isDingOldData = dataBean.getIsDingOldData();
            if (isDingOldData != null) {
                if ("1".equals(isDingOldData)) {
                    oldDataEdit.setText("是");
                } else if ("0".equals(isDingOldData)) {
                    oldDataEdit.setText("否");
                }
            }
            // From here the order follows the layout's sections 1 to 14. Keep each string paired
            // with its own adapter, because a swapped adapter would show one document's images
            // under another section's heading.
            powerApply = dataBean.getPowerApply();
            showImages(powerApply, powerApplyAdapter);
            // The section 1 text values come from getters whose names differ from the views: the
            // meter account edit takes getInstallTheMeterNumber and the area code edit takes
            // getStageAreaCode.
            meterAccountEdit.setText(dataBean.getInstallTheMeterNumber());
            householderEdit.setText(dataBean.getNameOfHouseholder());
            taiwanAreaCodeEdit.setText(dataBean.getStageAreaCode());
            householdIdEdit.setText(dataBean.getHouseholdIdNumber());
            userIdentity = dataBean.getUserIdentity();
            showImages(userIdentity, idCardFrontAdapter);

            userIdentityReverse = dataBean.getUserIdentityReverse();
            showImages(userIdentityReverse, idCardBackAdapter);

            entrustWord = dataBean.getEntrustWord();
            showImages(entrustWord, installerAttorneyAdapter);

            handleUserIdentity = dataBean.getHandleUserIdentity();
            showImages(handleUserIdentity, managerIdFrontAdapter);

            handleUserIdentityReverse = dataBean.getHandleUserIdentityReverse();
            showImages(handleUserIdentityReverse, managerIdReverseAdapter);

            // The bank card number belongs to section 4 and is set between the manager ID images
            // and section 5.
            bankCardNumberEdit.setText(dataBean.getCardNumber());

            ownershipCertificate = dataBean.getOwnershipCertificate();
            showImages(ownershipCertificate, realEstateAdapter);


            industrialAndCommercial = dataBean.getIndustrialAndCommercial();
            showImages(industrialAndCommercial, businessLicenseAdapter);

            signingAgreements = dataBean.getSigningAgreements();
            showImages(signingAgreements, userAgreementAdapter);

            designCompany = dataBean.getDesignCompany();
            showImages(designCompany, designUnitAdapter);

            installationDrawing = dataBean.getInstallationDrawing();
            showImages(installationDrawing, electricalDrawingAdapter);

            constructionUnit = dataBean.getConstructionUnit();
            showImages(constructionUnit, qualificationCopyAdapter);

            factoryReport = dataBean.getFactoryReport();
            showImages(factoryReport, factoryReportAdapter);

            cableDeliveryReport = dataBean.getCableDeliveryReport();
            showImages(cableDeliveryReport, cableReportAdapter);

            groundingResistance = dataBean.getGroundingResistance();
            showImages(groundingResistance, resistanceReportAdapter);

            inverterDeliveryReport = dataBean.getInverterDeliveryReport();
            showImages(inverterDeliveryReport, inverterReportAdapter);

            pvModuleFactoryReport = dataBean.getPvModuleFactoryReport();
            showImages(pvModuleFactoryReport, pvModuleReportAdapter);

            applicationForm = dataBean.getApplicationForm();
            showImages(applicationForm, applicationFormAdapter);

            opinionFrom = dataBean.getOpinionFrom();
            showImages(opinionFrom, opinionSheetAdapter);

            // Section 14, the screenshot list, is the last. A section whose string is null or
            // empty keeps whatever its adapter already held.
            gridAppSubmission = dataBean.getGridAppSubmission();
            showImages(gridAppSubmission, screenshotAdapter);
        }
    }

    /**
     * Turns the form into a viewer: every per-section upload button is set to GONE, so it takes no
     * space in the layout, and the text fields are passed to EditTextUtils.setReadOnly.
     */
    private void hideViews() {
        powerApplyButton.setVisibility(View.GONE);
        idCardFrontButton.setVisibility(View.GONE);
        idCardBackButton.setVisibility(View.GONE);
        installerAttorneyButton.setVisibility(View.GONE);
        managerIdFrontButton.setVisibility(View.GONE);
        managerIdReverseButton.setVisibility(View.GONE);
        realEstateButton.setVisibility(View.GONE);
        businessLicenseButton.setVisibility(View.GONE);
        userAgreementButton.setVisibility(View.GONE);
        designUnitButton.setVisibility(View.GONE);
        electricalDrawingButton.setVisibility(View.GONE);
        qualificationCopyButton.setVisibility(View.GONE);
        factoryReportButton.setVisibility(View.GONE);
        cableReportButton.setVisibility(View.GONE);
        resistanceReportButton.setVisibility(View.GONE);
        inverterReportButton.setVisibility(View.GONE);
        pvModuleReportButton.setVisibility(View.GONE);
        applicationFormButton.setVisibility(View.GONE);
        opinionSheetButton.setVisibility(View.GONE);
        screenshotButton.setVisibility(View.GONE);


        // 置灰
        EditTextUtils.setReadOnly(householderEdit);
        EditTextUtils.setReadOnly(householdIdEdit);
        EditTextUtils.setReadOnly(meterAccountEdit);
        EditTextUtils.setReadOnly(bankCardNumberEdit);
        // 安装地台区
        EditTextUtils.setReadOnly(taiwanAreaCodeEdit);

        // oldDataEdit is locked as well, since it only shows the 是 or 否 text set in fillForm.
        EditTextUtils.setReadOnly(oldDataEdit);
    }

    // Turns a comma-separated list of relative paths into full image URLs for the adapter
    private void showImages(String s, ImageGridAdapter adapter) {
        // Null or empty input returns without touching the adapter, so any images it already holds
        // stay. Example: "a.jpg,b/c.png" splits into two paths and gives the adapter two URLs,
        // each made of the file host base followed by one path.
        if (s != null && !"".equals(s)) {
            // String.split drops trailing empty strings, so "a.jpg," yields a single URL.
            String[] split = s.split(",");
            // A new list is built on each call, so setData receives only this section's URLs.
            ArrayList<String> urlList = new ArrayList<>();
            for (String path : split) {
                // Each path is joined to the fixed base unchanged; a path that starts with a slash
                // or is already absolute gets no special handling.
                urlList.add("https://files.example/" + path);
            }
            // setData is called once per call, with the whole list.
            adapter.setData(urlList);
        }
    }


    private int pendingIndex;
    /**
     * Entry point for callers: stores powerId under POWER_ID, the key readIntentExtras checks, and
     * starts the activity from the given context.
     */
    public static void start(Context context, String powerId) {
        Intent intent = new Intent(context, WholeCountyGridConnectionInformationActivity.class);
        // This key must match the one in readIntentExtras exactly, or the screen opens without
        // loading anything.
        intent.putExtra("POWER_ID", powerId);
        context.startActivity(intent);
    }
}
