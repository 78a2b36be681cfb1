/*
 * Shows an evaluation's DataBeanX data, or a no-evaluation state.
 */
package app.view.contract.order;

import com.dorsalix.emall.Model.Evaluation;

import app.view.contract.BaseView;

public interface OrderEvaluationView extends BaseView {
    void showNoEvaluation();

    void showEvaluation(Evaluation.DataBeanX dataBeanX);
}
