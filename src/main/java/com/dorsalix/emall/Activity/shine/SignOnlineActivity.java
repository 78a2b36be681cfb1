/*
 * Previews a contract and signs it after phone verification. start() copies four fields of the
 * chosen contract into a serializable bean and passes it as an extra. onCreate binds the views
 * first, then reads that bean and downloads the contract PDF for the bundled viewer page. The sign
 * button opens a SafeDialog for the owner's phone, with a SignOnlineCallback built around this
 * activity. signContract and signOperationContract are package-visible, take that dialog's holder
 * and the entered code, and on success open the next contract screen. The back button, the cancel
 * button and system back all post the contract id on the default EventBus.
 */
package com.dorsalix.emall.Activity.shine;

import com.dorsalix.emall.Model.ChooseContractBean;
import android.content.Context;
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

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.CeneratePreviewContractBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.FileDownloader;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.SafeDialog;
import app.event.CouponInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SignOnlineActivity extends DSBaseActivity {

    public static final String SIGN_DATA_EXTRA = "sign_data";

    /**
     * The contract must be non-null. Its id is converted with String.valueOf; for example, 7
     * becomes "7". Only the id, number, status and owner phone are carried over.
     */
    public static void start(Context context, ChooseContractBean.DataBean contract, String tip) {
        Intent intent = new Intent(context, SignOnlineActivity.class);
        CeneratePreviewContractBean.DataBean data = new CeneratePreviewContractBean.DataBean();
        data.setContractId(String.valueOf(contract.getContractId()));
        data.setContractNumber(contract.getContractNumber());
        data.setContractStatic(contract.getContractStatic());
        data.setOwnerIphone(contract.getOwnerIphone());
        intent.putExtra(SIGN_DATA_EXTRA, data);
        context.startActivity(intent);
    }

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
     * Set by loadContractPdf, which runs after initView, so the click handlers read it only at
     * click time. It stays null if the extra is missing.
     */
    CeneratePreviewContractBean.DataBean contractData;

    // Reads the contract passed in and downloads its PDF for preview.
    private void loadContractPdf() {
        Intent intent = getIntent();
        contractData = (CeneratePreviewContractBean.DataBean) intent.getSerializableExtra(SIGN_DATA_EXTRA);
        if (contractData != null) {
            // The status is kept in contractStatic and sent as the download's "filetype"
            // parameter.
            contractStatic = contractData.getContractStatic();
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
        rightTextView = findViewById(R.id.tv_right);
        backButton.setOnClickListener((view) -> {
            // Posts the contract id on the default EventBus before closing; the cancel button and
            // onBackPressed post the same value.
            EventBus.getDefault().post(contractData.getContractId());
            finish();
        });
        rightImageView = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);
        webView = findViewById(R.id.webView);
        signButton = findViewById(R.id.bt_sign);
        cancelButton = findViewById(R.id.bt_cancel);
        cancelButton.setOnClickListener(v -> {
            EventBus.getDefault().post(contractData.getContractId());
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
        // The dialog is given the owner's phone, and the listener receives this activity.
        signButton.setOnClickListener(v -> new SafeDialog.SafeDialogBuilder(this)
                .setPhone(contractData.getOwnerIphone())
                .setListener(new SignOnlineCallback(this))
                .show());
    }

    @Override
    protected void onBackHandled() {
        // Only delegates to the base class; the EventBus post for system back is done in
        // onBackPressed.
        super.onBackHandled();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the contract id is posted after the base back
        // handling has started.
        EventBus.getDefault().post(contractData.getContractId());
    }

    /**
     * Set in loadContractPdf and used only as the download's "filetype" parameter.
     */
    String contractStatic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_online);
        // The loading dialog cannot be cancelled, so it blocks the screen during both the PDF
        // download and the signing request. Its "signing" hint text shows in both cases.
        loadingDialog.setCancelable(false);
        loadingDialog.setHintText("合同签署中...");
        initView();
        loadContractPdf();
    }

    private void downloadPdf(String url, String filePath) {
        // Shows the dialog, then downloads with the contract number and status. The callbacks
        // switch to the UI thread before touching views.
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("contractNumber", contractData.getContractNumber());
        params.put("filetype", contractStatic);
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
                        // The local path goes unencoded into the viewer page's pdfpath query
                        // parameter.
                        String url = "file:///android_asset/mypdf.html?pdfpath=" + filePath;
                        webView.loadUrl(url);
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                // On failure the dialog closes and a toast appears, leaving the WebView blank.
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
     * Sends the contract number, owner phone and entered code as a form with the token to the sign
     * endpoint. On code 1 it posts events, opens PhotovoltaicContractActivity with the returned
     * data under "contract_data", and finishes.
     */
    final void signContract(DialogInterfaceHolder dialogInterfaceHolder, String iphoneCode) {
        loadingDialog.show();
        Map<Object, Object> params = new HashMap<>();
        params.put("contractNumber", contractData.getContractNumber());
        params.put("iphone", contractData.getOwnerIphone());
        params.put("iphoneCode", iphoneCode);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/pub/contract/sign", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                // Both dialogs close before the reply is parsed, so the verification dialog is
                // gone even when the code is not 1 and only a toast remains.
                loadingDialog.dismiss();
                dialogInterfaceHolder.dismiss();
                CeneratePreviewContractBean bean = JsonUtils.fromJson(responseBody, CeneratePreviewContractBean.class);
                if (bean.getCode() == 1) {
                    // A CouponInfo event is posted first, then the new status from the reply;
                    // signOperationContract posts these two in the reverse order.
                    EventBus.getDefault().post(new CouponInfo());
                    EventBus.getDefault().post(bean.getData().getContractStatic());
                    Intent intent = new Intent(SignOnlineActivity.this, PhotovoltaicContractActivity.class);
                    intent.putExtra("contract_data", bean.getData());
                    startActivity(intent);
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
            }
        });
    }

    /**
     * Works the same way as signContract but calls the signYw endpoint. On code 1 it opens
     * OperationMaintenanceContractActivity instead.
     */
    void signOperationContract(DialogInterfaceHolder dialogInterfaceHolder, String iphoneCode) {
        loadingDialog.show();
        Map<Object, Object> params = new HashMap<>();
        params.put("contractNumber", contractData.getContractNumber());
        params.put("iphone", contractData.getOwnerIphone());
        params.put("iphoneCode", iphoneCode);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/pub/contract/signYw", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                loadingDialog.dismiss();
                dialogInterfaceHolder.dismiss();
                CeneratePreviewContractBean bean = JsonUtils.fromJson(responseBody, CeneratePreviewContractBean.class);
                if (bean.getCode() == 1) {
                    EventBus.getDefault().post(bean.getData().getContractStatic());
                    EventBus.getDefault().post(new CouponInfo());
                    Intent intent = new Intent(SignOnlineActivity.this, OperationMaintenanceContractActivity.class);
                    intent.putExtra("contract_data", bean.getData());
                    startActivity(intent);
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
            }
        });
    }
}
