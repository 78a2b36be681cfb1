package com.dorsalix.emall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.good.GoodListActivity;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Goods list by keyword or category, sort, price filter; an empty result shows the empty state. */
public class GoodListTest extends ShopTestBase {

    @Test
    public void searchSortAndPriceRange() {
        loginAs("zhangwei", "Zw123456");
        GoodListActivity a = start(GoodListActivity.class, new Intent().putExtra("search_info", "晶科"));
        waitFor(() -> count(a.findViewById(R.id.recyclerview_good_list)) == 2);
        RecyclerView list = a.findViewById(R.id.recyclerview_good_list);
        String shown = rows(list);
        assertTrue(shown, shown.indexOf("550W") < shown.indexOf("450W"));
        assertEquals("780.00", ((TextView) row(list, 0).findViewById(R.id.tv_good_price)).getText().toString());
        assertEquals("晶科", ((TextView) a.findViewById(R.id.edit_search)).getText().toString());

        // price low to high from the sort popup puts the 620 yuan 450W first; sales (1320 vs 512) puts 550W first
        tap(tab(a, R.id.ll_default_tab, "默认"));
        tap(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_from_low_to_high));
        waitFor(() -> rows(list).indexOf("450W") < rows(list).indexOf("550W"));
        tap(tab(a, R.id.ll_xiaoliang_parent, "销量"));
        waitFor(() -> rows(list).indexOf("550W") < rows(list).indexOf("450W"));

        // filter panel: price 600..700 keeps only the 620 yuan 450W module
        filterByPrice(a, "700", "600");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).contains("450W"));
        assertFalse(rows(list).contains("550W"));

        tap(row(list, 0));
        Intent detail = next(a);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1006, detail.getIntExtra("good_id", 0));
    }

    @Test
    public void priceBeyondIntRange() {
        GoodListActivity a = start(GoodListActivity.class, new Intent().putExtra("search_info", "晶科"));
        waitFor(() -> count(a.findViewById(R.id.recyclerview_good_list)) == 2);
        RecyclerView list = a.findViewById(R.id.recyclerview_good_list);
        // a minimum too long for an int: the bounds are put in order, the list stays unfiltered
        filterByPrice(a, "10000000000", "600");
        assertEquals("600", ((TextView) a.findViewById(R.id.et_min_price)).getText().toString());
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void resetClearsThePriceRange() {
        GoodListActivity a = start(GoodListActivity.class, new Intent().putExtra("search_info", "晶科"));
        waitFor(() -> count(a.findViewById(R.id.recyclerview_good_list)) == 2);
        RecyclerView list = a.findViewById(R.id.recyclerview_good_list);
        filterByPrice(a, "600", "700");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // reset empties both prices, so confirming shows both modules again
        tap(tab(a, R.id.ll_screen_tab, "筛选"));
        tap(a, R.id.btn_reset);
        assertEquals("", ((TextView) a.findViewById(R.id.et_min_price)).getText().toString());
        tap(a, R.id.tv_sure);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Opens the filter panel, types the price range and confirms it. */
    private static void filterByPrice(GoodListActivity a, String min, String max) {
        tap(tab(a, R.id.ll_screen_tab, "筛选"));
        type(a, R.id.et_min_price, min);
        type(a, R.id.et_max_price, max);
        tap(a, R.id.tv_sure);
    }

    /** A tab as a user finds it: laid out with a height and showing its word. */
    private static View tab(GoodListActivity a, int id, String word) {
        View v = a.findViewById(id);
        assertTrue(word, v.getHeight() > 0 && texts(v).contains(word));
        return v;
    }

    @Test
    public void categoryListDropsTheLastCharacter() {
        // the category screen passes "311," (its groupClassId); the list asks for category 311
        GoodListActivity a = start(GoodListActivity.class, new Intent().putExtra("category_id", "311,"));
        waitFor(() -> count(a.findViewById(R.id.recyclerview_good_list)) == 2);
        RecyclerView list = a.findViewById(R.id.recyclerview_good_list);
        assertTrue(rows(list).contains("晶科 550W 单晶硅光伏组件"));
    }

    @Test
    public void categoryFilterWithNoMatchShowsEmptyState() {
        GoodListActivity a = start(GoodListActivity.class, new Intent().putExtra("category_id", "311,"));
        waitFor(() -> count(a.findViewById(R.id.recyclerview_good_list)) == 2);
        // no good of category 311 costs 1..2 yuan: the list turns empty, not the goods of before
        filterByPrice(a, "1", "2");
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("暂无数据"));
        assertTrue(a.findViewById(R.id.recyclerview_good_list) == null);
    }

    @Test
    public void noResultShowsEmptyState() {
        GoodListActivity a = start(GoodListActivity.class, new Intent().putExtra("search_info", "不存在的商品"));
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("暂无数据"));
        assertTrue(a.findViewById(R.id.recyclerview_good_list) == null);
        assertNull(next(a));
    }
    @Test
    public void inStockForTheChosenAddress() {
        GoodListActivity a = start(GoodListActivity.class, new Intent().putExtra("search_info", "华为"));
        waitFor(() -> count(a.findViewById(R.id.recyclerview_good_list)) == 1);
        RecyclerView list = a.findViewById(R.id.recyclerview_good_list);
        // the address list (from=110) hands back a Qingdao address, where the inverter is out of stock;
        // the "in stock only" scene then leaves it out
        EventBus.getDefault().post(JsonUtils.fromJson("{\"provinceid\":370000,\"cityid\":370200,\"areaid\":370202,"
                + "\"fouridJd\":0,\"provincename\":\"山东省\",\"cityname\":\"青岛市\",\"areaname\":\"市南区\"}",
                UserAddressBean.DataBean.class));
        tap(a, R.id.iv_more);
        tap(dialog().findViewById(R.id.tv_recommend_scene));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }
}
