/*
 * Cart screen with two tabs, normal goods and points goods, each a CartFragment page in a
 * ViewPager under a MagicIndicator tab bar. A shared title button toggles between "编辑" and "完成".
 * Each tab's state is kept in ExpiringCache under "all_goods" or "Online_goods" and sent to the
 * pages as a SettingItem over EventBus, and tapping a tab restores that tab's stored state to the
 * button. The fragment registers with EventBus in onCreateView and unregisters in onDestroy. It
 * receives CarNumEvent to put item counts in the tab titles and GoMoreEvent to leave the cart.
 * initViews builds the pages, then initIndicator builds the tab bar bound to them.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.CarNumEvent;
import com.dorsalix.emall.Model.GoMoreEvent;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.ExpiringCache;
import com.dorsalix.emall.Tools.DensityUtils;

import app.adapter.TabFragmentAdapter;
import app.event.SettingItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment2 extends BaseLazyFragment {
    private MagicIndicator magicIndicator;
    /**
     * Static, so it holds the view of whichever instance ran initViews or onResume last, which is
     * the one in front.
     */
    public static TextView tvRight;
    private TextView tvTitle;
    private ImageView ivBack;
    /**
     * Read from the arguments under START_PAGE_KEY. True shows the back arrow and makes
     * GoMoreEvent close the host activity.
     */
    private boolean isStartPage;
    public static String START_PAGE_KEY = "is_start_page";
    private ViewPager viewPager;
    /**
     * Filled by initIndicator. Index 0 is normal goods and index 1 is points goods, matching the
     * order of fragments and the cache keys used below.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseLazyFragment> fragments = new ArrayList<>();


    private net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator;


    /**
     * Both are set while the navigator builds title views and are written by onEvent(CarNumEvent);
     * they stay null until the titles are built.
     */
    TextView normalTab;//普通商品
    TextView pointsTab;//积分商品


    private void initIndicator() {
        titles.add("普通商品");
        titles.add("积分商品");
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getActivity());
        // With adjust mode on and equal weights of 2 from getTitleWeight, the two titles share the
        // bar width equally.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count follows titles, so the navigator shows one title per entry.
                return titles == null ? 0 : titles.size() ;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                TextView titleText = simplePagerTitleView.findViewById(R.id.tv_main_title);
                titleText.setText(titles.get(index));
                titleText.setTextSize(14);

                // Keeps the two title TextViews so that item counts can be written into them
                // later.
                if (index == 0) {
                    normalTab = titleText;
                } else if (index == 1) {
                    pointsTab = titleText;
                }

                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        titleText.setTextColor(CartFragment2.this.getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        titleText.setTextColor(Color.BLACK);
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                        // Scale shrinks from 1.1 to 1.0 as v goes from 0 to 1, and the method below
                        // grows it back. At v = 0.5 both give 1.05.
                        titleText.setScaleX(1.1f - 0.1f * v);
                        titleText.setScaleY(1.1f - 0.1f * v);
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                        // At v = 1 the entering title reaches 1.1, the size onLeave starts from.
                        titleText.setScaleX(1.0f + 0.1f * v);
                        titleText.setScaleY(1.0f + 0.1f * v);
                    }
                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Switches page, then restores that tab's stored button state, and a
                        // missing cache entry counts as "编辑". For example, if the points tab was
                        // last toggled to "完成", tapping it reads "完成" from "Online_goods", stores
                        // it again, posts a SettingItem with enabled false and shows "完成".
                        viewPager.setCurrentItem(index);
                        SettingItem settingItem = new SettingItem();
                        String key = "";
                        String status = "";
                        if (index == 0) {
                            key = (String) ExpiringCache.get("all_goods");
                            status = "all_goods";
                        } else if (index == 1) {
                            key = (String) ExpiringCache.get("Online_goods");
                            status = "Online_goods";
                        }

                        if (key == null) {
                            key = "编辑";
                        }

                        // Any other stored value falls through with no post and no text change.
                        if ("编辑".equals(key)) {
                            ExpiringCache.put(status, "编辑", 0);
                            settingItem.setEnabled(true);
                            EventBus.getDefault().post(settingItem);
                            tvRight.setText("编辑");
                            return;
                        }
                        if ("完成".equals(key)) {
                            ExpiringCache.put(status, "完成", 0);
                            settingItem.setEnabled(false);
                            EventBus.getDefault().post(settingItem);
                            tvRight.setText("完成");
                            return;
                        }

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are converted from dp so the line keeps the same physical size on any
                // screen density.
                indicator.setLineWidth(DensityUtils.dp2px(25));
                indicator.setYOffset(DensityUtils.dp2px(3));
                indicator.setLineHeight(DensityUtils.dp2px(1.5f));
                indicator.setColors(CartFragment2.this.getResources().getColor(R.color.red));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 2;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding makes pager scrolling drive the indicator line and the onEnter/onLeave scaling.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    protected void initViews() {
        // Writing the static field here lets the tab click listeners and onViewClick, which read
        // tvRight, reach this view.
        tvRight = findViewById(R.id.tv_right);
        ivBack = findViewById(R.id.iv_back);
        this.tvTitle = findViewById(R.id.tv_main_title);
        if (getArguments() != null) {
            isStartPage = getArguments().getBoolean(START_PAGE_KEY);
        }
        // This only ever makes the arrow visible; otherwise its visibility comes from the layout.
        if (Boolean.TRUE.equals(isStartPage)) {
            ivBack.setVisibility(View.VISIBLE);
        }
        // requireNonNull throws if the fragment is detached when the arrow is tapped.
        ivBack.setOnClickListener(view -> Objects.requireNonNull(getActivity()).onBackPressed());
        tvRight.setVisibility(View.VISIBLE);
        // The button starts as "编辑" whatever ExpiringCache holds for either tab.
        tvRight.setText("编辑");
        // Taps are handled by onViewClick, which checks for this view's id.
        tvRight.setOnClickListener(this);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.account_viewpager);

        // Each page is created with the status key that ExpiringCache and the SettingItem titles
        // use for its tab.
        CartFragment allGoodsFragment = CartFragment.newInstance("all_goods");
        CartFragment onlineGoodsFragment = CartFragment.newInstance("Online_goods");
        fragments.add(allGoodsFragment);
        fragments.add(onlineGoodsFragment);
        // The child fragment manager makes the pages children of this fragment.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), fragments,titles);
        viewPager.setAdapter(adapter);
        initIndicator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_cart;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another instance (the detail screen's cart page) may have taken tvRight since initViews.
        tvRight = findViewById(R.id.tv_right);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoMoreEvent event) {
        // On a start page the hosting activity is closed. Otherwise only a MainActivity host switches
        // to its home tab.
        if (Boolean.TRUE.equals(isStartPage)) {
            getActivity().finish();
            return;
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showHomeTab();
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Rapid taps are dropped before any other check. A logged-out user is sent to login
        // without the button changing.
        if (ThrottleUtils.isFastClick()) return;
        if (view.getId() == R.id.tv_right) {
            if (!UserInfoPrefs.isLoggedIn()) {
                startLoginActivity();
                return;
            }

            SettingItem settingItem = new SettingItem();
            // Only pages 0 and 1 exist, so status is one of the two cache keys. For example, on
            // page 0 with the button showing "编辑", a tap stores "完成" under "all_goods", posts a
            // SettingItem titled "all_goods" with enabled false and shows "完成"; the next tap
            // reverses each step.
            int position = viewPager.getCurrentItem();
            String status = "";
            if (position == 0) {
                settingItem.setTitle("all_goods");
                status = "all_goods";
            } else if (position == 1) {
                settingItem.setTitle("Online_goods");
                status = "Online_goods";
            }
            if (tvRight.getText().toString().equals("编辑")) {
                ExpiringCache.put(status, "完成", 0);
                settingItem.setEnabled(false);
                EventBus.getDefault().post(settingItem);
                tvRight.setText("完成");
                return;
            }
            if (tvRight.getText().toString().equals("完成")) {
                ExpiringCache.put(status, "编辑", 0);
                settingItem.setEnabled(true);
                EventBus.getDefault().post(settingItem);
                tvRight.setText("编辑");
                return;
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subscribes before the view is built so the event handlers are live while the view
        // exists. A view built again without onDestroy (pager or back stack) finds it already
        // registered. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onEvent(@org.jetbrains.annotations.NotNull CarNumEvent carNumEvent) {
        // The state picks the tab. For example, state "all_goods" with number 3 sets the normal
        // tab to "普通商品(3)". Other states are ignored.
        String mState = carNumEvent.getState();
        int number = carNumEvent.getNum();

        if (mState.equals("all_goods")) {
            normalTab.setText("普通商品" + "(" + number + ")");
        } else if (mState.equals("Online_goods")) {
            pointsTab.setText("积分商品" + "(" + number + ")");
        }
    }
}
