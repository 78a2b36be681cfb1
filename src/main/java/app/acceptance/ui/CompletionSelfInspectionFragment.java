/*
 * Shows a menu of completion self-inspection sections and opens the matching activity when a row
 * is tapped. newInstance stores the reservation id in the fragment's arguments. initViews reads
 * the id back, registers the fragment as the click listener for all eight rows, and posts the id
 * to the server to look up the id of the inspection's main record. onClick passes the reservation
 * id to the basic-information screen and the looked-up main id to the other seven screens, so
 * those seven rely on the request having finished before the tap.
 */
package app.acceptance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorsalix.emall.Activity.shine.CSBasicInformationActivity;
import com.dorsalix.emall.Activity.shine.CSCombinerBoxLoopTestActivity;
import com.dorsalix.emall.Activity.shine.CSInspectionOfAcAndDcDistributionBoxesActivity;
import com.dorsalix.emall.Activity.shine.CSInspectionOfIntegratedWiringActivity;
import com.dorsalix.emall.Activity.shine.GridOnnectionInspectionActivity;
import com.dorsalix.emall.Activity.shine.GzfSceneInvestigationActivity;
import com.dorsalix.emall.Activity.shine.InspectionOfTheInverterActivity;
import com.dorsalix.emall.Activity.shine.MainEquipmentInspectionActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.BasicInformationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CompletionSelfInspectionFragment extends BaseLazyFragment {
    private RelativeLayout basicInformationLayout;
    private RelativeLayout mainEquipmentInspectionLayout;
    private RelativeLayout combinerBoxLoopTestLayout;
    private RelativeLayout gzfSceneInvestigationLayout;
    private RelativeLayout inverterInspectionLayout;
    private RelativeLayout integratedWiringInspectionLayout;
    private RelativeLayout acAndDcDistributionBoxesLayout;
    private RelativeLayout gridConnectionInspectionLayout;

    /**
     * Read from the arguments in initViews; stays null when the fragment was created without
     * arguments.
     */
    private String reservationId;
    /**
     * Server-side id of the main record, filled in by loadMainId's success callback. It keeps the
     * int default of 0 until then, and also when the response code is not 1 or the response
     * carries no data.
     */
    private int mainId;


    /**
     * Argument key shared by newInstance and initViews; onClick uses the same literal as the
     * intent extra key for the basic-information screen.
     */
    public static final String RESERVATION_ID = "reservation_id";

    public static CompletionSelfInspectionFragment newInstance(String reservationId) {
        CompletionSelfInspectionFragment fragment = new CompletionSelfInspectionFragment();
        Bundle args = new Bundle();
        args.putString(RESERVATION_ID, reservationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts the reservation id as a form field and stores the returned record's id in mainId.
     * Every callback path dismisses the loading dialog shown just before the request.
     */
    private void loadMainId() {
        Map<Object, Object> params = new HashMap<>();
        loadingDialog.show();
        params.put("reservationId", reservationId);
        HttpClientManager.getInstance().postFormWithToken(
                "https://portal.example/wxPhotovoltaic/company/buyer/completeCheckMain/getByReservationId",
                params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, final String responseString) {
                        loadingDialog.dismiss();
                        BasicInformationBean detailsBean = JsonUtils.fromJson(responseString, BasicInformationBean.class);
                        // A code other than 1 is ignored here without any message, leaving mainId
                        // unchanged.
                        if (detailsBean.getCode() == 1) {
                            BasicInformationBean.DataBean data = detailsBean.getData();
                            if (data != null) {
                                mainId = data.getId();
                            }
                        }
                    }

                    // A network failure only closes the dialog; the user is not told, and mainId
                    // keeps its previous value.
                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(errorMessage);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_completion_self_inspection;
    }


    @Override
    protected void initViews() {
        basicInformationLayout = findViewById(R.id.rl_basic_information);
        mainEquipmentInspectionLayout = findViewById(R.id.rl_main_equipment_inspection);
        combinerBoxLoopTestLayout = findViewById(R.id.rl_combiner_box_loop_test);
        gzfSceneInvestigationLayout = findViewById(R.id.rl_gzf_scene_investigation);
        inverterInspectionLayout = findViewById(R.id.rl_inspection_of_the_inverter);
        integratedWiringInspectionLayout = findViewById(R.id.rl_inspection_of_integrated_wiring);
        acAndDcDistributionBoxesLayout = findViewById(R.id.rl_inspection_of_ac_and_dc_distribution_boxes);
        gridConnectionInspectionLayout = findViewById(R.id.rl_grid_onnection_inspection);
        basicInformationLayout.setOnClickListener(this);
        mainEquipmentInspectionLayout.setOnClickListener(this);
        combinerBoxLoopTestLayout.setOnClickListener(this);
        gzfSceneInvestigationLayout.setOnClickListener(this);
        inverterInspectionLayout.setOnClickListener(this);
        integratedWiringInspectionLayout.setOnClickListener(this);
        acAndDcDistributionBoxesLayout.setOnClickListener(this);
        gridConnectionInspectionLayout.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            reservationId = bundle.getString(RESERVATION_ID);
        }

        loadMainId();
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle the click first, then routes on the view id.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            // The only row that receives the reservation id rather than the main id.
            case R.id.rl_basic_information:
                intent = new Intent(getActivity(), CSBasicInformationActivity.class);
                intent.putExtra("reservation_id", reservationId);
                startActivity(intent);
                break;
            // This and the following rows send mainId as an int under the "main_id" key, so a tap
            // before loadMainId has succeeded sends 0.
            case R.id.rl_main_equipment_inspection:
                intent = new Intent(getActivity(), MainEquipmentInspectionActivity.class);
                intent.putExtra("main_id", mainId);
                startActivity(intent);
                break;
            case R.id.rl_combiner_box_loop_test:
                intent = new Intent(getActivity(), CSCombinerBoxLoopTestActivity.class);
                intent.putExtra("main_id", mainId);
                startActivity(intent);
                break;
            case R.id.rl_gzf_scene_investigation:
                intent = new Intent(getActivity(), GzfSceneInvestigationActivity.class);
                intent.putExtra("main_id", mainId);
                startActivity(intent);
                break;
            case R.id.rl_inspection_of_the_inverter:
                intent = new Intent(getActivity(), InspectionOfTheInverterActivity.class);
                intent.putExtra("main_id", mainId);
                startActivity(intent);
                break;
            case R.id.rl_inspection_of_integrated_wiring:
                intent = new Intent(getActivity(), CSInspectionOfIntegratedWiringActivity.class);
                intent.putExtra("main_id", mainId);
                startActivity(intent);
                break;
            case R.id.rl_inspection_of_ac_and_dc_distribution_boxes:
                intent = new Intent(getActivity(), CSInspectionOfAcAndDcDistributionBoxesActivity.class);
                intent.putExtra("main_id", mainId);
                startActivity(intent);
                break;
            case R.id.rl_grid_onnection_inspection:
                intent = new Intent(getActivity(), GridOnnectionInspectionActivity.class);
                intent.putExtra("main_id", mainId);
                startActivity(intent);
                break;
            // Clicks from views not registered above fall through without starting anything.
            default:
                break;
        }
    }

}
