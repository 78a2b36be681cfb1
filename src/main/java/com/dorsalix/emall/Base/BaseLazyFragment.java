/*
 * Base for fragments that inflate their layout once and hand back the same root view on later
 * onCreateView calls. Subclasses supply getLayoutId and initViews. initViews runs once per
 * inflation, after rootView is set, so it can already use findViewById. A ZLoadingDialog is built
 * on the first onCreateView that inflates. Clicks on views that use this fragment as their
 * listener are passed to onViewClick.
 */
package com.dorsalix.emall.Base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.R;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public abstract class BaseLazyFragment extends Fragment implements View.OnClickListener {
    protected final String logTag = "BaseLazyLoadFragment";
    /**
     * Set on the first inflation and never cleared here, so the fragment keeps the same view
     * across onCreateView calls.
     */
    private View rootView;
    public ZLoadingDialog loadingDialog;

    protected View getRootView() {
        return this.rootView;
    }

    /**
     * Searches only inside rootView, so it works only after onCreateView has run. The cast is
     * unchecked, so a wrong T fails with ClassCastException where the result is assigned.
     */
    protected <T extends View> T findViewById(int id) {
        return (T) getRootView().findViewById(id);
    }

    protected abstract int getLayoutId();

    protected void onLazyLoad() {
    }

    protected abstract void initViews();

    public void onViewClick(View view) {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        onViewClick(view);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }

    public void startLoginActivity() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = this.rootView;
        if (view != null) {
            // Reuse the cached view after detaching it from its previous parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
            return this.rootView;
        }
        if (this.loadingDialog == null) {
            ZLoadingDialog dialog = new ZLoadingDialog(requireActivity());
            this.loadingDialog = dialog;
            dialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE).setLoadingColor(getResources().getColor(R.color.black)).setHintTextSize(14.0f).setHintText("Loading...");
        }
        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        this.rootView = inflate;
        initViews();
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean value) {
        super.onHiddenChanged(value);
    }
}
