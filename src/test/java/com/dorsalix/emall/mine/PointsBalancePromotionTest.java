/*
 * Checks three "mine" screens against the stub data: points with three flow tabs, balance with
 * usable and unusable cards, and promotion with an invitation code. Some tests reach a screen
 * through the "mine" tab, which also checks which activity a row opens. Others build the activity
 * directly. The failure tests point the "emall.server" system property at a port where nothing
 * listens. In the promotion test, one user's code is used by a second user on a reservation. It is
 * then shown back to the first user as one application.
 */
package com.dorsalix.emall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.MyIntegralActivity;
import com.dorsalix.emall.Activity.mine.MyBalanceActivity;
import com.dorsalix.emall.Activity.mine.MyPromotionActivity;
import com.dorsalix.emall.Activity.shine.ServiceReservationActivity;
import com.dorsalix.emall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import emall.stub.State;

/** Points flow, balance cards, promotion. */
public class PointsBalancePromotionTest extends MineTestSupport {

    /**
     * Joins the text under a fragment's whole view, so a page can be searched the way an
     * activity's window is.
     */
    private static String texts(Fragment f) {
        return texts(f.getView());
    }

    @Test
    public void pointsAllIncomeExpense() {
        loginAs("zhangwei", "Zw123456");
        Intent entry = fromMine(R.id.rl_integral);
        assertEquals(MyIntegralActivity.class.getName(), entry.getComponent().getClassName());
        MyIntegralActivity a = Robolectric.buildActivity(MyIntegralActivity.class, entry).setup().get();
        // Checked right after setup with no wait, so the points total must already be on screen
        // when setup returns.
        assertEquals("560", text(a, R.id.tv_integral));
        ViewPager pager = a.findViewById(R.id.account_viewpager);
        // Moving to the last page makes the third page's fragment come into being; the wait below
        // counts three fragments in the manager.
        pager.setCurrentItem(2);
        waitFor(() -> a.getSupportFragmentManager().getFragments().size() == 3);
        // Positions 0, 1 and 2 of the fragment list are taken as the all, income and expense
        // pages.
        java.util.List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        RecyclerView all = pages.get(0).getView().findViewById(R.id.rv_recycler);
        RecyclerView income = pages.get(1).getView().findViewById(R.id.rv_recycler);
        RecyclerView expense = pages.get(2).getView().findViewById(R.id.rv_recycler);
        // Three flows in all, split two income and one expense: each page shows its own share of
        // the same records.
        waitFor(() -> count(all) == 3 && count(income) == 2 && count(expense) == 1);
        // newest first
        assertTrue(texts(row(all, 0)).contains("积分兑换商品"));
        assertTrue(texts(row(all, 2)).contains("注册赠送积分"));
        assertTrue(texts(row(expense, 0)).contains("积分兑换商品"));
        // Row 0 is the newest flow, so the expense row also heads the all page while the
        // registration gift is last.
        assertTrue(texts(row(income, 0)).contains("购物返积分"));
    }

    @Test
    public void noFlowsShowsEmpty() {
        loginAs("wangfang", "Wf112233");
        MyIntegralActivity a = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        // Only the first page is read, so at least two fragments are enough here.
        waitFor(() -> a.getSupportFragmentManager().getFragments().size() >= 2);
        Fragment all = a.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> texts(all).contains("暂无数据"));
    }

    @Test
    public void balanceUsableAndUnusableCards() {
        loginAs("zhangwei", "Zw123456");
        Intent entry = fromMine(R.id.rl_wodeyue);
        assertEquals(MyBalanceActivity.class.getName(), entry.getComponent().getClassName());
        MyBalanceActivity a = Robolectric.buildActivity(MyBalanceActivity.class, entry).setup().get();
        // The tab labels carry the card counts in brackets; 2 usable and 1 unusable match the list
        // sizes checked below.
        waitFor(() -> "可用余额（2）".equals(text(a, R.id.tv_can_use)) && "不可用余额（1）".equals(text(a, R.id.tv_can_not_use)));
        // The balance total is waited for on its own, apart from the counts.
        waitFor(() -> "1280.50".equals(text(a, R.id.tv_balance)));
        java.util.List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        RecyclerView usable = pages.get(0).getView().findViewById(R.id.recyclerview_balance);
        RecyclerView unusable = pages.get(1).getView().findViewById(R.id.recyclerview_balance);
        assertEquals(2, count(usable));
        assertEquals(1, count(unusable));
        View card = row(usable, 0);
        assertEquals("EC2026000101", text(card, R.id.tv_card_number));
        assertEquals("¥300.00", text(card, R.id.tv_balance_count));
        assertEquals("EC2025000033", text(row(unusable, 0), R.id.tv_card_number));

        // the card's rebate rules: one line a category
        card.performClick();
        // Tapping a card opens a dialog whose list has one line per rebate category, two for this
        // card.
        RecyclerView rules = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        assertEquals(2, count(rules));
        assertTrue(texts(row(rules, 0)).contains("光伏组件"));
        assertTrue(texts(row(rules, 1)).contains("逆变器"));

        a.findViewById(R.id.tv_can_not_use).performClick();
        // Tapping the unusable label switches the pager to its second page.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void balanceRefreshThatFailsEnds() {
        loginAs("zhangwei", "Zw123456");
        MyBalanceActivity a = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitFor(() -> "可用余额（2）".equals(text(a, R.id.tv_can_use)));
        SmartRefreshLayout refresh = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.smartrefresh_balance);
        // Set only after the first load has finished, so just the refresh fails.
        System.setProperty("emall.server", "http://127.0.0.1:1"); // nothing listens there
        assertTrue(refresh.autoRefresh());
        // The failed refresh must still end, which shows as its finished text instead of a refresh
        // that keeps running.
        waitFor(() -> texts(refresh).contains("刷新完成"));
    }

    @Test
    public void noCardsShowsEmptyPages() {
        loginAs("wangfang", "Wf112233");
        MyBalanceActivity a = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        // With no cards, the usable count reads 0 and the first page shows its empty text.
        waitFor(() -> "可用余额（0）".equals(text(a, R.id.tv_can_use)));
        assertTrue(texts(a.getSupportFragmentManager().getFragments().get(0)).contains("暂无可用余额"));
    }

    @Test
    public void promotionShowsCodeAndApplications() throws Exception {
        // a seeded user has no code: the "mine" tab asks the server for one, then opens the screen
        loginAs("zhangwei", "Zw123456");
        Intent entry = fromMine(R.id.rl_invite);
        assertEquals(MyPromotionActivity.class.getName(), entry.getComponent().getClassName());
        // The code reaches the screen as an intent extra; it has six characters and equals what
        // the stub stored for the account.
        String code = entry.getStringExtra(MyPromotionActivity.INVITE_CODE_EXTRA);
        assertEquals(6, code.length());
        assertEquals(State.str(State.userByAccount("zhangwei"), "invitationCode"), code);
        // another user books a station with that code on the reservation form
        loginAs("wangfang", "Wf112233");
        ServiceReservationActivity form = Robolectric.buildActivity(ServiceReservationActivity.class,
                new Intent().putExtra(ServiceReservationActivity.IS_PRIVATE_KEY, true)).setup().get();
        type(form, R.id.et_address, "山东省济南市历城区");
        type(form, R.id.et_address_details, "洪家楼街道2号");
        type(form, R.id.et_name, "王芳");
        type(form, R.id.et_phone, "13700137003");
        type(form, R.id.et_time, "2026-12-21");
        type(form, R.id.et_invitation_code, code);
        // Sleeps of just over a second keep the typing and the two taps apart, like the tap helper
        // in the EPC tests.
        Thread.sleep(1010);
        form.findViewById(R.id.bt_reservation).performClick();
        Thread.sleep(1010);
        // Confirming the dialog sends the reservation, and the form finishes once it is accepted.
        clickInDialog("确定");
        waitFor(form::isFinishing);

        loginAs("zhangwei", "Zw123456");
        // Back as the code's owner, the screen is rebuilt from the same entry intent, so it shows
        // the same code.
        MyPromotionActivity a = Robolectric.buildActivity(MyPromotionActivity.class, entry).setup().get();
        assertEquals(code, text(a, R.id.tv_invitation_code));
        RecyclerView list = a.findViewById(R.id.rv_recycler);
        // One application, the reservation just booked, is listed under the code.
        waitFor(() -> count(list) == 1);
        assertEquals("王芳", text(row(list, 0), R.id.tv_name));
        assertEquals("13700137003", text(row(list, 0), R.id.tv_phone));

        a.findViewById(R.id.bt_copy).performClick();
        // The copy button both toasts and puts the code on the system clipboard as the first item
        // of the primary clip.
        assertEquals("复制成功!", toast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
