/*
 * Presenter contract for list screens: refresh finished, message, load-more and empty-state
 * callbacks.
 */
package com.dorsalix.emall.View;

import app.view.contract.BaseView;

public interface StatusView extends BaseView {
    //下拉刷新完成调用
    void onRefreshComplete();

    //提示信息
    void showMessage(String message);

    //提示加载更多
    void onLoadMore();

    //加载完数据，显示空
    void onEmpty();
}
