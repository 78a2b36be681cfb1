// Stands in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel 2.x): the served build needs the old support library, which this androidx build cannot load.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
