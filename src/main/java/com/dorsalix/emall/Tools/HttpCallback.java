package com.dorsalix.emall.Tools;

import java.io.IOException;

import okhttp3.Call;

/**
 * ApiCallback whose error callbacks go under other names as well: an error reply reaches
 * onError(String), then onFailure(String), then onFail(String); a network failure reaches
 * onError(Call, IOException). Each has an empty body, so a subclass overrides the one it needs.
 */
public abstract class HttpCallback extends ApiCallback {

    @Override
    public void onError(String errorMessage) {
        onFailure(errorMessage);
    }

    public void onFailure(String errorMessage) {
        onFail(errorMessage);
    }

    public void onFail(String errorMessage) {
    }

    @Override
    public void onNetworkFailure(Call call, IOException e) {
        onError(call, e);
    }

    public void onError(Call call, IOException e) {
    }

    /**
     * Nothing is cached, so this is never called.
     */
    public void onCache(String result) {
    }
}
