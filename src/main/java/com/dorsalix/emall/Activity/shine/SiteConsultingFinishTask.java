package com.dorsalix.emall.Activity.shine;

/**
 * Runs after the submit delay: closes the loading dialog and the screen.
 */
class SiteConsultingFinishTask implements Runnable {

    final SiteConsultingActivity activity;

    SiteConsultingFinishTask(SiteConsultingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
