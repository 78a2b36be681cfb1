/*
 * Exercises the service home screen. It waits for the sections loaded from the server and taps an
 * equipment good to check the detail intent. It then opens the first column article and fetches
 * that page from the same server. Last, it checks the contract tile for a guest (sent to log in),
 * an outside user (refused) and a county user, whose form validates but saves nothing.
 */
package com.dorsalix.emall.shine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.Activity.shine.ArticleDetailsActivity;
import com.dorsalix.emall.Activity.shine.PhotovoltaicContractActivity;
import com.dorsalix.emall.Activity.shine.ShineServiceActivity;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import emall.stub.State;

/** The service home's sections (equipment goods included), an article page of the shop's server, the contract tile's gate and form. */
public class ShineServiceTest extends ShineTestBase {

    /**
     * Taps the field to open its picker, then presses the positive button of the dialog shown
     * last, accepting whatever that dialog has selected.
     */
    private static void pick(PhotovoltaicContractActivity a, int field) {
        tap(a, field);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void homeShowsSectionsAndOpensArticlePages() throws Exception {
        ShineServiceActivity home = start(ShineServiceActivity.class, new Intent());
        // The sections load asynchronously; waiting for both an article title and the finance
        // section keeps later assertions from reading a half-filled screen.
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("整县推进分布式光伏试点政策解读")
                && texts(home.getWindow().getDecorView()).contains("金融服务"));
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("设计施工") && shown.contains("电站案例") && shown.contains("屋顶光伏需要哪些申请材料？"));
        RecyclerView builders = home.findViewById(R.id.ll_service_provider).findViewById(R.id.rv_ecological_service_provider);
        waitFor(() -> builders.getAdapter().getItemCount() == 2);
        // the equipment section: the photovoltaic goods of area 89, each opening its detail
        RecyclerView goods = home.findViewById(R.id.rv_equipment_purchase);
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        // A RecyclerView creates no view holders until it is measured and laid out, so a 1080x1920
        // layout is forced before findViewHolderForAdapterPosition(0) can return a row.
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 1920);
        assertTrue(texts(goods).contains("晶科 450W 单晶硅光伏组件"));
        tap(goods.findViewHolderForAdapterPosition(0).itemView);
        // The detail screen is never built; only its intent is read, and the first of the three
        // goods carries good_id 1001.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001, detail.getIntExtra("good_id", 0));

        RecyclerView column = home.findViewById(R.id.ll_container).findViewById(R.id.rv_column);
        column.measure(0, 0);
        column.layout(0, 0, 1080, 1920);
        tap(column.findViewHolderForAdapterPosition(0).itemView);
        ArticleDetailsActivity article = follow(home, ArticleDetailsActivity.class);
        String url = shadowOf((WebView) article.findViewById(R.id.wb_content)).getLastLoadedUrl();
        // The web view gets the article id 21 and an origin marker appended to the server's base
        // URL.
        assertEquals(server.url() + "/h5/shine/article.html?id=21&origin=AndroidApp", url);
        // The same URL is then really fetched from the server, to check that the page it serves
        // carries the article title as a heading.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>整县推进分布式光伏试点政策解读</h1>"));
        }

        // the contract tile: a guest is sent to log in, a user outside the county project is refused
        tap(home, R.id.ll_photovoltaic_contract);
        // A guest's tap leads to the login screen; after loginAs, the same home screen is tapped
        // again.
        follow(home, LoginActivity.class);
        loginAs("zhangwei", "Zw123456");
        tap(home, R.id.ll_photovoltaic_contract);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您没有权限访问！"));
    }

    @Test
    public void contractTileOpensTheFormForCountyUsersWhichOnlyChecks() {
        loginAs("lina", "Ln654321");
        ShineServiceActivity home = start(ShineServiceActivity.class, new Intent());
        tap(home, R.id.ll_photovoltaic_contract);
        PhotovoltaicContractActivity form = follow(home, PhotovoltaicContractActivity.class);
        // a new contract opens for input
        assertTrue(form.findViewById(R.id.et_address_details).isEnabled());
        assertEquals(View.VISIBLE, form.findViewById(R.id.bt_sign).getVisibility());
        // The contracts table size is taken before any tap, so it can show that neither the sign
        // attempt nor the save attempt added a row.
        int contracts = State.table("contracts").size();
        tap(form, R.id.bt_sign);
        assertEquals("请选择所在地区！", toast());
        // Picking party B still leaves the region empty, so saving fails with the same region
        // toast as signing.
        pick(form, R.id.et_party_b);
        tap(form, R.id.bt_save);
        assertEquals("请选择所在地区！", toast());
        assertEquals(contracts, State.table("contracts").size());
        // the supplier's contact is picked after the supplier
        pick(form, R.id.et_contact_person_b);
        assertEquals("王工", ((TextView) form.findViewById(R.id.et_contact_person_b)).getText().toString());
    }
}
