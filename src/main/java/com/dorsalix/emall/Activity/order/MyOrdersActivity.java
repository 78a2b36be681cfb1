/*
 * Shows the user's orders as one page per order status, switched by a tab strip above a ViewPager.
 * tabTitles and statusCodes are parallel arrays: the fragment at index i receives statusCodes[i]
 * as its order_type argument and is labeled tabTitles[i]. onCreate registers with EventBus, reads
 * the starting tab from the index extra and builds the title bar, pager and indicator in that
 * order; onDestroy unregisters. A TokenBean event returns the user to MainActivity, posts a sticky
 * ListBean and closes this screen.
 */
package com.dorsalix.emall.Activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;

import app.ui.adapter.TabPagerAdapter;
import app.event.ListBean;
import app.event.TokenBean;
import app.home.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrdersActivity extends DSBaseActivity {
    /**
     * Must keep the same length and order as statusCodes, because both are indexed by tab
     * position.
     */
    private static final String[] tabTitles = new String[]{
            "全部订单", "待付款", "待发货",
            "待收货", "已妥投", "已拒收", "已完成",
            "已取消", "退货/退款", "已取消并退款"};
    /**
     * Codes are not in ascending order; for example index 8 (returns/refunds) maps to "60" and
     * index 9 maps to "25".
     */
    private static final String[] statusCodes = new String[]{"0", "10",
            "20", "30", "35", "36", "50",
            "70", "60", "25"};
    /**
     * Public status codes for other classes; "40" has no tab in statusCodes.
     */
    public static final String STATUS_CODE_36 = "36";
    public static final String STATUS_CODE_40 = "40";
    public static final String STATUS_CODE_50 = "50";
    public static final String STATUS_CODE_70 = "70";
    public static final String STATUS_CODE_60 = "60";
    public static final String STATUS_CODE_0 = "0";
    public static final String STATUS_CODE_10 = "10";
    public static final String STATUS_CODE_20 = "20";
    public static final String STATUS_CODE_30 = "30";
    public static final String STATUS_CODE_35 = "35";
    public static final String STATUS_CODE_25 = "25";
    private ImageView backButton;
    private TextView titleView;
    private EditText searchEdit;
    private MagicIndicator magicIndicator;
    public ViewPager viewPager;
    private List<BaseLazyFragment> fragments = new ArrayList<>();
    /**
     * Starting tab from the index extra; 0 selects the all-orders tab.
     */
    private int initialIndex = 0;

    /**
     * Needs magicIndicator and viewPager to be looked up already; ViewPagerHelper.bind makes the
     * indicator follow the pager's scrolling and selection.
     */
    private void setupTabs() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        navigator.setScrollPivotX(0.25f);
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                //设置文字默认颜色
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.home_more_noctice));
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the page, and the bound indicator follows the
                        // pager.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            /**
             * 标线
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);

                indicator.setLineWidth(DensityUtils.dpToPx(65.0f));
                indicator.setMode(2);
                indicator.setYOffset(DensityUtils.dpToPx(2.0f));
                indicator.setColors(
                        getResources().getColor(R.color.home_more_noctice)
                );

                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int i) {
                // Every title returns the same weight, so no tab is given more room than another.
                return 2;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initView() {

        searchEdit = findViewById(R.id.edit_order_search);

        magicIndicator = findViewById(R.id.magic_indicator);

        viewPager = findViewById(R.id.vp_fenglei);

        // One fragment per tab, each told its status code through the order_type argument.
        for (int i = 0; i < tabTitles.length; i++) {
            OrderListFragment fragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("order_type", statusCodes[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // The adapter must be set before setupTabs binds the indicator to the pager.
        setupTabs();
        viewPager.setCurrentItem(initialIndex);
        // Telling the indicator directly makes it highlight the starting tab even when
        // setCurrentItem reports no change, as with the default 0.
        magicIndicator.onPageSelected(initialIndex);
    }

    /**
     * Reads the search box when called; gives an empty string when the box is empty.
     */
    public String getSearchText() {
        return searchEdit.getText().toString();
    }

    void initTitle() {
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        //中间标题设置
        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("我的订单");
        // Builds the pager and tabs after the title bar is set up.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        // Registered here and unregistered in onDestroy, so TokenBean events reach onEvent only
        // while this activity exists.
        EventBus.getDefault().register(this);
        //接收跳转后初始化位置
        initialIndex = getIntent().getIntExtra("index", 0);
        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TokenBean event) {
        Intent tab = new Intent();
        //跳转到tab页面
        tab.setClass(this, MainActivity.class);
        tab.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        tab.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//已在栈顶时不重复创建
        startActivity(tab);
        ListBean listBean = new ListBean();
        // Sticky, so a subscriber that registers after this post still receives the ListBean.
        EventBus.getDefault().postSticky(listBean);
        finish();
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
}
