/*
 * Shows an existing evaluation's DataBeanX, or an empty state.
 */
package app.view.contract.order;

import com.dorsalix.emall.Model.HaveEvaluate;

import app.view.contract.BaseView;

public interface HaveEvaluateView extends BaseView {
    void showEmptyEvaluate();

    void showHaveEvaluate(HaveEvaluate.DataBeanX dataBeanX);
}
