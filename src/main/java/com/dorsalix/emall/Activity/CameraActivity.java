/*
 * Starts the system camera through BaseActivity.startForResult and tells an
 * ImageSelectListener.Callback about the outcome. It first inserts an empty media store entry and
 * passes its Uri as EXTRA_OUTPUT. On RESULT_OK it looks up that entry's file path and hands the
 * file over. Any other outcome deletes the entry and calls onCancel.
 */
package com.dorsalix.emall.Activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorsalix.emall.Tools.ToastUtils;

import java.io.File;

/**
 * Takes one photo with the system camera. The photo is written straight into a new entry of the
 * media store, so it also shows up in the image list afterwards.
 */
public final class CameraActivity {

    /**
     * The private constructor allows no instances; only the static methods are used.
     */
    private CameraActivity() {
    }

    public static void start(BaseActivity activity, ImageSelectListener.Callback callback) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles the capture intent, it shows a toast and neither callback
        // method is called.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.showLongToast("没有可用的相机");
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Creates the entry the camera will write into; the display name carries the current time
        // in milliseconds.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            callback.onCancel();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startForResult(intent, (resultCode, data) -> {
            // Only RESULT_OK leads to a lookup; the file must also exist as a regular file before
            // it counts as a photo.
            File file = resultCode == BaseActivity.RESULT_OK ? queryFile(activity, uri) : null;
            if (file != null && file.isFile()) {
                callback.onFileSelected(file);
            } else {
                // Removing the entry keeps an empty image out of the media store after a cancelled
                // or failed capture.
                activity.getContentResolver().delete(uri, null, null);
                callback.onCancel();
            }
        });
    }

    private static File queryFile(BaseActivity activity, Uri uri) {
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // A null cursor, no row or a null DATA value all count as no file.
            if (cursor == null || !cursor.moveToFirst() || cursor.getString(0) == null) {
                return null;
            }
            return new File(cursor.getString(0));
        }
    }
}
