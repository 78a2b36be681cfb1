package com.dorsalix.emall.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Activity template: the layout comes from getLayoutId, then initView and initData run; the status
 * bar is set up by createStatusBarConfig.
 */
public abstract class AppActivity extends BaseActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (isStatusBarEnabled()) {
            createStatusBarConfig().init();
        }
        initView();
        initData();
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Transparent status bar with dark text; subclasses may change it.
     */
    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this).statusBarDarkFont(true);
    }

    public void setBarTitle(@StringRes int id) {
        setTitle(id);
    }

    public void setBarTitle(CharSequence title) {
        setTitle(title);
    }

    /**
     * Click of the title bar's right item.
     */
    public void onRightClick(View view) {
    }
}
