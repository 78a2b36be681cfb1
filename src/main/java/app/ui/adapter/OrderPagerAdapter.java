package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;
import androidx.fragment.app.m;

import com.dorsalix.emall.Base.BaseLazyFragment;

import java.util.List;

public class OrderPagerAdapter extends m {

    private List<BaseLazyFragment> fragments;
    private h_2 fragmentManager;
    private List<String> titles;

    /**
     * fragments and titles are read at the same positions, so titles needs at least as many
     * entries as fragments. Both lists are kept, not copied.
     */
    public OrderPagerAdapter(h_2 fm, List<BaseLazyFragment> fragments, List<String> titles) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment a(ViewGroup container, int position) {
        // With no fragments this returns null without calling super.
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
        // Takes the fragment from the list by position, not from the passed object.
        Fragment fragment = fragments.get(position);
        fragmentManager.a().c(fragment).g();
    }

    @Override
    public int a(Object object) {
        return -2; // POSITION_NONE
    }

}
