/*
 * Callbacks reporting order actions: cancel, delete and confirm pass the order id; the others
 * signal refresh end, notices or failures.
 */
package com.dorsalix.emall.View.order;

import app.view.contract.BaseView;

public interface OrderActionView extends BaseView {
    void onOrderCancelled(long orderId);

    void onOrderDeleted(long orderId);

    void onRefreshComplete();

    void showNotice(String message);

    void onOrderConfirmed(long orderId);

    void onOrderFailed(String errMsg);
}
