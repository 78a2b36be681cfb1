/*
 * Shows three tabbed pages for one reservation: self-inspection, acceptance report and power
 * report. Each page is a fragment created with the reservation id read from EXTRA_RESERVATION_ID.
 * A ViewPager holds the fragments, and a MagicIndicator tab strip built from the titles list is
 * bound to it. Position i in fragments must match position i in titles, because the pager adapter
 * and the navigator adapter both read from these lists.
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
import app.acceptance.ui.AcceptanceReportFragment;
import app.acceptance.ui.CompletionSelfInspectionFragment;
import app.acceptance.ui.PowerReportFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * @Description 竣工验收
 */
public class CompletionAcceptanceActivity extends DSBaseActivity {
    /**
     * Intent key the caller must use to pass the reservation id as a String.
     */
    public static final String EXTRA_RESERVATION_ID = "reservation_id";
    private ImageView backImage;
    private TextView titleText, rightText;
    private ImageView rightImage;
    private View titleLine;
    private ProgressBar progressBar;


    /**
     * Filled after the pager adapter is created; the navigator reads it through getCount and
     * getTitleView.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseLazyFragment> fragments = new ArrayList<>();

    private String reservationId;

    private MagicIndicator indicator;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completion_acceptance);
        // Will be null if the caller left out the extra, and that null is passed unchanged to all
        // three fragments.
        reservationId = getIntent().getStringExtra(EXTRA_RESERVATION_ID);
        initView();

    }

    private void initView() {
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        backImage.setOnClickListener(v -> finish());
        titleLine.setVisibility(View.GONE);
        titleText.setText("竣工验收");
        titleLine.setVisibility(View.GONE);

        indicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.account_viewpager);

        // The order fragments are added in fixes the tab order and must match the order of the
        // titles below.
        fragments.add(CompletionSelfInspectionFragment.newInstance(reservationId));
        fragments.add(AcceptanceReportFragment.newInstance(reservationId));
        fragments.add(PowerReportFragment.newInstance(reservationId));
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewPager.setAdapter(adapter);
        titles.add("竣工自查表");
        titles.add("验收报告");
        titles.add("发电报告");

        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator =
                new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        // In adjust mode the tabs share the strip width by weight; every title returns the same
        // weight, so the tabs get equal widths.
        commonNavigator.setAdjustMode(true);
        //设置适配器
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With no titles the strip shows no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                TextView textView = simplePagerTitleView.findViewById(R.id.tv_main_title);
                textView.setText(titles.get(position));
                textView.setTextSize(16);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(Color.BLACK);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Scales from 1.0 to 1.1 as enterPercent goes from 0 to 1, so halfway
                        // through a swipe the text is at 1.05.
                        textView.setScaleX(1.0f + 0.1f * enterPercent);
                        textView.setScaleY(1.0f + 0.1f * enterPercent);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Mirrors onEnter, shrinking from 1.1 back to 1.0 while the page leaves.
                        textView.setScaleX(1.1f - 0.1f * enterPercent);
                        textView.setScaleY(1.1f - 0.1f * enterPercent);
                    }
                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager; the bind call below keeps the strip in
                        // step when the user swipes instead.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(2);
                // Underline 25dp long and 1.5dp thick, converted to pixels through DensityUtils.
                indicator.setLineWidth(DensityUtils.dpToPx(25));
                indicator.setLineHeight(DensityUtils.dpToPx(1.5f));
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // All tabs return the same weight, so no tab is wider than another.
                return 2.0f;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Bound after setNavigator so that page scroll events reach the navigator that has just
        // been attached.
        ViewPagerHelper.bind(indicator, viewPager);

    }

}
