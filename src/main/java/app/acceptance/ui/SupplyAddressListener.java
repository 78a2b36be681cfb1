/*
 * Writes the province, city and area chosen in the address dialog into the supply form's
 * resource-area field; cancelling leaves the field unchanged.
 */
package app.acceptance.ui;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.DialogUtil;

class SupplyAddressListener implements DialogUtil.OnListener {

    final SendSupplyFragment owner;

    SupplyAddressListener(SendSupplyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(DialogInterfaceHolder mDialogInterfaceHolder, String province, String city, String area) {
        // Joined with no separator, so the three names appear back to back in one string.
        owner.resourceAreaInput.setText(province + city + area);
    }

    @Override
    public void onCancel(DialogInterfaceHolder mDialogInterfaceHolder) {

    }

}
