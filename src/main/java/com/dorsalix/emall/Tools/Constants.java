package com.dorsalix.emall.Tools;

import com.dorsalix.emall.App.MyApplication;

import java.io.File;

/**
 * WeChat Pay extData tags of the order and farmer payments, and the folder downloads go to.
 */
public class Constants {

    /** Shop orders, whether paid from the order screen or right after confirming. */
    public static final String WX_PAY_ORDER_TAG = "pay_order";

    public static final String WX_PAY_COMMIT_ORDER_TAG = WX_PAY_ORDER_TAG;

    /** Farmer deposits and fees. */
    public static final String FARMER_PAY_TAG = "pay_farmer";

    public static final String WX_FARMER_PAY_TAG = FARMER_PAY_TAG;

    public static final String EXTERNAL_STORAGE_PATH = storagePath();

    private static String storagePath() {
        File dir = MyApplication.appContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = MyApplication.appContext.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
