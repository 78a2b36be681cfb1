/*
 * Shows a form of seven text inputs plus an address field that opens a titled dialog, and a submit
 * button. Submitting shows the inherited loading dialog, then schedules IncomeCalculationExitTask
 * to run two seconds later through this activity's own postDelayedSafely. Each MainThreadHost
 * method hands this activity to the matching ActivityHelper method and returns whatever the helper
 * reports.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import app.ui.dialog.DialogUtil;
import app.handler.ActivityHelper;
import app.handler.MainThreadHost;

/**
 * Implementing MainThreadHost lets tasks built with this activity, such as
 * IncomeCalculationExitTask and IncomeCalculationCallback, post work or dismiss loading through
 * the interface rather than the concrete class.
 */
public class IncomeCalculationActivity extends DSBaseActivity implements MainThreadHost {

    ////////////////////////原视图控件/////////////////////////
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    /////////////////////////////////////////////////////////

    AppCompatTextView addressText;
    AppCompatEditText inputField1;
    AppCompatEditText inputField2;
    AppCompatEditText inputField3;
    AppCompatEditText inputField4;
    AppCompatEditText inputField5;
    AppCompatEditText inputField6;
    AppCompatEditText inputField7;

    private AppCompatButton submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_calculation);

        initView();

    }

    private void initView() {
        //////////////////////////原控件初始化////////////////////////////////
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        /////////////////////////////////////////////////////////////////

        addressText = findViewById(R.id.tv_address);
        inputField1 = findViewById(R.id.et_1);
        inputField2 = findViewById(R.id.et_2);
        inputField3 = findViewById(R.id.et_3);
        inputField4 = findViewById(R.id.et_4);
        inputField5 = findViewById(R.id.et_5);
        inputField6 = findViewById(R.id.et_6);
        inputField7 = findViewById(R.id.et_7);

        submitButton = findViewById(R.id.bt_submit);

        titleText.setText("收益计算");

        backButton.setOnClickListener(v -> finish());

        // A new dialog is built on every tap, with a fresh IncomeCalculationCallback bound to this
        // activity as its listener.
        addressText.setOnClickListener(v -> new DialogUtil.DialogBuilder(IncomeCalculationActivity.this)
                .setTitle(getString(R.string.address_title))
                .setListener(new IncomeCalculationCallback(IncomeCalculationActivity.this))
                .show());

        submitButton.setOnClickListener(v -> {
            // The loading dialog is shown before the delayed task is queued, so it is already on
            // screen during the whole 2000 ms wait.
            loadingDialog.show();

            // The delay is in milliseconds, so 2000L is two seconds; the returned flag is ignored
            // here.
            postDelayedSafely(new IncomeCalculationExitTask(this), 2000L);
        });
    }

    /**
     * These overrides hold no state of their own; each passes this activity as the first argument
     * to the ActivityHelper method of the same name.
     */
    @Override
    public boolean postSafely(Runnable runnable) {
        return ActivityHelper.postSafely(this, runnable);
    }

    @Override
    public boolean postDelayedSafely(Runnable runnable, long delayMillis) {
        return ActivityHelper.postDelayedSafely(this, runnable, delayMillis);
    }

    @Override
    public void dismissLoading() {
        ActivityHelper.dismissLoading(this);
    }

    @Override
    public void removeSafely(Runnable runnable) {
        ActivityHelper.removeSafely(this, runnable);
    }

    @Override
    public boolean postDelayedIfAttached(Runnable runnable, long delayMillis) {
        return ActivityHelper.postDelayedIfAttached(this, runnable, delayMillis);
    }

    @Override
    public Handler getHandler() {
        return ActivityHelper.getHandler(this);
    }
}
