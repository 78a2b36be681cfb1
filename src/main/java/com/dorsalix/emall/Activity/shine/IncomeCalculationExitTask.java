/*
 * Runnable that dismisses the activity's loading dialog and then finishes the activity, dismissing
 * first so the dialog is closed before the window goes away.
 */
package com.dorsalix.emall.Activity.shine;

class IncomeCalculationExitTask implements Runnable {

    final IncomeCalculationActivity activity;

    IncomeCalculationExitTask(IncomeCalculationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
