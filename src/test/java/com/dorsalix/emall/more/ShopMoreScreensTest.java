/*
 * Robolectric tests for older shop and account screens, each started with the intent or extras its
 * code reads, using the start, tap, type, toast, row, next and follow helpers inherited from
 * ShopTestBase. The tests cover the old home page leading to zone tabs and goods, edits to
 * nickname, password and car registration that the stub server must store, cache clearing, the
 * screens that lead from points and invoices, and the checks made on input. Stored state is read
 * from emall.stub.State, with user() taking State.LOCK. TypeCaller receives the invoice type
 * through EventBus, and image() writes a real PNG for the photo picker.
 */
package com.dorsalix.emall.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.Activity_About;
import com.dorsalix.emall.Activity.Activity_MsgList;
import com.dorsalix.emall.Activity.Activity_Msg_Detail;
import com.dorsalix.emall.Activity.Activity_MyCollection;
import com.dorsalix.emall.Activity.Activity_MyPoint;
import com.dorsalix.emall.Activity.Activity_Point_Intro;
import com.dorsalix.emall.Activity.Activity_UpdateBusinessPwd;
import com.dorsalix.emall.Activity.Activity_UpdateNickname;
import com.dorsalix.emall.Activity.Activity_UpdatePhone;
import com.dorsalix.emall.Activity.HomeGoodActivity;
import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.Activity.RefundActivity;
import com.dorsalix.emall.Activity.TabGoodsActivity;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.invoice.Activity_FaPiaoDetail;
import com.dorsalix.emall.Activity.invoice.Activity_FaPiao_Success;
import com.dorsalix.emall.Activity.invoice.Activity_FaPiao_Type;
import com.dorsalix.emall.Activity.invoice.Activity_Fapiao_History;
import com.dorsalix.emall.Activity.mine.CarRentalActivity;
import com.dorsalix.emall.Activity.mine.ModifyLoginPasswordActivity;
import com.dorsalix.emall.Activity.mine.ModifyPayPasswordActivity;
import com.dorsalix.emall.Activity.mine.ModifyPayPswActivity;
import com.dorsalix.emall.Activity.mine.ModifyPhoneActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.FaPiaoHistoryItem;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.shop.ShopTestBase;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.InvoiceHistoryAdapter;
import app.event.NameHolder;
import app.home.HomeFragment;
import emall.stub.State;

/** Older shop and account screens nothing in the program starts, started as their code expects. */
public class ShopMoreScreensTest extends ShopTestBase {

    @Test
    public void oldHomeOpensTheZoneTabsAndTheirGoods() throws Exception {
        // The agreement flag is stored in the userAgreement preferences before MainActivity is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("userAgreement", Context.MODE_PRIVATE)
                .edit().putBoolean("whether_agree", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // The fragment being replaced is the first fragment MainActivity has attached, cast to
        // BaseLazyFragment as switchFragment expects.
        main.switchFragment((BaseLazyFragment) main.getSupportFragmentManager().getFragments().get(0), home);
        idle();
        RecyclerView hot = home.getView().findViewById(R.id.rv_hot_top);
        assertTrue(rows(hot).contains("乡村消费帮扶"));
        // the zones of parentid 74 the home page keeps for TabGoodsActivity
        java.lang.reflect.Field zones = HomeFragment.class.getDeclaredField("dataList");
        zones.setAccessible(true);
        // The lambda rethrows IllegalAccessException as an AssertionError, because a waitFor
        // condition cannot throw checked exceptions.
        waitFor(() -> { try { return zones.get(home) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        tap(row(hot, 0).findViewById(R.id.tv_hot_name));
        Intent next = next(main);
        assertEquals(TabGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1625", next.getStringExtra("zone_id"));

        // Started with the very intent the home page fired, so it carries zone 1625.
        TabGoodsActivity tabs = Robolectric.buildActivity(TabGoodsActivity.class, next).setup().get();
        TabLayout titles = tabs.findViewById(R.id.tb_title);
        waitFor(() -> titles.getTabCount() == 1);
        assertEquals("新品推荐", titles.getTabAt(0).getText().toString());
        ViewPager pager = tabs.findViewById(R.id.vp_goods);
        // The goods list lives in the pager's page, which only exists after the tab has loaded,
        // hence the two waits.
        waitFor(() -> pager.findViewById(R.id.recyclerview_good_list) != null);
        RecyclerView goods = pager.findViewById(R.id.recyclerview_good_list);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertTrue(rows(goods).contains("晶科 450W 单晶硅光伏组件"));
        tap(row(goods, 0));
        Intent detail = next(tabs);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing good_id fails this check.
        assertEquals(1006, detail.getIntExtra("good_id", 0));
    }

    @Test
    public void specialAreaPageShowsTheAreasGoods() {
        // as HomeGoodActivity.launch(context, 102, "光伏爆款") would start it
        HomeGoodActivity a = start(HomeGoodActivity.class, new Intent().putExtra("id", 102).putExtra("title", "光伏爆款"));
        assertEquals("光伏爆款", ((TextView) a.findViewById(R.id.tv_main_title)).getText().toString());
        waitFor(() -> count(a.findViewById(R.id.rv_recycler)) == 2);
        RecyclerView list = a.findViewById(R.id.rv_recycler);
        String shown = rows(list);
        assertTrue(shown, shown.contains("晶科 550W 单晶硅光伏组件") && shown.contains("华为 SUN2000-10KTL 并网逆变器"));
    }

    @Test
    public void nicknameChangeIsStored() throws Exception {
        loginAs("zhangwei", "Zw123456");
        Activity_UpdateNickname a = start(Activity_UpdateNickname.class, new Intent().putExtra("nick", "张伟"));
        assertEquals("张伟", ((EditText) a.findViewById(R.id.ed_nickname)).getText().toString());
        // The spaces around the name are trimmed: " 小张 " comes back as "小张" in the result, on the
        // server and in the locally stored user info.
        type(a, R.id.ed_nickname, " 小张 ");
        tap(a, R.id.btn_confrim);
        assertEquals("修改昵称成功！", toast());
        assertTrue(a.isFinishing());
        assertEquals("小张", shadowOf(a).getResultIntent().getStringExtra(Activity_UpdateNickname.EXTRA_NICKNAME));
        assertEquals("小张", State.str(user("13800138001"), "usernickname"));
        assertEquals("小张", UserInfoPrefs.getParentUserInfo().getUsernickname());
    }

    @Test
    public void loginPasswordChangeTakesTheNewPassword() throws Exception {
        loginAs("zhangwei", "Zw123456");
        ModifyLoginPasswordActivity a = start(ModifyLoginPasswordActivity.class, new Intent());
        type(a, R.id.edit_old_psw, "Zw123456");
        type(a, R.id.edit_new_psw, "Zw654321a");
        type(a, R.id.edit_confirm_psw, "Zw654321a");
        tap(a, R.id.btn_confirm);
        waitFor(a::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertFalse(UserInfoPrefs.isLoggedIn());
        assertEquals("Zw654321a", State.str(user("13800138001"), "password"));
        loginAs("zhangwei", "Zw654321a");
        assertTrue(UserInfoPrefs.isLoggedIn());
    }

    @Test
    public void carRegistrationWithPhotosWaitsForReview() throws Exception {
        loginAs("zhangwei", "Zw123456");
        CarRentalActivity a = start(CarRentalActivity.class, new Intent());
        idle();
        tap(a, R.id.bt_submit);
        assertEquals("请填写姓名", toast());

        type(a, R.id.et_name, "张伟");
        type(a, R.id.et_phone, "13800138001");
        type(a, R.id.et_id_number, "370102199001011234");
        type(a, R.id.et_sex, "男");
        type(a, R.id.et_driver_time, "是");
        tap(a, R.id.bt_driver_positive);
        // The photo picker is opened for a result; the picked file is handed back through
        // PictureSelector's result intent.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(image("licence.png").getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        RecyclerView photos = a.findViewById(R.id.rv_driver_positive);
        waitFor(() -> photos.getAdapter().getItemCount() == 1);
        tap(a, R.id.bt_submit);
        waitFor(() -> texts(dialog().getWindow().getDecorView()).contains("提交成功,请等待审核！"));

        // car_users is keyed by userId as the string "10001".
        JsonObject car = State.find("car_users", "userId", "10001");
        assertEquals("张伟", State.str(car, "actualName"));
        // The typed "男" is stored as gender "1" and the typed "是" as isForever "1"; status 10 is
        // the value the stored registration has after this submit.
        assertEquals("1", State.str(car, "gender"));
        assertEquals("1", State.str(car, "isForever"));
        assertEquals(10, State.intOf(car, "status"));
        assertFalse(State.str(car, "drvingLicensePhotoZ").isEmpty());
        // opened again, the registration under review is shown locked
        CarRentalActivity again = start(CarRentalActivity.class, new Intent());
        // A registration under review hides the submit button and fills the fields and the photo
        // list from the stored record.
        waitFor(() -> again.findViewById(R.id.bt_submit).getVisibility() == View.GONE);
        assertEquals("张伟", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("男", ((EditText) again.findViewById(R.id.et_sex)).getText().toString());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_driver_positive)).getAdapter().getItemCount());
    }

    @Test
    public void aboutClearsTheCache() throws Exception {
        Activity_About a = start(Activity_About.class, new Intent());
        // A 2048-byte file placed in the image_manager_disk_cache folder of the cache directory
        // has to be gone after the clear.
        File cached = new File(a.getCacheDir(), "image_manager_disk_cache/old.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        tap(a, R.id.layout_ccache);
        assertEquals("清理完成", toast());
        assertFalse(cached.exists());
    }

    @Test
    public void pointsAndInvoiceScreensLeadOn() {
        Activity_MyPoint points = start(Activity_MyPoint.class, new Intent());
        tap(points, R.id.tv_right);
        Activity_Point_Intro intro = follow(points, Activity_Point_Intro.class);
        assertEquals("积分说明", ((TextView) intro.findViewById(R.id.tv_main_title)).getText().toString());

        // the invoice type picked goes back to the caller when the screen closes
        TypeCaller caller = new TypeCaller();
        // Registered before the type screen opens, and unregistered afterwards so that later tests
        // do not deliver events to it.
        EventBus.getDefault().register(caller);
        Activity_FaPiao_Type type = start(Activity_FaPiao_Type.class, new Intent());
        tap(type, R.id.rl_qiye);
        // The type is delivered when the screen is left through its back button, so picked is
        // checked only after that tap.
        tap(type, R.id.img_back);
        assertEquals("企业", caller.picked);
        EventBus.getDefault().unregister(caller);

        Activity_FaPiao_Success success = start(Activity_FaPiao_Success.class, new Intent());
        tap(success, R.id.tv_history);
        // The history button closes the success screen as well as opening the history.
        assertTrue(success.isFinishing());
        Activity_Fapiao_History history = follow(success, Activity_Fapiao_History.class);
        assertEquals("开票历史", ((TextView) history.findViewById(R.id.tv_main_title)).getText().toString());

        // a history row opens the detail of the record it shows
        RecyclerView records = new RecyclerView(history);
        records.setLayoutManager(new LinearLayoutManager(history));
        records.setAdapter(new InvoiceHistoryAdapter(history, List.of(JsonUtils.fromJson(
                "{\"id\":\"7\",\"amount\":\"12.5\",\"invoiceType\":\"个人\"}", FaPiaoHistoryItem.ObjBean.RecordsBean.class))));
        tap(row(records, 0));
        Activity_FaPiaoDetail detail = follow(history, Activity_FaPiaoDetail.class);
        assertFalse(detail.isFinishing());
        // The amount "12.5" is shown with 元 appended.
        assertEquals("12.5元", ((TextView) detail.findViewById(R.id.tv_fapiao_money)).getText().toString());
    }

    /** Screens with no data source in their code: they open (the invoice detail, given no record, closes). */
    @Test
    public void screensWithoutDataOpen() {
        // Each screen is started with an empty intent and checked only for its title, or for
        // whether it finishes.
        assertEquals("我的收藏", title(start(Activity_MyCollection.class, new Intent())));
        assertEquals("消息中心", title(start(Activity_MsgList.class, new Intent())));
        assertEquals("消息详情", title(start(Activity_Msg_Detail.class, new Intent())));
        assertEquals("退款成功", title(start(RefundActivity.class, new Intent())));
        assertTrue(start(Activity_FaPiaoDetail.class, new Intent()).isFinishing());
        assertFalse(start(Activity_UpdatePhone.class, new Intent()).isFinishing());
        // the two-step stubs only switch from step one to step two
        for (Class<? extends Activity> c : List.of(ModifyPayPasswordActivity.class, ModifyPhoneActivity.class)) {
            Activity a = start(c, new Intent());
            tap(a, R.id.btn_next_step);
            assertEquals(View.GONE, a.findViewById(R.id.ll_step_one).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.rl_step_two).getVisibility());
        }
    }

    @Test
    public void nicknameAndPasswordChecks() throws Exception {
        loginAs("zhangwei", "Zw123456");
        Activity_UpdateNickname nick = start(Activity_UpdateNickname.class, new Intent().putExtra("nick", "张伟"));
        // Blank, unchanged, and containing an emoji written as a surrogate pair: each case has its
        // own message.
        String[][] names = {{"  ", "请输入昵称"}, {"张伟", "更换昵称不可与当前一致"}, {"小张\uD83D\uDE00", "昵称不可包含表情等特殊符号"}};
        for (String[] c : names) {
            type(nick, R.id.ed_nickname, c[0]);
            tap(nick, R.id.btn_confrim);
            assertEquals(c[1], toast());
        }
        ModifyLoginPasswordActivity pass = start(ModifyLoginPasswordActivity.class, new Intent());
        // Empty old password, new password too short, confirmation mismatch, and wrong old
        // password, in that order; only the last case reaches the server.
        String[][] cases = {
                {"", "", "", "原始密码不能为空！"},
                {"Zw123456", "Zw1234", "Zw1234", "请输入符合要求的新密码"},
                {"Zw123456", "Zw654321a", "Zw654321b", "两次新密码输入不一致！"},
                {"Wrong1234", "Zw654321a", "Zw654321a", "原始密码错误"},
        };
        for (String[] c : cases) {
            type(pass, R.id.edit_old_psw, c[0]);
            type(pass, R.id.edit_new_psw, c[1]);
            type(pass, R.id.edit_confirm_psw, c[2]);
            tap(pass, R.id.btn_confirm);
            assertEquals(c[3], toast());
        }
        // None of the refused attempts changed the stored nickname or password.
        assertEquals("张伟", State.str(user("13800138001"), "usernickname"));
        assertEquals("Zw123456", State.str(user("13800138001"), "password"));

        Activity_UpdateBusinessPwd business = start(Activity_UpdateBusinessPwd.class, new Intent());
        type(business, R.id.et_oldpwd, "123456");
        type(business, R.id.et_newpwd, "654321");
        type(business, R.id.et_newpwd_data_again, "6543210");
        tap(business, R.id.btn_updatebusinesspwd_data);
        assertEquals("两次新密码输入不一致！", toast());
        // forgotten: the pay password is reset by SMS code, as from the account's security page
        tap(business, R.id.layout_forget_password);
        Intent forgot = shadowOf(business).getNextStartedActivity();
        assertEquals(ModifyPayPswActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, forgot.getFlags());
    }

    public static class TypeCaller {
        String picked;

        @Subscribe
        public void onEvent(NameHolder holder) {
            picked = holder.name;
        }
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_main_title)).getText().toString();
    }

    /**
     * Returns the stub user row whose telephone matches, read under State.LOCK.
     */
    private static JsonObject user(String phone) {
        synchronized (State.LOCK) {
            return State.find("users", "telephone", phone);
        }
    }

    /**
     * Writes a 64 by 64 single-colour bitmap as a PNG into the app's cache directory, replacing
     * any file of that name; the quality argument does not affect PNG output.
     */
    private static File image(String name) throws Exception {
        File f = new File(MyApplication.appContext.getCacheDir(), name);
        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
