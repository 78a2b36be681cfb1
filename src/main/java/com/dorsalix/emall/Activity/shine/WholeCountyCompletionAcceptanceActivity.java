/*
 * Shows one power record's completion-acceptance form as read-only. onCreate inflates the layout,
 * binds the views and creates the photo adapter, then locks the text fields and hides the photo
 * button. It then reads the POWER_ID extra and fetches the form. The response is parsed into a
 * bean; only when its code is 1 are the acceptor, time and remarks written into the fields, and
 * the comma-separated photo names turned into image URLs for a horizontal list. launch writes the
 * id under the same key this screen reads, so the two keys must stay in step.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Adapter.ImageGridAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.WholeCountyCompletionAcceptanceBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 全县开发 - 竣工验收单页
 * <p>
 * 只读展示竣工验收表单的验收人、验收时间、备注与竣工验收照片。
 */
public class WholeCountyCompletionAcceptanceActivity extends DSBaseActivity {

    // ──── 路由参数 ──────────────────────────────────────────────
    private String powerId;
    private String extraText = "";
    private int selectedIndex = -1;

    // ──── 工具栏 ─────────────────────────────────────────────────
    private RelativeLayout toolbar;
    private ImageView backImage;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTitleView;
    private ImageView rightImage;
    private View titleDivider;

    // ──── 基本信息 ────────────────────────────────────────────────
    private AppCompatEditText acceptorEdit;       // 竣工验收人
    private AppCompatEditText acceptanceTimeEdit;  // 竣工验收时间
    private AppCompatEditText remarkEdit;          // 竣工验收备注

    // ──── 竣工验收照片 ──────────────────────────────────────────
    private RecyclerView completionList;           // 照片列表
    private AppCompatButton completionListButton;  // 竣工验收照片按钮（只读模式隐藏）

    // ──── 表单数据 ──────────────────────────────────────────────
    private List<LocalMedia> selectedMedia;
    /**
     * Created in initView before any fetch and attached to completionList, so fillForm always has
     * an adapter to hand URLs to.
     */
    private ImageGridAdapter imageAdapter;
    /**
     * Raw comma-separated photo file names from the last bound response, kept as received before
     * they are turned into URLs.
     */
    private String completionForm;

    // ──── 底部状态栏 ────────────────────────────────────────────
    private LinearLayoutCompat bottomLayout;
    private AppCompatButton reviseButton;
    private AppCompatButton completeButton;
    private AppCompatButton resubmitButton;

    // ═══════════════════════════════════════════════════════════════
    //  Intent 辅助
    // ═══════════════════════════════════════════════════════════════

    public static void launch(Context context, String powerId) {
        Intent intent = new Intent(context, WholeCountyCompletionAcceptanceActivity.class);
        intent.putExtra("POWER_ID", powerId);
        context.startActivity(intent);
    }

    // ═══════════════════════════════════════════════════════════════
    //  网络请求
    // ═══════════════════════════════════════════════════════════════

    private void loadAcceptance() {
        loadingDialog.show();

        String url = "https://shop.example/formWeb/farmer/acceptanceForm/getAcceptanceFormByPowerId/" + powerId;
        HttpClientManager.getInstance()
                .request(url, new HashMap<>(0), new HttpCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response response, String result) {
                        new StringBuilder().append("onSuccess: ").append(result);
                        // Dismissed before parsing, so the dialog closes whatever code the server
                        // returns.
                        loadingDialog.dismiss();
                        WholeCountyCompletionAcceptanceBean bean =
                                JsonUtils.fromJson(result, WholeCountyCompletionAcceptanceBean.class);
                        // Only code 1 is bound; any other code leaves the fields empty and shows
                        // no message.
                        if (bean.getCode() == 1) {
                            WholeCountyCompletionAcceptanceBean.DataBean data = bean.getData();
                            fillForm(data, false);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onError(String message) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(message);
                    }
                });
    }

    // ═══════════════════════════════════════════════════════════════
    //  数据绑定
    // ═══════════════════════════════════════════════════════════════

    private void loadPowerIdFromIntent() {
        Intent intent = getIntent();
        // Without the extra, nothing is fetched and the form stays blank.
        if (intent.hasExtra("POWER_ID")) {
            powerId = intent.getStringExtra("POWER_ID");
            loadAcceptance();
        }
    }

    // ═══════════════════════════════════════════════════════════════
    //  UI 更新
    // ═══════════════════════════════════════════════════════════════

    private void fillForm(WholeCountyCompletionAcceptanceBean.DataBean data, boolean isPictureAdapter) {
        // Null data is skipped, so the fields keep whatever they showed before.
        if (data != null) {
            acceptorEdit.setText(data.getAcceptedBy());
            acceptanceTimeEdit.setText(data.getAcceptanceTime());
            remarkEdit.setText(data.getAcceptanceRemarks());
            completionForm = data.getCompletionAcceptanceForm();
            // Photos are bound last; a null or empty name string leaves the adapter as it was.
            loadCompletionImages(completionForm, imageAdapter);
        }
    }

    /**
     * 将所有可编辑字段设为只读。
     */
    private void setupReadOnlyFields() {
        EditTextUtils.disableEditing(acceptanceTimeEdit);
        EditTextUtils.disableEditing(acceptorEdit);
        EditTextUtils.disableEditing(remarkEdit);
        // 隐藏竣工验收照片按钮
        completionListButton.setVisibility(View.GONE);
    }

    /**
     * 将逗号分隔的文件名拼接成完整 URL 并填充到图片网格适配器。
     *
     * @param imgUrl  逗号分隔的文件名
     * @param adapter 目标图片格适配器
     */
    private void loadCompletionImages(String imgUrl, ImageGridAdapter adapter) {
        // For "a.jpg,b.jpg" the loop yields two URLs, each the image host prefix plus one name, in
        // order. String.split drops trailing empty parts, so "a.jpg," gives one URL, but an inner
        // empty part as in "a,,b" still yields a bare prefix entry.
        if (imgUrl != null && !"".equals(imgUrl)) {
            String[] split = imgUrl.split(",");
            List<String> urls = new ArrayList<>();
            for (String s : split) {
                urls.add("https://images.example/" + s);
            }
            adapter.setUrls(urls);
        }
    }

    /**
     * Must run right after setContentView, because every later step reads the views and adapter
     * assigned here.
     */
    private void initView() {
        // 工具栏
        toolbar = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTitleView = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleDivider = findViewById(R.id.view_top_title_line);

        // 基本信息
        acceptorEdit = findViewById(R.id.tv_acceptor);
        acceptanceTimeEdit = findViewById(R.id.tv_acceptance_time);
        remarkEdit = findViewById(R.id.tv_remark);

        // 竣工验收照片
        completionList = findViewById(R.id.rv_completion_acceptance_list);
        completionListButton = findViewById(R.id.bt_completion_acceptance_list);
        imageAdapter = new ImageGridAdapter(this);

        // 底部栏
        bottomLayout = findViewById(R.id.ll_bottom);
        reviseButton = findViewById(R.id.bt_revise);
        completeButton = findViewById(R.id.bt_complete);
        resubmitButton = findViewById(R.id.bt_resubmit);

        // 工具栏标题
        titleView.setText("竣工验收");
        backImage.setOnClickListener(this::onBackClick);

        // RecyclerView
        completionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        completionList.setAdapter(imageAdapter);

        // 竣工验收时间 DatePicker
        TimePickerView timePicker = new TimePickerBuilder(this, (date, v) -> onDateSelected(date, v))
                .build();
        acceptanceTimeEdit.setOnClickListener(v -> openDatePicker(timePicker, v));
    }

    // ═══════════════════════════════════════════════════════════════
    //  生命周期
    // ═══════════════════════════════════════════════════════════════

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_county_completion_acceptance);
        // initView comes first because setupReadOnlyFields and the fetch callback both use the
        // views and adapter it assigns.
        initView();
        setupReadOnlyFields();
        // The fetch starts last, after the fields are locked, so the loaded values land in fields
        // that are already read-only.
        loadPowerIdFromIntent();
    }

    // ═══════════════════════════════════════════════════════════════
    //  事件处理
    // ═══════════════════════════════════════════════════════════════

    private void onBackClick(View view) {
        finish();
    }

    private void onDateSelected(Date date, View v) {
        // Writes only the date as formatted by EditTextUtils, with no time part, unlike the design
        // screen, which appends a midnight time.
        acceptanceTimeEdit.setText(EditTextUtils.formatDate(date));
    }

    /**
     * Static because it acts only on the picker passed in; the clicked view is not used.
     */
    private static void openDatePicker(TimePickerView picker, View v) {
        picker.show();
    }

}
