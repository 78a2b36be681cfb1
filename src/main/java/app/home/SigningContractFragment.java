/*
 * Lists contracts filtered by a contractStatic value from the arguments; tapping an item opens
 * ChooseContractActivity with that item as the contract_data extra. loadContracts asks for page 1
 * with Integer.MAX_VALUE as the page size, so one request returns the whole list and there is no
 * paging. It runs from initViews, on every onResume, on pull-to-refresh and on error or custom
 * status-view clicks. Each reply switches the status layout to success, empty or error.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.shine.ChooseContractActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.CeneratePreviewContractBean;
import com.dorsalix.emall.Model.MySignDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.PreviewContractAdapter;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SigningContractFragment extends BaseLazyFragment {
    /**
     * Argument key; its value is sent unchanged as the contractStatic form field.
     */
    public static final String CONTACT_STATIC = "contactStatic";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusLayoutManager loadingLayout;
    private PreviewContractAdapter contractAdapter;
    private String contractStatic;

    public static SigningContractFragment newInstance(String contactStatic) {
        SigningContractFragment fragment = new SigningContractFragment();
        Bundle args = new Bundle();
        args.putString(CONTACT_STATIC,contactStatic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_signing;
    }

    @Override
    protected void initViews() {
        refreshLayout = findViewById(R.id.smart_refresh);
        recyclerView = findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        loadingLayout = PopupHelper.buildPopup(refreshLayout, retryListener);

        contractAdapter = new PreviewContractAdapter(new PreviewContractAdapter.PreviewClickListener() {
            @Override
            public void onPreviewClick(CeneratePreviewContractBean.DataBean dataBean) {
                Intent intent = new Intent(getActivity(), ChooseContractActivity.class);
                intent.putExtra("contract_data",dataBean);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(contractAdapter);
        // Arguments must come from newInstance. The filter is read before the first load so that
        // request carries it.
        contractStatic = getArguments().getString(CONTACT_STATIC);
        loadingLayout.showLoadingLayout();
        loadContracts();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadContracts();
    }

    private void loadContracts() {
        Map<String, Object> bodyParam = new HashMap<>();
        bodyParam.put("pageNum", 1);
        // The largest int as page size makes the single page hold every contract, so load-more is
        // never needed.
        bodyParam.put("pageSize", Integer.MAX_VALUE);
        bodyParam.put("contractStatic", contractStatic);
        HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxPhotovoltaic/pub/contract/page", bodyParam, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                MySignDataBean bean = JsonUtils.fromJson(result, MySignDataBean.class);
                // Any code other than 1 switches the state view to error.
                if (bean.getCode() == 1) {
                    // The items sit one level below the response data, in data.data.
                    List<CeneratePreviewContractBean.DataBean> data = bean.getData().getData();
                    if (data != null && data.size() > 0) {
                        loadingLayout.showSuccessLayout();
                    } else {
                        loadingLayout.showEmptyLayout();
                    }
                    // The adapter receives the list in the empty case too, not only when there are
                    // items.
                    contractAdapter.setItems(data);
                } else {
                    loadingLayout.showErrorLayout();
                }
            }

            // Failures show a toast and switch the state view to error.
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
                loadingLayout.showErrorLayout();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showLongToast(error);
                loadingLayout.showErrorLayout();
            }
        });
    }

    private OnStatusChildClickListener retryListener = new OnStatusChildClickListener() {
        @Override
        public void onErrorChildClick(View statusView) {
            loadContracts();
        }

        @Override
        public void onCustomerChildClick(View statusView) {
            loadContracts();
        }

        // Clicking the empty view does nothing.
        @Override
        public void onEmptyChildClick(View statusView) {
        }
    };

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // The spinner stops at once instead of when the reply comes; the reload's outcome
            // shows only in the status layout.
            refreshLayout.finishRefresh();
            loadContracts();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // Everything arrives in one request, so load-more always finishes with no more data.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };
}
