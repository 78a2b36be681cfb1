/*
 * Password login screen that checks the input, requires an image captcha to be passed, and then
 * posts RSA-encrypted credentials to the login endpoint. The login button opens the captcha
 * dialog, and the dialog's onAccess callback is the only caller of login(). On success the user
 * data is kept in MyApplication and UserInfoPrefs, a sticky UserInfo2 event is posted, and the
 * screen closes. On any other code the server message is shown and refreshCaptcha requests a new
 * server image keyed by captchaKey. The remaining views handle clear buttons, password visibility
 * and links to the recovery and agreement screens.
 */
package com.dorsalix.emall.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luozm.captcha.Captcha;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.UserInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.RsaUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Widget.VerificationCode;

import com.google.gson.JsonParser;
import app.event.UserInfo2;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能说明: 普通登录界面
 */
public class LoginActivity extends DSBaseActivity {


    TextView agreeView;

    private ImageView backButton;
    private ImageView phoneClearButton, passwordClearButton;
    private CheckBox showPasswordCheck;
    private EditText accountEdit, passwordEdit;
    private TextView loginButton;
    private TextView changeCodeView, privacyPolicyView, forgetPwdView;
    private ImageView codeImage;
    private VerificationCode verificationCode;
    private EditText codeEdit;
    /**
     * Set once in onCreate and sent as randCode each time a new captcha image is requested.
     */
    private String captchaKey;

    /**
     * Local drawables for the captcha dialog; its refresh button picks one at random.
     */
    private int[] captchaImages = {R.drawable.pic1,
            R.drawable.pic2, R.drawable.pic3, R.drawable.pic4, R.drawable.pic5, R.drawable.pic6,
            R.drawable.pic7, R.drawable.pic8, R.drawable.pic9, R.drawable.pic10, R.drawable.pic11, R.drawable.pic12};


    /**
     * Asks the server for a new captcha image for captchaKey; the data field of the response is a
     * path appended to the base address before it is loaded into codeImage.
     */
    private void refreshCaptcha() {
        Map<Object, Object> params = new HashMap<>();
        params.put("randCode", captchaKey);
        HttpClientManager.getInstance().postForm("https://shop.example/wxApp/visitor/changeImage", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // Every callback dismisses the loading dialog, which login() leaves showing when a
                // failed login calls this method.
                loadingDialog.dismiss();

                try {
                    JsonParser jsonParser = new JsonParser();
                    String imageUrl = "https://shop.example";
                    imageUrl += jsonParser.parse(result).getAsJsonObject().get("data").getAsString();

                    ImageLoader.loadImageWithThumbnailForActivity(LoginActivity.this, imageUrl, codeImage);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    private void login() {
        String account;
        String password;
        //获取
        account = accountEdit.getText().toString().trim();
        // Empty input, after trimming, is rejected with a toast before any network call.
        if (account.length() == 0) {
            ToastUtils.showLongToast("请输入用户名/手机号");
            return;
        }
        password = passwordEdit.getText().toString().trim();
        if (password.length() == 0) {
            ToastUtils.showLongToast("请输入密码");
            return;
        }


        // Shown only once both fields pass the check; every callback below dismisses it.
        loadingDialog.show();

        Map<Object, Object> params = new HashMap<>();
        // Account and password are each encrypted with the public key and Base64-encoded before sending.
        account = RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(account));

        password = RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(password));
        params.put("loginName", account);
        params.put("password", password);
        // code and randCode are sent empty; the captcha is checked on the device in
        // showCaptchaDialog before login() runs.
        params.put("code", "");
        params.put("randCode", "");
        HttpClientManager.getInstance().postForm("https://shop.example/wxApp/visitor/login", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {

                loadingDialog.dismiss();
                try {
                    UserInfo user = JsonUtils.fromJson(result, UserInfo.class);
                    // If parsing yields null, only the loading dialog is dismissed and the screen
                    // stays as it is.
                    if (user != null) {
                        int code = user.getCode();
                        // Code 1 means success: the user data is kept in memory and saved, the
                        // sticky event also reaches subscribers that register later, and the
                        // screen closes.
                        if (code == 1) {
                            MyApplication.userInfo = user.getData();
                            UserInfoPrefs.saveUserInfo(user.getData());

                            UserInfo2 abcd = new UserInfo2();
                            EventBus.getDefault().postSticky(abcd);
                            finish();
                        } else {
                            // Any other code shows the server message and fetches a new captcha
                            // image.
                            ToastUtils.showLongToast(user.getMsg());
                            refreshCaptcha();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Finds the views and sets their listeners; each clear button is visible only while its field
     * has text.
     */
    private void initView() {
        accountEdit = findViewById(R.id.edit_account);
        passwordEdit = findViewById(R.id.edit_password);
        codeEdit = findViewById(R.id.edit_code);
        changeCodeView = findViewById(R.id.tv_change_code);
        changeCodeView.setOnClickListener(this);
        loginButton = findViewById(R.id.btn_login_commit);
        loginButton.setOnClickListener(this);
        privacyPolicyView = findViewById(R.id.tv_privacy_policy);
        privacyPolicyView.setOnClickListener(this);
        forgetPwdView = findViewById(R.id.tv_forget_pwd);
        forgetPwdView.setOnClickListener(this);
        verificationCode = findViewById(R.id.vericationcode);
        verificationCode.setBgColor(getResources().getColor(R.color.lightgrey));
        codeImage = findViewById(R.id.iv_img_code);
        codeImage.setOnClickListener(this);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        agreeView = findViewById(R.id.tv_forget_agree);
        agreeView.setOnClickListener(this);

        phoneClearButton = findViewById(R.id.iv_phone_clean);
        showPasswordCheck = findViewById(R.id.cb_view_passwrod);
        passwordClearButton = findViewById(R.id.iv_password_clean);

        // Gaining focus shows the clear button only if the field has text, and losing focus always
        // hides it.
        accountEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && accountEdit.getText().length() > 0) {
                phoneClearButton.setVisibility(View.VISIBLE);
            } else {
                phoneClearButton.setVisibility(View.GONE);
            }
        });

        passwordEdit.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus && passwordEdit.getText().length() > 0) {
                passwordClearButton.setVisibility(View.VISIBLE);
            } else {
                passwordClearButton.setVisibility(View.GONE);
            }
        });

        phoneClearButton.setOnClickListener(v -> {
            accountEdit.setText("");
            phoneClearButton.setVisibility(View.GONE);
        });

        passwordClearButton.setOnClickListener(v -> {

            passwordEdit.setText("");
            passwordClearButton.setVisibility(View.GONE);
        });

        // Text edits show or hide the clear button whatever the focus state.
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    phoneClearButton.setVisibility(View.VISIBLE);
                } else {
                    phoneClearButton.setVisibility(View.GONE);
                }
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    passwordClearButton.setVisibility(View.VISIBLE);
                } else {
                    passwordClearButton.setVisibility(View.GONE);
                }
            }
        });

        showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                passwordEdit.setSelection(passwordEdit.length());
            }
        });
    }

    /**
     * Builds the captcha dialog; passing the check dismisses it and calls login().
     */
    public void showCaptchaDialog() {
        final Dialog dialog = new Dialog(LoginActivity.this);
        dialog.setContentView(R.layout.item_pict);
        Captcha pictCode = dialog.findViewById(R.id.captCha);
        ImageView refreshImg = dialog.findViewById(R.id.refresh);
        TextView textView = dialog.findViewById(R.id.accessFailedText);

        refreshImg.setImageResource(R.drawable.ic_code_refresh);
        textView.setTextSize(10);

        refreshImg.setOnClickListener(v -> {
            SecureRandom random = new SecureRandom();
            // Picks an index from 0 to 11, one for each of the 12 images.
            int index = random.nextInt(captchaImages.length);
            pictCode.setBitmap(captchaImages[index]); //  自己传图片
        });
        // When the dialog first opens it always shows the second image of the array.
        pictCode.setBitmap(captchaImages[1]); //  自己传图片
        // After three failed attempts onMaxFailed runs and disables the refresh button.
        pictCode.setMaxFailedCount(3);  //   验证失败次数
        pictCode.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {

                ToastUtils.showLongToast("验证成功");
                dialog.dismiss();
                dialog.setCanceledOnTouchOutside(true); // 设置点击屏幕外部取消弹窗
                login();
                return "验证通过";
            }

            @Override
            public String onFailed(int errCount) {

                return "验证失败";
            }

            @Override
            public String onMaxFailed() {
                refreshImg.setEnabled(false);

                return "您已经3次验证失败，将不能继续操作！";
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(true); // 设置点击屏幕外部取消弹窗
        // Shifts the dialog window 40 pixels down from the position its gravity gives.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 40; // 新位置Y坐标
        dialog.onWindowAttributesChanged(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("");
        // FLAG_SECURE keeps this screen, which holds credentials, out of screenshots and screen
        // recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_login_by_pwd);

        // A key built from the current time gives each instance of this screen its own captcha
        // image on the server.
        captchaKey = System.currentTimeMillis() + "getImageCode";

        initView();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Taps that come too soon after the last one are ignored.
        if (ThrottleUtils.isDoubleClick())
            return;

        switch (view.getId()) {
            // Login always goes through the captcha dialog first.
            case R.id.btn_login_commit:
               showCaptchaDialog();
                break;

            case R.id.tv_register:
                // CLEAR_TOP together with SINGLE_TOP reuses a RegisterActivity already on the back
                // stack instead of creating another.
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;

            // Tapping either the image or the text requests a fresh captcha image.
            case R.id.iv_img_code:
            case R.id.tv_change_code:
                refreshCaptcha();
                break;

            case R.id.img_back:
                finish();
                break;

            case R.id.tv_forget_agree:
                Intent intentPolicyAgree = new Intent(this, Activity_Agreement.class);
                // The agreement screen is opened with policy_type 1 here and with 2 from the
                // privacy link.
                intentPolicyAgree.putExtra("policy_type", 1);
                intentPolicyAgree.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentPolicyAgree.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentPolicyAgree);
                break;

            case R.id.tv_forget_pwd:
                Intent forgetPwdIntent = new Intent();
                forgetPwdIntent.setClass(this, ForgetPasswordActivity.class);
                startActivity(forgetPwdIntent);
                break;

            case R.id.tv_privacy_policy:
                Intent intentPolicy = new Intent(this, Activity_Agreement.class);
                intentPolicy.putExtra("policy_type", 2);
                intentPolicy.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentPolicy.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentPolicy);
                break;

        }
    }
}
