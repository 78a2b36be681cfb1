/*
 * Registers an account from a phone number, an SMS code and a password. Taps arrive in
 * onViewClick, which throttles them and then routes by view id: the get-code button checks the
 * phone and calls sendSmsCode, and the commit button runs a fixed chain of field checks before
 * calling register. Both requests send the phone number RSA-encrypted with the public key and then
 * Base64-encoded, and register encodes the password the same way. A reply with code 1 starts the
 * resend countdown or closes the screen; any other code shows the server's message.
 */
package com.dorsalix.emall.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.RsaUtils;
import com.dorsalix.emall.Tools.SmsCountDownTimer;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.ApiUrls;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName: RegisterActivity
 * 注册: 手机号 + 短信验证码 + 密码
 */
public class RegisterActivity extends DSBaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeButton;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private TextView commitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor("");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }

    /**
     * Must run after setContentView, or findViewById finds nothing; back, get-code and commit are
     * routed to this activity, whose onViewClick handles them.
     */
    private void initView() {
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("注册");
        titleText.setVisibility(View.VISIBLE);
        phoneEdit = findViewById(R.id.edit_phone);
        codeEdit = findViewById(R.id.edit_code);
        getCodeButton = findViewById(R.id.btn_get_code);
        getCodeButton.setOnClickListener(this);
        passwordEdit = findViewById(R.id.et_password);
        confirmPasswordEdit = findViewById(R.id.et_password_confirm);
        commitButton = findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);

        //点击间隔过短时不予响应
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }
            case R.id.btn_get_code: {
                // The phone is trimmed before the format check, so leading or trailing spaces do
                // not make a valid number fail.
                String phone = phoneEdit.getText().toString().trim();
                if (!CommonUtils.isMobileNumber(phone)) {
                    ToastUtils.showLongToast("请输入正确的手机号");
                    return;
                }
                sendSmsCode(phone);
                break;
            }
            case R.id.btn_commit: {
                String phone = phoneEdit.getText().toString().trim();
                if (!CommonUtils.isMobileNumber(phone)) {
                    ToastUtils.showLongToast("请输入正确的手机号");
                    return;
                }
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // shows per tap.
                String code = codeEdit.getText().toString().trim();
                if (code.length() == 0) {
                    ToastUtils.showLongToast("请输入验证码");
                    return;
                }
                String password = passwordEdit.getText().toString().trim();
                // Length is counted after trimming: " abcd1234 " counts as 8 and passes the 8-16
                // range, while 7 or 17 characters fail.
                int passwordLen = password.length();
                if (passwordLen == 0) {
                    ToastUtils.showLongToast("请输入密码");
                    return;
                }
                if (passwordLen < 8 || passwordLen > 16) {
                    ToastUtils.showLongToast("请输入8-16位密码");
                    return;
                }
                // The confirmation is only tested for emptiness here; after it, "12345678" stops
                // at the all-digits rule, "abcdefgh" at the letters-only rule, and a mix such as
                // "abcd1234" reaches the equality check.
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();
                if (confirmPassword.length() == 0) {
                    ToastUtils.showLongToast("请输入确认密码");
                    return;
                }
                //如果全是数字
                if (CommonUtils.isAllDigits(password)) {
                    ToastUtils.showLongToast("不能输入纯数字的密码");
                    return;
                }
                //如果输入的是纯字母
                if (password.matches("[a-zA-Z]+")) {
                    ToastUtils.showLongToast("不能输入纯字母的密码");
                    return;
                }
                // Compared last, so "abcd1234" against "abcd1235" gets this toast only after both
                // password rules have passed.
                if (!confirmPassword.equals(password)) {
                    ToastUtils.showLongToast("两次密码不一致");
                    return;
                }
                register(phone, code, password);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 发送注册短信验证码
     */
    private void sendSmsCode(String name) {
        // Initial capacity 1 matches the single entry sent.
        Map<Object, Object> map = new HashMap<>(1);
        //手机号加密
        map.put("telephone", RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(name)));
        // Only a decoded reply is acted on: code 1 confirms and starts the countdown, any other
        // code shows msg, and a null bean or a parse exception shows nothing.
        HttpClientManager.getInstance().postForm(ApiUrls.sendMessageByRegisterUrl, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                try {
                    HttpResBean httpResBean = JsonUtils.fromJson(json, HttpResBean.class);
                    if (httpResBean != null) {
                        if (httpResBean.getCode() == 1) {
                            ToastUtils.showLongToast("验证码已发送");
                            // The timer is given 120000 ms in 1000 ms steps, i.e. 120 ticks, and
                            // is bound to getCodeButton.
                            new SmsCountDownTimer(getCodeButton, 120000L, 1000L).start();
                        } else {
                            ToastUtils.showLongToast(httpResBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 注册账户
     */
    private void register(String phone, String code, String password) {
        // Shown before the request and dismissed in each of the three callbacks, so every way the
        // call ends closes it.
        loadingDialog.show();
        Map<Object, Object> map = new HashMap<>(3);
        map.put("telephone", RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(phone)));
        // The code is sent as typed, while phone and password go through the same RSA and Base64
        // encoding as in sendSmsCode.
        map.put("code", code);
        map.put("password", RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(password)));
        HttpClientManager.getInstance().postForm(ApiUrls.userInfoRegisterUrl, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                loadingDialog.dismiss();
                try {
                    HttpResBean httpResBean = JsonUtils.fromJson(json, HttpResBean.class);
                    if (httpResBean != null) {
                        // The server's msg is shown for success and failure alike; only code 1
                        // also finishes the screen.
                        ToastUtils.showLongToast(httpResBean.getMsg());
                        if (httpResBean.getCode() == 1) {
                            //返回登录页面
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }
        });
    }
}
