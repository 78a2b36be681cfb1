// Stands in for AgentWeb (com.just.agentweb:agentweb:4.1.3), which Maven Central does not serve.
package com.just.agentweb;

import android.webkit.WebView;

/** The web chrome client AgentWeb installs (subclass it to add to it): it moves the progress indicator. */
public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb mAgentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mAgentWeb != null) {
            mAgentWeb.setProgress(newProgress);
        }
    }
}
