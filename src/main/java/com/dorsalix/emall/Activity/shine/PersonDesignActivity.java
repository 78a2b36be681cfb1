/*
 * Shows a read-only design plan for one reservation, reached through launch with the reservation
 * id as an intent extra. onCreate binds every view, reads the id and posts the request, then
 * disables all text fields. The callback copies the plain fields into text views and edit texts,
 * and spreads each comma-separated image field over its own horizontal image strip. Every strip
 * reports taps back to this activity, which opens a full-screen preview. A success reply without
 * data shows a dialog that closes the screen.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Adapter.ImageGridAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.AlertDialogBuilder;
import com.dorsalix.emall.Model.DesignDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人站 方案设计
 */
public class PersonDesignActivity extends DSBaseActivity implements ImageGridAdapter.OnImageClickListener {
    /**
     * Intent extra key; launch writes it and readReservationId reads it back, so both must use
     * this constant.
     */
    public static final String EXTRA_RESERVATION_ID = "reservation_id";

    /**
     * Taken from the intent and appended to the request path; while it is null or empty, no
     * request is sent.
     */
    private String reservationId;

    private RelativeLayout toolbar;//标题栏
    private ImageView backButton;//返回按钮
    private TextView titleView;//标题
    private ProgressBar progressBar;//进度条

    private TextView rightTitleView;//右侧标题
    private ImageView rightImageView;//右侧MENU
    private View titleLine;//标题线

    /**
     * Edit texts used here only for display: disableInfoFields turns them off and loadDesignData
     * fills them.
     */
    private AppCompatEditText powerStationAngleInput;
    private AppCompatEditText offSouthAngleInput;

    private AppCompatTextView inverterPositionView;
    private AppCompatTextView meterPositionView;
    private AppCompatTextView groundingPositionView;
    private AppCompatTextView dcCableEstimateView;
    private AppCompatTextView acCableEstimateView;
    private AppCompatTextView accessInstructionsView;
    private AppCompatTextView otherDescriptionView;

    private AppCompatTextView surveyorView;//勘察及初设人员
    private AppCompatTextView surveyDateView;//勘察及初设时间

    /**
     * Each of the seven image strips has its own adapter, so a tap reports only the list of the
     * strip that was touched.
     */
    private RecyclerView installPhotosView;
    private ImageGridAdapter installPhotosAdapter;//安装效果照片图片adapter

    private RecyclerView structureChartView;
    private ImageGridAdapter structureAdapter;//结构图图片adapter
    private RecyclerView floorPlanView;
    private ImageGridAdapter floorPlanAdapter;//基础平面图图片adapter
    private RecyclerView electricalDiagramView;//电气原理图图片
    private ImageGridAdapter electricalDiagramAdapter;//电气原理图图片adapter
    private RecyclerView groundingDiagramView;//接地原理图图片
    private ImageGridAdapter groundingDiagramAdapter;//接地原理图图片adapter
    private RecyclerView elseInfoView;//其他图图片
    private ImageGridAdapter elseInfoAdapter;//其他图图片adapter

    private RecyclerView materialListView;//材料清单图片
    private ImageGridAdapter materialListAdapter;//材料清单图片adapter

    private AppCompatEditText componentBrandInput;
    private AppCompatEditText componentModelInput;
    private AppCompatEditText componentCountInput;
    private AppCompatEditText inverterBrandInput;
    private AppCompatEditText inverterModelInput;
    private AppCompatEditText inverterCountInput;
    private AppCompatEditText boxBrandInput;
    private AppCompatEditText boxModelInput;
    private AppCompatEditText boxCountInput;
    private AppCompatEditText dcCableModelInput;
    private AppCompatEditText dcCableBrandInput;
    private AppCompatEditText dcCableCountInput;
    private AppCompatEditText acCableModelInput;
    private AppCompatEditText acCableBrandInput;
    private AppCompatEditText acCableCountInput;

    /**
     * 启动当前activity
     *
     * @param context 入参,用于启动activity
     */
    public static void launch(Context context, String reservationId) {
        // The id travels as a string extra; a null id still starts the activity, but
        // readReservationId then skips loading.
        Intent intent = new Intent(context, PersonDesignActivity.class);
        intent.putExtra(EXTRA_RESERVATION_ID, reservationId);
        context.startActivity(intent);
    }


    /**
     * 初始化控件
     */
    private void initView() {
        //标题栏
        toolbar = findViewById(R.id.rl_toolbar);//标题栏
        // Every field that disableInfoFields and the HTTP callback later use is bound here, so
        // this must run first in onCreate.
        backButton = findViewById(R.id.img_back);//返回按钮
        titleView = findViewById(R.id.tv_main_title);//标题
        progressBar = findViewById(R.id.progressBar1);//进度条
        rightTitleView = findViewById(R.id.tv_right);//右侧标题
        rightImageView = findViewById(R.id.img_right);//右侧MENU
        titleLine = findViewById(R.id.view_top_title_line);//标题线

        // A method reference to onBackClick, whose View parameter makes it fit
        // View.OnClickListener.
        backButton.setOnClickListener(this::onBackClick);
        titleView.setText("方案设计");

        powerStationAngleInput = findViewById(R.id.tv_power_station_angle);
        offSouthAngleInput = findViewById(R.id.tv_off_south_angle);

        inverterPositionView = findViewById(R.id.tv_inverter_position_estimation);
        meterPositionView = findViewById(R.id.tv_estimation_of_meter_location);
        groundingPositionView = findViewById(R.id.tv_earth_position_estimation);
        dcCableEstimateView = findViewById(R.id.tv_dc_cable_estimation);
        acCableEstimateView = findViewById(R.id.tv_ac_cable_estimate);
        accessInstructionsView = findViewById(R.id.tv_grid_connection_instructions);
        otherDescriptionView = findViewById(R.id.tv_other_instructions);

        surveyorView = findViewById(R.id.tv_survey_and_preliminary_designer);
        surveyDateView = findViewById(R.id.tv_survey_and_preliminary_survey_date);

        structureChartView = findViewById(R.id.rv_structure_chart);
        // Horizontal, non-reversed layout so each image group scrolls sideways in one row; the
        // same setup repeats for every strip below.
        structureChartView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        structureAdapter = new ImageGridAdapter(this);
        // The activity itself is the click listener for every adapter, which is why it implements
        // ImageGridAdapter.OnImageClickListener.
        structureAdapter.setOnImageClickListener(this);
        structureChartView.setAdapter(structureAdapter);

        floorPlanView = findViewById(R.id.rv_floor_plan);
        floorPlanView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        floorPlanAdapter = new ImageGridAdapter(this);
        floorPlanAdapter.setOnImageClickListener(this);
        floorPlanView.setAdapter(floorPlanAdapter);

        electricalDiagramView = findViewById(R.id.rv_electrical_diagram);
        electricalDiagramView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        electricalDiagramAdapter = new ImageGridAdapter(this);
        electricalDiagramAdapter.setOnImageClickListener(this);
        electricalDiagramView.setAdapter(electricalDiagramAdapter);

        groundingDiagramView = findViewById(R.id.rv_grounding_diagram);
        groundingDiagramView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        groundingDiagramAdapter = new ImageGridAdapter(this);
        groundingDiagramAdapter.setOnImageClickListener(this);
        groundingDiagramView.setAdapter(groundingDiagramAdapter);

        elseInfoView = findViewById(R.id.rv_else_info);
        elseInfoView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        elseInfoAdapter = new ImageGridAdapter(this);
        elseInfoAdapter.setOnImageClickListener(this);
        elseInfoView.setAdapter(elseInfoAdapter);

        installPhotosView = findViewById(R.id.rv_install_estimated_photos);
        installPhotosView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        installPhotosAdapter = new ImageGridAdapter(this);
        installPhotosAdapter.setOnImageClickListener(this);
        installPhotosView.setAdapter(installPhotosAdapter);

        materialListView = findViewById(R.id.rv_material_list);
        materialListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        materialListAdapter = new ImageGridAdapter(this);
        materialListAdapter.setOnImageClickListener(this);
        materialListView.setAdapter(materialListAdapter);

        componentBrandInput = findViewById(R.id.tv_component_brand);
        componentModelInput = findViewById(R.id.tv_component_model);
        componentCountInput = findViewById(R.id.tv_components_number);
        inverterBrandInput = findViewById(R.id.tv_inverter_brand);
        inverterModelInput = findViewById(R.id.tv_inverter_model);
        inverterCountInput = findViewById(R.id.tv_inverters_number);
        boxBrandInput = findViewById(R.id.tv_boxes_brand);
        boxModelInput = findViewById(R.id.tv_boxes_model);
        boxCountInput = findViewById(R.id.tv_boxes_number);
        dcCableModelInput = findViewById(R.id.tv_dc_cable_model);
        dcCableBrandInput = findViewById(R.id.tv_dc_cable_brand);
        dcCableCountInput = findViewById(R.id.tv_dc_cable_number);
        acCableModelInput = findViewById(R.id.tv_ac_cable_model);
        acCableBrandInput = findViewById(R.id.tv_ac_cable_brand);
        acCableCountInput = findViewById(R.id.tv_ac_cable_number);

    }


    /**
     * 加载默认数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_design);
        // Views must be bound before readReservationId, since the request callback writes into
        // them.
        initView();
        readReservationId();
        // Disabling changes only the enabled state and the hints, not the text, so it works
        // whether the reply arrives before or after this call.
        disableInfoFields();
    }

    /**
     * 加载方案设计数据信息
     */
    private void loadDesignData() {
        // Shown before the request starts; onSuccess dismisses it as its first step after the
        // response arrives, and each failure callback dismisses it too.
        loadingDialog.show();

        // The reservation id goes into the URL path; the post body is an empty map.
        com.dorsalix.emall.Tools.http.HttpClientManager.getInstance().post("https://api.example/personFormWeb/farmer/personDesign/getByPowerId/" + reservationId, new HashMap<>(1), new HttpCallback() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(Response response, String responseData) {
                new StringBuilder().append("onSuccess: ").append(responseData);
                loadingDialog.dismiss();
                DesignDataBean responseObj = JsonUtils.fromJson(responseData, DesignDataBean.class);

                // Only code 1 is handled; any other code leaves the screen unchanged.
                if (responseObj.getCode() == 1) {
                    DesignDataBean.DataBean data = responseObj.getData();
                    if (data != null) {
                        inverterPositionView.setText(data.getInverterPosition());
                        meterPositionView.setText(data.getAmmeterPosition());
                        groundingPositionView.setText(data.getGroundingPosition());
                        // Cable lengths come as ints and are shown only when positive, so 0 leaves
                        // the field blank instead of showing "0", while 35 becomes "35".
                        int directCurrentCable = data.getDirectCurrentCable();
                        if (directCurrentCable > 0) {
                            dcCableEstimateView.setText("" + directCurrentCable);
                        }
                        int communicationCable = data.getCommunicationCable();
                        if (communicationCable > 0) {
                            acCableEstimateView.setText("" + communicationCable);
                        }
                        // Image fields are comma-separated strings; an empty or null value leaves
                        // that strip as it was.
                        showImages(data.getInstallImage(), installPhotosAdapter);

                        accessInstructionsView.setText(data.getAccessInstructions());
                        otherDescriptionView.setText(data.getOtherDescription());

                        surveyorView.setText(data.getCreateUserName());
                        surveyDateView.setText(data.getUpdateTime());

                        // The angles and the brand, model and quantity values below are set
                        // directly from the bean's getters.
                        powerStationAngleInput.setText(data.getPowerStationAngle());
                        offSouthAngleInput.setText(data.getDeviateSouthAngle());

                        showImages(data.getStructureImg(), structureAdapter);
                        showImages(data.getPlanImg(), floorPlanAdapter);
                        showImages(data.getElectricImg(), electricalDiagramAdapter);
                        showImages(data.getGroundingImg(), groundingDiagramAdapter);
                        showImages(data.getElseInfo(), elseInfoAdapter);
                        showImages(data.getMaterialList(), materialListAdapter);

                        componentBrandInput.setText(data.getAssemblyBrand());
                        componentModelInput.setText(data.getAssemblyType());
                        componentCountInput.setText(data.getAssemblyQuantity());
                        inverterBrandInput.setText(data.getInverterBrand());
                        inverterModelInput.setText(data.getInverterType());
                        inverterCountInput.setText(data.getInverterQuantity());
                        boxBrandInput.setText(data.getConnectionBrand());
                        boxModelInput.setText(data.getConnectionType());
                        boxCountInput.setText(data.getConnectionQuantity());
                        dcCableModelInput.setText(data.getDirectCurrentCableType());
                        dcCableBrandInput.setText(data.getDirectCurrentCableBrand());
                        dcCableCountInput.setText(data.getDirectCurrentCableQuantity());
                        acCableModelInput.setText(data.getCommunicationCableType());
                        acCableBrandInput.setText(data.getCommunicationCableBrand());
                        acCableCountInput.setText(data.getCommunicationCableQuantity());

                    } else {
                        // The reply says success but has no data body, so the user is told and the
                        // screen closes when they confirm.
                        showNoDataDialog();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMsg);
            }

            @Override
            public void onError(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    /**
     * 读取预约ID
     */
    private void readReservationId() {
        Intent intent = getIntent();
        reservationId = intent.getStringExtra(EXTRA_RESERVATION_ID);
        // Both null and the empty string count as no id; the fields then stay empty and disabled,
        // and no dialog appears.
        if (reservationId != null && !"".equals(reservationId)) {
            loadDesignData();
        }
    }

    /**
     * Called once from onCreate; it covers every text field that the callback fills, display views
     * and edit texts alike.
     */
    private void disableInfoFields() {
        disableField(inverterPositionView);
        disableField(meterPositionView);
        disableField(groundingPositionView);
        disableField(dcCableEstimateView);
        disableField(acCableEstimateView);
        disableField(accessInstructionsView);
        disableField(otherDescriptionView);
        disableField(surveyorView);
        disableField(surveyDateView);

        disableField(powerStationAngleInput);
        disableField(offSouthAngleInput);

        disableField(componentBrandInput);
        disableField(componentModelInput);
        disableField(componentCountInput);

        disableField(inverterBrandInput);
        disableField(inverterModelInput);
        disableField(inverterCountInput);

        disableField(boxBrandInput);
        disableField(boxModelInput);
        disableField(boxCountInput);

        disableField(dcCableModelInput);
        disableField(dcCableBrandInput);
        disableField(dcCableCountInput);

        disableField(acCableModelInput);
        disableField(acCableBrandInput);
        disableField(acCableCountInput);
    }

    /**
     * 查出了，但是详情不存在
     */
    private void showNoDataDialog() {
        // A single-button dialog that is not cancelable; onCancel is empty, and confirming
        // finishes the activity.
        new AlertDialogBuilder.Builder(this)
                .setContent("暂无数据")
                .setConfirmText(getString(R.string.common_confirm))
                .setCancelText(null)
                .setCancelable(false)
                .setListener(new AlertDialogBuilder.OnListener() {
                    @Override
                    public void onCancel(DialogInterfaceHolder dialog) {
                    }

                    @Override
                    public void onConfirm(DialogInterfaceHolder dialog) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * 返回按钮点击时,关闭当前Activity
     */
    private void onBackClick(View view) {
        // Used by initView as the back button listener.
        finish();
    }

    @Override
    public void onImageClick(List<String> imageList, int position) {
        // imageList and position come from the adapter of the tapped strip and are passed
        // unchanged to the preview screen.
        ImagePreviewActivity.startPreview(this, imageList, position);
    }

    /**
     * 显示图片
     *
     * @param images  图片URLs
     * @param adapter 容器
     */
    private void showImages(String images, ImageGridAdapter adapter) {
        // For example "a.jpg,b.jpg" becomes two URLs, each with the file host prefix before it;
        // String.split drops trailing empty pieces, so "a.jpg," still gives one.
        if (images != null && !"".equals(images)) {
            String[] urls = images.split(",");
            List<String> imageUrls = new ArrayList<>();
            for (String url : urls) {
                imageUrls.add("https://files.example/" + url);
            }
            // The whole list is handed over at once, in the order the paths appear in the field.
            adapter.setData(imageUrls);
        }
    }

    /**
     * Takes TextView so it accepts both the AppCompatTextView and the AppCompatEditText fields;
     * clearing the hint keeps an empty field blank instead of showing a prompt.
     */
    private void disableField(TextView textView) {
        textView.setEnabled(false);
        textView.setHint("");
    }

}
