package com.dorsalix.emall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;

import org.junit.Test;
import android.content.Context;
import android.content.Intent;

import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.App.MyApplication;

import app.home.CartFragment2;
import emall.stub.State;

/** The cart and checking out from it. */
public class CartTest extends OrderTestBase {

    /** From the start: MainActivity (privacy already agreed), then the cart tab (CartFragment2 with its two CartFragment pages). */
    protected static FragmentActivity openCart() {
        MyApplication.appContext.getSharedPreferences("userAgreement", Context.MODE_PRIVATE)
                .edit().putBoolean("whether_agree", true).commit();
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        settle();
        tap(main.findViewById(R.id.layout_bottom_item3));
        settle();
        // the start asks for the storage permission; that request is not part of these tests
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) {
            settle();
        }
        return main;
    }

    protected static View page(FragmentActivity host, int page) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment2) {
                return f.getChildFragmentManager().getFragments().get(page).getView();
            }
        }
        throw new AssertionError("the cart tab is not shown");
    }

    /** The list of the first page, once the loading view has given way to it. */
    protected static RecyclerView list(FragmentActivity host) {
        waitFor(() -> page(host, 0).findViewById(R.id.recyclerview_cartlist) != null);
        return page(host, 0).findViewById(R.id.recyclerview_cartlist);
    }

    private static int cartNumber(int goodsId) {
        return State.intOf(row("carts", "goodsId", goodsId), "goodsNumber");
    }

    @Test
    public void cartShowsChangesAndDeletes() {
        inCart(1001, 1);
        inCart(1003, 2);
        inCart(1004, 1);
        inCart(1005, 1);
        loginAs("zhangwei", "Zw123456");
        FragmentActivity host = openCart();
        RecyclerView list = list(host);
        waitFor(() -> count(list) == 3);
        String all = texts(host.getWindow().getDecorView());
        assertTrue(all, all.contains("普通商品(3)") && all.contains("积分商品(1)"));
        View rice = item(list, 1);
        assertTrue(texts(rice).contains("五常稻花香大米 5kg"));
        // its price has not changed since it was added: no price-change banner
        assertEquals(View.GONE, rice.findViewById(R.id.ll_falling).getVisibility());

        // select two rows: the total follows
        tap(rice.findViewById(R.id.checkbox_good_item));
        tap(item(list, 2).findViewById(R.id.checkbox_good_item));
        TextView total = page(host, 0).findViewById(R.id.tv_total_count);
        assertEquals("¥919.80", total.getText().toString());
        assertEquals("去结算(3)", ((TextView) page(host, 0).findViewById(R.id.tv_gopay)).getText().toString());

        // one more bag of rice: stored on the server, total follows
        tap(item(list, 1).findViewById(R.id.btnIncrease));
        waitFor(() -> cartNumber(1003) == 3);
        waitFor(() -> "¥989.70".equals(total.getText().toString()));

        // the honey is out of stock: its row says so and does not open
        tap(item(list, 0).findViewById(R.id.ll_container));
        assertEquals("该商品已下架！", toast());

        // edit mode: delete the selected rows
        tap(host.findViewById(R.id.tv_right));
        assertEquals("完成", CartFragment2.tvRight.getText().toString());
        tap(page(host, 0).findViewById(R.id.tv_del));
        clickInDialog("删除");
        waitFor(() -> row("carts", "goodsId", 1003) == null && row("carts", "goodsId", 1001) == null);
        waitFor(() -> count(list) == 1);

        // clear the invalid row (the honey)
        tap(page(host, 0).findViewById(R.id.tv_clear));
        clickInDialog("清除");
        waitFor(() -> row("carts", "goodsId", 1004) == null);
        assertTrue(row("carts", "goodsId", 1005) != null);
    }

    @Test
    public void cartChecks() {
        inCart(1003, 1);
        loginAs("zhangwei", "Zw123456");
        FragmentActivity host = openCart();
        RecyclerView list = list(host);
        waitFor(() -> count(list) == 1);
        // quantity below 1: stays 1, nothing sent
        tap(item(list, 0).findViewById(R.id.btnDecrease));
        settle();
        assertEquals(1, cartNumber(1003));
        // quantity dialog: below the minimum order quantity
        tap(item(list, 0).findViewById(R.id.etAmount));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.btnDecrease));
        assertEquals("该商品购买数量不得小于起订量:1", toast());
        d.dismiss();
        // delete with nothing selected
        tap(host.findViewById(R.id.tv_right));
        tap(page(host, 0).findViewById(R.id.tv_del));
        assertEquals("请选择要删除的商品", toast());
        // check out with nothing selected
        tap(host.findViewById(R.id.tv_right));
        tap(page(host, 0).findViewById(R.id.tv_gopay));
        assertEquals("请选择要购买的商品", toast());
        assertNull(org.robolectric.Shadows.shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void cartViewBuiltAgainWithoutDestroy() {
        loginAs("zhangwei", "Zw123456");
        FragmentActivity host = openCart();
        Fragment cart = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment2) cart = f;
        }
        // the view goes and comes back, as on a back stack, while the fragment lives on
        host.getSupportFragmentManager().beginTransaction().detach(cart).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(cart).commitNow();
        assertTrue(cart.getView() != null);
    }

    @Test
    public void cartTabButtonAfterTheDetailsCart() {
        inCart(1003, 1);
        loginAs("zhangwei", "Zw123456");
        FragmentActivity host = openCart();
        RecyclerView list = list(host);
        waitFor(() -> count(list) == 1);
        // the rice's detail opens its own cart page, then is left with back
        tap(item(list, 0).findViewById(R.id.ll_container));
        android.app.Activity detail = next(host);
        tap(detail.findViewById(R.id.rl_to_cart));
        settle();
        detail.finish();
        // the main screen comes to the front again: its cart tab pauses and resumes with it
        Fragment cart = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment2) cart = f;
        }
        host.getSupportFragmentManager().beginTransaction().setMaxLifecycle(cart, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();
        host.getSupportFragmentManager().beginTransaction().setMaxLifecycle(cart, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        TextView edit = host.findViewById(R.id.tv_right);
        tap(edit);
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, page(host, 0).findViewById(R.id.tv_del).getVisibility());
    }
}
