package com.dorsalix.emall.Activity.shine;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.DialogUtil;

/**
 * Writes the picked province, city and district, joined without separators, into the address
 * field; a cancel leaves it as it is.
 */
class SiteConsultingTextListener implements DialogUtil.OnListener {

    final SiteConsultingActivity activity;

    SiteConsultingTextListener(SiteConsultingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(DialogInterfaceHolder dialog, String province, String city, String area) {
        activity.tv_address.setText(province + city + area);
    }

    @Override
    public void onCancel(DialogInterfaceHolder dialog) {

    }
}
