/*
 * Handles the address dialog on IncomeCalculationActivity. Picking an address writes the joined
 * address into addressText and resets all seven input fields to fixed starting values; cancelling
 * changes nothing.
 */
package com.dorsalix.emall.Activity.shine;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.DialogUtil;

class IncomeCalculationCallback implements DialogUtil.DialogCallback {

    final IncomeCalculationActivity activity;

    IncomeCalculationCallback(IncomeCalculationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel(DialogInterfaceHolder dialog) {
    }

    @Override
    public void onAddressSelected(DialogInterfaceHolder dialog, String area, String city, String province) {
        // Joins area, city and province in that order with no separator.
        activity.addressText.setText(area + city + province);
        activity.inputField1.setText("0.00");
        activity.inputField2.setText("0");
        activity.inputField3.setText("0.00");
        activity.inputField4.setText("0");
        activity.inputField5.setText("0.00");
        activity.inputField6.setText("0");
        activity.inputField7.setText("0.4883");
    }


}
