/*
 * Tests the app's start in Robolectric: the consent dialog and storage permission, the launcher
 * guard, the bulletin and update dialogs, the bottom tabs, the agreement pages and login. Tests
 * change the stub backend's tables through State before launch to switch the bulletin off or add a
 * newer version. Login builds a fresh LoginActivity, fills its fields and clicks, then completes
 * the captcha dialog by setting its slider to the hole's position and running its check. Login and
 * launch both read shared preferences, so each launch writes whether_agree first.
 */
package com.dorsalix.emall.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.Activity_Agreement;
import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;
import com.luozm.captcha.Captcha;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import emall.stub.State;

/** The start, its dialogs, the tabs, the agreement pages and login. */
public class StartJobsTest extends AppTestBase {

    /**
     * Writes the consent flag synchronously before building, since MainActivity reads it during
     * setup.
     */
    private MainActivity launch(boolean agreed) {
        MyApplication.appContext.getSharedPreferences("userAgreement", Context.MODE_PRIVATE)
                .edit().putBoolean("whether_agree", agreed).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstLaunchAsksConsentThenStoragePermission() {
        MainActivity main = launch(false);
        // On a first launch the latest dialog is the privacy policy.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("优品商城隐私政策"));
        privacy.findViewById(R.id.btn_confirm).performClick();
        assertFalse(privacy.isShowing());
        // Confirming both closes the dialog and stores the consent.
        assertTrue(main.getSharedPreferences("userAgreement", Context.MODE_PRIVATE).getBoolean("whether_agree", false));

        // Consent is followed by a permission request whose first permission is
        // READ_EXTERNAL_STORAGE.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", request.requestedPermissions[0]);
        // Two denied results are passed back; the screen answers with a toast mentioning 权限.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("权限"));
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity main = launch(false);
        // Cancelling consent finishes MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void launcherStartOnAnExistingTaskClosesItself() {
        // A launcher intent on an activity that is not the task root finishes during onCreate
        // alone, before start or resume.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher);
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void bulletinShowsOnLaterLaunchWhenSwitchedOn() {
        // Left as served, the first config row switches the bulletin on for a launch with consent
        // already stored.
        launch(true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.contains("春节期间物流安排公告"));
        // The bulletin's HTML is rendered as text, so no raw "<p>" tag shows.
        assertFalse(shown.contains("<p>"));
    }

    @Test
    public void noBulletinWhenSwitchedOff() {
        // "0" in the first config row switches the bulletin off.
        State.table("configs").get(0).addProperty("configurevalue", "0");
        launch(true);
        waitFor(() -> true);
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) waitFor(() -> true);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newerVersionOpensForcedUpdateDialog() {
        // Copies the stored version so its other fields stay valid, then adds it with a higher id,
        // version 9.9.9 and status 2.
        JsonObject v = State.table("versions").get(0).deepCopy();
        v.addProperty("versionid", 2);
        v.addProperty("versionNo", "9.9.9");
        v.addProperty("status", 2);
        State.table("versions").add(v);
        // The bulletin is off, so the latest dialog can only be the update dialog.
        State.table("configs").get(0).addProperty("configurevalue", "0");
        launch(true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("9.9.9"));
        Dialog update = ShadowDialog.getLatestDialog();
        // Back does not dismiss the dialog at status 2.
        update.onBackPressed();
        assertTrue("a forced update can't be dismissed", update.isShowing());
    }

    @Test
    public void tabsSwitchCartNeedsLoginDoubleBackExits() {
        MainActivity main = launch(true);
        main.findViewById(R.id.layout_bottom_item2).performClick();
        // Either the fragment tagged "1" exists or a visible CategoryFragment shows that the
        // second tab took effect.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null || categoryShown(main));
        // The third tab while logged out starts LoginActivity instead of switching.
        main.findViewById(R.id.layout_bottom_item3).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The first back press only toasts; the second, straight after, finishes.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Scans every attached fragment for a visible CategoryFragment.
     */
    private static boolean categoryShown(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.home.CategoryFragment && f.isVisible()) return true;
        }
        return false;
    }

    @Test
    public void agreementAndPrivacyPages() {
        // policy_type 1 loads the bundled service agreement HTML into the WebView.
        Activity_Agreement agreement = Robolectric.buildActivity(Activity_Agreement.class,
                new Intent().putExtra("policy_type", 1)).setup().get();
        WebView web = agreement.findViewById(R.id.webView);
        assertEquals("file:///android_asset/eShopService.html", shadowOf(web).getLastLoadedUrl());

        // policy_type 2 shows the privacy policy as a list that is filled asynchronously.
        Activity_Agreement privacy = Robolectric.buildActivity(Activity_Agreement.class,
                new Intent().putExtra("policy_type", 2)).setup().get();
        RecyclerView list = privacy.findViewById(R.id.agree_recycleview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    private LoginActivity loginWith(String account, String password) {
        // the login button refuses a second click within a second (ThrottleUtils)
        try { Thread.sleep(1001); } catch (InterruptedException e) { throw new RuntimeException(e); }
        // A fresh LoginActivity for each attempt, so the fields start empty.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        ((EditText) login.findViewById(R.id.edit_account)).setText(account);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        // The click opens the captcha dialog that passCaptcha reads next.
        login.findViewById(R.id.btn_login_commit).performClick();
        return login;
    }

    /** Slides the captcha's piece onto its hole, as a user drags it. */
    private static void passCaptcha() throws Exception {
        // holeProgress, seekBar and check are private, so they are reached by reflection; moving
        // the slider to the hole's value makes check pass.
        Captcha captcha = ShadowDialog.getLatestDialog().findViewById(R.id.captCha);
        Field hole = Captcha.class.getDeclaredField("holeProgress");
        hole.setAccessible(true);
        Field bar = Captcha.class.getDeclaredField("seekBar");
        bar.setAccessible(true);
        ((SeekBar) bar.get(captcha)).setProgress(hole.getInt(captcha));
        Method check = Captcha.class.getDeclaredMethod("check");
        check.setAccessible(true);
        check.invoke(captcha);
    }

    @Test
    public void storedUserLogsIn() throws Exception {
        LoginActivity login = loginWith("zhangwei", "Zw123456");
        passCaptcha();
        // A successful login finishes LoginActivity once the response arrives.
        waitFor(login::isFinishing);
        assertNotNull(MyApplication.userInfo);
        // The logged-in account is held under getParentUserInfo.
        assertEquals("zhangwei", MyApplication.userInfo.getParentUserInfo().getUsername());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldsAreRefused() throws Exception {
        LoginActivity login = loginWith("zhangwei", "wrong-pass1");
        passCaptcha();
        // The server's message is shown as the toast and the screen stays open.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        loginWith("", "Zw123456");
        passCaptcha();
        // Checked without waiting, so an empty account is refused on the spot.
        assertEquals("请输入用户名/手机号", ShadowToast.getTextOfLatestToast());
        loginWith("zhangwei", " ");
        passCaptcha();
        // A password of one space is refused as empty.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }
}
