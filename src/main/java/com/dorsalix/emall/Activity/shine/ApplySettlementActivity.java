/*
 * Shows the settlement application stored for one reservation. A caller opens it through start
 * with a reservation id. onCreate binds the views, initData reads the id, and loadSettlement posts
 * it with the user's token. When the response succeeds and carries data, the power station, amount
 * and remark fields are filled from it. When it succeeds without data, or reports failure, a
 * dialog asks for completion acceptance first and closes the screen. A network failure or error
 * only shows a toast, and the screen stays open with empty fields.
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.ApplySettlementBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.DialogInterfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能描述：申请结算
 */
public class ApplySettlementActivity extends DSBaseActivity {
    private RelativeLayout toolbarLayout;
    /** 返回 */
    private ImageView backButton;
    /** 标题 */
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightIcon;
    /** 标题下的线 */
    private View titleLine;

    private AppCompatEditText powerStationInput;
    private AppCompatEditText settlementAmountInput;
    private AppCompatEditText remarkInput;
    private AppCompatButton reserveButton;

    /**
     * Set from the intent extra in initData; if the extra is absent, getStringExtra gives null,
     * and that null is what the request sends.
     */
    private String reservationId;


    /**
     * The loading dialog is shown before the request and dismissed in each callback, so a new
     * callback path must also dismiss it.
     */
    private void loadSettlement() {
        Map<Object, Object> map = new HashMap<>();
        loadingDialog.show();
        map.put("reservationId", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/company/buyer/applySettlement/getApplySettlementByReservationId", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                ApplySettlementBean dataBean = JsonUtils.fromJson(result, ApplySettlementBean.class);
                if (dataBean.isSuccess()) {
                    ApplySettlementBean.DataBean dataList = dataBean.getData();
                    // A successful response with no data is read as "no settlement yet", which
                    // this screen treats as acceptance not being done.
                    if (dataList == null) {
                        showInspectionRequired();
                    } else {
                        powerStationInput.setText(dataList.getElectricityStationPower());
                        settlementAmountInput.setText(dataList.getSettlementAmount());
                        remarkInput.setText(dataList.getRemark());
                    }
                } else {
                    // Any non-success response takes the same dialog path, so the server's message
                    // is never shown to the user.
                    showInspectionRequired();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                Toast.makeText(ApplySettlementActivity.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                // Shows the error text exactly as the HTTP layer passed it.
                Toast.makeText(ApplySettlementActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initData() {
        // Read before the request is built, so the posted form carries this id.
        reservationId = getIntent().getStringExtra("reservationId");
        loadSettlement();
    }

    /**
     * The dialog has a null cancel text and cannot be dismissed by touching outside it. Confirm is
     * therefore the only way out, and confirm finishes the activity, so the user leaves the screen
     * instead of seeing empty fields.
     */
    private void showInspectionRequired() {
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this);
        builder.setMessage("请先完成竣工验收")
                .setConfirmText(getString(R.string.common_confirm))
                .setCancelText((CharSequence) null)
                // 点击其他地方不消失
                .setCancelable(false)
                // 确定
                .setOnButtonClickListener(new AlertDialogBuilder.OnButtonClickListener() {

                    @Override
                    public void onConfirm(DialogInterfaceHolder dialogInterfaceHolder) {
                        ApplySettlementActivity.this.finish();
                    }

                    @Override
                    public void onCancel(DialogInterfaceHolder dialogInterfaceHolder) {

                    }
                })
                .show();
    }


    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightIcon = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        powerStationInput = findViewById(R.id.et_power_station);
        settlementAmountInput = findViewById(R.id.et_settlement_amount);
        remarkInput = findViewById(R.id.et_remark);

        titleText.setText("申请结算");
        backButton.setOnClickListener(v -> finish());

        reserveButton = findViewById(R.id.bt_reservation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_settlement);
        // initView must run before initData because the request's callbacks write into the input
        // views.
        initView();
        initData();
    }

    /**
     * "reservationId" is the only extra this screen reads. Keep this key in step with
     * initData.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ApplySettlementActivity.class);
        intent.putExtra("reservationId", id);
        context.startActivity(intent);
    }
}
