/*
 * Shows a single-page list of integral change records for the parent user, filtered by the change
 * type passed in when the fragment is created. initViews wires the RecyclerView adapter, the
 * pull-to-refresh layout and a status layout, reads the argument, then calls loadData.
 * Pull-to-refresh and taps on the empty or error view call loadData again. Each response either
 * fills the adapter and shows the content, or switches the status layout to its empty or error
 * state.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.MyIntegralData;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.MyIntegralAdapter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralFragment extends BaseLazyFragment {

    private static final String PARAM_KEY = "integral_param";
    private StatusLayoutManager statusLayout;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyIntegralAdapter adapter;
    /**
     * Filter sent as the changeType request parameter; read from the PARAM_KEY argument in
     * initViews and left null when the fragment has no arguments.
     */
    private String changeType;

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The refresh indicator is closed at once rather than when the request returns; the
            // status layout, not the spinner, reports the outcome.
            IntegralFragment.this.refreshLayout.finishRefresh();
            loadData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more always ends with no more data, because loadData asks for every record in
            // one page.
            IntegralFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };
    /**
     * The empty and error views both retry with a fresh loadData; the custom view click does
     * nothing.
     */
    private OnStatusChildClickListener stateListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View reloadView) {
            loadData();
        }

        @Override
        public void onErrorChildClick(View emptyView) {
            loadData();
        }

        @Override
        public void onCustomerChildClick(View errorView) {

        }
    };

    /**
     * Factory that stores the change type in the arguments bundle so that initViews can read it
     * back under PARAM_KEY.
     */
    public static IntegralFragment newInstance(String param) {
        IntegralFragment fragmentOrder = new IntegralFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_KEY, param);
        fragmentOrder.setArguments(bundle);
        return fragmentOrder;
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserInfoPrefs.getParentUserId());
        map.put("changeType", changeType);
        map.put("pageNum", "1");
        // pageNum 1 with a page size of Integer.MAX_VALUE (sent as the string 2147483647) requests
        // the whole history in one response, so no further pages are ever asked for.
        map.put("pageSize", "" + Integer.MAX_VALUE);
        HttpClientManager.getInstance().getWithToken("https://shop.example/wxApp/integral/flow/page", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                MyIntegralData integralData = JsonUtils.fromJson(responseBody, MyIntegralData.class);
                if (integralData.getCode() == 1) {
                    List<MyIntegralData.DataBean.DataBeanx> data = integralData.getData().getData();
                    if (data != null && data.size() > 0) {
                        // The list is reversed in place before it reaches the adapter, so response
                        // order A, B, C is displayed as C, B, A.
                        Collections.reverse(data);
                        adapter.setIntegrals(data);
                        statusLayout.showSuccessLayout();
                    } else {
                        statusLayout.showEmptyLayout();
                    }
                } else {
                    // A code other than 1 is shown like an empty result; only onError and
                    // onNetworkFailure switch to the error layout.
                    statusLayout.showEmptyLayout();
                }
            }

            @Override
            public void onError(String errorMsg) {
                statusLayout.showErrorLayout();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                statusLayout.showErrorLayout();
            }
        });
    }

    private void reload() {
        loadData();
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyIntegralAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.smart_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // statusLayout has to exist before reload runs below, since every response callback
        // changes its state.
        statusLayout = PopupHelper.buildPopup(refreshLayout, stateListener);
        Bundle bundle = getArguments();
        if (bundle != null)
            changeType = bundle.getString(PARAM_KEY);
        reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_integral;
    }
}
