/*
 * Passes the string picked in a ListDialog to the owning OrderDetailActivity's dialPhone. When the
 * list comes back empty, nothing happens.
 */
package com.dorsalix.emall.Activity.order;

import app.shop.main.dialog.ListDialog;
import app.ui.dialog.DialogInterfaceHolder;

class OrderDetailListener implements ListDialog.Listener<String> {

    final OrderDetailActivity activity;

    OrderDetailListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty(final DialogInterfaceHolder holder) {

    }

    @Override
    public void onSuccess(final DialogInterfaceHolder holder, final int position, final String action) {
        this.activity.dialPhone(action);
    }

}
