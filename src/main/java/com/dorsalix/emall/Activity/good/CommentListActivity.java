/*
 * Shows a paged list of one product's comments, with pull-to-refresh and load-more. initView reads
 * the product id from the intent and wires the list, the status layout and the refresh listener.
 * It then calls reloadComments, which asks GoodCommentPresenter for page 1. The presenter answers
 * through showGoodComment or showMessage. Both read the shared loadingMore, hasMore and pageIndex
 * fields to decide whether to replace or extend the comment list and which status layout to show.
 * EventBus PageInfo events open an image preview while the activity is registered, from onCreate
 * to onDestroy.
 */
package com.dorsalix.emall.Activity.good;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.Comments;
import com.dorsalix.emall.Model.GoodCommentInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.View.comment.CommentView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.GoodCommentAdapter;
import app.event.PageInfo;
import app.presenter.GoodCommentPresenter;
import com.dorsalix.emall.Activity.ImagePreviewActivity;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentListActivity extends DSBaseActivity implements CommentView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;


    private StatusLayoutManager statusLayoutManager;


    /**
     * Set by a load-more gesture and cleared by reloadComments or by a non-empty page; the result
     * callbacks use it to tell an appended page from a first page.
     */
    boolean loadingMore = false;
    /**
     * Page numbers start at 1; onLoadMore raises this and showMessage lowers it again when that
     * page fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private int goodId;
    private GoodCommentAdapter commentAdapter;
    /**
     * Created on the first non-empty page and then kept, so load-more pages accumulate in it and
     * the adapter always gets the whole list.
     */
    private List<GoodCommentInfo.DataBeanX.DataBean> comments;

    GoodCommentPresenter presenter;

    /**
     * If the extra is missing, goodId keeps its default of 0 and requests go out with that id.
     */
    public static final String EXTRA_GOOD_ID = "goodid";
    private ImageView backButton;


    /**
     * Cleared when a page comes back empty or its current page reaches the total page count.
     */
    private boolean hasMore = true;
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {

        // Calls setNoMoreData(false) and then restarts from page 1 through reloadComments.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            CommentListActivity.this.refreshLayout.setNoMoreData(false);
            reloadComments();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // pageIndex only advances while hasMore is true. After the last page, no request is
            // sent and refreshLayout.finishLoadMoreWithNoMoreData() is called instead.
            loadingMore = true;
            if (hasMore) {
                pageIndex++;
                loadCommentPage();
            } else {
                CommentListActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    // 显示加载框并请求当前页的评论
    private void loadCommentPage() {
        loadingDialog.show();
        if (presenter != null) {
            presenter.loadComments(goodId, pageIndex);
        }
    }

    // 从第一页重新加载评论
    public void reloadComments() {
        loadingMore = false;
        hasMore = true;
        pageIndex = 1;
        loadCommentPage();
    }

    /**
     * Retry taps on the error and empty layouts re-request the current pageIndex, not page 1.
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {

        @Override
        public void onErrorChildClick(View v) {
            loadCommentPage();
        }

        @Override
        public void onEmptyChildClick(View v) {
            loadCommentPage();
        }

        @Override
        public void onCustomerChildClick(View v) {

        }
    };






    private void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_GOOD_ID)) {
            goodId = intent.getIntExtra(EXTRA_GOOD_ID, 0);
        }

        backButton = findViewById(R.id.comment_list_back);
        backButton.setOnClickListener(this);
        refreshLayout = findViewById(R.id.comment_list_smartrefresh);
        recyclerView = findViewById(R.id.comment_list_recycler);

        // The loading layout stays up until the first response switches it to success, empty or
        // error.
        statusLayoutManager = PopupHelper.buildPopup(refreshLayout,statusListener);
        statusLayoutManager.showLoadingLayout();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new GoodCommentAdapter(this, false);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.notifyDataSetChanged();


        // The presenter must exist before reloadComments runs below. If it is null, loadCommentPage
        // only shows the loading dialog and never requests anything.
        presenter = new GoodCommentPresenter(this);


        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);




        reloadComments();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The status bar colour is set before super.onCreate runs.
        setStatusBarColorRes(getResources().getColor(R.color.white));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);

        EventBus.getDefault().register(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (presenter != null) {
            // Detaches this view from the presenter when the activity is destroyed.
            presenter.detachView();
        }
    }

    /**
     * Runs on the main thread, so the preview activity can be started directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageInfo pageInfo) {
        ImagePreviewActivity.startPreview(this, pageInfo.pageItems, pageInfo.pageNumber);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.comment_list_back) {
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        // A failed first page switches the status layout to its error state. A failed later page
        // keeps the shown content and ends the load-more state.
        if (loadingMore) {
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again; if page 3 fails, pageIndex drops back to 2 and the next attempt requests 3.
            pageIndex--;
            refreshLayout.finishLoadMore();
        } else {
            statusLayoutManager.showErrorLayout();
        }
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
        ToastUtils.showLongToast( message);
    }

    @Override
    public void showComments(Comments comments) {

    }

    @Override
    public void showGoodComment(GoodCommentInfo result) {
        // Spinners and the loading dialog are stopped before the result is checked, so a null
        // result still ends them.
        statusLayoutManager.showSuccessLayout();
        loadingDialog.dismiss();

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (result == null) {
            return;
        }
        List<GoodCommentInfo.DataBeanX.DataBean> list = result.getData().getData();

        if (list == null || list.size() == 0) {
            // An empty first page shows the empty layout, while an empty later page keeps the rows
            // already shown.
            if (!loadingMore) {
                statusLayoutManager.showEmptyLayout();
            } else {
                statusLayoutManager.showSuccessLayout();
            }

            hasMore = false;
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        if (comments == null) {
            comments = new ArrayList<>();
        }

        // A refresh replaces the list and a load-more appends to it.
        if (!loadingMore) {
            comments.clear();
        }

        loadingMore=false;

        comments.addAll(list);


        // With currentPage 3 and totalPage 3, load-more is closed off; with 2 of 3 it stays open.
        if (result.getData().getCurrentPage()
                >= result.getData().getTotalPage()) {
            hasMore = false;
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            hasMore = true;
        }

        statusLayoutManager.showSuccessLayout();
        commentAdapter.setComments(comments);
    }
}
