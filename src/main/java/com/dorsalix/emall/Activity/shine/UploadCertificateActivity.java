/*
 * Lets the user pick a payment voucher image, uploads it, and then submits it with a remark
 * against an order. onCreate reads the order number and user id from the starting intent. Tapping
 * the photo opens the picture selector, whose result comes back to onActivityResult under request
 * code 188. uploadImage compresses and uploads the first picked image, stores the returned file
 * value in voucherImageUrl and shows the image. The commit button opens a confirmation dialog only
 * once voucherImageUrl is set, and submitVoucher sends the order number, user id, image value and
 * remark.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.FileUpdataBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.GlideImageLoader;
import com.dorsalix.emall.Tools.ImageCompressor;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.ui.dialog.AlertDialogBuilder;
import app.event.GoodsInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传付款凭证
 */
public class UploadCertificateActivity extends DSBaseActivity {

    /**
     * Intent extra keys the caller uses to pass the order number as a String and the user id as an
     * int.
     */
    public static final String EXTRA_ORDER_NO = "arg_order_no";
    public static final String EXTRA_USER_ID = "arg_user_id";

    private RelativeLayout toolbar;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatImageView certificatePhoto;
    private EditText remarkEdit;
    private Button commitButton;

    private String orderNo;
    /**
     * Set from EXTRA_USER_ID in onCreate, or -1 when that extra is absent.
     */
    private int userId;
    /**
     * Null until an upload succeeds; the commit button checks it, and submitVoucher sends it
     * unchanged.
     */
    private String voucherImageUrl;

    /**
     * Last picker result; it is handed back to the picker as the preselection and is replaced as a
     * whole in onActivityResult.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private void openPictureSelector() {
        // Opens the gallery for images only, with the camera entry shown, allowing 1 to 3 picks.
        // The result returns to onActivityResult with request code 188, and selectionData makes
        // earlier picks show as already selected.
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .imageEngine(GlideImageLoader.getInstance())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setLanguage(-1)
                .isPageStrategy(false)
                .isEnableCrop(false)
                .isMaxSelectEnabledMask(false)
                .isAutomaticTitleRecyclerTop(false)
                .maxSelectNum(3)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .minVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .isEnableCrop(true)
                .isCompress(true)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .selectionData(selectedMedia)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .videoMaxSecond(15)
                .recordVideoSecond(10)
                .forResult(188);
    }

    final void submitVoucher() {

        // The remark is read from the edit box at call time, so it reflects what is typed when the
        // request is built and may be empty.
        Map<Object, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", orderNo);
        paramsMap.put("userId", userId);
        paramsMap.put("paymentVoucherImage", voucherImageUrl);
        paramsMap.put("paymentVoucherRemark", remarkEdit.getText().toString());
        HttpClientManager.getInstance().sendRequest("https://mall.example/complex/company/farmer/userPay/voucherPay", paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String jsonString) {
                HttpResBean basicBean = JsonUtils.fromJson(jsonString, HttpResBean.class);
                // A code of 1 means the voucher was accepted: a GoodsInfo event is posted on the
                // default EventBus and the screen closes. Any other code keeps the screen open and
                // shows the server's message.
                if (basicBean.getCode() == 1) {
                    EventBus.getDefault().post(new GoodsInfo());
                    finish();
                } else {
                    ToastUtils.showLongToast(basicBean.getMsg());
                }
            }

            // Request errors and network failures leave the screen open and show a message.
            @Override
            public void onError(String error) {
                ToastUtils.showLongToast(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    private void uploadImage(String path) {

        // The dialog stays up through both compression and upload; each outcome below, including a
        // compression error, dismisses it.
        loadingDialog.show();
        ImageCompressor.compressImage(getApplication(), path, new ImageCompressor.CompressCallback<File>() {
            @Override
            public void onSuccess(@NonNull File result) {
                Map<Object, Object> paramsMap = new HashMap<>();
                paramsMap.put("fileDir", "付款凭证");
                // The compressed file, not the original at path, is what gets uploaded.
                HttpClientManager.getInstance().uploadFile("https://mall.example/wxPhotovoltaic/visitor/file/upload", paramsMap, result.getPath(), new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String jsonString) {
                        loadingDialog.dismiss();
                        // Any exception while parsing or reading the reply is caught and shown as
                        // a generic upload-failed toast.
                        try {
                            FileUpdataBean bankCardAuthenticationBean = JsonUtils.fromJson(jsonString, FileUpdataBean.class);
                            if (bankCardAuthenticationBean.getCode() == 1) {
                                List<FileUpdataBean.DataBean> dataBeans = bankCardAuthenticationBean.getData();
                                // Only the first returned entry is used; an empty or missing data
                                // list leaves voucherImageUrl and the preview as they were.
                                if (dataBeans != null && dataBeans.size() > 0) {
                                    voucherImageUrl = dataBeans.get(0).getFileUrl();
                                    // The host is prepended only for the preview; voucherImageUrl
                                    // keeps the value exactly as the server returned it.
                                    ImageLoader.loadImageForActivity(UploadCertificateActivity.this, "https://mall.example" + voucherImageUrl, certificatePhoto);
                                }
                            } else {
                                ToastUtils.showLongToast(bankCardAuthenticationBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showLongToast("上传失败");
                        }
                    }

                    @Override
                    public void onError(String error) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(error);
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        // A network failure only closes the dialog, with no message, and the photo
                        // and voucherImageUrl stay as they were.
                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(@NonNull String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMessage);
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        commitButton = findViewById(R.id.btn_commit);
        titleLine = findViewById(R.id.view_top_title_line);
        certificatePhoto = findViewById(R.id.iv_acceptance_sheet_photo);
        remarkEdit = findViewById(R.id.et_content);

        backImage.setOnClickListener(v -> finish());
        titleText.setText("付款凭证");


        certificatePhoto.setOnClickListener(view -> openPictureSelector());

        commitButton.setOnClickListener(view -> {
            // Without a successful upload, submission stops here with a prompt to upload the
            // voucher.
            if (voucherImageUrl != null) {
                new AlertDialogBuilder.Builder(UploadCertificateActivity.this)
                        .setMessage("是否提交付款凭证")
                        .setPositiveText(getString(R.string.common_confirm))
                        .setNegativeText(getString(R.string.common_cancel))
                        .setCancelable(true)
                        .setListener(new UploadCertificateListener(this))
                        .show();
            } else {
                ToastUtils.showLongToast("请上传付款凭证");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 must match the request code given to the picker in openPictureSelector.
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A new pick replaces the old list rather than adding to it, so selectedMedia
                    // mirrors exactly what the picker returned.
                    selectedMedia.clear();
                    selectedMedia.addAll(selectList);
                    // Only the first item is uploaded, even though up to 3 may be picked, and the
                    // compressed copy is preferred when the picker made one.
                    if (selectedMedia.size() > 0) {
                        LocalMedia localMedia = selectedMedia.get(0);
                        if (localMedia.isCompressed()) {
                            uploadImage(localMedia.getCompressPath());
                        } else {
                            uploadImage(localMedia.getPath());
                        }

                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_certificate);
        initView();
        Intent intent = getIntent();
        // orderNo and userId are read after initView; initView does not read them, and
        // submitVoucher reads them only when it is called.
        orderNo = intent.getStringExtra(EXTRA_ORDER_NO);
        userId = intent.getIntExtra(EXTRA_USER_ID, -1);
    }
}
