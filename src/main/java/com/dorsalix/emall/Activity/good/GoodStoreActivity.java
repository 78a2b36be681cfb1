/*
 * Shows one store's goods in a two-column grid, with a store header, sort tabs, a right-side
 * filter panel and a category list. Sort, filter, refresh, retry and event changes all go through
 * reloadGoods, which resets the page to 1 and calls requestStoreGoods. That method builds its
 * query from shared fields (sortType, priceRange, filterParam, categoryFilters, searchText) and
 * passes the reply to handleGoodsResponse, which merges pages and calls showGoods. When
 * stockFilter is false, showGoods first asks an inventory presenter about stock at addressCode,
 * then filters or marks goods according to newSceneMode.
 */
package com.dorsalix.emall.Activity.good;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.home.SearchActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.GoodListInfo;
import com.dorsalix.emall.Model.GoodsInventoryBean;
import com.dorsalix.emall.Model.SpecCategory;
import com.dorsalix.emall.Model.SpecInfo;
import com.dorsalix.emall.Model.StoreInfo;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.Model.UserReceivingAddress;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.View.ScreenFilterPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.CategoryAdapter;
import app.adapter2.FilterAdapter;
import app.adapter2.GoodListAdapter;

import app.event.UserInfo2;

import app.presenter.address.DefaultAddressPresenter;
import app.presenter.goods.GoodsInventoryPresenter;
import app.view.contract.address.AddressView;
import app.view.contract.goods.GoodsInventoryView;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *   商品类
 */
public class GoodStoreActivity extends DSBaseActivity {
    /**
     * Key for the int store id; onCreate loads goods only when this extra is present.
     */
    public static final String STORE_ID_EXTRA = "store_id";
    /**
     * Optional key for a search text that is then sent as "q" with every goods request.
     */
    public static final String SEARCH_INFO_EXTRA = "arg_search_info";
    //返回键
    private ImageView backButton;
    // 店铺图片
    private ImageView storeImage;
    // 店铺名称
    private TextView storeNameText;
    // 店铺电话
    private TextView phoneText;
    // qq
    private TextView qqText;
    // 搜索布局
    private LinearLayout searchLayout;

    // 默认
    private TextView defaultSortText;
    // 销量
    private TextView salesText;
    // 折扣率
    private TextView discountText;
    // 评论
    private TextView commentsText;
    // 价格
    private TextView priceText;
    // 返回头部
    private ImageView backToTopButton;
    // 分类和全部商品 按钮
    private ImageView totalGoodsIcon, categoryIcon;
    // 分类和全部商品 字体
    private TextView totalGoodsText, categoryText;
    // 顶部tab分组
    private LinearLayout topTabLayout;
    // 默认
    private RelativeLayout defaultTab;
    // 销量
    private RelativeLayout salesTab;
    // 折扣率
    private RelativeLayout discountTab;
    // 右侧筛选
    private LinearLayout screenTab;
    // 全部商品
    private RelativeLayout totalGoodsLayout;
    // 分类商品
    private RelativeLayout categoryLayout;
    // 排序 后面的图标
    private AppCompatImageView defaultIndicator;

    /**
     * Anchor for the sort popup, which drops down below this tab row.
     */
    private LinearLayout tabContainer;//tab栏容器
    // tab 下标
    private AppCompatImageView defaultSubscript, salesSubscript, discountSubscript;
    // tab popupWindow
    private PopupWindow sortPopup;
    //商品分类区
    private RecyclerView categoryListView;
    //商品列表
    private RecyclerView goodListView;
    //筛选菜单容器
    private RelativeLayout screenViewParent;
    //筛选菜单
    private ScreenFilterPopup screenView;
    //刷新布局
    private SmartRefreshLayout refreshLayout;
    //商品分类Adapter
    private CategoryAdapter categoryAdapter;
    //商品列表Adapter
    private GoodListAdapter goodAdapter;
    //加载 缺省页 失败 重试
    private StatusLayoutManager loadingView;

    /**
     * The highlighted sort label; it starts as the default label and only selectTab swaps it.
     */
    private TextView selectedTab;


    /**
     * 1-based page of the goods query; reloadGoods resets it to 1 and load-more raises it.
     */
    private int pageNumber = 1;
    /**
     * Sort code sent as "sort": 0 default, 1 sales, 2 discount, 3 comments, 4 and 5 price
     * low-to-high and high-to-low when logged out, 6 and 7 the same when logged in.
     */
    private int sortType = 0;
    private int defaultSortType = -1;
    /**
     * Set from each page that showGoods displays; when false, load-more ends at once without a
     * request.
     */
    private boolean hasMorePages = true;
    private String searchKeyword = "******";
    /**
     * Address for inventory lookups, in the same four underscore-joined parts that the address
     * handlers build; replaced when an address is picked or loaded.
     */
    private String addressCode = "1_72_2799_0";
    /**
     * Price filter sent as "pr", built when the filter panel is confirmed; null drops the
     * parameter from the query.
     */
    private String priceRange;
    private String sortParam;
    /**
     * Category filter sent as "fq"; null drops the parameter.
     */
    private String filterParam;
    private String searchText;
    private String addressText;
    /**
     * When true, pages are shown as received and no inventory lookup runs.
     */
    private Boolean stockFilter = false;
    // 商品列表
    private  List<GoodListInfo.DataBeanX.DataBean> goodList;
    //待刷新的商品spu列表
    private final StringBuffer goodSpuBuffer = new StringBuffer();
    // 查询条件
    private Map<String, String> queryParams;
    /**
     * Multi-valued query parameters; its "fq" entry carries the categoryFilters list.
     */
    private Map<String, List<String>> queryFilters;

    /**
     * One "title_values" string per attribute group that has a selection, rebuilt each time the
     * filter panel is confirmed.
     */
    private List<String> categoryFilters;
    /**
     * Store header data, taken from the first response that carries it and then kept, so the
     * header is drawn once.
     */
    private StoreInfo.DataBeanX.StoreBean storeBean;
    /**
     * Goods loaded so far across pages; page 1 replaces it and later pages append to it.
     */
    private List<GoodListInfo.DataBeanX.DataBean> storeGoodsList;

    private int storeId;
    /**
     * Chooses how inventory results shape the list: true keeps matched goods with their stock flag
     * set either way, false keeps only matched goods reported in stock.
     */
    private boolean newSceneMode = true;
    /**
     * Stays true until a default address with data arrives, so each opening of the panel retries
     * the lookup until then.
     */
    private boolean needAddress = true;
    private AppCompatImageView stockHintIcon;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 100 updates the address; with a null intent both code
        // and text become null.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            addressCode = data != null ? data.getStringExtra("addressId") : null;
            addressText = data != null ? data.getStringExtra("addressName") : null;
            screenView.setAddressText(addressText);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel, and only a press with the panel hidden leaves
        // the screen.
        if (screenViewParent.getVisibility() == View.VISIBLE) {
            hideScreenView();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("");
        // Registration pairs with the unregister in onDestroy so the UserInfo2 and address events
        // reach this screen while it exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_good_store);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        storeImage = findViewById(R.id.iv_store_img);
        storeNameText = findViewById(R.id.tv_store_name);
        phoneText = findViewById(R.id.tv_phone);
        qqText = findViewById(R.id.tv_qq);
        searchLayout = findViewById(R.id.ll_layout_search);
        searchLayout.setOnClickListener(this);
        // 默认
        defaultSortText = findViewById(R.id.tv_default);
        // 销量
        salesText = findViewById(R.id.tv_xiaoliang);
        // 折扣率
       discountText = findViewById(R.id.tv_discount_rate);
        // 评论
       commentsText = findViewById(R.id.tv_comments);
        // 价格
        priceText = findViewById(R.id.tv_price);
        // 返回顶部
        backToTopButton = findViewById(R.id.good_store_image);
        backToTopButton.setOnClickListener(this);

        tabContainer = findViewById(R.id.ll_top_tab);
        defaultIndicator = findViewById(R.id.iv_default_indicator);
        defaultSubscript = findViewById(R.id.iv_subscript1);
        salesSubscript = findViewById(R.id.iv_subscript2);
        discountSubscript = findViewById(R.id.iv_subscript3);

        // The default sort label starts highlighted.
        selectedTab = defaultSortText;
        selectedTab.setTextColor(getResources().getColor(R.color.main_title_bg_color));

        // Order matters: initGoodList binds refreshLayout, goodListView and topTabLayout, which
        // initCategoryList (its scroll listener) and buildPopup (which wraps refreshLayout) need
        // next.
        initGoodList();
        bindTopViews();
        initCategoryList();
        initSortPopup();
        // Empty and error retries both go through loadingListener, which reloads page 1.
        loadingView = PopupHelper.buildPopup(refreshLayout, loadingListener);

        refreshLayout.setRefreshHeader((RefreshHeader) new com.scwang.smart.refresh.header.ClassicsHeader(this).setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale));
        Intent intent = getIntent();
        loadingView.showLoadingLayout();
        // Without a store id extra no request runs, so the loading layout shown above stays up.
        if (intent.hasExtra(STORE_ID_EXTRA)) {
            storeId = intent.getIntExtra(STORE_ID_EXTRA, 0);

            if (intent.hasExtra(SEARCH_INFO_EXTRA)) {
                searchText = intent.getStringExtra(SEARCH_INFO_EXTRA);
            }
            reloadGoods();
        }

        stockHintIcon = findViewById(R.id.iv_stock_hint);
        // The stock hint is shown until it is tapped once, and the flag is then saved
        // asynchronously through apply.
        SharedPreferences infoPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        boolean hintShown = infoPreferences.getBoolean("stock_hint", false);
        // The editor is taken once here and reused by the click listener below.
        SharedPreferences.Editor editor = infoPreferences.edit();
        if (!hintShown) {
            stockHintIcon.setVisibility(View.VISIBLE);
        }
        stockHintIcon.setOnClickListener(v -> {
            stockHintIcon.setVisibility(View.GONE);
            editor.putBoolean("stock_hint", true);
            editor.apply();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in onCreate, so events stop arriving after the screen
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新列表
     *
     * @param userInfo 用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo2 userInfo) {
        // Any UserInfo2 event, delivered on the main thread, reloads from page 1 without showing
        // the loading layout.
        reloadGoods();
    }

    /**
     * @param v view 对象
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Handles clicks from the views bound to this activity as their click listener.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
            case R.id.good_store_image:
                // Scrolls the goods grid back to its first item.
                goodListView.smoothScrollToPosition(0);
                break;
            case R.id.ll_layout_search: {
                // Opens search scoped to this store id; SINGLE_TOP with CLEAR_TOP reuses a search
                // screen already in the back stack instead of stacking another.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("arg_store_search", storeId);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }
            case R.id.ll_default_tab:
                hideSubscripts();
                defaultSubscript.setVisibility(View.VISIBLE);
                // With a default, comments or price sort active (0, 3, 4, 5, 6, 7), tapping the
                // tab opens the sort menu and flips the arrow up; from sales (1) or discount (2)
                // it switches back to code 0 and reloads.
                if (sortType == 0 || sortType == 3 || sortType == 7 || sortType == 5 || sortType == 6 || sortType == 4) {
                    sortPopup.showAsDropDown(tabContainer);
                    defaultIndicator.setImageResource(R.drawable.up_jiantou);
                } else {
                    sortType = 0;
                    loadingView.showLoadingLayout();
                    reloadGoods();
                }
                break;

            case R.id.ll_xiaoliang_parent:
                hideSubscripts();
                salesSubscript.setVisibility(View.VISIBLE);
                // Sales and discount tabs set their code directly and reload with the loading
                // layout shown.
                this.sortType = 1;
                loadingView.showLoadingLayout();
                reloadGoods();
                break;
            case R.id.ll_discount_rate_parent:
                hideSubscripts();
                discountSubscript.setVisibility(View.VISIBLE);
                this.sortType = 2;
                loadingView.showLoadingLayout();
                reloadGoods();
                break;
            case R.id.ll_screen_tab:
                // The panel must exist before the spec requests return, because loadSpecCategories
                // binds its result into screenView.
                showScreenView();
                loadSpecCategories();
                loadSpecInfo();
                break;
            case R.id.rl_screen_view_parent:
                // Tapping the area around the panel closes it.
                if (screenViewParent.getVisibility() == View.VISIBLE) {
                    hideScreenView();
                }
                break;
            case R.id.rl_good_category:
                // The category view hides the goods list and sort row; the total goods case below
                // restores them.
                switchTabStyle(R.drawable.all_good_black, R.color.black,R.drawable.cate_select, R.color.main_title_bg_color);
                categoryListView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                topTabLayout.setVisibility(View.GONE);
                break;
            case R.id.rl_total_goods:
                switchTabStyle(R.drawable.all_goods_select, R.color.main_title_bg_color,R.drawable.cate_black, R.color.black);
                categoryListView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                topTabLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAddressBean.DataBean userAddressBean) {
        // Joins province, city, area and fourth-level ids with underscores, e.g. ids 5, 20, 300
        // and 0 give "5_20_300_0".
        addressCode = userAddressBean.getProvinceid() + "_" + userAddressBean.getCityid() + "_" + userAddressBean.getAreaid() + "_" + userAddressBean.getFouridJd();
        String fourName = userAddressBean.getFourName();
        // Without a fourth-level name the text joins province, city, area and detail; otherwise
        // the fourth name goes before the detail.
        if (fourName == null) {
            addressText = userAddressBean.getProvincename() + userAddressBean.getCityname() + userAddressBean.getAreaname() + userAddressBean.getAddressInfo();
        } else {
            addressText = userAddressBean.getProvincename() + userAddressBean.getCityname() + userAddressBean.getAreaname() + fourName + userAddressBean.getAddressInfo();
        }
        // The filter panel is created lazily; it picks up addressText when first shown.
        if (screenView != null) {
            screenView.setAddressText(addressText);
        }
    }

    public void initSortPopup() {
        View contentView = View.inflate(this, R.layout.pop_specification_screen, null);
        // The true argument makes the popup focusable so it takes touches and back presses; with
        // outside touch enabled it closes when tapped outside.
        sortPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setOutsideTouchable(true); // 设置点击屏幕外关闭
        //默认
        AppCompatTextView defaultSort = contentView.findViewById(R.id.tv_default);
        //评论
        AppCompatTextView commentsSort = contentView.findViewById(R.id.tv_comments);
        //价格从高到低
        TextView priceHeightToLowest = contentView.findViewById(R.id.tv_from_high_to_low);
        //价格从低到高
        TextView priceLowestToHeight = contentView.findViewById(R.id.tv_from_low_to_high);
        // Restores the down arrow on any dismissal, pairing with the up arrow set when the menu is
        // opened.
        sortPopup.setOnDismissListener(() -> {
            defaultIndicator.setImageResource(R.drawable.down_jiantou_icon);
        });
        View.OnClickListener listener = v -> {
            // Dismissing first resets the arrow before the reload starts.
            sortPopup.dismiss();
            switch (v.getId()) {
                case R.id.tv_default:
                    defaultSortText.setText(defaultSort.getText());
                    sortType = 0;
                    loadingView.showLoadingLayout();
                    reloadGoods();
                    break;
                case R.id.tv_comments:
                    defaultSortText.setText(commentsSort.getText());
                    sortType = 3;
                    loadingView.showLoadingLayout();
                    reloadGoods();
                    break;
                case R.id.tv_from_high_to_low:
                    defaultSortText.setText("价格");
                    // The price code is fixed by login state at the moment of choice: high to low
                    // is 7 when logged in and 5 when not.
                    if (UserInfoPrefs.isLoggedIn()) {
                        sortType = 7;
                    } else {
                        sortType = 5;
                    }

                    loadingView.showLoadingLayout();
                    reloadGoods();
                    break;
                case R.id.tv_from_low_to_high:
                    defaultSortText.setText("价格");
                    // Low to high is 6 when logged in and 4 when not.
                    if (UserInfoPrefs.isLoggedIn()) {
                        sortType = 6;
                    } else {
                        sortType = 4;
                    }
                    loadingView.showLoadingLayout();
                    reloadGoods();
                    break;
                default:
                    break;
            }
        };
        defaultSort.setOnClickListener(listener);
        commentsSort.setOnClickListener(listener);
        priceHeightToLowest.setOnClickListener(listener);
        priceLowestToHeight.setOnClickListener(listener);
    }

    /**
     * Each change path restarts at page 1; it does not show the loading layout, so callers that
     * want it call showLoadingLayout first.
     */
    private void reloadGoods() {
        pageNumber = 1;
        requestStoreGoods();
    }

    private final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The parameter shadows the field, hence the qualified name; clearing the no-more-data
            // mark lets load-more work again after a pull-down refresh.
            GoodStoreActivity.this.refreshLayout.setNoMoreData(false);
            reloadGoods();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // hasMorePages comes from the last page shown; when false the footer is set to
            // no-more-data and no request is made.
            if (hasMorePages) {
                pageNumber++;
                requestStoreGoods();
            } else {
                GoodStoreActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Both retry actions on the status layouts restart from page 1; the custom child click does
     * nothing.
     */
    private final OnStatusChildClickListener loadingListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            reloadGoods();
        }

        @Override
        public void onErrorChildClick(View view) {
            reloadGoods();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    private void initGoodList() {
        refreshLayout = findViewById(R.id.good_list_refreshLayout);
        goodListView = findViewById(R.id.recyclerview_good_list);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // Two goods per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        goodListView.setLayoutManager(layoutManager);
        goodAdapter = new GoodListAdapter(this);
        goodListView.setAdapter(goodAdapter);
        goodAdapter.notifyDataSetChanged();
        topTabLayout = findViewById(R.id.ll_top_tab);
        screenTab = findViewById(R.id.ll_screen_tab);
        screenTab.setOnClickListener(this);
        screenViewParent = findViewById(R.id.rl_screen_view_parent);
        // The panel starts hidden; its visibility drives both back handling and the outside-tap
        // close.
        screenViewParent.setVisibility(View.GONE);
        screenViewParent.setOnClickListener(this);
        defaultTab = findViewById(R.id.ll_default_tab);
        defaultTab.setOnClickListener(this);
        salesTab = findViewById(R.id.ll_xiaoliang_parent);
        discountTab = findViewById(R.id.ll_discount_rate_parent);
        salesTab.setOnClickListener(this);
        discountTab.setOnClickListener(this);
    }

    /**
     * Running vertical scroll of the goods list in pixels, summed from each onScrolled delta.
     */
    int scrollOffset = 0;
    private void initCategoryList() {
        categoryListView = findViewById(R.id.recyclerview_goodcategory);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        categoryListView.setLayoutManager(layoutManager);

        // 滚动超过一屏时显示返回顶部按钮
        goodListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with a screen height of 1920, scrolling 2000 down shows the button, and
                // scrolling back 500 leaves 1500 and hides it.
                scrollOffset += dy;
                if (scrollOffset >= DensityUtils.screenHeight) {
                    backToTopButton.setVisibility(View.VISIBLE);
                } else {
                    backToTopButton.setVisibility(View.GONE);
                }


            }
        });
        categoryAdapter = new CategoryAdapter(this);
        categoryListView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
    }

    private void hideSubscripts() {
        defaultSubscript.setVisibility(View.GONE);
        salesSubscript.setVisibility(View.GONE);
        discountSubscript.setVisibility(View.GONE);
    }

    /**
     * The message is not displayed; the error layout and stopped refresh indicators are the only
     * effects.
     */
    public void showLoadError(String error) {
        loadingView.showErrorLayout();
        finishRefresh();
    }

    private void bindTopViews() {
        totalGoodsLayout = findViewById(R.id.rl_total_goods);
        totalGoodsLayout.setOnClickListener(this);
        categoryLayout = findViewById(R.id.rl_good_category);
        categoryLayout.setOnClickListener(this);
        totalGoodsIcon = findViewById(R.id.iv_total_goods);
        totalGoodsText = findViewById(R.id.tv_total_goods);
        categoryIcon = findViewById(R.id.iv_good_category);
        categoryText = findViewById(R.id.tv_good_category);
        // Starts with the all-goods tab highlighted, matching the visible goods list.
        switchTabStyle(R.drawable.all_goods_select, R.color.main_title_bg_color,R.drawable.cate_black, R.color.black);
    }

    /**
     * The left pair styles the all-goods tab, the right pair the category tab; the text arguments
     * are color resource ids resolved through getResources.
     */
    public void switchTabStyle(int LeftTabIcon, int LeftTabText, int RightTabIcon,int RightTabText) {
        totalGoodsIcon.setImageResource(LeftTabIcon);
        totalGoodsText.setTextColor(getResources().getColor(LeftTabText));
        categoryIcon.setImageResource(RightTabIcon);
        categoryText.setTextColor(getResources().getColor(RightTabText));
    }

    private void showMoreMenu() {
        final Dialog dialog = new Dialog(this);
        // requestFeature has to come before setContentView, since Android rejects window features
        // once content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.view_popup_more_store, null, false);
        AppCompatImageView newSceneIcon = view.findViewById(R.id.ic_check_all);
        AppCompatImageView recommendSceneIcon = view.findViewById(R.id.ic_check_only);
        // The check mark shows which mode is current.
        if (newSceneMode) {
            newSceneIcon.setVisibility(View.VISIBLE);
        } else {
            recommendSceneIcon.setVisibility(View.VISIBLE);
        }
        // Any tap dismisses; only the two mode rows change newSceneMode and reload, while
        // rl_container falls to default and just closes.
        View.OnClickListener listener = v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            switch (v.getId()) {
                case R.id.tv_new_scene:
                    newSceneMode = true;
                    reloadGoods();
                    break;
                case R.id.tv_recommend_scene:
                    newSceneMode = false;
                    reloadGoods();
                    break;
                default:
                    break;
            }
        };
        view.findViewById(R.id.tv_new_scene).setOnClickListener(listener);
        view.findViewById(R.id.tv_recommend_scene).setOnClickListener(listener);
        view.findViewById(R.id.rl_container).setOnClickListener(listener);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A full-screen transparent window lets the inflated layout supply its own background and
        // placement.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    private void showScreenView() {
        // Built and attached on first opening only; later openings just make the container visible
        // again.
        if (screenView == null) {
            screenView = new ScreenFilterPopup(this, specFilterListener, false);
            if (!TextUtils.isEmpty(addressText)) {
                screenView.setAddressText(addressText);
            }
            // The width leaves a 38dp strip on the left; e.g. if dpToPx returns 114 on a 1080-wide
            // screen, the panel is 966 px wide and aligned right.
            int leftMargin = DensityUtils.screenWidth - DensityUtils.dpToPx(38.0F);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(leftMargin, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            screenViewParent.addView(screenView.getRootView(), params);
        }
        screenViewParent.setVisibility(View.VISIBLE);
        // Until needAddress clears, each opening requests the default address; a reply with data
        // overwrites addressCode and addressText, and errors are ignored.
        if (needAddress) {
            new DefaultAddressPresenter(new AddressView() {
                @Override
                public void showAddress(UserReceivingAddress userReceivingAddress) {
                    // The whole reply goes to the panel before its data is checked.
                    screenView.setAddress(userReceivingAddress);
                    if (userReceivingAddress.getData() != null) {
                        UserReceivingAddress.DataBean dataBean = userReceivingAddress.getData();
                        addressCode = dataBean.getProvinceid() + "_" + dataBean.getCityid() + "_" + dataBean.getAreaid() + "_" + dataBean.getFouridJd();
                        String fourName = dataBean.getFourName();
                        if (fourName == null) {
                            addressText = dataBean.getProvincename() + dataBean.getCityname() + dataBean.getAreaname() + dataBean.getAddressInfo();
                        } else {
                            addressText = dataBean.getProvincename() + dataBean.getCityname() + dataBean.getAreaname() + fourName + dataBean.getAddressInfo();
                        }
                        screenView.setAddressText(addressText);
                        needAddress = false;
                    }
                }

                @Override
                public void showAddressError(String error) {
                }
            }).loadDefaultAddress();
        }
    }

    private void hideScreenView() {
        screenViewParent.setVisibility(View.GONE);
    }

    /**
     * Cancel only hides the panel; the fields keep the last confirmed filters.
     */
    private void onFilterCancel() {
        screenViewParent.setVisibility(View.GONE);
    }

    private final ScreenFilterPopup.OnScreenActionListener specFilterListener = new ScreenFilterPopup.OnScreenActionListener() {

        @Override
        public void onCancel() {
            onFilterCancel();
        }

        @Override
        public void onSure(String maxLow, String minHeight, List<Boolean> statuses, String category, List<FilterAdapter> categoryAttributes) {
            // Both bounds must be non-empty integer text, or the price filter is cleared.
            // Text that Integer.parseInt rejects clears it too.
            if (!"".equals(minHeight) && !"".equals(maxLow)) {
                try {
                int startPrice = Integer.parseInt(maxLow);
                int endPrice = Integer.parseInt(minHeight);
                // A zero bound gives the open form with its zero first: start 0 and end 200 give
                // "0__200", and start 300 and end 0 give "0__300". Two non-zero bounds are ordered
                // low to high behind a login prefix: logged in, 500 and 100 give "1_100_500", and
                // logged out they give "0_100_500". Equal non-zero bounds give "1_100_100" or
                // "0_100_100" the same way.
                if (UserInfoPrefs.isLoggedIn()) {
                    if (startPrice == 0) {
                        priceRange = startPrice + "__" + endPrice;
                    } else if (endPrice == 0) {
                        priceRange = endPrice + "__" + startPrice;
                    } else if (startPrice <= endPrice) {
                        priceRange = "1_" + startPrice + "_" + endPrice;
                    } else if (endPrice < startPrice) {
                        priceRange = "1_" + endPrice + "_" + startPrice;
                    }
                } else {
                    if (startPrice == 0) {
                        priceRange = startPrice + "__" + endPrice;
                    } else if (endPrice == 0) {
                        priceRange = endPrice + "__" + startPrice;
                    } else if (startPrice <= endPrice) {
                        priceRange = "0_" + startPrice + "_" + endPrice;
                    } else if (endPrice < startPrice) {
                        priceRange = "0_" + endPrice + "_" + startPrice;
                    }
                }
                } catch (NumberFormatException e) {
                    priceRange = null;
                }
            } else {
                priceRange = null;
            }
            // The category goes into "fq" behind a fixed prefix; null clears it.
            if (category != null) {
                filterParam = "分类_" + category;
            } else {
                filterParam = null;
            }
            // Created on first confirm; when categoryAttributes is null the earlier selections are
            // kept as they are.
            if (categoryFilters == null) {
                categoryFilters = new ArrayList<>();
            }
            if (categoryAttributes != null) {
                categoryFilters.clear();
                StringBuilder sb = new StringBuilder();
                // Each group with selections becomes title, "_", then its values joined with no
                // separator, e.g. "Size" with "S" and "M" gives "Size_SM"; the builder is emptied
                // after each entry.
                for (FilterAdapter adapter : categoryAttributes) {
                    if (adapter.getSelectedValues() != null && adapter.getSelectedValues().size() > 0) {
                        sb.append(adapter.getTitle());
                        sb.append("_");
                        for (int i = 0; i < adapter.getSelectedValues().size(); i++) {
                            sb.append(adapter.getSelectedValues().get(i));
                        }
                        categoryFilters.add(sb.toString());
                        sb.delete(0, sb.length());
                    }
                }
            }
            // When the first status flag is true, stockFilter turns off and the inventory lookup
            // runs; when it is false, pages show unfiltered.
            if (statuses != null) {
                stockFilter = !statuses.get(0);
            }
            // Reloads page 1 with the new filters and then closes the panel, without showing the
            // loading layout.
            reloadGoods();
            hideScreenView();
        }
    };

    private void loadSpecCategories() {
        // Sends the fixed searchKeyword and the store id, with the other keys empty.
        Map<String, String> map = new HashMap<>();
        map.put("q", searchKeyword);
        map.put("pr", "");
        map.put("ex", "");
        map.put("s", String.valueOf(storeId));
        map.put("l", "");
        map.put("fq", "");
        HttpClientManager.getInstance().get("https://search.mall.example/wxSolr/visitor/solr/spec/category", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    SpecCategory specCategory = JsonUtils.fromJson(result, SpecCategory.class);
                    if (specCategory != null) {
                        // Code 1 binds the categories into the panel; any other code shows the
                        // server message, while parse errors and failures are dropped silently.
                        if (specCategory.getCode() == 1) {
                            screenView.bindCategory(specCategory);
                        } else {
                            ToastUtils.showLongToast(specCategory.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });
    }

    private void loadSpecInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("q", searchKeyword);
        map.put("pr", "");
        map.put("ex", "");
        map.put("s", String.valueOf(storeId));
        map.put("l", "");
        map.put("fq", "");
        HttpClientManager.getInstance().get("https://search.mall.example/wxSolr/visitor/solr/spec", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    SpecInfo specInfo = JsonUtils.fromJson(result, SpecInfo.class);
                    // Only a code other than 1 has a visible effect, a toast of its message.
                    if (specInfo != null && specInfo.code != 1) {
                        ToastUtils.showLongToast(specInfo.msg);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });
    }

    private void requestStoreGoods() {
        // Both maps are created once and reused, so keys persist from one request to the next.
        if (queryParams == null) {
            queryParams = new HashMap<>();
        }
        if (queryFilters == null) {
            queryFilters = new HashMap<>();
        }
        queryParams.put("page", String.valueOf(pageNumber));
        queryParams.put("store", String.valueOf(storeId));
        queryParams.put("sort", String.valueOf(sortType));
        // "q" and "s" are only ever added, so once set they stay; "pr" and "fq" are removed when
        // null so a cleared filter stops being sent.
        if (searchText != null) {
            queryParams.put("q", searchText);
        }
        if (priceRange != null) {
            queryParams.put("pr", priceRange);
        } else {
            queryParams.remove("pr");
        }
        if (sortParam != null) {
            queryParams.put("s", sortParam);
        }
        if (filterParam != null) {
            queryParams.put("fq", filterParam);
        } else {
            queryParams.remove("fq");
        }
        if (categoryFilters != null) {
            queryFilters.put("fq", categoryFilters);
        }
        // The page is captured now so the reply is handled as the page that was asked for, even if
        // pageNumber changes before it arrives.
        final int requestedPage = pageNumber;
        HttpClientManager.getInstance().getWithMultiParams("https://search.mall.example/wxSolr/visitor/solr/search/" + storeId, queryParams, queryFilters, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                handleGoodsResponse(requestedPage, result);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                // Network failures and API errors both end in the error layout.
                showLoadError(e.getMessage());
            }

            @Override
            public void onError(String error) {
                showLoadError(error);
            }
        });
    }

    private void showStoreInfo(StoreInfo.DataBeanX.StoreBean storeBean) {
        storeNameText.setText(storeBean.getStoreName());
        phoneText.setText("联系电话：" + storeBean.getStoreTel());
        // A logo containing "http" is used as is, any other is put after a fixed image path, and a
        // null logo loads an empty string.
        ImageLoader.loadImageWithThumbnailForActivity(this, storeBean.getStoreLogo() != null ? (storeBean.getStoreLogo().contains("http") ? storeBean.getStoreLogo() : "https://img.mall.example/objimgsPhoto/userInfoImg/" + storeBean.getStoreLogo()) : "", storeImage);
    }

    private void finishRefresh() {
        // Both are finished so whichever gesture started the load stops its indicator.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void showGoods(List<GoodListInfo.DataBeanX.DataBean> dataBeanList, boolean hasMore, int page) {
        // Only an empty first page shows the empty layout; an empty later page still counts as
        // success.
        if (page == 1 && (dataBeanList == null || dataBeanList.size() == 0)) {
            loadingView.showEmptyLayout();
        } else {
            loadingView.showSuccessLayout();
            refreshLayout.closeHeaderOrFooter();
            // With stockFilter on, the list is shown as received.
            if (stockFilter) {
                goodAdapter.setGoods(dataBeanList);
            } else {
                // 是否有货的 所有商品
             goodList = dataBeanList;
                // 拼接所有商品spu
                goodSpuBuffer.delete(0, goodSpuBuffer.length());
                // SPUs are joined by commas, e.g. "A1,B2,C3", and sent with addressCode to the
                // inventory lookup.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    GoodListInfo.DataBeanX.DataBean goodSpu = dataBeanList.get(i);
                    if (i == 0) {
                        goodSpuBuffer.append(goodSpu.getGoodsSpu());
                    } else {
                        goodSpuBuffer.append(",").append(goodSpu.getGoodsSpu());
                    }
                }
                new GoodsInventoryPresenter(new GoodsInventoryView() {
                    @Override
                    public void showInventory(GoodsInventoryBean goodsInventoryBean) {
                        List<GoodsInventoryBean.DataBean> goodData = goodsInventoryBean.getData();
                        // Missing or empty inventory data shows the unfiltered list; the branches
                        // below need non-empty data and do nothing then.
                        if (goodData == null || goodData.size() <= 0){
                            goodAdapter.setGoods(dataBeanList);
                        }
                        List<GoodListInfo.DataBeanX.DataBean> dataBeans = new ArrayList<>();
                        // Each good is matched by SPU to an inventory local sku; in this mode
                        // every match is kept with its stock flag set, and goods with no inventory
                        // entry are left out.
                        if (newSceneMode) {
                            if (goodData != null && goodData.size() > 0 &&
                                    goodList != null) {
                                dataBeans.clear();
                                for(int i = 0 ; i<goodList.size();i++){
                                    for(int j = 0 ; j<  goodData.size();j++) {
                                        if(goodList.get(i).getGoodsSpu().equals(goodData.get(j).getLocalSku())) {
                                            dataBeans.add(goodList.get(i));
                                            if ("有货".equals(goodData.get(j).getStockMsg())) {
                                                goodList.get(i).setHasStock(true);
                                            } else {
                                                goodList.get(i).setHasStock(false);
                                            }
                                        }
                                    }
                                }
                                goodAdapter.setGoods(dataBeans);
                            }
                        } else {
                            // In the other mode only matches whose stock message is "有货" are kept
                            // and marked in stock.
                            if (goodData!= null && goodData.size() > 0 &&
                                    goodList != null) {
                                dataBeans.clear();
                                for(int i = 0 ; i<goodList.size();i++) {
                                    for (int j = 0; j < goodData.size(); j++) {
                                        if (goodList.get(i).getGoodsSpu().equals(goodData.get(j).getLocalSku())) {
                                            if ("有货".equals(goodData.get(j).getStockMsg())) {
                                                dataBeans.add(goodList.get(i));
                                                goodList.get(i).setHasStock(true);
                                            }
                                        }
                                    }
                                }
                                goodAdapter.setGoods(dataBeans);
                            }
                        }
                    }
                    @Override
                    public void showInventoryError(String error) {
                        // If the inventory lookup fails, the unfiltered list is shown.
                        goodAdapter.setGoods(dataBeanList);
                    }
                }).loadInventory(addressCode, goodSpuBuffer.toString());
            }
            // Reached only when the page was not an empty first page, so an empty result leaves
            // hasMorePages unchanged.
            hasMorePages = hasMore;
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        finishRefresh();
    }

    private void handleGoodsResponse(int page, String rawData) {
        try {
            // Indicators stop before parsing; any exception while parsing or displaying ends in
            // the error layout.
            finishRefresh();
            StoreInfo storeInfo = JsonUtils.fromJson(rawData, StoreInfo.class);
            if (storeInfo != null) {
                if (storeInfo.getCode() == 1) {
                    // The header is taken from the first reply that has a store and is never
                    // redrawn.
                    if (storeBean == null && storeInfo.getData().getStore() != null) {
                        storeBean = storeInfo.getData().getStore();
                        showStoreInfo(storeBean);
                    }
                    if (storeInfo.getData().getPageResult() != null) {
                        if (storeGoodsList == null) {
                            storeGoodsList = new ArrayList<>();
                        }
                        List<GoodListInfo.DataBeanX.DataBean> pageResults = storeInfo.getData().getPageResult().getData();
                        // Null page data shows the current list again, with hasMore passed as
                        // true.
                        if (pageResults == null) {
                            showGoods(storeGoodsList, true, page);
                            return;
                        }
                        // A full page means more may follow: with page size 20, 20 items give true
                        // and 13 give false.
                        boolean hasMore = pageResults.size() >= storeInfo.getData().getPageResult().getPageSize();
                        // Page 1 replaces the list with the new page's own list object; later
                        // pages append to it.
                        if (page == 1) {
                            storeGoodsList.clear();
                            storeGoodsList = pageResults;
                        } else {
                            storeGoodsList.addAll(pageResults);
                        }
                        showGoods(storeGoodsList, hasMore, page);
                    } else {
                        // A reply without a page result shows the empty layout.
                        loadingView.showEmptyLayout();
                    }
                } else {
                    showLoadError(storeInfo.getMsg());
                }
            } else {
                showLoadError("GoodListInfo解析错误");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showLoadError(e.getMessage());
        }
    }

    private void selectTab(TextView tab) {
        // Returns early for the current tab; otherwise it highlights the new one, turns the old
        // one black and records the new one.
        if (tab == selectedTab) {
            return;
        }
        tab.setTextColor(getResources().getColor(R.color.main_title_bg_color));
        selectedTab.setTextColor(getResources().getColor(R.color.black));
        selectedTab = tab;
    }
}
