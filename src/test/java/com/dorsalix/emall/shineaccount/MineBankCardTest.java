/*
 * Reaches the account-information screen the way a user would, from the main screen's fourth
 * bottom tab, and checks that it shows the logged-in user's card number. Robolectric does not
 * launch started activities on its own. The test therefore takes the matching intent from
 * MainActivity's queue of started activities and starts that screen with it.
 */
package com.dorsalix.emall.shineaccount;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.Activity.shine.AccountInformationActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.R;

import org.junit.Test;

/** From the program's start, the "我的" tab's "我的银行卡" row opens the account information. */
public class MineBankCardTest extends ShineAccountTestBase {

    @Test
    public void myBankCardFromTheMineTab() throws InterruptedException {
        loginAs("lina", "Ln654321");
        // The agreement flag is written with commit, so it is stored before MainActivity starts.
        MyApplication.appContext.getSharedPreferences("userAgreement", Context.MODE_PRIVATE)
                .edit().putBoolean("whether_agree", true).commit();
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.layout_bottom_item4);
        waitFor(() -> main.findViewById(R.id.rl_bank) != null && main.findViewById(R.id.rl_bank).isShown());
        Thread.sleep(1100); // the tab's double-tap guard
        tap(main, R.id.rl_bank);
        Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        // The tab can start other activities first, so intents are taken off the queue until one
        // names AccountInformationActivity; next is left null if none does.
        while (next != null && (next.getComponent() == null || !AccountInformationActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        }
        AccountInformationActivity a = start(AccountInformationActivity.class, next);
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_card_number)).getText().length() > 0);
        assertEquals("6212260100007654321", ((TextView) a.findViewById(R.id.tv_card_number)).getText().toString());
    }
}
