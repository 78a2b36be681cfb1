/*
 * Shows a user's evaluations in two tabs, pending and done, each a lazy fragment in a ViewPager
 * driven by a MagicIndicator tab strip, and lays a photo browser over them. The starting tab comes
 * from the intent's "type" extra. The screen is registered with the default EventBus between
 * onCreate and onDestroy, and each PagedResult it receives opens the photo overlay at a given
 * index over a list of image strings. While the overlay is open, both back and the close button
 * hide it instead of leaving the screen; popupShown records that state for onBackPressed.
 */
package com.dorsalix.emall.Activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;

import app.adapter.ImagePagerAdapter;
import app.ui.adapter.TabPagerAdapter;
import app.event.PagedResult;
import app.home.HaveEvaluateFragment;
import app.home.HaveEvaluationFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>我的评价界面</p>
 *
 */

public class MyEvaluationActivity extends DSBaseActivity {

    private ImageView backButton;
    private TextView titleText;
    MagicIndicator indicator;
    ViewPager viewPager;
    RelativeLayout popupLayout;
    private ImageView closeButton;
    private TextView numberText;
    private ViewPager photoPager;
    /**
     * Filled once in initView in tab order: index 0 is HaveEvaluationFragment and index 1 is
     * HaveEvaluateFragment, matching TAB_TITLES.
     */
    private List<BaseLazyFragment> fragments = new ArrayList<>();
    /**
     * The tab the pager opens on. It stays 0 unless the intent carries "type", and ViewPager
     * clamps values outside the two pages.
     */
    private int initialTab = 0;
    private static final String[] TAB_TITLES = new String[]{"待评价", "已评价"};
    /**
     * Set by showPhotoPreview and cleared by either close path.
     */
    private boolean popupShown = false;

    @Override
    public void onBackPressed() {
        // While the overlay is visible, back only hides it, so a second back is needed to leave
        // the screen.
        if (popupShown) {
            popupShown = false;
            popupLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColorRes(getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Paired with the unregister in onDestroy; without that pairing the default bus would keep
        // delivering events to a destroyed screen.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so showPhotoPreview can touch views directly even when the
     * event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PagedResult pagedResult) {
        showPhotoPreview(pagedResult.pageNumber, pagedResult.pageItems);
    }

    private void initView() {
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("我的评价");
        indicator = findViewById(R.id.my_evaluation_indicator);
        viewPager = findViewById(R.id.my_evaluation_viewpager);
        popupLayout = findViewById(R.id.my_evaluation_relative);
        closeButton = findViewById(R.id.my_evaluation_close);
        numberText = findViewById(R.id.my_evaluation_number);
        photoPager = findViewById(R.id.my_evaluation_viewpagerFixed);

        Intent evalutionIntent = getIntent();
        // getIntExtra already falls back to 0, so the hasExtra check only leaves the field's
        // initial value untouched when the extra is absent.
        if (evalutionIntent.hasExtra("type")) {
            initialTab = evalutionIntent.getIntExtra("type", 0);
        }

        HaveEvaluationFragment evaluationFragment = new HaveEvaluationFragment();
        fragments.add(evaluationFragment);
        HaveEvaluateFragment evaluateFragment = new HaveEvaluateFragment();
        fragments.add(evaluateFragment);
        final TabPagerAdapter indicatorAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, TAB_TITLES);
        viewPager.setAdapter(indicatorAdapter);
        // The pager is moved before the indicator is bound, so the indicator is told the starting
        // page separately two lines down, because bind only relays later page changes.
        viewPager.setCurrentItem(initialTab);
        initIndicator();
        indicator.onPageSelected(initialTab);
    }

    private void initIndicator() {
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width, and getTitleWeight gives every
        // title the same weight of 2, so the two tabs split the strip evenly.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TAB_TITLES == null ? 0 : TAB_TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView colorTransitionPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.home_more_noctice));
                colorTransitionPagerTitleView.setText(TAB_TITLES[index]);
                colorTransitionPagerTitleView.setTextSize(15.0f);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                //设置cursor的宽度
                indicator.setLineWidth(DensityUtils.dp2px(65.0f));
                indicator.setMode(2);
                // The line is lifted 2 dp and uses the same colour as the selected title.
                indicator.setYOffset(DensityUtils.dp2px(2.0f));
                indicator.setColors(getResources().getColor(R.color.home_more_noctice));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 2f;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding comes last so the indicator follows swipes only once the navigator and its
        // adapter are in place.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }


    /**
     * Opens the overlay and rebuilds the photo pager for pageItems. With 3 items and pageNumber 1,
     * the second image shows and the counter reads "2 / 3". For a null or empty list the adapter
     * is still set, but the position and counter are left as they were. The page listener is
     * cleared and added again on each call, so only one listener, tied to the latest list, updates
     * the counter.
     */
    public void showPhotoPreview(int pageNumber, List<String> pageItems) {
        popupShown = true;
        popupLayout.setVisibility(View.VISIBLE);
        // Each call replaces the close listener, and it does the same as back does while the
        // overlay is open.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupShown = false;
                popupLayout.setVisibility(View.GONE);

            }
        });
        ImagePagerAdapter pageAdapter = new ImagePagerAdapter(MyEvaluationActivity.this, pageItems);
        photoPager.setAdapter(pageAdapter);
        if (pageItems != null && pageItems.size() > 0) {
            //设置图片显示的位置
            photoPager.setCurrentItem(pageNumber);
            // Reads the pager's actual position rather than pageNumber, so an index clamped by
            // ViewPager is still counted correctly.
            numberText.setText((photoPager.getCurrentItem() + 1) + " / " + pageItems.size());
        }
        //设置图片滑动的监听
        photoPager.clearOnPageChangeListeners();
        photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Adds 1 to the zero-based position to give a one-based counter over the list
                // captured by this call.
                numberText.setText((position + 1) + " / " + pageItems.size());
            }
        });
    }

}
