// Stands in for JsBridge (com.github.lzyzsd:jsbridge:1.0.4), which Maven Central does not serve.
package com.github.lzyzsd.jsbridge;

/** Sends a handler's answer back to the page's callback. */
public interface CallBackFunction {
    void onCallBack(String data);
}
