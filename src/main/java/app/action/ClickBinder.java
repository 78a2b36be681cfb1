package app.action;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * Something whose views can be looked up to bind clicks.
 */
public interface ClickBinder {
    <V extends View> V findViewById(@IdRes int id);
}
