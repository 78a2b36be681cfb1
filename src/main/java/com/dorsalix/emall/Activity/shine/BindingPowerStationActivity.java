/*
 * Shows the power-station binding screen: onCreate inflates the layout, and initView looks up the
 * title bar, address field and submit button, sets the title, hides the title line and makes the
 * back arrow finish the activity.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import app.ui.dialog.DialogUtil;

public class BindingPowerStationActivity extends DSBaseActivity {

    /**
     * Package-private, while the other views are private.
     */
    AppCompatEditText addressEdit;
    // view
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatButton submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_power_station);
        initView();
    }

    private void initView () {
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        addressEdit = findViewById(R.id.et_address);
        submitButton = findViewById(R.id.bt_submit);

        backImage.setOnClickListener(v -> finish());
        titleText.setText("绑定电站");
        titleLine.setVisibility(View.GONE);

        // Each tap builds and shows a new DialogUtil dialog titled from R.string.address_title,
        // with a BindingPowerStationTextListener built on this activity as its listener.
        addressEdit.setOnClickListener(v -> {
            new DialogUtil.DialogBuilder(this)
                    .setTitle(getString(R.string.address_title))
                    .setListener(new BindingPowerStationTextListener(this))
                    .show();
        });
    }
}
