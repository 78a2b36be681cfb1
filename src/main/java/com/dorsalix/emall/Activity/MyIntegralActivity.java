/*
 * Shows the user's points balance above a three-tab pager of point records. onCreate first binds
 * the views and fills the balance from saved user info. initViewPage then builds one
 * IntegralFragment per tab and hands them, with the shared titles list, to the pager adapter. It
 * also attaches a MagicIndicator tab strip whose adapter reads the same titles list. The fragments
 * and titles lists are kept in step by position, so tab i shows fragment i under title i.
 */
package com.dorsalix.emall.Activity;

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
import com.dorsalix.emall.Model.UserInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import app.adapter.TabFragmentAdapter;
import app.home.IntegralFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 我的积分
 */
public class MyIntegralActivity extends DSBaseActivity {

    private ImageView backImage;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View topTitleLine;
    private TextView integralText;
    private MagicIndicator magicIndicator;
    private View divider;
    private ViewPager viewPager;

    //fragment
    private List<BaseLazyFragment> fragments = new ArrayList<>();

    /**
     * Tab labels, index-aligned with fragments; both the pager adapter and the navigator adapter
     * get this same list, which stays empty until initViewPage adds the three labels.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Builds the three tabs; it must run after initView because it dereferences viewPager and
     * magicIndicator, which initView assigns.
     */
    private void initViewPage() {
        // Each fragment is created with a string argument: the empty string for the first tab, "1"
        // for the second and "2" for the third, matching the order of the labels added below.
        IntegralFragment fragmentAllIntegral = IntegralFragment.newInstance("");
        IntegralFragment fragmentIncome = IntegralFragment.newInstance("1");
        IntegralFragment fragmentExpenditure = IntegralFragment.newInstance("2");

        fragments.add(fragmentAllIntegral);
        fragments.add(fragmentIncome);
        fragments.add(fragmentExpenditure);

        TabFragmentAdapter al = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(al);

        // Labels are added after the pager adapter is built but before setNavigator at the end of
        // this method, so the navigator adapter already reports three tabs when it is attached.
        titles.add("全部积分");
        titles.add("积分收入");
        titles.add("积分支出");

        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width; getTitleWeight returns 2.0 for
        // every index, so the three titles share that width equally.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, so adding or removing a label changes the number
                // of tabs shown.
                return titles == null ? 0 : titles.size();
            }


            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(2);
                //指示器宽度
                indicator.setLineWidth(DensityUtils.dpToPx(25.0F));
                //指示器距离底部的距离
                indicator.setYOffset(DensityUtils.dpToPx(3.0F));
                //线条高度
                indicator.setLineHeight(DensityUtils.dpToPx(1.5f));
                indicator.setColors(getResources().getColor(R.color.red));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView colorTransitionPagerTitleView = new CommonPagerTitleView(context);
                colorTransitionPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = colorTransitionPagerTitleView.findViewById(R.id.tv_main_title);
                titleText.setText(titles.get(index));
                titleText.setTextSize(14.0F);
                // Selected and deselected titles both get black text, so the active tab is marked
                // only by the red line and by the scaling below.
                colorTransitionPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.BLACK);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Scale grows linearly with enterPercent: 0.5 gives 1.05, and a fully
                        // entered tab reaches 1.1.
                        titleText.setScaleX(1.0f + 0.1f * enterPercent);
                        titleText.setScaleY(1.0f + 0.1f * enterPercent);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Mirror of onEnter: leavePercent 0 keeps 1.1 and leavePercent 1 returns
                        // to 1.0, so a tab swiped away shrinks back to normal size.
                        titleText.setScaleX(1.1f - 0.1f * leavePercent);
                        titleText.setScaleY(1.1f - 0.1f * leavePercent);
                    }
                });
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the indicator then follows through the
                        // ViewPagerHelper binding below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 2.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The binding forwards the pager's scroll and page-change events to the indicator, so the
        // line and the title scaling track swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);

        // Order matters: initView assigns the view fields that initViewPage dereferences.
        initView();
        initViewPage();
    }

    private void initView() {
        backImage = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        //返回
        backImage.setOnClickListener(view -> finish());
        titleView.setText("我的积分");

        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);
        integralText = findViewById(R.id.tv_integral);
        magicIndicator = findViewById(R.id.magic_indicator);
        divider = findViewById(R.id.v_line);
        viewPager = findViewById(R.id.account_viewpager);

        // The balance comes from locally saved user info, not a network call; with no saved info
        // the text keeps its layout default.
        UserInfo.DataBean userInfo = UserInfoPrefs.loadUserInfo();
        if (userInfo != null) {
            UserInfo.DataBean.ParentUserInfoBean parentUserInfo = userInfo.getParentUserInfo();
            // The displayed points are the parent user's, taken from the nested parent info rather
            // than from the top-level bean.
            String userPoint = parentUserInfo.getUserPoint();
            integralText.setText(userPoint);
        }
    }
}
