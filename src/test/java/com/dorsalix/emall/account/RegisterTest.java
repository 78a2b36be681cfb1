/*
 * Registers a new account from the login screen, then checks the form's local rules and the
 * server's refusals. The users table and a login with the new phone and password prove a
 * registration succeeded. The refusal test ends by showing that no user was created.
 */
package com.dorsalix.emall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.Activity.RegisterActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import org.junit.Test;

import emall.stub.State;

/** Register: LoginActivity's 注册 opens RegisterActivity; phone + SMS code + password; the new user can log in. */
public class RegisterTest extends AccountTestBase {

    /**
     * Not a seeded number: the refusal test expects no user under it and the success test expects
     * one.
     */
    private static final String PHONE = "13500135005";

    @Test
    public void registerFromLoginThenLogIn() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity reg = follow(login, RegisterActivity.class);

        type(reg, R.id.edit_phone, PHONE);
        tap(reg, R.id.btn_get_code);
        assertEquals("验证码已发送", toast());
        type(reg, R.id.edit_code, State.lastSms(PHONE));
        type(reg, R.id.et_password, "Sky2025go");
        type(reg, R.id.et_password_confirm, "Sky2025go");
        tap(reg, R.id.btn_commit);
        assertEquals("注册成功", toast());
        assertTrue(reg.isFinishing());
        assertNotNull(user(PHONE));

        assertEquals(1, login(PHONE, "Sky2025go").getCode());
        assertTrue(UserInfoPrefs.isLoggedIn());
        // A new account's user name is its phone number.
        assertEquals(PHONE, UserInfoPrefs.getParentUserInfo().getUsername());
    }

    @Test
    public void formChecksAndServerRefusals() {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.edit_phone, "1350013");
        tap(reg, R.id.btn_get_code);
        assertEquals("请输入正确的手机号", toast());

        // A seeded number, so sending a code to it is refused as already registered.
        type(reg, R.id.edit_phone, "13800138001");
        tap(reg, R.id.btn_get_code);
        assertEquals("该手机号已注册", toast());

        type(reg, R.id.edit_phone, PHONE);
        tap(reg, R.id.btn_commit);
        assertEquals("请输入验证码", toast());
        // Any code lets the loop reach the password rules; this one was never sent, so the final
        // valid pair fails on it.
        type(reg, R.id.edit_code, "000000");
        String[][] cases = {
                {"", "", "请输入密码"},
                {"Ab12", "Ab12", "请输入8-16位密码"},
                {"Sun12345", "", "请输入确认密码"},
                {"12345678", "12345678", "不能输入纯数字的密码"},
                {"sunshine", "sunshine", "不能输入纯字母的密码"},
                {"Sun12345", "Sun12346", "两次密码不一致"},
        };
        for (String[] c : cases) {
            type(reg, R.id.et_password, c[0]);
            type(reg, R.id.et_password_confirm, c[1]);
            tap(reg, R.id.btn_commit);
            assertEquals(c[2], toast());
        }

        // a code never sent to this phone
        type(reg, R.id.et_password_confirm, "Sun12345");
        // The confirm now matches the Sun12345 that the last case left in the password field.
        tap(reg, R.id.btn_commit);
        assertEquals("验证码错误", toast());
        // The refused attempt created no user.
        assertNull(user(PHONE));
    }
}
