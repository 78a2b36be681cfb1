// Stands in for MagicIndicator (com.github.hackware1993:MagicIndicator:1.7.0), which Maven Central does not serve.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator drives: it gets the pager's events and draws the tabs. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
