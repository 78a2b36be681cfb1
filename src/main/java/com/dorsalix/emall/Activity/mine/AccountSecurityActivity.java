/*
 * Shows the account security menu and opens the login password, payment password or phone number
 * screen for the tapped row. Each row and the back icon send their clicks to this activity, which
 * dispatches them by view id. It also finishes itself when a ConfigBean event is posted on the
 * EventBus, so it must stay registered from onCreate until onDestroy.
 */
package com.dorsalix.emall.Activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import app.event.ConfigBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSecurityActivity extends DSBaseActivity {

    private ImageView imgBack;
    private TextView titleView;

    //密码
    private RelativeLayout loginPswLayout;
    //支付密码
    private RelativeLayout payPswLayout;
    //绑定手机号
    private RelativeLayout phoneLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes this instance to ConfigBean events. The matching unregister in onDestroy
        // stops a destroyed screen from receiving them.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_account_security);

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("账户安全");

        loginPswLayout = findViewById(R.id.rl_login_possword_root);
        payPswLayout = findViewById(R.id.rl_pay_possword_root);
        phoneLayout = findViewById(R.id.rl_phone_root);

        loginPswLayout.setOnClickListener(this);
        payPswLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any ConfigBean closes the screen, whatever it contains. ThreadMode.MAIN delivers the event
     * on the UI thread, so finish() runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfigBean configBean) {
        finish();
    }

    /**
     * Each row case starts a new screen and leaves this one on the back stack, so returning shows
     * this menu again. Only the back icon finishes it.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_login_possword_root:
                Intent intent1 = new Intent(this, UpadateLoginPswActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_pay_possword_root:
                Intent intent = new Intent(this, ModifyPayPswActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_phone_root:
                Intent intent2 = new Intent(this, ModifyPhoneNumberActivity.class);
                startActivity(intent2);
                break;

        }
    }

}
