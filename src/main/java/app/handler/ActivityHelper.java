/*
 * Runs main-thread posting for any host object on one shared Handler, using the host as the
 * message token. Posts tagged this way can be dropped together with
 * removeCallbacksAndMessages(host), which leaves other hosts' posts alone. The safe variants post
 * only while an activity is not finishing or destroyed, or while a fragment is added.
 */
package app.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Base.DSBaseActivity;

/**
 * The MainThreadHost work for a host (an activity or a fragment): one shared main-thread Handler,
 * with each callback tagged by its host.
 */
public final class ActivityHelper {

    /**
     * One Handler on the main looper serves every host; only the token tells the hosts' callbacks
     * apart.
     */
    static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ActivityHelper() {
    }

    /**
     * The host is ignored: every host gets the same shared Handler.
     */
    public static Handler getHandler(Object host) {
        return HANDLER;
    }

    public static boolean post(Object host, Runnable runnable) {
        return postDelayed(host, runnable, 0);
    }

    public static boolean postDelayed(Object host, Runnable runnable, long delayMillis) {
        // Negative delays are clamped to zero, so a delay of -500 runs as soon as possible rather
        // than in the past.
        return postAtTime(host, runnable, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    public static boolean postAtTime(Object host, Runnable runnable, long uptimeMillis) {
        // The host is the token, and the Handler's own boolean result is returned.
        return HANDLER.postAtTime(runnable, host, uptimeMillis);
    }

    public static void removeCallbacks(Object host) {
        HANDLER.removeCallbacksAndMessages(host);
    }

    public static void removeAllCallbacks(Object host) {
        removeCallbacks(host);
    }

    public static void removeCallbacks(Object host, Runnable runnable) {
        // Removes only this runnable's posts that carry this host's token; the same runnable
        // posted for another host stays queued.
        HANDLER.removeCallbacks(runnable, host);
    }

    public static void removeSafely(Object host, Runnable runnable) {
        removeCallbacks(host, runnable);
    }

    /**
     * Posts only while the host is alive (an activity not finishing, a fragment added).
     */
    public static boolean postSafely(Object host, Runnable runnable) {
        return postDelayedSafely(host, runnable, 0);
    }

    public static boolean postDelayedSafely(Object host, Runnable runnable, long delayMillis) {
        // When the host is not alive nothing is posted and false is returned, so the runnable
        // never runs later.
        return isAlive(host) && postDelayed(host, runnable, delayMillis);
    }

    public static boolean postDelayedIfAttached(Object host, Runnable runnable, long delayMillis) {
        return postDelayedSafely(host, runnable, delayMillis);
    }

    /**
     * Closes the host's loading dialog, if it has one.
     */
    public static void dismissLoading(Object host) {
        // Only the two base screen types are checked; a host of any other type, or one without a
        // loading dialog, is left alone.
        if (host instanceof DSBaseActivity && ((DSBaseActivity) host).loadingDialog != null) {
            ((DSBaseActivity) host).loadingDialog.dismiss();
        } else if (host instanceof BaseLazyFragment && ((BaseLazyFragment) host).loadingDialog != null) {
            ((BaseLazyFragment) host).loadingDialog.dismiss();
        }
    }

    private static boolean isAlive(Object host) {
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).isAdded();
        }
        // Hosts that are neither an Activity nor a Fragment count as alive, so the safe variants
        // post for them with no check.
        return true;
    }
}
