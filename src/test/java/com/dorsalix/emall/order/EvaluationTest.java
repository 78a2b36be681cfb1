/*
 * Walks through writing an evaluation: the pending tab, the write screen's checks, ratings and
 * photo, then the stored comment and where it shows up afterwards. tabList is the shared way into
 * a tab's list, and photo picking reuses the helper from AfterSaleTest.
 */
package com.dorsalix.emall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.mine.MyEvaluationActivity;
import com.dorsalix.emall.Activity.order.OrderEvaluateActivity;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import emall.stub.State;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** My evaluations (pending and done) and writing an evaluation. */
public class EvaluationTest extends OrderTestBase {

    static RecyclerView tabList(MyEvaluationActivity a, int tab) {
        ViewPager pager = a.findViewById(R.id.my_evaluation_viewpager);
        // Switching the page and idling the main looper lets that tab's fragment be created before
        // it is looked up.
        pager.setCurrentItem(tab);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The adapter's instantiateItem gives the fragment for the tab. The lookup returns null
        // when its view holds no have_evaluation_recycler.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return f.getView().findViewById(R.id.have_evaluation_recycler);
    }

    @Test
    public void evaluatePendingGoods() throws Exception {
        loginAs("zhangwei", "Zw123456");
        MyEvaluationActivity mine = start(MyEvaluationActivity.class, new Intent().putExtra("type", 0));
        // The list may not exist until data arrives, so the test first waits for the list itself
        // and then for its rows.
        waitFor(() -> tabList(mine, 0) != null);
        RecyclerView pending = tabList(mine, 0);
        waitFor(() -> count(pending) == 1);
        assertTrue(texts(item(pending, 0)).contains("五常稻花香大米 5kg"));
        tap(item(pending, 0).findViewById(R.id.item_eva_evaltion));
        OrderEvaluateActivity write = (OrderEvaluateActivity) next(mine);

        // its checks: no text, emoji, each rating missing
        tap(write.findViewById(R.id.btn_confirm));
        assertEquals("请输入评论内容", toast());
        EditText text = write.findViewById(R.id.edit_evaluate);
        text.setText("米很香😀");
        assertEquals("不支持输入表情", toast());
        text.setText("米粒饱满，煮饭很香，回购");
        tap(write.findViewById(R.id.btn_confirm));
        // The checks run in a fixed order: text, then shop, delivery and service ratings. Each
        // submit shows the first check that still fails.
        assertEquals("请对店铺进行评分", toast());
        ((MaterialRatingBar) write.findViewById(R.id.ratingbar_goods)).setRating(5);
        tap(write.findViewById(R.id.btn_confirm));
        assertEquals("请对物流服务进行评分", toast());
        ((MaterialRatingBar) write.findViewById(R.id.ratingbar_wuliu)).setRating(4);
        tap(write.findViewById(R.id.btn_confirm));
        assertEquals("请对服务态度进行评分", toast());
        ((MaterialRatingBar) write.findViewById(R.id.ratingbar_service)).setRating(5);

        // with a photo; a picked one can be taken out again
        AfterSaleTest.pickPhoto(write);
        RecyclerView pics = write.findViewById(R.id.order_evaluate_picture);
        // After one pick the picture list shows two items; deleting the picked photo leaves one.
        assertEquals(2, count(pics));
        tap(item(pics, 0).findViewById(R.id.iv_btn_delete));
        assertEquals(1, count(pics));
        Thread.sleep(800); // the picker drops a second open within 800 ms
        AfterSaleTest.pickPhoto(write);
        tap(write.findViewById(R.id.btn_confirm));
        waitToast("发布评论成功");
        // The comment row is found by order id; delivery score 4 is the rating set on
        // ratingbar_wuliu.
        JsonObject ev = row("comments", "orderid", 900002);
        assertEquals("米粒饱满，煮饭很香，回购", State.str(ev, "evaluateContent"));
        assertEquals(4, State.intOf(ev, "evaluateScoreDelivery"));
        assertTrue(State.str(ev, "evaluateParm2").contains("/upload/"));

        // the goods' comment list shows it
        GoodDetailActivity good = start(GoodDetailActivity.class, new Intent().putExtra("good_id", 1003));
        RecyclerView comments = good.findViewById(R.id.recycler_comment);
        // The new comment and one more are expected, in either order, so the two rows' texts are
        // searched together.
        waitFor(() -> count(comments) == 2);
        assertTrue((texts(item(comments, 0)) + texts(item(comments, 1))).contains("米粒饱满，煮饭很香，回购"));

        // pending is empty now; done shows it first, before the user's two earlier comments
        MyEvaluationActivity again = start(MyEvaluationActivity.class, new Intent().putExtra("type", 1));
        waitFor(() -> tabList(again, 1) != null);
        RecyclerView done = tabList(again, 1);
        waitFor(() -> count(done) == 3);
        assertTrue(texts(item(done, 0)).contains("米粒饱满，煮饭很香，回购"));
        // (an empty list is swapped for the empty-state view)
        RecyclerView pendingNow = tabList(start(MyEvaluationActivity.class, new Intent().putExtra("type", 0)), 0);
        settle();
        // Either outcome counts as empty: no list at all, or a list with no rows.
        assertTrue(pendingNow == null || count(pendingNow) == 0);
    }
}
