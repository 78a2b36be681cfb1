/*
 * Shows a two-column, paged grid of goods for a category, a search keyword or a category range,
 * and lets the user sort, filter and reload it. Each reload fills a shared query map from the
 * sort, page and filter fields and passes it to the goods presenter. Results come back through
 * showGoodList. That method then asks the inventory presenter about stock for the page's goods at
 * the current delivery address. Only after that answer arrives are the matched goods handed to the
 * adapter. The delivery address comes from a default-address lookup, from EventBus address events
 * or from an activity result, and the filter panel shows it.
 */
package com.dorsalix.emall.Activity.good;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.dorsalix.emall.Activity.SearchIntegralActivity;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.FilterAdapter;
import app.adapter2.GoodListAdapter;
import app.event.UserInfo2;
import app.presenter.GoodListPresenter;
import app.presenter.address.DefaultAddressPresenter;
import app.presenter.goods.GoodsInventoryPresenter;
import app.view.contract.address.AddressView;
import app.view.contract.goods.GoodListView;
import app.view.contract.goods.GoodsInventoryView;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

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
 * Acts as the GoodListView for its GoodListPresenter, which calls showGoodList or showListError
 * when a search finishes.
 */
public class GoodIntegralListActivity extends DSBaseActivity implements GoodListView {


    /**
     * Intent extra keys. handleIntentExtras checks the category id first, then the search text,
     * then the range, and uses only the first one present.
     */
    public static final String categoryIdKey = "category_id";
    public static final String categoryRangeKey = "category_range";
    public static final String categoryNameKey = "category_name";
    public static final String searchInfoKey = "search_info";

    private TextView searchEdit;

    private LinearLayout searchLayout, screenTabLayout;
    private ScreenFilterPopup screenView;

    private TextView defaultTabText, selectedTab;
    private AppCompatImageView discountSubscript;
    private AppCompatImageView salesSubscript;

    private RecyclerView goodsRecycler;
    private AppCompatImageView defaultSubscript, moreImage, stockHintImage;
    private RelativeLayout salesTabLayout, discountRateLayout, screenViewParent, defaultTabLayout;
    /**
     * An empty categoryId means no zone, so requestGoodsList leaves the zoneId key out.
     */
    private String categoryId = "", categoryRange;

    /**
     * Holds the comma-joined SPUs of the latest page for the inventory lookup, and is emptied
     * before each rebuild.
     */
    private final StringBuffer spuBuffer = new StringBuffer();
    /**
     * Uses the form province_city_area_fourth, rebuilt whenever an address arrives; until then
     * this starting value goes to the inventory lookup.
     */
    private String addressId = "1_72_2799_0";

    private GoodListPresenter goodsPresenter;
    private ImageView backToTopButton, backButton;

    private LinearLayout topTabLayout;
    private AppCompatImageView defaultIndicator;
    private PopupWindow sortPopup;
    /**
     * pageNumber is 1-based, and sortType is sent as the sort query value. sortState is changed
     * here only by resetSortArrow.
     */
    private int pageNumber = 1, sortType = 0, sortState = -1;
    /**
     * Each entry has the form filter title, underscore, then the selected values, and is sent
     * under fq in filterParams.
     */
    private List<String> specFilters;
    /**
     * A null filter field means its query key is removed before the next request.
     */
    private String addressName, stockFilter, priceRange, categoryFilter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created once and reused for every request, so each cleared filter must remove its key or the
     * old value would still be sent.
     */
    private Map<String, String> queryParams;
    private StatusLayoutManager loadStateHelper;
    /**
     * Running total of vertical scroll in pixels, used to decide whether the back-to-top button
     * shows.
     */
    int scrollOffset = 0;
    private ImageView sortArrowImage;

    private Map<String, List<String>> filterParams;

    /**
     * While this is false, each page replaces the adapter's goods instead of being added to them;
     * the presenter hands over every page loaded so far, so earlier goods stay.
     */
    private Boolean appendMode = false;
    /**
     * Set from the last showGoodList call; onLoadMore reads it before asking for the next page.
     */
    private boolean hasMore = true;
    private GoodListAdapter goodsAdapter;
    private String keyword = "";
    /**
     * The latest page list, kept so the inventory callback can match stock against it after the
     * request returns.
     */
    List<GoodListInfo.DataBeanX.DataBean> goodsList;

    /**
     * Gives the empty and error layouts of the load-state helper a tap-to-retry that reloads from
     * page 1.
     */
    private OnStatusChildClickListener retryListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View v) {
            resetPageAndReload();
        }

        @Override
        public void onErrorChildClick(View v) {
            resetPageAndReload();
        }

        @Override
        public void onCustomerChildClick(View v) {

        }
    };

    /**
     * Pull-to-refresh restarts at page 1, and load-more moves one page on only while the server
     * reported more data.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onRefresh(RefreshLayout layout) {
            // Clears the no-more-data footer left by an earlier last page, so load-more works
            // again after the refresh.
            refreshLayout.setNoMoreData(false);

            resetPageAndReload();
        }

        @Override
        public void onLoadMore(RefreshLayout layout) {
            if (hasMore) {
                pageNumber += 1;
                reloadGoods();
            } else {
                // Without more data the page counter stays put and the footer shows the end state
                // at once.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Chooses how inventory results filter the grid: true keeps every matched good, false keeps
     * only matched goods that are in stock. The dialog in showMoreStoreDialog toggles it.
     */
    private boolean newScene = true;

    private void reloadGoods() {

        requestGoodsList();
    }

    private void resetPageAndReload() {
        pageNumber = 1;
        reloadGoods();
    }

    /**
     * Builds the search query from the current fields and starts the request. The presenter's
     * callback comes back later through showGoodList or showListError.
     */
    private void requestGoodsList() {

        if (queryParams == null)
            queryParams = new HashMap<>();

        if (filterParams == null)
            filterParams = new HashMap<>();

        // An empty keyword sends a fixed placeholder query rather than an empty q value.
        if (!"".equals(keyword))
            queryParams.put("q", keyword);
        else
            queryParams.put("q", "******");

        queryParams.put("page", String.valueOf(pageNumber));

        queryParams.put("sort", String.valueOf(sortType));

        // zoneId and range are only ever added, never removed. They come from the launching intent
        // and stay fixed for this screen.
        if (categoryId != null && !"".equals(categoryId))
            queryParams.put("zoneId", categoryId);

        if (categoryRange != null)
            queryParams.put("range", categoryRange);

        // Price, stock and category filters are either put or removed on every request, so
        // clearing one in the filter panel really drops it.
        if (priceRange != null)
            queryParams.put("pr", priceRange);
        else
            queryParams.remove("pr");

        if (stockFilter != null)
            queryParams.put("s", stockFilter);
        else
            queryParams.remove("s");

        if (categoryFilter != null)
            queryParams.put("fq", categoryFilter);
        else
            queryParams.remove("fq");

        // Spec filters are replaced in place in onSure, so once the list exists the fq entry here
        // always holds the latest selection, even when it is empty.
        if (specFilters != null)
            filterParams.put("fq", specFilters);
        // Passes pageNumber separately so the presenter can report which page its result belongs
        // to.
        goodsPresenter.searchGoods(pageNumber, queryParams, filterParams);
    }

    /**
     * Fetches the category facets for the filter panel, using cid when a category id is set and q
     * with the keyword otherwise. The other facet keys are sent empty.
     */
    private void requestSpecCategory() {
        Map<String, String> map = new HashMap<>();
        if (categoryId != null && categoryId.length() > 0) {
            map.put("cid", categoryId);
        } else {
            map.put("q", keyword);
        }
        map.put("pr", "");
        map.put("ex", "");
        map.put("s", "");
        map.put("l", "");
        map.put("fq", "");

        HttpClientManager.getInstance().get("https://search.shop.example/wxSolr/visitor/solr/spec/category", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String content) {
                try {
                    SpecCategory spec = JsonUtils.fromJson(content, SpecCategory.class);
                    if (spec != null) {
                        if (spec.getCode() == 1) {
                            // screenView exists here because the screen tab click calls
                            // showScreenView before it sends this request.
                            screenView.bindCategory(spec);
                        } else
                            ToastUtils.showLongToast(spec.getMsg());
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

    /**
     * Sends the same parameters as requestSpecCategory to the spec endpoint. A parsed reply whose
     * code is not 1 shows its message; other replies change nothing here.
     */
    private void requestSpecInfo() {
        Map<String, String> map = new HashMap<>();
        if (categoryId != null && categoryId.length() > 0) {
            map.put("cid", categoryId);
        } else {
            map.put("q", keyword);
        }
        map.put("pr", "");
        map.put("ex", "");
        map.put("s", "");
        map.put("l", "");
        map.put("fq", "");

        HttpClientManager.getInstance().get("https://search.shop.example/wxSolr/visitor/solr/spec", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String content) {
                try {
                    SpecInfo spec = JsonUtils.fromJson(content, SpecInfo.class);
                    if (spec != null && spec.code != 1)
                        ToastUtils.showLongToast(spec.msg);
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

    /**
     * Callers hide all three tab subscripts first and then show one, so at most one tab looks
     * selected.
     */
    private void hideSubscripts() {
        defaultSubscript.setVisibility(View.GONE);
        salesSubscript.setVisibility(View.GONE);
        discountSubscript.setVisibility(View.GONE);
    }

    private void hideScreenView() {
        screenViewParent.setVisibility(View.GONE);
    }

    /**
     * Sets the sort state back to -1 and shows the up arrow.
     */
    private void resetSortArrow() {
        sortState = -1;
        sortArrowImage.setImageResource(R.drawable.up_jiantou);
    }

    /**
     * Moves the highlight colour from the current tab to the given one. Tapping the tab that is
     * already selected does nothing.
     */
    private void selectTab(TextView tab) {
        if (tab == selectedTab) {
            return;
        }
        tab.setTextColor(getResources().getColor(R.color.main_title_bg_color));
        selectedTab.setTextColor(getResources().getColor(R.color.black));
        selectedTab = tab;
    }

    /**
     * Builds the filter panel on first use and adds its view to the parent only that once; later
     * calls only make the parent visible again. The panel is the screen width minus 38dp, aligned
     * right, and gets any address name already known.
     */
    private void showScreenView() {
        if (screenView == null) {
            screenView = new ScreenFilterPopup(this, filterListener, true);
            if (!TextUtils.isEmpty(addressName)) {
                screenView.setAddressText(addressName);
            }
            int width = DensityUtils.screenWidth - DensityUtils.dp2px(38.0F);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            screenViewParent.addView(screenView.getRootView(), params);
        }
        screenViewParent.setVisibility(View.VISIBLE);
    }

    private ScreenFilterPopup.OnScreenActionListener filterListener = new ScreenFilterPopup.OnScreenActionListener() {
        @Override
        public void onSure(String min, String max, List<Boolean> stocks, String category, List<FilterAdapter> adapters) {

            // Price range key: an open bound uses "__", otherwise "1_" when logged in and "0_" when not
            if (!"".equals(max) && !"".equals(min)) {
                // Text that Integer.parseInt rejects clears the range. Examples: min "0", max "200"
                // gives "0__200"; min "30", max "0" gives "0__30"; min "50", max "10" while logged
                // in gives "1_10_50". When min and max are equal and non-zero, that value is used
                // for both bounds.
                try {
                int low = Integer.parseInt(min);
                int high = Integer.parseInt(max);

                if (UserInfoPrefs.isLoggedIn()) {
                    if (low == 0) {
                        priceRange = low + "__" + high;
                    } else if (high == 0) {
                        priceRange = high + "__" + low;
                    } else if (low <= high) {
                        priceRange = "1_" + low + "_" + high;
                    } else if (high < low) {
                        priceRange = "1_" + high + "_" + low;
                    }
                } else {
                    if (low == 0) {
                        priceRange = low + "__" + high;
                    } else if (high == 0) {
                        priceRange = high + "__" + low;
                    } else if (low <= high) {
                        priceRange = "0_" + low + "_" + high;
                    } else if (high < low) {
                        priceRange = "0_" + high + "_" + low;
                    }
                }
                } catch (NumberFormatException e) {
                    priceRange = null;
                }
            } else {
                priceRange = null;
            }


            // A null category clears the category filter, which makes requestGoodsList remove fq
            // from the query map.
            if (category != null) {
                categoryFilter = "分类_" + category;
            } else {
                categoryFilter = null;
            }

            if (specFilters == null) {
                specFilters = new ArrayList<>();
            }
            // Null adapters leave the earlier spec filters as they were. Otherwise each adapter
            // with a selection adds one entry with its values joined without a separator, for
            // example title Size with values S and M gives Size_SM.
            if (adapters != null) {
                specFilters.clear();
                StringBuilder sb = new StringBuilder();
                for (FilterAdapter adapter : adapters) {
                    if (adapter.getSelectedValues() != null && adapter.getSelectedValues().size() > 0) {
                        sb.append(adapter.getTitle());
                        sb.append("_");
                        for (int i = 0; i < adapter.getSelectedValues().size(); i++) {
                            sb.append(adapter.getSelectedValues().get(i));
                        }
                        specFilters.add(sb.toString());
                        // Empties the builder so the next adapter's entry starts from scratch.
                        sb.delete(0, sb.length());
                    }
                }
            }
            // The first stock flag wins and gives 1; otherwise the second gives 2, and neither
            // gives null. Null stocks keep the earlier value, and a non-null list must hold at
            // least two entries.
            if (stocks != null) {
                if (stocks.get(0)) {
                    stockFilter = "1";
                } else if (stocks.get(1)) {
                    stockFilter = "2";
                } else {
                    stockFilter = null;
                }
            }

            // The reload uses the fields just set; hiding the panel afterwards only changes what
            // is visible.
            resetPageAndReload();
            hideScreenView();
        }

        @Override
        public void onCancel() {
            hideScreenView();
        }
    };

    /**
     * Ends both the refresh header and the load-more footer, since either gesture may have started
     * the request.
     */
    private void finishRefresh() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void initView() {
        stockHintImage = findViewById(R.id.iv_stock_hint);
        // The stock hint shows until the user taps it once; the tap stores the flag in the
        // user_info preferences so it stays hidden later.
        SharedPreferences preferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        boolean hasHinted = preferences.getBoolean("stock_hint", false);
        SharedPreferences.Editor editor = preferences.edit();

        if (!hasHinted) {
            stockHintImage.setVisibility(View.VISIBLE);
        }

        stockHintImage.setOnClickListener(v -> {
            stockHintImage.setVisibility(View.GONE);
            editor.putBoolean("stock_hint", true);
            editor.apply();
        });

        defaultTabText = findViewById(R.id.tv_default);
        refreshLayout = findViewById(R.id.good_list_refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        goodsRecycler = findViewById(R.id.recyclerview_good_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        goodsRecycler.setLayoutManager(layoutManager);
        goodsAdapter = new GoodListAdapter(this);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();

        searchLayout = findViewById(R.id.ll_layout_search);
        searchLayout.setOnClickListener(this);
        searchEdit = findViewById(R.id.edit_search);
        salesTabLayout = findViewById(R.id.ll_xiaoliang_parent);
        salesTabLayout.setOnClickListener(this);
        defaultTabLayout = findViewById(R.id.ll_default_tab);
        defaultTabLayout.setOnClickListener(this);
        screenTabLayout = findViewById(R.id.ll_screen_tab);
        screenTabLayout.setOnClickListener(this);

        TextView salesText = findViewById(R.id.tv_xiaoliang);
        TextView discountText = findViewById(R.id.tv_discount_rate);
        TextView priceText = findViewById(R.id.tv_price);
        moreImage = findViewById(R.id.iv_more);

        screenViewParent = findViewById(R.id.rl_screen_view_parent);
        screenViewParent.setVisibility(View.GONE);
        screenViewParent.setOnClickListener(this);

        topTabLayout = findViewById(R.id.ll_top_tab);

        defaultIndicator = findViewById(R.id.iv_default_indicator);
        defaultSubscript = findViewById(R.id.iv_subscript1);
        salesSubscript = findViewById(R.id.iv_subscript2);
        discountSubscript = findViewById(R.id.iv_subscript3);

        discountRateLayout = findViewById(R.id.ll_discount_rate_parent);
        discountRateLayout.setOnClickListener(this);

        // Wraps the refresh layout with loading, empty, error and success states, and hooks up the
        // retry listener.
        loadStateHelper = PopupHelper.buildPopup(refreshLayout, retryListener);

        backToTopButton = findViewById(R.id.good_list_image);
        backToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsRecycler.smoothScrollToPosition(0);
            }
        });

        initSortPopup();
    }

    /**
     * Builds the drop-down for the default tab. Each of its four options closes it, copies a label
     * onto the tab, sets sortType, shows the loading layout and reloads from page 1.
     */
    public void initSortPopup() {
        final View contentView = View.inflate(this, R.layout.pop_specification_screen, null);
        sortPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setOutsideTouchable(true);

        AppCompatTextView defaultSortText = contentView.findViewById(R.id.tv_default);
        AppCompatTextView dateSortText = contentView.findViewById(R.id.tv_comments);
        TextView highToLowText = contentView.findViewById(R.id.tv_from_high_to_low);
        TextView lowToHighText = contentView.findViewById(R.id.tv_from_low_to_high);

        // Any dismissal, by an option or by an outside touch, sets the tab's arrow back down.
        sortPopup.setOnDismissListener(() -> defaultIndicator.setImageResource(R.drawable.down_jiantou_icon));

        View.OnClickListener onClickListener = v -> {
            sortPopup.dismiss();

            switch (v.getId()) {
                case R.id.tv_default:
                    defaultTabText.setText(defaultSortText.getText());
                    sortType = 0;
                    loadStateHelper.showLoadingLayout();
                    resetPageAndReload();
                    break;

                case R.id.tv_comments:
                    defaultTabText.setText(dateSortText.getText());
                    sortType = 3;
                    loadStateHelper.showLoadingLayout();
                    resetPageAndReload();
                    break;

                case R.id.tv_from_high_to_low:

                    defaultTabText.setText("价格");
                    // The price sorts depend on login state. High to low is 7 when logged in and 5
                    // when not; low to high below is 6 and 4.
                    if (UserInfoPrefs.isLoggedIn()) {
                        sortType = 7;
                    } else {
                        sortType = 5;
                    }
                    loadStateHelper.showLoadingLayout();
                    resetPageAndReload();

                    break;

                case R.id.tv_from_low_to_high:
                    defaultTabText.setText("价格");
                    if (UserInfoPrefs.isLoggedIn()) {
                        sortType = 6;
                    } else {
                        sortType = 4;
                    }
                    loadStateHelper.showLoadingLayout();
                    resetPageAndReload();

                    break;
            }
        };
        defaultSortText.setOnClickListener(onClickListener);
        dateSortText.setOnClickListener(onClickListener);
        highToLowText.setOnClickListener(onClickListener);
        lowToHighText.setOnClickListener(onClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    addressId = data != null ? data.getStringExtra("addressId") : null;
                    addressName = data != null ? data.getStringExtra("addressName") : null;

                    screenView.setAddressText(addressName);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (screenViewParent.getVisibility() == View.VISIBLE) {
            hideScreenView();
        } else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        setStatusBarColor("#ffffff");
        setContentView(R.layout.activity_integral_list);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);

        goodsPresenter = new GoodListPresenter(this);

        initView();

        handleIntentExtras(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo2 userInfo2) {
        resetPageAndReload();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_layout_search:

                Intent searchIntent = new Intent(this, SearchIntegralActivity.class);
                // With SINGLE_TOP and CLEAR_TOP, a search screen already in the task comes to the
                // front and the activities above it are closed, instead of a new search screen
                // being stacked.
                searchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                searchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(searchIntent);
                break;
            case R.id.iv_more:
                showMoreStoreDialog();
                break;

            case R.id.rl_screen_view_parent:


                if (screenViewParent.getVisibility() == View.VISIBLE) {
                    hideScreenView();
                }

                break;

            case R.id.ll_xiaoliang_parent:
                hideSubscripts();
                salesSubscript.setVisibility(View.VISIBLE);

                sortType = 1;
                loadStateHelper.showLoadingLayout();
                resetPageAndReload();
                break;
            case R.id.ll_default_tab:

                hideSubscripts();
                defaultSubscript.setVisibility(View.VISIBLE);
                // The default tab opens the sort drop-down only when sortType is already one of
                // that drop-down's values (0, 3, 4, 5, 6 or 7). After the sales tab (1) or the
                // discount tab (2), the first tap just goes back to 0 and reloads; a second tap
                // opens the drop-down.
                if (sortType != 0 && sortType != 3 && sortType != 7 && sortType != 5 && sortType != 6 && sortType != 4) {
                    sortType = 0;
                    loadStateHelper.showLoadingLayout();
                    resetPageAndReload();
                } else {
                    sortPopup.showAsDropDown(topTabLayout);
                    defaultIndicator.setImageResource(R.drawable.up_jiantou);
                }
                break;

            case R.id.ll_discount_rate_parent:

                hideSubscripts();
                discountSubscript.setVisibility(View.VISIBLE);

                sortType = 2;
                loadStateHelper.showLoadingLayout();
                resetPageAndReload();
                break;

            case R.id.ll_screen_tab:
                // Every open of the filter panel asks again for category and spec data for the
                // current category or keyword.
                showScreenView();
                requestSpecCategory();
                requestSpecInfo();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAddressBean.DataBean data) {

        // For example, province 2, city 5, area 9 and fourth id 0 give 2_5_9_0.
        addressId = data.getProvinceid() + "_" + data.getCityid() + "_" + data.getAreaid() + "_" + data.getFouridJd();
        String areaName = data.getFourName();

        // The fourth-level name goes between the area name and the address detail only when it is
        // present.
        if (areaName == null) {
            addressName = data.getProvincename() + data.getCityname() + data.getAreaname() + data.getAddressInfo();
        } else {
            addressName = data.getProvincename() + data.getCityname() + data.getAreaname() + areaName + data.getAddressInfo();
        }

        // The filter view is created lazily; it picks up addressName when first shown
        if (screenView != null) {
            screenView.setAddressText(addressName);
        }
    }

    @Override
    public void showListError(String error) {
        loadStateHelper.showErrorLayout();

        finishRefresh();
    }

    private void handleIntentExtras(Intent data) {
        // Resets the sort to 0, loads goods for the first matching extra, then adds the scroll
        // listener and asks for the default address. With no matching extra, no goods request
        // starts here.
        sortType = 0;
        if (data.hasExtra(categoryIdKey)) {
            categoryId = data.getStringExtra(categoryIdKey);

            // An empty category id falls back to the category name as the search keyword.
            if (categoryId != null && categoryId.length() > 0) {
                resetPageAndReload();
                loadStateHelper.showLoadingLayout();
            } else {
                keyword = data.getStringExtra(categoryNameKey);
                resetPageAndReload();
                loadStateHelper.showLoadingLayout();
            }

        } else if (data.hasExtra(searchInfoKey)) {
            keyword = data.getStringExtra(searchInfoKey);
            resetPageAndReload();

            loadStateHelper.showLoadingLayout();
            // Shows the searched keyword in the search field.
            searchEdit.setText(keyword);
        } else if (data.hasExtra(categoryRangeKey)) {
            categoryRange = data.getStringExtra(categoryRangeKey);
            resetPageAndReload();

            loadStateHelper.showLoadingLayout();
        }

        // Show the back-to-top button once the list has scrolled 1.5 screen heights
        goodsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the total goes back down. On a 1920 pixel
                // screen the button appears from 2880 pixels.
                scrollOffset += dy;

                if (scrollOffset >= DensityUtils.screenHeight * 3 / 2) {
                    backToTopButton.setVisibility(View.VISIBLE);
                } else {
                    backToTopButton.setVisibility(View.GONE);
                }
            }
        });

        // Loads the default delivery address. Each inventory lookup uses the addressId that holds
        // when showGoodList runs, so results can follow an address that arrives after the first
        // page.
        new DefaultAddressPresenter(new AddressView() {
            @Override
            public void showAddress(UserReceivingAddress result) {
                // A null address in the reply leaves the current address id and name unchanged.
                if (result.getData() != null) {
                    UserReceivingAddress.DataBean address = result.getData();
                    addressId = address.getProvinceid() + "_" + address.getCityid() + "_" + address.getAreaid() + "_" + address.getFouridJd();

                    String areaName = address.getFourName();

                    if (areaName == null) {
                        addressName = address.getProvincename() + address.getCityname() + address.getAreaname() + address.getAddressInfo();
                    } else {
                        addressName = address.getProvincename() + address.getCityname() + address.getAreaname() + areaName + address.getAddressInfo();
                    }
                    if (screenView != null) {
                        screenView.setAddressText(addressName);
                    }
                }
            }

            @Override
            public void showAddressError(String error) {

            }
        }).loadDefaultAddress();
    }

    @Override
    public void showGoodList(List<GoodListInfo.DataBeanX.DataBean> list, boolean hasMoreData, int pageNumber) {
        if (list == null) {
            loadStateHelper.showEmptyLayout();

            finishRefresh();
            return;
        }

        // Only an empty first page shows the empty layout; an empty later page still goes through
        // the success branch.
        if (pageNumber == 1 && (list == null || list.size() == 0)) {
            loadStateHelper.showEmptyLayout();

        } else {
            loadStateHelper.showSuccessLayout();
            refreshLayout.closeHeaderOrFooter();
            if (appendMode) {
                goodsAdapter.setGoods(list);
            } else {
                // Keeps this page for the inventory callback, which may run after the next page
                // has already replaced it.
                goodsList = list;
                spuBuffer.delete(0, spuBuffer.length());
                // Joins the SPUs with commas and no trailing comma, for example SPUs A, B and C
                // give A,B,C.
                for (int i = 0; i < list.size(); i++) {
                    GoodListInfo.DataBeanX.DataBean good = list.get(i);
                    if (i == 0)
                        spuBuffer.append(good.getGoodsSpu());
                    else
                        spuBuffer.append(",").append(good.getGoodsSpu());
                }
                // Match goods against stock data: all matched goods in the new scene, only in-stock ones otherwise
                new GoodsInventoryPresenter(new GoodsInventoryView() {
                    @Override
                    public void showInventory(GoodsInventoryBean bean) {
                        List<GoodsInventoryBean.DataBean> dataList = bean.getData();
                        List<GoodListInfo.DataBeanX.DataBean> replaceList = new ArrayList<>();
                        // A good with no matching inventory entry is left out in both modes. A
                        // good matched by more than one entry is added once for each match.
                        if (newScene) {
                            if (dataList != null && dataList.size() > 0 && goodsList != null) {
                                replaceList.clear();
                                for (int i = 0; i < goodsList.size(); i++) {
                                    for (int j = 0; j < dataList.size(); j++) {
                                        if (goodsList.get(i).getGoodsSpu().equals(dataList.get(j).getLocalSku())) {
                                            replaceList.add(goodsList.get(i));

                                            // The stock flag is true only when the stock message
                                            // equals this exact literal.
                                            if ("有货".equals(dataList.get(j).getStockMsg())) {
                                                goodsList.get(i).setHasStock(true);
                                            } else {
                                                goodsList.get(i).setHasStock(false);
                                            }
                                        }
                                    }
                                }

                                // The adapter changes only when the inventory reply has data; an
                                // empty or null reply leaves it showing its earlier goods.
                                goodsAdapter.setGoods(replaceList);

                            }
                        } else {
                            if (dataList != null && dataList.size() > 0 && goodsList != null) {
                                replaceList.clear();
                                for (int i = 0; i < goodsList.size(); i++) {
                                    for (int j = 0; j < dataList.size(); j++) {
                                        if (goodsList.get(i).getGoodsSpu().equals(dataList.get(j).getLocalSku())) {
                                            if ("有货".equals(dataList.get(j).getStockMsg())) {
                                                replaceList.add(goodsList.get(i));
                                                goodsList.get(i).setHasStock(true);
                                            }
                                        }
                                    }
                                }

                                goodsAdapter.setGoods(replaceList);
                            }
                        }

                    }

                    @Override
                    public void showInventoryError(String error) {

                    }
                }).loadInventory(addressId, spuBuffer.toString());
            }
            // Updates hasMore for onLoadMore and sets the footer: the end state when there is
            // nothing more, and clears it otherwise.
            hasMore = hasMoreData;
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }
        // Runs after both branches, so the header and footer stop whether the page was empty or
        // not.
        finishRefresh();
    }

    /**
     * Shows a full-screen dialog for choosing how stock filters the grid, with a check mark on the
     * current choice. Choosing an option sets newScene and reloads from page 1; tapping the
     * background only closes the dialog.
     */
    private void showMoreStoreDialog() {
        Dialog payWay = new Dialog(this);
        // The no-title feature is requested before setContentView, since a window feature cannot
        // be requested after content is set.
        payWay.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View payView = LayoutInflater.from(this).inflate(R.layout.view_popup_more_store, null, false);
        ImageView checkAllImage = payView.findViewById(R.id.ic_check_all);
        ImageView checkOnlyImage = payView.findViewById(R.id.ic_check_only);
        if (newScene) {
            checkAllImage.setVisibility(View.VISIBLE);
        } else {
            checkOnlyImage.setVisibility(View.VISIBLE);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (payWay.isShowing()) {
                    payWay.dismiss();
                }
                switch (v.getId()) {
                    case R.id.tv_new_scene:
                        newScene = true;
                        resetPageAndReload();
                        break;
                    case R.id.tv_recommend_scene:

                        newScene = false;
                        resetPageAndReload();
                        break;
                }
            }
        };
        payView.findViewById(R.id.tv_new_scene).setOnClickListener(listener);
        payView.findViewById(R.id.tv_recommend_scene).setOnClickListener(listener);
        payView.findViewById(R.id.rl_container).setOnClickListener(listener);
        payWay.setContentView(payView);
        // A transparent background and a layout of -1 by -1 (MATCH_PARENT) make the dialog view
        // cover the whole window.
        payWay.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        payWay.getWindow().setLayout(-1, -1);
        payWay.show();
    }

}
