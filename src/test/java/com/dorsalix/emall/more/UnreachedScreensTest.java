/*
 * Starts four screens directly through Robolectric, since nothing else opens them, and checks that
 * each fills its list from the logged-in user's records. Each test logs in first, because the
 * screens load the current user's data, then waits until each list shows the expected row count.
 */
package com.dorsalix.emall.more;

import android.content.Intent;

import com.dorsalix.emall.Activity.good.GroupListActivity;
import com.dorsalix.emall.Activity.mine.CapitalFlowActivity;
import com.dorsalix.emall.Activity.mine.CapitalFlowDetailActivity;
import com.dorsalix.emall.Activity.mine.LowCarbonCertificateActivity;
import com.dorsalix.emall.Activity.mine.MyGroupListActivity;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.Model.GoodInfo;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Screens nothing in the program starts, started by the host with the extras their code reads. */
public class UnreachedScreensTest extends AppTestBase {

    /**
     * Looks the view up again on each call, so a poll sees the list as it is now rather than a
     * view held from earlier.
     */
    private static int rows(android.app.Activity a, int id) {
        return count(a.findViewById(id));
    }

    @Test
    public void fundFlowAndCertificatesShowTheUsersRecords() throws Exception {
        loginAs("zhangwei", "Zw123456");
        CapitalFlowActivity flow = Robolectric.buildActivity(CapitalFlowActivity.class).setup().get();
        waitFor(() -> rows(flow, R.id.recyclerview) == 3);
        // a row hands its record's id to the detail (CapitalFlowAdapter)
        CapitalFlowDetailActivity detail = Robolectric.buildActivity(CapitalFlowDetailActivity.class,
                new Intent().putExtra(CapitalFlowDetailActivity.FUND_ID, 1)).setup().get();
        // The detail gets fund id 1, as a tapped row would pass it, and is checked by a text it
        // shows rather than by a row count.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("账户充值"));
        LowCarbonCertificateActivity certs = Robolectric.buildActivity(LowCarbonCertificateActivity.class).setup().get();
        waitFor(() -> rows(certs, R.id.rv_recycler) == 2);
    }

    @Test
    public void groupBuyingListsOpenTeamsAndTheUsersTeams() throws Exception {
        loginAs("zhangwei", "Zw123456");
        // Only the goods id is set on the bean passed as the data extra; goods 1003 is expected to
        // have one open team.
        GoodInfo.DataBean.GoodsBean rice = new GoodInfo.DataBean.GoodsBean();
        rice.setGoodsid(1003);
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class,
                new Intent().putExtra("data", rice)).setup().get();
        waitFor(() -> rows(groups, R.id.rv_recycler) == 1);

        // Logging in as a second user changes whose teams the next screen loads.
        loginAs("lina", "Ln654321");
        MyGroupListActivity mine = Robolectric.buildActivity(MyGroupListActivity.class).setup().get();
        waitFor(() -> rows(mine, R.id.rv_recycler) == 2);
    }
}
