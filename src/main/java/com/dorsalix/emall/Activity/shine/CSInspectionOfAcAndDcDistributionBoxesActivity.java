/*
 * Shows one AC/DC distribution box inspection record fetched by main id. The record has eight text
 * results and two horizontal image strips, one for components and one for other problems. onCreate
 * binds the views and both adapters first, then loadData posts the id and fills everything from
 * the single returned DataBean. The activity is the click listener for both strips, so tapping any
 * image opens a full-screen preview of that strip's list at the tapped position. Image fields
 * arrive as comma-separated relative paths, which loadImages turns into absolute URLs.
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
import com.dorsalix.emall.Model.CSInspectionOfAcAndDcDistributionBoxesBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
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
 * Implementing the adapter's click interface lets one onImageClick serve both image strips.
 */
public class CSInspectionOfAcAndDcDistributionBoxesActivity extends DSBaseActivity implements ImageShowAdapter.OnImageClickListener {

    public static final String MAIN_ID_EXTRA = "main_id";

    /**
     * powerId must parse as an int, otherwise Integer.parseInt throws NumberFormatException and
     * nothing is started.
     */
    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, CSInspectionOfAcAndDcDistributionBoxesActivity.class);
        intent.putExtra(MAIN_ID_EXTRA, Integer.parseInt(powerId));
        context.startActivity(intent);
    }

    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImage;
    private View topTitleLine;
    private AppCompatTextView exteriorView;
    private AppCompatTextView inBoxView;
    private AppCompatTextView componentsView;
    private AppCompatTextView switchView;
    private AppCompatTextView wireRoutingView;
    private AppCompatTextView wireConnectorView;
    private AppCompatTextView reliableGroundingView;
    private AppCompatTextView lightningProtectionView;
    private RecyclerView componentsRecycler;
    private RecyclerView problemsRecycler;
    private ImageShowAdapter componentsAdapter;
    private ImageShowAdapter problemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csinspection_of_ac_and_dc_distribution_boxes);
        initView();
        loadData();
    }

    /**
     * Posts mainId (-1 if the extra is missing). This screen has no refresh or retry, so after a
     * failed load the fields stay at their layout defaults.
     */
    private void loadData() {
        int mainId = getIntent().getIntExtra(MAIN_ID_EXTRA, -1);
        Map<Object, Object> map = new HashMap<>();
        loadingDialog.show();
        map.put("mainId", mainId);
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/company/buyer/completeCheckSix/getByMainId", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                loadingDialog.dismiss();
                CSInspectionOfAcAndDcDistributionBoxesBean distributionBoxesBean = JsonUtils.fromJson(responseBody, CSInspectionOfAcAndDcDistributionBoxesBean.class);
                // Only code 1 fills the views. A null DataBean changes nothing, and any other code
                // toasts the server message.
                if (distributionBoxesBean.getCode() == 1) {
                    CSInspectionOfAcAndDcDistributionBoxesBean.DataBean bean = distributionBoxesBean.getData();
                    if (bean != null) {
                        // The pairing follows the code, not the view names: exteriorView gets
                        // getDamaged, inBoxView gets getBoxIsClear, and wireConnectorView gets
                        // getInsulationProcess. A null getter value gives a TextView empty text.
                        exteriorView.setText(bean.getDamaged());
                        inBoxView.setText(bean.getBoxIsClear());
                        componentsView.setText(bean.getComponentsIsFirm());
                        loadImages(bean.getComponentsPicture(), componentsAdapter);
                        switchView.setText(bean.getSwitchIsFirm());
                        wireRoutingView.setText(bean.getWiringIsReasonable());
                        wireConnectorView.setText(bean.getInsulationProcess());
                        reliableGroundingView.setText(bean.getReliableGrounding());
                        lightningProtectionView.setText(bean.getAlternatingCurrentLightningProtection());
                        loadImages(bean.getProblemPicture(), problemsAdapter);
                    }
                } else {
                    ToastUtils.showLongToast(distributionBoxesBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                // A network failure toasts a fixed message, while onError shows the error text
                // passed in.
                ToastUtils.showLongToast("网络连接失败");
            }
        });
    }

    /**
     * Binds the toolbar and the inspection views. The two RecyclerViews get the same setup: a
     * horizontal, non-reversed LinearLayoutManager and their own ImageShowAdapter, with this
     * activity as context and click listener.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);
        backButton.setOnClickListener(v -> finish());
        titleView.setText("交直流配电箱现场检验");
        exteriorView = findViewById(R.id.tv_exterior);
        inBoxView = findViewById(R.id.tv_in_the_box);
        componentsView = findViewById(R.id.tv_components);
        switchView = findViewById(R.id.tv_switch);
        wireRoutingView = findViewById(R.id.tv_wire_routing);
        wireConnectorView = findViewById(R.id.tv_wire_connector);
        reliableGroundingView = findViewById(R.id.tv_reliable_grounding);
        lightningProtectionView = findViewById(R.id.tv_lightning_protection_facilities);
        componentsRecycler = findViewById(R.id.rv_components);
        componentsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        componentsAdapter = new ImageShowAdapter(this);
        componentsAdapter.setOnImageClickListener(this);
        componentsRecycler.setAdapter(componentsAdapter);
        problemsRecycler = findViewById(R.id.rv_other_problems);
        problemsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        problemsAdapter = new ImageShowAdapter(this);
        problemsAdapter.setOnImageClickListener(this);
        problemsRecycler.setAdapter(problemsAdapter);
    }

    /**
     * A null or empty path returns early, leaving the adapter's current images in place.
     */
    private void loadImages(String imagePath, ImageShowAdapter imageAdapter) {
        if (imagePath == null || "".equals(imagePath)) {
            return;
        }
        // Splits on commas and puts the fixed host in front of each piece. For example,
        // "/a.jpg,/b.jpg" gives two URLs: host + "/a.jpg" and host + "/b.jpg". String.split drops
        // trailing empty pieces but keeps empty pieces between commas.
        String[] images = imagePath.split(",");
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            imageList.add("https://shop.example" + images[i]);
        }
        // The adapter gets the whole new list in one call.
        imageAdapter.setImages(imageList);
    }

    /**
     * Receives the list of the strip that was tapped, so the preview pages only through that
     * strip's images, starting at position.
     */
    @Override
    public void onImageClick(List<String> images, int position) {
        ImagePreviewActivity.startPreview(CSInspectionOfAcAndDcDistributionBoxesActivity.this, images, position);
    }
}
