/*
 * Shows the open group-buy teams for one product, taken from the goods bean given to start(), and
 * lets the user join a team or start a new one. The list is paged. reload() resets pageNum,
 * hasMore and loadingMore, then loadGroupList() fetches a page. Its success callback replaces or
 * appends adapter data depending on loadingMore. Pull-to-refresh, the status page callbacks and
 * every onResume go through reload(), while load-more advances pageNum. Joining asks the server to
 * check the chosen team before opening the order screen, and a GroupRefreshEvent closes the
 * screen.
 */
package com.dorsalix.emall.Activity.good;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsalix.emall.Activity.order.GroupOrderActivity;
import com.dorsalix.emall.Adapter.GroupListAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Event.GroupRefreshEvent;
import com.dorsalix.emall.Model.BaseBean;
import com.dorsalix.emall.Model.GoodInfo;
import com.dorsalix.emall.Model.GroupListBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class GroupListActivity extends DSBaseActivity {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StatusLayoutManager statusLayoutManager;
    private GroupListAdapter adapter;
    private AppCompatButton startGroupButton;
    private AppCompatImageView goodsImage;
    private AppCompatTextView goodsName;
    private AppCompatTextView priceText;
    /**
     * This is the Serializable goods bean from the launching intent. It is null when the "data"
     * extra is missing.
     */
    private GoodInfo.DataBean.GoodsBean goods;

    /**
     * Stays 0 when no goods bean was passed, and that 0 is then sent as goodsId in every list
     * request.
     */
    private int goodsId;

    /**
     * The bean is read back in onCreate with getSerializableExtra under the same "data" key.
     */
    public static void start(Context context, GoodInfo.DataBean.GoodsBean goodsBean) {
        Intent intent = new Intent(context, GroupListActivity.class);
        intent.putExtra("data", goodsBean);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_group_list);
        goods = (GoodInfo.DataBean.GoodsBean) getIntent().getSerializableExtra("data");
        // initView must run first: it looks up the views filled below and builds the
        // statusLayoutManager used right after.
        initView();
        if (goods != null){
            goodsId = goods.getGoodsid();
            // The bean's image path is appended to the shop host to form the full image URL.
            ImageLoader.loadImageForActivity(this,"https://eshop.example" + goods.getGoodsImage(),goodsImage);
            goodsName.setText(goods.getGoodsName());
            // The label reads "group price: ¥" followed by the price as formatted by
            // EditTextUtils.formatPrice.
            priceText.setText("拼团价：\u00a5" + EditTextUtils.formatPrice(goods.getGoodsGroupPrice()));
        }
        statusLayoutManager.showLoadingLayout();
        // onResume always follows onCreate, so a fresh start sends this request and a second one
        // from onResume, both for page 1.
        reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout layout) {
            // 加载更多
            loadingMore = true;
            // loadingMore is set even when nothing is fetched, so the next successful response
            // appends rather than replaces. pageNum moves forward only while hasMore is still
            // true.
            if (hasMore) {
                pageNum++;
                loadGroupList();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(RefreshLayout layout) {
            // 下拉刷新
            refreshLayout.setNoMoreData(false);
            reload();
        }
    };

    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {

        }

        @Override
        public void onErrorChildClick(View view) {
            // Both of these status callbacks restart the list from page 1.
            reload();
        }

        @Override
        public void onCustomerChildClick(View view) {
            reload();
        }
    };

    /**
     * This paging state is shared by reload, the refresh listener and the response callback.
     * loadingMore chooses append over replace, and pageNum starts at 1. hasMore turns false once a
     * page returns fewer than pageSize records, or none.
     */
    boolean loadingMore = false;
    private int pageNum = 1;
    private int pageSize = 10;
    private boolean hasMore = true;

    private void reload() {
        loadingMore = false;
        hasMore = true;
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        loadGroupList();
    }

    private void loadGroupList() {
        // Sends the goods id with the current page number and page size. Errors and failures show
        // a toast, end the spinners and step a failed load-more back to its previous page.
        Map<Object, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpClientManager.getInstance()
                .request("https://eshop.example/WxActivity/group/buy/getGroupPage", params, new HttpCallback() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.show(error);
                        onListRequestFailed();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(e.getMessage());
                        runOnUiThread(GroupListActivity.this::onListRequestFailed);
                    }

                    @Override
                    public void onSuccess(Response response, String json) {
                        statusLayoutManager.showSuccessLayout();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        GroupListBean bean = JsonUtils.fromJson(json, GroupListBean.class);
                        // When the response is not a success or has no data, the list and paging
                        // state are left untouched.
                        if (bean.isSuccess()) {
                            GroupListBean.DataBean data = bean.getData();
                            if (data != null) {
                                List<GroupListBean.DataBean.RecordsBean> records = data.getRecords();
                                if (records != null && records.size() > 0) {
                                    // A reload replaces whatever the adapter held, and a load-more
                                    // appends the new page after it.
                                    if (!loadingMore) {
                                        adapter.setNewData(records);
                                    } else {
                                        adapter.addData(records);
                                    }
                                    loadingMore = false;
                                    // A short page means the last page: with pageSize 10, a
                                    // response of 7 records sets hasMore false. If the last page
                                    // holds exactly 10, hasMore stays true. The next load-more
                                    // then fetches an empty page, which ends paging in the branch
                                    // below.
                                    if (records.size() < pageSize) {
                                        hasMore = false;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    statusLayoutManager.showSuccessLayout();
                                } else {
                                    // An empty first page takes a different status call than an
                                    // empty later page, where the rows already shown stay in
                                    // place.
                                    if (!loadingMore) {
                                        statusLayoutManager.showEmptyLayout();
                                    } else {
                                        statusLayoutManager.showSuccessLayout();
                                    }
                                    hasMore = false;
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }
                });
    }

    private void onListRequestFailed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (loadingMore) {
            pageNum--;
            loadingMore = false;
        } else {
            statusLayoutManager.showErrorLayout();
        }
    }

    private void initView() {
        ImageView backTv = findViewById(R.id.img_back);
        TextView titleTv = findViewById(R.id.tv_main_title);
        backTv.setOnClickListener(this::onBackClick);
        titleTv.setText("参与拼团");
        recyclerView = findViewById(R.id.rv_recycler);
        refreshLayout = findViewById(R.id.sm_refresh);
        startGroupButton = findViewById(R.id.bt_start_group);
        goodsImage = findViewById(R.id.iv_goods_image);
        goodsName = findViewById(R.id.tv_good_name);
        priceText = findViewById(R.id.tv_price);

        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)//状态页面的适配view
                .setDefaultEmptyText("该商品暂时无人发起拼团")
                .setOnStatusChildClickListener(statusListener)//重新加载的点击监听
                .setDefaultEmptyClickViewVisible(false).build();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onGroupItemClick);
        startGroupButton.setOnClickListener(this::onStartGroupClick);
    }

    private void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the record by position from this activity's adapter field, not from the adapter
        // parameter.
        GroupListBean.DataBean.RecordsBean bean = this.adapter.getData().get(position);
        int id = bean.getId();
        checkGroupApply(id);
    }

    private void checkGroupApply(int id) {
        Map<Object, Object> map = new HashMap<>(1);
        map.put("id",id);
        // Asks the server whether the team with this id can be joined. Only a success opens the
        // group order for that id; otherwise the server's message is shown. Errors and network
        // failures show their message as a toast.
        HttpClientManager.getInstance().request("https://eshop.example/WxActivity/group/buy/checkApplyGroup", map, new HttpCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(Response response, String json) {
                BaseBean baseBean = JsonUtils.fromJson(json, BaseBean.class);
                if (baseBean.isSuccess()) {
                    GroupOrderActivity.startGroupOrder(GroupListActivity.this, id);
                } else {
                    ToastUtils.show(baseBean.getMsg());
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onStartGroupClick(View view) {
        // Starting a new team goes straight to the order screen by goods id, with no server check
        // first.
        GroupOrderActivity.startGoodsOrder(this, goodsId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupRefreshEvent groupRefreshEvent) {
        finish();
    }
}
