/*
 * Shows the progress of a bank account opening and reports final outcomes back to the server.
 * onCreate binds the views, then queryOpenStatus takes the bank data passed in the intent and asks
 * the server for the opening status using that data's getCorpSerno() value. The reply's appStatus
 * picks the status label, and a non-empty error message fills the info line. For appStatus 4,
 * updateAccountStatus sends status 2, and for 3 or 5 it sends status 4, reusing the same bank data
 * for the account and owner ids.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.VerifiedStatusBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 验证状态
 */
public class VerifiedStatusActivity extends DSBaseActivity {

    public static final String EXTRA_BANK_DATA = "bank_data";

    private RelativeLayout toolbar;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private LinearLayoutCompat container;
    private AppCompatButton successButton;
    private AppCompatTextView statusText;
    private AppCompatTextView infoText;

    /**
     * Filled by queryOpenStatus; updateAccountStatus reads it, so it must only run after that.
     */
    private BankCardAuthenticationBean.DataBean bankData;

    private void queryOpenStatus() {
        // The intent has to carry a BankCardAuthenticationBean.DataBean under EXTRA_BANK_DATA,
        // because its getCorpSerno() value is the only query parameter.
        bankData = (BankCardAuthenticationBean.DataBean) getIntent().getSerializableExtra(EXTRA_BANK_DATA);
        Map<Object, Object> paramsMap = new HashMap<>();
        paramsMap.put("openCorpSerno", bankData.getCorpSerno());
        HttpClientManager.getInstance().sendRequest("https://mall.example/wxPhotovoltaic/pub/account/getAccountOpenQuery", paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String jsonString) {
                VerifiedStatusBean verifiedStatusBean = JsonUtils.fromJson(jsonString, VerifiedStatusBean.class);
                if (verifiedStatusBean.getCode() == 1) {
                    VerifiedStatusBean.DataBean dataBean = verifiedStatusBean.getData();
                    // A reply with code 1 but no data object leaves both text views untouched.
                    if (dataBean != null) {
                        int appStatus = dataBean.getAppStatus();
                        String errMsg = dataBean.getErrMsg();
                        // A non-empty error message is shown whatever the status value is.
                        if (errMsg != null && !"".equals(errMsg)) {
                            infoText.setText(errMsg);
                        }
                        // Values 1 to 5 each set their own label; any other value leaves the
                        // status text as it was.
                        if (appStatus == 1) {
                            statusText.setText("申请已受理");
                        } else if (appStatus == 2) {
                            statusText.setText("预开户成功");
                        } else if (appStatus == 3) {
                            statusText.setText("预开户失败");
                        } else if (appStatus == 4) {
                            // Status 4 sends the update with status 2 and also sets its own label.
                            updateAccountStatus(2);
                            statusText.setText("正式开户成功");
                        } else if (appStatus == 5) {
                            statusText.setText("正式开户失败");
                        }
                        // Both failure cases, 3 and 5, send the same update with status 4;
                        // statuses 1 and 2 send no update.
                        if (appStatus == 3 || appStatus == 5) {
                            updateAccountStatus(4);
                        }
                    }
                } else {
                    ToastUtils.showLongToast(verifiedStatusBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showLongToast(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    private void updateAccountStatus(int status) {
        // Each of the callbacks below closes the loading dialog, whatever the result.
        loadingDialog.show();
        Map<Object, Object> paramsMap = new HashMap<>();
        paramsMap.put("accountId", bankData.getAccountId());
        // The status value passed in by queryOpenStatus is sent under the accountStatic key.
        paramsMap.put("accountStatic", status);
        paramsMap.put("ownerId", bankData.getOwnerId());
        // Uses sendUpdateRequest, whereas the query uses sendRequest; on success nothing on screen
        // changes except that the dialog closes.
        HttpClientManager.getInstance().sendUpdateRequest("https://mall.example/wxPhotovoltaic/pub/account/emallFarmersAccountUpdate", paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String jsonString) {
                HttpResBean basicBean = JsonUtils.fromJson(jsonString, HttpResBean.class);
                if (basicBean.getCode() == 1) {
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast(basicBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                // A network failure closes the dialog and shows no message.
                loadingDialog.dismiss();
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        container = findViewById(R.id.ll_container);
        successButton = findViewById(R.id.bt_success);
        statusText = findViewById(R.id.tv_status);
        infoText = findViewById(R.id.tv_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified_status);
        // initView must run before queryOpenStatus, because the query callback writes to statusText
        // and infoText.
        setStatusBarColor("");
        initView();
        queryOpenStatus();
    }
}
