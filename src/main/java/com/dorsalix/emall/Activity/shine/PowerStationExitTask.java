/*
 * Runnable run when leaving PowerStationActivity: it dismisses loadingDialog first and then
 * finishes the activity.
 */
package com.dorsalix.emall.Activity.shine;

class PowerStationExitTask implements Runnable {

    final PowerStationActivity activity;

    PowerStationExitTask(PowerStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
