/*
 * Runs the app's main screen: a frame container that swaps among four tab fragments, driven by a
 * bottom bar of four clickable items. The tab state is shared between currentTab and
 * currentFragment. Each switch sets currentTab, and then showSelectedTab recolors the labels,
 * swaps the icons and calls switchFragment, which adds a fragment the first time and afterwards
 * only hides and shows, so each fragment is built once and kept. On creation it registers on the
 * EventBus, shows a consent dialog until a stored flag is set (otherwise it checks and shows a
 * server bulletin), requests storage permissions and checks for a newer app version. A ListBean
 * event jumps to the cart tab.
 */
package com.dorsalix.emall.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.CheckNoticeBean;
import com.dorsalix.emall.Model.NoticeBean;
import com.dorsalix.emall.Model.VersionResult;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.LoginRedirectUtils;
import com.dorsalix.emall.Tools.BuildInfo;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.permission.core.PermissionCallback;
import app.permission.core.PermissionRequest;
import app.ui.dialog.UpdateDialog;
import app.event.ListBean;
import app.home.HomeFragment2;
import app.home.MineFragment;
import app.home.CartFragment2;
import app.home.CategoryFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//主activity，需要填充主要的根view，承载着多个fragment
public class MainActivity extends DSBaseActivity {

    private static final int REQUEST_CODE_PERMISSIONS = 1;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Containers of the four bottom items; initView points their clicks at onClick, which tells
     * them apart by view id.
     */
    RelativeLayout imgResBottomItem1, imgResBottomItem2, imgResBottomItem3, imgResBottomItem4;
    ImageView homeIcon, categoryIcon, cartIcon, mineIcon;
    TextView homeText, categoryText, cartText, bottomTab4Text;// 底部4个tab的文本提示语
    /**
     * Holds the labels in tab order home, category, cart, mine, so a list index equals the tab
     * index used by currentTab and highlightTab.
     */
    private ArrayList<TextView> bottomTextViews;
    private CategoryFragment categoryFragment;
    private CartFragment2 cartFragment;
    private HomeFragment2 homeFragment;
    private MineFragment mineFragment;
    /**
     * Starts at -1, meaning no tab is shown yet, so the first showHomeTab call passes its
     * currentTab != 0 guard and attaches the home fragment.
     */
    public int currentTab = -1;// 当前tab
    /**
     * The fragment now visible in the container; switchFragment hides it before showing the next
     * one, and it stays null until the first switch.
     */
    private BaseLazyFragment currentFragment;// 当前tab 对应的currentFragment
    private FrameLayout fragmentContainer;
    /**
     * Holds the consent flag; onCreate assigns it before the privacy dialog's confirm button can
     * write to it.
     */
    private SharedPreferences prefs;

    /**
     * Resets all four icons to their inactive drawables first, so only the passed icon ends up
     * showing the active drawable.
     */
    private void setTabIcon(ImageView imageView, int drawableRes) {
        resetTabIcons();
        imageView.setImageResource(drawableRes);
    }

    /**
     * Must run after setContentView, since every lookup searches the activity_main layout;
     * bottomTextViews is built here, so highlightTab cannot run before this.
     */
    void initView() {
        //Activity的view ，后期需要对fragment进行操作，就需要先去找到他的控制类，在进行操作；
        fragmentContainer = findViewById(R.id.fl_home_fragment_parent);
        // 获取底部四个菜单 父view
        imgResBottomItem1 = findViewById(R.id.layout_bottom_item1);//底部主页菜单
        imgResBottomItem3 = findViewById(R.id.layout_bottom_item3);//底部购物车
        imgResBottomItem4 = findViewById(R.id.layout_bottom_item4);//首页底部菜单四(我的)
        imgResBottomItem2 = findViewById(R.id.layout_bottom_item2);
        imgResBottomItem1.setOnClickListener(this);
        imgResBottomItem3.setOnClickListener(this);
        imgResBottomItem4.setOnClickListener(this);
        imgResBottomItem2.setOnClickListener(this);

        //底部对应的ImageView图片，进行替换达到显示选中状态的目的
        homeIcon = findViewById(R.id.img_bottom_1);
        cartIcon = findViewById(R.id.img_bottom_3);
        mineIcon=findViewById(R.id.img_bottom_4);
        categoryIcon=findViewById(R.id.img_bottom_2);
        homeText=findViewById(R.id.img_bottom_1_tv);
        cartText=findViewById(R.id.img_bottom_3_tv);
        bottomTab4Text=findViewById(R.id.img_bottom_4_tv);
        categoryText=findViewById(R.id.img_bottom_2_tv);
        // The add order below fixes the index-to-tab mapping; reordering these lines would
        // highlight the wrong label.
        bottomTextViews = new ArrayList<>();
        bottomTextViews.add(homeText);
        bottomTextViews.add(categoryText);
        bottomTextViews.add(cartText);
        bottomTextViews.add(bottomTab4Text);
    }

    @Override
    public void onClick(View v) {
        // Each bottom item maps to a tab index; clicking the tab already shown does nothing,
        // because every path compares against currentTab first.
        switch (v.getId()) {
            case R.id.layout_bottom_item1:
                showHomeTab();
                break;
            case R.id.layout_bottom_item2:
                showCategoryTab();
                break;
            case R.id.layout_bottom_item3:
                // When the login helper returns true, the method returns here and the tab stays as
                // it was; only this click path checks login before the cart.
                if (LoginRedirectUtils.redirectIfNotLoggedIn(this))return;
                showCartTab();
                break;
            case R.id.layout_bottom_item4:
                // The mine tab has no login check here and repeats inline the same guard the
                // show*Tab methods use.
                if (currentTab != 3) {
                    currentTab = 3;
                    showSelectedTab();
                } else {
                }
                //我的页
                break;
        }
    }

    /**
     * Public so other code can return to home; the guard skips the fragment transaction when home
     * is already current.
     */
    public void showHomeTab() {
        if (currentTab != 0) {
            currentTab = 0;
            showSelectedTab();
        } else {
        }
    }

    /**
     * Switches to the cart tab (index 2).
     */
    public void showCartTab() {
        // No login check here, so callers such as onEvent reach the cart without the check the
        // bottom-bar click makes.
        if (currentTab != 2) {
            currentTab = 2;
            showSelectedTab();
        } else {
            //购物车
        }
    }

    /**
     * Same guard pattern as the other tabs, for index 1.
     */
    public void showCategoryTab() {
        if (currentTab != 1) {
            currentTab = 1;
            showSelectedTab();
        } else {
            //分类页
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("");
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy, so onEvent only receives ListBean events
        // while this activity exists.
        EventBus.getDefault().register(this);
        initView();
        prefs = getSharedPreferences("userAgreement", Context.MODE_PRIVATE);
        // On a first launch the dialog is shown and the bulletin is not fetched during this
        // creation even if the user agrees, because confirm only stores the flag; the bulletin
        // check runs on a later creation.
        boolean agreed = prefs.getBoolean("whether_agree", false);
        if (!agreed) {
            showPrivacyDialog();
        } else {
            checkBulletinStatus();
        }
        // After recreation the fragment manager restores the old tab fragments into the container
        // while the fragment fields are null again; removing them synchronously with commitNow
        // before showHomeTab keeps them from lying under the new instances.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.fl_home_fragment_parent) restored.remove(f);
            }
            restored.commitNow();
        }
        // currentTab is still -1 here, so showHomeTab creates the home fragment and adds it with
        // currentFragment null, taking switchFragment's plain-commit branch.
        highlightTab(0);
        showHomeTab();
        // A permanent denial shows a toast and opens the permission settings screen; a plain
        // denial or a partial grant only shows a toast, and a full grant is silent.
        PermissionRequest.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean permanently) {
                if (permanently) {
                    ToastUtils.showLongToast("被永久拒绝授权，请手动授予权限");
                    PermissionRequest.openPermissionSettings(MainActivity.this);
                } else {
                    ToastUtils.showLongToast("获取权限失败");
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    ToastUtils.showLongToast("获取权限成功，部分权限未正常授予");
                }
            }
        });
        // The version check runs whatever the consent state or the permission outcome.
        checkAppVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any ListBean posted to the default bus switches to the cart on the main thread, whatever the
     * login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListBean message) {
        showCartTab();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void checkBulletinStatus(){
        // First step of two: only a response with code 1, non-null data and config, and a
        // configure value exactly equal to "1" leads to fetchBulletin. Other codes, errors and
        // network failures end silently.
        HttpClientManager.getInstance().get("https://store.example/wxApp/visitor/appBulletin/getAppBulletinStatus", new HashMap<>(), new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                NoticeBean statusBean = JsonUtils.fromJson(result, NoticeBean.class);
                if (statusBean.getCode() == 1) {
                    if (statusBean.getData() != null){
                        NoticeBean.DataBean.EmallConfigureBean emallConfigure = statusBean.getData().getEmallConfigure();
                        if (emallConfigure != null){
                            // Comparing from the literal side means a null configure value just
                            // fails the test and throws nothing.
                            if ("1".equals(emallConfigure.getConfigurevalue())){
                                fetchBulletin();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    private void fetchBulletin() {
        Map<String, String> params = new HashMap<>();
        // Sends no parameters; a response with code 1 and a non-null last bulletin opens the
        // dialog, and every other outcome ends silently.
        HttpClientManager.getInstance().get("https://store.example/wxApp//visitor/appBulletin/getAppBulletin", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                CheckNoticeBean bulletinResult = JsonUtils.fromJson(result, CheckNoticeBean.class);
                if (bulletinResult.getCode() == 1) {
                    CheckNoticeBean.DataBean.LastBulletinBean lastBulletinBean = bulletinResult.getData().getLastBulletin();
                    if (lastBulletinBean != null) {
                        showBulletinDialog(lastBulletinBean);
                    }
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * The bulletin title goes into tv_content and its body into tv_info.
     */
    private void showBulletinDialog(CheckNoticeBean.DataBean.LastBulletinBean bulletin) {
        Context context = this;
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_inform, null, false);
        Dialog dialog = new Dialog(context);
        // A transparent background, so only the inflated layout's own drawing shows around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Outside touches are ignored; setCancelable is not called, so the close icon and the back
        // key can still dismiss.
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        tvContent.setText(bulletin.getTitle());
        // Tags are stripped as plain text, not parsed: "<p>Sale</p><br>Now" becomes "SaleNow", and
        // any tag other than these four stays visible as literal text.
        tvInfo.setText(bulletin.getContext()
                .replace("<p>", "")
                .replace("</p>", "")
                .replace("<br/>", "")
                .replace("<br>", "")
        );
        ivClose.setOnClickListener(v1 -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
        // Window size is set after show(): full width, with the height wrapping the content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * The consent dialog cannot be dismissed by back or an outside touch, so the user must confirm
     * (store the flag and close) or cancel (finish the activity).
     */
    private void showPrivacyDialog(){
        Context context = this;
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_user_privacy, null, false);
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView agreement = view.findViewById(R.id.tv_user_agreement);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        // The agreement text is built by appending in order: lead-in, privacy-policy link,
        // connector, user-agreement link, closing paragraphs.
        SpannableString spanStart = new SpannableString("        欢迎使用\"优品商城\"！我们非常重视您的个人信息和隐私保护。在您使用\"优品商城\"服务前，请仔细阅读");
        SpannableString span1 = new SpannableString("《优品商城隐私政策》");
        SpannableString span2 = new SpannableString("《优品商城用户协议》");
        btnConfirm.setOnClickListener(v -> {
            prefs.edit().putBoolean("whether_agree", true).apply();
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            finish();
        });

        // Each clickable span opens Activity_Agreement with a policy_type extra; CLEAR_TOP with
        // SINGLE_TOP reuses an instance already in the task and delivers the intent to it rather
        // than stacking a new one.
        span1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(MainActivity.this, Activity_Agreement.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("policy_type", 2); // 2表示隐私政策
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link text in a fixed pink with no underline instead of the default
                // link style.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF4081"));
                ds.setUnderlineText(false);
            }
        }, 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(MainActivity.this, Activity_Agreement.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("policy_type", 1); // 1表示用户协议
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF4081"));
                ds.setUnderlineText(false);
            }
        }, 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.append(spanStart);
        agreement.append(span1);
        agreement.append("与");
        agreement.append(span2);
        agreement.append("，我们将严格经过您同意的各项条款使用您的个人信息，以便为您提供更好的服务。\n" +
                "        如您同意此政策，请点击\"同意\"并开始使用我们的产品和服务，我们会尽全力保护您的个人信息安全。\n" +
                "        请放心，\"优品商城\"坚决保障您的隐私信息安全，您的信息仅在您授权范围内使用。\n" +
                "        如果您确定无法认同此政策，可点击\"不同意\"并退出应用。");
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and the links would not respond.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.setContentView(view);
        dialog.show();
    }

    public void checkAppVersion() {
        Map<String, String> params = new HashMap<>();
        // The request sends systemType 1 and the current version name, and the server reports
        // whether that version is the latest.
        params.put("systemType", String.valueOf(1));
        params.put("versionNo", BuildInfo.getVersionName());
        HttpClientManager.getInstance().get("https://store.example/wxApp/visitor/appVersion/getNewVersion", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // The whole handler sits in a try that swallows any exception, so a parse failure
                // or a null inside the response just ends the check with no dialog.
                try {
                    VersionResult versionResult = JsonUtils.fromJson(result, VersionResult.class);
                    if (versionResult != null && versionResult.getCode() == 1) {
                        if (!versionResult.getData().isLatest()) {
                            // The permission request and the update dialog are both started right
                            // away; the dialog does not wait for the permission result.
                            PermissionRequest.with(MainActivity.this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean permanently) {
                                    if (permanently) {
                                        ToastUtils.showLongToast("被永久拒绝授权，请手动授予权限");
                                        PermissionRequest.openPermissionSettings(MainActivity.this);
                                    } else {
                                        ToastUtils.showLongToast("获取权限失败");
                                    }
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        ToastUtils.showLongToast("获取权限成功");
                                    } else {
                                        ToastUtils.showLongToast("获取权限成功，部分权限未正常授予");
                                    }
                                }
                            });

                            VersionResult.DataBean.EmallAppVersionBean emallAppVersion = versionResult.getData().getEmallAppVersion();
                            String description = emallAppVersion.getDescription();
                            Spanned spanned;
                            // The two-argument Html.fromHtml exists from API 24; older devices use
                            // the one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                spanned = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY);
                            } else {
                                spanned = Html.fromHtml(description);
                            }
                            // Concatenating with "" turns the version number into a String
                            // whatever its declared type.
                            UpdateDialog.Builder builder = new UpdateDialog.Builder(MainActivity.this)
                                    .setTitle("" + emallAppVersion.getVersionNo())
                                    .setContent(spanned)
                                    .setDownloadLink(emallAppVersion.getDownloadLink());
                            // A status of 2 makes the update forced; any other status leaves it
                            // optional.
                            if (emallAppVersion.getStatus() == 2) {
                                builder.setForceUpdate(true);
                            } else {
                                builder.setForceUpdate(false);
                            }
                            builder.show();
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    private void resetTabIcons() {
        // The cart icon uses cart for inactive and cart_a for active, unlike the
        // statics_*_inactive and *_active pairs of the other tabs.
        homeIcon.setImageResource(R.drawable.statics_home_inactive);
        categoryIcon.setImageResource(R.drawable.statics_category_inactive);
        cartIcon.setImageResource(R.drawable.cart);
        mineIcon.setImageResource(R.drawable.statics_my_inactive);
    }


    private void highlightTab(int index) {
        // For example, highlightTab(2) gives the cart label the selected color and the other three
        // the normal color; an index outside 0..3, such as -1, leaves all four normal.
        for (int i = 0; i < bottomTextViews.size(); i++) {
            if (index == i) {
                bottomTextViews.get(i).setTextColor(getResources().getColor(R.color.bottom_nav_select_color));
            } else {
                bottomTextViews.get(i).setTextColor(getResources().getColor(R.color.bottom_nav_narmal_color));
            }
        }
    }


    //底部导航对应的操作方法，切换填充帧布局的根view
    private void showSelectedTab() {


        // Each case creates its fragment only on first use and keeps it in a field, so later
        // switches reuse the same instance and its state; a currentTab outside 0..3 does nothing.
        switch (currentTab) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment2();
                }
                highlightTab(0);
                setTabIcon(homeIcon, R.drawable.statics_home_active);
                switchFragment(currentFragment, homeFragment);
                break;
            case 1:
                if (categoryFragment == null) {
                    categoryFragment = new CategoryFragment();
                }
                highlightTab(1);
                setTabIcon(categoryIcon, R.drawable.statics_category_active);
                switchFragment(currentFragment, categoryFragment);
                break;
            case 2:
                if (cartFragment == null) {
                    cartFragment = new CartFragment2();
                }
                highlightTab(2);
                setTabIcon(cartIcon, R.drawable.cart_a);
                switchFragment(currentFragment, cartFragment);
                break;
            case 3:
                if (mineFragment == null)
                    mineFragment = new MineFragment();
                highlightTab(3);
                setTabIcon(mineIcon, R.drawable.statics_my_active);
                switchFragment(currentFragment, mineFragment);
                break;
        }
    }

    //切换要显示的frame
    public void switchFragment(BaseLazyFragment from, BaseLazyFragment to) {
        // A null target leaves the transaction unstarted and currentFragment unchanged.
        if (to == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // A fragment not yet added is added to the container and shown; one already added is only
        // shown again, with the previous one hidden, so neither is destroyed.
        if (!to.isAdded()) {
            // 隐藏当前的fragment，add下一个到Activity中
            if (from == null) {
                // Plain commit is used only for the very first fragment, which onCreate adds; it
                // would throw if run after the state was saved.
                transaction.add(R.id.fl_home_fragment_parent, to).show(to).commit();
            } else {
                // commitAllowingStateLoss lets a switch proceed even after the state was saved,
                // such as one triggered by an event, instead of throwing; such a transaction can
                // be lost if the state is later restored.
                transaction.hide(from).add(R.id.fl_home_fragment_parent, to).show(to).commitAllowingStateLoss();
            }
        } else {
            // 隐藏当前的，显示要切换到的
            transaction.hide(from).show(to).commitAllowingStateLoss();
        }
        // Updated at once even though the commit runs asynchronously, so the next switch hides
        // this fragment.
        currentFragment = to;
    }


}
