/*
 * Every public method funnels into the one private toast call, with showLongToast the only one
 * using the long duration; each shows on the application context, so no activity has to be alive.
 */
package com.dorsalix.emall.Tools;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorsalix.emall.App.MyApplication;

/**
 * Toasts on the application context. Safe to call from any thread: off the main thread the toast
 * is posted to it.
 */
public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so posted toasts run on the UI thread
     * whichever thread loaded the class.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showLongToast(CharSequence text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showShortToast(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showWarning(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showInfo(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    private static void toast(final CharSequence text, final int duration) {
        // On the main thread the toast shows at once; from any other thread it is queued and
        // appears once the main thread reaches it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.appContext, text, duration).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.appContext, text, duration).show();
                }
            });
        }
    }
}
