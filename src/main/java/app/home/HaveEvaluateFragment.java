/*
 * Shows a paged, pull-to-refresh list of evaluation rows inside a lazy fragment. Refresh and
 * load-more gestures, retry clicks on the status layout, and every onResume set the page counter
 * and call loadPage, which asks HaveEvaluatePresenter for that page. The presenter answers through
 * showHaveEvaluate or showEmptyEvaluate. A reply for page 1 replaces the accumulated items, later
 * pages append to them, and the adapter always receives the whole list. A reply with fewer than 15
 * rows clears hasMore, so the next load-more ends with no-more-data instead of requesting.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.HaveEvaluate;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.PopupHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.EvaluateAdapter;
import app.order.presenter.HaveEvaluatePresenter;
import app.view.contract.order.HaveEvaluateView;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HaveEvaluateFragment extends BaseLazyFragment implements HaveEvaluateView
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_have_evaluation;
    }

    RecyclerView          recyclerView;
    SmartRefreshLayout    refreshLayout;
    EvaluateAdapter adapter;
    HaveEvaluatePresenter presenter;
    /**
     * Rows gathered across pages; cleared only when a reply reports current page 1, then handed
     * whole to the adapter.
     */
    List<HaveEvaluate.DataBeanX.DataBean> items = new ArrayList<>();

    @Override
    protected void initViews()
    {
        refreshLayout = findViewById(R.id.have_evaluation_smartrefresh);
        recyclerView = findViewById(R.id.have_evaluation_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // The status layout wraps the refresh layout and is used by every view callback below, so
        // it must exist before the first reply arrives.
        loadingHelper = PopupHelper.buildPopup(refreshLayout, loadingListener);
        loadingHelper.showLoadingLayout();

        // No load is made here; the first page is requested in onResume.
        presenter = new HaveEvaluatePresenter(this);
        adapter = new EvaluateAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 1-based. Reset to 1 on pull-down, on both retry callbacks, and in onResume.
     */
    int page = 1;
    /**
     * Starts true so the first load-more makes a request; showHaveEvaluate sets it from the size
     * of each reply.
     */
    private boolean hasMore = true;
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener()
    {
        @Override
        public void onRefresh(RefreshLayout refreshLayout)
        {
            // Clears the no-more-data state left by an earlier short or empty page, so load-more
            // works again after a refresh.
            HaveEvaluateFragment.this.refreshLayout.setNoMoreData(false);
            page = 1;
            loadPage();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout)
        {
            if (hasMore)
            {
                // page only advances when more rows are expected; otherwise the footer is closed
                // without a request.
                page++;
                loadPage();
            }else{
                HaveEvaluateFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    public void loadPage(){
        presenter.loadEvaluateGoods(page);
    }


    /**
     * Ends both spinners, since either gesture may have started the load.
     */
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
    public void onDestroy()
    {
        super.onDestroy();
        // presenter stays null until initViews runs, so this guards a destroy that comes before
        // views are built.
        if (presenter != null)
        {
            presenter.detachView();
        }
    }

    @Override
    public void showEmptyEvaluate()
    {
        finishRefreshing();
        loadingDialog.dismiss();
        // The presenter's empty callback shows the error layout, whose retry click reloads from
        // page 1.
        loadingHelper.showErrorLayout();
    }

    @Override
    public void onResume()
    {
        // Reloads from page 1 every time onResume runs, after super.onResume().
        super.onResume();
        // Resetting to 1 makes the reply clear items, so the list is rebuilt rather than appended
        // to on each resume.
        page = 1;
        loadPage();
    }

    @Override
    public void showHaveEvaluate(HaveEvaluate.DataBeanX data)
    {
        if(data!= null){
            finishRefreshing();
            loadingDialog.dismiss();
            List<HaveEvaluate.DataBeanX.DataBean> datas = data.getData();

            if (datas != null && datas.size() != 0)
            {
                loadingHelper.showSuccessLayout();
                hasMore = true;
                // 15 serves as the page size: a full page of 15 keeps hasMore true, while 7 rows
                // on page 2 grow items from 15 to 22 and the next load-more ends with no more
                // data.
                if (datas.size() < 15)
                {
                    hasMore = false;
                }
                // Checks the page number the server reports, not the local counter, before
                // discarding old rows.
                if (data.getCurrentPage() == 1)
                {
                    items.clear();
                }
                items.addAll(datas);
                adapter.setEvaluations(items);
            } else {
                hasMore = false;
                refreshLayout.finishLoadMoreWithNoMoreData();
                // An empty later page keeps the rows already shown; the empty layout appears only
                // for page 1 or when nothing is listed.
                if (items.isEmpty() || data.getCurrentPage() == 1)
                {
                    loadingHelper.showEmptyLayout();
                }
            }
        }

    }
}
