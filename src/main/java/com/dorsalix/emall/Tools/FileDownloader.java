/*
 * Downloads a file over HTTP POST and writes it to a local path, reporting progress, success and
 * failure to a DownloadListener. Both public methods build the same request, with origin,
 * access_token and uid headers taken from MyApplication.userInfo and UserInfoPrefs. They differ
 * only in the form body, which is empty in downloadFile and filled from a map in
 * downloadFileWithParams. The call is enqueued, so the caller returns before any byte arrives and
 * each listener method runs on an OkHttp worker thread rather than the caller's thread.
 */
package com.dorsalix.emall.Tools;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    /**
     * Callbacks for one download; onError receives only the message text, which may be null if the
     * exception carried none.
     */
    public interface DownloadListener {
        /**
         * 下载成功后的回掉函数
         *
         */
        void onSuccess(String localPath);
        /**
         * 下载失败后的回掉函数
         * @param exception
         */
        void onError(String exception);
        /**
         * 下载进度
         * @param progress
         */

        void onProgress(int progress);
    }

    /**
     * Sends an empty-form POST to url and streams the response body into filename, which is
     * created or overwritten.
     */
    public static void downloadFile(final String url, final String filename, final DownloadListener listener){
        String token = MyApplication.userInfo.getToken();
        String uid = UserInfoPrefs.getParentUserId();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // The url passes through HttpClientManager.rewrite before use; the empty FormBody still
        // makes this a POST, not a GET.
        final Request request = new Request.Builder().url(HttpClientManager.rewrite(url))
                .post(bodyBuilder.build())
                .addHeader("origin", "AndroidApp")
                .addHeader("access_token",token)
                .addHeader("uid",uid)
                .build();
        // Each download builds its own OkHttpClient with default settings.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures before any response exists, such as no connection or a timeout, are
                // reported from here.
                listener.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inStream = null;
                FileOutputStream outStream = null;
                byte[] buffer = new byte[2048];
                try {
                    // The body stream is opened before the status check so that the finally block
                    // also closes it on the error path.
                    inStream = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException so it reaches onError through
                        // the catch below; a 404 reaches the listener as "HTTP 404".
                        throw new IOException("HTTP " + response.code());
                    }
                    long length = response.body().contentLength();
                    File file = new File(filename);
                    outStream = new FileOutputStream(file);
                    int len = 0;
                    long count = 0;

                    // Copies in chunks of up to 2048 bytes and reports a percentage after each
                    // chunk: with length 4096 and count 1024, 1024 * 1.0f / 4096 * 100 gives 25.
                    while((len = inStream.read(buffer)) != -1){
                        outStream.write(buffer, 0, len);
                        count += len;
                        listener.onProgress((int) (count * 1.0f / length * 100));
                    }
                    outStream.flush();

                    listener.onSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    // Any exception from reading, the status check or opening the file ends here;
                    // the listener gets e.getMessage() and onSuccess is not called.
                    listener.onError(e.getMessage());
                } finally {
                    // Both streams are closed on every path; a failure while closing is only
                    // printed and is not reported to the listener.
                    if(inStream != null){
                        try {
                            inStream.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    if(outStream != null){
                        try {
                            outStream.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    /***
     * post方式请求网络下载文件
     */
    public static void downloadFileWithParams(final String url, Map<?, ?> map, final String filename, final DownloadListener listener){
        // Same flow as downloadFile, except that each map entry becomes a form field; a null map
        // sends an empty form.
        String token = MyApplication.userInfo.getToken();
        String uid = UserInfoPrefs.getParentUserId();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if (map!=null){
            //遍历键值对
            for(Object key : map.keySet()){
                // A null value is sent as the text "null".
                bodyBuilder.add(String.valueOf(key), String.valueOf(map.get(key)));
            }
        }

        final Request request = new Request.Builder().url(HttpClientManager.rewrite(url))
                .post(bodyBuilder.build())
                .addHeader("origin", "AndroidApp")
                .addHeader("access_token",token)
                .addHeader("uid",uid)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inStream = null;
                FileOutputStream outStream = null;
                byte[] buffer = new byte[2048];
                try {
                    inStream = response.body().byteStream();
                    // As in downloadFile, a non-2xx code reaches onError as "HTTP " followed by
                    // the code.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long length = response.body().contentLength();
                    File file = new File(filename);
                    outStream = new FileOutputStream(file);
                    int len = 0;
                    long count = 0;

                    while((len = inStream.read(buffer)) != -1){
                        outStream.write(buffer, 0, len);
                        count += len;
                        listener.onProgress((int) (count * 1.0f / length * 100));
                    }
                    outStream.flush();

                    listener.onSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    listener.onError(e.getMessage());
                } finally {
                    if(inStream != null){
                        try {
                            inStream.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    if(outStream != null){
                        try {
                            outStream.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            }
        });
    }
}
