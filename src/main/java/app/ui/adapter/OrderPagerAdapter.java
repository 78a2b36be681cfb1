/*
 * Provides the order-list pages of a ViewPager from a fixed list of fragments and matching titles,
 * which must have the same length. Instead of detaching pages, it shows fragments when they are
 * created and hides them when they are destroyed, so they stay in the FragmentManager. Every
 * fragment is reported as changed, so a data-set change rebuilds all pages.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorsalix.emall.Base.BaseLazyFragment;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private List<BaseLazyFragment> fragments;
    private FragmentManager fragmentManager;
    private List<String> titles;

    public OrderPagerAdapter(FragmentManager fm, List<BaseLazyFragment> fragments, List<String> titles) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // With no fragments, no page is created and null is returned to the pager.
        if (fragments.size() == 0) {
            return null;
        }
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Shows the fragment again in case an earlier destroyItem hid it. commitAllowingStateLoss
        // lets this run after state has been saved.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (fragments.size() == 0) {
            return;
        }
        Fragment fragment = fragments.get(position);
        // Hides rather than detaches, and does not call super. The fragment keeps its view and
        // state, so the next instantiateItem only has to show it.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returned for every object, so notifyDataSetChanged makes the ViewPager drop and recreate
        // every page.
        return -2; // POSITION_NONE
    }

}
