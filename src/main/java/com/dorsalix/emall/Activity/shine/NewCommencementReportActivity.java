/*
 * Shows a commencement report as a read-only form for the power id passed in by start. onCreate
 * finds the views, locks every field and hides the edit buttons before any data arrives. If the
 * intent carries a power id, it fetches the report by that id. A successful reply fills the text
 * fields. It also splits the comma-separated safety notice names into image URLs for a horizontal
 * image strip.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Adapter.ImageGridAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.CommencementReportBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//新开工报备
public class NewCommencementReportActivity extends DSBaseActivity {

    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatEditText projectManagerEdit;
    private AppCompatEditText managerPhoneEdit;
    private AppCompatEditText siteLeaderEdit;
    private AppCompatEditText siteLeaderPhoneEdit;
    private AppCompatEditText constructionTeamEdit;
    private RecyclerView safetyNoticeList;
    private ImageGridAdapter safetyNoticeAdapter;
    private AppCompatEditText remarkEdit;
    private AppCompatButton safetyNoticeButton;
    private AppCompatButton reviseButton;
    private LinearLayoutCompat bottomLayout;

    /**
     * Set by readPowerId before loadReport runs. It is appended to the request path.
     */
    private String powerId;
    private int mode;
    private int position = -1;
    /**
     * Holds the raw comma-separated safety notice string from the last loaded report.
     */
    private String safetyNotice;
    private CommencementReportBean.DataBean report;
    private List<LocalMedia> selectedMedia;
    private AppCompatButton completeButton;
    private AppCompatButton resubmitButton;

    public static void start(final Context context, final String powerId) {
        Intent intent = new Intent(context, NewCommencementReportActivity.class);
        intent.putExtra("POWER_ID", powerId);
        context.startActivity(intent);
    }

    /**
     * Loads only when the POWER_ID extra is present. Without it, the form stays empty and locked.
     */
    private void readPowerId() {
        Intent intent = getIntent();
        if (intent.hasExtra("POWER_ID")) {
            this.powerId = intent.getStringExtra("POWER_ID");
            loadReport();
        }
    }

    /**
     * Stores the report, then copies its fields into the form. A null data throws
     * NullPointerException inside loadReport's try block, so the form is left unchanged.
     */
    private void fillForm(final CommencementReportBean.DataBean data, boolean goBack) {
        this.report = data;
        this.remarkEdit.setText(report.getRemarks());
        this.safetyNotice = this.report.getSafetyNotice();
        showSafetyNotice(this.safetyNotice, safetyNoticeAdapter);

        this.constructionTeamEdit.setText(report.getConstructionTeam());
        this.projectManagerEdit.setText(report.getProjectManager());
        this.managerPhoneEdit.setText(report.getManagerPhone());
        this.siteLeaderEdit.setText(report.getSiteLeader());
        this.siteLeaderPhoneEdit.setText(report.getSiteLeaderPhone());
    }

    /**
     * Runs before the report loads. setText still works on disabled fields, so the locked fields
     * later show the loaded values.
     */
    private void disableFields() {
        lockField(this.projectManagerEdit);
        lockField(this.managerPhoneEdit);
        lockField(this.siteLeaderEdit);
        lockField(this.siteLeaderPhoneEdit);
        lockField(this.constructionTeamEdit);
        lockField(this.remarkEdit);
        // Hiding both buttons means the screen offers no way to edit or add notice images.
        this.safetyNoticeButton.setVisibility(View.GONE);
        this.reviseButton.setVisibility(View.GONE);
    }

    /**
     * A null source leaves the adapter untouched. For example, "a.jpg,b.jpg" yields two URLs, each
     * with the image base prefix.
     */
    private void showSafetyNotice(final String source, final ImageGridAdapter adapter) {
        if (source != null) {
            String[] split = source.split(",");
            final List<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                if (split[i].isEmpty()) {
                    continue;
                }
                final String url;
                // Names are not trimmed, so a space after a comma stays in the URL.
                url = "https://images.example/" + split[i];
                imageUrls.add(url);
            }
            adapter.setData(imageUrls);
        }
    }

    /**
     * Clearing the hint keeps an empty locked field blank instead of showing a placeholder. It
     * accepts TextView, so the AppCompatEditText fields fit.
     */
    private void lockField(final TextView view) {
        view.setEnabled(false);
        view.setHint("");
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        this.titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        safetyNoticeList = findViewById(R.id.rv_safety_notice);
        safetyNoticeButton = findViewById(R.id.bt_safety_notice);
        remarkEdit = findViewById(R.id.et_remark);
        bottomLayout = findViewById(R.id.ll_bottom);
        reviseButton = findViewById(R.id.bt_revise);
        constructionTeamEdit = findViewById(R.id.tv_construction_team_list);
        this.titleText.setText("开工报备");
        backButton.setOnClickListener(this::onBackClick);
        // Images scroll horizontally in their natural order.
        safetyNoticeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        safetyNoticeAdapter = new ImageGridAdapter(this);
        safetyNoticeList.setAdapter(safetyNoticeAdapter);

        // Every field locked by disableFields must be found here, since initView runs first.
        projectManagerEdit = findViewById(R.id.tv_project_manager);
        managerPhoneEdit = findViewById(R.id.tv_project_manager_contact);
        siteLeaderEdit = findViewById(R.id.tv_site_person);
        siteLeaderPhoneEdit = findViewById(R.id.tv_site_person_contact);

        completeButton = findViewById(R.id.bt_complete);
        resubmitButton = findViewById(R.id.bt_resubmit);
    }



    /**
     * initView must precede disableFields so the fields are non-null, and readPowerId comes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_commencement_report);
        initView();
        disableFields();
        readPowerId();
    }

    /**
     * Sends a POST with an empty body map, with the power id in the path.
     */
    private void loadReport() {
        HttpClientManager.getInstance().post("https://api.example/formWeb/farmer/entiretyReport/getByPowerId/" + powerId, new HashMap<>(0), new HttpCallback() {


            @Override
            public void onSuccess(Response response, String responseBody) {
                dismissLoading();
                try {
                    CommencementReportBean bean = JsonUtils.fromJson(responseBody, CommencementReportBean.class);
                    // When the response is not successful, the form keeps whatever it showed
                    // before.
                    if (bean.isSuccess()) {
                        fillForm(bean.getData(), false);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

}
