/*
 * Shows the user's own group-buy orders as a paged list, fetched ten at a time by a POST request
 * and rendered through MyGroupAdapter inside a SmartRefreshLayout. The fields loadingMore, pageNum
 * and hasMore are shared by the refresh listener, reload and the response callback. reload resets
 * them to page one. The listener's n advances the page. The callback decides whether to replace or
 * append rows and whether more pages remain. Tapping a row opens the goods detail screen, and
 * tapping the invite view builds a share link and offers a bottom sheet for sending it to WeChat
 * or WeChat Moments through the UMeng share API.
 */
package com.dorsalix.emall.Activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Adapter.MyGroupAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.MyGroupDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.StatusLayoutHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;
import okhttp3.Response;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 我的团购列表
 */
public class MyGroupListActivity extends DSBaseActivity {
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View titleLine;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyGroupAdapter adapter;
    private StatusLayoutManager statusManager;
    /**
     * Set true before fetching a further page so the callback appends rows rather than replacing
     * them; the callback clears it after a non-empty page, and reload clears it too.
     */
    boolean loadingMore = false;
    /**
     * Page index sent to the server, starting at 1; reload resets it and n increments it before
     * each further fetch.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page, and also the threshold for spotting the last page: a page with
     * fewer than 10 rows means nothing follows.
     */
    private int pageSize = 10;
    /**
     * Cleared when a page comes back empty or short; while it is false, n makes no request.
     */
    private boolean hasMore = true;
    /**
     * Created on the first share and reused afterwards; its content view is replaced with a
     * freshly inflated layout each time.
     */
    private BottomSheetDialog shareDialog;

    /**
     * Needs only a Context; no extras are passed, because the screen loads its own data.
     */
    public static void start(@androidx.annotation.NonNull Context context) {
        Intent intent = new Intent(context, MyGroupListActivity.class);
        context.startActivity(intent);
    }

    // 下拉刷新、上拉加载
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        // Marks the next fetch as an append. With more pages left it bumps pageNum, e.g. from 1 to
        // 2, and requests that page; otherwise it makes no request and only calls finishLoadMoreWithNoMoreData on the refresh
        // layout.
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadingMore = true;
            if (hasMore) {
                pageNum++;
                loadGroupList();
            } else {
                MyGroupListActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // Calls L on the refresh layout, then restarts from page one through reload.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            MyGroupListActivity.this.refreshLayout.setNoMoreData(false);
            reload();
        }
    };

    // 刷新页面
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        // a does nothing; b and c both restart loading from the first page.
        @Override
        public void onEmptyChildClick(View view) {
        }

        @Override
        public void onErrorChildClick(View view) {
            reload();
        }

        @Override
        public void onCustomerChildClick(View view) {
            reload();
        }
    };

    // 加载拼团列表
    private void loadGroupList() {
        // The request body carries only the page index and the page size.
        Map<Object, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpClientManager.getInstance().post("https://mall.example/WxActivity/group/buy/getGroupDetailPage", map, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String content) {
                // The status view and refresh indicators are updated before parsing, so they
                // change even when the response reports failure or carries no data.
                statusManager.showSuccessLayout();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MyGroupDataBean bean = JsonUtils.fromJson(content, MyGroupDataBean.class);
                // When isSuccess is false or data is null, the list is left as it was and no
                // message is shown.
                if (bean.isSuccess()) {
                    MyGroupDataBean.DataBean data = bean.getData();
                    if (data != null) {
                        List<MyGroupDataBean.DataBean.RecordsBean> goods = data.getRecords();
                        // An empty page on the first load shows the status manager's t view, while
                        // an empty later page keeps the existing list visible; in both cases
                        // paging stops.
                        if (goods == null || goods.size() <= 0) {
                            if (!loadingMore) {
                                statusManager.showEmptyLayout();
                            } else {
                                statusManager.showSuccessLayout();
                            }
                            hasMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // 设置数据
                        if (!loadingMore) {
                            adapter.setNewData(goods);
                        } else {
                            adapter.addData(goods);
                        }
                        loadingMore = false;
                        // A short page ends paging: with pageSize 10, a page of 4 rows sets
                        // hasMore false, so the next n issues no request.
                        if (goods.size() < pageSize) {
                            hasMore = false;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        statusManager.showSuccessLayout();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Errors and network failures show a toast and end the refresh indicators; the
                // paging flags keep their current values.
                finishLoadingOnError();
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(MyGroupListActivity.this::finishLoadingOnError);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    // 请求失败时结束刷新状态
    private void finishLoadingOnError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter.getData().isEmpty()) {
            statusManager.showErrorLayout();
        }
    }

    // 重新加载数据
    private void reload() {
        // Resets all paging state before fetching, so a refresh or retry always starts at page one
        // and its response replaces the list.
        loadingMore = false;
        hasMore = true;
        pageNum = 1;
        loadGroupList();
    }

    // 商品点击
    private void onGoodItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from this.adapter rather than the lambda parameter so the typed RecordsBean list
        // is used; position indexes the adapter's current data.
        MyGroupDataBean.DataBean.RecordsBean data = this.adapter.getData().get(position);
        Intent intent = new Intent(this, GoodDetailActivity.class);
        intent.putExtra("good_id", data.getGoodsId());
        startActivity(intent);
    }

    // 邀请点击
    private void onInviteClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the invite view is registered as a clickable child, but the id is still checked
        // before sharing.
        int viewId = view.getId();
        if (viewId == R.id.tv_invite_friends) {
            MyGroupDataBean.DataBean.RecordsBean data = this.adapter.getData().get(position);
            // The share link carries the goods id as a query parameter, and the area value is
            // fixed.
            String url = "https://mall.example/fx/index.html?area=1_72_2799_0&goodsId=" + data.getGoodsId();
            showShareDialog(data, url);
        }
    }

    // 显示分享弹窗
    private void showShareDialog(MyGroupDataBean.DataBean.RecordsBean data, String url) {
        if (shareDialog == null) {
            shareDialog = new BottomSheetDialog(this);
        }
        // A new share layout is inflated on every call, so its listeners always capture the
        // current item and url.
        View mPopView = LayoutInflater.from(this).inflate(R.layout.view_pop_share, null, false);
        View shareWeChat = mPopView.findViewById(R.id.ll_share_wechat);
        View shareWxCircle = mPopView.findViewById(R.id.ll_share_wxcircle);
        View shareCancel = mPopView.findViewById(R.id.btn_cancel_share);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first for every button, including cancel, which does
                // nothing else.
                shareDialog.dismiss();
                switch (v.getId()) {
                    case R.id.ll_share_wechat:
                        shareToPlatform(SHARE_MEDIA.WEIXIN, url, data);
                        break;
                    case R.id.ll_share_wxcircle:
                        shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, url, data);
                        break;
                    case R.id.btn_cancel_share:
                        break;
                }
            }
        };
        shareWeChat.setOnClickListener(listener);
        shareWxCircle.setOnClickListener(listener);
        shareCancel.setOnClickListener(listener);

        shareDialog.setContentView(mPopView);
        shareDialog.show();
    }

    // 分享到第三方平台
    private void shareToPlatform(SHARE_MEDIA platform, String url, MyGroupDataBean.DataBean.RecordsBean data) {
        // Checks that WeChat is installed before building the share; if it is not, a toast is
        // shown and nothing is shared.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show("您暂未安装此应用，无法分享！");
            return;
        }
        String title = data.getGoodsName();
        // A relative image path gets the mall host prefixed, while any value containing "http" is
        // used as it is; a null image path would throw here.
        String imgUrl = data.getGroupImage().contains("http") ? data.getGroupImage() : "https://mall.example" + data.getGroupImage();
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription("我在示例员工商城发现一个不错的商品,快来和我一起拼团吧!");//描述

        // Uses the launcher icon as the thumbnail when the image path is empty, and the remote
        // image otherwise.
        if (TextUtils.isEmpty(data.getGroupImage())) {
            web.setThumb(new UMImage(this, R.mipmap.ic_launcher));  //缩略图
        } else {
            web.setThumb(new UMImage(this, imgUrl));  //缩略图
        }
        // All share callback methods are empty, so success, error and cancel give the user no
        // feedback from this screen.
        new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {

            @Override
            public void onStart(final SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(final SHARE_MEDIA platform) {

            }

            @Override
            public void onError(final SHARE_MEDIA platform, final Throwable t) {

            }

            @Override
            public void onCancel(final SHARE_MEDIA platform) {

            }
        }).share();
    }

    /**
     * Wires up the views, listeners, status manager and adapter; it must run before any load,
     * because the response callback uses statusManager, refreshLayout and adapter.
     */
    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);

        titleView.setText("我的团购");

        backButton.setOnClickListener(this::onBackClick);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // The status manager wraps the refresh layout and sends its child clicks to
        // statusListener.
        statusManager = StatusLayoutHelper.attach(refreshLayout, statusListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyGroupAdapter();
        // Registers the invite view so its taps go to the child click listener instead of the item
        // click listener.
        adapter.addChildClickViewIds(R.id.tv_invite_friends);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onGoodItemClick(adapter, view, position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onInviteClick(adapter, view, position);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group_list);
        initView();
        // v on the status manager is called before the first request is made.
        statusManager.showLoadingLayout();
        reload();
    }

    private void onBackClick(View view) {
        finish();
    }
}
