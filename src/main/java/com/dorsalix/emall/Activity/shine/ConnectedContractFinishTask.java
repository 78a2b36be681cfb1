package com.dorsalix.emall.Activity.shine;

/**
 * Runs after the submit delay: closes the loading dialog and the screen.
 */
class ConnectedContractFinishTask implements Runnable {

    final ConnectedContractActivity activity;

    ConnectedContractFinishTask(ConnectedContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
