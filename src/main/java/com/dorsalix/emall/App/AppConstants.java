package com.dorsalix.emall.App;

import java.io.File;

/**
 * App-wide constants.
 */
public class AppConstants {

    /**
     * OkHttp response cache directory. Read when HttpClientManager is first built, after
     * MyApplication.onCreate has set appContext.
     */
    public static final String NET_CACHE_DIR = MyApplication.appContext.getCacheDir().getAbsolutePath()
            + File.separator + "net_cache";
}
