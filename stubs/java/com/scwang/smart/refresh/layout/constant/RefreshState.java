// Stands in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel 2.x): the served build needs the old support library, which this androidx build cannot load.
package com.scwang.smart.refresh.layout.constant;

/** The states a refresh layout passes through. */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
