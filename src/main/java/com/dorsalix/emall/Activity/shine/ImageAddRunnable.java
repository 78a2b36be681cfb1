package com.dorsalix.emall.Activity.shine;

/**
 * Add a downloaded preview image to the RecyclerView adapter.
 */
class ImageAddRunnable implements Runnable {
    final ImageDownloadCallback callback;
    final String fileName;

    ImageAddRunnable(ImageDownloadCallback callback, String fileName) {
        this.callback = callback;
        this.fileName = fileName;
    }

    /**
     * Runs on the UI thread. Images are added in completion order, and the adapter is filled only
     * once every download has succeeded or failed.
     */
    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        callback.activity.propertyImageUrls.add(fileName);
        if (callback.activity.propertyImageUrls.size() + callback.activity.failedImages == callback.imageNames.length) {
            callback.activity.propertyImageAdapter.setImages(callback.activity.propertyImageUrls);
        }
    }
}
