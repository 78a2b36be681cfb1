/*
 * Fetches the on-site inspection record for PV modules and fixed mounts for one main id and
 * displays it. start puts the parsed id into the intent, and onCreate binds the views before
 * loadInvestigation posts that id through postFormWithToken. On a reply code of 1, the callback
 * writes each text field and hands the problem picture to loadProblemImage. Any other code, an
 * error reply or a network failure dismisses the loading dialog and shows a long toast instead.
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
import com.dorsalix.emall.Model.GgSceneInvestigationBean;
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

public class GgSceneInvestigationActivity extends DSBaseActivity {

    /**
     * Extra holding the main id as an int, not a string; loadInvestigation reads it with
     * getIntExtra.
     */
    public static final String EXTRA_MAIN_ID = "main_id";

    /**
     * powerId must be a decimal integer string: Integer.parseInt throws NumberFormatException on
     * anything else, such as "12a", before any activity is started.
     */
    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, GgSceneInvestigationActivity.class);
        intent.putExtra(EXTRA_MAIN_ID, Integer.parseInt(powerId));
        context.startActivity(intent);
    }

    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatTextView componentCountText;
    private AppCompatTextView connectCountText;
    private AppCompatTextView deformedText;
    private AppCompatTextView voltageText;
    private AppCompatTextView firmText;
    private AppCompatTextView anticorrosionText;
    private AppCompatTextView waterproofText;
    private AppCompatTextView lightningText;
    private AppCompatImageView otherProblemImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gg_scene_investigation);
        // Views must be bound before the request goes out, because the success callback writes
        // straight into these fields.
        initView();
        loadInvestigation();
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
        titleText.setText("光伏组件和固定支架现场检验");
        componentCountText = findViewById(R.id.tv_number_of_components);
        connectCountText = findViewById(R.id.tv_number_of_strings);
        deformedText = findViewById(R.id.tv_obviously_deformed);
        voltageText = findViewById(R.id.tv_open_circuit_voltage);
        firmText = findViewById(R.id.tv_firm);
        anticorrosionText = findViewById(R.id.tv_anticorrosion_of_stent);
        waterproofText = findViewById(R.id.tv_waterproof_treatment);
        lightningText = findViewById(R.id.tv_lightning_protection_measures);
        otherProblemImage = findViewById(R.id.iv_other_problems);
    }

    private void loadInvestigation() {
        Intent intent = getIntent();
        // A missing extra yields -1, which is sent as mainId unchanged.
        int mainId = intent.getIntExtra(EXTRA_MAIN_ID, -1);
        Map<Object, Object> map = new HashMap<>();
        // Every callback dismisses this dialog; a failure also shows its message.
        loadingDialog.show();
        map.put("mainId", mainId);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/completeTwo/getByMainId", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                loadingDialog.dismiss();
                GgSceneInvestigationBean sceneInvestigationBean = JsonUtils.fromJson(responseString, GgSceneInvestigationBean.class);
                // A code other than 1 shows the server message and leaves the fields untouched; a
                // code of 1 with null data also changes nothing.
                if (sceneInvestigationBean.getCode() == 1) {
                    GgSceneInvestigationBean.DataBean dataBean = sceneInvestigationBean.getData();
                    if (dataBean != null) {
                        //光伏阵列现场检验(1)
                        componentCountText.setText(dataBean.getComponentQuantity());
                        connectCountText.setText(dataBean.getComponentConnectQuantity());
                        deformedText.setText(dataBean.getDamaged());
                        voltageText.setText(dataBean.getVoltageMeasuring());
                        firmText.setText(dataBean.getIsFirm());
                        anticorrosionText.setText(dataBean.getIsAnticorrosive());
                        waterproofText.setText(dataBean.getIsWatertight());
                        lightningText.setText(dataBean.getLightningProtection());
                        // The picture path arrives relative; loadProblemImage prefixes the host.
                        loadProblemImage(dataBean.getProblemPicture(), otherProblemImage);
                    }
                } else {
                    ToastUtils.showLongToast(sceneInvestigationBean.getMsg());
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
        if (urlStr != null) {
            imageView.setVisibility(View.VISIBLE);
            urlStr = "https://api.example" + urlStr;
            // The click lambda needs an effectively final copy, because urlStr was reassigned
            // above.
            String finalUrlStr = urlStr;
            imageView.setOnClickListener(v -> {
                ImagePreviewActivity.startPreview(GgSceneInvestigationActivity.this, finalUrlStr);
            });
            ImageLoader.loadImageForActivity(GgSceneInvestigationActivity.this, urlStr, imageView);
        }
    }
}
