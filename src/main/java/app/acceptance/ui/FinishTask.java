/*
 * Runnable that dismisses the fragment's loading dialog and then finishes the activity hosting
 * that fragment.
 */
package app.acceptance.ui;

class FinishTask implements Runnable {

    final RevenueBudgetFragment fragment;

    FinishTask(RevenueBudgetFragment revenueBudgetFragment) {
        fragment = revenueBudgetFragment;
    }

    @Override
    public void run() {
        fragment.loadingDialog.dismiss();
        fragment.getActivity().finish();
    }
}
