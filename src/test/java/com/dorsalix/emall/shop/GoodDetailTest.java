/*
 * Exercises the goods detail screen against the stub's tables. detail() starts the screen for one
 * goods id and waits for its stock and comment replies. selectDialog() opens the spec dialog from
 * a bottom button and waits for its price. The tests drive taps and dialogs, then check shown
 * texts, toasts, and the next intent the screen started. They also check rows that State holds for
 * carts and favorites, read under State.LOCK. Several tests log in as zhangwei first, since price,
 * cart and follow behave differently when logged out.
 */
package com.dorsalix.emall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.Activity.good.CommentListActivity;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.good.GoodStoreActivity;
import com.dorsalix.emall.Activity.home.SearchActivity;
import com.dorsalix.emall.Activity.order.OrderConfirmActivity;
import com.dorsalix.emall.Model.OrderCartInfo;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.JsonUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

import emall.stub.State;

/** Goods detail, add to cart, buy now, comments, follow, store page. */
public class GoodDetailTest extends ShopTestBase {

    /**
     * The goods id goes in as the good_id int extra. The page counts as loaded only once both the
     * stock state and the comment summary have text, because they arrive as separate replies.
     */
    private static GoodDetailActivity detail(int goodId) {
        GoodDetailActivity a = start(GoodDetailActivity.class, new Intent().putExtra("good_id", goodId));
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_store_state)).getText().length() > 0
                && ((TextView) a.findViewById(R.id.tv_comments_intro)).getText().length() > 0);
        return a;
    }

    /** The spec dialog after its price reply arrived. */
    private static Dialog selectDialog(GoodDetailActivity a, int button) {
        // The same dialog serves add-to-cart and buy-now; which button opened it decides the label
        // on tv_ok.
        tap(a, button);
        Dialog d = dialog();
        // The price text starts with ¥ only after the price reply is shown, so reading the price
        // before this would see an empty or stale value.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_buy_price)).getText().toString().startsWith("¥"));
        return d;
    }

    /**
     * Returns the first cart row of the user whose goodsId equals the one asked for, or null if
     * there is none. The lookup holds State.LOCK, and the row is State's own object.
     */
    private static JsonObject cartRow(int userId, int goodsId) {
        synchronized (State.LOCK) {
            for (JsonObject c : State.filter("carts", "userId", userId)) {
                if (State.intOf(c, "goodsId") == goodsId) return c;
            }
            return null;
        }
    }

    @Test
    public void detailLoggedOutAndByLink() {
        GoodDetailActivity a = detail(1001);
        assertEquals("晶科 550W 单晶硅光伏组件", ((TextView) a.findViewById(R.id.tv_good_detail_name)).getText().toString());
        // Logged out, the price field shows 登录查看 instead of a price.
        assertEquals("登录查看", ((TextView) a.findViewById(R.id.tv_good_price)).getText().toString());
        assertEquals("有货", ((TextView) a.findViewById(R.id.tv_store_state)).getText().toString());
        assertEquals("共2条评论", ((TextView) a.findViewById(R.id.tv_comments_intro)).getText().toString());
        // "more like this": same store or category, itself left out
        RecyclerView like = a.findViewById(R.id.look_like_recycler);
        // The list is filled by a later reply, so both the adapter and its count of 2 are polled
        // for.
        waitFor(() -> like.getAdapter() != null && like.getAdapter().getItemCount() == 2);

        // A VIEW intent whose link carries id 1003 opens that goods without any good_id extra.
        GoodDetailActivity link = start(GoodDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/goods?id=1003")));
        waitFor(() -> "五常稻花香大米 5kg".equals(((TextView) link.findViewById(R.id.tv_good_detail_name)).getText().toString()));
    }

    /** The picker's list of one level (its pages are built when it opens). */
    private static RecyclerView level(Dialog picker, String field) {
        try {
            // getDeclaredField looks only at the picker's own class, so the field must be declared
            // there, not in a superclass. A missing field fails the test through AssertionError.
            java.lang.reflect.Field f = picker.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (RecyclerView) f.get(picker);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void stockForAnAreaPickedWhileLoggedOut() {
        GoodDetailActivity a = detail(1002);
        assertEquals("有货", ((TextView) a.findViewById(R.id.tv_store_state)).getText().toString());
        tap(a, R.id.rl_choose_address);
        Dialog picker = dialog();
        // Each level is filled only after the level above is picked, so every tap waits for the
        // expected name first. Rows 0, 1 and 0 are expected to be 山东省, 青岛市 and 市南区.
        waitFor(() -> rows(level(picker, "provinceRecycler")).contains("山东省"));
        tap(row(level(picker, "provinceRecycler"), 0).findViewById(R.id.tv_address_textview));
        waitFor(() -> rows(level(picker, "cityRecycler")).contains("青岛市"));
        tap(row(level(picker, "cityRecycler"), 1).findViewById(R.id.tv_address_textview));
        waitFor(() -> rows(level(picker, "districtRecycler")).contains("市南区"));
        tap(row(level(picker, "districtRecycler"), 0).findViewById(R.id.tv_address_textview));
        // no towns under the district: the pick ends there and the stock is asked for that area
        waitFor(() -> "山东省青岛市市南区".equals(((TextView) a.findViewById(R.id.tv_destination)).getText().toString()));
        waitFor(() -> "无货".equals(((TextView) a.findViewById(R.id.tv_store_state)).getText().toString()));
    }

    @Test
    public void priceAndStockWhenLoggedIn() {
        // The logged-in account is expected to see a real price and the stock for goods 1004.
        loginAs("zhangwei", "Zw123456");
        GoodDetailActivity a = detail(1004);
        assertEquals("¥45.00", ((TextView) a.findViewById(R.id.tv_good_price)).getText().toString());
        assertEquals("无货", ((TextView) a.findViewById(R.id.tv_store_state)).getText().toString());
    }

    @Test
    public void addToCartWithSpecAndCount() {
        loginAs("zhangwei", "Zw123456");
        GoodDetailActivity a = detail(1001);
        Dialog d = selectDialog(a, R.id.tv_add_to_cart);
        assertEquals("加入购物车", ((TextView) d.findViewById(R.id.tv_ok)).getText().toString());
        // The 550W goods 1001 opens at ¥780.00 for one piece.
        assertEquals("¥780.00", ((TextView) d.findViewById(R.id.tv_buy_price)).getText().toString());

        // the spu's other spec (450W) is another goods: choosing it reloads the page for that goods
        RecyclerView specs = d.findViewById(R.id.recycerView);
        // Row 0 of the spec list holds the values of the first spec, one child view per value, in
        // the order checked next.
        ViewGroup values = row(specs, 0).findViewById(R.id.fl_param);
        assertTrue(texts(values.getChildAt(0)).contains("550W"));
        assertTrue(texts(values.getChildAt(1)).contains("450W"));
        tap(values.getChildAt(1));
        // The page's name turns to 450W, showing that the whole page was reloaded for the other
        // goods.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_good_detail_name)).getText().toString().contains("450W"));

        // two of it
        tap(d.findViewById(R.id.etAmount));
        Dialog amount = dialog();
        tap(amount.findViewById(R.id.btnIncrease));
        tap(amount.findViewById(R.id.btn_price_confirm));
        assertEquals("2", ((TextView) d.findViewById(R.id.etAmount)).getText().toString());
        // At count 2 the price field shows ¥620.00, the 450W unit price, not 2 × 620.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_buy_price)).getText().toString().equals("¥620.00"));
        tap(d.findViewById(R.id.tv_ok));
        assertEquals("加入购物车成功", toast());
        // The cart row belongs to goods 1006, the 450W goods picked above, and to user 10001,
        // which the logged-in account is expected to be.
        assertEquals(2, State.intOf(cartRow(10001, 1006), "goodsNumber"));
        // A successful add closes the spec dialog.
        assertFalse(d.isShowing());
    }

    @Test
    public void addToCartRefusals() {
        // logged out: the cart button leads to login
        GoodDetailActivity a = detail(1003);
        tap(a, R.id.tv_add_to_cart);
        // Logged out, the cart button starts LoginActivity instead of opening the spec dialog.
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());

        // out of stock: the dialog says so and confirm does nothing
        loginAs("zhangwei", "Zw123456");
        GoodDetailActivity b = detail(1004);
        Dialog d = selectDialog(b, R.id.tv_add_to_cart);
        assertEquals("所选地区已无货，非常抱歉", ((TextView) d.findViewById(R.id.tv_notice_content)).getText().toString());
        // Confirming while out of stock adds no cart row for goods 1004.
        tap(d.findViewById(R.id.tv_ok));
        assertNull(cartRow(10001, 1004));

        // the amount can't go below 1
        tap(d.findViewById(R.id.etAmount));
        Dialog amount = dialog();
        tap(amount.findViewById(R.id.btnDecrease));
        // Decreasing from 1 is refused with a toast.
        assertEquals("最低购买数量不可低于1", toast());
    }

    @Test
    public void buyNowOpensOrderConfirm() {
        loginAs("zhangwei", "Zw123456");
        GoodDetailActivity a = detail(1001);
        Dialog d = selectDialog(a, R.id.tv_goto_cart_btn);
        assertEquals("立即购买", ((TextView) d.findViewById(R.id.tv_ok)).getText().toString());
        tap(d.findViewById(R.id.tv_ok));
        // The intent is polled through shadowNext, which keeps the first one found, so the wait
        // and the read below both use the same intent.
        waitFor(() -> shadowNext(a) != null);
        Intent confirm = shadowNext(a);
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The order confirm screen gets the chosen line as a serializable OrderCartInfo: goods
        // 1001 and the default count of 1.
        OrderCartInfo info = (OrderCartInfo) confirm.getSerializableExtra("commit_order_info");
        assertEquals(1001, info.getData().get(0).getGoodsId());
        assertEquals(1, info.getData().get(0).getGoodsNumber());
    }

    @Test
    public void buyNowRefusedShowsWhy() {
        loginAs("zhangwei", "Zw123456");
        GoodDetailActivity a = detail(1007);
        Dialog d = selectDialog(a, R.id.tv_goto_cart_btn);
        // 20 of a goods with 15 in stock: the server refuses the order and the dialog says why
        tap(d.findViewById(R.id.etAmount));
        Dialog amount = dialog();
        ((TextView) amount.findViewById(R.id.etAmount)).setText("20");
        tap(amount.findViewById(R.id.btn_price_confirm));
        tap(d.findViewById(R.id.tv_ok));
        // After the refusal no next screen was started.
        assertEquals("库存不足", toast());
        assertNull(next(a));
    }

    /**
     * First started intent seen by shadowNext; once set, it is returned as it is.
     */
    private static Intent pending;

    private static Intent shadowNext(GoodDetailActivity a) {
        // Asks next only while nothing is held yet, then keeps returning that intent.
        if (pending == null) pending = next(a);
        return pending;
    }

    @Test
    public void allComments() {
        GoodDetailActivity a = detail(1001);
        tap(a, R.id.ll_comment_relative);
        CommentListActivity list = follow(a, CommentListActivity.class);
        // The comment list loads later, so its count of 2 is polled for before the texts are read.
        waitFor(() -> count(list.findViewById(R.id.comment_list_recycler)) == 2);
        RecyclerView rows = list.findViewById(R.id.comment_list_recycler);
        String shown = rows(rows);
        // The assertion message is the whole shown text; 物流很快 must come before 组件做工扎实.
        assertTrue(shown, shown.indexOf("物流很快") < shown.indexOf("组件做工扎实"));

        // no comments: the header does not open the list
        GoodDetailActivity none = detail(1002);
        // Goods 1002 has no comments, so its header reads 暂无评论, and the tap starts nothing.
        assertEquals("暂无评论", ((TextView) none.findViewById(R.id.tv_comments_intro)).getText().toString());
        tap(none, R.id.ll_comment_relative);
        assertNull(next(none));
    }

    @Test
    public void followAndUnfollow() {
        // logged out: the heart leads to login
        GoodDetailActivity out = detail(1002);
        tap(out, R.id.iv_collection_icon);
        // Logged out, the heart starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(out).getComponent().getClassName());

        loginAs("zhangwei", "Zw123456");
        GoodDetailActivity a = detail(1002);
        tap(a, R.id.iv_collection_icon);
        assertEquals("收藏成功", toast());
        synchronized (State.LOCK) {
            // Following adds a favorites row with goodsId 1002, looked up under the lock.
            assertNotNull(State.find("favorites", "goodsId", 1002));
        }
        // the next visit shows it followed; a tap unfollows
        GoodDetailActivity again = detail(1002);
        pause();
        tap(again, R.id.iv_collection_icon);
        assertEquals("取消收藏成功", toast());
        synchronized (State.LOCK) {
            assertNull(State.find("favorites", "goodsId", 1002));
        }
    }

    @Test
    public void storePageAndSearchInStore() {
        GoodDetailActivity a = detail(1001);
        tap(a, R.id.rl_store);
        GoodStoreActivity store = follow(a, GoodStoreActivity.class);
        // The store page lists 3 goods once its reply is shown.
        waitFor(() -> count(store.findViewById(R.id.recyclerview_good_list)) == 3);
        RecyclerView list = store.findViewById(R.id.recyclerview_good_list);
        assertEquals("光e链光伏旗舰店", ((TextView) store.findViewById(R.id.tv_store_name)).getText().toString());

        // an address picked in the address list before the filter panel was ever opened (EventBus
        // delivers it by this call): the panel shows it once it opens
        store.onEvent(JsonUtils.fromJson("{\"provinceid\":370000,\"cityid\":370200,\"areaid\":370202,\"fouridJd\":0,"
                + "\"provincename\":\"山东省\",\"cityname\":\"青岛市\",\"areaname\":\"市南区\",\"addressInfo\":\"香港中路\"}",
                UserAddressBean.DataBean.class));
        // The panel opens after the event arrived, and tv_address shows province, city, area and
        // addressInfo joined with no separators.
        tap(store, R.id.ll_screen_tab);
        assertEquals("山东省青岛市市南区香港中路", ((TextView) store.findViewById(R.id.tv_address)).getText().toString());

        // the store's search bar searches within the store
        tap(store, R.id.ll_layout_search);
        // The store's search bar opens SearchActivity, and its search leads back to a
        // GoodStoreActivity instead of a general list.
        SearchActivity inStore = follow(store, SearchActivity.class);
        type(inStore, R.id.edit_search, "450W");
        tap(inStore, R.id.tv_search_btn);
        GoodStoreActivity search = follow(inStore, GoodStoreActivity.class);
        // Within the store, 450W matches one goods, the 晶科 450W module.
        waitFor(() -> count(search.findViewById(R.id.recyclerview_good_list)) == 1);
        RecyclerView found = search.findViewById(R.id.recyclerview_good_list);
        assertTrue(rows(found).contains("晶科 450W"));
    }
}
