/*
 * Listener for a province, city and district pick in RevenueBudgetFragment. On success it writes
 * the three names joined without separators into the address view and resets seven inputs to fixed
 * defaults: two-decimal zeros alternating with integer zeros, and 0.4883 last. A failed pick
 * changes nothing.
 */
package app.acceptance.ui;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.DialogUtil;

class ResetCallback implements DialogUtil.ResultListener {

    final RevenueBudgetFragment fragment;

    ResetCallback(RevenueBudgetFragment revenueBudgetFragment) {
        fragment = revenueBudgetFragment;
    }

    @Override
    public void onResultLoaded(DialogInterfaceHolder dialoginterfaceholder, String province, String city, String district) {
        fragment.addressView.setText(province + city + district);
        fragment.firstInput.setText("0.00");
        fragment.secondInput.setText("0");
        fragment.thirdInput.setText("0.00");
        fragment.fourthInput.setText("0");
        fragment.fifthInput.setText("0.00");
        fragment.sixthInput.setText("0");
        fragment.seventhInput.setText("0.4883");
    }

    @Override
    public void onResultFailed(DialogInterfaceHolder dialoginterfaceholder) {
    }
}
