/*
 * Home contract: one error callback and five callbacks, each taking HomeDataBean entries, for all
 * data, banners, recommended, hot and new.
 */
package app.view.contract.home;

import com.dorsalix.emall.Model.HomeDataBean;

import java.util.List;

public interface HomeView {
    void showHomeError(String msg);

    void showHomeData(List<HomeDataBean.DataBean> dataBeans);

    void showBanners(List<HomeDataBean.DataBean> banners);

    void showRecommend(List<HomeDataBean.DataBean> recommends);

    void showHot(List<HomeDataBean.DataBean> hots);

    void showNew(List<HomeDataBean.DataBean> news);
}
