/*
 * Confirm handler for the voucher-submit question: it only calls
 * UploadCertificateActivity.submitVoucher, and the listener's other callbacks keep the interface's
 * behaviour.
 */
package com.dorsalix.emall.Activity.shine;

import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.DialogInterfaceHolder;

/**
 * Confirming the "submit the payment voucher?" question submits it.
 */
class UploadCertificateListener implements AlertDialogBuilder.OnListener {

    final UploadCertificateActivity activity;

    UploadCertificateListener(UploadCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(DialogInterfaceHolder dialog) {
        activity.submitVoucher();
    }
}
