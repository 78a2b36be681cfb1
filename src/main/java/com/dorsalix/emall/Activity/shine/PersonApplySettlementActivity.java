/*
 * Shows the settlement application for one station. onCreate reads the id extra, binds the form,
 * then asks the server for any existing application for that id. If one is returned, the form
 * turns read-only, hides its submit button and shows the stored station power, amount and remark.
 * If none exists, the form stays empty and editable. The id is appended straight to the request
 * path, so it must be read before loadInfo runs.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.ApplySettlementBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class PersonApplySettlementActivity extends DSBaseActivity {

    private RelativeLayout toolbar;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatEditText stationInput;
    private AppCompatEditText amountInput;
    private AppCompatEditText remarkInput;
    private AppCompatButton submitButton;
    /**
     * Station id from the launching intent, used as the last path segment of the lookup url. A
     * null id becomes the literal text null through string concatenation.
     */
    private String id;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PersonApplySettlementActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Shows the base-class loading dialog, which is dismissed as soon as a reply arrives or the
     * request fails.
     */
    private void loadInfo() {
        loadingDialog.show();
        String url = "https://mall.example/personFormWeb/farmer/personApplySettlement/getByPowerId/" + id;
        HttpClientManager.getInstance().get(url, new HashMap<>(), new HttpCallback() {
            @Override
            public void onSuccess(Response response, String results) {
                loadingDialog.dismiss();
                ApplySettlementBean dto = JsonUtils.fromJson(results, ApplySettlementBean.class);
                // A success reply with null data means no application exists yet. Nothing changes,
                // and the user can fill in the form.
                if (dto.isSuccess()) {
                    ApplySettlementBean.DataBean info = dto.getData();
                    if (info != null) {
                        // An application exists, so submit is hidden and all three inputs are
                        // locked before being filled, which keeps the saved values from being
                        // edited. Hints are cleared so they cannot show through saved fields that
                        // are empty.
                        submitButton.setVisibility(View.GONE);
                        stationInput.setEnabled(false);
                        amountInput.setEnabled(false);
                        remarkInput.setEnabled(false);
                        stationInput.setHint("");
                        amountInput.setHint("");
                        remarkInput.setHint("");
                        stationInput.setText(info.getElectricityStationPower());
                        amountInput.setText(info.getSettlementAmount());
                        remarkInput.setText(info.getRemark());
                    }
                } else {
                    // Any unsuccessful reply shows the server's message as a toast.
                    ToastUtils.show(dto.getMsg());
                }
            }

            // Transport failures and error callbacks dismiss the dialog and show a message.
            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.show(errorMessage);
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        stationInput = findViewById(R.id.et_power_station);
        amountInput = findViewById(R.id.et_settlement_amount);
        remarkInput = findViewById(R.id.et_remark);
        // Only the button is bound here, with no click handler set in this class. loadInfo hides
        // it when an application already exists.
        submitButton = findViewById(R.id.bt_reservation);

        titleText.setText("申请结算");
        backImage.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_apply_settlement);
        // Read before loadInfo, which builds its url from this value.
        id = getIntent().getStringExtra("id");
        initView();
        loadInfo();
    }

    private void onBackClick(View v) {
        finish();
    }

}
