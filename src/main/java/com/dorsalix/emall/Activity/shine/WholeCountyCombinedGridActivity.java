/*
 * Displays one grid-connection record identified by a power id passed in the launching Intent: the
 * connection date, whether the system is monitored, and three sets of diagram images. onCreate
 * looks up the views, hides the upload buttons, disables the two text fields and builds the three
 * horizontal image lists; only then does it read the id and post a request. A successful reply
 * goes to fillData, which copies the text values into the fields and turns each comma-separated
 * image name string into full URLs for its adapter. A date picker and a three-choice option picker
 * remain wired to the two fields.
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

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Adapter.ImageGridAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.WholeCountyCombinedGridBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WholeCountyCombinedGridActivity extends DSBaseActivity {

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatEditText connectionDateEdit;
    private RecyclerView backgroundRecycler;
    private RecyclerView closingRecycler;
    private RecyclerView inverterRecycler;
    private AppCompatButton backgroundButton;
    private AppCompatEditText monitoringEdit;
    private AppCompatButton closingButton;
    private AppCompatButton inverterButton;
    private LinearLayoutCompat bottomLayout;
    private AppCompatButton reviseButton;
    private AppCompatButton completeButton;
    private AppCompatButton resubmitButton;
    private AppCompatButton reviewButton;
    private String remark = "";

    private ImageGridAdapter backgroundAdapter;
    private ImageGridAdapter closingAdapter;
    private ImageGridAdapter inverterAdapter;

    /**
     * Read from the POWER_ID extra and appended to the request path; it stays null when the extra
     * is missing, and then nothing is loaded.
     */
    private String powerId;

    private List<LocalMedia> screenshotBackgroundFiles;//背景数据
    private int selectedIndex;

    private List<LocalMedia> closingDiagramFiles;//并网电壁图
    private List<LocalMedia> inverterDiagramFiles;//并网逆变器闭合图
    private int defaultIndex = -1;

    /**
     * Raw comma-separated image name strings as last received from the server; fillData stores
     * them here before rendering.
     */
    private String backgroundDataScreenshot;//背景数据
    private String parallelCageDiagram;//并网电壁图
    private String inverterClosingDiagram;//并网逆变器闭合图

    /**
     * Launch helper that stores the id under the same POWER_ID key that readPowerId looks for.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, WholeCountyCombinedGridActivity.class);
        intent.putExtra("POWER_ID", id);
        context.startActivity(intent);
    }

    /**
     * Shows the progress dialog before posting with an empty parameter map, and the dialog is
     * dismissed in onSuccess and on a network failure. A reply whose isSuccess is false leaves the fields empty, and a
     * NullPointerException from a null parse result or missing data is caught and printed.
     */
    private void loadGridInfo() {

        progressDialogHelper.show();
        new StringBuilder().append("getInfo: ").append(powerId);
        HttpClientManager.getInstance().post("https://shop.example/formWeb/farmer/gridGeneratopn/checkGridGeneration/" + powerId, new HashMap<>(0), new HttpCallback() {

            @Override
            public void onCache(String json) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
                progressDialogHelper.dismiss();
                ToastUtils.showToast("加载失败");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, String json) {
                new StringBuilder().append("onSuccess: ").append(json);
                progressDialogHelper.dismiss();
                try {
                    WholeCountyCombinedGridBean wholeCountyCombinedGridBean = JsonUtils.fromJson(json, WholeCountyCombinedGridBean.class);
                    if (wholeCountyCombinedGridBean.isSuccess()) {
                        WholeCountyCombinedGridBean.DataBean gae = wholeCountyCombinedGridBean.getData();
                        fillData(gae, false);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Loading is skipped entirely when the extra is absent, which leaves the screen empty.
     */
    private void readPowerId() {

        Intent intent = getIntent();
        if (intent.hasExtra("POWER_ID")) {
            powerId = intent.getStringExtra("POWER_ID");
            loadGridInfo();
        }
    }

    /**
     * 初始化Recycler
     * 为Recycler配置布局和适配器
     *
     */
    private void initRecyclerViews() {
        // Each RecyclerView gets its own LayoutManager instance, because a LayoutManager can be
        // attached to only one RecyclerView; all three lists scroll horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        backgroundRecycler.setLayoutManager(layoutManager);
        backgroundAdapter = new ImageGridAdapter(this);
        backgroundRecycler.setAdapter(backgroundAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        closingRecycler.setLayoutManager(layoutManager2);
        closingAdapter = new ImageGridAdapter(this);
        closingRecycler.setAdapter(closingAdapter);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        inverterRecycler.setLayoutManager(layoutManager3);
        inverterAdapter = new ImageGridAdapter(this);
        inverterRecycler.setAdapter(inverterAdapter);
    }

    /**
     * A null data object changes nothing. Otherwise each value replaces what the views showed, and
     * each image string is stored in its field before being rendered.
     */
    private void fillData(WholeCountyCombinedGridBean.DataBean data, boolean isReadFromDb) {

        if (null != data) {

            String connectionDate = data.getParallelDate();
            connectionDateEdit.setText(connectionDate);

            String screenshotBackgroundData = data.getBackgroundDataScreenshot();
            backgroundDataScreenshot = screenshotBackgroundData;
            showImages(screenshotBackgroundData, backgroundAdapter);

            String monitoring = data.getIsBeingMonitored();
            monitoringEdit.setText(monitoring);

            String closingDiagram = data.getDiagramOfParallelCage();
            parallelCageDiagram = closingDiagram;
            showImages(closingDiagram, closingAdapter);

            String inverterClosingDiagram = data.getInverterClosingDiagram();
            this.inverterClosingDiagram = inverterClosingDiagram;
            showImages(inverterClosingDiagram, inverterAdapter);

        }
    }

    /**
     * 时间选择按钮
     */
    private void onDateClick(TimePickerView pickerView, View view) {

        // Hides the soft keyboard before calling show() on the picker built in initView; the monitor
        // handler below follows the same steps.
        hideSoftInput();
        pickerView.show();
    }

    /**
     * 监测按钮
     */
    private void onMonitorClick(OptionsPickerView pickerView, View view) {
        hideSoftInput();
        pickerView.show();
    }

    /**
     * Switches the screen to view-only: the three upload buttons are removed from the layout, and
     * both text fields go through EditTextUtils.disableEdit. Must run after initView, which
     * assigns these fields.
     */
    private void hideButtons() {
        backgroundButton.setVisibility(View.GONE);
        closingButton.setVisibility(View.GONE);
        inverterButton.setVisibility(View.GONE);

        EditTextUtils.disableEdit(monitoringEdit);
        EditTextUtils.disableEdit(connectionDateEdit);
    }

    /**
     * Null or empty input returns early and leaves the adapter's previous images. Otherwise each
     * comma-separated name gets the image host prefix: "a.jpg,b.jpg" yields two URLs, while
     * "a.jpg," yields one, because split drops trailing empty strings.
     */
    private void showImages(String imgList2, ImageGridAdapter imageGridAdapter) {
        if (imgList2 == null || "".equals(imgList2)) {
            return;
        }

        String[] list = imgList2.split(",");
        List paths = new ArrayList<>();
        for (String name : list) {
            paths.add("https://images.example/" + name);
        }
        imageGridAdapter.setImageUrls(paths);
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        connectionDateEdit = findViewById(R.id.tv_grid_connection_date);
        backgroundRecycler = findViewById(R.id.rv_screenshot_background_data);
        closingRecycler = findViewById(R.id.rv_closing_diagram);
        inverterRecycler = findViewById(R.id.rv_inverter_closing_diagram);
        backgroundButton = findViewById(R.id.bt_screenshot_background_data);
        monitoringEdit = findViewById(R.id.tv_are_you_monitoring_the_system);
        closingButton = findViewById(R.id.bt_closing_diagram);
        inverterButton = findViewById(R.id.bt_inverter_closing_diagram);
        bottomLayout = findViewById(R.id.ll_bottom);
        reviseButton = findViewById(R.id.bt_revise);
        completeButton = findViewById(R.id.bt_complete);

        titleText.setText("并网发电");
        backImage.setOnClickListener(v -> onBackClick(v));

        // The picker's callback passes the chosen date to onDateSelected, which writes it into the
        // connection date field.
        TimePickerView pickerView = new TimePickerBuilder(WholeCountyCombinedGridActivity.this, (date, v) -> {
            onDateSelected(date, v);

        }).build();

        connectionDateEdit.setOnClickListener(v -> onDateClick(pickerView, v));

        // The picker reports the chosen row as index i into this list, so this order is both the
        // order shown and the text copied into monitoringEdit.
        List<String> options = new ArrayList<>();
        options.add("是");
        options.add("否");
        options.add("投资人尚未未填写");

        OptionsPickerView monitorPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {

                String content = options.get(options1);
                monitoringEdit.setText(content);
            }
        }).build();

        monitorPickerView.setPicker(options);
        monitoringEdit.setOnClickListener(v -> onMonitorClick(monitorPickerView, v));

        resubmitButton = findViewById(R.id.bt_resubmit);
        reviewButton = findViewById(R.id.bt_review);


    }

    /**
     * The order matters: views are looked up first, then hidden or disabled, then the adapters are
     * created, and only after that is the request started, because fillData needs all three
     * adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_county_combined_grid);
        initView();
        hideButtons();
        initRecyclerViews();

        readPowerId();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The text shown follows whatever format EditTextUtils.formatDate produces for the picked
     * date.
     */
    private void onDateSelected(Date date, View view) {
        String dateString = EditTextUtils.formatDate(date);
        connectionDateEdit.setText(dateString);
    }
}
