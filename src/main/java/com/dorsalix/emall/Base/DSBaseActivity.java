/*
 * Base activity that adds each created instance to ActivityStackManager and removes it on destroy.
 * It builds one ZLoadingDialog in onCreate, and every show and dismiss helper, including
 * ProgressDialogHelper, shares it. On the task root, back needs two presses within two seconds,
 * and the second press closes every activity through the stack manager. The keyboard is hidden
 * before each startActivityForResult and whenever a subclass asks for it.
 */
package com.dorsalix.emall.Base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ActivityStackManager;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.StatusBarUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class DSBaseActivity extends AppCompatActivity implements View.OnClickListener {
    private String screenTitle;
    public ZLoadingDialog loadingDialog;
    public final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
    /**
     * Set by a back press on the task root and reset to false by a delayed runnable 2000 ms later.
     */
    private boolean backPressedOnce;
    private long lastActionTime;

    /**
     * Ends the process with killProcess, then System.exit, when a debugger is attached. onCreate
     * calls it before super.onCreate.
     */
    private void killIfDebugged() {
        if (Debug.isDebuggerConnected()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * Does nothing when no view has focus. The focused view's window token tells the input method
     * which window's keyboard to close, and flag 0 hides it even if the user opened it.
     */
    private void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    protected void hideSoftInput() {
        hideKeyboard();
    }

    protected void hideSoftKeyboard() {
        hideKeyboard();
    }

    /**
     * Called before a picker is shown, so the keyboard does not cover it.
     */
    protected void dismissPickerFromView() {
        hideKeyboard();
    }

    /**
     * Every loading helper uses loadingDialog, which onCreate creates, so calling one before
     * onCreate throws NullPointerException.
     */
    public void showLoading() {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    public void showProgressDialog() {
        loadingDialog.show();
    }

    public void dismissProgressDialog() {
        loadingDialog.dismiss();
    }

    public void progressDialogDismiss() {
        loadingDialog.dismiss();
    }

    /**
     * Shows and hides the activity's loadingDialog.
     */
    public class ProgressDialogHelper {
        public void showProgress() {
            loadingDialog.show();
        }

        public void hideProgress() {
            loadingDialog.dismiss();
        }

        public void show() {
            loadingDialog.show();
        }

        public void dismiss() {
            loadingDialog.dismiss();
        }
    }

    /**
     * An empty string keeps the default StatusBarUtils colour. Any other text must be accepted by
     * Color.parseColor, such as "#FF0000", or it throws IllegalArgumentException. A null color
     * throws NullPointerException at length(). Dark mode is set in both cases.
     */
    public void setStatusBarColor(String color) {
        if (color.length() < 1) {
            StatusBarUtils.forActivity(this).apply();
        } else {
            StatusBarUtils.forActivity(this).setColor(Color.parseColor(color)).apply();
        }
        StatusBarUtils.setStatusBarDarkMode(this);
    }

    /**
     * The int goes straight to setColor with no resource lookup, and the bar is switched to light
     * mode, unlike setStatusBarColor.
     */
    public void setStatusBarColorRes(int color) {
        StatusBarUtils.forActivity(this).setColor(color).apply();
        StatusBarUtils.setStatusBarLightMode(this);
    }

    protected void onBackHandled() {
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        if (isTaskRoot()) {
            if (this.backPressedOnce) {
                super.onBackPressed();
                ActivityStackManager.getInstance().finishAllActivities();
            }
            this.backPressedOnce = true;
            ToastUtils.showLongToast("再按一次退出程序");
            // The no-argument Handler is bound to the calling thread's looper, so the reset runs
            // on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    DSBaseActivity.this.backPressedOnce = false;
                }
            }, 2000L);
        } else {
            super.onBackPressed();
        }
        onBackHandled();
    }

    public void onViewClick(View view) {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        onViewClick(view);
    }

    @Override // android.app.Activity, android.content.res.ComponentCallbacks
    public void onConfigurationChanged(Configuration configuration) {
        // Tablets ignore the sensor and phones stay in portrait. onCreate applies the same rule.
        if (CommonUtils.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onConfigurationChanged(configuration);
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        // A launcher start on top of an existing task only closes itself.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory("android.intent.category.LAUNCHER") && action != null && action.equals("android.intent.action.MAIN")) {
                // super.onCreate must still run before finish, or the platform raises
                // SuperNotCalledException.
                super.onCreate(bundle);
                finish();
                return;
            }
        }
        killIfDebugged();
        super.onCreate(bundle);
        // Paired with removeActivity in onDestroy.
        ActivityStackManager.getInstance().pushActivity(this);
        if (CommonUtils.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        StatusBarUtils.setStatusBarDarkMode(this);
        if (this.loadingDialog == null) {
            ZLoadingDialog dialog = new ZLoadingDialog(this);
            this.loadingDialog = dialog;
            // setCanceledOnTouchOutside(false) stops a tap outside the dialog from closing it. The
            // fragment base does not set this.
            dialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE).setLoadingColor(getResources().getColor(R.color.black)).setHintText("Loading...").setHintTextSize(14.0f).setCanceledOnTouchOutside(false);
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle bundle) {
        // Plain startActivity calls on Activity reach this override as well, so the keyboard is
        // hidden before any launch from this activity.
        hideKeyboard();
        super.startActivityForResult(intent, requestCode, bundle);
    }

    public void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // An existing LoginActivity in the task is reused, and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * With HIDE_NOT_ALWAYS, a keyboard the user opened explicitly stays open.
     */
    public void hideKeyboardImplicit() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService("input_method"))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
