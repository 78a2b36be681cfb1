/*
 * Serves as the menu screen for online acceptance of one power station. It receives a station id
 * and a user type from its caller and wires thirteen tappable rows to itself. On a tap it forwards
 * both values unchanged to the matching inspection screen. The rows come in two sets: the second
 * set (the ids ending in 2, plus the gg scene row) opens AR-prefixed screens, and the first set
 * opens CS-prefixed or unprefixed ones. The two values are read once in onCreate and kept in
 * fields for every later tap.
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

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

/*
* 在线验收
* */
public class OnlineAcceptanceActivity extends DSBaseActivity {
    /**
     * User type taken from the launching intent, or -1 when the caller set none. It is passed on
     * to every child screen and never interpreted here.
     */
    private int userType;
    /**
     * Station id from the POWER_ID extra. It is null when the extra is absent and is forwarded as
     * is.
     */
    private String powerId;
    private RelativeLayout toolbar;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    /**
     * First set of menu rows. Every one is routed through onClick, which maps each id to a
     * CS-prefixed or unprefixed screen.
     */
    private RelativeLayout basicInfoLayout,mainEquipmentLayout,combinerBoxLoopLayout,gzfSceneLayout,inverterLayout,
            integratedWiringLayout,acDcDistributionLayout,gridConnectionLayout;
    /**
     * Second set of rows, routed to AR-prefixed screens. Basic information, combiner box loop
     * test, wiring and distribution box checks appear in both sets, and each copy has its own
     * target.
     */
    private RelativeLayout basicInfoLayout2,combinerBoxLoopLayout2,ggSceneLayout,integratedWiringLayout2,acDcDistributionLayout2;

    /**
     * Entry point for callers. The extra keys here must match the ones read in onCreate, or the
     * child screens receive null and -1.
     */
    public static void start(Context context, String stationIdStr, int userType) {
        Intent intent = new Intent(context, OnlineAcceptanceActivity.class);
        intent.putExtra("POWER_ID", stationIdStr);
        intent.putExtra("user_type", userType);
        context.startActivity(intent);
    }

    /**
     * Binds the toolbar and menu views from activity_online_acceptance. Of the toolbar widgets,
     * only the title and the back arrow are configured here.
     */
    private void initView(){
        toolbar = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        basicInfoLayout = findViewById(R.id.rl_basic_information);
        mainEquipmentLayout = findViewById(R.id.rl_main_equipment_inspection);
        combinerBoxLoopLayout = findViewById(R.id.rl_combiner_box_loop_test);
        gzfSceneLayout = findViewById(R.id.rl_gzf_scene_investigation);
        inverterLayout = findViewById(R.id.rl_inspection_of_the_inverter);
        integratedWiringLayout = findViewById(R.id.rl_inspection_of_integrated_wiring);
        acDcDistributionLayout = findViewById(R.id.rl_inspection_of_ac_and_dc_distribution_boxes);
        gridConnectionLayout = findViewById(R.id.rl_grid_onnection_inspection);

        basicInfoLayout2 = findViewById(R.id.rl_basic_information2);
        combinerBoxLoopLayout2 = findViewById(R.id.rl_combiner_box_loop_test2);
        ggSceneLayout = findViewById(R.id.rl_gg_scene_investigation);
        integratedWiringLayout2 = findViewById(R.id.rl_inspection_of_integrated_wiring2);
        acDcDistributionLayout2 = findViewById(R.id.rl_inspection_of_ac_and_dc_distribution_boxes2);

        // Registering the activity itself as listener sends every row tap to the single onClick
        // switch below. A new row therefore needs both a listener here and a case there.
        basicInfoLayout.setOnClickListener(this);
        mainEquipmentLayout.setOnClickListener(this);
        combinerBoxLoopLayout.setOnClickListener(this);
        gzfSceneLayout.setOnClickListener(this);
        inverterLayout.setOnClickListener(this);
        integratedWiringLayout.setOnClickListener(this);
        acDcDistributionLayout.setOnClickListener(this);
        gridConnectionLayout.setOnClickListener(this);

        basicInfoLayout2.setOnClickListener(this);
        combinerBoxLoopLayout2.setOnClickListener(this);
        ggSceneLayout.setOnClickListener(this);
        integratedWiringLayout2.setOnClickListener(this);
        acDcDistributionLayout2.setOnClickListener(this);

        titleText.setText("在线验收");
        // The back arrow uses its own method reference rather than the shared switch, so its taps
        // never reach onClick.
        backImage.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click before the routing below. The switch then starts a
        // screen only for a known row id, and an id without a case does nothing more.
        super.onClick(v);
        switch (v.getId()){
            case R.id.rl_basic_information:
                //基础信息
                CSBasicInformationActivity.start(this,powerId,userType);
                break;
            // Example: rl_basic_information2 opens ARBasicInformationActivity, while
            // rl_basic_information above opens CSBasicInformationActivity. Both receive the same
            // powerId and userType.
            case R.id.rl_basic_information2:
                //基础信息
                ARBasicInformationActivity.start(this,powerId,userType);
                break;
            case R.id.rl_main_equipment_inspection:
                //主设备检测
                MainEquipmentInspectionActivity.start(this,powerId,userType);
                break;
            case R.id.rl_combiner_box_loop_test:
                //汇流箱回路测试
                CSCombinerBoxLoopTestActivity.start(this,powerId,userType);
                break;
            case R.id.rl_combiner_box_loop_test2:
                //汇流箱回路测试
                ARCombinerBoxLoopTestActivity.start(this,powerId,userType);
                break;
            // The gzf scene row belongs to the first set and the gg scene row to the second;
            // neither has a counterpart in the other set.
            case R.id.rl_gzf_scene_investigation:
                GzfSceneInvestigationActivity.start(this,powerId,userType);
                break;
            case R.id.rl_gg_scene_investigation:
                GgSceneInvestigationActivity.start(this,powerId,userType);
                break;
            case R.id.rl_inspection_of_the_inverter:
                //逆变器检查
                InspectionOfTheInverterActivity.start(this,powerId,userType);
                break;
            case R.id.rl_inspection_of_integrated_wiring:
                //综合布线检查
                CSInspectionOfIntegratedWiringActivity.start(this,powerId,userType);
                break;
            case R.id.rl_inspection_of_integrated_wiring2:
                //综合布线检查
                ARInspectionOfIntegratedWiringActivity.start(this,powerId,userType);
                break;
            case R.id.rl_inspection_of_ac_and_dc_distribution_boxes:
                //交直流配电箱检查
                CSInspectionOfAcAndDcDistributionBoxesActivity.start(this,powerId,userType);
                break;
            case R.id.rl_inspection_of_ac_and_dc_distribution_boxes2:
                //交直流配电箱检查
                ARInspectionOfAcAndDcDistributionBoxesActivity.start(this,powerId,userType);
                break;
            case R.id.rl_grid_onnection_inspection:
                //并网检查
                GridOnnectionInspectionActivity.start(this,powerId,userType);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_acceptance);
        Intent intent = getIntent();
        powerId = intent.getStringExtra("POWER_ID");
        // A missing user_type yields -1 and a missing POWER_ID yields null. Both are stored for
        // use by later taps.
        userType = intent.getIntExtra("user_type", -1);
        initView();
    }

    /**
     * Closes this screen and returns to whatever launched it.
     */
    private void onBackClick(View v) {
        finish();
    }
}
