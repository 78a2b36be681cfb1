/*
 * Changes the signed-in user's login password. onCreate binds the three password fields and makes
 * this activity the click listener for the close icon and the confirm button, and onViewClick
 * sends those taps to finish or changePassword. changePassword checks the input locally, encrypts
 * the three values and posts them with the user id. Only a reply whose code is 1 leads to
 * returnToLogin, which drops the stored session and sends the user back to sign in.
 */
package com.dorsalix.emall.Activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ModifyLoginPasswordActivity extends DSBaseActivity {
    private ImageView closeIcon;

    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("");
        setContentView(R.layout.activity_modify_login_password);
        closeIcon = findViewById(R.id.iv_close_icon);
        // Passing this registers the activity itself as the listener, and onViewClick tells the
        // two views apart by id.
        closeIcon.setOnClickListener(this);

        oldPasswordEdit = findViewById(R.id.edit_old_psw);
        newPasswordEdit = findViewById(R.id.edit_new_psw);
        confirmPasswordEdit = findViewById(R.id.edit_confirm_psw);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.iv_close_icon:
                finish();
                break;
            case R.id.btn_confirm:
                changePassword();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure toasts and returns, so one tap gives at
     * most one message. The order is: empty old, new or confirm field, then new length, then
     * confirm length, then mismatch. For example, new "abcd1234" with confirm "abcd123" stops at
     * the confirm-length check, not at the mismatch. The old password has no length rule.
     */
    private void changePassword(){
        String oldPass =oldPasswordEdit.getText().toString();
        if (oldPass == null || oldPass.length() ==0){
            ToastUtils.showLongToast("原始密码不能为空！");
            return;

        }
        String newPass =newPasswordEdit.getText().toString();
        if (newPass == null || newPass.length() ==0){
            ToastUtils.showLongToast("新密码不能为空！");
            return;
        }

        String confirmPass =confirmPasswordEdit.getText().toString();
        if (confirmPass == null || confirmPass.length() ==0){
            ToastUtils.showLongToast("确认密码不能为空！");
            return;
        }

        // Bounds are inclusive and the text is not trimmed, so spaces count: 8 and 16 characters
        // pass, while 7 and 17 fail.
        int lenthNew =newPass.length();
        if (lenthNew < 8 || lenthNew > 16){
            ToastUtils.showLongToast("请输入符合要求的新密码");
            return;
        }

        int lenthConfirm =confirmPass.length();
        if (lenthConfirm < 8 || lenthConfirm > 16){
            ToastUtils.showLongToast("请输入符合要求的确认密码");
            return;
        }

        // String.equals is exact and case-sensitive, so "Abcd1234" and "abcd1234" count as
        // different.
        if (!newPass.equals(confirmPass)){
            ToastUtils.showLongToast("两次新密码输入不一致！");
            return;
        }

        // Each value is encrypted with RsaUtils.encryptWithPublicKey and Base64-encoded, and that result is
        // what the server receives. The confirm value is encrypted and sent separately.
        String oldPassEncode =RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(oldPass));
        String newPassEncode =RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(newPass));
        String confirmPassEncode =RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(confirmPass));

        // userId is read straight from the parent user info in MyApplication.userInfo, so a user
        // must be loaded before this screen sends anything.
        Map<Object, Object> params = new HashMap<>();
        params.put("oldPass", oldPassEncode);
        params.put("newPass", newPassEncode);
        params.put("newPassTwo",confirmPassEncode);
        params.put("userId",MyApplication.userInfo.getParentUserInfo().getUserid());
        // The callback handles four outcomes. Code 1 goes to returnToLogin, and any other code
        // shows the server's msg. A body that parses to null shows a parse-error toast, and
        // onError and onNetworkFailure show the given message or a generic network toast.
        HttpClientManager.getInstance().sendRequest("https://mall.example/wxApp/pub/updatePass", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String resString) {
                try {
                    HttpResBean bodyBean= JsonUtils.fromJson(resString, HttpResBean.class);
                    if (bodyBean!=null){
                        int resCode=bodyBean.getCode();
                        if (resCode==1){
                            returnToLogin();
                        } else {
                            ToastUtils.showLongToast(bodyBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("UPDATE_LOGIN_PSW数据解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showLongToast(errorMessage);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("网络连接失败，请稍后重试");
            }
        });

    }

    /**
     * Runs after a successful password change. It clears the stored user info, hands a new
     * ConfigBean to EventBus.getDefault().post, and opens LoginActivity with SINGLE_TOP and CLEAR_TOP. With
     * those flags an existing LoginActivity in the task is reused and the activities above it are
     * closed. It then finishes this screen.
     */
    private void returnToLogin(){
        UserInfoPrefs.clearUserInfo();
        ConfigBean space = new ConfigBean();
        EventBus.getDefault().post(space);
        Intent intent = new Intent(ModifyLoginPasswordActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
