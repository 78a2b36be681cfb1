/*
 * Opens MainActivity as the launcher would, switches to the mine tab, and checks how its header
 * and logout row follow the login state, the profile screen and the logout dialog. The controller
 * is kept in a field so a test can pause and resume the activity, after which the header is
 * expected to show the new nickname. Dialog buttons are found by their text through a depth-first
 * walk of the dialog's views.
 */
package com.dorsalix.emall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.Activity.mine.AccountSecurityActivity;
import com.dorsalix.emall.Activity.mine.UserCenterActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** MineFragment's header and log out; its rows into the personal centre and account security. */
public class MineTest extends AccountTestBase {

    private ActivityController<MainActivity> main;

    /** The launcher, consent already given on an earlier run, then the 我的 tab. */
    private MainActivity openMine() {
        // Written with commit, not apply, so the write has finished before the activity is built.
        MyApplication.appContext.getSharedPreferences("userAgreement", Context.MODE_PRIVATE)
                .edit().putBoolean("whether_agree", true).commit();
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        tap(main.get(), R.id.layout_bottom_item4);
        return main.get();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void headerFollowsLoginAndProfileChanges() {
        MainActivity a = openMine();
        assertEquals("登录", text(a, R.id.tv_username));
        // When logged out, the header shows the login label and the logout row is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.mine_logout).getVisibility());

        // a row tapped while logged out opens the login screen
        tap(a, R.id.rl_zhanghuanquan);
        follow(a, LoginActivity.class);

        login("zhangwei", "Zw123456");
        // login posts the sticky logged-in event and the header updates asynchronously, so the
        // test waits for both the name and the balance.
        waitFor(() -> text(a, R.id.tv_username).equals("张伟") && text(a, R.id.tv_acount_balance).contains("1280.50"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mine_logout).getVisibility());

        // the personal centre's entry: the user name opens the personal centre; a new nickname shows on return
        tap(a, R.id.tv_username);
        UserCenterActivity center = follow(a, UserCenterActivity.class);
        EditText nick = center.findViewById(R.id.tv_nickname);
        waitFor(() -> nick.getText().length() > 0);
        nick.setText("张大伟");
        // On the personal centre this button saves the profile.
        tap(center, R.id.btn_login_out);
        assertEquals("修改成功！", toast());
        // Pausing and resuming runs onResume again, after which the header is expected to show the
        // new nickname.
        main.pause().resume();
        waitFor(() -> text(a, R.id.tv_username).equals("张大伟"));

        // the account security entry
        tap(a, R.id.rl_zhanghuanquan);
        follow(a, AccountSecurityActivity.class);
    }

    @Test
    public void logOutAfterConfirm() {
        login("lina", "Ln654321");
        MainActivity a = openMine();
        waitFor(() -> text(a, R.id.tv_username).equals("李娜"));

        tap(a, R.id.mine_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否退出登录？"));
        // 我再想想 keeps the user
        clickText(confirm, "我再想想");
        // Cancelling left the session logged in.
        assertTrue(UserInfoPrefs.isLoggedIn());

        tap(a, R.id.mine_logout);
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("退出登录成功", toast());
        assertFalse(UserInfoPrefs.isLoggedIn());
        waitFor(() -> text(a, R.id.tv_username).equals("登录"));
        assertEquals(View.GONE, a.findViewById(R.id.mine_logout).getVisibility());
    }

    /**
     * Clicks the first view carrying the label, then runs pending main-thread work so its effects
     * are visible. find returns null for a missing label, so performClick then throws.
     */
    private static void clickText(Dialog d, String label) {
        View v = find(d.getWindow().getDecorView(), label);
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * contentEquals compares against any CharSequence, so styled text still matches. The walk is
     * depth-first and the first match wins.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }
}
