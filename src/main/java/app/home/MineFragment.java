/*
 * Renders the account page: the user's name, avatar and balance, plus entries leading to orders,
 * profile, addresses, invoices, promotion, points, signing and a version check. updateUserInfo
 * draws either a logged-in view from MyApplication.userInfo or a guest view. It is re-run on
 * resume, when the fragment is shown again, from the StatusView callbacks and on each ConfigBean
 * or UserInfo2 event. Clicks handled in onViewClick pass a fast-click throttle and a login
 * redirect before the switch. The fragment registers with EventBus in getLayoutId and unregisters
 * in onDestroy. Logout and session expiry clear stored user info and post ConfigBean so that
 * subscribers redraw.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalix.emall.Activity.MyIntegralActivity;
import com.dorsalix.emall.Activity.address.AddressListActivity;
import com.dorsalix.emall.Activity.invoice.InvoiceListActivity;
import com.dorsalix.emall.Activity.mine.AccountSecurityActivity;
import com.dorsalix.emall.Activity.mine.MyBalanceActivity;
import com.dorsalix.emall.Activity.mine.MyEvaluationActivity;
import com.dorsalix.emall.Activity.mine.MyFootPrintsActivity;
import com.dorsalix.emall.Activity.mine.MyPromotionActivity;
import com.dorsalix.emall.Activity.mine.NoticeGoodActivity;
import com.dorsalix.emall.Activity.mine.UserCenterActivity;
import com.dorsalix.emall.Activity.order.MyOrdersActivity;
import com.dorsalix.emall.Activity.shine.AccountInformationActivity;
import com.dorsalix.emall.Activity.shine.MySigningActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.UserBalanceBean;
import com.dorsalix.emall.Model.VersionResult;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.BuildInfo;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.LoginRedirectUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.StatusView;
import com.dorsalix.emall.Widget.CircleImageView;
import com.dorsalix.emall.Widget.MineRelativeLayout;

import app.permission.core.PermissionCallback;
import app.permission.core.PermissionRequest;
import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.UpdateDialog;
import app.event.ConfigBean;
import app.event.UserInfo2;
import app.presenter.user.UserInfoPresenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements StatusView and hands itself to UserInfoPresenter; the StatusView callbacks below each
 * redraw or reset the account header.
 */
public class MineFragment extends BaseLazyFragment implements StatusView {

    private TextView usernameText;
    private TextView balanceText;
    /**
     * Tapping this row opens MyOrdersActivity with index 0.
     */
    private RelativeLayout relativesLayout;
    private RelativeLayout unpayOrderLayout;
    private RelativeLayout shippedOrderLayout;
    private RelativeLayout receivedOrderLayout;
    private RelativeLayout finishOrderLayout;
    private RelativeLayout evaluateLayout;
    MineRelativeLayout personalInfoLayout;
    MineRelativeLayout securityLayout;
    MineRelativeLayout addressLayout;
    MineRelativeLayout myBalanceLayout;
    MineRelativeLayout invoiceLayout;
    MineRelativeLayout followLayout;
    MineRelativeLayout footprintLayout;
    MineRelativeLayout myEvaluationLayout;
    MineRelativeLayout inviteLayout;
    MineRelativeLayout bankLayout;
    TextView logoutButton;
    /**
     * Created in initViews with this fragment as its view; refreshAll asks it to load user info,
     * and onDestroy detaches it.
     */
    private UserInfoPresenter presenter;
    private MineRelativeLayout integralLayout;

    private MineRelativeLayout contractLayout;
    /**
     * Shows the stored head image when logged in and is reset to R.drawable.user when not.
     */
    private CircleImageView avatarView;

    /**
     * Posts an empty form to get an invite code. On code 1 with non-null data it opens
     * MyPromotionActivity with that code as invite_code. On any other code it toasts the server
     * message. Request errors and network failures are ignored silently.
     */
    private void fetchInviteCode() {
        Map<String, String> map = new HashMap<>();
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/pub/farmer/getInvitationCode",
                map,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String responseBody) {
                        HttpResBean result = JsonUtils.fromJson(responseBody, HttpResBean.class);
                        if (result.getCode() == 1) {
                            String data = result.getData();
                            if (data != null) {
                                Intent intent = new Intent(getActivity(), MyPromotionActivity.class);
                                intent.putExtra("invite_code", data);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Fetches the parent user's balance into balanceText. The text changes only when code is 1 and
     * data is non-null, so on any failure the label keeps whatever was there before.
     */
    private void loadBalance() {
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxApp/pub/userBalance", map, new ApiCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, String responseBody) {
                UserBalanceBean userBalanceBean = JsonUtils.fromJson(responseBody, UserBalanceBean.class);
                if (userBalanceBean.getCode() == 1&&userBalanceBean.getData()!=null) {
                    // The data goes through Double.valueOf and CommonUtils.formatMoney before
                    // being placed after the currency sign.
                    Double balance = Double.valueOf(userBalanceBean.getData());
                    balanceText.setText("账户余额：¥ " + CommonUtils.formatMoney(balance));
                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Draws the cached user state at once, then asks the presenter for fresh user info.
     */
    private void refreshAll() {
        updateUserInfo();
        presenter.loadUserInfo();
    }

    private void updateUserInfo() {
        // The logged-in branch reads name and avatar from
        // MyApplication.userInfo.getParentUserInfo(); the guest branch resets every header field
        // and hides logout.
        if (MyApplication.getInstance().isLoggedIn()) {
            String usernickname = MyApplication.userInfo.getParentUserInfo().getUsernickname();
            // A null or empty nickname falls back to the account username.
            if (usernickname == null || "".equals(usernickname)) {
                usernameText.setText(MyApplication.userInfo.getParentUserInfo().getUsername());
            } else {
                usernameText.setText(usernickname);
            }
            String userHeadimg = MyApplication.userInfo.getParentUserInfo().getUserHeadimg();
            // The stored head image value is appended as-is to the image prefix to form the URL
            // that ImageLoader loads.
            String absolutePath = "https://shop.example/objimgsapp/" + userHeadimg;
            ImageLoader.loadUserAvatar(getActivity(),absolutePath,avatarView);
            logoutButton.setVisibility(View.VISIBLE);
            // The balance is fetched on every logged-in redraw, so each updateUserInfo call issues
            // one userBalance request.
            loadBalance();
        } else {
            // Guest state: a login prompt, the default avatar, a dashed balance and no logout
            // button.
            usernameText.setText("登录");
            avatarView.setImageResource(R.drawable.user);
            balanceText.setText("账户余额：- -");
            logoutButton.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every entry view and sets this fragment as click listener, so taps arrive in
     * onViewClick. It also gives each MineRelativeLayout its icon and label and creates the
     * presenter. Nothing is loaded here; drawing is left to refreshAll and the event handlers.
     */
    @Override
    protected void initViews() {
        avatarView = findViewById(R.id.iv_head);
        avatarView.setOnClickListener(this);
        usernameText = findViewById(R.id.tv_username);
        usernameText.setOnClickListener(this);
        balanceText = findViewById(R.id.tv_acount_balance);
        relativesLayout = findViewById(R.id.mine_relatives);
        relativesLayout.setOnClickListener(this);
        unpayOrderLayout = findViewById(R.id.rl_unpay_order);
        shippedOrderLayout = findViewById(R.id.rl_to_be_shipped_order);
        receivedOrderLayout = findViewById(R.id.rl_to_be_received);
        finishOrderLayout = findViewById(R.id.rl_finish_order);
        evaluateLayout = findViewById(R.id.rl_iv_evaluate);
        unpayOrderLayout.setOnClickListener(this);
        shippedOrderLayout.setOnClickListener(this);
        receivedOrderLayout.setOnClickListener(this);
        finishOrderLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);

        personalInfoLayout = findViewById(R.id.rl_gerenxinxi);
        personalInfoLayout.setIconAndText(R.drawable.personal, "个人信息");
        personalInfoLayout.setOnClickListener(this);
        securityLayout = findViewById(R.id.rl_zhanghuanquan);
        securityLayout.setIconAndText(R.drawable.safe, "账户安全");
        securityLayout.setOnClickListener(this);
        addressLayout = findViewById(R.id.rl_shouhuodizhi);
        addressLayout.setIconAndText(R.drawable.adress, "收货地址");
        addressLayout.setOnClickListener(this);
        myBalanceLayout = findViewById(R.id.rl_wodeyue);
        myBalanceLayout.setIconAndText(R.drawable.balance, "我的余额");
        myBalanceLayout.setOnClickListener(this);
        bankLayout = findViewById(R.id.rl_bank);
        bankLayout.setIconAndText(R.drawable.ic_bank, "我的银行卡");
        bankLayout.setOnClickListener(this);
        invoiceLayout = findViewById(R.id.rl_wodefapiao);
        invoiceLayout.setIconAndText(R.drawable.invoice, "我的发票");
        invoiceLayout.setOnClickListener(this);
        followLayout = findViewById(R.id.rl_wodeguanzhu);
        followLayout.setIconAndText(R.drawable.focus, "我的关注");
        followLayout.setOnClickListener(this);
        footprintLayout = findViewById(R.id.rl_wodezuji);
        footprintLayout.setIconAndText(R.drawable.footprint, "我的足迹");
        footprintLayout.setOnClickListener(this);
        myEvaluationLayout = findViewById(R.id.rl_wodepingjia);
        myEvaluationLayout.setIconAndText(R.drawable.myevaluation, "我的评价");
        myEvaluationLayout.setOnClickListener(this);
        inviteLayout = findViewById(R.id.rl_invite);
        inviteLayout.setIconAndText(R.drawable.ic_invite_icon, "我的推广");
        inviteLayout.setOnClickListener(this);
        integralLayout = findViewById(R.id.rl_integral);
        integralLayout.setIconAndText(R.drawable.balance, "我的积分");
        integralLayout.setOnClickListener(this);
        logoutButton = findViewById(R.id.mine_logout);
        logoutButton.setOnClickListener(this);
        presenter = new UserInfoPresenter(this);
        contractLayout = findViewById(R.id.rl_my_power_station);
        contractLayout.setIconAndText(R.drawable.balance, "我的签约");
        contractLayout.setOnClickListener(this);
        // Kept only in a local variable, since nothing else needs this view after its click
        // listener is set.
        MineRelativeLayout checkVersionLayout = findViewById(R.id.rl_check_version);
        checkVersionLayout.setIconAndText(R.drawable.ic_check_version, "检查更新");
        checkVersionLayout.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        // EventBus registration happens as a side effect of supplying the layout id. It pairs with
        // the unregister in onDestroy and lets both onEvent handlers receive posts.
        EventBus.getDefault().register(this);
        return R.layout.fragement_mine;
    }


    /**
     * Shows the loading dialog and asks the server, with systemType 1 and the installed version
     * name, whether a newer version exists. Every callback path dismisses the dialog first.
     */
    public void checkVersion() {
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("systemType", String.valueOf(1));
        map.put("versionNo", BuildInfo.getVersionName());
        HttpClientManager.getInstance().request("https://shop.example/" +
                "wxApp/visitor/appVersion/getNewVersion", map,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String responseBody) {
                        loadingDialog.dismiss();
                        try {
                            VersionResult versionResult = JsonUtils.fromJson(responseBody, VersionResult.class);
                            // A null result or a code other than 1 ends with nothing shown beyond
                            // the dismissed loading dialog.
                            if (versionResult != null && versionResult.getCode() == 1) {
                                // Already latest: a toast, then return before any permission
                                // request or update dialog.
                                if (versionResult.getData().isLatest()) {
                                    ToastUtils.showLongToast("您当前已是最新版本");
                                    return;
                                }
                                // The storage permission request is fired without waiting for it.
                                // Its callbacks only show toasts, and the update dialog below is
                                // built and shown straight after, whatever the user answers.
                                PermissionRequest.with(getActivity())
                                        .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                                                "android.permission.WRITE_EXTERNAL_STORAGE")
                                        .request(new PermissionCallback() {
                                            @Override
                                            public void onDenied(List<String> permissions, boolean quick) {
                                                // When quick is true the user is also sent to the
                                                // permission settings page; otherwise only a failure
                                                // toast is shown.
                                                if (quick) {
                                                    ToastUtils.showLongToast("被永久拒绝授权，请手动授予权限");
                                                    PermissionRequest.openPermissionSettings(getActivity());
                                                } else {
                                                    ToastUtils.showLongToast("获取权限失败");
                                                }
                                            }

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    ToastUtils.showLongToast("获取权限成功");
                                                } else {
                                                    ToastUtils.showLongToast("获取权限成功，部分权限未正常授予");
                                                }
                                            }
                                        });

                                VersionResult.DataBean.EmallAppVersionBean emallAppVersion = versionResult.getData().getEmallAppVersion();
                                // The HTML description is parsed with FROM_HTML_MODE_LEGACY on
                                // Android N (API 24) and later, and with the older one-argument
                                // Html.fromHtml below that.
                                Spanned spanned= Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(emallAppVersion.getDescription(), Html.FROM_HTML_MODE_LEGACY):Html.fromHtml(emallAppVersion.getDescription());
                                UpdateDialog.Builder updateDialog = new UpdateDialog.Builder(getActivity())
                                        .setVersionName(""+emallAppVersion.getVersionNo())
                                        .setUpdateLog(spanned)
                                        .setDownloadUrl(emallAppVersion.getDownloadLink());

                                // The update dialog is made non-cancelable before it is shown.
                                updateDialog.setCancelable(false);
                                updateDialog.show();
                            }
                        } catch (Exception ignored) {
                            ToastUtils.showLongToast("检查更新失败");
                        }

                    }

                    @Override
                    public void onError(String errorMsg) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        if (!isVisibleToUser) {
            refreshAll();
        }
    }


    @Override
    public void onRefreshComplete() {
        updateUserInfo();
    }

    @Override
    public void showMessage(String msg) {
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onLoadMore() {
        UserInfoPrefs.clearUserInfo();
        ConfigBean tokenBean = new ConfigBean();
        EventBus.getDefault().post(tokenBean);
        new AlertDialogBuilder.Builder(getActivity())
                .setMessage("用户信息已过期，请重新登录！")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel((CharSequence) null)
                .setListener(new AlertDialogBuilder.OnListener() {
                    @Override
                    public void onConfirm(DialogInterfaceHolder holder) {
                    }

                    @Override
                    public void onCancel(DialogInterfaceHolder holder) {
                    }
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo2 event) {
        updateUserInfo();
    }


    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Fast repeated taps are dropped first. A logged-out user is then redirected and the tap
        // goes no further, so no entry works while logged out, not even the version check.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        if (LoginRedirectUtils.redirectIfNotLoggedIn(getActivity())) {
            return;
        }
        switch (v.getId()) {
            // The order entries share MyOrdersActivity and differ only in the index extra:
            // mine_relatives 0, rl_unpay_order 1, rl_to_be_shipped_order 2, rl_to_be_received 3,
            // rl_finish_order 6.
            case R.id.rl_to_be_shipped_order: {
                Intent intent = new Intent(getActivity(), MyOrdersActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
            }
            break;
            case R.id.rl_finish_order: {
                Intent intent = new Intent(getActivity(), MyOrdersActivity.class);
                intent.putExtra("index", 6);
                startActivity(intent);
            }
            break;
            case R.id.rl_to_be_received: {
                Intent intent = new Intent(getActivity(), MyOrdersActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
            }
            break;
            case R.id.rl_check_version:
                checkVersion();
                break;
            case R.id.rl_my_power_station:
                // Only accounts whose stored parent id equals the fixed value 147758 reach
                // MySigningActivity; any other id gets a no-permission alert and the handler
                // returns. This check reads UserInfoPrefs, not MyApplication.userInfo.
                if (UserInfoPrefs.loadUserInfo().getParentUserInfo().getParentId()!=147758){
                    new AlertDialogBuilder.Builder(getActivity())
                            .setMessage("您没有权限访问！")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel((CharSequence) null)
                            .setListener(new AlertDialogBuilder.OnListener() {
                                @Override
                                public void onConfirm(DialogInterfaceHolder holder) {
                                }

                                @Override
                                public void onCancel(DialogInterfaceHolder holder) {
                                }
                            })
                            .show();
                    return;
                }
                startActivity(new Intent(getActivity(), MySigningActivity.class));
                break;
            // The avatar, the user name and the personal info entry all open UserCenterActivity.
            case R.id.iv_head:
            case R.id.tv_username: {
                Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_gerenxinxi: {
                Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_bank: {
                Intent intent = new Intent(getActivity(), AccountInformationActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_shouhuodizhi: {
                Intent intent = new Intent(getActivity(), AddressListActivity.class);
                // The address and invoice lists are both opened with from set to 100.
                intent.putExtra("from", 100);
                startActivity(intent);
            }
            break;
            case R.id.rl_wodefapiao: {
                Intent intent = new Intent(getActivity(), InvoiceListActivity.class);
                intent.putExtra("from", 100);
                startActivity(intent);
            }
            break;
            case R.id.rl_zhanghuanquan: {
                Intent intent = new Intent(getActivity(), AccountSecurityActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_wodeguanzhu: {
                Intent intent = new Intent(getActivity(), NoticeGoodActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_wodeyue: {
                Intent intent = new Intent(getActivity(), MyBalanceActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_wodezuji: {
                Intent intent = new Intent(getActivity(), MyFootPrintsActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_wodepingjia:
                // Both evaluation entries open MyEvaluationActivity: rl_wodepingjia passes type 1
                // and rl_iv_evaluate passes type 0.
                startActivity(new Intent(getActivity(), MyEvaluationActivity.class).putExtra("type", 1));
                break;
            case R.id.rl_invite: {
                // A cached invite code in the stored user info opens MyPromotionActivity directly.
                // When it is null or empty, fetchInviteCode gets it from the server first and
                // opens the same screen on success.
                String userSuperviseParm = UserInfoPrefs.loadUserInfo().getParentUserInfo().getUserSuperviseParm();
                if (userSuperviseParm == null || "".equals(userSuperviseParm)) {
                    fetchInviteCode();
                } else {
                    Intent intent = new Intent(getActivity(), MyPromotionActivity.class);
                    intent.putExtra("invite_code", userSuperviseParm);
                    startActivity(intent);
                }
            }
            break;
            case R.id.rl_integral: {
                startActivity(new Intent(getActivity(), MyIntegralActivity.class));
            }
            break;
            case R.id.rl_unpay_order: {
                Intent intent = new Intent(getActivity(), MyOrdersActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
            break;
            case R.id.rl_iv_evaluate: {
                startActivity(new Intent(getActivity(), MyEvaluationActivity.class).putExtra("type", 0));
            }
            break;
            case R.id.mine_relatives: {
                Intent intent = new Intent(getActivity(), MyOrdersActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
            break;
            case R.id.mine_logout: {
                // Logout asks for confirmation in a non-cancelable dialog. Only the positive
                // button clears stored user info and posts ConfigBean, which makes this fragment's
                // onEvent redraw the guest view.
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
                builder.setMessage("是否退出登录？");
                builder.setCancelable(false);
                builder.setNegativeButton("我再想想", (dialog, which) ->{
                    dialog.dismiss();
                });
                builder.setPositiveButton("确定", (dialog, which) -> {
                    UserInfoPrefs.clearUserInfo();
                    ToastUtils.showShortToast("退出登录成功");
                    ConfigBean eb = new ConfigBean();
                    EventBus.getDefault().post(eb);
                    dialog.dismiss();
                });
                builder.create().show();

            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAll();
    }

    @Override
    public void onEmpty() {
        updateUserInfo();
        loadingDialog.dismiss();
        EventBus.getDefault().post(new ConfigBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfigBean eb) {
        updateUserInfo();
    }
}
