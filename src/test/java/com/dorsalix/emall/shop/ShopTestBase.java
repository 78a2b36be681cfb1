/*
 * Base for the shop tests: every test starts logged out, and the helpers start activities, read
 * started intents, type, tap, lay out lists, and find dialogs and views by text. The helpers run
 * the main looper after each action, so work the screens post runs before the test reads the
 * result. tap() always waits just over a second first, so taps in a row get past the screens'
 * double-click guard.
 */
package com.dorsalix.emall.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shop tests: logged out at the start; login through the request LoginActivity sends after its captcha. */
public abstract class ShopTestBase extends AppTestBase {

    @Before
    public void loggedOut() {
        // Both the stored login and the in-memory user object are cleared; either left from an
        // earlier test would make the screens act logged in.
        UserInfoPrefs.clearUserInfo();
        MyApplication.userInfo = null;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Sets the component on the caller's intent, so tests can pass a bare Intent that carries
        // only extras.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent next(Activity from) {
        // Each call removes the intent it returns; null means nothing more was started.
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Running the looper lets text watchers and their posted work react to the new text.
        idle();
    }

    /** A tap, after the pause the screens' double-click guard asks for. */
    protected static void tap(View v) {
        pause();
        // Resetting first means toast() after a tap sees only toasts raised by that tap.
        ShadowToast.reset();
        v.performClick();
        idle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void pause() {
        // 1010 ms is just over one second; an interruption is rethrown unchecked so the test
        // fails.
        try { Thread.sleep(1010); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    protected static void idle() {
        // Runs every task due now on the main looper; later delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next toast and returns its text. */
    protected static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays out a list so its rows exist, and returns the row at position. */
    protected static View row(RecyclerView list, int position) {
        // An exact 8000×20000 size makes the list lay out and bind many rows at once; rows outside
        // the laid-out area have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 8000, 20000);
        idle();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // A position past the item count, or one not laid out, fails the test here.
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    protected static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Same layout as row() so the text collected covers every row bound.
        list.layout(0, 0, 8000, 20000);
        idle();
        return texts(list);
    }

    protected static Dialog dialog() {
        // Returns the most recently created dialog, not necessarily one still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) throw new AssertionError("no dialog");
        return d;
    }

    /** The first view under root showing exactly this text. */
    protected static View withText(View root, String text) {
        // Depth-first, first match wins; the whole text must match, and null is returned when
        // nothing does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
