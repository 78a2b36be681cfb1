/*
 * Tests delivery addresses and invoice titles against the stub State tables: listing, setting a
 * default, deleting, choosing a row for an order, adding and editing. Choosing is observed through
 * Chooser, which is registered on the default EventBus around one check and unregistered in
 * finally so it cannot outlive the test. The area picker is driven by reaching its page views
 * through reflection and tapping province, city and district in turn. Each form validation fails
 * in a fixed order, so the tests fill one more field after each toast, and confirm waits out the
 * double-tap guard before every press.
 */
package com.dorsalix.emall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.address.AddAddressActivity;
import com.dorsalix.emall.Activity.address.AddressListActivity;
import com.dorsalix.emall.Activity.invoice.AddInvoiceActivity;
import com.dorsalix.emall.Activity.invoice.InvoiceListActivity;
import com.dorsalix.emall.Model.InvoiceInfo;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import emall.stub.State;

/** Delivery addresses and invoice titles. */
public class AddressInvoiceTest extends MineTestSupport {

    /** Receives what a list posts when a row is chosen (as OrderConfirmActivity does). */
    public static class Chooser {
        /**
         * Holds the last event received, either an address or an invoice bean; it stays null until
         * a row is chosen.
         */
        Object chosen;

        @Subscribe
        public void onAddress(UserAddressBean.DataBean a) {
            chosen = a;
        }

        @Subscribe
        public void onInvoice(InvoiceInfo.DataBean i) {
            chosen = i;
        }
    }

    private static AddressListActivity addressList(Intent intent) {
        // setup runs the lifecycle through resume, so loading starts at once.
        return Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
    }

    /** The address list once the status layout has put it back in place of the loading view, with that many rows. */
    private static RecyclerView shownList(AddressListActivity a, int rows) {
        // findViewById can return null meanwhile, so that is checked before the rows are counted.
        waitFor(() -> a.findViewById(R.id.recycler_address_list) != null
                && count(a.findViewById(R.id.recycler_address_list)) == rows);
        return a.findViewById(R.id.recycler_address_list);
    }

    @Test
    public void addressListDefaultDeleteChoose() {
        loginAs("zhangwei", "Zw123456");
        Intent manage = fromMine(R.id.rl_shouhuodizhi);
        assertEquals(AddressListActivity.class.getName(), manage.getComponent().getClassName());
        AddressListActivity a = addressList(manage);
        // This user has two seeded addresses, with the default one first.
        RecyclerView list = shownList(a, 2);
        assertEquals("2", text(a, R.id.tv_make_count));
        View first = row(list, 0);
        assertEquals("张伟", text(first, R.id.tv_name));
        assertEquals("地址：山东省济南市历下区泉城路 100 号 3 单元 501", text(first, R.id.tv_address));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_had_set_default).getVisibility());

        // set the second address as default: the server moves the flag, the list reloads with it first
        row(list, 1).findViewById(R.id.check_default_address).performClick();
        waitFor(() -> "张伟（公司）".equals(text(row(list, 0), R.id.tv_name)));
        // Flag values are strings in the table: the new default is 1 and the former default is 0.
        assertEquals("1", State.str(State.find("addresses", "addressid", 2), "isDefault"));
        assertEquals("0", State.str(State.find("addresses", "addressid", 1), "isDefault"));

        // delete the other one, after the confirmation
        row(list, 1).findViewById(R.id.img_del).performClick();
        clickInDialog("删除");
        waitToast("删除成功");
        waitFor(() -> count(list) == 1);
        assertEquals("1", text(a, R.id.tv_make_count));
        // Asserting null confirms the row is gone from the table, not just hidden.
        assertEquals(null, State.find("addresses", "addressid", 1));

        // choosing for an order: a row tap posts the address and closes the list
        Chooser chooser = new Chooser();
        EventBus.getDefault().register(chooser);
        try {
            // An aid extra opens the list for choosing instead of managing.
            AddressListActivity choose = addressList(new Intent().putExtra("aid", 2));
            RecyclerView chooseList = shownList(choose, 1);
            row(chooseList, 0).performClick();
            assertTrue(choose.isFinishing());
            // The posted bean is the remaining address, id 2.
            assertEquals(2, ((UserAddressBean.DataBean) chooser.chosen).getAddressid());
        } finally {
            EventBus.getDefault().unregister(chooser);
        }
    }

    @Test
    public void chooseOtherAreaReturnsCodesAndNames() {
        loginAs("zhangwei", "Zw123456");
        // In this mode the add-address link is hidden and the area picker sets the result.
        AddressListActivity a = addressList(new Intent().putExtra(AddressListActivity.EXTRA_CHOOSE_OTHER_ADDRESS, true));
        assertEquals(View.GONE, a.findViewById(R.id.ll_goto_add_address).getVisibility());
        a.findViewById(R.id.tv_choose_address).performClick();
        pickArea("山东省", "济南市", "历下区");
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        // The result carries an id string plus the three names joined without separators.
        assertEquals("370000_370100_370102_0", result.getStringExtra("addressId"));
        assertEquals("山东省济南市历下区", result.getStringExtra("addressName"));
    }

    /** Taps province, city and district in the area picker shown last. */
    private static void pickArea(String... names) {
        // Uses the most recent dialog, so it must be called right after the tap that opens the
        // picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<View> pages = pickerPages(picker);
        for (int level = 0; level < names.length; level++) {
            RecyclerView list = pages.get(level).findViewById(R.id.recyclerview);
            String name = names[level];
            // Each level's list fills only after the previous choice, so the wait requires the
            // wanted name to be present, not just some rows.
            waitFor(() -> count(list) > 0 && position(list, name) >= 0);
            row(list, position(list, name)).findViewById(R.id.tv_address_textview).performClick();
            // Runs the click's main-thread work so the next page is filled before the loop moves
            // on.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Picking the last level closes the dialog.
        waitFor(() -> !picker.isShowing());
    }

    /**
     * Reads the dialog's private pageviews field. A reflection failure becomes an AssertionError,
     * so the test fails with the cause attached.
     */
    @SuppressWarnings("unchecked")
    private static List<View> pickerPages(Dialog picker) {
        try {
            java.lang.reflect.Field f = picker.getClass().getDeclaredField("pageviews");
            f.setAccessible(true);
            return (List<View>) f.get(picker);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int position(RecyclerView list, String name) {
        // A linear scan by the row's text; -1 means not found, which the wait in pickArea rules
        // out before the index is used.
        for (int i = 0; i < count(list); i++) {
            if (name.equals(text(row(list, i), R.id.tv_address_textview))) {
                return i;
            }
        }
        return -1;
    }

    private static void set(android.app.Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Confirms the form, past the double-tap guard. */
    private static void confirm(android.app.Activity a, int id) throws InterruptedException {
        // Waits 350 ms before clicking, then runs the main-thread work the click queued so any
        // toast is shown.
        Thread.sleep(350);
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void addAddressChecksThenSaves() throws Exception {
        loginAs("zhangwei", "Zw123456");
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        assertEquals("添加新地址", text(a, R.id.tv_main_title));
        // An empty form fails first on the receiver name; each later step fills one field and
        // meets the next check.
        confirm(a, R.id.btn_confirm);
        assertEquals("请输入收货人姓名", toast());
        set(a, R.id.et_name, "王小明");
        set(a, R.id.et_phone, "1380013");
        confirm(a, R.id.btn_confirm);
        assertEquals("请输入正确的手机号码", toast());
        set(a, R.id.et_phone, "13600136006");
        confirm(a, R.id.btn_confirm);
        assertEquals("请选择地区信息", toast());

        // The area field has the same double-tap guard, so it gets the same pause.
        Thread.sleep(350);
        a.findViewById(R.id.tv_area_text).performClick();
        pickArea("山东省", "青岛市", "市南区");
        // The chosen names are shown joined without separators.
        assertEquals("山东省青岛市市南区", text(a, R.id.tv_area_text));
        confirm(a, R.id.btn_confirm);
        assertEquals("请输入详细地址", toast());

        set(a, R.id.et_detail, "东海西路 5 号");
        confirm(a, R.id.btn_confirm);
        waitToast("添加地址成功");
        assertTrue(a.isFinishing());
        JsonObject saved = State.find("addresses", "addressName", "王小明");
        assertNotNull(saved);
        assertEquals("青岛市", State.str(saved, "cityname"));
        assertEquals("市南区", State.str(saved, "areaname"));
        // A new address is saved as not default.
        assertEquals("0", State.str(saved, "isDefault"));
    }

    @Test
    public void editAddressFromTheList() throws Exception {
        loginAs("zhangwei", "Zw123456");
        // EXTRA_FROM set to 100 opens the list in managing mode, where rows offer editing.
        org.robolectric.android.controller.ActivityController<AddressListActivity> c = Robolectric.buildActivity(
                AddressListActivity.class, new Intent().putExtra(AddressListActivity.EXTRA_FROM, 100)).setup();
        AddressListActivity list = c.get();
        RecyclerView rv = shownList(list, 2);
        Thread.sleep(350);
        row(rv, 0).findViewById(R.id.tv_edit_address).performClick();
        // Robolectric does not start the edit screen; its intent is taken here and built by hand
        // below.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());

        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        assertEquals("修改地址", text(a, R.id.tv_main_title));
        // Opened from an existing row, the form is titled for editing and prefilled with that
        // row's area.
        assertEquals("山东省济南市历下区", text(a, R.id.tv_area_text));
        set(a, R.id.et_detail, "");
        confirm(a, R.id.btn_confirm);
        assertEquals("请输入详细地址", toast());
        set(a, R.id.et_detail, "泉城路 200 号");
        confirm(a, R.id.btn_confirm);
        waitToast("修改地址成功");
        JsonObject saved = State.find("addresses", "addressid", 1);
        assertEquals("泉城路 200 号", State.str(saved, "addressInfo"));
        // Only the detail changed; the city and postcode kept their stored values.
        assertEquals("济南市", State.str(saved, "cityname"));
        assertEquals("250000", State.str(saved, "zipcode"));

        // back on the list (onResume reloads) the change shows
        c.pause().resume();
        // rv is reused from before the pause, so the reload must update it in place.
        waitFor(() -> text(row(rv, 0), R.id.tv_address).endsWith("泉城路 200 号"));
    }

    @Test
    public void invoiceListDefaultDeleteChoose() throws Exception {
        loginAs("zhangwei", "Zw123456");
        Intent manage = fromMine(R.id.rl_wodefapiao);
        assertEquals(InvoiceListActivity.class.getName(), manage.getComponent().getClassName());
        InvoiceListActivity a = Robolectric.buildActivity(InvoiceListActivity.class, manage).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview_fapiao_list);
        // Loading is asynchronous, so both seeded invoices must arrive before any rows are read.
        waitFor(() -> count(list) == 2);
        View personal = row(list, 0);
        assertEquals("个人", text(personal, R.id.tv_fapiao_taitou));
        // A personal title hides the tax number field; the company row shows it.
        assertEquals(View.GONE, personal.findViewById(R.id.tv_shibiehao_num).getVisibility());
        View company = row(list, 1);
        assertEquals("济南示例光伏科技有限公司", text(company, R.id.tv_fapiao_taitou));
        assertEquals("91370100MA3C000001", text(company, R.id.tv_shibiehao_num));

        company.findViewById(R.id.check_default_invoice).performClick();
        waitFor(() -> row(list, 1).findViewById(R.id.tv_had_set_default).getVisibility() == View.VISIBLE);
        // The former default, invoice 1, lost its flag; here the flag is read as an int.
        assertEquals(0, State.intOf(State.find("invoices", "userInvoiceId", 1), "isDefault"));

        // Row 0 is still the personal title, invoice 1, so deleting it leaves only the company
        // title.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        clickInDialog("删除");
        waitToast("删除成功");
        waitFor(() -> count(list) == 1);
        assertEquals(null, State.find("invoices", "userInvoiceId", 1));

        // from the order screen (no "from"): a row tap posts the invoice and closes
        Chooser chooser = new Chooser();
        EventBus.getDefault().register(chooser);
        try {
            InvoiceListActivity choose = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
            RecyclerView chooseList = choose.findViewById(R.id.recyclerview_fapiao_list);
            waitFor(() -> count(chooseList) == 1);
            // Row taps also pass through the guard, hence the pause.
            Thread.sleep(350);
            row(chooseList, 0).performClick();
            assertTrue(choose.isFinishing());
            // The posted bean is the one remaining invoice, id 2.
            assertEquals(2, ((InvoiceInfo.DataBean) chooser.chosen).getUserInvoiceId());
        } finally {
            EventBus.getDefault().unregister(chooser);
        }
    }

    @Test
    public void invoiceListRefreshThatFailsEnds() {
        loginAs("zhangwei", "Zw123456");
        InvoiceListActivity a = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        SmartRefreshLayout refresh = a.findViewById(R.id.smartrefresh_fapiao_list);
        waitFor(() -> count(a.findViewById(R.id.recyclerview_fapiao_list)) == 2);
        System.setProperty("emall.server", "http://127.0.0.1:1"); // nothing listens there
        // autoRefresh returns true when it starts a refresh; the request goes to the address set
        // above and fails.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("加载失败"));
        // Even on failure the header reaches its finished text, so the refresh spinner does not
        // stay running.
        assertTrue(texts(refresh).contains("刷新完成"));
    }

    @Test
    public void addCompanyInvoiceChecksThenSaves() throws Exception {
        loginAs("zhangwei", "Zw123456");
        org.robolectric.android.controller.ActivityController<InvoiceListActivity> c = Robolectric.buildActivity(
                InvoiceListActivity.class, new Intent().putExtra(InvoiceListActivity.EXTRA_FROM, 100)).setup();
        InvoiceListActivity list = c.get();
        // From the managing list, the add button starts the form; its intent is taken and built by
        // hand.
        list.findViewById(R.id.btn_goto_add_fapiao).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddInvoiceActivity a = Robolectric.buildActivity(AddInvoiceActivity.class, add).setup().get();
        assertEquals("添加发票", text(a, R.id.tv_main_title));
        confirm(a, R.id.tv_confirm);
        // The checks come in a fixed order. Phone and email must be present first, then, in
        // company mode, the tax code and company name; only after that are the phone, tax code and
        // email formats checked.
        assertEquals("请输入手机号码", toast());
        set(a, R.id.ed_phone, "1390013");
        confirm(a, R.id.tv_confirm);
        assertEquals("请输入收票人邮箱", toast());
        set(a, R.id.ed_fapiao_email, "tax-office");
        // Tapping the company type shows the tax code row.
        confirm(a, R.id.tv_invoice_company);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_code).getVisibility());
        confirm(a, R.id.tv_confirm);
        assertEquals("请输入纳税人识别码", toast());
        set(a, R.id.ed_fapiao_no, "税号91370100");
        // The tax code typed just before is present but malformed, so it passes the presence check
        // and is refused later on format.
        confirm(a, R.id.tv_confirm);
        assertEquals("请输入单位名称", toast());
        set(a, R.id.edit_company, "青岛示例能源有限公司");
        confirm(a, R.id.tv_confirm);
        assertEquals("请输入正确的手机号码", toast());
        set(a, R.id.ed_phone, "13900139009");
        confirm(a, R.id.tv_confirm);
        assertEquals("请输入正确的纳税人识别码", toast());
        set(a, R.id.ed_fapiao_no, "91370200MA3C000777");
        confirm(a, R.id.tv_confirm);
        assertEquals("请输入正确邮箱地址", toast());
        set(a, R.id.ed_fapiao_email, "tax@example.com");
        confirm(a, R.id.tv_confirm);
        waitToast("添加发票成功");
        assertTrue(a.isFinishing());
        JsonObject saved = State.find("invoices", "invoiceTitle", "青岛示例能源有限公司");
        assertEquals("91370200MA3C000777", State.str(saved, "taxnumber"));

        // the list shows it on return; editing it keeps the company title
        c.pause().resume();
        RecyclerView rv = list.findViewById(R.id.recyclerview_fapiao_list);
        waitFor(() -> count(rv) == 3);
        Thread.sleep(350);
        row(rv, 2).findViewById(R.id.tv_modify_invoice).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddInvoiceActivity e = Robolectric.buildActivity(AddInvoiceActivity.class, edit).setup().get();
        assertEquals("修改发票", text(e, R.id.tv_main_title));
        // The edit form is prefilled with the company title.
        assertEquals("青岛示例能源有限公司", ((TextView) e.findViewById(R.id.edit_company)).getText().toString());
        set(e, R.id.ed_fapiao_email, "billing@example.com");
        confirm(e, R.id.tv_confirm);
        waitToast("修改发票成功");
        // The edited row is found again by the id from the earlier lookup; only the email changed.
        assertEquals("billing@example.com", State.str(State.find("invoices", "userInvoiceId", State.intOf(saved, "userInvoiceId")), "invoiceEmail"));
        assertFalse(State.table("invoices").isEmpty());
    }
}
