/*
 * Shows the confirmation screen launched once the SMS code is verified, under the same title as
 * the signing screen. Both the back arrow and the bottom button simply finish it.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

public class SigningWithholdingSuccessActivity extends DSBaseActivity {
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View titleLine;
    private AppCompatButton signButton;
    
    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        signButton = findViewById(R.id.bt_sign);
        backButton.setOnClickListener(view -> finish());
        titleView.setText("资金代扣协议签署");
        // Neither button starts another screen, and the signing screen finished itself before
        // launching this one, so closing this screen skips back past it.
        signButton.setOnClickListener(view -> finish());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_signing_withholding_success);
        initView();
    }
}
