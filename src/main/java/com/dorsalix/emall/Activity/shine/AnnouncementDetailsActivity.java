/*
 * Displays one announcement's HTML in a WebView under a title supplied by the caller. Only the
 * title travels in the Intent. The HTML arrives through onEvent, a sticky main-thread subscriber
 * that stores it and, once the WebView exists, loads it there. setupWebView configures the page
 * settings and loads any content already stored.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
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

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公告详情
 */
public class AnnouncementDetailsActivity extends DSBaseActivity {
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View titleLine;
    private WebView webView;

    /**
     * Holds the HTML last received by onEvent; setupWebView loads it only if it is already set.
     */
    private String content;

    /**
     * The title goes into the Intent extras, but the content is not put in the Intent.
     */
    public static void start(Context context, String title, String content) {
        EventBus.getDefault().postSticky(content);

        Intent intent = new Intent(context, AnnouncementDetailsActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        String title = getIntent().getStringExtra("title");
        titleView.setText(title);
        WebSettings settings = webView.getSettings();
        // Text is drawn at 200% of its normal size.
        settings.setTextZoom(200);
        // Any scripts contained in the announcement HTML will run.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);              //support zoom
        settings.setBuiltInZoomControls(false);     //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setUseWideViewPort(true);          //将图片调整到适合webview的大小
        // The single-column layout, together with the wide viewport and overview mode, fits the
        // HTML to the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);     // 缩放至屏幕的大小
        // Null here means no content has been stored yet, so nothing is loaded.
        if (content != null) {
            webView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null);
        }
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        backButton.setOnClickListener(this::onBackClick);
        webView = findViewById(R.id.webView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_announcement_details);
        initView();
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String content) {
        this.content = content;
        // The sticky event arrives during register, before initView; setupWebView loads it then.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null);
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
