/*
 * Wraps Glide so that screens can load a URL into an ImageView with a preset placeholder, error
 * drawable, scaling and caching in one call. Each method builds one Glide request and hands it the
 * target view. The methods differ only in options such as centerCrop, animation, thumbnail,
 * rounded or circular shape and cache policy. The Activity variants return early once the activity
 * is destroyed, because Glide refuses to start a load bound to a destroyed activity. None of the
 * methods returns a value or reports completion to the caller.
 */
package com.dorsalix.emall.Tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dorsalix.emall.R;

public class ImageLoader {

    // 通用加载图片方法
    public static void loadImage(Context context, String url, ImageView imageView) {
        // RESOURCE stores only the decoded, transformed image on disk, not the original download.
        // A later load with the same options skips decoding, but a load with other options fetches
        // the image again.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // loading_move shows until the image arrives, and error_move replaces it if the load
        // fails.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.loading_move)
                .error(R.drawable.error_move)
                .apply(requestOptions)
                .into(imageView);
    }

    // 通用加载图片方法
    public static void loadImageSkipMemoryCache(Context context, String url, ImageView imageView) {
        // Same as loadImage, but .skipMemoryCache(true) and DiskCacheStrategy.NONE are set on the request itself,
        // not through RequestOptions.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.loading_move)
                .error(R.drawable.error_move)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    // 通用加载图片方法
    public static void loadImageWithThumbnail(Context context, String url, ImageView imageView) {
        // Here the error drawable is also loading_move, so a failed load keeps showing the loading
        // image instead of error_move.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loading_move)
                .error(R.drawable.loading_move)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The thumbnail is a second request for the local loading_move drawable, bound to
        // imageView rather than context; it is shown until the full image from url is ready.
        Glide.with(context).load(url)
                .thumbnail(Glide.with(imageView).load(R.drawable.loading_move))
                .apply(requestOptions)
                .into(imageView);
    }


    public static void loadRoundedCornerImage(Context context, String url, ImageView imageView, int radius) {
        // Same chain as loadImageWithThumbnail, with a RoundedCorners(radius) option and error_move added.
        Glide.with(context).load(url).thumbnail(Glide.with(imageView).load(R.drawable.loading_move)).apply((new RequestOptions()).centerCrop().placeholder(R.drawable.loading_move).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius)).error(R.drawable.error_move).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
    }

    // 通用加载图片用于activity
    public static void loadImageForActivity(Activity activity, String url, ImageView imageView) {
        // Glide.with on a destroyed activity throws, so the method returns without touching
        // imageView.
        if (activity.isDestroyed()) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(activity)
                .load(url)
                .placeholder(R.drawable.loading_move)
                .error(R.drawable.error_move)
                .apply(requestOptions)
                .into(imageView);
    }

    // 通用加载图片方法用于activity
    public static void loadImageWithThumbnailForActivity(Activity activity, String url, ImageView imageView) {
        if (activity.isDestroyed()) {
            return;
        }
        // dontAnimate drops the cross-fade, so the full image replaces the thumbnail at once.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .placeholder(R.drawable.loading_move)
                .error(R.drawable.loading_move)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(activity).load(url)
                .thumbnail(Glide.with(imageView).load(R.drawable.loading_move))
                .apply(requestOptions)
                .into(imageView);
    }

    // 通用加载图片方法用于activity
    public static void loadImageSkipMemoryCacheForActivity(Activity activity, String url, ImageView imageView) {
        if (activity.isDestroyed()) {
            return;
        }
        // Skipping the memory cache and using DiskCacheStrategy.NONE makes every call fetch url
        // again, so a changed image behind the same url shows on the next call.
        Glide.with(activity)
                .load(url)
                .placeholder(R.drawable.loading_move)
                .error(R.drawable.error_move)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    // 加载圆形图
    public static void loadCircularImage(final Context context, String url, final ImageView imageView) {
        // asBitmap makes Glide deliver a Bitmap for the custom target to wrap; centerCrop first
        // scales and crops it to fill the view's bounds.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(final Bitmap resource) {
                        // Instead of setting the bitmap directly, setResource wraps it in a
                        // RoundedBitmapDrawable, and setCircular(true) draws it as a circle whose
                        // diameter is the bitmap's shorter side.
                        final RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    // 加载圆形图用于activity
    public static void loadCircularImageForActivity(final Activity activity, String url, final ImageView imageView) {
        // Same circular load as loadCircularImage, but bound to the activity's lifecycle and
        // skipped once the activity is destroyed.
        if (activity.isDestroyed()) {
            return;
        }
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(final Bitmap resource) {
                        final RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    // 加载无动画的图片
    public static void loadImageNoAnimation(Context context, String url, ImageView imageView) {
        // dontAnimate shows the loaded image without Glide's default transition.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.loading_move)
                .error(R.drawable.error_move)
                .apply(requestOptions)
                .into(imageView);
    }

    // 加载用户头像图片
    public static void loadUserAvatar(Context context, String url, ImageView imageView) {
        // Same chain as loadImageNoAnimation, but with the user drawable as placeholder and error.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.user)  // 加载中
                .error(R.drawable.user)  // 加载失败
                .apply(requestOptions)
                .into(imageView);
    }
}
