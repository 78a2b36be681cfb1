package com.dorsalix.emall.Activity;

import java.io.File;

/**
 * Listener types of the image selection screens.
 */
public interface ImageSelectListener {

    /**
     * Result of a photo taken through CameraActivity.
     */
    interface Callback {

        /**
         * The photo was taken and stored in this file.
         */
        void onFileSelected(File file);

        /**
         * No photo was taken.
         */
        void onCancel();
    }
}
