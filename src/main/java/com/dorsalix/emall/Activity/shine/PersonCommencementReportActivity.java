/*
 * Shows and edits a commencement report for one station. onCreate reads the id, binds the form and
 * fetches any saved report. When a report exists, every input is locked, the safety-notice and
 * revise buttons are hidden, and the saved fields are shown; the comma-separated safety-notice
 * paths become image urls for a horizontal image strip. openPicker ends its chain with request
 * code 188, and onActivityResult handles that code: it resets the accumulated url string, previews
 * the chosen files and uploads each one. Every url returned by an upload is appended with a
 * trailing comma.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Adapter.ImageGridAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.CommencementReportBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.FileUploadUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.ImageConfigUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonCommencementReportActivity extends DSBaseActivity {

    private RelativeLayout toolbar;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private RelativeLayout safetyLayout;
    private RecyclerView safetyRecycler;
    private AppCompatButton safetyButton;
    /**
     * These inputs are bound in two places in initView: remark and construction team first, then
     * the manager and site leader inputs after the adapter setup. loadReport locks all six.
     */
    private AppCompatEditText remarkInput, constructionTeamInput, projectManagerInput, projectManagerPhoneInput, siteLeaderInput, siteLeaderPhoneInput;
    private LinearLayoutCompat bottomLayout;
    private AppCompatButton reviseButton;
    private ImageGridAdapter imageAdapter;
    /**
     * Replaced on each result with code 188, and passed into the picker chain the next time
     * openPicker runs.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Comma-terminated list of uploaded urls, reset to empty on each new selection. Example:
     * uploads returning a and then b leave "a,b,".
     */
    private String uploadedPaths;
    private String reportId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PersonCommencementReportActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Null or empty paths leave the adapter unchanged. Otherwise each comma-separated entry gets
     * the image host prefix: "x.jpg,y.jpg" becomes two urls, one per image in the strip.
     */
    private void showSafetyNotice(String paths, ImageGridAdapter adapter) {
        if (paths == null || "".equals(paths)) {
            return;
        }
        String[] split = paths.split(",");
        List<String> pics = new ArrayList<>();
        for (String path : split) {
            String url = "https://images.example/" + path;
            pics.add(url);
        }
        adapter.setData(pics);
    }

    private void openPicker() {
        // The 188 at the end of this chain is the request code onActivityResult switches on, so
        // the two must change together.
        PictureSelector
                .create(PersonCommencementReportActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageConfigUtils.getImageEngine())
                .selectionData(selectedMedia)
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setLanguage(-1)
                .isPageStrategy(false)
                .isEnableCrop(false)
                .isMaxSelectEnabledMask(false)
                .isAutomaticTitleRecyclerTop(false)
                .maxSelectNum(9)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .minVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
                .selectionMode(0x02)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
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
                .videoMaxSecond(15)
                .recordVideoSecond(10)
                .forResult(188);
    }

    /**
     * Picks one path per media item according to media.isCompressed(), shows all of them in the strip at
     * once, then starts one upload per path in list order.
     */
    private void uploadSelected(List<LocalMedia> medias, ImageGridAdapter adapter) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            LocalMedia media = medias.get(i);
            if (media.isCompressed()) {
                paths.add(media.getCompressPath());
            } else {
                paths.add(media.getPath());
            }
        }
        adapter.setData(paths);
        for (int j = 0; j < paths.size(); j++) {
            uploadFile(paths.get(j));
        }
    }

    /**
     * Shows the loading dialog for each upload. Both callbacks dismiss it. A success appends the
     * url plus a comma to uploadedPaths; a failure adds nothing and shows a message.
     */
    private void uploadFile(String path) {
        loadingDialog.show();
        FileUploadUtils.getInstance().upload(PersonCommencementReportActivity.this, "reportFile", path, new FileUploadUtils.UploadCallback() {

            @Override
            public void onSuccess(String url) {
                loadingDialog.dismiss();
                uploadedPaths += (url + ",");
            }

            @Override
            public void onFailure(){
                loadingDialog.dismiss();
                ToastUtils.show("图片上传失败");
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
        titleLine = findViewById(R.id.view_top_title_line);

        safetyLayout = findViewById(R.id.rl_safety_notice);
        safetyRecycler = findViewById(R.id.rv_safety_notice);
        safetyButton = findViewById(R.id.bt_safety_notice);
        remarkInput = findViewById(R.id.et_remark);
        bottomLayout = findViewById(R.id.ll_bottom);
        reviseButton = findViewById(R.id.bt_revise);
        constructionTeamInput = findViewById(R.id.tv_construction_team_list);

        titleText.setText("开工报备");
        backImage.setOnClickListener(this::onBackClick);

        // Uses a horizontal list so the safety-notice images sit in one scrolling row. The same
        // adapter shows both picked files and urls loaded from the server.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        safetyRecycler.setLayoutManager(layoutManager);
        imageAdapter = new ImageGridAdapter(this);
        safetyRecycler.setAdapter(imageAdapter);

        projectManagerInput = findViewById(R.id.tv_project_manager);
        projectManagerPhoneInput = findViewById(R.id.tv_project_manager_contact);
        siteLeaderInput = findViewById(R.id.tv_site_person);
        siteLeaderPhoneInput = findViewById(R.id.tv_site_person_contact);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 188 with RESULT_OK is handled. Any other result leaves the previous selection
        // and url list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Cleared before uploading so urls from an earlier selection do not mix with
                    // the new ones. It also replaces the initial null, which concatenation would
                    // otherwise turn into a leading text "null".
                    uploadedPaths = "";
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    uploadSelected(selectedMedia, imageAdapter);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_commencement_report);
        reportId = getIntent().getStringExtra("id");
        initView();
        // Runs after initView, because its callback writes into the bound inputs and into
        // imageAdapter.
        loadReport();
    }

    private void loadReport() {
        // reportId becomes the last path segment of this url. Unlike uploads, this request shows
        // no loading dialog.
        String url = "https://mall.example/personFormWeb/farmer/personReport/getByPowerId/" + reportId;
        HttpClientManager.getInstance().get(url, new HashMap<>(), new HttpCallback() {
            @Override
            public void onSuccess(Response response, String results) {
                try {
                    CommencementReportBean bean = JsonUtils.fromJson(results, CommencementReportBean.class);
                    // A report exists, so every input is locked and both buttons are hidden before
                    // the saved values are filled in, making the page view-only. On an
                    // unsuccessful reply nothing changes and the form stays editable.
                    if (bean.isSuccess()) {
                        CommencementReportBean.DataBean info = bean.getData();
                        remarkInput.setEnabled(false);
                        safetyButton.setVisibility(View.GONE);
                        reviseButton.setVisibility(View.GONE);
                        constructionTeamInput.setEnabled(false);
                        projectManagerInput.setEnabled(false);
                        projectManagerPhoneInput.setEnabled(false);
                        siteLeaderInput.setEnabled(false);
                        siteLeaderPhoneInput.setEnabled(false);
                        remarkInput.setHint("");
                        remarkInput.setText(info.getRemarks());
                        // Replaces the image strip with the saved notice images. An empty value
                        // keeps whatever the strip already shows.
                        showSafetyNotice(info.getSafetyNotice(), imageAdapter);
                        constructionTeamInput.setText(info.getConstructionTeam());
                        projectManagerInput.setText(info.getProjectManager());
                        projectManagerPhoneInput.setText(info.getManagerPhone());
                        siteLeaderInput.setText(info.getSiteLeader());
                        siteLeaderPhoneInput.setText(info.getSiteLeaderPhone());
                    }
                } catch (NullPointerException notNullPointerException) {
                    notNullPointerException.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    /**
     * Returns to the launching screen by finishing this activity.
     */
    private void onBackClick(View v) {
        finish();
    }
}
