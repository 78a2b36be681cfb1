/*
 * Shows one zone's second-level categories in a vertical list. onCreate sets up the views and puts
 * the intent's title in the header. It then uses that title to pick the category id to load.
 * loadSecondCategories fetches the categories with the user token while the loading dialog shows,
 * and hands them to CateDetailsAdapter.
 */
package com.dorsalix.emall.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.SecondCateInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.adapter.CateDetailsAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专区
 */
public class PrefectureActivity extends DSBaseActivity {

    /**
     * Intent extra with the zone title, which is both displayed and compared to choose the
     * category id.
     */
    public static final String EXTRA_TITLE = "arg_title";

    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View titleLine;
    private RecyclerView prefectureList;
    private CateDetailsAdapter prefectureAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("#FFFFFF");
        setContentView(R.layout.activity_prefecture);

        initView();

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleView.setText(title);

        // Only the exact title 扶贫专区 selects id 1625; any other title, including a missing one,
        // loads 1630.
        if ("扶贫专区".equals(title)) {
            loadSecondCategories("1625");
        } else {
            loadSecondCategories("1630");
        }
    }

    private void loadSecondCategories(String id) {
        String url = "https://mall.example/wxApp/visitor/category/showSecond";
        Map<String, String> arguments = new HashMap<>();
        arguments.put("id", id);
        // Every callback dismisses the dialog, so it never stays up after a reply or a failure.
        loadingDialog.show();
        HttpClientManager.getInstance().getWithToken(url, arguments, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    loadingDialog.dismiss();
                    SecondCateInfo secondCateInfo = JsonUtils.fromJson(result, SecondCateInfo.class);
                    if (secondCateInfo != null) {
                        // Code 1 fills the list; any other code clears it through
                        // setCateList(null) and toasts msg. A reply that cannot be parsed leaves
                        // the list as it was.
                        if (secondCateInfo.getCode() == 1) {
                            prefectureAdapter.setCateList(secondCateInfo.getData());
                        } else {
                            prefectureAdapter.setCateList(null);
                            ToastUtils.showLongToast(secondCateInfo.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Errors and network failures only close the dialog and keep whatever list was
                // already shown.
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Must run before the title is set and the first load starts, because both use the views and
     * the adapter created here.
     */
    private void initView() {
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        prefectureList = findViewById(R.id.rv_prefecture);

        // Back closes the screen through this lambda instead of going through onViewClick.
        backButton.setOnClickListener(v -> finish());

        prefectureList.setLayoutManager(new LinearLayoutManager(this));
        prefectureAdapter = new CateDetailsAdapter(this);
        prefectureList.setAdapter(prefectureAdapter);
    }
}
