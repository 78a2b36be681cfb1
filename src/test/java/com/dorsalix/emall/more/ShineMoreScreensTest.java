/*
 * Robolectric tests that start photovoltaic screens directly, with the extras their code reads,
 * and check their titles, lists, the intents they fire and the state of the stub server. The start
 * method here sets the activity up but does not keep its controller. list finds the application
 * list of the ViewPager fragment whose "type" argument matches, and webView finds the first
 * WebView under a view. accountStatic and bank read the stub tables under State.LOCK or build the
 * intent that carries bank-card data to VerifiedStatusActivity.
 */
package com.dorsalix.emall.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.ImageActivity;
import com.dorsalix.emall.Activity.JsBridgeWebActivity;
import com.dorsalix.emall.Activity.PDFSearchActivity;
import com.dorsalix.emall.Activity.RentCarWebActivity;
import com.dorsalix.emall.Activity.VasSonicActivity;
import com.dorsalix.emall.Activity.good.GoodListActivity;
import com.dorsalix.emall.Activity.shine.BindingPowerStationActivity;
import com.dorsalix.emall.Activity.shine.ConnectedContractActivity;
import com.dorsalix.emall.Activity.shine.EverbrightWebActivity;
import com.dorsalix.emall.Activity.shine.MaterialCodingActivity;
import com.dorsalix.emall.Activity.shine.NewEquipmentActivity;
import com.dorsalix.emall.Activity.shine.PersonalWebsiteApplicationActivity;
import com.dorsalix.emall.Activity.shine.PowerStationActivity;
import com.dorsalix.emall.Activity.shine.ServiceReservationActivity;
import com.dorsalix.emall.Activity.shine.TransferAgreementActivity;
import com.dorsalix.emall.Activity.shine.VerifiedStatusActivity;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.acceptance.ui.RevenueBudgetFragment;
import app.acceptance.ui.WebsiteConstructionFragment;
import emall.stub.State;

/** Photovoltaic screens nothing in the program starts: account open status, equipment, applications, forms and web pages. */
public class ShineMoreScreensTest extends AppTestBase {

    /**
     * Runs the activity through create, start, resume and visible with the given intent and
     * returns it.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the accountStatic field of the farmer account with this accountId, read under the
     * stub's lock.
     */
    private static String accountStatic(int accountId) {
        synchronized (State.LOCK) {
            return State.str(State.find("farmer_accounts", "accountId", accountId), "accountStatic");
        }
    }

    /**
     * Parses the JSON into the bank-card DataBean and puts it under the extra key that
     * VerifiedStatusActivity reads.
     */
    private static Intent bank(String json) {
        return new Intent().putExtra(VerifiedStatusActivity.EXTRA_BANK_DATA,
                JsonUtils.fromJson(json, BankCardAuthenticationBean.DataBean.class));
    }

    @Test
    public void openStatusIsShownAndAnOpenedAccountIsMarkedOnTheServer() throws Exception {
        loginAs("lina", "Ln654321");
        assertEquals("0", accountStatic(2));
        VerifiedStatusActivity a = start(VerifiedStatusActivity.class,
                bank("{\"accountId\":2,\"ownerId\":10002,\"corpSerno\":\"ICBC20261101000002\"}"));
        waitFor(() -> "正式开户成功".equals(text(a, R.id.tv_status)));
        waitFor(() -> "2".equals(accountStatic(2)));

        // an unknown opening serial is answered with the server's message
        ShadowToast.reset();
        // The serial ICBC000 is one the server does not know, so the server's error message is
        // shown as a toast.
        start(VerifiedStatusActivity.class, bank("{\"accountId\":2,\"ownerId\":10002,\"corpSerno\":\"ICBC000\"}"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("开户流水不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newEquipmentShowsItsCategoriesAndMoreOpensTheGoodsList() {
        NewEquipmentActivity a = start(NewEquipmentActivity.class, new Intent());
        LinearLayout sections = a.findViewById(R.id.ll_container);
        // Five category sections; the first two are checked for 2 and 1 items once their lists
        // have loaded.
        assertEquals(5, sections.getChildCount());
        RecyclerView modules = sections.getChildAt(0).findViewById(R.id.rv_recycler);
        RecyclerView inverters = sections.getChildAt(1).findViewById(R.id.rv_recycler);
        waitFor(() -> modules.getAdapter().getItemCount() == 2 && inverters.getAdapter().getItemCount() == 1);
        assertTrue(texts(sections).startsWith("组件\n"));

        // The "more" control of the second section, the one with one item, opens the goods list
        // with category "50157" and the is_equipment flag set.
        sections.getChildAt(1).findViewById(R.id.ll_more).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("50157", next.getStringExtra("category_id"));
        assertTrue(next.getBooleanExtra("is_equipment", false));
    }

    @Test
    public void applicationTabsListTheUsersApplicationsAndOpenTheReservation() throws Exception {
        loginAs("lina", "Ln654321");
        PersonalWebsiteApplicationActivity a = start(PersonalWebsiteApplicationActivity.class, new Intent());
        // the third page is the one made for examine status 20, where lina's selection stands
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor(() -> list(a, 20) != null && list(a, 20).getCount() == 1);
        // Each row's text starts with the company name, followed on the next line by the
        // applicant's name.
        assertTrue(String.valueOf(list(a, 20).getItemAtPosition(0)).startsWith("示例企业\n李娜"));

        a.findViewById(R.id.tv_right).performClick();
        assertEquals(ServiceReservationActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Scans the attached fragments for one whose "type" argument equals type and whose view
     * exists. getInt returns 0 when the key is absent. Returns null while no such fragment is
     * attached yet.
     */
    private static ListView list(PersonalWebsiteApplicationActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.lv_application);
            }
        }
        return null;
    }

    @Test
    public void localFormsViewersAndWebPagesOpen() {
        ConnectedContractActivity contract = start(ConnectedContractActivity.class, new Intent());
        assertEquals("并网合同", text(contract, R.id.tv_main_title));
        contract.findViewById(R.id.bt_attachment).performClick();
        assertEquals(PDFSearchActivity.class.getName(), shadowOf(contract).getNextStartedActivity().getComponent().getClassName());

        TransferAgreementActivity transfer = start(TransferAgreementActivity.class, new Intent());
        assertEquals("划转协议", text(transfer, R.id.tv_main_title));
        transfer.findViewById(R.id.bt_bank_loan_agreement).performClick();
        // The agreement file is picked for a result with request code 5; the returned "name" extra
        // is shown in the agreement field.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(transfer).getNextStartedActivityForResult();
        assertEquals(5, pick.requestCode);
        shadowOf(transfer).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("name", "贷款协议.pdf"));
        assertEquals("贷款协议.pdf", text(transfer, R.id.tv_bank_loan_agreement));

        assertEquals("绑定电站", text(start(BindingPowerStationActivity.class, new Intent()), R.id.tv_main_title));
        assertEquals("户号绑定", text(start(PowerStationActivity.class, new Intent()), R.id.tv_main_title));
        MaterialCodingActivity material = start(MaterialCodingActivity.class, new Intent());
        assertEquals(2, ((RecyclerView) material.findViewById(R.id.rv_recycler)).getAdapter().getItemCount());
        material.findViewById(R.id.bt_submit).performClick();
        // Submitting the material list closes the screen.
        assertTrue(material.isFinishing());

        // The image screen takes its picture URL from IMAGE_PATH_KEY, and its close button
        // finishes it.
        ImageActivity image = start(ImageActivity.class, new Intent().putExtra(ImageActivity.IMAGE_PATH_KEY, server.url() + "/upload/goods/1001.jpg"));
        image.findViewById(R.id.iv_close).performClick();
        assertTrue(image.isFinishing());

        String page = server.url() + "/pdfh5/preview_pdfPic.html";
        EverbrightWebActivity everbright = start(EverbrightWebActivity.class, new Intent().putExtra(EverbrightWebActivity.EXTRA_WEB_URL, page));
        assertEquals(page, shadowOf((WebView) everbright.findViewById(R.id.webView)).getLastLoadedUrl());
        // These three screens take the page from the "url" extra and keep their WebView somewhere
        // under container_framelayout, so the view is found by searching there.
        for (Activity web : new Activity[]{
                start(JsBridgeWebActivity.class, new Intent().putExtra("url", page)),
                start(VasSonicActivity.class, new Intent().putExtra("url", page).putExtra("title", "光伏")),
                start(RentCarWebActivity.class, new Intent().putExtra("url", page))}) {
            assertEquals(page, shadowOf(webView(web.findViewById(R.id.container_framelayout))).getLastLoadedUrl());
        }

        // the two acceptance forms, in a screen of the app
        for (Fragment form : new Fragment[]{new RevenueBudgetFragment(), new WebsiteConstructionFragment()}) {
            ImageActivity host = start(ImageActivity.class, new Intent());
            // commitNow adds the form synchronously, so its view exists on the next line;
            // ImageActivity only serves as the host here.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
            assertTrue(form.getView().findViewById(R.id.bt_submit).isShown());
        }
    }

    @Test
    public void websiteFormKeepsItsHouseTypeAndFormsMayBeLeftWhileSubmitting() {
        org.robolectric.android.controller.ActivityController<ImageActivity> host = Robolectric.buildActivity(ImageActivity.class, new Intent()).setup();
        WebsiteConstructionFragment form = new WebsiteConstructionFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        View bungalow = form.getView().findViewById(R.id.iv_bungalow);
        // Tapping the address field afterwards must not clear the bungalow selection.
        bungalow.performClick();
        form.getView().findViewById(R.id.et_address).performClick();
        assertTrue(bungalow.isSelected());
        // the screen closes before the submit's 2 s wait is over
        form.getView().findViewById(R.id.bt_submit).performClick();
        host.pause().stop().destroy();
        // Runs the delayed work of the submit after the screen is gone; the test fails if that
        // work throws.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        // A fresh host for the revenue form; the variable is reused for the new controller.
        host = Robolectric.buildActivity(ImageActivity.class, new Intent()).setup();
        RevenueBudgetFragment budget = new RevenueBudgetFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, budget).commitNow();
        budget.getView().findViewById(R.id.bt_submit).performClick();
        host.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }

    /**
     * Depth-first, pre-order search for the first WebView under v; returns null if there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
