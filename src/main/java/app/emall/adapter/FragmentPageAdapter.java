/*
 * Serves a fixed list of Fragments to a ViewPager through FragmentPagerAdapter: getItem returns
 * the fragment at each position and getCount treats a null list as empty. instantiateItem and
 * destroyItem only hand off to the superclass.
 */
package app.emall.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 *  ViewPager 的Adapter
 */

public class FragmentPageAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public FragmentPageAdapter(FragmentManager fm, List<Fragment> _fragments) {
        super(fm);
        fragments = _fragments;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the instance held in the list given to the constructor.
        return fragments.get(i);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

}
