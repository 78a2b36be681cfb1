// Stands in for UMeng Share (com.umeng.umsdk:share-core:7.1.7 with share-wx), which Maven Central does not serve.
package com.umeng.socialize;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page through the WeChat SDK. Without WeChat the listener gets onError; if WeChat
 * does not take the request it gets onCancel; otherwise WeChat's answer comes back through
 * WXCallbackActivity.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        // The WeChat API is created with a null app id here, whereas UMeng Share uses the WeChat
        // app id registered through its platform config.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        if (!api.isWXAppInstalled()) {
            if (listener != null) {
                listener.onError(platform, new Throwable("没有安装应用"));
            }
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = web.toUrl();
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = web.getTitle();
        message.description = web.getDescription();
        Bitmap thumb = web.getThumbImage() == null ? null : web.getThumbImage().asThumbBitmap();
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        UMShareAPI shareAPI = UMShareAPI.get(activity);
        shareAPI.setPending(platform, listener);
        if (!api.sendReq(req)) {
            shareAPI.setPending(null, null);
            if (listener != null) {
                listener.onCancel(platform);
            }
        }
    }
}
