/*
 * Collects and submits a construction-start report for the reservation passed as the Serializable
 * "data" extra, the same extra that start writes. On create, the time field is prefilled and the
 * address comes from the reservation. Two requests then run in parallel: one records the survey id
 * or closes the screen through a dialog, and the other fills in an existing report and locks the
 * form read-only. Safety notice images are picked, compressed and uploaded one by one, and their
 * server paths are collected in reportFiles. pendingUploads and uploadGeneration make sure that
 * submit sees only finished uploads from the latest selection.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.BaseBean;
import com.dorsalix.emall.Model.CommencementReportBean;
import com.dorsalix.emall.Model.FileUpdataBean;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.Model.SiteSurveyBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.GlideImageLoader;
import com.dorsalix.emall.Tools.ImageCompressor;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import com.bigkoo.pickerview.view.TimePickerView;
import app.adapter.ImageShowAdapter;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.DialogInterfaceHolder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description 开工报备
 */

public class CommencementReportActivity extends DSBaseActivity implements ImageShowAdapter.OnImageClickListener {
    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatEditText addressEdit, timeEdit, remarkEdit;
    private LinearLayoutCompat bottomLayout;
    private AppCompatButton reviseButton;
    private RelativeLayout safetyNoticeLayout;
    private RecyclerView safetyNoticeList;
    private AppCompatButton safetyNoticeButton;
    /**
     * Stays null when the extra is missing; in that case no request is sent and submitReport
     * returns early.
     */
    private SiteApplicationBean.DataBean reservation;
    /**
     * Last picker result; it is handed back through selectionData so that the picker opens with
     * these images already selected.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Comma-terminated list of server paths, e.g. "/a.png,/b.png,". It starts as null, which
     * TextUtils.isEmpty treats as empty, so submit is blocked until at least one upload succeeds
     * or an existing report supplies extend2.
     */
    private String reportFiles;
    private ImageShowAdapter imageAdapter;
    private SiteSurveyBean surveyBean;
    /**
     * Stays 0 until the survey request returns data, and that 0 is what gets submitted.
     */
    private int surveyId;
    /**
     * Bumped on each new selection; every upload captures the value it started under and only
     * appends its path if the value is unchanged.
     */
    private int uploadGeneration;
    /**
     * Count of uploads in flight. uploadFile raises it, finishUpload lowers it, and submit is
     * refused while it is above zero.
     */
    private int pendingUploads;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 matches the one passed to the picker in openPictureSelector. Resetting
        // reportFiles to "" makes each new selection replace earlier upload paths. Uploads still
        // in flight from an earlier selection do not add their paths when they return.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            reportFiles = "";
            uploadGeneration++;
            selectedMedia = localMediaList;
            uploadSelectedMedia(selectedMedia, imageAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commencement_report);
        initView();
        // This default can be overwritten later by the date of an existing report, or by the
        // picker.
        String nowString = DateUtils.formatTime(System.currentTimeMillis());
        timeEdit.setText(nowString);
        loadReservation();
        // Also wires the submit button, so its validation is attached only after the views exist.
        setupPicker();
    }

    private void setupPicker() {
        //时间选择器
        Calendar calendarThen = Calendar.getInstance();
        calendarThen.set(2100, 11, 30);
        // The picker callback formats the chosen date as yyyy-MM-dd through formatDate and puts it
        // into the time field.
        TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            String stringDate = formatDate(date);
            timeEdit.setText(stringDate);
        }).setTitleText("开工时间"
        ).setTextColorCenter(Color.parseColor("#FC6247")).build();
        timeEdit.setOnClickListener(v -> {
            hideSoftInput();
            pvTime.show();
        });

        reviseButton.setOnClickListener(v -> {
            // The checks run in order: address, time, then safety notice. The first one that fails
            // shows its toast and stops the submit. The safety notice check fails while uploads
            // are still pending or when no uploaded path has been recorded.
            if (TextUtils.isEmpty(addressEdit.getText())) {
                ToastUtils.showLongToast("请输入施工地点");
                return;
            }
            if (TextUtils.isEmpty(timeEdit.getText())) {
                ToastUtils.showLongToast("请选择开工时间");
                return;
            }
            if (TextUtils.isEmpty(reportFiles) || pendingUploads > 0) {
                ToastUtils.showLongToast("请上传安全告知单");
                return;
            }
            submitReport();
        });
    }

    /**
     * Static launcher. The reservation goes under "data", which is the key loadReservation reads
     * back with getSerializableExtra.
     */
    public static void start(Context context, SiteApplicationBean.DataBean reservation) {
        Intent mIntent = new Intent(context, CommencementReportActivity.class);
        mIntent.putExtra("data", reservation);
        context.startActivity(mIntent);
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        addressEdit = findViewById(R.id.et_address_details);
        timeEdit = findViewById(R.id.et_time);
        remarkEdit = findViewById(R.id.et_remark);
        bottomLayout = findViewById(R.id.ll_bottom);
        reviseButton = findViewById(R.id.bt_revise);

        titleText.setText("开工报备");
        backImage.setOnClickListener(v -> finish());

        safetyNoticeLayout = findViewById(R.id.rl_safety_notice);
        safetyNoticeList = findViewById(R.id.rv_safety_notice);
        safetyNoticeButton = findViewById(R.id.bt_safety_notice);

        // Horizontal strip of thumbnails; taps reach onImageClick through the listener set on the
        // adapter.
        safetyNoticeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImageShowAdapter(this);
        imageAdapter.setOnImageClickListener(this);
        safetyNoticeList.setAdapter(imageAdapter);

        safetyNoticeButton.setOnClickListener(v -> openPictureSelector());

    }

    @SuppressLint("SetTextI18n")
    private void loadReservation() {
        reservation = (SiteApplicationBean.DataBean) getIntent().getSerializableExtra("data");

        if (reservation != null) {
            // Area names and detail address are joined with no separator.
            addressEdit.setText(reservation.getAreaNames() + reservation.getDetailAddress());
            // Both requests are sent without waiting, so their callbacks may arrive in either
            // order.
            loadSurvey();
            loadReports(reservation.getId());
        }
    }

    /**
     * Posts the reservation id. If at least one report comes back, only the first one fills the
     * form, and the inputs, submit button and upload button are then disabled or hidden. Errors
     * and network failures are ignored, which leaves the form editable.
     */
    private void loadReports(String id) {
        Map<Object, Object> params = new HashMap<>();
        params.put("reservationId", id);

        HttpClientManager.getInstance()
                .postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/report/findReportList", params, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String resultJson) {
                        CommencementReportBean mBean = JsonUtils.fromJson(resultJson,
                                CommencementReportBean.class);
                        if (mBean.isSuccess()) {
                            List<CommencementReportBean.DataBean> reports = mBean.getData();
                            if (reports != null && reports.size() > 0) {
                                CommencementReportBean.DataBean report = reports.get(0);
                                addressEdit.setText(report.getConstructionSite());
                                timeEdit.setText(DateUtils.formatTime(report.getConstructionTime()));
                                remarkEdit.setText(report.getRemarks());
                                // Uses the report's stored file list so the thumbnails match what
                                // the server holds.
                                reportFiles = report.getExtend2();
                                showReportImages(reportFiles, imageAdapter);

                                addressEdit.setEnabled(false);
                                timeEdit.setEnabled(false);
                                remarkEdit.setEnabled(false);
                                reviseButton.setVisibility(View.GONE);
                                safetyNoticeButton.setVisibility(View.GONE);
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

    /**
     * Splits the stored list on commas and prefixes each entry with the host. Trailing empty
     * entries are dropped by String.split, so "/a.png,/b.png," gives two URLs. A null list leaves
     * the adapter unchanged.
     */
    private void showReportImages(String filStr, ImageShowAdapter adapter) {
        if (filStr != null) {
            String[] files = filStr.split(",");
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < files.length; i++) {
                paths.add("https://api.example" + files[i]);
            }
            adapter.setImages(paths);
        }
    }

    /**
     * Shows the loading dialog until a callback dismisses it. Code 1 with data stores the survey
     * id. Code 1 without data, or any other code, shows the blocking dialog. Errors only show a
     * toast, so surveyId stays 0.
     */
    private void loadSurvey() {
        loadingDialog.show();
        Map<Object, Object> params = new HashMap<>();
        params.put("reservationId", reservation.getId());

        HttpClientManager.getInstance()
                .postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/survey/getByReservationId", params, new ApiCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response response, String resultJson) {
                        loadingDialog.dismiss();
                        surveyBean = JsonUtils.fromJson(resultJson, SiteSurveyBean.class);
                        if (surveyBean.getCode() == 1) {
                            SiteSurveyBean.DataBean surveyData = surveyBean.getData();
                            if (surveyData != null) {
                                surveyId = surveyData.getId();

                            } else {
                                //弹出提示框, 点击确认返回上层Activity
                                showEmptyDialog();
                            }
                        } else {
                            showEmptyDialog();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(errorMsg);
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so the user can only confirm, and confirming finishes the
     * activity.
     */
    private void showEmptyDialog() {
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this)
                .setConfirmText(getString(R.string.common_confirm))
                .setTitle((CharSequence) null)
                .setCancelable(false)
                .setListener(new AlertDialogBuilder.ButtonListener() {
                    @Override
                    public void onConfirm(DialogInterfaceHolder dialog) {

                        CommencementReportActivity.this.finish();
                    }

                    @Override
                    public void onCancel(DialogInterfaceHolder dialog) {

                    }
                });
        builder.setMessage("暂无数据");
        builder.show();
    }

    // 选择安全告知单图片，结果在 onActivityResult 中以请求码 188 返回
    private void openPictureSelector() {
        PictureSelector.create(this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage()).imageEngine(GlideImageLoader.getInstance()).selectionData(selectedMedia)
                .isWeChatStyle(true).isUseCustomCamera(false).setLanguage(-1).isPageStrategy(false).isEnableCrop(false).isMaxSelectEnabledMask(false)
                .isAutomaticTitleRecyclerTop(false).maxSelectNum(9).minSelectNum(1).maxVideoSelectNum(1).minVideoSelectNum(1).imageSpanCount(4).isReturnEmpty(false).closeAndroidQChangeWH(true).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR).selectionMode(2).isCamera(true)
                .imageFormat(".png").isZoomAnim(true).sizeMultiplier(0.5F).isEnableCrop(false).isCompress(true).withAspectRatio(1, 1).hideBottomControls(false).isGif(false).freeStyleCropEnabled(false).circleDimmedLayer(false).showCropFrame(false)
                .showCropGrid(false).cutOutQuality(90).minimumCompressSize(100).rotateEnabled(true).scaleEnabled(true).isDragFrame(true).videoMaxSecond(15).recordVideoSecond(10).forResult(188);
    }

    /**
     * Uses the compressed path when the picker compressed the image, otherwise the original path.
     * The adapter shows these local paths at once, before any upload finishes. An empty list
     * starts no upload and leaves reportFiles at "", so submit stays blocked.
     */
    private void uploadSelectedMedia(List<LocalMedia> images, ImageShowAdapter imageAdapter) {

        List<String> paths = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            LocalMedia m = images.get(i);
            if (m.isCompressed()) {
                paths.add(m.getCompressPath());
            } else {
                paths.add(m.getPath());
            }
        }
        imageAdapter.setImages(paths);

        for (int i = 0; i < paths.size(); i++) {
            uploadFile(paths.get(i));
        }
    }

    /**
     * A new SimpleDateFormat is built on each call and uses the default locale.
     */
    private String formatDate(Date date) {
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
        return mFormat.format(date);
    }

    /**
     * Clamping at zero stops extra calls from driving the count negative. The loading dialog
     * closes only when the last outstanding upload has reported back.
     */
    private void finishUpload() {
        pendingUploads--;
        if (pendingUploads <= 0) {
            pendingUploads = 0;
            loadingDialog.dismiss();
        }
    }

    /**
     * Captures the current generation, counts the upload and shows the loading dialog. It then
     * compresses the file through ImageCompressor and uploads the result under the "fileDir" form
     * field.
     */
    private void uploadFile(String mPath) {
        final int generation = uploadGeneration;
        pendingUploads++;
        loadingDialog.show();
        ImageCompressor.compressImage(getApplication(), mPath, new ImageCompressor.CompressCallback<File>() {
            @Override
            public void onSuccess(@NonNull File file) {
                // The check uses only the compressed file's name ending; a GIF is rejected with a
                // toast and no request is sent.
                if (file.getName().endsWith(".gif")) {
                    ToastUtils.showLongToast("不支持上传动态图片，请更换");
                    // Every exit path has to call finishUpload; a missed call would keep
                    // pendingUploads above zero and block submit indefinitely.
                    finishUpload();
                    return;
                }

                Map<Object, Object> params = new HashMap<>();
                params.put("fileDir", "现场勘察");

                HttpClientManager.getInstance()
                        .uploadFile("https://api.example/wxPhotovoltaic/visitor/file/upload", params, file.getPath(), new ApiCallback() {
                            @Override
                            public void onSuccess(Response response, String resultJson) {
                                // Called before parsing, so a parse exception in the try block
                                // still releases the count.
                                finishUpload();
                                try {
                                    FileUpdataBean mFileBean = JsonUtils.fromJson(resultJson,
                                            FileUpdataBean.class);
                                    if (mFileBean.getCode() == 1) {
                                        List<FileUpdataBean.DataBean> files = mFileBean.getData();
                                        if (files != null && files.size() > 0) {
                                            String fileUrl = files.get(0).getFileUrl();
                                            // Results from a selection that has since been
                                            // replaced are dropped here instead of being mixed
                                            // into the new list.
                                            if (generation == uploadGeneration) {
                                                // Paths are appended in the order responses arrive,
                                                // not in selection order. For example, two uploads
                                                // returning "/a.png" and "/b.png" give
                                                // "/a.png,/b.png,".
                                                reportFiles = reportFiles + fileUrl + ",";
                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                finishUpload();
                                ToastUtils.showLongToast(errorMsg);
                            }

                            @Override
                            public void onNetworkFailure(Call call, IOException e) {
                                finishUpload();
                                ToastUtils.showLongToast(e.getMessage());
                            }
                        });
            }

            @Override
            public void onError(@NonNull String error) {
                // A compression failure releases the count with no toast, and no path is added for
                // that image.
                finishUpload();
            }
        });

    }

    /**
     * Passes the adapter's current path list and the tapped index on to the preview screen.
     */
    @Override
    public void onImageClick(List<String> paths, int position) {
        ImagePreviewActivity.startPreview(this,paths,position);
    }

    private void submitReport() {
        if (reservation == null) return;
        Map<Object, Object> params = new HashMap<>();
        params.put("reservationId", reservation.getId());
        params.put("owner", reservation.getActualName());
        params.put("ownerId", reservation.getUserId());
        params.put("contactDetails", reservation.getPhone());
        params.put("constructionSite", addressEdit.getText().toString());
        params.put("constructionTime", timeEdit.getText().toString());
        params.put("remarks", remarkEdit.getText().toString());
        // This is 0 if the survey request failed or returned no data.
        params.put("surveyId", surveyId);
        // Sent with its trailing comma, in the same format that showReportImages later splits.
        params.put("extend2", reportFiles);


        HttpClientManager.getInstance()
                .postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/report/reportAdd", params, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String resultJson) {
                        BaseBean mBean = JsonUtils.fromJson(resultJson, BaseBean.class);
                        // On success the screen closes. Otherwise the server message is shown and
                        // the form stays as it was, so the user can retry.
                        if (mBean.isSuccess()) {
                            ToastUtils.showLongToast("提交成功");
                            CommencementReportActivity.this.finish();
                        } else {
                            ToastUtils.showLongToast(mBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.showLongToast(errorMsg);
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
    }
}
