/*
 * Lets the user attach one PDF and submit a grid-connection contract. The attachment button opens
 * PDFSearchActivity with request code 100, and onActivityResult shows the returned file name. The
 * submit button shows the loading dialog and schedules ConnectedContractFinishTask 2000 ms later
 * through this activity's own postDelayed. Every MainThreadHost method passes this activity to the
 * matching ActivityHelper call.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Activity.PDFSearchActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import app.handler.ActivityHelper;
import app.handler.MainThreadHost;


/**
 * 并网合同
 */
public class ConnectedContractActivity extends DSBaseActivity implements MainThreadHost {
    private ImageView imgBack;
    private TextView tvTitle;
    private ProgressBar progressBar;
    private TextView tvRight;
    private ImageView imgRight;
    private View titleLine;


    private AppCompatButton attachmentButton;
    private AppCompatTextView attachmentText;
    private AppCompatButton submitButton;

    /**
     * Runs only after setContentView, because every findViewById here looks up a view in that
     * layout. The title underline is hidden for this screen.
     */
    private void initView() {
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        tvRight = findViewById(R.id.tv_right);
        imgRight = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);


        attachmentButton = findViewById(R.id.bt_attachment);
        attachmentText=findViewById(R.id.tv_attachment);
        submitButton = findViewById(R.id.bt_submit);


        imgBack.setOnClickListener(v -> finish());
        tvTitle.setText("并网合同");
        titleLine.setVisibility(View.GONE);

        // Request code 100 must match the check in onActivityResult, or the picked name is never
        // shown.
        attachmentButton.setOnClickListener(v -> {
            Intent intent=new Intent(this, PDFSearchActivity.class);
            startActivityForResult(intent,100);
        });

        // The dialog stays visible during the 2000 ms delay. The task is scheduled through this
        // class's postDelayed, so it runs through ActivityHelper with this activity.
        submitButton.setOnClickListener(v -> {
            loadingDialog.show();
            postDelayed(new ConnectedContractFinishTask(this),2000L);

        });
    }

    /**
     * Only a RESULT_OK reply to request 100 changes the screen. The "name" extra must be non-null
     * and non-empty; then the button switches to its re-upload label and the name label appears.
     * Any other reply leaves the views as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                String name = data.getStringExtra("name");
                if(name!=null &&! "".equals(name)) {
                    attachmentButton.setText("重新上传");
                    attachmentText.setText(name);
                    attachmentText.setVisibility(View.VISIBLE);

                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initView, which depends on the views it contains.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_contract);

        initView();

    }

    /**
     * post, postDelayed, both removeCallbacks overloads, postAtTime and getHandler each pass this
     * activity as the first argument to ActivityHelper and return its result.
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
    public void removeCallbacks() {
        ActivityHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        ActivityHelper.removeCallbacks(this, runnable);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return ActivityHelper.postAtTime(this, runnable, uptimeMillis);
    }

    @Override
    public Handler getHandler() {
        return ActivityHelper.getHandler(this);
    }
}
