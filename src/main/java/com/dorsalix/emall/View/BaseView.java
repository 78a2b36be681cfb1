package com.dorsalix.emall.View;

/**
 * A screen that loads its content and can load it again.
 */
public interface BaseView {
    void onLoadStart();

    void onLoadEnd();

    void onLoadFailed(String msg);

    void reloadData();
}
