package com.dorsalix.emall.App;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.dorsalix.emall.Model.UserInfo;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.glide.GlideConfig;

/**
 * Holds the app-wide state: the application context, the signed-in user and the RSA public key
 * that credentials are encrypted with.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Set in onCreate; HttpClientManager, UserInfoPrefs and the other tools read it.
     */
    public static Context appContext;

    /**
     * The signed-in user, or null. UserInfoPrefs.saveUserInfo/loadUserInfo keep it in step with
     * the stored copy.
     */
    public static UserInfo.DataBean userInfo;

    public static UserInfo.DataBean loginInfo;

    /**
     * RSA public key (X.509, Base64) that RsaUtils encrypts with.
     */
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDU+bC4R2JyJ0mcdv4rzORfR2nmcNqtsoiIjOt59Kgg/yVAFNZeJQd5pZmhvGD2zZtWCl9xKmWIlklPN+619/xBcqP9SOEfCMSO0meZUAr0UqVlmjbvhQTiNuzgC8SiBZ89wqUXiSTHmutK4BDrplcVTZaJkwCWFInkzBRCWicSfQIDAQAB";

    public static MyApplication getInstance() {
        return instance;
    }

    public static UserInfo.DataBean getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo.DataBean info) {
        userInfo = info;
        loginInfo = info;
    }

    public boolean isLoggedIn() {
        return UserInfoPrefs.isLoggedIn();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // The user saved by the last sign-in, if any.
        loginInfo = UserInfoPrefs.loadUserInfo();
        // GlideConfig is an AppGlideModule; without Glide's annotation processor its loader is
        // registered here, so images go through the same OkHttp setup as the API calls.
        Glide glide = Glide.get(this);
        new GlideConfig().registerComponents(this, glide, glide.getRegistry());
    }
}
