/*
 * Lists the common problems fetched by one GET request and opens ProblemDetailsActivity for a
 * tapped item, passing the item under "problem_data". initView creates the list and its adapter
 * before loadProblems runs, so the response callback always has an adapter to fill.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.CommonProblemBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description 常见问题
 */

public class CommonProblemActivity extends DSBaseActivity {
    private ImageView backImage;
    private TextView titleText, rightText;
    private ImageView rightImage;
    private View titleLine;
    private ProgressBar progressBar;

    private RecyclerView problemList;
    private CommonProblemAdapter problemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);

        initView();
        loadProblems();
    }

    private void initView() {
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        problemList = findViewById(R.id.rv_problem);

        backImage.setOnClickListener(v -> finish());
        titleText.setText("常见问题");
        titleLine.setVisibility(View.GONE);

        problemList.setLayoutManager(new LinearLayoutManager(this));
        // The click callback hands over the whole item, so the detail screen needs no second
        // request.
        problemAdapter = new CommonProblemAdapter(new CommonProblemAdapter.OnNewsClickListener() {
            @Override
            public void onNewsClick(CommonProblemBean.DataBean.ResultBean mItem) {
                Intent mIntent = new Intent(CommonProblemActivity.this, ProblemDetailsActivity.class);
                mIntent.putExtra("problem_data", mItem);
                startActivity(mIntent);
            }
        });
        problemList.setAdapter(problemAdapter);
    }

    private void loadProblems() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        // Page 1 with a page size of Integer.MAX_VALUE, so the whole list is fetched in one
        // response and no paging is done.
        params.put("pageSize", "2147483647");
        params.put("type", "4");

        HttpClientManager.getInstance()
                .get("https://api.example/wxApp/visitor/photovoltaicNotice/page", params, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String resultJson) {
                        CommonProblemBean mDataBean = JsonUtils.fromJson(resultJson, CommonProblemBean.class);
                        // Items are shown only when the code is 1. Any other code, an error or a
                        // network failure leaves the list empty with no message.
                        if (mDataBean.getCode() == 1) {
                            List<CommonProblemBean.DataBean.ResultBean> data = mDataBean.getData().getResult();
                            problemAdapter.setItems(data);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }
                });
    }

}
