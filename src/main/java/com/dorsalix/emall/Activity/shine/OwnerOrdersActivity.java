/*
 * Shows an owner's orders as seven swipeable tabs, each an OrderListFragment filtered by one
 * status code. setupViewPager reads the starting tab and an optional reservation id from the
 * intent, builds one fragment per title with matching arguments, installs them in the ViewPager,
 * then calls setupIndicator to bind a MagicIndicator tab strip to the pager. onCreate must run
 * initView first so that both of these views exist.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;

import app.acceptance.ui.OrderListFragment;

import app.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class OwnerOrdersActivity extends AppCompatActivity {
    private MagicIndicator indicator;
    private ViewPager viewPager;
    /**
     * Status codes sent to the list fragments as order_type; the empty code goes to the all-orders
     * tab.
     */
    public static final String EMPTY_STATUS_CODE = "";
    public static final String STATUS_CODE_20 = "20";
    public static final String STATUS_CODE_110 = "110";
    public static final String STATUS_CODE_25 = "25";
    public static final String STATUS_CODE_10 = "10";
    public final static String STATUS_CODE_210 = "210";
    public final static String STATUS_CODE_60 = "60";
    public final static String STATUS_CODE_120 = "120"; // 待发货
    public final static String STATUS_CODE_140 = "140"; // 待收货
    public final static String STATUS_CODE_160 = "160"; // 已完成
    public final static String STATUS_CODE_150 = "150";
    public final static String STATUS_CODE_36 = "36";
    public static String ARG_RESERVATION_ID = "arg_reservation_id";

    private String reservationId;


    /**
     * Tab labels, which read as: all orders, awaiting payment, awaiting review, review rejected,
     * awaiting shipment, awaiting receipt and completed.
     */
    private static final String[] TAB_TITLES = {
            "全部订单", "待付款", "待审核", "审核驳回", "待发货", "待收货", "已完成"

    };

    /**
     * Runs parallel to TAB_TITLES: entry i is the status for tab i, so tab 4 (awaiting shipment)
     * gets "120" and tab 1 gets "110". Both arrays must keep the same length and order, since
     * setupViewPager indexes this one by TAB_TITLES.length.
     */
    private static final String[] statusCodes = {
            EMPTY_STATUS_CODE, STATUS_CODE_110, STATUS_CODE_10, STATUS_CODE_20, STATUS_CODE_120, STATUS_CODE_140, STATUS_CODE_160
    };

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    /**
     * Tab selected on open, taken from the index extra.
     */
    private int initialIndex = 0;

    /**
     * Filled in tab order by setupViewPager, so position i pairs with TAB_TITLES[i].
     */
    private List<BaseLazyFragment> fragments = new ArrayList<>();

    private void setupIndicator() {
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        // Sets the scroll pivot as a fraction of the strip's width, which here is a quarter of the
        // way in.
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
                colorTransitionPagerTitleView.setTextSize(14);
                // A title tap only moves the pager; the indicator then follows through the binding
                // made by ViewPagerHelper.bind.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);

                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                // Converts 65 dp to pixels for the device density; the Y offset is converted the
                // same way.
                indicator.setLineWidth(DensityUtils.dp2px(65));
                indicator.setMode(2);
                indicator.setYOffset(DensityUtils.dp2px(2));
                indicator.setColors(getResources().getColor(R.color.home_more_noctice));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int i) {
                // Every tab returns the same weight, so no tab is favoured over another.
                return 2f;
            }
        });
        indicator.setNavigator(commonNavigator);
        // The binding has to come after the pager has its adapter, which setupViewPager sets
        // before calling this method.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        backImage.setOnClickListener((view) -> finish());
        titleText.setText("业主-订单");
        indicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.vp_fenglei);


    }

    private void setupViewPager() {
        Intent intent = getIntent();
        // getIntExtra falls back to 0, the all-orders tab, when the extra is absent.
        initialIndex = intent.getIntExtra("index", 0); // 获取传递的标签索引，默认为第一个标签
        // This is null when the caller sends no reservation id, and it is then passed to every
        // fragment as null.
        reservationId = intent.getStringExtra(ARG_RESERVATION_ID);

        for (int i = 0; i < TAB_TITLES.length; i++) {
            OrderListFragment fromList = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("order_type", statusCodes[i]);
            bundle.putString(OrderListFragment.ARG_RESERVATION_ID, reservationId);
            fromList.setArguments(bundle);
            fragments.add(fromList);
        }
        // Fragments and titles are handed over together in the same tab order.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, TAB_TITLES);
        viewPager.setAdapter(adapter);
        setupIndicator();
        viewPager.setCurrentItem(initialIndex); // 设置初始的标签索引
        // Called directly so the strip marks the start tab even when setCurrentItem fires no
        // page-change callback, as when the index is 0 and the pager is already there.
        indicator.onPageSelected(initialIndex); // 激活指定的标签
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_orders);
        initView();
        setupViewPager();
    }
}
