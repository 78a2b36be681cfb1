/*
 * Posts one file with a fileDir field through HttpClientManager, parses the reply as
 * FileUpdataBean, and passes the first file's url to UploadCallback.onSuccess; each outcome calls
 * onSuccess or onFailure first and onFinish last.
 */
package com.dorsalix.emall.Tools;

import android.app.Activity;

import com.dorsalix.emall.Model.FileUpdataBean;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Uploads one local file to the file service and hands back its server url.
 */
public class FileUploadUtils {

    private static final String UPLOAD_URL = "https://api.example/wxPhotovoltaic/visitor/file/upload";

    private static FileUploadUtils instance;

    public static FileUploadUtils getInstance() {
        if (instance == null) {
            instance = new FileUploadUtils();
        }
        return instance;
    }

    /**
     * @param fileDir the folder the server files it under, e.g. surveyFile
     */
    public void upload(Activity activity, String fileDir, String filePath, final UploadCallback callback) {
        Map<Object, Object> params = new HashMap<>();
        params.put("fileDir", fileDir);
        HttpClientManager.getInstance().uploadFile(UPLOAD_URL, params, filePath, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String res) {
                FileUpdataBean bean = JsonUtils.fromJson(res, FileUpdataBean.class);
                List<FileUpdataBean.DataBean> files = bean == null ? null : bean.getData();
                // Success needs code 1 and a non-empty file list, and only the first entry's url
                // is passed on; any other code, a reply that does not parse, or an empty list goes
                // to onFailure.
                if (bean != null && bean.getCode() == 1 && files != null && !files.isEmpty()) {
                    callback.onSuccess(files.get(0).getFileUrl());
                } else {
                    callback.onFailure();
                }
                // onFinish runs on every path after the result callback, so a caller can close its
                // progress there whatever the outcome.
                callback.onFinish();
            }

            @Override
            public void onError(String errorMessage) {
                callback.onFailure();
                callback.onFinish();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                callback.onFailure();
                callback.onFinish();
            }
        });
    }

    /**
     * Only onSuccess must be implemented; onFailure and onFinish default to doing nothing.
     */
    public interface UploadCallback {
        void onSuccess(String url);

        default void onFailure() {
        }

        default void onFinish() {
        }
    }
}
