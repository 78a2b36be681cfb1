/*
 * Collects name, phone and ID number for a bank account opening and hands off to a web page. The
 * commit button checks that each field is filled, in that order, and calls initializeAccount with
 * trimmed values. That posts them with the token to the farmers-account initialization endpoint;
 * on code 1 it posts the values as a sticky VeriFiedInfoData, builds the bank page address from
 * the reply, opens BaseWebActivity and closes this screen. Other codes, network failures and
 * errors only show a message.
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
import com.dorsalix.emall.Model.SynchronouslyInitializeUserBean;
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
 * 光大银行开户: 填写姓名、手机号和身份证号, 初始化农户账户后进入银行开户页面 (BaseWebActivity)
 */
public class EverbrightAccountOpeningActivity extends DSBaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private AppCompatEditText nameEdit;
    private AppCompatEditText phoneEdit;
    private AppCompatEditText idNumberEdit;
    private AppCompatButton commitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everbright_account_opening);
        initView();
    }

    private void initView() {
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        backImage.setOnClickListener(v -> finish());
        titleText.setText("光大银行开户");
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_phone);
        idNumberEdit = findViewById(R.id.et_id_number);
        commitButton = findViewById(R.id.bt_commit);
        commitButton.setOnClickListener(v -> {
            // Emptiness is checked on the raw text; trimming happens only when the values are
            // passed on.
            if (TextUtils.isEmpty(nameEdit.getText())) {
                ToastUtils.showLongToast("请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(phoneEdit.getText())) {
                ToastUtils.showLongToast("请填写手机号");
                return;
            }
            if (TextUtils.isEmpty(idNumberEdit.getText())) {
                ToastUtils.showLongToast("请填写身份证号");
                return;
            }
            initializeAccount(nameEdit.getText().toString().trim(), phoneEdit.getText().toString().trim(),
                    idNumberEdit.getText().toString().trim());
        });
    }

    /**
     * Same request as OpenAnAccountOnlineActivity.initializeAccount, with the entered values. The
     * values are also posted sticky, so BaseWebActivity can add the account once the bank page
     * has opened it.
     */
    private void initializeAccount(final String custName, final String phone, final String idNumber) {
        // Shown before the request; each callback dismisses it first, whatever the outcome.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("cifName", custName);
        map.put("cifPhoneCode", phone);
        map.put("idNo", idNumber);
        HttpClientManager.getInstance().postFormWithToken(ApiUrls.initializeFarmersAccountUrl, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                SynchronouslyInitializeUserBean bean = JsonUtils.fromJson(result, SynchronouslyInitializeUserBean.class);
                if (bean.getCode() == 1) {
                    VeriFiedInfoData info = new VeriFiedInfoData();
                    info.setCustName(custName);
                    info.setOwnerIphone(phone);
                    info.setIdNumber(idNumber);
                    // Posted before BaseWebActivity starts; being sticky, the event stays
                    // available to a subscriber that registers afterwards.
                    EventBus.getDefault().postSticky(info);

                    SynchronouslyInitializeUserBean.DataBean data = bean.getData();
                    // Parts are joined as returned: url "U", data "D" and sign "S" give
                    // "U?Data=D&Sign=S&EncFlag=Y".
                    String webUrl = data.getUrl() + "?Data=" + data.getData() + "&Sign=" + data.getSign() + "&EncFlag=Y";
                    Intent intent = new Intent(EverbrightAccountOpeningActivity.this, BaseWebActivity.class);
                    intent.putExtra(BaseWebActivity.WEB_URL_KEY, webUrl);
                    startActivity(intent);
                    // Finishing after startActivity removes this form from the back stack, so
                    // going back from the bank page skips it.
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
