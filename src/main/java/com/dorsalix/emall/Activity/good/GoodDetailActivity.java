/*
 * Shows one product's detail page. It reads a goods id from the launch intent or from a VIEW link,
 * then starts independent HTTP requests for the default address, the goods detail, the comments,
 * similar goods and the favorite status. The detail response fills the views and starts the
 * store-specific spec, store-info and price loads. The price and stock response decides whether
 * the page looks on sale or off shelf, and it rebuilds the banner. The areaCode field holds the
 * area of the last price query, and later detail requests and the share link reuse it. Presenter
 * callbacks at the end, EventBus events and the purchase dialog (through addToCart and
 * onSpecSelected) feed results back into this state.
 */
package com.dorsalix.emall.Activity.good;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dorsalix.emall.Activity.address.AddressListActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.Model.CartListInfo;
import com.dorsalix.emall.Model.GoodCommentInfo;
import com.dorsalix.emall.Model.GoodInfo;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.LikeGoodInfo;
import com.dorsalix.emall.Model.NewCommodityPricesBean;
import com.dorsalix.emall.Model.NewOrderInfo;
import com.dorsalix.emall.Model.OrderCartInfo;
import com.dorsalix.emall.Model.SelectGoodInfo;
import com.dorsalix.emall.Model.SevenWithoutReasonBean;
import com.dorsalix.emall.Model.StoreDetailsBean;
import com.dorsalix.emall.Model.ThirdPlatFormGoodSpu;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.Model.UserReceivingAddress;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.LoginRedirectUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AreaPickerDialog;
import com.dorsalix.emall.View.FlowTagLayout;
import com.dorsalix.emall.View.ImageCycleView;
import com.dorsalix.emall.View.OnTagClickListener;
import com.dorsalix.emall.View.comment.GoodSelectDialog;
import com.dorsalix.emall.Widget.CustomViewpager;
import com.dorsalix.emall.Widget.MyScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.youth.banner.Banner;

import app.adapter.BannerImageAdapter2;
import app.adapter2.GoodCommentAdapter;
import app.adapter2.LikeGoodAdapter;
import app.adapter2.TabPagerAdapter;
import app.adapter2.TagAdapter;
import app.view.contract.CartView;
import app.view.contract.goods.GoodsView;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.DialogInterfaceHolder;
import com.dorsalix.emall.Activity.ImagePreviewActivity;
import app.shop.main.dialog.ListDialog;
import app.shop.main.event.NeedLoginEvent;
import app.event.PageData;
import app.event.UserInfo2;
import app.home.CartFragment2;
import app.good.detail.GoodAfterSaleFragment;
import app.good.detail.GoodIntroFragment;
import app.good.detail.GoodParamFragment;
import app.presenter.CartPresenter;
import app.presenter.goods.FavoritePresenter;

import java.io.IOException;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description ：商品详情页面
 */
public class GoodDetailActivity extends DSBaseActivity implements GoodsView, CartView {

    /**
     * Intent extra key, read as an int by initIntentData. loadGoodData ignores any id that is not
     * above zero, so an absent or zero value loads nothing.
     */
    public static final String EXTRA_GOOD_ID = "good_id";

    private TextView shareTextView;
    private ImageView shareIconView;

    private ImageView backView;
    private AppCompatTextView goodNameView;
    private TextView priceView, oldPriceView;
    private TextView guigeView, specView;
    private ImageView collectionIcon;
    private TextView cartNumView;

    private TextView buyNowView;
    private Banner bannerView;
    private GoodSelectDialog purchaseDialog;

    /**
     * Spec options grouped by spec name, built by bindSpu. Once it is non-empty, loadSpecInfo
     * reuses it instead of asking the server again. It is passed to the purchase dialog only for
     * store ids below 20.
     */
    private Map<String, List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean>> specMap;
    /**
     * SPU goods list from the same spec response, always handed to the purchase dialog together
     * with specMap.
     */
    private List<ThirdPlatFormGoodSpu.DataBeanX.SpuGoodsInfoBean> spuGoodsList;
    private ThirdPlatFormGoodSpu.DataBeanX spuInfo;


    /**
     * 优购价
     */
    private TextView ebuyTextView;
    /**
     * Receives the discount number written by bindPrice and by the price response in loadPrice.
     */
    private TextView discountView;            // 折扣

    /**
     * 关注状态
     */
    private boolean isCollected = false;

    /**
     * Static, so every instance of this activity shares it. initGoodViews fills it before
     * initIndicator runs, because the navigator adapter reads both the count and the titles from
     * it; while it is null the adapter reports zero titles.
     */
    public static String[] tabTitles;
    /**
     * Holds the intro, parameter and after-sale fragments in that order, so an index here matches
     * the same index in tabTitles and in the lower pager.
     */
    public List<BaseLazyFragment> fragments = new ArrayList<>();
    private GoodIntroFragment detailFragment; // 商品介绍
    private GoodParamFragment paramFragment; // 规格参数
    private GoodAfterSaleFragment afterSaleFragment; // 售后保障

    private TextView commentView; // 评价数量
    private TextView commentsIntroView; // 评论简介
    private TextView commentRateView; // 好评率

    /**
     * Last ids chosen in the area picker; showAddressPicker passes them back so the picker reopens
     * on the previous choice. They are null until the first pick.
     */
    private int[] selectedAreaIds;
    private AreaPickerDialog addressPicker;

    private RelativeLayout toCartLayout;

    // tab
    private String[] tabNames = {"商品", "评价", "详情"};

    /**
     * Toolbar opacity from 0 to 1, recomputed on every scroll in the MyScrollView listener.
     */
    private float alphaRatio = 0.f;

    private ImageView tagIconView;

    private TextView storeInfoView; // 门店信息

    private LinearLayout discountRateLayout;

    private TabLayout tabLayout;
    private TextView discountTextView;

    private ImageView flagIconView;

    private LinearLayout sevenReturnLayout;
    private View sevenReturnLine;

    private View priceLine;

    private TextView numView;

    /**
     * 收货地址
     */
    private TextView destinationView;

    private TextView storeStateView, noticeView;  // 库存状态

    /**
     * 收货地址(地址列表)
     */
    private RelativeLayout addressLayout;

    private RelativeLayout paramChooseLayout;

    private TextView storeTelView; // 电话

    private LinearLayout bottomLayout;

    private AppCompatTextView offShelfView;

    // 评论信息
    GoodCommentInfo commentInfo;
    private RelativeLayout commentRelative;

    // 评论
    private RecyclerView commentRecycler;
    private FlowTagLayout flowTagLayout;
    private LinearLayout seeMoreLayout;
    private TagAdapter commentTagAdapter;
    private GoodCommentAdapter commentAdapter;
    private LinearLayout commentParentLayout;
    // 你可能还喜欢
    private RecyclerView likeRecycler;
    private LikeGoodAdapter likeAdapter;

    private TextView copyIdView;

    private LinearLayout toolbarLayout; // 标题栏渐变色
    private MagicIndicator magicIndicator;
    private MyScrollView scrollView;
    private View goodDetailView;

    private AppCompatTextView integralView;

    private TextView addToCartView;
    private TextView gotoCartView;

    private CustomViewpager goodViewPager;

    /**
     * Default address returned by the server and stored by setReceivingAddress. Its ids build the
     * area code when no other area was picked, and the address-list request passes its id as
     * "aid".
     */
    private UserReceivingAddress.DataBean receivingAddress;
    //自定义选择的地址
    private UserAddressBean.DataBean selectedAddress;

    private StoreTemplate storeTemplate;

    /**
     * Request code for the call permission; onRequestPermissionsResult only acts on this value.
     */
    private static final int CALL_PERMISSION_REQUEST = 110;

    private ImageView detailImageView;

    /**
     * Asks for confirmation in a non-cancelable dialog before calling. The confirm button starts
     * ACTION_CALL on a "tel:" URI built from the given text. Any exception from starting the call
     * is caught, and the dialog is dismissed either way.
     */
    public void dialPhone(String phone) {
        final ConfirmDialog.ConfirmDialogBuilder mBuilder = new ConfirmDialog.ConfirmDialogBuilder(this);
        mBuilder.setCancelable(false);
        mBuilder.setMessage(phone);
        mBuilder.setTitle("确定呼叫?");
        mBuilder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Uri uri = Uri.parse("tel:" + phone);
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    startActivity(intent);
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                }

            }
        });
        mBuilder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // The dialog is only created and shown while the activity is not finishing, so no window
        // is attached to an activity that is closing.
        if (!isFinishing()) {
            Dialog d = mBuilder.create();
            if (!d.isShowing()) {
                d.show();
            }
        }
    }

    private int goodId;
    private boolean pendingRefresh = false;

    private GoodInfo goodInfo;
    private GoodInfo.DataBean.GoodsBean goodsBean;
    /**
     * Purchase quantity reported by the purchase dialog, starting at 1. bindSpu and onSpecSelected
     * show it after the spec text.
     */
    private int quantity = 1;
    /**
     * updateTabState only moves the tab strip while this is true. The scroll-changed listener sets
     * it, and scrollToTab clears it before starting its smooth scroll.
     */
    private boolean scrolled = false;
    /**
     * lastTab and tabAnimated together make updateTabState move the tab strip once per section
     * change instead of on every scroll event.
     */
    private int lastTab = 0;
    private boolean tabAnimated = false;

    private FavoritePresenter collectPresenter;

    // 优购价
    private NewCommodityPricesBean priceBean;

    // 轮播图地址，用于点击查看大图
    List<String> bannerUrls = new ArrayList<>();

    /**
     * The layout is inflated and EventBus is registered before any view lookup. All init helpers
     * run before loadCartCount and initIntentData, because those two start network requests whose
     * callbacks write into views that must already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("");
        loadingDialog.setCancelable(false);
        setContentView(R.layout.activity_good_detail);
        // Registered here and unregistered in onDestroy; the @Subscribe methods below depend on it
        // for address, login, preview and user-info events.
        EventBus.getDefault().register(this);

        bannerView = findViewById(R.id.banner);
        // Auto-looping is off. The lifecycle observer lets the banner follow this activity's
        // lifecycle alongside the explicit start and stop calls in onStart and onStop.
        bannerView.isAutoLoop(false);
        bannerView.addBannerLifecycleObserver(this);
        discountTextView = findViewById(R.id.tv_discount_text);
        // 返回键
        backView = findViewById(R.id.img_back);
        backView.setOnClickListener(this);

        // 收货地址
        addressLayout = findViewById(R.id.rl_choose_address);
        addressLayout.setOnClickListener(this);
        destinationView = findViewById(R.id.tv_destination);
        // 库存状态及提示信息
        storeStateView = findViewById(R.id.tv_store_state);
        noticeView = findViewById(R.id.tv_notice_content);
        noticeView.setVisibility(View.GONE);
        // 规格参数
        paramChooseLayout = findViewById(R.id.rl_good_param_choose);
        paramChooseLayout.setOnClickListener(this);

        // go to cart
        gotoCartView = findViewById(R.id.tv_goto_cart_btn);
        gotoCartView.setOnClickListener(this);


        sevenReturnLayout = findViewById(R.id.ll_seven_without_reason);
        sevenReturnLine = findViewById(R.id.view_line4);
        // bottom layout
        bottomLayout = findViewById(R.id.ll_bottom);
        // 分享（微信、微信朋友圈）
        TextView shareTextView = findViewById(R.id.tv_share_text);
        ImageView icon = findViewById(R.id.iv_share_icon);
        // 下架后显示
        offShelfView = findViewById(R.id.tv_off_shelf);

        shareTextView.setOnClickListener(this);
        icon.setOnClickListener(this);

        detailImageView = findViewById(R.id.good_detail_image);
        detailImageView.setOnClickListener(this);

        copyIdView = findViewById(R.id.tv_copy_product_id);
        priceLine = findViewById(R.id.view_price_line);
        copyIdView.setOnClickListener(this);

        integralView = findViewById(R.id.tv_integral_count);

        // 优购价文字、分享
        initView();
        // 评论模块的UI
        initCommentViews();
        // 推荐
        initLikeList();
        // 商品页面UI
        initGoodViews();
        // 购物车
        initCartViews();
        // tab标签栏
        initTopTabs();
        // 获取购物车数量
        loadCartCount();
        // 加载商品详情
        initIntentData();
    }

    private void initView() {
        ebuyTextView = findViewById(R.id.tv_ebuy_text);
        shareTextView = findViewById(R.id.tv_share_text);
        shareIconView = findViewById(R.id.iv_share_icon);
    }

    /**
     * Builds the lower pager. Each of the three fragments gets a reference to the pager, the
     * adapter receives the fragment list and titles, and the indicator is bound before the first
     * page is chosen. tabTitles must be filled before initIndicator is called.
     */
    private void initGoodViews() {
        goodNameView = findViewById(R.id.tv_good_detail_name);
        priceView = findViewById(R.id.tv_good_price);
        storeTelView = findViewById(R.id.tv_store_telephone);
        // 未登录时点击价格去登录
        priceView.setOnClickListener(view -> {
            if (!MyApplication.getInstance().isLoggedIn()) {
                startLoginActivity();
            }
        });
        oldPriceView = findViewById(R.id.tv_good_old_price);
        guigeView = findViewById(R.id.tv_guige);
        numView = findViewById(R.id.tv_good_num);
        numView.setOnClickListener(this);
        specView = findViewById(R.id.tv_default_guige);
        collectionIcon = findViewById(R.id.iv_collection_icon);
        collectionIcon.setOnClickListener(this);
        discountRateLayout = findViewById(R.id.ll_discount_rate_parent);
        flagIconView = findViewById(R.id.iv_flag_icon);
        storeInfoView = findViewById(R.id.tv_store_info);
        discountView = findViewById(R.id.tv_discount);
        tagIconView = findViewById(R.id.iv_tag_icon);
        magicIndicator = findViewById(R.id.magic_indicator);
        goodViewPager = findViewById(R.id.viewPage_good);

        tabTitles = new String[3];
        tabTitles[0] = "商品介绍";
        detailFragment = new GoodIntroFragment();
        detailFragment.setViewPager(goodViewPager);
        fragments.add(detailFragment);
        tabTitles[1] = "规格参数";
        paramFragment = new GoodParamFragment();
        paramFragment.setViewPager(goodViewPager);
        fragments.add(paramFragment);
        tabTitles[2] = "售后保障";
        afterSaleFragment = new GoodAfterSaleFragment();
        afterSaleFragment.setViewPager(goodViewPager);
        fragments.add(afterSaleFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        goodViewPager.setAdapter(pagerAdapter);
        initIndicator();
        goodViewPager.setCurrentItem(0);
        // Marks the first title as selected right away, so the indicator highlights the intro tab
        // from the start.
        magicIndicator.onPageSelected(0);
    }

    /**
     * Sets up the horizontal list for similar goods. It starts empty, and loadLikeGoods fills it
     * when its response arrives.
     */
    private void initLikeList() {
        likeRecycler = findViewById(R.id.look_like_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        likeRecycler.setLayoutManager(layoutManager);
        likeAdapter = new LikeGoodAdapter(this);
        likeRecycler.setAdapter(likeAdapter);
        likeAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the title strip for the lower pager. Adjust mode spreads the titles across the width.
     * Selecting a title colors it and passes its index to the custom pager, tapping it switches
     * the pager page, and the line indicator sits 2 dp below. ViewPagerHelper.bind keeps the strip
     * in step with swipes.
     */
    private void initIndicator() {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                String[] titles = GoodDetailActivity.tabTitles;
                return titles == null ? 0 : titles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int position) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView titleView =
                        new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView(context);
                titleView.setContentView(R.layout.simple_pager_title_layout);
                TextView titleText = titleView.findViewById(R.id.tv_main_title);
                titleText.setText(GoodDetailActivity.tabTitles[position]);
                titleText.setTextSize(15.0F);
                titleView.setOnPagerTitleChangeListener(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(GoodDetailActivity.this.getResources()
                                .getColor(R.color.main_title_bg_color));
                        goodViewPager.setCurrentPage(index);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.BLACK);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float fraction, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float fraction, boolean leftToRight) {
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goodViewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator =
                        new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(0);
                indicator.setYOffset(DensityUtils.dp2px(2.0F));
                indicator.setColors(GoodDetailActivity.this.getResources()
                        .getColor(R.color.main_title_bg_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, goodViewPager);
    }

    /**
     * The toolbar starts fully transparent and fades in as the page scrolls. Two listeners are
     * attached: one picks the tab for the section under the toolbar, the other sets the toolbar
     * alpha.
     */
    private void initTopTabs() {
        toolbarLayout = findViewById(R.id.toolbar);
        toolbarLayout.setAlpha(0.0F);
        tabLayout = findViewById(R.id.goods_tab_layout);
        for (String name : tabNames) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        scrollView = findViewById(R.id.scrollview_gooddetail);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // 滚动时同步选中对应的tab
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            scrolled = true;
            int toolbarHeight = toolbarLayout.getHeight();
            // The checks run from the lowest section upward, so the first match wins. For example,
            // with a 150 px toolbar, a comment block top at 1200 and an indicator top at 2400, a
            // scrollY of 1500 is not above 2250 but is above 1050, so tab 1 is chosen and the
            // back-to-top image is shown.
            if (scrollView.getScrollY() > magicIndicator.getTop() - toolbarHeight) {
                updateTabState(2);
                detailImageView.setVisibility(View.VISIBLE);
            } else if (scrollView.getScrollY() > commentParentLayout.getTop() - toolbarHeight) {
                updateTabState(1);
                detailImageView.setVisibility(View.VISIBLE);
            } else if (scrollView.getScrollY() > scrollView.getTop() - toolbarHeight) {
                updateTabState(0);
                detailImageView.setVisibility(View.GONE);
            } else {
                updateTabState(0);
                detailImageView.setVisibility(View.GONE);
            }
        });
        // 标题栏随滚动渐变
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // The fade completes over half the banner height, or 500 px if the banner has not
                // been measured yet. With an 800 px banner the threshold is 400, so scrollY 100
                // gives alpha 0.25 and anything above 400 gives 1.
                int threshold = bannerView.getMeasuredHeight() / 2;
                if (threshold == 0) {
                    threshold = 500;
                }
                if (scrollView.getScrollY() <= 0) {
                    alphaRatio = 0.0F;
                } else if (scrollView.getScrollY() > threshold) {
                    alphaRatio = 1.0F;
                } else {
                    alphaRatio = (float) scrollView.getScrollY() / threshold;
                }
                toolbarLayout.setAlpha(alphaRatio);
            }
        });
    }

    private void initCartViews() {
        addToCartView = findViewById(R.id.tv_add_to_cart);
        addToCartView.setOnClickListener(this);
        buyNowView = findViewById(R.id.tv_buy_now);
        buyNowView.setOnClickListener(this);
        toCartLayout = findViewById(R.id.rl_to_cart);
        toCartLayout.setOnClickListener(this);
        cartNumView = findViewById(R.id.tv_cart_num);
    }

    /**
     * Wires the comment block. The type tag strip is hidden and always holds the same three
     * labels. Its click handler only applies the fast-click throttle and does nothing more.
     */
    private void initCommentViews() {
        commentParentLayout = findViewById(R.id.ll_comment_parent);
        goodDetailView = findViewById(R.id.good_detail_view);
        commentRelative = findViewById(R.id.ll_comment_relative);
        commentRelative.setOnClickListener(this);
        commentView = findViewById(R.id.tv_comment);
        seeMoreLayout = findViewById(R.id.ll_see_more_comments);
        seeMoreLayout.setOnClickListener(this);
        flowTagLayout = findViewById(R.id.flow_comment_type);
        flowTagLayout.setVisibility(View.GONE);
        commentsIntroView = findViewById(R.id.tv_comments_intro);
        commentRateView = findViewById(R.id.tv_good_comment_rate);

        commentTagAdapter = new TagAdapter<>(this);
        flowTagLayout.setAdapter(commentTagAdapter);
        List<String> tags = new ArrayList<>();
        tags.add("好评");
        tags.add("中评");
        tags.add("差评");
        commentTagAdapter.replaceAll(tags);
        flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                if (ThrottleUtils.isFastClick()) {
                    return;
                }
            }
        });

        commentRecycler = findViewById(R.id.recycler_comment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentRecycler.setLayoutManager(layoutManager);
        commentAdapter = new GoodCommentAdapter(this, true);
        commentRecycler.setAdapter(commentAdapter);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * 读取传入的商品id（含外部链接打开）并加载
     */
    private void initIntentData() {
        // Created before loadGoodData, which calls checkAttention on it; onDestroy detaches it.
        collectPresenter = new FavoritePresenter(this);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_GOOD_ID)) {
            goodId = intent.getIntExtra(EXTRA_GOOD_ID, 0);
            loadGoodData();
        }
        Intent viewIntent = getIntent();
        if (Intent.ACTION_VIEW.equals(viewIntent.getAction())) {
            Uri data = viewIntent.getData();
            if (data != null) {
                String id = data.getQueryParameter("id");
                if (id != null) {
                    goodId = Integer.valueOf(id);
                    loadGoodData();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (collectPresenter != null) {
            collectPresenter.detachView();
        }
        bannerView.destroy();
    }

    /**
     * 点击图片放大
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageData event) {
        ImagePreviewActivity.startPreview(this, event.items, event.count);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PERMISSION_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialPhone(storeDetail.getStoreTel());
            } else {
                ToastUtils.showLongToast("请在设置->授权管理 里面授予通话权限");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        bannerView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerView.stop();
    }

    /**
     * Image cycle callback. A tap, after the fast-click throttle, opens the preview over
     * bannerUrls at the tapped position; images load as circular images.
     */
    ImageCycleView.ImageCycleCallback bannerListener = new ImageCycleView.ImageCycleCallback() {
        @Override
        public void onItemClick(int position, View view) {
            if (ThrottleUtils.isFastClick()) {
                return;
            }
            ImagePreviewActivity.startPreview(GoodDetailActivity.this, bannerUrls, position);
        }

        @Override
        public void loadImage(String url, ImageView imageView) {
            ImageLoader.loadCircularImage(GoodDetailActivity.this, url, imageView);
        }
    };


    /**
     * Routes clicks by view id. Most actions that change the cart or open a purchase check login
     * first and send the user to login instead of continuing.
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // A logged-in user goes to the address list with the "choose_other_address" flag, and
            // the current default address id is passed when one exists. Request code 101 is the
            // one onActivityResult checks. A logged-out user gets the local area picker instead.
            case R.id.rl_choose_address:
                if (UserInfoPrefs.isLoggedIn()) {
                    Intent intent = new Intent();
                    intent.setClass(this, AddressListActivity.class);
                    intent.putExtra("choose_other_address", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    if (receivingAddress != null) {
                        intent.putExtra("aid", receivingAddress.getAddressid());
                    }
                    startActivityForResult(intent, 101);

                } else {
                    showAddressPicker();
                }
                break;
            case R.id.rl_good_param_choose:
                // 规格参数
                if (!UserInfoPrefs.isLoggedIn()) {
                    startLoginActivity();
                    return;
                }
                showPurchaseDialog(false);
                break;
            // The cart fragment replaces the fl_go_shopping container and is added to the back
            // stack, so Back removes it and shows the detail page again.
            case R.id.rl_to_cart:
                // 去购物车
                if (!UserInfoPrefs.isLoggedIn()) {
                    startLoginActivity();
                    return;
                }
                // 跳转
                Fragment targetFragment = new CartFragment2();
                Bundle args = new Bundle();
                args.putBoolean(CartFragment2.START_PAGE_KEY, true);
                targetFragment.setArguments(args);

                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_go_shopping, targetFragment)
                        .addToBackStack((String) null)
                        .commit();
                break;
            // Opens the comment list only when the loaded comment data holds at least one entry.
            // Each level is checked for null in turn, so a tap before comments arrive does
            // nothing.
            case R.id.ll_comment_relative:
                if (commentInfo != null) {
                    if (commentInfo.getData() != null) {
                        if (commentInfo.getData().getData() != null) {
                            if (commentInfo.getData().getData().size() > 0) {
                                openCommentList();
                            }
                        }
                    }
                }
                break;
            case R.id.ll_see_more_comments:
                openCommentList();
                break;
            // Returns early when the login helper returns true; otherwise it toggles the favorite
            // according to isCollected. The presenter callbacks then update the icon and the flag.
            case R.id.iv_collection_icon:
                //  收藏
                if (LoginRedirectUtils.redirectIfNotLoggedIn(this)) {
                    return;
                }

                if (isCollected) {
                    collectPresenter.removeFavorite(goodId);
                } else {
                    collectPresenter.addFavorite(goodId);
                }

                break;
            case R.id.tv_share_text:
            case R.id.iv_share_icon:
                //  分享 弹出层
                showSharePopup();
                break;
            // Nothing happens until loadStoreInfo has stored storeDetail. The telephone string is
            // split on commas into one list entry per number, each with a service label in front.
            // For example, "111,222" gives two entries, and the text of the tapped entry is passed
            // to callPhone.
            case R.id.rl_service:
                //  客服
                if (storeDetail == null) {
                    return;
                }
                serviceOptions.clear();

                String telString = storeDetail.getStoreTel();

                if (telString != null) {
                    String[] phones = telString.split(",");
                    for (int i = 0; i < phones.length; i++) {
                        serviceOptions.add("客服：" + phones[i]);
                    }
                }

                new ListDialog.Builder(this)
                        .setItems(serviceOptions)
                        .setOnItemClickListener(new ListDialog.OnItemClickListener<String>() {
                            @Override
                            public void onItemClick(DialogInterfaceHolder request, int position, String item) {
                                callPhone(item);
                            }

                            @Override
                            public void onDismiss(DialogInterfaceHolder request) {
                            }
                        })
                        .show();
                break;
            // Opens the store page using the store id of the loaded goods.
            case R.id.rl_store:
                // 门店
                Intent storeIntent = new Intent(this, GoodStoreActivity.class);
                storeIntent.putExtra("store_id", goodsBean.getStoreid());
                startActivity(storeIntent);
                break;
            // The full scroll is posted to the scroll view's queue, so it runs after pending
            // layout work.
            case R.id.good_detail_image:
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(33);
                    }
                });
                break;
            // Opens the purchase dialog in buy-now mode (false), while the add-to-cart button
            // below opens it in cart mode (true).
            case R.id.tv_goto_cart_btn:

                // 检查登录状态
                if (!UserInfoPrefs.isLoggedIn()) {
                    startLoginActivity();
                    return;
                }

                showPurchaseDialog(false);
                break;
            case R.id.tv_add_to_cart:
                // 添加商品到购物车，检查登录状态
                if (!UserInfoPrefs.isLoggedIn()) {
                    startLoginActivity();
                    return;
                }
                showPurchaseDialog(true);
                break;
            default:
                break;
        }
    }

    /**
     * If the permission check does not return 0, it asks for CALL_PHONE with
     * CALL_PERMISSION_REQUEST, and dialing happens in onRequestPermissionsResult. Otherwise it
     * shows the dial confirmation at once.
     */
    private void callPhone(String phone) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != 0) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, CALL_PERMISSION_REQUEST);
        } else {
            dialPhone(phone);
        }
    }

    /**
     * Starts every load for goodId, but only when goodId is above zero. The requests run
     * independently, so their responses can arrive in any order; the detail and default-address
     * responses each lead to a price query.
     */
    private void loadGoodData() {

        if (goodId > 0) {

            loadingDialog.show();
            // 查询默认收货地址
            loadDefaultAddress();
            loadGoodDetail();
            loadCommentList();
            loadLikeGoods();
            // 检查关注状态
            collectPresenter.checkAttention(goodId);
        }
    }

    /**
     * Chooses the area sent with the detail request. It starts from a fixed fallback code, which
     * is replaced by the default address ids when the user is logged in and has one (for example
     * "5_10_20_30"), and that in turn is replaced by the areaCode field once a price query has
     * run. The user id is the parent user id, or "0" when logged out.
     */
    private void loadGoodDetail() {
        Map<String, String> params = new HashMap<>();

        String area = "1_72_2799_0";

        if (UserInfoPrefs.isLoggedIn() && receivingAddress != null) {
            area = receivingAddress.getProvinceid() + "_" + receivingAddress.getCityid() + "_" +
                    receivingAddress.getAreaid() + "_" +
                    receivingAddress.getFouridJd();
        }
        if (areaCode != null) {
            area = areaCode;
        }
        params.put("goodId", String.valueOf(goodId));
        params.put("area", area);
        if (UserInfoPrefs.isLoggedIn()) {
            params.put("userId", UserInfoPrefs.getParentUserId());
        } else {
            params.put("userId", "0");
        }

        loadingDialog.show();

        HttpClientManager.getInstance().get(SHOP_HOST + "/wxApp/visitor/goodsBuyer/getgoodsdetailOptimize",
                params, new ApiCallback() {

            @Override
            public void onSuccess(Response response, String response2) {

                loadingDialog.dismiss();
                try {
                    // On code 1 it stores goodsBean, parses the optional store template JSON kept
                    // inside the goods, binds the views and loads store info. The loading dialog
                    // is dismissed on every outcome, including a parse exception.
                    goodInfo = JsonUtils.fromJson(response2, GoodInfo.class);
                    if (goodInfo != null) {
                        if (goodInfo.getCode() == 1) {
                            goodsBean = goodInfo.getData().getGoods();

                            String goodsExtra = goodsBean.getEmallStoreTemplate();

                            if (goodsExtra != null && !"".equals(goodsExtra)) {
                                storeTemplate = JsonUtils.fromJson(goodsExtra,
                                        StoreTemplate.class);
                            }

                            bindGoodInfo();
                            loadStoreInfo();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Holder for the store template JSON parsed from the goods record. It only exposes getters,
     * and its values come from that parse.
     */
    private class StoreTemplate {

        private String title;
        private String description;
        private String imageUrl;
        private int style;
        private String footer;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getStyle() {
            return style;
        }

        public String getFooter() {
            return footer;
        }
    }

    /**
     * Fills the page from goodsBean, branching on store id. Ids 1, 2 and 3 show the store tag icon
     * and load spec info, and only id 1 also passes the goods image list and checks the seven-day
     * return. Ids of 20 or more use setStoreContent and show the store name. Any other id only
     * gets the shared fields. The final price query passes a null area, so loadPrice works the
     * area out from the addresses.
     */
    private void bindGoodInfo() {
        if (goodsBean == null) {
            return;
        }
        goodNameView.setText(goodsBean.getGoodsName());
        goodsBean.getStoreid();
        numView.setText(goodsBean.getLocalSku());
        // Pay method "2" shows the points cost next to the price; for example, an integral count
        // of 50 is shown as "+50" followed by the points label.
        if ("2".equals(goodsBean.getPayMethod())) {
            integralView.setVisibility(View.VISIBLE);
            integralView.setText("+" + goodsBean.getIntegralCount() + "积分");
        }
        paramFragment.setContent(goodsBean.getGoodsParam());
        if (goodsBean.getStoreid() == 1) {
            detailFragment.setContent(goodsBean.getGoodsBody());
            List<String> goodsImgList = goodInfo.getData().getGoodsImgList();
            if (goodsImgList != null) {
                detailFragment.setImageList(goodsImgList);
            }
            storeInfoView.setVisibility(View.GONE);
            tagIconView.setVisibility(View.VISIBLE);
            flagIconView.setVisibility(View.GONE);
            flagIconView.setImageResource(R.drawable.jd_flag_icon);
            tagIconView.setImageResource(R.drawable.good_detail_jd_icon);
            loadSpecInfo();
            checkSevenReturn();
        } else if (goodsBean.getStoreid() == 2) {
            detailFragment.setContent(goodsBean.getGoodsBody());
            storeInfoView.setVisibility(View.GONE);
            tagIconView.setVisibility(View.VISIBLE);
            flagIconView.setVisibility(View.GONE);
            flagIconView.setImageResource(R.drawable.suning_logo);
            tagIconView.setImageResource(R.drawable.good_detail_suning_icon);
            loadSpecInfo();
        } else if (goodsBean.getStoreid() == 3) {
            tagIconView.setImageResource(R.drawable.ic_netease);
            storeInfoView.setVisibility(View.GONE);
            tagIconView.setVisibility(View.VISIBLE);
            flagIconView.setVisibility(View.GONE);
            loadSpecInfo();
            detailFragment.setContent(goodsBean.getGoodsBody());
        } else if (goodsBean.getStoreid() >= 20) {
            detailFragment.setStoreContent(goodsBean.getGoodsBody());
            flagIconView.setVisibility(View.GONE);
            storeInfoView.setVisibility(View.VISIBLE);
            storeInfoView.setText(goodsBean.getStorename());
        }
        loadPrice(goodsBean.getGoodsSku(), goodsBean.getStoreid(), null);
    }

    /**
     * Fetches the first page of up to 10 similar goods from the search host. Errors, network
     * failures and parse exceptions are all dropped, so the list simply stays as it was.
     */
    private void loadLikeGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(goodId));
        params.put("page", String.valueOf(1));
        params.put("pageSize", String.valueOf(10));

        HttpClientManager.getInstance().get(SEARCH_HOST + "/wxSolr/visitor/solr/moreLikeThis", params,
                new ApiCallback() {

            @Override
            public void onSuccess(Response response, String response2) {
                try {
                    LikeGoodInfo data = JsonUtils.fromJson(response2, LikeGoodInfo.class);

                    if (data != null) {
                        List<LikeGoodInfo.DataBean> likeGoods = data.getData();
                        likeAdapter.setGoods(likeGoods);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    //查看评论列表
    public void openCommentList() {
        Intent intent = new Intent();
        intent.setClass(GoodDetailActivity.this,CommentListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("goodid",goodId);
        startActivity(intent);
    }

    /**
     * Keeps the response so the comment-block click can check it. An empty or null list shows the
     * no-comments text and hides the comment area and the see-more link. Otherwise the count is
     * shown, and see-more appears only above two comments: with 5 comments the text reads "共5条评论"
     * and the link is visible, while with 2 it stays hidden. The adapter always receives the list.
     */
    private void showComments(GoodCommentInfo commentInfo) {
        List comments = commentInfo.getData().getData();
        this.commentInfo = commentInfo;
        if (comments == null || comments.size() == 0) {
            commentsIntroView.setText("暂无评论");
            goodDetailView.setVisibility(View.GONE);
            seeMoreLayout.setVisibility(View.GONE);
        } else {

            if (comments.size() > 2) {
                seeMoreLayout.setVisibility(View.VISIBLE);
            } else {
                seeMoreLayout.setVisibility(View.GONE);
            }

            goodDetailView.setVisibility(View.VISIBLE);
            commentsIntroView.setText("共" + comments.size() + "条评论");
        }

        commentAdapter.setComments(comments);
    }

    /**
     * A page size of Integer.MAX_VALUE asks for every comment in one page, so the count shown by
     * showComments is the full total. A non-1 code shows the server message as a toast.
     */
    private void loadCommentList() {

        Map<String, String> params = new HashMap<>();
        params.put("goodsId", String.valueOf(goodId));
        params.put("pageNum", "1");
        params.put("pageSize", String.valueOf(Integer.MAX_VALUE));

        HttpClientManager.getInstance().get(SHOP_HOST + "/wxApp/visitor/evaluate/commentlist",
                params, new ApiCallback() {

                    @Override
                    public void onSuccess(Response response, String response2) {

                        try {
                            GoodCommentInfo commentInfo = JsonUtils.fromJson(response2, GoodCommentInfo.class);
                            if (commentInfo != null) {
                                if (commentInfo.getCode() == 1) {
                                    showComments(commentInfo);
                                } else {
                                    ToastUtils.showLongToast(commentInfo.getMsg());
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Builds the shown place name by joining the level names without separators, and builds the
     * area code by joining the ids with underscores. The fourth level is used only when its name
     * is neither null nor the text "null"; otherwise the code ends in "_0". For example, ids 5, 10
     * and 20 without a fourth level give "5_10_20_0". The explicit code then overrides every other
     * area source in loadPrice. goodsBean must already be loaded.
     */
    private void setAddress(UserAddressBean.DataBean address) {
        selectedAddress = address;
        String areaStr;
        String areaCode;
        if (address.getFourName() != null && !"null".equals(
                selectedAddress.getFourName())) {

            areaStr = selectedAddress.getProvincename() +
                    selectedAddress.getCityname() +
                    selectedAddress.getAreaname() +
                    selectedAddress.getFourName();
            areaCode = selectedAddress.getProvinceid() + "_" +
                    selectedAddress.getCityid() + "_" +
                    selectedAddress.getAreaid() + "_" +
                    selectedAddress.getFouridJd();
        } else {
            areaStr = selectedAddress.getProvincename() +
                    selectedAddress.getCityname() +
                    selectedAddress.getAreaname();
            areaCode = selectedAddress.getProvinceid() + "_" +
                    selectedAddress.getCityid() + "_" +
                    selectedAddress.getAreaid() + "_" + 0;
        }

        destinationView.setText(areaStr);

        loadPrice(goodsBean.getGoodsSku(), goodsBean.getStoreid(), areaCode);
    }

    /**
     * Posts the store id as a form. On code 1 it keeps the store details, which the
     * customer-service list and the permission result rely on, and shows the telephone number.
     */
    private void loadStoreInfo() {
        Map<Object, Object> params = new HashMap<>();
        params.put("storeId", goodsBean.getStoreid());
        HttpClientManager.getInstance().postForm(SHOP_HOST + "/wxApp/visitor/store/getStoreDate", params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String response2) {
                        StoreDetailsBean data = JsonUtils.fromJson(response2, StoreDetailsBean.class);
                        if (data.getCode() == 1) {
                            storeDetail = data.getData();
                            if (storeDetail != null) {
                                storeTelView.setText(storeDetail.getStoreTel());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Area beans for the last picker selection, one per level, in the order the picker returns
     * them.
     */
    private List<AddressBean.DataBean> addressList = null;

    /**
     * Uses specMap when it is already filled and only refreshes the dialog for store ids below 20.
     * Otherwise it requests the SPU info and passes a code-1 response to bindSpu. A failed or
     * empty response leaves specMap untouched, so the next call asks again.
     */
    private void loadSpecInfo() {
        if (specMap != null && specMap.size() > 0) {

            if (goodsBean != null && goodsBean.getStoreid() < 20) {
                purchaseDialog.setSpuData(specMap, spuGoodsList);
            }

            return;
        }

        Map<String, String> params = new HashMap<>(1);
        params.put("goodsId", String.valueOf(goodId));
        HttpClientManager.getInstance().get(SHOP_HOST + "/wxApp/visitor/goodsBuyer/getSpuInfo",
                params, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String response2) {
                        try {
                            ThirdPlatFormGoodSpu spuInfo = JsonUtils.fromJson(response2,
                                    ThirdPlatFormGoodSpu.class);

                            if (spuInfo != null) {
                                if (spuInfo.getCode() == 1) {
                                    ThirdPlatFormGoodSpu.DataBeanX spuInfoList = spuInfo.getData();

                                    bindSpu(spuInfoList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Runs only for logged-in users and uses the token-carrying request. A code-1 response goes to
     * setReceivingAddress, which also starts a price query; any other code shows the server
     * message. Failures dismiss the loading dialog that loadGoodData showed.
     */
    private void loadDefaultAddress() {

        // 默认需要登录才可以查
        if (!UserInfoPrefs.isLoggedIn()) {
            return;
        }

        Map<String, String> params = new HashMap<>();

        params.put("userId", UserInfoPrefs.getParentUserId());

        HttpClientManager.getInstance().getWithToken(SHOP_HOST + "/wxApp/wx/address/getDefaultAddress",
                params, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String response2) {
                        try {
                            UserReceivingAddress receivingAddress = JsonUtils.fromJson(response2,
                                    UserReceivingAddress.class);

                            if (receivingAddress != null) {
                                if (receivingAddress.getCode() == 1) {
                                    setReceivingAddress(receivingAddress);
                                } else {
                                    ToastUtils.showLongToast(receivingAddress.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void dismissPurchaseDialog() {
        Dialog dialog = purchaseDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Address chosen on the address page and posted back over EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAddressBean.DataBean addressInfo) {

        // 设置收货地址(从地址选择页面返回)
        setAddress(addressInfo);
    }

    /**
     * Any part of the app can post this event to send the user to login from this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NeedLoginEvent event) {
        startLoginActivity();
    }

    /**
     * Pushes the current goods and the shared loading dialog into the purchase dialog. It does
     * nothing until both the goods and the dialog exist, and it runs after every parsed price
     * response.
     */
    private void refreshPurchaseDialog() {
        if (goodsBean != null && purchaseDialog != null) {
            purchaseDialog.setGoods(goodsBean, loadingDialog);
        }
    }

    /**
     * 弹出规格选择框
     *
     * @param addToCart true 加入购物车，false 立即购买
     */
    private void showPurchaseDialog(boolean addToCart) {
        if (purchaseDialog == null) {
            purchaseDialog = new GoodSelectDialog(this, R.style.PickAddressDialog);
            purchaseDialog.setActivity(this);
        }
        if (selectedAddress == null) {
            purchaseDialog.setReceivingAddress(receivingAddress);
        } else {
            purchaseDialog.setUserAddress(selectedAddress);
        }
        purchaseDialog.setBuyNow(!addToCart);
        purchaseDialog.show();
        refreshPurchaseDialog();
        if (goodsBean != null && goodsBean.getStoreid() < 20) {
            purchaseDialog.setSpuData(specMap, spuGoodsList);
        }
    }

    /**
     * Unwraps the response and passes its data bean to the overload below.
     */
    private void setReceivingAddress(UserReceivingAddress receivingAddress) {
        setReceivingAddress(receivingAddress.getData());
    }

    /**
     * Area code of the last price query, written only by loadPrice. loadGoodDetail and getShareUrl
     * read it; it is null until the first price query.
     */
    private String areaCode;

    /**
     * Same logic as setAddress, but it stores the server's default address. The fourth level is
     * used only when its name is neither null nor "null", otherwise the code ends in "_0". It then
     * queries the price for that area; goodsBean must already be loaded.
     */
    private void setReceivingAddress(UserReceivingAddress.DataBean receivingAddress) {
        this.receivingAddress = receivingAddress;
        String areaStr;
        String areaCode;
        if (receivingAddress.getFourName() != null && !"null".equals(
                this.receivingAddress.getFourName())) {

            areaStr = this.receivingAddress.getProvincename() +
                    this.receivingAddress.getCityname() +
                    this.receivingAddress.getAreaname() +
                    this.receivingAddress.getFourName();
            areaCode = this.receivingAddress.getProvinceid() + "_" +
                    this.receivingAddress.getCityid() + "_" +
                    this.receivingAddress.getAreaid() + "_" +
                    this.receivingAddress.getFouridJd();
        } else {
            areaStr = this.receivingAddress.getProvincename() +
                    this.receivingAddress.getCityname() +
                    this.receivingAddress.getAreaname();
            areaCode = this.receivingAddress.getProvinceid() + "_" +
                    this.receivingAddress.getCityid() + "_" +
                    this.receivingAddress.getAreaid() + "_" + 0;
        }

        destinationView.setText(areaStr);

        loadPrice(goodsBean.getGoodsSku(), goodsBean.getStoreid(), areaCode);
    }

    /**
     * Accepts the response only when its own code is 1; otherwise the spec text becomes the
     * default-spec label. Options are grouped by spec name into a new map, which replaces specMap
     * only when both the data and the goods list are present.
     */
    private void bindSpu(ThirdPlatFormGoodSpu.DataBeanX spuInfoList) {
        if (spuInfoList != null) {
            if (spuInfoList.getCode() == 1) {

                ThirdPlatFormGoodSpu.DataBeanX.DataBean dataBean =
                        spuInfoList.getData();
                this.spuInfo = spuInfoList;
                this.spuGoodsList = spuInfoList.getSpuGoodsInfo();

                // 勾选的项目
                String specSelectIds = spuInfoList.getSpecValue();

                if (dataBean != null && this.spuGoodsList != null) {
                    // 按规格名称分组
                    List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean> infoList =
                            dataBean.getSpuInfoList();
                    Map<String, List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean>>
                            map = new HashMap<>();

                    // 规格名称
                    String guigeName = "";

                    // 遍历各个选项分类
                    for (int i = 0; i < infoList.size(); i++) {

                        ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean spuInfo =
                                infoList.get(i);
                        if (!map.containsKey(spuInfo.getSpecname())) {
                            // 不存在，新建List
                            List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean> values
                                    = new ArrayList<>();
                            values.add(spuInfo);
                            map.put(spuInfo.getSpecname(), values);
                        } else {
                            map.get(spuInfo.getSpecname()).add(spuInfo);
                        }

                        // 命中返回，勾选中，设为已选
                        if (specSelectIds.contains(String.valueOf(spuInfo.getId()))) {
                            guigeName += spuInfo.getSpecname() + " " +
                                    spuInfo.getSpecvalename() + ",";
                            spuInfo.isSelect = true;
                        } else {
                            spuInfo.isSelect = false;
                        }
                    }


                    // 设置规格的描述文字
                    if (guigeName != null && guigeName.length() > 0) {
                        // Removes the trailing comma and appends the quantity. For example,
                        // selected Color Red and Size L with quantity 1 give "Color Red,Size L
                        // 1件".
                        guigeName = guigeName.substring(0, guigeName.length() - 1);
                        specView.setText(guigeName + "  " + quantity + "件");
                    }

                    this.specMap = map;
                }
            } else {
                specView.setText("默认规格");
            }
        }
    }

    /**
     * Copies the gw and ebuy prices from the selection into goodsBean as strings, then redraws the
     * prices with bindPrice. Any exception, such as a number that cannot be parsed, is printed and
     * the views are left as they were.
     */
    private void updateGoodPrice(SelectGoodInfo goodPrice) {

        try {
            if (goodsBean != null) {
                if (goodPrice != null) {
                    if (goodPrice.getData() != null) {
                        goodsBean.setGwPrice(goodPrice.getData().getGwPrice() + "");
                        goodsBean.setEbuyPrice(goodPrice.getData().getEbuyPrice() + "");
                        bindPrice();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置优购价
     */
    @SuppressLint("SetTextI18n")
    private void bindPrice() {
        Double price = Double.valueOf(goodsBean.getEbuyPrice());
        priceView.setText("¥" + CommonUtils.formatMoney(price));
        Double gw = Double.valueOf(goodsBean.getGwPrice());
        oldPriceView.setText("官网价：¥" + CommonUtils.formatMoney(gw));


        double scale = ArithmeticUtils.divideScaled(price, gw, 2, RoundingMode.FLOOR);
        double result = ArithmeticUtils.multiply(10.0, scale);
        // 优惠率的判断逻辑
        if (result > 9.99) {
            // 10折
            discountRateLayout.setVisibility(View.GONE);
        } else {
            discountRateLayout.setVisibility(View.VISIBLE);
        }

        discountView.setText(String.valueOf(result));
    }

    /**
     * Sets the visibility of the notice line and sets the click listener of both bottom buttons;
     * passing null leaves them with no listener, so taps do nothing. The enabled flag chooses
     * yellow and red backgrounds, or gray for both.
     */
    private void setButtonsState(int visibility, GoodDetailActivity clickListener, boolean enabled) {
        noticeView.setVisibility(visibility);

        addToCartView.setOnClickListener(clickListener);
        gotoCartView.setOnClickListener(clickListener);

        if (enabled) {
            addToCartView.setBackgroundResource(R.drawable.shape_yellow_radius180);
            gotoCartView.setBackgroundResource(R.drawable.shape_red_radius180);
        } else {
            addToCartView.setBackgroundResource(R.drawable.shape_gray_bg_radius18);
            gotoCartView.setBackgroundResource(R.drawable.shape_gray_bg_radius18);
        }
    }

    /**
     * 检查七天无理由退货
     */
    private void checkSevenReturn() {
        if (goodsBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>(2);
        params.put("goodsid", goodsBean.getGoodsid() + "");
        params.put("type", goodsBean.getStoreid() + "");

        HttpClientManager.getInstance().get(SHOP_HOST + "/wxApp/visitor/goodsBuyer/checkSevenReturn", params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {
                        SevenWithoutReasonBean sevenWithoutReasonBean = JsonUtils
                                .fromJson(data, SevenWithoutReasonBean.class);

                        if (sevenWithoutReasonBean != null) {
                            if (sevenWithoutReasonBean.getCode() == 1) {
                                sevenReturnLayout.setVisibility(View.VISIBLE);
                                sevenReturnLine.setVisibility(View.VISIBLE);
                            } else {
                                sevenReturnLayout.setVisibility(View.GONE);
                                sevenReturnLine.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                    }
                });

    }

    /**
     * Null until loadStoreInfo succeeds; the customer-service click returns early while it is
     * null.
     */
    private StoreDetailsBean.DataBean storeDetail;

    /**
     * Cleared and rebuilt on each customer-service click, so entries never pile up.
     */
    List<String> serviceOptions = new ArrayList<>();

    /**
     * Created once; showSharePopup inflates a fresh content view into it each time.
     */
    private com.google.android.material.bottomsheet.BottomSheetDialog shareDialog;

    @org.jetbrains.annotations.NotNull
    private String getShareUrl() {
        if (goodsBean == null) {
            return "";
        }
        return SHOP_HOST + "/fx/index.html?area=" +
                areaCode + "&goodsId=" + goodsBean.getGoodsid();
    }

    /**
     * The picker is created once. Its listener joins the chosen area codes with underscores and
     * the names with no separator. Three levels get a fourth "0": codes 5, 10 and 20 become
     * "5_10_20_" and then "5_10_20_0". Any other count only drops the trailing underscore, so 5,
     * 10, 20, 30 gives "5_10_20_30". The price is then queried for that code.
     */
    private void showAddressPicker() {
        if (addressPicker == null) {
            addressPicker = new AreaPickerDialog(GoodDetailActivity.this, R.style.PickAddressDialog);
            addressPicker.setAreaListener(new AreaPickerDialog.OnAreaSelectedListener() {

                @Override
                public void onAreaSelected(int... area) {

                    selectedAreaIds = area;

                    addressList = addressPicker.getSelectedAreas(selectedAreaIds);
                    // 按所选地区重新查询价格及库存
                    if (addressList != null) {
                        StringBuilder code = new StringBuilder();
                        StringBuilder ret = new StringBuilder();
                        for (int i = 0; i < addressList.size(); i++) {
                            code.append(addressList.get(i).getAreaCode());
                            code.append("_");
                            ret.append(addressList.get(i).getAreaName());
                        }

                        if (addressList.size() == 3) {
                            code.append("0");
                        } else {
                            code = new StringBuilder(code.substring(0, code.length() - 1));
                        }
                        destinationView.setText(ret);
                        loadPrice(goodsBean.getGoodsSku(), goodsBean.getStoreid(), code.toString());
                    }
                }
            });
        }
        // Reopens the picker on the previous selection; on the first opening the ids are still
        // null.
        addressPicker.restoreSelection(selectedAreaIds);
        addressPicker.show();
    }

    /**
     * Base URLs put in front of every request path, relative image path and the share link.
     */
    private static final String SHOP_HOST = "https://shop.example";
    private static final String SEARCH_HOST = "https://search.example";


    /**
     * Each row's listener first dismisses the sheet and then shares to the matching platform. The
     * cancel button falls to the default branch, so it only dismisses.
     */
    private void showSharePopup() {
        if (shareDialog == null) {
            shareDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        }
        View v = LayoutInflater.from(this).inflate(R.layout.view_pop_share, null, false);
        View wechat = v.findViewById(R.id.ll_share_wechat);
        View moment = v.findViewById(R.id.ll_share_wxcircle);
        View cancel = v.findViewById(R.id.btn_cancel_share);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                switch (v.getId()) {
                    case R.id.ll_share_wechat:
                        shareTo(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.ll_share_wxcircle:
                        shareTo(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    default:
                        break;
                }
            }
        };
        wechat.setOnClickListener(listener);
        moment.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        shareDialog.setContentView(v);
        shareDialog.show();
    }

    /**
     * A toast is shown when the platform is not installed, and the share is still built
     * afterwards. The brand name becomes the title and the goods name the description. An image
     * path containing "http" is used as it is; any other path gets the shop host in front.
     * goodsBean must be loaded.
     */
    private void shareTo(com.umeng.socialize.bean.SHARE_MEDIA share) {
        if (!UMShareAPI.get(this).isInstall(this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showLongToast("您暂未安装此应用，无法分享！");
        }

        String webUrl = getShareUrl();
        String title = goodsBean.getGoodsBrandname();
        String summary = goodsBean.getGoodsName();
        String imageUrl ;

        if (goodsBean.getGoodsImage().contains("http")) {
            imageUrl = goodsBean.getGoodsImage();
        } else {
            imageUrl = SHOP_HOST + goodsBean.getGoodsImage();
        }


        com.umeng.socialize.media.UMWeb web = new com.umeng.socialize
                .media.UMWeb(webUrl);
        web.setTitle(title);//标题
        web.setDescription(summary);//描述
        if (TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new com.umeng.socialize.media.UMImage(this, R.mipmap.ic_launcher));
        } else {
            web.setThumb(new com.umeng.socialize.media.UMImage(this, imageUrl));
        }

        new ShareAction(this).setPlatform(share)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {

                    }
                })
                .share();
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo2 event) {
        initIntentData();
    }

    /**
     * 查询价格、库存及上下架状态
     */
    public void loadPrice(String skuId, int storeId, String areaCode) {

        boolean isLoggedIn = UserInfoPrefs.isLoggedIn();

        String currentAreaCode = "1_72_2799_0";

        // 已登录且有默认地址时，优先取自定义选择的地址
        if (isLoggedIn && receivingAddress != null) {
            if (selectedAddress == null) {
                currentAreaCode = receivingAddress.getProvinceid() + "_" +
                        receivingAddress.getCityid() + "_" +
                        receivingAddress.getAreaid() + "_" +
                        receivingAddress.getFouridJd();
            } else {
                currentAreaCode = selectedAddress.getProvinceid() + "_" +
                        selectedAddress.getCityid() + "_" +
                        selectedAddress.getAreaid() + "_" +
                        selectedAddress.getFouridJd();
            }
        }

        // 优先级1
        if (areaCode != null) {
            currentAreaCode = areaCode;
        }

        GoodDetailActivity.this.areaCode = currentAreaCode;

        Map map = new HashMap(4);
        map.put("skuId", "" + skuId);
        map.put("storeId", "" + storeId);
        map.put("checkNum", "1");
        map.put("area", currentAreaCode);

        HttpClientManager.getInstance().get(SHOP_HOST + "/wxApp/visitor/goodsBuyer/getGoodsNewestList",
                map, new ApiCallback() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(Response response, String data) {
                        NewCommodityPricesBean priceBean = JsonUtils
                                .fromJson(data, NewCommodityPricesBean.class);
                        if (priceBean != null) {
                            if (priceBean.getCode() == 1) {
                                NewCommodityPricesBean.DataBean dataBean = priceBean.getData();

                                // split takes a regex, so the dot is escaped. A price with exactly
                                // one decimal digit gets a trailing zero: "12.5" shows as
                                // "¥12.50", "12.50" stays the same, and "12" is shown as it is.
                                // Logged-out users see the login prompt instead, and the
                                // strike-through line is hidden.
                                String[] remind = dataBean.getPrice().split("\\.");
                                if (MyApplication.getInstance().isLoggedIn()) {

                                    if (remind.length == 2) {
                                        if (remind[1] != null && remind[1].length() == 2) {
                                            priceView.setText("¥" + dataBean.getPrice());
                                        } else {
                                            priceView.setText("¥" + dataBean.getPrice() + "0");
                                        }
                                    } else {
                                        priceView.setText("¥" + dataBean.getPrice());
                                    }
                                } else {
                                    priceView.setText("登录查看");
                                    priceLine.setVisibility(View.GONE);
                                }

                                oldPriceView.setText("官网价：¥" + dataBean.getGwPrice());

                                // Stock "1" hides the notice and enables both buttons. Stock "0"
                                // shows the out-of-stock notice and turns off the buttons. Any
                                // other value leaves the previous state.
                                if ("1".equals(dataBean.getStock())) {
                                    // 有货
                                    storeStateView.setText("有货");

                                    setButtonsState(View.GONE, GoodDetailActivity.this, true);
                                } else if ("0".equals(dataBean.getStock())) {
                                    // 无货
                                    storeStateView.setText("无货");
                                    noticeView.setText("所选地区已无货，非常抱歉");

                                    setButtonsState(View.VISIBLE, null, false);
                                }

                                // For an item on sale, the banner comes from the comma-separated
                                // multi-image field when it is not empty. Each entry gets the shop
                                // host in front for store ids of 20 or more. Otherwise the single
                                // goods image is used, with the host added when it has no "http".
                                // bannerUrls gets the same list, so the preview matches the
                                // banner.
                                if ("1".equals(dataBean.getState())) {
                                    // 上架
                                    // 优先使用多图
                                    if (goodsBean.getGoodsImgMore() != null
                                            && goodsBean.getGoodsImgMore().length() > 0) {
                                        String images = goodsBean.getGoodsImgMore();
                                        String[] arrayImages = images.split(",");
                                        List<String> imgList = new ArrayList<>();
                                        for (String img : arrayImages) {

                                            if (goodsBean.getStoreid() >= 20) {
                                                imgList.add(SHOP_HOST + img);
                                            } else {
                                                imgList.add(img);
                                            }
                                        }

                                        // 添加到列表，用于点击显示
                                        bannerUrls.clear();
                                        bannerUrls.addAll(imgList);

                                        bannerView.setAdapter(new BannerImageAdapter2(imgList));
                                    } else {
                                        // 大图
                                        String image = goodsBean.getGoodsImage();

                                        List<String> imgList = new ArrayList<>();
                                        if (image != null) {
                                            if (image.contains("http")) {
                                                imgList.add(image);
                                            } else {
                                                imgList.add(SHOP_HOST + image);
                                            }
                                            bannerUrls.clear();
                                            bannerUrls.addAll(imgList);
                                            bannerView.setAdapter(new BannerImageAdapter2(imgList));
                                        }
                                    }

                                    // Brings back every view that the off-shelf branch hides, so
                                    // repeated price queries can move the page between the two
                                    // states in either direction.
                                    offShelfView.setVisibility(View.GONE);
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    bannerView.setVisibility(View.VISIBLE);
                                    storeTelView.setVisibility(View.VISIBLE);
                                    ebuyTextView.setVisibility(View.VISIBLE);
                                    priceView.setVisibility(View.VISIBLE);
                                    oldPriceView.setVisibility(View.VISIBLE);
                                    priceLine.setVisibility(View.VISIBLE);
                                    discountRateLayout.setVisibility(View.VISIBLE);
                                    storeInfoView.setVisibility(View.VISIBLE);
                                    tagIconView.setVisibility(View.VISIBLE);
                                    storeStateView.setVisibility(View.VISIBLE);
                                    tabLayout.setVisibility(View.VISIBLE);
                                    likeRecycler.setVisibility(View.VISIBLE);
                                    collectionIcon.setVisibility(View.VISIBLE);
                                    numView.setVisibility(View.VISIBLE);
                                    shareTextView.setVisibility(View.VISIBLE);
                                    shareIconView.setVisibility(View.VISIBLE);
                                    commentRecycler.setVisibility(View.VISIBLE);
                                    magicIndicator.setVisibility(View.VISIBLE);


                                    // Same floor-then-times-ten ratio as bindPrice, worked from
                                    // the response prices: 59.9 against 99 floors to 0.60 and
                                    // shows 6.0. Logged-out users never see the badge. A ratio of
                                    // exactly 0 shows the hot-sale label with no number instead of
                                    // a discount.
                                    if (dataBean.getPrice() != null && dataBean.getGwPrice() != null) {
                                        // 计算折扣率
                                        Double goodS = Double.valueOf(dataBean.getPrice());
                                        Double marketS = Double.valueOf(dataBean.getGwPrice());

                                        double scaleS = ArithmeticUtils.divideScaled(goodS, marketS, 2, RoundingMode.FLOOR);
                                        double resultS = ArithmeticUtils.multiply(10.0, scaleS);
                                        // 优惠率的判断逻辑
                                        if (!MyApplication.getInstance().isLoggedIn()) {
                                            discountRateLayout.setVisibility(View.GONE);
                                        } else if (resultS > 9.99) {
                                            // 10折
                                            discountRateLayout.setVisibility(View.GONE);
                                        } else {
                                            discountRateLayout.setVisibility(View.VISIBLE);
                                        }
                                        // 优惠率为0时显示热销中
                                        if (resultS == 0) {
                                            discountTextView.setText("热销中");
                                            discountView.setText("");
                                        } else {
                                            discountTextView.setText("折");
                                            discountView.setText(String.valueOf(resultS));

                                        }
                                    }
                                    setButtonsState(View.GONE, GoodDetailActivity.this, true);
                                } else if ("0".equals(dataBean.getState())) {
                                    // 下架
                                    noticeView.setText("该商品已下架");
                                    offShelfView.setVisibility(View.VISIBLE);
                                    bottomLayout.setVisibility(View.GONE);
                                    bannerView.setVisibility(View.INVISIBLE);
                                    storeTelView.setVisibility(View.GONE);
                                    ebuyTextView.setVisibility(View.GONE);
                                    priceView.setVisibility(View.GONE);
                                    oldPriceView.setVisibility(View.GONE);
                                    priceLine.setVisibility(View.GONE);
                                    discountRateLayout.setVisibility(View.GONE);
                                    storeInfoView.setVisibility(View.GONE);
                                    tagIconView.setVisibility(View.GONE);
                                    storeStateView.setVisibility(View.GONE);
                                    tabLayout.setVisibility(View.GONE);
                                    likeRecycler.setVisibility(View.GONE);
                                    collectionIcon.setVisibility(View.GONE);
                                    numView.setVisibility(View.GONE);
                                    shareTextView.setVisibility(View.GONE);
                                    shareIconView.setVisibility(View.GONE);
                                    commentRecycler.setVisibility(View.GONE);
                                    magicIndicator.setVisibility(View.GONE);
                                    setButtonsState(View.VISIBLE, null, false);
                                }
                            } else {
                                ToastUtils.showLongToast(priceBean.getMsg());
                            }

                            // Runs after every parsed response, whether its code was 1 or not, so
                            // an open purchase dialog is refreshed each time.
                            refreshPurchaseDialog();
                        }

                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Handles the return from the address list started with request code 101. On RESULT_OK it
     * shows the returned name and passes the returned "addressId" to loadPrice as the area code.
     * With no data, both values are null, and loadPrice falls back to the address fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                String addressId = null;
                String addressName = null;
                if (data != null) {
                    addressId = data.getStringExtra("addressId");
                    addressName = data.getStringExtra("addressName");

                }
                destinationView.setText(addressName);
                loadPrice(goodsBean.getGoodsSku(), goodsBean.getStoreid(), addressId);
            }
        }
    }

    /**
     * 点击tab时滚动到对应的区域
     */
    private void scrollToTab(TabLayout.Tab tab) {
        int position = tab.getPosition();
        int offset = toolbarLayout.getHeight() - DensityUtils.dp2px(5.0F);
        scrolled = false;
        if (position == 0) {
            scrollView.smoothScrollTo(0, scrollView.getTop() - offset);
        }
        if (position == 1) {
            scrollView.smoothScrollTo(0, commentParentLayout.getTop() - offset);
        }
        if (position == 2) {
            scrollView.smoothScrollTo(0, magicIndicator.getTop() - offset);
        }
    }

    /**
     * A new index clears tabAnimated, so the tab strip moves once. Repeated calls with the same
     * index do nothing until the section changes, and the strip moves only when scrolled is true.
     */
    private void updateTabState(int tabIndex) {
        if (lastTab != tabIndex) {
            tabAnimated = false;
        }
        if (!tabAnimated) {
            tabAnimated = true;

            if (scrolled) {
                tabLayout.setScrollPosition(tabIndex, 0.0F, true);
            }
        }
        lastTab = tabIndex;
    }

    /**
     * Updates the id and reloads only the goods detail; comments, similar goods and favorite
     * status are not requested again.
     */
    @Deprecated
    public void reloadGood(int goodId, boolean refresh) {
        this.goodId = goodId;
        loadGoodDetail();
    }

    /**
     * 加入购物车
     */
    public void addToCart(int goodsId, String newPrice, String specInfo) {
        Map<String, String> params = new HashMap<>();
        if (UserInfoPrefs.isLoggedIn()) {
            params.put("userId", UserInfoPrefs.getParentUserId());
            params.put("goodsid", String.valueOf(goodsId));
            params.put("specInfo", URLEncoder.encode(specInfo));
            params.put("newPrice", newPrice);
            HttpClientManager.getInstance().getWithToken(SHOP_HOST + "/wxApp/pub/shoppingcart/addgoodstocartusertype",
                    params, new ApiCallback() {
                        @Override
                        public void onSuccess(Response response, String response2) {
                            loadingDialog.dismiss();
                            try {
                                HttpResBean bean = JsonUtils.fromJson(response2, HttpResBean.class);
                                if (bean != null) {
                                    if (bean.getCode() == 1) {
                                        ToastUtils.showLongToast(bean.getData());
                                        loadCartCount();
                                        purchaseDialog.dismiss();
                                    } else {
                                        ToastUtils.showLongToast(bean.getMsg());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNetworkFailure(Call call, IOException e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(String message) {
                            loadingDialog.dismiss();
                        }
                    });
            return;
        }
        startLoginActivity();
    }

    /**
     * 规格选择后更新显示，商品变化时重新加载
     */
    public void onSpecSelected(int goodsId, String specText, int quantity) {
        specView.setText(specText + "  " + quantity + "件");
        this.quantity = quantity;
        if (goodId != goodsId) {
            goodId = goodsId;
            loadGoodData();
        }
    }

    /**
     * 获取购物车数量
     */
    public void loadCartCount() {
        HashMap<String, String> params = new HashMap<>();
        if (UserInfoPrefs.isLoggedIn()) {
            params.put("userId", UserInfoPrefs.getParentUserId());
            final CartPresenter presenter = new CartPresenter(this);

            presenter.loadCartList(params);
        }
    }

    /**
     * Presenter callback that marks the goods as not favorited: grey heart and isCollected false.
     */
    @Override
    public void showEmpty() {
        collectionIcon.setImageResource(R.drawable.heart_grey);
        isCollected = false;
    }

    /**
     * Presenter callback that marks the goods as favorited: red heart and isCollected true.
     */
    @Override
    public void showNoMore() {
        collectionIcon.setImageResource(R.drawable.heart_red);
        isCollected = true;
    }

    /**
     * The message is not shown; the goods are marked as not favorited, like in showEmpty.
     */
    @Override
    public void showGoodsNotice(String message) {
        collectionIcon.setImageResource(R.drawable.heart_grey);
        isCollected = false;
    }

    /**
     * The badge shows the number of entries in the returned list, not the sum of their quantities.
     */
    @Override
    public void showCartList(List<String> storeNames, List<CartListInfo.DataBean.CartItemsBean> carts) {

        cartNumView.setText(String.valueOf(carts.size()));
    }

    @Override
    public void showCartError(String error) {
    }

    @Override
    public void showOrderCart(OrderCartInfo orderCartInfo) {
    }

    @Override
    public void showNewOrder(NewOrderInfo orderInfo) {
    }

    @Override
    public void showOrderError(String error) {
    }

    @Override
    public void showGoodsError(String error) {
    }

    public CustomViewpager getViewPager() {
        return goodViewPager;
    }
}
