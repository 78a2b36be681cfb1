/*
 * Shows two tabs of signing contracts in a ViewPager with a MagicIndicator tab bar above it.
 * initView creates one SigningContractFragment per tab, wraps them and the titles in
 * TabPagerAdapter, then initIndicator builds a CommonNavigator whose title views and underline
 * track the pager. ViewPagerHelper.bind forwards the pager's scroll and selection events to the
 * indicator, and tapping a title moves the pager. The fragment list and tabTitles are matched by
 * index, so both must keep the same order and length.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;

import app.ui.adapter.TabPagerAdapter;
import app.home.SigningContractFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的签约
 */
public class MySigningActivity extends DSBaseActivity {

    ////////////////////////原视图控件/////////////////////////
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    /////////////////////////////////////////////////////////

    private MagicIndicator indicator;
    private ViewPager viewPager;
    /**
     * Index 0 pairs with "未签约" and index 1 with "已签约"; adding a tab means adding to both this list
     * and tabTitles.
     */
    private List<BaseLazyFragment> fragments = new ArrayList<>();
    private String[] tabTitles = new String[]{"未签约", "已签约"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_signing);
        setStatusBarColor("#FFFFFF");

        initView();
    }

    private void initView() {
        //////////////////////////原控件初始化////////////////////////////////
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        /////////////////////////////////////////////////////////////////

        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.vp_sign);

        titleText.setText("我的签约");

        backButton.setOnClickListener(v -> finish());

        //列表数据设置
        SigningContractFragment fragment1 = SigningContractFragment.newInstance("1");
        SigningContractFragment fragment2 = SigningContractFragment.newInstance("40");
        fragments.add(fragment1);
        fragments.add(fragment2);

        // The adapter uses the activity's support fragment manager, so fragments are managed by
        // the activity rather than by another fragment.
        TabPagerAdapter tabPagerAdapter =
                new TabPagerAdapter(getSupportFragmentManager(),fragments, tabTitles);

        viewPager.setAdapter(tabPagerAdapter);

        // initIndicator runs after viewPager is assigned, because its title click listeners and
        // the bind call both use that field.
        initIndicator();
    }

    private void initIndicator() {
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on, the titles fill the bar's width according to getTitleWeight. Both
        // titles return 2, so each gets 2 / (2 + 2), or half the width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);

        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from tabTitles, 2 here, so it must not exceed the number of
                // fragments or a title would point at a missing page.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // This title view blends from gray to the selected colour as the pager scrolls
                // between pages, instead of switching colour at once.
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView colorTransitionPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.home_more_noctice));
                colorTransitionPagerTitleView.setText(tabTitles[position]);
                colorTransitionPagerTitleView.setTextSize(15.0f);

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured as final, so each title always jumps to its own
                        // page index.
                        viewPager.setCurrentItem(position);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 2;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // This local variable shadows the indicator field. It draws a fixed 30 dp line
                // (MODE_EXACTLY uses the set line width) raised 0.5 dp, in the same colour as the
                // selected title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(DensityUtils.dp2px(30.0f));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtils.dp2px(0.5f));
                indicator.setColors(getResources().getColor(R.color.home_more_noctice));
                return indicator;
            }

        };
        commonNavigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(commonNavigator);
        // The bind call must come after the navigator is set, so the indicator has views to update
        // when the pager scrolls.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
