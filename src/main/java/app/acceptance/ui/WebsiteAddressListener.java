/*
 * Puts the province, city and area picked in the address dialog into the website-construction
 * form's addressView, joined with no separator; cancel changes nothing.
 */
package app.acceptance.ui;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.DialogUtil;

class WebsiteAddressListener implements DialogUtil.OnListener {

    final WebsiteConstructionFragment owner;

    WebsiteAddressListener(WebsiteConstructionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(DialogInterfaceHolder mDialogInterfaceHolder, String province, String city, String area) {
        // addressView is left package-private in the fragment so this class can set it.
        owner.addressView.setText(province + city + area);
    }

    @Override
    public void onCancel(DialogInterfaceHolder mDialogInterfaceHolder) {

    }

}
