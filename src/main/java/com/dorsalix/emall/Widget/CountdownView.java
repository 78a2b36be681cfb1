/*
 * TextView that counts down whole seconds. start saves the current text, disables the view and
 * posts itself; each run shows the remaining seconds plus the unit and reposts a second later, and
 * at zero finish restores the saved text and re-enables the view. Detaching from the window
 * removes the pending run, and resume reposts it from the stored remaining count.
 */
package com.dorsalix.emall.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带倒计时的TextView
 */
public final class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时时长 */
    private int totalTime = 120;
    /** 剩余时间 */
    private int remainingSeconds;
    /** 单位 */
    private static final String UNIT = "S";
    /** 原始文本 */
    private CharSequence originalText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 继续计时
     */
    public void resume() {
        setEnabled(false);
        post(this);
    }

    public void start() {
        originalText = getText();
        setEnabled(false);
        remainingSeconds = totalTime;
        post(this);
    }

    public void finish() {
        setText(originalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 移除倒计时任务
        removeCallbacks(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void run() {
        if (remainingSeconds == 0) {
            finish();
            return;
        }

        remainingSeconds = remainingSeconds - 1;
        setText(remainingSeconds + " " + UNIT);
        postDelayed(this, 1000);
    }

    public void setTotalTime(int totalTime){
        this.totalTime = totalTime;
    }

}
