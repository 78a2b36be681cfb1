/*
 * Drives the account security menu and its login-password, pay-password and bound-phone screens
 * against the stub server's state. Each test logs in through the shared helper, starts a screen,
 * fills fields, presses through tap and reads the toast that answers. The users table in State
 * then shows whether the server really changed anything. Refusal tests loop over rows of inputs
 * and expected messages on one screen instance, so each round overwrites the fields. The base
 * class puts the users table back after every test.
 */
package com.dorsalix.emall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.Activity.mine.AccountSecurityActivity;
import com.dorsalix.emall.Activity.mine.ModifyPayPswActivity;
import com.dorsalix.emall.Activity.mine.ModifyPhoneNumberActivity;
import com.dorsalix.emall.Activity.mine.UpadateLoginPswActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import org.junit.Test;

import emall.stub.State;

/** The account security menu and its three screens. */
public class AccountSecurityTest extends AccountTestBase {

    /**
     * Telephone of the account these tests log in with by user name; user(PHONE) looks up its row
     * so the stored password, pay password and name can be checked.
     */
    private static final String PHONE = "13800138001";

    @Test
    public void menuRowsOpenTheirScreens() {
        login("zhangwei", "Zw123456");
        AccountSecurityActivity menu = start(AccountSecurityActivity.class);
        assertTrue(texts(menu.getWindow().getDecorView()).contains("账户安全"));
        tap(menu, R.id.rl_login_possword_root);
        follow(menu, UpadateLoginPswActivity.class);
        tap(menu, R.id.rl_pay_possword_root);
        follow(menu, ModifyPayPswActivity.class);
        tap(menu, R.id.rl_phone_root);
        follow(menu, ModifyPhoneNumberActivity.class);
    }

    @Test
    public void changeLoginPasswordClearsUserAndOpensLogin() {
        login("zhangwei", "Zw123456");
        AccountSecurityActivity menu = start(AccountSecurityActivity.class);
        tap(menu, R.id.rl_login_possword_root);
        UpadateLoginPswActivity a = follow(menu, UpadateLoginPswActivity.class);
        type(a, R.id.edit_old_psw, "Zw123456");
        type(a, R.id.edit_new_psw, "Zw654321a");
        type(a, R.id.edit_confirm_psw, "Zw654321a");
        tap(a, R.id.btn_commit);
        // The change is answered asynchronously, so the test waits until the screen finishes
        // before checking which screen it opened.
        waitFor(a::isFinishing);
        follow(a, LoginActivity.class);
        assertFalse(UserInfoPrefs.isLoggedIn());
        assertTrue(menu.isFinishing()); // the ConfigBean event closes the menu
        // The old password now gets code 0 and the new one code 1; the login helper posts the
        // logged-in event only on code 1.
        assertEquals(0, login("zhangwei", "Zw123456").getCode());
        assertEquals(1, login("zhangwei", "Zw654321a").getCode());
    }

    @Test
    public void loginPasswordChecks() {
        login("zhangwei", "Zw123456");
        UpadateLoginPswActivity a = start(UpadateLoginPswActivity.class);
        // Each row is old, new and confirm input plus the expected toast. The checks fail in this
        // order, so every row fills just enough to pass the earlier ones; for example Zw1 is
        // neither empty nor equal to the old password, so it reaches the length check.
        String[][] cases = {
                {"", "", "", "原始密码不能为空！"},
                {"Zw123456", "", "", "新密码不能为空！"},
                {"Zw123456", "Zw654321a", "", "确认密码不能为空！"},
                {"Zw123456", "Zw123456", "Zw123456", "新密码不能与旧密码相同"},
                {"Zw123456", "Zw1", "Zw1", "密码长度应为8~16位数字与字母组合"},
                {"Zw123456", "123456789", "123456789", "不能输入纯数字或纯字母的密码"},
                {"Zw123456", "Zw654321a", "Zw654321b", "两次新密码输入不一致！"},
                {"Wrong1234", "Zw654321a", "Zw654321a", "原始密码错误"},
        };
        for (String[] c : cases) {
            type(a, R.id.edit_old_psw, c[0]);
            type(a, R.id.edit_new_psw, c[1]);
            type(a, R.id.edit_confirm_psw, c[2]);
            tap(a, R.id.btn_commit);
            // tap resets ShadowToast before clicking, so this reads the toast of this round and
            // not one left over from the previous round.
            assertEquals(c[3], toast());
        }
        // Even the wrong-original-password round left the stored password alone, and the session
        // stayed logged in.
        assertEquals("Zw123456", State.str(user(PHONE), "password"));
        assertTrue(UserInfoPrefs.isLoggedIn());
    }

    @Test
    public void setPayPasswordBySms() {
        login("wangfang", "Wf112233");
        ModifyPayPswActivity a = start(ModifyPayPswActivity.class);
        String shown = ((EditText) a.findViewById(R.id.edit_phone)).getText().toString();
        // The phone field shows the bound number masked, keeping its first three and last four
        // digits with stars between them.
        assertTrue(shown, shown.startsWith("137") && shown.endsWith("7003") && shown.contains("*"));
        type(a, R.id.et_new_password, "802468");
        type(a, R.id.et_password_confirm, "802468");
        tap(a, R.id.tv_btn_get_code);
        assertEquals("验证码已发送", toast());
        // lastSms reads the code the stub recorded for that number, so the right code can be
        // entered without a real SMS.
        type(a, R.id.edit_code, State.lastSms("13700137003"));
        tap(a, R.id.btn_commit);
        assertEquals("修改支付密码成功", toast());
        assertTrue(a.isFinishing());
        assertEquals("802468", State.str(user("13700137003"), "payPassword"));
    }

    @Test
    public void payPasswordChecks() {
        login("zhangwei", "Zw123456");
        ModifyPayPswActivity a = start(ModifyPayPswActivity.class);
        tap(a, R.id.tv_btn_get_code);
        assertEquals("请输先输入新密码与确认新密码", toast());
        tap(a, R.id.btn_commit);
        assertEquals("请输入验证码", toast());
        // The code is typed once, so every later round gets past the missing-code check and
        // reaches the password rules. No code was sent, so the final matching pair fails on the
        // code.
        type(a, R.id.edit_code, "123456");
        String[][] cases = {
                {"12345", "12345", "请输入符合要求的新密码"},
                {"123456", "1234567", "请输入符合要求的确认密码"},
                {"123456", "654321", "两次密码不一致"},
                {"123456", "123456", "验证码错误"},
        };
        for (String[] c : cases) {
            type(a, R.id.et_new_password, c[0]);
            type(a, R.id.et_password_confirm, c[1]);
            tap(a, R.id.btn_commit);
            assertEquals(c[2], toast());
        }
        assertEquals("135790", State.str(user(PHONE), "payPassword"));
    }

    @Test
    public void changeBoundPhone() {
        login("zhangwei", "Zw123456");
        ModifyPhoneNumberActivity a = start(ModifyPhoneNumberActivity.class);
        type(a, R.id.et_new_phone, "13600136006");
        tap(a, R.id.tv_btn_get_code);
        assertEquals("验证码已发送", toast());
        type(a, R.id.edit_code, State.lastSms("13600136006"));
        tap(a, R.id.btn_commit);
        assertEquals("修改手机号成功", toast());
        assertTrue(a.isFinishing());
        assertEquals("zhangwei", State.str(user("13600136006"), "username"));
        assertEquals(1, login("13600136006", "Zw123456").getCode());
    }

    @Test
    public void phoneChecks() {
        login("zhangwei", "Zw123456");
        ModifyPhoneNumberActivity a = start(ModifyPhoneNumberActivity.class);
        type(a, R.id.et_new_phone, "1360013");
        tap(a, R.id.tv_btn_get_code);
        assertEquals("请输入正确的手机号", toast());
        type(a, R.id.et_new_phone, "13900139002");
        tap(a, R.id.tv_btn_get_code);
        // This number belongs to another seeded user, so sending a code to it is refused.
        assertEquals("该手机号已被绑定", toast());
        type(a, R.id.et_new_phone, "13600136006");
        tap(a, R.id.btn_commit);
        assertEquals("请输入验证码", toast());
        type(a, R.id.edit_code, "000000");
        tap(a, R.id.btn_commit);
        assertEquals("验证码错误", toast());
        // The user is still found under the old number, so nothing was rebound.
        assertEquals("zhangwei", State.str(user(PHONE), "username"));
    }
}
