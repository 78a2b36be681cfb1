/*
 * Callbacks through which a returns screen gets logistics, store and returned-goods data, an error
 * message, or an onRefresh signal.
 */
package com.dorsalix.emall.View.order;

import com.dorsalix.emall.Model.Logistics;
import com.dorsalix.emall.Model.ReturnsGoods;
import com.dorsalix.emall.Model.StoreData;

import app.view.contract.BaseView;

public interface  ReturnsView extends BaseView {
    void showLogistics(Logistics logistics);

    void showStoreData(StoreData storeData);

    void showReturnsGoods(ReturnsGoods returnsGoods);

    void showError(String msg);

    void onRefresh();
}
