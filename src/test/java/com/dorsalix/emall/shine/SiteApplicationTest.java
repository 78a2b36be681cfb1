/*
 * Walks the station applications listed behind the service home's application tile. zhangwei's
 * first application orders a deposit payment that stays unpaid. His second has a paid deposit
 * whose contract is signed with an SMS code, and it opens the personal contract forms. A step
 * changed in State is shown to close on resume. lina sees the contract chooser on one application,
 * a closed prepaid-fees entry on another and an under-review step on a third.
 */
package com.dorsalix.emall.shine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.shine.CheckDepositContractActivity;
import com.dorsalix.emall.Activity.shine.ChooseContractActivity;
import com.dorsalix.emall.Activity.shine.DepositContractActivity;
import com.dorsalix.emall.Activity.shine.PersonContractActivityActivity;
import com.dorsalix.emall.Activity.shine.PersonalContractActivity;
import com.dorsalix.emall.Activity.shine.PersonalOperationMaintenanceContractActivity;
import com.dorsalix.emall.Activity.shine.PrepaidFeesSuccessActivity;
import com.dorsalix.emall.Activity.shine.ShineServiceActivity;
import com.dorsalix.emall.Activity.shine.ShowDepositPdfActivity;
import com.dorsalix.emall.Activity.shine.SignPayContractActivity;
import com.dorsalix.emall.Activity.shine.SiteApplicationActivity;
import com.dorsalix.emall.Activity.shine.SiteApplicationActivity2;
import com.dorsalix.emall.Activity.shine.SiteApplicationListActivity;
import com.dorsalix.emall.R;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowDialog;

import emall.stub.State;

/** The station applications from the service home, their steps and the prepaid deposit. */
public class SiteApplicationTest extends ShineTestBase {

    /** Service home tile "电站申请" -> the list; taps row i once the list shows rows. */
    private static <T extends Activity> T openApplication(int rows, int i, Class<T> screen) {
        // Each call starts a fresh home screen, so one test can open several applications in turn
        // under the same login.
        ShineServiceActivity home = start(ShineServiceActivity.class, new Intent());
        tap(home, R.id.ll_station_application);
        SiteApplicationListActivity list = follow(home, SiteApplicationListActivity.class);
        waitFor(() -> {
            RecyclerView shown = list.findViewById(R.id.rv_recycler);
            // The list fills from the server after start; the exact count check keeps a row index
            // from being tapped before its row exists.
            return shown != null && shown.getAdapter().getItemCount() == rows;
        });
        RecyclerView rv = list.findViewById(R.id.rv_recycler);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        tap(rv.findViewHolderForAdapterPosition(i).itemView);
        T a = follow(list, screen);
        // The application screen is read only after its step text has arrived, so callers get it
        // with tv_step_info already filled.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_step_info)).getText().length() > 0);
        return a;
    }

    private static String step(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_step_info)).getText().toString();
    }

    @Test
    public void farmerApplicationOrdersTheDepositPayment() throws Exception {
        loginAs("zhangwei", "Zw123456");
        SiteApplicationActivity site = openApplication(2, 0, SiteApplicationActivity.class);
        assertEquals("服务预约-正在实施中", step(site));
        // Both entries become usable only after the application data loads; tapping earlier would
        // reach a disabled view or one with no listener.
        waitFor(() -> site.findViewById(R.id.ll_prepaid_fees).isEnabled() && site.findViewById(R.id.ll_sign_protocol).hasOnClickListeners());

        tap(site, R.id.ll_sign_protocol);
        // With no contract signed yet, the sign entry shows a dialog reporting no signing record
        // instead of opening a screen; the dialog is dismissed before the next tap.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("暂无签约记录"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(site, R.id.ll_prepaid_fees);
        DepositContractActivity deposit = follow(site, DepositContractActivity.class);
        assertEquals("2000.00", ((EditText) deposit.findViewById(R.id.et_payment_amount)).getText().toString());
        tap(deposit, R.id.rl_container);
        ShowDepositPdfActivity pdf = follow(deposit, ShowDepositPdfActivity.class);
        // The PDF screen writes the contract into its cache as 合同.pdf. The test waits for a
        // non-empty file and reads it as ISO-8859-1, which maps each byte to one char, so the
        // ASCII contract number can be found inside binary content.
        File file = new File(pdf.getCacheDir(), "合同.pdf");
        waitFor(() -> file.length() > 0);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("BZJ-2024-0506"));
        // Submitting with no payment method chosen is refused before any order exists.
        tap(deposit, R.id.bt_submit_amount);
        assertEquals("请选择付款方式", toast());
        ((CheckBox) deposit.findViewById(R.id.cb_wechat_pay)).setChecked(true);
        tap(deposit, R.id.bt_submit_amount);
        // Choosing WeChat Pay creates the payment order on the server; the wait ends once
        // reservation 3's deposit row gains a paymentOrderNo.
        waitFor(() -> row("deposits", "reservationId", "3").has("paymentOrderNo"));
        // WeChat is not installed here, so the order stays unpaid and the screen stays open
        assertEquals(10, row("deposits", "reservationId", "3").get("paymentStatus").getAsInt());
        assertFalse(deposit.isFinishing());
    }

    @Test
    public void paidDepositContractSignedBySmsCode() {
        loginAs("zhangwei", "Zw123456");
        // Row 1's deposit is already paid, so prepaid fees opens the deposit contract check
        // instead of a payment form.
        SiteApplicationActivity site = openApplication(2, 1, SiteApplicationActivity.class);
        waitFor(() -> site.findViewById(R.id.ll_prepaid_fees).isEnabled());
        tap(site, R.id.ll_prepaid_fees);
        CheckDepositContractActivity check = follow(site, CheckDepositContractActivity.class);
        tap(check, R.id.rl_container);
        SignPayContractActivity sign = follow(check, SignPayContractActivity.class);
        tap(sign, R.id.bt_sign);
        // Tapping the countdown view inside the code dialog asks the server to send an SMS code to
        // the phone.
        tapDialog(R.id.cv_safe_countdown);
        assertEquals("验证码已发送，请注意查收!", toast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_safe_code)).setText("000000".equals(State.lastSms("13800138001")) ? "111111" : "000000");
        // The code typed just above is chosen to differ from the one State recorded as sent, so
        // this confirmation must fail.
        tapDialog(R.id.tv_ui_confirm);
        assertEquals("验证码错误", toast());

        tap(sign, R.id.bt_sign);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_safe_code)).setText(State.lastSms("13800138001"));
        // This time the code actually sent to 13800138001 is typed, so verification passes and the
        // screen returns to the contract check.
        tapDialog(R.id.tv_ui_confirm);
        assertEquals("身份验证成功！", toast());
        follow(sign, CheckDepositContractActivity.class);
        // Signing writes contractStatic 50 into the deposit row of reservation 5.
        assertEquals("50", row("deposits", "reservationId", "5").get("contractStatic").getAsString());

        // The same application screen is tapped again; after signing, prepaid fees opens the
        // payment success page with its amount, method, payee name and order number.
        tap(site, R.id.ll_prepaid_fees);
        PrepaidFeesSuccessActivity paid = follow(site, PrepaidFeesSuccessActivity.class);
        waitFor(() -> texts(paid.getWindow().getDecorView()).contains("2000.00元"));
        String shown = texts(paid.getWindow().getDecorView());
        assertTrue(shown, shown.contains("微信支付") && shown.contains("电能e购") && shown.contains("BZJ20240301A8K2"));
    }

    @Test
    public void farmerContractsOpenThePersonalForms() {
        loginAs("zhangwei", "Zw123456");
        SiteApplicationActivity site = openApplication(2, 1, SiteApplicationActivity.class);
        // For this application the sign entry opens the personal contract list rather than a
        // dialog, once its listener is attached after loading.
        waitFor(() -> site.findViewById(R.id.ll_sign_protocol).hasOnClickListeners());
        tap(site, R.id.ll_sign_protocol);
        PersonContractActivityActivity contracts = follow(site, PersonContractActivityActivity.class);
        String shown = texts(contracts.getWindow().getDecorView());
        assertTrue(shown, shown.contains("租赁合同") && shown.contains("已签约"));
        tap(contracts, R.id.rl_lease_contract);
        PersonalContractActivity lease = follow(contracts, PersonalContractActivity.class);
        waitFor(() -> texts(lease.getWindow().getDecorView()).contains("张伟"));
        assertEquals(View.VISIBLE, lease.findViewById(R.id.bt_next_step).getVisibility());
        // Both tiles are on the same contract list; follow reads the next intent from that list,
        // not from the lease form left open.
        tap(contracts, R.id.rl_operation_maintenance_contract);
        PersonalOperationMaintenanceContractActivity om = follow(contracts, PersonalOperationMaintenanceContractActivity.class);
        waitFor(() -> texts(om.getWindow().getDecorView()).contains("济南阳光安装运维有限公司"));
    }

    @Test
    public void aStepTheServerTakesBackIsClosedOnReturn() {
        loginAs("zhangwei", "Zw123456");
        SiteApplicationActivity site = openApplication(2, 1, SiteApplicationActivity.class);
        waitFor(() -> site.findViewById(R.id.ll_site_survey).isEnabled());
        // Under State.LOCK, the first node of this station's nodeList gets stepStatus 10, the
        // change the screen must show as a step taken back.
        synchronized (State.LOCK) {
            State.find("stations", "id", String.valueOf(site.getIntent().getExtras().get("reservation_id")))
                    .getAsJsonArray("nodeList").get(0).getAsJsonObject().addProperty("stepStatus", 10);
        }
        // Only onResume is replayed, showing that the screen fetches its steps again on return and
        // disables the site survey entry.
        new Instrumentation().callActivityOnResume(site);
        waitFor(() -> !site.findViewById(R.id.ll_site_survey).isEnabled());
    }

    @Test
    public void countyApplicationOpensTheContractsAndPrepaidFeesAreClosed() {
        loginAs("lina", "Ln654321");
        // For lina, row 1 of three opens the SiteApplicationActivity2 screen.
        SiteApplicationActivity2 county = openApplication(3, 1, SiteApplicationActivity2.class);
        assertEquals("服务预约-正在实施中", step(county));
        waitFor(() -> county.findViewById(R.id.ll_sign_protocol).hasOnClickListeners());
        tap(county, R.id.ll_sign_protocol);
        ChooseContractActivity choose = follow(county, ChooseContractActivity.class);
        assertTrue(texts(choose.getWindow().getDecorView()).contains("已签约"));

        // Row 2 opens SiteApplicationActivity instead; there, prepaid fees only toasts that the
        // feature is not open.
        SiteApplicationActivity own = openApplication(3, 2, SiteApplicationActivity.class);
        waitFor(() -> own.findViewById(R.id.ll_prepaid_fees).isEnabled());
        tap(own, R.id.ll_prepaid_fees);
        assertEquals("该功能未开放！", toast());

        SiteApplicationActivity2 waiting = openApplication(3, 0, SiteApplicationActivity2.class);
        assertEquals("服务预约-审核中", step(waiting));
    }
}
