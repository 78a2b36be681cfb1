/*
 * Checks the common-problem list, the announcement screen fed by a sticky event, and the three
 * news categories against seeded notice rows. Lists are read through their RecyclerView adapters.
 * An item is opened by laying its list out and clicking its view holder, and follow then picks up
 * the detail screen. For the problem detail, the stored view count is compared before and after
 * opening.
 */
package com.dorsalix.emall.shineaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.shine.AnnouncementDetailsActivity;
import com.dorsalix.emall.Activity.shine.CommonProblemActivity;
import com.dorsalix.emall.Activity.shine.ProblemDetailsActivity;
import com.dorsalix.emall.Activity.shine.ShineNewsActivity;
import com.dorsalix.emall.Activity.shine.ShineNewsDetailsActivity;
import com.dorsalix.emall.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import emall.stub.State;

/** Common problems and the news, policy and standards lists with their details. */
public class NoticeJobsTest extends ShineAccountTestBase {

    private static RecyclerView list(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * A RecyclerView creates view holders only after measure and layout, so the list is given a
     * 1080 by 1920 frame first. Without that frame, findViewHolderForAdapterPosition returns null
     * and the click throws.
     */
    private static void open(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void problemsAndTheirDetail() {
        CommonProblemActivity c = start(CommonProblemActivity.class);
        RecyclerView rv = list(c, R.id.rv_problem);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(c.getWindow().getDecorView()).contains("发电收益如何结算？"));
        // Notice 8 is the first problem in the list; its stored viewCount is read before opening
        // so the increment from showing the detail can be checked.
        int before = State.intOf(row("pv_notices", "id", 8), "viewCount");
        open(rv, 0);
        ProblemDetailsActivity d = follow(c, ProblemDetailsActivity.class);
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_title)).getText().length() > 0);
        assertEquals("电站出现故障怎么办？", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(before + 1, State.intOf(row("pv_notices", "id", 8), "viewCount"));
    }

    @Test
    public void announcementPostedBeforeTheScreenOpensIsShownWithoutError() {
        // Posted as sticky before the activity exists, so the screen can only get it if its
        // subscriber accepts sticky events when it registers.
        EventBus.getDefault().postSticky("<p>系统升级，期间暂停服务</p>");
        AnnouncementDetailsActivity a = start(AnnouncementDetailsActivity.class);
        // The announcement HTML reaches the WebView through loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("系统升级"));
        // EventBus logs a subscriber's exception as an error instead of passing it on
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.type == Log.ERROR));
    }

    @Test
    public void newsPolicyAndStandardsByType() {
        // Each tile holds a type code, the title passed as name, and one headline expected under
        // that type.
        String[][] tiles = {{"1", "行业资讯", "组件价格企稳，电站收益率回升"}, {"2", "政策信息", "整县推进试点政策要点"}, {"3", "技术标准", "户用光伏并网技术规范"}};
        for (String[] t : tiles) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), ShineNewsActivity.class);
            i.putExtra("type", t[0]);
            i.putExtra("name", t[1]);
            ShineNewsActivity n = start(ShineNewsActivity.class, i);
            RecyclerView rv = list(n, R.id.rv_recycler);
            waitFor(() -> rv.getAdapter().getItemCount() > 0);
            String shown = texts(n.getWindow().getDecorView());
            assertTrue(shown, shown.contains(t[1]) && shown.contains(t[2]));
            // Only the industry-news list is checked in depth: it has two items, leaves out the
            // policy headline, and its first item opens a detail showing its category, a body line
            // and its publish date.
            if (t[0].equals("1")) {
                assertEquals(2, rv.getAdapter().getItemCount());
                assertTrue(shown, !shown.contains("整县推进试点政策要点"));
                open(rv, 0);
                ShineNewsDetailsActivity d = follow(n, ShineNewsDetailsActivity.class);
                waitFor(() -> texts(d.getWindow().getDecorView()).contains("光伏产业网"));
                String detail = texts(d.getWindow().getDecorView());
                assertTrue(detail, detail.contains("行业资讯") && detail.contains("户用光伏装机规模持续增长") && detail.contains("2026-12-10"));
            }
        }
    }
}
