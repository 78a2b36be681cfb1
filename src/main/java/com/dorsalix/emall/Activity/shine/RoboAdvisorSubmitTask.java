/*
 * Runnable that closes RoboAdvisorActivity after a submit: it dismisses the loading dialog, shows
 * a long "submitted successfully" toast and finishes the activity.
 */
package com.dorsalix.emall.Activity.shine;

import com.dorsalix.emall.Tools.ToastUtils;

class RoboAdvisorSubmitTask implements Runnable {

    final RoboAdvisorActivity activity;

    RoboAdvisorSubmitTask(RoboAdvisorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        ToastUtils.showLongToast("提交成功！");
        activity.finish();
    }
}
