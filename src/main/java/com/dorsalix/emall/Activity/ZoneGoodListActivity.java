/*
 * Lists one zone's goods in a two-column grid with pull-to-refresh. The zone id comes from the
 * "zone_id" extra. A HomeZonePresenter loads the goods and reports back through the ZoneGoodsView
 * methods showZoneGoods and showErrorMsg. The StatusLayoutManager built by PopupHelper switches
 * the view between loading, empty, error and content states. Its empty and error retry views, like
 * a pull-down refresh, go through reloadZoneGoods. Clicks on the back button and the search bar
 * are dispatched by id in onViewClick.
 */
package com.dorsalix.emall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.home.SearchActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.ZoneGoodInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.View.ZoneGoodsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.ZoneGoodsAdapter;
import app.presenter.HomeZonePresenter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.List;

public class ZoneGoodListActivity extends DSBaseActivity implements ZoneGoodsView {
    /**
     * Must match the key that senders use; ShopActivity's banner passes "zone_id".
     */
    public static final String EXTRA_ZONE_ID = "zone_id";

    private SmartRefreshLayout refreshLayout;
    private RecyclerView goodsRecyclerView;
    private ZoneGoodsAdapter goodsAdapter;
    private StatusLayoutManager refreshHelper;
    private HomeZonePresenter goodListLoader;

    private ImageView backButton;
    private LinearLayout searchLayout;
    /**
     * Stays null when the intent has no zone extra.
     */
    private String zoneId;
    /**
     * Retry taps on the empty and error views both reload the zone; the custom view does nothing.
     */
    private OnStatusChildClickListener retryListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            reloadZoneGoods();
        }

        @Override
        public void onErrorChildClick(View view) {
            reloadZoneGoods();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };
    /**
     * onRefresh calls refreshLayout.setNoMoreData(false) and then reloads; onLoadMore does nothing.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            refreshLayout.setNoMoreData(false);
            reloadZoneGoods();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {

        }
    };

    /**
     * goodListLoader exists only when the intent carried zone_id; otherwise this only ends the refresh.
     */
    private void reloadZoneGoods() {
        if (goodListLoader == null) {
            refreshLayout.finishRefresh();
            return;
        }
        goodListLoader.loadZoneGoods(zoneId);

    }

    private void initView() {
        backButton = findViewById(R.id.img_back);
        // The activity itself is the click listener; onViewClick below chooses the action by view
        // id.
        backButton.setOnClickListener(this);
        searchLayout = findViewById(R.id.ll_layout_search);
        searchLayout.setOnClickListener(this);
        refreshLayout = findViewById(R.id.good_list_refreshLayout);
        // Load-more is switched off, which matches the empty onLoadMore; all goods come in a
        // single load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        goodsRecyclerView = findViewById(R.id.recyclerview_good_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        goodsRecyclerView.setLayoutManager(gridLayoutManager);
        goodsAdapter = new ZoneGoodsAdapter(this);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
        // Wraps refreshLayout, so it has to be built after that view is found.
        refreshHelper = PopupHelper.buildPopup(refreshLayout, retryListener);
        Intent intent = getIntent();
        // Without the extra, no loader is created and no request is sent, so a pull-down only ends
        // the refresh.
        if (intent.hasExtra(EXTRA_ZONE_ID)) {
            zoneId = intent.getStringExtra(EXTRA_ZONE_ID);
            goodListLoader = new HomeZonePresenter(this);
            // The loading layout shows until showZoneGoods or showErrorMsg replaces it.
            refreshHelper.showLoadingLayout();
            reloadZoneGoods();

        }
    }

    @Override
    public void showZoneGoods(List<ZoneGoodInfo.DataBean> dataBeans) {
        refreshLayout.finishRefresh();
        // A null or empty list shows the empty layout and leaves the adapter's earlier items in
        // place.
        if (null == dataBeans || dataBeans.size() == 0) {
            refreshHelper.showEmptyLayout();
        } else {
            // Items are set before the content layout is revealed, so the grid appears already
            // filled.
            goodsAdapter.setGoods(dataBeans);
            refreshHelper.showSuccessLayout();
        }
    }

    @Override
    public void showErrorMsg(String errorMessage) {
        refreshHelper.showErrorLayout();
        // refreshLayout.finishRefresh() runs on both the success and failure paths.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("#FC3607");
        setContentView(R.layout.activity_zone_good_list);

        initView();
    }

    /**
     * 点击事件的分发处理
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Only the back button and the search bar are handled; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_layout_search:

                Intent intent = new Intent(ZoneGoodListActivity.this, SearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

}
