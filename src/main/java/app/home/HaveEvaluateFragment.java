package app.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.HaveEvaluate;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.PopupHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.h_2;
import com.scwang.smartrefresh.layout.i.e_2;

import app.adapter.EvaluateAdapter;
import app.order.presenter.HaveEvaluatePresenter;
import app.view.contract.order.HaveEvaluateView;

import h.a.a.a.c_2;
import h.a.a.a.f_2;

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
    List<HaveEvaluate.DataBeanX.DataBean> items = new ArrayList<>();

    @Override
    protected void initViews()
    {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.have_evaluation_smartrefresh);
        recyclerView = (RecyclerView) findViewById(R.id.have_evaluation_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(u()));

        refreshLayout.a(refreshListener);
        loadingHelper = PopupHelper.buildPopup(refreshLayout, loadingListener);
        loadingHelper.f();

        // No load is made here; the first page is requested in p0.
        presenter = new HaveEvaluatePresenter(this);
        adapter = new EvaluateAdapter(u());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 1-based. Reset to 1 on pull-down, on both retry callbacks, and in p0.
     */
    int page = 1;
    private boolean hasMore = true;
    private e_2 refreshListener = new e_2()
    {
        @Override
        public void a(h_2 refreshLayout)
        {
            HaveEvaluateFragment.this.refreshLayout.o();
            page = 1;
            loadPage();
        }

        @Override
        public void b(h_2 refreshLayout)
        {
            // Load-more requests the next page only while the last response was a full page.
            if (hasMore)
            {
                page++;
                loadPage();
            }else{
                HaveEvaluateFragment.this.refreshLayout.b();
            }
        }
    };

    public void loadPage(){
        presenter.loadEvaluateGoods(page);
    }


    public void finishRefreshing()
    {
        refreshLayout.e();
        refreshLayout.d();
    }

    private f_2 loadingHelper;
    private c_2 loadingListener = new c_2()
    {
        @Override
        public void a(View view)
        {
            // Retry always restarts from the first page.
            page = 1;
            loadPage();
            loadingHelper.f();
        }

        @Override
        public void b(View view)
        {
            page = 1;
            loadPage();
            loadingHelper.f();
        }

        @Override
        public void c(View view)
        {
        }
    };

    @Override
    public void k0()
    {
        super.k0();
        if (presenter != null)
        {
            presenter.detachView();
        }
    }

    @Override
    public void showEmptyEvaluate()
    {
        finishRefreshing();
        loadingDialog.close();
        loadingHelper.e();
    }

    @Override
    public void p0()
    {
        // Reloads from page 1 every time p0 runs, after super.p0().
        super.p0();
        page = 1;
        loadPage();
    }

    @Override
    public void showHaveEvaluate(HaveEvaluate.DataBeanX data)
    {
        // A null response leaves the refresh indicators and loading dialog untouched.
        if(data!= null){
            finishRefreshing();
            loadingDialog.close();
            List<HaveEvaluate.DataBeanX.DataBean> datas = data.getData();

            if (datas != null && datas.size() != 0)
            {
                loadingHelper.g();
                hasMore = true;
                // Assumes 15 items per page: a shorter page is treated as the last. A last page of
                // exactly 15 costs one extra empty request.
                if (datas.size() < 15)
                {
                    hasMore = false;
                }
                // The page number from the response, not the local counter, decides replace versus
                // append.
                if (data.getCurrentPage() == 1)
                {
                    items.clear();
                }
                items.addAll(datas);
                adapter.setItems(items);
            } else {
                // An empty page stops load-more but keeps the items already shown.
                hasMore = false;
                refreshLayout.b();
                loadingHelper.d();
            }
        }

    }
}
