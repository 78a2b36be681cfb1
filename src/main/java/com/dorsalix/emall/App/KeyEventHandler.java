package com.dorsalix.emall.App;

import android.view.KeyEvent;

/**
 * A screen part that gets the first claim on key events of its activity.
 */
public interface KeyEventHandler {

    /**
     * @return true when the event was handled and the activity should not handle it
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
