/*
 * Shows one survey record as a read-only form. onCreate finds every view, builds the option
 * pickers, disables all inputs and hides the upload buttons, reads the "id" extra into powerId,
 * and then calls loadSurvey, which fetches the record and fills the text fields and image strips.
 * Each photo category has four parts: a RecyclerView with its own ImageGridAdapter, a LocalMedia
 * list holding the last local selection, and a comma-separated String of uploaded file names. The
 * upload path runs onClick → openPhotoPicker → onActivityResult → showAndUploadPhotos →
 * uploadPhoto, and every step branches on the shared currentPhotoType string. That key must
 * therefore stay the same from the button press until the last upload callback for that selection
 * has fired.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Adapter.ImageGridAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import app.ui.dialog.DialogInterfaceHolder;
import com.dorsalix.emall.Dialog.InputDialog;
import com.dorsalix.emall.Model.PersonSiteSurveyBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.FileUploadUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.ImageConfigUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Builds on DSBaseActivity, which supplies the members used here but not declared here:
 * showProgressDialog, progressDialogDismiss, loadingDialog, dismissPickerFromView and the onClick
 * method overridden below.
 */
public class PersonSiteSurveyActivity extends DSBaseActivity {

    /**
     * These are the toolbar views from the shared title bar. Only titleText (which gets the screen
     * title) and backImage (which closes the screen) are set up in initView; the others are looked
     * up and kept.
     */
    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View topTitleLine;

    /**
     * Every input is an AppCompatEditText, including the choice fields that pickers write into.
     * disableEditing turns all of them off in onCreate, so after startup they work as display
     * labels that loadSurvey fills.
     */
    private AppCompatEditText houseStructure;
    private AppCompatEditText houseLeaking;
    private RelativeLayout housingPhotosLayout;
    private RecyclerView housingPhotosList;
    private AppCompatButton housingPhotosButton;
    private RelativeLayout reboundValueLayout;
    private RecyclerView reboundValueList;
    private AppCompatButton reboundValueButton;
    private AppCompatEditText storeyHeight;
    private AppCompatEditText totalHouseHeight;
    private RelativeLayout houseHeightPhotoLayout;
    private RecyclerView houseHeightPhotoList;
    private AppCompatButton houseHeightPhotoButton;
    private AppCompatEditText housingAge;
    /**
     * The six coordinate fields hold the comma-separated parts of housesLatitude and
     * housesLongitude in degrees, minutes, seconds order. loadSurvey decides how many of the three
     * fields are filled from how many parts the split produces.
     */
    private AppCompatEditText northLatitudeDegrees;
    private AppCompatEditText northLatitudeMin;
    private AppCompatEditText northLatitudeSeconds;
    private AppCompatEditText eastLongitudeDegrees;
    private AppCompatEditText eastLongitudeMin;
    private AppCompatEditText eastLongitudeSeconds;
    private AppCompatEditText housingBias;
    private AppCompatEditText houseDeflectionAngle;
    private AppCompatEditText roofAccess;
    private RelativeLayout roofAccessLayout;
    private RecyclerView roofAccessList;
    private AppCompatButton roofAccessButton;
    private AppCompatEditText peripheralOcclusion;
    private RelativeLayout roofAndSurroundingShadingLayout;
    private RecyclerView roofAndSurroundingShadingList;
    private AppCompatButton roofAndSurroundingShadingButton;
    private AppCompatEditText roofLoft;
    private AppCompatEditText atticUse;
    private AppCompatEditText aroundHouse;
    private RelativeLayout aroundHouseLayout;
    private RecyclerView aroundHouseList;
    private AppCompatButton aroundHouseButton;
    private AppCompatEditText houseBalcony;
    private RelativeLayout houseBalconyLayout;
    private RecyclerView houseBalconyList;
    private AppCompatButton houseBalconyButton;
    private AppCompatEditText tileType;
    private RelativeLayout tileTypeLayout;
    private RecyclerView tileTypeList;
    private AppCompatButton tileTypeButton;
    private AppCompatEditText roofPanelType;
    private RelativeLayout roofPanelTypeLayout;
    private RecyclerView roofPanelTypeList;
    private AppCompatButton roofPanelTypeButton;
    private AppCompatEditText tileCoverDepth;
    private AppCompatEditText tileToSecondaryBeam;
    private AppCompatEditText roofLightningProtection;
    private AppCompatEditText altitude;
    private AppCompatEditText slope;
    private RelativeLayout roofPlanLayout;
    private RecyclerView roofPlanList;
    private AppCompatButton roofPlanButton;
    private AppCompatEditText secondaryBeamSize;
    private AppCompatEditText secondaryBeamWidth;
    private AppCompatEditText secondaryBeamSpacing;
    private RelativeLayout secondaryBeamSpacingLayout;
    private RecyclerView secondaryBeamSpacingList;
    private AppCompatButton secondaryBeamSpacingButton;
    private AppCompatEditText implementationOpinion;
    private AppCompatEditText remarks;

    /**
     * These are the meter section inputs. loadSurvey reads them from the nested detail object,
     * except for the construction price list, which is shown in its own strip.
     */
    private AppCompatEditText meterNumber;
    private AppCompatEditText meterParameters;
    private AppCompatEditText meterVolt;
    private AppCompatEditText meterInstall;
    private RelativeLayout meterParametersLayout;
    private RecyclerView meterParametersList;
    private AppCompatButton meterParametersButton;
    private AppCompatEditText meterLocation;
    private AppCompatEditText meterDistance;
    private RelativeLayout meterLocationLayout;
    private AppCompatButton meterLocationButton;
    private AppCompatEditText wireDiameter;
    private AppCompatEditText lengthValue;
    private RecyclerView meterLocationList;

    /**
     * These bottom bar buttons and the scroll container are found in initView, but no listener or
     * state is set on them in this class.
     */
    private LinearLayoutCompat bottomLayout;
    private AppCompatButton reviseButton;
    private AppCompatButton completeButton;
    private NestedScrollView scrollView;

    /**
     * There is one adapter per photo strip, each created in initView. An adapter receives either
     * full URLs from loadPhotos or local file paths from showAndUploadPhotos, whichever called
     * setData on it most recently.
     */
    private ImageGridAdapter housingPhotosAdapter;
    private ImageGridAdapter reboundValueAdapter;
    private ImageGridAdapter houseHeightPhotoAdapter;
    private ImageGridAdapter roofAccessAdapter;
    private ImageGridAdapter roofAndSurroundingShadingAdapter;
    private ImageGridAdapter aroundHouseAdapter;
    private ImageGridAdapter houseBalconyAdapter;
    private ImageGridAdapter tileTypeAdapter;
    private ImageGridAdapter roofPanelTypeAdapter;
    private ImageGridAdapter roofPlanAdapter;
    private ImageGridAdapter secondaryBeamSpacingAdapter;
    private ImageGridAdapter meterParametersAdapter;
    private ImageGridAdapter meterLocationAdapter;

    /**
     * Record key taken from the launch intent's "id" extra. loadSurvey appends it as the last path
     * segment of the fetch request.
     */
    private String powerId;
    private boolean loaded = false;

    /**
     * Holds the payload of the last successful response. It is assigned before the id check, so it
     * can hold a DataBean without an id; loadSurvey displays nothing for such a record.
     */
    private PersonSiteSurveyBean.DataBean surveyData;

    /**
     * Most recent selector result per photo category, null until onActivityResult stores one for
     * that category. openPhotoPicker passes the matching list back into the selector chain the
     * next time the same category is opened.
     */
    private List<LocalMedia> housingPhotos;
    private List<LocalMedia> reboundValues;
    private List<LocalMedia> houseHeightPhotos;
    private List<LocalMedia> roofAccessPhotos;
    private List<LocalMedia> roofAndSurroundingShadingPhotos;
    private List<LocalMedia> aroundHousePhotos;
    private List<LocalMedia> houseBalconyPhotos;
    private List<LocalMedia> tileTypePhotos;
    private List<LocalMedia> roofPanelTypePhotos;
    private List<LocalMedia> roofPlanPhotos;
    private List<LocalMedia> secondaryBeamSpacingPhotos;
    private List<LocalMedia> meterParametersPhotos;
    private List<LocalMedia> meterLocationPhotos;

    //房屋照片
    private String housingPhotosUrl;
    //反弹值
    private String reboundValueUrl;
    //房屋高度照片
    private String houseHeightPhotoUrl;
    //屋顶通道
    private String roofAccessUrl;
    //屋顶与周围遮阳
    private String roofAndSurroundingShadingUrl;
    //屋顶周边/拐角
    private String aroundHouseUrl;
    //屋檐也阳台
    private String houseBalconyUrl;
    //瓦片类型
    private String tileTypeUrl;
    //屋面板类型
    private String roofPanelTypeUrl;
    //屋面平面图/草图
    private String roofPlanUrl;
    //二级梁间距
    private String secondaryBeamSpacingUrl;
    //电表参数
    private String meterParametersUrl;
    //电表位置
    private String meterLocationUrl;

    /**
     * Category key shared by onClick, openPhotoPicker, onActivityResult and the upload success
     * callback. It is one of thirteen snake_case strings. The empty default matches none of them,
     * so with it empty the picker gets a fresh empty list and a returning result is ignored.
     */
    private String currentPhotoType = "";

    /**
     * Three display-only strips with no upload button, LocalMedia list or URL field. loadSurvey
     * fills them, and it shows or hides the two LinearLayout containers based on homeStructure and
     * waterLeakage.
     */
    private RecyclerView pitchedRoofList;
    private ImageGridAdapter pitchedRoofAdapter;
    private LinearLayout pitchedRoofLayout;
    private RecyclerView waterLeakageList;
    private ImageGridAdapter waterLeakageAdapter;
    private LinearLayout waterLeakageLayout;
    private RecyclerView constructionPriceList;
    private ImageGridAdapter constructionPriceAdapter;
    private RelativeLayout constructionPriceLayout;

    /**
     * Entry point for opening a record. The id travels as the "id" extra, which onCreate copies
     * into powerId before loadSurvey builds its request path.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, PersonSiteSurveyActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Removes one trailing comma from an accumulated URL string, so "a.jpg,b.jpg," becomes
     * "a.jpg,b.jpg". Null or empty input returns "". Only the last character is checked, so "a,,"
     * becomes "a,".
     */
    private String trimTrailingComma(String s) {
        if (s == null || "".equals(s)) {
            return "";
        }
        if (s.endsWith(",")) {
            return s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Posts an empty form body to the getByPowerId path with powerId appended, then fills the form
     * inside onSuccess. The progress dialog shown here is dismissed in every callback; onError and
     * onFailure also show a message.
     */
    private void loadSurvey() {
        showProgressDialog();
        HttpClientManager.getInstance().post("https://shop.example/personFormWeb/farmer/personSurveyMain/getByPowerId/" + powerId,
                new HashMap<>(0), new HttpCallback() {
            @Override
            public void onError(String msg) {
                progressDialogDismiss();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(Call call, IOException error) {
                progressDialogDismiss();
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Response response, String data) {
                StringBuilder sb = new StringBuilder();
                sb.append("getSurvey: ").append(data);
                // The dismiss comes before parsing, so the dialog closes even when parsing or
                // populating below throws.
                progressDialogDismiss();
                // A NullPointerException anywhere in parsing or populating stops the work at that
                // point, is printed and reported with a toast. Fields set before the failure keep
                // their values; later ones stay blank.
                try {
                    PersonSiteSurveyBean userPackage = JsonUtils.fromJson(data, PersonSiteSurveyBean.class);
                    // When isSuccess is false, the server's msg is shown as a toast and every
                    // field stays empty.
                    if (userPackage.isSuccess()) {
                        surveyData = userPackage.getData();
                        //先查询信息有无
                        if (surveyData != null && surveyData.getId() != null) {
                            // Codes "0" to "3" map to four structure labels, and only "1" (pitched
                            // roof) makes the pitched-roof interior photo block visible. Any other
                            // value, including null, leaves both the text and the block's
                            // visibility unchanged.
                            String homeStructure = surveyData.getHomeStructure();
                            if("0".equals(homeStructure)){
                                houseStructure.setText("平顶屋");
                                pitchedRoofLayout.setVisibility(View.GONE);
                            }else if("1".equals(homeStructure)){
                                houseStructure.setText("斜屋顶");
                                pitchedRoofLayout.setVisibility(View.VISIBLE);
                            }else if("2".equals(homeStructure)){
                                pitchedRoofLayout.setVisibility(View.GONE);
                                houseStructure.setText("平顶+斜顶");
                            }else if("3".equals(homeStructure)){
                                pitchedRoofLayout.setVisibility(View.GONE);
                                houseStructure.setText("庭院");
                            }
                            // The value is read as an int. 0 shows the leaking label together with
                            // the disclaimer photo block; 1 shows the not-leaking label and hides
                            // the block. Any other number changes neither.
                            int waterLeakage = surveyData.getWaterLeakage();
                            if(waterLeakage==0){
                                houseLeaking.setText("漏水");
                                waterLeakageLayout.setVisibility(View.VISIBLE);
                            }else if(1==waterLeakage){
                                houseLeaking.setText("不漏水");
                                waterLeakageLayout.setVisibility(View.GONE);
                            }
                            //屋面内部照片
                            loadPhotos(surveyData.getPitchedRoofInteriorPhoto(), pitchedRoofAdapter);
                            //漏水免责声明
                            loadPhotos(surveyData.getWaterLeakageDisclaimer(), waterLeakageAdapter);
                            //房屋照片
                            housingPhotosUrl = surveyData.getHomePhoto();
                            // The raw comma-separated string is stored in housingPhotosUrl as well
                            // as displayed. onActivityResult resets this field to "" before a new
                            // selection uploads, so that field is what ties the shown record to a
                            // later upload round.
                            loadPhotos(housingPhotosUrl, housingPhotosAdapter);
                            //反弹值
                            reboundValueUrl = surveyData.getReboundValue();
                            loadPhotos(reboundValueUrl, reboundValueAdapter);

                            // Nested detail object that every read below dereferences. If it is
                            // null, population stops at the first use and ends in the
                            // NullPointerException catch.
                            PersonSiteSurveyBean.DataBean.PersonSurveyDetailDOBean personSurveyDetailDO = surveyData.getPersonSurveyDetailDO();
                            //层高
                            storeyHeight.setText(personSurveyDetailDO.getFloors());
                            //总高度
                            totalHouseHeight.setText(personSurveyDetailDO.getHousesHeight());
                            //房屋高度证件照片
                            houseHeightPhotoUrl = personSurveyDetailDO.getHousesHeightPicture();
                            loadPhotos(houseHeightPhotoUrl, houseHeightPhotoAdapter);
                            housingAge.setText(personSurveyDetailDO.getRoofConstructionYears());
                            String housesLatitude = personSurveyDetailDO.getHousesLatitude();
                            String housesLongitude = personSurveyDetailDO.getHousesLongitude();
                            // Both coordinates must be non-null for either one to be shown. If
                            // only one is present, all six coordinate fields stay empty.
                            if (housesLatitude != null && housesLongitude != null) {
                                // Both values are split on commas. String.split drops trailing
                                // empty parts, so "30,15," yields two parts and fills only degrees
                                // and minutes.
                                String[] housesLatitudes = housesLatitude.split(",");
                                String[] housesLongitudes = housesLongitude.split(",");
                                // Parts fill degrees, minutes and seconds in order; for example,
                                // "30,15,20" sets 30, 15 and 20. A value with more than three
                                // parts, or one made only of commas (split then returns an empty
                                // array), sets none of the three.
                                if(housesLatitudes.length==1){
                                    northLatitudeDegrees.setText(housesLatitudes[0]);
                                } else if (housesLatitudes.length==2) {
                                    northLatitudeDegrees.setText(housesLatitudes[0]);
                                    northLatitudeMin.setText(housesLatitudes[1]);
                                } else if (housesLatitudes.length==3) {
                                    northLatitudeDegrees.setText(housesLatitudes[0]);
                                    northLatitudeMin.setText(housesLatitudes[1]);
                                    northLatitudeSeconds.setText(housesLatitudes[2]);
                                }
                                // Longitude uses the same mapping into the east fields. It is
                                // handled independently of latitude, so the two can have different
                                // part counts, such as degrees only for one and all three parts
                                // for the other.
                                if(housesLongitudes.length==1){
                                    eastLongitudeDegrees.setText(housesLongitudes[0]);
                                } else if (housesLongitudes.length==2) {
                                    eastLongitudeDegrees.setText(housesLongitudes[0]);
                                    eastLongitudeMin.setText(housesLongitudes[1]);
                                } else if (housesLongitudes.length==3) {
                                    eastLongitudeDegrees.setText(housesLongitudes[0]);
                                    eastLongitudeMin.setText(housesLongitudes[1]);
                                    eastLongitudeSeconds.setText(housesLongitudes[2]);
                                }
                            }
                            housingBias.setText(personSurveyDetailDO.getHousesFace());
                            // Concatenating with "" converts the angle value to text for setText.
                            // The angle is kept apart from the direction text written into
                            // housingBias just above.
                            houseDeflectionAngle.setText(personSurveyDetailDO.getHousesFaceAngle() + "");
                            //屋顶通道
                            roofAccess.setText(personSurveyDetailDO.getRoofAisle());
                            roofAccessUrl = personSurveyDetailDO.getRoofAislePicture();
                            // Each photo category follows the same pattern: keep the raw string in
                            // its Url field, then hand it to loadPhotos. Empty or null strings
                            // leave that strip as it was.
                            loadPhotos(roofAccessUrl, roofAccessAdapter);
                            //屋面及周边遮挡
                            peripheralOcclusion.setText(personSurveyDetailDO.getRoofOccluder());
                            roofAndSurroundingShadingUrl = personSurveyDetailDO.getRoofOccluderPicture();
                            loadPhotos(roofAndSurroundingShadingUrl, roofAndSurroundingShadingAdapter);
                            //顶楼
                            Integer haveAttic = personSurveyDetailDO.getHaveAttic();
                            // 0 shows 有 (has) and every other value, or none, shows 无 (none), the
                            // same two words the roof loft picker offers.
                            if(haveAttic!=null && haveAttic==0){
                                roofLoft.setText("有");
                            }else{
                                roofLoft.setText("无");
                            }
                            //阁楼使用情况
                            atticUse.setText(personSurveyDetailDO.getAtticUse());
                            //屋面周边/拐角
                            aroundHouse.setText(personSurveyDetailDO.getRoofPeripheryCorner());
                            aroundHouseUrl = personSurveyDetailDO.getRoofPeripheryCornerPicture();
                            loadPhotos(aroundHouseUrl, aroundHouseAdapter);
                            //屋檐也阳台
                            houseBalcony.setText(personSurveyDetailDO.getEavesAndBalcony());
                            houseBalconyUrl = personSurveyDetailDO.getEavesAndBalconyPicture();
                            loadPhotos(houseBalconyUrl, houseBalconyAdapter);
                            //瓦片类型
                            tileType.setText(personSurveyDetailDO.getTileType());
                            tileTypeUrl = personSurveyDetailDO.getTileTypePicture();
                            loadPhotos(tileTypeUrl, tileTypeAdapter);
                            //屋面板类型
                            roofPanelType.setText(personSurveyDetailDO.getRoofSurfaceType());
                            roofPanelTypeUrl = personSurveyDetailDO.getRoofSurfaceTypePicture();
                            loadPhotos(roofPanelTypeUrl, roofPanelTypeAdapter);
                            //瓦片覆盖深度
                            tileCoverDepth.setText(personSurveyDetailDO.getTileCoverDepth());
                            //瓦片到二级梁之间的深度
                            tileToSecondaryBeam.setText(personSurveyDetailDO.getTileToSecondaryBeam());
                            //屋面防雷设施
                            roofLightningProtection.setText(personSurveyDetailDO.getHousesLightningRod());
                            //海拔
                            altitude.setText(personSurveyDetailDO.getHousesAltitude());
                            //坡度
                            slope.setText(personSurveyDetailDO.getHousesSlope());
                            //屋面平面图/草图
                            roofPlanUrl = personSurveyDetailDO.getHousesPlatSketch();
                            // Roof plan sketches reuse the same store-then-load pattern. Their Url
                            // field is overwritten later if a new selection is uploaded for
                            // "roof_plan".
                            loadPhotos(roofPlanUrl, roofPlanAdapter);
                            //二级梁尺寸
                            secondaryBeamSize.setText(personSurveyDetailDO.getSecondaryBeamSizeLong());
                            //二级梁宽度
                            secondaryBeamWidth.setText(personSurveyDetailDO.getSecondaryBeamSizeWidth());
                            //二级梁间距
                            secondaryBeamSpacing.setText(personSurveyDetailDO.getSecondaryBeamSpacing());
                            secondaryBeamSpacingUrl = personSurveyDetailDO.getSecondaryBeamSpacingPicture();
                            loadPhotos(secondaryBeamSpacingUrl, secondaryBeamSpacingAdapter);
                            //实施者意见
                            implementationOpinion.setText(surveyData.getImplementerOpinion());
                            //备注
                            remarks.setText(surveyData.getRemarks());
                            //电表号
                            meterNumber.setText(personSurveyDetailDO.getAmmeterNumber());
                            //电表参数
                            meterParameters.setText(personSurveyDetailDO.getAmmeterParameter());
                            //电压:
                            meterVolt.setText(personSurveyDetailDO.getAmmeterParameterVolt());
                            //电流
                            meterInstall.setText(personSurveyDetailDO.getAmmeterParameterAmpere());
                            //电表参数照片
                            meterParametersUrl = personSurveyDetailDO.getAmmeterParameterPicture();
                            loadPhotos(meterParametersUrl, meterParametersAdapter);
                            //电表位置
                            meterLocation.setText(personSurveyDetailDO.getAmmeterPosition());
                            //电表位置照片
                            meterLocationUrl = personSurveyDetailDO.getAmmeterPositionPicture();
                            loadPhotos(meterLocationUrl, meterLocationAdapter);
                            //施工项目价格表
                            String projectPriceList = personSurveyDetailDO.getProjectPriceList();
                            // The price table string is passed straight to loadPhotos without
                            // being kept in a field. This strip has no upload category, so nothing
                            // appends to it later.
                            loadPhotos(projectPriceList, constructionPriceAdapter);
                            //户表到电表箱距离
                            meterDistance.setText(personSurveyDetailDO.getAmmeterDistance());
                            //电线直径
                            wireDiameter.setText(personSurveyDetailDO.getWireMaterial());
                            //长度
                            lengthValue.setText(personSurveyDetailDO.getVoltageSquared());
                        }
                    } else {
                        ToastUtils.show(userPackage.getMsg());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    ToastUtils.show("数据解析失败");
                }
            }
        });
    }

    /**
     * Builds one single-column picker per choice field and makes a click on that field open it.
     * Each picker's callback uses the selected index (options1) to read from its own final list
     * and writes that string into the field, so the order of items added to each list is the
     * mapping from index to text. Four fields (roof access, surrounding occlusion, tile type, roof
     * panel type) treat "其他" (other) as a request for free text via showInputDialog.
     */
    private void initPickers() {
        //房屋结构
        final List<String> houseStructureOptions1Items = new ArrayList<String>();
        houseStructureOptions1Items.add("平屋顶");
        houseStructureOptions1Items.add("斜屋顶");
        // The overriding onOptionsSelect(...) writes the item at options1 into houseStructure and ignores the
        // other two indices. build() produces the OptionsPickerView kept in this local variable.
        final OptionsPickerView houseStructurePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                houseStructure.setText(houseStructureOptions1Items.get(options1));
            }
        }).build();
        // setPicker receives the same list the callback indexes into, so the displayed items and
        // the written text always come from one source.
        houseStructurePickerView.setPicker(houseStructureOptions1Items);
        // Clicks go through confirmHouseStructure, which calls dismissPickerFromView before show() on
        // this picker.
        houseStructure.setOnClickListener(view -> confirmHouseStructure(houseStructurePickerView, view));

        //屋面是否漏水
        final List<String> houseLeakingOptions1Items = new ArrayList<String>();
        houseLeakingOptions1Items.add("漏水");
        houseLeakingOptions1Items.add("不漏水");
        final OptionsPickerView houseLeakingPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                houseLeaking.setText(houseLeakingOptions1Items.get(options1));
            }
        }).build();
        houseLeakingPickerView.setPicker(houseLeakingOptions1Items);
        // The leak picker writes only the label. Unlike loadSurvey, it does not change the
        // visibility of the disclaimer photo block.
        houseLeaking.setOnClickListener(view -> confirmHouseLeaking(houseLeakingPickerView, view));

        //房屋朝向
        final List<String> housingBiasOptions1Items = new ArrayList<String>();
        housingBiasOptions1Items.add("南偏东");
        housingBiasOptions1Items.add("南偏西");

        final OptionsPickerView housingBiasPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                housingBias.setText(housingBiasOptions1Items.get(options1));
            }
        }).build();
        housingBiasPickerView.setPicker(housingBiasOptions1Items);
        housingBias.setOnClickListener(view -> confirmHousingBias(housingBiasPickerView, view));

        //屋顶通道
        final List<String> roofAccessOptions1Items = new ArrayList<String>();
        roofAccessOptions1Items.add("阳台");
        roofAccessOptions1Items.add("孔洞");
        roofAccessOptions1Items.add("楼梯间");
        roofAccessOptions1Items.add("其他");
        // Lambda form of the same callback. It delegates to selectRoofAccess, where the "其他"
        // free-text branch lives.
        final OptionsPickerView roofAccessPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) ->
                selectRoofAccess(roofAccessOptions1Items, options1, option2, options3, v))
                .build();
        roofAccessPickerView.setPicker(roofAccessOptions1Items);
        roofAccess.setOnClickListener(view -> confirmRoofAccess(roofAccessPickerView, view));

        //与周边遮挡
        final List<String> peripheralOcclusionOptions1Items = new ArrayList<String>();
        peripheralOcclusionOptions1Items.add("热水器");
        peripheralOcclusionOptions1Items.add("烟囱");
        peripheralOcclusionOptions1Items.add("高树");
        peripheralOcclusionOptions1Items.add("建筑物");
        peripheralOcclusionOptions1Items.add("其他");
        final OptionsPickerView peripheralOcclusionPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = peripheralOcclusionOptions1Items.get(options1);
                // Choosing "其他" opens a text dialog titled with this field's label instead of
                // writing the item. The dialog's confirm writes whatever was typed, and cancel
                // keeps the previous text.
                if ("其他".equals(s)) {
                    //自定义输入
                    showInputDialog(peripheralOcclusion, "屋面及周边遮挡");
                } else {
                    peripheralOcclusion.setText(peripheralOcclusionOptions1Items.get(options1));
                }
            }
        }).build();
        peripheralOcclusionPickerView.setPicker(peripheralOcclusionOptions1Items);
        peripheralOcclusion.setOnClickListener(view -> confirmPeripheralOcclusion(peripheralOcclusionPickerView, view));

        //屋顶是否有阁楼
        final List<String> roofLoftOptions1Items = new ArrayList<String>();
        roofLoftOptions1Items.add("有");
        roofLoftOptions1Items.add("无");
        final OptionsPickerView roofLoftPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                roofLoft.setText(roofLoftOptions1Items.get(options1));
            }
        }).build();
        roofLoftPickerView.setPicker(roofLoftOptions1Items);
        roofLoft.setOnClickListener(view -> confirmRoofLoft(roofLoftPickerView, view));

        //阁楼使用情况
        final List<String> atticUseOptions1Items = new ArrayList<String>();
        atticUseOptions1Items.add("堆放杂物");
        atticUseOptions1Items.add("住人");
        atticUseOptions1Items.add("闲置");
        final OptionsPickerView atticUsePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                atticUse.setText(atticUseOptions1Items.get(options1));
            }
        }).build();
        atticUsePickerView.setPicker(atticUseOptions1Items);
        atticUse.setOnClickListener(view -> confirmAtticUse(atticUsePickerView, view));

        //屋顶周边/拐角
        final List<String> aroundHouseOptions1Items = new ArrayList<String>();
        aroundHouseOptions1Items.add("水泥地");
        aroundHouseOptions1Items.add("泥土地");
        final OptionsPickerView aroundHousePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                aroundHouse.setText(aroundHouseOptions1Items.get(options1));
            }
        }).build();
        aroundHousePickerView.setPicker(aroundHouseOptions1Items);
        aroundHouse.setOnClickListener(view -> confirmAroundHouse(aroundHousePickerView, view));

        //屋檐也阳台
        final List<String> houseBalconyOptions1Items = new ArrayList<String>();
        houseBalconyOptions1Items.add("有檐沟");
        houseBalconyOptions1Items.add("无檐沟");
        // Delegates to selectHouseBalcony, which has no free-text branch, so both gutter options
        // are written exactly as listed.
        final OptionsPickerView houseBalconyPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) ->
                selectHouseBalcony(houseBalconyOptions1Items, options1, option2, options3, v))
                .build();
        houseBalconyPickerView.setPicker(houseBalconyOptions1Items);
        houseBalcony.setOnClickListener(view -> confirmHouseBalcony(houseBalconyPickerView, view));

        //瓦片类型
        final List<String> tileTypeOptions1Items = new ArrayList<String>();
        tileTypeOptions1Items.add("陶瓷瓦");
        tileTypeOptions1Items.add("水泥瓦");
        tileTypeOptions1Items.add("沥青瓦");
        tileTypeOptions1Items.add("其他");
        final OptionsPickerView tileTypePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // As with surrounding occlusion, a "其他" selection gets free text from the dialog;
                // every other item is written verbatim.
                String s = tileTypeOptions1Items.get(options1);
                if ("其他".equals(s)) {
                    //自定义输入
                    showInputDialog(tileType, "瓦片类型");
                } else {
                    tileType.setText(tileTypeOptions1Items.get(options1));
                }
            }
        }).build();
        tileTypePickerView.setPicker(tileTypeOptions1Items);
        tileType.setOnClickListener(view -> confirmTileType(tileTypePickerView, view));

        //屋面板类型
        final List<String> roofPanelTypeOptions1Items = new ArrayList<String>();
        roofPanelTypeOptions1Items.add("现浇板");
        roofPanelTypeOptions1Items.add("木梁");
        roofPanelTypeOptions1Items.add("平顶屋");
        roofPanelTypeOptions1Items.add("彩钢瓦");
        roofPanelTypeOptions1Items.add("其他");
        // The "其他" handling for panel type is in selectRoofPanelType, which opens a dialog titled
        // with the field's label.
        final OptionsPickerView roofPanelTypePickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) ->
                selectRoofPanelType(roofPanelTypeOptions1Items, options1, option2, options3, v))
                .build();
        roofPanelTypePickerView.setPicker(roofPanelTypeOptions1Items);
        roofPanelType.setOnClickListener(view -> confirmRoofPanelType(roofPanelTypePickerView, view));

        //电表参数
        final List<String> meterParametersOptions1Items = new ArrayList<String>();
        meterParametersOptions1Items.add("单相");
        meterParametersOptions1Items.add("三相");

        final OptionsPickerView meterParametersPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Writes the phase choice into meterParameters only. The voltage and current
                // fields next to it are separate inputs that this picker does not touch.
                meterParameters.setText(meterParametersOptions1Items.get(options1));
            }
        }).build();
        meterParametersPickerView.setPicker(meterParametersOptions1Items);
        meterParameters.setOnClickListener(view -> confirmMeterParameters(meterParametersPickerView, view));

        //屋面是否有防雷设施
        final List<String> lightningProtectionOptions1Items = new ArrayList<String>();
        lightningProtectionOptions1Items.add("有");
        lightningProtectionOptions1Items.add("无");
        final OptionsPickerView lightningProtectionPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Has/none choice for lightning protection. loadSurvey copies
                // getHousesLightningRod into the same field as-is, so the shown text depends on
                // what the record stores.
                roofLightningProtection.setText(lightningProtectionOptions1Items.get(options1));
            }
        }).build();
        lightningProtectionPickerView.setPicker(lightningProtectionOptions1Items);
        roofLightningProtection.setOnClickListener(view -> confirmLightningProtection(lightningProtectionPickerView, view));
    }

    /**
     * 禁用所有可编辑输入框
     */
    private void disableEditing() {
        // EditText 输入框禁用，不可输入
        disableField(houseStructure);
        // Each call goes through disableField, which also blanks the hint so an empty field shows
        // nothing. Any new input field added to the layout must be listed here for the whole form
        // to stay read-only.
        disableField(houseLeaking);
        disableField(storeyHeight);
        disableField(totalHouseHeight);
        disableField(housingAge);
        disableField(northLatitudeDegrees);
        disableField(northLatitudeMin);
        disableField(northLatitudeSeconds);
        disableField(eastLongitudeDegrees);
        disableField(eastLongitudeMin);
        disableField(eastLongitudeSeconds);
        disableField(housingBias);
        disableField(houseDeflectionAngle);
        disableField(roofAccess);
        disableField(peripheralOcclusion);
        disableField(roofLoft);
        disableField(atticUse);
        disableField(aroundHouse);
        disableField(houseBalcony);
        disableField(tileType);
        disableField(roofPanelType);
        disableField(tileCoverDepth);
        disableField(tileToSecondaryBeam);
        disableField(roofLightningProtection);
        disableField(altitude);
        disableField(slope);
        disableField(secondaryBeamSize);
        disableField(secondaryBeamWidth);
        disableField(secondaryBeamSpacing);
        disableField(implementationOpinion);
        disableField(remarks);
        disableField(meterNumber);
        disableField(meterParameters);
        disableField(meterVolt);
        disableField(meterInstall);
        disableField(meterLocation);
        disableField(meterDistance);
        disableField(wireDiameter);
        disableField(lengthValue);

        // 所有上传照片的按钮隐藏
        housingPhotosButton.setVisibility(View.GONE);
        // With every upload button hidden, the photo strips show only what loadSurvey loaded. The
        // three display-only strips have no button, so they are absent from this list.
        reboundValueButton.setVisibility(View.GONE);
        houseHeightPhotoButton.setVisibility(View.GONE);
        roofAccessButton.setVisibility(View.GONE);
        roofAndSurroundingShadingButton.setVisibility(View.GONE);
        aroundHouseButton.setVisibility(View.GONE);
        houseBalconyButton.setVisibility(View.GONE);
        tileTypeButton.setVisibility(View.GONE);
        roofPanelTypeButton.setVisibility(View.GONE);
        roofPlanButton.setVisibility(View.GONE);
        secondaryBeamSpacingButton.setVisibility(View.GONE);
        meterParametersButton.setVisibility(View.GONE);
        meterLocationButton.setVisibility(View.GONE);
    }

    /**
     * Maps each upload button id to its category key, stores the key in currentPhotoType and opens
     * the selector. super.onClick runs first so the base class handling still happens, and ids not
     * listed here get only that base call.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_housing_photos:
                //房屋照片
                currentPhotoType = "housing_photos";
                openPhotoPicker();
                break;
            case R.id.bt_rebound_value:
                //反弹值
                currentPhotoType = "rebound_value";
                openPhotoPicker();
                break;
            case R.id.bt_house_height_photo:
                //房屋高度证件照片
                currentPhotoType = "house_height_photo";
                openPhotoPicker();
                break;
            case R.id.bt_roof_access:
                //屋顶通道
                currentPhotoType = "roof_access";
                openPhotoPicker();
                break;
            case R.id.bt_roof_and_surrounding_shading:
                //屋顶与周边遮挡
                currentPhotoType = "roof_and_surrounding_shading";
                openPhotoPicker();
                break;
            case R.id.bt_around_house:
                //屋顶周边/拐角
                currentPhotoType = "around_house";
                openPhotoPicker();
                break;
            case R.id.bt_house_balcony:
                //屋檐也阳台
                currentPhotoType = "house_balcony";
                openPhotoPicker();
                break;
            case R.id.bt_tile_type:
                //瓦片类型
                currentPhotoType = "tile_type";
                openPhotoPicker();
                break;
            case R.id.bt_roof_panel_type:
                //屋面板类型
                currentPhotoType = "roof_panel_type";
                openPhotoPicker();
                break;
            case R.id.bt_roof_plan:
                //屋面平面图/草图
                currentPhotoType = "roof_plan";
                openPhotoPicker();
                break;
            case R.id.bt_spacing_between_secondary_beams:
                //二级梁间距
                currentPhotoType = "spacing_between_secondary_beams";
                openPhotoPicker();
                break;
            case R.id.bt_meter_parameters:
                //电表参数
                currentPhotoType = "meter_parameters";
                openPhotoPicker();
                break;
            case R.id.bt_meter_location:
                //电表位置
                currentPhotoType = "meter_location";
                openPhotoPicker();
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here. initView must come first because initPickers, disableEditing and
     * loadSurvey's callback all use the views it finds, and powerId must be read before loadSurvey
     * builds its request path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_site_survey);
        initView();
        initPickers();
        Intent intent = getIntent();
        powerId = intent.getStringExtra("id");
        // The form is disabled before the fetch starts, so the loaded values arrive into fields
        // that are already read-only.
        disableEditing();
        //查询现场记录
        loadSurvey();
    }

    /**
     * The back arrow closes the screen without setting a result.
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * Finds every view, then gives each photo RecyclerView a horizontal LinearLayoutManager and
     * its own ImageGridAdapter. The adapter fields are null until this runs, and loadPhotos and
     * showAndUploadPhotos call setData on them directly.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleText.setText("现场勘察");
        backImage.setOnClickListener(view -> onBackClick(view));
        topTitleLine = findViewById(R.id.view_top_title_line);
        houseStructure = findViewById(R.id.tv_house_structure);
        houseLeaking = findViewById(R.id.tv_house_leaking);
        housingPhotosLayout = findViewById(R.id.rl_housing_photos);
        housingPhotosList = findViewById(R.id.rv_housing_photos);
        housingPhotosButton = findViewById(R.id.bt_housing_photos);
        reboundValueLayout = findViewById(R.id.rl_rebound_value);
        reboundValueList = findViewById(R.id.rv_rebound_value);
        reboundValueButton = findViewById(R.id.bt_rebound_value);
        storeyHeight = findViewById(R.id.tv_storey_height);
        totalHouseHeight = findViewById(R.id.tv_total_house_height);
        houseHeightPhotoLayout = findViewById(R.id.rl_house_height_photo);
        houseHeightPhotoList = findViewById(R.id.rv_house_height_photo);
        houseHeightPhotoButton = findViewById(R.id.bt_house_height_photo);
        housingAge = findViewById(R.id.tv_housing_age);
        northLatitudeDegrees = findViewById(R.id.tv_north_latitude_degrees);
        northLatitudeMin = findViewById(R.id.tv_north_latitude_min);
        northLatitudeSeconds = findViewById(R.id.tv_north_latitude_seconds);
        eastLongitudeDegrees = findViewById(R.id.tv_east_longitude_degrees);
        eastLongitudeMin = findViewById(R.id.tv_east_longitude_min);
        eastLongitudeSeconds = findViewById(R.id.tv_east_longitude_seconds);
        housingBias = findViewById(R.id.tv_housing_bias);
        houseDeflectionAngle = findViewById(R.id.tv_house_deflection_angle);
        roofAccess = findViewById(R.id.tv_roof_access);
        roofAccessLayout = findViewById(R.id.rl_roof_access);
        roofAccessList = findViewById(R.id.rv_roof_access);
        roofAccessButton = findViewById(R.id.bt_roof_access);
        peripheralOcclusion = findViewById(R.id.tv_peripheral_occlusion);
        roofAndSurroundingShadingLayout = findViewById(R.id.rl_roof_and_surrounding_shading);
        roofAndSurroundingShadingList = findViewById(R.id.rv_roof_and_surrounding_shading);
        roofAndSurroundingShadingButton = findViewById(R.id.bt_roof_and_surrounding_shading);
        roofLoft = findViewById(R.id.tv_roof_loft);
        atticUse = findViewById(R.id.tv_attic_use);
        aroundHouse = findViewById(R.id.tv_around_house);
        aroundHouseLayout = findViewById(R.id.rl_around_house);
        aroundHouseList = findViewById(R.id.rv_around_house);
        aroundHouseButton = findViewById(R.id.bt_around_house);
        houseBalcony = findViewById(R.id.tv_house_balcony);
        houseBalconyLayout = findViewById(R.id.rl_house_balcony);
        houseBalconyList = findViewById(R.id.rv_house_balcony);
        houseBalconyButton = findViewById(R.id.bt_house_balcony);
        tileType = findViewById(R.id.tv_tile_type);
        tileTypeLayout = findViewById(R.id.rl_tile_type);
        tileTypeList = findViewById(R.id.rv_tile_type);
        tileTypeButton = findViewById(R.id.bt_tile_type);
        roofPanelType = findViewById(R.id.tv_roof_panel_type);
        roofPanelTypeLayout = findViewById(R.id.rl_roof_panel_type);
        roofPanelTypeList = findViewById(R.id.rv_roof_panel_type);
        roofPanelTypeButton = findViewById(R.id.bt_roof_panel_type);
        tileCoverDepth = findViewById(R.id.tv_tile_coverage_depth);
        tileToSecondaryBeam = findViewById(R.id.tv_tiles_are_deep);
        roofLightningProtection = findViewById(R.id.tv_roof_lightning_protection_facility);
        altitude = findViewById(R.id.tv_altitude);
        slope = findViewById(R.id.tv_slope);
        roofPlanLayout = findViewById(R.id.rl_roof_plan);
        roofPlanList = findViewById(R.id.rv_roof_plan);
        roofPlanButton = findViewById(R.id.bt_roof_plan);
        secondaryBeamSize = findViewById(R.id.tv_secondary_beam_size);
        secondaryBeamWidth = findViewById(R.id.tv_secondary_beam_with);
        secondaryBeamSpacing = findViewById(R.id.tv_spacing_between_secondary_beams);
        secondaryBeamSpacingLayout = findViewById(R.id.rl_spacing_between_secondary_beams);
        secondaryBeamSpacingList = findViewById(R.id.rv_spacing_between_secondary_beams);
        secondaryBeamSpacingButton = findViewById(R.id.bt_spacing_between_secondary_beams);
        implementationOpinion = findViewById(R.id.tv_implementation_opinion);
        remarks = findViewById(R.id.tv_remarks);

        meterNumber = findViewById(R.id.tv_meter_number);
        meterParameters = findViewById(R.id.tv_meter_parameters);
        meterVolt = findViewById(R.id.tv_meter_volt);
        meterInstall = findViewById(R.id.tv_meter_install);
        meterParametersLayout = findViewById(R.id.rl_meter_parameters);
        meterParametersList = findViewById(R.id.rv_meter_parameters);
        meterParametersButton = findViewById(R.id.bt_meter_parameters);
        meterLocation = findViewById(R.id.tv_meter_location);
        meterDistance = findViewById(R.id.tv_distance_from_meter_box_to_user_meter);
        meterLocationLayout = findViewById(R.id.rl_meter_location);
        meterLocationButton = findViewById(R.id.bt_meter_location);
        wireDiameter = findViewById(R.id.tv_wire_diameter);
        lengthValue = findViewById(R.id.tv_length);
        meterLocationList = findViewById(R.id.rv_meter_location);

        bottomLayout = findViewById(R.id.ll_bottom);
        reviseButton = findViewById(R.id.bt_revise);
        completeButton = findViewById(R.id.bt_complete);
        scrollView = findViewById(R.id.scroll_view);
        constructionPriceLayout = findViewById(R.id.rl_construction_project_price_list);
        // 施工项目价格表
        constructionPriceList = findViewById(R.id.rv_construction_project_price_list);

        //初始化RecyclerView
        housingPhotosList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        housingPhotosAdapter = new ImageGridAdapter(this);
        housingPhotosList.setAdapter(housingPhotosAdapter);
        reboundValueList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        reboundValueAdapter = new ImageGridAdapter(this);
        reboundValueList.setAdapter(reboundValueAdapter);
        houseHeightPhotoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        houseHeightPhotoAdapter = new ImageGridAdapter(this);
        houseHeightPhotoList.setAdapter(houseHeightPhotoAdapter);
        roofAccessList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        roofAccessAdapter = new ImageGridAdapter(this);
        roofAccessList.setAdapter(roofAccessAdapter);
        roofAndSurroundingShadingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        roofAndSurroundingShadingAdapter = new ImageGridAdapter(this);
        roofAndSurroundingShadingList.setAdapter(roofAndSurroundingShadingAdapter);
        aroundHouseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        aroundHouseAdapter = new ImageGridAdapter(this);
        aroundHouseList.setAdapter(aroundHouseAdapter);
        houseBalconyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        houseBalconyAdapter = new ImageGridAdapter(this);
        houseBalconyList.setAdapter(houseBalconyAdapter);
        tileTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tileTypeAdapter = new ImageGridAdapter(this);
        tileTypeList.setAdapter(tileTypeAdapter);
        roofPanelTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        roofPanelTypeAdapter = new ImageGridAdapter(this);
        roofPanelTypeList.setAdapter(roofPanelTypeAdapter);
        roofPlanList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        roofPlanAdapter = new ImageGridAdapter(this);
        roofPlanList.setAdapter(roofPlanAdapter);
        secondaryBeamSpacingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        secondaryBeamSpacingAdapter = new ImageGridAdapter(this);
        secondaryBeamSpacingList.setAdapter(secondaryBeamSpacingAdapter);
        meterParametersList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        meterParametersAdapter = new ImageGridAdapter(this);
        meterParametersList.setAdapter(meterParametersAdapter);
        meterLocationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        meterLocationAdapter = new ImageGridAdapter(this);
        meterLocationList.setAdapter(meterLocationAdapter);
        //施工项目价格表
        constructionPriceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        constructionPriceAdapter = new ImageGridAdapter(this);
        constructionPriceList.setAdapter(constructionPriceAdapter);

        // The pitched-roof and leak-disclaimer containers are looked up last. loadSurvey toggles
        // their visibility, so these assignments must finish before the fetch callback runs.
        pitchedRoofLayout = findViewById(R.id.ll_xdwsnzp);
        pitchedRoofList = findViewById(R.id.rv_xdwsnzp);
        waterLeakageLayout = findViewById(R.id.ll_sflsmzsm);
        waterLeakageList = findViewById(R.id.rv_sflsmzsm);
        pitchedRoofList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pitchedRoofAdapter = new ImageGridAdapter(this);
        pitchedRoofList.setAdapter(pitchedRoofAdapter);
        waterLeakageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        waterLeakageAdapter = new ImageGridAdapter(this);
        waterLeakageList.setAdapter(waterLeakageAdapter);
    }


    /**
     * 禁用 EditText 输入框
     *
     * @param editText 输入框 EditText
     */
    private void disableField(TextView editText) {
        // 设置不可编辑
        editText.setEnabled(false);
        // Clearing the hint keeps an empty disabled field blank instead of showing prompt text.
        // The parameter type is TextView, so the AppCompatEditText fields passed in above are
        // accepted.
        editText.setHint("");
    }

    /**
     * 打开图片选择器
     */
    private void openPhotoPicker() {
        // The empty list is used only when currentPhotoType matches no category. For a known
        // category, isSelect becomes that category's stored selection, which is null until the
        // first result for it arrives.
        List<LocalMedia> isSelect = new ArrayList<>();
        if ("housing_photos".equals(currentPhotoType)) {
            isSelect = housingPhotos;
        } else if ("rebound_value".equals(currentPhotoType)) {
            isSelect = reboundValues;
        } else if ("house_height_photo".equals(currentPhotoType)) {
            isSelect = houseHeightPhotos;
        } else if ("roof_access".equals(currentPhotoType)) {
            isSelect = roofAccessPhotos;
        } else if ("roof_and_surrounding_shading".equals(currentPhotoType)) {
            isSelect = roofAndSurroundingShadingPhotos;
        } else if ("around_house".equals(currentPhotoType)) {
            isSelect = aroundHousePhotos;
        } else if ("house_balcony".equals(currentPhotoType)) {
            isSelect = houseBalconyPhotos;
        } else if ("tile_type".equals(currentPhotoType)) {
            isSelect = tileTypePhotos;
        } else if ("roof_panel_type".equals(currentPhotoType)) {
            isSelect = roofPanelTypePhotos;
        } else if ("roof_plan".equals(currentPhotoType)) {
            isSelect = roofPlanPhotos;
        } else if ("spacing_between_secondary_beams".equals(currentPhotoType)) {
            isSelect = secondaryBeamSpacingPhotos;
        } else if ("meter_parameters".equals(currentPhotoType)) {
            isSelect = meterParametersPhotos;
        } else if ("meter_location".equals(currentPhotoType)) {
            isSelect = meterLocationPhotos;
        }
        // Builds and launches the image selector in one chain, passing the current category's
        // previous selection. The 188 at the end is the same literal onActivityResult compares
        // requestCode against, so the two must be changed together.
        PictureSelector.create(PersonSiteSurveyActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageConfigUtils.createImageEngine())
                .isWeChatStyle(true)
                .selectionData(isSelect)
                .isUseCustomCamera(false)
                .setLanguage(-1)
                .isPageStrategy(false)
                .isEnableCrop(false)
                .isMaxSelectEnabledMask(false)
                .isAutomaticTitleRecyclerTop(false)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
                .selectionMode(2)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(188);
    }


    /**
     * Builds one path string per selected LocalMedia and shows them all in the strip, then starts
     * one upload per path. The strip shows local paths straight away, while the category's URL
     * string grows only as each upload success callback fires, in the order those callbacks fire.
     */
    private void showAndUploadPhotos(List<LocalMedia> photos, ImageGridAdapter mAdapter) {
        List<String> photoList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            LocalMedia media = photos.get(i);
            // Chooses getCompressPath() when isCompressed() is true and getPath() otherwise. Whichever string is picked is used
            // both for display and as the upload source.
            if (media.isCompressed()) {
                photoList.add(media.getCompressPath());
            } else {
                photoList.add(media.getPath());
            }
        }
        mAdapter.setData(photoList);
        // One uploadPhoto call per path. With three photos selected, three uploads start, and each
        // success appends one name plus a comma.
        for (int i = 0; i < photoList.size(); i++) {
            uploadPhoto(photoList.get(i));
        }
    }

    /**
     * Uploads one file with the "surveyFile" kind. On success it appends the returned url and a
     * comma to the Url string for the category named by currentPhotoType when the callback fires,
     * not when the upload started. For example, two successes on "roof_plan" after the reset to ""
     * give "u1,u2,", which loadPhotos can split and trimTrailingComma can shorten to "u1,u2".
     */
    private void uploadPhoto(String path) {
        // Each call shows the shared loadingDialog. It is dismissed in onSuccess and onFailure,
        // and onFinish has an empty body.
        loadingDialog.show();
        FileUploadUtils.getInstance().upload(this, "surveyFile", path, new FileUploadUtils.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                StringBuilder sb = new StringBuilder();
                sb.append("onSuccess: ").append(url);
                loadingDialog.dismiss();
                // The category is read again here, so changing currentPhotoType while uploads are
                // pending sends later results into the new category's string.
                if ("housing_photos".equals(currentPhotoType)) {
                    housingPhotosUrl += (url + ",");
                } else if ("rebound_value".equals(currentPhotoType)) {
                    reboundValueUrl += (url + ",");
                } else if ("house_height_photo".equals(currentPhotoType)) {
                    houseHeightPhotoUrl += (url + ",");
                } else if ("roof_access".equals(currentPhotoType)) {
                    roofAccessUrl += (url + ",");
                } else if ("roof_and_surrounding_shading".equals(currentPhotoType)) {
                    roofAndSurroundingShadingUrl += (url + ",");
                } else if ("around_house".equals(currentPhotoType)) {
                    aroundHouseUrl += (url + ",");
                } else if ("house_balcony".equals(currentPhotoType)) {
                    houseBalconyUrl += (url + ",");
                } else if ("tile_type".equals(currentPhotoType)) {
                    tileTypeUrl += (url + ",");
                } else if ("roof_panel_type".equals(currentPhotoType)) {
                    roofPanelTypeUrl += (url + ",");
                } else if ("roof_plan".equals(currentPhotoType)) {
                    roofPlanUrl += (url + ",");
                } else if ("spacing_between_secondary_beams".equals(currentPhotoType)) {
                    secondaryBeamSpacingUrl += (url + ",");
                } else if ("meter_parameters".equals(currentPhotoType)) {
                    meterParametersUrl += (url + ",");
                } else if ("meter_location".equals(currentPhotoType)) {
                    meterLocationUrl += (url + ",");
                }
            }

            @Override
            public void onFailure() {
                loadingDialog.dismiss();
                ToastUtils.showLongToast("图片上传失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Turns a comma-separated list of stored file names into full URLs by prefixing each name with
     * the fixed file host, then hands the list to the adapter. Null or empty input returns before
     * setData, leaving the strip as it was. For example, "a.jpg,b.jpg," splits into two names,
     * because split drops the trailing empty part, and yields two URLs.
     */
    private void loadPhotos(String photos, ImageGridAdapter mAdapter) {
        if (photos == null || "".equals(photos)) {
            return;
        }
        String[] fileNames = photos.split(",");
        List<String> photoList = new ArrayList<>();
        for (int i = 0; i < fileNames.length; i++) {
            photoList.add("https://files.example/" + fileNames[i]);
        }
        mAdapter.setData(photoList);
    }

    /**
     * Free-text fallback for the "其他" choices. Confirm writes the text into tv exactly as typed,
     * including an empty string; cancel keeps the current text. The title tells the user which
     * field is being filled.
     */
    private void showInputDialog(AppCompatEditText tv, String title) {
        new InputDialog.Builder(this)
                .setTitle(title)
                .setHint("请填写")
                .setPositiveText(getString(R.string.common_confirm))
                .setNegativeText(getString(R.string.common_cancel))
                .setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onCancel(DialogInterfaceHolder dialog) {
                    }

                    @Override
                    public void onConfirm(DialogInterfaceHolder dialog, String content) {
                        tv.setText(content);
                    }
                }).show();
    }

    /**
     * Handles only RESULT_OK results with request code 188; cancelled or other results leave all
     * state unchanged. For the category in currentPhotoType it clears that category's URL string,
     * stores the new selection, and shows and uploads it. The record's previous file names are
     * therefore replaced by the new uploads, not added to.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                if ("housing_photos".equals(currentPhotoType)) {
                    // The reset has to come before showAndUploadPhotos so that the first upload
                    // success appends to an empty string rather than to the list loaded from the
                    // server.
                    housingPhotosUrl = "";
                    // The stored list is what openPhotoPicker passes back into the selector the
                    // next time this category is chosen.
                    housingPhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(housingPhotos, housingPhotosAdapter);
                } else if ("rebound_value".equals(currentPhotoType)) {
                    reboundValueUrl = "";
                    reboundValues = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(reboundValues, reboundValueAdapter);
                } else if ("house_height_photo".equals(currentPhotoType)) {
                    houseHeightPhotoUrl = "";
                    houseHeightPhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(houseHeightPhotos, houseHeightPhotoAdapter);
                } else if ("roof_access".equals(currentPhotoType)) {
                    roofAccessUrl = "";
                    roofAccessPhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(roofAccessPhotos, roofAccessAdapter);
                } else if ("roof_and_surrounding_shading".equals(currentPhotoType)) {
                    roofAndSurroundingShadingUrl = "";
                    roofAndSurroundingShadingPhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(roofAndSurroundingShadingPhotos, roofAndSurroundingShadingAdapter);
                } else if ("around_house".equals(currentPhotoType)) {
                    aroundHouseUrl = "";
                    aroundHousePhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(aroundHousePhotos, aroundHouseAdapter);
                } else if ("house_balcony".equals(currentPhotoType)) {
                    houseBalconyUrl = "";
                    houseBalconyPhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(houseBalconyPhotos, houseBalconyAdapter);
                } else if ("tile_type".equals(currentPhotoType)) {
                    tileTypeUrl = "";
                    tileTypePhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(tileTypePhotos, tileTypeAdapter);
                } else if ("roof_panel_type".equals(currentPhotoType)) {
                    roofPanelTypeUrl = "";
                    roofPanelTypePhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(roofPanelTypePhotos, roofPanelTypeAdapter);
                } else if ("roof_plan".equals(currentPhotoType)) {
                    roofPlanUrl = "";
                    roofPlanPhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(roofPlanPhotos, roofPlanAdapter);
                } else if ("spacing_between_secondary_beams".equals(currentPhotoType)) {
                    secondaryBeamSpacingUrl = "";
                    secondaryBeamSpacingPhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(secondaryBeamSpacingPhotos, secondaryBeamSpacingAdapter);
                } else if ("meter_parameters".equals(currentPhotoType)) {
                    meterParametersUrl = "";
                    meterParametersPhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(meterParametersPhotos, meterParametersAdapter);
                } else if ("meter_location".equals(currentPhotoType)) {
                    meterLocationUrl = "";
                    meterLocationPhotos = PictureSelector.obtainMultipleResult(data);
                    showAndUploadPhotos(meterLocationPhotos, meterLocationAdapter);
                }
            }
        }
    }

    /**
     * Click handler for the structure field. It calls dismissPickerFromView and then show() on the
     * picker built for this field in initPickers; the other confirm methods below follow the same
     * two steps for their own pickers.
     */
    private void confirmHouseStructure(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Same two steps for the leak picker. The picker is passed in from initPickers rather than
     * kept in a field.
     */
    private void confirmHouseLeaking(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Same two steps, applied to the surroundings picker whose items are the two ground types.
     */
    private void confirmAroundHouse(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Same two steps for the tile picker. Its callback can open the free-text dialog when "其他" is
     * chosen.
     */
    private void confirmTileType(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Writes the chosen panel type into roofPanelType. For "其他" it instead opens the text dialog
     * titled with the field's label, so the final text is whatever the user confirms there.
     */
    private void selectRoofPanelType(List<String> roofPanelTypeOptions1Items, int options1, int option2, int options3, View v) {
        String s = roofPanelTypeOptions1Items.get(options1);
        if ("其他".equals(s)) {
            //自定义输入
            showInputDialog(roofPanelType, "屋面板类型");
        } else {
            roofPanelType.setText(roofPanelTypeOptions1Items.get(options1));
        }
    }

    /**
     * Same two steps for the panel type picker, whose selection goes through selectRoofPanelType.
     */
    private void confirmRoofPanelType(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Same two steps for the single-phase/three-phase picker.
     */
    private void confirmMeterParameters(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Same two steps for the lightning protection picker.
     */
    private void confirmLightningProtection(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Same two steps for the orientation picker. Only the direction text is chosen here; the angle
     * field has no picker.
     */
    private void confirmHousingBias(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Writes the chosen roof access into roofAccess, or for "其他" opens the text dialog titled with
     * that field's label. Only options1 is read.
     */
    private void selectRoofAccess(List<String> roofAccessOptions1Items, int options1, int option2, int options3, View v) {
        String s = roofAccessOptions1Items.get(options1);
        if ("其他".equals(s)) {
            //自定义输入
            showInputDialog(roofAccess, "屋顶通道");
        } else {
            roofAccess.setText(roofAccessOptions1Items.get(options1));
        }
    }

    /**
     * Same two steps for the roof access picker, whose selection goes through selectRoofAccess.
     */
    private void confirmRoofAccess(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Same two steps for the occlusion picker. Its inline callback holds its own "其他" branch.
     */
    private void confirmPeripheralOcclusion(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Same two steps for the has/none loft picker.
     */
    private void confirmRoofLoft(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Same two steps for the attic use picker, which offers three fixed choices and no free text.
     */
    private void confirmAtticUse(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Same two steps for the gutter picker, whose selection goes through selectHouseBalcony.
     */
    private void confirmHouseBalcony(OptionsPickerView pickerView, View v) {
        dismissPickerFromView();
        pickerView.show();
    }

    /**
     * Writes the chosen gutter option directly, using only options1. This list has no "其他" item
     * and no free-text path.
     */
    private void selectHouseBalcony(List<String> houseBalconyOptions1Items, int options1, int option2, int options3, View v) {
        houseBalcony.setText(houseBalconyOptions1Items.get(options1));
    }
}
