/*
 * Builds a site-consultation form screen. onCreate sets the layout and then calls initView, which
 * looks up the toolbar and form views, fills a fixed list of seven station types and binds every
 * click handler. The six building images use this activity as their click listener, and
 * onViewClick keeps at most one of them selected. The address text opens a dialog, and the
 * station-type text opens a wheel picker whose choice is written back into it. Submitting shows
 * the loading dialog and schedules SiteConsultingFinishTask two seconds later through the
 * MainThreadHost methods, each of which passes this activity to ActivityHelper.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import app.handler.ActivityHelper;
import app.handler.MainThreadHost;
import app.ui.dialog.DialogUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MainThreadHost so that delayed work can be posted through the activity itself; every
 * host method forwards to the matching ActivityHelper method with this activity as the first
 * argument.
 */
public class SiteConsultingActivity extends DSBaseActivity implements MainThreadHost {

    private RelativeLayout rl_toolbar;
    private ImageView img_back;
    private TextView tv_title, tv_right;
    private ProgressBar progressBar;
    private ImageView img_right;
    private View view_top_title_line;

    private AppCompatEditText et_address;
    AppCompatTextView tv_address;
    private AppCompatTextView tv_power_station_type;
    private AppCompatButton bt_submit;
    /**
     * Building-type images whose selected state shows the user's choice; onViewClick clears all
     * six before marking one, so at most one is selected.
     */
    private AppCompatImageView iv_square, iv_bungalow, iv_small_floor, iv_high_level, iv_single_villa, iv_townhouse;


    private OptionsPickerView stationTypePicker;
    /**
     * Filled with seven labels in initView; the picker's first-column index maps straight into
     * this list.
     */
    private List<String> stationTypes = new ArrayList<>(); //电站类型

    private void initView() {
        rl_toolbar = findViewById(R.id.rl_toolbar);
        img_back = findViewById(R.id.img_back);
        tv_title = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        tv_right = findViewById(R.id.tv_right);
        img_right = findViewById(R.id.img_right);
        view_top_title_line = findViewById(R.id.view_top_title_line);

        et_address = findViewById(R.id.et_address);
        tv_address = findViewById(R.id.tv_address);

        tv_power_station_type = findViewById(R.id.tv_power_station_type);
        iv_square = findViewById(R.id.iv_square);
        iv_bungalow = findViewById(R.id.iv_bungalow);
        iv_small_floor = findViewById(R.id.iv_small_floor);
        iv_high_level = findViewById(R.id.iv_high_level);
        iv_single_villa = findViewById(R.id.iv_single_villa);
        iv_townhouse = findViewById(R.id.iv_townhouse);
        bt_submit = findViewById(R.id.bt_submit);


        tv_title.setText("建站咨询");
        img_back.setOnClickListener(v -> finish());

        bt_submit.setOnClickListener(v -> {
            // The dialog goes up first, so it is already showing during the delay before the
            // finish task runs.
            loadingDialog.show();
            // The delay is in milliseconds, so the task runs 2000 ms, or two seconds, after the
            // tap.
            postDelayed(new SiteConsultingFinishTask(this), 2000L);
        });


        et_address.setOnClickListener(this);

        iv_square.setOnClickListener(this);
        iv_bungalow.setOnClickListener(this);
        iv_small_floor.setOnClickListener(this);
        iv_high_level.setOnClickListener(this);
        iv_single_villa.setOnClickListener(this);
        iv_townhouse.setOnClickListener(this);

        stationTypes.add("分布式光伏");
        stationTypes.add("集中式光伏");
        stationTypes.add("集中式风电");
        stationTypes.add("分散式风电");
        stationTypes.add("光热发电");
        stationTypes.add("生物质能");
        stationTypes.add("储能");

        // options1 is the chosen row of the single column: picking the third row gives options1 =
        // 2 and writes stationTypes.get(2) into the text view.
        stationTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                tv_power_station_type.setText(stationTypes.get(options1));
            }
        }).build();
        // Binds the list to the picker's only column; by this point the list is complete with all
        // seven entries.
        stationTypePicker.setPicker(stationTypes);


        tv_address.setOnClickListener(v -> {
            // Each tap builds and shows a new dialog titled with the address_title string, with a
            // new SiteConsultingTextListener created for this activity.
            new DialogUtil.DialogBuilder(SiteConsultingActivity.this)
                    .setTitle(getString(R.string.address_title))
                    .setListener(new SiteConsultingTextListener(this))
                    .show();
        });

        tv_power_station_type.setOnClickListener(v -> stationTypePicker.show());


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs this layout inflated first, because every findViewById in it looks up
        // views from activity_site_consulting.
        setContentView(R.layout.activity_site_consulting);
        initView();

    }


    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Clearing first makes the choice exclusive: tapping the bungalow image after the square
        // one leaves only the bungalow selected. An id outside the six cases, such as et_address,
        // which also uses this listener, reaches default with every image cleared.
        clearBuildingSelection();
        switch (view.getId()) {
            case R.id.iv_square:
                iv_square.setSelected(true);
                break;
            case R.id.iv_bungalow:
                iv_bungalow.setSelected(true);
                break;
            case R.id.iv_small_floor:
                iv_small_floor.setSelected(true);
                break;
            case R.id.iv_high_level:
                iv_high_level.setSelected(true);
                break;
            case R.id.iv_single_villa:
                iv_single_villa.setSelected(true);
                break;
            case R.id.iv_townhouse:
                iv_townhouse.setSelected(true);
                break;
            default:
                break;

        }
    }

    private void clearBuildingSelection() {
        iv_square.setSelected(false);
        iv_bungalow.setSelected(false);
        iv_small_floor.setSelected(false);
        iv_high_level.setSelected(false);
        iv_single_villa.setSelected(false);
        iv_townhouse.setSelected(false);
    }

    /**
     * Each MainThreadHost method below forwards to ActivityHelper, so posting and removing
     * callbacks stay tied to this activity.
     */
    @Override
    public boolean post(Runnable runnable) {
        return ActivityHelper.post(this, runnable);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return ActivityHelper.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        // The no-argument form passes only the activity, unlike the overload below, which also
        // names one runnable.
        ActivityHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        ActivityHelper.removeCallbacks(this, runnable);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return ActivityHelper.postAtTime(this, runnable, uptimeMillis);
    }

    @Override
    public Handler getHandler() {
        return ActivityHelper.getHandler(this);
    }
}
