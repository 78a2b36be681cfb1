/*
 * Lets a logged-in user change the login password with old, new and confirm fields. Each field has
 * a checkbox that shows or hides its text and a clear icon that is visible only while the field
 * has text. Tapping commit hides the keyboard and then calls changePassword. changePassword checks
 * the fields in a fixed order, stops at the first failure with a toast, and sends nothing unless
 * every check passes. Values that pass are each run through RsaUtils.encrypt twice and posted as
 * JSON with the user id. A success code leads to returnToLogin, which ends the session and returns
 * to the login screen.
 */
package com.dorsalix.emall.Activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.RsaUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.event.ConfigBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Mine 修改登录密码页面
 */
public class UpadateLoginPswActivity extends DSBaseActivity {
    private ImageView backButton;
    private TextView titleView;
    private EditText oldPswEdit;
    private EditText newPswEdit;
    private EditText confirmPswEdit;
    private Button commitButton;
    //======密码显示密文切换======
    private CheckBox oldPswToggle;
    private ImageView oldPswClear;

    private CheckBox newPswToggle;
    private ImageView newPswClear;

    private CheckBox confirmPswToggle;
    private ImageView confirmPswClear;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays
        // while passwords are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//禁止截屏
        setContentView(R.layout.activity_upadate_login_psw);

        initView();

    }

    /**
     * 初始化
     */
    private void initView() {
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);

        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("修改登录密码");

        oldPswEdit = findViewById(R.id.edit_old_psw);
        newPswEdit = findViewById(R.id.edit_new_psw);
        confirmPswEdit = findViewById(R.id.edit_confirm_psw);

        commitButton = findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);
        //========================================
        oldPswToggle = findViewById(R.id.cb_old_psw);
        oldPswClear = findViewById(R.id.iv_old_psw_clean);

        newPswToggle = findViewById(R.id.cb_new_psw);
        newPswClear = findViewById(R.id.iv_new_psw_clean);

        confirmPswToggle = findViewById(R.id.cb_confirm_psw);
        confirmPswClear = findViewById(R.id.iv_confirm_psw_clean);

        //=========================================

        //清空密码
        oldPswClear.setOnClickListener(v -> {
            oldPswEdit.setText("");
            oldPswClear.setVisibility(View.GONE);
        });


        newPswClear.setOnClickListener(v -> {
            newPswEdit.setText("");
            newPswClear.setVisibility(View.GONE);
        });
        confirmPswClear.setOnClickListener(v -> {
            confirmPswEdit.setText("");
            confirmPswClear.setVisibility(View.GONE);
        });


        //输入文字有内容，就显示清空按钮
        oldPswEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int length = s.length();
                oldPswClear.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            }
        });
        newPswEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                newPswClear.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            }
        });
        confirmPswEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                confirmPswClear.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            }
        });


        // Checked shows plain text and unchecked masks it again. Swapping the transformation
        // method can move the cursor, so setSelection puts it back at the end of the text.
        oldPswToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                oldPswEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                oldPswEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //光标移到末尾
            oldPswEdit.setSelection(oldPswEdit.length());
        });
        // Same show/hide and cursor handling as the old-password toggle, for the new-password
        // field.
        newPswToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                newPswEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                newPswEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //光标移到末尾
            newPswEdit.setSelection(newPswEdit.length());
        });
        // Same show/hide and cursor handling as the old-password toggle, for the confirm field.
        confirmPswToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                confirmPswEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                confirmPswEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //光标移到末尾
            confirmPswEdit.setSelection(confirmPswEdit.length());
        });
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();

                break;
            case R.id.btn_commit:
                // peekDecorView returns null before the window's decor view exists. The null check
                // skips hiding the keyboard in that case instead of using a missing window token.
                View v1 = getWindow().peekDecorView();
                if (v1 != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);//确认按钮，关闭键盘
                }
                changePassword();
                break;
        }
    }

    /***
     * 提交前验证
     */
    private void changePassword() {

        // Each check below returns after its toast, so the user sees only the first problem and no
        // request is sent.
        String old = oldPswEdit.getText().toString();
        if (old == null || old.length() == 0) {
            ToastUtils.showLongToast("原始密码不能为空！");
            return;
        }
        String newPsw = newPswEdit.getText().toString();
        if (newPsw == null || newPsw.length() == 0) {
            ToastUtils.showLongToast("新密码不能为空！");
            return;
        }
        String confirm = confirmPswEdit.getText().toString();
        if (confirm == null || confirm.length() == 0) {
            ToastUtils.showLongToast("确认密码不能为空！");
            return;
        }
        //新密码不能与旧密码相同
        if (old.equals(newPsw)) {
            ToastUtils.showLongToast("新密码不能与旧密码相同");
            return;
        }
        //密码的位数
        int len = newPsw.length();
        // The range is inclusive: 7 characters are rejected, 8 and 16 are accepted, and 17 are
        // rejected.
        if (len < 8 || len > 16) {
            ToastUtils.showLongToast("密码长度应为8~16位数字与字母组合");
            return;
        }
        //密码必须有字母 数字 组成
        if (!isLetterAndDigit(newPsw)) {
            ToastUtils.showLongToast("不能输入纯数字或纯字母的密码");
            return;
        }
        //新密码 确认密码 必须一致
        if (!newPsw.equals(confirm)){
            ToastUtils.showLongToast("两次新密码输入不一致！");
            return;
        }

        // Each value is encrypted with the public key; the outer call Base64-encodes the ciphertext from the inner
        // one.
        String oldPsw = RsaUtils.encrypt(RsaUtils.encrypt(old));//原始密码
        String newP = RsaUtils.encrypt(RsaUtils.encrypt(newPsw));//设置密码
        String twoP = RsaUtils.encrypt(RsaUtils.encrypt(confirm));//确认密码


        //==================网络请求==================
        Map<Object, Object> map = new HashMap<>();
        map.put("oldPass", oldPsw);
        map.put("newPass", newP);
        map.put("newPassTwo", twoP);
        map.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        HttpClientManager.getInstance().postJson("https://mall.example/wxApp/pub/updatePass", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {

                try {
                    HttpResBean bean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (bean != null) {
                        // Only code 1 counts as success. Any other code shows the server's message
                        // and leaves the user on this screen.
                        if (bean.getCode() == 1) {
                            returnToLogin();

                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("UPDATE_LOGIN_PSW数据解析错误");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast("UPDATE_LOGIN_PSW数据解析错误");
                }
            }

            @Override
            public void onError(String result) {
                ToastUtils.showLongToast("修改登录密码失败，请稍后重试");
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("网络异常，请稍后重试");
            }
        });

    }

    /**
     * Runs after a successful change. It clears the saved user info, posts a new ConfigBean
     * through EventBus.getDefault().post, then opens login.
     */
    private void returnToLogin() {

        UserInfoPrefs.clearUserInfo();

        ConfigBean configBean = new ConfigBean();
        EventBus.getDefault().post(configBean);

        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing LoginActivity in the task has every activity
        // above it closed and receives this intent instead of being recreated. finish() also
        // closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 正则匹配，校验密码是否由字母和数字混合组成
     */
    private boolean isLetterAndDigit(String line) {
        // matches() must cover the whole string. The first alternative needs a letter somewhere
        // before a digit, and the second needs a digit before a letter. For example, "a1" and "1a"
        // both match, while "abcdefgh" and "12345678" do not.
        return Pattern.compile(".*[a-zA-Z].*[0-9].*|.*[0-9].*[a-zA-Z].*").matcher(line).matches();
    }
}
