/*
 * Tests opening e-wallet accounts for the logged-in user. A real-name form checks the name and the
 * ID number length and then opens the bank card screen. Once its three projects are loaded, each
 * commit sends an SMS code for card 1 and then card 2, with the code read back from State. At the
 * end State holds two accounts, A and B, at status 4, and the success screen shows the holder and
 * the spaced card number. Form errors come in a fixed order, and a wrong code leaves the account
 * at status 1.
 */
package com.dorsalix.emall.shineaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dorsalix.emall.Activity.shine.BankCardAuthenticationActivity;
import com.dorsalix.emall.Activity.shine.SuccessfulOpeningAccountActivity;
import com.dorsalix.emall.Activity.shine.VerifiedActivity;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import emall.stub.State;

/** Real-name check, then the two e-wallet cards with their SMS codes. */
public class BankCardJobsTest extends ShineAccountTestBase {

    /**
     * The reserved phone number; State.lastSms returns the last code the stub sent to it.
     */
    private static final String PHONE = "13700137003";

    /**
     * Types a code into the code field of the dialog that is showing.
     */
    private static void typeCode(String code) {
        ((EditText) shownDialog().findViewById(R.id.et_safe_code)).setText(code);
    }

    /**
     * Reads the screen's private projectNames list by reflection; its size shows how many projects
     * have loaded.
     */
    private static int projectsLoaded(BankCardAuthenticationActivity a) {
        return ((List<?>) field(a, BankCardAuthenticationActivity.class, "projectNames")).size();
    }

    /**
     * Logs in, passes the real-name form and returns the bank card screen with its three projects
     * loaded.
     */
    private BankCardAuthenticationActivity verified() {
        loginAs("wangfang", "Wf112233");
        VerifiedActivity v = start(VerifiedActivity.class);
        tap(v, R.id.bt_commit);
        assertEquals("请填写姓名", toast());
        type(v, R.id.et_name, "王芳");
        // A 16-digit ID number is refused on format; the 18-digit one below is accepted.
        type(v, R.id.et_id_number, "3701021990020233");
        tap(v, R.id.bt_commit);
        assertEquals("身份证号码格式不正确", toast());
        type(v, R.id.et_id_number, "370102199002023321");
        tap(v, R.id.bt_commit);
        waitFor(v::isFinishing);
        BankCardAuthenticationActivity b = follow(v, BankCardAuthenticationActivity.class);
        waitFor(() -> projectsLoaded(b) == 3);
        return b;
    }

    @Test
    public void twoCardsOpenedWithTheirCodes() {
        BankCardAuthenticationActivity b = verified();
        type(b, R.id.et_bank_card_number, "6222021001011223344");
        type(b, R.id.et_phone, PHONE);
        tap(b, R.id.et_view_project);
        // Picker index 1 gives the project 淄博临淄整县推进项目.
        pick(1);
        assertEquals("淄博临淄整县推进项目", ((TextView) b.findViewById(R.id.et_view_project)).getText().toString());

        tap(b, R.id.bt_commit);
        // The first commit sends the code for card 1, and the dialog names 收益卡1.
        assertEquals("校验成功验证码已发送！", toast());
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("收益卡1"));
        // A resend while the first code is still valid is refused.
        tapDialog(R.id.cv_safe_countdown);
        assertEquals("发送间隔过短，验证码未失效！", toast());
        typeCode(State.lastSms(PHONE));
        tapDialogText("确定");
        // A correct code for card 1 at once sends the code for card 2 in the same way.
        assertEquals("校验成功验证码已发送！", toast());
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("收益卡2"));
        typeCode(State.lastSms(PHONE));
        tapDialogText("确定");
        // After card 2's code the screen starts the success screen, which is waited for before
        // State is read.
        waitFor(() -> org.robolectric.Shadows.shadowOf(b).peekNextStartedActivity() != null);

        List<JsonObject> cards = rows("farmer_accounts", "ownerId", 10003);
        assertEquals(2, cards.size());
        // extend1 tells the two accounts apart, A for the first card and B for the second.
        assertEquals("A", State.str(cards.get(0), "extend1"));
        assertEquals("B", State.str(cards.get(1), "extend1"));
        assertEquals("GF370300", State.str(cards.get(1), "extend3"));
        assertEquals(4, State.intOf(cards.get(0), "appStatus"));
        assertEquals(4, State.intOf(cards.get(1), "appStatus"));

        SuccessfulOpeningAccountActivity s = follow(b, SuccessfulOpeningAccountActivity.class);
        waitFor(() -> "正式开户成功".contentEquals(((TextView) s.findViewById(R.id.tv_status2)).getText()));
        String shown = texts(s.getWindow().getDecorView());
        assertTrue(shown, shown.contains("开户人：王芳"));
        // The regex puts a space after each group of four digits except at the end, so "12345678"
        // becomes "1234 5678" with no trailing space.
        assertTrue(shown, shown.contains(State.str(cards.get(1), "cardNumber").replaceAll("\\d{4}(?!$)", "$0 ")));
        assertTrue(shown, shown.contains("资金代扣签署"));
    }

    @Test
    public void formChecksAndWrongCode() {
        BankCardAuthenticationActivity b = verified();
        tap(b, R.id.bt_commit);
        assertEquals("请填写银行卡号", toast());
        // An eight-digit card number passes the presence check and is refused on format only after
        // the phone and the project are filled in.
        type(b, R.id.et_bank_card_number, "62220210");
        tap(b, R.id.bt_commit);
        assertEquals("请填写预留手机号", toast());
        type(b, R.id.et_phone, PHONE);
        tap(b, R.id.bt_commit);
        assertEquals("请选择项目", toast());
        tap(b, R.id.et_view_project);
        pick(0);
        tap(b, R.id.bt_commit);
        assertEquals("银行卡号格式不正确", toast());

        type(b, R.id.et_bank_card_number, "6222021001011223344");
        tap(b, R.id.bt_commit);
        assertEquals("校验成功验证码已发送！", toast());
        typeCode("x1");
        tapDialogText("确定");
        assertEquals("验证码错误", toast());
        // A wrong code leaves the account at status 1, not the 4 of an opened account.
        assertEquals(1, State.intOf(rows("farmer_accounts", "ownerId", 10003).get(0), "appStatus"));
        // commit again reopens the same card's code dialog
        tap(b, R.id.bt_commit);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Committing again reuses the existing account row instead of adding a second one.
        assertEquals(1, rows("farmer_accounts", "ownerId", 10003).size());
    }
}
