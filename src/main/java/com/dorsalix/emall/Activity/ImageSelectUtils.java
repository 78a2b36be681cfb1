package com.dorsalix.emall.Activity;

/**
 * Helpers shared by the image selection screens.
 */
public final class ImageSelectUtils {

    private ImageSelectUtils() {
    }

    /**
     * A cancelled camera leaves the selection as it was: CameraActivity has already removed the
     * empty entry it made for the photo, so nothing is left to undo for the callback's screen.
     */
    public static void handleCancel(ImageSelectListener.Callback callback) {
    }
}
