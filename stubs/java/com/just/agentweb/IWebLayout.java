// Stands in for AgentWeb (com.just.agentweb:agentweb:4.1.3), which Maven Central does not serve.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** A layout of one's own around the web view: AgentWeb puts getLayout() in its parent and drives getWebView(). */
public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    V getLayout();

    /** The web view inside the layout; if null, AgentWeb makes one and adds it to the layout. */
    T getWebView();
}
