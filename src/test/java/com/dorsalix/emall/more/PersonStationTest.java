/*
 * Walks the personal power-station flow under Robolectric with ShineTestBase's stub server: the
 * station list, one station's eleven-row step list and the screens its rows open, each checked
 * against its stored record. openStation, layOut, tapRow and step chain together: a row is tapped
 * only after the list is laid out, and the opened screen is followed from the activity that
 * tapped. Two tests instead start a screen directly with its extras: the design screen with no
 * record, and the user-type chooser.
 */
package com.dorsalix.emall.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.JsBridgeWebActivity;
import com.dorsalix.emall.Activity.shine.ChooseShineUserActivity;
import com.dorsalix.emall.Activity.shine.DepositContractActivity;
import com.dorsalix.emall.Activity.shine.IndividualPowerStationsActivity;
import com.dorsalix.emall.Activity.shine.NewSiteApplicationActivity;
import com.dorsalix.emall.Activity.shine.OnlineAcceptanceActivity;
import com.dorsalix.emall.Activity.shine.PersonApplySettlementActivity;
import com.dorsalix.emall.Activity.shine.PersonCommencementReportActivity;
import com.dorsalix.emall.Activity.shine.PersonDesignActivity;
import com.dorsalix.emall.Activity.shine.PersonSiteSurveyActivity;
import com.dorsalix.emall.Activity.shine.ShowDepositPdfActivity;
import com.dorsalix.emall.Activity.shine.SiteApplicationActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.shine.ShineTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** Part 16: my personal stations, the step list of one and the step screens it opens. */
public class PersonStationTest extends ShineTestBase {

    /** The station list with its rows shown; taps row i and returns the step list once its rows show. */
    private static NewSiteApplicationActivity openStation(int rows, int i) {
        IndividualPowerStationsActivity list = start(IndividualPowerStationsActivity.class, new Intent());
        // The row count is waited for and also checked in the total label, so `rows` must match
        // the signed-in user's stations.
        waitFor(() -> list.<RecyclerView>findViewById(R.id.rv_recycler).getAdapter().getItemCount() == rows);
        assertEquals("电站总数量：" + rows + "个", ((TextView) list.findViewById(R.id.tv_site_number)).getText().toString());
        tapRow(list, i);
        NewSiteApplicationActivity site = follow(list, NewSiteApplicationActivity.class);
        // A step list has 11 rows here, and the step indexes used by the tests, up to 10, rely on
        // that.
        waitFor(() -> site.<RecyclerView>findViewById(R.id.rv_recycler).getAdapter().getItemCount() == 11);
        layOut(site);
        return site;
    }

    /** Lays the list out tall enough for all its rows. */
    private static RecyclerView layOut(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_recycler);
        // Without a measure and a layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null. 20000 pixels of height leaves room for
        // every row, so each position gets a holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static void tapRow(Activity a, int i) {
        // Lays the list out again before each tap so that the holder for row i exists.
        tap(layOut(a).findViewHolderForAdapterPosition(i).itemView);
    }

    private static <T extends Activity> T step(NewSiteApplicationActivity site, int i, Class<T> screen, String shows) {
        tapRow(site, i);
        T a = follow(site, screen);
        // shows is null for screens that are checked only through their intent extras.
        if (shows != null) {
            waitFor(() -> texts(a.getWindow().getDecorView()).contains(shows));
        }
        return a;
    }

    @Test
    public void stationStepsShowTheirRecords() throws Exception {
        loginAs("zhangwei", "Zw123456");
        // The second station (index 1) is the one whose survey, design, report, settlement and
        // archive records are checked below.
        NewSiteApplicationActivity site = openStation(2, 1);
        String shown = texts(site.getWindow().getDecorView());
        assertTrue(shown, shown.contains("进行到：单户建档") && shown.contains("个人建站申请")
                && shown.contains("2024-03-05 10:00:00") && shown.contains("2024-07-15 10:00:00"));

        PersonSiteSurveyActivity survey = step(site, 2, PersonSiteSurveyActivity.class, "屋面承重良好，适合安装");
        assertTrue(texts(survey.getWindow().getDecorView()).contains("平顶屋"));
        PersonDesignActivity design = step(site, 4, PersonDesignActivity.class, "一楼车库西墙");
        assertEquals("LR5-72HPH-550M", ((EditText) design.findViewById(R.id.tv_component_model)).getText().toString());
        PersonCommencementReportActivity report = step(site, 6, PersonCommencementReportActivity.class, "历城施工二队");
        assertTrue(texts(report.getWindow().getDecorView()).contains("13600136006"));
        step(site, 9, PersonApplySettlementActivity.class, "76500.00");

        // Rows 7 and 10 are checked only through the intents they build.
        OnlineAcceptanceActivity acceptance = step(site, 7, OnlineAcceptanceActivity.class, null);
        assertEquals("1005", acceptance.getIntent().getStringExtra("POWER_ID"));
        JsBridgeWebActivity archive = step(site, 10, JsBridgeWebActivity.class, null);
        String url = archive.getIntent().getStringExtra("url");
        assertTrue(url, url.endsWith("/pdfh5/preview_pdfPic.html?pdfurl=https://files.example/pv/archive/PV202402280005.pdf&origin=AndroidApp"));
        // The archive URL only wraps the file address, so the file itself is fetched from the stub
        // server to confirm it serves the expected archive.
        okhttp3.Request get = new okhttp3.Request.Builder().url(server.url() + "/pv/archive/PV202402280005.pdf").build();
        try (okhttp3.Response pdf = new okhttp3.OkHttpClient().newCall(get).execute()) {
            assertTrue(pdf.body().string().contains("PV202402280005 archive"));
        }
    }

    @Test
    public void marginStepOpensTheDepositContractPdf() throws Exception {
        loginAs("zhangwei", "Zw123456");
        // The first station (index 0) stands at the deposit step, and its row 1 opens the
        // contract.
        NewSiteApplicationActivity site = openStation(2, 0);
        assertTrue(texts(site.getWindow().getDecorView()).contains("进行到：履约保证"));
        DepositContractActivity deposit = step(site, 1, DepositContractActivity.class, null);
        assertEquals("2000.00", ((EditText) deposit.findViewById(R.id.et_payment_amount)).getText().toString());
        tap(deposit, R.id.rl_container);
        ShowDepositPdfActivity pdf = follow(deposit, ShowDepositPdfActivity.class);
        // ShowDepositPdfActivity saves the contract to this cache file, and the wait lasts until
        // the file has bytes.
        File file = new File(pdf.getCacheDir(), "合同.pdf");
        waitFor(() -> file.length() > 0);
        // ISO-8859-1 maps each byte to one char, so the ASCII contract number is found inside
        // binary PDF data without decoding errors.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("BZJ-2024-0506"));
    }

    /** The design as SiteApplicationActivity opens it (by reservation id): none yet says so and closes. */
    @Test
    public void designWithoutRecordSaysNoData() throws Exception {
        // A second user, whose reservation 4 has no design record.
        loginAs("lina", "Ln654321");
        PersonDesignActivity design = start(PersonDesignActivity.class,
                new Intent().putExtra(PersonDesignActivity.EXTRA_RESERVATION_ID, "4"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("暂无数据"));
        tapDialog(R.id.tv_ui_confirm);
        assertTrue(design.isFinishing());
    }

    /** The user-type chooser opens the application form, private only for the personal entry. */
    @Test
    public void chooserOpensThePrivateApplication() {
        ChooseShineUserActivity choose = start(ChooseShineUserActivity.class, new Intent());
        assertTrue(texts(choose.getWindow().getDecorView()).contains("个人用户"));
        choose.findViewById(R.id.rl_private).performClick();
        // getNextStartedActivity removes the intent it returns, so the second call after rl_xian
        // gets that click's intent, not this one.
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(SiteApplicationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_private", false));
        choose.findViewById(R.id.rl_xian).performClick();
        // With a default of true, this passes only when is_private is present and set to false.
        assertEquals(false, shadowOf(choose).getNextStartedActivity().getBooleanExtra("is_private", true));
    }
}
