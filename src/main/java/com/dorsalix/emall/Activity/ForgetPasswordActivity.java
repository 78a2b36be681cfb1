/*
 * Runs the first step of password recovery: it shows an image code, lets the user request an SMS
 * code for the typed phone, and submits the phone, SMS code and typed image code for checking. A
 * randCode made once in onCreate goes with both the image request and the verify request, which
 * ties the typed image code to the image on screen. The phone number is sent only after RSA
 * public-key encryption and Base64 encoding. A passed check opens ForgetPwdSecondActivity with
 * that encrypted phone. A refused one shows the server message and loads a new image.
 */
package com.dorsalix.emall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.RsaUtils;
import com.dorsalix.emall.Tools.SmsCountDownTimer;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Widget.VerificationCode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName: ForgetPasswordActivity
 */
public class ForgetPasswordActivity extends DSBaseActivity
{
    private ImageView backImage;
    private TextView titleText;
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView getCodeButton;
    private EditText authCodeEdit;
    //图片验证码
    private VerificationCode verificationCode;
    //验证码输入框
    private EditText codeEdit;
    private TextView commitButton;
    /**
     * Holds the last trimmed phone text read on a get-code or commit click; the requests
     * themselves send encrypted copies made from the argument they receive.
     */
    private String phone;

    //图片验证码
    private ImageView imageCodeView;
    //获取图片验证码
    private void loadImageCode() {
        // Posts randCode as a form field. The response's data string is a path: the site host is
        // put in front of it and the result is shown, circular, in imageCodeView. That view must
        // already be bound by initView. Each of the three callbacks dismisses the loading dialog.
        loadingDialog.show();
        String url = "https://mall.example/wxApp/visitor/changeImage";
        Map<Object,Object> map = new HashMap<>();
        map.put("randCode", randCode);
        HttpClientManager.getInstance().postForm(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                loadingDialog.dismiss();
                try {
                    JsonParser parser = new JsonParser();

                    JsonObject jsonObject = parser.parse(json).getAsJsonObject();
                    // A parse failure or a missing data field lands in the catch, which only
                    // prints the trace, so the previous image (or none) stays shown.
                    String image = jsonObject.get("data").getAsString();
                    String img = "https://mall.example"+image;
                    ImageLoader.loadCircularImage(ForgetPasswordActivity.this,img,ForgetPasswordActivity.this.imageCodeView);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    //图片验证码的随机标识
    private String randCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor("");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // A clock value such as 123456 gives "123456getImageCode". It is set before loadImageCode
        // runs and stays fixed for this activity instance, so every reloaded image and the verify
        // request share it.
        randCode = System.currentTimeMillis()+"getImageCode";
        initView();
        // Runs after initView because the success callback writes into imageCodeView.
        loadImageCode();
    }

    private void initView() {
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("忘记密码");
        titleText.setVisibility(View.VISIBLE);
        nameEdit = findViewById(R.id.edit_name);
        phoneEdit = findViewById(R.id.edit_phone);
        getCodeButton = findViewById(R.id.btn_get_code);
        getCodeButton.setOnClickListener(this);
        authCodeEdit = findViewById(R.id.edit_auth_code);
        verificationCode = findViewById(R.id.vericationcode);
        //图片验证码
        imageCodeView = findViewById(R.id.iv_img_code);
        //验证码输入框
        codeEdit = findViewById(R.id.edit_code);
        commitButton = findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View view)
    {
        // The base class handles the click before the throttle check, so only this class's
        // handling is skipped on rapid clicks.
        super.onViewClick(view);
        int id = view.getId();

        //点击间隔过短时不予响应
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }

        switch (id) {
            case R.id.img_back: {
                finish();
                break;
            }
            case R.id.btn_get_code: {
                // Get-code sends whatever is typed, with no format check; only the commit path
                // validates the number.
                phone = phoneEdit.getText().toString().trim();
                sendSmsCode(phone);
                break;
            }
            case R.id.btn_commit: {

                phone = phoneEdit.getText().toString().trim();
                // Commit checks the phone format, then codeEdit, then authCodeEdit. The first
                // failure shows a toast and returns before any request is made. Both empty-code
                // checks show the same message.
                if (!CommonUtils.isMobileNumber(phone)) {

                    ToastUtils.showLongToast("请输入正确的手机号");
                    return;
                }
                String code = codeEdit.getText().toString().trim();
                if (code.length() == 0) {
                    ToastUtils.showLongToast("请输入验证码");
                    return;
                }

                String authCode = authCodeEdit.getText().toString().trim();
                if (authCode.length() == 0) {
                    ToastUtils.showLongToast("请输入验证码");
                    return;
                }
                // The phone goes in as verifyCode's name argument; authCodeEdit is read again
                // inside verifyCode.
                verifyCode(phone, code);
                break;
            }
            // A click routed here for the image-code view fetches a new image under the same
            // randCode.
            case R.id.iv_img_code: {
                loadImageCode();
                break;
            }
            default: {
                break;
            }
        }
    }
    /**
     * 验证验证码
     * @param code 验证码
     */
    private void verifyCode(String name, String code)
    {
        loadingDialog.show();
        String url = "https://mall.example/wxApp/visitor/newVerifyCode1";
        Map<Object,Object> map = new HashMap<>(2);
        // This local phone shadows the field and holds the encrypted, Base64 text; onSuccess puts
        // this value, not the typed number, into the intent extra.
        String phone = RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(name));
        map.put("telephone",phone);
        map.put("code",code);
        // codeEdit's text is sent as code, and authCodeEdit's text is sent as imgCode.
        map.put("imgCode",authCodeEdit.getText().toString().trim());
        map.put("randCode",randCode);
        HttpClientManager.getInstance().postForm(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                try {
                    // Dismissing first means a parse exception below does not leave the dialog
                    // showing.
                    loadingDialog.dismiss();
                    HttpResBean httpResBean = JsonUtils.fromJson(json, HttpResBean.class);

                    if (httpResBean != null) {
                        // Only code 1 counts as passed, and this screen stays on the back stack.
                        // Any other code toasts the server message and calls loadImageCode, which
                        // shows the dialog again and fetches a fresh image. A null bean does
                        // nothing.
                        if (httpResBean.getCode() == 1) {
                            Intent intent = new Intent(ForgetPasswordActivity.this, ForgetPwdSecondActivity.class);
                            intent.putExtra(ForgetPwdSecondActivity.USER_PHONE_KEY, phone);
                            startActivity(intent);
                        } else {
                            ToastUtils.showLongToast(httpResBean.getMsg());
                            loadImageCode();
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
    /**
     * 发送短信验证码
     */
    private void sendSmsCode(String name) {
        // 根据输入的手机号获取短信验证码
        String url = "https://mall.example/wxApp/visitor/newSendMessageByForgetPass";
        Map<Object,Object> map = new HashMap<>(1);
        //加密
        String phone = RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(name));
        //手机号加密
        map.put("telephone",phone);
        // No loading dialog is shown for this request, and the failure and error callbacks are
        // empty, so those outcomes give no feedback and leave the button as it was.
        HttpClientManager.getInstance().postForm(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                try {
                    HttpResBean httpResBean = JsonUtils.fromJson(json, HttpResBean.class);
                    if (httpResBean != null) {
                        if (httpResBean.getCode() == 1) {
                            ToastUtils.showLongToast("验证码已发送");

                            // Counts down 120000 ms on getCodeButton in 1000 ms ticks, which is
                            // 120 one-second steps. The timer starts only on code 1, so a refused
                            // request leaves the button untouched.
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
}
