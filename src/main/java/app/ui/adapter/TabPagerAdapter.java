package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;
import androidx.fragment.app.m;

import com.dorsalix.emall.Base.BaseLazyFragment;

import java.util.List;

/**
 * titles is indexed by the same position as fragments, so it needs at least as many entries, or
 * a(int) throws ArrayIndexOutOfBoundsException.
 */
public class TabPagerAdapter extends m {


    private h_2 fragmentManager;
    private List<BaseLazyFragment> fragments;
    private String[] titles;

    public TabPagerAdapter(h_2 fm, List<BaseLazyFragment> fragments, String[] titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment c(int position) {

        return fragments.get(position);
    }

    @Override
    public CharSequence a(int position) {
        return titles[position];
    }

    @Override
    public int a() {
        return fragments.size();
    }


    @Override
    public Fragment a(ViewGroup container, int position) {
        // With no fragments, returns null without calling the superclass.
        if (fragments.size() == 0) {
            return null;
        }
        Fragment fragment = (Fragment) super.a(container, position);
        fragmentManager.a().f(fragment).g();
        return fragment;

    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (fragments.size() == 0) {
            return;
        }
        // Uses the fragment at this position in the current list, not the passed object.
        Fragment fragment = fragments.get(position);
        fragmentManager.a().c(fragment).g();
    }

    @Override
    public int a(Object object) {
        // PagerAdapter.POSITION_NONE
        return -2;
    }

}
