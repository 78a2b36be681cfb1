package com.dorsalix.emall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.UserInfo;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.RsaUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.google.gson.JsonObject;

import emall.stub.State;
import emall.stub.StubServer;

/** Starts the stub server once and points the app's HTTP layer at it (system property emall.server). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("emall.server", server.url());
        State.reset(State.dataDir());
        MyApplication.setUserInfo(null);
    }

    /**
     * Glide and EventBus keep their first Application and every registered screen in statics: each
     * test starts with fresh ones.
     */
    @After
    public void releaseStatics() throws Exception {
        // a request still running would reach the next test's server, whose reset tokens answer
        // "log in again" (10001), and so log that test's user out
        java.lang.reflect.Field field = com.dorsalix.emall.Tools.http.HttpClientManager.class.getDeclaredField("client");
        field.setAccessible(true);
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(com.dorsalix.emall.Tools.http.HttpClientManager.getInstance());
        okhttp3.Dispatcher dispatcher = client.dispatcher();
        dispatcher.cancelAll();
        for (int i = 0; i < 100 && dispatcher.runningCallsCount() > 0; i++) Thread.sleep(20);
        // a call cancelled between connecting and its first exchange leaves a closed, never-used
        // connection in the pool, which OkHttp hands out again unchecked ("Socket is closed")
        client.connectionPool().evictAll();
        com.bumptech.glide.Glide.tearDown();
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // a click within a second of the last one is refused (ThrottleUtils); the next test starts unthrottled
        java.lang.reflect.Field click = com.dorsalix.emall.Tools.ThrottleUtils.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0L);
    }

    /**
     * Logs in as LoginActivity does on success: the login request to the stub server with the
     * RSA-encrypted account and password, then the user kept in memory and in prefs.
     */
    protected static UserInfo loginAs(String account, String password) {
        okhttp3.FormBody body = new okhttp3.FormBody.Builder()
                .add("loginName", RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(account)))
                .add("password", RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(password)))
                .add("code", "").add("randCode", "").build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.url() + "/wxApp/visitor/login").post(body).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            UserInfo user = JsonUtils.fromJson(response.body().string(), UserInfo.class);
            if (user.getCode() == 1) {
                MyApplication.userInfo = user.getData();
                UserInfoPrefs.saveUserInfo(user.getData());
            }
            return user;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on OkHttp threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Starts the activity the given one asked for last, with that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Starts whatever screen the given one asked for last, with that intent. */
    protected static Activity startNext(Activity from) {
        android.content.Intent next = shadowOf(from).peekNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started");
        }
        try {
            return follow(from, Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A row of the stub server's state. */
    protected static JsonObject row(String table, String field, Object value) {
        synchronized (State.LOCK) {
            return State.find(table, field, value);
        }
    }

    /** 0 also while the list is out of its screen, the status layout's loading view standing in its place. */
    protected static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits for a toast with that text. */
    protected static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** All texts shown under a view, joined by newlines. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
