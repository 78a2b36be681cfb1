package com.dorsalix.emall.Tools;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine the picture pickers are set up with.
 */
public class ImageConfigUtils {

    public static ImageEngine getImageEngine() {
        return GlideImageLoader.getInstance();
    }

    public static ImageEngine getEngine() {
        return getImageEngine();
    }

    public static ImageEngine createImageEngine() {
        return getImageEngine();
    }

    public static ImageEngine getConfig() {
        return getImageEngine();
    }
}
