/*
 * Shows the on-site integrated wiring inspection of one record, with direct-current and
 * alternating-current cable details side by side. start() passes the record id as an int extra.
 * onCreate binds all views before loadInspection posts the id with the login token. A code-1 reply
 * copies eight data fields into eight text views, four for each current type. Other codes, errors
 * and network failures end in a toast.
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

import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.ARInspectionOfIntegratedWiringBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * AR运检 综合布线现场检验
 */
public class ARInspectionOfIntegratedWiringActivity extends DSBaseActivity {

    /**
     * This is the extra name shared by start() and loadInspection() for the integer record id.
     */
    public static final String MAIN_ID_KEY = "main_id";

    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, ARInspectionOfIntegratedWiringActivity.class);
        // The string id is parsed here. A null or non-numeric value throws NumberFormatException,
        // and no screen is started.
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

    /**
     * These four views receive the direct-current cable values: specification, quantity, whether
     * the wiring is reasonable, and the leakage field.
     */
    private AppCompatTextView tvCableModel;
    private AppCompatTextView tvNumberCables;
    private AppCompatTextView tvTraces;
    private AppCompatTextView tvExposedPart;
    /**
     * These four views named Communicate receive the alternating-current counterparts of the same
     * four values.
     */
    private AppCompatTextView tvCommunicateCableModel;
    private AppCompatTextView tvCommunicateNumberCables;
    private AppCompatTextView tvCommunicateTraces;
    private AppCompatTextView tvCommunicateExposedPart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arinspection_of_integrated_wiring);
        // The order matters: loadInspection's callback writes into the eight view fields that
        // initView assigns.
        initView();
        loadInspection();
    }

    private void loadInspection() {
        // If the extra is absent, -1 is sent as mainId with no check.
        int mainId = getIntent().getIntExtra(MAIN_ID_KEY, -1);
        Map<Object, Object> map = new HashMap<>();
        // Each callback below dismisses this dialog before it handles the outcome.
        loadingDialog.show();

        String url = "https://shop.example/wxPhotovoltaic/company/buyer/completeThree/getByMainId";
        map.put("mainId", mainId);

        HttpClientManager.getInstance().postFormWithToken(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                ARInspectionOfIntegratedWiringBean wiringBean = JsonUtils.fromJson(result, ARInspectionOfIntegratedWiringBean.class);
                // Only code 1 counts as success. Any other code shows the server's msg instead.
                if (wiringBean.getCode() == 1) {
                    ARInspectionOfIntegratedWiringBean.DataBean data = wiringBean.getData();
                    // A null data object leaves all eight views at their layout defaults, and no
                    // message is shown.
                    if (data != null) {
                        // Each DC view is paired with its DC getter, so the view and getter order
                        // must stay aligned when fields are added.
                        tvCableModel.setText(data.getDirectCurrentCableSpecification());
                        tvNumberCables.setText(data.getDirectCurrentCableQuantity());
                        tvTraces.setText(data.getDirectCurrentWiringIsReasonable());
                        tvExposedPart.setText(data.getDirectCurrentNotObviousLeakage());
                        // The AC block repeats the DC mapping in the same order, drawing on the
                        // alternating-current getters.
                        tvCommunicateCableModel.setText(data.getAlternatingCurrentCableSpecification());
                        tvCommunicateNumberCables.setText(data.getAlternatingCurrentCableQuantity());
                        tvCommunicateTraces.setText(data.getAlternatingCurrentWiringIsReasonable());
                        tvCommunicateExposedPart.setText(data.getAlternatingCurrentNotObviousLeakage());
                    }
                } else {
                    // The server-supplied msg is shown as a long toast, unchanged.
                    ToastUtils.showLongToast(wiringBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                // The error string from the HTTP layer is shown as is.
                ToastUtils.showLongToast(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                // Network failures show a fixed text; the IOException is dropped.
                ToastUtils.showLongToast("网络请求失败");
            }
        });
    }

    /**
     * This binds the toolbar, sets the back arrow to finish the screen, and titles the page. It
     * then binds the four DC views and the four AC views in the order onSuccess fills them.
     */
    private void initView() {
        rlToolbar = this.findViewById(R.id.rl_toolbar);
        imgBack = this.findViewById(R.id.img_back);
        tvMainTitle = this.findViewById(R.id.tv_main_title);
        progressBar = this.findViewById(R.id.progressBar1);
        tvRight = this.findViewById(R.id.tv_right);
        imgRight = this.findViewById(R.id.img_right);
        viewTopTitleLine = this.findViewById(R.id.view_top_title_line);
        imgBack.setOnClickListener(view -> finish());
        tvMainTitle.setText("综合布线现场检验");
        tvCableModel = this.findViewById(R.id.tv_cable_model);
        tvNumberCables = this.findViewById(R.id.tv_number_cables);
        tvTraces = this.findViewById(R.id.tv_traces);
        tvExposedPart = this.findViewById(R.id.tv_exposed_part);
        tvCommunicateCableModel = this.findViewById(R.id.tv_comminicate_cable_model);
        tvCommunicateNumberCables = this.findViewById(R.id.tv_comminicate_number_cables);
        tvCommunicateTraces = this.findViewById(R.id.tv_comminicate_traces);
        tvCommunicateExposedPart = this.findViewById(R.id.tv_comminicate_exposed_part);
    }
}
