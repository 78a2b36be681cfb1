/*
 * Fetches the grid-connection inspection record for one main id and displays it: DC input count
 * and voltage, AC voltage, instantaneous power, AC frequency, the supply field and an optional
 * problem picture. start parses the id into an int extra, and onCreate binds the views before
 * loadInspection posts the id through postFormWithToken. The fields are filled when the reply code
 * is 1. Any other code, an error reply or a network failure dismisses the loading dialog and shows
 * a long toast instead.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.GridOnnectionInspectionBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GridOnnectionInspectionActivity extends DSBaseActivity {

    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatTextView countText;
    private AppCompatTextView dcVoltageText;
    private AppCompatTextView acVoltageText;
    private AppCompatTextView powerText;
    private AppCompatTextView frequencyText;
    private AppCompatTextView supplyText;
    private AppCompatImageView problemImage;
    /**
     * Int extra holding the main id; start stores it and loadInspection reads it back.
     */
    public static final String EXTRA_MAIN_ID = "main_id";

    /**
     * Integer.parseInt throws NumberFormatException for a powerId that isn't a decimal integer,
     * such as "" or "7x", so nothing is started.
     */
    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, GridOnnectionInspectionActivity.class);
        intent.putExtra(EXTRA_MAIN_ID, Integer.parseInt(powerId));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_onnection_inspection);
        // Order matters: the request callback writes into the fields that initView binds.
        initView();
        loadInspection();
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        backButton.setOnClickListener(v -> finish());
        titleText.setText("并网检查");
        countText = findViewById(R.id.tv_number_of_input);
        dcVoltageText = findViewById(R.id.tv_dc_input_voltage);
        acVoltageText = findViewById(R.id.tv_ac_voltage);
        powerText = findViewById(R.id.tv_instantaneous_power);
        frequencyText = findViewById(R.id.tv_ac_frequency);
        supplyText = findViewById(R.id.tv_power_supply);
        problemImage = findViewById(R.id.iv_other_problems);
    }

    private void loadInspection() {
        Intent intent = getIntent();
        // Without the extra, the request carries mainId -1.
        int mainId = intent.getIntExtra(EXTRA_MAIN_ID, -1);
        Map<Object, Object> map = new HashMap<>();
        // Every callback dismisses this dialog; an error also shows its message.
        loadingDialog.show();
        map.put("mainId", mainId);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/completeCheckSeven/getByMainId", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                loadingDialog.dismiss();
                // The reply is parsed into GridOnnectionInspectionBean before its code is checked.
                GridOnnectionInspectionBean gridOnnectionInspectionBean = JsonUtils.fromJson(responseString, GridOnnectionInspectionBean.class);
                // Code 1 means success, though a null data block still leaves the form untouched;
                // any other code shows the server message.
                if (gridOnnectionInspectionBean.getCode() == 1) {
                    GridOnnectionInspectionBean.DataBean dataBean = gridOnnectionInspectionBean.getData();
                    if (dataBean != null) {
                        //并网检查(1)
                        countText.setText(dataBean.getDirectCurrentEnterQuantity());
                        dcVoltageText.setText(dataBean.getDirectCurrentEnterVoltage());
                        acVoltageText.setText(dataBean.getAlternatingCurrentVoltage());
                        powerText.setText(dataBean.getInstantaneousPower());
                        frequencyText.setText(dataBean.getAlternatingCurrentFrequency());
                        // The supply field is filled from getFastClose.
                        supplyText.setText(dataBean.getFastClose());
                        loadProblemImage(dataBean.getProblemPicture(), problemImage);
                    }
                } else {
                    ToastUtils.showLongToast(gridOnnectionInspectionBean.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Error replies reach here with a message to show; no field is changed.
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMsg);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    private void loadProblemImage(String urlStr, AppCompatImageView imageView) {
        if (urlStr != null && !"".equals(urlStr)) {
            imageView.setVisibility(View.VISIBLE);
            urlStr = "https://api.example" + urlStr;
            // Copy kept for the click lambda, which can capture only an effectively final
            // variable.
            String finalUrlStr = urlStr;
            imageView.setOnClickListener(v -> {
                ImagePreviewActivity.startPreview(GridOnnectionInspectionActivity.this, finalUrlStr);
            });
            ImageLoader.loadImageForActivity(GridOnnectionInspectionActivity.this, urlStr, imageView);
        }
    }
}
