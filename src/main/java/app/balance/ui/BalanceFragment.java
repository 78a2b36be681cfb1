/*
 * Shows one list of balance cards, either available or unavailable as chosen by the type passed to
 * newInstance, with pull-to-refresh and an empty-state view. The fragment loads no data itself.
 * Every refresh gesture and every tap on the empty or error view calls loadCardLists on the
 * hosting MyBalanceActivity, and cards are pushed back in through setCardList. The type is stored
 * in the arguments bundle and read in onCreate. It then drives both the adapter mode and the
 * empty-state text set up in initViews. Tapping a card's rule link opens a dialog that lists the
 * comma-separated rule text.
 */
package app.balance.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BalanceListAdapter;
import app.emall.adapter.BalanceCardAdapter;

import com.dorsalix.emall.Activity.mine.MyBalanceActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.BalanceCardListInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Widget.ListDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.List;

public class BalanceFragment extends BaseLazyFragment {

    /**
     * Key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String ARG_BALANCE_TYPE = "balance_type";

    // 类型
    public static final int TYPE_AVAILABLE = 10; // 可用余额
    public static final int TYPE_UNAVAILABLE = 11; // 不可用余额

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusLayoutManager stateLayout;
    private BalanceCardAdapter balanceAdapter;

    // 余额类型
    private int balanceType;

    /**
     * Last list handed to setCardList, kept exactly as given, so it may be null or empty.
     */
    private List<BalanceCardListInfo.DataBean.CardListBean> cardList;

    /**
     * A pull only asks the activity to reload. The spinner keeps running until finishRefresh or
     * setCardList is called. The cast requires the fragment to be hosted by MyBalanceActivity.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            ((MyBalanceActivity) getActivity()).loadCardLists();
        }
    };

    /**
     * Builds a fresh dialog on each tap. The rule text is split on commas into one row per piece,
     * so "a,b,c" gives three rows. String.split drops trailing empty pieces, so "a,b," gives two.
     */
    private void showRebateRules(String content) {
        String[] options = content.split(",");
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_rebates_that, null, false);
        Dialog dialog = new Dialog(getActivity());
        // Colour 0 is fully transparent, so only the inflated layout draws a background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        RecyclerView rv_rule = rootView.findViewById(R.id.rv_content);
        rv_rule.setLayoutManager(new LinearLayoutManager(getActivity()));
        BalanceListAdapter adapter = new BalanceListAdapter();
        rv_rule.setAdapter(adapter);
        adapter.setOptions(options);
        TextView tv_know = rootView.findViewById(R.id.tv_confirm);
        tv_know.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(rootView);
        dialog.show();
    }

    /**
     * The empty and error views both retry by reloading through the activity; the custom view does
     * nothing.
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            ((MyBalanceActivity) getActivity()).loadCardLists();
        }

        @Override
        public void onErrorChildClick(View view) {
            ((MyBalanceActivity) getActivity()).loadCardLists();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance;
    }

    /**
     * Use this factory instead of the constructor so the type survives fragment re-creation.
     */
    public static BalanceFragment newInstance(int type) {
        BalanceFragment fragment = new BalanceFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_BALANCE_TYPE, type);
        // The type travels in the arguments bundle and is read back in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.recyclerview_balance);
        refreshLayout = findViewById(R.id.smartrefresh_balance);
        // Load-more is disabled, so only a pull-down fires the listener.
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setEnableLoadMore(false);

        // 卡片adapter
        balanceAdapter = new BalanceCardAdapter(getActivity(), new BalanceCardAdapter.CardClickListener() {
            @Override
            public void onCategoryClick(String rebatesThat) {
                showRebateRules(rebatesThat);
            }
        });

        // 余额类型
        balanceAdapter.setMode(balanceType);

        // 设置adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(balanceAdapter);
        recyclerView.addItemDecoration(new ListDivider(getActivity(), 1, DensityUtils.dp2px(14), getResources().getColor(R.color.white)));

        // 状态view
        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(refreshLayout);
        builder.setOnStatusChildClickListener(statusListener);
        // balanceType stays 0 when no arguments were given. Since 0 matches neither constant, it
        // falls into the else branch and shows the unavailable-balance text.
        if (balanceType == TYPE_AVAILABLE) {
            builder.setDefaultEmptyText("暂无可用余额");
        } else {
            builder.setDefaultEmptyText("暂无不可用余额");
        }
        builder.setDefaultEmptyClickViewVisible(false);
        // The manager wraps refreshLayout, so the empty and error states take the place of the
        // refreshable list area.
        stateLayout = builder.build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments exist only when the fragment was created through newInstance; otherwise
        // balanceType keeps its default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            balanceType = bundle.getInt(ARG_BALANCE_TYPE);
        }
    }

    /**
     * Ends a pull-to-refresh; MyBalanceActivity calls it on every answer to the card request,
     * failures included.
     */
    public void finishRefresh() {
        // Requires initViews to have run first, because refreshLayout is assigned there.
        this.refreshLayout.finishRefresh();
    }

    /**
     * 更新卡片列表
     */
    public void setCardList(List<BalanceCardListInfo.DataBean.CardListBean> cardList) {
        // Stored before the empty check, so a null or empty list is kept as well.
        this.cardList = cardList;

        // A null or empty list only switches to the empty layout and leaves the adapter as it was.
        // A non-empty list is only handed to the adapter, and no status-layout call is made on
        // that path.
        if (cardList == null || cardList.size() == 0) {
            // 空状态
            stateLayout.showEmptyLayout();
        } else {
            // 更新adapter
            balanceAdapter.setCards(cardList);
        }

        // Ends the spinner on both paths, whether or not a refresh was running.
        this.refreshLayout.finishRefresh();
    }
}
