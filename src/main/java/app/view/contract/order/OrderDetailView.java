package app.view.contract.order;

import com.dorsalix.emall.Model.HttpResBean;

import app.view.contract.BaseView;

/**
 * Order detail contract: shows an HttpResBean result, with three separate error callbacks for
 * order, action and cancel errors.
 */
public interface OrderDetailView extends BaseView {
    void showOrderError(String err);

    void showOrderResult(HttpResBean httpResBean);

    void showActionError(String msg);

    void showCancelError(String msg);
}
