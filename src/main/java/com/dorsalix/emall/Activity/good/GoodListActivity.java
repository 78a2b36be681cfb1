/*
 * Shows a paged two-column grid of goods, either for one category id or for a search keyword, with
 * sort tabs, a sort popup, a side filter panel and a switch between showing all goods or only
 * in-stock goods. handleIntent picks the mode from the launch extras and starts page 1. Every
 * later load goes through reloadFirstPage or loadPage, which rebuild the shared queryParams and
 * filterQueryParams maps from the sort and filter fields and pass them to GoodListPresenter. The
 * presenter answers through showGoodList or showListError. A non-appended page then triggers an
 * inventory lookup for its SPUs at addressId, and that answer decides which goods reach the
 * adapter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.home.SearchActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.GoodListInfo;
import com.dorsalix.emall.Model.GoodsInventoryBean;
import com.dorsalix.emall.Model.SpecCategory;
import com.dorsalix.emall.Model.SpecInfo;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.Model.UserReceivingAddress;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.ScreenFilterPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.FilterAdapter;
import app.adapter2.GoodListAdapter;
import app.event.UserInfo2;

import app.view.contract.goods.GoodListView;
import app.view.contract.goods.GoodsInventoryView;
import app.view.contract.address.AddressView;
import app.presenter.address.DefaultAddressPresenter;
import app.presenter.goods.GoodListPresenter;
import app.presenter.goods.GoodsInventoryPresenter;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
 * 商品列表页
 */
public class GoodListActivity extends DSBaseActivity implements GoodListView {

    /**
     * Intent extra keys read by handleIntent; the category id and equipment flag are also passed
     * on to SearchActivity when the search bar is tapped.
     */
    public final static String EXTRA_SEARCH_INFO = "search_info";
    public final static String EXTRA_IS_EQUIPMENT = "is_equipment";
    public final static String EXTRA_CATEGORY_ID = "category_id";
    public final static String EXTRA_CATEGORY_NAME = "category_name";

    private ImageView backImage;
    private StatusLayoutManager statusManager;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GoodListPresenter presenter;
    private GoodListAdapter goodsAdapter;
    private PopupWindow popupWindow;
    private ScreenFilterPopup filterView;

    private RelativeLayout salesParent;
    private RelativeLayout discountParent;

    private LinearLayout topTabLayout;
    private RelativeLayout defaultTab;
    private LinearLayout screenTab;
    private RelativeLayout screenViewParent;

    private AppCompatImageView defaultIndicator;
    private AppCompatImageView moreImage;
    private AppCompatImageView subscript1Image;
    private AppCompatImageView subscript2Image;
    private AppCompatImageView subscript3Image;
    private AppCompatImageView stockHintImage;

    private ImageView scrollTopImage;
    private ImageView sortArrowImage;
    private LinearLayout searchLayout;
    private TextView sortText;
    private TextView searchEditText;
    private TextView currentTabText;

    /**
     * Sent as "cid" in category mode; when empty or null, the spec requests send the encoded
     * keyword as "q" instead.
     */
    private String categoryId = "";

    /**
     * When false, handleIntent drops the last character of the incoming category id before it is
     * used.
     */
    private boolean isEquipment;

    /**
     * Address key for inventory lookups, shaped province_city_area_fourth. This starting value is
     * used until the default-address request, a UserAddressBean event or a request-code-100 result
     * replaces it.
     */
    private String addressId = "1_72_2799_0";
    private String addressName;

    /************* 过滤参数************/
    private String priceRange;
    /**
     * "1" or "2" from the first or second stock flag of the filter panel, sent as "s"; null
     * removes the key from the next request.
     */
    private String stockFilter;
    /**
     * "分类_" plus the category chosen in the filter panel, sent as the single-valued "fq" in
     * queryParams.
     */
    private String categoryFilter;
    /**
     * One entry per spec group that has selections, sent as the list-valued "fq" in
     * filterQueryParams; the same list object is reused for every confirm.
     */
    private List<String> filterValues;

    /**
     * Sent as "sort": 0 default, 1 sales, 2 discount rate, 3 comments, 4 and 5 price low-to-high
     * and high-to-low when logged out, 6 and 7 the same orders when logged in.
     */
    private int sortType;
    private int sortArrowState = -1;

    /**
     * Reused for every request; the optional keys pr, s and fq are put or removed on each build,
     * so a cleared filter does not linger from an earlier request.
     */
    private Map<String, String> queryParams;
    /**
     * Its "fq" entry is the filterValues list itself, so clearing or refilling that list in onSure
     * changes what the next request sends.
     */
    private Map<String, List<String>> filterQueryParams;

    /**
     * Last hasMore value reported by showGoodList; onLoadMore only asks for another page while
     * this is true.
     */
    private boolean hasMore = true;
    private boolean isSearchMode = false;
    /**
     * When true, showGoodList hands a page straight to the adapter and skips the inventory check.
     */
    private Boolean isAppend = false;
    /**
     * 1-based page number sent as "page"; reset to 1 by reloadFirstPage and raised by one in
     * onLoadMore.
     */
    private int page = 1;
    private String searchKeyword = "";
    /**
     * The page most recently passed to the inventory branch; the inventory callback reads this
     * field when it runs, not the list that started the lookup.
     */
    List<GoodListInfo.DataBeanX.DataBean> goodsList;
    /**
     * Comma-joined SPUs of the current page, rebuilt in place for each inventory lookup.
     */
    private final StringBuffer spuBuffer = new StringBuffer();
    /**
     * Running total of vertical scroll in pixels; it controls the scroll-to-top button.
     */
    int scrollY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so UserInfo2 and address events posted while the screen builds
        // are received; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        setStatusBarColor("#ffffff");
        setContentView(R.layout.activity_good_list);
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        // The presenter must exist before handleIntent, which starts the first load. initView must
        // run before initSortPopup and handleIntent, because both use statusManager, sortText,
        // recyclerView and the other views it looks up.
        presenter = new GoodListPresenter(this);
        initView();
        initSortPopup();
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            // Detaches this view from the presenter after unregistering from EventBus.
            presenter.detachView();
        }
    }

    /**
     * A UserInfo2 event, delivered on the main thread, reloads page 1 with the current mode, sort
     * and filters, so logged-in-only values such as the price prefix are sent again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo2 userInfo) {
        reloadFirstPage();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_default_tab:
                hideSortIndicators();
                subscript1Image.setVisibility(View.VISIBLE);
                //处理商品列表排序
                if (sortType == 0 ||
                        sortType == 3
                        || sortType == 7
                        || sortType == 5
                        || sortType == 6
                        || sortType == 4) {
                    //显示列表弹窗
                    popupWindow.showAsDropDown(topTabLayout);
                    // The arrow points up while the popup is open; the popup's dismiss listener
                    // turns it back down.
                    defaultIndicator.setImageResource(R.drawable.up_jiantou);
                } else {
                    //默认排序
                    sortType = 0;
                    // The loading layout covers the list until showGoodList or showListError swaps
                    // it out.
                    statusManager.showLoadingLayout();
                    reloadFirstPage();
                }
                break;
            case R.id.ll_xiaoliang_parent:
                hideSortIndicators();
                subscript2Image.setVisibility(View.VISIBLE);
                sortType = 1;
                statusManager.showLoadingLayout();
                reloadFirstPage();
                break;
            case R.id.ll_discount_rate_parent:
                hideSortIndicators();
                subscript3Image.setVisibility(View.VISIBLE);
                sortType = 2;
                statusManager.showLoadingLayout();
                reloadFirstPage();
                break;
            case R.id.ll_layout_search:
                // SINGLE_TOP together with CLEAR_TOP reuses an existing SearchActivity in the back
                // stack instead of stacking a new one; the category id and equipment flag let that
                // screen return to the same context.
                Intent intent = new Intent(GoodListActivity.this, SearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
                intent.putExtra(EXTRA_IS_EQUIPMENT, isEquipment);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            // The dimmed parent fills the area around the filter panel, so a tap outside the panel
            // closes it.
            case R.id.rl_screen_view_parent:
                if (screenViewParent.getVisibility() == View.VISIBLE) {
                    hideScreenView();
                }
                break;
            case R.id.ll_screen_tab:
                // The panel is built before the spec requests, because their callbacks call
                // filterView.bindCategory.
                showScreenView();
                loadSpecCategory();
                loadSpecInfo();
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAddressBean.DataBean userAddress) {
        // The four ids are joined with underscores. For example, province 2, city 10, area 300 and
        // fourth 5 give "2_10_300_5".
        addressId = userAddress.getProvinceid() + "_" +
                userAddress.getCityid() + "_" +
                userAddress.getAreaid() + "_" +
                userAddress.getFouridJd();
        // Names are joined without separators, and the fourth-level name is added only when
        // present. This handler does not reload the list; the new address applies to the next
        // inventory lookup.
        String fourName = userAddress.getFourName();
        if (fourName == null) {
            addressName = userAddress.getProvincename() +
                    userAddress.getCityname() +
                    userAddress.getAreaname() +
                    userAddress.getAddressInfo();
        } else {
            addressName = userAddress.getProvincename() +
                    userAddress.getCityname() +
                    userAddress.getAreaname() +
                    fourName +
                    userAddress.getAddressInfo();
        }
        // 筛选视图尚未创建时，地址在创建时再设置
        if (filterView != null) {
            filterView.setAddressText(addressName);
        }
    }

    /**
     * Receives the filter panel's confirm and cancel. Confirm turns the panel values into
     * priceRange, categoryFilter, filterValues and stockFilter, then reloads page 1.
     */
    private ScreenFilterPopup.OnScreenActionListener filterListener = new ScreenFilterPopup.OnScreenActionListener() {
        @Override
        public void onSure(String minPrice, String maxPrice, List<Boolean> stockFilterEventArgs, String category, List<FilterAdapter> filterAdapters) {
            // Both bounds must be non-empty digit strings within int range, or the price range is
            // cleared. A zero bound gives "0__" plus the other bound, e.g. min 0,
            // max 200 gives "0__200". Otherwise the smaller bound comes first after a login
            // prefix, e.g. min 300, max 100 gives "1_100_300" when logged in and "0_100_300" when
            // not.
            if (!"".equals(maxPrice) && !"".equals(minPrice)) {
                try {
                int minPr = Integer.parseInt(minPrice);
                int maxPr = Integer.parseInt(maxPrice);
                if (UserInfoPrefs.isLoggedIn()) {
                    // Only the prefix differs between the two branches ("1_" or "0_"). The zero
                    // checks come first, so min 0 and max 0 give "0__0", and min 500 with max 0
                    // gives "0__500".
                    if (minPr == 0) {
                        priceRange = minPr + "__" + maxPr;
                    } else if (maxPr == 0) {
                        priceRange = maxPr + "__" + minPr;
                    } else if (minPr < maxPr) {
                        priceRange = "1_" + minPr + "_" + maxPr;
                    } else {
                        priceRange = "1_" + maxPr + "_" + minPr;
                    }
                } else {
                    if (minPr == 0) {
                        priceRange = minPr + "__" + maxPr;
                    } else if (maxPr == 0) {
                        priceRange = maxPr + "__" + minPr;
                    } else if (minPr < maxPr) {
                        priceRange = "0_" + minPr + "_" + maxPr;
                    } else {
                        priceRange = "0_" + maxPr + "_" + minPr;
                    }
                }
                } catch (NumberFormatException e) {
                    priceRange = null;
                }
            } else {
                priceRange = null;
            }
            // A null category clears the category filter instead of keeping the previous one.
            if (category != null) {
                categoryFilter = "分类_" + category;
            } else {
                categoryFilter = null;
            }
            if (filterValues == null) {
                filterValues = new ArrayList<>();
            }
            // Groups are rebuilt only when the panel passes adapters; a null list keeps the
            // previous spec selections.
            if (filterAdapters != null) {
                filterValues.clear();
                StringBuilder valuesArray = new StringBuilder();
                for (FilterAdapter filterAdapter : filterAdapters) {
                    if (filterAdapter.getSelectedValues() != null && filterAdapter.getSelectedValues().size() > 0) {
                        // Selected values are concatenated with no separator. For example, a group
                        // titled Size with S and M selected gives "Size_SM".
                        valuesArray.append(filterAdapter.getTitle()).append("_");
                        for (int i = 0; i < filterAdapter.getSelectedValues().size(); i++) {
                            valuesArray.append(filterAdapter.getSelectedValues().get(i));
                        }
                        filterValues.add(valuesArray.toString());
                        // The builder is emptied so the next group starts from its own title.
                        valuesArray.delete(0, valuesArray.length());
                    }
                }
            }
            if (stockFilterEventArgs != null) {
                // The first flag wins over the second. A non-null list is read at indexes 0 and 1,
                // so it needs two entries when the first flag is false. A null list keeps the
                // previous stockFilter.
                if (stockFilterEventArgs.get(0)) {
                    stockFilter = "1";
                } else if (stockFilterEventArgs.get(1)) {
                    stockFilter = "2";
                } else {
                    stockFilter = null;
                }
            }
            // Reloads without showing the loading layout, unlike the sort taps.
            reloadFirstPage();
            hideScreenView();
        }

        @Override
        public void onCancel() {
            hideScreenView();
        }
    };

    /**
     * Builds category-mode parameters from categoryId, page, sortType and the current filters,
     * then asks the presenter for that page.
     */
    private void loadGoodsList() {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        }
        if (filterQueryParams == null) {
            filterQueryParams = new HashMap<>();
        }
        queryParams.put("cid", categoryId);
        queryParams.put("page", String.valueOf(page));
        queryParams.put("sort", String.valueOf(sortType));
        if (priceRange!= null) {
            queryParams.put("pr", priceRange);
        } else {
            queryParams.remove("pr");
        }
        if (stockFilter != null) {
            queryParams.put("s", stockFilter);
        } else {
            queryParams.remove("s");
        }
        if (categoryFilter != null) {
            queryParams.put("fq", categoryFilter);
        } else {
            queryParams.remove("fq");
        }
        if (filterValues != null) {
            filterQueryParams.put("fq", filterValues);
        }
        presenter.loadListPage(page, queryParams, filterQueryParams);
    }

    /**
     * Picks the request type from isSearchMode, which handleIntent sets once.
     */
    private void loadPage() {
        if (isSearchMode) {
            loadSearchPage();
        } else {
            loadGoodsList();
        }
    }

    /**
     * Every full reload goes through here. The refresh, retry, sort, filter, scene, event and
     * launch paths all restart at page 1.
     */
    private void reloadFirstPage() {
        page = 1;
        loadPage();
    }

    /** The GET helpers put values into the query as they are, so the typed keyword is URL-encoded here. */
    private String encodedKeyword() {
        try {
            // String.valueOf turns a null keyword into the text "null" before encoding. The catch
            // branch returns the raw keyword, though UTF-8 is supported on every Java platform.
            return URLEncoder.encode(String.valueOf(searchKeyword), "utf-8");
        } catch (UnsupportedEncodingException e) {
            return searchKeyword;
        }
    }

    /**
     * Same build as loadGoodsList, but sends the encoded keyword as "q" instead of "cid" and calls
     * the presenter's search method.
     */
    private void loadSearchPage() {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        }
        if (filterQueryParams == null) {
            filterQueryParams = new HashMap<>();
        }
        queryParams.put("q", encodedKeyword());
        queryParams.put("page", String.valueOf(page));
        queryParams.put("sort", String.valueOf(sortType));
        if (priceRange != null) {
            queryParams.put("pr", priceRange);
        } else {
            queryParams.remove("pr");
        }
        if (stockFilter != null) {
            queryParams.put("s", stockFilter);
        } else {
            queryParams.remove("s");
        }
        if (categoryFilter != null) {
            queryParams.put("fq", categoryFilter);
        } else {
            queryParams.remove("fq");
        }
        if (filterValues != null) {
            filterQueryParams.put("fq", filterValues);
        }
        presenter.loadSearchPage(page, queryParams, filterQueryParams);
    }

    /**
     * Asks for the filter categories of the current category, or of the keyword when there is no
     * category. The other filter keys are sent empty whatever the current selections, so the
     * options do not narrow with active filters.
     */
    private void loadSpecCategory() {
        Map<String, String> params = new HashMap<>();
        if (categoryId != null && categoryId.length() > 0) {
            params.put("cid", categoryId);

        } else {
            params.put("q", encodedKeyword());
        }
        params.put("pr", "");
        params.put("ex", "");
        params.put("s", "");
        params.put("l", "");
        params.put("fq", "");
        HttpClientManager.getInstance().get("https://search.shop.example/wxSolr/visitor/solr/spec/category", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // Only code 1 binds the categories to the panel; other codes show the server
                // message. Parse errors, HTTP errors and network failures are dropped silently.
                try {
                    SpecCategory categoryData = JsonUtils.fromJson(result, SpecCategory.class);
                    if (categoryData != null) {
                        if (categoryData.getCode() == 1) {
                            filterView.bindCategory(categoryData);
                        } else {
                            ToastUtils.showLongToast(categoryData.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Same request shape as loadSpecCategory on the spec endpoint. The parsed result is only
     * checked for a code other than 1, which shows its message; nothing is passed to the filter
     * panel here.
     */
    private void loadSpecInfo() {
        Map<String, String> params = new HashMap<>();
        if (categoryId != null && categoryId.length() > 0) {
            params.put("cid", categoryId);
        } else {
            params.put("q", encodedKeyword());
        }
        params.put("pr", "");
        params.put("ex", "");
        params.put("s", "");
        params.put("l", "");
        params.put("fq", "");
        HttpClientManager.getInstance().get("https://search.shop.example/wxSolr/visitor/solr/spec", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    SpecInfo specInfo = JsonUtils.fromJson(result, SpecInfo.class);
                    if (specInfo != null) {
                        if (specInfo.code != 1) {
                            ToastUtils.showLongToast(specInfo.msg);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Taps on the error or empty layout retry page 1 with the current settings.
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        @Override
        public void onErrorChildClick(View view) {
            reloadFirstPage();
        }

        @Override
        public void onEmptyChildClick(View view) {
            reloadFirstPage();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Clears the no-more-data state set by an earlier last page, so loading more works
            // again after the refresh.
            GoodListActivity.this.refreshLayout.setNoMoreData(false);
            reloadFirstPage();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            if (hasMore) {
                // The page is raised before loading, so the request asks for the next page; when
                // hasMore is false, the footer is told there is no more data and no request is
                // made.
                page++;
                loadPage();
            } else {
                GoodListActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Stops both the header and footer animations; called after every presenter answer.
     */
    private void finishRefreshing() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void hideSortIndicators() {
        subscript1Image.setVisibility(View.GONE);
        subscript2Image.setVisibility(View.GONE);
        subscript3Image.setVisibility(View.GONE);
    }

    private void hideScreenView() {
        screenViewParent.setVisibility(View.GONE);
    }

    private void resetSortArrow() {
        sortArrowState = -1;
        sortArrowImage.setImageResource(R.drawable.up_jiantou);
    }

    /**
     * The panel is created on first open, and the address known at that time is copied in. Later
     * addresses reach it through the event, default-address and activity-result handlers.
     */
    private void showScreenView() {
        if (filterView == null) {
            filterView = new ScreenFilterPopup(this, filterListener, true);
            if (!TextUtils.isEmpty(addressName)) {
                filterView.setAddressText(addressName);
            }
            // The panel is 38dp narrower than the screen and aligned right, which leaves a strip
            // of the dimmed parent on the left for tap-to-close. For example, a 1080px screen at
            // density 3 gives 1080 - 114 = 966px.
            int width = DensityUtils.screenWidth - DensityUtils.dp2px(38.0F);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            screenViewParent.addView(filterView.getRootView(), params);
        }
        screenViewParent.setVisibility(View.VISIBLE);
    }

    /**
     * The checkmark shows the current scene. Picking either option sets isNewScene and reloads
     * page 1. A tap on the container only dismisses, because its id matches no case.
     */
    private void showMoreDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.view_popup_more_store, null, false);
        ImageView newSceneImg = view.findViewById(R.id.ic_check_all);
        ImageView recommendImg = view.findViewById(R.id.ic_check_only);
        if (isNewScene) {
            newSceneImg.setVisibility(View.VISIBLE);
        } else {
            recommendImg.setVisibility(View.VISIBLE);
        }
        View.OnClickListener listener = v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            int id = v.getId();
            switch (id) {
                case R.id.tv_new_scene:
                    isNewScene = true;
                    reloadFirstPage();
                    break;
                case R.id.tv_recommend_scene:
                    isNewScene = false;
                    reloadFirstPage();
                    break;
            }
        };
        view.findViewById(R.id.tv_new_scene).setOnClickListener(listener);
        view.findViewById(R.id.tv_recommend_scene).setOnClickListener(listener);
        view.findViewById(R.id.rl_container).setOnClickListener(listener);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    private void initView() {
        // The stock hint stays visible until tapped once; the tap stores "stock_hint" = true in
        // the "user_info" preferences, so it is not shown again.
        stockHintImage = findViewById(R.id.iv_stock_hint);
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        boolean isLogin = sharedPreferences.getBoolean("stock_hint", false);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (!isLogin) {
            stockHintImage.setVisibility(View.VISIBLE);
        }
        stockHintImage.setOnClickListener(view -> {
            stockHintImage.setVisibility(View.GONE);
            editor.putBoolean("stock_hint", true);
            editor.apply();
        });
        refreshLayout = findViewById(R.id.good_list_refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        refreshLayout.setRefreshHeader((RefreshHeader) new com.scwang.smart.refresh.header.ClassicsHeader(GoodListActivity.this)
                .setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale));
        recyclerView = findViewById(R.id.recyclerview_good_list);
        // Two goods per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new GoodListAdapter(this);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
        searchLayout = findViewById(R.id.ll_layout_search);
        searchLayout.setOnClickListener(this);
        searchEditText = findViewById(R.id.edit_search);
        sortText = findViewById(R.id.tv_default);
        TextView salesText = findViewById(R.id.tv_xiaoliang);
        TextView discountRateText = findViewById(R.id.tv_discount_rate);
        TextView priceTab = findViewById(R.id.tv_price);

        moreImage = findViewById(R.id.iv_more);
        defaultTab = findViewById(R.id.ll_default_tab);
        screenTab = findViewById(R.id.ll_screen_tab);
        screenTab.setOnClickListener(this);
        screenViewParent = findViewById(R.id.rl_screen_view_parent);
        screenViewParent.setVisibility(View.GONE);
        screenViewParent.setOnClickListener(this);

        topTabLayout = findViewById(R.id.ll_top_tab);
        defaultIndicator = findViewById(R.id.iv_default_indicator);

        subscript1Image = findViewById(R.id.iv_subscript1);
        subscript2Image = findViewById(R.id.iv_subscript2);
        subscript3Image = findViewById(R.id.iv_subscript3);

        // The status manager wraps refreshLayout and switches it between the loading, empty, error
        // and content layouts.
        statusManager = PopupHelper.buildPopup(refreshLayout, statusListener);

        salesParent = findViewById(R.id.ll_xiaoliang_parent);
        discountParent = findViewById(R.id.ll_discount_rate_parent);

        scrollTopImage = findViewById(R.id.good_list_image);

        // The default sort label starts as the highlighted tab; selectTab compares against this
        // field.
        currentTabText = sortText;
        currentTabText.setTextColor(getResources().getColor(R.color.main_title_bg_color));

        defaultTab.setOnClickListener(this);
        salesParent.setOnClickListener(this);
        discountParent.setOnClickListener(this);
        scrollTopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Builds the sort popup that opens below the tab bar. Each option closes it, updates the label
     * and sortType, shows the loading layout and reloads page 1. The price options read the login
     * state at the moment of the tap.
     */
    public void initSortPopup() {
        View viewPop = View.inflate(this, R.layout.pop_specification_screen, null);
        // The popup is focusable and touchable outside, so a tap elsewhere dismisses it and
        // triggers the arrow reset.
        popupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        AppCompatTextView defaultSort = viewPop.findViewById(R.id.tv_default);
        AppCompatTextView commentSort = viewPop.findViewById(R.id.tv_comments);
        AppCompatTextView highPriceSort = viewPop.findViewById(R.id.tv_from_high_to_low);
        AppCompatTextView lowPriceSort = viewPop.findViewById(R.id.tv_from_low_to_high);

        popupWindow.setOnDismissListener(()->{
            defaultIndicator.setImageResource(R.drawable.down_jiantou_icon);
        });
        final View.OnClickListener sortClickListener = view -> {
            popupWindow.dismiss();
            switch (view.getId()) {
                case R.id.tv_default:
                    sortText.setText(defaultSort.getText());
                    sortType = 0;
                    statusManager.showLoadingLayout();
                    reloadFirstPage();
                    break;
                case R.id.tv_comments:
                    sortText.setText(commentSort.getText());
                    sortType = 3;
                    statusManager.showLoadingLayout();
                    reloadFirstPage();
                    break;
                case R.id.tv_from_high_to_low:
                    // Both price orders show the same label; only sortType tells them apart.
                    sortText.setText("价格");
                    if (UserInfoPrefs.isLoggedIn()) {
                        sortType = 7;
                    } else {
                        sortType = 5;
                    }
                    statusManager.showLoadingLayout();
                    reloadFirstPage();
                    break;
                case R.id.tv_from_low_to_high:
                    sortText.setText("价格");
                    if (UserInfoPrefs.isLoggedIn()) {
                        sortType = 6;
                    } else {
                        sortType = 4;
                    }
                    statusManager.showLoadingLayout();
                    reloadFirstPage();
                    break;
            }
        };
        defaultSort.setOnClickListener(sortClickListener);
        commentSort.setOnClickListener(sortClickListener);
        highPriceSort.setOnClickListener(sortClickListener);
        lowPriceSort.setOnClickListener(sortClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 returns an address in the "addressId" and "addressName" extras. An OK
        // result without data sets both to null.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                addressId = data != null ? data.getStringExtra("addressId") : null;
                addressName = data != null ? data.getStringExtra("addressName") : null;
                filterView.setAddressText(addressName);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter panel first and only finishes on the next press.
        if (screenViewParent.getVisibility() == View.VISIBLE) {
            hideScreenView();
        } else {
            finish();
        }
    }

    /**
     * Sets the mode and starts the first load. A category extra takes precedence: a non-empty id
     * gives category mode, while an empty or null id gives search mode with the category name as
     * keyword. Otherwise a search extra gives search mode and fills the search bar. With neither
     * extra, nothing is loaded here. The scroll listener and default-address request are set up in
     * every case.
     */
    private void handleIntent(Intent intent) {
        sortType = 0;
        isEquipment = intent.getBooleanExtra(EXTRA_IS_EQUIPMENT, false);
        if (intent.hasExtra(EXTRA_CATEGORY_ID)) {
            isSearchMode = false;
            categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID);
            if (categoryId != null && categoryId.length() > 0) {
                if (!isEquipment) {
                    // Drops the last character; for example, "10023" becomes "1002".
                    categoryId = categoryId.substring(0, categoryId.length() - 1);
                }
                reloadFirstPage();
                statusManager.showLoadingLayout();
            } else {
                searchKeyword = intent.getStringExtra(EXTRA_CATEGORY_NAME);
                isSearchMode = true;
                reloadFirstPage();
                statusManager.showLoadingLayout();
            }
        } else if (intent.hasExtra(EXTRA_SEARCH_INFO)) {
            searchKeyword = intent.getStringExtra(EXTRA_SEARCH_INFO);
            isSearchMode = true;
            reloadFirstPage();
            statusManager.showLoadingLayout();
            searchEditText.setText(searchKeyword);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button appears once the list has scrolled past one and a half screen
                // heights; for example, 2880px on a 1920px-high screen.
                scrollY += dy;
                if (scrollY >= DensityUtils.screenHeight * 3 / 2) {
                    scrollTopImage.setVisibility(View.VISIBLE);
                } else {
                    scrollTopImage.setVisibility(View.GONE);
                }
            }
        });
        // This local presenter shadows the list presenter field and is used only for the default
        // address.
        DefaultAddressPresenter presenter = new DefaultAddressPresenter(new AddressView() {
            @Override
            public void showAddress(UserReceivingAddress address) {
                // A response with no data leaves the current address unchanged.
                if (address.getData() == null) {

                } else {
                    UserReceivingAddress.DataBean dataBean = address.getData();
                    // Same id and name building as the UserAddressBean handler.
                    addressId = dataBean.getProvinceid() + "_" +
                            dataBean.getCityid() + "_" +
                            dataBean.getAreaid() + "_" +
                            dataBean.getFouridJd();
                    String fourName = dataBean.getFourName();
                    if (fourName == null) {
                        addressName = dataBean.getProvincename() +
                                dataBean.getCityname() +
                                dataBean.getAreaname() +
                                dataBean.getAddressInfo();
                    } else {
                        addressName = dataBean.getProvincename() +
                                dataBean.getCityname() +
                                dataBean.getAreaname() +
                                fourName +
                                dataBean.getAddressInfo();
                    }
                    // 筛选视图尚未创建时，地址在创建时再设置
                    if (filterView != null) {
                        filterView.setAddressText(addressName);
                    }
                }
            }

            @Override
            public void showAddressError(String error) {

            }
        });
        presenter.loadDefaultAddress();
    }

    @Override
    public void showListError(String msg) {
        // Any list failure replaces the whole list with the error layout, whose tap retries page
        // 1.
        statusManager.showErrorLayout();
        finishRefreshing();
    }

    /**
     * Moves the highlight colour from the current tab to the given one; tapping the highlighted
     * tab again does nothing.
     */
    private void selectTab(TextView tab) {
        if (tab == currentTabText) {
            return;
        }
        tab.setTextColor(getResources().getColor(R.color.main_title_bg_color));
        currentTabText.setTextColor(getResources().getColor(R.color.black));
        currentTabText = tab;
    }

    /**
     * true 显示全部商品并标记有无货，false 只显示有货商品
     */
    private boolean isNewScene = true;


    @Override
    public void showGoodList(List<GoodListInfo.DataBeanX.DataBean> dataList, boolean hasMore, int page) {
        // A null list shows the empty layout even when it comes from a later page.
        if (dataList == null) {
            statusManager.showEmptyLayout();
            finishRefreshing();
            return;
        }
        // An empty first page shows the empty layout. An empty later page takes the success
        // branch, so the goods already shown stay visible.
        if (page == 1 && (dataList == null || dataList.size() == 0)) {
            statusManager.showEmptyLayout();
        } else {
            statusManager.showSuccessLayout();
            refreshLayout.closeHeaderOrFooter();
            // Appended pages go straight to the adapter without stock filtering.
            if (isAppend) {
                goodsAdapter.setGoods(dataList);
            } else {
                // Joins the page's SPUs for one inventory request. For example, SPUs A1, B2 and C3
                // give "A1,B2,C3".
                goodsList = dataList;
                /******获取商品无货信息 根据地址定location******/
                spuBuffer.delete(0, spuBuffer.length());
                for (int i = 0; i < dataList.size(); i++) {
                    GoodListInfo.DataBeanX.DataBean good = dataList.get(i);
                    if (i == 0) {
                        spuBuffer.append(good.getGoodsSpu());
                    } else {
                        spuBuffer.append(",").append(good.getGoodsSpu());
                    }
                }
                // The inventory answer decides what the adapter shows. Each good is matched to
                // entries whose local SKU equals its SPU. In the new scene, every matched good is
                // shown and marked in or out of stock by whether the message is "有货". Otherwise
                // only in-stock matches are shown. Goods with no inventory entry are left out in
                // both scenes, and a duplicate entry adds the good twice. Null or empty data
                // leaves the adapter unchanged.
                GoodsInventoryPresenter inventoryPresenter = new GoodsInventoryPresenter(new GoodsInventoryView() {
                    @Override
                    public void showInventory(GoodsInventoryBean inventory) {
                        List<GoodsInventoryBean.DataBean> data = inventory.getData();
                        List<GoodListInfo.DataBeanX.DataBean> list = new ArrayList<>();
                        if (isNewScene) {
                            if (data != null && data.size() > 0 && goodsList != null) {
                                list.clear();
                                for (int i = 0; i < goodsList.size(); i++) {
                                    for (int j = 0; j < data.size(); j++) {
                                        String gsSku = goodsList.get(i).getGoodsSpu();
                                        String localSku = data.get(j).getLocalSku();
                                        if (gsSku.equals(localSku)) {
                                            list.add(goodsList.get(i));
                                            if ("有货".equals(data.get(j).getStockMsg())) {
                                                goodsList.get(i).setHasStock(true);
                                            } else {
                                                goodsList.get(i).setHasStock(false);
                                            }
                                        }
                                    }
                                }
                                goodsAdapter.setGoods(list);
                            }
                        } else {
                            if (data != null && data.size() > 0 && goodsList != null) {
                                list.clear();
                                for (int i = 0; i < goodsList.size(); i++) {
                                    for (int j = 0; j < data.size(); j++) {
                                        String gsSku = goodsList.get(i).getGoodsSpu();
                                        String localSku = data.get(j).getLocalSku();
                                        if (gsSku.equals(localSku)) {
                                            if ("有货".equals(data.get(j).getStockMsg())) {
                                                list.add(goodsList.get(i));
                                                goodsList.get(i).setHasStock(true);
                                            }
                                        }
                                    }
                                }
                                goodsAdapter.setGoods(list);
                            }
                        }
                    }

                    @Override
                    public void showInventoryError(String error) {
                        // An inventory failure shows the error layout, hiding the list even though
                        // the page itself loaded.
                        statusManager.showErrorLayout();
                    }
                });
                // The lookup uses the addressId current at this moment.
                inventoryPresenter.loadInventory(addressId, spuBuffer.toString());
            }
            // Stores this answer's flag, which the parameter shadows; a false value also puts the
            // footer into its no-more-data state.
            this.hasMore = hasMore;
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs after both the empty and success branches; the null-list path stops the animations
        // itself before returning.
        finishRefreshing();
    }

}
