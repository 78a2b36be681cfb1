package com.dorsalix.emall.shine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.Activity.shine.ChooseContractActivity;
import com.dorsalix.emall.Activity.shine.MySigningActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Shine tests: login, taps, dialogs and the screens each one starts. */
public abstract class ShineTestBase extends AppTestBase {

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the activity the given one asks for next and starts it with that intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(from);
        waitFor(() -> {
            // permission requests (the start asks for storage) are not screens of the app
            while (shadow.peekNextStartedActivity() != null && shadow.peekNextStartedActivity().getComponent() == null) {
                shadow.getNextStartedActivity();
            }
            return shadow.peekNextStartedActivity() != null;
        });
        Intent next = shadow.getNextStartedActivity();
        if (next == null || next.getComponent() == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** A tap, after the pause the screens' double-click guard asks for. */
    protected static void tap(View v) {
        try { Thread.sleep(1010); } catch (InterruptedException e) { throw new RuntimeException(e); }
        ShadowToast.reset();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The start, the Mine tab, then its "我的签约" row. */
    protected static MainActivity tapMySignings() {
        MyApplication.appContext.getSharedPreferences("userAgreement", Context.MODE_PRIVATE)
                .edit().putBoolean("whether_agree", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_bottom_item4).performClick();
        waitFor(() -> main.findViewById(R.id.rl_my_power_station) != null);
        tap(main, R.id.rl_my_power_station);
        return main;
    }

    /** My signings from the Mine tab, unsigned tab: waits for its rows and taps the first, which opens the contract chooser. */
    protected static ChooseContractActivity firstUnsigned(int rows) {
        MySigningActivity mine = follow(tapMySignings(), MySigningActivity.class);
        waitFor(() -> {
            RecyclerView list = mine.findViewById(R.id.rv_recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        RecyclerView list = mine.findViewById(R.id.rv_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        return follow(mine, ChooseContractActivity.class);
    }

    /** Taps a view of the dialog shown last (the last view with that id: the dialog's own buttons follow its content). */
    protected static void tapDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog showing");
        List<View> found = new ArrayList<>();
        collect(d.getWindow().getDecorView(), id, found);
        tap(found.get(found.size() - 1));
    }

    private static void collect(View v, int id, List<View> into) {
        if (v.getId() == id) into.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, into);
        }
    }

    /** Waits for the next toast and returns its text. */
    protected static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
