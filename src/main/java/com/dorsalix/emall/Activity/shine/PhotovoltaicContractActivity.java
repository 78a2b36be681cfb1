/*
 * Drives a form for creating, editing or viewing a photovoltaic contract: it reads the contract
 * from the intent, loads its project over HTTP, builds the two party sections and then fills every
 * field from the contract. The sections are inflated into containerLayout in one of two orders.
 * Each inflation rebinds the section fields and rebuilds the pickers through initListeners, so
 * code that touches those fields must run after an inflation. Text watchers recompute capacity,
 * subtotal and income as quantities change, and edits to the phone or ID number trigger a bank
 * card lookup. Property images are downloaded into the cache directory and tracked in
 * propertyImageUrls and failedImages, which the download callbacks share. The contract status
 * decides whether templates stay selectable and the form stays editable, or the form becomes
 * read-only.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Activity.ShowPdfActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.Model.BankCardListBean;
import com.dorsalix.emall.Model.CeneratePreviewContractBean;
import com.dorsalix.emall.Model.ContractTemplateBean;
import com.dorsalix.emall.Model.PartyDataBean;
import com.dorsalix.emall.Model.PhotovoltaicContractBean;
import com.dorsalix.emall.Model.ProductInfo;
import com.dorsalix.emall.Model.ProjectBasedBean;
import com.dorsalix.emall.Model.ProjectContactBean;
import com.dorsalix.emall.Model.ProjectDataBean;
import com.dorsalix.emall.Model.ProjectDetailsBean;
import com.dorsalix.emall.Model.VillageBean;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.FileDownloader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AreaPickerDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.adapter.ContractTemplateAdapter2;
import app.adapter.ImageShowAdapter;
import app.event.CouponInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus from onCreate to onDestroy: a CouponInfo post closes it and a posted
 * contract bean refills the form.
 */
public class PhotovoltaicContractActivity extends DSBaseActivity {

    /**
     * Intent extra key for the contract bean; initView reads it and the next-step button passes it
     * on under the same key.
     */
    public static final String CONTRACT_DATA_KEY = "contract_data";
    public static final String STATION_DATA_KEY = "station_data";

    // ===================== UI 绑定 =====================
    private TextView titleText;//标题
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private ImageView backButton;//返回按钮
    private View titleLine;
    private RelativeLayout toolbar;

    private AppCompatEditText yearsInput;      //年数
    private LinearLayoutCompat paymentMethodLayout;
    private AppCompatEditText groupCountInput; //组数
    private AppCompatEditText groupPriceInput; //组价
    private AppCompatTextView enjoyableIncomeText;//享受收益
    private AppCompatEditText obtainableBenefitsInput;//可获收益
    private AppCompatEditText systemConfigInput;//系统配置
    private AppCompatEditText unitPriceInput;//产品单价
    private AppCompatEditText componentSpecInput;//组件规格
    private AppCompatEditText systemCapacityInput;//系统容量
    private AppCompatEditText subtotalInput;//小计
    private AppCompatButton signButton; //签约按钮
    private AppCompatButton saveButton;//保存按钮
    private AppCompatTextView contractNameText; //合同模板文件名
    private LinearLayoutCompat successLayout;//签约成功提示布局
    private AppCompatTextView successInfoText;//签约提示信息
    private RecyclerView contractRecycler;//合同模板列表
    private ContractTemplateAdapter2 contractAdapter;
    private AppCompatButton nextStepButton;
    // 合同模板数据列表 (实体类)
    List<PhotovoltaicContractBean> contractTemplates = new ArrayList<>();
    private List<String> templateNames = new ArrayList<>();
    /**
     * Comma-joined image names with a trailing comma, set by fillContractData for status "10" or
     * "5"; checkRequiredFields treats the empty string as no property image uploaded.
     */
    private String propertyImgs = "";
    /**
     * True when the save button started validation and false for the sign button; it is set just
     * before checkRequiredFields runs.
     */
    private boolean saveMode;
    private LinearLayout containerLayout;
    private AppCompatEditText phoneInput;
    /**
     * Built once in initView; paymentPicker gets new options from refreshPaymentOptions and
     * fillContractData, while yearsPicker keeps its single option.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView yearsPicker,paymentPicker;// 时长、付款方式单选列表
    /**
     * Rebuilt by every initListeners call; its options come from loadPartyAList after a party B is
     * picked, and until then its handler returns early.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView<String> contactPicker; // 经办人
    /**
     * Rebuilt by every initListeners call and filled from partyBList, either there or when
     * loadPartyBList returns.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView<String> partyBPicker; // 乙方
    private AppCompatEditText partyAInput;//甲方姓名
    private AppCompatEditText addressInput;//地址
    private AppCompatEditText addressDetailsInput;//详细地址
    private AppCompatEditText idNumberInput;//身份证号
    private AppCompatEditText partyBInput;//乙方名称输入框
    private AppCompatEditText addressBInput;//乙方地址输入框
    private AppCompatEditText bankAccountBInput;//乙方开户行输入框
    private AppCompatEditText accountBInput;//乙方账号输入框
    private AppCompatEditText contactPhoneBInput;//乙方联系人电话输入框
    private AppCompatEditText contactPersonBInput;//乙方联系人输入框
    /**
     * "1" or "2" from the payment picker position plus one, or the stored value from the contract;
     * fillContractData shows "1" as the first label and any other value as the second.
     */
    private String paymentType;//设备租赁等 对应后台的类型
    private LinearLayoutCompat addressLayout;
    private AreaPickerDialog addressDialog;//地址选择弹窗
    private AppCompatEditText bankAccountInput;//开户银行
    private AppCompatEditText bankCardInput;//银行卡号
    private AppCompatButton proofButton;//上传产证材料
    private RelativeLayout realEstateContainer;//相片布局
    private RecyclerView realEstateRecycler;//相片列表
    /**
     * Package-private so the download callbacks can hand it the finished list; initListeners
     * replaces it with a new adapter on each inflation.
     */
    ImageShowAdapter propertyImageAdapter;//相片列表适配器
    /**
     * Package-private; local paths of downloaded images, appended in completion order by
     * ImageAddRunnable and cleared by fillContractData before each batch.
     */
    List<String> propertyImageUrls = new ArrayList<>();//相片列表,数据源
    /**
     * Images of the current batch that failed or had no usable name; added to the list size to
     * decide when a batch is complete.
     */
    int failedImages;
    /**
     * Codes are joined with "_" and the trailing separator is cut, e.g. codes 11, 22, 33 give
     * "11_22_33".
     */
    private String areaCodes = "";//区域码的拼接，以"_"分隔
    private LinearLayoutCompat projectLayout;//项目的布局
    private AppCompatEditText projectInput;//项目名称
    /**
     * Project returned by loadProjectData; its contract number decides the section order.
     */
    private ProjectBasedBean.DataBean projectData;//项目数据
    private ProjectContactBean.DataBean.DataBeanX selectedProjectContact;
    /**
     * Set from the picked party B or from the contract, and sent as parenId when loading that
     * company's contacts.
     */
    private String constructionId;//所选乙方ID
    private String constructionUserId;//乙方联系人ID
    private String contractId;//合同ID
    private String contractNumber;//合同编号
    private String addressLevel1 = "";//地址1
    private String addressLevel2 = "";//地址2
    private String addressLevel3 = "";//地址3
    private String addressLevel4 = "";//地址4
    /**
     * Set from a template pick or from the contract's funder field.
     */
    private String repairUrl = "";//运维模板url
    /**
     * Lease template URL; the empty string means no template, which checkRequiredFields rejects,
     * and loadTemplatesForType matches items against it.
     */
    private String leaseUrl = "";//租赁模板url
    /**
     * Contract from the intent or from an EventBus post; when the intent has none, no project or
     * contract data is loaded.
     */
    private CeneratePreviewContractBean.DataBean contractData;

    private List<String> yearOptions = new ArrayList<>();//年数选择
    private List<String> paymentOptions = new ArrayList<>();//付款方式选择
    private List<PartyDataBean.DataBean> partyBList;//乙方列表
    private PartyDataBean.DataBean selectedPartyB;//所选乙方
    private PartyDataBean.DataBean selectedContact;//经办人
    private List<PartyDataBean.DataBean> partyAContactList;//经办人列表
    private String villageId;
    private VillageBean.DataBean.RecordsBean selectedVillage;//所选村庄
    private AppCompatEditText villageInput;//所属村庄
    private ProjectDetailsBean.DataBean projectDetails;//项目数据
    /**
     * Taken from the contract's company type in fillContractData and sent as the projectId
     * parameter of both template requests.
     */
    private String projectId;
    /**
     * Project contract number; the value YSH-HYGF--LYGMZ- puts the party B section first, hides
     * the payment method and skips the image and payment checks.
     */
    private String contractNo;//项目编号



    /**
     * Areas picked in the address dialog; expected to hold at least three levels.
     */
    private List<AddressBean.DataBean> addressList = null;
    /**
     * Indexes last picked in the area dialog, given back to it so it reopens on that selection;
     * null before the first pick.
     */
    private int [] addressIndexes;


    /**
     * Binds the title bar and the fixed form views, sets up the template list and the year and
     * payment pickers, inflates the default sections and wires the buttons. When the intent
     * carries a contract it also starts the project load, which later re-inflates the sections and
     * fills them.
     */
    private void initView() {

        loadingDialog.setHintTextSize(14f);
        loadingDialog.setHintText("加载中...");
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        backButton.setOnClickListener(v -> finish());
        titleText.setText("光伏签约");
        titleLine.setVisibility(View.GONE);
        toolbar = findViewById(R.id.rl_toolbar);

        paymentMethodLayout = findViewById(R.id.ll_payment_method);//付款方式布局
        groupPriceInput = findViewById(R.id.tv_group_price_power);//组价
        yearsInput = findViewById(R.id.et_years);          //年数
        groupCountInput = findViewById(R.id.tv_group_count);//组数
        nextStepButton = findViewById(R.id.bt_next_step); //下一步按钮

        saveButton = findViewById(R.id.bt_save);//保存
        paymentMethodInput = findViewById(R.id.et_payment_method);//付款方式
        enjoyableIncomeText = findViewById(R.id.tv_enjoyable_income);//享受收益
        obtainableBenefitsInput = findViewById(R.id.tv_obtainable_benefits);//可获收益
        systemConfigInput = findViewById(R.id.et_system_configuration);//系统配置
        unitPriceInput = findViewById(R.id.et_product_unit_price); //产品单价
        componentSpecInput = findViewById(R.id.et_component_specifications); //组件规格
        systemCapacityInput = findViewById(R.id.tv_system_capacity);//系统容量
        projectLayout = findViewById(R.id.ll_project);//项目布局
        subtotalInput = findViewById(R.id.tv_subtotal); //小计

        signButton = findViewById(R.id.bt_sign);      //签约按钮
        contractNameText = findViewById(R.id.tv_contract_name); //合同名称 模板文件名
        successLayout = findViewById(R.id.ll_success); //签约成功的布局
        successInfoText = findViewById(R.id.tv_success_info); //签约成功的信息
        projectInput = findViewById(R.id.et_project); //项目名称
        contractRecycler = findViewById(R.id.rv_contract_template);
        //合同模板布局
        contractRecycler.setLayoutManager(new LinearLayoutManager(this));

        // A template pick caches both URLs; checkRequiredFields checks only leaseUrl, and
        // fillContractData overwrites both from the contract.
        contractAdapter = new ContractTemplateAdapter2(new ContractTemplateAdapter2.ContractActionListener() {
            @Override
            public void onSelect(PhotovoltaicContractBean item) {
                // 模板选择后，缓存租赁和运维链接
                leaseUrl = item.getLeaseUrl();
                repairUrl = item.getRepairUrl();
            }

            @Override
            public void onDetailClick(PhotovoltaicContractBean item) {
                // Opens the PDF screen with the whole template item under the pdf_data extra.
                Intent intent = new Intent(PhotovoltaicContractActivity.this, ShowPdfActivity.class);
                intent.putExtra("pdf_data", item);
                startActivity(intent);
            }
        });
        contractRecycler.setAdapter(contractAdapter);

        //时长选择
        yearOptions.add("1-20");
        // The picker has the single option "1-20", and picking it writes that text into
        // yearsInput.
        yearsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                yearsInput.setText(yearOptions.get(options1));
            }
        }).build();
        yearsPicker.setPicker(yearOptions);

        yearsInput.setOnClickListener((View view) ->{
            yearsPicker.show();
        });

        //付款方式选择
        paymentOptions.add("设备租赁支付");
        paymentOptions.add("非设备租赁支付");


        // Position 0 stores "1" and position 1 stores "2" whatever the labels are, so the options
        // set by refreshPaymentOptions map to the same two codes.
        paymentPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                paymentMethodInput.setText(paymentOptions.get(options1));
                paymentType = (options1 + 1) + "";
            }
        }).build();
        paymentPicker.setPicker(paymentOptions);
        // Hides the soft keyboard first so it does not cover the picker.
        paymentMethodInput.setOnClickListener(v -> {
            hideKeyboardImplicit();
            paymentPicker.show();
        });

        containerLayout = findViewById(R.id.ll_container);

        // Must run before setReadOnly in onCreate and before loadPartyBList. It creates the
        // form fields and, through initListeners, the pickers those calls use.
        inflatePartyAViews();

        //保存更新信息 和 签约事件
        signButton.setOnClickListener(v ->  {
            saveMode = false;
            checkRequiredFields();
        }   );

        saveButton.setOnClickListener(v ->  {
            saveMode = true;
            checkRequiredFields();
        }   );


        // Read after the pickers and sections exist, because the project load it starts ends in
        // fillContractData, which writes into them.
        contractData = (CeneratePreviewContractBean.DataBean)
                getIntent().getSerializableExtra(CONTRACT_DATA_KEY);
        //设置下一步按钮事件
        if (contractData != null){
            // Passes the contract's company type as the project ID; loadProjectData re-inflates
            // the sections and then fills them from contractData.
            loadProjectData(contractData.getCompanyType());

            // Only funder ID "10" gets a next-step button here: status "20" and status "40" both
            // open the maintenance contract screen with the same extra, and "40" only changes the
            // button text.
            if ("10".equals(contractData.getFunderId())){
                if ("20".equals(contractData.getContractStatic())){
                    nextStepButton.setVisibility(View.VISIBLE);
                    nextStepButton.setOnClickListener((View view) ->{
                        Intent intent = new Intent(PhotovoltaicContractActivity.this,OperationMaintenanceContractActivity.class);
                        intent.putExtra(CONTRACT_DATA_KEY,contractData);
                        startActivity(intent);
                    });
                }else if ("40".equals(contractData.getContractStatic())){//安装运维合同
                    nextStepButton.setVisibility(View.VISIBLE);
                    nextStepButton.setText("查看安装运维合同");
                    nextStepButton.setOnClickListener((View view) ->{
                        Intent intent = new Intent(PhotovoltaicContractActivity.this,OperationMaintenanceContractActivity.class);
                        intent.putExtra(CONTRACT_DATA_KEY,contractData);
                        startActivity(intent);
                    });
                }
            }
        }

        // The list is kept in partyBList so pickers rebuilt later by initListeners get the same
        // options without another request.
        loadPartyBList();// 乙方列表

    }



    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photovoltaic_contract);
        // Paired with the unregister in onDestroy; while registered, both onEvent handlers receive
        // posts on the main thread.
        EventBus.getDefault().register(this);
        initView();
        // Runs after initView because it touches views created by inflatePartyAViews, and only
        // for a contract outside status "10" and "5"; a new or draft contract stays editable.
        if (contractData != null && !"10".equals(contractData.getContractStatic())
                && !"5".equals(contractData.getContractStatic())) {
            setReadOnly();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any CouponInfo post closes this screen; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponInfo couponInfo) {
        finish();
    }


    /**
     * Disables the owner, product, payment, village and project inputs and the contact field, and
     * hides upload, sign, save and next-step; fields not listed keep their enabled state.
     * loadProjectData inflates fresh views, so the state set from onCreate is lost there and
     * fillContractData applies it again for signed contracts.
     */
    private void setReadOnly() {
        //合同查看，设置只读
        contractNameText.setText("合同查看");
        proofButton.setVisibility(View.GONE);
        addressDetailsInput.setEnabled(false);
        partyBInput.setEnabled(false);
        partyAInput.setEnabled(false);
        systemConfigInput.setEnabled(false);
        componentSpecInput.setEnabled(false);
        unitPriceInput.setEnabled(false);
        yearsInput.setEnabled(false);
        phoneInput.setEnabled(false);
        paymentMethodInput.setEnabled(false);
        addressInput.setEnabled(false);
        idNumberInput.setEnabled(false);
        bankCardInput.setEnabled(false);
        bankAccountInput.setEnabled(false);
        contactPersonBInput.setEnabled(false);
        projectInput.setEnabled(false);
        villageInput.setEnabled(false);
        signButton.setVisibility(View.GONE);

        //保存
        saveButton.setVisibility(View.GONE);

        // fillContractData calls this before choosing the next-step visibility, so its later
        // setVisibility decides the final state.
        nextStepButton.setVisibility( View.GONE);
    }


    /**
     * Checks the fields in a fixed order and shows a toast for the first missing one, returning at
     * once, so only one message appears per tap.
     */
    private void checkRequiredFields() {
        if (TextUtils.isEmpty(addressInput.getText())){
            ToastUtils.showLongToast("请选择所在地区！");
            return;
        }
        if (TextUtils.isEmpty(villageInput.getText())){
            ToastUtils.showLongToast("请选择所属村庄！");
            return;
        }
        if (TextUtils.isEmpty(addressDetailsInput.getText())){
            ToastUtils.showLongToast("请填写详细地址！");
            return;
        }
        if (TextUtils.isEmpty(partyAInput.getText())){
            ToastUtils.showLongToast("请填写户主姓名！");
            return;
        }

        if (TextUtils.isEmpty(phoneInput.getText())){
            ToastUtils.showLongToast("请填写手机号！");
            return;
        }
        if (TextUtils.isEmpty(idNumberInput.getText())){
            ToastUtils.showLongToast("请填写身份证号！");
            return;
        }
        if (TextUtils.isEmpty(bankAccountInput.getText())){
            ToastUtils.showLongToast("请填写开户银行！");
            return;
        }
        if (TextUtils.isEmpty(bankCardInput.getText())){
            ToastUtils.showLongToast("请填写开户账号！");
            return;
        }

        if (TextUtils.isEmpty(partyBInput.getText())){
            ToastUtils.showLongToast("请选择供货方！");
            return;
        }

        if (TextUtils.isEmpty(systemConfigInput.getText())){
            ToastUtils.showLongToast("请填写组件数量！");
            return;
        }

        // The image check reads propertyImgs, which only fillContractData sets, not the downloaded
        // image list.
        if (!"YSH-HYGF--LYGMZ-".equals(contractNo)){
            if ("".equals(propertyImgs)){
                ToastUtils.showLongToast("请上传您的房产证照片！");
                return;
            }

            if (TextUtils.isEmpty(paymentMethodInput.getText())){
                ToastUtils.showLongToast("请选择付款方式！");
                return;
            }

        }

        // Only the empty string counts as no template here.
        if ("".equals(leaseUrl)){
            ToastUtils.showLongToast("请选择合同模板！");
            return;
        }

    }

    /**
     * 根据手机号+身份证号自动查询银行卡
     */
    private void queryBankCardByIdentity() {
        String phone = phoneInput.getText().toString();
        String idCard = idNumberInput.getText().toString();
        // Called after every phone or ID edit, so a request goes out only when the phone has 11
        // characters and the ID 18; e.g. a 17-character ID returns here without a request.
        if (TextUtils.isEmpty(phone) || phone.length() != 11
                || TextUtils.isEmpty(idCard) || idCard.length() != 18) {
            return;
        }
        Map<Object, Object> params = new HashMap<>();
        params.put("ownerIphone", phone);
        params.put("idNumber", idCard);
        params.put("accountStatic", "2");
        params.put("extend1", "A");
        HttpClientManager.getInstance().postFormWithToken("https://eshop.example/wxPhotovoltaic/pub/account/findemallFarmersAccountList", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                BankCardListBean cardListBean = JsonUtils.fromJson(result, BankCardListBean.class);
                // Only code 1 is handled: the first account's card number fills the field, and an
                // empty list changes only the hint, so a typed number stays.
                if (cardListBean.getCode() == 1) {
                    List<BankCardAuthenticationBean.DataBean> dataList = cardListBean.getData();
                    if (dataList != null && dataList.size() > 0) {
                        BankCardAuthenticationBean.DataBean dataBean = dataList.get(0);
                        bankCardInput.setText(dataBean.getCardNumber());
                    }else {
                        bankCardInput.setHint("未查询到银行卡,请修改信息");
                    }
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 调用接口，查询详细地址
     * @param areaid
     */
    private void loadAddressByIds(String areaid) {
        Map<Object, Object> params = new HashMap<>();
        params.put("areaid",areaid);
        HttpClientManager.getInstance().postFormWithToken("https://eshop.example/wxPhotovoltaic/company/buyer/contract/findEmallAreaMainByIds", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                AddressBean addressBean = JsonUtils.fromJson(result, AddressBean.class);
                if (addressBean.getCode() == 1){
                    List<AddressBean.DataBean> dataBeanList = addressBean.getData();
                    StringBuilder addressSB = new StringBuilder();
                    StringBuilder areaCodeSB = new StringBuilder();
                    // Reads the first three levels directly; a fourth level is optional and
                    // addressLevel4 is cleared when it is absent.
                    addressLevel1 = dataBeanList.get(0).getAreaName();
                    addressLevel2 = dataBeanList.get(1).getAreaName();
                    addressLevel3 = dataBeanList.get(2).getAreaName();
                    if (dataBeanList.size() == 4){
                        addressLevel4 = dataBeanList.get(3).getAreaName();
                    }else {
                        addressLevel4 = "";
                    }

                    for (int i = 0; i < dataBeanList.size(); i++){
                        addressSB.append(dataBeanList.get(i).getAreaName());
                        areaCodeSB.append(dataBeanList.get(i).getAreaCode());
                        areaCodeSB.append("_");
                    }

                    // Drops the trailing underscore, e.g. "11_22_33_" becomes "11_22_33".
                    areaCodes = areaCodeSB.substring(0,areaCodeSB.length() - 1);

                    addressInput.setText(addressSB.toString());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 加载项目的合同模板列表
     */
    private void loadContractTemplates() {
        // Replaces contractTemplates with every template of projectId, each marked as lease with
        // its lease URL as file name. The list is cleared before the empty check, so an empty
        // result leaves the adapter showing its old items.
        Map<String, String> getParams = new HashMap<>();
        getParams.put("projectId", projectId);
        HttpClientManager.getInstance().getWithToken("https://eshop.example/wxPhotovoltaic/administrator/project/modeUrlList", getParams, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                ContractTemplateBean contractTemplateBean = JsonUtils.fromJson(result, ContractTemplateBean.class);
                if (contractTemplateBean.isSuccess()){
                    contractTemplates.clear();
                    List<ContractTemplateBean.DataBean> dataBeans = contractTemplateBean.getData();
                    if (dataBeans != null && dataBeans.size() > 0){
                        for (ContractTemplateBean.DataBean item : dataBeans) {
                            PhotovoltaicContractBean contractTemplateItem = new PhotovoltaicContractBean();
                            contractTemplateItem.setFileName(item.getLeaseUrl());
                            contractTemplateItem.setName(item.getModeName());
                            contractTemplateItem.setId(item.getId());
                            contractTemplateItem.setTrueName(item.getModeName());
                            contractTemplateItem.setLease(true);
                            contractTemplateItem.setLeaseUrl(item.getLeaseUrl());
                            contractTemplateItem.setRepairUrl(item.getRepairUrl());
                            contractTemplates.add(contractTemplateItem);
                        }
                        contractAdapter.setItems(contractTemplates);
                    }
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /***
     * 乙方列表加载
     */
    private void loadPartyBList() {
        // Requests companytype 10 with roleType 10; loadPartyAList uses the same request with
        // roleType 40 and a parent ID.
        Map<Object, Object> params = new HashMap<>();
        params.put("companytype", 10);
        params.put("roleType", 10);
        HttpClientManager.getInstance().postFormWithToken("https://eshop.example/wxPhotovoltaic/pub/contract/epcList", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {

                PartyDataBean partyDataBean = JsonUtils.fromJson(result, PartyDataBean.class);
                // On code 1 the list is kept as partyBList and the names are added in its order,
                // since the picker's handler indexes partyBList by the picked position.
                if (partyDataBean.getCode() == 1){
                    partyBList = partyDataBean.getData();

                    if (partyBList != null && partyBList.size() > 0){

                        List<String> partyBs = new ArrayList<>();
                        for (int i = 0; i < partyBList.size(); i++){
                            partyBs.add(partyBList.get(i).getCompanyName());
                        }
                        partyBPicker.setPicker(partyBs);
                    }


                }

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    /**
     * 根据 projectId 加载项目详细数据。
     * @param projectId
     */
    private void loadProjectData(String projectId) {
        Map<Object, Object> params = new HashMap<>();
        params.put("id", projectId);
        // The loading dialog is dismissed in every callback.
        loadingDialog.show();
        HttpClientManager.getInstance().postFormWithToken("https://eshop.example/wxPhotovoltaic/administrator/project/get", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                ProjectDataBean projectDataBean = JsonUtils.fromJson(result, ProjectDataBean.class);
                if (projectDataBean.getCode() == 1){
                    projectData = projectDataBean.getData();
                    //1.项目名称
                    projectInput.setText(projectData.getProjectName());
                    contractNo = projectData.getContractNo();
                    // The contract number picks the section order; both branches inflate new views
                    // and rebuild the pickers, replacing those built during initView.
                    if ("YSH-HYGF--LYGMZ-".equals(contractNo)){
                        //先显示乙方信息
                        inflatePartyBFirstViews();
                        //隐藏支付方式
                        paymentMethodLayout.setVisibility(View.GONE);

                    }else {
                        //先显示甲方信息
                        inflatePartyAViews();
                        //显示支付方式
                        paymentMethodLayout.setVisibility(View.VISIBLE);
                    }

                    // Runs after inflation because it writes into the freshly bound fields;
                    // contractData is non-null here because the only call to this method sits
                    // inside initView's null check.
                    fillContractData(contractData);

                }

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(msg);
            }
        });
    }

    /**
     * Replaces the payment choices by company type: "193" gives two cooperation options and any
     * other value the two lease options. It also empties contractTemplates without updating the
     * adapter.
     */
    private void refreshPaymentOptions(String companyType) {
        paymentOptions.clear();
        contractTemplates.clear();

        // 1. 构建付款方式
        if ("193".equals(companyType)) {
            paymentOptions.add("合作模式");
            paymentOptions.add("自持模式");
        } else {
            paymentOptions.add("设备租赁支付");
            paymentOptions.add("非设备租赁支付");
        }
        paymentPicker.setPicker(paymentOptions);


    }


    /**
     * Bound in initView from the activity layout, so re-inflating the party sections leaves it in
     * place.
     */
    private AppCompatEditText paymentMethodInput;//付款方式








    /**
     * Attaches watchers and creates the pickers for the currently inflated views. It must be
     * called after every inflation. Each call creates new pickers; the party B options are set
     * again from partyBList when it is already loaded.
     */
    private void initListeners() {
        //组件数量输入变化
        systemConfigInput.addTextChangedListener(new TextWatcher() {
            // A change to the component quantity recomputes capacity, subtotal and income and
            // copies the quantity into the group count; e.g. quantity 10 with spec 0.5 and price 3
            // gives capacity 5, subtotal 15 and income 300 before formatting.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                systemCapacityInput.setText(calculateCapacity());
                subtotalInput.setText(calculateSubtotal());
                //组数
                groupCountInput.setText(systemConfigInput.getText().toString());
                //可获收益
                obtainableBenefitsInput.setText(calculateIncome());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
        });
        //组件规格输入变化
        componentSpecInput.addTextChangedListener(new TextWatcher() {
            // A spec change recomputes capacity and subtotal and copies the spec into the group
            // price; income depends only on the quantity, so it is left alone.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                systemCapacityInput.setText(calculateCapacity());
                subtotalInput.setText(calculateSubtotal());
                //组价
                groupPriceInput.setText(componentSpecInput.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
        });

        // The unit price affects only the subtotal.
        unitPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                subtotalInput.setText(calculateSubtotal());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
        });

        //手机号输入变化
        phoneInput.addTextChangedListener(new TextWatcher() {
            // Each phone edit may trigger a lookup; queryBankCardByIdentity drops it unless both
            // phone and ID have their full length.
            @Override
            public void afterTextChanged(Editable editable) {
                queryBankCardByIdentity();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        //身份证号输入变化
        idNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                queryBankCardByIdentity();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // A new adapter is created on each inflation because realEstateRecycler now points at the
        // list in the newly inflated section.
        realEstateRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 初始化适配器
        propertyImageAdapter = new ImageShowAdapter(this);
        // 设置图片点击监听
        propertyImageAdapter.setOnImageClickListener((urls, position) -> {
            ImagePreviewActivity.startPreview(this, urls, position);
        });
        realEstateRecycler.setAdapter(propertyImageAdapter);


        //地址选择
        addressInput.setOnClickListener((View view) ->{
            showAddressPicker();
        });

        // 1. 【乙方列表】选择逻辑
        partyBPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectedPartyB = partyBList.get(options1);
                if (selectedPartyB != null) {
                    partyBInput.setText(selectedPartyB.getCompanyName());
                    addressBInput.setText(selectedPartyB.getCompanyAddress());     // 地址
                    bankAccountBInput.setText(selectedPartyB.getAccountBank());    // 开户行
                    accountBInput.setText(selectedPartyB.getBankNumber());         // 账号
                    contactPhoneBInput.setText("");     // 联系人电话
                    contactPersonBInput.setText("");      // 联系人
                    constructionId = selectedPartyB.getId();

                    //并调用经办人接口
                    loadPartyAList(constructionId);
                }
            }
        }).build();
        // Sets the options at once when partyBList arrived before this rebuild; otherwise
        // loadPartyBList sets them when it returns.
        if (partyBList != null && partyBList.size() > 0) {
            List<String> partyBs = new ArrayList<>();
            for (int i = 0; i < partyBList.size(); i++) {
                partyBs.add(partyBList.get(i).getCompanyName());
            }
            partyBPicker.setPicker(partyBs);
        }
        partyBInput.setOnClickListener(v -> {
            hideKeyboardImplicit();
            partyBPicker.show();
        });
        contactPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards picks made before any contact list has loaded.
                if (partyAContactList == null) return;
                selectedContact = partyAContactList.get(options1);
                if (selectedContact != null) {
                    contactPersonBInput.setText(selectedContact.getActualName());
                    contactPhoneBInput.setText(selectedContact.getMobile());
                    constructionUserId = selectedContact.getId();
                }
            }
        }).build();
        contactPersonBInput.setOnClickListener(v -> {
            hideKeyboardImplicit();
            contactPicker.show();
        });

        // Re-enables the contact field, which setReadOnly disables, every time the sections are
        // rebuilt.
        contactPersonBInput.setEnabled(true);

    }
    /**
     * Clears the container and inflates the owner section above the party B section, rebinding
     * every section field before initListeners wires them. Text typed into the old views is
     * dropped with them.
     */
    private void inflatePartyAViews() {
        containerLayout.removeAllViews();
        View viewOne = LayoutInflater.from(this).inflate(R.layout.item_photovoltaic_contract_one, containerLayout, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        //  初始化控件

        partyAInput = viewOne.findViewById(R.id.et_party_a);
        phoneInput = viewOne.findViewById(R.id.et_phone);
        idNumberInput = viewOne.findViewById(R.id.et_identification_number);
        bankCardInput = viewOne.findViewById(R.id.et_bank_card_number);
        addressInput = viewOne.findViewById(R.id.et_address);
        bankAccountInput = viewOne.findViewById(R.id.et_bank_account);
        addressDetailsInput = viewOne.findViewById(R.id.et_address_details);
        addressLayout = viewOne.findViewById(R.id.ll_address);
        proofButton = viewOne.findViewById(R.id.bt_proof_real_estate);
        realEstateRecycler = viewOne.findViewById(R.id.rv_real_estate);
        realEstateContainer = viewOne.findViewById(R.id.rl_container);
        villageInput = viewOne.findViewById(R.id.et_belonging_to_the_village);

        // Both sections are added with full width and wrapped height.
        containerLayout.addView(viewOne, params);

        View viewTwo = LayoutInflater.from(this).inflate(R.layout.item_photovoltaic_contract_two, containerLayout, false);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        addressBInput = viewTwo.findViewById(R.id.et_address_b);//乙方地址输入框
        bankAccountBInput = viewTwo.findViewById(R.id.et_bank_account_b);//乙方开户行输入框
        accountBInput = viewTwo.findViewById(R.id.et_account_b);//乙方账号输入框
        contactPhoneBInput = viewTwo.findViewById(R.id.et_contact_number_b);
        partyBInput = viewTwo.findViewById(R.id.et_party_b);//乙方名称输入框
        contactPersonBInput = viewTwo.findViewById(R.id.et_contact_person_b);//乙方联系人输入框
        containerLayout.addView(viewTwo,params1);

        initListeners();
    }
    /**
     * Inflates the same two layouts in reverse order with their section titles swapped and the
     * property image area hidden, then wires them through initListeners.
     */
    private void inflatePartyBFirstViews() {
        // 创建视图
        containerLayout.removeAllViews();
        View viewOne = LayoutInflater.from(this).inflate(R.layout.item_photovoltaic_contract_two, containerLayout, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        //  初始化控件
        addressBInput = viewOne.findViewById(R.id.et_address_b);//乙方地址输入框
        bankAccountBInput = viewOne.findViewById(R.id.et_bank_account_b);//乙方开户行输入框
        accountBInput = viewOne.findViewById(R.id.et_account_b);//乙方账号输入框
        contactPhoneBInput = viewOne.findViewById(R.id.et_contact_number_b);
        partyBInput = viewOne.findViewById(R.id.et_party_b);//乙方名称输入框
        contactPersonBInput = viewOne.findViewById(R.id.et_contact_person_b);//乙方联系人输入框
        //替换标题

        AppCompatTextView titleTwo = viewOne.findViewById(R.id.tv_title_two);
        titleTwo.setText("甲方信息");

        containerLayout.addView(viewOne,params);


        View viewTwo = LayoutInflater.from(this).inflate(R.layout.item_photovoltaic_contract_one, containerLayout, false);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        partyAInput = viewTwo.findViewById(R.id.et_party_a);//甲方姓名
        phoneInput = viewTwo.findViewById(R.id.et_phone);
        idNumberInput = viewTwo.findViewById(R.id.et_identification_number);
        bankCardInput = viewTwo.findViewById(R.id.et_bank_card_number);
        addressInput = viewTwo.findViewById(R.id.et_address);//地址
        addressDetailsInput = viewTwo.findViewById(R.id.et_address_details);//详细地址
        addressLayout = viewTwo.findViewById(R.id.ll_address);

        bankAccountInput = viewTwo.findViewById(R.id.et_bank_account);

        proofButton = viewTwo.findViewById(R.id.bt_proof_real_estate);
        realEstateRecycler = viewTwo.findViewById(R.id.rv_real_estate);
        realEstateContainer = viewTwo.findViewById(R.id.rl_container);
        // Both the image container and its list are hidden, so no property images show in this
        // order.
        realEstateContainer.setVisibility(View.GONE);//相关图片布局的隐藏。
        realEstateRecycler.setVisibility(View.GONE);
        villageInput = viewTwo.findViewById(R.id.et_belonging_to_the_village);
         //替换标题
        AppCompatTextView titleOne = viewTwo.findViewById(R.id.tv_title_one);
        titleOne.setText("乙方信息");
        containerLayout.addView(viewTwo,params1);
        initListeners();
    }
    /**
     * The dialog and its listener are created once and reused; every show restores the indexes
     * last picked.
     */
    private void showAddressPicker() {
        // 弹出地址选择弹窗
        if (addressDialog == null) {
            addressDialog = new AreaPickerDialog(this, R.style.PickAddressDialog);
            addressDialog.setAreaListener(new AreaPickerDialog.OnAreaSelectedListener() {
                @Override
                public void onAreaSelected(int... selectedIndexes) {
                    addressIndexes = selectedIndexes;
                    addressList = addressDialog.getSelectedAreas(addressIndexes);
                    if (addressList != null){
                        StringBuilder addressSB = new StringBuilder();
                        StringBuilder areaCodeSB = new StringBuilder();
                        // Like loadAddressByIds, this reads three levels directly; e.g. four
                        // picked areas set all four levels, and codes 11, 22, 33, 44 give
                        // "11_22_33_44".
                        addressLevel1 = addressList.get(0).getAreaName();
                        addressLevel2 = addressList.get(1).getAreaName();
                        addressLevel3 = addressList.get(2).getAreaName();
                        if (addressList.size() == 4){
                            addressLevel4 = addressList.get(3).getAreaName();
                        }else {
                            addressLevel4 = "";
                        }
                        for (int i = 0; i < addressList.size(); i++){
                            addressSB.append(addressList.get(i).getAreaName());
                            areaCodeSB.append(addressList.get(i).getAreaCode());
                            areaCodeSB.append("_");
                        }
                        addressInput.setText(addressSB.toString());
                        areaCodes = areaCodeSB.substring(0,areaCodeSB.length() - 1);
                    }
                }
            });
        }
        addressDialog.restoreSelection(addressIndexes);
        addressDialog.show();
    }




    /**
     * A contract posted on the main thread replaces contractData and refills the current views
     * without reloading the project or re-inflating the sections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CeneratePreviewContractBean.DataBean dataBean) {
        contractData = dataBean;
        //填充数据
        fillContractData(dataBean);

    }

    // 计算可获收益（组件数量乘以30）
    private String calculateIncome() {
        String systemConfigInputString = systemConfigInput.getText().toString();
        // A lone "." counts like empty text, so no parse runs while a decimal is half typed; e.g.
        // "2.5" gives 2.5 × 30 = 75 before formatting.
        if (".".equals(systemConfigInputString)){
            return "";
        }

        if (!"".equals(systemConfigInputString)){
            double systemConfigInputDouble  = Double.parseDouble(systemConfigInputString);
            return CommonUtils.formatMoney(systemConfigInputDouble * 30);
        }

        return "";
    }


    /**
     * 按合同状态加载合同模板列表
     * @param type 合同状态
     */
    private void loadTemplatesForType(String type) {
        // Requests the templates of projectId, which fillContractData sets just before calling
        // this. With status "10" or "5" every template is listed and the one matching leaseUrl is
        // preselected; with any other status only the matching template is listed, without
        // checkboxes.
        Map<String, String> getParams = new HashMap<>();
        getParams.put("projectId", projectId);
        HttpClientManager.getInstance().getWithToken("https://eshop.example/wxPhotovoltaic/administrator/project/modeUrlList", getParams, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                ContractTemplateBean contractTemplateBean = JsonUtils.fromJson(result, ContractTemplateBean.class);
                if (contractTemplateBean.isSuccess()){
                    // 3. 填充数据
                    contractTemplates.clear();
                     List<ContractTemplateBean.DataBean> dataBeans = contractTemplateBean.getData();//支持选择的合同模板
                     if (dataBeans != null && dataBeans.size() > 0){
                         for (ContractTemplateBean.DataBean item : dataBeans) {

                             if ("10".equals(type) || "5".equals(type)){

                                 PhotovoltaicContractBean contractTemplateItem = new PhotovoltaicContractBean();
                                 // 设置下载/查看URL
                                 String url = item.getLeaseUrl();

                                 contractTemplateItem.setFileName(url);
                                 // 设置显示名称
                                 contractTemplateItem.setName(item.getModeName());
                                 contractTemplateItem.setId(item.getId());
                                 // 设置真实文件名
                                 contractTemplateItem.setTrueName(item.getModeName());
                                 //租赁链接
                                 contractTemplateItem.setLeaseUrl(item.getLeaseUrl());
                                 //运维链接
                                 contractTemplateItem.setRepairUrl(item.getRepairUrl());
                                 contractTemplateItem.setLease(true);
                                 contractTemplates.add(contractTemplateItem);
                                 // setItems and selectByUrl run once for each item, so after the
                                 // last item the full list shows with the saved lease template
                                 // selected.
                                 contractAdapter.setItems(contractTemplates);
                                 //设置回显
                                 contractAdapter.selectByUrl(leaseUrl);


                             }else{
                                 //只显示当前选中的租赁模板
                                 if (item.getLeaseUrl().equals(leaseUrl)){
                                     // e.g. with three templates where only the second matches,
                                     // that one is listed; with no match the list stays empty.
                                     PhotovoltaicContractBean contractTemplateItem = new PhotovoltaicContractBean();
                                     contractTemplateItem.setFileName("");
                                     // The template carries the contract status as its file type
                                     // and the contract number, with an empty file name.
                                     contractTemplateItem.setFileType(type);
                                     contractTemplateItem.setLease(true);
                                     contractTemplateItem.setName(item.getModeName());
                                     contractTemplateItem.setTrueName(item.getModeName());
                                     contractTemplateItem.setContractNumber(contractNumber);
                                     contractTemplateItem.setLeaseUrl(item.getLeaseUrl());
                                     contractTemplateItem.setRepairUrl(item.getRepairUrl());
                                     contractTemplates.add(contractTemplateItem);
                                     contractAdapter.setItems(contractTemplates);
                                     contractAdapter.setShowCheckbox(false);
                                 }

                             }


                         }
                     }
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * Fetches the contacts of the picked party B (roleType 40 under parenId) and loads their names
     * into contactPicker. partyAContactList keeps the same order because the picker's handler
     * indexes it by position.
     */
    private void loadPartyAList(String constructionId) {
        Map<Object, Object> params = new HashMap<>();
        params.put("companytype", 10);
        params.put("roleType", 40);//role_type
        params.put("parenId", constructionId);//parenId = constructionId
        HttpClientManager.getInstance().postFormWithToken("https://eshop.example/wxPhotovoltaic/pub/contract/epcList", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {


                PartyDataBean partyADataBean = JsonUtils.fromJson(result, PartyDataBean.class);
                if (partyADataBean.getCode() == 1){
                    partyAContactList = partyADataBean.getData();

                    if (partyAContactList != null && partyAContactList.size() > 0){

                        List<String> partyBs = new ArrayList<>();
                        for (int i = 0; i < partyAContactList.size(); i++){
                            partyBs.add(partyAContactList.get(i).getActualName());
                        }
                        contactPicker.setPicker(partyBs);
                    }

                }

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    // 计算小计
    private String calculateSubtotal() {
        String systemConfigInputString = systemConfigInput.getText().toString();
        String componentSpecString = componentSpecInput.getText().toString();
        String unitPriceInputString = unitPriceInput.getText().toString();

        if (".".equals(systemConfigInputString)){
            return "";
        }
        if (".".equals(componentSpecString)){
            return "";
        }
        if (".".equals(unitPriceInputString)){
            return "";
        }

        // All three fields are needed; e.g. 10 components of spec 0.5 at unit price 3 give 10 ×
        // 0.5 × 3 = 15 before formatting.
        if (!"".equals(systemConfigInputString) && !"".equals(componentSpecString)
                && !"".equals(unitPriceInputString)){
            double systemConfigInputDouble  = Double.parseDouble(systemConfigInputString);
            double componentSpecDouble = Double.parseDouble(componentSpecString);
            double unitPriceDouble = Double.parseDouble(unitPriceInputString);
            return CommonUtils.formatMoney(systemConfigInputDouble * componentSpecDouble * unitPriceDouble);
        }

        return "";
    }


    /**
     * 将缓存的合同信息，回显至界面。
     * @param contractData
     */
    private void fillContractData(CeneratePreviewContractBean.DataBean contractData) {
        //具体信息回显
        constructionId = contractData.getConstructionId();
        // The party B and contact IDs come from the contract, so they are set even if the user
        // never opens the pickers.
        constructionUserId = contractData.getConstructionUserId();

        villageId = contractData.getVillageId();
        villageInput.setText(contractData.getVillageName());
        contractId = contractData.getContractId();
        contractNumber = contractData.getContractNumber();

        //1.地址
        String addressString = contractData.getAdderssOne() + contractData.getAdderssTwo()
                + contractData.getAdderssThree() + contractData.getAdderssFour();
        addressInput.setText(addressString);
        addressDetailsInput.setText(contractData.getOwnerAdderss());
        partyAInput.setText(contractData.getOwnerName());
        // The template URLs come from the template type and funder fields; loadTemplatesForType
        // then matches leaseUrl against the project's templates.
        leaseUrl = contractData.getTemplateType();
        repairUrl = contractData.getFunder();
        bankCardInput.setText(contractData.getCardNumber());
        //productNumber 系统配置
        String productInfoString = contractData.getProductInfo();
        // Product details are stored as a JSON string, and only the product number is shown, which
        // also sets off the quantity watcher.
        ProductInfo productInfo = JsonUtils.fromJson(productInfoString, ProductInfo.class);
        systemConfigInput.setText(productInfo.getProductNumber());
        paymentType = contractData.getPartyAccountInfo();//付款类型："1" 设备租赁支付，其他 非设备租赁支付

        // projectId must be set before loadTemplatesForType below, which sends it as the query
        // parameter.
        projectId  = contractData.getCompanyType();
        areaCodes = contractData.getExtend1();

        //清空页面资源列表
        contractTemplates.clear();

        // Only "1" shows the lease label; any other value, null included, shows the other one.
        if ("1".equals(paymentType)) {
            paymentMethodInput.setText("设备租赁支付");
        }else {
            paymentMethodInput.setText("非设备租赁支付");
        }

        paymentPicker.setPicker(paymentOptions);


        bankAccountInput.setText(contractData.getJopenBank());
        //经办人
        String contactName = contractData.getYlinkman();
        // A missing contact name clears only the hint and leaves any text in the field.
        if (contactName == null || "".equals(contactName)){
            contactPersonBInput.setHint("");
        }else {
            contactPersonBInput.setText(contactName);
        }


        partyBInput.setText(contractData.getCompanyName());
        addressBInput.setText(contractData.getExtend2());
        bankAccountBInput.setText(contractData.getYopenBank());
        accountBInput.setText(contractData.getPartyBank());
        //当经办人电话不为空时，使用经办人电话信息，不再使用乙方电话。
        String linPhone = contractData.getIdentityZImg();
        // The contact phone falls back to the company phone when the stored value is null, empty
        // or the literal text "null".
        if (linPhone == null || "".equals(linPhone) || "null".equals(linPhone)){
            contactPhoneBInput.setText(contractData.getCompanyIphone());
        }else {
            //使用经办人电话
            contactPhoneBInput.setText(linPhone);
        }



        String contractStatic;
        contractStatic = contractData.getContractStatic();//合同状态
        String propertyImg;//图片回显
        propertyImg = contractData.getPropertyImg();//产权证图片

        //地址
        addressLevel1 = contractData.getAdderssOne();
        addressLevel2 = contractData.getAdderssTwo();
        addressLevel3 = contractData.getAdderssThree();
        addressLevel4 = contractData.getAdderssFour();

        //清空图片集合
        propertyImageUrls.clear();
        // Reset before the downloads start, so the completion check in the callbacks counts only
        // this batch.
        failedImages = 0;
        if (propertyImg != null){
            // e.g. "x/a.jpg,x/b.jpg" starts two downloads, and the adapter is filled once both
            // have reported success or failure.
            String[] imageNames = propertyImg.split(",");
            for (int i = 0; i < imageNames.length; i++){
                downloadPropertyImage(imageNames[i],contractNumber,imageNames);
            }
        }
        loadTemplatesForType(contractStatic);

        // Status "10" or "5" keeps the form editable and shows the full phone and ID number; any
        // other status masks them, shows the signing date and makes the form read-only.
        if ("10".equals(contractStatic) || "5".equals(contractStatic)){
            String projectId = contractData.getProjectId();
            // The project field is editable only when the contract has no project ID.
            if (projectId == null || "".equals(projectId)){
                projectInput.setEnabled(true);
            }else {
                projectInput.setEnabled(false);
            }


            phoneInput.setText(contractData.getOwnerIphone());
            idNumberInput.setText(contractData.getIdNumber());

            successLayout.setVisibility(View.GONE);

            // e.g. "x/a.jpg" is stored as "x/a.jpg,", and null or empty becomes "".
            propertyImgs = TextUtils.isEmpty(propertyImg) ? "" : propertyImg + ",";

            contractNameText.setText("合同模板");
            proofButton.setText("重新上传");

        }else {
            //合同详情
            phoneInput.setText(CommonUtils.maskPhone(contractData.getOwnerIphone()));
            idNumberInput.setText(CommonUtils.maskMiddle(contractData.getIdNumber()));

            //合同已经签约
            successLayout.setVisibility(View.VISIBLE);
            String signData = contractData.getSigningTime();//合同已经完成签约时间
            //转化签订时间
            signData = DateUtils.convertDateFormat(signData,"yyyy年MM月dd日");
            successInfoText.setText("您已于" + signData + "完成签约");
            // setReadOnly hides the next-step button, so the funder check below must come after it
            // to show the button for funder "10".
            setReadOnly();

            if ("10".equals(contractData.getFunderId())){
                nextStepButton.setVisibility( View.VISIBLE);
            }else {
                nextStepButton.setVisibility( View.GONE);
            }

        }
    }

    /**
     * 计算系统容量（组件数量 × 组件规格）
     * @return
     */
    private String calculateCapacity() {
        String systemConfigInputString = systemConfigInput.getText().toString();
        String componentSpecString = componentSpecInput.getText().toString();

        if (".".equals(systemConfigInputString)){
            return "";
        }
        if (".".equals(componentSpecString)){
            return "";
        }

        // e.g. 10 × 0.5 = 5, formatted by CommonUtils.formatMoney; either field empty or a lone
        // "." gives an empty string.
        if (!"".equals(systemConfigInputString) && !"".equals(componentSpecString)){
            double systemConfigInputDouble  = Double.parseDouble(systemConfigInputString);
            double componentSpecDouble = Double.parseDouble(componentSpecString);
            return CommonUtils.formatMoney(systemConfigInputDouble * componentSpecDouble);
        }

        return "";
    }


    /**
     * The file name is the second "/"-separated segment: "a/b.jpg" gives "b.jpg". A name without
     * "/" is skipped and counted as failed.
     */
    private void downloadPropertyImage(String downloadFile,String contractNo,String imageNames[]) {
        String[] names = downloadFile.split("/");
        if (names.length < 2) {
            failedImages++;
            return;
        }
        /**
         * 下载到缓存目录，文件名取路径中第二段。
         */
        File targetFile = new File(getCacheDir(), names[1]);
        // A name such as "x/.." resolves to the cache directory's parent and no download is
        // started for it.
        if (!isInsideCacheDir(targetFile)) {
            return;
        }
        String targetPath = targetFile.getPath();

        // Shown once for each download; each ImageDownloadCallback dismisses it on success or
        // error.
        loadingDialog.show();

        // 构建请求参数
        Map params = new HashMap<>();
        params.put("contractNumber", contractNo);
        params.put("fileName", downloadFile);

        // Each download gets its own callback, but all of them share imageNames, whose length is
        // the batch total.
        FileDownloader.downloadFileWithParams(
                "https://eshop.example/wxPhotovoltaic/pub/contract/examineImg",
                params,                 // 请求参数
                targetPath,             // 目标文件路径
                new ImageDownloadCallback(this,imageNames)
        );
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * separator suffix keeps a sibling such as cache2 from matching cache, and an IOException
     * counts as outside.
     */
    private boolean isInsideCacheDir(File file) {
        try {
            String base = getCacheDir().getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
