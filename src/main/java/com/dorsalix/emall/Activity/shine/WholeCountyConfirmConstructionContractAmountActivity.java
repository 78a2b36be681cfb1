/*
 * Shows the construction contract figures for one power record in a read-only form. The static
 * starter passes the record id as an intent extra. onCreate binds the views, locks all nine edit
 * boxes, then reads the id back and requests the figures. The asynchronous success callback parses
 * the JSON into a bean and copies its values, as returned, into the locked boxes. The id, the
 * loading dialog and the parsed data are shared between the request path and the callback, so the
 * views must be bound before the request goes out.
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

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.WholeCountyConfirmConstructionContractAmountBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 确认施工合同金额页面
 */
public class WholeCountyConfirmConstructionContractAmountActivity extends DSBaseActivity {

    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;

    // 编辑框
    private AppCompatEditText withholdAgreementEdit; // 产权人是否签署代扣协议
    private AppCompatEditText gridConnectionDateEdit; // 并网日期
    private AppCompatEditText inverterSerialEdit; // 逆变器编号
    private AppCompatEditText monitoringEdit; // 是否接入监控
    private AppCompatEditText componentQuantityEdit; // 组件数量
    private AppCompatEditText componentSpecEdit; // 组件规格
    private AppCompatEditText installedCapacityEdit; // 装机容量
    private AppCompatEditText unitPriceEdit; // 施工单价
    private AppCompatEditText totalPriceEdit; // 施工总价

    private LinearLayoutCompat bottomLayout;
    private AppCompatButton reviseButton;
    private AppCompatButton completeButton;
    /**
     * Set once in initData from the "POWER_ID" extra and read when the request path is built;
     * getStringExtra yields null if the extra is absent.
     */
    private String powerId;
    /**
     * Assigned only in the success callback, and only when the response code is 1, so it stays
     * null until such a response arrives.
     */
    private WholeCountyConfirmConstructionContractAmountBean.DataBean contractAmountData; // 合同金额数据
    private AppCompatButton reviewButton;

    /**
     * The extra key here must match the one read back in initData, or powerId is never filled.
     */
    public static void start(Context context, String powerId) {
        Intent starter = new Intent(context, WholeCountyConfirmConstructionContractAmountActivity.class);
        starter.putExtra("POWER_ID", powerId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_county_confirm_construction_contract_amount);
        // initView must run first because both lockEditTexts and the response callback dereference
        // the bound edit boxes. Locking happens before the request, so the boxes are already
        // read-only when the data arrives.
        initView();
        lockEditTexts();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        powerId = intent.getStringExtra("POWER_ID");
        // Runs only after powerId is assigned, because the request path is built from it.
        loadContractAmount();
    }

    /**
     * 获取合同金额
     */
    private void loadContractAmount() {
        // Shown before the request starts and dismissed at the top of onSuccess, before the
        // response code is checked.
        loadingDialog.show();
        // The id is appended as the last path segment: for an id of 42 the request path ends in
        // "/getContractAmountByPowerId/42". An empty parameter map is passed with it.
        String url = "https://api.example/formWeb/farmer/contractAmount/getContractAmountByPowerId/" + powerId;
        HttpClientManager.getInstance().request(url, new HashMap<>(0), new HttpCallback() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, String jsonData) {
                loadingDialog.dismiss();
                try {
                    WholeCountyConfirmConstructionContractAmountBean bean = JsonUtils.fromJson(jsonData, WholeCountyConfirmConstructionContractAmountBean.class);
                    // Only code 1 counts as success; any other code leaves every box empty and
                    // contractAmountData unchanged.
                    if (bean.getCode() == 1) {
                        // 请求成功
                        contractAmountData = bean.getData();
                        // A success response with no data object leaves the form blank instead of
                        // failing on the getters.
                        if (contractAmountData != null) {
                            // Each value is shown exactly as the server sends it, with no
                            // formatting. This box receives the agreement URL value rather than a
                            // yes/no flag.
                            withholdAgreementEdit.setText(contractAmountData.getWithholdAgreementUrl());
                            gridConnectionDateEdit.setText(contractAmountData.getParallelDate());
                            inverterSerialEdit.setText(contractAmountData.getInverterNumber());
                            monitoringEdit.setText(contractAmountData.getIsBeingMonitored());
                            componentQuantityEdit.setText(contractAmountData.getComponentQuantity());
                            componentSpecEdit.setText(contractAmountData.getPackageSpecification());
                            installedCapacityEdit.setText(contractAmountData.getInstalledCapacity());
                            unitPriceEdit.setText(contractAmountData.getProductUnitPrice());
                            totalPriceEdit.setText(contractAmountData.getProductSumPrice());
                        }
                    }
                } catch (NullPointerException e) {
                    // A null parse result makes bean.getCode() throw, and that exception lands
                    // here. The stack trace is printed and a message is shown; the form stays blank.
                    e.printStackTrace();
                    ToastUtils.showLongToast("数据解析失败");
                }

            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMessage);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * 锁定所有编辑框
     */
    private void lockEditTexts() {
        // Every box that onSuccess fills is listed here, so a new field needs a line in initView,
        // lockEditTexts and the callback alike.
        EditTextUtils.disableEditing(withholdAgreementEdit);
        EditTextUtils.disableEditing(gridConnectionDateEdit);
        EditTextUtils.disableEditing(inverterSerialEdit);
        EditTextUtils.disableEditing(monitoringEdit);
        EditTextUtils.disableEditing(componentQuantityEdit);
        EditTextUtils.disableEditing(componentSpecEdit);
        EditTextUtils.disableEditing(installedCapacityEdit);
        EditTextUtils.disableEditing(unitPriceEdit);
        EditTextUtils.disableEditing(totalPriceEdit);
    }


    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        withholdAgreementEdit = findViewById(R.id.tv_owner_signs_withholding_agreement);
        gridConnectionDateEdit = findViewById(R.id.tv_grid_connection_date);
        inverterSerialEdit = findViewById(R.id.tv_inverter_serial_number);
        monitoringEdit = findViewById(R.id.tv_are_you_monitoring_the_system);
        componentQuantityEdit = findViewById(R.id.tv_number_of_components);
        componentSpecEdit = findViewById(R.id.tv_component_specifications);
        installedCapacityEdit = findViewById(R.id.tv_installed_capacity);
        unitPriceEdit = findViewById(R.id.tv_unit_price_of_construction);
        totalPriceEdit = findViewById(R.id.tv_total_construction_cost);
        bottomLayout = findViewById(R.id.ll_bottom);
        reviseButton = findViewById(R.id.bt_revise);
        completeButton = findViewById(R.id.bt_complete);
        // The title is set in code rather than in the layout, so the shared toolbar layout can be
        // reused.
        titleText.setText("确认施工合同金额");
        backButton.setOnClickListener(this::onBackClick);
        reviewButton = findViewById(R.id.bt_review);
    }

    /**
     * 返回图标
     */
    private void onBackClick(View view) {
        // Closes the screen without returning a result to the caller.
        finish();
    }
}
