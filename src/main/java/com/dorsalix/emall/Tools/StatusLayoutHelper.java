/*
 * Builds a StatusLayoutManager around contentView with only the child-click listener set, leaving
 * every other layout at the library defaults; attach is the same call under another name.
 */
package com.dorsalix.emall.Tools;

import android.view.View;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Puts a StatusLayoutManager over a content view (usually the refresh layout).
 */
public class StatusLayoutHelper {

    public static StatusLayoutManager create(View contentView, OnStatusChildClickListener listener) {
        return new StatusLayoutManager.Builder(contentView)
                .setOnStatusChildClickListener(listener)
                .build();
    }

    public static StatusLayoutManager attach(View contentView, OnStatusChildClickListener listener) {
        return create(contentView, listener);
    }
}
