/*
 * Delayed submit step for WebsiteConstructionFragment: dismisses the owner's loading dialog, then
 * finishes the owner's activity.
 */
package app.acceptance.ui;

class WebsiteSubmitTask implements Runnable {

    final WebsiteConstructionFragment owner;

    WebsiteSubmitTask(WebsiteConstructionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The dismiss comes first, so the dialog is closed while the activity is still running.
        owner.loadingDialog.dismiss();
        owner.getActivity().finish();
    }


}
