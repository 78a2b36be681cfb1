/*
 * Walks through the two-step password reset. The first screen needs the phone, an SMS code and an
 * image code; on success it starts the second screen, where the new password is set. Codes are
 * read from the stub State instead of being typed by a person, and every check is observed as a
 * toast. The end-to-end test then logs in with both passwords to prove the stored one changed,
 * while the other tests probe each refusal on a single screen.
 */
package com.dorsalix.emall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsalix.emall.Activity.ForgetPasswordActivity;
import com.dorsalix.emall.Activity.ForgetPwdSecondActivity;
import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.R;

import org.junit.Test;

import emall.stub.State;

/** Forgot password, two steps (image code + SMS code, then the new password). */
public class ForgetPasswordTest extends AccountTestBase {

    private static final String PHONE = "13700137003";

    @Test
    public void resetFromLoginThenLogInWithNewPassword() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_forget_pwd);
        ForgetPasswordActivity first = follow(login, ForgetPasswordActivity.class);
        // The first screen fetches an image code when it starts, so the test waits until the stub
        // has issued one.
        waitFor(() -> State.lastImageCode() != null);

        type(first, R.id.edit_phone, PHONE);
        tap(first, R.id.btn_get_code);
        assertEquals("验证码已发送", toast());
        type(first, R.id.edit_code, State.lastSms(PHONE));
        type(first, R.id.edit_auth_code, State.lastImageCode());
        tap(first, R.id.btn_commit);
        ForgetPwdSecondActivity second = waitForNext(first);

        type(second, R.id.et_new_password, "Lina2025ok");
        type(second, R.id.et_password_confirm, "Lina2025ok");
        tap(second, R.id.btn_commit);
        assertEquals("密码修改成功", toast());
        follow(second, LoginActivity.class);
        assertEquals("Lina2025ok", State.str(user(PHONE), "password"));
        assertEquals(1, login("wangfang", "Lina2025ok").getCode());
        // The new password gets code 1 and the old one code 0.
        assertEquals(0, login("wangfang", "Wf112233").getCode());
    }

    @Test
    public void stepOneChecksAndWrongCodes() {
        ForgetPasswordActivity first = start(ForgetPasswordActivity.class);
        waitFor(() -> State.lastImageCode() != null);
        type(first, R.id.edit_phone, "137");
        tap(first, R.id.btn_commit);
        assertEquals("请输入正确的手机号", toast());
        type(first, R.id.edit_phone, "13100131000");
        tap(first, R.id.btn_get_code);
        assertEquals("该手机号未注册", toast());

        type(first, R.id.edit_phone, PHONE);
        tap(first, R.id.btn_commit);
        assertEquals("请输入验证码", toast());
        tap(first, R.id.btn_get_code);
        assertEquals("验证码已发送", toast());
        type(first, R.id.edit_code, State.lastSms(PHONE));
        tap(first, R.id.btn_commit);
        // With the image code still empty, an SMS code alone is refused with the same message.
        assertEquals("请输入验证码", toast());

        // a wrong image code is refused by the server and a new image is fetched
        String oldImage = State.lastImageCode();
        type(first, R.id.edit_auth_code, "????");
        tap(first, R.id.btn_commit);
        assertEquals("图形验证码错误", toast());
        // After the refusal the screen fetches a fresh image code; the test waits until it differs
        // from the old one before using it.
        waitFor(() -> !oldImage.equals(State.lastImageCode()));
        // a wrong SMS code
        type(first, R.id.edit_auth_code, State.lastImageCode());
        // The x prefix keeps the SMS code wrong while the image code is right, so only the SMS
        // check can fail.
        type(first, R.id.edit_code, "x" + State.lastSms(PHONE));
        tap(first, R.id.btn_commit);
        assertEquals("短信验证码错误", toast());
    }

    @Test
    public void stepTwoPasswordRules() {
        ForgetPwdSecondActivity second = start(ForgetPwdSecondActivity.class);
        // Each row is new and confirm input plus the expected toast, checked in this order. The
        // trailing-space row shows that a space does not count as a non-letter: the value still
        // gets the letters-only message.
        String[][] cases = {
                {"", "", "请输入新密码"},
                {"Ab1", "Ab1", "请输入8-16位密码"},
                {"Abc123456", "", "请输入确认密码"},
                {"Abc123456", "Ab1", "请输入8-16位确认密码"},
                {"123456789", "123456789", "不能输入纯数字的密码"},
                {"abcdefgh", "abcdefgh", "不能输入纯字母的密码"},
                {"abcdefgh ", "abcdefgh ", "不能输入纯字母的密码"},
                {"Abc123456", "Abc123457", "两次密码不一致"},
        };
        for (String[] c : cases) {
            type(second, R.id.et_new_password, c[0]);
            type(second, R.id.et_password_confirm, c[1]);
            tap(second, R.id.btn_commit);
            assertEquals(c[2], toast());
        }
        // without step one (no verified phone) the server refuses the change
        type(second, R.id.et_password_confirm, "Abc123456");
        // The last case left the new password as Abc123456, so the matching confirm makes the pair
        // valid and only the server check remains.
        tap(second, R.id.btn_commit);
        assertEquals("请先验证手机号", toast());
        assertTrue(!second.isFinishing());
    }

    private static ForgetPwdSecondActivity waitForNext(ForgetPasswordActivity first) {
        // The step-one check is answered asynchronously, so the test polls for a started activity
        // before follow takes it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(first).peekNextStartedActivity() != null);
        return follow(first, ForgetPwdSecondActivity.class);
    }
}
