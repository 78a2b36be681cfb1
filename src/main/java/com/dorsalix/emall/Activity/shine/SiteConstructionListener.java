package com.dorsalix.emall.Activity.shine;

import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.DialogInterfaceHolder;

/**
 * Confirming the "equipment collection finished" question reports it to the server.
 */
class SiteConstructionListener implements AlertDialogBuilder.OnListener {

    final SiteConstructionEquipmentActivity activity;

    SiteConstructionListener(SiteConstructionEquipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(DialogInterfaceHolder dialog) {
        activity.completeRequisition();
    }
}
