/*
 * Shows whether a reservation has a paid deposit. onCreate binds the toolbar and deposit views
 * first, then loadDepositDetail reads the reservation id from the launching intent, posts it with
 * the user token, and fills the icon, amount row and hint text from the reply. The base class's
 * loading dialog is shown before the request and dismissed in each of the three callbacks.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.DownPaymentBean;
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
 * 预付定金
 */
public class DownPaymentActivity extends DSBaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View topTitleLine;
    private RelativeLayout toolbarLayout;

    /**
     * Intent extra key the launching screen must set with the reservation id; if it is missing,
     * getStringExtra returns null and null is what gets posted.
     */
    public final static String RESERVATION_ID_EXTRA = "reservation_id";

    /**
     * 预约id
     */
    private String reservationId;

    private AppCompatImageView depositImage;

    private LinearLayoutCompat depositAmountLayout;

    private AppCompatTextView depositAmountText;

    private AppCompatTextView infoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_payment);
        // initView has to run first because the request callbacks write into the views it binds.
        initView();
        loadDepositDetail();
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);

        titleText.setText("预付定金");

        backImage.setOnClickListener(v -> finish());

        //  图标
        depositImage = findViewById(R.id.iv_image);

        //  交保证金
        depositAmountLayout = findViewById(R.id.ll_deposit_amount);
        depositAmountText = findViewById(R.id.tv_deposit_amount);

        //  提示
        infoText = findViewById(R.id.tv_info);
    }

    private void loadDepositDetail() {
        // The dialog is dismissed in onSuccess, onError and onNetworkFailure; a new callback path
        // must dismiss it too or the dialog stays on screen.
        loadingDialog.show();
        Intent intent = getIntent();
        reservationId = intent.getStringExtra(RESERVATION_ID_EXTRA);

        Map<Object, Object> param = new HashMap<>();
        param.put("reservationId", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://wxshop.example/complex/company/buyer/securityDeposit/getByReservationId", param, new ApiCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, String body) {
                loadingDialog.dismiss();

                DownPaymentBean bean = JsonUtils.fromJson(body, DownPaymentBean.class);

                // Only code 1 with a non-null data object changes the screen; any other code or
                // null data leaves the layout as inflated, with no message shown.
                if (bean.getCode() == 1) {
                    DownPaymentBean.DataBean dataBean = bean.getData();
                    if (dataBean != null) {
                        // Only status 20 counts as paid; every other value, known or not, takes
                        // the unpaid branch, so for example status 10 hides the amount row and
                        // shows the gray icon.
                        if (dataBean.getPaymentStatus() == 20) {
                            //  交保证金
                            depositAmountLayout.setVisibility(View.VISIBLE);
                            // The amount is shown in the string form of its getter's type,
                            // followed by the yuan sign, with no extra formatting.
                            depositAmountText.setText(dataBean.getPaymentAmount() + "元");

                            depositImage.setImageResource(R.drawable.ic_down_payment_yellow);
                            infoText.setText("该农户已交保证金");
                        } else {
                            //  未交保证金
                            depositAmountLayout.setVisibility(View.GONE);

                            depositImage.setImageResource(R.drawable.ic_down_payment_gray);
                            infoText.setText("该农户未交保证金");
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                // The error text from the callback is shown as a long toast, and the views keep
                // their inflated state.
                ToastUtils.showLongToast(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                // On a network failure the exception message is toasted; the reservation is not
                // requested again.
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }
}
