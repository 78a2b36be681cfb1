/*
 * Shows application lists as three pages in a ViewPager, under a tab strip with a sliding
 * underline. Each page is an ApplicationListFragment made with its own number. The tab strip and
 * the pager are bound, so a swipe updates the tabs and a tap on a tab moves the pager. The
 * right-hand title button opens ServiceReservationActivity, and back closes the screen.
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

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 个人站申请
 */
public class PersonalWebsiteApplicationActivity extends DSBaseActivity {
    private ImageView backButton;//返回按钮
    private TextView titleView;//标题
    private TextView rightView;//服务预约
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    /**
     * Read by the navigator adapter for the tab count and the tab labels, and given to the pager
     * adapter; it must hold one title per fragment.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * 启动当前activity
     *
     * @param context 入参,用于启动activity
     */
    public static void launch(Context context) {
        // Needs no extras; the pages are built in initView.
        Intent intent = new Intent(context, PersonalWebsiteApplicationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_website_application);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        backButton = findViewById(R.id.img_back);//返回按钮
        titleView = findViewById(R.id.tv_main_title);//标题
        rightView = findViewById(R.id.tv_right);//服务预约
        // Right-hand title button; see onRightClick.
        rightView.setOnClickListener(this::onRightClick);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.viewpager);

        backButton.setOnClickListener(this::onBackClick);

        List<BaseLazyFragment> fragmentList = new ArrayList<>();

        // The order of the fragments sets the page order, so page index i is the page that tab
        // index i selects.
        fragmentList.add(ApplicationListFragment.newInstance(10));
        fragmentList.add(ApplicationListFragment.newInstance(30));
        fragmentList.add(ApplicationListFragment.newInstance(20));
        ApplicationPagerAdapter mPagerAdapter = new ApplicationPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(mPagerAdapter);

        // The titles must be in the list before setNavigator below, because getCount and
        // getTitleView read this list.
        tabTitles.add("待审核");
        tabTitles.add("已审核");
        tabTitles.add("已驳回");

        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on, the tabs share the strip's width by their title weights instead of
        // scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while the list is null, so no tabs are built.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp and turned into pixels by DensityUtils, so the underline
                // looks the same on every screen density.
                indicator.setLineWidth(DensityUtils.dp2px(20.0f));
                indicator.setYOffset(DensityUtils.dp2px(3.0f));
                indicator.setLineHeight(DensityUtils.dp2px(2.5f));
                indicator.setColors(Color.parseColor("#00B775"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = simplePagerTitleView.findViewById(R.id.tv_main_title);
                // index is the tab's position, so the label comes from tabTitles at the same
                // index.
                titleText.setText(tabTitles.get(index));
                titleText.setTextSize(15f);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        //选中颜色
                        titleText.setTextColor(Color.parseColor("#010101"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        //未选中颜色
                        titleText.setTextColor(Color.parseColor("#8E8E8E"));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        //默认字体的基础上扩大0.1倍
                        float f = enterPercent * 0.1f + 1.0f;
                        // Grows the title as it becomes the current tab: at enterPercent 0.5 the
                        // scale is 1.05, and at 1.0 it reaches 1.1.
                        titleText.setScaleX(f);
                        titleText.setScaleY(f);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The reverse of onEnter: it goes from 1.1 at leavePercent 0 down to 1.0
                        // at leavePercent 1, so a title that has left is back to normal size.
                        float f = 1.1f - leavePercent * 0.1f;
                        titleText.setScaleX(f);
                        titleText.setScaleY(f);
                    }
                });
                // A tap moves the pager; ViewPagerHelper then passes the page change back to the
                // indicator.
                simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every tab has the same weight, so with adjust mode the three tabs each take a
                // third of the width.
                return 2f;
            }

            private void selectPage(int index, View v) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator, which drives the enter,
        // leave and selection callbacks above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Opens on the second page (index 1, titled "已审核") instead of the first; this runs after
        // the bind, so the indicator shows the same page.
        viewPager.setCurrentItem(1);
    }

    /**
     * 服务预约按钮点击事件
     */
    private void onRightClick(View view) {
        // Opens the service reservation screen on top; this screen stays in the back stack.
        ServiceReservationActivity.launch(this);
    }

    /**
     * 返回按钮点击时,关闭当前Activity
     */
    private void onBackClick(View view) {
        finish();
    }

}
