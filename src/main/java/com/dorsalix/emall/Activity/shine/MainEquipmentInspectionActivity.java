/*
 * Lists the main-equipment inspection records in a vertical RecyclerView under a sticky section
 * header. onCreate builds the views and scroll listener, then loadInspection posts the int id
 * stored by start and hands a non-empty list from a code-1 reply to EquipmentInspectionAdapter. On
 * every scroll, the header text is copied from the first visible row's content description. The
 * header is also shifted up when a row tagged 2 moves into its place, so the next section appears
 * to push it off screen.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.MainEquipmentInspectionBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;

import app.adapter.EquipmentInspectionAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MainEquipmentInspectionActivity extends DSBaseActivity {

    ////////////////////////原视图控件/////////////////////////
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    /////////////////////////////////////////////////////////

    private RecyclerView recyclerView;

    private EquipmentInspectionAdapter adapter;

    private LinearLayout stickyHeader;
    private AppCompatTextView headerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_equipment_inspection);

        initView();

        loadInspection();
    }

    private void initView() {
        //////////////////////////原控件初始化////////////////////////////////
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        stickyHeader = findViewById(R.id.sticky_header);
        headerText = findViewById(R.id.header_textview);
        titleLine = findViewById(R.id.view_top_title_line);
        recyclerView = findViewById(R.id.rv_recycler);
        /////////////////////////////////////////////////////////////////

        backButton.setOnClickListener(v -> finish());

        titleText.setText("主要设备检查");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EquipmentInspectionAdapter();
        recyclerView.setAdapter(adapter);

        // The listener reads stickyHeader and headerText, so those fields must already be
        // assigned; they are looked up earlier in initView.
        recyclerView.addOnScrollListener(new StickyScrollListener());
    }

    //固顶
    private class StickyScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Only rows that carry a content description change the header. Once shown, the header
            // stays visible, and its text keeps the last description seen.
            View topView = recyclerView.getChildAt(0);
            if (topView != null && topView.getContentDescription() != null) {
                stickyHeader.setVisibility(View.VISIBLE);
                headerText.setText(String.valueOf(topView.getContentDescription()));
            }

            // Probes the row just below the header's bottom edge at its horizontal centre. For
            // example, a header 300 px wide and 120 px tall is probed at (150, 121).
            View view = recyclerView.findChildViewUnder(stickyHeader.getMeasuredWidth() / 2, stickyHeader.getMeasuredHeight() + 1);
            if (view != null && view.getTag() != null) {
                // The tag is cast straight to int, so a row with a non-Integer tag throws
                // ClassCastException; rows without a tag are skipped.
                int type = (int) view.getTag();
                // The probed row contains y = header height + 1, so its top is at most height + 1
                // and dx2 is at most 1. For example, top 80 with a 120 px header gives -40,
                // lifting the header 40 px.
                int dx2 = view.getTop() - stickyHeader.getMeasuredHeight();
                if (type == 2) {
                    // A tag-2 row whose top is still below the list's top edge pushes the header
                    // up by dx2. Once that row reaches or passes the top, and for every other row
                    // type, the header's offset returns to 0.
                    if (view.getTop() > 0) {
                        stickyHeader.setTranslationY(dx2);
                    } else {
                        stickyHeader.setTranslationY(0);
                    }
                } else {
                    stickyHeader.setTranslationY(0);
                }
            }
        }
    }


    //请求网络
    public static final String MAIN_ID = "main_id";

    /**
     * Same contract as the inspection screen's start: powerId must parse as an int or
     * NumberFormatException is thrown.
     */
    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, MainEquipmentInspectionActivity.class);
        intent.putExtra(MAIN_ID, Integer.parseInt(powerId));
        context.startActivity(intent);
    }

    private void loadInspection() {
        Intent data = getIntent();
        // A missing extra falls back to -1, which is still sent as mainId.
        int mainId = data.getIntExtra(MAIN_ID, -1);
        Map<Object, Object> mainMsgMap = new HashMap<>();
        loadingDialog.show();
        mainMsgMap.put("mainId", mainId);

        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/completeCheckOne/getByMainId", mainMsgMap,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String bodyString) {
                        loadingDialog.dismiss();
                        // Here data is a list of DataBean records rather than a single object.
                        MainEquipmentInspectionBean bean = JsonUtils.fromJson(bodyString, MainEquipmentInspectionBean.class);
                        int code = bean.getCode();
                        if (code == 1) {
                            List<MainEquipmentInspectionBean.DataBean> data = bean.getData();
                            // A null or empty list leaves the adapter's current items in place and
                            // shows no message.
                            if (data != null && data.size() > 0) {
                                adapter.setItems(data);
                            }
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(message);
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
    }
}
