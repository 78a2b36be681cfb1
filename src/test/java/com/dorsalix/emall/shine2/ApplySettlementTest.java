/*
 * Opens the settlement screen from the 电费转补贴 step of two stations as lina. The county station
 * shows its stored amount, capacity and remark. The personal station gets a dialog asking for
 * completion acceptance first, and the screen closes once that dialog is confirmed.
 */
package com.dorsalix.emall.shine2;

import android.app.Dialog;
import android.widget.TextView;

import com.dorsalix.emall.Activity.shine.ApplySettlementActivity;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The settlement application from the county station's 电费转补贴 step, read-only; a station without one sends the user back. */
public class ApplySettlementTest extends ShineOrderTestBase {

    @Test
    public void showsSettlement() {
        loginAs("lina", "Ln654321");
        ApplySettlementActivity a = openStep(COUNTY, R.id.ll_transfer_agreement, ApplySettlementActivity.class);
        // The fields fill only after the lookup answers, so the test waits for the amount before
        // reading the others.
        waitFor(() -> "78500.00".equals(((TextView) a.findViewById(R.id.et_settlement_amount)).getText().toString()));
        assertEquals("20.35", ((TextView) a.findViewById(R.id.et_power_station)).getText().toString());
        assertEquals("结算资料已齐全", ((TextView) a.findViewById(R.id.et_remark)).getText().toString());
    }

    @Test
    public void noSettlementAsksForAcceptanceFirst() {
        loginAs("lina", "Ln654321");
        ApplySettlementActivity a = openStep(PERSONAL, R.id.ll_transfer_agreement, ApplySettlementActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("请先完成竣工验收"));
        // The dialog button is clicked directly rather than through tap, so no pause and no looper
        // idle come before the finishing check.
        d.findViewById(R.id.tv_ui_confirm).performClick();
        assertTrue(a.isFinishing());
    }
}
