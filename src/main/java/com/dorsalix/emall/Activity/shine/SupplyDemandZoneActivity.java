/*
 * Sets up a supply-and-demand listing screen with three filter pickers and a release button.
 * onCreate sets the layout and then calls initView, which finds the views, titles the toolbar and
 * hides its divider line. Each picker is built over its own local list of labels, and the chosen
 * row index selects the label written into the matching text view; tapping the surrounding layout
 * opens that picker. The release button opens SupplyDemandZoneDetailsActivity.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 供需专区
 * <p>
 * 供需专区
 */
public class SupplyDemandZoneActivity extends DSBaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;

    private AppCompatButton releaseButton;

    private CardView serviceCard;
    private ImageView serviceIcon;

    /**
     * Each text shows the label last picked in its picker; the RelativeLayouts below are the tap
     * targets that open the pickers.
     */
    private AppCompatTextView locationText, timeText, chooseText;
    private RelativeLayout locationLayout, timeLayout, chooseLayout;

    private AppCompatButton submitButton;

    /**
     * Must run after setContentView, because every view is looked up in
     * activity_supply_demand_zone.
     */
    private void initView() {
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        serviceCard = findViewById(R.id.cd_shine_service);
        serviceIcon = findViewById(R.id.ic_shine_service);
        locationLayout = findViewById(R.id.rl_location);
        timeLayout = findViewById(R.id.rl_time);
        locationText = findViewById(R.id.tv_location);
        timeText = findViewById(R.id.tv_time);
        chooseText = findViewById(R.id.tv_choose);
        chooseLayout = findViewById(R.id.rl_choose);
        submitButton = findViewById(R.id.bt_submit);


        backButton.setOnClickListener(v -> finish());
        titleText.setText("供需专区");
        // Hides the divider under the toolbar on this screen only; the other toolbar views stay as
        // the layout sets them.
        titleLine.setVisibility(View.GONE);

        releaseButton = findViewById(R.id.bt_release);
        // The lists are locals, but each select listener captures its own list, so each list lives
        // as long as its picker. locations holds six entries, and entry 0 can be picked like the
        // rest.
        List<String> locations = new ArrayList<>();

        locations.add("地点");
        locations.add("陕西市");
        locations.add("天津市");
        locations.add("福建省");
        locations.add("青海省");
        locations.add("上海市");

        // options1 indexes locations: choosing the fourth row gives 3 and writes locations.get(3).
        // Only the first column is used, so options2 and options3 are ignored.
        OptionsPickerView locationOptioning = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                locationText.setText(locations.get(options1));
            }
        })
                .setTitleText("地域选择")
                .build();

        // setPicker builds the picker's single column from the list, in list order.
        locationOptioning.setPicker(locations);

        locationLayout.setOnClickListener(v -> locationOptioning.show());

        List<String> times = new ArrayList<>();
        times.add("时间升序");
        times.add("时间降序");

        // The list has two rows, so options1 is 0 or 1 here.
        OptionsPickerView timeOptioning = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                timeText.setText(times.get(options1));
            }
        }).build();

        timeOptioning.setPicker(times);
        timeLayout.setOnClickListener(v -> timeOptioning.show());


        List<String> chooses = new ArrayList<>();
        chooses.add("全部");
        chooses.add("投资地");
        chooses.add("找屋顶");
        chooses.add("找设计");
        chooses.add("找设备");
        chooses.add("找施工");
        chooses.add("找运维");


        // Seven rows: options1 from 0 to 6 maps to the same index in chooses.
        OptionsPickerView chooseOptioning = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                chooseText.setText(chooses.get(options1));
            }
        }).build();

        chooseOptioning.setPicker(chooses);
        chooseLayout.setOnClickListener(v -> chooseOptioning.show());


        // Opens the details screen with an intent carrying no extras, so none of the filters
        // picked here reach it.
        releaseButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, SupplyDemandZoneDetailsActivity.class);
            startActivity(intent);
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_demand_zone);
        initView();


    }
}
