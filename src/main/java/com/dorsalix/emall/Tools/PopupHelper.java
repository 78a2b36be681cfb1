package com.dorsalix.emall.Tools;

import android.view.View;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class PopupHelper {
    public static StatusLayoutManager buildPopup(View view, OnStatusChildClickListener listener) {
        // Wraps view in a StatusLayoutManager that reports to listener, without the default empty
        // click view.
        return new StatusLayoutManager.Builder(view)
                .setOnStatusChildClickListener(listener)
                .setDefaultEmptyClickViewVisible(false)
                .build();
    }
}
