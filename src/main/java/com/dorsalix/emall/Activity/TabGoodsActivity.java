/*
 * Shows goods in zone tabs over a ViewPager. onCreate registers with EventBus, then builds the
 * views and links the TabLayout to the ViewPager. After that, loadZones posts parentid 74 and
 * creates one GoodsListFragment per returned zone, using the zone name as the tab title. A sticky
 * EventBus event can also supply a zone list, which is kept in zones. showZoneTabs builds the tabs
 * from that stored list in the same way and then selects selectedTab.
 */
package com.dorsalix.emall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorsalix.emall.Activity.home.SearchActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HomeDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.ui.adapter.OrderPagerAdapter;
import app.home.GoodsListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabGoodsActivity extends DSBaseActivity {
    public static final String EXTRA_ZONE_ID = "zone_id";

    private ImageView backButton;
    private ImageView searchButton;
    private TextView searchEdit;
    private LinearLayout searchLayout;
    private RelativeLayout topLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Index of the tab that showZoneTabs selects; it is never assigned here, so it stays 0.
     */
    private int selectedTab;
    /**
     * fragments and titles are parallel lists, where index i of each describes the same zone. They
     * are only ever appended to, so each tab build adds to whatever entries are already there.
     */
    private List<BaseLazyFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Set only by the sticky event; it stays null if no such event was posted.
     */
    private List<HomeDataBean.DataBean> zones;
    private void initData() {
        Intent intent = getIntent();
        loadZones();

    }

    /**
     * Returns without doing anything when no sticky list has arrived. If the zone list is empty,
     * getTabAt(0) gives null and requireNonNull throws.
     */
    private void showZoneTabs() {
        if (null == zones) {
            return;
        }
        for (int i = 0; i < zones.size(); i++) {
            GoodsListFragment goodsListFragment = GoodsListFragment.newInstance(zones.get(i).getZoneid());
            fragments.add(goodsListFragment);
            titles.add(zones.get(i).getZonename());
        }
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        Objects.requireNonNull(tabLayout.getTabAt(selectedTab)).select();
    }

    private void loadZones() {
        // The dialog is dismissed in all three callbacks, so any outcome clears it.
        loadingDialog.show();
        Map<Object, Object> params = new HashMap<>();
        params.put("parentid", 74);
        HttpClientManager.getInstance().postForm("https://mall.example/wxApp/visitor/home/listActivityOptimize", params, new ApiCallback() {
            @Override
            public void onError(String e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                HomeDataBean movieEntity = JsonUtils.fromJson(result, HomeDataBean.class);
                if (null != movieEntity) {
                    if (movieEntity.getCode() == 1) {
                        List<HomeDataBean.DataBean> data = movieEntity.getData();
                        for (int i = 0; i < data.size(); i++) {
                            GoodsListFragment goodsListFragment = GoodsListFragment.newInstance(data.get(i).getZoneid());
                            fragments.add(goodsListFragment);
                            titles.add(data.get(i).getZonename());
                        }
                        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
                        // Setting the adapter also refreshes the tabs through setupWithViewPager;
                        // nothing is selected here, so the first tab shows.
                        viewPager.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    private void initView() {
        backButton = findViewById(R.id.img_back);
        searchButton = findViewById(R.id.img_search);
        searchEdit = findViewById(R.id.edit_search);
        searchLayout = findViewById(R.id.ll_layout_search);
        topLayout = findViewById(R.id.rl_good_list_top);
        tabLayout = findViewById(R.id.tb_title);
        viewPager = findViewById(R.id.vp_goods);
        backButton.setOnClickListener((v) -> finish());
        searchLayout.setOnClickListener(v -> {


            Intent intent = new Intent(TabGoodsActivity.this, SearchActivity.class);
            // SINGLE_TOP with CLEAR_TOP brings an existing SearchActivity in the task to the front
            // and removes the activities above it, instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });
        // This must come before an adapter is set, so the tabs are rebuilt from the adapter's
        // titles whenever the adapter changes.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration comes before setContentView. A pending sticky list can be delivered during
        // this call, and onEvent only stores it without using any view.
        EventBus.getDefault().register(this);
        setStatusBarColor("#FC3607");
        setContentView(R.layout.activity_tab_goods);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky on the main thread: the last posted zone list reaches this activity even when it was
     * posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(List<HomeDataBean.DataBean> result) {
        this.zones = result;

    }
}
