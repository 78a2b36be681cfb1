/*
 * Drives the group-buy, deposit and points-mall screens under Robolectric against the stub state
 * shared through OrderTestBase, checking both what each screen shows and what it changes in the
 * stub tables. Group tests post a sticky cart line, open the team list for goods 1003 and follow
 * into the confirm screen. They then pay through the balance-card dialog and the password sheet,
 * and read card balance, team size, order state and stock back from the tables. Deposit tests
 * build the site extra from a stations row and inspect the reservation's deposits row before and
 * after each screen acts.
 */
package com.dorsalix.emall.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.GroupPayUnionActivity;
import com.dorsalix.emall.Activity.IntegralActivity;
import com.dorsalix.emall.Activity.IntegralDetailsActivity;
import com.dorsalix.emall.Activity.good.GroupListActivity;
import com.dorsalix.emall.Activity.mine.MyGroupListActivity;
import com.dorsalix.emall.Activity.order.GroupOrderActivity;
import com.dorsalix.emall.Activity.shine.DepositPaymentActivity;
import com.dorsalix.emall.Activity.shine.DownPaymentActivity;
import com.dorsalix.emall.Activity.shine.PrepaidFeesActivity;
import com.dorsalix.emall.Model.GoodInfo;
import com.dorsalix.emall.Model.OrderCartInfo;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.order.OrderTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import emall.stub.State;
import rokudol.com.pswtext.PswText;

/** Group-buy confirm and pay, the deposit screens and the older points-mall home, started by the host. */
public class GroupDepositTest extends OrderTestBase {

    /** The goods line of the group order at the team's price (GroupOrderActivity takes it as a sticky event). */
    private static void groupCart(int number) {
        // Builds one cart line for goods 1003 whose unit price is the team price of groups row 1,
        // formatted by State.money. prop3 and goodsServiceRelevance both get that price, and prop4
        // and localSku both get the sku.
        JsonObject g = row("goods", "goodsId", 1003);
        String price = State.money(State.num(row("groups", "id", 1), "goodsGroupPrice"));
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", 1003);
        line.addProperty("goodsName", State.str(g, "goodsName"));
        line.addProperty("goodsImages", State.str(g, "goodsImage"));
        line.addProperty("goodsNumber", number);
        line.addProperty("prop3", price);
        line.addProperty("goodsServiceRelevance", price);
        line.addProperty("prop4", State.str(g, "sku"));
        line.addProperty("localSku", State.str(g, "sku"));
        line.addProperty("storeId", State.intOf(g, "storeId"));
        line.addProperty("specInfo", State.str(g, "specInfo"));
        line.addProperty("payMethod", "1");
        line.addProperty("integralCount", "0");
        line.addProperty("addTime", State.now());
        JsonArray data = new JsonArray();
        data.add(line);
        JsonObject cart = new JsonObject();
        cart.add("data", data);
        // Posted sticky so that GroupOrderActivity, which the team list starts later, still
        // receives it when it registers. A plain EventBus post reaches only current subscribers
        // and would be gone by then.
        EventBus.getDefault().postSticky(JsonUtils.fromJson(cart.toString(), OrderCartInfo.class));
    }

    private static GroupListActivity riceTeams() {
        GoodInfo.DataBean.GoodsBean rice = new GoodInfo.DataBean.GoodsBean();
        rice.setGoodsid(1003);
        rice.setGoodsName(State.str(row("goods", "goodsId", 1003), "goodsName"));
        rice.setGoodsImage(State.str(row("goods", "goodsId", 1003), "goodsImage"));
        // The goods bean carries only id, name and image, read from the goods row, and goes in as
        // the "data" extra.
        GroupListActivity teams = start(GroupListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class).putExtra("data", rice));
        // Exactly one team row is expected for this goods; the join test taps its index 0.
        waitFor(() -> count(teams.findViewById(R.id.rv_recycler)) == 1);
        return teams;
    }

    private static GroupOrderActivity confirm(Activity from) {
        // The confirm screen is started by the previous screen, so this waits until its intent is
        // queued before taking it with next().
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        GroupOrderActivity order = (GroupOrderActivity) next(from);
        // Waits for the address, freight and invoice labels all to be filled, so that the total
        // and address read by the tests are final.
        waitFor(() -> ((TextView) order.findViewById(R.id.tv_address)).getText().length() > 0
                && ((TextView) order.findViewById(R.id.tv_freight_price)).getText().length() > 0
                && ((TextView) order.findViewById(R.id.tv_invoice_up)).getText().length() > 0);
        settle();
        return order;
    }

    /** The balance row, the card picked in its dialog, then the pay password typed into the pay sheet. */
    private static void payByCard(Activity order, String cardNo, String pwd) {
        // Needs the confirm screen in front. The wait also requires the card number to appear in
        // the dialog's views, so the card rows are bound before they are searched.
        tap(order.findViewById(R.id.rl_balance_pay));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cardNo) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView cards = d.findViewById(R.id.recycler_view);
        // Taps each card row whose texts contain the given card number.
        for (int i = 0; i < count(cards); i++) {
            if (texts(item(cards, i)).contains(cardNo)) {
                tap(item(cards, i));
            }
        }
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Activity sheet = next(order);
        PswText psw = sheet.findViewById(R.id.psw_text);
        // The password goes through the view's input connection in one commitText call, as a
        // keyboard would send it. Idling the main looper then runs whatever the sheet does once
        // the digits are in.
        psw.onCreateInputConnection(new EditorInfo()).commitText(pwd, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void joinTeamPaidByBalanceCard() {
        loginAs("zhangwei", "Zw123456");
        groupCart(1);
        GroupListActivity teams = riceTeams();
        tap(item(teams.findViewById(R.id.rv_recycler), 0));
        GroupOrderActivity order = confirm(teams);
        String shown = texts(order.getWindow().getDecorView());
        assertTrue(shown, shown.contains("五常稻花香大米 5kg") && shown.contains("地址：山东省济南市历下区泉城路 100 号 3 单元 501"));
        // For one unit the total reads ¥59.90. The correct password below takes exactly this from
        // the card: 88.00 − 59.90 = 28.10.
        assertEquals("¥59.90", ((TextView) order.findViewById(R.id.tv_total_amount)).getText().toString());

        // WeChat is not installed here
        ((CheckBox) order.findViewById(R.id.cb_wechat_pay)).setChecked(true);
        tap(order.findViewById(R.id.btn_go_pay));
        assertEquals("您未安装微信", toast());

        // a wrong pay password: nothing taken, still not in the team
        payByCard(order, "EC2026000102", "000000");
        waitToast("支付密码错误");
        assertEquals(88.0, State.num(row("balance_cards", "cardId", 2), "balance"), 0.001);
        assertEquals(1, State.intOf(row("groups", "id", 1), "countPerson"));

        // The refused payment leaves the same confirm screen open, so the second attempt starts
        // from it again.
        payByCard(order, "EC2026000102", "135790");
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Activity mine = next(order);
        assertTrue(mine instanceof MyGroupListActivity);
        waitFor(() -> count(mine.findViewById(R.id.rv_recycler)) == 1);
        // 88.00 − 59.90 = 28.10. The team also grows from 1 to 2 with user 10001 as a member, the
        // order moves to state 20 and stock drops from 500 to 499.
        assertEquals(28.10, State.num(row("balance_cards", "cardId", 2), "balance"), 0.001);
        JsonObject team = row("groups", "id", 1);
        assertEquals(2, State.intOf(team, "countPerson"));
        assertTrue(team.get("members").toString().contains("10001"));
        assertEquals("20", State.str(row("group_orders", "userId", 10001), "orderState"));
        assertEquals(499, State.intOf(row("goods", "goodsId", 1003), "stock"));
    }

    @Test
    public void newTeamCardShortGoesToPayChooserAndBackCancels() {
        loginAs("zhangwei", "Zw123456");
        groupCart(2);
        GroupListActivity teams = riceTeams();
        // bt_start_group opens a new team instead of joining the listed one.
        tap(teams.findViewById(R.id.bt_start_group));
        GroupOrderActivity order = confirm(teams);
        // Two units of the posted cart line give this total.
        assertEquals("¥99.80", ((TextView) order.findViewById(R.id.tv_total_amount)).getText().toString());

        // 99.80 against the card's 88.00: the card is used up, the rest goes to the pay chooser
        payByCard(order, "EC2026000102", "135790");
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Activity union = next(order);
        assertTrue(union instanceof GroupPayUnionActivity);
        assertTrue(texts(union.getWindow().getDecorView()).contains("需支付：11.80元"));
        assertEquals(0.0, State.num(row("balance_cards", "cardId", 2), "balance"), 0.001);
        // Paying with no method chosen is refused, and WeChat then fails for lack of the client.
        // The order therefore stays in state 10, where a full payment moved it to 20.
        tap(union.findViewById(R.id.tv_gopay));
        assertEquals("请先选择支付方式", toast());
        tap(union.findViewById(R.id.layout_weixin));
        tap(union.findViewById(R.id.tv_gopay));
        assertEquals("您还没有安装微信客户端", toast());
        assertEquals("10", State.str(row("group_orders", "userId", 10001), "orderState"));

        // back: the unpaid order is dropped, the card and stock come back, no team was opened
        tap(union.findViewById(R.id.img_back));
        waitFor(() -> row("group_orders", "userId", 10001) == null);
        assertEquals(88.0, State.num(row("balance_cards", "cardId", 2), "balance"), 0.001);
        assertEquals(500, State.intOf(row("goods", "goodsId", 1003), "stock"));
        // groups keeps its two rows, so no team row was added for the dropped order.
        assertEquals(2, State.table("groups").size());
    }

    private static Intent site(Class<?> cls, String reservationId) {
        // The stations row with the given id, minus its nodeList field, becomes the bean the site
        // screens read from "arg_site_data".
        SiteApplicationBean.DataBean site = JsonUtils.fromJson(State.without(row("stations", "id", reservationId), "nodeList").toString(),
                SiteApplicationBean.DataBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("arg_site_data", site);
    }

    @Test
    public void depositScreensShowAndOrderTheReservationsDeposit() throws Exception {
        loginAs("zhangwei", "Zw123456");
        // Reservation 5 has its deposit paid and reservation 3 has not. The info line and the
        // amount label both reflect that.
        DownPaymentActivity paidOne = start(DownPaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownPaymentActivity.class).putExtra("reservation_id", "5"));
        waitFor(() -> ((TextView) paidOne.findViewById(R.id.tv_info)).getText().length() > 0);
        assertEquals("该农户已交保证金", ((TextView) paidOne.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("2000.00元", ((TextView) paidOne.findViewById(R.id.tv_deposit_amount)).getText().toString());
        DownPaymentActivity unpaid = start(DownPaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownPaymentActivity.class).putExtra("reservation_id", "3"));
        waitFor(() -> "该农户未交保证金".contentEquals(((TextView) unpaid.findViewById(R.id.tv_info)).getText()));

        // farmer: amount, method required, then a WeChat prepay order (WeChat never confirms it here)
        PrepaidFeesActivity fees = start(PrepaidFeesActivity.class, site(PrepaidFeesActivity.class, "3"));
        waitFor(() -> "2000.00元".contentEquals(((TextView) fees.findViewById(R.id.tv_payamount)).getText()));
        tap(fees.findViewById(R.id.bt_reservation));
        assertEquals("请选择付款方式", toast());
        ((CheckBox) fees.findViewById(R.id.cb_wechat_pay)).setChecked(true);
        Thread.sleep(1100);
        tap(fees.findViewById(R.id.bt_reservation));
        // The prepay order counts as created once paymentOrderNo is filled in. Status stays 10
        // because no WeChat confirmation ever arrives.
        waitFor(() -> !State.str(row("deposits", "reservationId", "3"), "paymentOrderNo").isEmpty());
        assertEquals(10, State.intOf(row("deposits", "reservationId", "3"), "paymentStatus"));

        // EPC: a QR order with its amount; the poll finds it unpaid and the screen stays
        DepositPaymentActivity qr = start(DepositPaymentActivity.class, site(DepositPaymentActivity.class, "3"));
        waitFor(() -> "2000.00".contentEquals(((TextView) qr.findViewById(R.id.tv_deposit_amount)).getText()));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_image)).getDrawable());
        // Advancing the main looper by one second lets the screen's payment poll run. With the
        // deposit still unpaid, the screen must not finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle();
        assertFalse(qr.isFinishing());
        assertEquals(10, State.intOf(row("deposits", "reservationId", "3"), "paymentStatus"));
    }

    /** The QR screen for a deposit that is already paid says the server's refusal. */
    @Test
    public void depositQrForAPaidDepositSaysWhy() {
        loginAs("zhangwei", "Zw123456");
        start(DepositPaymentActivity.class, site(DepositPaymentActivity.class, "5"));
        // Reservation 5 is the paid deposit, so the QR request is refused and the refusal is shown
        // as a toast.
        waitToast("保证金已支付");
    }

    @Test
    public void pointsMallShowsTheUsersPointsAndAreas() {
        loginAs("zhangwei", "Zw123456");
        IntegralActivity mall = start(IntegralActivity.class, new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class));
        RecyclerView zones = mall.findViewById(R.id.rv_integral_zone);
        // Zones, goods, top list, container sections and the first goods name are filled
        // separately. Waiting for all of them keeps the checks below from reading a half-filled
        // screen.
        waitFor(() -> count(zones) == 2 && count(mall.findViewById(R.id.rv_goods)) == 2
                && count(mall.findViewById(R.id.rv_integral_top)) == 2
                && ((android.view.ViewGroup) mall.findViewById(R.id.ll_container)).getChildCount() == 2
                && ((TextView) mall.findViewById(R.id.tv_good_name_one)).getText().length() > 0);
        // 560 is the user's points. The same figure reappears in the tip text inside ll_container.
        assertEquals("560", ((TextView) mall.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("积分800", ((TextView) mall.findViewById(R.id.tv_good_integral_one)).getText().toString());
        String shown = texts(mall.findViewById(R.id.ll_container));
        assertTrue(shown, shown.contains("低积分好礼") && shown.contains("温馨提示：您现有的积分 560"));

        // The second zone (index 1) opens its details screen, which lists one goods.
        tap(item(zones, 1));
        Activity details = next(mall);
        assertTrue(details instanceof IntegralDetailsActivity);
        waitFor(() -> count(details.findViewById(R.id.rv_recycler)) == 1);
        assertTrue(texts(details.getWindow().getDecorView()).contains("数码配件"));
    }
}
