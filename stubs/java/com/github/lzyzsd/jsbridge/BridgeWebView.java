// Stands in for JsBridge (com.github.lzyzsd:jsbridge:1.0.4), which Maven Central does not serve.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A web view whose pages can call Java handlers by name. When a page has loaded, a small script
 * gives it window.WebViewJavascriptBridge with callHandler(name, data, callback); the call reaches
 * the handler registered under that name on the main thread, and what the handler passes to its
 * CallBackFunction goes to the page's callback.
 */
public class BridgeWebView extends WebView {
    /** The name the Java side is exposed under in the page. */
    private static final String JS_INTERFACE_NAME = "JsBridgeAndroid";

    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},nextId=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){"
            + "var id='';if(callback){id='cb_'+(++nextId);callbacks[id]=callback;}"
            + JS_INTERFACE_NAME + ".send(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "_respond:function(id,data){var c=callbacks[id];if(c){delete callbacks[id];c(data);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addJavascriptInterface(new Bridge(), JS_INTERFACE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_SCRIPT, null);
            }
        });
    }

    /** Lets the page call the handler under the given name. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    private class Bridge {
        /** Called from the page's script (on the web view's JavaScript thread). */
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = messageHandlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, response -> {
                    if (callbackId == null || callbackId.isEmpty()) {
                        return;
                    }
                    evaluateJavascript("WebViewJavascriptBridge._respond(" + JSONObject.quote(callbackId)
                            + "," + JSONObject.quote(response == null ? "" : response) + ");", null);
                });
            });
        }
    }
}
