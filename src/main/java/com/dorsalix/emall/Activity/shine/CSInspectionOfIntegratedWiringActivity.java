/*
 * Shows the integrated wiring inspection record for one main id: four text results for DC and AC
 * wiring and pipe leakage protection, plus a problem photo. onCreate binds the views, then
 * loadData posts the id and fills them from the returned DataBean. The photo view is made visible
 * only when a non-empty path comes back. Tapping the photo opens a full-screen preview of that
 * single image.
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
import com.dorsalix.emall.Model.CSInspectionOfIntegratedWiringBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CSInspectionOfIntegratedWiringActivity extends DSBaseActivity {

    public static final String MAIN_ID_EXTRA = "main_id";

    /**
     * powerId must be a parseable int, otherwise Integer.parseInt throws NumberFormatException
     * before startActivity.
     */
    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, CSInspectionOfIntegratedWiringActivity.class);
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
    private AppCompatTextView tracesView;
    private AppCompatTextView directCurrentPipeView;
    private AppCompatTextView communicateView;
    private AppCompatTextView communicatePvcView;
    private AppCompatImageView problemImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_of_integrated_wiring);
        initView();
        loadData();
    }

    /**
     * Posts mainId, which is -1 when the extra is missing. There is no retry path, so a failed
     * load leaves the views as the layout defines them.
     */
    private void loadData() {
        int mainId = getIntent().getIntExtra(MAIN_ID_EXTRA, -1);
        Map<Object, Object> map = new HashMap<>();
        loadingDialog.show();
        map.put("mainId", mainId);
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/company/buyer/completeCheckFive/getByMainId", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                loadingDialog.dismiss();
                CSInspectionOfIntegratedWiringBean integratedWiringBean = JsonUtils.fromJson(responseBody, CSInspectionOfIntegratedWiringBean.class);
                // Only code 1 fills the views, and only when data is non-null. Any other code
                // toasts the server message.
                if (integratedWiringBean.getCode() == 1) {
                    CSInspectionOfIntegratedWiringBean.DataBean bean = integratedWiringBean.getData();
                    if (bean != null) {
                        // tracesView and directCurrentPipeView show the DC results, and
                        // communicateView and communicatePvcView show the AC results. A null value
                        // gives empty text.
                        tracesView.setText(bean.getDirectCurrentWiringIsReasonable());
                        directCurrentPipeView.setText(bean.getDirectCurrentWaterPipeLeakageProtect());
                        communicateView.setText(bean.getAlternatingCurrentWiringIsReasonable());
                        communicatePvcView.setText(bean.getAlternatingCurrentWaterPipeLeakageProtect());
                        loadProblemImage(bean.getProblemPicture(), problemImage);
                    }
                } else {
                    ToastUtils.showLongToast(integratedWiringBean.getMsg());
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
                // A network failure toasts a fixed message rather than the exception text.
                ToastUtils.showLongToast("网络请求失败");
            }
        });
    }

    /**
     * Binds the toolbar, sets the title and back action, and binds the four result views and the
     * problem photo.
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
        titleView.setText("综合布线现场检验");
        tracesView = findViewById(R.id.tv_traces);
        directCurrentPipeView = findViewById(R.id.tv_pvc_pipe_protection);
        communicateView = findViewById(R.id.tv_comminicate);
        communicatePvcView = findViewById(R.id.tv_comminicate_pvc);
        // The photo's starting visibility comes from the layout. Only loadProblemImage sets it to
        // VISIBLE.
        problemImage = findViewById(R.id.iv_other_problems);
    }

    /**
     * The whole path is used as one image, with no comma splitting. A null or empty path returns
     * early, so the view keeps its layout visibility and gets no click listener.
     */
    private void loadProblemImage(String imagePath, AppCompatImageView problemImage) {
        if (imagePath == null || "".equals(imagePath)) {
            return;
        }
        problemImage.setVisibility(View.VISIBLE);
        // For example, "/p.jpg" becomes the fixed host + "/p.jpg". The same URL feeds both the
        // preview tap and ImageLoader.
        String url = "https://shop.example" + imagePath;
        // url is effectively final, so the lambda can capture it for the preview.
        problemImage.setOnClickListener(v -> ImagePreviewActivity.startPreview(CSInspectionOfIntegratedWiringActivity.this, url));
        ImageLoader.loadImageForActivity(this, url, problemImage);
    }
}
