/*
 * Drives a logged-in user's followed-goods and browse-history screens, opened from the "mine" tab.
 * It checks both what the screens show and what the stub's State tables hold afterwards. The
 * follow test walks one screen through several stages in turn: opening a good, refusing an empty
 * unfollow, unfollowing one row and then all rows. Each later count in that test depends on the
 * deletions before it. The footprint tests check the header count, the detail intent's good id,
 * deletion after confirmation, and the empty page for a user with no history.
 */
package com.dorsalix.emall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.mine.MyFootPrintsActivity;
import com.dorsalix.emall.Activity.mine.NoticeGoodActivity;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import emall.stub.State;

/** Followed goods and browse history. */
public class FollowFootprintTest extends MineTestSupport {

    @Test
    public void followsOpenAndUnfollow() {
        loginAs("zhangwei", "Zw123456");
        Intent entry = fromMine(R.id.rl_wodeguanzhu);
        assertEquals(NoticeGoodActivity.class.getName(), entry.getComponent().getClassName());
        NoticeGoodActivity a = Robolectric.buildActivity(NoticeGoodActivity.class, entry).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview_notice);
        // User 10001's seeded favourites give three rows; the later counts of 2 and 0 follow from
        // deleting one row and then the rest.
        waitFor(() -> count(list) == 3);
        View first = row(list, 0);
        assertEquals("沂蒙山土蜂蜜 500g", text(first, R.id.tv_notice_good_name).trim());
        first.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), open.getComponent().getClassName());
        // The tapped row must hand good id 1004 to the detail screen in its "good_id" extra; 0 is
        // only the default when the extra is missing.
        assertEquals(1004, open.getIntExtra("good_id", 0));

        // manage: nothing selected is refused
        a.findViewById(R.id.tv_guanli).performClick();
        // Tapping the manage label puts the list in edit mode, shown by the label's text changing,
        // before the cancel button is tried with nothing checked.
        assertEquals("完成", text(a, R.id.tv_guanli));
        a.findViewById(R.id.btn_cancel_notice).performClick();
        assertEquals("请选择要取消关注的商品", toast());

        // unfollow one, after the confirmation
        row(list, 1).findViewById(R.id.checkbox_item).performClick();
        a.findViewById(R.id.btn_cancel_notice).performClick();
        // Nothing is removed until the dialog's delete button is tapped, so the smaller count is
        // waited for rather than read at once.
        clickInDialog("删除");
        waitFor(() -> count(list) == 2);
        assertEquals("管理", text(a, R.id.tv_guanli));
        // The unfollow reaches the stub's favorites table: user 10001 goes from 3 rows to 2, and
        // the label leaves edit mode.
        assertEquals(2, State.filter("favorites", "userId", 10001).size());

        // select all, unfollow the rest: the empty page shows
        a.findViewById(R.id.tv_guanli).performClick();
        a.findViewById(R.id.checkbox_all).performClick();
        a.findViewById(R.id.btn_cancel_notice).performClick();
        clickInDialog("删除");
        // Once nothing is left, the empty-page text appears and the manage label is GONE rather
        // than merely disabled.
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("暂无数据"));
        assertEquals(0, State.filter("favorites", "userId", 10001).size());
        assertEquals(View.GONE, a.findViewById(R.id.tv_guanli).getVisibility());
    }

    @Test
    public void footprintsOpenAndDelete() {
        loginAs("zhangwei", "Zw123456");
        Intent entry = fromMine(R.id.rl_wodezuji);
        assertEquals(MyFootPrintsActivity.class.getName(), entry.getComponent().getClassName());
        MyFootPrintsActivity a = Robolectric.buildActivity(MyFootPrintsActivity.class, entry).setup().get();
        // Three browse records for user 10001; the header states the same count.
        waitFor(() -> count(a.findViewById(R.id.recycler_foot_print)) == 3);
        RecyclerView list = a.findViewById(R.id.recycler_foot_print);
        assertEquals("共3条，可查看用户近一个月内的浏览记录", text(a, R.id.tv_top_view));
        assertTrue(text(row(list, 0), R.id.tv_good_name).startsWith("华为"));
        assertEquals("¥780.00", text(row(list, 2), R.id.tv_good_price));
        // Tapping the row itself, not its delete icon, opens the detail screen, here with good id
        // 1002.
        row(list, 0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1002, open.getIntExtra("good_id", 0));

        // The delete icon first shows a confirmation dialog; the record goes only after its delete
        // button is tapped.
        row(list, 0).findViewById(R.id.iv_delete_icon).performClick();
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您确定删除此条足迹吗？"));
        clickInDialog("删除");
        waitToast("删除成功");
        waitFor(() -> count(list) == 2);
        assertEquals(2, State.filter("browse_records", "userId", 10001).size());
        // After row 0 is deleted the rows shift up, so the record that was at row 2 now sits at
        // row 1.
        assertTrue(text(row(list, 1), R.id.tv_good_name).startsWith("晶科"));
    }

    @Test
    public void noHistoryShowsEmpty() {
        // This account has no browse records, so the list stays empty and the header counts 0; the
        // screen is built without an entry intent.
        loginAs("wangfang", "Wf112233");
        MyFootPrintsActivity a = Robolectric.buildActivity(MyFootPrintsActivity.class).setup().get();
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("暂无数据"));
        assertEquals("共0条，可查看用户近一个月内的浏览记录", text(a, R.id.tv_top_view));
    }
}
