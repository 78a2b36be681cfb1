/*
 * Runs the second step of password recovery: it collects the new password twice, checks its length
 * and makeup on the device, and posts both RSA-encrypted values together with the phone extra
 * received from ForgetPasswordActivity. Each password field has a clear icon that shows only while
 * the field holds text, plus a checkbox that switches between masked and plain display. On server
 * success it returns to LoginActivity and finishes. Otherwise it shows the server message or a
 * generic failure toast.
 */
package com.dorsalix.emall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.RsaUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName: ForgetPwdSecondActivity
 */
public class ForgetPwdSecondActivity extends DSBaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private EditText accountEdit;
    private EditText newPasswordEdit;
    private ImageView newPasswordClear;
    private EditText confirmPasswordEdit;
    private ImageView confirmPasswordClear;
    private CheckBox newPasswordToggle;
    private CheckBox confirmPasswordToggle;
    private Button commitButton;
    /**
     * Copied from the USER_PHONE_KEY extra in initView. ForgetPasswordActivity stores the
     * encrypted, Base64 phone there, and updatePassword sends it unchanged. It stays null when the
     * extra is absent.
     */
    private String phone;
    // 用户手机号
    public static final String USER_PHONE_KEY = "user_pone";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setStatusBarColor("");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_pwd_second);

        // initView binds the views, reads the phone extra and attaches the clear, text-watch and
        // show-password listeners.
        initView();
    }

    private void initView()
    {
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);

        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("忘记密码");
        titleText.setVisibility(View.VISIBLE);

        accountEdit = findViewById(R.id.edit_account);
        newPasswordEdit = findViewById(R.id.et_new_password);
        confirmPasswordEdit = findViewById(R.id.et_password_confirm);

        newPasswordToggle = findViewById(R.id.cb_view_new_password);
        newPasswordClear = findViewById(R.id.iv_new_password_clean);
        confirmPasswordToggle = findViewById(R.id.cb_view_password_confirm);
        confirmPasswordClear = findViewById(R.id.iv_password_confirm_clean);

        commitButton = findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);

        Intent intent = getIntent();
        // Without the extra, phone keeps its null value and updatePassword sends that as the phone
        // entry.
        if(intent.hasExtra(USER_PHONE_KEY))
        {
            phone = intent.getStringExtra(USER_PHONE_KEY);
        }
        /**
         * 绑定事件点击清除密码
         *
         */
        //点击清除按钮时
        newPasswordClear.setOnClickListener(v -> {
            //清空输入并将清除按钮隐藏
            newPasswordEdit.setText("");
            // The setText("") above already fires afterTextChanged with length 0, which hides the
            // icon as well.
            newPasswordClear.setVisibility(View.GONE);
        });
        // Same clear-and-hide behaviour for the confirm field.
        confirmPasswordClear.setOnClickListener(v -> {
            confirmPasswordEdit.setText("");
            confirmPasswordClear.setVisibility(View.GONE);
        });
        //设置输入框变化的监听事件
        newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, including the clear icon's setText, so the icon follows the
            // current length: shown from one character, gone at zero.
            @Override
            public void afterTextChanged(Editable s) {
                //当输入的密码长度为大于0时显示清空按钮
                newPasswordClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        //设置输入框变化的监听事件
        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same visibility rule for the confirm field's clear icon.
            @Override
            public void afterTextChanged(Editable s) {
                //当输入的密码长度为大于0时显示清空按钮
                confirmPasswordClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        /**
         * 点击选择框显示密码
         */
        newPasswordToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //如果为选中状态时显示密码明码
            if (isChecked)
            {

                //显示密码
                newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else
            {
                //反之显示密码暗码
                newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //设置密码输入光标的位置
            newPasswordEdit.setSelection(newPasswordEdit.length());
        });
        /**
         * 点击选择框显示密码
         */
        confirmPasswordToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //如果为选中状态时显示密码明码
            if (isChecked)
            {

                //显示密码
                confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else
            {
                //反之显示密码暗码
                confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //设置密码输入光标的位置
            confirmPasswordEdit.setSelection(confirmPasswordEdit.length());
        });

    }

    @Override
    public void onViewClick(View view)
    {
        super.onViewClick(view);

        // The throttle check comes after super, so only this class's handling is dropped on rapid
        // clicks.
        if (ThrottleUtils.isDoubleClick())
        {
            //点击间隔过短时不予响应
            return;
        }

        int id = view.getId();

        switch (id) {
            case R.id.img_back:
            {
                finish();
                break;
            }
            case R.id.btn_commit:
            {
                // Checks run in order: new password empty, new password length, confirm empty,
                // confirm length, all digits, all letters, then equality. The first failure toasts
                // and returns. All lengths are measured after trimming, so " ab " counts 2.
                String newPassword = newPasswordEdit.getText().toString().trim();
                int newPasswordLen = newPassword.length();
                if (newPasswordLen == 0)
                {
                    ToastUtils.showLongToast("请输入新密码");
                    return;
                }
                // Both bounds are inclusive: 8 and 16 characters pass, 7 and 17 fail.
                if (newPasswordLen < 8 || newPasswordLen > 16)
                {
                    ToastUtils.showLongToast("请输入8-16位密码");
                    return;
                }
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();
                int confirmPasswordLen = confirmPassword.length();
                if (confirmPasswordLen == 0)
                {
                    ToastUtils.showLongToast("请输入确认密码");
                    return;
                }
                if (confirmPasswordLen < 8 || confirmPasswordLen > 16)
                {
                    ToastUtils.showLongToast("请输入8-16位确认密码");
                    return;
                }
                //如果全是数字
                if (CommonUtils.isAllDigits(newPassword)) {
                    ToastUtils.showLongToast("不能输入纯数字的密码");
                    return;
                }
                //如果输入的是纯字母
                if (newPassword.matches("[a-zA-Z]+")) {
                    ToastUtils.showLongToast("不能输入纯字母的密码");
                    return;
                }
                if(!confirmPasswordEdit.getText().toString().trim().equals(newPasswordEdit.getText().toString().trim())){
                    ToastUtils.showLongToast("两次密码不一致");
                    return;
                }
                //密码的输入
                updatePassword(newPasswordEdit.getText().toString().trim(),confirmPasswordEdit.getText().toString().trim());
                break;
            }
            default:
            {
                break;
            }

        }
    }
    /**
     *
     * 修改密码
     */
    private void updatePassword(String name,String phone)
    {
        // Each password is encrypted separately with the RSA public key and Base64-encoded. The
        // phone entry takes the field this.phone, not the parameter, so it carries the encrypted
        // phone from the first screen.
        loadingDialog.show();
        Map<Object,Object> map = new HashMap<>(3);
        String newPass = RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(name));
        String newPassTwo= RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(phone));
        map.put("newPass",newPass);
        map.put("phone",this.phone);
        map.put("newPassTwo",newPassTwo);
        String url = "https://mall.example/wxApp/visitor/updatePass";
        HttpClientManager.getInstance().postForm(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                try {
                    // Dismissing before parsing keeps the dialog from staying open if parsing
                    // throws.
                    loadingDialog.dismiss();
                    HttpResBean httpResBean = JsonUtils.fromJson(json, HttpResBean.class);

                    if (httpResBean != null) {
                        // Only code 1 counts as success; any other code shows the server's
                        // message.
                        if (httpResBean.getCode() == 1) {
                            ToastUtils.showLongToast("密码修改成功");
                            //跳转到登录页面
                            Intent intent = new Intent(ForgetPwdSecondActivity.this, LoginActivity.class);
                            // With CLEAR_TOP plus SINGLE_TOP, if a LoginActivity is already in the
                            // task, the activities above it are closed and that instance receives
                            // the intent instead of a new one being made. The finish below removes
                            // this screen in either case.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showLongToast(httpResBean.getMsg());
                        }
                    } else {
                        // A null bean and a thrown exception both end in the same generic retry
                        // toast.
                        ToastUtils.showLongToast("操作失败，请稍后重试");
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast("操作失败，请稍后重试");

                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                // The network-failure and error callbacks only dismiss the dialog and show no
                // message.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }

        });
    }
}
