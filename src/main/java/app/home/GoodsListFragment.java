package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.ZoneGoodInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.View.ZoneGoodsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.h_2;
import com.scwang.smartrefresh.layout.i.e_2;

import app.adapter.ZoneGoodsAdapter;
import app.presenter.HomeZonePresenter;

import status.layout.view.state.StateView;
import status.layout.view.state.StatusListener;

import java.util.List;

/**
 * Two-column grid of the goods in one zone. The whole zone arrives in a single request.
 */
public class GoodsListFragment extends BaseLazyFragment implements ZoneGoodsView {

    private SmartRefreshLayout refreshLayout;
    private ZoneGoodsAdapter goodsAdapter;
    private StateView loadingLayout;
    private HomeZonePresenter goodsLogic;

    private String zoneId;
    private RecyclerView recyclerView;
    public static final String ZONE_ID = "zone_id";

    public static GoodsListFragment newInstance(String zoneId) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putString(ZONE_ID, zoneId);
        fragment.m(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.recyclerview_good_list);
        refreshLayout = findViewById(R.id.good_list_refreshLayout);
        refreshLayout.d(false);
        refreshLayout.a(refreshListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(u(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        goodsAdapter = new ZoneGoodsAdapter(u());
        recyclerView.setAdapter(goodsAdapter);
        goodsLogic = new HomeZonePresenter(this);
        loadingLayout = PopupHelper.buildPopup(refreshLayout, retryListener);
        Bundle bundle = o();
        // Without arguments, zoneId stays null and no request is made, so the initial state view
        // is left in place.
        if (bundle != null) {
            zoneId = bundle.getString(ZONE_ID);
            loadingLayout.showLoading();
            goodsLogic.loadZoneGoods(zoneId);
        }
    }

    @Override
    public void showZoneGoods(List<ZoneGoodInfo.DataBean> goods) {
        refreshLayout.d();
        // A null or empty list shows the empty state and leaves the adapter's previous goods in
        // place.
        if (goods == null || goods.size() == 0) {
            loadingLayout.showEmpty();
        } else {
            goodsAdapter.setGoods(goods);
            loadingLayout.showContent();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        loadingLayout.showError();
        refreshLayout.d();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_goods;
    }

    /**
     * Retry and reload repeat the request with the same zoneId, which is null if no arguments were
     * given.
     */
    private StatusListener retryListener = new StatusListener() {
        @Override
        public void onRetry(View statusView) {
            goodsLogic.loadZoneGoods(zoneId);
        }

        @Override
        public void onReload(View statusView) {
            goodsLogic.loadZoneGoods(zoneId);
        }

        @Override
        public void onEmpty(View statusView) {
        }
    };

    private e_2 refreshListener = new e_2() {
        @Override
        public void a(h_2 refreshlayout) {
            refreshLayout.o();
            goodsLogic.loadZoneGoods(zoneId);
        }

        // Nothing to load here, since every goods item for the zone comes in one response.
        @Override
        public void b(h_2 refreshlayout) {

        }
    };
}
