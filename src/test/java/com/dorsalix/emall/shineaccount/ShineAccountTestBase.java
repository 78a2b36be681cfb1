package com.dorsalix.emall.shineaccount;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import emall.stub.State;

/** Bank accounts, registration, capital flow, notices: the tables the screens change are put back after each test. */
public abstract class ShineAccountTestBase extends AppTestBase {

    private static final String[] TABLES = {"farmer_accounts", "account_identities", "registrations", "capital_flows", "pv_notices"};
    private final Map<String, List<JsonObject>> saved = new LinkedHashMap<>();

    @Before
    public void saveTables() {
        MyApplication.userInfo = null;
        UserInfoPrefs.clearUserInfo();
        EventBus.getDefault().removeAllStickyEvents();
        synchronized (State.LOCK) {
            for (String t : TABLES) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : State.table(t)) rows.add(o.deepCopy());
                saved.put(t, rows);
            }
        }
    }

    @After
    public void restoreTables() {
        synchronized (State.LOCK) {
            for (Map.Entry<String, List<JsonObject>> e : saved.entrySet()) {
                State.table(e.getKey()).clear();
                State.table(e.getKey()).addAll(e.getValue());
            }
        }
    }

    protected static List<JsonObject> rows(String table, String field, Object value) {
        synchronized (State.LOCK) {
            return new ArrayList<>(State.filter(table, field, value));
        }
    }

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Screens started by a test are closed after it, so none stays subscribed to the next test's events. */
    @After
    public void closeScreens() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or never resumed
            }
        }
        STARTED.clear();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(c);
        return c.get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity the given one asked for last, with that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return start(expected, next(from, expected));
    }

    protected static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    protected static void tap(View v) {
        ShadowToast.reset();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The dialog shown last that is still showing (a loading dialog may have come and gone since). */
    protected static Dialog shownDialog() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShowing()) return all.get(i);
        }
        return null;
    }

    /** Taps a view of the dialog shown last. */
    protected static void tapDialog(int id) {
        Dialog d = shownDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog showing");
        tap(d.findViewById(id));
    }

    /** Taps the dialog button (a text such as "确定" or "取消") of the dialog shown last. */
    protected static void tapDialogText(String text) {
        Dialog d = shownDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog showing");
        View v = withText(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in the dialog");
        tap(v);
    }

    protected static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Picks row index on the picker dialog shown last and presses its "确定". */
    protected static void pick(int index) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(d.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(index);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A private field the screen keeps (the picked photo's url, the loaded projects, ...). */
    protected static Object field(Object o, Class<?> owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits for the next toast and returns its text. */
    protected static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
