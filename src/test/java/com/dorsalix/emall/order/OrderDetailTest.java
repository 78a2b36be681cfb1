/*
 * Robolectric tests that drive the order screens the way a user would. Each one logs in, opens my
 * orders on a tab, taps a row or a row button, then checks both the started screen and the stub
 * server state. openFromList brings up the screen for a tapped order and is shared by the detail
 * checks. trackShippedOrder does the same for the logistics screen. Some steps edit a server row
 * before a list opens, so that the list's fetch already sees the changed value.
 */
package com.dorsalix.emall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.OrderLogisticsTrackingActivity;
import com.dorsalix.emall.Activity.order.MyOrdersActivity;
import com.dorsalix.emall.Activity.order.OrderDetailActivity;
import com.dorsalix.emall.Activity.order.OrderPayActivity;
import com.dorsalix.emall.Activity.pay.PaySuccessActivity;
import com.dorsalix.emall.R;

import org.junit.Test;

import emall.stub.State;

/** Order detail, paying an unpaid order, tracking logistics. */
public class OrderDetailTest extends OrderTestBase {

    /**
     * Opens my orders on the given tab and waits for at least one row. It then taps the row whose
     * text contains rowText and brings up whatever that tap started. The row lookup fails the test
     * when no row matches.
     */
    static Activity openFromList(int tab, String rowText) {
        MyOrdersActivity a = OrdersTest.openOrders(tab);
        RecyclerView list = OrdersTest.shownList(a);
        waitFor(() -> count(list) > 0);
        tap(OrdersTest.orderRow(list, rowText));
        Activity detail = next(a);
        // Gives the new screen's requests time to answer before the caller reads its views.
        settle();
        return detail;
    }

    @Test
    public void detailShowsTheOrder() {
        loginAs("zhangwei", "Zw123456");
        Activity detail = openFromList(6, "五常稻花香大米 5kg");
        assertTrue(detail instanceof OrderDetailActivity);
        String shown = texts(detail.getWindow().getDecorView());
        // The detail page must show the store name, the goods name and the order number DD900002
        // of the order tapped on tab 6.
        assertTrue(shown, shown.contains("乡村优品助农馆") && shown.contains("五常稻花香大米 5kg") && shown.contains("DD900002"));
        // pay from the detail of the unpaid order opens the pay screen
        Activity unpaid = openFromList(1, "五常稻花香大米 5kg");
        // Tab 1 lists the unpaid order here; its pay button sits on the detail screen itself.
        tap(unpaid.findViewById(R.id.tv_pay_order));
        // Only the intent is checked, so the pay screen is never brought up.
        assertEquals(OrderPayActivity.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());

        // 撤销申请 from the detail of an order whose after-sale application awaits review
        row("orders", "orderid", 900000).addProperty("returnState", "4");
        // The returnState edit is made before this list opens, so the fetch for tab 8 already sees
        // the application as awaiting review.
        Activity applied = openFromList(8, "华为 SUN2000-10KTL 并网逆变器");
        tap(applied.findViewById(R.id.tv_refund_text));
        clickInDialog("是");
        waitToast("撤销申请成功");
        // Withdrawing removes return row 1 and sets the order's orderState to 50 in the stub data.
        assertNull(row("returns", "applyforId", "1"));
        assertEquals("50", State.str(row("orders", "orderid", 900000), "orderState"));
    }

    @Test
    public void payUnpaidOrderWithBalanceCard() {
        loginAs("zhangwei", "Zw123456");
        MyOrdersActivity a = OrdersTest.openOrders(1);
        RecyclerView list = OrdersTest.shownList(a);
        // Exactly one unpaid order is expected for this user, so row 0 is that order.
        waitFor(() -> count(list) == 1);
        tap(item(list, 0).findViewById(R.id.tv_pay_order));
        OrderPayActivity pay = (OrderPayActivity) next(a);
        // Waiting for the amount shows that the pay screen has loaded the order before any button
        // is pressed.
        waitFor(() -> texts(pay.getWindow().getDecorView()).contains("¥79.90"));
        // no method, then WeChat (not installed here)
        tap(pay.findViewById(R.id.btn_go_pay));
        assertEquals("请选择支付方式", toast());
        ((CheckBox) pay.findViewById(R.id.cb_wechat_pay)).setChecked(true);
        // The checkbox was set directly rather than tapped, so this tap only has to reach the
        // not-installed check.
        tap(pay.findViewById(R.id.btn_go_pay));
        assertEquals("您未安装微信", toast());
        // the card for all goods, with the pay password
        PayTest.chooseCard(pay, "EC2026000102");
        PayTest.enterPassword(pay, "135790");
        // The payment answers asynchronously; peek leaves the intent in place so that next can
        // still take it.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertTrue(next(pay) instanceof PaySuccessActivity);
        assertEquals("20", State.str(row("orders", "orderid", 900003), "orderState"));
        // The card starts at 88.00, so paying 79.90 leaves 88.00 − 79.90 = 8.10; the delta absorbs
        // double rounding.
        assertEquals(8.10, State.num(row("balance_cards", "cardId", 2), "balance"), 0.001);
    }

    @Test
    public void trackLogistics() {
        Activity track = trackShippedOrder();
        assertTrue(track instanceof OrderLogisticsTrackingActivity);
        waitFor(() -> texts(track.getWindow().getDecorView()).contains("配送员正在派送，请保持电话畅通"));
        assertEquals("京东物流", ((TextView) track.findViewById(R.id.tv_order_company)).getText().toString());
    }

    @Test
    public void trackLogisticsOfAnotherStore() {
        // Moves the shipped order 900001 to store 3 before the list loads, so tracking is checked
        // for an order from another store.
        row("orders", "orderid", 900001).addProperty("storeid", 3);
        Activity track = trackShippedOrder();
        waitFor(() -> texts(track.getWindow().getDecorView()).contains("配送员正在派送，请保持电话畅通"));
    }

    /** Opens the shipped tab and taps the one order's logistics button. */
    private static Activity trackShippedOrder() {
        loginAs("zhangwei", "Zw123456");
        MyOrdersActivity a = OrdersTest.openOrders(3);
        RecyclerView list = OrdersTest.shownList(a);
        // The shipped tab must hold exactly one order, so row 0 is the order whose logistics are
        // opened.
        waitFor(() -> count(list) == 1);
        tap(item(list, 0).findViewById(R.id.tv_chakan_wuliu));
        return next(a);
    }
}
