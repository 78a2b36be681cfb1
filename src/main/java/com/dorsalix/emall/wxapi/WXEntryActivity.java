/*
 * Handles the WeChat login callback through the inherited behaviour, and shows a warning toast
 * each time this screen is paused.
 */
package com.dorsalix.emall.wxapi;

import android.widget.Toast;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onPause() {
        super.onPause();
        Toast.makeText(getApplicationContext(), "您的登陆界面被覆盖，请确认登录环境是否安全", Toast.LENGTH_SHORT)
                .show();
    }

}
