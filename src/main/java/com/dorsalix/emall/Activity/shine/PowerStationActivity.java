/*
 * Binds the number-binding form. Tapping the address field opens a DialogUtil dialog whose
 * callback is a PowerStationCallback holding this activity. Tapping submit shows the inherited
 * loading dialog and schedules a PowerStationExitTask two seconds later. The activity meets
 * MainThreadHost by forwarding every scheduling call to ActivityHelper with itself as the first
 * argument, so the delayed task is posted through that helper rather than through a handler kept
 * here.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import app.ui.dialog.DialogUtil;
import app.handler.ActivityHelper;
import app.handler.MainThreadHost;

public class PowerStationActivity extends DSBaseActivity implements MainThreadHost {
    private ImageView imgBack;
    private TextView tvMainTitle;
    private ProgressBar progressBar;
    private TextView tvRight;
    private ImageView imgRight;
    private View viewTopTitleLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_station);
        initView();
    }

    AppCompatEditText etAddress;
    private AppCompatEditText etAddressDetails;
    private AppCompatButton btSubmit;

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        tvMainTitle = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        tvRight = findViewById(R.id.tv_right);
        imgRight = findViewById(R.id.img_right);
        viewTopTitleLine = findViewById(R.id.view_top_title_line);
        etAddress = findViewById(R.id.et_address);
        etAddressDetails = findViewById(R.id.et_address_details);
        btSubmit = findViewById(R.id.bt_submit);

        imgBack.setOnClickListener(v -> finish());
        tvMainTitle.setText("户号绑定");
        viewTopTitleLine.setVisibility(View.GONE);
        // The field works as a picker rather than a text box: each tap builds and shows a new
        // dialog whose title comes from R.string.address_title.
        etAddress.setOnClickListener(v -> {
            new DialogUtil.DialogBuilder(PowerStationActivity.this)
                    .setTitle(getString(R.string.address_title))
                    .setCallback(new PowerStationCallback(this))
                    .show();
        });
        btSubmit.setOnClickListener(v -> {
            loadingDialog.show();
            // The 2000 ms delay goes through this class's postDelayed, so the task is queued via
            // ActivityHelper; nothing in this class dismisses the loading dialog shown just
            // before.
            postDelayed(new PowerStationExitTask(this), 2000L);
        });
    }

    /**
     * The MainThreadHost overrides below keep no handler of their own. Each passes this activity
     * and its arguments straight to the same-named ActivityHelper method and returns that method's
     * result.
     */
    @Override
    public boolean post(Runnable runnable) {
        return ActivityHelper.post(this, runnable);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return ActivityHelper.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public void removeAllCallbacks() {
        ActivityHelper.removeAllCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        ActivityHelper.removeCallbacks(this, runnable);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long time) {
        return ActivityHelper.postAtTime(this, runnable, time);
    }

    @Override
    public Handler getHandler() {
        return ActivityHelper.getHandler(this);
    }
}
