// Stands in for AgentWeb (com.just.agentweb:agentweb:4.1.3), which Maven Central does not serve.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The web view client AgentWeb installs (subclass it to add to it): it keeps unknown URL schemes
 * inside when asked to, and shows the error view when the main page fails to load.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb mAgentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        if (mAgentWeb != null && mAgentWeb.isInterceptUnknownUrl() && url != null) {
            String scheme = url.getScheme();
            return scheme == null || !(scheme.equals("http") || scheme.equals("https")
                    || scheme.equals("file") || scheme.equals("about") || scheme.equals("javascript"));
        }
        return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (mAgentWeb != null && request.isForMainFrame()) {
            mAgentWeb.showErrorView();
        }
    }
}
