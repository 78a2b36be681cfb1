/*
 * Robolectric test that takes one unsigned contract from the lease screen to the installation and
 * O&M contract, signs it, and checks the stub contract row at each step. pick opens a field's
 * chooser dialog and accepts the entry it opens on, which the later asserts show is the first one.
 * The sign button checks required fields in a fixed order, so the test fills one field per tap and
 * reads the toast each time. The signing screen then sends an SMS code. A wrong code is refused,
 * and then the code held in the stub state signs the contract and reopens it locked.
 */
package com.dorsalix.emall.shine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.dorsalix.emall.Activity.shine.ChooseContractActivity;
import com.dorsalix.emall.Activity.shine.OperationMaintenanceContractActivity;
import com.dorsalix.emall.Activity.shine.PhotovoltaicContractActivity;
import com.dorsalix.emall.Activity.shine.SignOnlineActivity;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import emall.stub.State;

/** From the signed lease to the installation/O&M contract, signed online by SMS code. */
public class ContractSignTest extends ShineTestBase {

    /**
     * Tapping the field opens an AlertDialog, and its positive button accepts the entry the dialog
     * opens on.
     */
    private static void pick(OperationMaintenanceContractActivity a, int field) {
        tap(a, field);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void installationContractSignedBySmsCode() {
        loginAs("lina", "Ln654321");
        ChooseContractActivity choose = firstUnsigned(2);
        tap(choose, R.id.rl_lease_contract);
        PhotovoltaicContractActivity lease = follow(choose, PhotovoltaicContractActivity.class);
        tap(lease, R.id.bt_next_step);
        OperationMaintenanceContractActivity om = follow(lease, OperationMaintenanceContractActivity.class);
        // an unsigned contract opens for input: the party, the product fields and 签约 are there to use
        assertTrue(om.findViewById(R.id.et_party_b).isEnabled() && om.findViewById(R.id.et_product_unit_price).isEnabled());
        assertEquals(View.VISIBLE, om.findViewById(R.id.bt_sign).getVisibility());

        // Each sign tap reports only the first missing field, in this order: installer, contact,
        // unit price, spec.
        tap(om, R.id.bt_sign);
        assertEquals("请选择安装运维方！", toast());
        waitFor(() -> true);
        pick(om, R.id.et_party_b);
        tap(om, R.id.bt_sign);
        assertEquals("请选择安装运维方联系人！", toast());
        pick(om, R.id.et_contact_person_b);
        tap(om, R.id.bt_sign);
        assertEquals("请填写产品单价！", toast());
        type(om, R.id.et_product_unit_price, "3.2");
        tap(om, R.id.bt_sign);
        assertEquals("请填写组件规格！", toast());
        type(om, R.id.et_component_specifications, "550");
        // the subtotal follows a price changed after the spec
        type(om, R.id.et_product_unit_price, "");
        // Clearing the price after the spec is set empties the subtotal, which shows the subtotal
        // follows later price edits.
        assertEquals("", ((EditText) om.findViewById(R.id.tv_subtotal)).getText().toString());
        type(om, R.id.et_product_unit_price, "3.2");
        tap(om, R.id.bt_sign);
        // With every field filled, sign saves the contract and opens online signing.
        SignOnlineActivity sign = follow(om, SignOnlineActivity.class);
        // Contract 1 is already at state 30 before any SMS code is entered.
        assertEquals("30", row("contracts", "contractId", "1").get("contractStatic").getAsString());
        // the first installer (501) and its first contact (601, 王工) are kept with the contract
        assertEquals("501", row("contracts", "contractId", "1").get("thirdCompanyId").getAsString());
        assertEquals("601", row("contracts", "contractId", "1").get("thirdCompanyUserId").getAsString());
        assertEquals("13600136001", row("contracts", "contractId", "1").get("thirdPhone").getAsString());

        tap(sign, R.id.bt_sign);
        // The countdown view in the dialog sends the code.
        tapDialog(R.id.cv_safe_countdown);
        assertEquals("验证码已发送，请注意查收!", toast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_safe_code)).setText("000000".equals(State.lastSms("13900139002")) ? "111111" : "000000");
        // The typed code always differs from the last SMS sent to 13900139002: it is 111111 if
        // that SMS was 000000, and 000000 otherwise.
        tapDialog(R.id.tv_ui_confirm);
        assertEquals("验证码错误", toast());

        tap(sign, R.id.bt_sign);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_safe_code)).setText(State.lastSms("13900139002"));
        // The code from the last SMS signs the contract and reopens the contract screen.
        tapDialog(R.id.tv_ui_confirm);
        OperationMaintenanceContractActivity signed = follow(sign, OperationMaintenanceContractActivity.class);
        assertEquals("40", row("contracts", "contractId", "1").get("contractStatic").getAsString());
        // productInfo holds the product fields as JSON text, including the spec 550.
        assertTrue(row("contracts", "contractId", "1").get("productInfo").getAsString().contains("\"specification\":\"550\""));
        String shown = texts(signed.getWindow().getDecorView());
        // The date is today's, formatted as yyyy年MM月dd日 from the device clock when the assertion
        // runs.
        assertTrue(shown, shown.contains("3.2") && shown.contains("您已于" + new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date()) + "完成签约"));
        // signed: shown locked
        assertFalse(signed.findViewById(R.id.et_party_b).isEnabled());
        // Once signed, the sign button is gone.
        assertEquals(View.GONE, signed.findViewById(R.id.bt_sign).getVisibility());
    }
}
