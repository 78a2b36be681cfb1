/*
 * Tests offline payment of an unpaid owner order. The order is opened from the personal station's
 * unpaid tab, paid offline from its pay screen, and the voucher screen refuses to commit without a
 * picture. With a picture and a remark it asks for confirmation and closes. The test then checks
 * the stored order for its new status, the remark and an uploaded image path.
 */
package com.dorsalix.emall.shine2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dorsalix.emall.Activity.shine.OwnerOrderPayActivity;
import com.dorsalix.emall.Activity.shine.OwnerOrdersActivity;
import com.dorsalix.emall.Activity.shine.UploadCertificateActivity;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import emall.stub.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Offline payment: a voucher for an unpaid owner order, from its pay screen's "offline pay". */
@Config(qualifiers = "w360dp-h2400dp")
public class OwnerOrderVoucherTest extends ShineOrderTestBase {

    @Test
    public void voucherPutsOrderUnderReview() throws Exception {
        loginAs("lina", "Ln654321");
        OwnerOrdersActivity orders = openStep(PERSONAL, R.id.ll_equipment_purchase, OwnerOrdersActivity.class);
        View unpaid = tab(orders, 1);
        // The unpaid tab holds two seeded orders, and one of them is picked out by its product
        // name.
        waitFor(() -> rows(unpaid) == 2);
        orderRow(unpaid, "单晶光伏组件").findViewById(R.id.tv_pay_order).performClick();
        OwnerOrderPayActivity pay = follow(orders, OwnerOrderPayActivity.class);
        // Real time is let pass before the next tap on the pay screen.
        Thread.sleep(600);
        pay.findViewById(R.id.rl_balance_pay).performClick();
        UploadCertificateActivity a = follow(pay, UploadCertificateActivity.class);

        // no voucher yet
        a.findViewById(R.id.btn_commit).performClick();
        assertEquals("请上传付款凭证", lastToast());

        pick(a, R.id.iv_acceptance_sheet_photo, pickedImage("voucher.png"));
        ((EditText) a.findViewById(R.id.et_content)).setText("对公转账12800元");
        // Commit is tapped again on each poll until its confirm dialog shows, so a tap that comes
        // before the screen is ready is simply repeated.
        waitFor(() -> {
            a.findViewById(R.id.btn_commit).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("是否提交付款凭证");
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // Confirming submits the voucher and finishes the screen, and only then is the stored
        // order read.
        waitFor(a::isFinishing);

        synchronized (State.LOCK) {
            JsonObject o = State.find("shine_orders", "orderNo", "SO202406010001");
            // Status "10" is what the stub stores once a voucher is in, the under-review state
            // this test is named for.
            assertEquals("10", State.str(o, "orderStatus"));
            assertEquals("对公转账12800元", State.str(o, "paymentVoucherRemark"));
            // The image is stored as a server upload path, not the local file path.
            assertTrue(State.str(o, "paymentVoucherImage").startsWith("/upload/"));
        }
    }
}
