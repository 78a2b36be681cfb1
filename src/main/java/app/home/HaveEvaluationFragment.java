/*
 * Shows a paged, pull-to-refresh list of evaluations, with the same paging rules as the other
 * evaluation fragment but backed by OrderGoodsPresenter. The first page is requested directly from
 * initViews. Refresh, load-more and status-layout retries set the page counter and call loadPage,
 * and replies arrive in showEvaluation or showNoEvaluation. Page-1 replies replace items and later
 * pages append to them. Any RefreshEvent posted on the default EventBus reloads from page 1 on the
 * main thread. The subscription is made in getLayoutId and removed in onDestroy.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.Evaluation;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.PopupHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.EvaluationAdapter;
import app.event.RefreshEvent;
import app.order.presenter.OrderGoodsPresenter;
import app.view.contract.order.OrderEvaluationView;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HaveEvaluationFragment extends BaseLazyFragment implements OrderEvaluationView
{
    @Override
    protected int getLayoutId()
    {
        // Subscribes this fragment to RefreshEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.fragment_have_evaluation;
    }

    RecyclerView          recyclerView;
    SmartRefreshLayout    refreshLayout;
    EvaluationAdapter     adapter;
    OrderGoodsPresenter presenter;
    /**
     * Rows gathered across pages; cleared only when a reply reports current page 1.
     */
    List<Evaluation.DataBeanX.DataBean> items = new ArrayList<>();

    @Override
    protected void initViews()
    {
        refreshLayout = findViewById(R.id.have_evaluation_smartrefresh);
        recyclerView = findViewById(R.id.have_evaluation_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        loadingHelper = PopupHelper.buildPopup(refreshLayout, loadingListener);
        loadingHelper.showLoadingLayout();
        adapter = new EvaluationAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        presenter = new OrderGoodsPresenter(this);
        // Requests the first page as soon as views and presenter exist.
        page = 1;
        loadPage();
    }

    int page = 1;
    /**
     * Starts true so the first load-more makes a request; showEvaluation sets it from each reply's
     * size.
     */
    private boolean hasMore = true;
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener()
    {
        @Override
        public void onRefresh(RefreshLayout refreshLayout)
        {
            // Clears any no-more-data state so load-more works again after the list is refreshed.
            HaveEvaluationFragment.this.refreshLayout.setNoMoreData(false);
            page = 1;
            loadPage();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout)
        {
            if (hasMore)
            {
                page++;
                loadPage();
            }else{
                HaveEvaluationFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    public void loadPage(){
        presenter.loadOrderGoods(page);
    }


    public void finishRefreshing()
    {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private StatusLayoutManager loadingHelper;
    private OnStatusChildClickListener loadingListener = new OnStatusChildClickListener()
    {
        @Override
        public void onEmptyChildClick(View view)
        {
            page = 1;
            loadPage();
            loadingHelper.showLoadingLayout();
        }

        @Override
        public void onErrorChildClick(View view)
        {
            page = 1;
            loadPage();
            loadingHelper.showLoadingLayout();
        }

        @Override
        public void onCustomerChildClick(View view)
        {
        }
    };

    @Override
    public void showNoEvaluation()
    {
        finishRefreshing();
        loadingDialog.dismiss();
        // The presenter's empty callback shows the error layout, whose retry click reloads from
        // page 1.
        loadingHelper.showErrorLayout();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregistering stops RefreshEvent delivery to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (presenter != null)
        {
            presenter.detachView();
        }
    }




    /**
     * MAIN thread mode delivers the event on the UI thread, where the reload and view updates may
     * run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event)
    {
        page = 1;
        loadPage();
    }

    @Override
    public void showEvaluation(Evaluation.DataBeanX data)
    {
        if(data!= null){

            List<Evaluation.DataBeanX.DataBean> datas = data.getData();

            finishRefreshing();
            loadingDialog.dismiss();

            if (datas != null && datas.size() != 0)
            {
                loadingHelper.showSuccessLayout();
                hasMore = true;
                // With a page size of 15, e.g. 15 rows keep hasMore true, while 4 rows set it
                // false and the next load-more closes the footer without a request.
                if (datas.size() < 15)
                {
                    hasMore = false;
                }
                if (data.getCurrentPage() == 1)
                {
                    items.clear();
                }
                items.addAll(datas);
                adapter.setItems(items);
            } else {
                hasMore = false;
                refreshLayout.finishLoadMoreWithNoMoreData();
                // A later empty page leaves existing rows visible; the empty layout appears only
                // on page 1 or with no rows.
                if (data.getCurrentPage() == 1 || items.isEmpty())
                {
                    loadingHelper.showEmptyLayout();
                }
            }
        }

    }
}
