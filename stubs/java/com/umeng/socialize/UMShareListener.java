// Stands in for UMeng Share (com.umeng.umsdk:share-core:7.1.7 with share-wx), which Maven Central does not serve.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** How a share went. */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
