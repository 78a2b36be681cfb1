/*
 * Gives any holder of a Context short calls for strings, colours, drawables, system services and
 * activity starts. An implementer supplies only getContext(), and each default method hands itself
 * to ContextUtils.
 */
package app.context;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Something that has a Context and offers its resources and activity starts directly.
 */
public interface ResourceContext {

    /**
     * The only abstract method; every default below reads its Context through it on each call.
     */
    Context getContext();

    default Resources getResources() {
        return ContextUtils.getResources(this);
    }

    default Drawable getDrawable(@DrawableRes int id) {
        return ContextUtils.getDrawable(this, id);
    }

    default String getString(@StringRes int id, Object... formatArgs) {
        return ContextUtils.getString(this, id, formatArgs);
    }

    default String getText(@StringRes int id) {
        return ContextUtils.getText(this, id);
    }

    /**
     * The result is a packed ARGB colour value, not a resource id, and it is read through the
     * context's theme.
     */
    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextUtils.getColor(this, id);
    }

    default <S> S getService(@NonNull Class<S> clazz) {
        return ContextUtils.getService(this, clazz);
    }

    /**
     * Works from a non-activity context too, because ContextUtils adds FLAG_ACTIVITY_NEW_TASK in
     * that case.
     */
    default void startActivity(Intent intent) {
        ContextUtils.startActivity(this, intent);
    }

    default void openActivity(Class<? extends Activity> clazz) {
        ContextUtils.openActivity(this, clazz);
    }
}
