/*
 * Base fragment for pages hosted by a BaseActivity. It holds the host from onAttach to onDetach
 * and the inflated root view from onCreateView to onDestroyView, and forwards result-launching
 * calls to the host. onCreateView inflates the subclass layout and runs initView; the first
 * onResume after that runs initData and onUserVisible(true), and later resumes call onVisible or
 * onUserVisible(false). Key events go down through resumed BaseFragment children before this
 * fragment's own onKeyDown or onKeyUp sees them.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.dorsalix.emall.Activity.BaseActivity;

import app.action.ArgsReader;
import app.action.ClickBinder;
import app.action.ContextDelegate;
import app.handler.MainThreadHost;
import app.action.RunnableHost;
import app.data.ViewHost;

import java.util.List;

/**
 * desc   : Fragment 基类
 */
public abstract class BaseFragment<HostActivity extends BaseActivity> extends Fragment
        implements ContextDelegate,
        ArgsReader,
        MainThreadHost,
        RunnableHost,
        ViewHost,
        ClickBinder {
    // 宿主Activity
    private HostActivity activity;
    // 根View
    private View rootView;
    // 是否是第一次启动
    private boolean firstStart;

    /**
     * 通过Class跳转界面
     */
    public void startActivityForResult(Class<? extends Activity> clazz, BaseActivity.ResultCallback callback) {
        // The host is null before onAttach and after onDetach, so these launch methods need an
        // attached fragment.
        getBaseActivity().startActivityForResult(clazz, callback);
    }

    /**
     * 通过Intent跳转界面
     */
    public void startActivityForResult(Intent intent, BaseActivity.ResultCallback callback) {
        getBaseActivity().startActivityForResult(intent, null, callback);
    }

    /**
     * 通过Intent跳转界面
     */
    public void startActivityForResult(Intent intent, Bundle options, BaseActivity.ResultCallback callback) {
        getBaseActivity().startActivityForResult(intent, options, callback);
    }

    /**
     * finish 当前
     */
    public void finishActivity() {
        // Finishing is skipped when the host is gone or already closing, so a repeat call does
        // nothing.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * 获取宿主Activity
     */
    public HostActivity getBaseActivity() {
        return activity;
    }

    /**
     * 是否是第一次启动
     */
    public boolean isFirstStart() {
        return firstStart;
    }

    @NonNull
    @Override
    public View getView() {
        // Returns the root inflated here. It is null after onDestroyView, or when getLayoutId
        // returned zero or less.
        return rootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Erasure means this cast only checks for BaseActivity. A host of another activity type
        // throws here, while a wrong BaseActivity subclass fails later, where a subclass uses the
        // specific type.
        activity = (HostActivity) requireActivity();
    }

    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        // Searches the inflated root, so it only works between onCreateView and onDestroyView.
        return rootView.findViewById(id);
    }

    @Override
    public Bundle getArgs() {
        return getArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag means a later onCreateView and onResume run initData again.
        firstStart = false;
        removeCallbacks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // firstStart is false after each onCreateView, so the first resume of every new view takes
        // this branch and skips onVisible.
        if (!firstStart) {
            firstStart = true;
            initData();
            onUserVisible(true);
            return;
        }
        // Later resumes call onVisible only when the host lifecycle reports exactly STARTED. Any
        // other state, including RESUMED, gives onUserVisible(false).
        if (activity != null && activity.getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
            onVisible();
        } else {
            onUserVisible(false);
        }
    }

    /**
     * 宿主Activity处于 STARTED 状态时的回调
     */
    protected void onVisible() {
    }

    /**
     * 可见事件回调，参数表示是否为第一次启动
     */
    protected void onUserVisible(boolean isVisibleToUser) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId <= 0) {
            // With no layout, initView is skipped and firstStart keeps its value.
            return null;
        }
        // Reset so the next onResume treats this new view as a first start.
        firstStart = false;
        rootView = inflater.inflate(layoutId, container, false);
        initView();
        return rootView;
    }

    /**
     * 按键被按下事件，由子类重写
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 按键被松开事件，由子类重写
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 键盘按下事件派发
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 先派发给处于 Resumed 状态的子 Fragment
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        // Children are tried in the child manager's list order, and the first that returns true
        // ends the dispatch. A child's own children are reached through its recursive call.
        for (Fragment fragment : fragmentList) {
            if (!(fragment instanceof BaseFragment<?>)) {
                continue;
            }
            if (fragment.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                continue;
            }
            if (((BaseFragment<?>) fragment).dispatchKeyEvent(event)) {
                return true;
            }
        }
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return onKeyDown(event.getKeyCode(), event);
            case KeyEvent.ACTION_UP:
                return onKeyUp(event.getKeyCode(), event);
            // Actions other than down and up are left unhandled.
            default:
                return false;
        }
    }

    /**
     * 返回 Fragment 布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化布局视图
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();
}
