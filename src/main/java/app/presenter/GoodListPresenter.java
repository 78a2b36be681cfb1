/*
 * Loads pages of products from two search endpoints and keeps the accumulated result in goods.
 * searchGoods and loadGoodList both send single-valued and multi-valued query parameters through
 * getWithMultiParams. They then pass the raw reply to handleGoodList, which replaces goods on page
 * 1, appends on later pages and gives the list with a has-more flag to the view. searchGoods first
 * parses the reply as GoodListInfoBean to catch an empty first page. Later pages extend whatever
 * goods already holds.
 */
package app.presenter;

import com.dorsalix.emall.Model.GoodListInfo;
import com.dorsalix.emall.Model.GoodListInfoBean;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.view.contract.goods.GoodListView;
import okhttp3.Call;
import okhttp3.Response;

public class GoodListPresenter implements Presenter {
    private GoodListView view;
    private static final int PAGE_SIZE = 10;
    /**
     * List handed to the view. Page 1 adopts the parsed list object itself, and later pages are
     * appended to it.
     */
    private List<GoodListInfo.DataBeanX.DataBean> goods;

    public GoodListPresenter(GoodListView view) {
        this.view = view;
        this.goods = new ArrayList<>();
    }

    /**
     * Replies are ignored once the view is detached, because that check comes before parsing. On
     * page 1, a data section whose inner data is null sends a null list, hasMore false and page 1
     * to the view, leaving goods untouched. Every other parsed reply goes to handleGoodList. A
     * null GoodListInfoBean produces no view call.
     */
    public void searchGoods(final int pageNum, final Map<String, String> initParams, final Map<String, List<String>> filterParams) {
        String result = "result = " + initParams.toString();
        HttpClientManager.getInstance().getWithMultiParams("https://search.mall.example/wxSolr/visitor/solr/pageSearchZoneJson", initParams, filterParams, new ApiCallback() {
            @Override
            public void onError(String msg) {
                showGoodListError(msg);
            }

            @Override
            public void onSuccess(Response response, String result) {
                if (view != null) {
                    GoodListInfoBean goodListInfo = JsonUtils.fromJson(result, GoodListInfoBean.class);
                    if (goodListInfo != null) {
                        // Example: page 1 with data {data: null} gives showGoodList(null, false,
                        // 1). The same reply on page 2 goes to handleGoodList, which, when code is
                        // 1, shows goods unchanged with hasMore false.
                        if (goodListInfo.getData() != null && goodListInfo.getData().getData() == null && pageNum == 1) {
                            view.showGoodList(null, false, 1);
                        } else {
                            handleGoodList(pageNum, result);
                        }
                    }
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                e.printStackTrace();
                showGoodListError(e.getMessage());
            }

        });
    }


    /**
     * 从服务器加载商品列表
     *
     * @param pageNum      当前页码
     * @param initParams   查询参数
     * @param filterParams 多值查询参数
     */
    public void loadGoodList(final int pageNum, final Map<String, String> initParams, final Map<String, List<String>> filterParams) {
        String result = "result = " + initParams.toString();
        // Unlike searchGoods, every reply goes straight to handleGoodList with no empty-page
        // check, provided a view is still attached.
        HttpClientManager.getInstance().getWithMultiParams("https://search.mall.example/wxSolr/visitor/solr/pageListJson", initParams, filterParams, new ApiCallback() {
            @Override
            public void onError(String msg) {
                showGoodListError(msg);
            }

            @Override
            public void onSuccess(Response response, String result) {
                if (view != null) {
                    handleGoodList(pageNum, result);
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                e.printStackTrace();
                showGoodListError(e.getMessage());
            }

        });
    }

    /**
     * Parses one page and merges it into goods. Exceptions are printed and shown as a list error.
     */
    private void handleGoodList(int pageNum, String result) {
        // The view is checked again after parsing, since it may have been cleared in the meantime.
        try {
            GoodListInfo goodListInfo = JsonUtils.fromJson(result, GoodListInfo.class);

            if (goodListInfo != null) {
                if (goodListInfo.getCode() == 1) {
                    if (view != null) {
                        List<GoodListInfo.DataBeanX.DataBean> listDataBean = goodListInfo.getData().getData();
                        // A null page ends paging; on page 1 it also clears what was loaded.
                        if (listDataBean == null) {
                            if (pageNum == 1) {
                                goods.clear();
                            }
                            view.showGoodList(goods, false, pageNum);
                            return;
                        }
                        //返回的数据条数不小于分页数时，认为还有更多
                        boolean hasMore = listDataBean.size() >= goodListInfo.getData().getPageSize();
                        // Page 1 empties the previous list and then adopts the parsed list, so
                        // later appends go into that parsed list.
                        if (pageNum == 1) {
                            goods.clear();
                            goods = listDataBean;
                        } else {
                            goods.addAll(listDataBean);
                        }
                        view.showGoodList(goods, hasMore, pageNum);
                    }
                } else {
                    // A code other than 1 is shown with the server msg.
                    showGoodListError(goodListInfo.getMsg());
                }
            } else {
                showGoodListError("GoodListInfo解析错误");
            }
        } catch (Exception e) {
            // This also covers a null data section, since getData().getData() throws in that case.
            e.printStackTrace();
            showGoodListError(e.getMessage());
        }
    }


    /**
     * Silent once the view has been detached.
     */
    private void showGoodListError(String msg) {
        if (view != null) {
            view.showListError(msg);
        }
    }


    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
    }
}
