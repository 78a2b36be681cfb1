/*
 * Turns a TextView into a countdown button for resending an SMS code. On each tick it disables the
 * view, greys its background and shows the remaining seconds in red. At the finish it restores the
 * resend text, makes the view clickable again and sets the login button color.
 */
package com.dorsalix.emall.Tools;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.R;

/**
 * 功能 : 短信发送倒计时
 */
public class SmsCountDownTimer extends CountDownTimer {

    /**
     * Held for the timer's whole run and updated on each tick and at the finish.
     */
    private TextView textView;

    /**
     * 参数说明
     * @param textView          要操作的 TextView
     * @param millisInFuture    倒计时的总时间，比如60秒，就传60x1000
     * @param countDownInterval 倒计时间隔时间，比如间隔1秒，就传1000
     */
    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;

    }

    // 计时完毕时触发
    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
        textView.setBackgroundColor(MyApplication.appContext.getResources().getColor(R.color.btn_login_color));
    }

    // 计时过程显示
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);//设置不能点击
        // Integer division truncates, so 59500 ms left shows as "59".
        String second = String.valueOf(millisUntilFinished/1000);
        textView.setText(second +"秒重新发送");//设置倒计时时间
        textView.setBackgroundColor(MyApplication.appContext.getResources().getColor(R.color.line_dddddd));

        // 秒数部分显示为红色
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The span covers the digits plus the one 秒 character after them; for "59秒重新发送" that is
        // indices 0 to 3.
        spannableString.setSpan(redSpan,0,second.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
