/*
 * Robolectric tests for the equipment purchase hub and the screens it leads to, all run against
 * the stub server. The hub's tiles start the goods list, with a category and an equipment flag,
 * and the partner and supplier screens. The supplier and partner lists fill with three rows each,
 * and an unreachable server leaves the failure text on screen instead of the loading text.
 * Claiming site equipment is refused until a row is checked and given a quantity. After the claim,
 * the shared State table holds the count, and a confirm dialog finishes the claim.
 */
package com.dorsalix.emall.shine2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodListActivity;
import com.dorsalix.emall.Activity.shine.ConstructionPartnerActivity;
import com.dorsalix.emall.Activity.shine.EquipmentPurchaseActivity;
import com.dorsalix.emall.Activity.shine.EquipmentSupplierActivity;
import com.dorsalix.emall.Activity.shine.SiteConstructionEquipmentActivity;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import emall.stub.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The equipment purchase hub's supplier and partner lists, and claiming site equipment. */
public class EquipmentHubTest extends ShineOrderTestBase {

    @Test
    public void hubTiles() {
        // start builds the activity through Robolectric and runs it to the resumed state, so its
        // views can be read and tapped at once.
        EquipmentPurchaseActivity a = start(EquipmentPurchaseActivity.class, new Intent());
        assertTrue(texts(a.getWindow().getDecorView()).contains("逆变器"));
        a.findViewById(R.id.ll_inverter).performClick();
        // getNextStartedActivity removes the intent it returns, so each tile tap is checked right
        // after it and the next read sees only the next tap's intent.
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("50157", goods.getStringExtra("category_id"));
        assertTrue(goods.getBooleanExtra("is_equipment", false));
        a.findViewById(R.id.ll_equipment).performClick();
        assertEquals(ConstructionPartnerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.ll_service_business).performClick();
        assertEquals(EquipmentSupplierActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void suppliersAndPartners() {
        EquipmentSupplierActivity s = start(EquipmentSupplierActivity.class, new Intent());
        // The rows arrive asynchronously from the stub server, so the test polls for a known row
        // before counting the adapter's items.
        waitFor(() -> texts(s.getWindow().getDecorView()).contains("固德威技术股份有限公司"));
        assertEquals(3, ((RecyclerView) s.findViewById(R.id.rv_recycler)).getAdapter().getItemCount());
        ConstructionPartnerActivity p = start(ConstructionPartnerActivity.class, new Intent());
        waitFor(() -> texts(p.getWindow().getDecorView()).contains("济南阳光建设安装有限公司"));
        assertEquals(3, ((RecyclerView) p.findViewById(R.id.rv_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void partnersUnreachableShowTheErrorInsteadOfLoading() {
        // The server address now names loopback port 1, where the connection is expected to be
        // refused, so the partner request fails.
        System.setProperty("emall.server", "http://127.0.0.1:1");
        ConstructionPartnerActivity p = start(ConstructionPartnerActivity.class, new Intent());
        waitFor(() -> texts(p.getWindow().getDecorView()).contains("加载失败"));
        // The failure must replace the loading text; having both on screen would fail this check.
        assertFalse(texts(p.getWindow().getDecorView()).contains("加载中"));
    }

    @Test
    public void claimSiteEquipment() {
        loginAs("lina", "Ln654321");
        // station reads row id "1" from the seeded stations table and hands it over as the
        // site_data extra.
        SiteConstructionEquipmentActivity a = start(SiteConstructionEquipmentActivity.class, new Intent().putExtra("site_data", station("1")));
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("组串式逆变器"));
        // a short list ends paging at once: the requisition and finish bar is shown
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
        View requisition = a.findViewById(R.id.bt_equipment_requisition);

        // With no row checked, requisition stops at the selection toast.
        requisition.performClick();
        assertEquals("请选择要领用的商品", lastToast());

        RecyclerView list = a.findViewById(R.id.rv_recycler);
        View row = list.getChildAt(0);
        row.findViewById(R.id.checkbox_good_item).performClick();
        waitFor(() -> true);
        requisition.performClick();
        // A checked row with no quantity is the next thing requisition rejects.
        assertEquals("请填写领用数量", lastToast());

        // The first row is looked up again after the check change, in case the list rebound its
        // views.
        row = list.getChildAt(0);
        row.findViewById(R.id.btnIncrease).performClick();
        // Two increments give a quantity of 2, which is the goodsCount expected in the stored row
        // below.
        row.findViewById(R.id.btnIncrease).performClick();
        requisition.performClick();
        waitToast("设备领用成功");
        // State is shared with the stub server, so reads from it hold State.LOCK.
        synchronized (State.LOCK) {
            // reservationId 1 is the station id passed in above, so this is the row the claim
            // wrote.
            List<JsonObject> rows = State.filter("shine_materials", "reservationId", 1);
            assertEquals(2, State.intOf(rows.get(0), "goodsCount"));
        }
        // After the claim the list shows the claimed count that the server stored.
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("已领用：2"));

        a.findViewById(R.id.bt_finish).performClick();
        // The finish tap opens a confirm dialog, and that dialog is the latest one shown.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("是否完成设备领用"));
        d.findViewById(R.id.tv_ui_confirm).performClick();
        waitToast("设备领用完成");
    }
}
