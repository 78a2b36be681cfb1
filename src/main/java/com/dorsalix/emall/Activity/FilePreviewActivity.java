/*
 * Takes a URL from the intent extra, downloads the file into the app cache, and then opens the
 * bundled viewer page with the local path as its pdfpath query parameter. A loading dialog stays
 * up from the start of the download until the success or error callback. Both callbacks switch to
 * the UI thread before they touch views.
 */
package com.dorsalix.emall.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.FileDownloader;
import com.dorsalix.emall.Tools.ToastUtils;

/**
 * 文件预览: downloads the file at the url passed to start into the cache and shows it in the
 * asset viewer page mypdf.html, as ShowPdfActivity does.
 */
public class FilePreviewActivity extends DSBaseActivity {

    /**
     * The intent extra key shared by start and onCreate.
     */
    private static final String EXTRA_URL = "url";

    private ImageView backImage;
    private TextView titleText;
    private WebView webView;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, FilePreviewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(v -> finish());
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("文件预览");
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // JavaScript runs the viewer page. File URL access lets that asset page, itself a file
        // URL, read the downloaded cache file, while universal access stays off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty URL skips the download and leaves the WebView blank.
        if (url != null && !"".equals(url)) {
            download(url);
        }
    }

    private void download(String url) {
        loadingDialog.show();
        // The fixed name means each preview overwrites the previous download.
        String savePath = getCacheDir() + "/preview.pdf";
        FileDownloader.downloadFile(url, savePath, new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess(String localPath) {
                // runOnUiThread keeps the view work on the main thread, whichever thread the
                // downloader calls back on.
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    // The local path is appended to the query string as it is, without encoding.
                    webView.loadUrl("file:///android_asset/mypdf.html?pdfpath=" + localPath);
                });
            }

            @Override
            public void onError(String exception) {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast(exception);
                });
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }
}
