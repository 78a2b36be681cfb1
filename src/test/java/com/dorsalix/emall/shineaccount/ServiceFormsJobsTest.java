/*
 * Drives five service screens under Robolectric. Each test starts a screen with start and taps
 * views with tap. It fills the area picker and the type picker, then checks the texts shown and
 * whether the screen finishes. The area picker is one dialog whose single ListView is refilled
 * level by level, so pickArea waits for each name before it clicks it. Submits are checked only
 * after afterTwoSeconds has moved the main looper's clock forward.
 */
package com.dorsalix.emall.shineaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.shine.EnergyTradingActivity;
import com.dorsalix.emall.Activity.shine.IncomeCalculationActivity;
import com.dorsalix.emall.Activity.shine.ProjectTransactionActivity;
import com.dorsalix.emall.Activity.shine.RoboAdvisorActivity;
import com.dorsalix.emall.Activity.shine.SiteConsultingActivity;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Consulting form, income calculation, robo advisor and the two trading pages. */
public class ServiceFormsJobsTest extends ShineAccountTestBase {

    /** Picks province, city and district by name in the area dialog shown last. */
    static void pickArea(String... names) {
        // Takes the last dialog created, so it must run right after the tap that opens the area
        // picker. The first ListView found in that dialog's window serves all three levels.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = find(d.getWindow().getDecorView(), ListView.class);
        for (String name : names) {
            // After each click the list is refilled with the next level, maybe later, so the name
            // is polled for before its index is looked up again and clicked.
            waitFor(() -> position(lv, name) >= 0);
            lv.performItemClick(null, position(lv, name), 0);
        }
        // Runs what the last click posted, so the joined text the tests read next, such as
        // 山东省济南市历下区, is already set.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the adapter in order and compares each item by equals against the name. It returns the
     * first match's index, or -1 when no item matches.
     */
    private static int position(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(lv.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    /**
     * Advances the main looper's clock by 2100 ms, just past two seconds, and runs every task
     * posted with a delay up to then. The submit tests expect the screen to be finishing only
     * after this call.
     */
    private static void afterTwoSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void consultingFormPickersAndSubmit() {
        SiteConsultingActivity s = start(SiteConsultingActivity.class);
        tap(s, R.id.tv_address);
        pickArea("山东省", "济南市", "历下区");
        assertEquals("山东省济南市历下区", ((TextView) s.findViewById(R.id.tv_address)).getText().toString());
        tap(s, R.id.tv_power_station_type);
        // Index 2 on the wheel is expected to show as 集中式风电 once confirmed.
        pick(2);
        assertEquals("集中式风电", ((TextView) s.findViewById(R.id.tv_power_station_type)).getText().toString());
        // The two house-type icons act as one choice: selecting the townhouse after the bungalow
        // clears the bungalow.
        tap(s, R.id.iv_bungalow);
        tap(s, R.id.iv_townhouse);
        assertFalse(s.findViewById(R.id.iv_bungalow).isSelected());
        assertTrue(s.findViewById(R.id.iv_townhouse).isSelected());
        tap(s, R.id.bt_submit);
        // Submitting does not close the screen at once; it is finishing only after the delay.
        assertFalse(s.isFinishing());
        afterTwoSeconds();
        assertTrue(s.isFinishing());
    }

    @Test
    public void incomeCalculationInputsAndSubmit() {
        IncomeCalculationActivity c = start(IncomeCalculationActivity.class);
        tap(c, R.id.tv_address);
        pickArea("山东省", "济南市", "历下区");
        assertEquals("山东省济南市历下区", ((TextView) c.findViewById(R.id.tv_address)).getText().toString());
        // Only et_1 is typed besides the address, and submit is still expected to close the
        // screen.
        type(c, R.id.et_1, "120");
        tap(c, R.id.bt_submit);
        afterTwoSeconds();
        assertTrue(c.isFinishing());
    }

    @Test
    public void roboAdvisorQuestionsAndSubmit() {
        RoboAdvisorActivity r = start(RoboAdvisorActivity.class);
        RecyclerView rv = r.findViewById(R.id.rv_recycler);
        // The adapter holds five questions, and the first one's text must be on screen.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertTrue(texts(r.getWindow().getDecorView()).contains("1.您的年龄："));
        ((RadioButton) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_3)).setChecked(true);
        // Only the first question has a checked answer (its rb_3), yet submit is expected to toast
        // success and finish after the delay.
        tap(r, R.id.bt_submit);
        afterTwoSeconds();
        assertEquals("提交成功！", toast());
        assertTrue(r.isFinishing());
    }

    @Test
    public void tradingPages() {
        EnergyTradingActivity e = start(EnergyTradingActivity.class);
        // The two trading pages are only checked for one heading text somewhere in their view
        // tree.
        assertTrue(texts(e.getWindow().getDecorView()).contains("绿色电力交易"));
        ProjectTransactionActivity p = start(ProjectTransactionActivity.class);
        assertTrue(texts(p.getWindow().getDecorView()).contains("发电收益权"));
    }
}
