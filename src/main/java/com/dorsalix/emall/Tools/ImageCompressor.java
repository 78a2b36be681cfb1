package com.dorsalix.emall.Tools;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.j0;

import java.io.File;

public class ImageCompressor {

    public static void compressImage(@j0 final Context context, @j0 final String filePath, @j0 final CompressCallback<File> callback) {
        // Bad input is reported synchronously through callback before compression starts. callback
        // itself must not be null.
        if (context == null) {
            callback.onError("压缩失败");
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            callback.onError("压缩图片失败");
            return;
        }
        l.a.a.f_2.d(context.getApplicationContext())
                .b(filePath)
                .a(100)
                .a(new l.a.a.c_2() {
                    @Override
                    public boolean a(String filePath) {
                        // This filter rejects empty paths and paths ending in .gif in any letter
                        // case.
                        return !TextUtils.isEmpty(filePath) && !filePath.toLowerCase().endsWith(".gif");
                    }
                })
                .a(new l.a.a.g_2() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(File file) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void a(Throwable e) {
                        // getMessage() can be null, so onError may receive null.
                        callback.onError(e.getMessage());
                    }
                }).b();
    }



    public interface CompressCallback<T> {
        void onSuccess(T t);
        void onError(String msg);
    }
}
