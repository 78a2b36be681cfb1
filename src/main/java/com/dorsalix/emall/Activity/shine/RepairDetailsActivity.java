/*
 * Shows a repair record handed in through start under key "DATA", together with a boolean "type"
 * extra. onCreate binds every view in initView, including a horizontal, read-only photoAdapter for
 * fault photos and a repair-done button wired to onDoneClick, then initData reads the record from
 * the intent into recordData. showImages turns a comma-separated URL string into the adapter's
 * list.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Adapter.PhotoAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.RepairRecordBean;
import com.dorsalix.emall.R;

import java.util.ArrayList;
import java.util.Arrays;

public class RepairDetailsActivity extends DSBaseActivity {
    private RepairRecordBean.DataBean.RecordsBean recordData;
    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private NestedScrollView scrollView;
    private AppCompatTextView ownerNameText;
    private AppCompatTextView addressText;
    private AppCompatTextView contractNumberText;
    private AppCompatTextView epcCorporationText;
    private AppCompatTextView faultDescriptionText;
    private AppCompatTextView maintenanceAdviceText;
    private RecyclerView faultPhotoRecycler;
    private AppCompatTextView auditOpinionText;
    private AppCompatTextView dispatchStatusText;
    private AppCompatTextView approvalStatusText;
    private PhotoAdapter photoAdapter;
    private AppCompatButton repairDoneButton;
    private AppCompatTextView applicationSourceText;
    private LinearLayout auditOpinionLayout;
    private LinearLayout dispatchStatusLayout;
    private LinearLayout approvalStatusLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_details);
        initView();
        initData();
    }
    /**
     * 跳转到当前activity
     */
    public static void start(Context activity, RepairRecordBean.DataBean.RecordsBean data, boolean type) {
        Intent intent = new Intent(activity, RepairDetailsActivity.class);
        intent.putExtra("DATA", data);
        intent.putExtra("type", type);

        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        Intent intent = getIntent();
        // initData runs after initView in onCreate, so every bound view already exists when the
        // record is read.
        recordData = (RepairRecordBean.DataBean.RecordsBean) intent.getSerializableExtra("DATA");
        intent.getBooleanExtra("type", false);

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The repair-done button delegates to repairDone.
     */
    private void onDoneClick(View view) {
        repairDone();
    }

    private void repairDone() {

    }

    /**
     * Null or empty input returns early and leaves the adapter as it was; "x.jpg,y.jpg" yields two
     * entries in a resizable list.
     */
    private void showImages(String url, PhotoAdapter adapter) {
        if (url == null) {
            return;
        }

        if ("".equals(url)) {
            return;
        }

        String[] split = url.split(",");
        adapter.setUrls(new ArrayList<>(Arrays.asList(split)));
    }

    /**
     * 初始化
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        scrollView = findViewById(R.id.scroll_view);
        ownerNameText = findViewById(R.id.tv_owner_name);
        addressText = findViewById(R.id.tv_power_station_address);
        contractNumberText = findViewById(R.id.tv_contract_number);
        epcCorporationText = findViewById(R.id.tv_epc_corporation);
        faultDescriptionText = findViewById(R.id.tv_fault_description);
        maintenanceAdviceText = findViewById(R.id.tv_maintenance_advice);
        faultPhotoRecycler = findViewById(R.id.rv_fault_photo);
        auditOpinionText = findViewById(R.id.tv_audit_opinion);
        dispatchStatusText = findViewById(R.id.tv_dispatch_status);
        approvalStatusText = findViewById(R.id.tv_approval_status);




        // The title text is fixed here, and the back arrow only closes the screen.
        titleText.setText("保修单信息");
        backImage.setOnClickListener(this::onBackClick);
        faultPhotoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this);
        // Read-only is set before the adapter is attached, so the fault photos are never shown in
        // an editable state.
        photoAdapter.setReadOnly();
        faultPhotoRecycler.setAdapter(photoAdapter);

        // The done button and the source and status views are bound after the adapter setup, but
        // still within initView, before initData runs.
        repairDoneButton = findViewById(R.id.bt_repair_done);
        repairDoneButton.setOnClickListener(this::onDoneClick);

        applicationSourceText = findViewById(R.id.tv_application_source);
        auditOpinionLayout = findViewById(R.id.ll_audit_opinion);
        dispatchStatusLayout = findViewById(R.id.ll_dispatch_status);
        approvalStatusLayout = findViewById(R.id.ll_approval_status);
    }
}
