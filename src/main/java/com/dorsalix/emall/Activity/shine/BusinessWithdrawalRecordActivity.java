/*
 * Displays the withdrawal record screen. initView binds the shared toolbar views, makes the back
 * image finish the activity, sets the title, and attaches a layout manager and a new
 * WithdrawalRecordAdapter to the list. This class loads no records and hands the adapter nothing.
 * The refresh layout is only looked up and is not configured.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.WithdrawalRecordAdapter;

/**
 * 提现记录
 */
public class BusinessWithdrawalRecordActivity extends DSBaseActivity {

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImage;
    private View titleLine;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_withdrawal_record);
        initView();
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        refreshLayout = findViewById(R.id.sm_refresh);
        recordList = findViewById(R.id.rv_recycler);
        backImage.setOnClickListener(v -> finish());
        titleView.setText("提现记录");
        // LinearLayoutManager(this) defaults to vertical orientation, so records stack top to
        // bottom. A RecyclerView shows no items until it has a layout manager, so this line is
        // required.
        recordList.setLayoutManager(new LinearLayoutManager(this));
        WithdrawalRecordAdapter withdrawalRecordAdapter = new WithdrawalRecordAdapter();
        recordList.setAdapter(withdrawalRecordAdapter);
    }
}
