/*
 * Pages through product search and listing results for a GoodListView, keeping the accumulated
 * list in goods across pages. Both public loaders issue a GET with a single-valued and a
 * multi-valued parameter map. If the view is still attached, they hand the body to handleGoodList.
 * That method parses it as GoodListInfo, resets goods on page 1 or appends on later pages, and
 * tells the view whether more pages can be loaded. The search loader first checks for an empty
 * first page and reports it as a null list.
 */
package app.presenter.goods;

import com.dorsalix.emall.Model.GoodListInfo;
import com.dorsalix.emall.Model.GoodListInfoBean;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.view.contract.goods.GoodListView;
import app.presenter.Presenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GoodListPresenter implements Presenter {
    private GoodListView view;
    /**
     * Accumulated results: replaced on page 1 and appended to on later pages, so page 1 must be
     * requested before page 2 for a consistent list.
     */
    private List<GoodListInfo.DataBeanX.DataBean> goods;
    private static final int PAGE_SIZE = 10;

    public GoodListPresenter(GoodListView view) {
        this.view = view;
        goods = new ArrayList<>();
    }

    @Override
    public void detachView() {
        if (view != null) view = null;
    }

    /**
     * The body is parsed twice, first as GoodListInfoBean to detect an empty search and then again
     * inside handleGoodList. For example, a first page whose inner data is null gives
     * showGoodList(null, false, 1), while the same shape on page 3 goes to handleGoodList and ends
     * paging.
     */
    public void loadSearchPage(final int page, Map<String, String> params, Map<String, List<String>> params2) {
        String result = "result = " + params.toString();
        HttpClientManager.getInstance().getWithMultiParams("https://search.example/wxSolr/visitor/solr/pageSearchJson", params, params2, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                if (view != null) {
                    GoodListInfoBean bean = JsonUtils.fromJson(body, GoodListInfoBean.class);
                    if (bean != null) {
                        if (bean.getData() != null && bean.getData().getData() == null && page == 1) {
                            //搜索无结果
                            view.showGoodList(null, false, 1);
                        } else {
                            handleGoodList(page, body);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                showError(message);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                e.printStackTrace();
                showError(e.getMessage());
            }
        });
    }

    /**
     * Plain listing with no empty-result branch. A null list ends paging, and on page 1 shows an
     * empty list.
     */
    public void loadListPage(final int page, Map<String, String> params, Map<String, List<String>> params2) {
        String result = "result = " + params.toString();
        HttpClientManager.getInstance().getWithMultiParams("https://search.example/wxSolr/visitor/solr/pageListJson", params, params2, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                if (view != null) {
                    handleGoodList(page, body);
                }
            }

            @Override
            public void onError(String message) {
                showError(message);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                e.printStackTrace();
                showError(e.getMessage());
            }
        });
    }

    private void handleGoodList(int page, String body) {
        try {
            GoodListInfo goodListInfo = JsonUtils.fromJson(body, GoodListInfo.class);
            if (goodListInfo != null) {
                if (goodListInfo.getCode() == 1) {
                    if (view != null) {
                        List<GoodListInfo.DataBeanX.DataBean> list = goodListInfo.getData().getData();
                        // A null page ends paging; on page 1 it also clears what was loaded.
                        if (list == null) {
                            if (page == 1) {
                                goods.clear();
                            }
                            view.showGoodList(goods, false, page);
                            return;
                        }
                        // More pages are expected only when this page came back full. With a
                        // reported page size of 10, for example, 10 items keep loading enabled and
                        // 7 disable it.
                        boolean isLoadMoreEnable = list.size() >= goodListInfo.getData().getPageSize();

                        // Page 1 swaps in the parsed list itself, so the next page's addAll
                        // extends that list object.
                        if (page == 1) {
                            goods.clear();
                            goods = list;
                        } else {
                            goods.addAll(list);
                        }
                        view.showGoodList(goods, isLoadMoreEnable, page);
                    }
                } else {
                    showError(goodListInfo.getMsg());
                }
            } else {
                showError("GoodListInfo解析错误");
            }
        } catch (Exception e) {
            // Any exception, including one from a missing inner data object, is reported with the
            // same parse-error text rather than the exception message.
            e.printStackTrace();
            showError("GoodListInfo解析错误");
        }
    }

    private void showError(String error) {
        if (view != null) {
            view.showListError(error);
        }
    }
}
