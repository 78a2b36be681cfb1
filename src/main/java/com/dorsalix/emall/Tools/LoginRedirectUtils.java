/*
 * Sends the user to LoginActivity when the application reports no login, and returns true if it
 * did so, so that callers can abandon their own action.
 */
package com.dorsalix.emall.Tools;

import android.content.Context;
import android.content.Intent;

import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.App.MyApplication;

public class LoginRedirectUtils {
    // 登录页面跳转
    public static boolean redirectIfNotLoggedIn(Context context) {
        if (!MyApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses a LoginActivity already in the task and
            // drops the activities above it, instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
