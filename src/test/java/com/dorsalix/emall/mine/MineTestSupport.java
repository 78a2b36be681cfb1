package com.dorsalix.emall.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import emall.stub.State;

/** Shared steps of the "mine" tests: a real login, the "mine" tab, rows, dialogs and toasts. */
public abstract class MineTestSupport extends AppTestBase {

    @Before
    public void noOldToasts() {
        ShadowToast.reset();
    }

    /**
     * Opens the app as a user does (MainActivity, agreement already given), goes to the "mine" tab
     * and taps one of its rows; returns the screen that row starts.
     */
    protected static Intent fromMine(int rowId) {
        // the "mine" tab logs out a user whose userUseState is not 4 (active); every user is made
        // active here, as users.json seeds them
        synchronized (State.LOCK) {
            for (com.google.gson.JsonObject u : State.table("users")) {
                u.addProperty("userUseState", 4);
            }
        }
        MyApplication.appContext.getSharedPreferences("userAgreement", Context.MODE_PRIVATE)
                .edit().putBoolean("whether_agree", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_bottom_item4).performClick();
        waitFor(() -> main.findViewById(rowId) != null && main.findViewById(rowId).isShown());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened by itself is not this row's screen
        }
        main.findViewById(rowId).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Lays the list out and returns the row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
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
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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

    protected static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
