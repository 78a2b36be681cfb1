/*
 * Lets the user view or upload payment-voucher images for one settlement and submit their URLs.
 * start passes the settlement id, a status and a comma-separated URL string, and onCreate picks a
 * mode from the status: images shown and editable, upload allowed, or read-only with the pick and
 * submit buttons hidden. Picking opens PictureSelector with request code 188, and onActivityResult
 * hands the chosen media to uploadImages. Each finished upload appends its returned URL to
 * photoAdapter, and submitVoucher posts the adapter's URL string with the settlement id. A
 * successful submit posts a FinishEvent and closes the screen.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Adapter.PhotoAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Event.FinishEvent;
import com.dorsalix.emall.Model.BaseBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.FileUploadUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.ImageConfigUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ProofOfStatementActivity extends DSBaseActivity {
    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private RecyclerView voucherRecycler;
    private AppCompatButton pickButton;
    private AppCompatButton submitButton;
    private PhotoAdapter photoAdapter;
    private int settlementId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proof_of_statement);
        initView();
        Intent intent = getIntent();
        // Both extras default to -1, and a missing status takes the default branch, so the screen
        // opens read-only.
        settlementId = intent.getIntExtra("id", -1);
        int status = intent.getIntExtra("status", -1);
        String url = intent.getStringExtra("url");
        switch (status) {
            case 6:
                //审核通过 展示图片
                showImages(url, photoAdapter);
                break;
            // Status 5 shows no earlier images even when a url was passed, and leaves pick and
            // submit visible for a fresh upload.
            case 5:
                //审核驳回 允许复传图片
                break;
            // Case 4 has no break, so it shares the read-only default branch.
            case 4:
                //待审核 展示图片 不允许复传
            default:
                photoAdapter.setReadOnly();
                submitButton.setVisibility(View.GONE);
                pickButton.setVisibility(View.GONE);
                showImages(url, photoAdapter);
                break;
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onPickClick(View v) {
        //选择图片
        pickImages();
    }

    private void onSubmitClick(View v) {
        // Only images that have finished uploading and been added to the adapter count here.
        if (photoAdapter.isEmpty()) { //如果没有图片，请上传付款凭证图片
            ToastUtils.show("请上传付款凭证");
            return;
        }

        submitVoucher();

    }

    /**
     * Null or empty input leaves the adapter unchanged; "a.png,b.png" splits into two entries,
     * wrapped in an ArrayList because Arrays.asList returns a fixed-size list.
     */
    private void showImages(String url, PhotoAdapter adapter) {
        if (url == null) {
            return;
        }

        if ("".equals(url)) {
            return;
        }

        String[] split = url.split(",");
        adapter.setUrls(new ArrayList<>(Arrays.asList(split)));
    }

    /**
     * 跳转到当前activity
     */
    public static void start(Context activity, int id, int status, String url) {
        Intent intent = new Intent(activity, ProofOfStatementActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    private void submitVoucher() {
        // The initial capacity matches the two keys put below.
        Map<Object, Object> data = new HashMap<>(2);
        data.put("settlementId", settlementId);
        data.put("paymentVoucherUrl", photoAdapter.getUrlString());

        HttpClientManager.getInstance().post("https://api.example/businessWeb/company/settlement/uploadPaymentVoucher", data, new HttpCallback() {
            @Override
            public void onError(String e) {
                ToastUtils.show(e);
            }

            @Override
            public void onSuccess(Response response, String result) {
                BaseBean bean = JsonUtils.fromJson(result, BaseBean.class);
                if (bean.isSuccess()) {
                    ToastUtils.show("提交成功");
                    // The FinishEvent is posted before finish so that screens subscribed to it can
                    // react to the completed submit.
                    EventBus.getDefault().post(new FinishEvent());
                    finish();
                } else {
                    // On a server-side rejection the screen stays open and shows the server's
                    // message, so the user can retry.
                    ToastUtils.show(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call request, IOException e) {
                ToastUtils.show("提交失败，请重试");
            }
        });


    }

    /***
     * 选择图片
     */
    private void pickImages() {
        //选择图片
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .imageEngine(ImageConfigUtils.getEngine())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setLanguage(-1)
                .isPageStrategy(false)
                .isEnableCrop(false)
                .isMaxSelectEnabledMask(false)
                .isAutomaticTitleRecyclerTop(false)
                .maxSelectNum(5)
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
                .forResult(188); //结果回调onActivityResult code
    }

    /***
     * 循环上传图片
     */
    private void uploadImages(List<LocalMedia> images, PhotoAdapter adapter) {
        // Paths are collected first and then each is uploaded on its own, so three picked images
        // start three separate uploads.
        List<String> uploadImageListString = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            LocalMedia localMedia = images.get(i);
            // isCompressed() chooses which of two paths, getCompressPath() or getPath(), is taken as the file to upload for that
            // item.
            if (localMedia.isCompressed()) {
                uploadImageListString.add(localMedia.getCompressPath());
            } else {
                uploadImageListString.add(localMedia.getPath());
            }
        }
        for (int i = 0; i < uploadImageListString.size(); i++) {
            String imageUrl = uploadImageListString.get(i);
            uploadImage(imageUrl, adapter);
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(String imageUrl, PhotoAdapter adapter) {
        // The loading dialog is shown once per upload and dismissed in that upload's success or
        // failure callback.
        loadingDialog.show();
        FileUploadUtils.getInstance().upload(this,//上下文
                "surveyFile", //服务器端的文件类型
                imageUrl,//选取的图片路径
                new FileUploadUtils.UploadCallback() {
                    @Override
                    public void onSuccess(String data) {
                        new StringBuilder().append("onSuccess: ").append(data);
                        //上传成功的回调
                        loadingDialog.dismiss();
                        // The returned string is appended to the adapter, and that is what
                        // submitVoucher later sends.
                        adapter.addUrl(data);
                    }

                    @Override
                    public void onFailure() {
                        //上传失败的回调
                        loadingDialog.dismiss();
                        ToastUtils.show("图片上传失败");
                    }
                });
    }

    /**
     * 初始化
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        voucherRecycler = findViewById(R.id.rv_bill_of_credit);
        pickButton = findViewById(R.id.iv_bill_of_credit);
        submitButton = findViewById(R.id.bt_reservation);

        titleText.setText("上传付款凭证");
        // Vouchers are laid out in a single horizontal row.
        voucherRecycler.setLayoutManager(new LinearLayoutManager(ProofOfStatementActivity.this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this);
        voucherRecycler.setAdapter(photoAdapter);

        backImage.setOnClickListener(this::onBackClick);
        pickButton.setOnClickListener(this::onPickClick);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    /**
     * 相机相册选择结果回调处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 188, the code pickImages passes, is handled, so a
        // cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    uploadImages(images, photoAdapter);
                    break;
                default:
                    break;
            }
        }
    }

}
