/*
 * Deposit payment screen that shows a server-generated QR code and polls for the result.
 * startPolling reads siteData, requests a payment code, and starts a Handler loop that calls
 * checkPayment every 1000 ms. checkPayment does nothing until a successful requestPaymentCode
 * stores the order number in outTradeNo. A check reply with code 1 stops the loop and opens
 * PrepaidFeesSuccessActivity. The refresh text requests a new code, which replaces outTradeNo, so
 * later checks follow the newest order.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.DepositPaymentBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 预付定金付款，每秒轮询支付结果
 */
public class DepositPaymentActivity extends DSBaseActivity {
    public static final String SITE_DATA_EXTRA = "arg_site_data";

    private RelativeLayout toolbar;
    private ImageView imgBack;
    private TextView tvTitle;
    private ProgressBar progressBar;
    private TextView tvRight;
    private ImageView imgRight;
    private View titleLine;
    private SiteApplicationBean.DataBean siteData;

    private LinearLayoutCompat amountLayout;
    private AppCompatTextView amountText;
    private AppCompatImageView qrImage;
    private AppCompatTextView refreshText;


    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        tvRight = findViewById(R.id.tv_right);
        imgRight = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        tvTitle.setText("预付定金");

        imgBack.setOnClickListener(v -> finish());

        amountLayout = findViewById(R.id.ll_deposit_amount);
        amountText = findViewById(R.id.tv_deposit_amount);
        qrImage = findViewById(R.id.iv_image);

        refreshText = findViewById(R.id.tv_refresh);
        // Each tap re-sends the code request and, on success, overwrites the image, amount and
        // outTradeNo.
        refreshText.setOnClickListener(v -> requestPaymentCode());

    }


    /**
     * Stays null until the first successful code request. While it is null, every polling tick
     * returns without a network call.
     */
    private String outTradeNo = null;
    /**
     * Created in startPolling and shared by the polling loop, checkPayment and onDestroy.
     */
    private Handler handler;

    /**
     * Any reply other than code 1, including server errors and network failures, is ignored, and
     * the loop keeps calling every second.
     */
    private void checkPayment() {
        if (outTradeNo == null) {
            return;
        }
        Map<String, String> fileMap = new HashMap<>();
        fileMap.put("outTradeNo", outTradeNo);
        HttpClientManager.getInstance().getWithToken("https://api.mall.example/complex/visitor/wxpay/check", fileMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                HttpResBean bean = JsonUtils.fromJson(result, HttpResBean.class);
                if (bean.getCode() == 1) {
                    // Clears every pending tick so that no checks continue after this screen hands
                    // off to the success screen.
                    handler.removeCallbacksAndMessages(null);
                    Intent intent = new Intent(DepositPaymentActivity.this, PrepaidFeesSuccessActivity.class);
                    intent.putExtra(SITE_DATA_EXTRA, siteData);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });

    }

    /**
     * Posts eight siteData fields, including farmerUserPhone, as a form with the token. The
     * loading dialog shown here is dismissed in all three callbacks.
     */
    private void requestPaymentCode() {
        Map<Object, Object> fileMap = new HashMap<>();

        fileMap.put("actualName", siteData.getActualName());
        fileMap.put("farmerUserPhone", siteData.getPhone());
        fileMap.put("projectId", siteData.getProjectId());
        fileMap.put("projectName", siteData.getProjcetName());
        fileMap.put("projectNo", siteData.getProjectNo());
        fileMap.put("reservationId", siteData.getId());
        fileMap.put("reservationNo", siteData.getApplyNo());
        fileMap.put("userName", siteData.getUserName());
        loadingDialog.show();
        HttpClientManager.getInstance().postFormWithToken("https://api.mall.example/complex/company/epc/securityDeposit/paySecurityDeposit", fileMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                DepositPaymentBean bean = JsonUtils.fromJson(result, DepositPaymentBean.class);
                if (bean.getCode() == 1) {
                    String data = bean.getData();
                    // Base64 image data follows the comma of the data-URI prefix
                    String[] datas = data.split(",");
                    // For example, "data:image/png;base64,AAAA" splits into two parts, and part 1,
                    // "AAAA", is decoded. A value with no comma gives one part, and the current
                    // image is left unchanged.
                    if (datas.length > 1) {
                        Bitmap qrBitmap = decodeBase64Image(datas[1]);
                        qrImage.setImageBitmap(qrBitmap);
                    }

                    DepositPaymentBean.ExtraBean extra = bean.getExtra();
                    // Storing this order number is what starts real checks on the next polling
                    // tick.
                    outTradeNo = extra.getPaymentOrderNo();
                    amountText.setText(extra.getPaymentAmount());
                } else {
                    // A non-1 code shows the server's message and leaves outTradeNo as it was.
                    ToastUtils.showLongToast(bean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(message);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Returns null when decoding fails: malformed Base64 is caught here, and BitmapFactory itself
     * returns null for bytes that are not an image. Passing null to setImageBitmap clears the
     * image.
     */
    private Bitmap decodeBase64Image(String base64) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * siteData must be read before requestPaymentCode uses it. Polling starts right away, so the
     * first ticks are no-ops until the code reply sets outTradeNo.
     */
    private void startPolling() {
        Intent intent = getIntent();
        siteData = (SiteApplicationBean.DataBean) intent.getSerializableExtra(SITE_DATA_EXTRA);
        requestPaymentCode();
        handler = new Handler();
        Runnable pollRunnable = new Runnable() {
            @Override
            public void run() {
                checkPayment();
                // Each tick reschedules itself without waiting for the previous check's reply, so
                // checks can overlap if a reply takes longer than one second.
                handler.postDelayed(this, 1000L);
            }
        };
        handler.post(pollRunnable);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_payment);

        // The views must exist before startPolling, because its callbacks write to them.
        initView();

        startPolling();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so that the loop stops once the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
