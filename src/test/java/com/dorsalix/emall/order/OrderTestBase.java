package com.dorsalix.emall.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import emall.stub.State;

/** Shared by the order tests: a fresh server state, a real login, cart rows as the add-to-cart request stores them, rows, dialogs, toasts. */
public abstract class OrderTestBase extends AppTestBase {

    @Before
    public void freshState() {
        State.reset(State.dataDir());
        MyApplication.userInfo = null;
        ShadowToast.reset();
    }

    /** A cart row of zhangwei's (userid 10001), as the add-to-cart request stores it. */
    protected static void inCart(int goodsId, int number) {
        inCart(10001, goodsId, number);
    }

    protected static void inCart(int userId, int goodsId, int number) {
        synchronized (State.LOCK) {
            JsonObject c = new JsonObject();
            c.addProperty("cartId", State.nextId("carts", "cartId"));
            c.addProperty("userId", userId);
            c.addProperty("goodsId", goodsId);
            c.addProperty("goodsNumber", number);
            c.addProperty("addTime", State.now());
            State.table("carts").add(c);
        }
    }

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Ends the screens a test started, so none stays subscribed to EventBus for the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : STARTED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        STARTED.clear();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The activity the given one started last, brought up. */
    protected static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            return start(cls, i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out and returns the row at position. */
    protected static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view showing text in the dialog shown last. */
    protected static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        tap(v);
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** A user's tap: the app drops taps that come within 300 ms of the one before (ThrottleUtils). */
    protected static void tap(View v) {
        try {
            Thread.sleep(320);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits a little for replies and runs the looper (for steps that show nothing to wait on). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 400;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
