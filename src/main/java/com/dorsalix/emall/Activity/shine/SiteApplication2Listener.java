package com.dorsalix.emall.Activity.shine;

import app.ui.dialog.AlertDialogBuilder;

/**
 * Listener of the "no signing record" notice; its only button just closes the notice.
 */
class SiteApplication2Listener implements AlertDialogBuilder.OnListener {

    final SiteApplicationActivity2 activity;

    SiteApplication2Listener(SiteApplicationActivity2 activity) {
        this.activity = activity;
    }
}
