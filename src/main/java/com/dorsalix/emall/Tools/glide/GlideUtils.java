package com.dorsalix.emall.Tools.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.j0;
import androidx.annotation.k0;
import androidx.annotation.z0;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * glide 初始化
 */

public final class GlideUtils {

    /**
     * Only static members are used here, so the class is never instantiated.
     */
    private GlideUtils() {  }

    @k0
    public static File getCacheFile(@j0 Context context, @j0 String cacheName) {
        return com.bumptech.glide.c_2.a(context, cacheName);
    }

    @k0
    public static File getCacheDir(@j0 Context context) {
        return com.bumptech.glide.c_2.c(context);
    }

    @j0
    public static GlideRequests getAppGlide(@j0 Context context) {
        // Each cast to GlideRequests throws ClassCastException if the returned object is of
        // another type.
        return (GlideRequests) com.bumptech.glide.c_2.e(context);
    }

    @j0
    public static com.bumptech.glide.c_2 get(@j0 Context context) {
        return com.bumptech.glide.c_2.a(context);
    }

    @SuppressLint("VisibleForTests")
    @z0
    public static void tearDown() {
        com.bumptech.glide.c_2.k();
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @z0
    public static void setInstance(com.bumptech.glide.c_2 glide) {
        com.bumptech.glide.c_2.a(glide);
    }

    @SuppressLint("VisibleForTests")
    @z0
    public static void initialize(@j0 Context context, @j0 com.bumptech.glide.d_2 builder) {
        com.bumptech.glide.c_2.a(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @z0
    public static void resetInstance() {
        com.bumptech.glide.c_2.j();
    }

    @j0
    public static GlideRequests getGlideWith(@j0 Activity activity) {
        return (GlideRequests) com.bumptech.glide.c_2.a(activity);
    }

    @j0
    public static GlideRequests getGlideWithActivity(@j0 androidx.fragment.app.c_2 activity) {
        return (GlideRequests) com.bumptech.glide.c_2.a(activity);
    }

    @j0
    public static GlideRequests getGlideWithFragment(@j0 Fragment fragment) {
        return (GlideRequests) com.bumptech.glide.c_2.a(fragment);
    }

    @Deprecated
    @j0
    public static GlideRequests getGlideWithFragment(@j0 android.app.Fragment fragment) {
        // This overload takes the platform android.app.Fragment, which Android itself deprecates.
        // The androidx version above is the one to use.
        return (GlideRequests) com.bumptech.glide.c_2.a(fragment);
    }

    @j0
    public static GlideRequests getGlideWithView(@j0 View view) {
        return (GlideRequests) com.bumptech.glide.c_2.a(view);
    }

}
