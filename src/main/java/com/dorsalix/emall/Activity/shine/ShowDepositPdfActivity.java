/*
 * Previews a deposit guarantee contract as a PDF. The launching intent carries the contract. Its
 * number and status are sent to the contract PDF endpoint, and the file is downloaded into the app
 * cache. A loading dialog covers the download. On success the local path is handed to a bundled
 * HTML viewer page loaded in the WebView. The download icon does nothing until a download has
 * succeeded; after that it only shows a toast.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.DepositContractBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.FileDownloader;
import com.dorsalix.emall.Tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ShowDepositPdfActivity extends DSBaseActivity {

    /**
     * The value must be a serialized DepositContractBean.DataBean.EmallDepositContractBean,
     * because loadContractPdf casts it to that type.
     */
    public static final String SIGN_DATA_EXTRA = "sign_data";
    private ImageView backButton;
    private TextView titleView;
    private ImageView rightImageView;
    private WebView webView;
    /**
     * Stays null until a download succeeds. It is set on the UI thread and gates the download
     * icon's click.
     */
    private String pdfPath;

    private DepositContractBean.DataBean.EmallDepositContractBean depositContract;
    /**
     * Holds the contract's status value, which is sent to the server as the "filetype" parameter.
     */
    private String fileType;

    // Reads the contract passed in and downloads its PDF for preview.
    private void loadContractPdf() {
        Intent intent = getIntent();
        depositContract = (DepositContractBean.DataBean.EmallDepositContractBean) intent.getSerializableExtra(SIGN_DATA_EXTRA);
        // When the extra is missing, nothing is downloaded and the loading dialog is never shown,
        // so the WebView stays blank.
        if (depositContract != null) {
            fileType = depositContract.getContractStatic();
            String url = "https://api.example/wxPhotovoltaic/pub/contract/examinePdf";
            // Saves to a fixed file name in the app cache directory. SignOnlineActivity and
            // SignPayContractActivity use the same path.
            downloadPdf(url, getCacheDir() + "/合同.pdf");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("#FFFFFF");
        // loadingDialog comes from DSBaseActivity. Its hint text and size are set here before any
        // download can show it.
        loadingDialog.setHintTextSize(14.0F);
        loadingDialog.setHintText("合同预览中...");
        setContentView(R.layout.activity_show_pdf);
        Intent intent = getIntent();

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener((view) -> {
            finish();
        });
        titleView = findViewById(R.id.tv_main_title);

        rightImageView = findViewById(R.id.img_right);
        rightImageView.setImageResource(R.drawable.ic_down_load);
        // Ignores clicks until pdfPath is set. After that it only shows a toast pointing the user
        // to the phone's file manager; no file is copied here.
        rightImageView.setOnClickListener((view) -> {
            if (pdfPath == null) {
                return;
            }
            ToastUtils.showLongToast("请在手机文件管理进行查看！");
        });
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage and the file-URL access flags let the bundled viewer page,
        // itself loaded from a file URL, run its scripts and read the downloaded PDF from local
        // storage.
        settings.setJavaScriptEnabled(true); // 启用JavaScript支持
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        //设置可以访问文件
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // Pinch zoom works through the built-in zoom, while the on-screen zoom buttons stay
        // hidden.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        titleView.setText("光伏电站定金担保合同");
        rightImageView.setVisibility(View.VISIBLE);

        // Called last because the download's success callback loads a URL into webView, which must
        // already be bound and configured.
        loadContractPdf();
    }

    /**
     * Shows the loading dialog and sends the contract number and status as request parameters.
     * FileDownloader's callbacks are wrapped in runOnUiThread, so the dialog and the WebView are
     * touched only on the main thread.
     */
    private void downloadPdf(String url, String filePath) {
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        // depositContract must be non-null here; the only caller, loadContractPdf, checks that
        // first.
        params.put("contractNumber", depositContract.getContractNumber());
        params.put("filetype", fileType);
        FileDownloader.downloadFileWithParams(url, params, filePath, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(final String filePath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdfPath = filePath;
                        loadingDialog.dismiss();
                        // The local path is passed unencoded as the viewer page's pdfpath query
                        // parameter.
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
}
