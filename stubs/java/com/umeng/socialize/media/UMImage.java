// Stands in for UMeng Share (com.umeng.umsdk:share-core:7.1.7 with share-wx), which Maven Central does not serve.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** A share image, from a drawable resource or from a URL. */
public class UMImage {
    private final Context context;
    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.resId = 0;
        this.url = url;
    }

    /** The image as a small bitmap for a thumbnail; null for a URL image, which is not fetched here. */
    public Bitmap asThumbBitmap() {
        if (resId == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, 120, 120, true);
    }
}
