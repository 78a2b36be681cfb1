/*
 * Drives the EPC selection form and the screens around it against the stub server, then checks the
 * rows in the stub's State tables. Each picker is its own activity: follow takes the intent the
 * form started and builds that activity from it. Tapping a row in a picker then fills the form.
 * Only the village choice is handed back by hand, through receiveResult with the last intent. Each
 * tap waits over a second, clears old toasts and idles the main looper, so checks made right after
 * it see its effect. The failure tests point "emall.server" at a dead port, then restore
 * server.url() and tap the status layout's retry view.
 */
package com.dorsalix.emall.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.FilePreviewActivity;
import com.dorsalix.emall.Activity.shine.ClueListActivity;
import com.dorsalix.emall.Activity.shine.ContractDetailsActivity;
import com.dorsalix.emall.Activity.shine.EcpProjectActivity;
import com.dorsalix.emall.Activity.shine.EpcBidSelectionActivity;
import com.dorsalix.emall.Activity.shine.EpcCompanyActivity;
import com.dorsalix.emall.Activity.shine.EpcContactActivity;
import com.dorsalix.emall.Activity.shine.EpcSelectListActivity;
import com.dorsalix.emall.Activity.shine.EpcSelectionActivity;
import com.dorsalix.emall.Activity.shine.SignOnlineActivity;
import com.dorsalix.emall.Activity.shine.VillageActivity;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import emall.stub.State;

/** EPC selection with its pickers, the selection list and contracts, and the EPC quote award (started by the host). */
public class EpcSelectionTest extends AppTestBase {

    /**
     * Intent of the screen follow started last; the village step needs it to hand that picker's
     * result back to the form.
     */
    private static Intent lastIntent;

    @Test
    public void pickersFillTheSelectionAndTheCommitIsListed() throws Exception {
        loginAs("lina", "Ln654321");
        EpcSelectionActivity epc = Robolectric.buildActivity(EpcSelectionActivity.class).setup().get();
        // The form fills in the logged-in user's name; waiting for it shows the first load is done
        // before any tap.
        waitFor(() -> "李娜".equals(text(epc, R.id.et_name)));

        tap(epc, R.id.et_project);
        EcpProjectActivity projects = follow(epc, EcpProjectActivity.class);
        waitFor(() -> rows(projects, R.id.rv_recycler) == 2);
        tapRow(projects, R.id.rv_recycler, "示例企业");
        // The project is on the form right after the tap, with no receiveResult call needed for
        // this picker.
        assertEquals("示例企业", text(epc, R.id.et_project));

        tap(epc, R.id.et_epc);
        EpcCompanyActivity companies = follow(epc, EpcCompanyActivity.class);
        waitFor(() -> rows(companies, R.id.rv_list) == 3);
        tapRow(companies, R.id.rv_list, "山东光e链新能源有限公司");
        // Choosing a company fills the address and makes the township row visible; that row then
        // opens a dialog with a list.
        waitFor(() -> epc.findViewById(R.id.ll_township).getVisibility() == View.VISIBLE);
        assertEquals("山东省济南市历下区", text(epc, R.id.et_address));
        tap(epc, R.id.et_choose_township);
        ListView towns = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // A null view and id 0 are enough to fire the list's item-click listener for the first
        // township.
        towns.performItemClick(null, 0, 0);

        tap(epc, R.id.et_epc_contact);
        EpcContactActivity contacts = follow(epc, EpcContactActivity.class);
        waitFor(() -> rows(contacts, R.id.rv_recycler) == 2);
        tapRow(contacts, R.id.rv_recycler, "王工");
        assertEquals("13600136001", text(epc, R.id.et_epc_contact_phone));

        tap(epc, R.id.et_village);
        VillageActivity villages = follow(epc, VillageActivity.class);
        waitFor(() -> rows(villages, R.id.rv_recycler) == 3);
        tapRow(villages, R.id.rv_recycler, "燕山村");
        // Unlike the other pickers, the village choice reaches the form only as an activity
        // result: the picker's code and intent are passed on under the intent that started it.
        shadowOf(epc).receiveResult(lastIntent, shadowOf(villages).getResultCode(), shadowOf(villages).getResultIntent());

        tap(epc, R.id.et_online_mode);
        // The online-mode dialog's positive button confirms its current choice, which is stored as
        // access mode 1.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) epc.findViewById(R.id.et_address_details)).setText("花园路18号");
        ((EditText) epc.findViewById(R.id.et_construction_cost)).setText("80000");
        tap(epc, R.id.bt_reservation);
        waitFor(epc::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The table starts with one seeded choice (the later test counts 1), so the new one gets
        // id 2.
        JsonObject c = row("epc_choices", "id", 2);
        // One joined string checks several stored fields at once: user, contact, village, access
        // mode, examine status 10 and the area names joined by underscores, township included.
        assertEquals("10002|王工|燕山村|1|10|山东省_济南市_历下区_姚家街道", State.str(c, "userId") + "|" + State.str(c, "epcContactName") + "|"
                + State.str(c, "farmersVillageName") + "|" + State.str(c, "internetAccessMode") + "|" + State.str(c, "examineStatus")
                + "|" + State.str(c, "areaSpNames"));

        // the list opens on "已审核"; swiped to "待审核" it shows the new one, whose row opens it read-only
        EpcSelectListActivity list = Robolectric.buildActivity(EpcSelectListActivity.class).setup().get();
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(0);
        // The pending tab's fragment may not exist or have a view yet, so pending stays null until
        // then; its list then holds the one new selection.
        waitFor(() -> pending(list) != null && pending(list).getCount() == 1);
        pending(list).performItemClick(null, 0, 0);
        // The list row reopens the selection form in its detail mode, shown by the title and the
        // values just entered.
        EpcSelectionActivity shown = follow(list, EpcSelectionActivity.class);
        assertEquals("EPC选择详情|王工|80000", text(shown, R.id.tv_main_title) + "|" + text(shown, R.id.et_epc_contact) + "|"
                + text(shown, R.id.et_construction_cost));
    }

    @Test
    public void companiesThatFailToLoadOfferARetry() throws Exception {
        loginAs("lina", "Ln654321");
        // Set before the screen is built, so the first company load fails and the retry text
        // appears.
        System.setProperty("emall.server", "http://127.0.0.1:1");
        EpcCompanyActivity companies = Robolectric.buildActivity(EpcCompanyActivity.class, new Intent().putExtra("name", "李娜")
                .putExtra("IDENTITY_NUMBER", "370102199001011234").putExtra("PROJECT_ID", 11)).setup().get();
        waitFor(() -> texts(companies.getWindow().getDecorView()).contains("网络异常，点击重试"));
        // The stub's address is restored before the retry, so the second load succeeds.
        System.setProperty("emall.server", server.url());
        ViewGroup status = companies.findViewById(R.id.hl_status_hint);
        // The retry view is taken to be the status layout's last child.
        status.getChildAt(status.getChildCount() - 1).performClick();
        waitFor(() -> rows(companies, R.id.rv_list) == 3);
    }

    @Test
    public void commitRefusesAnEmptyProjectThenAClueFillsIt() throws Exception {
        loginAs("lina", "Ln654321");
        EpcSelectionActivity epc = Robolectric.buildActivity(EpcSelectionActivity.class).setup().get();
        waitFor(() -> "李娜".equals(text(epc, R.id.et_name)));
        tap(epc, R.id.bt_reservation);
        // Without a project the commit is refused with a toast, and the table still holds only its
        // one seeded choice.
        assertEquals("请选项目", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("epc_choices"));

        tap(epc, R.id.et_select_leads);
        ClueListActivity clues = follow(epc, ClueListActivity.class);
        ((EditText) clues.findViewById(R.id.et_search)).setText("李娜");
        tap(clues, R.id.tv_search_btn);
        // Searching by the owner's name narrows the clue list to one row.
        waitFor(() -> rows(clues, R.id.rv_list) == 1);
        tapRow(clues, R.id.rv_list, "李娜");
        // One clue fills project, company and village together.
        assertEquals("光伏项目个人散户|济南阳光安装运维有限公司|花园村", text(epc, R.id.et_project) + "|" + text(epc, R.id.et_epc)
                + "|" + text(epc, R.id.et_village));

        tap(epc, R.id.et_epc_contact);
        EpcContactActivity contacts = follow(epc, EpcContactActivity.class);
        waitFor(() -> rows(contacts, R.id.rv_recycler) == 1);
        tapRow(contacts, R.id.rv_recycler, "陈经理");
        tap(epc, R.id.et_online_mode);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) epc.findViewById(R.id.et_construction_cost)).setText("65000");
        tap(epc, R.id.bt_reservation);
        waitFor(epc::isFinishing);
        JsonObject c = row("epc_choices", "id", 2);
        // The stored choice keeps the clue's station info id next to the contact and village.
        assertEquals("PV202311200004|陈经理|花园村", State.str(c, "stationInfoId") + "|" + State.str(c, "epcContactName") + "|"
                + State.str(c, "farmersVillageName"));
    }

    @Test
    public void aSelectionOpenedByIdShowsItsContracts() throws Exception {
        loginAs("lina", "Ln654321");
        EpcSelectionActivity epc = Robolectric.buildActivity(EpcSelectionActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        // Opened with id 1, the form loads an existing selection; the right-hand title button
        // offers online signing once that load is done.
        waitFor(() -> "在线签约".equals(text(epc, R.id.tv_right)));
        assertEquals("山东光e链新能源有限公司", text(epc, R.id.et_epc));
        tap(epc, R.id.tv_right);
        ContractDetailsActivity contracts = follow(epc, ContractDetailsActivity.class);
        waitFor(() -> "HT-PV-2024-0315".equals(text(contracts, R.id.tv_contract_number)));
        // Each contract row shows its name over its status; this contract is still unsigned.
        assertTrue(texts(contracts.findViewById(R.id.rv_recycler)).contains("屋顶分布式光伏租赁合同\n待签约"));
        assertEquals("全额上网", text(contracts, R.id.tv_online_mode));
        // an unsigned row opens the signing screen with its number and the owner's phone
        tapRow(contracts, R.id.rv_recycler, "屋顶分布式光伏租赁合同");
        SignOnlineActivity sign = follow(contracts, SignOnlineActivity.class);
        // String.valueOf turns a null URL into the text "null", so the wait keeps polling until a
        // PDF has been loaded.
        waitFor(() -> String.valueOf(shadowOf((WebView) sign.findViewById(R.id.webView)).getLastLoadedUrl()).endsWith("合同.pdf"));
        tap(sign, R.id.bt_sign);
        // The sign dialog shows the owner's phone with its middle four digits masked.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("139****9002"));
    }

    @Test
    public void contractsThatFailToLoadOfferARetry() throws Exception {
        loginAs("lina", "Ln654321");
        System.setProperty("emall.server", "http://127.0.0.1:1");
        ContractDetailsActivity contracts = Robolectric.buildActivity(ContractDetailsActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        waitFor(() -> texts(contracts.getWindow().getDecorView()).contains("网络异常，点击重试"));
        System.setProperty("emall.server", server.url());
        ViewGroup status = contracts.findViewById(R.id.hl_status_hint);
        status.getChildAt(status.getChildCount() - 1).performClick();
        waitFor(() -> "HT-PV-2024-0315".equals(text(contracts, R.id.tv_contract_number)));
    }

    @Test
    public void bidSelectionRefusesAnEmptyScrapReasonAndAwardsTheQuote() throws Exception {
        loginAs("lina", "Ln654321");
        EpcBidSelectionActivity bid = Robolectric.buildActivity(EpcBidSelectionActivity.class,
                new Intent().putExtra("id", "2").putExtra("status", 10)).setup().get();
        waitFor(() -> rows(bid, R.id.rv_recycler) == 2);

        tap(bid, R.id.bt_scrap);
        // Confirming a scrap with an empty reason is refused with a toast.
        tapDialog(R.id.tv_ui_confirm);
        assertEquals("请填写废标原因", ShadowToast.getTextOfLatestToast());

        View first = item(bid, R.id.rv_recycler, 0);
        assertTrue(texts(first).contains("济南阳光安装运维有限公司\n72500.00"));
        // The first quote is checked, then dispatched and confirmed to award it.
        tap(first.findViewById(R.id.checkbox_good_item));
        tap(bid, R.id.bt_dispatch);
        tapDialog(R.id.tv_ui_confirm);
        waitFor(bid::isFinishing);
        JsonObject s = row("stations", "id", "2");
        // The award sets the station's appoint status to 60 and company to 502, and quote 2's
        // status to 1.
        assertEquals("60|502|1", State.str(s, "appointStatus") + "|" + State.str(s, "epcCompanyId") + "|"
                + State.str(row("epc_quotes", "id", 2), "status"));
    }

    @Test
    public void contractPreviewOfAMissingFileShowsTheErrorNotAFile() {
        loginAs("lina", "Ln654321");
        FilePreviewActivity preview = Robolectric.buildActivity(FilePreviewActivity.class, new Intent().putExtra("url",
                server.url() + "/wxPhotovoltaic/pub/contract/examinePdf?contractNumber=HT-NONE")).setup().get();
        // The missing contract answers HTTP 404; the preview toasts it and loads nothing into the
        // web view.
        waitToast("HTTP 404");
        assertNull(shadowOf((android.webkit.WebView) preview.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- helpers

    private static int count(String table) {
        // Read under State.LOCK, the same lock fromMine holds while it edits the users table.
        synchronized (State.LOCK) {
            return State.table(table).size();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rows(Activity a, int id) {
        return count(a.findViewById(id));
    }

    private static View item(Activity a, int id, int position) {
        RecyclerView list = a.findViewById(id);
        // Exact 1080 by 4000 specs and a layout create holders for the laid-out rows; the position
        // must be one of them or itemView is read on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row showing the text. */
    private static void tapRow(Activity a, int id, String shown) {
        for (int i = 0; i < rows(a, id); i++) {
            View v = item(a, id, i);
            // Wrapping both sides in newlines matches the shown text as a whole line, so a line
            // that only contains it as part of longer text does not match.
            if (("\n" + texts(v)).contains("\n" + shown + "\n")) {
                tap(v);
                return;
            }
        }
        // Reached only when no row has a line equal to the text.
        throw new AssertionError("no row " + shown);
    }

    /** A tap, after the pause the screens' double-click guard asks for. */
    private static void tap(View v) {
        // Over a second between taps; the interruption is rethrown unchecked, so callers need no
        // throws clause.
        try { Thread.sleep(1100); } catch (InterruptedException e) { throw new RuntimeException(e); }
        // Old toasts are cleared first, so a toast read after the tap comes from this tap.
        ShadowToast.reset();
        v.performClick();
        // Idling the main looper runs what the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps the last view with that id in the dialog shown last. */
    private static void tapDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View[] found = new View[1];
        // The walk doesn't stop at a match, so the last view in tree order with that id is tapped.
        walk(d.getWindow().getDecorView(), v -> { if (v.getId() == id) found[0] = v; });
        tap(found[0]);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        Object[] found = new Object[1];
        // Keeps the first match in tree order; with none, the cast of null returns null.
        walk(root, v -> { if (found[0] == null && type.isInstance(v)) found[0] = v; });
        return type.cast(found[0]);
    }

    private static void walk(View v, java.util.function.Consumer<View> visit) {
        visit.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), visit);
        }
    }

    /** The list of the "待审核" tab (the fragment made for examine status 10). */
    private static ListView pending(EpcSelectListActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // The pending tab is the fragment whose "type" argument is 10; fragments without
            // arguments or a view yet are skipped, so null means not ready.
            if (f.getArguments() != null && f.getArguments().getInt("type") == 10 && f.getView() != null) {
                return f.getView().findViewById(R.id.lv_application);
            }
        }
        return null;
    }

    /** Waits for the screen the given one starts and starts it with that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Peeks first, so the wait leaves the intent in place, then takes it so the next follow
        // sees the next start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        lastIntent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), lastIntent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, lastIntent).setup().get();
    }
}
