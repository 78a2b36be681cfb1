/*
 * Shows a read-only site inspection record of photovoltaic modules, brackets and lightning
 * grounding for one main id carried in the launching intent. onCreate binds the text views and
 * builds six horizontal image lists, each with its own ImageShowAdapter that reports taps back to
 * this activity. Only after that does loadInvestigation post the id and write the response into
 * those views and adapters, so the adapters exist before any data arrives. Picture fields arrive
 * as comma-separated relative paths, and loadPictures prefixes each with the server host before
 * handing the list to an adapter. Tapping an image opens a preview at the tapped position.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.GzfSceneInvestigationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.adapter.ImageShowAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description 现场勘查页面
 */
public class GzfSceneInvestigationActivity extends DSBaseActivity implements ImageShowAdapter.OnImageClickListener {
    /**
     * Intent key for the record id. start writes it as an int and loadInvestigation reads it with
     * getIntExtra, so both sides must keep the int type.
     */
    public static final String EXTRA_MAIN_ID = "main_id";

    /**
     * Integer.parseInt runs before the launch, so a null or non-numeric powerId throws
     * NumberFormatException here. userType is not put into the intent.
     */
    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, GzfSceneInvestigationActivity.class);
        intent.putExtra(EXTRA_MAIN_ID, Integer.parseInt(powerId));
        context.startActivity(intent);
    }

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatTextView installMethodText;
    private AppCompatTextView azimuthText;
    private AppCompatTextView deformedText;
    private AppCompatTextView obstructionText;
    private AppCompatTextView dirtyText;
    private AppCompatTextView supportFirmText;
    private AppCompatTextView anticorrosiveText;
    private AppCompatTextView watertightText;
    private AppCompatTextView groundResistanceText;
    private RecyclerView modulePhotoList;
    private ImageShowAdapter moduleAdapter;
    private AppCompatTextView materialText;
    private RecyclerView bracketPhotoList;
    private ImageShowAdapter bracketAdapter;
    private ImageShowAdapter groundingAdapter;
    private ImageShowAdapter inverterAdapter;
    private ImageShowAdapter electrodeAdapter;
    private ImageShowAdapter problemAdapter;
    private RecyclerView groundingPhotoList;
    private RecyclerView inverterPhotoList;
    private RecyclerView electrodePhotoList;
    private RecyclerView problemPhotoList;

    private void loadInvestigation() {
        // Falls back to -1 when the extra is absent, and that -1 is still posted as mainId.
        int id = getIntent().getIntExtra(EXTRA_MAIN_ID, -1);
        Map<Object, Object> params = new HashMap<>();
        // The dialog is shown before the request, and each of the three callbacks dismisses it
        // first, so it closes whatever the outcome.
        loadingDialog.show();
        params.put("mainId", id);
        HttpClientManager.getInstance().postFormWithToken("https://portal.example/wxPhotovoltaic/company/buyer/completeCheckThree/getByMainId", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String resultData) {
                loadingDialog.dismiss();
                GzfSceneInvestigationBean investigationBean = JsonUtils.fromJson(resultData, GzfSceneInvestigationBean.class);
                // Only code 1 fills the page. Any other code shows the server message in a toast
                // and leaves the views blank.
                if (investigationBean.getCode() == 1) {
                    GzfSceneInvestigationBean.DataBean dataBean = investigationBean.getData();
                    // A successful reply with no data leaves every view blank and shows no
                    // message.
                    if (dataBean != null) {
                        //安装方式
                        installMethodText.setText(dataBean.getInstallMethod());
                        //方位
                        azimuthText.setText(dataBean.getAzimuth());
                        //是否明显变形
                        deformedText.setText(dataBean.getDamaged());
                        //周围是否存在遮挡物
                        obstructionText.setText(dataBean.getOcclude());
                        //是否明显脏污
                        dirtyText.setText(dataBean.getDirty());
                        //上传的图片都是用逗号分隔
                        loadPictures(dataBean.getComponentPicture(), moduleAdapter);
                        //支架材质及厚度
                        materialText.setText(dataBean.getMaterialAndThickness());
                        //支架是否牢固
                        supportFirmText.setText(dataBean.getIsFirm());
                        //支架防腐是否达标
                        anticorrosiveText.setText(dataBean.getIsAnticorrosive());
                        //是否已做排水防水处理
                        watertightText.setText(dataBean.getIsWatertight());
                        //上传的图片都是用逗号分隔
                        loadPictures(dataBean.getSupportPicture(), bracketAdapter);
                        //组件防雷保护措施情况
                        loadPictures(dataBean.getComponentSafeguardPicture(), groundingAdapter);
                        //逆变器防雷保护措施情况
                        loadPictures(dataBean.getInverterSafeguardPicture(), inverterAdapter);
                        //明显接地电极情况
                        loadPictures(dataBean.getObviousGroundElectrodePicture(), electrodeAdapter);
                        //接地电阻测量
                        groundResistanceText.setText(dataBean.getGroundElectrodeResistance());
                        //其他问题
                        loadPictures(dataBean.getProblemPicture(), problemAdapter);
                    }

                } else {
                    ToastUtils.showLongToast(investigationBean.getMsg());
                }
            }

            @Override
            public void onError(String errMsg) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errMsg);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    /**
     * Each photo list is wired in the same four steps: a horizontal LinearLayoutManager, a new
     * adapter, this activity as click listener, then attaching the adapter. loadPictures later
     * only calls setImages on these adapters.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        backImage.setOnClickListener(v -> finish());
        titleText.setText("光伏组件、支架、防雷接地现场检验");
        installMethodText = findViewById(R.id.tv_installation_method);
        azimuthText = findViewById(R.id.tv_azimuth);
        deformedText = findViewById(R.id.tv_obviously_deformed);
        obstructionText = findViewById(R.id.tv_obstruction_around);
        dirtyText = findViewById(R.id.tv_obviously_dirty);
        //组件图片
        modulePhotoList = findViewById(R.id.rv_photo_photovoltaic_module);
        modulePhotoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        moduleAdapter = new ImageShowAdapter(this);
        moduleAdapter.setOnImageClickListener(this);
        modulePhotoList.setAdapter(moduleAdapter);
        //材质及厚度
        materialText = findViewById(R.id.tv_bracket_material_thickness);
        supportFirmText = findViewById(R.id.tv_support_firm);
        anticorrosiveText = findViewById(R.id.tv_corrosion_stent_meets_standard);
        watertightText = findViewById(R.id.tv_waterproof_treatment);
        //支架照片
        bracketPhotoList = findViewById(R.id.rv_photo_fixed_bracket);
        bracketPhotoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bracketAdapter = new ImageShowAdapter(this);
        bracketAdapter.setOnImageClickListener(this);
        bracketPhotoList.setAdapter(bracketAdapter);
        //组件防雷保护措施照片
        groundingPhotoList = findViewById(R.id.rv_grounding_protection_measures);
        groundingPhotoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        groundingAdapter = new ImageShowAdapter(this);
        groundingAdapter.setOnImageClickListener(this);
        groundingPhotoList.setAdapter(groundingAdapter);
        //逆变器防雷保护措施照片
        inverterPhotoList = findViewById(R.id.rv_gInverter_measures);
        inverterPhotoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        inverterAdapter = new ImageShowAdapter(this);
        inverterAdapter.setOnImageClickListener(this);
        inverterPhotoList.setAdapter(inverterAdapter);
        //明显接地电极照片
        electrodePhotoList = findViewById(R.id.rv_obviously_grounded_electrode);
        electrodePhotoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        electrodeAdapter = new ImageShowAdapter(this);
        electrodeAdapter.setOnImageClickListener(this);
        electrodePhotoList.setAdapter(electrodeAdapter);
        groundResistanceText = findViewById(R.id.tv_resistance_measurement);
        //其他问题照片
        problemPhotoList = findViewById(R.id.rv_other_problems);
        problemPhotoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        problemAdapter = new ImageShowAdapter(this);
        problemAdapter.setOnImageClickListener(this);
        problemPhotoList.setAdapter(problemAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, because findViewById finds views only in the
        // inflated layout. initView must come before loadInvestigation, because the callback
        // writes into the fields it sets.
        setContentView(R.layout.activity_gzf_scene_investigation);
        initView();
        loadInvestigation();
    }

    /**
     * Null or empty input returns early and leaves the adapter's images as they were. Otherwise
     * the string is split on commas and each part gets the host prefix in order, so
     * "/a.jpg,/b.jpg" yields two URLs. An inner empty part, as in "/a.jpg,,/b.jpg", yields a URL
     * of the host alone, while String.split drops trailing empty parts.
     */
    private void loadPictures(String picturesString, ImageShowAdapter adapter) {
        if (picturesString == null || "".equals(picturesString)) {
            return;
        }
        String[] split = picturesString.split(",");
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            urlList.add("https://portal.example" + split[i]);
        }
        adapter.setImages(urlList);
    }

    @Override
    public void onImageClick(List<String> imageUrls, int position) {
        // All six adapters share this callback. It previews whatever list and position the tapping
        // adapter passes in.
        ImagePreviewActivity.startPreview(this, imageUrls, position);
    }
}
