/*
 * Walks the online account-opening entry from the shine service home and checks where each bank
 * row leads with no login, for a user with no account, and for a user with accounts. It then
 * follows one user through the real-name check and card verification. The SMS code is cancelled,
 * so only the first account row is stored, and the entry is reopened to finish a second card.
 * Results are read from started intents, toasts, dialogs and farmer_accounts rows. The last test
 * covers the opening-status screen and signing the withholding agreement with an SMS code.
 */
package com.dorsalix.emall.shineaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsalix.emall.Activity.shine.BankCardAuthenticationActivity;
import com.dorsalix.emall.Activity.shine.BaseWebActivity;
import com.dorsalix.emall.Activity.shine.BusinessCapitalFlowActivity;
import com.dorsalix.emall.Activity.shine.EverbrightAccountOpeningActivity;
import com.dorsalix.emall.Activity.shine.IcbcAgreementSignedActivity;
import com.dorsalix.emall.Activity.shine.OpenAnAccountOnlineActivity;
import com.dorsalix.emall.Activity.shine.ShineServiceActivity;
import com.dorsalix.emall.Activity.shine.SuccessfulOpeningAccountActivity;
import com.dorsalix.emall.Activity.shine.VerifiedActivity;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import emall.stub.State;

/** Open an account online (ICBC / CEB), the opening status, the ICBC withholding agreement. */
public class OpenAccountJobsTest extends ShineAccountTestBase {

    /** The shine home's "在线开户" tile. */
    private static OpenAnAccountOnlineActivity openAccount() {
        ShineServiceActivity home = start(ShineServiceActivity.class);
        tap(home, R.id.ll_open_account_online);
        return follow(home, OpenAnAccountOnlineActivity.class);
    }

    /**
     * Taps a row, waits until the tap has queued an activity start, and hands that intent to next
     * with the class it must target; the intent is returned for further checks.
     */
    private static Intent after(OpenAnAccountOnlineActivity o, int row, Class<?> expected) {
        tap(o, row);
        waitFor(() -> org.robolectric.Shadows.shadowOf(o).peekNextStartedActivity() != null);
        return next(o, expected);
    }

    @Test
    public void rowsLeadByLoginAndAccounts() {
        OpenAnAccountOnlineActivity o = openAccount();
        // both rows are laid out with their banks' names
        assertTrue(o.findViewById(R.id.ll_icbc).getHeight() > 0 && texts(o.findViewById(R.id.ll_icbc)).contains("工商银行"));
        assertTrue(o.findViewById(R.id.ll_ceb).getHeight() > 0 && texts(o.findViewById(R.id.ll_ceb)).contains("光大银行"));
        // With no login, ll_icbc leads to the real-name check and ll_ceb to its own opening
        // screen; a logged-in user with no accounts is sent the same way.
        after(o, R.id.ll_icbc, VerifiedActivity.class);
        after(o, R.id.ll_ceb, EverbrightAccountOpeningActivity.class);

        loginAs("wangfang", "Wf112233");
        after(o, R.id.ll_icbc, VerifiedActivity.class);
        after(o, R.id.ll_ceb, EverbrightAccountOpeningActivity.class);

        loginAs("lina", "Ln654321");
        // With accounts, ll_icbc opens the status screen and ll_ceb a web page.
        after(o, R.id.ll_icbc, SuccessfulOpeningAccountActivity.class);
        Intent web = after(o, R.id.ll_ceb, BaseWebActivity.class);
        String url = web.getStringExtra("web_url");
        // The web_url must call the opening pre-step with a Data query value and end with
        // EncFlag=Y.
        assertTrue(url, url.contains("/gdbank/CEOpenElectronicAccountPre?Data=") && url.endsWith("&EncFlag=Y"));
    }

    @Test
    public void oneCardOpenedGoesOnToTheSecond() {
        // the first card applied for through the real-name check, its code not entered yet
        loginAs("wangfang", "Wf112233");
        OpenAnAccountOnlineActivity first = openAccount();
        tap(first, R.id.ll_icbc);
        waitFor(() -> org.robolectric.Shadows.shadowOf(first).peekNextStartedActivity() != null);
        VerifiedActivity v = follow(first, VerifiedActivity.class);
        type(v, R.id.et_name, "王芳");
        type(v, R.id.et_id_number, "370102199002023321");
        tap(v, R.id.bt_commit);
        // The real-name check finishes itself on success; waiting for that before follow makes
        // sure the card screen has been started.
        waitFor(v::isFinishing);
        BankCardAuthenticationActivity card1 = follow(v, BankCardAuthenticationActivity.class);
        type(card1, R.id.et_bank_card_number, "6222021001011223344");
        type(card1, R.id.et_phone, "13700137003");
        // The project picker stays empty until the project list loads, so the field is tapped
        // again, and any empty dialog dismissed, until a NumberPicker with displayed values
        // appears.
        waitFor(() -> {
            tap(card1, R.id.et_view_project);
            android.widget.NumberPicker w = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.NumberPicker.class);
            if (w.getDisplayedValues() != null) return true;
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        pick(0);
        tap(card1, R.id.bt_commit);
        assertEquals("校验成功验证码已发送！", toast());
        // Cancelling the code dialog leaves exactly one account row for owner 10003.
        tapDialogText("取消");
        assertEquals(1, rows("farmer_accounts", "ownerId", 10003).size());

        OpenAnAccountOnlineActivity o = openAccount();
        tap(o, R.id.ll_icbc);
        waitFor(() -> org.robolectric.Shadows.shadowOf(o).peekNextStartedActivity() != null);
        BankCardAuthenticationActivity b = follow(o, BankCardAuthenticationActivity.class);
        // Reopening resumes with the first card filled in and disabled and the project restored.
        assertEquals("6222021001011223344", ((TextView) b.findViewById(R.id.et_bank_card_number)).getText().toString());
        assertFalse(b.findViewById(R.id.et_bank_card_number).isEnabled());
        waitFor(() -> "济南历城户用光伏项目".contentEquals(((TextView) b.findViewById(R.id.et_view_project)).getText()));
        tap(b, R.id.bt_commit);
        assertEquals("校验成功验证码已发送！", toast());
        // The dialog labels this code as the one for the second income card.
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("收益卡2"));
        ((EditText) shownDialog().findViewById(R.id.et_safe_code)).setText(State.lastSms("13700137003"));
        tapDialogText("确定");
        waitFor(() -> org.robolectric.Shadows.shadowOf(b).peekNextStartedActivity() != null);
        next(b, SuccessfulOpeningAccountActivity.class);
        assertEquals(2, rows("farmer_accounts", "ownerId", 10003).size());
        // rows(...).get(1), the second row for this owner, carries B in extend1.
        assertEquals("B", State.str(rows("farmer_accounts", "ownerId", 10003).get(1), "extend1"));
    }

    /**
     * Logs in as the user with both accounts, opens the status screen through ll_icbc, and returns
     * once the second card's status reads as formally opened.
     */
    private static SuccessfulOpeningAccountActivity status() {
        loginAs("lina", "Ln654321");
        OpenAnAccountOnlineActivity o = openAccount();
        tap(o, R.id.ll_icbc);
        waitFor(() -> org.robolectric.Shadows.shadowOf(o).peekNextStartedActivity() != null);
        SuccessfulOpeningAccountActivity s = follow(o, SuccessfulOpeningAccountActivity.class);
        waitFor(() -> "正式开户成功".contentEquals(((TextView) s.findViewById(R.id.tv_status2)).getText()));
        return s;
    }

    @Test
    public void statusCardsAndIcbcAgreement() {
        SuccessfulOpeningAccountActivity s = status();
        // the first card was opened before: not asked again, shown as opened
        assertEquals("正式开户成功", ((TextView) s.findViewById(R.id.tv_status1)).getText().toString());
        String shown = texts(s.getWindow().getDecorView());
        // Card numbers are shown in groups of four, here 6212 2601 0000 7654 321 for the second
        // card.
        assertTrue(shown, shown.contains("6212 2601 0000 1234 567") && shown.contains("6212 2601 0000 7654 321") && shown.contains("开户人：李娜"));
        // Waits for account 2's stored accountStatic to become 2 while the status screen is open.
        waitFor(() -> "2".equals(State.str(row("farmer_accounts", "accountId", 2), "accountStatic")));

        tap(s, R.id.iv_card_two);
        // The second card's icon opens the capital flow for that card, passing its number under
        // arg_card_number.
        assertEquals("6212260100007654321", next(s, BusinessCapitalFlowActivity.class).getStringExtra("arg_card_number"));

        assertEquals("资金代扣签署", ((TextView) s.findViewById(R.id.bt_success)).getText().toString());
        tap(s, R.id.bt_success);
        IcbcAgreementSignedActivity a = follow(s, IcbcAgreementSignedActivity.class);
        tap(a, R.id.bt_sign);
        // The sign dialog shows the phone with its middle four digits masked.
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("139****9002"));
        tapDialog(R.id.cv_safe_countdown);
        assertEquals("验证码已发送，请注意查收!", toast());
        ((EditText) shownDialog().findViewById(R.id.et_safe_code)).setText("x");
        tapDialogText("确定");
        assertEquals("验证码错误", toast());
        // A wrong code keeps the agreement screen open, so the code can be entered again in the
        // same dialog.
        assertFalse(a.isFinishing());
        ((EditText) shownDialog().findViewById(R.id.et_safe_code)).setText(State.lastSms("13900139002"));
        tapDialogText("确定");
        assertEquals("签约成功", toast());
        assertTrue(a.isFinishing());
        // Signing stores 30 in account 1's extend2.
        assertEquals(30, State.intOf(row("farmer_accounts", "accountId", 1), "extend2"));
    }
}
