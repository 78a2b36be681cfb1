/*
 * Shows a web page in a JS bridge web view and sets the toolbar title. Callers open it with
 * startWithId (title, numeric id, base url) or startWithUrl (name, full url). loadArticle tells
 * the two apart by whether a "title" extra exists, and sends the final url through
 * HttpClientManager.rewrite. Pages can call the "openDetail" bridge handler to open another
 * instance of this screen with an empty name, so it shows the fallback title. WebView timers are
 * paused and resumed with the activity lifecycle.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.ArticleDetailsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

/**
 * 功能描述：文章详情
 */
public class ArticleDetailsActivity extends DSBaseActivity {
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_ID = "arg_id";

    private RelativeLayout toolbarLayout;
    /** 返回 */
    private ImageView backButton;
    /** 标题 */
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightIcon;
    /** 标题下的线 */
    private View titleLine;

    private BridgeWebView contentWebView;


    private void loadArticle() {
        String id;
        String url;
        Intent intent = getIntent();
        // Only startWithId sets "title", so its presence selects the id mode; intents from
        // startWithUrl always take the else branch.
        if (intent.hasExtra("title")) {
            String title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
            // A missing id becomes -1. For example, a base url U with id 42 loads
            // U?id=42&origin=AndroidApp after rewrite.
            int idInt = intent.getIntExtra("id", -1);
            id = String.valueOf(idInt);
            // Only an empty title falls back to the default caption; any other value is shown as
            // given.
            if ("".equals(title)) {
                titleText.setText("详情");
            } else {
                titleText.setText(title);
            }
            contentWebView.loadUrl(HttpClientManager.rewrite(url + "?id=" + id + "&origin=AndroidApp"));
        } else {
            String title = intent.getStringExtra("name");
            if ("".equals(title)) {
                titleText.setText("详情");
            } else {
                titleText.setText(title);
            }
            url = intent.getStringExtra("url");
            // In this mode the url is loaded as supplied, with no id or origin appended.
            contentWebView.loadUrl(HttpClientManager.rewrite(url));
        }

    }

    /**
     * The extra keys must match what loadArticle reads: "title" switches it into id mode, and "id"
     * is read as an int.
     */
    public static void startWithId(Context context, String title, int id, String url) {
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightIcon = findViewById(R.id.img_right);

        contentWebView = findViewById(R.id.wb_content);

        titleLine = findViewById(R.id.view_top_title_line);

        backButton.setOnClickListener(v -> finish());

        // JavaScript must be on for the page to call the registered bridge handlers.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        // 网页内点击打开新的详情页
        contentWebView.registerHandler("openDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's JSON is parsed into ArticleDetailsBean, and only its detail url is
                // used; the empty name makes the new screen show the fallback title.
                ArticleDetailsBean dataBean = JsonUtils.fromJson(data, ArticleDetailsBean.class);
                startWithUrl(ArticleDetailsActivity.this, "", dataBean.getDetailUrlStr());
            }
        });
    }

    /**
     * initView must run before loadArticle, which writes to the title view and the web view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        initView();
        loadArticle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers applies to every WebView in the process, not only this one, so it is paired
        // with resumeTimers in onResume.
        contentWebView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        contentWebView.resumeTimers();
    }

    /**
     * Sets no "title" extra, which sends loadArticle down its plain url branch.
     */
    public static void startWithUrl(Context context, String name, String url) {
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
}
