package com.dorsalix.emall.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.Model.UserInfo;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.event.UserInfo2;
import emall.stub.State;

/** Account tests: the users table is put back after each test, so password and phone changes stay local. */
public abstract class AccountTestBase extends AppTestBase {

    private final List<JsonObject> savedUsers = new ArrayList<>();

    @Before
    public void saveUsers() {
        MyApplication.userInfo = null;
        synchronized (State.LOCK) {
            for (JsonObject u : State.table("users")) savedUsers.add(u.deepCopy());
        }
    }

    @After
    public void restoreUsers() {
        synchronized (State.LOCK) {
            List<JsonObject> users = State.table("users");
            users.clear();
            users.addAll(savedUsers);
        }
    }

    protected static JsonObject user(String phone) {
        synchronized (State.LOCK) {
            return State.find("users", "telephone", phone);
        }
    }

    /** The login request LoginActivity sends after its captcha, and what it stores on code 1; returns the reply. */
    protected static UserInfo login(String account, String password) {
        UserInfo reply = loginAs(account, password);
        if (reply.getCode() == 1) {
            EventBus.getDefault().postSticky(new UserInfo2());
        }
        return reply;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent()).setup().get();
    }

    /** A tap, after the pause the screens' double-click guard asks for. */
    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void tap(View v) {
        long end = System.currentTimeMillis() + 1010;
        while (System.currentTimeMillis() < end) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        ShadowToast.reset();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the next toast and returns its text. */
    protected static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
