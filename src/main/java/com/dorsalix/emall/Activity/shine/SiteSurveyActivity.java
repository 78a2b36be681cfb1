/*
 * Shows one reservation's on-site survey as a form of text fields, option pickers and horizontal
 * picture strips, and opens it locked. onCreate binds the views, disables every field, hides the
 * upload buttons, and then reads the reservation id and status from the intent. Two requests start
 * together. The survey lookup fills nearly every field and strip, and it uses the status to decide
 * the bottom bar and whether to fetch a review opinion. The reservation lookup writes the owner,
 * contact, address and village text. Pickers and a free-text dialog write chosen values into
 * fields, and tapping a picture opens the image previewer.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.Model.SiteSurveyBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;

import com.bigkoo.pickerview.view.TimePickerView;
import app.adapter.ImageShowAdapter;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.DialogInterfaceHolder;
import com.dorsalix.emall.Dialog.InputDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 现场勘察
 */
public class SiteSurveyActivity extends DSBaseActivity implements ImageShowAdapter.OnImageClickListener {

    /**
     * Intent extra key for the reservation id. initData reads it, and a null or empty value leads
     * to the no-data dialog instead of any request.
     */
    public static final String RESERVATION_ID = "reservation_id";
    /**
     * Intent extra key for the reservation status as an int. initData defaults it to -1 when
     * absent, and loadSurvey compares it against 15, 20 and 30 to decide locking, the bottom bar
     * and the opinion fetch.
     */
    public static final String RESERVATION_STATUS = "reservation_status";

    /**
     * Puts only the reservation id extra, so a screen opened this way reads reservationStatus as
     * -1. That value matches none of the status checks in loadSurvey: once a survey loads, the
     * bottom bar is shown and no review opinion is requested.
     */
    public static void start(Context context, String reservationId) {
        Intent intent = new Intent(context, SiteSurveyActivity.class);
        intent.putExtra(RESERVATION_ID, reservationId);
        context.startActivity(intent);
    }

    /**
     * Shared title bar views. This screen only wires the back arrow to finish and sets the title;
     * the right text, right image, divider and progress bar are looked up but not changed
     * afterwards.
     */
    private RelativeLayout toolbarLayout;
    private ImageView backImage, rightImage;
    private TextView titleText, rightText;
    private ProgressBar progressBar;
    /**
     * Upload buttons for the picture sections, plus the complete and revise buttons.
     * disableAllFields hides most of them, and loadSurvey relabels reviseButton once a survey
     * record comes back.
     */
    private AppCompatButton upToRoofAccessButton, roofShadingButton, cornerButton, houseHeightButton, eavesButton,
            tileTypeButton, roofPanelTypeButton, beamSpacingButton, roofSketchButton, meterLocationButton,
            constructionDrawingsButton, housingPhotosButton, completeButton, safetyNoticeButton, ammeterPictureButton,
            reviseButton, meterParamsButton, reboundValueButton;
    private View titleDivider;
    /**
     * Bottom action bar. disableAllFields hides it, and loadSurvey shows it again unless the
     * status is 15 or 20.
     */
    private LinearLayoutCompat bottomLayout;
    /**
     * Row containers around the picture sections. They are bound in initView, but this class never
     * changes their visibility.
     */
    private RelativeLayout upToRoofAccessLayout, roofShadingLayout, cornerLayout, houseHeightLayout, eavesLayout,
            tileTypeLayout, roofPanelTypeLayout, beamSpacingLayout, roofSketchLayout, meterLocationLayout,
            housingPhotosLayout, constructionDrawingsLayout, safetyNoticeLayout, ammeterPictureLayout,
            meterParamsLayout, reboundValueLayout;
    /**
     * One edit field per survey attribute. Most are filled as plain text from the survey record.
     * The picker-backed ones (owner type, station type, roof type, roof access, attic, attic use,
     * shading, corner, eaves, tile, roof panel, construction time, leakage, bias, meter phase and
     * lightning) get their click listeners in initView or initData.
     */
    private AppCompatEditText householderEdit, contactEdit, addressEdit, ownerTypeEdit, powerStationTypeEdit,
            propertyTypeEdit, upToRoofAccessEdit, storeyHeightEdit, atticEdit, atticUseEdit, roofShadingEdit, cornerEdit,
            constructionPeriodEdit, meterLocationEdit, meterNumberEdit, meterParamsEdit, entryLineMaterialEdit,
            houseHeightEdit, housingBiasEdit, eavesEdit, tileTypeEdit, houseDeflectionEdit, meterVoltEdit,
            meterInstallEdit, northLatDegreesEdit, northLatMinEdit, northLatSecondsEdit, eastLonDegreesEdit,
            eastLonMinEdit, eastLonSecondsEdit, roofPanelTypeEdit, beamSpacingEdit, tileCoverDepthEdit, beamSizeEdit,
            tileDepthEdit, lightningEdit, altitudeEdit, slopeEdit, meterBoxDistanceEdit, squareEdit, beamWidthEdit,
            villageEdit, constructionTimeEdit, constructionSpotEdit, houseStructureEdit, houseLeakingEdit,
            componentsNumberEdit, componentModelEdit, invertersNumberEdit, inverterModelEdit, boxesNumberEdit,
            boxesModelEdit, projectManagerEdit, projectManagerPhoneEdit, siteLeaderEdit, siteLeaderPhoneEdit,
            constructionTeamEdit, remarksEdit, implementationOpinionEdit;
    private AppCompatImageView meterLocationImage;
    /**
     * Horizontal image strips, one per picture section, each paired with its same-named adapter
     * below. loadImageList feeds them from the comma-separated paths in the survey record.
     */
    private RecyclerView housingPhotosList, constructionDrawingsList, safetyNoticeList, upToRoofAccessList,
            roofShadingList, cornerList, meterParamsList, houseHeightList, eavesList, tileTypeList,
            roofPanelTypeList, beamSpacingList, roofSketchList, ammeterPictureList, reboundValueList;
    /**
     * Adapters for the strips above. Each one reports taps to this activity through onImageClick,
     * which opens the tapped strip's images in the previewer.
     */
    private ImageShowAdapter constructionDrawingsAdapter, housingPhotosAdapter, safetyNoticeAdapter,
            upToRoofAccessAdapter, roofShadingAdapter, cornerAdapter, meterParamsAdapter, houseHeightAdapter,
            eavesAdapter, tileTypeAdapter, roofPanelTypeAdapter, beamSpacingAdapter, roofSketchAdapter,
            ammeterPictureAdapter, reboundValueAdapter;
    /**
     * Review-opinion panel. loadExamineOpinion makes it visible and fills the text only after a
     * successful reply.
     */
    private LinearLayout suggestLayout;
    private AppCompatTextView suggestText;

    /**
     * Option pickers whose choice lists are the matching fields below. Each picker's callback
     * indexes the same list it was given through setPicker, so index 0 is the first string added
     * to that list.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView ownerTypePicker, powerStationPicker, roofTypePicker, roofAislePicker, atticPicker,
            occluderPicker, cornerPicker, eavesPicker, tilePicker, roofPanelPicker;
    /**
     * Option lists, filled in initView (attic) or initData (the rest) by appending. onCreate calls
     * each of those methods once, so each list holds its options once and in the order added.
     */
    private List<String> ownerTypeOptions = new ArrayList<>(), powerStationOptions = new ArrayList<>(),
            roofTypeOptions = new ArrayList<>(), roofAisleOptions = new ArrayList<>(), atticOptions = new ArrayList<>(),
            occluderOptions = new ArrayList<>(), cornerOptions = new ArrayList<>(), eavesOptions = new ArrayList<>(),
            tileOptions = new ArrayList<>(), roofPanelOptions = new ArrayList<>();

    private List<LocalMedia> housingPhotoFiles, constructionDrawingFiles, safetyNoticeFiles, upToRoofAccessFiles,
            roofShadingFiles, cornerFiles, meterParamsFiles, houseHeightFiles, eavesFiles, tileTypeFiles,
            roofPanelFiles, beamSpacingFiles, roofSketchFiles, ammeterPictureFiles, reboundValueFiles;
    /**
     * Raw comma-separated picture paths from the survey record. loadSurvey stores the home photo,
     * construction drawings, safety notice, ammeter picture and rebound value paths here as it
     * loads them.
     */
    private String homePhoto, constructionDrawings, safetyNotice, roofAislePicture, roofOccluderPicture,
            cornerPicture, meterParamsPicture, housingHeightPicture, eavesPicture, tileTypePicture,
            roofPanelPicture, beamSpacingPicture, roofSketchPicture, ammeterPicture, reboundValue;

    private List<String> selectedItems = new ArrayList<>();
    
    /**
     * Hint text that disableAllFields puts on every field it locks, replacing whatever hint the
     * layout gave.
     */
    private String emptyText = "";

    /**
     * Id from the launching intent. It is sent as reservationId to the survey lookup and as id to
     * the reservation lookup.
     */
    private String reservationId;
    /**
     * Status from the launching intent, or -1 when the extra is absent.
     */
    private int reservationStatus;
    /**
     * Survey record id from a successful loadSurvey reply. loadExamineOpinion sends it as
     * businessId.
     */
    private int surveyId;
    private boolean isReadOnly = false;

    /**
     * Looks up every view the screen uses and gives each image strip a horizontal
     * LinearLayoutManager and its own ImageShowAdapter, with this activity as the tap listener.
     * Later steps touch these views without null checks, so a view missing from the layout fails
     * at the first use.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleDivider = findViewById(R.id.view_top_title_line);
        // The back arrow only closes the screen and saves nothing.
        backImage.setOnClickListener(view -> finish());
        titleText.setText("现场勘察");

        householderEdit = findViewById(R.id.tv_householder);
        contactEdit = findViewById(R.id.tv_contact_details);
        addressEdit = findViewById(R.id.tv_address);
        ownerTypeEdit = findViewById(R.id.tv_owner_type);
        powerStationTypeEdit = findViewById(R.id.tv_power_station_type);
        propertyTypeEdit = findViewById(R.id.tv_property_type);
        upToRoofAccessEdit = findViewById(R.id.tv_up_to_roof_access);
        storeyHeightEdit = findViewById(R.id.tv_storey_height);
        atticEdit = findViewById(R.id.tv_attic);
        atticUseEdit = findViewById(R.id.tv_attic_use);
        roofShadingEdit = findViewById(R.id.tv_roof_and_surrounding_shading);
        cornerEdit = findViewById(R.id.tv_corner_around_the_house);
        constructionPeriodEdit = findViewById(R.id.tv_building_construction_period);
        meterLocationEdit = findViewById(R.id.tv_meter_location);
        meterNumberEdit = findViewById(R.id.tv_meter_number);
        meterParamsEdit = findViewById(R.id.tv_meter_parameters);
        entryLineMaterialEdit = findViewById(R.id.tv_entry_line_material);
        houseHeightEdit = findViewById(R.id.tv_total_height_of_the_house);
        housingBiasEdit = findViewById(R.id.tv_housing_bias);
        eavesEdit = findViewById(R.id.tv_eaves_and_balconies);
        tileTypeEdit = findViewById(R.id.tv_tile_type);
        houseDeflectionEdit = findViewById(R.id.tv_house_deflection_angle);
        meterVoltEdit = findViewById(R.id.tv_meter_volt);
        meterInstallEdit = findViewById(R.id.tv_meter_install);
        northLatDegreesEdit = findViewById(R.id.tv_north_latitude_degrees);
        northLatMinEdit = findViewById(R.id.tv_north_latitude_min);
        northLatSecondsEdit = findViewById(R.id.tv_north_latitude_seconds);
        eastLonDegreesEdit = findViewById(R.id.tv_east_longitude_degrees);
        eastLonMinEdit = findViewById(R.id.tv_east_longitude_min);
        eastLonSecondsEdit = findViewById(R.id.tv_east_longitude_seconds);
        bottomLayout = findViewById(R.id.ll_bottom);
        completeButton = findViewById(R.id.bt_complete);
        roofPanelTypeEdit = findViewById(R.id.tv_roof_panel_type);
        beamSpacingEdit = findViewById(R.id.tv_spacing_between_secondary_beams);
        tileCoverDepthEdit = findViewById(R.id.tv_tile_coverage_depth);
        beamSizeEdit = findViewById(R.id.tv_secondary_beam_size);
        tileDepthEdit = findViewById(R.id.tv_tiles_are_deep);
        lightningEdit = findViewById(R.id.tv_roof_lightning_protection_facility);
        altitudeEdit = findViewById(R.id.tv_altitude);
        slopeEdit = findViewById(R.id.tv_slope);
        meterBoxDistanceEdit = findViewById(R.id.tv_distance_from_meter_box_to_user_meter);
        squareEdit = findViewById(R.id.tv_square);
        beamWidthEdit = findViewById(R.id.tv_secondary_beam_with);
        reviseButton = findViewById(R.id.bt_revise);

        upToRoofAccessLayout = findViewById(R.id.rl_up_to_roof_access);
        upToRoofAccessButton = findViewById(R.id.bt_up_to_roof_access);
        roofShadingLayout = findViewById(R.id.rl_roof_and_surrounding_shading);
        roofShadingButton = findViewById(R.id.bt_roof_and_surrounding_shading);
        cornerLayout = findViewById(R.id.rl_corner_around_the_house);
        cornerButton = findViewById(R.id.bt_corner_around_the_house);
        houseHeightLayout = findViewById(R.id.rl_total_height_of_the_house);
        houseHeightButton = findViewById(R.id.bt_total_height_of_the_house);
        eavesLayout = findViewById(R.id.rl_eaves_and_balconies);
        eavesButton = findViewById(R.id.bt_eaves_and_balconies);
        tileTypeLayout = findViewById(R.id.rl_tile_type);
        tileTypeButton = findViewById(R.id.bt_tile_type);
        roofPanelTypeLayout = findViewById(R.id.rl_roof_panel_type);
        roofPanelTypeButton = findViewById(R.id.bt_roof_panel_type);
        beamSpacingLayout = findViewById(R.id.rl_spacing_between_secondary_beams);
        beamSpacingButton = findViewById(R.id.bt_spacing_between_secondary_beams);
        roofSketchLayout = findViewById(R.id.rl_roof_plan_sketch);
        roofSketchButton = findViewById(R.id.bt_roof_plan_sketch);
        meterLocationLayout = findViewById(R.id.rl_meter_location);
        meterLocationButton = findViewById(R.id.bt_meter_location);
        meterParamsLayout = findViewById(R.id.rl_meter_parameters);
        meterParamsButton = findViewById(R.id.bt_meter_parameters);
        villageEdit = findViewById(R.id.tv_village);
        constructionSpotEdit = findViewById(R.id.tv_construction_spot);
        constructionTimeEdit = findViewById(R.id.tv_construction_time);
        houseStructureEdit = findViewById(R.id.tv_house_structure);
        houseLeakingEdit = findViewById(R.id.tv_house_leaking);
        housingPhotosLayout = findViewById(R.id.rl_housing_photos);
        housingPhotosButton = findViewById(R.id.bt_housing_photos);
        constructionDrawingsLayout = findViewById(R.id.rl_construction_drawings);
        constructionDrawingsButton = findViewById(R.id.bt_construction_drawings);
        componentsNumberEdit = findViewById(R.id.tv_components_number);
        componentModelEdit = findViewById(R.id.tv_component_model);
        invertersNumberEdit = findViewById(R.id.tv_inverters_number);
        inverterModelEdit = findViewById(R.id.tv_inverter_model);
        boxesNumberEdit = findViewById(R.id.tv_boxes_number);
        boxesModelEdit = findViewById(R.id.tv_boxes_model);
        projectManagerEdit = findViewById(R.id.tv_project_manager);
        projectManagerPhoneEdit = findViewById(R.id.tv_project_manager_phone);
        siteLeaderEdit = findViewById(R.id.tv_site_person);
        siteLeaderPhoneEdit = findViewById(R.id.tv_site_person_phone);
        constructionTeamEdit = findViewById(R.id.tv_construction_team);
        remarksEdit = findViewById(R.id.tv_remarks);
        implementationOpinionEdit = findViewById(R.id.tv_implementation_opinion);
        safetyNoticeLayout = findViewById(R.id.rl_safety_notice);
        safetyNoticeButton = findViewById(R.id.bt_safety_notice);

        suggestLayout = findViewById(R.id.ll_suggest);
        suggestText = findViewById(R.id.tv_suggest);

        meterLocationImage = findViewById(R.id.iv_meter_location);

        ammeterPictureLayout = findViewById(R.id.rl_ammeter_position_picture);
        ammeterPictureButton = findViewById(R.id.bt_ammeter_position_picture);
        reboundValueLayout = findViewById(R.id.rl_rebound_value);
        reboundValueButton = findViewById(R.id.bt_rebound_value);

        // 初始化RecyclerView及其Adapter
        housingPhotosList = findViewById(R.id.rv_housing_photos);
        // Horizontal and not reversed, so images run left to right in the order loadImageList
        // supplies them. The same four steps repeat for each of the fifteen strips that follow.
        housingPhotosList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        housingPhotosAdapter = new ImageShowAdapter(this);
        housingPhotosAdapter.setOnImageClickListener(this);
        housingPhotosList.setAdapter(housingPhotosAdapter);

        constructionDrawingsList = findViewById(R.id.rv_construction_drawings);
        constructionDrawingsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        constructionDrawingsAdapter = new ImageShowAdapter(this);
        constructionDrawingsAdapter.setOnImageClickListener(this);
        constructionDrawingsList.setAdapter(constructionDrawingsAdapter);

        safetyNoticeList = findViewById(R.id.rv_safety_notice);
        safetyNoticeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        safetyNoticeAdapter = new ImageShowAdapter(this);
        safetyNoticeAdapter.setOnImageClickListener(this);
        safetyNoticeList.setAdapter(safetyNoticeAdapter);

        upToRoofAccessList = findViewById(R.id.rv_up_to_roof_access);
        upToRoofAccessList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        upToRoofAccessAdapter = new ImageShowAdapter(this);
        upToRoofAccessAdapter.setOnImageClickListener(this);
        upToRoofAccessList.setAdapter(upToRoofAccessAdapter);

        roofShadingList = findViewById(R.id.rv_roof_and_surrounding_shading);
        roofShadingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        roofShadingAdapter = new ImageShowAdapter(this);
        roofShadingAdapter.setOnImageClickListener(this);
        roofShadingList.setAdapter(roofShadingAdapter);

        cornerList = findViewById(R.id.rv_corner_around_the_house);
        cornerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cornerAdapter = new ImageShowAdapter(this);
        cornerAdapter.setOnImageClickListener(this);
        cornerList.setAdapter(cornerAdapter);

        meterParamsList = findViewById(R.id.rv_meter_parameters);
        meterParamsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        meterParamsAdapter = new ImageShowAdapter(this);
        meterParamsAdapter.setOnImageClickListener(this);
        meterParamsList.setAdapter(meterParamsAdapter);

        houseHeightList = findViewById(R.id.rv_total_height_of_the_house);
        houseHeightList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        houseHeightAdapter = new ImageShowAdapter(this);
        houseHeightAdapter.setOnImageClickListener(this);
        houseHeightList.setAdapter(houseHeightAdapter);

        eavesList = findViewById(R.id.rv_eaves_and_balconies);
        eavesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        eavesAdapter = new ImageShowAdapter(this);
        eavesAdapter.setOnImageClickListener(this);
        eavesList.setAdapter(eavesAdapter);

        tileTypeList = findViewById(R.id.rv_tile_type);
        tileTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tileTypeAdapter = new ImageShowAdapter(this);
        tileTypeAdapter.setOnImageClickListener(this);
        tileTypeList.setAdapter(tileTypeAdapter);

        roofPanelTypeList = findViewById(R.id.rv_roof_panel_type);
        roofPanelTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        roofPanelTypeAdapter = new ImageShowAdapter(this);
        roofPanelTypeAdapter.setOnImageClickListener(this);
        roofPanelTypeList.setAdapter(roofPanelTypeAdapter);

        beamSpacingList = findViewById(R.id.rv_spacing_between_secondary_beams);
        beamSpacingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        beamSpacingAdapter = new ImageShowAdapter(this);
        beamSpacingAdapter.setOnImageClickListener(this);
        beamSpacingList.setAdapter(beamSpacingAdapter);

        roofSketchList = findViewById(R.id.rv_roof_plan_sketch);
        roofSketchList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        roofSketchAdapter = new ImageShowAdapter(this);
        roofSketchAdapter.setOnImageClickListener(this);
        roofSketchList.setAdapter(roofSketchAdapter);

        ammeterPictureList = findViewById(R.id.rv_ammeter_position_picture);
        ammeterPictureList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ammeterPictureAdapter = new ImageShowAdapter(this);
        ammeterPictureAdapter.setOnImageClickListener(this);
        ammeterPictureList.setAdapter(ammeterPictureAdapter);

        reboundValueList = findViewById(R.id.rv_rebound_value);
        reboundValueList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        reboundValueAdapter = new ImageShowAdapter(this);
        reboundValueAdapter.setOnImageClickListener(this);
        reboundValueList.setAdapter(reboundValueAdapter);

        // The attic picker is built here, while the other pickers are built in initData. It is
        // the only picker available before the intent is read.
        atticOptions.add("有");
        atticOptions.add("无");
        // Writes the chosen string itself into the field. The list holds the same two strings
        // loadSurvey writes for the attic flag, so a loaded value and a picked value look the
        // same.
        atticPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            atticEdit.setText(atticOptions.get(options1));
        }).build();
        atticPicker.setPicker(atticOptions);
        // A disabled view does not fire its click listener, and disableAllFields disables this
        // field right after initView returns. The picker therefore stays closed while the form is
        // locked.
        atticEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            atticPicker.show();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. initView binds every view that disableAllFields touches, and
        // disableAllFields must run before initData so the form starts locked while the
        // requests are in flight.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_survey);
        initView();
        disableAllFields();
        initData();
    }

    /**
     * Fetches the survey for reservationId and fills the form. The loading dialog is shown first
     * and dismissed on each of the three callback paths, so any new path must dismiss it too.
     * Fields are written only when the reply has code 1 and non-null data; any other reply leaves
     * the form as it was, still locked, with no message.
     */
    private void loadSurvey() {
        loadingDialog.show();
        // The single form parameter is reservationId, and the reply is parsed into SiteSurveyBean.
        Map<Object, Object> map = new HashMap<>();
        map.put("reservationId", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/company/buyer/survey/getByReservationId", map, new ApiCallback() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(Response call, String response) {
                loadingDialog.dismiss();
                SiteSurveyBean siteSurveyBean = JsonUtils.fromJson(response, SiteSurveyBean.class);
                // Code 1 marks success. Any other code falls through without a toast.
                if (siteSurveyBean.getCode() == 1) {
                    SiteSurveyBean.DataBean info = siteSurveyBean.getData();
                    if (info != null) {
                        // The label changes only once a survey record exists for this reservation.
                        reviseButton.setText("修改");
                        // Statuses 15 and 20 run the lock again and hide the bottom bar. Other
                        // statuses show the bar but enable no field, so the fields stay as
                        // disableAllFields left them.
                        if (15 == reservationStatus || 20 == reservationStatus) {
                            disableAllFields();
                            bottomLayout.setVisibility(View.GONE);
                        } else {
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                        // Stored before the status 30 check below so the opinion request can send
                        // the survey id rather than the reservation id.
                        surveyId = info.getId();

                        // 审核意见
                        if (30 == reservationStatus) {
                            // The opinion request runs on its own. Its errors are dropped, and the
                            // panel stays as it was.
                            loadExamineOpinion(surveyId);
                        }

                        String householder = info.getOwner();
                        // Set with whatever the server sent. loadReservation writes this field,
                        // contact and address too, and nothing orders the two replies, so
                        // whichever onSuccess runs later decides the shown text.
                        householderEdit.setText(householder);
                        String contact = info.getContactDetails();
                        contactEdit.setText(contact);
                        String address = info.getHousesAddress();
                        addressEdit.setText(address);
                        String ownerType = info.getOwnerType();
                        ownerTypeEdit.setText(ownerType);
                        String powerStationType = info.getPowerStationType();
                        powerStationTypeEdit.setText(powerStationType);
                        String propertyType = info.getRoofType();
                        propertyTypeEdit.setText(propertyType);
                        String upToRoofAccess = info.getRoofAisle();
                        upToRoofAccessEdit.setText(upToRoofAccess);
                        String roofAislePicture = info.getRoofAislePicture();
                        // Picture fields hold comma-separated server paths. loadImageList turns
                        // them into full addresses for the matching strip, or skips a null or
                        // empty value and keeps the strip's current images.
                        loadImageList(roofAislePicture, upToRoofAccessAdapter);
                        homePhoto = info.getHomePhoto();
                        loadImageList(homePhoto, housingPhotosAdapter);
                        constructionDrawings = info.getConstructionDrawings();
                        loadImageList(constructionDrawings, constructionDrawingsAdapter);
                        safetyNotice = info.getSafetyNotice();
                        loadImageList(safetyNotice, safetyNoticeAdapter);
                        ammeterPicture = info.getAmmeterPositionPicture();
                        loadImageList(ammeterPicture, ammeterPictureAdapter);
                        String storeyHeight = info.getFloors();
                        storeyHeightEdit.setText(storeyHeight);
                        // An int flag. 1 shows 有 and any other value, including 0, shows 无, which
                        // match the two attic picker entries built in initView.
                        int hasAttic = info.getHaveAttic();
                        if (1 == hasAttic) {
                            atticEdit.setText("有");
                        } else {
                            atticEdit.setText("无");
                        }
                        String atticUse = info.getAtticUse();
                        // A null use keeps the field's current text instead of clearing it. Most
                        // other fields here are set even when the server sends null, and TextView
                        // shows a null as empty.
                        if (atticUse != null) {
                            atticUseEdit.setText(atticUse);
                        }
                        String roofShading = info.getRoofOccluder();
                        roofShadingEdit.setText(roofShading);
                        String roofOccluderPicture = info.getRoofOccluderPicture();
                        loadImageList(roofOccluderPicture, roofShadingAdapter);
                        String corner = info.getRoofPeripheryCorner();
                        cornerEdit.setText(corner);
                        String cornerPicture = info.getRoofPeripheryCornerPicture();
                        loadImageList(cornerPicture, cornerAdapter);
                        String constructionPeriod = info.getRoofConstructionYears();
                        constructionPeriodEdit.setText(constructionPeriod);
                        String meterLocation = info.getAmmeterPosition();
                        meterLocationEdit.setText(meterLocation);
                        String meterNumber = info.getAmmeterNumber();
                        meterNumberEdit.setText(meterNumber);
                        String meterBoxDistance = info.getAmmeterDistance();
                        // Same null guard as attic use: a missing distance leaves the field
                        // untouched.
                        if(meterBoxDistance!=null){
                            meterBoxDistanceEdit.setText(meterBoxDistance);
                        }
                        String meterParams = info.getAmmeterParameter();
                        meterParamsEdit.setText(meterParams);
                        String meterVolt = info.getAmmeterParameterVolt();
                        meterVoltEdit.setText(meterVolt);
                        String meterInstall = info.getAmmeterParameterAmpere();
                        meterInstallEdit.setText(meterInstall);
                        String meterParamsPicture = info.getAmmeterParameterPicture();
                        loadImageList(meterParamsPicture, meterParamsAdapter);

                        String material = info.getWireMaterial();
                        // Rejects the literal text null as well as a real null and an empty
                        // string, so the material field never shows the word null from a
                        // stringified server value.
                        if (material != null && !"".equals(material) && !"null".equals(material)) {
                            entryLineMaterialEdit.setText(material);
                        }
                        String square = info.getVoltageSquared();
                        squareEdit.setText(square);
                        String houseHeight = info.getHousesHeight();
                        houseHeightEdit.setText(houseHeight);
                        String housingBias = info.getHousesFace();
                        housingBiasEdit.setText(housingBias);
                        String houseDeflection = info.getHousesFaceAngle();
                        // A non-empty angle string is parsed as a double before it is formatted. The
                        // slope field below follows the same path.
                        if (houseDeflection != null && !"".equals(houseDeflection)) {
                            houseDeflectionEdit.setText(CommonUtils.formatMoney(Double.valueOf(houseDeflection)));
                        }
                        String latitude = info.getHousesLatitude();
                        String longitude = info.getHousesLongitude();
                        // Coordinates arrive as comma-separated degrees, minutes and seconds, and
                        // both must be non-null or neither is shown. For example, 30,15,20 fills
                        // degrees 30, minutes 15 and seconds 20, while 30,15 fills degrees and
                        // minutes and leaves seconds unchanged.
                        if (latitude != null && longitude != null) {
                            String[] split = latitude.split(",");
                            String[] longitudeSplit = longitude.split(",");
                            // String.split drops trailing empty parts, so 30,, gives one part and
                            // only degrees is set. Four or more parts match no branch, and no
                            // latitude field is set.
                            if (split.length == 1) {
                                northLatDegreesEdit.setText(split[0]);
                            } else if (split.length == 2) {
                                northLatDegreesEdit.setText(split[0]);
                                northLatMinEdit.setText(split[1]);
                            } else if (split.length == 3) {
                                northLatDegreesEdit.setText(split[0]);
                                northLatMinEdit.setText(split[1]);
                                northLatSecondsEdit.setText(split[2]);
                            }

                            // Longitude uses the same one-to-three part mapping as latitude but is
                            // decided on its own, so one can fill while the other does not.
                            if (longitudeSplit.length == 1) {
                                eastLonDegreesEdit.setText(longitudeSplit[0]);
                            } else if (longitudeSplit.length == 2) {
                                eastLonDegreesEdit.setText(longitudeSplit[0]);
                                eastLonMinEdit.setText(longitudeSplit[1]);
                            } else if (longitudeSplit.length == 3) {
                                eastLonDegreesEdit.setText(longitudeSplit[0]);
                                eastLonMinEdit.setText(longitudeSplit[1]);
                                eastLonSecondsEdit.setText(longitudeSplit[2]);
                            }
                        }

                        String eaves = info.getEavesAndBalcony();
                        eavesEdit.setText(eaves);
                        String eavesPicture = info.getEavesAndBalconyPicture();
                        loadImageList(eavesPicture, eavesAdapter);
                        String tileType = info.getTileType();
                        tileTypeEdit.setText(tileType);
                        String tileTypePicture = info.getTileTypePicture();
                        loadImageList(tileTypePicture, tileTypeAdapter);
                        String roofPanelType = info.getRoofSurfaceType();
                        roofPanelTypeEdit.setText(roofPanelType);
                        String roofPanelPicture = info.getRoofSurfaceTypePicture();
                        loadImageList(roofPanelPicture, roofPanelTypeAdapter);
                        String beamSpacing = info.getSecondaryBeamSpacing();
                        beamSpacingEdit.setText(beamSpacing);
                        String beamSpacingPicture = info.getSecondaryBeamSpacingPicture();
                        loadImageList(beamSpacingPicture, beamSpacingAdapter);
                        String coverageDepth = info.getTileCoverDepth();
                        tileCoverDepthEdit.setText(coverageDepth);
                        // Beam size arrives as two values: the length goes into beamSizeEdit and
                        // the width into beamWidthEdit.
                        String beamSize = info.getSecondaryBeamSizeLong();
                        String beamWidth = info.getSecondaryBeamSizeWidth();
                        beamSizeEdit.setText(beamSize);
                        beamWidthEdit.setText(beamWidth);
                        String tileDepth = info.getTileToSecondaryBeam();
                        tileDepthEdit.setText(tileDepth);
                        String lightning = info.getHousesLightningRod();
                        lightningEdit.setText(lightning);
                        String altitude = info.getHousesAltitude();
                        altitudeEdit.setText(altitude);
                        String slope = info.getHousesSlope();
                        if (slope != null && !"".equals(slope)) {
                            slopeEdit.setText(CommonUtils.formatMoney(Double.valueOf(slope)));
                        }
                        // 屋面平面图草图
                        String roofSketchPicture = info.getHousesPlatSketch();
                        loadImageList(roofSketchPicture, roofSketchAdapter);
                        // Each loadImageList call touches only its own adapter, so the order of
                        // these strip loads does not matter.
                        String housingHeightPicture = info.getHousesHeightPicture();
                        loadImageList(housingHeightPicture, houseHeightAdapter);

                        String village = info.getVillage();
                        villageEdit.setText(village);
                        String constructionSpot = info.getConstructionSite();
                        constructionSpotEdit.setText(constructionSpot);
                        String constructionTime = info.getConstructionTime();
                        constructionTimeEdit.setText(constructionTime);
                        String houseStructure = info.getHomeStructure();
                        houseStructureEdit.setText(houseStructure);
                        // The server's 1 means no leak and any other value means leaking. The
                        // picker list in initData puts 漏水 first, so picker indexes do not
                        // match this code.
                        int leaking = info.getWaterLeakage();
                        if (1 == leaking) {
                            houseLeakingEdit.setText("不漏水");
                        } else {
                            houseLeakingEdit.setText("漏水");
                        }
                        // The rebound value is a list of picture paths, not a number, and it feeds
                        // the rebound strip.
                        reboundValue = info.getReboundValue();
                        loadImageList(reboundValue, reboundValueAdapter);

                        // Equipment counts and models are shown as the server's strings, with no
                        // number parsing or validation.
                        String componentsNumber = info.getAssemblyQuantity();
                        componentsNumberEdit.setText(componentsNumber);
                        String componentModel = info.getAssemblyType();
                        componentModelEdit.setText(componentModel);
                        String invertersNumber = info.getInverterQuantity();
                        invertersNumberEdit.setText(invertersNumber);
                        String inverterModel = info.getInverterType();
                        inverterModelEdit.setText(inverterModel);
                        String boxesNumber = info.getConnectionQuantity();
                        boxesNumberEdit.setText(boxesNumber);
                        String boxesModel = info.getConnectionType();
                        boxesModelEdit.setText(boxesModel);
                        String projectManager = info.getProjectManager();
                        projectManagerEdit.setText(projectManager);
                        String projectManagerPhone = info.getManagerPhone();
                        projectManagerPhoneEdit.setText(projectManagerPhone);
                        String sitePerson = info.getSiteLeader();
                        siteLeaderEdit.setText(sitePerson);
                        String sitePersonPhone = info.getSiteLeaderPhone();
                        siteLeaderPhoneEdit.setText(sitePersonPhone);
                        String constructionTeam = info.getConstructionTeam();
                        constructionTeamEdit.setText(constructionTeam);
                        String remarks = info.getRemarks();
                        remarksEdit.setText(remarks);
                        String implementationOpinion = info.getImplementationOpinion();
                        implementationOpinionEdit.setText(implementationOpinion);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The dialog is dismissed before the toast, so it does not stay up after a server
                // error.
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMsg);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                // A network failure only dismisses the dialog. No message is shown, and the form
                // stays locked and unfilled.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Reads the intent, starts both lookups, then wires every remaining picker to its field. The
     * pickers are built in both branches: the no-data dialog does not block, so this method still
     * runs to its end before the user confirms.
     */
    private void initData() {
        // 根据传入过来的id请求数据
        Intent intent = getIntent();
        reservationId = intent.getStringExtra(RESERVATION_ID);
        reservationStatus = intent.getIntExtra(RESERVATION_STATUS, -1);
        // A missing or empty id skips both network calls and shows the no-data dialog, whose
        // confirm finishes the activity.
        if (reservationId == null || "".equals(reservationId)) {
            showNoDataDialog();
        } else {
            // The two requests run in parallel with no ordering between their replies, and both
            // write the householder, contact, address and village fields.
            loadSurvey();
            loadReservation(reservationId);
        }

        ownerTypeOptions.add("居民");
        ownerTypeOptions.add("商业");
        // options1 is the index of the chosen row. The second and third wheel indexes are unused
        // because setPicker gets a single list.
        ownerTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            ownerTypeEdit.setText(ownerTypeOptions.get(options1));
        }).build();
        ownerTypePicker.setPicker(ownerTypeOptions);
        // Each field's click listener calls hideKeyboardImplicit before show().
        ownerTypeEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            ownerTypePicker.show();
        });

        // Three station types. Picking one writes its text unchanged into the field.
        powerStationOptions.add("租赁");
        powerStationOptions.add("赊销");
        powerStationOptions.add("直销");
        powerStationPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            powerStationTypeEdit.setText(powerStationOptions.get(options1));
        }).build();
        powerStationPicker.setPicker(powerStationOptions);
        powerStationTypeEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            powerStationPicker.show();
        });

        roofTypeOptions.add("平顶屋");
        roofTypeOptions.add("斜顶屋");
        roofTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            propertyTypeEdit.setText(roofTypeOptions.get(options1));
        }).build();
        roofTypePicker.setPicker(roofTypeOptions);
        propertyTypeEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            roofTypePicker.show();
        });

        roofAisleOptions.add("阳台");
        roofAisleOptions.add("孔洞");
        roofAisleOptions.add("楼梯间");
        roofAisleOptions.add("其他");
        // Choosing 其他 does not write that word. A text dialog asks for free input instead, only
        // its confirmed text reaches the field, and cancelling leaves the previous value.
        roofAislePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 其他需弹出输入框输入
            if ("其他".equals(roofAisleOptions.get(options1))) {
                showTextInputDialog(upToRoofAccessEdit, "上至屋顶通道");
            } else {
                upToRoofAccessEdit.setText(roofAisleOptions.get(options1));
            }
        }).build();
        roofAislePicker.setPicker(roofAisleOptions);
        upToRoofAccessEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            roofAislePicker.show();
        });

        occluderOptions.add("热水器");
        occluderOptions.add("烟囱");
        occluderOptions.add("高树");
        occluderOptions.add("建筑物");
        occluderOptions.add("其他");
        // Same 其他 rule as roof access, with the shading field as the target.
        occluderPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 其他需弹出输入框输入
            if ("其他".equals(occluderOptions.get(options1))) {
                showTextInputDialog(roofShadingEdit, "屋面及周边遮挡");
            } else {
                roofShadingEdit.setText(occluderOptions.get(options1));
            }
        }).build();
        occluderPicker.setPicker(occluderOptions);
        roofShadingEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            occluderPicker.show();
        });

        cornerOptions.add("水泥地");
        cornerOptions.add("泥土地");
        cornerPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            cornerEdit.setText(cornerOptions.get(options1));
        }).build();
        cornerPicker.setPicker(cornerOptions);
        cornerEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            cornerPicker.show();
        });

        eavesOptions.add("有檐沟");
        eavesOptions.add("无檐沟");
        eavesPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            eavesEdit.setText(eavesOptions.get(options1));
        }).build();
        eavesPicker.setPicker(eavesOptions);
        eavesEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            eavesPicker.show();
        });

        tileOptions.add("陶瓷瓦");
        tileOptions.add("水泥瓦");
        tileOptions.add("沥青瓦");
        tileOptions.add("其他");
        // The tile and roof panel pickers follow the same 其他 rule, each titling the dialog after
        // its own field.
        tilePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if ("其他".equals(tileOptions.get(options1))) {
                showTextInputDialog(tileTypeEdit, "瓦片类型");
            } else {
                tileTypeEdit.setText(tileOptions.get(options1));
            }
        }).build();
        tilePicker.setPicker(tileOptions);
        tileTypeEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            tilePicker.show();
        });

        roofPanelOptions.add("现浇板");
        roofPanelOptions.add("木梁");
        roofPanelOptions.add("平顶屋");
        roofPanelOptions.add("彩钢瓦");
        roofPanelOptions.add("其他");
        roofPanelPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if ("其他".equals(roofPanelOptions.get(options1))) {
                showTextInputDialog(roofPanelTypeEdit, "屋面板类型");
            } else {
                roofPanelTypeEdit.setText(roofPanelOptions.get(options1));
            }
        }).build();
        roofPanelPicker.setPicker(roofPanelOptions);
        roofPanelTypeEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            roofPanelPicker.show();
        });

        // Time picker with the builder's default settings. The chosen Date is written into the
        // field as year-month-day text through formatDate.
        TimePickerView construction = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            constructionTimeEdit.setText(formatDate(date));
        }).build();
        constructionTimeEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            construction.show();
        });

        final List<String> waterLeak = new ArrayList<>();
        waterLeak.add("漏水");
        waterLeak.add("不漏水");
        // Local pickers like this one are referenced only by the click lambda that shows them. Its
        // callback writes the chosen string, so both entries match the text loadSurvey writes for
        // the leakage flag.
        com.bigkoo.pickerview.view.OptionsPickerView leak = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options, option2, option3, v) -> {
            houseLeakingEdit.setText(waterLeak.get(options));
        }).build();
        leak.setPicker(waterLeak);
        houseLeakingEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            leak.show();
        });

        final List<String> housingBiasOption = new ArrayList<>();
        // Two bias directions. The deflection angle is a separate numeric field filled by
        // loadSurvey.
        housingBiasOption.add("南偏东");
        housingBiasOption.add("南偏西");
        com.bigkoo.pickerview.view.OptionsPickerView housingBias = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options, option2, option3, v) -> {
            housingBiasEdit.setText(housingBiasOption.get(options));
        }).build();
        housingBias.setPicker(housingBiasOption);
        housingBiasEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            housingBias.show();
        });

        final List<String> meterParamsOption = new ArrayList<>();
        meterParamsOption.add("单相");
        meterParamsOption.add("三相");
        // The phase choice goes into meterParamsEdit, which loadSurvey fills from the ammeter
        // parameter value.
        com.bigkoo.pickerview.view.OptionsPickerView meterParams = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options, option2, option3, v) -> {
            meterParamsEdit.setText(meterParamsOption.get(options));
        }).build();
        meterParams.setPicker(meterParamsOption);
        meterParamsEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            meterParams.show();
        });

        final List<String> atticUseOption = new ArrayList<>();
        atticUseOption.add("堆放杂物");
        atticUseOption.add("住人");
        atticUseOption.add("闲置");
        com.bigkoo.pickerview.view.OptionsPickerView atticUses = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options, option2, option3, v) -> {
            atticUseEdit.setText(atticUseOption.get(options));
        }).build();
        atticUses.setPicker(atticUseOption);
        atticUseEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            atticUses.show();
        });

        final List<String> lightningOption = new ArrayList<>();
        lightningOption.add("有");
        lightningOption.add("无");
        // The same two strings as the attic list, here used for the lightning protection field.
        com.bigkoo.pickerview.view.OptionsPickerView lightnings = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options, option2, option3, v) -> {
            lightningEdit.setText(lightningOption.get(options));
        }).build();
        lightnings.setPicker(lightningOption);
        lightningEdit.setOnClickListener(v -> {
            hideKeyboardImplicit();
            lightnings.show();
        });
    }

    /**
     * Locks the form. Each edit field is disabled and its hint replaced by emptyText, each upload
     * button listed here is hidden, and the bottom bar is hidden. A disabled view does not fire
     * its click listener, so the pickers and dialogs wired in initView and initData stay closed
     * for a locked field. It only sets view state, so the second call that loadSurvey makes for
     * statuses 15 and 20 gives the same result as one call.
     */
    private void disableAllFields() {
        householderEdit.setEnabled(false);
        householderEdit.setHint(emptyText);
        contactEdit.setEnabled(false);
        contactEdit.setHint(emptyText);
        addressEdit.setEnabled(false);
        addressEdit.setHint(emptyText);
        ownerTypeEdit.setEnabled(false);
        ownerTypeEdit.setHint(emptyText);
        powerStationTypeEdit.setEnabled(false);
        powerStationTypeEdit.setHint(emptyText);
        propertyTypeEdit.setEnabled(false);
        propertyTypeEdit.setHint(emptyText);
        upToRoofAccessEdit.setEnabled(false);
        upToRoofAccessEdit.setHint(emptyText);
        // Upload buttons use GONE rather than INVISIBLE, so they take no space in their rows.
        upToRoofAccessButton.setVisibility(View.GONE);
        storeyHeightEdit.setEnabled(false);
        storeyHeightEdit.setHint(emptyText);
        atticEdit.setEnabled(false);
        atticEdit.setHint(emptyText);
        atticUseEdit.setEnabled(false);
        atticUseEdit.setHint(emptyText);
        roofShadingEdit.setEnabled(false);
        roofShadingEdit.setHint(emptyText);
        roofShadingButton.setVisibility(View.GONE);
        cornerEdit.setEnabled(false);
        cornerEdit.setHint(emptyText);
        cornerButton.setVisibility(View.GONE);
        constructionPeriodEdit.setEnabled(false);
        constructionPeriodEdit.setHint(emptyText);
        meterLocationEdit.setEnabled(false);
        meterLocationEdit.setHint(emptyText);
        meterNumberEdit.setEnabled(false);
        meterNumberEdit.setHint(emptyText);
        meterBoxDistanceEdit.setEnabled(false);
        meterBoxDistanceEdit.setHint(emptyText);
        meterParamsEdit.setEnabled(false);
        meterParamsEdit.setHint(emptyText);
        meterVoltEdit.setEnabled(false);
        meterVoltEdit.setHint(emptyText);
        meterInstallEdit.setEnabled(false);
        meterInstallEdit.setHint(emptyText);
        meterParamsButton.setVisibility(View.GONE);
        entryLineMaterialEdit.setEnabled(false);
        entryLineMaterialEdit.setHint(emptyText);
        squareEdit.setEnabled(false);
        squareEdit.setHint(emptyText);
        houseHeightEdit.setEnabled(false);
        houseHeightEdit.setHint(emptyText);
        housingBiasEdit.setEnabled(false);
        housingBiasEdit.setHint(emptyText);
        houseDeflectionEdit.setEnabled(false);
        houseDeflectionEdit.setHint(emptyText);
        northLatDegreesEdit.setEnabled(false);
        northLatDegreesEdit.setHint(emptyText);
        northLatMinEdit.setEnabled(false);
        northLatMinEdit.setHint(emptyText);
        northLatSecondsEdit.setEnabled(false);
        northLatSecondsEdit.setHint(emptyText);
        eastLonDegreesEdit.setEnabled(false);
        eastLonDegreesEdit.setHint(emptyText);
        eastLonMinEdit.setEnabled(false);
        eastLonMinEdit.setHint(emptyText);
        eastLonSecondsEdit.setEnabled(false);
        eastLonSecondsEdit.setHint(emptyText);
        eavesEdit.setEnabled(false);
        eavesEdit.setHint(emptyText);
        eavesButton.setVisibility(View.GONE);
        tileTypeEdit.setEnabled(false);
        tileTypeEdit.setHint(emptyText);
        tileTypeButton.setVisibility(View.GONE);
        roofPanelTypeEdit.setEnabled(false);
        roofPanelTypeEdit.setHint(emptyText);
        roofPanelTypeButton.setVisibility(View.GONE);
        beamSpacingEdit.setEnabled(false);
        beamSpacingEdit.setHint(emptyText);
        beamSpacingButton.setVisibility(View.GONE);
        tileCoverDepthEdit.setEnabled(false);
        tileCoverDepthEdit.setHint(emptyText);
        beamSizeEdit.setEnabled(false);
        beamSizeEdit.setHint(emptyText);
        beamWidthEdit.setEnabled(false);
        beamWidthEdit.setHint(emptyText);
        tileDepthEdit.setEnabled(false);
        tileDepthEdit.setHint(emptyText);
        lightningEdit.setEnabled(false);
        lightningEdit.setHint(emptyText);
        altitudeEdit.setEnabled(false);
        altitudeEdit.setHint(emptyText);
        slopeEdit.setEnabled(false);
        slopeEdit.setHint(emptyText);
        roofSketchButton.setVisibility(View.GONE);
        houseHeightButton.setVisibility(View.GONE);
        // The bottom bar is hidden here, and loadSurvey may show it again depending on the status.
        bottomLayout.setVisibility(View.GONE);
        villageEdit.setEnabled(false);
        villageEdit.setHint(emptyText);
        constructionTimeEdit.setEnabled(false);
        constructionTimeEdit.setHint(emptyText);
        constructionSpotEdit.setEnabled(false);
        constructionSpotEdit.setHint(emptyText);
        houseStructureEdit.setEnabled(false);
        houseStructureEdit.setHint(emptyText);
        houseLeakingEdit.setEnabled(false);
        houseLeakingEdit.setHint(emptyText);
        componentsNumberEdit.setEnabled(false);
        componentsNumberEdit.setHint(emptyText);
        componentModelEdit.setEnabled(false);
        componentModelEdit.setHint(emptyText);
        invertersNumberEdit.setEnabled(false);
        invertersNumberEdit.setHint(emptyText);
        inverterModelEdit.setEnabled(false);
        inverterModelEdit.setHint(emptyText);
        boxesNumberEdit.setEnabled(false);
        boxesNumberEdit.setHint(emptyText);
        boxesModelEdit.setEnabled(false);
        boxesModelEdit.setHint(emptyText);
        projectManagerEdit.setEnabled(false);
        projectManagerEdit.setHint(emptyText);
        projectManagerPhoneEdit.setEnabled(false);
        projectManagerPhoneEdit.setHint(emptyText);
        siteLeaderEdit.setEnabled(false);
        siteLeaderEdit.setHint(emptyText);
        siteLeaderPhoneEdit.setEnabled(false);
        siteLeaderPhoneEdit.setHint(emptyText);
        constructionTeamEdit.setEnabled(false);
        constructionTeamEdit.setHint(emptyText);
        remarksEdit.setEnabled(false);
        remarksEdit.setHint(emptyText);
        implementationOpinionEdit.setEnabled(false);
        implementationOpinionEdit.setHint(emptyText);

        constructionDrawingsButton.setVisibility(View.GONE);
        housingPhotosButton.setVisibility(View.GONE);
        safetyNoticeButton.setVisibility(View.GONE);
        ammeterPictureButton.setVisibility(View.GONE);
        reboundValueButton.setVisibility(View.GONE);
    }

    // 根据申请id请求数据，再刷新
    private void loadReservation(String reservationId) {
        // Sends the reservation id under the key id. Errors and network failures are ignored and
        // leave whatever loadSurvey wrote.
        Map<Object, Object> map = new HashMap<>();
        map.put("id", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/photovoltaic/reservation/get", map, new ApiCallback() {
            @Override
            public void onSuccess(Response call, String response) {
                SiteApplicationBean siteApplicationBean = JsonUtils.fromJson(response, SiteApplicationBean.class);
                if (siteApplicationBean.getCode() == 1) {
                    SiteApplicationBean.DataBean info = siteApplicationBean.getData();
                    // Fields are filled only when data exists and applyStatus is not 20. Otherwise
                    // the survey values stay.
                    if (info != null && info.getApplyStatus() != 20) {
                        // Area names and detail address are joined with no separator, and Java
                        // string concatenation turns a null part into the text null. The same
                        // string also goes into the village field, which loadSurvey sets from its
                        // own village value, so the later reply wins there too.
                        String address = info.getAreaNames() + info.getDetailAddress();
                        addressEdit.setText(address);
                        villageEdit.setText(address);
                        String householder = info.getActualName();
                        householderEdit.setText(householder);
                        String phone = info.getPhone();
                        contactEdit.setText(phone);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    // 查看审核意见
    private void loadExamineOpinion(int id) {
        // Asks for the review opinion of this survey. businessId is the survey id, and
        // businessType is sent as the string 30.
        Map<Object, Object> map = new HashMap<>();
        map.put("businessId", id);
        map.put("businessType", "30");
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/epc/examine/getExamineOpinion", map, new ApiCallback() {
            @Override
            public void onSuccess(Response call, String response) {
                HttpResBean httpResBean = JsonUtils.fromJson(response, HttpResBean.class);
                // Only a successful reply makes the panel visible with the returned text. Other
                // replies, errors and network failures leave it as it was.
                if (httpResBean.isSuccess()) {
                    suggestLayout.setVisibility(View.VISIBLE);
                    suggestText.setText(httpResBean.getData());
                }
            }

            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Shown when the intent has no usable id. Confirm finishes the activity, and the cancel
     * handler does nothing.
     */
    private void showNoDataDialog() {
        new AlertDialogBuilder.Builder(this)
                .setMessage("暂无数据")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel((CharSequence) null)
                .setCancelable(false)
                .setListener(new AlertDialogBuilder.OnButtonClickListener() {
                    @Override
                    public void onConfirm(DialogInterfaceHolder dialog) {
                        //确定
                        finish();
                    }

                    @Override
                    public void onCancel(DialogInterfaceHolder dialog) {
                        //取消
                    }
                })
                .show();
    }

    /**
     * Builds a new formatter on each call, using the device's default locale and time zone. The
     * pattern gives a four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Opens a free-text dialog titled with tips. Confirm writes the typed text into edit as given,
     * and cancel leaves edit untouched.
     */
    private void showTextInputDialog(AppCompatEditText edit, String tips) {
        new InputDialog.Builder(this)
                .setTitle(tips)
                .setHint("请填写")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onConfirm(DialogInterfaceHolder dialog, String text) {
                        edit.setText(text);
                    }

                    @Override
                    public void onCancel(DialogInterfaceHolder dialog) {
                        //取消
                    }
                })
                .show();
    }

    private void loadImageList(String thumbnails, ImageShowAdapter adapter) {
        // A null or empty string returns early and leaves the adapter's current images in place.
        // Otherwise every comma-separated path is prefixed with the server's base address. For
        // example, "/a.jpg,/b.jpg" gives two full image addresses in the same order.
        if (thumbnails == null || "".equals(thumbnails)) return;
        String[] split = thumbnails.split(",");
        ArrayList<String> social = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            // The base address gets the path appended with no separator added, so each stored path
            // needs its own leading slash.
            String handled = "https://shop.example" + split[i];
            social.add(handled);
        }
        // The adapter receives a new list on each call, built in the order the paths appeared.
        adapter.setImages(social);
    }

    @Override
    public void onImageClick(List<String> images, int position) {
        // Shared by all fifteen strips. images is the tapped strip's list and position is the
        // tapped index, and both are passed straight to the previewer.
        ImagePreviewActivity.startPreview(this, images, position);
    }

}
