/*
 * Hosts two grid-connection tabs, one for the materials needed and one for the acceptance
 * documents, each a fragment built for the same reservation id. onCreate reads the id from the
 * intent before initView, because both fragments are created with it. initView fills a ViewPager
 * with the fragments and gives a MagicIndicator a CommonNavigator that draws one title per entry
 * in titles. ViewPagerHelper.bind keeps indicator and pager in step, so swiping moves the red line
 * and tapping a title switches the page. The fragments and titles lists share indices: entry 0 of
 * each belongs to the same tab.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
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

import app.adapter.TabFragmentAdapter;
import app.acceptance.ui.DistributedPhotovoltaicSystemFragment;
import app.acceptance.ui.OnGridAcceptanceFragment;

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

public class GridConnectedPowerGenerationActivity extends DSBaseActivity {

    /**
     * Extra key for the reservation id, kept as a String and passed unchanged to both fragments.
     */
    public static final String EXTRA_RESERVATION_ID = "reservation_id";

    public static void start(Context context, String reservationId, int type) {
        Intent intent = new Intent(context, GridConnectedPowerGenerationActivity.class);
        intent.putExtra(EXTRA_RESERVATION_ID, reservationId);
        context.startActivity(intent);
    }

    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    /**
     * Tab labels read by the navigator adapter; their order must match the order of fragments.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseLazyFragment> fragments = new ArrayList<>();
    private String reservationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_connected_power_generation);
        Intent intent = getIntent();
        // This is null if the caller left out the extra, and that null is then handed to both
        // fragments.
        reservationId = intent.getStringExtra(EXTRA_RESERVATION_ID);
        initView();
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        backButton.setOnClickListener(v -> finish());
        titleText.setText("并网发电");
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        indicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.account_viewpager);
        // Page 0 is the materials tab and page 1 the acceptance tab, matching the order of the
        // titles added below.
        fragments.add(DistributedPhotovoltaicSystemFragment.newInstance(reservationId));
        fragments.add(OnGridAcceptanceFragment.newInstance(reservationId));
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabFragmentAdapter);

        // The titles are added before setNavigator, so getCount sees two entries when the
        // navigator builds its title views.
        titles.add("并网所需材料");
        titles.add("并网验收资料");
        //自定义指示器的导航
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);//true指示器内容均分，false指示器内容不均分
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // One title view is built per label, so two labels give a two-tab bar.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                TextView titleTextView = simplePagerTitleView.findViewById(R.id.tv_main_title);
                titleTextView.setText(titles.get(index));
                titleTextView.setTextSize(14);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Colour is set on each selection change, while the size change comes from
                        // onLeave and onEnter.
                        titleTextView.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleTextView.setTextColor(Color.BLACK);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The title scales down as its page is left: leavePercent 0 gives 1.1, 0.5
                        // gives 1.05, and 1 gives 1.0.
                        titleTextView.setScaleX(1.1f - 0.1f * leavePercent);
                        titleTextView.setScaleY(1.1f - 0.1f * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // The title scales up as its page is entered: enterPercent 0 gives 1.0,
                        // 0.5 gives 1.05, and 1 gives 1.1.
                        titleTextView.setScaleX(1.0f + 0.1f * enterPercent);
                        titleTextView.setScaleY(1.0f + 0.1f * enterPercent);
                    }
                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the final parameter of getTitleView, so each title's click
                        // handler keeps its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineWidth(DensityUtils.dpToPx(25));
                linePagerIndicator.setLineHeight(DensityUtils.dpToPx(1.5f));
                linePagerIndicator.setColors(getResources().getColor(R.color.red));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every title gets the same weight, so in adjust mode the two titles split the bar
                // evenly, half each.
                return 2.0f;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events to the indicator, which drives the
        // onEnter, onLeave and selection callbacks above.
        ViewPagerHelper.bind(indicator, viewPager);

    }

}
