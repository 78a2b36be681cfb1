/*
 * Signs the withholding agreement for user lina's account through the stub. agreement() logs in,
 * waits until the screen's private accountData is loaded, taps sign and waits for the code dialog.
 * The tests then enter the SMS code the stub kept for PHONE, or a wrong code. Each checks the
 * screen's outcome and the extend2 value of farmer account 3, which the base class restores after
 * every test.
 */
package com.dorsalix.emall.shineaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.dorsalix.emall.Activity.shine.SigningWithholdingAgreementActivity;
import com.dorsalix.emall.Activity.shine.SigningWithholdingSuccessActivity;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import emall.stub.State;

/** The CEB account's fund-withholding agreement (pre-sign, SMS code, success page). */
public class WithholdingJobsTest extends ShineAccountTestBase {

    /**
     * The last SMS State holds for this number is used as the right code.
     */
    private static final String PHONE = "13900139002";

    private SigningWithholdingAgreementActivity agreement() {
        loginAs("lina", "Ln654321");
        SigningWithholdingAgreementActivity s = start(SigningWithholdingAgreementActivity.class);
        // Tapping sign before accountData is set only gives the wait toast, as the second test
        // shows, so the load is awaited first.
        waitFor(() -> field(s, SigningWithholdingAgreementActivity.class, "accountData") != null);
        tap(s, R.id.bt_sign);
        // Both the dialog and its heading are polled for, since the dialog shown last must be the
        // code dialog before its field is filled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(shownDialog().getWindow().getDecorView()).contains("资金代扣签约"));
        return s;
    }

    @Test
    public void cebWithholdingSigned() {
        SigningWithholdingAgreementActivity s = agreement();
        ((EditText) shownDialog().findViewById(R.id.et_safe_code)).setText(State.lastSms(PHONE));
        tapDialogText("确定");
        waitFor(s::isFinishing);
        follow(s, SigningWithholdingSuccessActivity.class);
        // A right code writes 30 into extend2 of the farmer account with id 3.
        assertEquals(30, State.intOf(row("farmer_accounts", "accountId", 3), "extend2"));
    }

    @Test
    public void signBeforeTheAccountIsLoadedAsksToWait() {
        loginAs("lina", "Ln654321");
        synchronized (State.LOCK) { // the stub answers no lookup until the tap is done
            SigningWithholdingAgreementActivity s = start(SigningWithholdingAgreementActivity.class);
            tap(s, R.id.bt_sign);
        }
        // The toast is read only after the lock is released.
        assertEquals("账户信息未加载完成，请稍后再试", toast());
    }

    @Test
    public void wrongCodeKeepsTheAgreementOpen() {
        SigningWithholdingAgreementActivity s = agreement();
        ((EditText) shownDialog().findViewById(R.id.et_safe_code)).setText("x");
        tapDialogText("确定");
        assertEquals("验证码错误", toast());
        assertFalse(s.isFinishing());
        // A wrong code leaves extend2 at 0 and the screen open.
        assertEquals(0, State.intOf(row("farmer_accounts", "accountId", 3), "extend2"));
    }
}
