/*
 * Writes the date picked in the date dialog into the supply form's limitation-period field as
 * text, and ignores cancel.
 */
package app.acceptance.ui;

import com.dorsalix.emall.R;

import app.ui.dialog.DateDialog;
import app.ui.dialog.DialogInterfaceHolder;

class SupplyDateListener implements DateDialog.OnListener {

    final SendSupplyFragment owner;

    SupplyDateListener(SendSupplyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(DialogInterfaceHolder mDialogInterfaceHolder, int year, int month, int day) {
        // Builds year, common_year, month, common_month, day, common_day in that order; the
        // numbers are used as passed, with no padding, so a day of 5 appears as 5, not 05.
        owner.limitationPeriodInput.setText(year + owner.getString(R.string.common_year) + month + owner.getString(R.string.common_month) + day + owner.getString(R.string.common_day));
    }

    @Override
    public void onCancel(DialogInterfaceHolder mDialogInterfaceHolder) {

    }

}
