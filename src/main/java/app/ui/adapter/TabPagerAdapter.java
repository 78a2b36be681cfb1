/*
 * Supplies tab pages and titles from a list of BaseLazyFragment. Pages are shown and hidden with
 * fragment transactions rather than detached, so an added fragment stays in the FragmentManager
 * while off screen. With an empty list, instantiation returns null and destruction does nothing.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorsalix.emall.Base.BaseLazyFragment;

import java.util.List;

/**
 * titles is indexed by the same position as fragments, so it needs at least as many entries, or
 * getPageTitle(int) throws ArrayIndexOutOfBoundsException.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {


    /**
     * This is the manager also given to super; the show and hide transactions below run through
     * it.
     */
    private FragmentManager fragmentManager;
    private List<BaseLazyFragment> fragments;
    private String[] titles;

    public TabPagerAdapter(FragmentManager fm, List<BaseLazyFragment> fragments, String[] titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        if (fragments.size() == 0) {
            return null;
        }
        // super adds the fragment or reattaches it, and show then undoes any earlier hide from
        // destroyItem. commitAllowingStateLoss avoids an exception after state is saved, at the
        // cost of losing this change on restore.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (fragments.size() == 0) {
            return;
        }
        Fragment fragment = fragments.get(position);
        // Hiding takes the place of super.destroyItem, which is never called, so the fragment is
        // not detached.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * Returning POSITION_NONE for every object makes notifyDataSetChanged rebuild all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter.POSITION_NONE
        return -2;
    }

}
