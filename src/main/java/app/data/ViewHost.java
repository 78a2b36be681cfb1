package app.data;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * Something that holds a view tree.
 */
public interface ViewHost {
    <V extends View> V findViewById(@IdRes int id);
}
