/*
 * Sends a name and ID number for identity verification, then moves on to bank card verification.
 * onCreate reads the refactor flag from the starting Intent before the views are wired. The commit
 * button checks both fields and calls uploadUserInfo with trimmed values. On code 1 that posts
 * them as a sticky VeriFiedInfoData, opens BankCardAuthenticationActivity with the same flag and
 * closes this screen. Any other code, a network failure or an error shows a message and leaves the
 * form for another try.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.VeriFiedInfoData;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.ApiUrls;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 实名认证: 提交姓名和身份证号，成功后进入银行卡认证
 */
public class VerifiedActivity extends DSBaseActivity {

    private ImageView backImage;
    private TextView titleText;
    /**
     * 姓名 - AppCompatEditText
     */
    private AppCompatEditText nameEdit;
    /**
     * 身份证号 - AppCompatEditText
     */
    private AppCompatEditText idNumberEdit;
    /**
     * 提交 - AppCompatButton
     */
    private AppCompatButton commitButton;
    /**
     * Set when BankCardAuthenticationActivity sends the user back to upload again; passed on to
     * the next BankCardAuthenticationActivity.
     */
    private boolean isRefactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        setStatusBarColor("");
        // Defaults to false when the screen is started without the extra.
        isRefactor = getIntent().getBooleanExtra(BankCardAuthenticationActivity.EXTRA_ARG_REFACTOR, false);
        initView();
    }

    private void initView() {
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        backImage.setOnClickListener(v -> finish());
        titleText.setText("实名认证");
        nameEdit = findViewById(R.id.et_name);
        idNumberEdit = findViewById(R.id.et_id_number);
        commitButton = findViewById(R.id.bt_commit);
        commitButton.setOnClickListener(v -> {
            // Checked on the raw text, name before ID number, so an empty name is reported first;
            // the values are trimmed only when passed on.
            if (TextUtils.isEmpty(nameEdit.getText())) {
                ToastUtils.showLongToast("请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(idNumberEdit.getText())) {
                ToastUtils.showLongToast("请填写身份证号");
                return;
            }
            uploadUserInfo(nameEdit.getText().toString().trim(), idNumberEdit.getText().toString().trim());
        });
    }

    /**
     * 上传证件资料
     */
    private void uploadUserInfo(final String custName, final String idNumber) {
        // Shown before the request; each of the three callbacks dismisses it before acting on the
        // result.
        loadingDialog.show();
        Map<Object, Object> requestParams = new HashMap<>();
        requestParams.put("custName", custName);
        requestParams.put("id_number", idNumber);
        // Sent as a form with the keys custName and id_number.
        HttpClientManager.getInstance().postForm(ApiUrls.uploadingUserImageUrl, requestParams, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                loadingDialog.dismiss();
                HttpResBean bean = JsonUtils.fromJson(responseString, HttpResBean.class);
                if (bean.getCode() == 1) {
                    VeriFiedInfoData info = new VeriFiedInfoData();
                    info.setCustName(custName);
                    info.setIdNumber(idNumber);
                    // Posted before the next screen starts, so name and ID number wait for it as a
                    // sticky event; the phone is left unset here.
                    EventBus.getDefault().postSticky(info);
                    Intent intent = new Intent(VerifiedActivity.this, BankCardAuthenticationActivity.class);
                    intent.putExtra(BankCardAuthenticationActivity.EXTRA_ARG_REFACTOR, isRefactor);
                    startActivity(intent);
                    // Closing after startActivity keeps this form out of the back stack.
                    finish();
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String errorMsg) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMsg);
            }
        });
    }
}
