/*
 * Changes the account's phone number after an SMS code is sent to the new number. The get-code tap
 * validates the number in newPhoneEdit, posts it to the send-code endpoint and starts a two-minute
 * countdown whatever the reply. The commit tap needs a non-empty code; updatePhone then sends the
 * encrypted current and new numbers with the code and closes on a code 1 reply. onCreate binds
 * everything through initView, which registers this activity for back, get-code and commit taps.
 */
package com.dorsalix.emall.Activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.App.MyApplication;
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
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ModifyPhoneNumberActivity extends DSBaseActivity {
    private ImageView backButton;
    private TextView titleText;

    private TextView getCodeText;
    private EditText phoneEdit;
    private EditText newPhoneEdit;
    private EditText codeEdit;
    private Button commitButton;
    /**
     * Set only on get-code taps and passed to sendPhoneCode. updatePhone reads newPhoneEdit again,
     * so whatever the field holds at commit is what gets submitted.
     */
    private String  newPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_number);
        initView();
    }


    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // A tap for which isFastClick reports true is dropped before the switch, back included.
        if (ThrottleUtils.isFastClick()) return;

        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_btn_get_code:
                // The number is not trimmed here, so a leading or trailing space reaches
                // isMobileNumber and the request as typed.
                newPhone =newPhoneEdit.getText().toString();
                if (!CommonUtils.isMobileNumber(newPhone)) {
                    ToastUtils.showLongToast("请输入正确的手机号");
                    return;
                }
                sendPhoneCode(newPhone);
                // The countdown starts right after sendPhoneCode returns, whatever the callback
                // later reports, so it runs even when the send fails. 2 * 60 * 1000 = 120000 ms
                // with 1000 ms ticks gives 120 ticks.
                new SmsCountDownTimer(getCodeText,2 * 60 * 1000, 1000).start();
                break;
            case R.id.btn_commit:
                // Only the trimmed code's emptiness is checked before submitting, and the new
                // number is not validated again at commit.
                String editCode = codeEdit.getText().toString().trim();
                if (editCode.length() == 0) {
                    ToastUtils.showLongToast("请输入验证码");
                    return;
                }

                String editPhone =newPhoneEdit.getText().toString().trim();

                updatePhone();
                break;
        }
    }
    /**
     * The current number comes from user info and the new one from newPhoneEdit. Each is passed
     * through RsaUtils.encryptWithPublicKey and Base64-encoded, while code and userId are sent as typed.
     */
    private void updatePhone(){
        // Both numbers are read at call time: the current one from the parent user info and the
        // new one from the field, untrimmed.
        Map<Object, Object> params = new HashMap<>();
        String telephoneEn =RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(MyApplication.userInfo.getParentUserInfo().getTelephone()));
        String newPhoneEn =RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(newPhoneEdit.getText().toString()));
        params.put("telephone", telephoneEn);
        // The code is sent untrimmed even though only its trimmed form was checked, so " 1234 "
        // passes the check and goes out with its spaces.
        params.put("code", codeEdit.getText().toString());
        params.put("telephoneOne", newPhoneEn);
        params.put("userId",MyApplication.userInfo.getParentUserInfo().getUserid());
        HttpClientManager.getInstance().sendRequest("https://mall.example/wxApp/pub/updateTelphone", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String resString) {
                try {
                    HttpResBean bodyBean= JsonUtils.fromJson(resString, HttpResBean.class);
                    if (bodyBean!=null){
                        int resCode=bodyBean.getCode();
                        // Code 1 toasts and finishes. Other codes show the server's msg,
                        // and exceptions, onError and onNetworkFailure show a failure toast.
                        if (resCode==1){
                            ToastUtils.showLongToast("修改手机号成功");
                            finish();
                        } else {
                            ToastUtils.showLongToast(bodyBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("MODIFY_PHONE_NEMBER数据解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast("修改手机号失败");
                }

            }

            // onError ignores errorMessage and shows a fixed text.
            @Override
            public void onError(String errorMessage) {
                ToastUtils.showLongToast("修改手机号失败");
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("网络连接失败，修改手机号失败");
            }
        });
    }

    private void initView() {
        backButton=findViewById(R.id.img_back);
        backButton.setOnClickListener(this);

        titleText=findViewById(R.id.tv_main_title);
        titleText.setText("修改手机号");
        titleText.setVisibility(View.VISIBLE);

        // getCodeText is both a tap target and the view handed to SmsCountDownTimer when a code is
        // requested.
        getCodeText = findViewById(R.id.tv_btn_get_code);
        getCodeText.setOnClickListener(this);
        phoneEdit = findViewById(R.id.edit_phone);
        newPhoneEdit = findViewById(R.id.et_new_phone);
        codeEdit = findViewById(R.id.edit_code);
        commitButton = findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);

    }

    /**
     * Success only toasts, because the caller has already started the countdown. Other codes show
     * the server's msg. A null bean, an exception, onError and a network failure each show a fixed
     * failure toast.
     */
    private void sendPhoneCode(String phone){
        Map<Object, Object> params = new HashMap<>();
        params.put("userId",MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("telephone", phone);
        HttpClientManager.getInstance().sendRequest("https://mall.example/wxApp/pub/sendMessageByTelPhone", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String resString) {
                try {
                    HttpResBean bodyBean= JsonUtils.fromJson(resString, HttpResBean.class);
                    if (bodyBean!=null){
                        int resCode=bodyBean.getCode();
                        if (resCode==1){
                            ToastUtils.showLongToast("验证码已发送");
                        } else {
                            ToastUtils.showLongToast(bodyBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("SEND_MODIFY_PHONE_CODE数据解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast("验证码发送失败");
                }

            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showLongToast("验证码发送失败");
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("网络连接失败，验证码发送失败");
            }
        });
    }
}
