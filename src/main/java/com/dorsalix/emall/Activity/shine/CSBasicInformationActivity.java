/*
 * Shows the completion-check details for one reservation. start puts the id into the Intent.
 * onCreate binds every view and builds one horizontal image list per picture category, then
 * initData posts the id and fills the text views and image adapters from the reply. Image fields
 * arrive as comma-separated relative paths that loadImages turns into absolute URLs. The ammeter
 * field is itself a JSON string and is parsed into a second object. All twelve image adapters
 * report taps back to this activity, which opens a preview at the tapped position.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AmmeterNumber;
import com.dorsalix.emall.Model.BasicInformationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;

import app.adapter.ImageShowAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 基本信息
 */
public class CSBasicInformationActivity extends DSBaseActivity implements ImageShowAdapter.OnImageClickListener {

    /**
     * Extra key for the reservation id. initData reads it and sends it as the reservationId form
     * field.
     */
    public static final String EXTRA_RESERVATION_ID = "reservation_id";

    /**
     * The only extra written to the Intent is powerId, stored under EXTRA_RESERVATION_ID, so it
     * becomes the reservationId sent to the server.
     */
    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, CSBasicInformationActivity.class);
        intent.putExtra(EXTRA_RESERVATION_ID, powerId);
        context.startActivity(intent);
    }

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatTextView itemNumberView;
    private AppCompatTextView projectNameView;
    private AppCompatTextView projectAreaView;
    private AppCompatTextView installationAddressView;
    private AppCompatTextView regionalHeadView;
    private AppCompatTextView regionalContactView;
    private AppCompatTextView regionalAgentView;
    private AppCompatTextView agentContactView;
    private AppCompatTextView installedCapacityView;
    private AppCompatTextView gridVoltageView;
    private AppCompatTextView powerMethodView;
    private AppCompatTextView completionDateView;
    private AppCompatTextView checkTimeView;
    private AppCompatTextView otherProblemsView;
    private AppCompatTextView inverterCodeView;
    private AppCompatTextView projectSituationView;
    private RecyclerView completedDrawingList;
    private RecyclerView bracketDrawingList;
    private RecyclerView phalanxDrawingList;
    private RecyclerView inverterNameplateList;
    private RecyclerView cableRoutingList;
    private RecyclerView bracketGroundingList;
    private RecyclerView electricalGroundingList;
    private RecyclerView resistanceTestList;
    private RecyclerView questionnaireList;
    private AppCompatTextView securityOpinionView;
    private RecyclerView safeConstructionList;
    private AppCompatTextView qualityOpinionView;
    private RecyclerView qualityReviewList;
    private AppCompatTextView remarkView;
    private RecyclerView problemPhotoList;
    /**
     * Each adapter is created in initView and filled at most once from the reply. They exist
     * before any reply can arrive because onCreate calls initView before initData.
     */
    private ImageShowAdapter completedAdapter;
    private ImageShowAdapter bracketAdapter;
    private ImageShowAdapter phalanxAdapter;
    private ImageShowAdapter nameplateAdapter;
    private ImageShowAdapter cableAdapter;
    private ImageShowAdapter bracketGroundingAdapter;
    private ImageShowAdapter electricalGroundingAdapter;
    private ImageShowAdapter resistanceAdapter;
    private ImageShowAdapter questionnaireAdapter;
    private ImageShowAdapter safeConstructionAdapter;
    private ImageShowAdapter qualityReviewAdapter;
    private ImageShowAdapter problemPhotoAdapter;
    /**
     * Holds the id read from the Intent. It is set just before the request that uses it.
     */
    private String reservationId;
    /**
     * Bound to tv_gfbazl and filled with the reply's prop2 value.
     */
    private AppCompatTextView prop2View;
    // ammeter_number
    private AppCompatTextView inverterBrandView;
    /**
     * This view and the two start/complete time views are filled only when the nested ammeter JSON
     * parses to a non-null object. Otherwise they keep their layout text.
     */
    private AppCompatTextView inverterNumberView;
    private AppCompatTextView startTimeView;
    private AppCompatTextView completeTimeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csbasic_information);
        // The order matters: the request callbacks write into the views and adapters, so initView
        // must run first.
        initView();
        initData();
    }

    /**
     * Reads the reservation id and requests the check details. The loading dialog opens before the
     * request and is closed in every callback.
     */
    private void initData() {
        reservationId = getIntent().getStringExtra(EXTRA_RESERVATION_ID);
        Map<Object, Object> map = new HashMap<>();
        // The dialog is shown before the request is posted, so it covers the whole wait for the
        // reply.
        loadingDialog.show();
        map.put("reservationId", reservationId);
        HttpClientManager.getInstance()
                .postFormWithToken(
                        "https://shop.example/wxPhotovoltaic/company/buyer/completeCheckMain/getByReservationId",
                        map,
                        new ApiCallback() {
                            @Override
                            public void onSuccess(Response response, String result) {
                                loadingDialog.dismiss();
                                BasicInformationBean basicInformationBean = JsonUtils.fromJson(result, BasicInformationBean.class);
                                // A code of 1 is the only value treated as success. Any other
                                // code, or a null data object, leaves every view as laid out and
                                // shows no message.
                                if (basicInformationBean.getCode() == 1) {
                                    BasicInformationBean.DataBean data = basicInformationBean.getData();
                                    if (data != null) {
                                        itemNumberView.setText(data.getProjectNo());
                                        projectNameView.setText(data.getProjectName());
                                        projectAreaView.setText(data.getProjectAreaNames());
                                        installationAddressView.setText(data.getProjectAddress());
                                        regionalHeadView.setText(data.getAreaPrincipal());
                                        regionalContactView.setText(data.getPrincipalMobile());
                                        regionalAgentView.setText(data.getAreaAgent());
                                        agentContactView.setText(data.getAgentMobile());
                                        installedCapacityView.setText(data.getInstalledCapacity());
                                        gridVoltageView.setText(data.getVoltage());
                                        powerMethodView.setText(data.getConsumptive());
                                        completionDateView.setText(data.getCompleteTime());
                                        checkTimeView.setText(data.getCheckTime());
                                        // The problem photos are loaded between the text fields.
                                        // Order does not matter here because each adapter is
                                        // filled independently of the others.
                                        loadImages(data.getProblemPicture(), problemPhotoAdapter);
                                        inverterCodeView.setText(data.getInverterCode());
                                        projectSituationView.setText(data.getProjectSituation());

                                        // A category whose field is null keeps whatever images its
                                        // adapter already held. A non-null field replaces them,
                                        // even with an empty list.
                                        loadImages(data.getCompletedDrawing(), completedAdapter);
                                        loadImages(data.getBracketDrawing(), bracketAdapter);
                                        loadImages(data.getPhalanxDrawing(), phalanxAdapter);
                                        loadImages(data.getInverterNameplate(), nameplateAdapter);
                                        loadImages(data.getCableRoutingDiagram(), cableAdapter);
                                        loadImages(data.getBracketGroundingDiagram(), bracketGroundingAdapter);
                                        loadImages(data.getElectricalGroundingDiagram(), electricalGroundingAdapter);
                                        loadImages(data.getResistanceTestChart(), resistanceAdapter);
                                        loadImages(data.getQuestionnaire(), questionnaireAdapter);

                                        securityOpinionView.setText(data.getSecurityReviewOpinion());
                                        loadImages(data.getSafeConstructionPictures(), safeConstructionAdapter);

                                        qualityOpinionView.setText(data.getQualityReviewOpinions());
                                        loadImages(data.getQualityReviewPicture(), qualityReviewAdapter);

                                        remarkView.setText(data.getRemark());
                                        prop2View.setText(data.getProp2());

                                        // The ammeter data arrives as a JSON string inside data
                                        // and needs a second parse. Its four values are written
                                        // only when the result is non-null.
                                        AmmeterNumber ammeterNumber = JsonUtils.fromJson(data.getAmmeterNumber(), AmmeterNumber.class);
                                        if (ammeterNumber != null) {
                                            inverterBrandView.setText(ammeterNumber.getInverterBrand());
                                            inverterNumberView.setText(ammeterNumber.getInverterNumber());
                                            startTimeView.setText(ammeterNumber.getStartTime());
                                            completeTimeView.setText(ammeterNumber.getCompleteTime());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onNetworkFailure(Call call, IOException e) {
                                loadingDialog.dismiss();
                                // Uses the activity as the Toast context, since the anonymous
                                // callback is not itself a Context.
                                Toast.makeText(CSBasicInformationActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String error) {
                                loadingDialog.dismiss();
                                Toast.makeText(CSBasicInformationActivity.this, error, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    // Splits the comma-separated relative paths into full image URLs
    private void loadImages(String arrange, ImageShowAdapter adapter) {
        // A null field returns without touching the adapter, so that list is left unchanged.
        if (arrange != null) {
            // Java's split drops trailing empty pieces but keeps inner ones and spaces.
            // "/a.jpg,/b.jpg," gives two URLs; empty pieces are skipped, so "" gives none.
            String[] split = arrange.split(",");
            List<String> strings = new ArrayList<>();
            // For example, ",/a.jpg,,/b.jpg" splits into "", "/a.jpg", "", "/b.jpg", which gives
            // two URLs. A piece such as " /c.jpg" is not empty, so it is prefixed as-is, leading
            // space included.
            for (int i = 0; i < split.length; i++) {
                if (!split[i].isEmpty()) {
                    strings.add("https://shop.example" + split[i]);
                }
            }
            // Hands over the whole new list, which is empty when every piece was empty.
            adapter.setImages(strings);
        }
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        // Pressing back closes this screen. Since this is the only screen in this flow, that
        // returns to whichever screen started it.
        backImage.setOnClickListener(v -> finish());
        titleView.setText("基本信息");
        itemNumberView = findViewById(R.id.tv_item_number);
        projectNameView = findViewById(R.id.tv_project_name);
        projectAreaView = findViewById(R.id.tv_project_area);
        installationAddressView = findViewById(R.id.tv_installation_address);
        regionalHeadView = findViewById(R.id.tv_regional_head);
        regionalContactView = findViewById(R.id.tv_regional_contact);
        regionalAgentView = findViewById(R.id.tv_regional_agent);
        agentContactView = findViewById(R.id.tv_agent_contact);
        installedCapacityView = findViewById(R.id.tv_installed_capacity);
        gridVoltageView = findViewById(R.id.tv_on_grid_voltage);
        powerMethodView = findViewById(R.id.tv_power_generation_and_consumption_method);
        completionDateView = findViewById(R.id.tv_subject_completion_date);
        checkTimeView = findViewById(R.id.tv_check_the_time);
        otherProblemsView = findViewById(R.id.tv_other_problems);
        inverterCodeView = findViewById(R.id.tv_inverter_code);
        projectSituationView = findViewById(R.id.tv_project_situation);
        securityOpinionView = findViewById(R.id.tv_security_review_opinion);
        qualityOpinionView = findViewById(R.id.tv_quality_review_opinions);
        remarkView = findViewById(R.id.tv_remark);

        completedDrawingList = findViewById(R.id.rv_completed_drawing);
        // Horizontal orientation with reverseLayout false puts the first URL on the left, and each
        // category scrolls sideways on its own. The same setup is repeated for every image list
        // below.
        completedDrawingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        completedAdapter = new ImageShowAdapter(this);
        // The activity is registered as the click listener on each adapter. onImageClick therefore
        // receives the list belonging to the category that was tapped.
        completedAdapter.setOnImageClickListener(this);
        completedDrawingList.setAdapter(completedAdapter);

        bracketDrawingList = findViewById(R.id.rv_bracket_drawing);
        bracketDrawingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bracketAdapter = new ImageShowAdapter(this);
        bracketAdapter.setOnImageClickListener(this);
        bracketDrawingList.setAdapter(bracketAdapter);

        phalanxDrawingList = findViewById(R.id.rv_phalanx_drawing);
        phalanxDrawingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        phalanxAdapter = new ImageShowAdapter(this);
        phalanxAdapter.setOnImageClickListener(this);
        phalanxDrawingList.setAdapter(phalanxAdapter);

        inverterNameplateList = findViewById(R.id.rv_inverter_nameplate);
        inverterNameplateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        nameplateAdapter = new ImageShowAdapter(this);
        nameplateAdapter.setOnImageClickListener(this);
        inverterNameplateList.setAdapter(nameplateAdapter);

        cableRoutingList = findViewById(R.id.rv_cable_routing_diagram);
        cableRoutingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cableAdapter = new ImageShowAdapter(this);
        cableAdapter.setOnImageClickListener(this);
        cableRoutingList.setAdapter(cableAdapter);

        bracketGroundingList = findViewById(R.id.rv_bracket_grounding_diagram);
        bracketGroundingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bracketGroundingAdapter = new ImageShowAdapter(this);
        bracketGroundingAdapter.setOnImageClickListener(this);
        bracketGroundingList.setAdapter(bracketGroundingAdapter);

        electricalGroundingList = findViewById(R.id.rv_electrical_grounding_diagram);
        electricalGroundingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        electricalGroundingAdapter = new ImageShowAdapter(this);
        electricalGroundingAdapter.setOnImageClickListener(this);
        electricalGroundingList.setAdapter(electricalGroundingAdapter);

        resistanceTestList = findViewById(R.id.rv_resistance_test_chart);
        resistanceTestList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        resistanceAdapter = new ImageShowAdapter(this);
        resistanceAdapter.setOnImageClickListener(this);
        resistanceTestList.setAdapter(resistanceAdapter);

        questionnaireList = findViewById(R.id.rv_questionnaire);
        questionnaireList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        questionnaireAdapter = new ImageShowAdapter(this);
        questionnaireAdapter.setOnImageClickListener(this);
        questionnaireList.setAdapter(questionnaireAdapter);

        safeConstructionList = findViewById(R.id.rv_safe_construction_pictures);
        safeConstructionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        safeConstructionAdapter = new ImageShowAdapter(this);
        safeConstructionAdapter.setOnImageClickListener(this);
        safeConstructionList.setAdapter(safeConstructionAdapter);

        qualityReviewList = findViewById(R.id.rv_quality_review_picture);
        qualityReviewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        qualityReviewAdapter = new ImageShowAdapter(this);
        qualityReviewAdapter.setOnImageClickListener(this);
        qualityReviewList.setAdapter(qualityReviewAdapter);

        problemPhotoList = findViewById(R.id.rv_problem_photo);
        problemPhotoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        problemPhotoAdapter = new ImageShowAdapter(this);
        problemPhotoAdapter.setOnImageClickListener(this);
        problemPhotoList.setAdapter(problemPhotoAdapter);

        // These five views are bound after the image lists. Their ids are used exactly as named in
        // the layout.
        prop2View = findViewById(R.id.tv_gfbazl);
        inverterBrandView = findViewById(R.id.tv_nbqpp);
        inverterNumberView = findViewById(R.id.tv_nbqxlh);
        startTimeView = findViewById(R.id.tv_kgsj);
        completeTimeView = findViewById(R.id.tv_jgsj);
    }

    @Override
    public void onImageClick(List<String> images, int position) {
        ImagePreviewActivity.startPreview(this, images, position);
    }
}
