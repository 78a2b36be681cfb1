/*
 * Shows a list of power-station cases and a video player for one featured project. initView binds
 * the toolbar and gives the RecyclerView a vertical LinearLayoutManager and a new
 * PowerStationCaseAdapter. It then sets up the JzvdStd player with an address passed through
 * HttpClientManager.rewrite and a caption. The back and pause overrides tie the player's state to
 * the screen's lifecycle.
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

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.http.HttpClientManager;

public class PowerStationCaseActivity extends DSBaseActivity {
    private ImageView imgBack;
    private TextView tvMainTitle;
    private ProgressBar progressBar;
    private TextView tvRight;
    private ImageView imgRight;
    private View viewTopTitleLine;
    private RecyclerView rvPower;
    private RelativeLayout rlToolbar;
    private JzvdStd jzVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_station_case);
        initView();
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        tvMainTitle = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        tvRight = findViewById(R.id.tv_right);
        imgRight = findViewById(R.id.img_right);
        viewTopTitleLine = findViewById(R.id.view_top_title_line);

        rvPower = findViewById(R.id.rv_power);
        imgBack.setOnClickListener(v -> finish());
        tvMainTitle.setText("电站案例");
        viewTopTitleLine.setVisibility(View.GONE);
        rvPower.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with no arguments, and no list data is handed to it here.
        PowerStationCaseAdapter powerStationAdapter = new PowerStationCaseAdapter();
        rvPower.setAdapter(powerStationAdapter);

        rlToolbar = findViewById(R.id.rl_toolbar);
        jzVideo = findViewById(R.id.jz_video);
        jzVideo.setUp(HttpClientManager.rewrite("https://media.example/objimgs/video/dzal.mp4")
                , "兰考县整县域光伏项目");
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumes the key, for example to leave full
        // screen; only otherwise does the activity handle back and close.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player when the screen pauses stops playback instead of letting it
        // continue in the background.
        Jzvd.releaseAllVideos();
    }
}
