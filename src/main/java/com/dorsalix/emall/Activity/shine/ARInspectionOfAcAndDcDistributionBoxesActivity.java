/*
 * Shows the on-site inspection result for the AC/DC distribution boxes of one record. start()
 * stores the record id as an int extra. onCreate binds the views first, and then loadInspection
 * posts the id with the login token. A code-1 reply fills two text views from its data object. Any
 * other code, an error or a network failure each produce a toast.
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
import com.dorsalix.emall.Model.ARInspectionOfAcAndDcDistributionBoxesBean;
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
 * AR运检 交直流配电箱现场检验
 */
public class ARInspectionOfAcAndDcDistributionBoxesActivity extends DSBaseActivity {

    /**
     * This is the extra name shared by start() and loadInspection() for the integer record id.
     */
    public static final String MAIN_ID_KEY = "main_id";

    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, ARInspectionOfAcAndDcDistributionBoxesActivity.class);
        // Integer.parseInt throws NumberFormatException for null or non-numeric input, for example
        // "" or "A7". That happens before the activity is launched.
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
    private AppCompatTextView tvExterior;
    private AppCompatTextView tvInTheBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arinspection_of_ac_and_dc_distribution_boxes);
        // initView must come first, because the callback writes to tvExterior and tvInTheBox.
        initView();
        loadInspection();
    }

    private void loadInspection() {
        // A missing extra yields -1, which is posted as mainId as is.
        int mainId = getIntent().getIntExtra(MAIN_ID_KEY, -1);
        Map<Object, Object> map = new HashMap<>();
        // Each of the three callbacks dismisses this dialog first, so it never outlives the
        // request.
        loadingDialog.show();

        String url = "https://shop.example/wxPhotovoltaic/company/buyer/completeFour/getByMainId";
        map.put("mainId", mainId);

        HttpClientManager.getInstance().postFormWithToken(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                ARInspectionOfAcAndDcDistributionBoxesBean boxesBean = JsonUtils.fromJson(result, ARInspectionOfAcAndDcDistributionBoxesBean.class);
                // Code 1 is the only success value checked. Any other code goes to the toast
                // branch below.
                if (boxesBean.getCode() == 1) {
                    ARInspectionOfAcAndDcDistributionBoxesBean.DataBean data = boxesBean.getData();
                    // A null data object on success leaves both fields showing their layout
                    // defaults, with no message.
                    if (data != null) {
                        // The exterior view shows the damage value and the in-box view shows the
                        // box-clear value, each as the string the server returned.
                        tvExterior.setText(data.getDamaged());
                        tvInTheBox.setText(data.getBoxIsClear());
                    }
                } else {
                    // The server's msg text is shown as a long toast.
                    ToastUtils.showLongToast(boxesBean.getMsg());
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
                // Network failures show a fixed text rather than the exception's message.
                ToastUtils.showLongToast("网络请求失败");
            }
        });
    }

    /**
     * This binds the shared toolbar views and sets the back arrow to finish the screen. It then
     * looks up the two result views that the response callback fills.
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
        tvMainTitle.setText("交直流配电箱现场检验");
        tvExterior=this.findViewById(R.id.tv_exterior);
        tvInTheBox=this.findViewById(R.id.tv_in_the_box);
    }

}
