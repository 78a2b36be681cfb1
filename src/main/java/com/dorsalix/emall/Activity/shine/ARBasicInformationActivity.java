/*
 * Shows the basic information of one AR inspection, looked up by reservation id. start() puts the
 * id into the launch intent. onCreate binds every view first, then loadBasicInformation reads the
 * id back and posts it as a form with the login token. When the reply carries code 1, its data
 * object is copied field by field into the text views. A problem photo, if present, is loaded into
 * the image view and made tappable for a full preview.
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.BasicInformationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * AR运检 基本信息
 */

public class ARBasicInformationActivity extends DSBaseActivity {

    /**
     * This is the intent extra name shared by start() and loadBasicInformation(); both must use
     * this constant or the lookup returns null.
     */
    public static final String RESERVATION_ID_KEY = "reservation_id";

    /**
     * The id is stored as the string it arrives as, with no parsing, so any value can be passed
     * through to the request.
     */
    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, ARBasicInformationActivity.class);
        intent.putExtra(RESERVATION_ID_KEY, powerId);
        context.startActivity(intent);
    }

    private RelativeLayout rlToolbar;
    private ImageView imgBack;
    private TextView tvMainTitle;
    private ProgressBar progressBar;
    private TextView tvRight;
    private ImageView imgRight;
    private View viewTopTitleLine;
    private AppCompatTextView tvItemNumber;
    private AppCompatTextView tvProjectName;
    private AppCompatTextView tvProjectAddress;
    private AppCompatTextView tvWeatherConditions;
    private AppCompatTextView tvPrincipal;
    private AppCompatTextView tvContactDetails;
    private AppCompatTextView tvInstalledCapacity;
    private AppCompatTextView tvOnGridVoltage;
    private AppCompatTextView tvConsumptionMethod;
    private AppCompatTextView tvCompleteTime;
    private AppCompatTextView tvAcceptanceTime;
    private AppCompatImageView ivProblemPhoto;
    /**
     * This field is set only when the request is built. It holds whatever string the intent
     * carried, or null if the extra is absent.
     */
    private String reservationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView must run before loadBasicInformation, because the response
        // callback writes into the view fields that initView assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arbasic_information_activity);
        initView();
        loadBasicInformation();
    }

    private void loadBasicInformation() {
        reservationId = getIntent().getStringExtra(RESERVATION_ID_KEY);
        Map<Object, Object> map = new HashMap<>();
        // loadingDialog comes from the base activity. Each of the three callbacks below dismisses
        // it first, so it closes whatever the outcome.
        loadingDialog.show();

        String url = "https://shop.example/wxPhotovoltaic/company/buyer/completeMain/getByReservationId";
        map.put("reservationId", reservationId);

        // The request posts the form fields with the token attached. The reply lands in exactly
        // one of onSuccess, onError or onNetworkFailure.
        HttpClientManager.getInstance().postFormWithToken(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();

                BasicInformationBean basicInformationBean = JsonUtils.fromJson(result, BasicInformationBean.class);
                // Only code 1 fills the screen. Any other code leaves the fields as the layout
                // drew them, and no message is shown for it.
                if (basicInformationBean.getCode() == 1) {
                    BasicInformationBean.DataBean data = basicInformationBean.getData();
                    // A null data object is treated like a failed lookup: the views keep their
                    // layout defaults.
                    if (data != null) {
                        tvItemNumber.setText(data.getProjectNo());
                        tvProjectName.setText(data.getProjectName());
                        tvProjectAddress.setText(data.getProjectAddress());
                        tvWeatherConditions.setText(data.getWeatherConditions());
                        tvPrincipal.setText(data.getPrincipal());
                        tvContactDetails.setText(data.getPrincipalMobile());
                        tvInstalledCapacity.setText(data.getInstalledCapacity());
                        tvOnGridVoltage.setText(data.getVoltage());
                        tvConsumptionMethod.setText(data.getConsumptive());
                        tvCompleteTime.setText(data.getCompleteTime());
                        tvAcceptanceTime.setText(data.getAcceptanceTime());

                        String problemPicture = data.getProblemPicture();
                        // A null or empty picture skips both the click listener and the load, so
                        // the photo view gets no preview action.
                        if (problemPicture != null && !"".equals(problemPicture)) {
                            // relative paths are served from the shop host
                            if (!problemPicture.contains("http")) {
                                problemPicture = "https://shop.example" + problemPicture;
                            }
                            // problemPicture may be reassigned above, so the lambda needs this
                            // effectively final copy.
                            final String finalProblemPicture = problemPicture;
                            // A tap opens the preview screen with the same absolute URL that is
                            // loaded into the thumbnail.
                            ivProblemPhoto.setOnClickListener(v -> ImagePreviewActivity.startPreview(ARBasicInformationActivity.this, finalProblemPicture));
                            ImageLoader.loadImageForActivity(ARBasicInformationActivity.this, problemPicture, ivProblemPhoto);

                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                // The error text supplied by the HTTP layer is shown unchanged.
                Toast.makeText(ARBasicInformationActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                // An I/O failure gets a fixed message instead of the exception text.
                Toast.makeText(ARBasicInformationActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This looks up every view in the layout once. The back arrow just finishes the screen, and
     * the data views are held for the response callback to fill.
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
        tvMainTitle.setText("基本信息");
        tvItemNumber = this.findViewById(R.id.tv_item_number);
        tvProjectName = this.findViewById(R.id.tv_project_name);
        tvProjectAddress = this.findViewById(R.id.tv_project_address);
        tvWeatherConditions = this.findViewById(R.id.tv_weather_conditions);
        tvPrincipal = this.findViewById(R.id.tv_principal);
        tvContactDetails = this.findViewById(R.id.tv_contact_details);
        tvInstalledCapacity = this.findViewById(R.id.tv_installed_capacity);
        tvOnGridVoltage = this.findViewById(R.id.tv_on_grid_voltage);
        tvConsumptionMethod = this.findViewById(R.id.tv_consumption_method);
        tvCompleteTime = this.findViewById(R.id.tv_subject_completion_date);
        tvAcceptanceTime = this.findViewById(R.id.tv_acceptance_time);
        ivProblemPhoto = this.findViewById(R.id.iv_problem_photo);
    }
}
