package com.dorsalix.emall.shine2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.Tools.JsonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import emall.stub.State;

import static org.robolectric.Shadows.shadowOf;

/** Logs in through LoginActivity as the program does, and helpers for the photovoltaic II screens. */
public abstract class ShineOrderTestBase extends AppTestBase {

    /** Each test starts from the seeded data (other test classes share the server). */
    @Before
    public void freshData() {
        synchronized (State.LOCK) {
            State.reset(State.dataDir());
        }
    }

    /** The station row of the server's data, as the station screens pass it on ("data" extra). */
    protected static SiteApplicationBean.DataBean station(String id) {
        synchronized (State.LOCK) {
            return JsonUtils.fromJson(State.find("stations", "id", id).toString(), SiteApplicationBean.DataBean.class);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A picture file as the gallery would hand it back (PNG, or named .gif for the refused case). */
    protected static Intent pickedImage(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setMimeType(name.endsWith(".gif") ? "image/gif" : "image/png");
        List<LocalMedia> list = new ArrayList<>();
        list.add(m);
        return PictureSelector.putIntentResult(list);
    }

    /** Taps the view that opens the gallery and answers it with the given pick. */
    protected static void pick(Activity activity, int viewId, Intent data) throws InterruptedException {
        // the gallery ignores a tap within 800 ms of the previous one (System.currentTimeMillis)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Thread.sleep(850);
        activity.findViewById(viewId).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
    }
}
