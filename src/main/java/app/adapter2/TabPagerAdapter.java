/*
 * Pages a fixed list of lazy-loading fragments, with titles taken from a parallel array. It shows
 * a fragment when its page is created and hides it when the page is destroyed, so it does not let
 * FragmentPagerAdapter detach pages. Each show and hide runs in its own transaction, committed
 * allowing state loss.
 */
package app.adapter2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorsalix.emall.Base.BaseLazyFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<BaseLazyFragment> fragments;

    /**
     * Indexed by page position, so it needs at least as many entries as fragments.
     */
    private String[] titles;

    private FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentManager fm, List<BaseLazyFragment> fragments, String[] titles) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 获取对应位置的Fragment
     *
     * @param container
     * @param position  要获取的Fragment的位置
     * @return
     */
    @org.jetbrains.annotations.NotNull
    @Override
    public Fragment instantiateItem(@org.jetbrains.annotations.NotNull ViewGroup container, int position) {
        if (fragments.size() == 0){
            return null;
        }else {
             // The superclass reuses a fragment already in the manager or takes one from getItem;
             // the page is then shown in case destroyItem hid it earlier.
             Fragment fragment = (Fragment) super.instantiateItem(container, position);

             fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();

             return fragment;
        }
    }

    /**
     * 销毁对应位置的Fragment
     *
     * @param container 容器
     * @param position  要销毁的Fragment的位置
     * @param object    该位置上的Fragment
     */
    @Override
    public void destroyItem(@org.jetbrains.annotations.NotNull ViewGroup container, int position, @org.jetbrains.annotations.NotNull Object object) {
        if (fragments.size() == 0){
            return;
        }else {
            // super.destroyItem is not called, so the fragment stays in the manager, only hidden,
            // and instantiateItem can show it again.
            Fragment fragment = fragments.get(position);

            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 返回POSITION_NONE，使notifyDataSetChanged()时重新加载各页面
     */
    @Override
    public int getItemPosition(@org.jetbrains.annotations.NotNull Object object) {
        return -2;
    }
}
