package com.dorsalix.emall.Tools;

import android.view.View;

import state.view.library.core.StateView;
import state.view.library.core.StatusListener;

public class PopupHelper {
    public static StateView buildPopup(View view, StatusListener listener) {
        // Wraps view in a StateView that reports to listener, with setDefaultEnabled(false).
        return new StateView.Builder(view)
                .setListener(listener)
                .setDefaultEnabled(false)
                .build();
    }
}
