/*
 * Compresses one image file with the Luban library and reports the resulting File, or an error
 * message, through a small generic callback interface. A null context or an empty path is rejected
 * with an error before the library is touched.
 */
package com.dorsalix.emall.Tools;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressor {

    public static void compressImage(@NonNull final Context context, @NonNull final String filePath, @NonNull final CompressCallback<File> callback) {
        if (context == null) {
            callback.onError("压缩失败");
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            callback.onError("压缩图片失败");
            return;
        }
        // The application context is passed so that the compression job does not keep a
        // short-lived Activity reachable.
        Luban.with(context.getApplicationContext())
                .load(filePath)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String filePath) {
                        // The extension test lowercases the path first, so ".GIF" and ".gif" are
                        // both excluded.
                        return !TextUtils.isEmpty(filePath) && !filePath.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the throwable's message is forwarded, and that message may be null.
                        callback.onError(e.getMessage());
                    }
                }).launch();
    }



    public interface CompressCallback<T> {
        void onSuccess(T t);
        void onError(String msg);
    }
}
