/*
 * Shows one FAQ entry in full. It takes the summary item passed in the intent, requests the full
 * entry by that item's id with a GET, and puts the returned title into a text view and the HTML
 * body into a WebView. Server errors and network failures are dropped silently, which leaves the
 * title and body empty.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.CommonProblemBean;
import com.dorsalix.emall.Model.ProblemDetailsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @desc：问题详情
 */
public class ProblemDetailsActivity extends DSBaseActivity {

    /**
     * Extra key for the Serializable CommonProblemBean.DataBean.ResultBean; it must be present,
     * since its id is read directly.
     */
    public static final String PROBLEM_DATA_KEY = "problem_data";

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

    private AppCompatTextView titleTextView;
    private WebView contentWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_details);

        // Views must be bound before the request starts, because the callback writes into them.
        initView();
        loadProblem();
    }

    private void loadProblem() {
        CommonProblemBean.DataBean.ResultBean extra = (CommonProblemBean.DataBean.ResultBean) getIntent().getSerializableExtra(PROBLEM_DATA_KEY);

        Map<Object, Object> query = new HashMap<>();
        // The id is sent as a string, so an id of 42 becomes "42".
        query.put("id", "" + extra.getId());

        HttpClientManager.getInstance().get("https://api.example/wxApp/visitor/photovoltaicNotice/get", query, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                ProblemDetailsBean detailsBean = JsonUtils.fromJson(result, ProblemDetailsBean.class);
                // The views change only when the code is 1 and data is non-null; otherwise the
                // page stays blank.
                if (detailsBean.getCode() == 1) {
                    ProblemDetailsBean.DataBean data = detailsBean.getData();
                    if (data != null) {
                        titleTextView.setText(data.getTitle());
                        // The body is HTML text, not a URL, so it is loaded as UTF-8 "text/html"
                        // with no base URL and no history URL.
                        contentWebView.loadDataWithBaseURL(null, data.getContext(), "text/html", "UTF-8", null);
                    }
                }
            }

            // Both failure paths do nothing, so the user gets no message.
            @Override
            public void onError(String message) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * 初始化界面
     */
    private void initView() {
        backView = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        titleTextView = findViewById(R.id.tv_title);
        contentWebView = findViewById(R.id.tv_content);

        backView.setOnClickListener(v -> finish());
        titleView.setText("问题详情");
        titleLine.setVisibility(View.GONE);

        WebSettings settings = contentWebView.getSettings();
        // Pins the WebView's text zoom at 100 percent, so the HTML renders at its own font sizes.
        settings.setTextZoom(100);
    }
}
