/*
 * Static screen titled 积分说明 that shows the activity_point_intro layout; Activity_MyPoint opens it
 * from its title-bar text. The back arrow is the only click it handles, and that click closes the
 * screen.
 */
package com.dorsalix.emall.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ThrottleUtils;

/**
 *积分说明 Activity
 */
public class Activity_Point_Intro extends DSBaseActivity {

    private ImageView backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_intro);
        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("积分说明");
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Taps that ThrottleUtils reports as too fast are ignored, so a quick double tap on back
        // is not handled twice.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
