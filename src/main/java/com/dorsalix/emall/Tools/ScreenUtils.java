/*
 * Returns the current width in px from the given context's display metrics.
 */
package com.dorsalix.emall.Tools;

import android.content.Context;

/**
 * Screen size in px.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
