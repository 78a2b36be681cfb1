/*
 * Shows a two-page swipeable screen whose pages are SendDemandFragment and SendSupplyFragment,
 * under a tab strip drawn by MagicIndicator. onCreate inflates the layout, and then initView
 * builds the fragments and titles lists. The pager adapter takes both lists, and a CommonNavigator
 * adapter reads titles to create one tab per entry. ViewPagerHelper.bind then ties pager and
 * indicator together, so swiping moves the tab highlight and tapping a tab switches the page.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;

import app.adapter.TabFragmentAdapter;
import app.acceptance.ui.SendDemandFragment;
import app.acceptance.ui.SendSupplyFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 供需专区详情页面
 */
public class SupplyDemandZoneDetailsActivity extends DSBaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private MagicIndicator indicator;
    private ViewPager viewPager;

    /**
     * Tab labels, shared by reference with the pager adapter and read by the navigator adapter.
     * Their order must match fragments: index 0 is the demand page and index 1 is the supply page.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseLazyFragment> fragments = new ArrayList<>();

    private void initView() {
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        indicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.account_viewpager);
        backButton.setOnClickListener(v -> finish());
        titleText.setText("供需专区");

        titleLine.setVisibility(View.GONE);

        // The order of these two adds decides which tab index opens which fragment, and the titles
        // added below must follow the same order.
        fragments.add(new SendDemandFragment());
        fragments.add(new SendSupplyFragment());
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);

        // The titles are added after the pager adapter is built but before the navigator is set,
        // so the navigator's getCount() already counts 2 tabs.
        titles.add("发需求信息");
        titles.add("发供应信息");

        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        // Adjust mode spreads the tabs across the indicator's width instead of scrolling them.
        // Because getTitleWeight gives each tab the same weight, each of the two gets half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 2 once both titles have been added; the field is initialised at
                // declaration, so the null branch is not reached here.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates simple_pager_title_layout, and tv_main_title is looked up
                // inside that inflated view, not in the activity's title bar, which uses the same
                // id.
                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout);

                TextView titleView = simplePagerTitleView.findViewById(R.id.tv_main_title);
                titleView.setText(titles.get(index));
                titleView.setTextSize(16f);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int position, int count) {
                        titleView.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int position, int count) {
                        titleView.setTextColor(Color.BLACK);
                    }

                    @Override
                    public void onEnter(int position, int count, float fraction, boolean forward) {
                        // Scale grows from 1.0 to 1.1 as the tab is entered; for example, fraction
                        // 0.5 gives 1.05, so the selected label ends up 10% larger.
                        titleView.setScaleX(1.0F + 0.1f * fraction);
                        titleView.setScaleY(1.0F + 0.1f * fraction);
                    }

                    @Override
                    public void onLeave(int position, int count, float fraction, boolean forward) {
                        // The mirror of onEnter: scale falls from 1.1 back to 1.0 (fraction 0.5
                        // again gives 1.05), so a tab that is swiped away returns to normal size.
                        titleView.setScaleX(1.1F - 0.1f * fraction);
                        titleView.setScaleY(1.1F - 0.1f * fraction);
                    }
                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured separately for each tab, so tapping the second tab
                        // moves the pager to page 1.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(2);
                // Line sizes are given in dp and converted to pixels, so the underline keeps its
                // size across screen densities.
                indicator.setLineWidth(DensityUtils.dpToPx(25.0F));
                indicator.setLineHeight(DensityUtils.dpToPx(1.5f));
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 2.0f;
            }


        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, which passes them on
        // to the tab views' onEnter, onLeave, onSelected and onDeselected.
        ViewPagerHelper.bind(indicator, viewPager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView because every findViewById call there searches this
        // content view.
        setContentView(R.layout.activity_supply_demand_zone_details);
        initView();
    }
}
