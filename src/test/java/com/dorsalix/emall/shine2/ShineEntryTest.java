/*
 * Checks that each of four tiles on the shine service home starts its screen, pausing between
 * taps.
 */
package com.dorsalix.emall.shine2;

import android.content.Intent;

import com.dorsalix.emall.Activity.shine.EquipmentPurchaseActivity;
import com.dorsalix.emall.Activity.shine.PowerStationCaseActivity;
import com.dorsalix.emall.Activity.shine.ShineServiceActivity;
import com.dorsalix.emall.Activity.shine.SupplyDemandZoneActivity;
import com.dorsalix.emall.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shine service home's tiles open the cases, supply/demand and equipment purchase screens. */
public class ShineEntryTest extends ShineOrderTestBase {

    /**
     * Waits over a second of real time before each tap, then compares the next started activity's
     * class with the expected one.
     */
    private static void opens(ShineServiceActivity a, int id, Class<?> target) throws InterruptedException {
        Thread.sleep(1100);
        a.findViewById(id).performClick();
        assertEquals(target.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tilesOpenPartScreens() throws Exception {
        ShineServiceActivity a = start(ShineServiceActivity.class, new Intent());
        opens(a, R.id.ll_equipment_purchase, EquipmentPurchaseActivity.class);
        // The "more" tile starts the same equipment purchase screen as the equipment purchase
        // tile.
        opens(a, R.id.ll_equipment_more, EquipmentPurchaseActivity.class);
        opens(a, R.id.ll_power_station_case, PowerStationCaseActivity.class);
        opens(a, R.id.ll_supply_demand_zone, SupplyDemandZoneActivity.class);
    }
}
