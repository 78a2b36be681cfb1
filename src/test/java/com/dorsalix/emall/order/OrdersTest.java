/*
 * Robolectric tests for my orders and for the WeChat pay callback, each checking the screen first
 * and then the stub server state. openOrders, shownList and orderRow are also used by the other
 * order tests. openOrders starts the list screen on a tab, shownList waits for that tab's fragment
 * to put up its RecyclerView, and orderRow scans laid-out rows for a text. ordersAndRowActions
 * runs its steps in order on one list, because each action changes the rows the next step looks
 * for.
 */
package com.dorsalix.emall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.order.MyOrdersActivity;
import com.dorsalix.emall.Activity.pay.PaySuccessActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import emall.stub.State;

/** Pay result screens, and my orders and their row actions. */
public class OrdersTest extends OrderTestBase {

    /**
     * MyOrdersActivity as the mine page's order shortcuts start it (index = tab). Started directly: opening the mine
     * tab logs a user whose userUseState is not 4 out (UserInfoPresenter -> MineFragment.onLoadMore).
     */
    static MyOrdersActivity openOrders(int index) {
        // The tab to show is passed in as the index extra.
        return start(MyOrdersActivity.class, new Intent().putExtra("index", index));
    }

    /** The list of the tab shown, once the loading view has given way to it. */
    static RecyclerView shownList(MyOrdersActivity a) {
        ViewPager pager = a.findViewById(R.id.vp_fenglei);
        // Asking the adapter to instantiate the current position yields the fragment on that page,
        // and that fragment's view holds the tab's list.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // The recycler view only exists once the fragment's loading view has been replaced, so it
        // is read after the wait.
        waitFor(() -> f.getView().findViewById(R.id.recyclerview_order) != null);
        return f.getView().findViewById(R.id.recyclerview_order);
    }

    static View orderRow(RecyclerView list, String orderNumberOrGoods) {
        // Each row is laid out through item before its text is read. The first row whose text
        // contains the string is returned.
        for (int i = 0; i < count(list); i++) {
            View row = item(list, i);
            if (texts(row).contains(orderNumberOrGoods)) {
                return row;
            }
        }
        throw new AssertionError("no order row with " + orderNumberOrGoods);
    }

    @Test
    public void ordersAndRowActions() {
        loginAs("zhangwei", "Zw123456");
        MyOrdersActivity a = openOrders(0);
        RecyclerView list = shownList(a);
        // Tab 0 is expected to list this user's four orders, covering the four states checked
        // next.
        waitFor(() -> count(list) == 4);
        String shown = texts(item(list, 0)) + texts(item(list, 1)) + texts(item(list, 2)) + texts(item(list, 3));
        assertTrue(shown, shown.contains("待付款") && shown.contains("待收货") && shown.contains("已完成") && shown.contains("退货中"));

        // confirm receipt of the shipped order
        tap(orderRow(list, "晶科 550W 单晶硅光伏组件").findViewById(R.id.tv_confirm_receive));
        clickInDialog("是");
        waitToast("确认收货成功");
        // Confirming receipt of order 900001 is expected to set its orderState to 50.
        assertEquals("50", State.str(row("orders", "orderid", 900001), "orderState"));

        // cancel the unpaid order, then delete it
        waitFor(() -> count(list) == 4);
        // The list reloads after the confirm, so the wait before this line lets it show four rows
        // again before the unpaid row is looked up.
        tap(orderRow(list, "待付款").findViewById(R.id.tv_cancel_order));
        clickInDialog("是");
        waitToast("取消订单成功");
        assertEquals("70", State.str(row("orders", "orderid", 900003), "orderState"));
        // A cancelled order keeps its row, now reading 已取消, so the list stays at four rows until
        // the delete.
        waitFor(() -> count(list) == 4 && texts(orderRow(list, "已取消")).length() > 0);
        tap(orderRow(list, "已取消").findViewById(R.id.tv_delete_order));
        clickInDialog("是");
        waitFor(() -> count(list) == 3);
        // The delete drops the row from the list (four rows become three) but leaves it in the
        // table with orderDel set to 1.
        assertEquals(1, State.intOf(row("orders", "orderid", 900003), "orderDel"));

        // 撤销申请 on the row of an order whose after-sale application awaits review
        row("orders", "orderid", 900000).addProperty("returnState", "4");
        // A fresh list screen is opened on tab 8 after the edit, so its fetch reads returnState 4.
        RecyclerView applied = shownList(openOrders(8));
        waitFor(() -> count(applied) == 1);
        tap(item(applied, 0).findViewById(R.id.tv_refund_text));
        clickInDialog("是");
        waitToast("撤销申请成功");
        // Withdrawing the application deletes return row 1 and sets order 900000 back to
        // orderState 50.
        assertNull(row("returns", "applyforId", "1"));
        assertEquals("50", State.str(row("orders", "orderid", 900000), "orderState"));
    }

    @Test
    public void afterSaleBeforeReceiptRefused() {
        loginAs("zhangwei", "Zw123456");
        MyOrdersActivity a = openOrders(3);
        RecyclerView list = shownList(a);
        waitFor(() -> count(list) == 1);
        tap(item(list, 0).findViewById(R.id.tv_shouhou));
        assertEquals("请先确认收货后，再进行售后操作!", toast());
    }

    @Test
    public void wechatPayCallback() {
        loginAs("zhangwei", "Zw123456");
        // Each result code gets its own callback screen, since the assertion below expects every
        // reply to finish the screen it arrives on.
        for (int code : new int[]{0, -1, -2}) {
            WXPayEntryActivity entry = start(WXPayEntryActivity.class, new Intent());
            PayResp resp = new PayResp();
            resp.errCode = code;
            // The reply carries the order pay marker in extData, as a payment started from an
            // order would.
            resp.extData = com.dorsalix.emall.Tools.AppStorage.PAY_FROM_ORDER;
            entry.onResp(resp);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(entry.isFinishing());
            Intent next = shadowOf(entry).getNextStartedActivity();
            // Code 0 must toast success and open the success screen; -1 only toasts failure; -2
            // toasts cancel and returns to my orders.
            if (code == 0) {
                assertEquals("支付成功", toast());
                assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
            } else if (code == -1) {
                assertEquals("支付失败", toast());
            } else {
                assertEquals("取消支付", toast());
                assertEquals(MyOrdersActivity.class.getName(), next.getComponent().getClassName());
            }
        }
        // The success screen is also started on its own, with an empty intent, to check its text.
        Activity success = start(PaySuccessActivity.class, new Intent());
        assertTrue(texts(success.getWindow().getDecorView()).contains("支付成功"));
    }
}
