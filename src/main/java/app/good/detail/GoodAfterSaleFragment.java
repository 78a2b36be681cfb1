/*
 * Shows the after-sale tab of a product page and registers its root view as page 2 of a
 * CustomViewpager. Registration is tried in both setViewPager and onCreateView, so whichever runs
 * second has both the pager and the view. If the pager is set first, addPageView is first called
 * with a null view.
 */
package app.good.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Widget.CustomViewpager;

public class GoodAfterSaleFragment extends BaseLazyFragment {

    private CustomViewpager viewPager;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (viewPager != null) {
            viewPager.addPageView(rootView, 2);
        }

        return rootView;
    }

    public void setViewPager(CustomViewpager viewPager) {
        this.viewPager = viewPager;

        if (this.viewPager != null) {
            viewPager.addPageView(rootView, 2);
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_after_sale;
    }
}
