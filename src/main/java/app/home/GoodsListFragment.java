/*
 * Shows the goods of one zone in a two-column grid, using the zone id that newInstance stores in
 * the fragment arguments. initViews wires the views and creates a HomeZonePresenter with this
 * fragment as its ZoneGoodsView, then starts the first load. The presenter answers through
 * showZoneGoods or showErrorMsg, which stop the pull-to-refresh spinner and switch the status
 * layout. Pull-to-refresh and every status-view click reload the same zone; load-more is turned
 * off, so the whole list arrives in one request.
 */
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.ZoneGoodsAdapter;
import app.presenter.HomeZonePresenter;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import java.util.List;

public class GoodsListFragment extends BaseLazyFragment implements ZoneGoodsView {

    private SmartRefreshLayout refreshLayout;
    private ZoneGoodsAdapter goodsAdapter;
    private StatusLayoutManager loadingLayout;
    private HomeZonePresenter goodsLogic;

    private String zoneId;
    private RecyclerView recyclerView;
    public static final String ZONE_ID = "zone_id";

    /**
     * Puts the zone id under ZONE_ID, where initViews reads it back; a fragment created without
     * these arguments skips the first load and keeps a null zoneId.
     */
    public static GoodsListFragment newInstance(String zoneId) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putString(ZONE_ID, zoneId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.recyclerview_good_list);
        refreshLayout = findViewById(R.id.good_list_refreshLayout);
        // Only pull-to-refresh is active; onLoadMore below is empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        goodsAdapter = new ZoneGoodsAdapter(getActivity());
        recyclerView.setAdapter(goodsAdapter);
        goodsLogic = new HomeZonePresenter(this);
        // The status layout wraps the refresh layout and has to exist before the first load,
        // because both presenter callbacks switch its state.
        loadingLayout = PopupHelper.buildPopup(refreshLayout, retryListener);
        Bundle bundle = getArguments();
        if (bundle != null) {
            zoneId = bundle.getString(ZONE_ID);
            loadingLayout.showLoadingLayout();
            goodsLogic.loadZoneGoods(zoneId);
        }
    }

    @Override
    public void showZoneGoods(List<ZoneGoodInfo.DataBean> goods) {
        refreshLayout.finishRefresh();
        // A null or empty list shows the empty state and doesn't touch the adapter, so it keeps
        // whatever goods it held before.
        if (goods == null || goods.size() == 0) {
            loadingLayout.showEmptyLayout();
        } else {
            goodsAdapter.setGoods(goods);
            loadingLayout.showSuccessLayout();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        loadingLayout.showErrorLayout();
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_goods;
    }

    /**
     * All three status-view clicks reload the same zone without switching to the loading state
     * first.
     */
    private OnStatusChildClickListener retryListener = new OnStatusChildClickListener() {
        @Override
        public void onErrorChildClick(View statusView) {
            goodsLogic.loadZoneGoods(zoneId);
        }

        @Override
        public void onCustomerChildClick(View statusView) {
            goodsLogic.loadZoneGoods(zoneId);
        }

        @Override
        public void onEmptyChildClick(View statusView) {
            goodsLogic.loadZoneGoods(zoneId);
        }
    };

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Clears the no-more-data flag before reloading, so the refresh layout starts from a
            // clean state.
            refreshLayout.setNoMoreData(false);
            goodsLogic.loadZoneGoods(zoneId);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {

        }
    };
}
