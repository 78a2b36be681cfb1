/*
 * Tests the supply and demand zone. Three filter pickers are set through their dialogs, and
 * release opens the two-form details screen. On the supply form two pickers are set, and the
 * demand form's release closes the screen. Each choice is made by turning the first NumberPicker
 * found in the dialog and pressing the positive button.
 */
package com.dorsalix.emall.shine2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.shine.SupplyDemandZoneActivity;
import com.dorsalix.emall.Activity.shine.SupplyDemandZoneDetailsActivity;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Supply and demand zone: pickers, then "发布" to the two forms; releasing closes the form (local only). */
public class SupplyDemandZoneTest extends ShineOrderTestBase {

    /**
     * Searches the view tree depth first and returns the first NumberPicker found, or null when
     * the tree has none.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    /** Opens a picker by tapping the view, turns the wheel to the index and confirms. */
    private static void choose(View opener, int index) {
        opener.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // setValue takes the wheel index itself; in the location picker, index 3 gives 福建省 as
        // asserted below.
        wheel(d.getWindow().getDecorView()).setValue(index);
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait lets the chosen value reach the screen's text view before it is read.
        waitFor(() -> true);
    }

    @Test
    public void pickAndRelease() {
        SupplyDemandZoneActivity a = start(SupplyDemandZoneActivity.class, new Intent());
        // Indexes 3, 1 and 4 here give 福建省, 时间降序 and 找设备 in the three text views.
        choose(a.findViewById(R.id.rl_location), 3);
        choose(a.findViewById(R.id.rl_time), 1);
        choose(a.findViewById(R.id.rl_choose), 4);
        assertEquals("福建省", ((TextView) a.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("时间降序", ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("找设备", ((TextView) a.findViewById(R.id.tv_choose)).getText().toString());

        a.findViewById(R.id.bt_release).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The details screen is started with the intent that the release tap recorded.
        SupplyDemandZoneDetailsActivity d = start(SupplyDemandZoneDetailsActivity.class, next);
        ViewPager pager = d.findViewById(R.id.account_viewpager);
        pager.setCurrentItem(1, false);
        waitFor(() -> true);
        // Page 1 is the supply form, taken from the fragment list by index once the pager has
        // moved there.
        View supply = d.getSupportFragmentManager().getFragments().get(1).getView();
        choose(supply.findViewById(R.id.et_supply_type), 1);
        choose(supply.findViewById(R.id.et_cooperation_model), 2);
        assertEquals("有屋顶", ((TextView) supply.findViewById(R.id.et_supply_type)).getText().toString());
        assertEquals("合作开发", ((TextView) supply.findViewById(R.id.et_cooperation_model)).getText().toString());
        // the demand form's release closes the screen; nothing is sent
        View demand = d.getSupportFragmentManager().getFragments().get(0).getView();
        // Fragment 0 is the demand form; its release finishes the screen with no server call.
        demand.findViewById(R.id.bt_release).performClick();
        assertTrue(d.isFinishing());
    }
}
