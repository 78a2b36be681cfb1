/*
 * Receives the outcome of one property image download and applies it on the UI thread. Every
 * callback in a batch shares the activity's image list and failure count, and whichever one sees
 * successes plus failures reach imageNames.length hands the list to the adapter.
 */
package com.dorsalix.emall.Activity.shine;

import com.dorsalix.emall.Tools.FileDownloader;
import com.dorsalix.emall.Tools.ToastUtils;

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

    @Override
    public void onSuccess(String filePath) {
        activity.runOnUiThread(new ImageAddRunnable(this, filePath));
    }

    /**
     * An error closes the loading dialog, says so and counts the image as failed.
     */
    @Override
    public void onError(String errorMessage) {
        activity.runOnUiThread(() -> {
            activity.loadingDialog.dismiss();
            ToastUtils.showLongToast("图片下载失败");
            activity.failedImages++;
            // With three names, two successes and one failure, 2 + 1 == 3 fills the adapter here.
            if (activity.propertyImageUrls.size() + activity.failedImages == imageNames.length) {
                activity.propertyImageAdapter.setImages(activity.propertyImageUrls);
            }
        });
    }
}
