/*
 * Builds a home screen whose sections are chosen by the server and filled one request at a time.
 * initViews looks up the views, attaches an adapter to each list, binds the click handlers, shows
 * the loading layout and calls refreshData. refreshData asks for the page layout, then
 * loadAreaData requests each listed area and sends its items to the matching view by the area's
 * id. Some areas trigger further requests: loadSectionGoods for the fixed image slots and small
 * lists, and loadSpecialAreaGoods for the two-column goods grid. The fields areaId, firstLoad and
 * categoryId are written by these responses and read later by click handlers, and two EventBus
 * events reload the whole page.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Activity.PrefectureActivity;
import com.dorsalix.emall.Activity.ShopActivity;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.good.GoodListActivity;
import com.dorsalix.emall.Activity.good.GoodStoreActivity;
import com.dorsalix.emall.Activity.home.SearchActivity;
import com.dorsalix.emall.Activity.shine.ShineServiceActivity;
import com.dorsalix.emall.Activity.shine.WebActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.HomeAreaBean;
import com.dorsalix.emall.Model.HomeGoodsBean;
import com.dorsalix.emall.Model.HomeNavigationAdapter;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Widget.pagerlayoutmanager.PagerGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.adapter.BottomNavAdapter;
import app.adapter.HomeGoodsAdapter;
import app.adapter.HomePresentAdapter;
import app.adapter.HomeRecommendAdapter;
import app.adapter.RuralSupportAdapter;
import app.adapter.SpecialAreaAdapter;
import app.adapter.StoreAdapter;
import app.adapter.TabFragmentAdapter;
import app.event.ConfigBean;
import app.event.UserInfo2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * The unqualified findViewById and startLoginActivity calls below are inherited, since this class
 * declares neither; initViews is the override where every view and adapter is set up.
 */
public class HomeFragment2 extends BaseLazyFragment {

    private LinearLayout toolbarLayout;

    // 搜索
    private LinearLayoutCompat topLayout;
    private LinearLayout searchLayout;
    private ImageView ddImage;
    private TextView searchEdit;
    // 轮播
    private Banner bannerView;
    // 头部导航
    private RecyclerView hotTopList;
    /**
     * Filled by area id 51; its clicks are routed by the item's title text, not by position.
     */
    private HomeNavigationAdapter navigationAdapter;
    // 各种设备专区
    private RecyclerView specialAreaList;
    // 积分商城
    private AppCompatImageView integralMallIcon;
    private CardView integralMallCard;
    private AppCompatTextView loginText;
    // 猜你喜欢
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Each fragment here pairs with the title at the same index in titles, so both lists must be
     * appended in the same order.
     */
    private List<BaseLazyFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Filled by area id 52; each item opens the goods list with its mobileParameter as the
     * category.
     */
    private SpecialAreaAdapter specialAreaAdapter;
    // 乡村消费帮扶
    private RecyclerView ruralSupportList;
    /**
     * Filled by area id 112 plus one blank item appended at the end, which the click handler
     * recognises by its null picture.
     */
    private RuralSupportAdapter ruralSupportAdapter;
    // 店铺专区
    private RecyclerView storeList;
    /**
     * Filled by area id 56; a click parses the item's mobileParameter as an int store id, so a
     * non-numeric value throws NumberFormatException.
     */
    private StoreAdapter storeAdapter;

    private RecyclerView goodsList;
    private RecyclerView presentList;
    private AppCompatTextView area1Text;
    private AppCompatImageView area1Image;
    private AppCompatImageView area2Image;
    private AppCompatTextView area2Text;
    private AppCompatImageView area3Image;
    private AppCompatImageView area4Image;
    private AppCompatTextView area3Text;
    private AppCompatImageView area5Image;
    private AppCompatImageView area6Image;
    private AppCompatTextView area4Text;
    private AppCompatImageView area7Image;
    private AppCompatImageView area8Image;
    private AppCompatTextView area5Text;
    private AppCompatTextView area6Text;

    /**
     * Four-column grid filled from section 121 with a blank entry inserted at index 0.
     */
    private HomeRecommendAdapter recommendAdapter;
    private RecyclerView recommendList;
    /**
     * Staggered two-column goods grid; its contents are set by every successful
     * loadSpecialAreaGoods call, for the area currently in areaId.
     */
    private HomeGoodsAdapter goodsAdapter;
    private HomePresentAdapter presentAdapter;
    /**
     * Gets its click listener only once area id 118 has answered, so before that a tap does
     * nothing.
     */
    private AppCompatImageView morePackageIcon;
    private RecyclerView bottomList;
    /**
     * Bottom tabs from area id 57; tapping one changes areaId and reloads the goods grid.
     */
    private BottomNavAdapter bottomAdapter;
    /**
     * Wraps refreshLayout so the whole page can show a loading state; initViews shows it, and it
     * is cleared by the first successful area or goods response, or by a failed layout request.
     */
    private StatusLayoutManager refreshHelper;
    /**
     * Pull-to-refresh container with load-more disabled; its spinner is stopped only by
     * loadSpecialAreaGoods callbacks or by a failed layout request.
     */
    private SmartRefreshLayout refreshLayout;
    boolean refreshing = false;
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean hasMore = true;
    /**
     * Set from the first item of area id 120 and read when the blank recommend cell is tapped;
     * until that response arrives it keeps its initial value.
     */
    private String categoryId = "";

    /**
     * Requests the list of areas for originType 3, then issues one loadAreaData request per entry
     * from the loop without waiting on the previous one, so each section fills in its own
     * callback.
     */
    private void loadFrontPageLayout() {
        Map<Object, Object> params = new HashMap<>();
        params.put("originType", 3);
        HttpClientManager.getInstance().postForm("https://store.example/WxActivity/specialArea/getMobileFrontPageLayout", params, new ApiCallback() {
            @Override
            public void onSuccess(okhttp3.Response response, String data) {
                // A successful response starts the area requests but does not end the refresh
                // itself; that is left to the area and goods callbacks.
                HomeAreaBean bean = JsonUtils.fromJson(data, HomeAreaBean.class);
                if (bean.isSuccess()) {
                    List<HomeAreaBean.DataBean> list = bean.getData();
                    if (list != null && list.size() > 0) {
                        for (HomeAreaBean.DataBean binfo : list) {
                            // The whole entry is passed on because the area request needs its id
                            // and layout type, and some sections also use its name.
                            loadAreaData(binfo);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                // On failure the loading layout is replaced by the content and the spinner stops,
                // so the user is not left on a loading screen; sections keep whatever they showed
                // before.
                refreshHelper.showSuccessLayout();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                refreshHelper.showSuccessLayout();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void loadAreaData(HomeAreaBean.DataBean area) {

        // The id of the layout entry, not the ids inside the response, chooses which view this
        // response fills below.
        int id = area.getId();

        Map<Object, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("originType", 3);
        params.put("type", area.getLayoutType());
        HttpClientManager.getInstance().postForm("https://store.example/WxActivity/specialArea/getSpecialAreaData", params, new ApiCallback() {
            @Override
            public void onSuccess(okhttp3.Response response, String data) {
                // Any successful area response clears the loading layout, before its body is even
                // checked.
                refreshHelper.showSuccessLayout();
                HomeAreaBean bean = JsonUtils.fromJson(data, HomeAreaBean.class);
                if (bean.isSuccess()) {
                    List<HomeAreaBean.DataBean> list = bean.getData();
                    if (list != null && list.size() > 0) {
                        // Ids that match none of the branches below are ignored, so a new area
                        // type from the server shows nothing until a branch is added.
                        if (id == 51) {  // 顶部导航设置
                            navigationAdapter.setNewData(list);
                        } else if (id == 50) { // banner
                            initBanner(list);
                        } else if (id == 52) {  // 设备专区

                            specialAreaAdapter.setNewData(list);

                        } else if (id == 112) {  //  乡村帮扶
                            // The blank bean has no picture, which the rural-support click handler
                            // uses to send it to the prefecture page; for example 3 server items
                            // show as 4 cells, the last being this entry.
                            HomeAreaBean.DataBean ht = new HomeAreaBean.DataBean();
                            list.add(ht);
                            ruralSupportAdapter.setNewData(list);
                        } else if (id == 56) { //  店铺专区
                            storeAdapter.setNewData(list);
                        } else if (id == 57) {
                            // The bottom tabs are set before the goods load so the grid matches
                            // one of the listed tabs.
                            bottomAdapter.setNewData(list);
                            // Only on the first load is the first tab chosen; on later refreshes
                            // areaId keeps the tab the user last tapped.
                            if (firstLoad) {
                                areaId = list.get(0).getId();
                            }
                            loadSpecialAreaGoods();
                            // Cleared after the request is issued, so every later id 57 response
                            // skips the assignment above.
                            firstLoad = false;
                        } else if(id == 101) {
                            // Each child area with id 102 to 105 gets its title text and its two
                            // goods images; children with any other id are skipped.
                            for (HomeAreaBean.DataBean binfo : list) {
                                int aid = binfo.getId();
                                String title = binfo.getSpecialAreaName();
                                if (aid == 102) {
                                    area1Text.setText(title);
                                    loadSectionGoods(aid);
                                } else if(aid == 103) {
                                    area2Text.setText(title);
                                    loadSectionGoods(aid);
                                } else if(aid == 104) {
                                    area3Text.setText(title);
                                    loadSectionGoods(aid);
                                } else if(aid == 105) {
                                    area4Text.setText(title);
                                    loadSectionGoods(aid);
                                }
                            }
                        } else if(id == 110) { // 积分商城
                            // Only the first item's picture is used, and it must be non-null
                            // because contains is called on it.
                            String url = list.get(0).getMobilePicture();
                            // Any URL without "http" is treated as a relative path and prefixed
                            // with the store host.
                            if (!url.contains("http")) {
                                url = "https://store.example" + url;
                            }
                            // Loads with 30 px rounded corners and falls back to the bundled icon
                            // when the download fails.
                            Glide.with(integralMallIcon.getContext())
                                    .load(url)
                                    .error(Glide.with(integralMallIcon).load(R.drawable.ic_integral))
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                    .into(integralMallIcon);
                        } else if(id == 118) {
                            // The title comes from the layout entry passed in, not from the data
                            // items.
                            area5Text.setText(area.getSpecialAreaName());
                            // The listener captures this response's list and is replaced on each
                            // refresh; it opens the goods list with the first item's parameter as
                            // the category.
                            morePackageIcon.setOnClickListener(v -> {
                                Intent intent = new Intent(getActivity(), GoodListActivity.class);
                                intent.putExtra("category_id", list.get(0).getMobileParameter());
                                intent.putExtra("is_equipment", true);
                                startActivity(intent);
                            });
                            // The goods for this area come from the fixed section 119, not from an
                            // id in the response.
                            loadSectionGoods(119);
                        } else if(id == 120) {
                            // Stored for the recommend grid's blank cell, whose click opens the
                            // goods list with this category.
                            categoryId = list.get(0).getMobileParameter();
                            area6Text.setText(area.getSpecialAreaName());
                            // The goods for this area come from the fixed section 121.
                            loadSectionGoods(121);
                        }

                    }
                }
            }

            // Failures of a single area are ignored here and in onNetworkFailure: no retry and no
            // message, and the section keeps its previous content.
            @Override
            public void onError(String message) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Loads the goods of one area and routes them by the id it was called with. Ids 102 to 105
     * fill two fixed image slots each, 119 fills the present list and 121 fills the recommend
     * grid.
     */
    private void loadSectionGoods(int id) {

        Map<Object, Object> params = new HashMap<>();
        // Uses the same endpoint as loadSpecialAreaGoods; only the section id decides which goods
        // come back.
        params.put("id", id);
        HttpClientManager.getInstance().postForm("https://store.example/WxActivity/specialArea/getSpecialAreaGoodData", params, new ApiCallback() {
            @Override
            public void onSuccess(okhttp3.Response arg0, String data) {
                HomeGoodsBean bean = JsonUtils.fromJson(data, HomeGoodsBean.class);
                if (bean.isSuccess()) {
                    List<HomeGoodsBean.DataBean> list = bean.getData();
                    if (list != null && list.size() > 0) {
                        // For sections 102 to 105 only the first two goods are shown; further
                        // goods are ignored, and with a single good the second slot keeps its
                        // previous image and listener.
                        if (id == 102) {
                            for (int i=0;i<list.size();i++) {
                                HomeGoodsBean.DataBean gd = list.get(i);
                                if (i == 0) {
                                    bindGoodImage(area1Image, gd.getGoodsImage(), gd.getGoodsId());
                                } else if (i == 1) {
                                    bindGoodImage(area2Image, gd.getGoodsImage(), gd.getGoodsId());
                                }
                            }
                        } else if(id == 103) {
                            for (int i=0;i<list.size();i++) {
                                HomeGoodsBean.DataBean gd = list.get(i);
                                if (i == 0) {
                                    bindGoodImage(area3Image, gd.getGoodsImage(), gd.getGoodsId());
                                } else if (i == 1) {
                                    bindGoodImage(area4Image, gd.getGoodsImage(), gd.getGoodsId());
                                }
                            }
                        } else if (id == 104) {
                            for (int i=0;i<list.size();i++) {
                                HomeGoodsBean.DataBean gd = list.get(i);
                                if (i == 0) {
                                    bindGoodImage(area5Image, gd.getGoodsImage(), gd.getGoodsId());
                                } else if (i == 1) {
                                    bindGoodImage(area6Image, gd.getGoodsImage(), gd.getGoodsId());
                                }
                            }
                        } else if (id == 105) {
                            for (int i=0;i<list.size();i++) {
                                HomeGoodsBean.DataBean gd = list.get(i);
                                if (i == 0) {
                                    bindGoodImage(area7Image, gd.getGoodsImage(), gd.getGoodsId());
                                } else if (i == 1) {
                                    bindGoodImage(area8Image, gd.getGoodsImage(), gd.getGoodsId());
                                }
                            }
                        } else if(id == 119) {
                            presentAdapter.setNewData(list);
                        } else if(id == 121) {
                            // An empty first item acts as the entry to the category list
                            HomeGoodsBean.DataBean gd =  new HomeGoodsBean.DataBean();
                            // The inserted bean has a null image, which the recommend click
                            // handler uses to tell this cell from a real good; for example 7 goods
                            // become 8 cells, two full rows of four.
                            list.add(0, gd);
                            // Replaces the previous items, like the other sections.
                            recommendAdapter.setNewData(list);
                        }
                    }
                }
            }

            // Errors and network failures are ignored, leaving the section as it was.
            @Override
            public void onError(String s) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Sets a product image and makes it open that product's detail page.
     */
    private void bindGoodImage(AppCompatImageView iconView, String url, int goodId) {
        // A null URL leaves the current image unchanged rather than clearing it.
        if (url != null) {
            // A URL containing "http" anywhere is loaded as is; any other value is treated as a
            // relative path on the store host.
            if (url.contains("http")) {
                ImageLoader.loadImage(iconView.getContext(), url, iconView);
            } else {
                ImageLoader.loadImage(iconView.getContext(),
                        "https://store.example" + url, iconView);
            }
        }
        // A good id of -1 leaves the previous click listener in place, if there was one.
        if (goodId != -1) {
            iconView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
                intent.putExtra("good_id", goodId);
                startActivity(intent);
            });
        }
    }

    /**
     * A new adapter is built from each banner response, so a refresh replaces all slides at once.
     */
    private void initBanner(List<HomeAreaBean.DataBean> list) {
        bannerView.setAdapter(new BannerImageAdapter<HomeAreaBean.DataBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeAreaBean.DataBean data, int position, int size) {

                String url = data.getMobilePicture();
                // As for the other images, a relative picture path gets the host prefix, and a
                // null picture would throw.
                if (!url.contains("http")) {
                    url = "https://store.example" + url;
                }

                Glide.with(holder.itemView.getContext())
                        .load(url)
                        .error(Glide.with(holder.itemView)
                            .load(R.drawable.error_move))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);

                // Each slide passes its own type and parameter to handleJump when tapped.
                holder.imageView.setOnClickListener(v -> handleJump(data.getMobileType(), data.getMobileParameter()));

            }
        });
    }

    /**
     * Single reload entry used by initViews, pull-to-refresh and both EventBus events; it reloads
     * the layout and, through it, every section.
     */
    private void refreshData() {
        loadFrontPageLayout();
    }

    private void bindListeners() {
        searchLayout.setOnClickListener(v -> {
            Intent intent = new Intent();
            // With CLEAR_TOP plus SINGLE_TOP, an existing search activity in the task is brought
            // forward and activities above it are closed, instead of a new one being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(getActivity() , SearchActivity.class);
            startActivity(intent);
        });

        loginText.setOnClickListener(v -> startLoginActivity());

        // Navigation items open a page by exact title match; a title matching none of the four
        // strings below does nothing.
        navigationAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAreaBean.DataBean bean = navigationAdapter.getData().get(position);
            String title = bean.getSpecialAreaName();
            if ("电能光e链".equals(title)) {
                startActivity(new Intent(getActivity(), ShineServiceActivity.class));
            } else if("积分专区".equals(title)) {
                startActivity(new Intent(getActivity(), ShopActivity.class));
            }else if("节日定制".equals(title)) {
                Intent intent = new Intent(getActivity(), PrefectureActivity.class);
                intent.putExtra("arg_title", "节日礼包");
                startActivity(intent);
            } else if ("乡村消费帮扶".equals(title)) {
                Intent intent = new Intent(getActivity(), PrefectureActivity.class);
                intent.putExtra("arg_title", "扶贫专区");
                startActivity(intent);
            }
        });

        integralMallIcon.setOnClickListener(v -> startActivity(new Intent(getActivity(), ShopActivity.class)));

        // Equipment items open the goods list in equipment mode, using their parameter as the
        // category id.
        specialAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAreaBean.DataBean bean = specialAreaAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), GoodListActivity.class);
            intent.putExtra("category_id", bean.getMobileParameter());
            intent.putExtra("is_equipment",true);
            startActivity(intent);
        });

        ruralSupportAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAreaBean.DataBean bean = ruralSupportAdapter.getData().get(position);
            // A null picture marks the blank entry appended for area id 112; a server item without
            // a picture takes the same path.
            if (bean.getMobilePicture() != null) {
                Intent intent = new Intent(getActivity(), GoodListActivity.class);
                intent.putExtra("category_id", bean.getMobileParameter());
                intent.putExtra("is_equipment", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PrefectureActivity.class);
                intent.putExtra("arg_title", "扶贫专区");
                startActivity(intent);
            }
        });

        storeAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAreaBean.DataBean binfo = storeAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), GoodStoreActivity.class);
            // The store id is parsed from text here, so a non-numeric parameter throws
            // NumberFormatException.
            intent.putExtra("store_id", Integer.parseInt(binfo.getMobileParameter()));
            startActivity(intent);
        });

        presentAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeGoodsBean.DataBean gd = presentAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
            intent.putExtra("good_id", gd.getGoodsId());
            startActivity(intent);
        });

        // A null image marks the blank first cell inserted for section 121, which opens the
        // category list; every other cell opens the product page.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeGoodsBean.DataBean gd = recommendAdapter.getData().get(position);
            if (gd.getGoodsImage() == null) {
                Intent intent = new Intent(getActivity(), GoodListActivity.class);
                intent.putExtra("category_id", categoryId);
                intent.putExtra("is_equipment", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
                intent.putExtra("good_id", gd.getGoodsId());
                startActivity(intent);
            }
        });

        bottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped tab's own id becomes the area whose goods load next; the grid changes
            // only when that response arrives.
            HomeAreaBean.DataBean binfo = bottomAdapter.getData().get(position);
            areaId = binfo.getId();
            loadSpecialAreaGoods();
            bottomAdapter.setSelectedPosition(position);
        });

    }

    /**
     * Area whose goods fill goodsAdapter; taken from the first bottom tab on the first load, then
     * changed only by tab clicks.
     */
    private int areaId;
    /**
     * True until the first id 57 response, so that later refreshes keep the tab the user chose.
     */
    private boolean firstLoad = true;
    private ArrayList<HomeGoodsBean.DataBean> recommendGoods;

    /**
     * Loads the goods of the area in areaId into the two-column grid; in the normal refresh path
     * this is the call that stops the pull-to-refresh spinner.
     */
    private void loadSpecialAreaGoods() {
        Map<Object, Object> params = new HashMap<>();
        params.put("id", areaId);
        HttpClientManager.getInstance().postForm("https://store.example/WxActivity/specialArea/getSpecialAreaGoodData", params, new ApiCallback() {
            @Override
            public void onSuccess(okhttp3.Response arg0, String data) {
                // Success clears the loading layout and stops the spinner before the body is
                // checked, so a failed body still ends the refresh.
                refreshHelper.showSuccessLayout();
                refreshLayout.finishRefresh();
                HomeGoodsBean bean = JsonUtils.fromJson(data, HomeGoodsBean.class);
                if (bean.isSuccess()) {
                    List<HomeGoodsBean.DataBean> list = bean.getData();
                    // The list is handed on without the null or size check used by the other
                    // loaders.
                    goodsAdapter.setGoods(list);
                }
            }

            @Override
            public void onError(String s) {
                // Failures stop the spinner but leave the loading layout and the grid as they
                // were.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Sets up three tabbed pages, each a SpecialGoodsFragment given a fixed section string, and
     * links the tab strip to the pager.
     */
    private void initMagicIndicator() {

        fragments.add(SpecialGoodsFragment.newInstance("84"));
        fragments.add(SpecialGoodsFragment.newInstance("85"));
        fragments.add(SpecialGoodsFragment.newInstance("86"));

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        TabFragmentAdapter mTabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(mTabFragmentAdapter);

        // Titles are appended after the pager adapter is created; the navigator adapter below
        // reads this list each time it is asked for a count or a title.
        titles.add("猜你喜欢");
        titles.add("今日特价");
        titles.add("新品速递");

        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getActivity());
        // Adjust mode spreads the tabs across the width according to getTitleWeight, which gives
        // every tab the same weight.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows titles, so a title without a matching fragment would still get
                // a tab.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView(context);
                simplePagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                TextView titleText = simplePagerTitleView.findViewById(R.id.tv_main_title);
                titleText.setText(titles.get(index));
                titleText.setTextSize(14);
                simplePagerTitleView.setOnPagerTitleChangeListener(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalPager) {

                        // Sets the selected title's colour; onDeselected below sets the colour for
                        // tabs that lose selection.
                        titleText.setTextColor(HomeFragment2.this.getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int index, int totalPager) {

                        titleText.setTextColor(Color.BLACK);
                    }

                    @Override
                    public void onLeave(int index, int totalPager, float leavePercent, boolean leftToRight) {
                        // When leaving a tab the title shrinks back from 1.1 to 1.0, for example
                        // 1.05 at half way.
                        titleText.setScaleX(1.1f - 0.1f * leavePercent);
                        titleText.setScaleY(1.1f - 0.1f * leavePercent);

                    }

                    @Override
                    public void onEnter(int index, int totalPager, float enterPercent, boolean leftToRight) {
                        // When entering a tab the title grows from 1.0 to 1.1, for example 1.05 at
                        // half way.
                        titleText.setScaleX(1.0f + 0.1f * enterPercent);
                        titleText.setScaleY(1.0f + 0.1f * enterPercent);
                    }
                });
                // Tapping a title switches the pager, and the binding below then moves the
                // indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(2);
                // The line is 25 dp wide, 1.5 dp high and 3 dp from the bottom, converted to
                // pixels by DensityUtils.
                indicator.setLineWidth(DensityUtils.dp2px(25));
                indicator.setYOffset(DensityUtils.dp2px(3));
                indicator.setLineHeight(DensityUtils.dp2px(1.5f));
                indicator.setColors(HomeFragment2.this.getResources().getColor(R.color.red));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int i) {
                // Every tab returns the same weight, so all three get equal width.
                return 2.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator and titles in step with swipes on the pager.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initViews() {

        // Registering here means a sticky UserInfo2 posted earlier is delivered at once and calls
        // refreshData.
        EventBus.getDefault().register(this);

        toolbarLayout = findViewById(R.id.ll_toolbar);
        searchLayout = findViewById(R.id.ll_layout_search);
        ddImage = findViewById(R.id.img_dd);
        searchEdit = findViewById(R.id.edit_search);
        specialAreaList = findViewById(R.id.rv_special_area);
        integralMallCard = findViewById(R.id.cd_integral_mall);
        integralMallIcon = findViewById(R.id.ic_integral_mall);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.account_viewpager);
        // Needs magicIndicator and viewPager, which are assigned just above.
        initMagicIndicator();
        loginText = findViewById(R.id.tv_is_login);
        area1Text = findViewById(R.id.tv_area_1);
        area1Image = findViewById(R.id.iv_area_1);
        area2Image = findViewById(R.id.iv_area_2);
        area2Text = findViewById(R.id.tv_area_2);
        area3Image = findViewById(R.id.iv_area_3);
        area4Image = findViewById(R.id.iv_area_4);
        area3Text = findViewById(R.id.tv_area_3);
        area5Image = findViewById(R.id.iv_area_5);
        area6Image = findViewById(R.id.iv_area_6);
        area4Text = findViewById(R.id.tv_area_4);
        area7Image = findViewById(R.id.iv_area_7);
        area8Image = findViewById(R.id.iv_area_8);
        area5Text = findViewById(R.id.tv_area_5);
        area6Text = findViewById(R.id.tv_area_6);
        goodsList = findViewById(R.id.rv_goods);
        morePackageIcon = findViewById(R.id.iv_more_package);
        refreshLayout = findViewById(R.id.sm_refresh);

        // Two columns of goods cards with varying heights, scrolling vertically.
        goodsList.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        goodsAdapter = new HomeGoodsAdapter(getActivity());
        goodsList.setAdapter(goodsAdapter);

        // The same variable is reused below for the bottom tab list.
        PagerGridLayoutManager gridLayoutManager = new PagerGridLayoutManager(
                2,5, 1);
        specialAreaList.setLayoutManager(gridLayoutManager);
        specialAreaAdapter = new SpecialAreaAdapter();
        specialAreaList.setAdapter(specialAreaAdapter);

        ruralSupportList = findViewById(R.id.rv_rural_support);
        ruralSupportAdapter = new RuralSupportAdapter();
        ruralSupportList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ruralSupportList.setAdapter(ruralSupportAdapter);

        storeList = findViewById(R.id.rv_store);
        storeList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        storeAdapter = new StoreAdapter();
        storeList.setAdapter(storeAdapter);

        presentList = findViewById(R.id.rv_present);
        presentAdapter = new HomePresentAdapter();
        presentList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        presentList.setAdapter(presentAdapter);

        recommendList = findViewById(R.id.rv_recommend);
        // Four cells per row: the blank entry followed by the goods.
        recommendList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recommendAdapter = new HomeRecommendAdapter();
        recommendList.setAdapter(recommendAdapter);

        bottomList = findViewById(R.id.rv_bottom);
        gridLayoutManager = new PagerGridLayoutManager(
                1,4, 1);
        bottomList.setLayoutManager(gridLayoutManager);
        bottomAdapter = new BottomNavAdapter();
        bottomList.setAdapter(bottomAdapter);

        // A pull reloads the whole page through refreshData, not only the goods grid.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Must exist before any request callback runs, since every callback calls it.
        refreshHelper = new StatusLayoutManager.Builder(refreshLayout).build();
        refreshLayout.setEnableLoadMore(false);

        topLayout = findViewById(R.id.ll_top);
        hotTopList = findViewById(R.id.rv_hot_top);
        bannerView = findViewById(R.id.banner);
        bannerView.setIndicator(new CircleIndicator(getActivity()));
        bannerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        hotTopList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        navigationAdapter = new HomeNavigationAdapter();
        hotTopList.setAdapter(navigationAdapter);

        // The listeners are bound after all adapters are created, because each handler is set on
        // an adapter field.
        bindListeners();
        refreshHelper.showLoadingLayout();
        // Loaded last, so every view and adapter the callbacks fill has already been assigned.
        refreshData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so that events no longer reach this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so the last UserInfo2 posted is received even if it was posted before this fragment
     * registered; each one reloads the whole page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo2 userInfo) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfigBean config) {
        refreshData();
    }

    // Opens the target of a banner item according to its mobile type
    private void handleJump(int mobileType, String mobileParameter) {

        // A null parameter ends the method for every type, including 6 and 7, which do not use it.
        if (mobileParameter == null) {
            return;
        }
        ToastUtils.showLongToast("" + mobileType);
        // Types 1 and 4 parse the parameter as an int id and throw on non-numeric text; 2 and 3
        // pass it on as a category or a search string.
        if (mobileType == 1) {
            Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
            intent.putExtra("good_id", Integer.parseInt(mobileParameter));
            startActivity(intent);
        } else if(mobileType == 2) {
            Intent intent = new Intent(getActivity(), GoodListActivity.class);
            intent.putExtra("category_id", mobileParameter);
            intent.putExtra("is_equipment", true);
            startActivity(intent);
        } else if(mobileType == 3) {
            Intent intent = new Intent(getActivity(), GoodListActivity.class);
            intent.putExtra("search_info", mobileParameter);
            startActivity(intent);
        } else if(mobileType == 4) {
            Intent intent = new Intent(getActivity(), GoodStoreActivity.class);
            intent.putExtra("store_id", Integer.parseInt(mobileParameter));
            startActivity(intent);
        } else if(mobileType == 5) {
            // Only the exact parameter checked here opens the prefecture page with the first
            // title; every other value opens it with the second.
            if("1625".equals(mobileParameter)) {
                Intent intent = new Intent(getActivity(), PrefectureActivity.class);
                intent.putExtra("arg_title", "扶贫专区");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PrefectureActivity.class);
                intent.putExtra("arg_title", "节日礼包");
                startActivity(intent);
            }
        } else if(mobileType == 6) {  // 积分商城跳转
            startActivity(new Intent(getActivity(), ShopActivity.class));
        } else if(mobileType == 7) {  // 电能光e链
            startActivity(new Intent(getActivity(), ShineServiceActivity.class));
        } else if(mobileType == 8) {
            // The parameter is passed straight to WebActivity; types outside 1 to 8 open nothing.
            WebActivity.start(getActivity() ,mobileParameter);
        }

    }

}
