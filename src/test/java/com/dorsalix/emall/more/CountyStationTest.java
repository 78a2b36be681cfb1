/*
 * Follows a county station owner through the station list, one station's step list and the
 * read-only record screens for each step. Screens are chained by tapping a row and starting the
 * activity it asked for, so each screen gets the intent the app built. One failure test checks
 * that a dead server address ends the loading state with an error text. Another checks that a step
 * without a record shows the server's message as a toast and fills in no data.
 */
package com.dorsalix.emall.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.shine.CountyPowerStationsActivity;
import com.dorsalix.emall.Activity.shine.EpcSelectionActivity;
import com.dorsalix.emall.Activity.shine.NewCommencementReportActivity;
import com.dorsalix.emall.Activity.shine.WholeCountyConceptualDesignActivity;
import com.dorsalix.emall.Activity.shine.WholeCountyConfirmConstructionContractAmountActivity;
import com.dorsalix.emall.Activity.shine.WholeCountyConstructionActivity;
import com.dorsalix.emall.Activity.shine.WholeCountyPowerStationActivity;
import com.dorsalix.emall.Activity.shine.WholeCountySiteSurveyActivity;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Widget.StatusLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** County stations (unreached): the owner's list, one station's steps, and the read-only step screens. */
public class CountyStationTest extends AppTestBase {

    /**
     * measure(0, 0) passes UNSPECIFIED specs before a 1080 by 4000 layout, so holders exist for
     * the rows that get laid out; findViewHolderForAdapterPosition gives null for others.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_recycler);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Gives 0 before an adapter is set, so it can be polled inside a wait before the data has
     * arrived.
     */
    private static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_recycler);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps row i of the activity's list and starts the screen it asked for. */
    private static Activity open(Activity from, int i) {
        // The row must be among those laid out by list; otherwise itemView is read on null.
        list(from).findViewHolderForAdapterPosition(i).itemView.performClick();
        return startNext(from);
    }

    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void ownerOpensHerStationAndItsStepRecords() throws Exception {
        loginAs("lina", "Ln654321");
        CountyPowerStationsActivity stations = Robolectric.buildActivity(CountyPowerStationsActivity.class).setup().get();
        // Two stations for this owner; the header count and a build date in the list show the
        // stub's data reached the screen.
        waitFor(() -> rows(stations) == 2);
        assertEquals("电站总数量：2个", ((TextView) stations.findViewById(R.id.tv_site_number)).getText().toString());
        assertTrue(shown(stations).contains("建站日期：2024-05-10 09:30:00"));

        // the older station (second row) is at its last step
        Activity steps = open(stations, 1);
        // Row 1 is the older station, which has reached its last step.
        assertTrue(steps instanceof WholeCountyPowerStationActivity);
        // Eleven step rows; positions 2, 3, 5, 6 and 9 below each open a different record screen,
        // and position 0 the EPC screen.
        waitFor(() -> rows(steps) == 11);
        assertEquals("进行到：竣工验收", ((TextView) steps.findViewById(R.id.tv_step)).getText().toString());
        assertTrue(shown(steps).contains("2024-05-16 10:15:00"));

        Activity survey = open(steps, 2);
        assertTrue(survey instanceof WholeCountySiteSurveyActivity);
        waitFor(() -> shown(survey).contains("屋面结构良好，可实施"));
        assertTrue(shown(survey).contains("现浇平顶"));
        // The survey record is shown read-only: its roof-type field is disabled.
        assertFalse(survey.findViewById(R.id.tv_roof_type).isEnabled());

        Activity design = open(steps, 3);
        assertTrue(design instanceof WholeCountyConceptualDesignActivity);
        waitFor(() -> shown(design).contains("济南光源设计院"));

        Activity report = open(steps, 5);
        assertTrue(report instanceof NewCommencementReportActivity);
        waitFor(() -> shown(report).contains("济南光伏安装一队"));

        Activity construction = open(steps, 6);
        assertTrue(construction instanceof WholeCountyConstructionActivity);
        waitFor(() -> shown(construction).contains("阳光电源"));

        Activity amount = open(steps, 9);
        assertTrue(amount instanceof WholeCountyConfirmConstructionContractAmountActivity);
        waitFor(() -> shown(amount).contains("55440.00"));

        // the EPC row hands the station's EPC choice to the EPC screen
        list(steps).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The EPC row is only checked for the activity it starts; that screen isn't built here.
        Intent epc = shadowOf(steps).getNextStartedActivity();
        assertEquals(EpcSelectionActivity.class.getName(), epc.getComponent().getClassName());
    }

    @Test
    public void stationsThatFailToLoadStopLoadingAndShowTheError() throws Exception {
        loginAs("lina", "Ln654321");
        // Set before the activity is built, so the very first load of the list fails.
        System.setProperty("emall.server", "http://127.0.0.1:1");
        CountyPowerStationsActivity stations = Robolectric.buildActivity(CountyPowerStationsActivity.class).setup().get();
        waitFor(() -> shown(stations).contains("加载失败"));
        // After the failure the status layout is no longer showing, while the error text stays on
        // screen.
        assertFalse(((StatusLayout) stations.findViewById(R.id.hl_status_hint)).isShow());
    }

    @Test
    public void aStepNotDoneYetShowsTheServersMessage() throws Exception {
        loginAs("lina", "Ln654321");
        // Station 302 has no survey record: the server's message arrives as a toast and no survey
        // data is filled in.
        Activity survey = Robolectric.buildActivity(WholeCountySiteSurveyActivity.class,
                new Intent().putExtra("POWER_ID", "302")).setup().get();
        waitFor(() -> "暂无现场勘察信息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(survey).contains("现浇平顶"));
    }
}
