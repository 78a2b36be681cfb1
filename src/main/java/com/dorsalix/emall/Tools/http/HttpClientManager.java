/*
 * Sends the app's HTTP requests through one shared OkHttp client: GET, form, JSON, multipart and
 * DELETE requests, many carrying access_token and uid headers, all enqueued with an ApiCallback.
 * The single instance is created lazily by getInstance, with a 50 MB disk cache, cookies persisted
 * in shared preferences, and four application interceptors that run in order: offline cache
 * control, server rewrite, Connection close, then token handling. When a 200 response carries code
 * 10002 and a user is signed in, the token interceptor fetches a new token through the lighter
 * client from getImageClient, saves it, and resends the request once. The rewrite helpers send
 * every request to the host named by the emall.server system property when it is set.
 */
package com.dorsalix.emall.Tools.http;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.dorsalix.emall.App.AppConstants;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.UserInfo;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.NetworkUtils;
import com.dorsalix.emall.Tools.RsaUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Every request method builds a Request and enqueues it, so the ApiCallback passed to enqueue runs
 * on an OkHttp dispatcher thread, not the main thread; only the ResultCallback helpers below hop
 * to the main looper.
 */
public class HttpClientManager {

    /**
     * volatile makes a fully constructed instance visible to other threads in the double-checked
     * locking in getInstance.
     */
    private volatile static HttpClientManager instance;

    /**
     * Built once in the constructor and shared by every request method, so all calls share its
     * connection pool, cache, cookies and interceptors.
     */
    private OkHttpClient client;
    /**
     * Field initializers run before the constructor body, so MyApplication.appContext must already
     * be set when getInstance is first called; cookies live in memory and are also persisted
     * through SharedPreferences.
     */
    private ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
            new SharedPrefsCookiePersistor(MyApplication.appContext));
    /**
     * Bound to the main looper so notifyProgress, postSuccess and postFailure deliver their
     * callbacks on the UI thread.
     */
    private Handler mainHandler;

    public static final int TYPE_NONE = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_FILE = 3;
    public static final int TYPE_JSON = 4;
    public static final int TYPE_FORM = 6;
    public static final int TYPE_MULTIPART = 7;

    /**
     * The context is used only for its main looper; the cache location comes from AppConstants.
     */
    private HttpClientManager(Context context) {
        //缓存目录
        String cacheDir = AppConstants.NET_CACHE_DIR;
        File cacheFile = new File(cacheDir);
        // 50 * 1024 * 1024 = 52,428,800 bytes; OkHttp evicts least recently used entries once the
        // cache grows past this cap.
        Cache cache = new Cache(cacheFile, 50 * 1024 * 1024);

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                int maxAge = 0;
                // Offline, FORCE_CACHE makes OkHttp answer only from the disk cache; with no
                // stored entry it returns a synthetic 504 response instead of touching the
                // network.
                if (!NetworkUtils.isActiveNetworkConnected()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                // 设置缓存实现
                if (NetworkUtils.isActiveNetworkConnected()) {
                    response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    // 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
                    int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                    response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };

        // Interceptors run in the order added, and TokenInterceptor comes last, so its retry
        // through chain.proceed keeps the URL already rewritten by ServerInterceptor and skips the
        // earlier interceptors. With retryOnConnectionFailure off, a failed connection reaches the
        // callback as a failure instead of being retried silently.
        client = builder
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .cache(cache)
                .addInterceptor(interceptor)
                .addInterceptor(new ServerInterceptor())
                .addInterceptor(new ConnectionCloseInterceptor())
                .addInterceptor(new TokenInterceptor())
                .cookieJar(cookieJar)
                .build();

        mainHandler = new Handler(context.getMainLooper());

    }

    public static HttpClientManager getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager(MyApplication.appContext);
                }
            }
        }
        return instance;
    }

    public PersistentCookieJar getCookieJar() {
        // The cast holds because the field is only ever assigned a PersistentCookieJar.
        return (PersistentCookieJar) cookieJar;
    }

    /**
     * With the system property emall.server set (for example http://127.0.0.1:8080), returns url
     * with that scheme, host and port and its own path and query; otherwise returns url as it is.
     */
    public static String rewrite(String url) {
        // HttpUrl.parse returns null for text that is not an http or https URL, so such input,
        // like null, is returned unchanged.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        return rewrite(httpUrl).toString();
    }

    static HttpUrl rewrite(HttpUrl url) {
        // The property is read on every call, so setting it at runtime affects the next request.
        String server = System.getProperty("emall.server");
        HttpUrl base = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (base == null) {
            return url;
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /**
     * Client for image loading: shares this client's connections and cookies and sends to the
     * same server, but leaves response bodies untouched (TokenInterceptor reads them as text).
     */
    public OkHttpClient getImageClient() {
        // newBuilder keeps the connection pool, dispatcher, cache and cookie jar, but clearing the
        // list drops all four interceptors before ServerInterceptor is added back. refreshToken
        // relies on this, so its own call never passes through TokenInterceptor and cannot trigger
        // a nested refresh.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().clear();
        return builder.addInterceptor(new ServerInterceptor()).build();
    }

    // 其他名称的请求方法：表单提交，带token
    public void post(String url, Map<?, ?> params, ApiCallback callback) {
        // These aliases all post a form with the token, so like postFormWithToken they send
        // nothing and never call back when no user is signed in.
        postFormWithToken(url, params, callback);
    }

    public void postAuthorized(String url, Map<?, ?> params, ApiCallback callback) {
        postFormWithToken(url, params, callback);
    }

    public void postWithAuth(String url, Map<?, ?> params, ApiCallback callback) {
        postFormWithToken(url, params, callback);
    }

    public void postRequest(String url, Map<?, ?> params, ApiCallback callback) {
        postFormWithToken(url, params, callback);
    }

    public void postPageRequest(String url, Map<?, ?> params, ApiCallback callback) {
        postFormWithToken(url, params, callback);
    }

    public void sendRequest(String url, Map<?, ?> params, ApiCallback callback) {
        postFormWithToken(url, params, callback);
    }

    public void sendUpdateRequest(String url, Map<?, ?> params, ApiCallback callback) {
        postFormWithToken(url, params, callback);
    }

    public void requestForm(String url, Map<?, ?> params, ApiCallback callback) {
        postFormWithToken(url, params, callback);
    }

    public void requestJson(String url, Map<?, ?> params, ApiCallback callback) {
        // Unlike the aliases above, this sends a JSON body without token or uid headers.
        postJson(url, params, callback);
    }

    /**
     * Form post that carries the token when a user is signed in, and goes without it otherwise.
     */
    public void request(String url, Map<?, ?> params, ApiCallback callback) {
        // Signed-in users get the token headers; others still have the form sent, only without
        // them.
        if (UserInfoPrefs.isLoggedIn()) {
            postFormWithToken(url, params, callback);
        } else {
            postForm(url, params, callback);
        }
    }

    public void request(String url, ApiCallback callback) {
        // Null params give an empty form body on either path.
        request(url, null, callback);
    }

    //get请求封装，带多参数 & 串
    public void getWithMultiParams(String url, Map<?, ?> params, Map<String, List<String>> multiParams, ApiCallback callback) {
        // Sends no token headers; the query string is built by buildUrl.
        String finalUrl = buildUrl(url, params, multiParams);

        Request requestBuilder = newRequestBuilder()
                .url(finalUrl)
                .build();
        client.newCall(requestBuilder).enqueue(callback);
    }

    //post 表单提交
    public void postForm(String url, Map<?, ?> params, ApiCallback callback) {
        // String.valueOf turns a null key or value into the text "null"; FormBody.Builder
        // URL-encodes each name and value.
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Object key : params.keySet()) {
                builder.add(String.valueOf(key), String.valueOf(params.get(key))); //拼接参数
            }
        }
        Request requestBuilder = newRequestBuilder()
                .url(url)
                .post(builder.build())
                .build();
        client.newCall(requestBuilder).enqueue(callback);
    }


    //post 表单提交
    public void postFormWithToken(String url, Map<?, ?> params, ApiCallback callback) {
        // When not logged in nothing is sent and the callback is never called. A null token only
        // shows a toast and is sent as empty; the method carries on.
        if (UserInfoPrefs.isLoggedIn()) {
            // MyApplication.userInfo is assumed non-null whenever isLoggedIn is true; a null here
            // would throw a NullPointerException.
            String token = MyApplication.userInfo.getToken();
            if (token == null) {
                ToastUtils.showLongToast("Token已经过期");
            }
            String uid = UserInfoPrefs.getParentUserId();
            String base64UserId = RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(uid));
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                for (Object key : params.keySet()) {
                    builder.add(String.valueOf(key), String.valueOf(params.get(key))); //拼接参数
                }
            }
            Request requestBuilder = newRequestBuilder()
                    .url(url)
                    .addHeader("access_token", Objects.toString(token, ""))
                    .addHeader("uid", uid)
                    .post(builder.build())
                    .build();
            client.newCall(requestBuilder).enqueue(callback);
        }
    }

    public void postJson(String url, Map<?, ?> params, ApiCallback callback) {
        String jsonParams = JsonUtils.toJson(params);
        // The body text is encoded in the charset named by the media type, here UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        Request requestBuilder = newRequestBuilder().url(url)
                .post(requestBody)
                .build();

        client.newCall(requestBuilder).enqueue(callback);
    }

    public void postJsonWithToken(String url, Map<?, ?> params, ApiCallback callback) {
        // Same header rules as postFormWithToken, with the params serialized to JSON instead of a
        // form.
        if (UserInfoPrefs.isLoggedIn()) {
            String token = MyApplication.userInfo.getToken();
            if (token == null) {
                ToastUtils.showLongToast("Token已经过期");
            }
            String uid = UserInfoPrefs.getParentUserId();
            String base64UserId = RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(uid));
            String jsonParams = JsonUtils.toJson(params);
            // Drops any leading or trailing whitespace from the serialized JSON before it becomes
            // the body.
            jsonParams = jsonParams.trim();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
            Request requestBuilder = newRequestBuilder()
                    .addHeader("access_token", Objects.toString(token, ""))
                    .addHeader("uid", uid)
                    .url(url)
                    .post(requestBody)
                    .build();
            client.newCall(requestBuilder).enqueue(callback);
        }
    }

    //get请求，带请求头
    public void getWithHeaders(String url, Map<?, ?> params, Map<String, String> headers, ApiCallback callback) {
        // headers must be non-null. addHeader appends, so a name that is already present, such as
        // Connection, ends up sent twice.
        String finalUrl = buildUrl(url, params, null);

        Request.Builder requestBuilder = newRequestBuilder();
        for (String name : headers.keySet())
            requestBuilder.addHeader(name, headers.get(name));
        Request requestBuilder1 = requestBuilder
                .url(finalUrl)
                .build();
        client.newCall(requestBuilder1).enqueue(callback);
    }

    /**
     * Plain GET with the default headers only; no token or uid.
     */
    public void get(String url, Map<?, ?> params, ApiCallback callback) {
        String finalUrl = buildUrl(url, params, null);

        Request requestBuilder = newRequestBuilder()
                .url(finalUrl)
                .build();
        client.newCall(requestBuilder).enqueue(callback);
    }

    /**
     * Unlike the other token methods, a null token shows no toast here; it is still sent as an
     * empty header.
     */
    public void getWithToken(String url, Map<?, ?> params, ApiCallback callback) {
        if (UserInfoPrefs.isLoggedIn()) {
            String token = MyApplication.userInfo.getToken();
            String uid = UserInfoPrefs.getParentUserId();
            String base64UserId = RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(uid));
            String finalUrl = buildUrl(url, params, null);
            Request requestBuilder = newRequestBuilder()
                    .addHeader("access_token", Objects.toString(token, ""))
                    .addHeader("uid", uid)
                    .url(finalUrl)
                    .build();
            client.newCall(requestBuilder).enqueue(callback);
        }
    }


    public String buildUrl(String url, Map<?, ?> params, Map<String, List<String>> paramsM) {

        // A null or empty URL is returned unchanged, as is any URL when both maps are null or
        // empty.
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if ((null != params && params.size() != 0) || (paramsM != null && !paramsM.isEmpty())) {
            // Values from params are appended as they are, without URL encoding, while the
            // multi-value entries below are encoded.
            url += "?";
            if (params != null) {
                for (Object key : params.keySet()) {
                    url += key + "=" + params.get(key) + "&";
                }
            }
            // Multi-valued params are added even when params is empty. Each list must be
            // non-null. For example, params {a=1} with paramsM {id=[x, y]} gives
            // "url?a=1&id=x&id=y&".
            if (paramsM != null) {
                // 同名参数可有多个值
                Set<String> keys = paramsM.keySet();
                StringBuilder sb = new StringBuilder(url);
                for (String key : keys) {
                    List<String> ids = paramsM.get(key);
                    for (String id : ids) {
                        sb.append(key);
                        sb.append("=");
                        // The one-argument URLEncoder.encode uses the platform default charset and
                        // form encoding, so a space becomes a plus sign.
                        sb.append(URLEncoder.encode(id));
                        sb.append("&");
                    }
                }
                url = sb.toString();
            }
            // Drops the final character: the trailing & after the last pair, or the lone ? when
            // paramsM holds only empty lists, so "u?" becomes "u".
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    private Request.Builder newRequestBuilder() {
        // Every request built here carries Connection: close and origin: AndroidApp before any
        // caller headers are added.
        return new Request.Builder()
                .addHeader("Connection", "close")
                .addHeader("origin","AndroidApp");
    }

    public void getUrl(String url, ApiCallback callback) {
        // The URL is used exactly as given; no query is added.
        Request request = newRequestBuilder()
                .url(url)
                .build();

        client.newCall(request).enqueue(callback);
    }


    public void deleteJson(String url, String json, ApiCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Built with a bare Request.Builder, so this DELETE lacks the origin header from
        // newRequestBuilder and carries no token.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .delete(requestBody)
                .build();
        client.newCall(request).enqueue(callback);
    }

    public void deleteFormWithToken(String url, Map<?, ?> params, ApiCallback callback) {
        // Unlike the other token methods, this does not check isLoggedIn and tolerates a null
        // userInfo: it shows the toast and sends the DELETE with an empty access_token and no uid
        // header.
        UserInfo.DataBean userInfo;
        String token = null;
        if ((userInfo = MyApplication.userInfo) != null) {
            token = userInfo.getToken();
        }
        if (token == null) {
            ToastUtils.showLongToast("Token已经过期");
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Object key : params.keySet()) {
                builder.add(String.valueOf(key), String.valueOf(params.get(key))); //拼接参数
            }
        }
        okhttp3.Request request = newRequestBuilder()
                .addHeader("access_token", Objects.toString(token, ""))
                .url(url)
                .delete(builder.build())
                .build();
        client.newCall(request).enqueue(callback);
    }

    private <T> void notifyProgress(long current, long total, ProgressCallback<T> callback) {
        // The callback runs later on the main looper; a null callback makes the posted task do
        // nothing.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProgressUpdate(current, total);
                }
            }
        });
    }

    private <T> void postSuccess(T result, ResultCallback<T> callback) {
        // Posts the result to the main looper; a null callback is ignored there.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    private <T> void postFailure(String errorMsg, ResultCallback<T> callback) {
        // Posts the error message to the main looper; a null callback is ignored there.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Matching is by exact equality of toString(), so a tag "1" does not cancel calls tagged "10".
     * Queued calls are checked before running ones. Any exception, including a null tag argument,
     * is caught and logged, and cancelling then stops.
     */
    public void cancelCalls(Object tag) {
        try {
            List<Call> queuedCalls = client.dispatcher().queuedCalls();
            for (Call call : queuedCalls) {
                if (tag.toString().equals(String.valueOf(call.request().tag()))) {
                    // Cancelling an enqueued call makes OkHttp report an IOException to that
                    // call's callback instead of running it.
                    call.cancel();
                }
            }
            // Running calls are cancelled only after the queued list is scanned; cancelling one
            // aborts its exchange, and its callback receives an IOException.
            List<Call> runningCalls = client.dispatcher().runningCalls();
            for (Call runningCall : runningCalls) {
                if (tag.toString().equals(String.valueOf(runningCall.request().tag()))) {
                    runningCall.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //传图片 带token 拟提交
    public void uploadFile(String url, Map<?, ?> params, String mImagePath, ApiCallback callback) {
        if (UserInfoPrefs.isLoggedIn()) {
            String token = MyApplication.userInfo.getToken();
            if (token == null) {
                ToastUtils.showLongToast("Token已经过期");
            }
            String uid = UserInfoPrefs.getParentUserId();
            // mImagePath must be a plain filesystem path. The file is read only when the body is
            // written during the call, not at this point.
            File f = new File(mImagePath);
            MultipartBody.Builder muBuilder = new MultipartBody.Builder();
            muBuilder.setType(MultipartBody.FORM);
            // params is iterated without a null check here, unlike uploadFiles, so callers must
            // pass a map.
            for (Object key : params.keySet()) {
                muBuilder.addFormDataPart(String.valueOf(key), String.valueOf(params.get(key)));
            }
            // Each form field becomes its own part, then the image follows under the part name
            // file with the file's own name.
            muBuilder.addFormDataPart("file", f.getName(),
                    RequestBody.create(MediaType.parse("image/*;charset=utf-8"), f));
            Request request = newRequestBuilder()
                    .addHeader("access_token", Objects.toString(token, ""))
                    .addHeader("uid", uid)
                    .url(url)
                    .post(muBuilder.build())
                    .build();

            client.newCall(request).enqueue(callback);
        }
    }

    //传图片 带token 拟提交  多附件
    public void uploadFiles(String url, Map params, ArrayList<String> mImagePath, ApiCallback callback) {
        // Same sign-in and token rules as uploadFile, but params may be null and several files may
        // be attached.
        if (UserInfoPrefs.isLoggedIn()) {
            String token = MyApplication.userInfo.getToken();
            if (token == null) {
                ToastUtils.showLongToast("Token已经过期");
            }
            String uid = UserInfoPrefs.getParentUserId();
            MultipartBody.Builder muBuilder = new MultipartBody.Builder();
            muBuilder.setType(MultipartBody.FORM);
            if (params != null) {
                for (Object key : params.keySet()) {
                    muBuilder.addFormDataPart(String.valueOf(key), String.valueOf(params.get(key)));
                }
            }
            if (mImagePath != null) {
                for (int i = 0; i < mImagePath.size(); i++) {
                    String imgpath = mImagePath.get(i);
                    // Empty paths are skipped; each entry must be non-null for equals to be
                    // called.
                    if(imgpath.equals("")){
                        continue;
                    }
                    String sttrr = imgpath.substring(imgpath.indexOf("/") + 1, imgpath.length());
                    final MediaType MEDIA_TYPE = MediaType.parse(guessContentType(sttrr));
                    File file = new File(Uri.parse(imgpath).getPath());
                    // Every attachment uses the same part name, file, so the server receives them
                    // as repeated fields.
                    muBuilder.addFormDataPart("file", sttrr, RequestBody.create(MEDIA_TYPE, file));
                }
            }
            Request request = newRequestBuilder()
                    .header("Authorization", "Client-ID YOUR_CLIENT_ID")
                    .addHeader("access_token", token)
                    .addHeader("uid", uid)
                    .url(url)
                    .post(muBuilder.build())
                    .build();
            client.newCall(request).enqueue(callback);
        }
    }

    private String guessContentType(String url) {
        // The JDK file-name map looks only at the extension; unknown or missing extensions fall
        // back to application/octet-stream.
        String name = URLConnection.getFileNameMap().getContentTypeFor(url);
        if (name == null) {
            return "application/octet-stream";
        }
        return name;
    }

    public interface FileCallback {
        void onProgress(int progress);

        void onFileReceived(File file);

        void onError(Exception e);
    }

    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailure(String errorMsg);
    }

    /**
     * Extends ResultCallback so one object receives progress updates and the final result, each
     * posted to the main thread by the helpers above.
     */
    public interface ProgressCallback<T> extends ResultCallback<T> {
        void onProgressUpdate(long current, long total);
    }

    /**
     * An inner class because refreshToken uses the enclosing manager's getImageClient.
     */
    public class TokenInterceptor implements Interceptor {
        private static final String TAG = "TokenInterceptor";

        // 检查返回码 10010
        private boolean isTokenInvalid(String response) {
            try {
                HttpResBean httpResBean = JsonUtils.fromJson(response, HttpResBean.class);
                if (httpResBean != null && httpResBean.getCode() == 10010) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        // 判断是否Token超时
        private boolean isTokenExpired(String response) {
            // A body that is not a JSON object, or whose code is not numeric, is caught and counts
            // as not expired; a missing code maps to -1. For example a body with code 10002
            // returns true.
            try {
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                int code = jsonObject.has("code") ? jsonObject.get("code").getAsInt() : -1;
                if (code == 10002) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            // string() reads the whole body into memory and closes it, so a new body is rebuilt
            // from the saved text before the response goes back up the chain. Binary downloads
            // would be decoded as text, which is why getImageClient leaves this interceptor out.
            String responseBodyString = originalResponse.body().string();
            MediaType mediaType = originalResponse.body().contentType();
            Response newResponse;

            // Only an HTTP 200 whose JSON code is 10002 triggers a refresh; every other response
            // passes through with its body restored.
            if (originalResponse.code() == 200 && isTokenExpired(responseBodyString)) {
                // Token超时，自动刷新Token并重试请求
                if (UserInfoPrefs.isLoggedIn()) {
                    // The refresh runs synchronously on the dispatcher thread. If it fails it
                    // returns an empty string, and the retry is sent with an empty access_token;
                    // header replaces any existing value and adds one to requests that had none.
                    String refreshedToken = refreshToken();
                    // 重新构建请求并添加新的Token
                    Request newRequest = chain.request().newBuilder()
                            .header("access_token", refreshedToken)
                            .build();
                    // The retried response is returned without another check, so each call
                    // refreshes at most once.
                    newResponse = chain.proceed(newRequest);
                }else {
                    newResponse = originalResponse.newBuilder()
                            .body(ResponseBody.create(mediaType, responseBodyString))
                            .build();
                }

            } else {
                newResponse = originalResponse.newBuilder()
                        .body(ResponseBody.create(mediaType, responseBodyString))
                        .build();
            }
            return newResponse;
        }

        // 刷新Token的方法
        private String refreshToken() {
            // Needs MyApplication.userInfo, its parent user info and the current token to be
            // non-null; a null token would be rejected by addHeader.
            String refreshedToken = "";
            OkHttpClient client = getImageClient();
            FormBody.Builder muBuilder = new FormBody.Builder();
            muBuilder.add("userId", UserInfoPrefs.getParentUserId());
            muBuilder.add("userName", MyApplication.userInfo.getParentUserInfo().getUsername());
            Request request = new Request.Builder()
                    .url(rewrite("https://api.example/wxApp/visitor/checkToken"))
                    .addHeader("access_token", MyApplication.userInfo.getToken())
                    .post(muBuilder.build())
                    .build();

            // try-with-resources closes the response. A non-200 status or an IOException leaves
            // the empty string as the result.
            try (Response response = client.newCall(request).execute()) {
                if (response.code() == 200) {
                    HttpResBean httpResBean = JsonUtils.fromJson(Objects.requireNonNull(response.body()).string(), HttpResBean.class);
                    if (httpResBean != null) {
                        // Stores the new token in memory and in preferences, so later token
                        // headers use it and it survives a restart.
                        MyApplication.userInfo.setToken(httpResBean.getData());
                        UserInfoPrefs.saveUserInfo(MyApplication.getUserInfo());
                        refreshedToken = httpResBean.getData();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return refreshedToken;
        }
    }

    /**
     * Sends every request to the server named by emall.server, if set (see rewrite).
     */
    static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // With emall.server unset, rewrite returns the URL unchanged and the request is only
            // rebuilt.
            return chain.proceed(request.newBuilder().url(rewrite(request.url())).build());
        }
    }

    class ConnectionCloseInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Connection: close asks the server to end the connection after this exchange, so
            // OkHttp does not put it back in the pool for reuse.
            Request newRequest = originalRequest.newBuilder()
                    .addHeader("Connection", "close")
                    .build();
            return chain.proceed(newRequest);
        }
    }

}
