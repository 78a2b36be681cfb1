/*
 * Shows the files attached to one grid-connection acceptance record as thumbnails, and opens an
 * image previewer or a PDF viewer when one is tapped. A reservation id passed in through
 * newInstance's arguments drives two chained form posts made with postFormWithToken. The first
 * looks up application records for the reservation and takes the id of the first one. The second
 * fetches acceptance records for that id and takes the first. Each string field of that record is
 * a path or a comma-separated list of paths; it is resolved against BASE_URL and pushed into one
 * of 22 horizontal image lists or one of 6 single image views, all set up in initViews before any
 * request starts.
 */
package app.acceptance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Activity.shine.ShowDetailsPdfActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.DistributedPhotovoltaicSystemBean;
import com.dorsalix.emall.Model.OnGridAcceptanceBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.adapter.ImageShowAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements ImageShowAdapter.OnImageClickListener so that a tap in any of the 22 image lists is
 * routed to onImageClick. The findViewById and loadingDialog used below are inherited rather than
 * declared here.
 */
public class OnGridAcceptanceFragment extends BaseLazyFragment implements ImageShowAdapter.OnImageClickListener {

    // 服务器地址，相对路径的图片以此为前缀
    private static final String BASE_URL = "https://shop.example";

    /**
     * Supplies the layout that must contain every RecyclerView and ImageView id looked up in
     * initViews and initRecyclerViews.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_on_grid_acceptance;
    }

    // 类成员
    private RecyclerView distributedPowerList;
    /**
     * One horizontal list per multi-file document section, each paired with the adapter of the
     * same section below; these fields are referenced only in initRecyclerViews.
     */
    private RecyclerView acceptanceOpinionList;
    private RecyclerView planConfirmationList;
    private RecyclerView powerOfAttorneyList;
    private RecyclerView shouldInformList;
    private RecyclerView informationConfirmationList;
    private RecyclerView equipmentList;
    private RecyclerView inspectionReportList;
    private RecyclerView cqcCgcCertificationList;
    private RecyclerView inverterInspectionList;
    private RecyclerView inverterCqcCertificationList;
    private RecyclerView switchInspectionList;
    private RecyclerView switchCertificateList;
    private RecyclerView inverterDebuggingList;
    private RecyclerView engineeringAcceptanceList;
    private RecyclerView typicalAccessPlanList;
    private RecyclerView primaryWiringList;
    private RecyclerView electricalTestReportList;
    private RecyclerView productionSafetyLicenseList;
    private RecyclerView electricityFacilityPermitList;
    private RecyclerView constructionQualificationList;
    private RecyclerView electricalTestQualificationList;

    /**
     * Adapters receive the resolved URL lists from bindImageList and are the only per-list state
     * touched after setup; loadAcceptanceData decides which response field each adapter shows.
     */
    private ImageShowAdapter distributedPowerAdapter;
    private ImageShowAdapter acceptanceOpinionAdapter;
    private ImageShowAdapter planConfirmationAdapter;
    private ImageShowAdapter powerOfAttorneyAdapter;
    private ImageShowAdapter shouldInformAdapter;
    private ImageShowAdapter informationConfirmationAdapter;
    private ImageShowAdapter equipmentAdapter;
    private ImageShowAdapter inspectionReportAdapter;
    private ImageShowAdapter cqcCgcCertificationAdapter;
    private ImageShowAdapter inverterInspectionAdapter;
    private ImageShowAdapter inverterCqcCertificationAdapter;
    private ImageShowAdapter switchInspectionAdapter;
    private ImageShowAdapter switchCertificateAdapter;
    private ImageShowAdapter inverterDebuggingAdapter;
    private ImageShowAdapter engineeringAcceptanceAdapter;
    private ImageShowAdapter typicalAccessPlanAdapter;
    private ImageShowAdapter primaryWiringAdapter;
    private ImageShowAdapter electricalTestReportAdapter;
    private ImageShowAdapter productionSafetyLicenseAdapter;
    private ImageShowAdapter electricityFacilityPermitAdapter;
    private ImageShowAdapter constructionEnterpriseQualificationAdapter;
    private ImageShowAdapter electricalTestQualificationAdapter;


    // 证件面的 ImageView
    private AppCompatImageView authorizedClientFront;
    /**
     * Back-side views use layout ids ending in negative; bindImage makes a view visible and gives
     * it either a PDF icon or the loaded image, plus a click handler.
     */
    private AppCompatImageView authorizedClientBack;
    private AppCompatImageView residentIdentityFront;
    private AppCompatImageView residentIdentityBack;
    private AppCompatImageView bankCardFront;
    private AppCompatImageView bankCardBack;

    /**
     * Read from the fragment arguments in initViews and sent as the reservationId form field of
     * the first query; it stays null when no arguments were given.
     */
    private String reservationId;

    //初始化View
    @Override
    protected void initViews() {
        authorizedClientFront = findViewById(R.id.iv_authorized_client_front);
        authorizedClientBack = findViewById(R.id.iv_authorized_client_negative);
        residentIdentityFront = findViewById(R.id.iv_resident_identity_front);
        residentIdentityBack = findViewById(R.id.iv_aresident_identity_negative);
        bankCardFront = findViewById(R.id.iv_bank_card_front);
        bankCardBack = findViewById(R.id.iv_bank_card_negative);

        //初始化
        initRecyclerViews();
        // The adapters are created before the request below starts, so every adapter field is
        // already set by the time a response reaches bindImageList.
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments nothing is requested and every section stays as constructed; if
            // the key is missing from the Bundle, reservationId is null when the query runs.
            reservationId = args.getString(RESERVATION_ID);
            loadApplyList();
        }
    }


    /**
     * 预约申报查询
     */
    private void loadApplyList() {
        Map<Object, Object> paramsMap = new HashMap<>();
        // The dialog is shown here and dismissed in whichever callback fires; on success it is
        // dismissed before loadAcceptanceData shows it again for the second request.
        loadingDialog.show();
        paramsMap.put("reservationId", reservationId);
        // Posts reservationId as a form field; the answer is used only to obtain an application id
        // for the acceptance query.
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/company/buyer/netapply/findemallParallelNetApplyList",
                paramsMap, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String responseStr) {
                        loadingDialog.dismiss();
                        DistributedPhotovoltaicSystemBean bean = JsonUtils.fromJson(responseStr, DistributedPhotovoltaicSystemBean.class);
                        // A code of 1 marks success; any other code shows the server's msg as a
                        // toast and stops the chain, so no acceptance query is made.
                        if (bean.getCode() == 1) {
                            List<DistributedPhotovoltaicSystemBean.DataBean> data = bean.getData();
                            // Null or empty data ends the flow without a message, with the dialog
                            // already dismissed and no section filled; when several records come
                            // back, only the first is used.
                            if (data!=null&&data.size()>0){
                                DistributedPhotovoltaicSystemBean.DataBean dataBean = data.get(0);
                                // The record's int id becomes the applyId form field of the
                                // acceptance query.
                                loadAcceptanceData(dataBean.getId());
                            }
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }

                    // Errors and network failures hide the loading dialog and show the message.
                    @Override
                    public void onError(String error) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(error);
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });

    }


    /**
     * 并网验收查询
     */
    private void loadAcceptanceData(int applyId) {
        // Same request pattern as loadApplyList, but keyed by applyId, the id taken from the first
        // application record.
        Map<Object, Object> paramsMap = new HashMap<>();
        loadingDialog.show();
        paramsMap.put("applyId", applyId);
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/company/buyer/netcheck/findemallParallelNetCheckList",
                paramsMap, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String responseStr) {
                        loadingDialog.dismiss();
                        OnGridAcceptanceBean bean = JsonUtils.fromJson(responseStr, OnGridAcceptanceBean.class);
                        // As in the first query, code 1 means success and any other code toasts
                        // msg without touching the display.
                        if (bean.getCode() == 1) {
                            List<OnGridAcceptanceBean.DataBean> data = bean.getData();
                            // Only the first acceptance record is displayed; a null or empty list
                            // leaves every section unchanged.
                            if (data!=null&&data.size()>0){
                                OnGridAcceptanceBean.DataBean dataBean = data.get(0);
                                // Each line below pairs one response field with one display slot,
                                // and this pairing alone decides which section shows which field.
                                // Fields holding several paths go to an adapter through
                                // bindImageList, and single-file fields go to an ImageView through
                                // bindImage. To move a field to another section, change the target
                                // here, not in initRecyclerViews.
                                bindImageList(dataBean.getCheckDebugFrom(), distributedPowerAdapter);
                                bindImageList(dataBean.getOpinionFrom(), acceptanceOpinionAdapter);
                                bindImageList(dataBean.getAffirmFrom(), planConfirmationAdapter);
                                bindImageList(dataBean.getAuthorizeFrom(), powerOfAttorneyAdapter);
                                // Front and back views are filled from paired fields; a field that
                                // is null or empty leaves its view untouched.
                                bindImage(dataBean.getHandleUserIdentity(), authorizedClientFront);
                                bindImage(dataBean.getHandleUserIdentityReverse(), authorizedClientBack);
                                bindImageList(dataBean.getCostNotify(), shouldInformAdapter);
                                bindImageList(dataBean.getUserBilCheck(), informationConfirmationAdapter);
                                bindImage(dataBean.getIdentityCard(), residentIdentityFront);
                                bindImage(dataBean.getIdentityCardReverse(), residentIdentityBack);
                                bindImage(dataBean.getBankCard(), bankCardFront);
                                bindImage(dataBean.getBankCardReverse(), bankCardBack);
                                bindImageList(dataBean.getOverviewFrom(), equipmentAdapter);
                                bindImageList(dataBean.getComponentData(), inspectionReportAdapter);
                                bindImageList(dataBean.getComponentAuthentication(), cqcCgcCertificationAdapter);
                                bindImageList(dataBean.getParallelData(), inverterInspectionAdapter);
                                bindImageList(dataBean.getParallelAuthentication(), inverterCqcCertificationAdapter);
                                bindImageList(dataBean.getParallelSwitch(), switchInspectionAdapter);
                                bindImageList(dataBean.getParallelSwitchCertificate(), switchCertificateAdapter);
                                bindImageList(dataBean.getDebugLogging(), inverterDebuggingAdapter);
                                bindImageList(dataBean.getReceivingReport(), engineeringAcceptanceAdapter);
                                bindImageList(dataBean.getAccessPlan(), typicalAccessPlanAdapter);
                                bindImageList(dataBean.getWiringDiagram(), primaryWiringAdapter);
                                bindImageList(dataBean.getTestFrom(), electricalTestReportAdapter);
                                // The last four list sections are filled from the
                                // constructionUnits fields.
                                bindImageList(dataBean.getConstructionUnitsSecurity(), productionSafetyLicenseAdapter);
                                bindImageList(dataBean.getConstructionUnitsElectric(), electricityFacilityPermitAdapter);
                                bindImageList(dataBean.getConstructionUnitsArchitecture(), constructionEnterpriseQualificationAdapter);
                                bindImageList(dataBean.getConstructionUnitsQualifications(), electricalTestQualificationAdapter);
                            }
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }

                    // Failure handling matches the first query: the dialog is dismissed and the
                    // error text or exception message is shown as a toast.
                    @Override
                    public void onError(String error) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(error);
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });

    }


    /**
     * Builds all 22 lists with the same steps: find the view, give it a horizontal, non-reversed
     * LinearLayoutManager, create an ImageShowAdapter on the activity, register this fragment as
     * its click listener and attach the adapter. Adding a section means repeating a block,
     * declaring both fields and binding a response field in loadAcceptanceData.
     */
    private void initRecyclerViews() {
        // 初始化分布式光伏系统企业授权委托书
        distributedPowerList = findViewById(R.id.rv_distributed_power);
        distributedPowerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        distributedPowerAdapter = new ImageShowAdapter(getActivity());
        // Registering the fragment lets onImageClick receive the tapped list and position from any
        // adapter.
        distributedPowerAdapter.setOnImageClickListener(this);
        distributedPowerList.setAdapter(distributedPowerAdapter);

        //初始化验收意见表表
        acceptanceOpinionList = findViewById(R.id.rv_acceptance_opinion_form);
        acceptanceOpinionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        acceptanceOpinionAdapter = new ImageShowAdapter(getActivity());
        acceptanceOpinionAdapter.setOnImageClickListener(this);
        acceptanceOpinionList.setAdapter(acceptanceOpinionAdapter);

        //初始化方案确认表
        planConfirmationList = findViewById(R.id.rv_plan_confirmation_form);
        planConfirmationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        planConfirmationAdapter = new ImageShowAdapter(getActivity());
        planConfirmationAdapter.setOnImageClickListener(this);
        planConfirmationList.setAdapter(planConfirmationAdapter);

        //初始化授权委托书
        powerOfAttorneyList = findViewById(R.id.rv_power_of_attorney);
        powerOfAttorneyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        powerOfAttorneyAdapter = new ImageShowAdapter(getActivity());
        powerOfAttorneyAdapter.setOnImageClickListener(this);
        powerOfAttorneyList.setAdapter(powerOfAttorneyAdapter);

        //初始化应告知用户核实的费用
        shouldInformList = findViewById(R.id.rv_should_inform);
        shouldInformList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        shouldInformAdapter = new ImageShowAdapter(getActivity());
        shouldInformAdapter.setOnImageClickListener(this);
        shouldInformList.setAdapter(shouldInformAdapter);

        //初始化用户信息确认表
        informationConfirmationList = findViewById(R.id.rv_information_confirmation_form);
        informationConfirmationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        informationConfirmationAdapter = new ImageShowAdapter(getActivity());
        informationConfirmationAdapter.setOnImageClickListener(this);
        informationConfirmationList.setAdapter(informationConfirmationAdapter);

        //初始化设备清单表
        equipmentList = findViewById(R.id.rv_equipment_list);
        equipmentList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        equipmentAdapter = new ImageShowAdapter(getActivity());
        equipmentAdapter.setOnImageClickListener(this);
        equipmentList.setAdapter(equipmentAdapter);

        //初始化检测报告
        inspectionReportList = findViewById(R.id.rv_inspection_report);
        inspectionReportList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        inspectionReportAdapter = new ImageShowAdapter(getActivity());
        inspectionReportAdapter.setOnImageClickListener(this);
        inspectionReportList.setAdapter(inspectionReportAdapter);

        //初始化组件CQC认证
        cqcCgcCertificationList = findViewById(R.id.rv_cqc_cgc_certification);
        cqcCgcCertificationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cqcCgcCertificationAdapter = new ImageShowAdapter(getActivity());
        cqcCgcCertificationAdapter.setOnImageClickListener(this);
        cqcCgcCertificationList.setAdapter(cqcCgcCertificationAdapter);

        //初始化并网逆变器检测报告
        inverterInspectionList = findViewById(R.id.rv_inverter_inspection_report);
        inverterInspectionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        inverterInspectionAdapter = new ImageShowAdapter(getActivity());
        inverterInspectionAdapter.setOnImageClickListener(this);
        inverterInspectionList.setAdapter(inverterInspectionAdapter);

        //初始化并网逆变器CQC认证
        inverterCqcCertificationList = findViewById(R.id.rv_inverter_cqc_certification);
        inverterCqcCertificationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        inverterCqcCertificationAdapter = new ImageShowAdapter(getActivity());
        inverterCqcCertificationAdapter.setOnImageClickListener(this);
        inverterCqcCertificationList.setAdapter(inverterCqcCertificationAdapter);

        //初始化并网开关检测报告
        switchInspectionList = findViewById(R.id.rv_switch_inspection_report);
        switchInspectionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        switchInspectionAdapter = new ImageShowAdapter(getActivity());
        switchInspectionAdapter.setOnImageClickListener(this);
        switchInspectionList.setAdapter(switchInspectionAdapter);

        //初始化并网开关认证证书
        switchCertificateList = findViewById(R.id.rv_switch_certificate_conformity);
        switchCertificateList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        switchCertificateAdapter = new ImageShowAdapter(getActivity());
        switchCertificateAdapter.setOnImageClickListener(this);
        switchCertificateList.setAdapter(switchCertificateAdapter);

        //初始化逆变器调试记录
        inverterDebuggingList = findViewById(R.id.rv_inverter_debugging_record);
        inverterDebuggingList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        inverterDebuggingAdapter = new ImageShowAdapter(getActivity());
        inverterDebuggingAdapter.setOnImageClickListener(this);
        inverterDebuggingList.setAdapter(inverterDebuggingAdapter);

        //初始化工程验收报告
        engineeringAcceptanceList = findViewById(R.id.rv_engineering_acceptance_report);
        engineeringAcceptanceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        engineeringAcceptanceAdapter = new ImageShowAdapter(getActivity());
        engineeringAcceptanceAdapter.setOnImageClickListener(this);
        engineeringAcceptanceList.setAdapter(engineeringAcceptanceAdapter);

        //初始化典型接入方案
        typicalAccessPlanList = findViewById(R.id.rv_typical_access_plan);
        typicalAccessPlanList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        typicalAccessPlanAdapter = new ImageShowAdapter(getActivity());
        typicalAccessPlanAdapter.setOnImageClickListener(this);
        typicalAccessPlanList.setAdapter(typicalAccessPlanAdapter);

        //初始化一次接线图
        primaryWiringList = findViewById(R.id.rv_primary_wiring_diagram);
        primaryWiringList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        primaryWiringAdapter = new ImageShowAdapter(getActivity());
        primaryWiringAdapter.setOnImageClickListener(this);
        primaryWiringList.setAdapter(primaryWiringAdapter);

        //初始化电气性能检测报告
        electricalTestReportList = findViewById(R.id.rv_electrical_test_report);
        electricalTestReportList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        electricalTestReportAdapter = new ImageShowAdapter(getActivity());
        electricalTestReportAdapter.setOnImageClickListener(this);
        electricalTestReportList.setAdapter(electricalTestReportAdapter);

        //初始化施工单位安器证书(仅限并网接入施工单位)
        productionSafetyLicenseList = findViewById(R.id.rv_production_safety_license);
        productionSafetyLicenseList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        productionSafetyLicenseAdapter = new ImageShowAdapter(getActivity());
        productionSafetyLicenseAdapter.setOnImageClickListener(this);
        productionSafetyLicenseList.setAdapter(productionSafetyLicenseAdapter);

        //初始化电力设施许可证(仅限并网接入施工单位)
        electricityFacilityPermitList = findViewById(R.id.rv_electricity_facility_permit);
        electricityFacilityPermitList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        electricityFacilityPermitAdapter = new ImageShowAdapter(getActivity());
        electricityFacilityPermitAdapter.setOnImageClickListener(this);
        electricityFacilityPermitList.setAdapter(electricityFacilityPermitAdapter);

        //初始化施工企业资质证书(仅限并网接入施工单位)
        constructionQualificationList = findViewById(R.id.rv_construction_enterprise_qualification_certificate);
        constructionQualificationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter field here is named constructionEnterpriseQualificationAdapter, and it is
        // the one loadAcceptanceData binds to the architecture field.
        constructionEnterpriseQualificationAdapter = new ImageShowAdapter(getActivity());
        constructionEnterpriseQualificationAdapter.setOnImageClickListener(this);
        constructionQualificationList.setAdapter(constructionEnterpriseQualificationAdapter);

        //初始化电气测试资质证书(仅限并网接入施工单位)
        electricalTestQualificationList = findViewById(R.id.rv_electrical_test_qualification);
        electricalTestQualificationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        electricalTestQualificationAdapter = new ImageShowAdapter(getActivity());
        electricalTestQualificationAdapter.setOnImageClickListener(this);
        electricalTestQualificationList.setAdapter(electricalTestQualificationAdapter);
    }

    //绑定图片
    private void bindImageList(String path, ImageShowAdapter adapter) {
        // A null or empty path leaves the adapter's current images in place, since setImages is
        // not called.
        if (path != null && !"".equals(path)) {
            // Paths are comma-separated: "a.jpg,b.jpg" becomes two entries, each prefixed with
            // BASE_URL. String.split drops trailing empty pieces, so "a.jpg," yields one entry,
            // while an inner empty piece, as in "a.jpg,,b.jpg", yields an entry that is BASE_URL
            // alone.
            String[] images = path.split(",");

            List<String> arr = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                // Every piece is prefixed, with no check for an existing http scheme of the kind
                // bindImage makes.
                arr.add(BASE_URL + images[i]);
            }

            // The list is built in full and then handed to the adapter in one call.
            adapter.setImages(arr);
        }
    }

    //绑定图片
    private void bindImage(String path, AppCompatImageView ivImage) {
        // For a null or empty path, the view keeps its layout visibility and gets no click handler
        // here.
        if (path != null && !"".equals(path)) {
            ivImage.setVisibility(View.VISIBLE);
            String address;
            // A path containing http anywhere is used as a full URL; otherwise it is treated as
            // relative, so "/files/x.jpg" becomes BASE_URL followed by "/files/x.jpg".
            if (path.contains("http")) {
                address = path;
            } else {
                address = BASE_URL + path;
            }
            // The check runs on the resolved address and is case-sensitive, so an address ending
            // in ".PDF" takes the image branch.
            if (address.endsWith(".pdf")) {
                // A PDF gets a static icon as its background instead of loading the file; a tap
                // opens ShowDetailsPdfActivity with the address in the file_path extra.
                ivImage.setBackgroundResource(R.drawable.pdf);
                // The lambda can capture address because the variable is assigned exactly once in
                // the branch above.
                ivImage.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), ShowDetailsPdfActivity.class);
                    intent.putExtra("file_path", address);
                    startActivity(intent);
                });
            } else {
                // An image opens a single-image preview on tap, and the same address is loaded
                // into the view.
                ivImage.setOnClickListener(v -> {
                    ImagePreviewActivity.startPreview(getActivity(), address);
                });
                //绑定图片
                ImageLoader.loadImage(ivImage.getContext(), address, ivImage);
            }
        }
    }

    /**
     * Key shared by newInstance, which writes it, and initViews, which reads it.
     */
    public static final String RESERVATION_ID = "reservation_id";

    /**
     * Carries the id in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so initViews can query again after a restore.
     */
    public static OnGridAcceptanceFragment newInstance(String reservationId) {
        OnGridAcceptanceFragment fragment = new OnGridAcceptanceFragment();
        Bundle args = new Bundle();
        args.putString(RESERVATION_ID, reservationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by any adapter with its own URL list and the tapped index; it passes the whole list
     * and that index to the previewer, so only that section's files are shown.
     */
    @Override
    public void onImageClick(List<String> images, int position) {
        ImagePreviewActivity.startPreview(getActivity(), images, position);
    }


}
