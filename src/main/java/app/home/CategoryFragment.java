/*
 * Two-pane category browser, with first-level categories on the left and the second level of the
 * chosen one on the right. initViews builds both lists, the pull-to-refresh layout and a status
 * layout, then reloadData shows loading and fetches the first level. A successful fetch fills the
 * left list and fetches the first category's second level. Tapping a left item scrolls it to the
 * middle and fetches its second level. The status layout's error and empty views retry with a full
 * reload, and the search bar opens SearchActivity.
 */
package app.home;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.home.SearchActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.FirstCateInfo;
import com.dorsalix.emall.Model.SecondCateInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.ApiCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.CateDetailsAdapter;
import app.adapter.CategoryAdapter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 分类Fragment
 */
public class CategoryFragment extends BaseLazyFragment {
    private RecyclerView leftRecycler;
    private CategoryAdapter leftAdapter;
    private RecyclerView rightRecycler;
    /**
     * Both are recomputed on each left-item tap from the tapped view and the list's visible
     * height.
     */
    private int selectedItemHeight = -1;
    private int offset = -1;
    /**
     * Built in initViews before the first request, so each request callback can switch its state.
     */
    private StatusLayoutManager loadingHelper;
    private CateDetailsAdapter rightAdapter;
    private LinearLayout searchLayout;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Taps on the error and empty views both run reloadData; the custom view does nothing.
     */
    private OnStatusChildClickListener retryListener = new OnStatusChildClickListener() {
        @Override
        public void onErrorChildClick(View view) {
            reloadData();
        }

        @Override
        public void onEmptyChildClick(View view) {
            reloadData();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    /**
     * Every outcome dismisses the loading dialog and sets the status layout. The refresh is ended
     * here or, after success with items, by loadSecondCategories.
     */
    private void loadFirstCategories() {
        HttpClientManager.getInstance().request("https://shop.example/wxApp/visitor/category/showFirst", new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                try {
                    // 隐藏加载框
                    loadingDialog.dismiss();
                    FirstCateInfo cateInfo = JsonUtils.fromJson(responseBody, FirstCateInfo.class);
                    if (cateInfo != null) {
                        // Code 1 means success: the left list is filled and only the first
                        // category's second level is loaded, which also ends the refresh. Any
                        // other code shows the server message and the error state, as does a
                        // null parse result.
                        if (cateInfo.getCode() == 1) {
                            leftAdapter.setCategories(cateInfo.getData());
                            List<FirstCateInfo.DataBean> cateList = cateInfo.getData();
                            if (cateList != null && cateList.size() > 0) {
                                FirstCateInfo.DataBean firstCate = cateList.get(0);
                                loadSecondCategories(firstCate.getId());
                            } else {
                                finishRefresh();
                            }
                            // The success layout is shown even for an empty list and before the
                            // second level arrives.
                            loadingHelper.showSuccessLayout();
                        } else {
                            ToastUtils.showLongToast(cateInfo.getMsg());
                            finishRefresh();
                            // 显示加载失败
                            loadingHelper.showErrorLayout();
                        }
                    } else {
                        finishRefresh();
                        loadingHelper.showErrorLayout();
                    }
                } catch (Exception e) {
                    // A parse failure ends the refresh and shows the error state.
                    e.printStackTrace();
                    finishRefresh();
                    loadingHelper.showErrorLayout();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                finishRefresh();
                // 显示加载失败
                loadingHelper.showErrorLayout();
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                finishRefresh();
                // 显示加载失败
                loadingHelper.showErrorLayout();
            }
        });
    }

    /**
     * Pull-to-refresh fetches only the first level, without the loading dialog or loading layout
     * that reloadData shows.
     */
    private com.scwang.smart.refresh.layout.listener.OnRefreshListener refreshListener = new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadFirstCategories();
        }
    };
    /**
     * 左边第一级目录点击事件监听器
     */
    private CategoryAdapter.OnCategoryClickListener categoryClickListener = new CategoryAdapter.OnCategoryClickListener() {
        @Override
        public void onCategoryClick(View view, int position, String cateID) {
            Rect rect = new Rect();
            leftRecycler.getGlobalVisibleRect(rect);
            // For a visible list height of 800 and an item height of 100, offset is 700. An item
            // with top 400 then scrolls by 400 - 350 = 50, placing it at 350..450, centered.
            selectedItemHeight = view.getHeight();
            offset = rect.bottom - rect.top - selectedItemHeight;
            LinearLayoutManager layoutManager = (LinearLayoutManager) leftRecycler.getLayoutManager();
            // The tapped item is on screen, so its position minus the first visible position
            // indexes its child view.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            View selectView = leftRecycler.getChildAt(position - firstVisibleItemPosition);
            int itemTop = selectView.getTop();
            leftRecycler.smoothScrollBy(0, itemTop - offset / 2);//向上滚动自适应（x,y）x,y正负决定滑动方向
            // The tag holds this row's DataBean, whose id picks the second level to load.
            FirstCateInfo.DataBean dataBean = (FirstCateInfo.DataBean) view.getTag();
            loadSecondCategories(dataBean.getId());
        }
    };

    /**
     * Loading is shown before the request because every callback of loadFirstCategories dismisses
     * the dialog and replaces the loading layout.
     */
    private void reloadData() {
        loadingDialog.show();
        loadingHelper.showLoadingLayout();
        loadFirstCategories();
    }

    private void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initViews() {
        this.titleView = findViewById(R.id.tv_title_name);
        titleView.setText("商品分类");
        this.leftRecycler = findViewById(R.id.recyclerview_left_cate);
        this.rightRecycler = findViewById(R.id.recyclerview_right_catedetail);
        this.searchLayout = findViewById(R.id.ll_layout_search);
        searchLayout.setOnClickListener(this);
        leftRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftAdapter = new CategoryAdapter(getActivity());
        leftRecycler.setAdapter(leftAdapter);
        leftAdapter.setOnCategoryClickListener(categoryClickListener);
        leftAdapter.notifyDataSetChanged();


        refreshLayout = findViewById(R.id.cate_smart_refresh);
        // Only pull-down refresh is used; the list has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshListener);

        rightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightAdapter = new CateDetailsAdapter(getActivity());
        rightRecycler.setAdapter(rightAdapter);
        // A fixed size lets adapter updates skip re-measuring the RecyclerView itself.
        rightRecycler.setHasFixedSize(true);
        rightAdapter.notifyDataSetChanged();

        // 创建状态布局
        loadingHelper = PopupHelper.buildPopup(refreshLayout, retryListener);

        // 刷新数据
        reloadData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_category;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewClick(View view) {
        // A fast repeat tap returns before the base handler runs.
        if (ThrottleUtils.isFastClick()) return;
        super.onViewClick(view);
        if (view.getId() == R.id.ll_layout_search) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SearchActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an existing SearchActivity in the task has the
            // activities above it closed and receives this intent, instead of a new instance being
            // created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 加载第二级级目录
     *
     * @param cateID 一级目录ID 编号
     */
    private void loadSecondCategories(int cateID) {
        // Fetches the second level for one first-level id, sent as the "id" value. Success always
        // ends the refresh. Code 1 sets the right list and any other code clears it with null. A
        // null parse result, an exception, a network failure or an error leaves the right list as
        // it was.
        Map<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(cateID));
        HttpClientManager.getInstance().get("https://shop.example/wxApp/visitor/category/showSecond", param, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                try {
                    finishRefresh();
                    SecondCateInfo cateInfo = JsonUtils.fromJson(responseBody, SecondCateInfo.class);
                    if (cateInfo != null) {
                        if (cateInfo.getCode() == 1) {
                            rightAdapter.setCateList(cateInfo.getData());
                        } else {
                            rightAdapter.setCateList(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                finishRefresh();
            }

            @Override
            public void onError(String errorMessage) {
                finishRefresh();
            }
        });
    }
}
