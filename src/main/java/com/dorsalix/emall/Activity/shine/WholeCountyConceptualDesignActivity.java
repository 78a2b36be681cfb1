/*
 * Shows one power record's solution-design form as read-only. onCreate binds the views, locks the
 * nine parameter fields, and hides every picker button, the bottom bar and the combo button. It
 * then gives each list its own adapter, reads POWER_ID and fetches the design. When the response
 * code is 1, the data is stored and each of seven comma-separated image-name strings is routed
 * through loadImages into its own horizontal ImageGridAdapter. The text fields are filled and the
 * material-application list goes to MateriaApplyAdapter; any other code shows the server message.
 * The adapters must exist before a response is bound, which is why setupRecyclerViews runs before
 * the fetch.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorsalix.emall.Adapter.ImageGridAdapter;
import com.dorsalix.emall.Adapter.MateriaApplyAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.DesignDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 全县开发 - 方案设计单页
 * <p>
 * 显示正方形阵列图 / 平面布置图 / 电气接线图 / 接地图 / 材料清单 /
 * 设计授权书 / 设计单位资质 / 材料申请列表。
 */
public class WholeCountyConceptualDesignActivity extends DSBaseActivity {

    // ──── 路由参数 ──────────────────────────────────────────────
    private String powerId;

    // ──── 工具栏 ─────────────────────────────────────────────────
    private RelativeLayout toolbar;
    private ImageView backImage;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTitleView;
    private ImageView rightImage;
    private View titleDivider;

    // ──── 内容滚动区 ────────────────────────────────────────────
    private NestedScrollView scrollView;
    private LinearLayoutCompat contentLayout;
    private AppCompatButton comboButton;

    // ──── RecyclerView 列表容器 ───────────────────────────────────
    private RecyclerView recyclerView;
    private RecyclerView squareMatrixDiagramList;
    private RecyclerView squareMatrixPlanList;
    private RecyclerView arrayElectricalList;
    private RecyclerView groundingList;
    private RecyclerView materialList;
    private RecyclerView authorizationList;
    private RecyclerView qualificationList;

    // ──── 图片选择按钮（只读模式隐藏）──────────────────────────────
    private AppCompatButton matrixDiagramButton;
    private AppCompatButton matrixPlanButton;
    private AppCompatButton arrayElectricalButton;
    private AppCompatButton groundingButton;
    private AppCompatButton materialListButton;
    private AppCompatButton authorizationButton;
    private AppCompatButton qualificationButton;

    // ──── 基本信息文本框 ────────────────────────────────────────
    private AppCompatEditText powerAngleEdit;
    private AppCompatEditText southAngleEdit;
    private AppCompatEditText dcCableModelEdit;
    private AppCompatEditText dcCableNumberEdit;
    private AppCompatEditText acCableModelEdit;
    private AppCompatEditText acCableNumberEdit;
    private AppCompatEditText designerEdit;
    private AppCompatEditText surveyDateEdit;
    private AppCompatEditText designUnitEdit;

    // ──── RecyclerView 适配器 ────────────────────────────────────
    private MateriaApplyAdapter materiaApplyAdapter;
    /**
     * Each ImageGridAdapter belongs to exactly one image group, and fillDesign must pair every
     * name string with its matching adapter.
     */
    private ImageGridAdapter structureImgAdapter;
    private ImageGridAdapter planImgAdapter;
    private ImageGridAdapter electricImgAdapter;
    private ImageGridAdapter groundingImgAdapter;
    private ImageGridAdapter materialListAdapter;
    private ImageGridAdapter designAuthAdapter;
    private ImageGridAdapter qualificationAdapter;

    // ──── 状态数据 ──────────────────────────────────────────────
    private DesignDataBean.DataBean designData;
    /**
     * Raw comma-separated file-name strings per image group, kept as received before URL building.
     */
    private String structureImg;
    private String planImg;
    private String electricImg;
    private String groundingImg;
    private String materialListUrls;
    private String designAuthorizeUrls;
    private String qualificationUrls;

    // ──── 底部状态栏 ────────────────────────────────────────────
    private LinearLayoutCompat bottomLayout;
    private AppCompatButton reviseButton;
    private AppCompatButton completeButton;
    private AppCompatButton resubmitButton;
    private AppCompatButton reviewButton;

    // ═══════════════════════════════════════════════════════════════
    //  Intent 辅助
    // ═══════════════════════════════════════════════════════════════

    public static void launch(Context context, String powerId) {
        Intent intent = new Intent(context, WholeCountyConceptualDesignActivity.class);
        intent.putExtra("POWER_ID", powerId);
        context.startActivity(intent);
    }

    // ═══════════════════════════════════════════════════════════════
    //  网络请求
    // ═══════════════════════════════════════════════════════════════

    private void loadDesign() {
        // Shown here and closed by dismissLoading at the start of onSuccess.
        loadingDialog.show();

        String url = "https://shop.example/formWeb/farmer/entiretyDesign/getByPowerId/" + powerId;
        HttpClientManager.getInstance()
                .request(url, new HashMap<>(0), new HttpCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response response, String result) {
                        // Called before parsing, so it runs whatever the response holds.
                        dismissLoading();
                        // A NullPointerException from parsing or binding, such as from a null
                        // bean, is caught and printed, and the screen keeps its previous contents.
                        try {
                            DesignDataBean bean = JsonUtils.fromJson(result, DesignDataBean.class);
                            // Only code 1 is bound; any other code shows the server's message as a
                            // toast instead.
                            if (bean.getCode() == 1) {
                                fillDesign(bean.getData(), false);
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (NullPointerException exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        dismissLoading();
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onError(String message) {
                        dismissLoading();
                        ToastUtils.showToast(message);
                    }
                });
    }

    // ═══════════════════════════════════════════════════════════════
    //  UI 初始化
    // ═══════════════════════════════════════════════════════════════

    /**
     * 从 Intent 提取 powerId 并触发网络加载。
     */
    private void loadPowerIdFromIntent() {
        Intent intent = getIntent();
        // Without the extra, the design is never requested and the screen stays empty.
        if (intent.hasExtra("POWER_ID")) {
            powerId = intent.getStringExtra("POWER_ID");
            loadDesign();
        }
    }

    /**
     * Each list gets a new adapter, and fillDesign writes to these adapter fields, so this must
     * run before any response is bound.
     */
    private void setupRecyclerViews() {
        // 材料申请列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        materiaApplyAdapter = new MateriaApplyAdapter();
        recyclerView.setAdapter(materiaApplyAdapter);

        // 正方形阵列图
        squareMatrixDiagramList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        structureImgAdapter = new ImageGridAdapter(this);
        squareMatrixDiagramList.setAdapter(structureImgAdapter);

        // 平面布置图
        squareMatrixPlanList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        planImgAdapter = new ImageGridAdapter(this);
        squareMatrixPlanList.setAdapter(planImgAdapter);

        // 电气接线图
        arrayElectricalList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        electricImgAdapter = new ImageGridAdapter(this);
        arrayElectricalList.setAdapter(electricImgAdapter);

        // 接地图
        groundingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        groundingImgAdapter = new ImageGridAdapter(this);
        groundingList.setAdapter(groundingImgAdapter);

        // 材料清单
        materialList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        materialListAdapter = new ImageGridAdapter(this);
        materialList.setAdapter(materialListAdapter);

        // 设计授权书
        authorizationList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        designAuthAdapter = new ImageGridAdapter(this);
        authorizationList.setAdapter(designAuthAdapter);

        // 设计单位资质
        qualificationList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        qualificationAdapter = new ImageGridAdapter(this);
        qualificationList.setAdapter(qualificationAdapter);
    }

    // ═══════════════════════════════════════════════════════════════
    //  数据绑定
    // ═══════════════════════════════════════════════════════════════

    /**
     * 将 {@link DesignDataBean.DataBean} 绑定到界面。
     */
    private void fillDesign(DesignDataBean.DataBean data, boolean isPictureAdapter) {
        // Stored before the null check, so a null response clears designData without touching the
        // views.
        designData = data;
        if (designData != null) {
            // 图片网格
            structureImg = designData.getStructureImg();
            // Each group follows the same pattern: keep the raw string, then expand it into URLs
            // for its adapter. A null or empty string leaves that adapter unchanged.
            loadImages(structureImg, structureImgAdapter);

            planImg = designData.getPlanImg();
            loadImages(planImg, planImgAdapter);

            electricImg = designData.getElectricImg();
            loadImages(electricImg, electricImgAdapter);

            groundingImg = designData.getGroundingImg();
            loadImages(groundingImg, groundingImgAdapter);

            materialListUrls = designData.getMaterialList();
            loadImages(materialListUrls, materialListAdapter);

            // 参数文本框
            powerAngleEdit.setText(designData.getPowerStationAngle());
            southAngleEdit.setText(designData.getDeviateSouthAngle());
            dcCableModelEdit.setText(designData.getDirectCurrentCableType());
            dcCableNumberEdit.setText(designData.getDirectCurrentCableQuantity());
            acCableModelEdit.setText(designData.getCommunicationCableType());
            acCableNumberEdit.setText(designData.getCommunicationCableQuantity());
            designerEdit.setText(designData.getDesignName());
            // The survey-date field is filled from the record's update time.
            surveyDateEdit.setText(designData.getUpdateTime());
            designUnitEdit.setText(designData.getDesignCompanyName());

            // 设计授权书与设计单位资质
            designAuthorizeUrls = designData.getDesignAuthorize();
            loadImages(designAuthorizeUrls, designAuthAdapter);

            qualificationUrls = designData.getDesignCompanyQualification();
            loadImages(qualificationUrls, qualificationAdapter);

            // 材料申请列表
            List<DesignDataBean.DataBean.MateriaApplyDTOListBean> list = designData.getMateriaApplyDTOList();
            // The list is handed over as received, including when it is null.
            materiaApplyAdapter.setData(list);
        }
    }

    // ═══════════════════════════════════════════════════════════════
    //  UI 更新
    // ═══════════════════════════════════════════════════════════════

    private void onDateSelected(Date date, View v) {
        // The chosen date gets a midnight time appended; if formatDate returns D, the field shows
        // "D 00:00:00".
        String formattedDate = EditTextUtils.formatDate(date) + " 00:00:00";
        surveyDateEdit.setText(formattedDate);
    }

    private void openDatePicker(TimePickerView picker, View v) {
        // Hides the soft keyboard first, since the date field is an edit text that may have raised
        // it.
        hideSoftInput();
        picker.show();
    }

    /**
     * 将所有可编辑字段设为只读，隐藏图片选择按钮、底部栏和套餐按钮。
     */
    private void hideEditing() {
        // 全部只读
        EditTextUtils.disableEditing(powerAngleEdit);
        EditTextUtils.disableEditing(southAngleEdit);
        EditTextUtils.disableEditing(dcCableModelEdit);
        EditTextUtils.disableEditing(dcCableNumberEdit);
        EditTextUtils.disableEditing(acCableModelEdit);
        EditTextUtils.disableEditing(acCableNumberEdit);
        EditTextUtils.disableEditing(designerEdit);
        EditTextUtils.disableEditing(surveyDateEdit);
        EditTextUtils.disableEditing(designUnitEdit);

        // 在只读模式下只展示数据，隐藏全部交互元素
        matrixDiagramButton.setVisibility(View.GONE);
        matrixPlanButton.setVisibility(View.GONE);  // 平面布置图按钮
        arrayElectricalButton.setVisibility(View.GONE);
        groundingButton.setVisibility(View.GONE);
        materialListButton.setVisibility(View.GONE);
        authorizationButton.setVisibility(View.GONE);
        qualificationButton.setVisibility(View.GONE);
        // Hiding the whole bottom layout also hides the revise, complete, resubmit and review
        // buttons inside it.
        bottomLayout.setVisibility(View.GONE);
        comboButton.setVisibility(View.GONE);
    }

    /**
     * 将逗号分隔的文件名拼接成完整 URL 并填充到图片网格适配器。
     *
     * @param imgUrl  逗号分隔的文件名
     * @param adapter 目标图片格适配器
     */
    private void loadImages(String imgUrl, ImageGridAdapter adapter) {
        // For "a.png,b.png,c.png" the adapter gets three URLs, each the image host prefix plus one
        // name, in order. Trailing empty parts are dropped by String.split, but an inner empty
        // part still becomes a bare prefix entry.
        if (imgUrl != null && !"".equals(imgUrl)) {
            String[] strings = imgUrl.split(",");
            List<String> urls = new ArrayList<>();
            for (String s : strings) {
                urls.add("https://images.example/" + s);
            }
            adapter.setUrls(urls);
        }
    }

    /**
     * Must run right after setContentView; hideEditing, setupRecyclerViews and the fetch callback
     * all rely on the references assigned here.
     */
    private void initView() {
        // 工具栏
        toolbar = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTitleView = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleDivider = findViewById(R.id.view_top_title_line);

        // 滚动区
        scrollView = findViewById(R.id.scroll_view);
        matrixDiagramButton = findViewById(R.id.bt_square_matrix_diagram);
        matrixPlanButton = findViewById(R.id.bt_square_matrix_plan);
        arrayElectricalButton = findViewById(R.id.bt_square_array_electrical_diagram);
        groundingButton = findViewById(R.id.bt_square_grounding_diagram);
        materialListButton = findViewById(R.id.bt_material_list);
        authorizationButton = findViewById(R.id.bt_design_authorization);
        qualificationButton = findViewById(R.id.bt_design_unit_qualification);

        // 参数文本框
        powerAngleEdit = findViewById(R.id.tv_power_station_angle);
        southAngleEdit = findViewById(R.id.tv_off_south_angle);
        dcCableModelEdit = findViewById(R.id.tv_dc_cable_model);
        dcCableNumberEdit = findViewById(R.id.tv_dc_cable_number);
        acCableModelEdit = findViewById(R.id.tv_ac_cable_model);
        acCableNumberEdit = findViewById(R.id.tv_ac_cable_number);
        designerEdit = findViewById(R.id.tv_survey_and_preliminary_designer);
        surveyDateEdit = findViewById(R.id.tv_survey_and_preliminary_survey_date);
        designUnitEdit = findViewById(R.id.tv_design_unit);

        // 图片列表容器
        contentLayout = findViewById(R.id.ll_content);
        comboButton = findViewById(R.id.tv_combo);

        recyclerView = findViewById(R.id.rv_recycler);
        squareMatrixDiagramList = findViewById(R.id.rv_square_matrix_diagram);
        squareMatrixPlanList = findViewById(R.id.rv_square_matrix_plan);
        arrayElectricalList = findViewById(R.id.rv_square_array_electrical_diagram);
        groundingList = findViewById(R.id.rv_square_grounding_diagram);
        materialList = findViewById(R.id.rv_material_list);
        authorizationList = findViewById(R.id.rv_design_authorization);
        qualificationList = findViewById(R.id.rv_design_unit_qualification);

        // 底部栏
        bottomLayout = findViewById(R.id.ll_bottom);
        reviseButton = findViewById(R.id.bt_revise);
        completeButton = findViewById(R.id.bt_complete);
        resubmitButton = findViewById(R.id.bt_resubmit); // 重新提交
        reviewButton = findViewById(R.id.bt_review);
        // 工具栏标题
        titleView.setText("方案设计");
        backImage.setOnClickListener(this::onBackClick);

        // DatePicker
        TimePickerView timePicker = new TimePickerBuilder(this, (date, v) -> onDateSelected(date, v))
                .setTextColorCenter(Color.parseColor("#FC6247"))
                .build();
        surveyDateEdit.setOnClickListener(v -> openDatePicker(timePicker, v));
    }

    // ═══════════════════════════════════════════════════════════════
    //  生命周期
    // ═══════════════════════════════════════════════════════════════

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_county_conceptual_design);
        // Order matters: views are bound first, then locked, then given adapters, and only then is
        // the fetch started, so the callback finds every view and adapter in place.
        initView();
        hideEditing();
        setupRecyclerViews();
        loadPowerIdFromIntent();
    }

    // ═══════════════════════════════════════════════════════════════
    //  事件处理
    // ═══════════════════════════════════════════════════════════════

    private void onBackClick(View view) {
        // Closes the screen with no confirmation, since nothing on it can be edited.
        finish();
    }
}
