/*
 * Confirmation screen shown after an invoice request is submitted. The success button and the back
 * arrow close it. The history link opens the history list, reusing an existing instance, and then
 * closes this screen. Every exit goes through finish, which posts a BaseDialog event on the
 * default EventBus.
 */
package com.dorsalix.emall.Activity.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import app.event.BaseDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请提交成功
 */
public class Activity_FaPiao_Success extends DSBaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private Button submitButton;
    private TextView historyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_piao_success);
        backButton = findViewById(R.id.img_back);
        // The activity itself is the click listener; onViewClick below tells the views apart by
        // id.
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("申请开票");
        historyView = findViewById(R.id.tv_history);
        submitButton = findViewById(R.id.btn_success);
        submitButton.setOnClickListener(this);
        historyView.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int viewId = view.getId();
        if (viewId == R.id.btn_success || viewId == R.id.img_back) {
            finish();
        } else if (viewId == R.id.tv_history) {
            // With CLEAR_TOP plus SINGLE_TOP, an existing history screen lower in the task is
            // brought forward and gets the intent in onNewIntent instead of being recreated.
            Intent intent = new Intent(Activity_FaPiao_Success.this, Activity_Fapiao_History.class);
            // 清除栈中位于目标Activity之上的所有Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // 如果此Activity正在运行,则会收到一个新的Intent而不是启动新的Intent
            // 且不执行oncreat方法，而是执行onNewIntent()方法
            // 相当于singletop模式
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // Closing here also posts the BaseDialog event through the overridden finish.
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish, so the event goes out on every path that calls finish.
        BaseDialog event = new BaseDialog();
        EventBus.getDefault().post(event);
    }
}
