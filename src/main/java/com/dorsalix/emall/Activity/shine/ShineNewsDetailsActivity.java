/*
 * Shows the full text of one news item. The launching intent supplies a serialized news entry and
 * a category name. onCreate sets the layout and then calls initView, which looks up the views, so
 * the layout must be set first. initView shows a fixed screen title and the category label, and
 * makes a request only when the news entry is present. The request fetches the item by its id. A
 * reply with code 1 fills the source, title, date and HTML body.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.CommonProblemBean;
import com.dorsalix.emall.Model.ProblemDetailsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ShineNewsDetailsActivity extends DSBaseActivity {

    /**
     * Intent extra keys that callers must use. NEWS_DETAILS_EXTRA must hold a Serializable
     * CommonProblemBean.DataBean.ResultBean. TYPE_NAME_EXTRA holds the plain string shown as the
     * category label.
     */
    public static final String NEWS_DETAILS_EXTRA = "news_details";
    public static final String TYPE_NAME_EXTRA = "type_name";
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View topTitleLine;
    private AppCompatTextView contentTitleView, contentTextView, typeNameView, timeView;
    private WebView contentWebView;
    private AppCompatImageView bgImageView;

    /**
     * Binds every view, wires the back button, and sets the static texts. The detail request is
     * sent only when a news entry was passed. This must run after setContentView, or findViewById
     * returns null.
     */
    private void initView() {
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);
        contentTitleView = findViewById(R.id.tv_title);
        contentTextView = findViewById(R.id.tv_content);
        typeNameView = findViewById(R.id.tv_type_name);
        timeView = findViewById(R.id.tv_time);
        contentWebView = findViewById(R.id.wb_content);
        // Pins the WebView text zoom at 100 percent, so the HTML body renders at the sizes its own
        // markup sets.
        contentWebView.getSettings().setTextZoom(100);

        backButton.setOnClickListener((view) -> {
            finish();
        });

        topTitleLine.setVisibility(View.GONE);
        bgImageView = findViewById(R.id.iv_bg);

        Intent intent = getIntent();
        // Null when the extra is missing. In that case no request is sent, and only the screen
        // title and category label appear.
        CommonProblemBean.DataBean.ResultBean news = (CommonProblemBean.DataBean.ResultBean) intent.getSerializableExtra(NEWS_DETAILS_EXTRA);
        String typeName = intent.getStringExtra(TYPE_NAME_EXTRA);

        titleView.setText("信息资讯");
        typeNameView.setText(typeName);
        if (null != news) {
            Map<String, String> params = new HashMap<>();
            // Concatenating with an empty string turns the id into text whatever its type; for
            // example, an id of 42 is sent as "42".
            params.put("id", news.getId() + "");
            HttpClientManager.getInstance().get("https://api.example/wxApp/visitor/photovoltaicNotice/get", params, new ApiCallback() {
                @Override
                public void onSuccess(Response response, String responseBody) {
                    ProblemDetailsBean bean = JsonUtils.fromJson(responseBody, ProblemDetailsBean.class);
                    // Only code 1 counts as success. Any other code, or a null data block, leaves
                    // the content views empty.
                    if (bean.getCode() == 1) {
                        ProblemDetailsBean.DataBean data = bean.getData();
                        if (data != null) {
                            // The item's source string goes into the tv_title view, and its title
                            // goes into the tv_content view.
                            contentTitleView.setText(data.getSources());
                            contentTextView.setText(data.getTitle());
                            // Keeps the first ten characters of createTime, which is the
                            // yyyy-MM-dd part of a "yyyy-MM-dd HH:mm:ss" value. This requires
                            // createTime to have at least ten characters.
                            timeView.setText(data.getCreateTime().substring(0, 10));
                            // A null base URL means the body HTML is rendered as given, decoded as
                            // UTF-8, with no base for relative links.
                            contentWebView.loadDataWithBaseURL(null, data.getContext(), "text/html", "UTF-8", null);
                        }
                    }
                }

                // Both failure callbacks are empty, so on an error the screen keeps only the title
                // and category label, with no message.
                @Override
                public void onError(String errorMessage) {

                }

                @Override
                public void onNetworkFailure(Call call, IOException e) {

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first, then the layout is set, and only then does initView look up
        // views inside it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shine_news_details);
        initView();
    }


}
