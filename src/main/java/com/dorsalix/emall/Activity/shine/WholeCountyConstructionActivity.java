/*
 * Shows one finished construction record for a power id as a read-only form made of text fields,
 * horizontal image strips and one row per loop test. onCreate runs a fixed chain: initView binds
 * the widgets, hideEditableViews locks the form, initRecyclerAdapters attaches an empty
 * ImageGridAdapter to each strip, and readPowerIdFromIntent starts the network load. The response
 * goes from loadDetail to bindDetail. bindDetail copies text values, stores each comma-joined
 * picture string in its own field, hands that string to loadImages for the matching adapter, and
 * finally rebuilds the loop-test rows. Each step dereferences fields the step before it filled, so
 * the order in onCreate must be kept.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Adapter.ImageGridAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.WholeCountyConstructionBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.EditTextUtils;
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

/**
 * 整县-施工建设
 */
public class WholeCountyConstructionActivity extends DSBaseActivity {
    /**
     * Record key taken from the POWER_ID extra and appended as the last path segment of the detail
     * request. It stays null when the extra is missing, and in that case no request is sent.
     */
    private String powerId;

    // 拼接的图片路径
    private String completionDatePics;
    /**
     * bindDetail rewrites each of these on every bind with the raw string from the detail object.
     * loadImages only reads them and does not change them, so they keep the server form, commas
     * included.
     */
    private String squareMatrixDrawingPics;
    private String phalanxDrawingPics;
    private String squareArrayPics;
    private String squareGroundingPics;
    private String electricalGroundingPics;
    private String inventoryPics;
    private String bracketDrawingPics;
    private String incisionPics;
    private String bracketSpecPics;
    private String bracketPurchasePics;
    private String bracketGroundingPics;
    private String punchingGluePics;
    private String baseWaterproofPics;
    private String surfaceWaterproofPics;
    private String photovoltaicPics;
    private String componentBriquettingPics;
    private String inverterNameplatePics;
    private String dcAcCablePics;
    private String dcSeriesVoltagePics;
    private String stringLabelingPics;
    private String plasticWirePics;
    private String dcCableLayingPics;
    private String cablePurchasePics;
    private String cableCertificatePics;
    private String gridBoxNameplatePics;
    private String gridBoxGatePics;
    private String flatIronGroundingPics;
    private String earthResistancePics;
    private String satisfactionSurveyPics;

    private String draftRemark = "";
    private String draftNote = "";

    private int pendingStatus;
    private int selectedIndex = -1;

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView mainTitleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View topTitleLine;
    private NestedScrollView scrollView;
    /**
     * Header fields of the record. hideEditableViews makes them read-only before any data arrives,
     * and bindDetail fills them from the top-level data object rather than the detail object.
     */
    private AppCompatEditText startDateEdit;
    private AppCompatEditText completionDateEdit;
    private AppCompatEditText installedCapacityEdit;
    private AppCompatEditText gridVoltageEdit;
    private AppCompatEditText consumptionMethodEdit;
    /**
     * One horizontal image strip per picture category. Each gets its own layout manager and
     * adapter in initRecyclerAdapters, and bindDetail reaches a strip only through that adapter
     * field, never through the RecyclerView directly.
     */
    private RecyclerView squareMatrixDiagramList;
    private RecyclerView squareMatrixPlanList;
    private RecyclerView overallMatrixDiagramList;
    private RecyclerView squareArrayElectricalList;
    private RecyclerView squareGroundingList;
    private RecyclerView electricalGroundingList;
    private RecyclerView materialList;
    private RecyclerView bracketOverviewList;
    private RecyclerView incisionCorrosionList;
    private RecyclerView bracketSpecList;
    private RecyclerView bracketPurchaseList;
    private RecyclerView bracketGroundingList;
    private RecyclerView punchingGlueList;
    private RecyclerView baseWaterproofList;
    private RecyclerView surfaceWaterproofList;
    private RecyclerView photovoltaicPictureList;
    private RecyclerView componentBriquettingList;
    private RecyclerView inverterNameplateList;
    private RecyclerView wiringList;
    private RecyclerView dcStringVoltageList;
    private RecyclerView stringLabelingList;
    private RecyclerView plasticWireTiesList;
    private RecyclerView dcCableLayingList;
    private RecyclerView cableProcurementList;
    private RecyclerView cableCertificateList;
    private RecyclerView gridBoxNameplateList;
    private RecyclerView gridBoxGateList;
    private RecyclerView flatIronGroundingList;
    private RecyclerView earthResistanceList;
    private RecyclerView satisfactionSurveyList;
    /**
     * Upload buttons that sit beside the strips. hideEditableViews sets every one to GONE, and
     * nothing in this class makes them visible again.
     */
    private AppCompatButton squareMatrixDiagramButton;
    private AppCompatButton squareMatrixPlanButton;
    private AppCompatButton overallMatrixDiagramButton;
    private AppCompatButton squareArrayElectricalButton;
    private AppCompatButton squareGroundingButton;
    private AppCompatButton electricalGroundingButton;
    private AppCompatButton materialListButton;
    private AppCompatButton bracketOverviewButton;
    private AppCompatButton incisionCorrosionButton;
    private AppCompatButton bracketSpecButton;
    private AppCompatButton bracketPurchaseButton;
    private AppCompatButton bracketGroundingButton;
    private AppCompatButton punchingGlueButton;
    private AppCompatButton baseWaterproofButton;
    private AppCompatButton surfaceWaterproofButton;
    private AppCompatButton photovoltaicPictureButton;
    private AppCompatButton componentBriquettingButton;
    /**
     * Text fields for module, inverter, cable and grid-box details. All of them are made read-only
     * in hideEditableViews and filled from the detail object in bindDetail.
     */
    private AppCompatEditText componentSpecEdit;
    private AppCompatEditText nbqxlhEdit;
    private AppCompatEditText inverterCodeEdit;
    private AppCompatEditText cableBrandEdit;
    private AppCompatEditText cableModelEdit;
    private AppCompatEditText bwxxlhEdit;
    private AppCompatEditText gridBoxBrandEdit;
    /**
     * Icons next to nbqxlhEdit and bwxxlhEdit, both hidden in hideEditableViews.
     */
    private AppCompatImageView nbqxlhImage;
    private AppCompatButton inverterNameplateButton;
    private AppCompatButton wiringButton;
    private AppCompatButton dcStringVoltageButton;
    private AppCompatButton stringLabelingButton;
    private AppCompatButton plasticWireTiesButton;
    private AppCompatButton dcCableLayingButton;
    private AppCompatEditText inverterBrandEdit;
    private AppCompatButton cableProcurementButton;
    private AppCompatButton cableCertificateButton;
    private AppCompatImageView bwxxlhImage;
    private AppCompatButton gridBoxNameplateButton;
    private AppCompatButton gridBoxGateButton;
    private AppCompatButton flatIronGroundingButton;
    private AppCompatButton earthResistanceButton;
    /**
     * Container for the loop-test rows. fillLoopTestRows clears it and refills it, so its children
     * always match the most recent list.
     */
    private LinearLayout contentLayout;
    private AppCompatButton satisfactionSurveyButton;
    /**
     * Bottom bar of the form, set to GONE in hideEditableViews.
     */
    private LinearLayoutCompat bottomLayout;
    private AppCompatButton temporaryStorageButton;
    private AppCompatButton completeButton;
    private AppCompatEditText pvPanelsInstalledEdit;
    private AppCompatEditText pvPanelSerialEdit;
    private AppCompatButton resubmitButton;
    private AppCompatButton reviewButton;
    /**
     * Shows 是 or 否 according to the detail's isDingOldData flag. It is locked with the other text
     * fields.
     */
    private AppCompatEditText oldDataEdit;

    /**
     * Created in initRecyclerAdapters before the request is sent. bindDetail hands them to
     * loadImages, so they must exist before the response is bound.
     */
    private ImageGridAdapter squareMatrixAdapter;
    private ImageGridAdapter squareMatrixPlanAdapter;
    private ImageGridAdapter overallMatrixAdapter;
    private ImageGridAdapter squareArrayAdapter;
    private ImageGridAdapter squareGroundingAdapter;
    private ImageGridAdapter electricalGroundingAdapter;
    private ImageGridAdapter materialAdapter;
    private ImageGridAdapter bracketOverviewAdapter;
    private ImageGridAdapter incisionAdapter;
    private ImageGridAdapter bracketSpecAdapter;
    private ImageGridAdapter bracketPurchaseAdapter;
    private ImageGridAdapter bracketGroundingAdapter;
    private ImageGridAdapter punchingGlueAdapter;
    private ImageGridAdapter baseWaterproofAdapter;
    private ImageGridAdapter surfaceWaterproofAdapter;
    private ImageGridAdapter photovoltaicAdapter;
    private ImageGridAdapter componentBriquettingAdapter;
    private ImageGridAdapter inverterNameplateAdapter;
    /**
     * Adapter of wiringList. bindDetail fills it with the DC and AC cable pictures.
     */
    private ImageGridAdapter wiringAdapter2;
    private ImageGridAdapter dcStringVoltageAdapter;
    private ImageGridAdapter stringLabelingAdapter;
    private ImageGridAdapter plasticWireAdapter;
    private ImageGridAdapter dcCableLayingAdapter;
    private ImageGridAdapter cableProcurementAdapter;
    private ImageGridAdapter cableCertificateAdapter;
    private ImageGridAdapter gridBoxNameplateAdapter;
    private ImageGridAdapter gridBoxGateAdapter;
    private ImageGridAdapter flatIronAdapter;
    private ImageGridAdapter earthResistanceAdapter;
    private ImageGridAdapter satisfactionAdapter;

    private List<LocalMedia> squareMatrixMedia;
    private List<LocalMedia> squareMatrixPlanMedia;
    private List<LocalMedia> overallMatrixMedia;
    private List<LocalMedia> squareArrayExtraMedia;
    private List<LocalMedia> squareGroundingMedia;
    private List<LocalMedia> electricalGroundingMedia;
    private List<LocalMedia> materialMedia;
    private List<LocalMedia> bracketOverviewMedia;
    private List<LocalMedia> punchingGlueMedia;
    private List<LocalMedia> surfaceWaterproofMedia;
    private List<LocalMedia> photovoltaicMedia;
    private List<LocalMedia> componentBriquettingMedia;
    private List<LocalMedia> componentSpecMedia;
    private List<LocalMedia> inverterNameplateMedia;
    private List<LocalMedia> wiringExtraMedia;
    private List<LocalMedia> wiringMedia;
    private List<LocalMedia> bracketSpecMedia;
    private List<LocalMedia> bracketPurchaseMedia;
    private List<LocalMedia> bracketGroundingMedia;
    private List<LocalMedia> dcStringVoltageMedia;
    private List<LocalMedia> stringLabelingMedia;
    private List<LocalMedia> plasticWireMedia;
    private List<LocalMedia> dcCableLayingMedia;
    private List<LocalMedia> dcAcCableMedia;
    private List<LocalMedia> cableProcurementMedia;
    private List<LocalMedia> cableCertificateMedia;
    private List<LocalMedia> gridBoxNameplateMedia;
    private List<LocalMedia> gridBoxGateMedia;
    private List<LocalMedia> surfaceWaterproofPics2;

    private List<LocalMedia> overallMatrixExtraMedia;

    /**
     * Launches this screen for one record. The extra key must match the one readPowerIdFromIntent
     * checks, otherwise the screen opens with an empty form and sends no request. No intent flags
     * are added, so a caller with a non-Activity context has to deal with task flags itself.
     */
    public static void startWithPowerId(Context context, String powerId) {
        Intent intent = new Intent(context, WholeCountyConstructionActivity.class);
        intent.putExtra("POWER_ID", powerId);
        context.startActivity(intent);
    }

    /**
     * Removes one trailing comma from a comma-joined picture string and turns null or empty into
     * an empty string. For example, "a.jpg,b.jpg," becomes "a.jpg,b.jpg". "a.jpg,," loses only its
     * last comma and becomes "a.jpg,", and "a.jpg" is returned unchanged.
     */
    private String trimTrailingComma(String value) {
        if (value == null || "".equals(value)) {
            return "";
        }
        if (value.endsWith(",")) {
            return value.substring(0, value.length() - 1);
        }
        return value;
    }

    // 数据回显 /formWeb/farmer/entiretyCompleteConstruction/getByPowerId/{powerId}
    private void loadDetail() {
        // Paired with hideLoading at the top of onSuccess. The parameter map is empty, so the
        // powerId path segment alone selects the record.
        showLoading();
        HttpClientManager.getInstance().sendRequest("https://api.example/formWeb/farmer/entiretyCompleteConstruction/getByPowerId/" + powerId, new HashMap<>(), new HttpCallback() {
            @Override
            public void onError(Call call, IOException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(Response response, String data) {
                // The indicator is hidden before parsing, so it goes away even if parsing or
                // binding throws later in this method.
                hideLoading();
                // Only NullPointerException is caught. Examples are a null parsed bean, a missing
                // data or detail object, or a null loop-test list. When that happens binding stops
                // where it was and the fields already set stay in place. Any other exception
                // thrown here is not handled by this block.
                try {
                    WholeCountyConstructionBean wholeCountyConstructionBean = JsonUtils.fromJson(data, WholeCountyConstructionBean.class);
                    // The success flag chooses between binding the record and showing the server's
                    // message as a toast. On failure the form keeps whatever it showed before,
                    // which is the empty locked form on first load.
                    if (wholeCountyConstructionBean.isSuccess()) {
                        WholeCountyConstructionBean.DataBean dataBean = wholeCountyConstructionBean.getData();
                        bindDetail(dataBean, false);
                    } else {
                        ToastUtils.showToast(wholeCountyConstructionBean.getMsg());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message) {
                hideLoading();
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Rebuilds the loop-test section. It clears contentLayout, then for each entry inflates
     * layout_string_voltage_list, fills the row's four fields from the bean, disables them and
     * appends the row, keeping list order. With three beans the section ends with exactly three
     * rows, even after a repeated call. An empty list leaves the section empty, and a null list
     * throws at size().
     */
    private void fillLoopTestRows(List<WholeCountyConstructionBean.DataBean.LoopTestDOListBean> loopTestDOList, int status) {
        AppCompatEditText stringNumberText;
        AppCompatEditText numberComponentsPerStringText;
        AppCompatEditText openCircuitVoltageMeasurementText;
        AppCompatEditText testToolsText;
        // Clearing first stops a second bind from stacking new rows beneath the old ones.
        contentLayout.removeAllViews();

        for (int i = 0; i < loopTestDOList.size(); i++) {
            WholeCountyConstructionBean.DataBean.LoopTestDOListBean bean = loopTestDOList.get(i);
            // The row is inflated against contentLayout with attachToRoot false. This lets the
            // row's root layout attributes resolve against a LinearLayout parent, while the row is
            // only added below with explicit parameters.
            View stringVoltageView = LayoutInflater.from(this).inflate(R.layout.layout_string_voltage_list, contentLayout, false);
            stringNumberText = stringVoltageView.findViewById(R.id.tv_string_number);
            numberComponentsPerStringText = stringVoltageView.findViewById(R.id.tv_number_components_per_string);
            openCircuitVoltageMeasurementText = stringVoltageView.findViewById(R.id.tv_open_circuit_voltage_measurement);
            testToolsText = stringVoltageView.findViewById(R.id.tv_test_tools);

            // The tag carries the bean id, so any code walking contentLayout's children can map a
            // row back to its loop-test record.
            stringVoltageView.setTag(bean.getId());

            // Full width and content height. These parameters are the ones the row keeps when
            // addView attaches it.
            LinearLayout.LayoutParams layoutParams = new
                    LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,  // 宽度
                    ViewGroup.LayoutParams.WRAP_CONTENT   // 高度
            );

            // The four values fill the row's fields in order: string number, components per
            // string, open-circuit voltage measurement, test tool.
            stringNumberText.setText(bean.getGroupNo());
            numberComponentsPerStringText.setText(bean.getComponentQuantity());
            openCircuitVoltageMeasurementText.setText(bean.getVoltageMeasuring());
            testToolsText.setText(bean.getTestTool());

            // 禁用编辑
            stringNumberText.setEnabled(false);
            numberComponentsPerStringText.setEnabled(false);
            openCircuitVoltageMeasurementText.setEnabled(false);
            testToolsText.setEnabled(false);

            // Rows are appended in list order, so the section mirrors the server's ordering of
            // loop tests.
            contentLayout.addView(stringVoltageView, layoutParams);
        }
    }

    /**
     * Reads POWER_ID and starts the load only when the extra is present. Without it the screen
     * stays as the locked, empty form that onCreate built.
     */
    private void readPowerIdFromIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("POWER_ID")) {
            powerId = intent.getStringExtra("POWER_ID");
            // onCreate calls this method after initRecyclerAdapters, so every adapter bindDetail
            // touches is already attached when the response arrives.
            loadDetail();
        }
    }

    /**
     * Binds every widget by id and sets the title and back handler. hideEditableViews and
     * initRecyclerAdapters dereference these fields right after, so this must run first and every
     * id must exist in the layout.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        mainTitleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);

        scrollView = findViewById(R.id.scroll_view);

        startDateEdit = findViewById(R.id.tv_start_date);
        completionDateEdit = findViewById(R.id.tv_electrical_completion_date);
        installedCapacityEdit = findViewById(R.id.tv_installed_capacity);
        gridVoltageEdit = findViewById(R.id.tv_grid_connected_voltage);
        consumptionMethodEdit = findViewById(R.id.tv_consumption_method);

        squareMatrixDiagramList = findViewById(R.id.rv_square_matrix_diagram);
        squareMatrixPlanList = findViewById(R.id.rv_square_matrix_plan);
        overallMatrixDiagramList = findViewById(R.id.rv_overall_diagram_of_square_matrix);
        squareArrayElectricalList = findViewById(R.id.rv_square_array_electrical_diagram);
        squareGroundingList = findViewById(R.id.rv_square_grounding_diagram);
        electricalGroundingList = findViewById(R.id.rv_electrical_grounding_diagram);
        materialList = findViewById(R.id.rv_material_list);
        bracketOverviewList = findViewById(R.id.rv_overall_view_of_the_bracket);

        incisionCorrosionList = findViewById(R.id.rv_incision_corrosion_protection);
        bracketSpecList = findViewById(R.id.rv_bracket_specifications);
        bracketPurchaseList = findViewById(R.id.rv_bracket_purchase_certificate);
        bracketGroundingList = findViewById(R.id.rv_bracket_grounding_diagram);
        punchingGlueList = findViewById(R.id.rv_punching_glue);
        baseWaterproofList = findViewById(R.id.rv_base_waterproof_glue);
        surfaceWaterproofList = findViewById(R.id.rv_surface_waterproof_glue);
        photovoltaicPictureList = findViewById(R.id.rv_photovoltaic_overall_picture);
        componentBriquettingList = findViewById(R.id.rv_component_briquetting_test);
        inverterNameplateList = findViewById(R.id.rv_inverter_nameplate);
        wiringList = findViewById(R.id.rv_wiring_cannot_be_virtual);
        dcStringVoltageList = findViewById(R.id.rv_dc_string_voltage);
        stringLabelingList = findViewById(R.id.rv_string_labeling_diagram);
        plasticWireTiesList = findViewById(R.id.rv_binding_with_plastic_coated_wire_ties);
        dcCableLayingList = findViewById(R.id.rv_dc_cable_laying_diagram);
        cableProcurementList = findViewById(R.id.rv_proof_procurement_cables);
        cableCertificateList = findViewById(R.id.rv_cable_certificate);
        gridBoxNameplateList = findViewById(R.id.rv_grid_box_nameplate);
        gridBoxGateList = findViewById(R.id.rv_grid_box_gate);
        flatIronGroundingList = findViewById(R.id.rv_ground_using_a_flat_iron);
        earthResistanceList = findViewById(R.id.rv_earth_resistance_test_report);
        satisfactionSurveyList = findViewById(R.id.rv_user_satisfaction_survey);

        squareMatrixDiagramButton = findViewById(R.id.bt_square_matrix_diagram);
        squareMatrixPlanButton = findViewById(R.id.bt_square_matrix_plan);
        overallMatrixDiagramButton = findViewById(R.id.bt_overall_diagram_of_square_matrix);
        squareArrayElectricalButton = findViewById(R.id.bt_square_array_electrical_diagram);
        squareGroundingButton = findViewById(R.id.bt_square_grounding_diagram);
        electricalGroundingButton = findViewById(R.id.bt_electrical_grounding_diagram);
        materialListButton = findViewById(R.id.bt_material_list);
        bracketOverviewButton = findViewById(R.id.bt_overall_view_of_the_bracket);
        incisionCorrosionButton = findViewById(R.id.bt_incision_corrosion_protection);

        bracketSpecButton = findViewById(R.id.bt_bracket_specifications);
        bracketPurchaseButton = findViewById(R.id.bt_bracket_purchase_certificate);
        bracketGroundingButton = findViewById(R.id.bt_bracket_grounding_diagram);
        punchingGlueButton = findViewById(R.id.bt_punching_glue);
        baseWaterproofButton = findViewById(R.id.bt_base_waterproof_glue);
        surfaceWaterproofButton = findViewById(R.id.bt_surface_waterproof_glue);
        photovoltaicPictureButton = findViewById(R.id.bt_photovoltaic_overall_picture);
        componentBriquettingButton = findViewById(R.id.bt_component_briquetting_test);
        componentSpecEdit = findViewById(R.id.tv_component_specifications);
        nbqxlhEdit = findViewById(R.id.tv_nbqxlh);
        inverterCodeEdit = findViewById(R.id.tv_inverter_code);
        cableBrandEdit = findViewById(R.id.tv_cable_brand);
        cableModelEdit = findViewById(R.id.tv_cable_model);
        bwxxlhEdit = findViewById(R.id.tv_bwxxlh);
        gridBoxBrandEdit = findViewById(R.id.tv_grid_box_brand);

        nbqxlhImage = findViewById(R.id.iv_nbqxlh);
        inverterNameplateButton = findViewById(R.id.bt_inverter_nameplate);
        wiringButton = findViewById(R.id.bt_wiring_cannot_be_virtual);
        dcStringVoltageButton = findViewById(R.id.bt_dc_string_voltage);
        stringLabelingButton = findViewById(R.id.bt_string_labeling_diagram);
        plasticWireTiesButton = findViewById(R.id.bt_binding_with_plastic_coated_wire_ties);
        dcCableLayingButton = findViewById(R.id.bt_dc_cable_laying_diagram);
        inverterBrandEdit = findViewById(R.id.tv_inverter_brand);
        cableProcurementButton = findViewById(R.id.bt_proof_procurement_cables);
        cableCertificateButton = findViewById(R.id.bt_cable_certificate);
        // The id here is iv_iv_bwxxlh, not following the iv_nbqxlh pattern above. It has to match
        // the layout exactly, or the field stays null and hideEditableViews throws.
        bwxxlhImage = findViewById(R.id.iv_iv_bwxxlh);
        gridBoxNameplateButton = findViewById(R.id.bt_grid_box_nameplate);
        gridBoxGateButton = findViewById(R.id.bt_grid_box_gate);
        flatIronGroundingButton = findViewById(R.id.bt_ground_using_a_flat_iron);
        earthResistanceButton = findViewById(R.id.bt_earth_resistance_test_report);
        contentLayout = findViewById(R.id.ll_content);
        satisfactionSurveyButton = findViewById(R.id.bt_user_satisfaction_survey);

        bottomLayout = findViewById(R.id.ll_bottom);
        temporaryStorageButton = findViewById(R.id.bt_temporary_storage);
        completeButton = findViewById(R.id.bt_complete);

        mainTitleText.setText("施工建设");
        // Method reference to onBackClick. Tapping the back icon closes this screen.
        backImage.setOnClickListener(this::onBackClick);

        // These are looked up after the title setup. Only completion before hideEditableViews
        // matters, and oldDataEdit in particular must be bound because that method locks it.
        pvPanelsInstalledEdit = findViewById(R.id.tv_pv_panels_installed);
        pvPanelSerialEdit = findViewById(R.id.tv_pv_panel_serial_number);
        resubmitButton = findViewById(R.id.bt_resubmit);
        reviewButton = findViewById(R.id.bt_review);

        oldDataEdit = findViewById(R.id.tv_old_data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById searches this content
        // view.
        setContentView(R.layout.activity_whole_county_construction);

        initView();
        // Locking runs before the request is sent, so the fields are already read-only when
        // bindDetail fills them.
        hideEditableViews();
        // Adapters are created before readPowerIdFromIntent triggers loadDetail. bindDetail passes
        // them to loadImages, and with a null adapter the bind would stop at the first picture
        // string.
        initRecyclerAdapters();
        readPowerIdFromIntent();
    }

    /**
     * Copies one record into the form. Plain values come from dataBean and its
     * CompleteConstructionDetailDO. Each picture string is stored in its field and then loaded
     * into its strip, and the loop-test list is rendered last. A null detail object throws at the
     * first getter, before any field is set.
     */
    private void bindDetail(WholeCountyConstructionBean.DataBean dataBean, boolean isEdit) {
        WholeCountyConstructionBean.DataBean.CompleteConstructionDetailDOBean detail = dataBean.getCompleteConstructionDetailDO();
        int status = dataBean.getStatus();
        // The old-data flag is a string. "1" shows 是, "0" shows 否, and null or any other value
        // leaves the field as it was.
        String oldData = detail.getIsDingOldData();
        if (oldData != null) {
            if ("1".equals(oldData)) {
                oldDataEdit.setText("是");
            } else if ("0".equals(oldData)) {
                oldDataEdit.setText("否");
            }
        }

        startDateEdit.setText(dataBean.getStartWorkTime());
        completionDateEdit.setText(dataBean.getElectricalCompletionDate());
        installedCapacityEdit.setText(dataBean.getInstalledCapacity());
        gridVoltageEdit.setText(dataBean.getVoltage());
        consumptionMethodEdit.setText(dataBean.getConsumptive());
        // The getter-to-adapter pairs in this method are the only link between a server field and
        // its strip. Here the electrical-completion-date pictures fill squareMatrixAdapter and the
        // B-square-matrix drawings fill squareMatrixPlanAdapter. Changing either side means
        // changing both.
        completionDatePics = detail.getElectricalCompletionDatePic();
        loadImages(completionDatePics, squareMatrixAdapter);
        squareMatrixDrawingPics = detail.getBsquareMatrixDrawingsPic();
        loadImages(squareMatrixDrawingPics, squareMatrixPlanAdapter);
        phalanxDrawingPics = detail.getPhalanxDrawing();
        loadImages(phalanxDrawingPics, overallMatrixAdapter);
        squareArrayPics = detail.getSquareArrayElectricalDrawings();
        loadImages(squareArrayPics, squareArrayAdapter);
        squareGroundingPics = detail.getSquareArrayGroundingDrawing();
        loadImages(squareGroundingPics, squareGroundingAdapter);
        electricalGroundingPics = detail.getElectricalGroundingDiagram();
        loadImages(electricalGroundingPics, electricalGroundingAdapter);
        inventoryPics = detail.getInventory();
        loadImages(inventoryPics, materialAdapter);
        bracketDrawingPics = detail.getBracketDrawing();
        loadImages(bracketDrawingPics, bracketOverviewAdapter);
        incisionPics = detail.getIncisionAnticorrosive();
        loadImages(incisionPics, incisionAdapter);
        bracketSpecPics = detail.getStentsSpecifications();
        loadImages(bracketSpecPics, bracketSpecAdapter);
        bracketPurchasePics = detail.getBracketPurchaseProve();
        loadImages(bracketPurchasePics, bracketPurchaseAdapter);
        bracketGroundingPics = detail.getBracketGroundingDiagram();
        loadImages(bracketGroundingPics, bracketGroundingAdapter);
        // The three waterproofing passes map in order: the first to the punching-glue strip, the
        // second to the base-waterproof strip and the third to the surface-waterproof strip.
        punchingGluePics = detail.getWaterproofTheFirstTime();
        loadImages(punchingGluePics, punchingGlueAdapter);
        baseWaterproofPics = detail.getWaterproofTheSecondTime();
        loadImages(baseWaterproofPics, baseWaterproofAdapter);
        surfaceWaterproofPics = detail.getWaterproofForTheThirdTime();
        loadImages(surfaceWaterproofPics, surfaceWaterproofAdapter);

        pvPanelsInstalledEdit.setText(detail.getPvInstalledQuantity());
        componentSpecEdit.setText(detail.getPackageSpecification());
        pvPanelSerialEdit.setText(detail.getPvNumber());
        // getPhalanxDrawingZj feeds the photovoltaic overall strip. This is separate from
        // getPhalanxDrawing, which fills the overall-matrix strip above.
        photovoltaicPics = detail.getPhalanxDrawingZj();
        loadImages(photovoltaicPics, photovoltaicAdapter);
        componentBriquettingPics = detail.getComponentCompactionTest();
        loadImages(componentBriquettingPics, componentBriquettingAdapter);

        inverterBrandEdit.setText(detail.getInverterBrand());
        nbqxlhEdit.setText(detail.getInverterNumber());
        inverterCodeEdit.setText(detail.getInverterCode());
        inverterNameplatePics = detail.getInverterNameplate();
        loadImages(inverterNameplatePics, inverterNameplateAdapter);
        // DC and AC cable pictures go to wiringAdapter2, the adapter of wiringList.
        dcAcCablePics = detail.getDcAndAcCables();
        loadImages(dcAcCablePics, wiringAdapter2);
        dcSeriesVoltagePics = detail.getDcSeriesVoltage();
        loadImages(dcSeriesVoltagePics, dcStringVoltageAdapter);
        stringLabelingPics = detail.getStringLabelingDiagram();
        loadImages(stringLabelingPics, stringLabelingAdapter);
        plasticWirePics = detail.getUsePlasticPlated();
        loadImages(plasticWirePics, plasticWireAdapter);
        dcCableLayingPics = detail.getDcCableLayingDiagram();
        loadImages(dcCableLayingPics, dcCableLayingAdapter);
        cableBrandEdit.setText(detail.getCableBrand());
        cableModelEdit.setText(detail.getCableType());
        cablePurchasePics = detail.getCablePurchaseProve();
        loadImages(cablePurchasePics, cableProcurementAdapter);
        cableCertificatePics = detail.getCableCertificate();
        loadImages(cableCertificatePics, cableCertificateAdapter);
        // bwxxlhEdit shows the connection number, and nbqxlhEdit above shows the inverter number.
        bwxxlhEdit.setText(detail.getConnectionNumber());
        gridBoxNameplatePics = detail.getAndCageNameplate();
        loadImages(gridBoxNameplatePics, gridBoxNameplateAdapter);
        gridBoxBrandEdit.setText(detail.getAndCageBrand());
        // The grid-box gate strip shows the copper-and-aluminium pictures.
        gridBoxGatePics = detail.getCopperAndAluminum();
        loadImages(gridBoxGatePics, gridBoxGateAdapter);
        flatIronGroundingPics = detail.getUseFlatIronForGrounding();
        loadImages(flatIronGroundingPics, flatIronAdapter);
        earthResistancePics = detail.getGroundingResistance();
        loadImages(earthResistancePics, earthResistanceAdapter);
        satisfactionSurveyPics = detail.getQuestionnaire();
        loadImages(satisfactionSurveyPics, satisfactionAdapter);
        // Rendered after every other field. A null list or a failure inside the rows can therefore
        // only interrupt the bind once all text and picture fields are set.
        List<WholeCountyConstructionBean.DataBean.LoopTestDOListBean> loopTestDOList = dataBean.getLoopTestDOList();
        fillLoopTestRows(loopTestDOList, status);
    }

    /**
     * Turns the form into a viewer. It sets every upload button to GONE so they take no space,
     * makes the text fields read-only through EditTextUtils, hides the two side icons and removes
     * the bottom bar. Nothing in this class reverses any of this, so an editing mode would have to
     * restore each widget one by one.
     */
    private void hideEditableViews() {
        squareMatrixDiagramButton.setVisibility(View.GONE);
        squareMatrixPlanButton.setVisibility(View.GONE);
        overallMatrixDiagramButton.setVisibility(View.GONE);
        squareArrayElectricalButton.setVisibility(View.GONE);
        squareGroundingButton.setVisibility(View.GONE);
        electricalGroundingButton.setVisibility(View.GONE);
        materialListButton.setVisibility(View.GONE);
        bracketOverviewButton.setVisibility(View.GONE);
        incisionCorrosionButton.setVisibility(View.GONE);
        bracketSpecButton.setVisibility(View.GONE);
        bracketPurchaseButton.setVisibility(View.GONE);
        bracketGroundingButton.setVisibility(View.GONE);
        punchingGlueButton.setVisibility(View.GONE);
        baseWaterproofButton.setVisibility(View.GONE);
        surfaceWaterproofButton.setVisibility(View.GONE);
        photovoltaicPictureButton.setVisibility(View.GONE);
        componentBriquettingButton.setVisibility(View.GONE);
        inverterNameplateButton.setVisibility(View.GONE);
        wiringButton.setVisibility(View.GONE);
        dcStringVoltageButton.setVisibility(View.GONE);
        stringLabelingButton.setVisibility(View.GONE);
        plasticWireTiesButton.setVisibility(View.GONE);
        dcCableLayingButton.setVisibility(View.GONE);
        cableProcurementButton.setVisibility(View.GONE);
        cableCertificateButton.setVisibility(View.GONE);
        gridBoxNameplateButton.setVisibility(View.GONE);
        gridBoxGateButton.setVisibility(View.GONE);
        flatIronGroundingButton.setVisibility(View.GONE);
        earthResistanceButton.setVisibility(View.GONE);
        satisfactionSurveyButton.setVisibility(View.GONE);

        // All sixteen text fields are locked, including the header dates and oldDataEdit, which
        // bindDetail fills later.
        EditTextUtils.setReadOnly(pvPanelsInstalledEdit);
        EditTextUtils.setReadOnly(componentSpecEdit);
        EditTextUtils.setReadOnly(pvPanelSerialEdit);
        EditTextUtils.setReadOnly(inverterBrandEdit);
        EditTextUtils.setReadOnly(nbqxlhEdit);
        EditTextUtils.setReadOnly(inverterCodeEdit);
        EditTextUtils.setReadOnly(cableBrandEdit);
        EditTextUtils.setReadOnly(cableModelEdit);
        EditTextUtils.setReadOnly(bwxxlhEdit);
        EditTextUtils.setReadOnly(gridBoxBrandEdit);
        EditTextUtils.setReadOnly(oldDataEdit);
        EditTextUtils.setReadOnly(startDateEdit);
        EditTextUtils.setReadOnly(completionDateEdit);
        EditTextUtils.setReadOnly(installedCapacityEdit);
        EditTextUtils.setReadOnly(gridVoltageEdit);
        EditTextUtils.setReadOnly(consumptionMethodEdit);

        nbqxlhImage.setVisibility(View.GONE);
        bwxxlhImage.setVisibility(View.GONE);

        // Hiding the bottom bar also hides whatever is laid out inside it.
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Gives every image strip a horizontal, non-reversed LinearLayoutManager and its own new
     * ImageGridAdapter, stored in the field that bindDetail later passes to loadImages. A
     * RecyclerView without a layout manager lays out no items. No adapter is shared, so setting
     * URLs on one strip leaves the others untouched.
     */
    private void initRecyclerAdapters() {
        squareMatrixDiagramList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        squareMatrixAdapter = new ImageGridAdapter(this);
        squareMatrixDiagramList.setAdapter(squareMatrixAdapter);
        squareMatrixPlanList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        squareMatrixPlanAdapter = new ImageGridAdapter(this);
        squareMatrixPlanList.setAdapter(squareMatrixPlanAdapter);
        overallMatrixDiagramList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        overallMatrixAdapter = new ImageGridAdapter(this);
        overallMatrixDiagramList.setAdapter(overallMatrixAdapter);
        squareArrayElectricalList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        squareArrayAdapter = new ImageGridAdapter(this);
        squareArrayElectricalList.setAdapter(squareArrayAdapter);
        squareGroundingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        squareGroundingAdapter = new ImageGridAdapter(this);
        squareGroundingList.setAdapter(squareGroundingAdapter);
        electricalGroundingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        electricalGroundingAdapter = new ImageGridAdapter(this);
        electricalGroundingList.setAdapter(electricalGroundingAdapter);
        materialList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        materialAdapter = new ImageGridAdapter(this);
        materialList.setAdapter(materialAdapter);
        bracketOverviewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bracketOverviewAdapter = new ImageGridAdapter(this);
        bracketOverviewList.setAdapter(bracketOverviewAdapter);

        incisionCorrosionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        incisionAdapter = new ImageGridAdapter(this);
        incisionCorrosionList.setAdapter(incisionAdapter);
        bracketSpecList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bracketSpecAdapter = new ImageGridAdapter(this);
        bracketSpecList.setAdapter(bracketSpecAdapter);
        bracketPurchaseList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bracketPurchaseAdapter = new ImageGridAdapter(this);
        bracketPurchaseList.setAdapter(bracketPurchaseAdapter);
        bracketGroundingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bracketGroundingAdapter = new ImageGridAdapter(this);
        bracketGroundingList.setAdapter(bracketGroundingAdapter);
        punchingGlueList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        punchingGlueAdapter = new ImageGridAdapter(this);
        punchingGlueList.setAdapter(punchingGlueAdapter);
        baseWaterproofList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        baseWaterproofAdapter = new ImageGridAdapter(this);
        baseWaterproofList.setAdapter(baseWaterproofAdapter);
        surfaceWaterproofList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        surfaceWaterproofAdapter = new ImageGridAdapter(this);
        surfaceWaterproofList.setAdapter(surfaceWaterproofAdapter);
        photovoltaicPictureList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photovoltaicAdapter = new ImageGridAdapter(this);
        photovoltaicPictureList.setAdapter(photovoltaicAdapter);
        componentBriquettingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        componentBriquettingAdapter = new ImageGridAdapter(this);
        componentBriquettingList.setAdapter(componentBriquettingAdapter);
        inverterNameplateList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        inverterNameplateAdapter = new ImageGridAdapter(this);
        inverterNameplateList.setAdapter(inverterNameplateAdapter);
        wiringList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        wiringAdapter2 = new ImageGridAdapter(this);
        wiringList.setAdapter(wiringAdapter2);
        dcStringVoltageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        dcStringVoltageAdapter = new ImageGridAdapter(this);
        dcStringVoltageList.setAdapter(dcStringVoltageAdapter);
        stringLabelingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stringLabelingAdapter = new ImageGridAdapter(this);
        stringLabelingList.setAdapter(stringLabelingAdapter);
        plasticWireTiesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        plasticWireAdapter = new ImageGridAdapter(this);
        plasticWireTiesList.setAdapter(plasticWireAdapter);
        dcCableLayingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        dcCableLayingAdapter = new ImageGridAdapter(this);
        dcCableLayingList.setAdapter(dcCableLayingAdapter);
        cableProcurementList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        cableProcurementAdapter = new ImageGridAdapter(this);
        cableProcurementList.setAdapter(cableProcurementAdapter);
        cableCertificateList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        cableCertificateAdapter = new ImageGridAdapter(this);
        cableCertificateList.setAdapter(cableCertificateAdapter);
        gridBoxNameplateList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        gridBoxNameplateAdapter = new ImageGridAdapter(this);
        gridBoxNameplateList.setAdapter(gridBoxNameplateAdapter);
        gridBoxGateList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        gridBoxGateAdapter = new ImageGridAdapter(this);
        gridBoxGateList.setAdapter(gridBoxGateAdapter);
        flatIronGroundingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        flatIronAdapter = new ImageGridAdapter(this);
        flatIronGroundingList.setAdapter(flatIronAdapter);
        earthResistanceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        earthResistanceAdapter = new ImageGridAdapter(this);
        earthResistanceList.setAdapter(earthResistanceAdapter);
        satisfactionSurveyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        satisfactionAdapter = new ImageGridAdapter(this);
        satisfactionSurveyList.setAdapter(satisfactionAdapter);
    }

    /**
     * Turns a comma-joined picture string into full URLs by prefixing each piece with the image
     * host, then replaces the adapter's list in one call. Null or empty input returns without
     * calling the adapter, so the strip keeps whatever it showed before.
     */
    private void loadImages(String photosString, ImageGridAdapter imageGridAdapter) {
        if (photosString != null && !"".equals(photosString)) {
            // String.split drops trailing empty strings. "a.jpg,b.jpg," yields two entries and
            // therefore two URLs, while spaces next to a comma stay part of the names.
            String[] photos = photosString.split(",");
            List<String> urls = new ArrayList<>();
            for (String photo : photos) {
                // The prefix already ends with a slash, so each stored name is joined as a path
                // relative to the host root. A name with a leading slash would produce a double
                // slash.
                urls.add("https://images.example/" + photo);
            }
            imageGridAdapter.setImageUrls(urls);
        }
    }


    /**
     * Registered as the back icon's click listener in initView. The View parameter exists only to
     * fit the listener signature and is not used.
     */
    private void onBackClick(View backImage) {
        finish();
    }

}
