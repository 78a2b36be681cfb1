/*
 * Shows three choice rows that each open SiteApplicationActivity with a boolean "is_private"
 * extra. Only the private row sends true; the other two send false. onCreate sets up the shared
 * title bar, where the back icon finishes the screen and the divider is hidden, and then calls
 * initView to attach the row listeners.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

/**
 * @Description 选择用户类型，进入对应的申请列表
 */

public class ChooseShineUserActivity extends DSBaseActivity {
    private ImageView backImage;
    private TextView titleText, rightText;
    private ImageView rightImage;
    private View titleLine;
    private ProgressBar progressBar;
    private RelativeLayout privateLayout,xianLayout,companyLayout;


    /**
     * Each click builds a fresh Intent, so repeated taps each start another
     * SiteApplicationActivity.
     */
    private void initView() {
        privateLayout = findViewById(R.id.rl_private);
        xianLayout = findViewById(R.id.rl_xian);
        companyLayout = findViewById(R.id.rl_company);
        privateLayout.setOnClickListener(v -> {
            Intent mIntent = new Intent(this, SiteApplicationActivity.class);
            mIntent.putExtra("is_private",true);
            startActivity(mIntent);
        });
        // This row and the company row send the same extra, so the opened screen cannot tell them
        // apart through "is_private".
        xianLayout.setOnClickListener(v -> {
            Intent mIntent = new Intent(this, SiteApplicationActivity.class);
            mIntent.putExtra("is_private",false);
            startActivity(mIntent);
        });
        companyLayout.setOnClickListener(v -> {
            Intent mIntent = new Intent(this, SiteApplicationActivity.class);
            mIntent.putExtra("is_private",false);
            startActivity(mIntent);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_shine_user);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        backImage.setOnClickListener(v -> finish());
        titleText.setText("选择用户");
        titleLine.setVisibility(View.GONE);
        // initView runs after setContentView because its findViewById calls need the inflated
        // layout.
        initView();
    }
}
