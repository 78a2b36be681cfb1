/*
 * Collects a payment password in a window protected from screenshots and hands it back over
 * EventBus. The caller passes the money amount, the points count and a points flag as intent
 * extras; onCreate reads them before inflating the layout, and initView shows either the formatted
 * amount or the points count. When the PswText reports complete input, the text is posted as a
 * TextItem, the keyboard hidden and the activity finished, so the result reaches TextItem
 * subscribers instead of onActivityResult.
 */
package com.dorsalix.emall.Activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.event.TextItem;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import rokudol.com.pswtext.PswText;

public class BalancePayActivity extends DSBaseActivity {


    /**
     * Intent extra keys, to be used by callers when starting this activity.
     */
    public static final String PAY_MONEY_COUNT = "pay_money_count";
    private ImageView closeButton;
    private TextView payMoneyView;
    private RelativeLayout payTypeLayout;
    private PswText pswText;
    /**
     * Stays 0 when the caller passes no amount.
     */
    private double payMoney;
    private TextView titleView;
    private TextView payTypeView;
    private int integralCount;
    public static final String INTEGRAL_COUNT = "integral_count";
    public static final String IS_INTEGRAL = "is_integral";
    private boolean isIntegral;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_SECURE);//防截屏,投影
        Intent intent = getIntent();
        if (intent.hasExtra(PAY_MONEY_COUNT)) {
            payMoney = intent.getDoubleExtra(PAY_MONEY_COUNT, 0.00);
        }
        integralCount = intent.getIntExtra(INTEGRAL_COUNT, 0);
        isIntegral = intent.getBooleanExtra(IS_INTEGRAL, false);
        setStatusBarColor("");
        setContentView(R.layout.activity_balance_pay);

        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        closeButton = findViewById(R.id.iv_close_icon);
        closeButton.setOnClickListener(this);
        payMoneyView = findViewById(R.id.tv_pay_money);
        payTypeLayout = findViewById(R.id.rl_pay_type);
        pswText = findViewById(R.id.psw_text);
        titleView = findViewById(R.id.tv_title);
        payTypeView = findViewById(R.id.tv_pay_type_content);
        // The watcher is told of every change; only complete input posts the password and closes
        // the screen.
        pswText.setTextWatcher(new PswText.TextWatcher() {
            @Override
            public void textChanged(String text, boolean isComplete) {
                if (isComplete) {
                    TextItem textItem = new TextItem();
                    textItem.text = text;
                    EventBus.getDefault().post(textItem);
                    hideKeyboardImplicit();
                    finish();
                }
            }
        });

        // The points branch also replaces the title and payment type texts; the money branch keeps
        // the layout's own texts and prefixes the formatted amount with a currency sign.
        if (isIntegral) {
            payMoneyView.setText(integralCount + "积分");
            titleView.setText("请输入支付密码");
            payTypeView.setText("积分支付");
        } else {
            payMoneyView.setText("\u00a5" + CommonUtils.formatMoney(payMoney));
        }

    }

    /**
     * Hides the keyboard on every exit path, including the system back button.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboardImplicit();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_close_icon:
                hideKeyboardImplicit();
                finish();
                break;
        }
    }
}
