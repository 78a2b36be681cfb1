package com.dorsalix.emall.shine2;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dorsalix.emall.Activity.shine.UploadCertificateActivity;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import emall.stub.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 68 (offline payment): a voucher for the unpaid owner order, as OwnerOrderPayActivity's "offline pay" opens it. */
public class OwnerOrderVoucherTest extends ShineOrderTestBase {

    @Test
    public void voucherPutsOrderUnderReview() throws Exception {
        loginAs("lina", "Ln654321");
        Intent intent = new Intent().putExtra("arg_order_no", "SO202406010001").putExtra("arg_user_id", 10002);
        UploadCertificateActivity a = start(UploadCertificateActivity.class, intent);

        // no voucher yet
        a.findViewById(R.id.btn_commit).performClick();
        assertEquals("请上传付款凭证", lastToast());

        pick(a, R.id.iv_acceptance_sheet_photo, pickedImage("voucher.png"));
        ((EditText) a.findViewById(R.id.et_content)).setText("对公转账12800元");
        waitFor(() -> {
            a.findViewById(R.id.btn_commit).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("是否提交付款凭证");
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        waitFor(a::isFinishing);

        synchronized (State.LOCK) {
            JsonObject o = State.find("shine_orders", "orderNo", "SO202406010001");
            assertEquals("10", State.str(o, "orderStatus"));
            assertEquals("对公转账12800元", State.str(o, "paymentVoucherRemark"));
            assertTrue(State.str(o, "paymentVoucherImage").startsWith("/upload/"));
        }
    }
}
