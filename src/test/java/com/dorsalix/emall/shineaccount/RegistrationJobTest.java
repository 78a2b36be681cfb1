/*
 * Fills the company registration form field by field and checks the toast each commit raises,
 * which pins the order in which the form validates. Helpers answer the screen's dialogs directly.
 * The area picker is driven through its private lists and RecyclerViews, the date picker through
 * its positive button, and the photo picker by handing back a gallery result. Results are read
 * from stored registrations rows. The last test passes a rejected registration in with the
 * arg_register_data extra, edits it and resubmits it.
 */
package com.dorsalix.emall.shineaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.Activity.shine.CompanyAccountRegistrationActivity;
import com.dorsalix.emall.Model.MyUserDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.View.AreaPickerDialog;
import com.dorsalix.emall.Tools.JsonUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import emall.stub.State;

/** Company / partner registration, its checks, the photos, and a rejected one edited again. */
public class RegistrationJobTest extends ShineAccountTestBase {

    /**
     * Fixed image bytes, written to a temporary file as each photo the gallery returns.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** Taps the named area on one level of the area picker (its list and its adapter's listener). */
    private static void tapArea(Object dialog, String list, String recycler, String name) {
        // index stays -1 until this level's list is filled and contains the name, so waiting on it
        // covers the loading of each level.
        waitFor(() -> index(dialog, list, name) >= 0);
        // field reads the dialog's RecyclerView by its field name; EXACTLY specs give it a real
        // size, so it lays out and creates a holder for the row.
        RecyclerView rv = (RecyclerView) field(dialog, AreaPickerDialog.class, recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        withText(rv.findViewHolderForAdapterPosition(index(dialog, list, name)).itemView, name).performClick();
        // Idling the main looper runs any work the click posted before the next level is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the position of the area with that name, or -1 when the list is null or holds no
     * such name.
     */
    private static int index(Object dialog, String list, String name) {
        List<?> rows = (List<?>) field(dialog, AreaPickerDialog.class, list);
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (name.equals(((com.dorsalix.emall.Model.AddressBean.DataBean) rows.get(i)).getAreaName())) return i;
        }
        return -1;
    }

    /** Picks a photo for one image view the way the gallery answers, and waits for its upload. */
    private static void photo(CompanyAccountRegistrationActivity a, int imageId, String urlField) throws IOException {
        try { Thread.sleep(1000); } catch (InterruptedException e) { throw new AssertionError(e); } // the gallery's double-tap guard
        tap(a, imageId);
        tapDialogText("拍照或选择图片");
        // The tap starts the gallery for a result; its intent is captured so the answer goes back
        // to that same request.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), PNG);
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        // Both the path and the compress path point at the file, whichever one the screen reads.
        m.setCompressPath(f.getPath());
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(m))));
        // The activity's named URL field is set once the upload answers, so waiting on it keeps
        // the photos' uploads from overlapping.
        waitFor(() -> field(a, CompanyAccountRegistrationActivity.class, urlField) != null);
    }

    /**
     * Presses the positive button of the newest AlertDialog and idles the main looper so the
     * chosen value reaches the field.
     */
    private static void confirmPicker() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps submit and returns the toast it raised, so each step can assert which check failed.
     */
    private static String commit(Activity a) {
        tap(a, R.id.bt_commit);
        return toast();
    }

    /** A shop user (HttpClientManager.uploadFile sends the photos only for a signed-in user) registers a company. */
    private CompanyAccountRegistrationActivity filled(String userName) throws IOException {
        loginAs("zhangwei", "Zw123456");
        CompanyAccountRegistrationActivity a = start(CompanyAccountRegistrationActivity.class);
        // Each commit stops at the first missing item, in this order: form, company name,
        // residence, operating period, licence photo, front and back ID photos, then the user's
        // phone.
        assertEquals("请选择入驻形式", commit(a));
        tap(a, R.id.et_settlement_form);
        // pick(1) selects the second settlement form, shown as EPC方.
        pick(1);
        assertEquals("EPC方", ((TextView) a.findViewById(R.id.et_settlement_form)).getText().toString());
        assertEquals("请输入单位名称", commit(a));
        type(a, R.id.et_company_name, "泉城光伏工程有限公司");
        type(a, R.id.et_social_credit_code, "91370100MA3C5678Y1");
        type(a, R.id.et_company_phone, "0531-86661234");
        assertEquals("请选择住所", commit(a));
        tap(a, R.id.et_residence);
        Object picker = field(a, CompanyAccountRegistrationActivity.class, "addressPickerDialog");
        tapArea(picker, "provinces", "provinceRecycler", "山东省");
        tapArea(picker, "cities", "cityRecycler", "济南市");
        tapArea(picker, "districts", "districtRecycler", "历下区");
        waitFor(() -> ((TextView) a.findViewById(R.id.et_residence)).getText().length() > 0);
        // Province, city and district names are joined without separators in the field.
        assertEquals("山东省济南市历下区", ((TextView) a.findViewById(R.id.et_residence)).getText().toString());
        type(a, R.id.et_address, "泺源大街100号");
        type(a, R.id.et_business_scope, "光伏电站设计施工");
        assertEquals("请选择经营期限", commit(a));
        tap(a, R.id.et_operatin_period);
        confirmPicker();
        assertEquals("请上传营业执照", commit(a));
        photo(a, R.id.iv_business_license, "businessImageUrl");
        type(a, R.id.et_bank_account, "中国工商银行济南分行");
        type(a, R.id.et_account, "1602020109200765432");
        type(a, R.id.et_principal_name, "周明");
        type(a, R.id.et_id_number, "370102198001011234");
        assertEquals("请上传身份证正面照片", commit(a));
        photo(a, R.id.iv_id_card_front_photo, "identityFrontUrl");
        assertEquals("请上传身份证反面照片", commit(a));
        photo(a, R.id.iv_id_card_reverse_photo, "idCardReverseUrl");
        type(a, R.id.et_principal_phone, "13500135005");
        type(a, R.id.et_username, userName);
        type(a, R.id.et_password, "abcdefgh");
        assertEquals("请填写用户手机号", commit(a));
        // The ten-digit number is refused by the code request; the eleven-digit one below is
        // accepted.
        type(a, R.id.et_user_phone_number, "1350013500");
        tap(a, R.id.cv_register_countdown);
        assertEquals("请输入正确的手机号", toast());
        type(a, R.id.et_user_phone_number, "13500135005");
        tap(a, R.id.cv_register_countdown);
        assertEquals("获取验证码成功", toast());
        return a;
    }

    @Test
    public void registerWithPhotosThenLogin() throws IOException {
        CompanyAccountRegistrationActivity a = filled("quancheng01");
        // With the phone filled, the next missing item is the code.
        assertEquals("请输入收到的验证码", commit(a));
        type(a, R.id.et_verification_code, State.lastSms("13500135005"));
        type(a, R.id.et_username, "qc01");
        // qc01 has four characters, below the 6 to 14 allowed.
        assertEquals("用户名必须6到14位的数字或字母", commit(a));
        type(a, R.id.et_username, "quancheng01");
        // abcdefgh, set in filled, is letters only and is refused; Qc123456 mixes letters and
        // digits.
        assertEquals("密码不能为出数字或字母组合", commit(a));
        type(a, R.id.et_password, "Qc123456");
        assertEquals("注册成功", commit(a));
        // Success sends the user on to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        JsonObject reg = row("registrations", "userName", "quancheng01");
        assertEquals(30, State.intOf(reg, "status"));
        assertEquals(20, State.intOf(reg, "companyType"));
        // The area ids of the chosen province, city and district are stored joined with
        // underscores.
        assertEquals("370000_370100_370102", State.str(reg, "areaIds"));
        assertTrue(State.str(reg, "businessImage").startsWith("/upload/"));
    }

    @Test
    public void wrongCodeAndTakenUserName() throws IOException {
        // The user name is an existing login, so it is refused once the code passes; a wrong code
        // is reported before the name.
        CompanyAccountRegistrationActivity a = filled("zhangwei");
        // The password is replaced first, because the one set in filled fails its own check.
        type(a, R.id.et_password, "Qc123456");
        type(a, R.id.et_verification_code, "x");
        assertEquals("验证码错误", commit(a));
        type(a, R.id.et_verification_code, State.lastSms("13500135005"));
        assertEquals("用户名已存在", commit(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void rejectedRegistrationEditedAgain() {
        // The seeded row is passed in as the bean the screen edits; it carries a review remark and
        // a company name that the screen shows.
        JsonObject seeded = row("registrations", "userName", "sunshine01");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CompanyAccountRegistrationActivity.class);
        i.putExtra("arg_register_data", JsonUtils.fromJson(seeded.toString(), MyUserDataBean.DataBean.ConstructionSideUserBean.class));
        i.putExtra("arg_token", "t");
        CompanyAccountRegistrationActivity a = start(CompanyAccountRegistrationActivity.class, i);
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("营业执照照片不清晰，请重新上传") && shown.contains("山东阳光新能源工程有限公司"));
        // The user name of a resubmitted registration cannot be edited.
        assertFalse(a.findViewById(R.id.et_username).isEnabled());
        type(a, R.id.et_user_phone_number, "13600136004");
        tap(a, R.id.cv_register_countdown);
        assertEquals("获取验证码成功", toast());
        type(a, R.id.et_verification_code, State.lastSms("13600136004"));
        assertEquals("注册成功", commit(a));
        JsonObject reg = row("registrations", "userName", "sunshine01");
        assertEquals(30, State.intOf(reg, "status"));
        // Resubmitting clears the remark, sets status 30 and updates the same row instead of
        // adding one.
        assertEquals("", State.str(reg, "checkIdea"));
        assertEquals(1, rows("registrations", "userName", "sunshine01").size());
    }
}
