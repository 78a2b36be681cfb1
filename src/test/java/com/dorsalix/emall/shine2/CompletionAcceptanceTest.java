/*
 * Checks the three pages of the completion acceptance screen for the county station. Each
 * self-check and acceptance-report row opens a record screen showing data the server holds, and
 * the power report page shows its date. For the personal station, a row carries main_id 0 and the
 * power date is absent.
 */
package com.dorsalix.emall.shine2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Activity.shine.CompletionAcceptanceActivity;
import com.dorsalix.emall.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Completion acceptance from the county station's 完工验收 step (self-check, acceptance report, power report) and the read-only record screens. */
public class CompletionAcceptanceTest extends ShineOrderTestBase {

    /**
     * Switches the pager without animation, lets pending work run through an always-true wait, and
     * returns the view of the fragment at that index; this relies on the fragment manager listing
     * the pages in pager order.
     */
    private static View page(CompletionAcceptanceActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.account_viewpager);
        pager.setCurrentItem(index, false);
        waitFor(() -> true);
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(index);
        return f.getView();
    }

    /** Taps a row of the tab, opens the screen it starts and waits for the text the server holds. */
    private static Activity open(CompletionAcceptanceActivity a, View tab, int row, String expected) {
        tab.findViewById(row).performClick();
        Activity screen = startNext(a);
        // Record screens load after they start, so returning only once the expected text shows
        // lets the caller read the screen at once.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains(expected));
        return screen;
    }

    @Test
    public void selfCheckAcceptanceAndPowerReport() {
        loginAs("lina", "Ln654321");
        CompletionAcceptanceActivity a = openStep(COUNTY, R.id.ll_completion_acceptance, CompletionAcceptanceActivity.class);
        View self = page(a, 0);
        // the row screens take the main record's id, known once its lookup answered
        waitFor(() -> { self.findViewById(R.id.rl_main_equipment_inspection).performClick();
            Intent i = shadowOf(a).getNextStartedActivity(); return i != null && i.getIntExtra("main_id", 0) == 11; });
        Activity basic = open(a, self, R.id.rl_basic_information, "李娜户用光伏电站");
        // the record's two problem photos are listed
        assertEquals(2, ((RecyclerView) basic.findViewById(R.id.rv_problem_photo)).getAdapter().getItemCount());
        open(a, self, R.id.rl_main_equipment_inspection, "光伏组件");
        open(a, self, R.id.rl_combiner_box_loop_test, "万用表");
        open(a, self, R.id.rl_gzf_scene_investigation, "正南");
        open(a, self, R.id.rl_inspection_of_the_inverter, "GW20KDT0001");
        open(a, self, R.id.rl_inspection_of_integrated_wiring, "直流布线合理");
        open(a, self, R.id.rl_inspection_of_ac_and_dc_distribution_boxes, "接头绝缘包扎完好");
        open(a, self, R.id.rl_grid_onnection_inspection, "50Hz");

        View report = page(a, 1);
        // The acceptance report page has its own main record, 21, and is waited for in the same
        // way.
        waitFor(() -> { report.findViewById(R.id.rl_combiner_box_loop_test).performClick();
            Intent i = shadowOf(a).getNextStartedActivity(); return i != null && i.getIntExtra("main_id", 0) == 21; });
        open(a, report, R.id.rl_basic_information, "2024-06-10");
        open(a, report, R.id.rl_combiner_box_loop_test, "820W/㎡");
        Activity gg = open(a, report, R.id.rl_gg_scene_investigation, "18块/串");
        // the other-problems photo opens its preview
        gg.findViewById(R.id.iv_other_problems).performClick();
        // Only the preview's intent is checked; the preview screen itself is never built.
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(gg).getNextStartedActivity().getComponent().getClassName());
        open(a, report, R.id.rl_inspection_of_integrated_wiring, "PV1-F 4mm²");
        open(a, report, R.id.rl_inspection_of_ac_and_dc_distribution_boxes, "箱内整洁无杂物");

        View power = page(a, 2);
        // The power report page loads separately; its date shows that this page's data arrived.
        waitFor(() -> texts(power).contains("2024-06-20"));
    }

    @Test
    public void stationWithoutRecordsShowsNone() {
        loginAs("lina", "Ln654321");
        CompletionAcceptanceActivity a = openStep(PERSONAL, R.id.ll_completion_acceptance, CompletionAcceptanceActivity.class);
        View self = page(a, 0);
        waitFor(() -> true);
        self.findViewById(R.id.rl_main_equipment_inspection).performClick();
        // With no records for this station, the intent carries main_id 0; reading with default -1
        // tells an explicit 0 apart from a missing extra.
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("main_id", -1));
        // The power report page lacks the county station's date.
        assertTrue(!texts(page(a, 2)).contains("2024-06-20"));
    }
}
