/*
 * Static energy trading screen: onCreate inflates its layout, and initView wires the shared
 * toolbar by setting the title, closing the screen on back and hiding the line under the title. No
 * data is loaded.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

/**
 * 能源交易
 */
public class EnergyTradingActivity extends DSBaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View topTitleLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energy_trading);
        initView();
    }

    private void initView() {
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);

        // Back only finishes this activity; there is no state to save.
        backImage.setOnClickListener(v -> finish());

        //  标题
        titleText.setText("能源交易");
        // The divider under the toolbar is hidden on this screen, as on the equipment purchase
        // screen.
        topTitleLine.setVisibility(View.GONE);
    }
}
