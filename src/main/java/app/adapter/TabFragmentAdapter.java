/*
 * Feeds a fixed list of lazy fragments and index-matched titles to a ViewPager. Pages are shown
 * and hidden by fragment transactions and are never detached.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorsalix.emall.Base.BaseLazyFragment;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Kept so instantiateItem and destroyItem can run their own show and hide transactions on the
     * manager the superclass uses.
     */
    private FragmentManager fragmentManager;
    private List<BaseLazyFragment> fragments;
    private List<String> titles;

    public TabFragmentAdapter(FragmentManager fragmentManager, List<BaseLazyFragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 取出当前位置的 Fragment 并显示
     */
    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        if (fragments.size() == 0) {
            return null;
        }
        // The superclass reattaches a fragment the manager already holds, or adds the one from
        // getItem; show then undoes a hide from destroyItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        //控制Fragment要显示更新
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    /**
     * 离开当前位置时隐藏 Fragment
     */
    @Override
    public void destroyItem(ViewGroup container, int position,  Object object) {
        // super.destroyItem is never called, so a page left behind stays attached, keeping its
        // view and state.
        if (fragments.size() == 0) {
            return;
        }

        // The fragment is the object passed in, not taken from the list by position, so
        // position need not still be in range.
        Fragment fragment = (Fragment) object;

        //注意隐藏，而不是移除
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }


    /**
     * 始终返回 POSITION_NONE（-2），数据变化时重新加载页面
     */
    @Override
    public int getItemPosition(Object object) {
        // With every page reported as changed, each notifyDataSetChanged makes the pager destroy
        // and re-instantiate pages, which here means hide then show.
        return -2;
    }
}
