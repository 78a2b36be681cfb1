package com.dorsalix.emall.Activity.shine;

import app.ui.dialog.AlertDialogBuilder;

/**
 * Listener of the "no signing record" notice; its only button just closes the notice.
 */
class SiteApplicationListener implements AlertDialogBuilder.OnListener {

    final SiteApplicationActivity activity;

    SiteApplicationListener(SiteApplicationActivity activity) {
        this.activity = activity;
    }
}
