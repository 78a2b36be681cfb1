/*
 * Covers the special zones, the points mall and its goods lists, the points search and the
 * activity-zone goods list. Each test starts an activity with the extras it reads (arg_title,
 * category_id, category_range, zone_id), waits for asynchronous data, then checks rows or the
 * Intent a tap starts. Tests that need a token log in first through loginAs, and screens chain
 * through follow() from one started activity to the next.
 */
package com.dorsalix.emall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.PrefectureActivity;
import com.dorsalix.emall.Activity.SearchIntegralActivity;
import com.dorsalix.emall.Activity.ShopActivity;
import com.dorsalix.emall.Activity.ZoneGoodListActivity;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.good.GoodIntegralListActivity;
import com.dorsalix.emall.Activity.good.GoodListActivity;
import com.dorsalix.emall.R;

import org.junit.Test;

/** Special zones, points mall, points goods list (and its search), activity-zone goods. */
public class ZonesTest extends ShopTestBase {

    @Test
    public void povertyReliefZoneIntoGoodsList() {
        // the zone's categories are a token request: nothing is asked for while logged out
        loginAs("zhangwei", "Zw123456");
        // arg_title picks the zone: this title gives the poverty-relief categories.
        PrefectureActivity a = start(PrefectureActivity.class, new Intent().putExtra("arg_title", "扶贫专区"));
        RecyclerView cats = a.findViewById(R.id.rv_prefecture);
        // Waits until the adapter is set and holds one second-level category.
        waitFor(() -> cats.getAdapter() != null && cats.getAdapter().getItemCount() == 1);
        View second = row(cats, 0);
        assertTrue(texts(second).contains("助农特产"));
        // The second-level row holds a nested list of third-level entries; its first entry opens
        // the goods list.
        RecyclerView third = second.findViewById(R.id.recycler_second_detail);
        tap(row(third, 0));
        GoodListActivity list = follow(a, GoodListActivity.class);
        // rice and honey are in this zone (its category groups them), the inverter is not
        waitFor(() -> list.findViewById(R.id.recyclerview_good_list) != null
                && rows(list.findViewById(R.id.recyclerview_good_list)).contains("五常稻花香大米 5kg"));
        RecyclerView goods = list.findViewById(R.id.recyclerview_good_list);
        assertTrue(rows(goods).contains("沂蒙山土蜂蜜 500g"));
        assertFalse(rows(goods).contains("逆变器"));

        // any other title is the festival gift zone
        PrefectureActivity festival = start(PrefectureActivity.class, new Intent().putExtra("arg_title", "节日礼包"));
        RecyclerView fcats = festival.findViewById(R.id.rv_prefecture);
        waitFor(() -> fcats.getAdapter() != null && fcats.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(fcats, 0)).contains("节日礼盒"));
    }

    @Test
    public void pointsMallZonesAndRanges() {
        // The points mall is opened logged out, so its zones and ranges load without a token.
        ShopActivity a = start(ShopActivity.class, new Intent());
        RecyclerView zones = a.findViewById(R.id.rv_special_area);
        waitFor(() -> zones.getAdapter().getItemCount() == 2);
        assertTrue(rows(zones).contains("生活日用"));
        // Two zones load and the offline zone is not among them.
        assertFalse(rows(zones).contains("已下线专区"));
        tap(row(zones, 0));
        Intent zone = next(a);
        assertEquals(GoodIntegralListActivity.class.getName(), zone.getComponent().getClassName());
        // The zone's id goes to the points list as category_id.
        assertEquals("Z01", zone.getStringExtra("category_id"));

        RecyclerView ranges = a.findViewById(R.id.rv_special_range);
        // Asserted without waiting, so the four ranges exist as soon as setup returns.
        assertEquals(4, ranges.getAdapter().getItemCount());
        tap(row(ranges, 2));
        // The third range (position 2) sends its value as category_range rather than category_id.
        assertEquals("0_10000_20000", next(a).getStringExtra("category_range"));

        tap(a, R.id.ll_search_parent);
        assertEquals(SearchIntegralActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void pointsGoodsByZoneRangeAndSearch() {
        loginAs("zhangwei", "Zw123456");
        // The points list reads either category_id or category_range; this one lists zone Z01.
        GoodIntegralListActivity byZone = start(GoodIntegralListActivity.class, new Intent().putExtra("category_id", "Z01"));
        waitFor(() -> count(byZone.findViewById(R.id.recyclerview_good_list)) == 1);
        RecyclerView zoneList = byZone.findViewById(R.id.recyclerview_good_list);
        assertTrue(rows(zoneList).contains("不锈钢保温杯 500ml"));
        // a logged-in user sees the points it costs, not its yuan price
        assertEquals("800", ((TextView) row(zoneList, 0).findViewById(R.id.tv_good_price)).getText().toString());

        // The same screen, filtered by the range string that the mall's third range sends.
        GoodIntegralListActivity byRange = start(GoodIntegralListActivity.class, new Intent().putExtra("category_range", "0_10000_20000"));
        waitFor(() -> count(byRange.findViewById(R.id.recyclerview_good_list)) == 1);
        RecyclerView rangeList = byRange.findViewById(R.id.recyclerview_good_list);
        assertTrue(rows(rangeList).contains("电动车充电宝 20000mAh"));

        // the list's search bar opens the points search; its keyword comes back as search_info
        tap(byRange, R.id.ll_layout_search);
        SearchIntegralActivity search = follow(byRange, SearchIntegralActivity.class);
        type(search, R.id.edit_search, "保温杯");
        tap(search, R.id.tv_search_btn);
        // The search starts another GoodIntegralListActivity that lists the match for 保温杯.
        GoodIntegralListActivity found = follow(search, GoodIntegralListActivity.class);
        waitFor(() -> count(found.findViewById(R.id.recyclerview_good_list)) == 1);
        RecyclerView foundList = found.findViewById(R.id.recyclerview_good_list);
        assertTrue(rows(foundList).contains("不锈钢保温杯 500ml"));
    }

    @Test
    public void emptyPointsSearchRefused() {
        SearchIntegralActivity search = start(SearchIntegralActivity.class, new Intent());
        type(search, R.id.edit_search, "  ");
        tap(search, R.id.tv_search_btn);
        assertEquals("请输入搜索的内容", toast());
        // The refused search starts nothing.
        assertNull(next(search));
    }

    @Test
    public void activityZoneGoods() {
        // zone_id travels as the string "761".
        ZoneGoodListActivity a = start(ZoneGoodListActivity.class, new Intent().putExtra("zone_id", "761"));
        waitFor(() -> a.findViewById(R.id.recyclerview_good_list) != null);
        RecyclerView list = a.findViewById(R.id.recyclerview_good_list);
        // Read once the list exists, without waiting further, and expected to hold two goods.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(rows(list).contains("华为 SUN2000-10KTL 并网逆变器"));
        tap(row(list, 0));
        Intent detail = next(a);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row opens GoodDetailActivity for good_id 1001; the default 0 would fail.
        assertEquals(1001, detail.getIntExtra("good_id", 0));
    }
}
