/*
 * Shows a list of common account-opening questions. onCreate builds the list view and its adapter,
 * then posts an empty form to the column endpoint. A successful reply fills the adapter and marks
 * it finished. Tapping an entry opens its article detail screen with that entry's id and url. The
 * adapter must exist before the request starts, because the reply callback writes straight into
 * it.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Adapter.ArticleListAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.ColumnDataBean;
import com.dorsalix.emall.Model.ProblemBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OpenAccountProblemActivity extends DSBaseActivity {

    private RelativeLayout toolbar;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private RecyclerView problemList;

    /**
     * Created in initView with openArticle as its tap handler. It is filled only by a successful
     * loadProblems reply.
     */
    private ArticleListAdapter problemAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, OpenAccountProblemActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows the base-class loading indicator, then posts with an empty parameter map, since this
     * request carries no arguments.
     */
    private void loadProblems() {
        showLoading();
        String url = "https://mall.example/communityWeb/companyApp/column/accountOpeningProblem";
        Map<String, String> map = new HashMap<>();
        HttpClientManager.getInstance().post(url, map, new HttpCallback() {

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    // A null parse result or null data sends control to the NullPointerException
                    // handler below. That handler only prints the trace, so the list stays empty.
                    ProblemBean problemBean = JsonUtils.fromJson(result, ProblemBean.class);
                    hideLoading();
                    // When the reply reports failure, the list is left untouched.
                    // setFinished(true) is called only after the data has been set.
                    if (problemBean.isSuccess()){
                        List<ColumnDataBean.ArticleListBean> list = problemBean.getData();
                        problemAdapter.setData(list);
                        problemAdapter.setFinished(true);
                    }
                } catch (NullPointerException notNullPointerException) {
                    notNullPointerException.printStackTrace();
                }
            }

            // Transport failures and error callbacks hide the loading indicator and show a message,
            // and the list keeps whatever it showed before.
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                ToastUtils.show(errorMessage);
            }
        });
    }

    /**
     * Passes an empty first argument, then the tapped entry's id and url, to the detail screen.
     */
    private void openArticle(ColumnDataBean.ArticleListBean b) {
        ArticleDetailsActivity.startWithId(OpenAccountProblemActivity.this , "", b.getId() , b.getUrl());
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        problemList = findViewById(R.id.rv_common_problem);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(OpenAccountProblemActivity.this);
        problemList.setLayoutManager(layoutManager);
        // The adapter gets openArticle as its item callback, so each tap comes back with the
        // tapped ArticleListBean.
        problemAdapter = new ArticleListAdapter(this::openArticle);
        problemList.setAdapter(problemAdapter);

        titleText.setText("开户常见问题");
        backImage.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_problem);
        initView();
        // initView must run first, because the loadProblems callback uses problemAdapter.
        loadProblems();
    }

    private void onBackClick(View v) {
        finish();
    }
    
}
