/*
 * Shows a paged list of goods for one special area inside a lazily loaded fragment, and opens a
 * good's detail screen when an item is tapped. initViews reads the area id from the arguments,
 * wires the list, load-more and status views, then calls reload, which resets paging and fetches
 * page one. Each load-more increments pageNum and calls loadData, whose callback appends records,
 * swaps status layouts and stops paging on a short or empty page. The paging fields pageNum,
 * hasMore and isRefreshing are shared by all these paths, and onLoadFailed undoes a failed page
 * step.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.SpecialGoodsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.adapter.SpecialGoodsAdapter;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SpecialGoodsFragment extends BaseLazyFragment {
    /**
     * Key under which newInstance stores the area id and initViews reads it back; both sides use
     * this same field value.
     */
    private String argKey = "arg_id";
    private String specialAreaId;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Despite its name this is the status-view manager for the loading, empty, error and content
     * views, not the list adapter; it is built in initViews and used by the network callbacks.
     */
    private StatusLayoutManager adapter;
    private SpecialGoodsAdapter goodsAdapter;
    private List<SpecialGoodsBean.DataBean.DataBeanChild.RecordsBean> goodsList;

    /**
     * Callers should create the fragment here, since initViews reads the id from the arguments
     * Bundle and would fail if none was set.
     */
    public static SpecialGoodsFragment newInstance(String specialAreaId) {
        SpecialGoodsFragment goodsFragment = new SpecialGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(goodsFragment.argKey, specialAreaId);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_goods;
    }


    /**
     * True while a load-more request is in flight and false for a first-page load started by
     * reload; loadData and onLoadFailed branch on it.
     */
    boolean isRefreshing = false;
    private int pageNum = 1;
    private int pageSize = 10;
    private boolean hasMore = true;


    /**
     * Posts pageNum, pageSize and the area id as a form with the user token; the callback below
     * updates the list and status views.
     */
    private void loadData() {

        Map<Object, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("id", specialAreaId);
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/WxActivity/specialArea/getSpecialAreaGoodDataByPage", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                adapter.showSuccessLayout();
                SpecialGoodsBean goodsBean = JsonUtils.fromJson(result, SpecialGoodsBean.class);
                if (goodsBean.isSuccess()) {
                    SpecialGoodsBean.DataBean data = goodsBean.getData();
                    if (data != null) {
                        SpecialGoodsBean.DataBean.DataBeanChild dataChild = data.getData();
                        if (dataChild != null) {
                            List<SpecialGoodsBean.DataBean.DataBeanChild.RecordsBean> recordList = dataChild.getRecords();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();


                            // An empty first page shows the empty view, while an empty later page
                            // keeps the items already shown and only marks the end of data.
                            if (recordList == null || recordList.size() == 0) {
                                if (!isRefreshing) {
                                    adapter.showEmptyLayout();         //显示空视图
                                } else {
                                    adapter.showSuccessLayout();          //显示内容视图
                                }
                                //没有更多数据了
                                hasMore = false;
                                refreshLayout.finishLoadMoreWithNoMoreData();  //将状态置为没有更多数据

                                return;
                            }

                            if (goodsList == null) {   //实例化数据列表
                                goodsList = new ArrayList<SpecialGoodsBean.DataBean.DataBeanChild.RecordsBean>();
                            }
                            // On a first-page load the old list is cleared so a reload replaces
                            // items rather than appending them; load-more pages are appended.
                            if (!isRefreshing) {
                                goodsList.clear();         //下拉刷新的情况下，清空数据列表
                            }

                            isRefreshing = false;
                            goodsList.addAll(recordList);  //添加数据
                            // This compares the page just received. For example, a page of 7
                            // records with pageSize 10 gives 7 < 10, so paging stops.
                            if (recordList.size() < pageSize) {
                                //已经是最后一页
                                hasMore = false;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            //刷新列表
                            goodsAdapter.setGoods(goodsList);
                            adapter.showSuccessLayout();
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                onLoadFailed();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                onLoadFailed();
            }
        });

    }

    @Override
    protected void initViews() {
        specialAreaId = getArguments().getString(argKey);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);
        goodsAdapter = new SpecialGoodsAdapter(goodsId -> {
            Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
            intent.putExtra(GoodDetailActivity.EXTRA_GOOD_ID, goodsId);
            startActivity(intent);
        });
        recyclerView.setAdapter(goodsAdapter);

        // Pull-down refresh is off, so only scrolling to the end and taps on the empty or error
        // view start new requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = true;
                // hasMore is false after a short or empty page, so later scrolls only re-show the
                // no-more-data footer without a request.
                if (hasMore) {
                    pageNum++;
                    loadData();
                } else {
                    SpecialGoodsFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();  //将状态置为没有更多数据
                }
            }
        });


        // The status views wrap refreshLayout; refreshListener is set by a field initializer, so
        // it is already non-null when this builder runs.
        adapter = new StatusLayoutManager.Builder(refreshLayout)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(refreshListener)
                .build();

        adapter.showLoadingLayout();
        reload();
    }

    /**
     * Taps on the empty and error views both restart from page one; the custom child tap does
     * nothing.
     */
    private OnStatusChildClickListener refreshListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            reload();

        }

        @Override
        public void onErrorChildClick(View view) {
            reload();

        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    /**
     * Resets paging to page one and clears the no-more-data footer so load-more works again after
     * the list had reached its end.
     */
    private void reload() {
        isRefreshing = false;
        hasMore = true;
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        loadData();
    }

    /**
     * A failed load-more steps pageNum back so the next scroll asks for the same page again: page
     * 3 fails, pageNum returns to 2, and the next load-more requests 3. A failed first-page load
     * shows the error view, whose tap calls reload.
     */
    private void onLoadFailed() {
        if (isRefreshing) {
            pageNum--;
            refreshLayout.finishLoadMore();
        } else {
            adapter.showErrorLayout();
        }
    }
}
