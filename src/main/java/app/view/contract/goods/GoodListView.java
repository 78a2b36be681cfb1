/*
 * Receives list pages; GoodListPresenter passes the accumulated list, the has-more flag and the
 * page number.
 */
package app.view.contract.goods;

import com.dorsalix.emall.Model.GoodListInfo;

import java.util.List;

public interface GoodListView {
    void showListError(String msg);

    void showGoodList(List<GoodListInfo.DataBeanX.DataBean> listDataBean, boolean hasMore, int pageIndex);
}
