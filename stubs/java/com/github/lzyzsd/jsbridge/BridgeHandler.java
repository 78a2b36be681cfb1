// Stands in for JsBridge (com.github.lzyzsd:jsbridge:1.0.4), which Maven Central does not serve.
package com.github.lzyzsd.jsbridge;

/** Handles a call the page makes with WebViewJavascriptBridge.callHandler(name, data, callback). */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
