/*
 * For each activity, builds one FrameLayout holding a WebView subclass that fills it, and hands
 * both to AgentWeb through getLayout and getWebView. The subclass passes addresses through
 * HttpClientManager.rewrite before loading them.
 */
package com.dorsalix.emall.Widget;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.just.agentweb.IWebLayout;

import java.util.Map;

/**
 * AgentWeb layout: a frame holding the page's WebView. The WebView loads every http(s) address
 * through HttpClientManager.rewrite, so pages follow the emall.server setting like the API calls.
 */
public class CustomWebLayout implements IWebLayout<WebView, FrameLayout> {

    private final FrameLayout layout;
    private final WebView webView;

    public CustomWebLayout(Activity activity) {
        layout = new FrameLayout(activity);
        webView = new ServerWebView(activity);
        // MATCH_PARENT on both sides makes the WebView fill the frame.
        layout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public FrameLayout getLayout() {
        return layout;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    private static final class ServerWebView extends WebView {

        ServerWebView(Context context) {
            super(context);
        }

        /**
         * Only the two loadUrl overloads go through rewrite, so other WebView loading methods load
         * their input as given.
         */
        @Override
        public void loadUrl(String url) {
            super.loadUrl(HttpClientManager.rewrite(url));
        }

        @Override
        public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
            super.loadUrl(HttpClientManager.rewrite(url), additionalHttpHeaders);
        }
    }
}
