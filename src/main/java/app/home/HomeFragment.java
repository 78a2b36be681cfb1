/*
 * Builds and fills the shop's home screen: a banner carousel, a five-column zone grid, a
 * horizontal strip of fixed hot-zone entries, a recommended-store grid and a two-column product
 * grid. loadAllData is the single entry point for loading. It is called at the end of initViews,
 * on pull-to-refresh, from the retry buttons of the status layout, and on UserInfo2 and ConfigBean
 * events. It sends five presenter requests and one direct JSON request. The answers come back
 * through the HomeView callbacks, which fill adapters and dismiss the loading dialog. Fields hold
 * state between the callbacks and the click handlers: zoneList for banner clicks, dataList for the
 * hot-zone tag clicks, and regionCode and goodList for the stock lookup.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.Activity.PrefectureActivity;
import com.dorsalix.emall.Activity.ShopActivity;
import com.dorsalix.emall.Activity.TabGoodsActivity;
import com.dorsalix.emall.Activity.ZoneGoodListActivity;
import com.dorsalix.emall.Activity.home.SearchActivity;
import com.dorsalix.emall.Activity.shine.ShineServiceActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.BannersItems;
import com.dorsalix.emall.Model.GoodListInfo;
import com.dorsalix.emall.Model.GoodsInventoryBean;
import com.dorsalix.emall.Model.HomeDataBean;
import com.dorsalix.emall.Model.HomeGoodBean;
import com.dorsalix.emall.Model.NoticeDetailInfo;
import com.dorsalix.emall.Model.UserReceivingAddress;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.ImageCycleView;
import com.dorsalix.emall.View.StatusView;
import com.dorsalix.emall.Widget.ENoticeView;
import com.dorsalix.emall.Widget.MyScrollView;
import com.dorsalix.emall.Widget.GridSpacingDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.HotZoneAdapter;
import app.home.adapter.AssociatedStoreAdapter;
import app.home.adapter.HomeCellAdapter;
import app.home.adapter.HomeGoodAdapter;
import app.home.adapter.ItemViewCreator;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.DialogInterfaceHolder;
import app.event.ConfigBean;
import app.event.UserInfo2;
import app.view.contract.goods.GoodListView;
import app.view.contract.goods.GoodsInventoryView;
import app.view.contract.home.HomeView;
import app.presenter.goods.GoodListPresenter;
import app.presenter.goods.GoodsInventoryPresenter;
import app.presenter.home.HomeActivityPresenter;
import app.presenter.user.UserInfoPresenter;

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

public class HomeFragment extends BaseLazyFragment implements HomeView, StatusView, GoodListView {
    boolean isLoaded = false;
    private ImageCycleView cycleView;
    private HomeCellAdapter cellAdapter;
    private RecyclerView cellRecycler;
    private TextView testText;
    private HomeActivityPresenter homeActivityPresenter;
    private HomeGoodAdapter tehuiAdapter;
    private RecyclerView tehuiRecycler;
    private int pageNum = 1;
    private int pageSize = 10;
    private AssociatedStoreAdapter associatedStoreAdapter;
    private RecyclerView associatedStoreRecycler;
    private ENoticeView noticeView;
    private List<NoticeDetailInfo> noticeList = new ArrayList<>();
    private LinearLayout searchLayout;
    private RecyclerView jiajuRecycler;
    private HomeGoodAdapter jiajuAdapter;
    private ImageView categoryIcon;
    private TextView categoryText;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout topViewRoot;
    private GoodListPresenter goodListPresenter;
    private BannersItems bannersItems;

    /**
     * Built in initViews around refreshLayout. The callbacks switch it between the success, empty
     * and error views, so it must exist before the first load runs.
     */
    private StatusLayoutManager statusLayout;

    /**
     * On the status layout, the empty-view and error-view buttons both reload the whole page. The
     * customer-view button does nothing.
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View v) {
            loadAllData();
        }

        @Override
        public void onErrorChildClick(View v) {
            loadAllData();
        }

        @Override
        public void onCustomerChildClick(View v) {
        }
    };
    private UserInfoPresenter userInfoPresenter;

    /**
     * Pull-down clears the no-more-data flag, because load-more and finishLoadMoreWithNoMoreData
     * leave it set, and then reloads everything. Load-more fetches nothing; it only closes the
     * footer in the no-more-data state.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            HomeFragment.this.refreshLayout.setNoMoreData(false);
            loadAllData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            HomeFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };
    private int zonePageIndex = 1;
    /**
     * Copied from the last showGoodList call. When it is false, the footer is put into its
     * no-more-data state.
     */
    private boolean hasMore = true;
    /**
     * The latest page passed to showGoodList. The inventory callback later sets the stock flag on
     * these same item objects.
     */
    List<GoodListInfo.DataBeanX.DataBean> goodList;
    /**
     * Reused for every stock query. It is emptied before each build, so it holds only the current
     * page's SPUs, joined with commas.
     */
    private final StringBuffer goodsSpuBuffer = new StringBuffer();

    /**
     * Opens the zone goods list for one zone, passing the id as the zone_id extra.
     */
    private void startZoneGoodList(String zoneId) {
        Intent intent = new Intent(getActivity(), ZoneGoodListActivity.class);
        intent.putExtra("zone_id", zoneId);
        startActivity(intent);
    }

    /**
     * Posts parentid 73 as JSON and fills the two-column grid with the result. On success it
     * dismisses the dialog and shows the success view before parsing, so the page becomes visible
     * even if parsing then fails.
     */
    private void requestActivityGoods() {
        Map<Object, Object> map = new HashMap<>();
        map.put("parentid", "73");
        HttpClientManager.getInstance().requestJson("https://mall.example/wxApp/visitor/home/listActivityByGood", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, final String result) {
                loadingDialog.dismiss();
                statusLayout.showSuccessLayout();
                try {
                    HomeGoodBean homeActivityGoodInfo = JsonUtils.fromJson(result, HomeGoodBean.class);
                    if (homeActivityGoodInfo != null) {
                        // A code of 1 marks success. Any other code shows the server's msg text as
                        // a toast instead.
                        if (homeActivityGoodInfo.code == 1) {
                            tehuiAdapter.setItems(homeActivityGoodInfo.data);
                        } else {
                            ToastUtils.showLongToast(homeActivityGoodInfo.msg);
                        }
                    } else {
                        ToastUtils.showLongToast("HomeActivityGoodInfo数据解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast("HomeActivityGoodInfo数据解析错误");
                }
                // These calls follow the try, so they also run after a parse exception.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onError(String error) {
                // Unlike the other two branches, this one leaves the status layout and the
                // load-more footer as they are.
                loadingDialog.dismiss();
                ToastUtils.showLongToast((error));
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
                loadingDialog.dismiss();
                // A network failure still switches to the success view, not the error view, so the
                // sections already on screen stay shown.
                statusLayout.showSuccessLayout();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Resets the zone page index to 1 and re-requests only the activity goods, not the five zone
     * lists.
     */
    private void refreshData() {
        zonePageIndex = 1;
        requestActivityGoods();
    }

    /**
     * Region key in the form province_city_area_fourth. This default is used for stock queries
     * until loadDefaultAddress replaces it with the user's default address.
     */
    private String regionCode = "1_72_2799_0";

    /**
     * Does nothing for a guest. For a logged-in user it form-posts the parent user id and, on code
     * 1 with data present, rebuilds regionCode from the default address.
     */
    private void loadDefaultAddress() {
        if (!UserInfoPrefs.isLoggedIn()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserInfoPrefs.getParentUserId());
        HttpClientManager.getInstance().requestForm("https://mall.example/wxApp/wx/address/getDefaultAddress", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    UserReceivingAddress userReceivingAddress = JsonUtils.fromJson(result, UserReceivingAddress.class);
                    if (userReceivingAddress != null) {
                        if (userReceivingAddress.getCode() == 1) {
                            UserReceivingAddress.DataBean userDataBean = userReceivingAddress.getData();
                            if (userDataBean != null) {
                                // Without a fourth-level name (null or the text "null"), the last
                                // part becomes 0. For example, province 1, city 72 and area 2799
                                // give "1_72_2799_0". Otherwise the fourth-level id is used as the
                                // last part.
                                if (userDataBean.getFourName() == null || "null".equals(userDataBean.getFourName())) {
                                    regionCode = userDataBean.getProvinceid() + "_" + userDataBean.getCityid() + "_" + userDataBean.getAreaid() + "_0";
                                } else {
                                    regionCode = userDataBean.getProvinceid() + "_" + userDataBean.getCityid() + "_" + userDataBean.getAreaid() + "_" + userDataBean.getFouridJd();
                                }
                            }
                        } else {
                            ToastUtils.showLongToast(userReceivingAddress.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the failure paths dismiss the dialog. A successful parse leaves it as
                    // it is.
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e1) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * The fragment itself is the click listener. onViewClick handles the search layout's id.
     */
    private void bindListeners() {
        searchLayout.setOnClickListener(this);
    }

    /**
     * Five-column grid whose items come from showRecommend.
     */
    private void initAssociatedStore() {
        associatedStoreRecycler = findViewById(R.id.recyclerview_associated_store);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        associatedStoreRecycler.setLayoutManager(layoutManager);
        associatedStoreAdapter = new AssociatedStoreAdapter(getActivity());
        associatedStoreRecycler.setAdapter(associatedStoreAdapter);
        associatedStoreAdapter.notifyDataSetChanged();
    }

    /**
     * GridLayoutManager is a subclass of LinearLayoutManager, so it fits this variable and gives
     * five columns. The items come from showBanners, and a tag click opens that zone's goods list.
     */
    private void initZoneRecycler() {
        LinearLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        manager.setSmoothScrollbarEnabled(true);
        cellRecycler.setLayoutManager(manager);
        cellRecycler.setHasFixedSize(true);
        // Nested scrolling is turned off so the enclosing scroll view handles all scrolling
        // instead of this list.
        cellRecycler.setNestedScrollingEnabled(false);
        cellAdapter = new HomeCellAdapter(getActivity(), new HomeCellAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(String zoneId) {
                Intent intent = new Intent(getActivity(), ZoneGoodListActivity.class);
                intent.putExtra("zone_id", zoneId);
                startActivity(intent);
            }
        });
        cellRecycler.setAdapter(cellAdapter);
        cellAdapter.notifyDataSetChanged();
    }

    /**
     * Each call creates new presenters, replacing any held from an earlier load. The five zone ids
     * are requested one after another, and their results arrive through the show* callbacks, each
     * of which calls loadingDialog.dismiss().
     */
    private void loadAllData() {
        // The dialog is shown once per load. Each show* callback and the direct request dismiss
        // it, so the first answer to arrive hides it.
        loadingDialog.show();
        homeActivityPresenter = new HomeActivityPresenter(this);
        goodListPresenter = new GoodListPresenter(this);
        homeActivityPresenter.loadActivityGoods(76);
        homeActivityPresenter.loadActivityGoods(77);
        homeActivityPresenter.loadActivityGoods(74);
        homeActivityPresenter.loadActivityGoods(78);
        homeActivityPresenter.loadActivityGoods(98);
        // Runs at the same time as the five zone requests. Its answer fills the two-column grid.
        requestActivityGoods();
    }

    /**
     * Two-column product grid with 8dp spacing drawn in the home background colour.
     */
    private void initJiajuRecycler() {
        jiajuRecycler = findViewById(R.id.recyclerview_jiaju);
        jiajuRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        jiajuRecycler.addItemDecoration(new GridSpacingDecoration(getActivity(), DensityUtils.dpToPx(8), R.color.home_bg));
        jiajuRecycler.setLayoutManager(layoutManager);
        jiajuAdapter = new HomeGoodAdapter(getActivity());
        jiajuRecycler.setAdapter(jiajuAdapter);
        jiajuAdapter.notifyDataSetChanged();
    }

    /**
     * Item clicks on the notice view are ignored. Flipping is started and stopped from outside
     * through startNoticeFlipping and stopNoticeFlipping.
     */
    private void initNoticeView() {
        noticeView = findViewById(R.id.notice_view);
        noticeView.setOnItemClickListener(new ENoticeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    /**
     * Two-column grid filled by requestActivityGoods when its answer reports success.
     */
    private void initTehuiRecycler() {
        tehuiRecycler = findViewById(R.id.recyclerview_tehui);
        tehuiRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        tehuiRecycler.setLayoutManager(layoutManager);
        tehuiAdapter = new HomeGoodAdapter(getActivity());
        tehuiRecycler.setAdapter(tehuiAdapter);
        tehuiAdapter.notifyDataSetChanged();
    }

    /**
     * Closes both the footer and the header, whichever one is currently active.
     */
    private void endRefreshing() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void endLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Shows the error view, whose retry button reloads everything through statusListener, and
     * stops any refresh that is still running.
     */
    @Override
    public void showListError(String errorMsg) {
        statusLayout.showErrorLayout();
        endLoading();
    }

    /**
     * Left empty; the first load is started at the end of initViews instead.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroyView, so the UserInfo2 and ConfigBean
        // handlers are active only while the view exists.
        EventBus.getDefault().register(this);
        hotTopRecycler = findViewById(R.id.rv_hot_top);
        cycleView = findViewById(R.id.home_cycleView);
        cycleView.setIndicatorDrawables(R.drawable.banner_select_bg, R.drawable.banner_normal_bg);
        cycleView.setCircleLayout(DensityUtils.dpToPx(18), DensityUtils.dpToPx(2), DensityUtils.dpToPx(4));
        scrollView = findViewById(R.id.home_scrollview);
        refreshLayout = findViewById(R.id.swipe_refresh);
        refreshLayout.setFocusableInTouchMode(true);
        // Must come after refreshLayout is looked up, because the status layout wraps it.
        statusLayout = PopupHelper.buildPopup(refreshLayout, statusListener);
        // Only pull-down refresh is enabled; load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        activityIcon = findViewById(R.id.iv_good_activity);
        activityCard = findViewById(R.id.cv_good_activity);
        activityIcon.setOnClickListener(this);
        cellRecycler = findViewById(R.id.home_cell_item_recyclerview);
        cellRecycler.setNestedScrollingEnabled(false);
        searchLayout = findViewById(R.id.ll_layout_search);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotTopRecycler.setLayoutManager(manager);
        // A tag click posts dataList as a sticky event and then starts TabGoodsActivity with the
        // zone id. dataList is filled by showHomeData.
        hotTopAdapter = new HotZoneAdapter(new HotZoneAdapter.ZoneClickListener() {
            @Override
            public void onTagClick(String zoneId) {
                Intent intent = new Intent(getActivity(), TabGoodsActivity.class);
                intent.putExtra("zone_id", zoneId);
                EventBus.getDefault().postSticky(dataList);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {
                // Position 1 opens the service page and position 2 opens the shop. Any other
                // position, including 0 and 3, opens the prefecture page with a fixed title extra.
                if (position == 1) {
                    startActivity(new Intent(getActivity(), ShineServiceActivity.class));
                } else if (position == 2) {
                    Intent mIntegraIntent = new Intent(getActivity(), ShopActivity.class);
                    startActivity(mIntegraIntent);
                } else {
                    Intent intent = new Intent(getActivity(), PrefectureActivity.class);
                    intent.putExtra("arg_title", "节日礼包");
                    startActivity(intent);
                }
            }
        });
        shineCard = findViewById(R.id.cd_shine_service);
        shineIcon = findViewById(R.id.ic_shine_service);
        shineCard.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), ShineServiceActivity.class));
        });
        // The strip's entries are built locally, not loaded: four fixed name and zone-id pairs,
        // added in display order.
        List<HomeDataBean.DataBean> topItems = new ArrayList<>();
        HomeDataBean.DataBean shinDataBean = new HomeDataBean.DataBean();
        shinDataBean.setZonename("乡村消费帮扶");
        shinDataBean.setZoneid("1625");
        HomeDataBean.DataBean shinDataBeanOne = new HomeDataBean.DataBean();
        shinDataBeanOne.setZonename("电能光e链");
        shinDataBeanOne.setZoneid("79");
        HomeDataBean.DataBean home = new HomeDataBean.DataBean();
        home.setZonename("积分专区");
        home.setZoneid("79");
        HomeDataBean.DataBean homeOne = new HomeDataBean.DataBean();
        homeOne.setZonename("节日定制");
        homeOne.setZoneid("1630");
        topItems.add(shinDataBean);
        topItems.add(shinDataBeanOne);
        topItems.add(home);
        topItems.add(homeOne);
        hotTopRecycler.setAdapter(hotTopAdapter);
        hotTopAdapter.setItems(topItems);
        // Created here; onResume calls loadUserInfo on it without a null check, and onDestroy
        // detaches it.
        userInfoPresenter = new UserInfoPresenter(this);
        integralCard = findViewById(R.id.cd_integral_mall);
        integralIcon = findViewById(R.id.ic_integral_mall);
        integralCard.setOnClickListener(view -> {
            Intent mIntegraIntent = new Intent(getActivity(), ShopActivity.class);
            startActivity(mIntegraIntent);
        });
        testText = findViewById(R.id.tv_ceshi);
        testText.setOnClickListener(this);
        initZoneRecycler();
        initNoticeView();
        initAssociatedStore();
        initTehuiRecycler();
        topViewRoot = findViewById(R.id.rl_top_view_root);
        bindListeners();
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // Right after the listener is attached, the footer is put into its no-more-data state.
        refreshLayout.finishLoadMoreWithNoMoreData();
        categoryIcon = findViewById(R.id.iv_fenlei_icon);
        categoryText = findViewById(R.id.tv_fenlei);
        categoryIcon.setOnClickListener(this);
        categoryText.setOnClickListener(this);
        // Comes last because the callbacks write into the adapters and views set up above.
        loadAllData();
    }

    /**
     * The null check covers calls made before initViews has looked up the notice view.
     */
    public void startNoticeFlipping() {
        if (noticeView != null) {
            noticeView.startFlipping();
        }
    }

    public void stopNoticeFlipping() {
        if (noticeView != null) {
            noticeView.stopFlipping();
        }
    }

    /**
     * Uses only the first item. Its picture fills the activity image and the card is shown. An
     * empty list hides the card. That item is kept in activityBean so a click on the image can
     * open its zone.
     */
    @Override
    public void showHot(List<HomeDataBean.DataBean> data) {
        loadingDialog.dismiss();
        if (data.size() > 0) {
            activityBean = data.get(0);
            String picture = activityBean.getZonepicture();
            // A picture containing "http" is used as it is. Otherwise the site domain is put in
            // front, so "/img/a.png" becomes the domain followed by "/img/a.png".
            if (picture.contains("http")) {
                ImageLoader.loadImageWithThumbnail(getActivity(), picture, activityIcon);
            } else {
                picture = "https://mall.example" + picture;
                ImageLoader.loadImageWithThumbnail(getActivity(), picture, activityIcon);
            }
            activityCard.setVisibility(View.VISIBLE);
        } else {
            activityCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNew(List<HomeDataBean.DataBean> zoneItems) {
        loadingDialog.dismiss();
        List<String> banners = new ArrayList<>();
        String domain = "https://mall.example";
        // As in showHot, a picture that is already a full address is used as it is.
        for (int i = 0; i < zoneItems.size(); i++) {
            String picture = zoneItems.get(i).getZonepicture();
            String url = picture != null && picture.contains("http") ? picture : domain + picture;
            banners.add(url);
        }
        // Stored before the carousel is set, so banner index i and zoneList index i refer to the
        // same zone when a banner is clicked.
        zoneList = zoneItems;
        setBannerImages((ArrayList<String>) banners);
        loadingDialog.dismiss();
        statusLayout.showSuccessLayout();
    }

    @Override
    public void showRecommend(List<HomeDataBean.DataBean> recommend) {
        associatedStoreAdapter.setItems(recommend);
    }

    private List<HomeDataBean.DataBean> zoneList;

    /**
     * Returns when the fragment has no activity. Otherwise the callback uses that activity context
     * for loading images and starting screens.
     */
    public void setBannerImages(ArrayList<String> pictures) {
        final Context context = getActivity();
        if (context == null) {
            return;
        }
        ImageCycleView.ImageCycleCallback callback = new ImageCycleView.ImageCycleCallback() {
            @Override
            public void onItemClick(int position, View view) {
                // Fast repeated clicks are dropped, and a position beyond zoneList is ignored.
                if (ThrottleUtils.isFastClick()) return;
                if (zoneList == null || zoneList.size() <= position) {
                    return;
                }
                HomeDataBean.DataBean dataBean = zoneList.get(position);
                Intent intent = new Intent(context, ZoneGoodListActivity.class);
                intent.putExtra("zone_id", dataBean.getZoneid());
                context.startActivity(intent);

            }

            @Override
            public void loadImage(String imageUrl, ImageView imageView) {
                ImageLoader.loadImageWithThumbnail(context, imageUrl, imageView);
            }
        };
        cycleView.setImages(pictures, callback);
    }

    @Override
    public void showHomeError(String errorMsg) {
    }

    private ItemViewCreator itemViewCreator;

    @Override
    public void onRefreshComplete() {
    }

    /**
     * Stops the carousel's automatic scrolling and detaches the user presenter if it was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cycleView.pauseAutoScroll();
        if (userInfoPresenter != null)
            userInfoPresenter.detachView();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragement_home;
    }

    @Override
    public void onLoadMore() {
        // Session expired: clear the stored user and ask for a new login.
        UserInfoPrefs.clearUserInfo();
        // The ConfigBean post reaches this fragment's own ConfigBean handler too, which reloads
        // the page.
        ConfigBean config = new ConfigBean();
        EventBus.getDefault().post(config);
        // The dialog has only a confirm button, because the cancel text is null. Both button
        // handlers are empty, so the dialog only informs the user.
        new AlertDialogBuilder.Builder(getActivity()).setMessage("用户信息已过期，请重新登录！").setConfirmText(getString(R.string.common_confirm)).setCancelText((CharSequence) null).setListener(new AlertDialogBuilder.DialogButtonListener() {
            @Override
            public void onPositiveClick(DialogInterfaceHolder dialog) {

            }

            @Override
            public void onNegativeClick(DialogInterfaceHolder dialog) {

            }
        }).show();

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call at the start of initViews.
        EventBus.getDefault().unregister(this);
    }

    private HotZoneAdapter hotTopAdapter;
    private RecyclerView hotTopRecycler;
    private ImageView activityIcon;
    private ImageView shineIcon;
    private ImageView integralIcon;
    private CardView activityCard;
    private CardView integralCard;
    private CardView shineCard;
    private MyScrollView scrollView;
    private com.zyao89.view.zloading.ZLoadingDialog loadingDialog3;

    /**
     * Sticky, so a UserInfo2 posted before registration is delivered on registration. Each
     * delivery reloads the page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo2 user) {
        loadAllData();
    }

    private HomeDataBean.DataBean activityBean;

    /**
     * Repeated fast clicks are dropped. The CLEAR_TOP and SINGLE_TOP intent is used only for the
     * search case; the activity-image case builds its own intent.
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (ThrottleUtils.isFastClick()) return;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        switch (view.getId()) {
            case R.id.ll_layout_search:   //搜索栏
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_good_activity:   //爆款活动图片
                // Does nothing until showHot has stored an activity item.
                if (activityBean != null) {
                    Intent goodIntent = new Intent(getActivity(), ZoneGoodListActivity.class);
                    goodIntent.putExtra("zone_id", activityBean.getZoneid());
                    startActivity(goodIntent);
                }
                break;
            case R.id.iv_fenlei_icon:     //分类图标
            case R.id.tv_fenlei:          //分类文本
                ((MainActivity) getActivity()).showCategoryTab();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user info each time the fragment resumes.
        userInfoPresenter.loadUserInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fills the five-column zone grid set up in initZoneRecycler.
     */
    @Override
    public void showBanners(List<HomeDataBean.DataBean> banners) {
        loadingDialog.dismiss();
        cellAdapter.setItems(banners);
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Posted by onLoadMore after the session is cleared, and possibly by other senders; each one
     * reloads the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfigBean config) {
        loadAllData();
    }

    /**
     * A null list shows the empty view and stops loading. A first page with no items also shows
     * the empty view. Otherwise the list is kept and a stock query is sent for its SPUs.
     */
    @Override
    public void showGoodList(List<GoodListInfo.DataBeanX.DataBean> bean, boolean hasMore, int pageNum) {
        if (bean == null) {
            statusLayout.showEmptyLayout();
            endLoading();
            return;
        }
        if (pageNum == 1 && (bean == null || bean.size() == 0)) {
            statusLayout.showEmptyLayout();
        } else {
            statusLayout.showSuccessLayout();
            refreshLayout.closeHeaderOrFooter();
            goodList = bean;
            // Query stock for the listed SPUs in the current region.
            goodsSpuBuffer.delete(0, goodsSpuBuffer.length());
            // Builds the comma-separated SPU list; SPUs A, B and C give "A,B,C".
            for (int i = 0; i < bean.size(); i++) {
                GoodListInfo.DataBeanX.DataBean dataBean = bean.get(i);
                if (i == 0) {
                    goodsSpuBuffer.append(dataBean.getGoodsSpu());
                } else {
                    goodsSpuBuffer.append(",").append(dataBean.getGoodsSpu());
                }
            }
            GoodsInventoryPresenter goodsInventoryPresenter = new GoodsInventoryPresenter(new GoodsInventoryView() {
                @Override
                public void showInventory(GoodsInventoryBean bean) {
                    List<GoodsInventoryBean.DataBean> data = bean.getData();
                    List<GoodListInfo.DataBeanX.DataBean> datas = new ArrayList<>();
                    if (data != null && data.size() > 0 && goodList != null) {
                        datas.clear();
                        for (int i = 0; i < goodList.size(); i++) {
                            for (int j = 0; j < data.size(); j++) {
                                // Matches each listed item to stock entries by SPU against local
                                // SKU. An item is marked in stock only when the stock message
                                // equals the fixed literal; any other message marks it as out of
                                // stock.
                                if (goodList.get(i).getGoodsSpu().equals(data.get(j).getLocalSku())) {
                                    datas.add(goodList.get(i));
                                    if ("有货".equals(data.get(j).getStockMsg())) {
                                        goodList.get(i).setHasStock(true);
                                    } else {
                                        goodList.get(i).setHasStock(false);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void showInventoryError(String errorMsg) {

                }
            });
            // The query uses the current regionCode, which is the default until loadDefaultAddress
            // replaces it.
            goodsInventoryPresenter.loadInventory(regionCode, goodsSpuBuffer.toString());
        }
        // For a non-null list, the footer is updated from the new flag and loading is stopped in
        // both branches above.
        this.hasMore = hasMore;
        if (!this.hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        endLoading();
    }


    List<HomeDataBean.DataBean> dataList;

    @Override
    public void showHomeData(List<HomeDataBean.DataBean> config) {
        loadingDialog.dismiss();
        dataList = config;
    }
}
