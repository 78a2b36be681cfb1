/*
 * Drives the home screen, category tab, old home fragment and promotion adapter end to end in
 * Robolectric, with the user's consent already stored so no privacy dialog shows. Most tests
 * launch MainActivity, wait for lists filled by asynchronous requests to reach known sizes, then
 * tap rows and read the Intent each tap starts. The data expected here (titles, store and goods
 * ids, category "311") is whatever the test backend serves for those areas. Every tap goes through
 * ShopTestBase.tap, so each one costs about a second of real time.
 */
package com.dorsalix.emall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.Activity.PrefectureActivity;
import com.dorsalix.emall.Activity.ShopActivity;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.good.GoodListActivity;
import com.dorsalix.emall.Activity.good.GoodStoreActivity;
import com.dorsalix.emall.Model.HomeActivityGoodInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.home.HomeFragment;
import app.home.adapter.ActivityGoodAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** From the launcher: home sections built from the server's areas, categories into a goods list. */
public class HomeTest extends ShopTestBase {

    /**
     * Runs after the base class's logged-out setup; with whether_agree false, MainActivity shows
     * the privacy dialog instead (see StartJobsTest), which would cover the home page.
     */
    @Before
    public void consentGiven() {
        // commit() writes synchronously, so the flag is stored before launch() builds the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("userAgreement", Context.MODE_PRIVATE)
                .edit().putBoolean("whether_agree", true).commit();
    }

    private static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when the test looks them up.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeSectionsAndTheirEntries() {
        MainActivity a = launch();
        RecyclerView nav = a.findViewById(R.id.rv_hot_top);
        // The section lists are filled by requests that finish later, so each count is polled
        // rather than asserted straight away.
        waitFor(() -> nav.getAdapter().getItemCount() == 4);
        assertTrue(rows(nav).contains("积分专区"));
        RecyclerView stores = a.findViewById(R.id.rv_store);
        waitFor(() -> stores.getAdapter().getItemCount() == 2);
        // The area titles are set only when their response arrives; once area 1 shows its title,
        // area 5 is read without waiting.
        waitFor(() -> "光伏爆款".equals(((TextView) a.findViewById(R.id.tv_area_1)).getText().toString()));
        assertEquals("光伏套餐", ((TextView) a.findViewById(R.id.tv_area_5)).getText().toString());
        // the bottom tab strip (area 57) and the goods of its first tab
        RecyclerView tabGoods = a.findViewById(R.id.rv_goods);
        waitFor(() -> tabGoods.getAdapter().getItemCount() == 3);
        assertTrue(rows(tabGoods).contains("沂蒙山土蜂蜜 500g"));
        RecyclerView rural = a.findViewById(R.id.rv_rural_support);
        waitFor(() -> rural.getAdapter().getItemCount() == 3); // two areas and the "more" entry

        // top navigation routes by title
        tap(row(nav, 1));
        // Position 1 of the top navigation opens ShopActivity, the points mall that ZonesTest
        // drives.
        assertEquals(ShopActivity.class.getName(), next(a).getComponent().getClassName());
        tap(row(nav, 3));
        Intent zone = next(a);
        assertEquals(PrefectureActivity.class.getName(), zone.getComponent().getClassName());
        // The zone screen picks its content from arg_title, so the title must come through
        // unchanged.
        assertEquals("扶贫专区", zone.getStringExtra("arg_title"));
        // the store list opens the store; the rural "more" entry opens the poverty-relief zone
        tap(row(stores, 0));
        Intent store = next(a);
        assertEquals(GoodStoreActivity.class.getName(), store.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing store_id would fail here rather than pass as
        // store 1.
        assertEquals(1, store.getIntExtra("store_id", 0));
        // Position 2 is the third entry, the "more" entry after the two areas.
        tap(row(rural, 2));
        assertEquals("扶贫专区", next(a).getStringExtra("arg_title"));
        // the equipment zone opens its category's list
        RecyclerView equipment = a.findViewById(R.id.rv_special_area);
        waitFor(() -> equipment.getAdapter().getItemCount() == 2);
        tap(row(equipment, 0));
        Intent list = next(a);
        assertEquals(GoodListActivity.class.getName(), list.getComponent().getClassName());
        // The category id travels as the string "311", not an int; is_equipment defaults to false,
        // so true proves the flag was sent.
        assertEquals("311", list.getStringExtra("category_id"));
        assertTrue(list.getBooleanExtra("is_equipment", false));
    }

    @Test
    public void pullToRefreshKeepsOneRecommendGrid() {
        MainActivity a = launch();
        RecyclerView recommend = a.findViewById(R.id.rv_recommend);
        // With only four entries and no refresh, the first one is the category entry, followed by
        // the area's goods.
        waitFor(() -> count(recommend) == 4); // the category entry and the three goods of area 121
        // Keeps the adapter's current list object so the wait below can tell when the refresh
        // replaces it.
        java.util.List<?> shown = ((BaseQuickAdapter<?, ?>) recommend.getAdapter()).getData();
        View v = a.findViewById(R.id.rv_rural_support); // the home page's pull-to-refresh holds this list
        while (!(v instanceof SmartRefreshLayout)) v = (View) v.getParent();
        // autoRefresh() returns true only when it actually starts a refresh.
        assertTrue(((SmartRefreshLayout) v).autoRefresh());
        // Compares list identity, not contents: the wait ends when the data list is swapped, or
        // earlier if rows were appended past four.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) recommend.getAdapter()).getData() != shown || count(recommend) > 4);
        // Four again after the refresh shows the grid was rebuilt rather than a second copy
        // appended (which would give eight).
        assertEquals(4, count(recommend));
    }

    /** A tab's goods list, once its status layout shows the content. */
    private static RecyclerView goods(FragmentPagerAdapter tabs, int tab) {
        return tabs.getItem(tab).getView().findViewById(R.id.rv_recycler);
    }

    @Test
    public void specialGoodsTabsShowEachAreasGoods() {
        // Logging in before launch matters because the tab requests are made during launch.
        loginAs("zhangwei", "Zw123456"); // the tabs ask with the user's token
        MainActivity a = launch();
        ViewPager pager = a.findViewById(R.id.account_viewpager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        // Three tabs; index 1 is the specials tab that is tapped below.
        assertEquals(3, tabs.getCount());
        assertEquals("今日特价", tabs.getPageTitle(1));
        // The null check covers the first tab's view or its list not existing yet.
        waitFor(() -> goods(tabs, 0) != null && goods(tabs, 0).getAdapter().getItemCount() == 4);
        // tapping the second title switches to the specials, whose first goods opens its detail
        tap((View) withText(a.<MagicIndicator>findViewById(R.id.magic_indicator), "今日特价").getParent().getParent());
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> goods(tabs, 1) != null && goods(tabs, 1).getAdapter().getItemCount() == 2);
        tap(row(goods(tabs, 1), 0));
        Intent detail = next(a);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // good_id defaults to 0, so 1004 confirms the first special's id was passed.
        assertEquals(1004, detail.getIntExtra("good_id", 0));
    }

    @Test
    public void categoriesIntoGoodsList() {
        MainActivity a = launch();
        // The second bottom tab shows the category screen; its lists are looked up only after it
        // appears.
        tap(a, R.id.layout_bottom_item2);
        // Waits both for the left list to exist and for its two top-level categories to load.
        waitFor(() -> a.findViewById(R.id.recyclerview_left_cate) != null
                && ((RecyclerView) a.findViewById(R.id.recyclerview_left_cate)).getAdapter().getItemCount() == 2);
        RecyclerView left = a.findViewById(R.id.recyclerview_left_cate);
        RecyclerView right = a.findViewById(R.id.recyclerview_right_catedetail);
        // The right side starts with the first category's children.
        waitFor(() -> rows(right).contains("光伏发电"));
        assertTrue(rows(right).contains("逆变器"));

        // The tap goes to the row's tv_cate text, not to the row itself.
        tap(row(left, 1).findViewById(R.id.tv_cate));
        waitFor(() -> rows(right).contains("粮油副食"));
        assertTrue(rows(right).contains("家居日用"));
        // Each right-hand row holds its own nested list of third-level entries; the first row's
        // first entry is tapped.
        View rice = row(right, 0).findViewById(R.id.recycler_second_detail);
        tap(row((RecyclerView) rice, 0));
        GoodListActivity list = follow(a, GoodListActivity.class);
        waitFor(() -> list.findViewById(R.id.recyclerview_good_list) != null
                && rows(list.findViewById(R.id.recyclerview_good_list)).contains("五常稻花香大米 5kg"));
    }

    @Test
    public void oldHomeBannersShowTheZones() {
        // A bare FragmentActivity hosts HomeFragment, so the fragment's loading runs without
        // MainActivity.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        ViewPager banners = a.findViewById(R.id.adv_pager);
        waitFor(() -> banners.getAdapter() != null);
        assertEquals(4, banners.getAdapter().getCount()); // the two zones of area 76, and one copy at each end
    }

    @Test
    public void promotionSectionShowsItsGoods() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The adapter is fed one parsed section holding two goods, with no request involved.
        ActivityGoodAdapter adapter = new ActivityGoodAdapter(a);
        adapter.setItems(JsonUtils.fromJson("{\"data\":[{\"object\":{\"zonename\":\"光伏爆款\"},\"listindexgood\":["
                + "{\"goodsId\":1001,\"storeId\":21,\"eBuyPrice\":780.0,\"gwPrice\":860.0,\"goodsName\":\"组件\",\"goodsImage\":\"/1.jpg\"},"
                + "{\"goodsId\":1002,\"storeId\":21,\"eBuyPrice\":5680.0,\"gwPrice\":6200.0,\"goodsName\":\"逆变器\",\"goodsImage\":\"/2.jpg\"}]}]}",
                HomeActivityGoodInfo.class).getData());
        // Through the raw type, the final createViewHolder and bindViewHolder can be called
        // without matching the adapter's generic holder type.
        RecyclerView.Adapter raw = adapter;
        // View type 0 with a throwaway FrameLayout parent builds one section row.
        RecyclerView.ViewHolder section = raw.createViewHolder(new FrameLayout(a), 0);
        raw.bindViewHolder(section, 0);
        // The inner list's count matches the two entries of listindexgood in the JSON above.
        assertEquals(2, ((RecyclerView) section.itemView.findViewById(R.id.recyclerview_inner)).getAdapter().getItemCount());
    }
}
