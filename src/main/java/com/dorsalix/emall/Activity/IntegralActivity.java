/*
 * Builds the points-mall home screen from several server areas and shows the signed-in user's
 * points balance. onCreate binds the views, starts the load and then attaches the click listeners.
 * For a logged-in user, loadPoints runs first and requests areas 170, 175 and 176 only after the
 * balance arrives; a logged-out user gets the three area requests at once. Each area reply is
 * routed by its id: it fills the top grid, splits into two fixed cards, a zone grid and a goods
 * grid, or expands into inflated sections that each load their own goods. Item clicks open
 * IntegralDetailsActivity for an area or GoodDetailActivity for a goods item.
 */
package com.dorsalix.emall.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Adapter.AreaGoodsAdapter;
import com.dorsalix.emall.Adapter.TopAreaAdapter;
import com.dorsalix.emall.Adapter.ZoneAreaAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.EarnPointsBean;
import com.dorsalix.emall.Model.HomeAreaBean;
import com.dorsalix.emall.Model.HomeGoodsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralActivity extends DSBaseActivity implements BaseView{

    /**
     * Set only by a successful loadPoints reply and 0 until then. buildAreaSections reads it for
     * each section's tip, so it must hold the balance before area 176 is requested.
     */
    private int points;

    private RelativeLayout toolbar;
    private ImageView backImage;
    private TextView titleText;
    private LinearLayout myIntegralLayout;
    private AppCompatTextView integralText;        //积分

    private LinearLayout container;
    private RecyclerView topRecycler;
    private TopAreaAdapter topAdapter;

    private AppCompatTextView topTitleText;
    private AppCompatTextView topIntegralText;      //积分
    private LinearLayout topMoreLayout;             //跳转查看详情的按钮

    private RecyclerView zoneRecycler;              //专区栏目
    private ZoneAreaAdapter zoneAdapter;            //专区栏目adapter

    private AppCompatTextView areaTwoText;
    private AppCompatTextView areaOneText;          //专区标题
    private RecyclerView goodsRecycler;             //商品列表的recyclerview
    private AreaGoodsAdapter goodsAdapter;          //商品adapter

    /**
     * Created on the first successful loadAreas reply and renewed for each area-175 reply. It collects sections 183 to 186 of area
     * 175, in reply order, for the zone grid.
     */
    private ArrayList<HomeAreaBean.DataBean> zoneAreas;

    //专区的第一个商品
    private AppCompatImageView goodsImageOne;    //商品图片
    private AppCompatTextView goodTitleOne;      //店铺名称
    private AppCompatTextView goodNameOne;       //商品名称
    private AppCompatTextView goodIntegralOne;   //所需积分

    //专区的第二个商品
    private AppCompatImageView goodsImageTwo;
    private AppCompatTextView goodTitleTwo;
    private AppCompatTextView goodNameTwo;
    private AppCompatTextView goodIntegralTwo;

    /**
     * Must run before initData and bindListeners, because the network callbacks and the listener
     * binding both use the views and adapters created here. The top, zone and goods grids use 2, 4
     * and 3 columns.
     */
    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        myIntegralLayout = findViewById(R.id.ll_my_integral);
        integralText = findViewById(R.id.tv_integral);

        backImage.setOnClickListener(this::onBackClick);

        topRecycler = findViewById(R.id.rv_integral_top);
        zoneRecycler = findViewById(R.id.rv_integral_zone);
        goodsRecycler = findViewById(R.id.rv_goods);
        container = findViewById(R.id.ll_container);

        topTitleText = findViewById(R.id.tv_top_title);
        topIntegralText = findViewById(R.id.tv_top_integral);
        topMoreLayout = findViewById(R.id.ll_top_more);
        
        topAdapter = new TopAreaAdapter();
        topRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        topRecycler.setAdapter(topAdapter);

        zoneRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        zoneAdapter = new ZoneAreaAdapter();
        zoneRecycler.setAdapter(zoneAdapter);

        goodsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        goodsAdapter = new AreaGoodsAdapter();
        goodsRecycler.setAdapter(goodsAdapter);

        areaOneText = findViewById(R.id.tv_area_one);
        areaTwoText = findViewById(R.id.tv_area_two);
        goodsImageOne = findViewById(R.id.iv_goods_image_one);
        goodTitleOne = findViewById(R.id.tv_good_title_one);
        goodNameOne = findViewById(R.id.tv_good_name_one);
        goodIntegralOne = findViewById(R.id.tv_good_integral_one);
        goodsImageTwo = findViewById(R.id.iv_goods_image_two);
        goodTitleTwo = findViewById(R.id.tv_good_title_two);
        goodNameTwo = findViewById(R.id.tv_good_name_two);
        goodIntegralTwo = findViewById(R.id.tv_good_integral_two);
    }

    /**
     * 加载商品
     */
    private void loadAreaGoods(AreaGoodsAdapter adapter, int areaId) {
        // The map is sized for its single id entry. The adapter is a parameter because each
        // section built by buildAreaSections owns its own AreaGoodsAdapter.
        Map<Object, Object> paramMap = new HashMap<>(1);
        paramMap.put("id", areaId);

        HttpClientManager.getInstance().post("https://shop.example/WxActivity/specialArea/getSpecialAreaGoodData", paramMap, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                HomeGoodsBean goods = JsonUtils.fromJson(result, HomeGoodsBean.class);
                // A null or empty list leaves the adapter as it was. Failure and IO-error
                // callbacks do nothing.
                if (goods.isSuccess()) {
                    List<HomeGoodsBean.DataBean> data = goods.getData();
                    if (data != null && data.size() > 0) {
                        adapter.setNewData(data);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
            }

            @Override
            public void onError(Call call, IOException e) {
            }
        });
    }

    /**
     * 加载专区
     */
    private void loadAreas(int areaId) {
        // One request per area id. loadAllData and loadPoints issue three of these (170, 175, 176)
        // without waiting between them, and each reply is routed by the captured areaId below.
        Map<Object, Object> paramMap = new HashMap<>();
        paramMap.put("id", areaId);
        paramMap.put("originType", 3);
        paramMap.put("type", 6);

        HttpClientManager.getInstance().post("https://shop.example/WxActivity/specialArea/getSpecialAreaData", paramMap, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // Runs on every successful reply, before the success flag is checked, so the first
                // of the three replies to arrive hides the loading view whichever area it belongs
                // to.
                loadingDialog.dismiss();
                HomeAreaBean areaBean = JsonUtils.fromJson(result, HomeAreaBean.class);
                if (areaBean.isSuccess()) {
                    if (zoneAreas == null) {
                        zoneAreas = new ArrayList<>();
                    }
                    List<HomeAreaBean.DataBean> data = areaBean.getData();
                    if (data != null && data.size() > 0) {
                        // Area 175 is split by section id. 182 sets the area title and loads the
                        // two fixed cards, 183 to 186 become zone entries, 193 loads the bottom
                        // goods grid, and any other id is dropped. For example, sections [182,
                        // 184, 193] give one zone entry and two goods requests.
                        if (areaId == 175) {
                            zoneAreas = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                HomeAreaBean.DataBean bean = data.get(i);
                                int sectionId = bean.getId();
                                String sectionName = bean.getSpecialAreaName();
                                if (sectionId == 182) {
                                    areaOneText.setText(sectionName);
                                    loadTopGoods(sectionId);
                                } else if (sectionId == 183) {
                                    zoneAreas.add(bean);
                                } else if (sectionId == 184) {
                                    zoneAreas.add(bean);
                                } else if (sectionId == 185) {
                                    zoneAreas.add(bean);
                                } else if (sectionId == 186) {
                                    zoneAreas.add(bean);
                                } else if (sectionId == 193) {
                                    loadTopGoods(sectionId);
                                }
                            }
                            // The zone grid is given the accumulated list only after the loop, so
                            // all matching sections appear together.
                            zoneAdapter.setNewData(zoneAreas);
                        } else if (areaId == 170) {
                            // Area 170 goes straight into the two-column top grid. Area 176 is
                            // expanded into one inflated block per section.
                            topAdapter.setNewData(data);
                        } else if (areaId == 176) {
                            buildAreaSections(data);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.show(errorMessage);
            }

            @Override
            public void onError(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.show("网络异常，请稍后重试");
            }
        });
    }

    /**
     * 加载专区内的商品
     */
    private void loadTopGoods(int areaId) {
        // Loads goods for one section of area 175; the reply is routed by the captured id to the
        // fixed cards or to the goods grid.
        Map<Object, Object> paramMap = new HashMap<>();
        paramMap.put("id", areaId);

        HttpClientManager.getInstance().post("https://shop.example/WxActivity/specialArea/getSpecialAreaGoodData", paramMap, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                HomeGoodsBean goodsBean = JsonUtils.fromJson(result, HomeGoodsBean.class);
                if (goodsBean.isSuccess()) {
                    List<HomeGoodsBean.DataBean> data = goodsBean.getData();
                    if (data != null && data.size() > 0) {
                        // For section 182 only the first two goods are used, written to card one
                        // and card two in order. With a single item the second card keeps its
                        // layout defaults, and items past index 1 are ignored.
                        if (areaId == 182) {
                            for (int i = 0; i < data.size(); i++) {
                                HomeGoodsBean.DataBean bean = data.get(i);
                                if (i == 0) {
                                    goodTitleOne.setText(bean.getStoreName());
                                    loadGoodsImage(goodsImageOne, bean.getGoodsImage(), bean.getGoodsId());
                                    goodNameOne.setText(bean.getGoodsName());
                                    // The text is the literal prefix followed by the count; a
                                    // count of 500 shows the prefix then 500.
                                    goodIntegralOne.setText("积分" + bean.getIntegralCount());
                                } else if (i == 1) {
                                    loadGoodsImage(goodsImageTwo, bean.getGoodsImage(), bean.getGoodsId());
                                    goodTitleTwo.setText(bean.getStoreName());
                                    goodNameTwo.setText(bean.getGoodsName());
                                    goodIntegralTwo.setText("积分" + bean.getIntegralCount());
                                }
                            }
                        } else if (areaId == 193) {
                            // Section 193 replaces the data of the activity-level goods grid,
                            // whose clicks go to onGoodsClick.
                            goodsAdapter.setNewData(data);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
            }

            @Override
            public void onError(Call call, IOException e) {
            }
        });
    }

    /**
     * 动态创建专区列表
     */
    private void buildAreaSections(List<HomeAreaBean.DataBean> data) {
        // Clearing first means a repeated area-176 reply rebuilds the sections instead of stacking
        // a second copy below the first.
        container.removeAllViews();
        for (int i = 0; i < data.size(); i++) {

            // Inflated with attachToRoot false, so the view can be added below with explicit
            // MATCH_PARENT width and WRAP_CONTENT height.
            View contentView = LayoutInflater.from(this).inflate(R.layout.list_item_integral_content, container, false);
            HomeAreaBean.DataBean bean = data.get(i);

            AppCompatTextView titleText = contentView.findViewById(R.id.tv_content_title);
            AppCompatTextView integralText = contentView.findViewById(R.id.tv_content_integral);
            LinearLayout moreLayout = contentView.findViewById(R.id.ll_content_more);
            RecyclerView goodsRecyclerView = contentView.findViewById(R.id.rv_content_goods);


            titleText.setText(bean.getSpecialAreaName());

            // The tip uses points as it is when the block is built. When logged in, loadPoints
            // sets points before it requests area 176, so the loaded balance is shown; when logged
            // out, the tip keeps its layout text.
            if (UserInfoPrefs.isLoggedIn()) {
                integralText.setText("温馨提示：您现有的积分 " + points);
            }

            goodsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // A fresh adapter for each section. The click lambda below captures this local
            // adapter, so a tap resolves its item from the tapped section's list rather than from
            // the field goodsAdapter.
            AreaGoodsAdapter goodsAdapter = new AreaGoodsAdapter();
            goodsRecyclerView.setAdapter(goodsAdapter);

            // Goods load asynchronously after the block is built, so each section fills in on its
            // own.
            loadAreaGoods(goodsAdapter, bean.getId());

            moreLayout.setOnClickListener(view -> openAreaDetail(bean, view));
            goodsAdapter.setOnItemClickListener((baseAdapter, view1, position) -> onAreaGoodsClick(goodsAdapter, baseAdapter, view1, position));

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            container.addView(contentView, param);
        }
    }

    private void initData() {
        // The loading view shown here is hidden by the first successful area reply, or by
        // reloadData.
        loadingDialog.show();

        loadAllData();
    }

    private void loadAllData() {
        // Logged-in users load points first. loadPoints requests the areas only after a successful
        // reply, so a failed points request shows a toast and leaves every area empty.
        if (UserInfoPrefs.isLoggedIn()) {    //已经登录
            loadPoints();
        } else {
            // Logged-out users get no balance header, and the areas load immediately.
            myIntegralLayout.setVisibility(View.GONE);
            loadAreas(170);
            loadAreas(175);
            loadAreas(176);
        }
    }

    private void bindListeners() {
        // Each listener looks up its item from the adapter's current data at click time, so
        // binding before any reply arrives works.
        topAdapter.setOnItemClickListener((baseAdapter, view, position) -> onTopAreaClick(baseAdapter, view, position));
        zoneAdapter.setOnItemClickListener((baseAdapter, view, position) -> onZoneAreaClick(baseAdapter, view, position));
        goodsAdapter.setOnItemClickListener((baseAdapter, view, position) -> onGoodsClick(baseAdapter, view, position));

        // The top block's more link opens the details page for the fixed area 199 with a fixed
        // title.
        topMoreLayout.setOnClickListener(view -> openCarbonDetail(view));
    }

    //区域的查看详情
    private void openAreaDetail(HomeAreaBean.DataBean bean, View view) {
        IntegralDetailsActivity.start(this, bean.getId(), bean.getSpecialAreaName());
    }

    //区域的商品点击
    private void onAreaGoodsClick(AreaGoodsAdapter areaAdapter, BaseQuickAdapter baseAdapter, View view, int position) {
        // Position indexes the tapped section's own adapter; the goods id is passed to
        // GoodDetailActivity under good_id.
        HomeGoodsBean.DataBean bean = areaAdapter.getData().get(position);

        Intent intent = new Intent(this, GoodDetailActivity.class);
        intent.putExtra("good_id", bean.getGoodsId());
        startActivity(intent);
    }

    //顶部区域点击
    private void onTopAreaClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Top and zone items pass their section id and name, which IntegralDetailsActivity uses as
        // its area id and title.
        HomeAreaBean.DataBean bean = topAdapter.getData().get(position);
        IntegralDetailsActivity.start(this, bean.getId(), bean.getSpecialAreaName());
    }

    //区域的栏目点击
    private void onZoneAreaClick(BaseQuickAdapter baseAdapter, View view, int position) {
        HomeAreaBean.DataBean bean = zoneAdapter.getData().get(position);
        IntegralDetailsActivity.start(this, bean.getId(), bean.getSpecialAreaName());
    }

    //点击了商品
    private void onGoodsClick(BaseQuickAdapter baseAdapter, View view, int position) {
        HomeGoodsBean.DataBean bean = goodsAdapter.getData().get(position);

        Intent intent = new Intent(this, GoodDetailActivity.class);
        intent.putExtra("good_id", bean.getGoodsId());
        startActivity(intent);
    }

    /**
     * Used by the two fixed cards through the click listener set in loadGoodsImage.
     */
    private void openGoodDetail(int id, View view) {
        Intent intent = new Intent(this, GoodDetailActivity.class);
        intent.putExtra("good_id", id);
        startActivity(intent);
    }

    //加载商品图片
    private void loadGoodsImage(AppCompatImageView iv, String path, int goodId) {
        // A null path skips the image but still gets the click listener below. A path containing
        // http is used as it is; any other path is treated as relative and gets the shop host
        // prefixed, so /img/a.png becomes the host followed by /img/a.png.
        if (null != path) {
            if (path.contains("http")) {
                ImageLoader.loadImage(iv.getContext(), path, iv);
            } else {
                ImageLoader.loadImage(iv.getContext(), "https://shop.example" + path, iv);
            }
        }
        // A goods id of -1 leaves the image without a click listener.
        if (goodId != -1) {
            iv.setOnClickListener(view -> openGoodDetail(goodId, view));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        initView();
        // Views must exist before the load starts; listener binding follows and still runs before
        // any asynchronous reply can arrive.
        initData();

        bindListeners();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void reloadData() {
        // Hides the loading view and repeats the whole load sequence, including the points request
        // when the user is logged in.
        loadingDialog.dismiss();
        loadAllData();
    }

    @Override
    public void onLoadFailed(String msg) {

    }

    private void loadPoints() {
        // Authorized post with an empty parameter map. On success it stores the balance, shows it
        // in the header and the top tip, and then requests the three areas.
        HttpClientManager.getInstance().postAuthorized("https://shop.example/wxApp//tph/points/queryPoints", new HashMap<>(0), new HttpCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, String result) {
                EarnPointsBean pointsBean = JsonUtils.fromJson(result, EarnPointsBean.class);
                if (pointsBean.isSuccess()) {
                    points = pointsBean.getData();
                    // Concatenating with an empty string turns the int balance into text.
                    integralText.setText("" + points);
                    topIntegralText.setText("温馨提示：您现有的积分 " + points);

                    loadAreas(170);
                    loadAreas(175);
                    loadAreas(176);
                } else {
                    // A non-success reply, a failure or an IO error hides the loading dialog and
                    // shows a toast, so no area is requested in those cases.
                    loadingDialog.dismiss();
                    ToastUtils.show(pointsBean.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.show(errorMessage);
            }

            @Override
            public void onError(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    //打开碳普惠专区
    private void openCarbonDetail(View view) {
        IntegralDetailsActivity.start(this, 199, "碳普惠");
    }

    private void onBackClick(View view) {
        // Closes this screen; nothing is saved first.
        finish();
    }
}
