package com.dorsalix.emall.shineaccount;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dorsalix.emall.Activity.shine.ChangeBindingCardActivity;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.JsonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import emall.stub.State;

/** Changing the card bound to both e-wallet cards, each with its SMS code. */
public class ChangeBindingCardTest extends ShineAccountTestBase {

    private static void code(String c) {
        find(shownDialog().getWindow().getDecorView(), EditText.class).setText(c);
        tapDialogText("确定");
    }

    @Test
    public void bothCardsRebound() {
        loginAs("lina", "Ln654321");
        // the extras ChangeBindingCardActivity.start passes: the settlement card's account and the income card number
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangeBindingCardActivity.class);
        i.putExtra("DATA", JsonUtils.fromJson(row("farmer_accounts", "accountId", 1).toString(), BankCardAuthenticationBean.DataBean.class));
        i.putExtra("cardNumber", "6212260100007654321");
        ChangeBindingCardActivity c = start(ChangeBindingCardActivity.class, i);
        tap(c, R.id.bt_commit);
        assertEquals("请输入银行卡号", toast());
        type(c, R.id.et_bank_card_number, "62170001");
        tap(c, R.id.bt_commit);
        assertEquals("银行卡号格式不正确", toast());
        type(c, R.id.et_bank_card_number, "6217000010012345678");
        // after a refused request the commit asks for a code again and opens the code dialog; its resend asks again
        tap(c, R.id.bt_commit);
        assertEquals("验证码发送成功", toast());
        tap(find(shownDialog().getWindow().getDecorView(), com.dorsalix.emall.Widget.CountdownView.class));
        assertEquals("验证码发送成功", toast());
        code("x");
        assertEquals("验证码错误", toast());
        tap(c, R.id.bt_commit);
        code(State.lastSms("13900139002"));
        waitFor(() -> "6217000010012345678".equals(State.str(row("farmer_accounts", "accountId", 1), "bindMedium")));
        waitToast("验证码发送成功"); // the income code is asked for after the settlement card's 换绑成功 toast
        code(State.lastSms("13900139002"));
        waitFor(() -> "6217000010012345678".equals(State.str(row("farmer_accounts", "accountId", 2), "bindMedium")));
    }
}
