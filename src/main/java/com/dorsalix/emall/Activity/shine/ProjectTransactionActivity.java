/*
 * Shows a static screen for trading income rights. It inflates the layout, binds the shared title
 * bar, sets the title text, hides the divider under the title bar and closes the screen when the
 * back icon is tapped. There is no data loading or other behaviour here.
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
 * @desc：收益权交易
 */
public class ProjectTransactionActivity extends DSBaseActivity {

    /**
     * 标题栏左边view
     */
    private ImageView backView;
    /**
     * 标题栏titleView
     */
    private TextView titleView;
    private ProgressBar progressBar;
    /**
     * 标题栏右边TextView
     */
    private TextView rightTextView;
    /**
     * 标题栏右边ImageView
     */
    private ImageView rightImageView;
    /**
     * 标题栏分割线
     */
    private View titleLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_transaction);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView(){
        backView = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        backView.setOnClickListener(v -> finish());
        titleView.setText("收益权交易");
        // Hiding the divider lets the title bar run straight into the page content.
        titleLine.setVisibility(View.GONE);
    }
}
