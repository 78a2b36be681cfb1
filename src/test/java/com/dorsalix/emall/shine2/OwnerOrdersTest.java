/*
 * Tests the owner orders screen of the personal station. The tabs hold four orders in all and two
 * unpaid, and the one shipped order opens a detail screen, then a logistics screen with its
 * carrier. A record with no shipping number opens logistics empty. Paying is refused with no
 * method chosen and with WeChat not installed. Offline pay opens the voucher upload for the order.
 * A card sent on the EventBus plus six keypad taps completes a balance payment, which the test
 * checks in State.
 */
package com.dorsalix.emall.shine2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.shine.OwnerOrderDetailActivity;
import com.dorsalix.emall.Activity.shine.OwnerOrderLogisticsActivity;
import com.dorsalix.emall.Activity.shine.OwnerOrderPayActivity;
import com.dorsalix.emall.Activity.shine.OwnerOrdersActivity;
import com.dorsalix.emall.Activity.shine.OwnerPaySuccessActivity;
import com.dorsalix.emall.Activity.shine.UploadCertificateActivity;
import com.dorsalix.emall.Model.CardInfo;
import com.dorsalix.emall.Model.OwnerOrderBean;
import com.dorsalix.emall.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import emall.stub.State;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Owner equipment orders of lina's own station (its 设备采购 step), an order's detail and logistics, and paying an order. */
@Config(qualifiers = "w360dp-h2400dp")
public class OwnerOrdersTest extends ShineOrderTestBase {

    @Test
    public void ordersDetailAndLogistics() throws Exception {
        loginAs("lina", "Ln654321");
        OwnerOrdersActivity a = openStep(PERSONAL, R.id.ll_equipment_purchase, OwnerOrdersActivity.class);
        View all = tab(a, 0);
        // The all tab, index 0, lists all four seeded orders.
        waitFor(() -> rows(all) == 4);
        View unpaid = tab(a, 1);
        // The unpaid tab is waited on for a product name as well as the count, so its rows are
        // drawn before they are searched.
        waitFor(() -> rows(unpaid) == 2 && texts(unpaid).contains("光伏连接器"));

        // the shipped order: its detail, then its logistics
        View toReceive = tab(a, 5);
        // Tab 5 holds the single shipped order.
        waitFor(() -> rows(toReceive) == 1);
        RecyclerView list = toReceive.findViewById(R.id.recyclerview_order);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        OwnerOrderDetailActivity d = start(OwnerOrderDetailActivity.class, next);
        waitFor(() -> texts(d.getWindow().getDecorView()).contains("SO202405200002") && texts(d.getWindow().getDecorView()).contains("光伏支架"));
        // More than a second of real time is let pass between taps on the detail screen.
        Thread.sleep(1100);
        d.findViewById(R.id.iv_copy_order_num).performClick();
        assertEquals("本地订单号复制成功", lastToast());
        Thread.sleep(1100);
        d.findViewById(R.id.tv_chakan_wuliu).performClick();
        // The logistics screen started from the detail carries the tracking number and the
        // carrier.
        OwnerOrderLogisticsActivity l = start(OwnerOrderLogisticsActivity.class, shadowOf(d).getNextStartedActivity());
        assertTrue(texts(l.getWindow().getDecorView()).contains("SF1234567890"));
        assertTrue(texts(l.getWindow().getDecorView()).contains("顺丰速运"));

        // a list row's order record carries no shipping number: the screen opens empty
        OwnerOrderBean.DataBean.RecordsBean record = new OwnerOrderBean.DataBean.RecordsBean();
        OwnerOrderLogisticsActivity fromList = start(OwnerOrderLogisticsActivity.class,
                new Intent(a, OwnerOrderLogisticsActivity.class).putExtra(OwnerOrderLogisticsActivity.EXTRA_ORDER_INFO, record));
        // An empty RecordsBean has no shipping number, so the screen shows its empty text.
        assertTrue(texts(fromList.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void payChecksVoucherAndBalance() throws Exception {
        loginAs("lina", "Ln654321");
        OwnerOrdersActivity a = openStep(PERSONAL, R.id.ll_equipment_purchase, OwnerOrdersActivity.class);
        View unpaid = tab(a, 1);
        waitFor(() -> rows(unpaid) == 2);
        // Pays the unpaid order whose row shows 光伏连接器, which is order SO202406030004 as checked
        // below.
        orderRow(unpaid, "光伏连接器").findViewById(R.id.tv_pay_order).performClick();
        OwnerOrderPayActivity p = start(OwnerOrderPayActivity.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> texts(p.getWindow().getDecorView()).contains("光伏连接器"));

        Thread.sleep(600);
        p.findViewById(R.id.btn_go_pay).performClick();
        // Go-pay with no method checked stops at the method toast.
        assertEquals("请选择支付方式", lastToast());
        ((CheckBox) p.findViewById(R.id.cb_wechat_pay)).setChecked(true);
        Thread.sleep(600);
        p.findViewById(R.id.btn_go_pay).performClick();
        // With WeChat checked, the test environment reports WeChat as not installed.
        assertEquals("您未安装微信", lastToast());

        // offline payment opens the voucher upload for this order
        Thread.sleep(600);
        p.findViewById(R.id.rl_balance_pay).performClick();
        Intent voucher = shadowOf(p).getNextStartedActivity();
        assertEquals(UploadCertificateActivity.class.getName(), voucher.getComponent().getClassName());
        // The voucher screen receives the order number through arg_order_no.
        assertEquals("SO202406030004", voucher.getStringExtra("arg_order_no"));

        // balance: the chosen card, then the pay password on the keypad
        CardInfo.DataBean.AvailableCardListBean card = new CardInfo.DataBean.AvailableCardListBean();
        // Posting a card bean on the default EventBus stands for picking a card, and the pay
        // screen answers with its password keypad dialog.
        EventBus.getDefault().post(card);
        Dialog pwd = ShadowDialog.getLatestDialog();
        RecyclerView keys = pwd.findViewById(R.id.rv_pay_list);
        // These six adapter positions of the keypad list make up the six-digit password.
        for (int k : new int[]{1, 3, 5, 7, 0, 10}) {
            // Scrolling first makes sure the view holder at that position is bound before it is
            // looked up.
            keys.scrollToPosition(k);
            waitFor(() -> keys.findViewHolderForAdapterPosition(k) != null);
            keys.findViewHolderForAdapterPosition(k).itemView.performClick();
        }
        // the dialog reports the six digits 300 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below can still take it.
        waitFor(() -> {
            Intent i = shadowOf(p).peekNextStartedActivity();
            return i != null && OwnerPaySuccessActivity.class.getName().equals(i.getComponent().getClassName());
        });
        start(OwnerPaySuccessActivity.class, shadowOf(p).getNextStartedActivity());
        synchronized (State.LOCK) {
            // After the balance payment the stub stores status "120" for the order and lowers user
            // 10002's balance to 9.0.
            assertEquals("120", State.str(State.find("shine_orders", "orderNo", "SO202406030004"), "orderStatus"));
            assertEquals(9.0, State.num(State.find("users", "userid", 10002), "balance"), 0.001);
        }
    }
}
