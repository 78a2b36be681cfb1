/*
 * Changes the pay password, verified by an SMS code sent to the account's stored phone number.
 * initView reads that number into telephone and shows only a masked form of it. The get-code tap,
 * allowed once both password fields have text, posts to the send-code endpoint and starts a
 * 120-second countdown on a code 1 reply. The commit tap checks the number, a non-empty code and
 * two matching six-character passwords. submitPayPassword then sends the encrypted values and
 * closes the screen on success.
 */
package com.dorsalix.emall.Activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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

public class ModifyPayPswActivity extends DSBaseActivity {
    private ImageView backButton;
    private TextView titleText;

    private TextView getCodeText;
    private EditText phoneEdit;
    private EditText newPasswordEdit;
    private EditText codeEdit;
    private EditText confirmPasswordEdit;
    private Button commitButton;

    private int countdownSeconds =90;
    /**
     * Holds the raw number from user info, set once in initView and used for both requests.
     * phoneEdit only displays a masked copy, so typing in that field changes nothing that is sent.
     */
    private String telephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //截屏禁用
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_modify_pay_psw);
        initView();
    }


    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // When isFastClick reports true, the tap is dropped before the switch, so even back is
        // ignored during that window.
        if (ThrottleUtils.isFastClick()) return;

        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_btn_get_code:
                // Only emptiness is checked before a code is requested; length and match are
                // checked at commit. The single | evaluates both isEmpty calls but gives the same
                // result as ||.
                if (TextUtils.isEmpty(newPasswordEdit.getText()) |TextUtils.isEmpty(confirmPasswordEdit.getText())){
                    ToastUtils.showLongToast("请输先输入新密码与确认新密码");
                    return;
                }
                sendPayCode(telephone);
                break;
            case R.id.btn_commit:
                // The stored number is validated only at commit, so a code may already have been
                // requested for a number that fails here.
                if (!CommonUtils.isMobileNumber(telephone)) {
                    ToastUtils.showLongToast("请输入正确的手机号");
                    return;
                }
                String editCode = codeEdit.getText().toString().trim();
                if (editCode.length() == 0) {
                    ToastUtils.showLongToast("请输入验证码");
                    return;
                }

                // Only the trimmed length is checked, so any six characters pass: " 12ab56 " trims
                // to "12ab56" and passes, while "12345" fails. The trimmed strings are what get
                // sent.
                if (newPasswordEdit.getText().toString().trim().length() != 6) {
                    ToastUtils.showLongToast("请输入符合要求的新密码");
                    return;
                }
                if (confirmPasswordEdit.getText().toString().trim().length() !=6) {
                    ToastUtils.showLongToast("请输入符合要求的确认密码");
                    return;
                }
                // Compares the trimmed values exactly, so "123456" and " 123456" match here.
                if (!confirmPasswordEdit.getText().toString().trim().equals(newPasswordEdit.getText().toString().trim())){
                    ToastUtils.showLongToast("两次密码不一致");
                    return;
                }

                // telephone is the stored raw number, not phoneEdit's masked text.
                submitPayPassword(telephone,newPasswordEdit.getText().toString().trim(),confirmPasswordEdit.getText().toString().trim() ,editCode);
                break;
        }
    }

    /**
     * Puts the get-code control back into a tappable state with its initial label, and toasts a
     * failure.
     */
    private void showGetCodeFailed(){
        getCodeText.setEnabled(true);
        getCodeText.setText("获取验证码");
        ToastUtils.showLongToast("获取失败");
    }

    /**
     * Binds all views and registers this activity for back, get-code and commit taps. telephone
     * must be read here before any tap uses it.
     */
    private void initView() {
        backButton=findViewById(R.id.img_back);
        backButton.setOnClickListener(this);

        titleText=findViewById(R.id.tv_main_title);
        titleText.setText("修改支付密码");
        titleText.setVisibility(View.VISIBLE);

        getCodeText = findViewById(R.id.tv_btn_get_code);
        getCodeText.setOnClickListener(this);
        phoneEdit = findViewById(R.id.edit_phone);
        newPasswordEdit = findViewById(R.id.et_new_password);
        codeEdit = findViewById(R.id.edit_code);
        confirmPasswordEdit = findViewById(R.id.et_password_confirm);
        commitButton = findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);
        telephone = MyApplication.getUserInfo().getParentUserInfo().getTelephone();
        String resultTelephone = CommonUtils.maskPhone(telephone);
        phoneEdit.setText(resultTelephone);
    }


    /**
     * Unlike the phone-number screen, this one starts the countdown only after a code 1 reply, so
     * a rejected or failed send leaves the get-code control as it was. Parse exceptions and
     * network failures toast their raw messages.
     */
    private void sendPayCode(String phone){
        Map<Object, Object> params = new HashMap<>();
        params.put("userId",MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("telephone", phone);
        HttpClientManager.getInstance().sendRequest("https://mall.example/wxApp/pub/sendMessageByPayPass", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String resString) {
                try {
                    HttpResBean bodyBean= JsonUtils.fromJson(resString, HttpResBean.class);
                    if (bodyBean!=null){
                        int resCode=bodyBean.getCode();
                        if (resCode==1){
                            ToastUtils.showLongToast("验证码已发送");
                            // 120000 ms in total with 1000 ms ticks gives 120 one-second ticks on
                            // getCodeText.
                            new SmsCountDownTimer(getCodeText,120000L, 1000L).start();
                        } else {
                            ToastUtils.showLongToast(bodyBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("UPDATE_LOGIN_PSW数据解析错误");
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(e.getMessage());
                }

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());

            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showLongToast(errorMessage);

            }
        });
    }

    /**
     * telephone, payPass and payPassTwo are each encrypted with
     * RsaUtils.encryptWithPublicKey and Base64-encoded; code and userId are sent as given.
     */
    private void submitPayPassword(String telephone,String payPass,String payPassTwo,String code){
        String telephoneEn =RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(telephone));

        Map<Object, Object> params = new HashMap<>();
        String payPassEn =RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(payPass));
        String payPassTwoEn =RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(payPassTwo));
        params.put("telephone",telephoneEn);
        params.put("code", code);
        params.put("payPass", payPassEn);
        params.put("payPassTwo", payPassTwoEn);
        params.put("userId",MyApplication.userInfo.getParentUserInfo().getUserid());
        // Code 1 shows a short toast and finishes. Other codes show the server's msg, and a null
        // bean shows a parse-error toast. Exceptions, onError and onNetworkFailure toast their
        // messages.
        HttpClientManager.getInstance().sendRequest("https://mall.example/wxApp//pub/updatePayPass", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String resString) {
                try {
                    HttpResBean bodyBean= JsonUtils.fromJson(resString, HttpResBean.class);
                    if (bodyBean!=null){
                        int resCode=bodyBean.getCode();
                        if (resCode==1){
                            ToastUtils.showShortToast("修改支付密码成功");
                            finish();
                        } else {
                            ToastUtils.showLongToast(bodyBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("MODIFY_PAY_PASSWORD数据解析错误");
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(e.getMessage());
                }

            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showLongToast(errorMessage);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }
}
