/*
 * Drives the capital-flow, withdrawal and account-information screens through Robolectric as two
 * seeded users, and reads the results from views, toasts and the clipboard. Each test logs in,
 * starts a screen with start, taps views, and uses follow to pick up the screen that the tap
 * launched. Assertions on data that loads are gated by waitFor. The flow screen takes the card
 * number from its intent. Whether the list loads or is refused depends on which user is logged in.
 */
package com.dorsalix.emall.shineaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dorsalix.emall.Activity.shine.AccountInformationActivity;
import com.dorsalix.emall.Activity.shine.BusinessCapitalFlowActivity;
import com.dorsalix.emall.Activity.shine.BusinessWithdrawalActivity;
import com.dorsalix.emall.Activity.shine.BusinessWithdrawalRecordActivity;
import com.dorsalix.emall.Activity.shine.IncomeBreakdownActivity;
import com.dorsalix.emall.Activity.shine.WithdrawSuccessfullyActivity;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Capital flow with its filters, withdrawal, my bank card and its breakdown. */
public class CapitalFlowJobsTest extends ShineAccountTestBase {

    /**
     * Card number seeded for the first login; the flow intent, the withdrawal screen's card field
     * and the clipboard are all checked against it.
     */
    private static final String CARD = "6212260100007654321";

    private static int listed(android.app.Activity a) {
        return count(a.findViewById(R.id.rv_recycler)); // 0 while the status layout shows loading in the list's place
    }

    /**
     * The screen is started directly with the card under the arg_card_number extra instead of
     * being reached by navigation.
     */
    private static BusinessCapitalFlowActivity flow() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BusinessCapitalFlowActivity.class);
        i.putExtra("arg_card_number", CARD);
        return start(BusinessCapitalFlowActivity.class, i);
    }

    @Test
    public void flowFiltersAndWithdrawal() {
        loginAs("lina", "Ln654321");
        BusinessCapitalFlowActivity f = flow();
        // The first filter is active on open and lists two entries for this card.
        waitFor(() -> listed(f) == 2);
        waitFor(() -> ((TextView) f.findViewById(R.id.tv_balance)).getText().toString().contains("15"));
        // Grouping commas are stripped before the prefix check, so a display such as 15,680.00
        // still matches 15680.
        assertTrue(((TextView) f.findViewById(R.id.tv_balance)).getText().toString().replace(",", "").startsWith("15680"));
        // Each filter tab reloads the list: filter2 gives 4 rows, filter3 gives 5, and going back
        // to filter1 gives 2 again, which shows the rows are replaced rather than appended.
        tap(f, R.id.tv_filter2);
        waitFor(() -> listed(f) == 4);
        tap(f, R.id.tv_filter3);
        waitFor(() -> listed(f) == 5);
        tap(f, R.id.tv_filter1);
        waitFor(() -> listed(f) == 2);
        String shown = texts(f.getWindow().getDecorView());
        // Under the first filter both a credited and a debited amount appear, along with the
        // November generation-income entry.
        assertTrue(shown, shown.contains("电站发电收益（11月）") && shown.contains("+3560.0") && shown.contains("-1200.0"));

        tap(f, R.id.ll_withdraw);
        BusinessWithdrawalActivity w = follow(f, BusinessWithdrawalActivity.class);
        waitFor(() -> ((TextView) w.findViewById(R.id.tv_balance)).getText().toString().startsWith("可提现额度"));
        assertEquals(CARD, ((TextView) w.findViewById(R.id.tv_bank_card_number)).getText().toString());
        // Withdraw-all writes the full allowance into et_money, asserted as the exact string
        // 1568000; typing 200 then replaces it before submitting.
        tap(w, R.id.tv_withdraw_all);
        assertEquals("1568000", ((TextView) w.findViewById(R.id.et_money)).getText().toString());
        type(w, R.id.et_money, "200");
        tap(w, R.id.bt_withdraw);
        WithdrawSuccessfullyActivity ok = follow(w, WithdrawSuccessfullyActivity.class);
        // The success screen echoes the typed amount with the yuan unit.
        assertEquals("200元", ((TextView) ok.findViewById(R.id.tv_amount)).getText().toString());
        // The record link is tapped on the withdrawal screen, not on the success screen, so the
        // record activity is followed from w.
        tap(w, R.id.tv_right);
        follow(w, BusinessWithdrawalRecordActivity.class);
    }

    @Test
    public void someoneElsesCardIsRefused() {
        // Another user opening this card gets the account-does-not-exist toast instead of the
        // list.
        loginAs("zhangwei", "Zw123456");
        flow();
        assertEquals("账户不存在", toast());
    }

    @Test
    public void myCardCopyAndBreakdown() {
        loginAs("lina", "Ln654321");
        AccountInformationActivity a = start(AccountInformationActivity.class);
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_info)).getText().length() > 0);
        assertEquals(CARD, ((TextView) a.findViewById(R.id.tv_card_number)).getText().toString());
        // With commas removed, the info line must read the balance label, 15680, a dot, one or
        // more zeros and the ¥ sign.
        assertTrue(((TextView) a.findViewById(R.id.tv_info)).getText().toString().replace(",", "").matches("账户余额：15680\\.0+￥"));
        tap(a, R.id.ic_copy);
        assertEquals("您的卡号已复制到剪贴板!", toast());
        // The copy icon both raises the toast and puts the card number in the first item of the
        // primary clip.
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(CARD, cm.getPrimaryClip().getItemAt(0).getText().toString());

        tap(a, R.id.rl_detail);
        IncomeBreakdownActivity b = follow(a, IncomeBreakdownActivity.class);
        // At least four breakdown rows load, one of them a loan principal-and-interest withholding
        // entry.
        waitFor(() -> listed(b) >= 4);
        assertTrue(texts(b.getWindow().getDecorView()).contains("贷款本息代扣"));
        // a past period: the end date can go back to last year
        int lastYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1;
        // pick gets the year for the picker opened by ll_end_date, and the end-date text then
        // starts with that year and a dash.
        tap(b, R.id.ll_end_date);
        pick(lastYear);
        assertTrue(((TextView) b.findViewById(R.id.tv_end_date)).getText().toString().startsWith(lastYear + "-"));
    }
}
