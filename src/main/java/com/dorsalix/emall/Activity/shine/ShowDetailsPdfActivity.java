/*
 * Displays a local file, given as a path string extra, in a bundled HTML viewer page. onCreate
 * reads the path before initView runs, because initView builds the viewer URL from it.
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

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

public class ShowDetailsPdfActivity extends DSBaseActivity {

    /**
     * Intent extra key whose string value is the file path handed to the viewer page.
     */
    public static final String FILE_PATH_EXTRA = "file_path";

    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View topTitleLine;
    private WebView webView;

    /**
     * Null when the extra is missing; the URL then ends in the text "null".
     */
    private String filePath;

    /**
     * Binds the views, wires the back button, configures the WebView and loads the viewer. It must
     * run after filePath is read.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);
        webView = findViewById(R.id.webView);

        backButton.setOnClickListener((view) -> {
            finish();
        });

        titleView.setText("文件详情");
        WebSettings settings = webView.getSettings();
        // JavaScript and the file-URL access flags let the viewer page, loaded from a file URL,
        // run its scripts and open the local file.
        settings.setJavaScriptEnabled(true); // 启用JavaScript支持
        settings.setAllowFileAccess(true);
        //设置可以访问文件
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // The path is appended raw after "?", not as a named parameter. For example,
        // "/cache/a.pdf" gives "index.html?/cache/a.pdf".
        String url = "file:///android_asset/index.html?" + filePath ;
        webView.loadUrl(url);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_details_pdf);
        Intent intent = getIntent();
        filePath = intent.getStringExtra(FILE_PATH_EXTRA);
        initView();
    }
}
