/*
 * Robolectric tests for checkout. A cart row is put into the stub state, the user logs in, the
 * cart selects all and goes to the confirm screen, and the order is paid with a balance card or
 * with points through the pay-password sheet. openConfirm, checkout, chooseCard and enterPassword
 * are used in that order, here and in OrderDetailTest. chooseCard's card tap, or the pay tap for
 * points, starts the sheet that enterPassword then waits for and fills. After each payment the
 * tests read the state back to check balances, points, cart rows and order rows.
 */
package com.dorsalix.emall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.PayUnionChooseActivity;
import com.dorsalix.emall.Activity.order.BalancePayActivity;
import com.dorsalix.emall.Activity.order.OrderConfirmActivity;
import com.dorsalix.emall.Activity.pay.PaySuccessActivity;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import emall.stub.State;
import rokudol.com.pswtext.PswText;

/** Check out from the cart, confirm the order, pay with the pay password, combined payment, result. */
public class PayTest extends OrderTestBase {

    /** Cart -> select all -> 去结算 -> OrderConfirmActivity, as it opens. */
    static OrderConfirmActivity openConfirm() {
        // Opens the cart screen and its list; at least one row must show before select-all is
        // tapped.
        FragmentActivity host = CartTest.openCart();
        RecyclerView list = CartTest.list(host);
        waitFor(() -> count(list) > 0);
        // Lays the list out so its first row is bound before the select-all box on page 0 is
        // tapped.
        item(list, 0);
        tap(CartTest.page(host, 0).findViewById(R.id.checkbox_all));
        tap(CartTest.page(host, 0).findViewById(R.id.tv_gopay));
        // The confirm screen may be started after the tap has returned, so the wait comes before
        // next.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return (OrderConfirmActivity) next(host);
    }

    /** Cart -> select all -> 去结算 -> OrderConfirmActivity with its address, invoice, freight and stock loaded. */
    static OrderConfirmActivity checkout() {
        OrderConfirmActivity confirm = openConfirm();
        // Address and freight only get their text once their replies have arrived; settle then
        // gives the invoice and stock replies time as well.
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_address)).getText().length() > 0
                && ((TextView) confirm.findViewById(R.id.tv_freight_price)).getText().length() > 0);
        settle();
        return confirm;
    }

    /** Picks the card with this number in the ChooseCardDialog the balance row opens. */
    static void chooseCard(Activity a, String cardNo) {
        tap(a.findViewById(R.id.rl_balance_pay));
        // The dialog's list fills asynchronously, so the wait is for the card number itself to be
        // on screen, not just for a dialog to show.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cardNo) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView cards = d.findViewById(R.id.recycler_view);
        // Card rows are laid out one at a time and the first whose text holds the number is
        // tapped. If no row matches, the test fails.
        for (int i = 0; i < count(cards); i++) {
            View row = item(cards, i);
            if (texts(row).contains(cardNo)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no card " + cardNo);
    }

    /** Types the password into the pay sheet (BalancePayActivity) the given screen opened. */
    static BalancePayActivity enterPassword(Activity from, String pwd) {
        // The sheet was started by the previous step, so this waits until that start has happened
        // and then brings the sheet up.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        BalancePayActivity sheet = (BalancePayActivity) next(from);
        PswText psw = sheet.findViewById(R.id.psw_text);
        // The password goes in through the view's input connection, as a soft keyboard would send
        // it. Idling the looper then lets the view act on the full password.
        psw.onCreateInputConnection(new EditorInfo()).commitText(pwd, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void checkoutAndPayByBalanceCard() {
        // One unit of goods 1003 goes into zhangwei's cart.
        inCart(1003, 1);
        loginAs("zhangwei", "Zw123456");
        OrderConfirmActivity confirm = checkout();
        String shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("五常稻花香大米 5kg") && shown.contains("地址：山东省济南市历下区泉城路 100 号 3 单元 501"));
        // Freight, total and invoice title are read once checkout has waited for them to load.
        assertEquals("¥10.00", ((TextView) confirm.findViewById(R.id.tv_freight_price)).getText().toString());
        assertEquals("¥79.90", ((TextView) confirm.findViewById(R.id.tv_total_amount)).getText().toString());
        assertEquals("个人", ((TextView) confirm.findViewById(R.id.tv_invoice_up)).getText().toString());

        // no method chosen; WeChat is not installed here
        tap(confirm.findViewById(R.id.btn_go_pay));
        assertEquals("请选择支付方式", toast());
        ((CheckBox) confirm.findViewById(R.id.cb_wechat_pay)).setChecked(true);
        tap(confirm.findViewById(R.id.btn_go_pay));
        assertEquals("您未安装微信", toast());

        // the balance card for all goods (88.00): pay sheet shows the amount, the right password pays
        chooseCard(confirm, "EC2026000102");
        // The sheet is the screen the card tap started, and it shows the cash amount to pay.
        BalancePayActivity sheet = enterPassword(confirm, "135790");
        assertEquals("¥79.90", ((TextView) sheet.findViewById(R.id.tv_pay_money)).getText().toString());
        // The success screen is started from the confirm screen, not from the sheet, once the
        // payment answers.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Activity success = next(confirm);
        assertTrue(success instanceof PaySuccessActivity);
        JsonObject card = row("balance_cards", "cardId", 2);
        // The 88.00 card balance minus 79.90 leaves 8.10.
        assertEquals(8.10, State.num(card, "balance"), 0.001);
        // Paying removes the checked-out goods from the cart.
        assertNull(row("carts", "goodsId", 1003));
        // The order paid for is expected as order 900004 in state 20, for the same 79.90 shown on
        // the confirm screen.
        JsonObject order = row("orders", "orderid", 900004);
        assertEquals("20", State.str(order, "orderState"));
        assertEquals(79.90, State.num(order, "orderAmount"), 0.001);

        // 查看订单 opens my orders
        tap(success.findViewById(R.id.tv_check_order));
        // Only the intent is checked, so the orders screen is not brought up.
        assertEquals("com.dorsalix.emall.Activity.order.MyOrdersActivity", shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPayPasswordRefused() {
        inCart(1003, 1);
        loginAs("zhangwei", "Zw123456");
        OrderConfirmActivity confirm = checkout();
        // a wrong pay password: refused, nothing taken, no order made
        chooseCard(confirm, "EC2026000102");
        // A wrong password starts no screen, so the test waits for the error toast instead.
        enterPassword(confirm, "000000");
        waitToast("支付密码错误");
        // Nothing has changed: the card still holds 88.00, there is no order 900004, and the cart
        // row is still there.
        assertEquals(88.0, State.num(row("balance_cards", "cardId", 2), "balance"), 0.001);
        assertNull(row("orders", "orderid", 900004));
        assertTrue(row("carts", "goodsId", 1003) != null);
    }

    @Test
    public void cardShortGoesToCombinedPayment() throws Exception {
        // As the test's name says, card EC2026000101 is short for goods 1001, so the payment moves
        // on to combined payment.
        inCart(1001, 1);
        loginAs("zhangwei", "Zw123456");
        OrderConfirmActivity confirm = checkout();
        chooseCard(confirm, "EC2026000101");
        enterPassword(confirm, "135790");
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Activity union = next(confirm);
        // After the password, the app opens the combined-payment chooser instead of the success
        // screen.
        assertTrue(union instanceof PayUnionChooseActivity);
        String shown = texts(union.getWindow().getDecorView());
        // The chooser shows 480.00 still to pay, and card 1's balance has gone to 0.
        assertTrue(shown, shown.contains("需支付：480.00元"));
        assertEquals(0.0, State.num(row("balance_cards", "cardId", 1), "balance"), 0.001);
        // nothing chosen, then WeChat: not installed here; the order stays unpaid
        tap(union.findViewById(R.id.tv_gopay));
        assertEquals("请先选择支付方式", toast());
        tap(union.findViewById(R.id.layout_weixin));
        tap(union.findViewById(R.id.tv_gopay));
        assertEquals("您还没有安装微信客户端", toast());
        // Neither failed choice advances the order, which stays at orderState 10.
        assertEquals("10", State.str(row("orders", "orderid", 900004), "orderState"));
        // Alipay: the order is sent and the server's trade number kept for the Alipay step
        tap(union.findViewById(R.id.layout_zhifubao));
        tap(union.findViewById(R.id.tv_gopay));
        // The trade number sits in a private field, so it is read by reflection. The wait ends
        // once the server's reply has set it to DD900004.
        java.lang.reflect.Field tradeNo = PayUnionChooseActivity.class.getDeclaredField("aliOutTradeNo");
        tradeNo.setAccessible(true);
        waitFor(() -> { try { return "DD900004".equals(tradeNo.get(union)); } catch (IllegalAccessException e) { throw new AssertionError(e); } });
    }

    /** No address yet: paying asks for one instead of crashing; one picked from the list is the one checked. */
    @Test
    public void payWithAnAddressPickedFromTheList() {
        inCart(1003, 1);
        loginAs("zhangwei", "Zw123456");
        // The company address row is held before all of user 10001's addresses are removed, so the
        // same object can be put back later.
        JsonObject company = row("addresses", "addressid", 2);
        synchronized (State.LOCK) {
            State.table("addresses").removeAll(State.filter("addresses", "userid", 10001));
        }
        OrderConfirmActivity confirm = openConfirm();
        // With no address on file, opening the confirm screen toasts for one.
        waitToast("请添加收货地址");
        // Paying with no address and no method stops at the method check.
        tap(confirm.findViewById(R.id.btn_go_pay));
        assertEquals("请选择支付方式", toast());

        // the company address, added since and marked faulty by the server, picked from the list
        company.addProperty("prop1", "0");
        // The address is re-added with prop1 set to 0, which the comment above calls the server's
        // faulty mark.
        synchronized (State.LOCK) {
            State.table("addresses").add(company);
        }
        // The address row opens the chooser; picking its one row fills in the confirm screen's
        // address.
        tap(confirm.findViewById(R.id.layout_address));
        Activity choose = next(confirm);
        waitFor(() -> choose.findViewById(R.id.recycler_address_list) != null && count(choose.findViewById(R.id.recycler_address_list)) == 1);
        tap(item(choose.findViewById(R.id.recycler_address_list), 0));
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_address)).getText().toString().contains("香港中路 8 号 12 楼"));
        settle();
        // Toasts are reset so that the null below shows the pay tap toasted nothing.
        org.robolectric.shadows.ShadowToast.reset();
        tap(confirm.findViewById(R.id.btn_go_pay));
        // The pay tap shows a dialog naming the faulty address instead of going on to payment.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "地址“张伟（公司）”信息有误,请手动更改地址信息") != null);
        assertNull(toast()); // the pay step stops at the dialog
    }

    /** A points order (no cash part): the pay sheet asks for points; the server takes them. */
    @Test
    public void payWithPoints() {
        // The invoice row for user 10002 is added under the state lock with the next free id, so
        // that checkout finds a default invoice.
        synchronized (State.LOCK) {
            // lina's invoice title, as the add-invoice screen stores it
            JsonObject inv = new JsonObject();
            inv.addProperty("userInvoiceId", State.nextId("invoices", "userInvoiceId"));
            inv.addProperty("cruserId", 10002);
            inv.addProperty("invoiceTitle", "个人");
            inv.addProperty("invoiceMob", "13900139002");
            inv.addProperty("invoiceEmail", "lina@example.com");
            inv.addProperty("invoiceUserType", 1);
            inv.addProperty("isDefault", 1);
            State.table("invoices").add(inv);
        }
        // Goods 1005 goes into lina's cart, and the points page lists it.
        inCart(10002, 1005, 1);
        loginAs("lina", "Ln654321");
        FragmentActivity host = CartTest.openCart();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = host.findViewById(R.id.account_viewpager);
        // Page 1 of the cart pager holds the points goods.
        pager.setCurrentItem(1);
        settle();
        View points = CartTest.page(host, 1);
        waitFor(() -> points.findViewById(R.id.recyclerview_cartlist) != null);
        RecyclerView list = points.findViewById(R.id.recyclerview_cartlist);
        waitFor(() -> count(list) == 1);
        item(list, 0);
        tap(points.findViewById(R.id.checkbox_all));
        // The total has no cash part, only 800 points.
        assertEquals("¥0.00+800积分", ((TextView) points.findViewById(R.id.tv_total_count)).getText().toString());
        tap(points.findViewById(R.id.tv_gopay));
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        OrderConfirmActivity confirm = (OrderConfirmActivity) next(host);
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_invoice_up)).getText().length() > 0
                && ((TextView) confirm.findViewById(R.id.tv_address)).getText().length() > 0);
        settle();
        // With no cash to pay, the pay tap goes straight to the sheet without a card being chosen.
        tap(confirm.findViewById(R.id.btn_go_pay));
        BalancePayActivity sheet = enterPassword(confirm, "246810");
        // The sheet asks for 800 points rather than money.
        assertEquals("800积分", ((TextView) sheet.findViewById(R.id.tv_pay_money)).getText().toString());
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertTrue(next(confirm) instanceof PaySuccessActivity);
        // The server takes the points, leaving the user 400.
        assertEquals(400, State.intOf(row("users", "userid", 10002), "userPoint"));
        assertEquals("20", State.str(row("orders", "buyUserid", 10002), "orderState"));
    }
}
