/*
 * Builds the points-mall screen. onCreate runs initView first, which finds the views and wires the
 * click navigation. It also creates both grid adapters and fills the range grid with four fixed
 * point bands. loadData then sends two form posts. The banner request goes through execute2 and
 * setupBanner. The zone-list request goes through execute and the special-area adapter. Both reply
 * asynchronously, so the banner and the zone grid can fill in either order. The banner's autoplay
 * follows onStart, onStop and onDestroy, and setupBanner also attaches it as a lifecycle observer.
 */
package com.dorsalix.emall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorsalix.emall.Activity.good.GoodIntegralListActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HomeDataBean;
import com.dorsalix.emall.Model.IntegralSpecialBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.adapter.IntegralSectionAdapter;
import app.adapter.SpecialAreaAdapter2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ShopActivity extends DSBaseActivity {

    private ImageView img_back;
    private TextView tv_main_title;
    private ProgressBar progressBar1;
    private TextView tv_right;
    private ImageView img_right;
    private View view_top_title_line;
    private RelativeLayout ll_search_parent;
    private ImageView iv_search_icon;
    private AppCompatTextView edit_search;
    private ImageView search_empty;
    private Banner banner;
    private LinearLayoutCompat ll_points_query;
    private RecyclerView rv_special_area;
    private SpecialAreaAdapter2 specialAreaAdapter;
    private RecyclerView rv_special_range;

    /**
     * Posts an empty form for the points-zone list. Errors and network failures are ignored, so
     * the zone grid simply stays empty. The callback uses specialAreaAdapter, which initView
     * creates before loadData runs.
     */
    private void execute() {
        // 获取积分专区列表
        HttpClientManager.getInstance().postForm("https://mall.example/wxApp/visitor/integralZone/list", new HashMap<>(), new ApiCallback() {
            @Override
            public void onError(String e) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                IntegralSpecialBean movieEntity = JsonUtils.fromJson(result, IntegralSpecialBean.class);
                // Only a response code of 1 replaces the grid items; any other code leaves the
                // grid as it was.
                if (movieEntity.getCode() == 1) {
                    List<IntegralSpecialBean.DataBean> data = movieEntity.getData();
                    specialAreaAdapter.setItems(data);
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    private void loadData() {
        // The banner request is sent before the zone list, but both are asynchronous, so neither
        // result waits for the other.
        execute2();
        execute();
    }

    /**
     * Requests the activity list with parentid 76 and hands the data to setupBanner. Any exception
     * from parsing or binding is caught and printed, which leaves the banner without items.
     */
    public void execute2() {
        // 获取轮播图数据
        Map<Object, Object> params = new HashMap<>();
        params.put("parentid", 76);
        HttpClientManager.getInstance().postForm("https://mall.example/wxApp/visitor/home/listActivityOptimize", params, new ApiCallback() {
            @Override
            public void onError(String e) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HomeDataBean movieEntity = JsonUtils.fromJson(result, HomeDataBean.class);
                    // A null parse result or a code other than 1 skips setupBanner.
                    if (null != movieEntity) {
                        if (movieEntity.getCode() == 1) {
                            List<HomeDataBean.DataBean> data = movieEntity.getData();
                            setupBanner(data);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // initView must run before loadData, because the network callbacks use banner and
        // specialAreaAdapter, which are assigned there.
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // banner is assigned in initView during onCreate, so it exists by the time the activity is
        // destroyed.
        banner.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping autoplay in onStop pairs with banner.start() in onStart, so the carousel only
        // turns while the screen is visible.
        banner.stop();
    }

    private void initView() {
        img_back = findViewById(R.id.img_back);
        tv_main_title = findViewById(R.id.tv_main_title);
        progressBar1 = findViewById(R.id.progressBar1);
        tv_right = findViewById(R.id.tv_right);
        img_right = findViewById(R.id.img_right);
        view_top_title_line = findViewById(R.id.view_top_title_line);
        ll_search_parent = findViewById(R.id.ll_search_parent);
        iv_search_icon = findViewById(R.id.iv_search_icon);
        edit_search = findViewById(R.id.edit_search);
        search_empty = findViewById(R.id.search_empty);
        banner = findViewById(R.id.banner);
        ll_points_query = findViewById(R.id.ll_points_query);
        // Opening the points page needs a login; a user who is not logged in is sent to the login
        // screen instead.
        ll_points_query.setOnClickListener(v -> {
            // 检查登录状态
            if (!UserInfoPrefs.isLoggedIn()) {
                startLoginActivity();
            } else {
                Intent intent = new Intent(ShopActivity.this, MyIntegralActivity.class);
                startActivity(intent);
            }
        });
        rv_special_area = findViewById(R.id.rv_special_area);

        img_back.setOnClickListener(view -> finish());
        tv_main_title.setText("积分商城");
        // 初始化专区指标（RecyclerView + Grid）
        rv_special_area.setLayoutManager(new GridLayoutManager(this, 4));
        specialAreaAdapter = new SpecialAreaAdapter2(new SpecialAreaAdapter2.SpecialAreaClickListener() {
            @Override
            public void onZoneSelected(String categoryId) {
                Intent intent = new Intent(ShopActivity.this, GoodIntegralListActivity.class);
                intent.putExtra("category_id", categoryId);
                startActivity(intent);
            }
        });
        rv_special_area.setAdapter(specialAreaAdapter);
        rv_special_range = findViewById(R.id.rv_special_range);
        rv_special_range.setLayoutManager(new GridLayoutManager(this, 4));
        // The range adapter is local to this method, because its content is the fixed list built
        // below and never changes. A tapped band's range string travels as the "category_range"
        // extra.
        IntegralSectionAdapter sectionAdapter = new IntegralSectionAdapter(categoryRange -> {
            // 跳转到积分商品列表
            Intent intent = new Intent(this, GoodIntegralListActivity.class);
            intent.putExtra("category_range", categoryRange);
            startActivity(intent);

        });
        rv_special_range.setAdapter(sectionAdapter);

        // The search container and the text inside it both open SearchIntegralActivity, so a tap
        // on either one has the same effect.
        ll_search_parent.setOnClickListener(v -> {
            startActivity(new Intent(ShopActivity.this, SearchIntegralActivity.class));
        });
        edit_search.setOnClickListener(v -> {
            startActivity(new Intent(ShopActivity.this, SearchIntegralActivity.class));
        });

        List<IntegralSpecialBean.DataBean> dataList = new ArrayList<>();
        IntegralSpecialBean.DataBean wuqian = new IntegralSpecialBean.DataBean();
        IntegralSpecialBean.DataBean yiwan = new IntegralSpecialBean.DataBean();
        IntegralSpecialBean.DataBean lianwan = new IntegralSpecialBean.DataBean();
        IntegralSpecialBean.DataBean yiwan2 = new IntegralSpecialBean.DataBean();
        // Each range has three underscore-separated fields, and the last two match the label
        // bounds. For example, "0_5000_10000" is the 5,000–10,000 band. The top band "0_20000_"
        // leaves the third field empty, which gives it no upper bound.
        String zero = "0_0_5000";
        String after5k = "0_5000_10000";
        String after1w = "0_10000_20000";
        String after2w = "0_20000_";

        wuqian.setRange(zero);
        wuqian.setZoneName("5千分以下");
        yiwan.setRange(after5k);
        yiwan.setZoneName("5千-1万分");
        lianwan.setRange(after1w);
        lianwan.setZoneName("1-2万分");
        yiwan2.setRange(after2w);
        yiwan2.setZoneName("2万分以上");
        // The order in which the bands are added is their grid order: below 5,000, then
        // 5,000–10,000, 10,000–20,000, and above 20,000.
        dataList.add(wuqian);
        dataList.add(yiwan);
        dataList.add(lianwan);
        dataList.add(yiwan2);
        sectionAdapter.setSections(dataList);
    }

    /**
     * 轮播图
     */
    public void setupBanner(List<HomeDataBean.DataBean> result) {
        //设置图片加载器
        banner.setAdapter(new BannerImageAdapter<HomeDataBean.DataBean>(result) {
            // Binds one banner item. The image is drawn with a RoundedCorners radius of 30 through
            // Glide's bitmapTransform. Each call to setupBanner installs a new adapter built from
            // the latest list.
            @Override
            public void onBindView(BannerImageHolder holder, HomeDataBean.DataBean data, int position, int size) {
                // A full address is loaded as it is. A path is appended straight to the host with
                // no separator, so it must start with "/".
                String picture = data.getZonepicture();
                Glide.with(holder.itemView)
                        .load(picture != null && picture.contains("http") ? picture : "https://mall.example" + picture)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
                // A tap passes the item's zone id as "zone_id", the key that ZoneGoodListActivity
                // reads as EXTRA_ZONE_ID.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShopActivity.this, ZoneGoodListActivity.class);
                        intent.putExtra("zone_id", data.getZoneid());
                        startActivity(intent);

                    }
                });
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this));

    }

}
