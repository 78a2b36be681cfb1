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

    /**
     * Hands the path to the UI thread because the adapter and list are changed there.
     */
    @Override
    public void onSuccess(String filePath) {
        String message = "onDownloadSuccess: " + filePath;
        activity.runOnUiThread(new ImageAddRunnable(this, filePath));
    }

    /**
     * An error closes the loading dialog and says so; the image total is then never reached.
     */
    @Override
    public void onError(String errorMessage) {
        String message = "onDownloadFailed: " + errorMessage;
        activity.loadingDialog.dismiss();
        ToastUtils.showLongToast("图片下载失败");
    }
}
