package app.handler;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Posts work to the main thread on behalf of an activity or fragment. Callbacks are tagged with
 * the host, so removeCallbacks() drops all of them, e.g. when the host is destroyed.
 */
public interface MainThreadHost {

    default Handler getHandler() {
        return ActivityHelper.HANDLER;
    }

    default boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    default boolean postDelayed(Runnable runnable, long delayMillis) {
        return postAtTime(runnable, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    default boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return getHandler().postAtTime(runnable, this, uptimeMillis);
    }

    default void removeCallbacks(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }

    default void removeCallbacks() {
        getHandler().removeCallbacksAndMessages(this);
    }

    default void removeAllCallbacks() {
        removeCallbacks();
    }

    default boolean postSafely(Runnable runnable) {
        return ActivityHelper.postSafely(this, runnable);
    }

    default boolean postDelayedSafely(Runnable runnable, long delayMillis) {
        return ActivityHelper.postDelayedSafely(this, runnable, delayMillis);
    }

    default boolean postDelayedIfAttached(Runnable runnable, long delayMillis) {
        return ActivityHelper.postDelayedIfAttached(this, runnable, delayMillis);
    }

    default void removeSafely(Runnable runnable) {
        removeCallbacks(runnable);
    }

    default void dismissLoading() {
        ActivityHelper.dismissLoading(this);
    }
}
