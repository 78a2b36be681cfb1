/*
 * Form titled 修改密码 with old, new and confirm password fields. The submit button reads the three
 * fields and passes them to validatePasswords. That method stops at the first failed rule with a
 * toast; otherwise it puts the old and new passwords into a map under password and
 * passwordOfReset. The row with id layout_forget_password opens ModifyPayPswActivity and closes
 * this screen. logout clears the in-memory user and the stored login name and password in the
 * "setting" preferences, then returns to MainActivity.
 */
package com.dorsalix.emall.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Activity.mine.ModifyPayPswActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;

import java.util.HashMap;

public class Activity_UpdateBusinessPwd extends DSBaseActivity {

    private TextView titleView;
    private ImageView backButton;
    private EditText oldPwdInput
            ;
    private EditText newPwdInput
            ;
    private EditText confirmPwdInput
            ;
    private Button submitButton
            ;
    private RelativeLayout forgetPwdLayout
            ;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    private LayoutInflater inflater;
    private MyApplication app;

    void killIfDebugged() {
    }


    /**
     * Blanks loginname and loginpwd rather than removing them, and uses commit, which writes
     * synchronously before the activity switch. CLEAR_TOP with SINGLE_TOP brings an existing
     * MainActivity forward and drops the activities above it, instead of stacking a new copy.
     */
    private void logout() {
        MyApplication.setUserInfo(null);
        prefsEditor = prefs.edit();
        prefsEditor.putString("loginname", "");
        prefsEditor.putString("loginpwd", "");
        prefsEditor.commit();
        Intent intent = new Intent();
        intent.setClass(Activity_UpdateBusinessPwd.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Checks run in order, and the first failure shows its toast and returns: each field must be
     * non-empty, the new and confirm lengths must be 6 to 12 characters, then new must equal
     * confirm. Example: a new password "abc12" (5 characters) fails the length check before the
     * match is tested. The old password has no length rule.
     */
    public void validatePasswords(String oldPassword, String newPassword,
                                  String confirmPassword) {
        if (oldPassword == null || oldPassword.length() == 0) {
            ToastUtils.showLongToast("原始密码不能为空！");
            return;
        }
        if (newPassword == null || newPassword.length() == 0) {
            ToastUtils.showLongToast("新密码不能为空！");
            return;
        }

        if (confirmPassword == null || confirmPassword.length() == 0) {
            ToastUtils.showLongToast("确认密码不能为空！");
            return;
        }

        int new_len = newPassword.length();
        if (new_len < 6 || new_len > 12) {
            ToastUtils.showLongToast("请输入符合要求的新密码");
            return;
        }
        int cor_len = confirmPassword.length();
        if (cor_len < 6 || cor_len > 12) {
            ToastUtils.showLongToast("请输入符合要求的确认密码");
            return;
        }

        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.showLongToast("两次新密码输入不一致！");
            return;
        }


        // Only reached when every check above has passed.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("password", oldPassword);
        params.put("passwordOfReset", newPassword);


    }


    public void initView() {
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(R.id.tv_main_title);
        inflater = LayoutInflater.from(Activity_UpdateBusinessPwd.this);
        forgetPwdLayout = findViewById(R.id.layout_forget_password);
        // This activity handles the forget-password and submit clicks in onViewClick, while the
        // back arrow has its own listener.
        forgetPwdLayout.setOnClickListener(this);
        oldPwdInput = findViewById(R.id.et_oldpwd);
        newPwdInput = findViewById(R.id.et_newpwd);
        confirmPwdInput = findViewById(R.id.et_newpwd_data_again);
        submitButton = findViewById(R.id.btn_updatebusinesspwd_data);
        submitButton.setOnClickListener(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the password fields out of screenshots and the recents thumbnail.
        getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_updatebusinesspwd);
        LinearLayout ll = findViewById(R.id.layout_updatebusinesspwd);

        app = MyApplication.getInstance();
        initView();
        titleView.setText("修改密码");
        // prefs is assigned only here, and logout relies on it.
        prefs = getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        Intent it;
        switch (v.getId()) {
            case R.id.btn_updatebusinesspwd_data:
                // Only submit is throttled; the forget-password row is not.
                if (ThrottleUtils.isFastClick()) {
                    return;
                }
                hideKeyboardImplicit();
                String oldVal = oldPwdInput.getText().toString();
                String newVal = newPwdInput.getText().toString();
                String newValAgain = confirmPwdInput.getText().toString();
                validatePasswords(oldVal, newVal, newValAgain);
                break;

            case R.id.layout_forget_password:
                it = new Intent(this, ModifyPayPswActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Because finish runs right after, this screen does not stay in the back stack
                // behind ModifyPayPswActivity.
                startActivityForResult(it, 0);
                finish();
                break;
        }
    }
}
