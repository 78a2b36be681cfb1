/*
 * Writes the address picked in the dialog into PowerStationActivity's etAddress, joining area,
 * city and province in that order without separators; cancel does nothing.
 */
package com.dorsalix.emall.Activity.shine;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.DialogUtil;

class PowerStationCallback implements DialogUtil.DialogCallback {

    final PowerStationActivity activity;

    PowerStationCallback(PowerStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel(DialogInterfaceHolder holder) {
    }

    @Override
    public void onAddressSelected(DialogInterfaceHolder holder, String area, String city, String province) {
        activity.etAddress.setText(area + city + province);
    }

}
