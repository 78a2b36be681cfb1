// Stands in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel 2.x): the served build needs the old support library, which this androidx build cannot load.
package com.scwang.smart.refresh.layout.api;

/** Shown below the content while it is pulled up. */
public interface RefreshFooter extends RefreshComponent {
}
