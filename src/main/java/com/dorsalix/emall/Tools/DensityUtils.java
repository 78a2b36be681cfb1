/*
 * Reads the app's display metrics once when the class loads, so screenWidth and screenHeight keep
 * the size at that moment; dp converts to px with rounding.
 */
package com.dorsalix.emall.Tools;

import android.content.Context;
import android.util.DisplayMetrics;

import com.dorsalix.emall.App.MyApplication;

/**
 * dp to px on the app's display, and the screen size in px.
 */
public class DensityUtils {

    private static final DisplayMetrics metrics = MyApplication.appContext.getResources().getDisplayMetrics();

    public static final int screenWidth = metrics.widthPixels;

    public static final int screenHeight = metrics.heightPixels;

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds, e.g. 10dp at density 2.75: 27.5 + 0.5 = 28px.
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }
}
