/*
 * Implements PictureSelector's ImageEngine with Glide: plain loads go straight into the ImageView,
 * folder and grid thumbnails are decoded at a fixed size and centre-cropped, and the long-image
 * load decodes a bitmap that can also feed a SubsamplingScaleImageView while reporting loading
 * state.
 */
package com.dorsalix.emall.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector image engine on Glide.
 */
public class GlideImageLoader implements ImageEngine {

    private static GlideImageLoader instance;

    private GlideImageLoader() {
    }

    /**
     * Checks again inside the lock so two threads racing on first use do not both create an
     * instance.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loads as a bitmap because the long-image view takes an ImageSource built from a Bitmap;
        // super.setResource still shows it in imageView.
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The callback may be null, so each hook checks it; loading is shown on start and
                // hidden on either failure or success.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                if (callback != null) {
                    callback.onHideLoading();
                }
                // setResource also runs with null when the target is cleared, so the long view is
                // only given a real bitmap.
                if (resource != null && longImageView != null) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                }
            }
        });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // The long view is ignored on this path; the image only goes into imageView.
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // A 180x180 px decode keeps folder covers small in memory.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
