/*
 * Adapts OkHttp's background-thread callbacks for the UI: every outcome is posted to the main
 * looper before the subclass hooks run. Failures reach onNetworkFailure and then a toast chosen by
 * connectivity and exception type. Response bodies are first scanned for session-ending business
 * codes, which wipe the stored user info and post a ConfigBean on EventBus. The response then goes
 * to onSuccess for HTTP 200 or to onError otherwise.
 */
package com.dorsalix.emall.Tools;

import android.os.Handler;
import android.os.Looper;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.BaseWebBean;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.event.ConfigBean;
import org.greenrobot.eventbus.EventBus;

/**
 * 封装的OkHttp Callback，统一处理成功、失败等情况
 * <p>
 */
public abstract class ApiCallback implements Callback {
    /**
     * Bound to the main looper so that every hook below runs on the UI thread, where toasts and
     * view updates are allowed.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onFailure(final Call call, final IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The subclass hook runs first on every failure, including when the device is
                // offline.
                onNetworkFailure(call, e);
                // The connectivity check takes priority: when offline, only the network toast is
                // shown, and the method returns before the stack trace is printed.
                if (!CommonUtils.isNetworkConnected(MyApplication.appContext)) {
                    ToastUtils.showShortToast("网络异常");
                    return;
                }
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showShortToast("请求超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showShortToast("连接异常");
                }
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // The body is read here on OkHttp's worker thread, before posting, so the main thread does
        // no network I/O. The trimmed string is then shared by the code scan and by onSuccess.
        final String res = response.body().string().trim();
        handler.post(new Runnable() {
            @Override
            public void run() {
                BaseWebBean bean = JsonUtils.fromJson(res, BaseWebBean.class);
                if (bean != null) {
                    // These four codes and -1 all clear the stored user and post a ConfigBean, but
                    // only these four also show a toast. Neither case stops the HTTP-status
                    // routing below, so a 200 response still reaches onSuccess.
                    if (bean.getCode() == 10001||bean.getCode() == 10100 || bean.getCode() == 10099 || bean.getCode() == -10000) {
                        /*登录失效处理*/
                        UserInfoPrefs.clearUserInfo();
                        ConfigBean config = new ConfigBean();
                        EventBus.getDefault().post(config);
                        ToastUtils.showShortToast("身份验证失效请重新登录！");
                    } else if (bean.getCode() == -1) {
                        UserInfoPrefs.clearUserInfo();
                        ConfigBean config = new ConfigBean();
                        EventBus.getDefault().post(config);
                    }
                }
                if (response.code() == 200) {
                    onSuccess(response, res);
                    return;
                }
                if (response.code() != 403) {
                    String errorMessage = response.message() + " " + "错误码：" + response.code();
                }
                // For example, a 500 whose message is "Internal Server Error" yields
                // "错误信息：Internal Server Error 错误码：500".
                String errorMessage = "错误信息：" + response.message() + " " + "错误码：" + response.code();
                onError(errorMessage);
            }
        });
    }
    /**
     * 请求成功回调
     */
    public abstract void onSuccess(Response response, String res);


    /**
     * 请求失败回调
     */
    public abstract void onError(String errorMessage);

    /**
     * 网络请求失败回调
     */
    public abstract void onNetworkFailure(Call call, IOException e);
}
