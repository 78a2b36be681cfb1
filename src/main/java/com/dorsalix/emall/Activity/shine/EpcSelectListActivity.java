/*
 * Hosts three ApplicationListFragment pages in a ViewPager under a MagicIndicator tab strip whose
 * labels live in tabTitles. initView builds the fragments and the pager adapter, then sets up a
 * common navigator. Its adapter creates one line indicator, plus one title view for each entry in
 * tabTitles. Title views scale and recolour as the pager moves, and clicking one selects the page
 * at the same position. The right toolbar text opens EpcSelectionActivity, and the pager starts on
 * index 1.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Adapter.ApplicationPagerAdapter;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Fragment.ApplicationListFragment;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class EpcSelectListActivity extends DSBaseActivity {


    private ImageView backButton;
    private TextView titleText;
    private TextView rightText;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;


    private List<String> tabTitles = new ArrayList<>();


    public static void start(Context context) {
        context.startActivity(new Intent(context, EpcSelectListActivity.class));
    }

    private void initView() {
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        rightText = findViewById(R.id.tv_right);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.viewpager);
        titleText.setText("EPC选择列表");

        backButton.setOnClickListener(v -> {
            onBackClick(v);
        });
        rightText.setOnClickListener(v -> {
            onRightClick(v);
        });
        // Fragments are added in the same order as the titles below, so page i and tab i are
        // paired only by position.
        List<BaseLazyFragment> fragmentList = new ArrayList<>();
        fragmentList.add(ApplicationListFragment.newInstance(10));
        fragmentList.add(ApplicationListFragment.newInstance(20));
        fragmentList.add(ApplicationListFragment.newInstance(30));

        ApplicationPagerAdapter applicationPagerAdapter = new ApplicationPagerAdapter(getSupportFragmentManager(),
                fragmentList, tabTitles);
        viewPager.setAdapter(applicationPagerAdapter);
        // Three titles for three fragments. The two lists must stay the same length, because getCount()
        // reports tabTitles.size() as the tab count while the pager has fragmentList.size() pages.
        tabTitles.add("待审核");
        tabTitles.add("已审核");
        tabTitles.add("已驳回");
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check would give 0 tabs, but tabTitles is assigned once at declaration
                // and never set to null here.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator linePagerIndicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                // All indicator sizes pass through dp2px, so the 20dp width, 3dp offset and 2.5dp
                // height scale with screen density.
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(20));
                linePagerIndicator.setYOffset(DensityUtils.dp2px(3));
                linePagerIndicator.setLineHeight(DensityUtils.dp2px(2.5f));


                linePagerIndicator.setColors(Color.parseColor("#00B775"));
                return linePagerIndicator;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {

                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView colorTransitionPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView(context);
                colorTransitionPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView textView = colorTransitionPagerTitleView.findViewById(R.id.tv_main_title);
                textView.setText(tabTitles.get(position));
                textView.setTextSize(15);
                colorTransitionPagerTitleView.setOnPagerTitleChangeListener(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        textView.setScaleX(1f + enterPercent * 0.1f);
                        textView.setScaleY(1f + enterPercent * 0.1f);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        textView.setScaleX(1.1f - enterPercent * 0.1f);
                        textView.setScaleY(1.1f - enterPercent * 0.1f);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#010101"));

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(Color.parseColor("#8E8E8E"));
                    }
                });
                // position is captured per title view, so each click selects exactly its own page.
                colorTransitionPagerTitleView.setOnClickListener(v -> onTabClick(position, v));
                return colorTransitionPagerTitleView;
            }

            private void onTabClick(int position, View v) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public float getTitleWeight(Context context, int position) {
                return 2.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The pager opens on index 1, which is the second fragment and the "已审核" title, not the
        // first tab.
        viewPager.setCurrentItem(1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epc_select_list);
        initView();


    }

    private void onBackClick(View v) {
        finish();

    }

    /**
     * EpcSelectionActivity is started without finishing this screen, so pressing back returns to
     * this list.
     */
    private void onRightClick(View v) {
        EpcSelectionActivity.start(EpcSelectListActivity.this);

    }
}
