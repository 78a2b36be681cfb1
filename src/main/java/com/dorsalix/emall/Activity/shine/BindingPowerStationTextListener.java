package com.dorsalix.emall.Activity.shine;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.DialogUtil;

/**
 * Writes the picked province, city and district, joined without separators, into the address
 * field; a cancel leaves it as it is.
 */
class BindingPowerStationTextListener implements DialogUtil.OnListener {

    final BindingPowerStationActivity activity;

    BindingPowerStationTextListener(BindingPowerStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(DialogInterfaceHolder dialog, String province, String city, String area) {
        activity.addressEdit.setText(province + city + area);
    }

    @Override
    public void onCancel(DialogInterfaceHolder dialog) {

    }
}
