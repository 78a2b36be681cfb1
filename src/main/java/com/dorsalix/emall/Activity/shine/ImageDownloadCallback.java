package com.dorsalix.emall.Activity.shine;

import com.dorsalix.emall.Tools.FileDownloader;

class ImageDownloadCallback implements FileDownloader.DownloadListener {
    final PhotovoltaicContractActivity activity;
    final String[] imageNames;

    ImageDownloadCallback(PhotovoltaicContractActivity activity, String[] imageNames) {
        this.activity = activity;
        this.imageNames = imageNames;
    }

    @Override
    public void onProgress(int progress) {
    }

    /**
     * Hands the path to the UI thread because the adapter and list are changed there.
     */
    @Override
    public void onSuccess(String filePath) {
        String message = "onDownloadSuccess: " + filePath;
        activity.runOnUiThread(new ImageAddRunnable(this, filePath));
    }

    /**
     * Errors are ignored, so the image total is never reached.
     */
    @Override
    public void onError(String errorMessage) {
        String message = "onDownloadFailed: " + errorMessage;
    }
}
