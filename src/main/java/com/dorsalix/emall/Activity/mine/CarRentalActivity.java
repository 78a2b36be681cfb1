/*
 * Shows a car-rental driver registration form for the current user, fills it from the saved record
 * and posts it back. onCreate binds the views, pairs four horizontal photo lists with their
 * adapters, attaches the pickers and then fetches the record. A status of 10 or 20 locks the whole
 * form, and 30 relabels the submit button. The photo buttons go through onClick, which stores a
 * tag string before opening the image picker; onActivityResult reads that tag to choose which
 * adapter receives the uploaded file results. Submission checks three required text fields, then
 * sends the field values together with each adapter's photo URLs.
 */
package com.dorsalix.emall.Activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Adapter.PhotoAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.AlertDialogBuilder;
import com.dorsalix.emall.Model.BaseBean;
import com.dorsalix.emall.Model.CarRentalBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.FileUploadUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.ImageConfigUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import app.annotation.SingleClick;

/**
 * The four photo buttons get no listener in this class; their ids are handled in the onClick
 * override, which also calls the DSBaseActivity version first.
 */
public class CarRentalActivity extends DSBaseActivity {

    private AppCompatEditText nameInput;

    /**
     * The licence lists and adapters are paired across their names in initRecyclerViews: this list
     * shows drivingLicenseOppositeAdapter, and drivingLicenseOppositeList shows
     * drivingLicensePositiveAdapter.
     */
    private RecyclerView drivingLicensePositiveList;
    private PhotoAdapter drivingLicenseOppositeAdapter;
    private PhotoAdapter drivingLicensePositiveAdapter;
    private AppCompatEditText licenseExpirationInput;
    private AppCompatEditText idNumberInput;
    private AppCompatEditText phoneInput;
    private AppCompatEditText driverTimeInput;
    private AppCompatEditText birthInput;
    private AppCompatEditText sexInput;
    private RecyclerView drivingLicenseOppositeList;
    private AppCompatButton drivingLicenseOppositeButton;
    private PhotoAdapter idCardReverseAdapter;
    private PhotoAdapter idCardFrontAdapter;
    private RecyclerView idCardFrontList;
    private AppCompatButton idCardFrontButton;
    private RecyclerView idCardReverseList;
    private AppCompatButton idCardReverseButton;
    private AppCompatButton drivingLicensePositiveButton;
    private AppCompatButton submitButton;
    /**
     * Holds which photo button opened the picker, as one of four literal strings set in onClick.
     * onActivityResult compares against the same literals, so both sets must change together.
     * While it is still empty, a picker result matches no branch and is dropped.
     */
    private String tag = "";
    private int pendingUploads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_rental);
        // initView must run first because the next two calls use the views it finds. loadCarUser
        // comes last because its callback writes into the adapters and inputs created before it.
        initView();
        initRecyclerViews();
        initListeners();
        loadCarUser();
    }

    /**
     * Posts the current user id and fills the form from the returned data. The status switch runs
     * before any field is filled. Statuses other than 10, 20 and 30 leave the form editable with
     * the default button text. If the response has no data object, getStatus throws
     * NullPointerException, which is caught and printed, and the form stays empty.
     */
    private void loadCarUser() {
        Map<Object, Object> map = new HashMap<>(1);
        map.put("userId", UserInfoPrefs.getParentUserId());
        loadingDialog.show();
        HttpClientManager.getInstance().post("https://api.example/statisticWeb/visitor/carUser/getCarUser", map, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String s) {
                loadingDialog.dismiss();
                try {
                    CarRentalBean carRentalBean = JsonUtils.fromJson(s, CarRentalBean.class);
                    CarRentalBean.DataBean data = carRentalBean.getData();
                    int status = data.getStatus();
                    switch (status) {
                        case 10:
                        case 20:
                            disableForm();
                            break;
                        case 30:
                            submitButton.setText("重新提交");
                            break;
                    }
                    nameInput.setText(data.getActualName());
                    phoneInput.setText(data.getTelephone());
                    idNumberInput.setText(data.getIdCard());
                    birthInput.setText(data.getBirthday());
                    // The gender codes map 1 to 男 and 2 to 女, and any other code leaves the field
                    // blank. submitCarUser maps the same two strings back to 1 and 2.
                    int gender = data.getGender();
                    if (gender == 1) {
                        sexInput.setText("男");
                    } else if (gender == 2) {
                        sexInput.setText("女");
                    }
                    // The licence-validity flag maps 0 to 否 and 1 to 是. The same strings are
                    // turned back into 0 and 1 on submit, so changing the labels here means
                    // changing them there too.
                    int isForever = data.getIsForever();
                    if (isForever == 0){
                        driverTimeInput.setText("否");
                    }else if (isForever == 1){
                        driverTimeInput.setText("是");
                    }
                    // The Z string goes into drivingLicenseOppositeAdapter and the F string into
                    // drivingLicensePositiveAdapter. These match the keys submitCarUser sends them
                    // under, so a record round-trips without the sides swapping.
                    fillPhotos(data.getDrvingLicensePhotoZ(), drivingLicenseOppositeAdapter);
                    fillPhotos(data.getDrvingLicensePhotoF(), drivingLicensePositiveAdapter);
                    licenseExpirationInput.setText(data.getDrvingLicenseExpiration());
                    fillPhotos(data.getIdCardPhotoZ(), idCardFrontAdapter);
                    fillPhotos(data.getIdCardPhotoF(), idCardReverseAdapter);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                ToastUtils.show(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.show("网络异常，请稍后重试");
            }
        });
    }

    private void initListeners() {
        // 生日选择器
        TimePickerView tpvBirth = new TimePickerBuilder(this, this::onBirthDateSelected).build();
        // Each picker is built once here and captured by the listener, so every tap on a field
        // reuses the same picker instance.
        birthInput.setOnClickListener(view -> onBirthClick(tpvBirth, view));
        // 证件到期时间
        TimePickerView tpvExpirationTime = new TimePickerBuilder(this, this::onExpirationDateSelected).build();
        licenseExpirationInput.setOnClickListener(view -> onExpirationClick(tpvExpirationTime, view));
        // 性别选择器
        List<String> sexOptions = new ArrayList<>();
        sexOptions.add("男");
        sexOptions.add("女");
        // The listener sets the label at the first index, so the order of sexOptions (男, 女) must
        // match the strings that submitCarUser compares.
        OptionsPickerView tpvSex = new OptionsPickerBuilder(CarRentalActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                sexInput.setText(sexOptions.get(options1));
            }
        }).build();
        tpvSex.setPicker(sexOptions);
        sexInput.setOnClickListener(view -> onSexClick(tpvSex, view));
        // 驾驶证长期
        List<String> forever = new ArrayList<>();
        forever.add("否");
        forever.add("是");
        // The order 否 then 是 mirrors the isForever values 0 and 1 used in loadCarUser and
        // submitCarUser.
        OptionsPickerView tpvForever = new OptionsPickerBuilder(CarRentalActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                driverTimeInput.setText(forever.get(options1));
            }
        }).build();
        tpvForever.setPicker(forever);
        driverTimeInput.setOnClickListener(view -> onForeverClick(tpvForever, view));
        submitButton.setOnClickListener(view -> onSubmitClick(view));
    }

    /**
     * All four lists scroll horizontally. The adapters are created here rather than at
     * declaration, so loadCarUser and disableForm depend on this running first.
     */
    private void initRecyclerViews() {
        drivingLicensePositiveList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        drivingLicenseOppositeAdapter = new PhotoAdapter(this);
        drivingLicensePositiveList.setAdapter(drivingLicenseOppositeAdapter);

        drivingLicenseOppositeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        drivingLicensePositiveAdapter = new PhotoAdapter(this);
        drivingLicenseOppositeList.setAdapter(drivingLicensePositiveAdapter);

        idCardFrontList.setLayoutManager(new LinearLayoutManager(CarRentalActivity.this, LinearLayoutManager.HORIZONTAL, false));
        idCardFrontAdapter = new PhotoAdapter(CarRentalActivity.this);
        idCardFrontList.setAdapter(idCardFrontAdapter);

        idCardReverseList.setLayoutManager(new LinearLayoutManager(CarRentalActivity.this, LinearLayoutManager.HORIZONTAL, false));
        idCardReverseAdapter = new PhotoAdapter(CarRentalActivity.this);
        idCardReverseList.setAdapter(idCardReverseAdapter);
    }

    /**
     * All four picker click handlers share this shape: the soft keyboard is hidden first, then show
     * is called on the picker built in initListeners. The view argument is not used.
     */
    private void onForeverClick(OptionsPickerView picker, View view) {
        hideSoftInput();
        picker.show();
    }

    private void onSexClick(OptionsPickerView picker, View view) {
        hideSoftInput();
        picker.show();
    }

    private void onExpirationClick(TimePickerView picker, View view) {
        hideSoftInput();
        picker.show();
    }

    private void onBirthClick(TimePickerView picker, View view) {
        hideSoftInput();
        picker.show();
    }

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;

    /**
     * Looks up every view by id in activity_car_rental. It must follow setContentView, because
     * before that findViewById finds nothing and later calls would hit null views.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        nameInput = findViewById(R.id.et_name);
        birthInput = findViewById(R.id.et_birth);
        sexInput = findViewById(R.id.et_sex);
        drivingLicensePositiveList = findViewById(R.id.rv_driver_positive);
        drivingLicenseOppositeList = findViewById(R.id.rv_driver_opposite);
        idCardFrontList = findViewById(R.id.rv_id_front);
        idCardReverseList = findViewById(R.id.rv_id_reverse);
        drivingLicensePositiveButton = findViewById(R.id.bt_driver_positive);
        drivingLicenseOppositeButton = findViewById(R.id.bt_driver_opposite);
        licenseExpirationInput = findViewById(R.id.et_license_expiration_time);
        idCardFrontButton = findViewById(R.id.bt_id_front);
        idCardReverseButton = findViewById(R.id.bt_id_reverse);
        submitButton = findViewById(R.id.bt_submit);
        titleText.setText("电能e租车");
        backImage.setOnClickListener(view -> onBackClick(view));
        idNumberInput = findViewById(R.id.et_id_number);
        phoneInput = findViewById(R.id.et_phone);
        driverTimeInput = findViewById(R.id.et_driver_time);
    }

    /**
     * When ThrottleUtils.isFastClick returns true, the tap is dropped, so submitCarUser runs only for
     * the taps it lets through.
     */
    private void onSubmitClick(View view) {
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        submitCarUser();
    }

    /**
     * The chosen date is formatted by EditTextUtils.formatDate, and that exact text is later
     * posted as birthday.
     */
    private void onBirthDateSelected(Date date, View v) {
        birthInput.setText(EditTextUtils.formatDate(date));
    }

    /**
     * Starts the screen with no extras, because everything shown is loaded by the stored user id.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CarRentalActivity.class);
        context.startActivity(starter);
    }

    private void onExpirationDateSelected(Date date, View v) {
        licenseExpirationInput.setText(EditTextUtils.formatDate(date));
    }

    @SingleClick
    private void submitCarUser() {
        // Only name, phone and ID number are required. Each empty check shows a toast and returns
        // before any request is made. The other fields are sent as they stand.
        if (TextUtils.isEmpty(nameInput.getText())){
            ToastUtils.show("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneInput.getText())){
            ToastUtils.show("请填写手机号");
            return;
        }
        if (TextUtils.isEmpty(idNumberInput.getText())){
            ToastUtils.show("请填写身份证号码");
            return;
        }
        Map<Object, Object> map = new HashMap<>();
        map.put("actualName",nameInput.getText().toString());
        map.put("telephone",phoneInput.getText().toString());
        map.put("idCard",idNumberInput.getText().toString());
        map.put("birthday",birthInput.getText().toString());
        // If the sex field holds neither option, no gender key is put in the map at all, rather
        // than a default value. The same happens for isForever below.
        String genderStr = sexInput.getText().toString();
        if ("男".equals(genderStr)){
            map.put("gender",1);
        }else if ("女".equals(genderStr)){
            map.put("gender",2);
        }
        String foreverTime = driverTimeInput.getText().toString();
        if ("否".equals(foreverTime)){
            map.put("isForever",0);
        }else if ("是".equals(foreverTime)){
            map.put("isForever",1);
        }
        // The photo keys match those read in loadCarUser, which splits each value on commas in
        // fillPhotos.
        map.put("drvingLicensePhotoZ",drivingLicenseOppositeAdapter.getPhotoUrls());
        map.put("drvingLicensePhotoF",drivingLicensePositiveAdapter.getPhotoUrls());
        map.put("drvingLicenseExpiration",licenseExpirationInput.getText().toString());
        map.put("idCardPhotoF",idCardReverseAdapter.getPhotoUrls());
        map.put("idCardPhotoZ",idCardFrontAdapter.getPhotoUrls());
        map.put("eshopUserId", UserInfoPrefs.getParentUserId());
        map.put("userName", UserInfoPrefs.getParentUserInfo().getUsername());
        showProgressDialog();
        HttpClientManager.getInstance().post("https://api.example/statisticWeb/visitor/carUser/addCarUser", map, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String s) {
                dismissProgressDialog();
                BaseBean baseBean = JsonUtils.fromJson(s, BaseBean.class);
                // On success, a confirm dialog with no cancel text is shown, and confirming closes
                // the screen. Otherwise the server message is shown as a toast and the form stays
                // open for another attempt.
                if (baseBean.isSuccess()){
                    new AlertDialogBuilder.Builder(CarRentalActivity.this).setMessage("提交成功,请等待审核！")
                            .setConfirmText(getString(R.string.common_confirm)).setCancelText(null).setListener(new AlertDialogBuilder.OnListener() {
                        @Override
                        public void onCancel(DialogInterfaceHolder dialog) {

                        }

                        @Override
                        public void onConfirm(DialogInterfaceHolder dialog) {
                            finish();
                        }
                    }).show();
                }else {
                    ToastUtils.show(baseBean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDialog();
                ToastUtils.show(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                dismissProgressDialog();
                ToastUtils.show("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Called for statuses 10 and 20. It stops editing in every text input, makes each photo
     * adapter read-only, and hides the four upload buttons and the submit button. Once it runs,
     * the screen has no submit path left.
     */
    private void disableForm() {
        EditTextUtils.disableEditing(nameInput);
        EditTextUtils.disableEditing(phoneInput);
        EditTextUtils.disableEditing(idNumberInput);
        EditTextUtils.disableEditing(birthInput);
        EditTextUtils.disableEditing(sexInput);
        EditTextUtils.disableEditing(driverTimeInput);
        EditTextUtils.disableEditing(licenseExpirationInput);
        drivingLicenseOppositeAdapter.setReadOnly();
        drivingLicensePositiveAdapter.setReadOnly();
        idCardFrontAdapter.setReadOnly();
        idCardReverseAdapter.setReadOnly();
        drivingLicenseOppositeButton.setVisibility(View.GONE);
        drivingLicensePositiveButton.setVisibility(View.GONE);
        idCardFrontButton.setVisibility(View.GONE);
        idCardReverseButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
    }

    /**
     * Splits a comma-separated string and hands the parts to the adapter; a null or empty string
     * leaves the adapter untouched. The copy into ArrayList gives a resizable list instead of the
     * fixed-size one from Arrays.asList. For example, "a.jpg,b.jpg" gives [a.jpg, b.jpg]. A
     * trailing comma adds nothing, because split drops trailing empty parts, but "a.jpg,,b.jpg"
     * keeps an empty entry in the middle.
     */
    public static void fillPhotos(String photos, PhotoAdapter adapter) {
        if (photos == null || "".equals(photos)) {
            return;
        }
        String[] strings = photos.split(",");
        List<String> photoStrings = new ArrayList<>(Arrays.asList(strings));
        adapter.setPhotos(photoStrings);
    }

    /**
     * The tag is set before the picker opens because the result comes back later in
     * onActivityResult without saying which button started it. Ids that are not photo buttons
     * leave the tag unchanged.
     */
    @Override
    @SingleClick
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        switch (i) {
            case R.id.bt_driver_opposite:
                tag = "bt_driver_opposite";
                openImagePicker();
                break;
            case R.id.bt_driver_positive:
                tag = "bt_driver_positive";
                openImagePicker();
                break;
            case R.id.bt_id_front:
                tag = "bt_id_front";
                openImagePicker();
                break;
            case R.id.bt_id_reverse:
                tag = "bt_id_reverse";
                openImagePicker();
                break;
            default:
                break;
        }
    }

    /**
     * The same picker configuration serves all four photo slots, so only tag tells them apart when
     * the result arrives.
     */
    private void openImagePicker() {
        // 打开相册选择图片，结果在 onActivityResult 中以请求码 188 返回
        PictureSelector
                .create(CarRentalActivity.this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .loadImageEngine(ImageConfigUtils.getConfig())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setLanguage(-1)
                .isAutomaticTitleRecyclerTop(false)
                .enableCrop(false)
                .isOriginalImageControl(false)
                .isMaxSelectEnabledMask(false)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isPageStrategy(true)
                .recordVideoSecond(10)
                .previewImage(true)
                .selectionMode(2)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(false)
                .setCircleStrokeWidth(3)
                .compress(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(false)
                .forResult(188);
    }

    /**
     * For each selected item, it takes the path from getCompressPath() when isCompressed() is true and from getPath() otherwise,
     * then starts one upload per path. Each upload adds its result to the adapter when its own
     * callback fires, so the photo order follows the callback order.
     */
    private void uploadSelectedImages(List<LocalMedia> selectList, PhotoAdapter photoAdapter) {
        List<String> listimg = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            if (localMedia.isCompressed()) {
                listimg.add(localMedia.getCompressPath());
            } else {
                listimg.add(localMedia.getPath());
            }
        }
        for (int i = 0; i < listimg.size(); i++) {
            uploadImage(listimg.get(i), photoAdapter);
        }
    }

    /**
     * Uploads one local path through FileUploadUtils, with surveyFile as the second argument. On
     * success, the returned string is added to the adapter and is later sent through getPhotoUrls.
     */
    private void uploadImage(String url, PhotoAdapter photoAdapter) {
        pendingUploads++;
        loadingDialog.show();
        FileUploadUtils.getInstance().upload(CarRentalActivity.this, "surveyFile", url,
                new FileUploadUtils.UploadCallback() {
                    @Override
                    public void onSuccess(String result) {
                        new StringBuilder().append("onSuccess: ").append(result);
                        if (--pendingUploads == 0) {
                            loadingDialog.dismiss();
                        }
                        photoAdapter.addPhoto(result);
                    }

                    @Override
                    public void onFailure() {
                        if (--pendingUploads == 0) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.show("图片上传失败");
                    }
                });
    }

    /**
     * Only RESULT_OK with request code 188 from openImagePicker is handled. The tag chooses the
     * adapter, with the licence names crossed: bt_driver_positive feeds
     * drivingLicenseOppositeAdapter, which is shown in drivingLicensePositiveList and sent as
     * drvingLicensePhotoZ.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if ("bt_driver_positive".equals(tag)) {
                    uploadSelectedImages(selectList, drivingLicenseOppositeAdapter);
                } else if ("bt_driver_opposite".equals(tag)) {
                    uploadSelectedImages(selectList, drivingLicensePositiveAdapter);
                } else if ("bt_id_front".equals(tag)) {
                    uploadSelectedImages(selectList, idCardFrontAdapter);
                } else if ("bt_id_reverse".equals(tag)) {
                    uploadSelectedImages(selectList, idCardReverseAdapter);
                }
            }
        }
    }

    /**
     * Closes the screen without saving anything, so unsent edits are lost.
     */
    private void onBackClick(View view) {
        finish();
    }
}
