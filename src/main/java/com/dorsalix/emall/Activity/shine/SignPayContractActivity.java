/*
 * Previews a deposit contract and signs it after verifying the owner's phone. The contract arrives
 * in the intent, its PDF is downloaded into the cache, and the PDF is shown in the bundled viewer
 * page. A status of "60" hides the sign and cancel row. The sign button opens a SafeDialog titled
 * for Party A verification, with a SignPayContractListener built around this activity.
 * checkIdentity checks the phone code and continues to signDepositContract only when the status is
 * "10". A successful signing opens CheckDepositContractActivity, posts an AddressBean2 event and
 * finishes.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.DepositContractBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.SignPayContractBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.FileDownloader;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.SafeDialog;
import app.event.AddressBean2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SignPayContractActivity extends DSBaseActivity {

    public static final String SIGN_DATA_EXTRA = "sign_data";
    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View topTitleLine;
    private WebView webView;
    private AppCompatButton signButton, cancelButton;

    /**
     * Set in loadContractPdf after initView has run, so the sign button's handler reads it only at
     * click time. It stays null if the extra is missing.
     */
    DepositContractBean.DataBean.EmallDepositContractBean depositContract;
    /**
     * The contract status drives two choices: "60" hides the bottom buttons, and "10" allows
     * signing after verification. It is also sent as the download's "filetype".
     */
    private String contractStatus;
    private LinearLayoutCompat bottomLayout;

    // Reads the contract passed in and downloads its PDF for preview.
    private void loadContractPdf() {
        Intent intent = getIntent();
        depositContract = (DepositContractBean.DataBean.EmallDepositContractBean) intent.getSerializableExtra(SIGN_DATA_EXTRA);
        if (depositContract != null) {
            contractStatus = depositContract.getContractStatic();
            // With status "60" the sign and cancel row is hidden, leaving only the preview.
            if ("60".equals(contractStatus)) {
                bottomLayout.setVisibility(View.GONE);
            }
            String url = "https://api.example/wxPhotovoltaic/pub/contract/examinePdf";
            // Uses the same fixed cache file name as the other contract preview screens.
            downloadPdf(url, getCacheDir() + "/合同.pdf");
        }
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("在线签约");
        progressBar = findViewById(R.id.progressBar1);
        bottomLayout = findViewById(R.id.ll_bottom);
        rightTextView = findViewById(R.id.tv_right);
        backButton.setOnClickListener((view) -> {
            finish();
        });
        rightImageView = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);
        webView = findViewById(R.id.webView);
        signButton = findViewById(R.id.bt_sign);
        cancelButton = findViewById(R.id.bt_cancel);
        cancelButton.setOnClickListener(v -> {
            finish();
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 启用JavaScript支持
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        //设置可以访问文件
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Unlike SignOnlineActivity, this dialog also gets a custom title, and no EventBus post is
        // made on back or cancel.
        signButton.setOnClickListener(v -> new SafeDialog.SafeDialogBuilder(this)
                .setPhone(depositContract.getOwnerIphone())
                .setTitle("甲方合同签署验证")
                .setListener(new SignPayContractListener(this)).show());
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the base class; nothing is posted on system back.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the sign-online layout, which must contain ll_bottom because loadContractPdf may
        // hide it.
        setContentView(R.layout.activity_sign_online);
        loadingDialog.setCancelable(false);
        // The non-cancellable dialog blocks the screen during the download, the verification and
        // the signing alike.
        loadingDialog.setHintText("合同签署中...");
        initView();
        loadContractPdf();
    }

    private void downloadPdf(String url, String filePath) {
        // Shows the dialog and downloads with the contract number and status. The callbacks switch
        // to the UI thread before touching views.
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("contractNumber", depositContract.getContractNumber());
        params.put("filetype", contractStatus);
        FileDownloader.downloadFileWithParams(url, params, filePath, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(final String filePath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        String url = "file:///android_asset/mypdf.html?pdfpath=" + filePath;
                        webView.loadUrl(url);
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast("合同下载失败");
                    }
                });
            }
        });
    }


    /**
     * Posts the phone and code as a form with the token. Code 1 shows a success toast; any other
     * code shows the server message.
     */
    void checkIdentity(String phone, String phoneLogin, DialogInterfaceHolder dialogInterfaceHolder) {
        loadingDialog.show();
        Map<Object, Object> params = new HashMap<Object, Object>();
        params.put("iphone", phone);
        params.put("iphoneCode", phoneLogin);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/pub/account/checkAccountIphoneMessage", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                loadingDialog.dismiss();
                // The verification dialog closes on every successful reply, before the code is
                // checked.
                dialogInterfaceHolder.dismiss();
                HttpResBean bean = JsonUtils.fromJson(responseBody, HttpResBean.class);
                if (bean.getCode() == 1) {
                    ToastUtils.showLongToast("身份验证成功！");
                    // Only status "10" proceeds to signing. Any other status, for example "20",
                    // ends with the success toast and nothing signed.
                    if ("10".equals(contractStatus)) {
                        // The same dialog holder is passed on and dismissed again when signing
                        // replies. The verified code is sent as iphoneCode.
                        signDepositContract(dialogInterfaceHolder, phoneLogin);
                    }
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
                }
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMessage);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Sends only the contract number and the code, without the phone, to the signDeposit endpoint.
     */
    private void signDepositContract(DialogInterfaceHolder dialogInterfaceHolder, String iphoneCode) {
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("contractNumber", depositContract.getContractNumber());
        params.put("iphoneCode", iphoneCode);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/pub/contract/signDeposit", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                loadingDialog.dismiss();
                dialogInterfaceHolder.dismiss();
                SignPayContractBean bean = JsonUtils.fromJson(responseBody, SignPayContractBean.class);
                if (bean.getCode() == 1) {
                    // The returned data goes under "arg_contract_data". The event is posted after
                    // the new screen starts and before this one finishes.
                    Intent intent = new Intent(SignPayContractActivity.this, CheckDepositContractActivity.class);
                    intent.putExtra("arg_contract_data", bean.getData());
                    startActivity(intent);
                    EventBus.getDefault().post(new AddressBean2());
                    finish();
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
                }
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMessage);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }
}
