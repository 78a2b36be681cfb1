/*
 * Lists the combiner-box (inverter) loop test results of one inspection record. start() converts
 * the record id to an int extra. onCreate builds the RecyclerView and its adapter, and then
 * loadLoopTest posts the id with the login token. A code-1 reply with a non-empty list is passed
 * to the adapter. Any other code shows the server's message as a toast.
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

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.ARCombinerBoxLoopTestBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.adapter.ARCombinerBoxAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * AR运检 汇流箱（逆变器）回路测试
 */
public class ARCombinerBoxLoopTestActivity extends DSBaseActivity {

    /**
     * This is the extra name shared by start() and loadLoopTest() for the integer record id.
     */
    public static final String MAIN_ID_KEY = "main_id";

    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, ARCombinerBoxLoopTestActivity.class);
        // Parsing happens before launch. A null or non-numeric powerId, such as "12a", throws
        // NumberFormatException here, and the screen never opens.
        intent.putExtra(MAIN_ID_KEY, Integer.parseInt(powerId));
        context.startActivity(intent);
    }

    private RelativeLayout rlToolbar;
    private ImageView imgBack;
    private TextView tvMainTitle;
    private ProgressBar progressBar;
    private TextView tvRight;
    private ImageView imgRight;
    private View viewTopTitleLine;

    private RecyclerView rvRecycler;
    /**
     * The adapter is created in initView. It must exist before the response arrives, because
     * onSuccess hands the list to it.
     */
    private ARCombinerBoxAdapter loopTestAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arcombiner_box_loop_test);
        initView();
        loadLoopTest();
    }

    private void loadLoopTest() {
        // If the extra is missing, -1 is sent as mainId unchanged; nothing here checks for it.
        int mainId = getIntent().getIntExtra(MAIN_ID_KEY, -1);
        Map<Object, Object> map = new HashMap<>();
        // Every callback path below dismisses this dialog before doing anything else.
        loadingDialog.show();

        String url = "https://shop.example/wxPhotovoltaic/company/buyer/completeOne/getByMainId";
        map.put("mainId", mainId);

        HttpClientManager.getInstance().postFormWithToken(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                ARCombinerBoxLoopTestBean loopTestBean = JsonUtils.fromJson(result, ARCombinerBoxLoopTestBean.class);
                if (loopTestBean.getCode() == 1) {
                    List<ARCombinerBoxLoopTestBean.DataBean> data = loopTestBean.getData();
                    // A null or empty list leaves the adapter untouched and shows no message, so
                    // the screen simply stays blank.
                    if (data != null && data.size() > 0) {
                        loopTestAdapter.setData(data);
                    }
                } else {
                    // For any code other than 1, the server's msg text is shown, even when it is
                    // null or empty.
                    ToastUtils.showLongToast(loopTestBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                // Network I/O failures show a fixed text; the exception itself is discarded.
                ToastUtils.showLongToast("网络请求失败");
            }
        });
    }


    /**
     * Beyond the back arrow and title, only the RecyclerView is put to use here. It gets a
     * LinearLayoutManager, which lays rows out vertically by default, and a fresh adapter.
     */
    private void initView() {
        rlToolbar = this.findViewById(R.id.rl_toolbar);
        imgBack = this.findViewById(R.id.img_back);
        tvMainTitle = this.findViewById(R.id.tv_main_title);
        progressBar = this.findViewById(R.id.progressBar1);
        tvRight = this.findViewById(R.id.tv_right);
        imgRight = this.findViewById(R.id.img_right);
        viewTopTitleLine = this.findViewById(R.id.view_top_title_line);
        rvRecycler = this.findViewById(R.id.rv_recycler);
        imgBack.setOnClickListener(view -> finish());
        tvMainTitle.setText("汇流箱（逆变器）回路测试");

        rvRecycler.setLayoutManager(new LinearLayoutManager(this));
        loopTestAdapter = new ARCombinerBoxAdapter();
        rvRecycler.setAdapter(loopTestAdapter);

    }
}
