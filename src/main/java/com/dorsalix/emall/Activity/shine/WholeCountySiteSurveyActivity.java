/*
 * Shows one site survey record as a read-only form, looked up by the power id that start() puts
 * into the launching intent. onCreate binds every view, locks the text fields and hides the action
 * buttons, sets up horizontal image strips and single-column option pickers, then reads the id and
 * requests the record. The success callback parses the reply into SiteSurveyDataBean, and fillForm
 * copies its text values into the fields and turns each comma-separated photo string into image
 * URLs for the matching adapter. All steps share the view and adapter fields, so they must run in
 * the order onCreate uses: views first, network last.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Context;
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Adapter.ImageGridAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import app.ui.dialog.DialogInterfaceHolder;
import com.dorsalix.emall.Dialog.InputDialog;
import com.dorsalix.emall.Model.SiteSurveyDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every view field is null until initView runs, and every adapter field is null until
 * initPhotoLists runs; the other helpers assume both have already happened.
 */
public class WholeCountySiteSurveyActivity extends DSBaseActivity {
    private RelativeLayout toolbar;
    private ImageView backImage, rightImage;
    private TextView titleText, rightText;
    private View titleLine;
    private NestedScrollView scrollView;
    /**
     * Bound in initView and made non-editable in hideEditorsAndButtons; they still receive text
     * from code, through the pickers, the input dialog and fillForm.
     */
    private AppCompatEditText meterAccountNumberEdit,roofTypeEdit, houseLeakingEdit, storeyHeightEdit, totalHouseHeightEdit,
            housingAgeEdit, northLatitudeEdit, eastLongitudeEdit, houseAccessEdit, housingBiasEdit, houseDeflectionAngleEdit,
            peripheralOcclusionEdit, houseAtticEdit, atticUseEdit, aroundHouseEdit, houseBalconyEdit, tileTypeEdit, roofPanelTypeEdit,
            roofLightningProtectionEdit, altitudeEdit, slopeEdit, secondaryBeamSizeEdit, secondaryBeamWidthEdit,
            secondaryBeamSpacingEdit, demolitionPlanEdit, implementationOpinionEdit, remarksEdit;
    /**
     * hideEditorsAndButtons sets most of these to GONE; resubmitButton and reviewButton are bound
     * but not touched there, so they keep the visibility the layout gives them.
     */
    private AppCompatButton waterLeakageDisclaimerButton, roofPhotoButton, reboundValueButton, aroundHouseButton, houseBalconyButton,
            tileTypeButton, roofPlanButton, secondaryBeamSpacingButton, temporaryStorageButton, completeButton,resubmitButton,meterPhotoButton,reviewButton;
    private RecyclerView meterPhotoList;
    /**
     * Each list is paired with one adapter in initPhotoLists; the names do not always match, e.g.
     * roofPhotoList shows homePhotoAdapter and roofPlanList shows platSketchAdapter.
     */
    private RecyclerView waterLeakageDisclaimerList, roofPhotoList, reboundValueList, aroundHouseList, houseBalconyList,
            tileTypeList, roofPlanList, secondaryBeamSpacingList;

    /**
     * Adapters receive full image URLs from loadPhotos; until a non-empty photo string arrives
     * they keep whatever they were created with.
     */
    private ImageGridAdapter meterPhotoAdapter;
    private ImageGridAdapter waterLeakagePhotoAdapter;
    private ImageGridAdapter homePhotoAdapter;
    private ImageGridAdapter reboundValueAdapter;
    private ImageGridAdapter roofPeripheryAdapter;
    private ImageGridAdapter eavesBalconyAdapter;
    private ImageGridAdapter tileTypeAdapter;
    private ImageGridAdapter platSketchAdapter;
    private ImageGridAdapter secondaryBeamSpacingAdapter;


    /**
     * Shown only while the leakage state reads 漏水, both when picked and when loaded from the
     * server with waterLeakage "0".
     */
    private LinearLayout leakageLayout;
    private LinearLayoutCompat bottomLayout;
    private ProgressBar progressBar;
    // 漏水免責說明
    private String waterLeakageDisclaimer;
    // 房屋照片
    private String homePhoto;
    // 反彈值
    private String reboundValue;

    // 房屋平面圖
    private String housesPlatSketch;
    // 屋面周邊遮擋物照片
    private String roofPeripheryCornerPicture;
    // 檐口及陽台照片
    private String eavesBalconyPicture;
    // 瓦片類型照片
    private String tileTypePicture;
    // 次梁拉距下弦高差照片
    private String secondaryBeamSpacingPicture;

    private String pendingText = "";
    /**
     * Set only when the intent carries the POWER_ID extra; loadSurveyData appends it as the last
     * path segment of the request URL.
     */
    private String powerId;

    private int surveyStatus;

    private List<LocalMedia> waterLeakagePhotos;
    private List<LocalMedia> homePhotos;
    private List<LocalMedia> reboundValuePhotos;
    private List<LocalMedia> roofPeripheryPhotos;
    private List<LocalMedia> eavesBalconyPhotos;
    private List<LocalMedia> tileTypePhotos;
    private List<LocalMedia> platSketchPhotos;
    private List<LocalMedia> secondaryBeamSpacingPhotos;

    /**
     * Hides the soft keyboard before opening the picker so the two are not on screen together; the
     * same pattern is used by every *Click helper below.
     */
    private void atticUseClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }

    /**
     * Opens the surroundings picker; the chosen text lands in aroundHouseEdit through the callback
     * set up in initPickers.
     */
    private void aroundHouseClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }

    /**
     * Opens the eaves and balcony picker, whose selection is handled by onHouseBalconySelected.
     */
    private void houseBalconyClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }

    /**
     * Puts the form into view-only mode by disabling each text field through EditTextUtils and
     * hiding the photo, save and complete controls. It reads every view field, so it must run
     * after initView or it throws a NullPointerException on the first null field.
     */
    private void hideEditorsAndButtons(){
        EditTextUtils.disableEditing(roofTypeEdit);
        EditTextUtils.disableEditing(houseLeakingEdit);
        EditTextUtils.disableEditing(storeyHeightEdit);
        EditTextUtils.disableEditing(totalHouseHeightEdit);
        EditTextUtils.disableEditing(housingAgeEdit);
        EditTextUtils.disableEditing(northLatitudeEdit);
        EditTextUtils.disableEditing(eastLongitudeEdit);
        EditTextUtils.disableEditing(houseAccessEdit);
        EditTextUtils.disableEditing(housingBiasEdit);
        EditTextUtils.disableEditing(houseDeflectionAngleEdit);
        EditTextUtils.disableEditing(peripheralOcclusionEdit);
        EditTextUtils.disableEditing(houseAtticEdit);
        EditTextUtils.disableEditing(atticUseEdit);
        EditTextUtils.disableEditing(aroundHouseEdit);
        EditTextUtils.disableEditing(houseBalconyEdit);
        EditTextUtils.disableEditing(tileTypeEdit);
        EditTextUtils.disableEditing(roofPanelTypeEdit);
        EditTextUtils.disableEditing(roofLightningProtectionEdit);
        EditTextUtils.disableEditing(altitudeEdit);
        EditTextUtils.disableEditing(slopeEdit);
        EditTextUtils.disableEditing(secondaryBeamSizeEdit);
        EditTextUtils.disableEditing(secondaryBeamWidthEdit);
        EditTextUtils.disableEditing(secondaryBeamSpacingEdit);
        EditTextUtils.disableEditing(demolitionPlanEdit);
        EditTextUtils.disableEditing(implementationOpinionEdit);
        EditTextUtils.disableEditing(remarksEdit);
        EditTextUtils.disableEditing(meterAccountNumberEdit);

        // Hiding these buttons and the bottom bar leaves no way to add photos or submit from this
        // screen; the image lists themselves stay visible.
        roofPhotoButton.setVisibility(View.GONE);
        reboundValueButton.setVisibility(View.GONE);
        aroundHouseButton.setVisibility(View.GONE);
        houseBalconyButton.setVisibility(View.GONE);
        tileTypeButton.setVisibility(View.GONE);
        roofPlanButton.setVisibility(View.GONE);
        secondaryBeamSpacingButton.setVisibility(View.GONE);
        temporaryStorageButton.setVisibility(View.GONE);
        completeButton.setVisibility(View.GONE);
        waterLeakageDisclaimerButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        meterPhotoButton.setVisibility(View.GONE);
    }

    /**
     * Turns a comma-separated list of stored names into full URLs by prefixing the fixed base,
     * e.g. "a.jpg,b.jpg" gives two URLs ending in a.jpg and b.jpg. A null or empty string returns
     * early and leaves the adapter as it was.
     */
    private void loadPhotos(String photoString, ImageGridAdapter adapter) {
        if (photoString != null && !"".equals(photoString)) {
            String photoUrl = "https://images.example/";
            // String.split drops trailing empty pieces, so "a.jpg," yields one entry, but a
            // leading comma such as ",a.jpg" yields an empty first piece and hence a URL that is
            // the base alone.
            String[] split = photoString.split(",");
            List<String> photoList = new ArrayList<>();
            for (String photo : split) {
                photoList.add(photoUrl + photo);
            }
            // Replaces the adapter's whole list in one call rather than appending, so calling this
            // twice for the same adapter keeps only the second set.
            adapter.setImageUrls(photoList);
        }
    }

    /**
     * Used when a picker's 其他 entry is chosen, to let the user type a free value instead. Cancel
     * leaves the field's current text; confirm overwrites it.
     */
    private void showCustomInputDialog(final AppCompatEditText editText, String title) {
        new InputDialog.Builder(this)
                .setTitle(title)
                .setHint("请填写")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onCancel(DialogInterfaceHolder dialog) {
                    }

                    @Override
                    public void onConfirm(DialogInterfaceHolder dialog, String content) {
                        // Whatever was confirmed replaces the field's text, including an empty
                        // string, which clears an earlier picker choice.
                        editText.setText(content);

                    }
                })
                .show();
    }

    /**
     * Binds every view field from the layout that onCreate set, sets the title and wires the back
     * arrow. It must run right after setContentView, since all later steps dereference these
     * fields.
     */
    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        scrollView = findViewById(R.id.scroll_view);

        // Container for the leakage disclaimer section; its visibility is the only UI that reacts
        // to the leakage choice.
        leakageLayout = findViewById(R.id.ll_sflsmzsm);
        roofTypeEdit = findViewById(R.id.tv_roof_type);
        houseLeakingEdit = findViewById(R.id.tv_house_leaking);
        storeyHeightEdit = findViewById(R.id.tv_storey_height);
        totalHouseHeightEdit = findViewById(R.id.tv_total_house_height);
        housingAgeEdit = findViewById(R.id.tv_housing_age);
        northLatitudeEdit = findViewById(R.id.tv_north_latitude);
        eastLongitudeEdit = findViewById(R.id.tv_east_longitude);
        houseAccessEdit = findViewById(R.id.tv_house_access);
        housingBiasEdit = findViewById(R.id.tv_housing_bias);
        houseDeflectionAngleEdit = findViewById(R.id.tv_house_deflection_angle);
        peripheralOcclusionEdit = findViewById(R.id.tv_peripheral_occlusion);
        houseAtticEdit = findViewById(R.id.tv_house_attic);
        atticUseEdit = findViewById(R.id.tv_attic_use);
        aroundHouseEdit = findViewById(R.id.tv_around_house);
        houseBalconyEdit = findViewById(R.id.tv_house_balcony);
        tileTypeEdit = findViewById(R.id.tv_tile_type);
        roofPanelTypeEdit = findViewById(R.id.tv_roof_panel_type);
        roofLightningProtectionEdit = findViewById(R.id.tv_roof_lightning_protection_facility);
        altitudeEdit = findViewById(R.id.tv_altitude);
        slopeEdit = findViewById(R.id.tv_slope);
        secondaryBeamSizeEdit = findViewById(R.id.tv_secondary_beam_size);
        secondaryBeamWidthEdit = findViewById(R.id.tv_secondary_beam_with);
        secondaryBeamSpacingEdit = findViewById(R.id.tv_spacing_between_secondary_beams);
        demolitionPlanEdit = findViewById(R.id.tv_demolition_plan);
        implementationOpinionEdit = findViewById(R.id.tv_implementation_opinion);
        remarksEdit = findViewById(R.id.tv_remarks);


        waterLeakageDisclaimerButton = findViewById(R.id.bt_sflsmzsm);
        roofPhotoButton = findViewById(R.id.bt_roof_photo);
        reboundValueButton = findViewById(R.id.bt_rebound_value);
        aroundHouseButton = findViewById(R.id.bt_around_house);
        houseBalconyButton = findViewById(R.id.bt_house_balcony);
        tileTypeButton = findViewById(R.id.bt_tile_type);
        roofPlanButton = findViewById(R.id.bt_roof_plan);
        secondaryBeamSpacingButton = findViewById(R.id.bt_spacing_between_secondary_beams);
        temporaryStorageButton = findViewById(R.id.bt_temporary_storage);
        completeButton = findViewById(R.id.bt_complete);

        bottomLayout = findViewById(R.id.ll_bottom);
        titleText.setText("现场勘察");
        // The back arrow closes the screen through onBackClick, which calls finish().
        backImage.setOnClickListener(this::onBackClick);

        waterLeakageDisclaimerList = findViewById(R.id.rv_sflsmzsm);
        roofPhotoList = findViewById(R.id.rv_roof_photo);
        reboundValueList = findViewById(R.id.rv_rebound_value);
        aroundHouseList = findViewById(R.id.rv_around_house);
        houseBalconyList = findViewById(R.id.rv_house_balcony);
        tileTypeList = findViewById(R.id.rv_tile_type);
        roofPlanList = findViewById(R.id.rv_roof_plan);
        secondaryBeamSpacingList = findViewById(R.id.rv_spacing_between_secondary_beams);
        // The resubmit and review buttons and the meter-number views are bound here, after the
        // list views, but hideEditorsAndButtons still reaches the meter ones because it runs after
        // initView returns.
        resubmitButton = findViewById(R.id.bt_resubmit);
        reviewButton = findViewById(R.id.bt_review);
        meterAccountNumberEdit = findViewById(R.id.tv_meter_account_number);
        meterPhotoList = findViewById(R.id.rv_meter_account_number_photo);
        meterPhotoButton = findViewById(R.id.bt_meter_account_number_photo);
    }

    /**
     * Launch helper that stores the id under POWER_ID; readPowerIdAndLoad looks for exactly this
     * key, so an intent built without it opens an empty form and sends no request.
     */
    public static void start(Context context, String powerId) {
        Intent intent = new Intent(context, WholeCountySiteSurveyActivity.class);
        intent.putExtra("POWER_ID", powerId);
        context.startActivity(intent);
    }

    /**
     * Shows the loading indicator and asks HttpClientManager for the record of the current powerId with
     * an empty parameter map. On success it hides the indicator, parses the JSON and either fills
     * the form or shows the server's message as a toast. onFailure and onError also hide the
     * indicator; onFailure shows the error as a toast.
     */
    private void loadSurveyData() {
        showLoading();
        com.dorsalix.emall.Tools.http.HttpClientManager.getInstance().request("https://shop.example/formWeb/farmer/entiretySurveyMain/getByPowerId/" + powerId, new HashMap<>(), new HttpCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, String result) {
                dismissLoading();
                try {
                    // The JSON is parsed from the result string handed to onSuccess; the Response
                    // argument is not read.
                    SiteSurveyDataBean parseObject = com.dorsalix.emall.Tools.JsonUtils.fromJson(result, SiteSurveyDataBean.class);
                    // A reply that parses but reports failure only produces a toast with getMsg();
                    // the form keeps whatever it showed before.
                    if (parseObject.isSuccess()) {
                        SiteSurveyDataBean.DataBean dataBean = parseObject.getData();
                        // Passing false for canEdit; fillForm does not branch on that flag, and
                        // the read-only state comes from hideEditorsAndButtons instead.
                        fillForm(dataBean,false);
                    } else {
                        ToastUtils.show(parseObject.getMsg());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String errorMessage) {
                dismissLoading();
                ToastUtils.show(errorMessage);
            }

            @Override
            public void onError(Call call, IOException e) {
                dismissLoading();
            }
        });
    }

    /**
     * Loads only when the POWER_ID extra is present. If the key exists but holds null, powerId
     * becomes null and string concatenation makes the request path end in the text null.
     */
    private void readPowerIdAndLoad(){
        Intent intent = getIntent();
        boolean fromBlackToWhite = intent.hasExtra("POWER_ID");
        if (fromBlackToWhite) {
            powerId = intent.getStringExtra("POWER_ID");
            loadSurveyData();
        }
    }

    /**
     * Builds one single-column picker per choice field and attaches it to that field's click. Each
     * callback gets the picked row index in options1 and looks it up in the list it captured; the
     * other two indices are ignored. Three behaviours occur: set the text directly, also toggle
     * leakageLayout, or open the input dialog when 其他 is chosen.
     */
    private void initPickers() {
        // 屋頂類型選擇框
        List<String> roofTypeList = new ArrayList<>();
        roofTypeList.add("现浇平顶");
        roofTypeList.add("预制板平顶");
        roofTypeList.add("现浇斜顶");
        roofTypeList.add("预制板斜顶");
        roofTypeList.add("彩钢结构");
        com.bigkoo.pickerview.view.OptionsPickerView roofTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            String roofTypeText = roofTypeList.get(options1);
            roofTypeEdit.setText(roofTypeText);
        }).build();
        // Supplying one list gives the picker a single column, which is why only options1 is
        // meaningful in the callbacks.
        roofTypePicker.setPicker(roofTypeList);
        // The listener is attached after build() so the click always opens an already configured
        // picker.
        roofTypeEdit.setOnClickListener(v -> roofTypeClick(roofTypePicker, v));

        // 是否漏水選擇框
        List<String> waterLeakageList = new ArrayList<>();
        waterLeakageList.add("漏水");
        waterLeakageList.add("不漏水");
        com.bigkoo.pickerview.view.OptionsPickerView waterLeakagePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String waterLeakageText = waterLeakageList.get(options1);
            // Visibility is switched before the text is set; choosing 不漏水 hides the disclaimer
            // section but does not clear its photos.
            if("漏水".equals(waterLeakageText)){
                leakageLayout.setVisibility(View.VISIBLE);
            } else {
                leakageLayout.setVisibility(View.GONE);
            }
            houseLeakingEdit.setText(waterLeakageText);

        }).build();
        waterLeakagePicker.setPicker(waterLeakageList);
        houseLeakingEdit.setOnClickListener(v -> waterLeakageClick(waterLeakagePicker, v));

        // 房屋通道選擇框
        List<String> houseAccessList = new ArrayList<>();
        houseAccessList.add("阳台");
        houseAccessList.add("孔洞");
        houseAccessList.add("楼梯间");
        houseAccessList.add("其他");
        com.bigkoo.pickerview.view.OptionsPickerView houseAccessPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String houseAccessText = houseAccessList.get(options1);
            // Choosing 其他 does not write the word itself; the field gets the typed value, or stays
            // unchanged if the dialog is cancelled.
            if("其他".equals(houseAccessText)){
                showCustomInputDialog(houseAccessEdit, "房屋通道");
            } else {
                houseAccessEdit.setText(houseAccessText);
            }
        }).build();
        houseAccessPicker.setPicker(houseAccessList);
        houseAccessEdit.setOnClickListener(v -> houseAccessClick(houseAccessPicker, v));

        // 房屋朝向
        List<String> housingBiasList = new ArrayList<>();
        housingBiasList.add("南偏东");
        housingBiasList.add("南偏西");
        com.bigkoo.pickerview.view.OptionsPickerView housingBiasPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String housingBias = housingBiasList.get(options1);
            housingBiasEdit.setText(housingBias);
        }).build();
        housingBiasPicker.setPicker(housingBiasList);
        housingBiasEdit.setOnClickListener(v -> housingBiasClick(housingBiasPicker, v));


        // 屋面周邊是否存在遮擋物
        List<String> peripheralOcclusionList = new ArrayList<>();
        peripheralOcclusionList.add("有");
        peripheralOcclusionList.add("无");
        com.bigkoo.pickerview.view.OptionsPickerView peripheralOcclusionPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String peripheralOcclusion = peripheralOcclusionList.get(options1);
            peripheralOcclusionEdit.setText(peripheralOcclusion);
        }).build();
        peripheralOcclusionPicker.setPicker(peripheralOcclusionList);
        peripheralOcclusionEdit.setOnClickListener(v -> peripheralOcclusionClick(peripheralOcclusionPicker, v));

        // 房屋是否有閣樓
        List<String> houseAtticList = new ArrayList<>();
        houseAtticList.add("有阁楼");
        houseAtticList.add("无阁楼");
        com.bigkoo.pickerview.view.OptionsPickerView houseAtticPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String houseAttic = houseAtticList.get(options1);
            houseAtticEdit.setText(houseAttic);
        }).build();
        houseAtticPicker.setPicker(houseAtticList);
        houseAtticEdit.setOnClickListener(v -> atticClick(houseAtticPicker, v));

        // 閣樓用途選擇框
        List<String> atticUseList = new ArrayList<>();
        atticUseList.add("堆放杂物");
        atticUseList.add("住人");
        atticUseList.add("闲置");
        com.bigkoo.pickerview.view.OptionsPickerView atticUsePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String atticUse = atticUseList.get(options1);
            atticUseEdit.setText(atticUse);
        }).build();
        atticUsePicker.setPicker(atticUseList);
        atticUseEdit.setOnClickListener(v -> atticUseClick(atticUsePicker, v));

        // 屋頂周邊環境角
        List<String> aroundHouseList = new ArrayList<>();
        aroundHouseList.add("水泥地");
        aroundHouseList.add("泥土地");
        com.bigkoo.pickerview.view.OptionsPickerView aroundHousePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String aroundHouse = aroundHouseList.get(options1);
            aroundHouseEdit.setText(aroundHouse);
        }).build();
        aroundHousePicker.setPicker(aroundHouseList);
        aroundHouseEdit.setOnClickListener(v -> aroundHouseClick(aroundHousePicker, v));

        // 檐口及陽台選擇框
        List<String> houseBalconyList = new ArrayList<>();
        houseBalconyList.add("有檐沟");
        houseBalconyList.add("无檐沟");
        // Selection is forwarded to onHouseBalconySelected together with the list, which sets the
        // text with no special case.
        com.bigkoo.pickerview.view.OptionsPickerView houseBalconyPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> onHouseBalconySelected(houseBalconyList, options1, option2, options3, v)).build();
        houseBalconyPicker.setPicker(houseBalconyList);
        houseBalconyEdit.setOnClickListener(v -> houseBalconyClick(houseBalconyPicker, v));


        // 瓦片類型選擇框
        List<String> tileTypeList = new ArrayList<>();
        tileTypeList.add("陶瓷瓦");
        tileTypeList.add("水泥瓦");
        tileTypeList.add("沥青瓦");
        tileTypeList.add("其他");
        com.bigkoo.pickerview.view.OptionsPickerView tileTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tileType = tileTypeList.get(options1);
            // Same 其他 rule as the access picker: the dialog titled 瓦片类型 supplies the text instead.
            if("其他".equals(tileType)){
                showCustomInputDialog(tileTypeEdit, "瓦片类型");
            } else {
                tileTypeEdit.setText(tileType);
            }
        }).build();
        tileTypePicker.setPicker(tileTypeList);
        tileTypeEdit.setOnClickListener(v -> tileTypeClick(tileTypePicker, v));

        // 屋面板類型選擇框
        List<String> roofPanelTypeList = new ArrayList<>();
        roofPanelTypeList.add("现浇板");
        roofPanelTypeList.add("木梁");
        roofPanelTypeList.add("平顶屋");
        roofPanelTypeList.add("彩钢瓦");
        roofPanelTypeList.add("其他");
        // Delegates to onRoofPanelTypeSelected, which applies the 其他 dialog rule for this field.
        com.bigkoo.pickerview.view.OptionsPickerView roofPanelTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> onRoofPanelTypeSelected(roofPanelTypeList, options1, option2, options3, v)).build();
        roofPanelTypePicker.setPicker(roofPanelTypeList);
        roofPanelTypeEdit.setOnClickListener(v -> roofPanelTypeClick(roofPanelTypePicker, v));

        // 屋面是不是有避雷设施
        List<String> roofLightningProtectionList = new ArrayList<>();
        roofLightningProtectionList.add("有");
        roofLightningProtectionList.add("无");
        com.bigkoo.pickerview.view.OptionsPickerView roofLightningProtectionPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String roofLightningProtection = roofLightningProtectionList.get(options1);
            roofLightningProtectionEdit.setText(roofLightningProtection);
        }).build();
        roofLightningProtectionPicker.setPicker(roofLightningProtectionList);
        roofLightningProtectionEdit.setOnClickListener(v -> lightningProtectionClick(roofLightningProtectionPicker, v));

        // 房屋是否有拆迁计划
        List<String> demolitionPlanList = new ArrayList<>();
        demolitionPlanList.add("有");
        demolitionPlanList.add("无");
        com.bigkoo.pickerview.view.OptionsPickerView demolitionPlanPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String demolitionPlan = demolitionPlanList.get(options1);
            demolitionPlanEdit.setText(demolitionPlan);
        }).build();
        demolitionPlanPicker.setPicker(demolitionPlanList);
        demolitionPlanEdit.setOnClickListener(v -> demolitionPlanClick(demolitionPlanPicker, v));
    }

    /**
     * Gives each photo RecyclerView a horizontal LinearLayoutManager and a new ImageGridAdapter.
     * It must run before any fillForm call, since loadPhotos calls setImageUrls on these adapters;
     * onCreate's order ensures this because the request starts last.
     */
    private void initPhotoLists() {
        meterPhotoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        meterPhotoAdapter = new ImageGridAdapter(this);
        meterPhotoList.setAdapter(meterPhotoAdapter);

        waterLeakageDisclaimerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        waterLeakagePhotoAdapter = new ImageGridAdapter(this);
        waterLeakageDisclaimerList.setAdapter(waterLeakagePhotoAdapter);


        roofPhotoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        homePhotoAdapter = new ImageGridAdapter(this);
        roofPhotoList.setAdapter(homePhotoAdapter);

        reboundValueList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        reboundValueAdapter = new ImageGridAdapter(this);
        reboundValueList.setAdapter(reboundValueAdapter);

        aroundHouseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        roofPeripheryAdapter = new ImageGridAdapter(this);
        aroundHouseList.setAdapter(roofPeripheryAdapter);

        houseBalconyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        eavesBalconyAdapter = new ImageGridAdapter(this);
        houseBalconyList.setAdapter(eavesBalconyAdapter);

        tileTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tileTypeAdapter = new ImageGridAdapter(this);
        tileTypeList.setAdapter(tileTypeAdapter);

        roofPlanList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        platSketchAdapter = new ImageGridAdapter(this);
        roofPlanList.setAdapter(platSketchAdapter);

        secondaryBeamSpacingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        secondaryBeamSpacingAdapter = new ImageGridAdapter(this);
        secondaryBeamSpacingList.setAdapter(secondaryBeamSpacingAdapter);


    }


    /**
     * Copies one record into the form. Values come from two levels: leakage, the first three photo
     * strings, opinion, remarks and demolition plan from dataBean; everything else from its
     * EntiretySurveyDetailDO. A null dataBean leaves the form untouched.
     */
    private void fillForm(SiteSurveyDataBean.DataBean dataBean, boolean canEdit) {
        if(dataBean != null) {
            SiteSurveyDataBean.DataBean.EntiretySurveyDetailDOBean detailDOBean = dataBean.getEntiretySurveyDetailDO();
            // TextView.setText treats null as empty text, so a missing value here shows a blank
            // field rather than throwing.
            roofTypeEdit.setText(detailDOBean.getRoofType());


            // 漏水說明
            String waterLeakage = dataBean.getWaterLeakage();
            // "0" shows 漏水 and reveals the leakage layout; "1" shows 不漏水 and hides it; any other
            // value, or null, leaves both text and layout as they were.
            if (waterLeakage != null) {
                if ("0".equals(waterLeakage)) {
                    houseLeakingEdit.setText("漏水");
                    leakageLayout.setVisibility(View.VISIBLE);

                } else if ("1".equals(waterLeakage)) {
                    houseLeakingEdit.setText("不漏水");
                    leakageLayout.setVisibility(View.GONE);
                }
            }

            // 漏水免責說明照片
            waterLeakageDisclaimer = dataBean.getWaterLeakageDisclaimer();
            loadPhotos(waterLeakageDisclaimer, waterLeakagePhotoAdapter);

            // 房屋照片
            homePhoto = dataBean.getHomePhoto();
            loadPhotos(homePhoto, homePhotoAdapter);

            // 反彈值照片
            reboundValue = dataBean.getReboundValue();
            loadPhotos(reboundValue, reboundValueAdapter);


            storeyHeightEdit.setText(detailDOBean.getFloors());
            totalHouseHeightEdit.setText(detailDOBean.getHousesHeight());
            housingAgeEdit.setText(detailDOBean.getRoofConstructionYears());
            // Longitude goes to the east field and latitude to the north field; the setters are
            // listed in that order but each targets its own view.
            eastLongitudeEdit.setText(detailDOBean.getHousesLongitude());
            northLatitudeEdit.setText(detailDOBean.getHousesLatitude());
            houseAccessEdit.setText(detailDOBean.getRoofAisle());
            housingBiasEdit.setText(detailDOBean.getHousesFace());
            houseDeflectionAngleEdit.setText(detailDOBean.getHousesFaceAngle());
            peripheralOcclusionEdit.setText(detailDOBean.getRoofOccluder());


            // Note the mapping here runs the other way from waterLeakage: "1" shows 有阁楼 and "0"
            // shows 无阁楼; other values leave the field unchanged.
            String haveAttic = detailDOBean.getHaveAttic();
            if (haveAttic != null) {
                if ("1".equals(haveAttic)) {
                    houseAtticEdit.setText("有阁楼");
                } else if ("0".equals(haveAttic)) {
                    houseAtticEdit.setText("无阁楼");
                }
            }

            atticUseEdit.setText(detailDOBean.getAtticUse());
            aroundHouseEdit.setText(detailDOBean.getRoofPeripheryCorner());
            roofPeripheryCornerPicture = detailDOBean.getRoofPeripheryCornerPicture();
            loadPhotos(roofPeripheryCornerPicture, roofPeripheryAdapter);
            houseBalconyEdit.setText(detailDOBean.getEavesAndBalcony());
            eavesBalconyPicture = detailDOBean.getEavesAndBalconyPicture();
            loadPhotos(eavesBalconyPicture, eavesBalconyAdapter);
            tileTypeEdit.setText(detailDOBean.getTileType());
            tileTypePicture = detailDOBean.getTileTypePicture();
            loadPhotos(tileTypePicture, tileTypeAdapter);
            roofPanelTypeEdit.setText(detailDOBean.getRoofSurfaceType());
            roofLightningProtectionEdit.setText(detailDOBean.getHousesLightningRod());
            altitudeEdit.setText(detailDOBean.getHousesAltitude());
            slopeEdit.setText(detailDOBean.getHousesSlope());
            housesPlatSketch = detailDOBean.getHousesPlatSketch();
            loadPhotos(housesPlatSketch, platSketchAdapter);
            secondaryBeamSizeEdit.setText(detailDOBean.getSecondaryBeamSizeLong());
            secondaryBeamWidthEdit.setText(detailDOBean.getSecondaryBeamSizeWidth());
            secondaryBeamSpacingEdit.setText(detailDOBean.getSecondaryBeamSpacing());
            secondaryBeamSpacingPicture = detailDOBean.getSecondaryBeamSpacingPicture();
            loadPhotos(secondaryBeamSpacingPicture, secondaryBeamSpacingAdapter);
            implementationOpinionEdit.setText(dataBean.getImplementerOpinion());
            remarksEdit.setText(dataBean.getRemarks());
            demolitionPlanEdit.setText(dataBean.getHouseTenYearDemolitionPlan());
            meterAccountNumberEdit.setText(detailDOBean.getAmmeterNumber());
            // The meter photo string is passed straight to loadPhotos and not kept in a field,
            // unlike the other photo strings.
            loadPhotos(detailDOBean.getAmmeterPhoto(), meterPhotoAdapter);

        }
    }
    /**
     * Opens the roof type picker after hiding the keyboard; the callback in initPickers writes the
     * chosen text.
     */
    private void roofTypeClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }

    /**
     * Opens the leakage picker; its callback also toggles leakageLayout.
     */
    private void waterLeakageClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }

    /**
     * Opens the tile type picker, whose 其他 row leads to the input dialog.
     */
    private void tileTypeClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }

    /**
     * Looks up the picked row; 其他 opens the input dialog titled 屋面板类型 so the typed value becomes
     * the field text, other rows are written directly.
     */
    private void onRoofPanelTypeSelected(List<String> roofPanelTypeList, int options1, int option2, int options3, View v) {
        String roofPanelType = roofPanelTypeList.get(options1);
        if("其他".equals(roofPanelType)){
            showCustomInputDialog(roofPanelTypeEdit, "屋面板类型");
        } else {
            roofPanelTypeEdit.setText(roofPanelType);
        }
    }

    /**
     * Opens the roof panel type picker after dismissing the keyboard.
     */
    private void roofPanelTypeClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();

    }

    /**
     * Opens the lightning protection picker, a plain 有/无 choice.
     */
    private void lightningProtectionClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }

    /**
     * Opens the demolition plan picker, a plain 有/无 choice.
     */
    private void demolitionPlanClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }

    /**
     * Opens the access picker, whose 其他 row leads to the input dialog.
     */
    private void houseAccessClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }

    /**
     * Opens the orientation picker with its two fixed directions.
     */
    private void housingBiasClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }

    /**
     * Opens the occlusion picker, a plain 有/无 choice.
     */
    private void peripheralOcclusionClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }

    /**
     * Opens the attic picker; it sets the same two texts that fillForm derives from haveAttic.
     */
    private void atticClick(com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions, View view) {
        hideSoftInput();
        pvCustomOptions.show();
    }


    /**
     * Order matters: views are bound first, the form is locked, adapters are created, pickers are
     * attached, and only then is the record requested, so the async callback always finds the
     * views and adapters ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_county_site_survey);

        initView();
        hideEditorsAndButtons();
        initPhotoLists();
        initPickers();
        readPowerIdAndLoad();
    }

    /**
     * Writes the picked row's text into houseBalconyEdit with no 其他 handling, since this list has
     * only two fixed entries.
     */
    private void onHouseBalconySelected(List<String> houseBalconyList, int options1, int option2, int options3, View v) {
        String houseBalcony = houseBalconyList.get(options1);
        houseBalconyEdit.setText(houseBalcony);
    }


    /**
     * Closes the activity; no state is saved or returned to the caller.
     */
    private void onBackClick(View v) {
        finish();
    }


}
