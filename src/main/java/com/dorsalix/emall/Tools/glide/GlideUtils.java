/*
 * Static pass-throughs to Glide that let callers get request managers and cache directories
 * without calling Glide directly; the class keeps no state of its own. The with-variants differ
 * only in which lifecycle Glide ties requests to: an Activity, a Fragment, a View's host or the
 * given Context. The methods marked for tests replace or tear down Glide's process-wide singleton.
 */
package com.dorsalix.emall.Tools.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * glide 初始化
 */

public final class GlideUtils {

    private GlideUtils() {  }

    /**
     * Both cache lookups are marked Nullable because Glide returns null when it cannot get a cache
     * directory.
     */
    @Nullable
    public static File getCacheFile(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static RequestManager getAppGlide(@NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * tearDown and resetInstance both drop the singleton, so the next Glide.get builds a new one.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setInstance(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetInstance() {
        Glide.tearDown();
    }

    @NonNull
    public static RequestManager getGlideWith(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager getGlideWithActivity(@NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager getGlideWithFragment(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static RequestManager getGlideWithFragment(@NonNull android.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * Glide.with(view) finds the Fragment or Activity that hosts the view and follows its
     * lifecycle.
     */
    @NonNull
    public static RequestManager getGlideWithView(@NonNull View view) {
        return Glide.with(view);
    }

}
