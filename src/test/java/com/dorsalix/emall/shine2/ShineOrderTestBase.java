package com.dorsalix.emall.shine2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.shine.OwnerOrdersActivity;
import com.dorsalix.emall.Activity.shine.ShineServiceActivity;
import com.dorsalix.emall.Activity.shine.SiteApplicationListActivity;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.R;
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

    /**
     * lina's county station (commencement, acceptance, grid, contract and settlement steps open, with
     * their records) and her own station (owner orders; acceptance, grid and settlement open, none recorded yet).
     */
    protected static final String COUNTY = "PV202403150001";
    protected static final String PERSONAL = "PV202311200004";

    /**
     * As a user goes: the service home's "电站申请", the application with that number in the list,
     * then its step row once the server's node status has enabled it; the screen that row starts.
     */
    protected static <T extends Activity> T openStep(String applyNo, int stepRow, Class<T> screen) {
        ShineServiceActivity home = start(ShineServiceActivity.class, new Intent());
        home.findViewById(R.id.ll_station_application).performClick();
        SiteApplicationListActivity list = follow(home, SiteApplicationListActivity.class);
        // the list stands in the status layout only once its content is shown
        waitFor(() -> list.findViewById(R.id.rv_recycler) != null && count(list.findViewById(R.id.rv_recycler)) > 0);
        RecyclerView rows = list.findViewById(R.id.rv_recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(applyNo)) rows.getChildAt(i).performClick();
        }
        Activity site = startNext(list);
        View step = site.findViewById(stepRow);
        waitFor(step::isEnabled);
        step.performClick();
        return follow(site, screen);
    }

    /** A tab of the owner orders screen. */
    protected static View tab(OwnerOrdersActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.vp_fenglei)).setCurrentItem(index, false);
        waitFor(() -> true);
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_fenglei + ":" + index).getView();
    }

    protected static int rows(View tab) {
        RecyclerView list = tab.findViewById(R.id.recyclerview_order);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row of a tab that shows the text. */
    protected static View orderRow(View tab, String text) {
        RecyclerView list = tab.findViewById(R.id.recyclerview_order);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no order row with " + text);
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
