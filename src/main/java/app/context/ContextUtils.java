/*
 * Each helper reads the Context from a ResourceContext and passes the call to the Context or to
 * ContextCompat, so the ResourceContext default methods keep no logic of their own. The owner's
 * getContext() is called anew on each call, so a changed Context is picked up at once.
 */
package app.context;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * The ResourceContext methods, worked out on its Context.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static Resources getResources(ResourceContext owner) {
        return owner.getContext().getResources();
    }

    /**
     * ContextCompat picks the Drawable lookup that fits the running Android version, and the
     * drawable is styled with the context's theme.
     */
    public static Drawable getDrawable(ResourceContext owner, int id) {
        return ContextCompat.getDrawable(owner.getContext(), id);
    }

    public static String getString(ResourceContext owner, int id, Object... formatArgs) {
        return owner.getContext().getString(id, formatArgs);
    }

    public static String getText(ResourceContext owner, int id) {
        // toString() turns the CharSequence into a plain String, so any styling spans in the
        // resource text are dropped.
        return owner.getContext().getText(id).toString();
    }

    public static int getColor(ResourceContext owner, int id) {
        return ContextCompat.getColor(owner.getContext(), id);
    }

    public static <S> S getService(ResourceContext owner, @NonNull Class<S> clazz) {
        // ContextCompat returns null when no system service matches the class, so callers must
        // check for null.
        return ContextCompat.getSystemService(owner.getContext(), clazz);
    }

    /**
     * Outside an activity the intent gets FLAG_ACTIVITY_NEW_TASK, as Android requires.
     */
    public static void startActivity(ResourceContext owner, Intent intent) {
        Context context = owner.getContext();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The activity check uses the same context that starts the intent, so the flag always
        // matches the context that really launches it.
        context.startActivity(intent);
    }

    public static void openActivity(ResourceContext owner, Class<? extends Activity> clazz) {
        // An explicit intent for the class goes through startActivity above, so it gets the
        // new-task flag whenever the owner's context is not an activity.
        startActivity(owner, new Intent(owner.getContext(), clazz));
    }
}
