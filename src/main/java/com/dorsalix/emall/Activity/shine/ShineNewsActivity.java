/*
 * Lists photovoltaic notices of one type given in the intent, and uses the name extra as the
 * screen title. Everything is fetched in a single page request. Tapping an item opens
 * ShineNewsDetailsActivity with that item and the current title.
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

public class ShineNewsActivity extends DSBaseActivity {

    private ImageView backButton;
    private TextView titleView;
    /**
     * Intent extras read in onCreate: TYPE_KEY is sent as the type query parameter, and NAME_KEY
     * becomes the title.
     */
    public final static String TYPE_KEY = "type";
    public final static String NAME_KEY = "name";

    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    //标题下面的线
    private View titleLineView;
    private RecyclerView recyclerView;
    private CommonProblemAdapter newsAdapter;

    /**
     * Must run before onCreate sets the title, because it binds titleView and gives the list a
     * vertical LinearLayoutManager.
     */
    private void initView() {
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLineView = findViewById(R.id.view_top_title_line);
        recyclerView = findViewById(R.id.rv_recycler);
        backButton.setOnClickListener(view -> finish());
        titleLineView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shine_news);
        initView();
        Intent intent = getIntent();
        String type = intent.getStringExtra(TYPE_KEY);
        String name = intent.getStringExtra(NAME_KEY);
        titleView.setText(name);
        // The item is put into the intent as "news_details", so its type must be Serializable or
        // Parcelable for this putExtra call to compile.
        newsAdapter = new CommonProblemAdapter(new CommonProblemAdapter.OnNewsClickListener() {
            @Override
            public void onNewsClick(CommonProblemBean.DataBean.ResultBean item) {
                Intent intent = new Intent(ShineNewsActivity.this, ShineNewsDetailsActivity.class);
                intent.putExtra("news_details", item);
                // The title text, which came from NAME_KEY, is passed on as "type_name".
                intent.putExtra("type_name", titleView.getText().toString());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(newsAdapter);
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        // Integer.MAX_VALUE becomes "2147483647", so page 1 is asked to hold every matching notice
        // and no paging is done.
        map.put("pageSize", Integer.MAX_VALUE + "");
        map.put("type", type);
        HttpClientManager.getInstance().get("https://api.example/wxApp/visitor/photovoltaicNotice/page", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                CommonProblemBean commonProblemBean = JsonUtils.fromJson(result, CommonProblemBean.class);
                // Only code 1 fills the adapter. Other codes and both failure callbacks leave the
                // list empty with no message.
                if (commonProblemBean.getCode() == 1) {
                    List<CommonProblemBean.DataBean.ResultBean> resultBeans = commonProblemBean.getData().getResult();
                    newsAdapter.setItems(resultBeans);
                }
            }


            @Override
            public void onNetworkFailure(Call call, IOException ex) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
