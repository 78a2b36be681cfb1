/*
 * Drives the Mine tab's 我的签约 entry for two logins. zhangwei is refused with a no-permission
 * dialog. lina reaches the contract chooser from her first unsigned row and checks each tile's
 * response, then opens the chooser again by station id.
 */
package com.dorsalix.emall.shine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorsalix.emall.Activity.shine.ChooseContractActivity;
import com.dorsalix.emall.Activity.shine.PhotovoltaicContractActivity;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My unsigned contracts then the contract chooser and its two checks. */
public class MySigningTest extends ShineTestBase {

    @Test
    public void onlyCountyProjectUsersSeeTheirSignings() {
        loginAs("zhangwei", "Zw123456");
        tapMySignings();
        // The refusal comes as a dialog, not a toast, so the test reads the text of the latest
        // dialog's whole view tree.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您没有权限访问！"));
    }

    @Test
    public void unsignedContractsOpenTheChooser() {
        loginAs("lina", "Ln654321");
        // Passing 2 makes firstUnsigned wait until exactly two unsigned rows have loaded before it
        // taps the first.
        ChooseContractActivity choose = firstUnsigned(2);
        assertEquals("已签约", ((TextView) choose.findViewById(R.id.tv_lease_contract)).getText().toString());
        tap(choose, R.id.rl_operation_maintenance_contract);
        assertEquals("暂未签署运维合同", toast());
        tap(choose, R.id.rl_lease_contract);
        follow(choose, PhotovoltaicContractActivity.class);

        // a saved but unsigned lease (station 2), opened by its id
        ChooseContractActivity.start(choose, "2");
        ChooseContractActivity saved = follow(choose, ChooseContractActivity.class);
        assertTrue(texts(saved.getWindow().getDecorView()).contains("已保存，未签约"));
        tap(saved, R.id.rl_lease_contract);
        assertEquals("暂未签署租赁合同", toast());
    }
}
