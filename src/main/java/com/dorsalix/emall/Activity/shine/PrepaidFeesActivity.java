/*
 * Collects a deposit for a site reservation through WeChat Pay. initData reads the reservation
 * record from the intent, and loadDepositAmount fetches the amount to display. Tapping the
 * reservation button with WeChat Pay ticked sends payDeposit, whose reply supplies the fields of a
 * WeChat PayReq. The screen does not learn the outcome from that call; it waits for a WxPaySuccess
 * event on the default EventBus, then opens the success screen with the same reservation and
 * closes. siteData feeds both requests and the event handler, so the intent extra must be present.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.DepositDataBean;
import com.dorsalix.emall.Model.PrepaidFeesBean;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.Model.WxPaySuccess;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.Constants;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrepaidFeesActivity extends DSBaseActivity {
    /**
     * Key for the serialized reservation record; the same key carries it on to
     * PrepaidFeesSuccessActivity.
     */
    public static final String EXTRA_SITE_DATA = "arg_site_data";
    private RelativeLayout rlToolbar;
    private ImageView imgBack;
    private TextView tvMainTitle;
    private ProgressBar progressBar;
    private TextView tvRight;
    private ImageView imgRight;
    private View viewTopTitleLine;
    private RelativeLayout rlWechatPay;
    private ImageView ivWechat;
    private TextView tvWechat;
    private CheckBox cbWechatPay;
    private AppCompatButton btReservation;
    private AppCompatTextView tvPayAmount;
    private AppCompatTextView tvPaymentMethod;

    /**
     * Set once in initData from the intent, then read by loadDepositAmount, payDeposit and
     * onEvent.
     */
    private SiteApplicationBean.DataBean siteData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_fees);
        EventBus.getDefault().register(this);
        // The user cannot dismiss the loading dialog, so it stays up until a deposit-lookup
        // callback closes it.
        loadingDialog.setCancelable(false);
        initView();
        // initView runs first because the deposit lookup's callback writes into tvPayAmount.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards the reservation record to the success screen and then finishes, so going back from
     * there does not return to this payment form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPaySuccess event) {
        Intent intent = new Intent(this, PrepaidFeesSuccessActivity.class);
        intent.putExtra(EXTRA_SITE_DATA, siteData);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches the deposit amount by reservation id. Every callback dismisses the loading dialog.
     */
    @SuppressLint("SetTextI18n")
    private void loadDepositAmount() {
        Map<Object, Object> map = new HashMap<>();
        map.put("reservationId", siteData.getId());
        // The dialog is shown before the request is sent. On a code-1 reply with data, the amount
        // label becomes the amount's string form followed by 元.
        loadingDialog.show();
        HttpClientManager.getInstance().postFormWithToken("https://api.example/complex/company/farmer/securityDeposit/getByReservationId", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                PrepaidFeesBean prepaidFeesBean = JsonUtils.fromJson(result, PrepaidFeesBean.class);
                // A non-1 code and a code-1 reply without data both show the server message; only
                // code 1 with data updates the amount.
                if (prepaidFeesBean.getCode() == 1) {
                    PrepaidFeesBean.DataBean data = prepaidFeesBean.getData();
                    if (data != null) {
                        tvPayAmount.setText(data.getSecurityDepositAmount() + "元");
                    } else {
                        ToastUtils.showLongToast(prepaidFeesBean.getMsg());
                    }
                } else {
                    ToastUtils.showLongToast(prepaidFeesBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(error);
            }

            // A network failure only closes the dialog; no toast is shown, and the amount keeps
            // its layout text.
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    private void initData() {
        Intent activityIntent = getIntent();
        siteData = (SiteApplicationBean.DataBean) activityIntent.getSerializableExtra(EXTRA_SITE_DATA);
        loadDepositAmount();
    }


    private void initView() {
        rlToolbar = findViewById(R.id.rl_toolbar);
        imgBack = findViewById(R.id.img_back);
        tvMainTitle = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        tvRight = findViewById(R.id.tv_right);
        imgRight = findViewById(R.id.img_right);
        viewTopTitleLine = findViewById(R.id.view_top_title_line);
        tvMainTitle.setText("预付定金");
        imgBack.setOnClickListener(v -> finish());
        rlWechatPay = findViewById(R.id.rl_wechat_pay);
        ivWechat = findViewById(R.id.iv_wechat);
        tvWechat = findViewById(R.id.tv_wechat);
        tvPaymentMethod = findViewById(R.id.tv_payment);
        tvPayAmount = findViewById(R.id.tv_payamount);

        cbWechatPay = findViewById(R.id.cb_wechat_pay);
        btReservation = findViewById(R.id.bt_reservation);
        btReservation.setOnClickListener(v -> {
            // The checkbox is the only payment method, so nothing is sent until it is ticked.
            // After that, a tap that ThrottleUtils.isDoubleClick flags is dropped before
            // payDeposit runs.
            if (!cbWechatPay.isChecked()) {
                ToastUtils.showLongToast("请选择付款方式");
                return;
            }
            if (ThrottleUtils.isDoubleClick()) return;
            payDeposit();
        });
    }

    private void payDeposit() {
        Map<Object, Object> map = new HashMap<>();
        // The form copies seven fields from the reservation record; reservationId and
        // reservationNo come from the record's id and apply number.
        map.put("actualName", siteData.getActualName());
        map.put("projectId", siteData.getProjectId());
        map.put("projectName", siteData.getProjcetName());
        map.put("projectNo", siteData.getProjectNo());
        map.put("reservationId", siteData.getId());
        map.put("reservationNo", siteData.getApplyNo());
        map.put("userName", siteData.getUserName());

        HttpClientManager.getInstance().postFormWithToken("https://api.example/complex/" +
                "company/farmer/securityDeposit/paySecurityDeposit", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                DepositDataBean dataBean = JsonUtils.fromJson(result, DepositDataBean.class);
                // On code 1 a WeChat API object is created and registered with the app id. The
                // prepay fields the server returned are then copied one to one into a PayReq.
                if (dataBean.getCode() == 1) {
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(PrepaidFeesActivity.this, null);
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    DepositDataBean.DataBean data = dataBean.getData();
                    if (data != null) {
                        PayReq request = new PayReq();
                        request.appId = data.getAppId();
                        request.partnerId = data.getPartnerId();
                        request.prepayId = data.getPrepayId();
                        request.packageValue = data.getWxPackage();
                        request.nonceStr = data.getNonceStr();
                        request.timeStamp = data.getTimestamp();
                        request.sign = data.getSign();
                        // extData tags the request with Constants.WX_FARMER_PAY_TAG, which WeChat
                        // hands back with its pay response.
                        request.extData = Constants.WX_FARMER_PAY_TAG;
                        // This callback ends after sendReq; the screen moves on only when a
                        // WxPaySuccess event reaches onEvent.
                        msgApi.sendReq(request);
                    } else {
                        ToastUtils.showLongToast(dataBean.getMsg());
                    }
                } else {
                    ToastUtils.showLongToast(dataBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showLongToast(error);
            }

            // A network failure here shows a generic retry-later toast rather than the exception
            // text.
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("网络异常，请稍后重试");
            }
        });
    }

}
