/*
 * Shows a withholding agreement in a WebView and lets the user sign it after an SMS identity
 * check. The bank card details come from a sticky EventBus event delivered when the activity
 * registers in onCreate. The sign button opens a SafeDialog whose resend action requests a code
 * and keeps the returned serial in sendNo. Confirming the dialog posts the card details, that
 * serial and the typed code to the signing endpoint, and a successful reply closes the page. Both
 * requests read bankCardData, so the event has to be delivered before the button is pressed.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.SafeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 工行签订代扣协议的页面
 */
public class IcbcAgreementSignedActivity extends DSBaseActivity {

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatButton signButton;
    private WebView webView;
    /**
     * Set only by onEvent. A null event is ignored, so an earlier card stays in place.
     */
    private BankCardAuthenticationBean.DataBean bankCardData;
    /**
     * Serial returned by the code request and sent with the code when signing. It stays null until
     * a code request succeeds.
     */
    private String sendNo;

    private void showIdentityCheckDialog() {
        // The dialog is given the card owner's phone number. Each resend posts the name, card
        // number, ID and phone to the verification endpoint.
        new SafeDialog.SafeDialogBuilder(this).setPhone(bankCardData.getOwnerIphone()).setTitle("缴费委托代扣身份校验").setListener(new SafeDialog.SafeDialogListener() {
            @Override
            public void onResend() {
                Map<Object, Object> params = new HashMap<>();
                params.put("acct_name", bankCardData.getCustName());
                params.put("acct_no", bankCardData.getCardNumber());
                // The ID number is upper-cased in both requests, so any letters in it are sent as
                // capitals.
                params.put("id_no", bankCardData.getIdNumber().toUpperCase());
                params.put("mobile", bankCardData.getOwnerIphone());
                String logMessage = "onSendCode: " + params.toString();
                HttpClientManager.getInstance().postFormWithToken("https://portal.example/wxPhotovoltaic/pub/account/mobileVerify", params, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String resultData) {
                        HttpResBean resBean = JsonUtils.fromJson(resultData, HttpResBean.class);
                        if (resBean.getCode() == 1) {
                            // Overwritten on every successful resend, so signing always uses the
                            // serial from the latest code.
                            sendNo = resBean.getData();
                            ToastUtils.showLongToast("验证码已发送，请注意查收!");
                        } else {
                            ToastUtils.showLongToast(resBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.showLongToast(errMsg);
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
            }

            @Override
            public void onConfirm(DialogInterfaceHolder holder, String phone, String sms) {
                // The phone argument is not used. signAgreement sends the card owner's number
                // instead.
                signAgreement(sms);
            }

            @Override
            public void onCancel(DialogInterfaceHolder holder) {
            }
        }).show();
    }

    private void signAgreement(String verifyCode) {
        loadingDialog.show();
        Map<Object, Object> params = new HashMap<>();
        params.put("acct_name", bankCardData.getCustName());
        params.put("acct_no", bankCardData.getCardNumber());
        params.put("deal_flag", 0);
        params.put("id_no", bankCardData.getIdNumber().toUpperCase());
        params.put("mobile", bankCardData.getOwnerIphone());
        params.put("send_no", sendNo);
        params.put("verify_code", verifyCode);
        HttpClientManager.getInstance().postFormWithToken("https://portal.example/wxPhotovoltaic/pub/account/entrustprtlMng", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String resultData) {
                loadingDialog.dismiss();
                HttpResBean resBean = JsonUtils.fromJson(resultData,HttpResBean.class);
                // On code 1 the server message is shown and the page finishes. Otherwise the
                // message is shown and the page stays open, and the sign button can start the
                // check again.
                if(resBean.getCode() == 1 ){
                    ToastUtils.showLongToast(resBean.getMsg());
                    finish();
                }else {
                    ToastUtils.showLongToast(resBean.getMsg());
                }
            }

            @Override
            public void onError(String errMsg) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errMsg);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        signButton = findViewById(R.id.bt_sign);
        backImage.setOnClickListener(v -> finish());
        titleText.setText("资金代扣协议签署");
        signButton.setOnClickListener(v -> {
            showIdentityCheckDialog();
        });
        webView = findViewById(R.id.webView);
        webView.loadUrl("https://portal.example/pdfserver/qfxy.html");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icbc_agreement_signed);
        // Registering before initView means a sticky card event that was already posted reaches
        // bankCardData before the sign button is wired. Sticky subscribers get the last posted
        // event of their type as soon as they register.
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so EventBus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Because it is sticky, a DataBean posted with postSticky before this
     * activity existed still arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(BankCardAuthenticationBean.DataBean data) {
        if (data != null) {
            bankCardData = data;
        }
    }
}
