/*
 * Shows an acceptance-report menu of five rows and opens a detail screen for whichever row is
 * tapped. initViews binds the rows, reads the reservation id from the arguments set by
 * newInstance, and at once requests the record for that reservation. The success callback stores
 * that record's id in mainId. onClick then passes reservationId to the basic-information screen
 * and mainId to the other four, so those four get whatever mainId holds at the moment of the tap.
 */
package app.acceptance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorsalix.emall.Activity.shine.ARBasicInformationActivity;
import com.dorsalix.emall.Activity.shine.ARCombinerBoxLoopTestActivity;
import com.dorsalix.emall.Activity.shine.ARInspectionOfAcAndDcDistributionBoxesActivity;
import com.dorsalix.emall.Activity.shine.ARInspectionOfIntegratedWiringActivity;
import com.dorsalix.emall.Activity.shine.GgSceneInvestigationActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.BasicInformationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//验收报告
public class AcceptanceReportFragment extends BaseLazyFragment {


    /**
     * Id of the record returned by loadBasicInformation; it stays at the int default 0 unless a
     * response with code 1 and non-null data arrives, so a tap before that, or after a failed
     * request, sends 0 as main_id.
     */
    private int mainId;
    /**
     * Null when the fragment was created without arguments or without this key; it then goes into
     * the request map and the basic-information extra as null.
     */
    private String reservationId;

    private RelativeLayout basicInformationLayout;

    private RelativeLayout combinerBoxLayout;

    private RelativeLayout ggSceneLayout;

    private RelativeLayout integratedWiringLayout;

    private RelativeLayout acDcDistributionLayout;

    /**
     * Argument key for the reservation id; onClick writes its extra under the same literal text
     * "reservation_id" rather than through this constant, so the two must be changed together.
     */
    public static final String RESERVATION_ID_KEY = "reservation_id";

    /**
     * Initialization relies on this factory, because initViews looks for reservationId only in the
     * arguments Bundle set here.
     */
    public static AcceptanceReportFragment newInstance(String reservationId) {
        AcceptanceReportFragment fragment = new AcceptanceReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESERVATION_ID_KEY, reservationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_acceptanc_report;
    }

    @Override
    protected void initViews() {
        basicInformationLayout = findViewById(R.id.rl_basic_information);
        combinerBoxLayout = findViewById(R.id.rl_combiner_box_loop_test);
        ggSceneLayout = findViewById(R.id.rl_gg_scene_investigation);
        integratedWiringLayout = findViewById(R.id.rl_inspection_of_integrated_wiring);
        acDcDistributionLayout = findViewById(R.id.rl_inspection_of_ac_and_dc_distribution_boxes);

        basicInformationLayout.setOnClickListener(this);
        combinerBoxLayout.setOnClickListener(this);
        ggSceneLayout.setOnClickListener(this);
        integratedWiringLayout.setOnClickListener(this);
        acDcDistributionLayout.setOnClickListener(this);

        // Read before loadBasicInformation is called, since that request takes reservationId from
        // the field; calling the load first would send null.
        Bundle arguments = getArguments();
        if (null != arguments) {
            reservationId = arguments.getString(RESERVATION_ID_KEY);
        }

        loadBasicInformation();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each of the five row ids opens one screen; any other id matches no case and starts
        // nothing.
        switch (view.getId()) {
            case R.id.rl_basic_information:
                intent = new Intent(getActivity(), ARBasicInformationActivity.class);
                intent.putExtra("reservation_id", reservationId);
                startActivity(intent);
                break;
            case R.id.rl_combiner_box_loop_test:
                intent = new Intent(getActivity(), ARCombinerBoxLoopTestActivity.class);
                intent.putExtra("main_id", mainId);
                startActivity(intent);
                break;
            case R.id.rl_gg_scene_investigation:
                intent = new Intent(getActivity(), GgSceneInvestigationActivity.class);
                intent.putExtra("main_id", mainId);
                startActivity(intent);
                break;
            case R.id.rl_inspection_of_integrated_wiring:
                intent = new Intent(getActivity(), ARInspectionOfIntegratedWiringActivity.class);
                intent.putExtra("main_id", mainId);
                startActivity(intent);
                break;
            case R.id.rl_inspection_of_ac_and_dc_distribution_boxes:
                intent = new Intent(getActivity(), ARInspectionOfAcAndDcDistributionBoxesActivity.class);
                intent.putExtra("main_id", mainId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the loading dialog, then sends reservationId under the parameter name reservationId;
     * each of the three callbacks dismisses the dialog as its first step, so a reply, an error or
     * a network failure all close it.
     */
    private void loadBasicInformation() {
        Map<Object, Object> params = new HashMap<>();
        loadingDialog.show();
        params.put("reservationId", reservationId);

        HttpClientManager.getInstance().sendRequest("https://api.example/wxPhotovoltaic/company/buyer/completeMain/getByReservationId", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                loadingDialog.dismiss();
                // The dialog is dismissed before parsing, so the parse and the checks below run
                // with the dialog already closed.
                BasicInformationBean basicInformation = JsonUtils.fromJson(responseString, BasicInformationBean.class);

                // Only code 1 counts as success; any other code, or code 1 with null data, leaves
                // mainId as it was.
                if (basicInformation.getCode() == 1) {
                    BasicInformationBean.DataBean data = basicInformation.getData();
                    if (null != data) {
                        mainId = data.getId();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

}
