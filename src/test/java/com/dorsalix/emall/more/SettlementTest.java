/*
 * Robolectric tests that drive the settlement, announcement, account-opening-question and
 * station-repair screens against the stub server, checking what each screen shows and what ends up
 * in the emall.stub.State tables. Every screen is started through start, which records its
 * controller so closeScreens can tear the screens down after each test. startNext follows the
 * intent a screen fired last and asserts its target class before starting it. The list and row
 * helpers lay out a RecyclerView so rows exist to read and tap, and tap clears old toasts and
 * drains the main looper so toast() sees only what that click caused. Failure tests point the
 * emall.server system property at an address that fails, then restore server.url() before
 * retrying.
 */
package com.dorsalix.emall.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.shine.AccountNumberActivity;
import com.dorsalix.emall.Activity.shine.AnnouncementActivity;
import com.dorsalix.emall.Activity.shine.AnnouncementDetailsActivity;
import com.dorsalix.emall.Activity.shine.ArticleDetailsActivity;
import com.dorsalix.emall.Activity.shine.EpcAddRepairActivity;
import com.dorsalix.emall.Activity.shine.InvoiceDetailsActivity;
import com.dorsalix.emall.Activity.shine.OpenAccountProblemActivity;
import com.dorsalix.emall.Activity.shine.PowerStationRepairActivity;
import com.dorsalix.emall.Activity.shine.ProofOfStatementActivity;
import com.dorsalix.emall.Activity.shine.RepairDetailsActivity;
import com.dorsalix.emall.Activity.shine.StatementsActivity;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.Model.RepairRecordBean;
import com.dorsalix.emall.Model.SiteDetailsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.JsonUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import emall.stub.State;

/** Settlements with the payment voucher, announcements and account-opening questions, station repairs. */
public class SettlementTest extends AppTestBase {

    /**
     * Bytes decoded once from a Base64 literal; the voucher test writes them to a temporary .png
     * file so the picture handed back to the screen points at a real file on disk.
     */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /**
     * Controllers of the activities started through start, in the order they were started;
     * closeScreens walks this list backwards.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Pauses, stops and destroys each started screen, newest first, so a screen opened from
     * another one goes down before the screen that opened it.
     */
    @After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                // A RuntimeException, for example from a screen that has already finished, is
                // swallowed so the remaining screens are still closed.
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    /**
     * setup() runs the activity through create, start, resume and visible with the given intent;
     * the controller is kept so that teardown happens after the test.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts what the screen asked for last, which must be the expected screen. */
    private <T extends Activity> T startNext(Activity from, Class<T> cls) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so two calls in a
        // row yield two different intents; if the screen started nothing, this returns null and
        // the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /**
     * Waits until the view with this id holds the given number of items, then lays the list out
     * once so its first rows have view holders.
     */
    private static RecyclerView list(Activity a, int id, int rows) {
        // The view is fetched again on every check, so the wait also covers the time before the
        // view is found.
        waitFor(() -> count(a.findViewById(id)) == rows);
        RecyclerView rv = a.findViewById(id);
        // Called only to force measure and layout; the returned row is discarded.
        row(rv, 0);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // measure(0, 0) passes an UNSPECIFIED spec, and a fixed 1080 by 1920 layout lets the
        // adapter bind the rows that fit; a position outside that area has no view holder, so the
        // call below would throw a NullPointerException.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View v) {
        // Reset first so that toast() cannot return a toast left over from an earlier step.
        ShadowToast.reset();
        v.performClick();
        // Runs the work the click posted to the main thread, such as starting a screen or showing
        // a toast, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Waits for any toast shown since the last reset; tap clears the toast before every click.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks row index on the picker dialog shown last and presses its "确定". */
    private static void pick(int index) {
        // Uses the last dialog Robolectric saw, so pick must follow the tap that opened the
        // picker.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(d.getWindow().getDecorView());
        // setValue takes a picker value; this matches a row index only when the picker's minimum
        // value is 0.
        wheel.setValue(index);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, pre-order search that returns the first NumberPicker found under v, or null. A
     * view that is not a ViewGroup fails the instanceof check in the loop condition, so the loop
     * is skipped.
     */
    private static NumberPicker find(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = find(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    private static JsonObject stored(String table, int id) {
        // Reads under State.LOCK, the lock these tests take for every read and write of the stub
        // tables.
        synchronized (State.LOCK) {
            return State.find(table, "id", id);
        }
    }

    @Test
    public void ownerUploadsThePaymentVoucherOfASettlement() throws Exception {
        loginAs("lina", "Ln654321");
        StatementsActivity statements = start(StatementsActivity.class, new Intent());
        RecyclerView rv = list(statements, R.id.rv_recycler, 3);
        String shown = texts(rv);
        // The rows are joined by newlines: project name, month, two amounts, the button label,
        // then the status of the first settlement.
        assertTrue(shown, shown.contains("济南历下户用光伏项目\n2026-10\n1260.5\n504.2\n上传付款凭证\n待结算"));
        assertTrue(shown, shown.contains("待收款(待上传国网结算单)"));

        // the detail and its household accounts, copied from the account list
        tap(row(rv, 1));
        InvoiceDetailsActivity detail = startNext(statements, InvoiceDetailsActivity.class);
        TextView account = detail.findViewById(R.id.tv_account_number);
        waitFor(() -> "李娜".contentEquals(account.getText()));
        tap(account);
        AccountNumberActivity accounts = startNext(detail, AccountNumberActivity.class);
        RecyclerView numbers = list(accounts, R.id.rv_recycler, 2);
        assertTrue(texts(numbers).contains("3701020087654321"));
        // Taps the copy icon of the second account row; the clipboard must then hold exactly that
        // row's number.
        tap(row(numbers, 1).findViewById(R.id.iv_copy));
        ClipboardManager clip = (ClipboardManager) accounts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("3701020087654321", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the voucher: refused without a picture, then a gallery picture is uploaded and submitted
        tap(detail.findViewById(R.id.bt_up));
        ProofOfStatementActivity proof = startNext(detail, ProofOfStatementActivity.class);
        // With no picture chosen, submitting is refused with a toast and nothing is stored.
        tap(proof.findViewById(R.id.bt_reservation));
        assertEquals("请上传付款凭证", toast());
        Thread.sleep(1100); // the gallery's double-tap guard
        tap(proof.findViewById(R.id.iv_bill_of_credit));
        // The gallery is opened for a result; its intent is needed to deliver the picked picture
        // back below.
        Intent asked = shadowOf(proof).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("voucher", ".png");
        Files.write(f.toPath(), PNG);
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath());
        // PictureSelector.putIntentResult packs the LocalMedia list into the result intent in the
        // form the screen reads; path and compress path both name the temporary file.
        shadowOf(proof).receiveResult(asked, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        RecyclerView photos = proof.findViewById(R.id.rv_bill_of_credit);
        // The submit below is only tapped once the picture has appeared in the photo list.
        waitFor(() -> photos.getAdapter().getItemCount() > 0);
        tap(proof.findViewById(R.id.bt_reservation));
        assertEquals("提交成功", toast());
        // A successful submit closes both the voucher page and the detail page behind it.
        assertTrue(proof.isFinishing() && detail.isFinishing());
        JsonObject s = stored("settlements", 1);
        // The server sets the settlement's status to 6, and the stored voucher path starts with
        // /upload/.
        assertEquals(6, State.intOf(s, "status"));
        assertTrue(State.str(s, "ownerPaymentVoucher").startsWith("/upload/"));
        waitFor(() -> texts(rv).contains("重新上传付款凭证\n待开票"));

        // a settlement past the voucher step opens its voucher read-only
        tap(row(rv, 2).findViewById(R.id.bt_upload_certificate));
        ProofOfStatementActivity readOnly = startNext(statements, ProofOfStatementActivity.class);
        assertEquals(View.GONE, readOnly.findViewById(R.id.bt_reservation).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.iv_bill_of_credit).getVisibility());
        assertEquals(1, ((RecyclerView) readOnly.findViewById(R.id.rv_bill_of_credit)).getAdapter().getItemCount());
    }

    @Test
    public void statementsAnsweredWithAServerErrorOfferARetry() throws Exception {
        loginAs("lina", "Ln654321");
        // a server that answers every request with 503
        com.sun.net.httpserver.HttpServer down = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", ex -> {
            // A length of -1 sends a 503 response with no body.
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        down.start();
        System.setProperty("emall.server", "http://127.0.0.1:" + down.getAddress().getPort());
        StatementsActivity statements = start(StatementsActivity.class, new Intent());
        try {
            waitFor(() -> texts(statements.getWindow().getDecorView()).contains("网络异常，点击重试"));
        } finally {
            // Stopped in finally so the server goes down even when the wait times out.
            down.stop(0);
        }
        // The working server is restored before the retry, so the retry loads the three
        // settlements.
        System.setProperty("emall.server", server.url());
        ViewGroup status = statements.findViewById(R.id.hl_status_hint);
        // The retry control is the last child of the status-hint layout.
        tap(status.getChildAt(status.getChildCount() - 1));
        list(statements, R.id.rv_recycler, 3);
    }

    @Test
    public void announcementsAndAccountOpeningQuestionsOpenTheirPages() throws Exception {
        loginAs("lina", "Ln654321");
        AnnouncementActivity notices = start(AnnouncementActivity.class, new Intent());
        RecyclerView rv = list(notices, R.id.rv_recycler, 2);
        assertTrue(texts(rv).startsWith("系统升级维护公告\n平台运维部\n2026-11-15 20:00:00"));
        tap(row(rv, 0));
        AnnouncementDetailsActivity notice = startNext(notices, AnnouncementDetailsActivity.class);
        assertEquals("公告详情", ((TextView) notice.findViewById(R.id.tv_main_title)).getText().toString());
        WebView web = notice.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("系统升级，期间暂停服务"));

        OpenAccountProblemActivity problems = start(OpenAccountProblemActivity.class, new Intent());
        // Three questions plus a footer row, so the list holds 4 items.
        RecyclerView questions = list(problems, R.id.rv_common_problem, 4); // three and "没有更多了"
        assertTrue(texts(questions).contains("开户审核需要多长时间？"));
        // Row 2 is the third question, so the page URL carries id=3.
        tap(row(questions, 2));
        ArticleDetailsActivity page = startNext(problems, ArticleDetailsActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.wb_content)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/h5/accountProblem/problem.html?id=3"));
        // Fetches the same URL directly with OkHttp to confirm that the server page holds the
        // answer text.
        okhttp3.Request get = new okhttp3.Request.Builder().url(url).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(get).execute()) {
            assertTrue(r.body().string().contains("一般1至3个工作日内完成审核"));
        }
    }

    @Test
    public void pullingUpAFullPageOfAnnouncementsAddsTheNextPage() {
        synchronized (State.LOCK) {
            // Ten copies of notice 1, with ids 10 to 19 and one title and October date per id,
            // added under the lock.
            for (int day = 10; day < 20; day++) {
                JsonObject n = State.find("company_notices", "id", 1).deepCopy();
                n.addProperty("id", day);
                n.addProperty("title", "十月公告" + day);
                n.addProperty("createTime", "2026-10-" + day + " 09:00:00");
                State.table("company_notices").add(n);
            }
        }
        AnnouncementActivity notices = start(AnnouncementActivity.class, new Intent());
        RecyclerView rv = list(notices, R.id.rv_recycler, 10);
        // Moves the view to the last row of the first page, so the drag below starts at the end of
        // the list.
        rv.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // the user drags the list's end up past the footer and lets go
        View refresh = notices.findViewById(R.id.sm_refresh);
        // A finger pressed at y 400, moved to 360 and then to 0, and lifted: a 400-pixel drag
        // upward at x 100.
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        float[] ys = {400, 360, 0, 0};
        for (int i = 0; i < actions.length; i++) {
            // Each event is stamped with the current uptime as both its down time and its event
            // time.
            long t = android.os.SystemClock.uptimeMillis();
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
        }
        // Twelve rows is two more than the first page of ten, so the next page was appended rather
        // than the list being replaced.
        waitFor(() -> count(rv) == 12);
        assertTrue(texts(row(rv, 11)).startsWith("十月公告10"));
    }

    @Test
    public void announcementsThatFailToLoadOfferARetryAndEndTheRefresh() {
        // Port 1 on the loopback address is used here as an address whose connections fail, so the
        // first load fails.
        System.setProperty("emall.server", "http://127.0.0.1:1");
        AnnouncementActivity notices = start(AnnouncementActivity.class, new Intent());
        // The error view is found through the parent of the title line, and it is the last child
        // of that parent.
        ViewGroup page = (ViewGroup) notices.findViewById(R.id.view_top_title_line).getParent();
        waitFor(() -> texts(page).contains("加载失败"));
        System.setProperty("emall.server", server.url());
        ViewGroup error = (ViewGroup) page.getChildAt(page.getChildCount() - 1);
        // The retry control is the last child of the error view.
        tap(error.getChildAt(error.getChildCount() - 1));
        RecyclerView rv = list(notices, R.id.rv_recycler, 2);

        // a pull-down refresh that fails ends and keeps the rows
        System.setProperty("emall.server", "http://127.0.0.1:1");
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = notices.findViewById(R.id.sm_refresh);
        // autoRefresh returns true when it starts a refresh; the wait then needs the header to
        // show that the refresh completed.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> texts(refresh).contains("刷新完成"));
        // The failed refresh leaves the two rows loaded earlier in place.
        assertEquals(2, count(rv));
    }

    @Test
    public void aRepairFiledForAStationJoinsItsRecords() throws Exception {
        loginAs("lina", "Ln654321");
        // station 1 of stations.json as the station detail reply gives it
        SiteDetailsBean.DataBean station = JsonUtils.fromJson(
                "{\"id\":\"1\",\"contract\":\"HT-PV-2024-0315\",\"actualName\":\"李娜\",\"contactNumber\":\"13900139002\"}",
                SiteDetailsBean.DataBean.class);
        // The list screen reads its station from the "DATA" extra, and the add screen copies its
        // contract number from there.
        PowerStationRepairActivity repairs = start(PowerStationRepairActivity.class, new Intent().putExtra("DATA", station));
        RecyclerView rv = list(repairs, R.id.rv_recycler, 1);
        assertTrue(texts(rv).contains("业主姓名：李娜\n山东省济南市历下区姚家街道花园路12号\nHT-PV-2024-0315"));

        tap(repairs.findViewById(R.id.tv_right));
        EpcAddRepairActivity add = startNext(repairs, EpcAddRepairActivity.class);
        assertEquals("HT-PV-2024-0315", ((TextView) add.findViewById(R.id.tv_contract_number)).getText().toString());
        tap(add.findViewById(R.id.bt_confirm));
        // Each empty or invalid field is refused with its own toast before anything is sent.
        assertEquals("请填写反馈人姓名", toast());
        ((EditText) add.findViewById(R.id.tv_name_feedback_person)).setText("李娜");
        ((EditText) add.findViewById(R.id.tv_feedback_phone_number)).setText("23900139002");
        tap(add.findViewById(R.id.bt_confirm));
        assertEquals("请填写正确的手机号码", toast());
        ((EditText) add.findViewById(R.id.tv_feedback_phone_number)).setText("13900139002");
        tap(add.findViewById(R.id.tv_maintenance));
        // Choosing value 0 on the repair picker is stored as onSiteRepair 0 and shown back as "是"
        // on the read-only screen.
        pick(0);
        tap(add.findViewById(R.id.tv_maintenance_time));
        pick(0);
        ((EditText) add.findViewById(R.id.tv_problem_description)).setText("组件表面有裂纹");
        tap(add.findViewById(R.id.bt_confirm));
        assertEquals("报修单添加成功", toast());
        assertTrue(add.isFinishing());
        JsonObject filed = stored("repairs", 2);
        // The field name poblemDescription is the name used in the stored record.
        assertEquals("组件表面有裂纹", State.str(filed, "poblemDescription"));
        assertEquals(0, State.intOf(filed, "onSiteRepair"));

        // the list reloads with the new record first; opening it shows the record read-only
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        tap(row(rv, 0));
        EpcAddRepairActivity view = startNext(repairs, EpcAddRepairActivity.class);
        assertEquals("保修单详情", ((TextView) view.findViewById(R.id.tv_main_title)).getText().toString());
        assertEquals("组件表面有裂纹", ((TextView) view.findViewById(R.id.tv_problem_description)).getText().toString());
        assertEquals("是", ((TextView) view.findViewById(R.id.tv_maintenance)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.bt_confirm).getVisibility());

        // RepairDetailsActivity as its start() would open it
        RepairRecordBean.DataBean.RecordsBean record = (RepairRecordBean.DataBean.RecordsBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0);
        // The "DATA" and "type" extras are the ones these tests pass to start the details screen.
        RepairDetailsActivity details = start(RepairDetailsActivity.class, new Intent().putExtra("DATA", record).putExtra("type", true));
        assertEquals("保修单信息", ((TextView) details.findViewById(R.id.tv_main_title)).getText().toString());
    }
}
