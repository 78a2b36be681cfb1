/*
 * Shows a contract form that is filled from a CeneratePreviewContractBean.DataBean passed in the
 * launching Intent, and lets the user choose an installation-and-maintenance company, its contact
 * and product figures before saving or signing. onCreate finds the views and builds the two
 * pickers, fills the form and starts the template and property-image requests, loads the company
 * list, and only then attaches the click and text listeners. Picking a company clears the contact
 * picker and loads that company's contacts. The chosen company id, contact id and contact mobile
 * are kept in fields that submitContract sends. Save and Sign both go through validateAndSubmit,
 * and the alreadySaved flag set by the pressed button decides the status sent and whether the page
 * closes or opens SignOnlineActivity.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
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
import com.dorsalix.emall.Model.CeneratePreviewContractBean;
import com.dorsalix.emall.Model.ContractTemplateBean;
import com.dorsalix.emall.Model.PartyDataBean;
import com.dorsalix.emall.Model.PhotovoltaicContractBean;
import com.dorsalix.emall.Model.ProductInfo;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.FileDownloader;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.View.AreaPickerDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.adapter.ImageShowAdapter;
import app.adapter.ContractTemplateAdapter;
import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.AlertDialogBuilder;
import app.event.CouponInfo;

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
 * Holds the form state shared between the picker callbacks, the network callbacks and the submit
 * path, so the order of calls in onCreate matters.
 */
public class OperationMaintenanceContractActivity extends DSBaseActivity {

    /**
     * Intent extra key under which the launching screen passes the serializable contract data that
     * initContractData reads.
     */
    public static final String CONTRACT_DATA_KEY = "contract_data";

    // View References
    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTitleView;
    private ImageView rightImageView;
    private View titleLine;

    private LinearLayoutCompat successLayout;
    private AppCompatTextView successInfoView;
    private AppCompatEditText partyAInput;
    private LinearLayoutCompat addressLayout;
    private AppCompatEditText addressInput;
    private AppCompatEditText addressDetailsInput;
    private AppCompatEditText idNumberInput;
    private AppCompatEditText phoneInput;
    private AppCompatEditText bankAccountInput;
    private AppCompatEditText bankCardInput;
    private RelativeLayout containerLayout;
    private AppCompatButton proofButton;
    private RecyclerView realEstateList;

    private AppCompatEditText partyBInput;
    private AppCompatEditText partyCInput;
    private AppCompatEditText contactPersonCInput;
    private AppCompatEditText systemConfigInput;
    private AppCompatEditText unitPriceInput;
    private AppCompatEditText componentSpecInput;
    private AppCompatEditText capacityInput;
    private AppCompatEditText subtotalInput;

    private AppCompatEditText partyBBankAccountInput;
    private AppCompatEditText partyBAccountInput;
    private AppCompatEditText partyBContactInput;
    private AppCompatEditText partyBContactNumberInput;
    private AppCompatEditText partyCAddressInput;
    private AppCompatEditText partyCBankAccountInput;
    private AppCompatEditText partyCAccountInput;
    private AppCompatEditText partyCContactNumberInput;

    private AppCompatTextView contractNameView;
    private RecyclerView templateList;
    private AppCompatButton saveButton;
    private AppCompatEditText villageInput;
    private AppCompatButton signButton;

    private AppCompatButton nextStepButton;
    private AppCompatEditText partyBAddressInput;
    private AppCompatEditText partyBAddressDetailsInput;
    private AppCompatEditText paymentMethodInput;

    // Data
    private ContractTemplateAdapter templateAdapter;
    /**
     * Template rows shown in templateList, cleared and rebuilt by each successful
     * loadContractTemplates response.
     */
    List<PhotovoltaicContractBean> contractList = new ArrayList<>();
    /**
     * Set from the incoming data in fillContractData; contractNumber is also sent with every
     * property-image download and stored on template rows.
     */
    private String contractId;
    private String contractNumber;
    /**
     * Both pickers are built in initView, so loadPartyList and loadPersonList can only call
     * setPicker after initView has run.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView<String> partyPicker;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> personPicker;
    /**
     * Picker positions map straight to these lists, because the name lists are built in list
     * order.
     */
    private List<PartyDataBean.DataBean> partyList;
    private List<PartyDataBean.DataBean> personList;
    /**
     * Start out with the values from the incoming contract and are replaced when the user picks a
     * company or contact; submitContract sends them as thirdCompanyId and thirdCompanyUserId.
     */
    private String thirdCompanyId;
    private String thirdCompanyUserId;
    private PartyDataBean.DataBean selectedParty;
    private PartyDataBean.DataBean selectedPerson;
    /**
     * Contact mobile sent as thirdPhone. It starts from the contract's thirdPhone, is replaced on
     * a contact pick, and becomes "" when the chosen company has no contacts.
     */
    private String mobile;
    /**
     * Local cache paths of property images, added in the order their downloads finish.
     */
    List<String> imageUrls = new ArrayList<>();
    /**
     * Count of failed image downloads; together with imageUrls.size() it tells when every download
     * has ended.
     */
    private int failedDownloads;
    /**
     * The contract passed in the Intent. submitContract reads its contractId and partyAccountInfo.
     */
    private CeneratePreviewContractBean.DataBean contractData;
    /**
     * True when Save was pressed and false for Sign. It is set just before validateAndSubmit, and
     * submitContract and its callback read it.
     */
    private boolean alreadySaved;
    /**
     * File name reported by the template adapter's selection callback.
     */
    private String currentFileName;
    /**
     * Created on first use in showAddressPicker and reused afterwards.
     */
    private AreaPickerDialog addressPicker;
    /**
     * Last area codes picked, passed back to restoreSelection so that reopening the picker shows
     * the previous choice.
     */
    private int[] selectedAddressCodes;
    private List<AddressBean.DataBean> selectedAddresses = null;



    /**
     * The order is required: initView binds the views and pickers that fillContractData and the
     * list callbacks use. bindListeners runs last, so the setText calls made while filling do not
     * fire the subtotal watcher and overwrite the stored subtotal.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_maintenance_contract);
        // Registered here and unregistered in onDestroy, so onEvent can close this page while it
        // exists.
        EventBus.getDefault().register(this);
        initView();
        initContractData();
        loadPartyList();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    // Event Listeners
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponInfo backInfo){
        // Any CouponInfo event closes the page. The save dialog in submitContract posts one as
        // well, so other subscribers are reached too.
        finish();
    }

    /**
     * 加载安装运维方联系人列表
     */
    private void loadPersonList(String thirdCompanyId) {
        // Asks for contacts (roleType 40) under the chosen company (parenId). Unlike the other
        // requests, it uses postForm without the token variant.
        Map<Object, Object> params = new HashMap<>();
        params.put("companytype",20);
        params.put("roleType",40);
        params.put("parenId",thirdCompanyId);
        HttpClientManager.getInstance().postForm("https://api.example/wxPhotovoltaic/pub/contract/epcList", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                PartyDataBean personData = JsonUtils.fromJson(responseBody, PartyDataBean.class);
                // A code other than 1 leaves personPicker as the company pick left it: empty.
                if (personData.getCode() ==1){
                    personList = personData.getData();
                    if (personList!=null&&personList.size()>0){
                        List<String> nameList = new ArrayList<>();
                        for (int i = 0; i < personList.size(); i++) {
                            // Actual names are added in personList order, so the index the picker
                            // returns addresses the same person.
                            nameList.add(personList.get(i).getActualName());
                        }
                        personPicker.setPicker(nameList);
                    }else {
                        List<String> nameList = new ArrayList<>();
                        personPicker.setPicker(nameList);
                        // With no contacts, a mobile left over from earlier is cleared so it is
                        // not submitted for the new company.
                        mobile = "";
                    }
                }
            }

            // Failures are ignored; the company pick has already emptied personList and personPicker.
            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * 输入框设置不可编辑状态
     */
    private void setReadOnly() {
        // Only the status-40 branch of fillContractData calls this. It hides the proof, sign and
        // save buttons and disables the party B and product inputs, leaving the form for viewing
        // only.
        contractNameView.setText("合同查看");
        proofButton.setVisibility(View.GONE);
        partyBInput.setEnabled(false);
        partyBAddressDetailsInput.setEnabled(false);
        partyBBankAccountInput.setEnabled(false);
        partyBAccountInput.setEnabled(false);
        partyBContactInput.setEnabled(false);
        partyBContactNumberInput.setEnabled(false);
        unitPriceInput.setEnabled(false);
        componentSpecInput.setEnabled(false);
        subtotalInput.setEnabled(false);
        signButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
    }

    /**
     * 提交合同信息：保存后关闭页面，或进入在线签约
     */
    private void submitContract() {
        // Shown before the request and dismissed in each of the three callbacks.
        loadingDialog.show();
        Map<Object, Object> params = new HashMap<>();
        params.put("contractId",contractData.getContractId());
        if (alreadySaved){
            // Save sends status "25" and Sign sends "30"; fillContractData later treats both as
            // the editable, unsigned states.
            params.put("contractStatic","25");
        }else {
            params.put("contractStatic","30");
        }

        // The five product inputs are packed into one ProductInfo JSON string, in the same shape
        // fillContractData parses back from getProductInfo.
        params.put("productInfo", JsonUtils.toJson(new ProductInfo(systemConfigInput.getText().toString(), unitPriceInput.getText().toString(), componentSpecInput.getText().toString(), capacityInput.getText().toString(), subtotalInput.getText().toString())));
        // Passed through unchanged from the incoming contract; this page has no input for it.
        params.put("partyAccountInfo", contractData.getPartyAccountInfo());
        // The chosen installer company, its contact and the contact's mobile, under the names the
        // contract comes back with.
        params.put("thirdCompanyId", thirdCompanyId);
        params.put("thirdCompanyUserId", thirdCompanyUserId);
        params.put("thirdPhone", mobile);

        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/contract/previewZLSignByTemplate",
                params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String responseBody) {
                        loadingDialog.dismiss();
                        CeneratePreviewContractBean generatePreviewData = JsonUtils.fromJson(responseBody, CeneratePreviewContractBean.class);
                        // A code of 1 with null data dismisses the dialog and does nothing more;
                        // any other code shows the server message.
                        if (generatePreviewData.getCode()==1){
                            CeneratePreviewContractBean.DataBean data = generatePreviewData.getData();
                            if (data!=null){
                                // Posts the returned status string on EventBus for any subscriber
                                // to String events.
                                EventBus.getDefault().post(data.getContractStatic());
                                if (alreadySaved){
                                    new AlertDialogBuilder.Builder(OperationMaintenanceContractActivity.this)
                                            .setMessage("当前信息已保存！")
                                            .setPositiveButton(getString(R.string.common_confirm))
                                            .setTitle(null)
                                            .setCancelable(false)
                                            .setOnDialogListener(new AlertDialogBuilder.OnDialogListener() {
                                                @Override
                                                public void onConfirm(DialogInterfaceHolder dialogInterface) {
                                                    // The posted CouponInfo also reaches this activity's
                                                    // own onEvent, so finish is reached both there and
                                                    // on the next line.
                                                    EventBus.getDefault().post(new CouponInfo());
                                                    finish();
                                                }

                                                @Override
                                                public void onCancel(DialogInterfaceHolder dialogInterface) {

                                                }
                                            })
                                            .show();
                                }else {
                                    // For signing, this page stays open beneath
                                    // SignOnlineActivity, which receives the returned data under
                                    // "sign_data".
                                    Intent intent = new Intent(OperationMaintenanceContractActivity.this,SignOnlineActivity.class);
                                    intent.putExtra("sign_data",data);
                                    startActivity(intent);
                                }
                            }
                        }else {
                            ToastUtils.showShortToast(generatePreviewData.getMsg());
                        }

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        loadingDialog.dismiss();
                        ToastUtils.showShortToast(errorMsg);
                    }
                });

    }

    /**
     * 输入验证
     */
    private void validateAndSubmit() {
        // Checks run in order and return at the first empty field, so only one toast shows per
        // attempt. System configuration, capacity and the addresses are not checked here.
        if (TextUtils.isEmpty(partyBInput.getText())) {
            ToastUtils.showShortToast("请选择安装运维方！");
            return;
        }
        if (TextUtils.isEmpty(partyBContactInput.getText())){
            ToastUtils.showShortToast("请选择安装运维方联系人！");
            return;
        }
        if (TextUtils.isEmpty(unitPriceInput.getText())){
            ToastUtils.showShortToast("请填写产品单价！");
            return;
        }
        if (TextUtils.isEmpty(componentSpecInput.getText())){
            ToastUtils.showShortToast("请填写组件规格！");
            return;
        }
        submitContract();
    }

    /**
     * 加载安装运维方列表
     */
    private void loadPartyList() {
        // Asks for companies of type 20 with roleType 10, without a parent id, to fill partyPicker
        // with company names.
        Map<Object, Object> params = new HashMap<>();
        params.put("companytype",20);
        params.put("roleType",10);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/pub/contract/epcList",
                params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String responseBody) {
                        PartyDataBean partyData = JsonUtils.fromJson(responseBody, PartyDataBean.class);
                        if (partyData.getCode() ==1){
                            partyList = partyData.getData();
                            // An empty list, a code other than 1 or a failure leaves partyPicker
                            // empty, and the picker's select callback then returns early.
                            if (partyList!=null&&partyList.size()>0){
                                List<String> nameList = new ArrayList<>();
                                for (int i = 0; i < partyList.size(); i++) {
                                    nameList.add(partyList.get(i).getCompanyName());
                                }
                                partyPicker.setPicker(nameList);
                            }
                        }
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
    }

    /**
     * 计算小计金额
     * @return 小计金额
     */
    private String calculateSubtotal() {
        String strSystemConfig = systemConfigInput.getText().toString();
        String strComponentSpec = componentSpecInput.getText().toString();
        String strUnitPrice = unitPriceInput.getText().toString();
        // A lone "." can appear while a decimal is being typed. Returning "" keeps
        // Double.parseDouble from throwing on it.
        if (".".equals(strSystemConfig)){
            return "";
        }
        if (".".equals(strComponentSpec)){
            return "";
        }
        if (".".equals(strUnitPrice)){
            return "";
        }

        // Any empty input yields "", so subtotalInput stays blank until all three inputs hold a
        // number.
        if (!"".equals(strSystemConfig)&&!"".equals(strComponentSpec)&&!"".equals(strUnitPrice)){
            double systemConfig = Double.parseDouble(strSystemConfig);
            double componentSpec = Double.parseDouble(strComponentSpec);
            double unitPrice = Double.parseDouble(strUnitPrice);
            return CommonUtils.formatMoney(systemConfig * componentSpec * unitPrice);
        }else {
            return "";
        }
    }

    /**
     * 设置合同数据
     */
    private void initContractData() {
        // The adapter is created before the Intent data is read, because fillContractData starts
        // loadContractTemplates, whose callback fills this adapter.
        templateList.setLayoutManager(new LinearLayoutManager(this));
        templateAdapter = new ContractTemplateAdapter(new ContractTemplateAdapter.ContractListener() {
            @Override
            public void onContractClick(PhotovoltaicContractBean contract) {
                // Tapping a template opens it in ShowPdfActivity with the bean under "pdf_data".
                Intent intent = new Intent(OperationMaintenanceContractActivity.this, ShowPdfActivity.class);
                intent.putExtra("pdf_data",contract);
                startActivity(intent);
            }

            @Override
            public void onContractSelected(String fileName) {
                currentFileName = fileName;
            }
        });
        // Rows cannot be selected. loadContractTemplates sets this again after each row it adds.
        templateAdapter.setSelectable(false);
        templateList.setAdapter(templateAdapter);

        CeneratePreviewContractBean.DataBean dataBean = (CeneratePreviewContractBean.DataBean) getIntent().getSerializableExtra(CONTRACT_DATA_KEY);
        contractData = dataBean;
        // Without the extra, the form stays empty and contractData stays null.
        if (dataBean != null) {
            fillContractData(dataBean);
        }
    }

    /**
     * 绑定点击监听
     */
    private void bindListeners() {
        // Each button sets alreadySaved before validating, so submitContract sees which button
        // started the request.
        signButton.setOnClickListener(view -> {
            alreadySaved = false;
            validateAndSubmit();
        });

        saveButton.setOnClickListener(view -> {
            alreadySaved = true;
            validateAndSubmit();
        });

        // Tapping the party B address input opens the area picker instead of the keyboard.
        partyBAddressInput.setOnClickListener(v->{
            showAddressPicker();
        });
        // Product input listeners
        TextWatcher subtotalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on each edit of the component spec, unit price or system config.
                // onTextChanged already sees the new text in the field.
                String subtotalValue = calculateSubtotal();
                subtotalInput.setText(subtotalValue);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        componentSpecInput.addTextChangedListener(subtotalWatcher);
        unitPriceInput.addTextChangedListener(subtotalWatcher);
        systemConfigInput.addTextChangedListener(subtotalWatcher);

    }

    /**
     * 显示地址选择
     */
    private void showAddressPicker() {
        // The dialog and its listener are built only once. Later opens reuse them and restore the
        // last codes.
        if (addressPicker == null) {
            addressPicker = new AreaPickerDialog(this, R.style.PickAddressDialog);
            addressPicker.setAreaListener(new AreaPickerDialog.OnAreaSelectedListener() {
                @Override
                public void onAreaSelected(int... locationCode) {
                    selectedAddressCodes = locationCode;
                    selectedAddresses = addressPicker.getSelectedAreas(selectedAddressCodes);
                    if (selectedAddresses != null) {
                        StringBuilder address = new StringBuilder();
                        for (int i = 0; i < selectedAddresses.size(); i++) {
                            // Area names are joined with no separator, from the first selected
                            // level to the last.
                            address.append(selectedAddresses.get(i).getAreaName());
                        }
                        partyBAddressInput.setText(address.toString());
                    }
                }
            });
        }
        // On the first open selectedAddressCodes is still null, because nothing has been picked
        // yet.
        addressPicker.restoreSelection(selectedAddressCodes);
        addressPicker.show();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // loadingDialog comes from DSBaseActivity and is set up here before any request can show
        // it.
        loadingDialog.setHintTextSize(14);
        loadingDialog.setHintText("加载中...");
        // Initialize all view references
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTitleView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        backButton.setOnClickListener(v -> finish());
        titleView.setText("安装运维签约");
        titleLine = findViewById(R.id.view_top_title_line);
        successLayout = findViewById(R.id.ll_success);
        successInfoView = findViewById(R.id.tv_success_info);
        partyAInput = findViewById(R.id.et_party_a);
        addressLayout = findViewById(R.id.ll_address);
        addressInput = findViewById(R.id.et_address);
        addressDetailsInput = findViewById(R.id.et_address_details);
        idNumberInput = findViewById(R.id.et_identification_number);
        phoneInput = findViewById(R.id.et_phone);
        bankAccountInput = findViewById(R.id.et_bank_account);
        bankCardInput = findViewById(R.id.et_bank_card_number);
        containerLayout = findViewById(R.id.rl_container);
        proofButton = findViewById(R.id.bt_proof_real_estate);
        realEstateList = findViewById(R.id.rv_real_estate);
        partyBInput = findViewById(R.id.et_party_b);
        partyCInput = findViewById(R.id.et_party_c);
        contactPersonCInput = findViewById(R.id.et_contact_person_c);
        systemConfigInput = findViewById(R.id.et_system_configuration);
        unitPriceInput = findViewById(R.id.et_product_unit_price);
        componentSpecInput = findViewById(R.id.et_component_specifications);
        capacityInput = findViewById(R.id.tv_system_capacity);
        subtotalInput = findViewById(R.id.tv_subtotal);
        partyBBankAccountInput = findViewById(R.id.et_bank_account_b);
        partyBAccountInput = findViewById(R.id.et_account_b);
        partyBContactInput = findViewById(R.id.et_contact_person_b);
        partyBContactNumberInput = findViewById(R.id.et_contact_number_b);
        partyCAddressInput = findViewById(R.id.et_address_c);
        partyCBankAccountInput = findViewById(R.id.et_bank_account_c);
        partyCAccountInput = findViewById(R.id.et_account_c);
        partyCContactNumberInput = findViewById(R.id.et_contact_number_c);
        contractNameView = findViewById(R.id.tv_contract_name);
        templateList = findViewById(R.id.rv_contract_template);
        saveButton = findViewById(R.id.bt_save);
        villageInput = findViewById(R.id.et_belonging_to_the_village);
        signButton = findViewById(R.id.bt_sign);
        nextStepButton = findViewById(R.id.bt_next_step);
        partyBAddressInput = findViewById(R.id.et_address_b);
        partyBAddressDetailsInput = findViewById(R.id.et_address_details_b);
        paymentMethodInput = findViewById(R.id.et_payment_method);
        // Property images scroll horizontally and open a full-screen preview at the tapped
        // position.
        realEstateList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imageAdapter = new ImageShowAdapter(this);
        imageAdapter.setOnImageClickListener(new ImageShowAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<String> imageUrls, int position) {
                // 使用自定义的图片预览Activity
                ImagePreviewActivity.startPreview(OperationMaintenanceContractActivity.this, imageUrls, position);
            }
        });
        realEstateList.setAdapter(imageAdapter);


        partyPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (partyList == null || partyList.size() <= 0){
                    return;
                }
                // options1 is the index in the company-name list, which was built in partyList
                // order.
                selectedParty = partyList.get(options1);
                if (selectedParty !=null){
                    partyBInput.setText(selectedParty.getCompanyName());
                    partyBAddressDetailsInput.setText(selectedParty.getCompanyAddress());
                    partyBBankAccountInput.setText(selectedParty.getAccountBank());
                    partyBAccountInput.setText(selectedParty.getBankNumber());
                    // Contact fields and the contact list are cleared before the new company's
                    // contacts load, so a contact from the previous company is not shown under the
                    // new one.
                    partyBContactNumberInput.setText("");
                    partyBContactInput.setText("");
                    thirdCompanyId = selectedParty.getId();
                    personList = null;
                    personPicker.setPicker(new ArrayList<>());
                    loadPersonList(thirdCompanyId);
                }

            }
        }).build();
        //点击输入框显示安装运维方列表
        partyBInput.setOnClickListener(view -> {
            hideKeyboardImplicit();
            partyPicker.show();
        });


        // Until a company has been picked, or while its contacts load, this picker has no items
        // and its select callback returns early.
        personPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (personList == null || personList.size()<=0){
                    return;
                }
                selectedPerson = personList.get(options1);
                if (selectedPerson !=null){
                    partyBContactInput.setText(selectedPerson.getActualName());
                    // The displayed number comes from getContactPhone, while the value submitted
                    // as thirdPhone comes from getMobile, and the two need not match.
                    String phone = selectedPerson.getContactPhone();
                    mobile = selectedPerson.getMobile();
                    partyBContactNumberInput.setText(phone);
                    thirdCompanyUserId = selectedPerson.getId();
                }
            }
        }).build();
        //点击输入框显示联系人列表
        partyBContactInput.setOnClickListener(view -> {
            hideKeyboardImplicit();
            personPicker.show();
        });
    }

    /**
     * 数据回显
     */
    private void fillContractData(CeneratePreviewContractBean.DataBean data) {
        // Ids and mobile from the stored contract are kept, so a resubmit without new picks sends
        // the same company and contact.
        thirdCompanyId = data.getThirdCompanyId();
        thirdCompanyUserId = data.getThirdCompanyUserId();
        mobile = data.getThirdPhone();
        contractId = data.getContractId();
        contractNumber = data.getContractNumber();
        // Fill all fields with data from the contract
        String address = data.getAdderssOne()+data.getAdderssTwo()+data.getAdderssThree()+data.getAdderssFour();
        addressInput.setText(address);
        addressDetailsInput.setText(data.getOwnerAdderss());
        partyAInput.setText(data.getOwnerName());
        bankCardInput.setText(data.getCardNumber());
        bankAccountInput.setText(data.getJopenBank());
        villageInput.setText(data.getVillageName());
        // productInfo arrives as a JSON string, in the same ProductInfo shape that submitContract
        // sends back.
        ProductInfo productInfo = JsonUtils.fromJson(data.getProductInfo(),ProductInfo.class);
        // Only the system configuration is filled for every status. Unit price, spec and subtotal
        // are filled only in the status branches below.
        systemConfigInput.setText(productInfo.getProductNumber());
        String partyAccountInfo = data.getPartyAccountInfo();
        // Template type "3" chooses between one pair of payment labels and any other type between
        // another pair. In each pair, partyAccountInfo "1" picks the first label.
        if ("3".equals(data.getTemplateType())){
            if ("1".equals(partyAccountInfo)){
                paymentMethodInput.setText("合作模式");
            }else {
                paymentMethodInput.setText("自持模式");
            }
        }else {
            if ("1".equals(partyAccountInfo)){
                paymentMethodInput.setText("设备租赁支付");
            }else {
                paymentMethodInput.setText("非设备租赁支付");
            }
        }
        String ylinkman = data.getYlinkman();
        // With no stored contact name, the hint is cleared so the input shows blank.
        if (ylinkman ==null || "".equals(ylinkman)){
            contactPersonCInput.setHint("");
        }else {
            contactPersonCInput.setText(ylinkman);
        }
        partyCInput.setText(data.getCompanyName());
        partyCAddressInput.setText(data.getExtend2());
        partyCBankAccountInput.setText(data.getYopenBank());
        partyCAccountInput.setText(data.getPartyBank());
        partyCContactNumberInput.setText(data.getCompanyIphone());
        String contractStatic = data.getContractStatic();
        String propertyImg = data.getPropertyImg();
        if (propertyImg !=null && !propertyImg.isEmpty()){
            // The list and failure count are reset before the downloads start, so the completion
            // check in downloadImage counts only this batch.
            imageUrls.clear();
            failedDownloads = 0;
            // propertyImg is a comma-separated list of paths, and one download starts for each
            // entry.
            String s[] = propertyImg.split(",");
            for (int i = 0; i < s.length; i++) {
                downloadImage(s[i],contractNumber,s);
            }


        }
        // Phone and ID number are shown through the CommonUtils masks, not as raw values.
        phoneInput.setText(CommonUtils.maskPhone(data.getOwnerIphone()));
        idNumberInput.setText(CommonUtils.maskMiddle(data.getIdNumber()));
        partyBAddressDetailsInput.setText(data.getThirdAddress());
        String companyType = data.getCompanyType();
        String templateType = data.getTemplateType();
        loadContractTemplates(companyType, contractStatic,templateType);
        String identityFImg = data.getIdentityFImg();
        // A non-null identityFImg, even an empty one, is shown in place of the stored thirdPhone.
        if (identityFImg !=null){
            partyBContactNumberInput.setText(identityFImg);
        }else {
            partyBContactNumberInput.setText(data.getThirdPhone());
        }

        // Statuses 25 and 30 are the ones submitContract sends for save and sign. Here the stored
        // party B and product values are shown without the success banner.
        if ("30".equals(contractStatic) || "25".equals(contractStatic)) {
            // Statuses other than 25, 30 and 40 skip both branches and leave party B's name, bank
            // fields and the product price fields empty.
            successLayout.setVisibility(View.GONE);
            contractNameView.setText("合同模板");
            partyBInput.setText(data.getThirdCompany());
            partyBBankAccountInput.setText(data.getYrelationPhone());
            partyBAccountInput.setText(data.getThirdBank());
            String remark = data.getRemark();
            if (remark == null || "".equals(remark)) {
                partyBContactInput.setText("");
            } else {
                partyBContactInput.setText(remark);
            }
            unitPriceInput.setText(productInfo.getUnitPrice());
            componentSpecInput.setText(productInfo.getSpecification());
            subtotalInput.setText(productInfo.getSumupPrice());
        }else if ("40".equals(contractStatic)){
            //签约完成
            partyBInput.setText(data.getThirdCompany());
            // Status 40 is signed. The same values are shown, plus the signing date, and the form
            // is locked through setReadOnly.
            partyBAddressDetailsInput.setText(data.getThirdAddress());
            partyBBankAccountInput.setText(data.getYrelationPhone());
            partyBAccountInput.setText(data.getThirdBank());
            String remark = data.getRemark();
            if (remark == null || "".equals(remark)) {
                partyBContactInput.setText("");
            } else {
                partyBContactInput.setText(remark);
            }
            unitPriceInput.setText(productInfo.getUnitPrice());
            componentSpecInput.setText(productInfo.getSpecification());
            subtotalInput.setText(productInfo.getSumupPrice());
            successLayout.setVisibility(View.VISIBLE);
            // The signing time is formatted as a Chinese year-month-day date for the success
            // banner.
            String formatDate = DateUtils.formatDate(data.getSigningZlTime(), "yyyy年MM月dd日");
            successInfoView.setText("您已于"+formatDate+"完成签约");
            setReadOnly();
        }

    }

    /**
     * Created in initView and filled by downloadImage once all downloads have ended.
     */
    ImageShowAdapter imageAdapter;

    /**
     * 下载房产证明图片到缓存目录，全部下载完成后显示
     */
    private void downloadImage(String path,String contractNumber,String[] images) {
        // The dialog is shown once per image and dismissed as each download ends.
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        // The server is asked for the file by contract number and the stored path.
        params.put("contractNumber", contractNumber);
        params.put("fileName",path);
        // When the path contains a "/", its second segment names the cache file, e.g. "dir/a.jpg"
        // is saved as a.jpg in the cache directory. Otherwise the whole path names it.
        String split[] = path.split("/");
        String savePath = getCacheDir() + "/"+(split.length > 1 ? split[1] : path);
        FileDownloader.downloadFileWithParams("https://api.example/wxPhotovoltaic/pub/contract/examineImg",
                params,
                savePath,
                new FileDownloader.DownloadListener() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(String filePath) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                                imageUrls.add(filePath);
                                // Files arrive in completion order, so imageUrls need not follow
                                // the order in propertyImg. The adapter is filled only once every
                                // download has finished.
                                if (imageUrls.size() + failedDownloads==images.length){
                                    imageAdapter.setImages(imageUrls);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                                ToastUtils.showShortToast("图片下载失败");
                                failedDownloads++;
                                // Failures count toward completion, so the adapter still gets the
                                // images that succeeded. For example, with three paths, two
                                // successes and one failure give 2 + 1 == 3.
                                if (imageUrls.size() + failedDownloads==images.length){
                                    imageAdapter.setImages(imageUrls);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 加载合同模板列表
     */
    private void loadContractTemplates(String companyType, String contractStatic,String templateType) {
        Map<String, String> params = new HashMap<>();
        // The template list is requested by projectId, filled from the contract's companyType.
        params.put("projectId", companyType);
        HttpClientManager.getInstance().getWithToken("https://api.example/wxPhotovoltaic/administrator/project/modeUrlList", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                // This local contractData holds the template response, not the contract field of
                // the same name.
                ContractTemplateBean contractData = JsonUtils.fromJson(responseBody, ContractTemplateBean.class);
                if (contractData.isSuccess()){
                    // The list is cleared only on a successful response. A failure or empty data
                    // leaves whatever rows were shown before.
                    contractList.clear();
                    List<ContractTemplateBean.DataBean> data = contractData.getData();
                    if (data !=null && data.size()>0){
                        for (ContractTemplateBean.DataBean datum : data) {
                            // Statuses other than 25 and 30 give rows with an empty file name, the
                            // status as file type and the contract number. Statuses 25 and 30 give
                            // rows whose file name is the leaseUrl and which carry the template
                            // id.
                            if (!"25".equals(contractStatic) && !"30".equals(contractStatic)){
                                // Only templates whose leaseUrl equals the contract's templateType
                                // are kept.
                                if (datum.getLeaseUrl().equals(templateType)){
                                    PhotovoltaicContractBean bean = new PhotovoltaicContractBean();
                                    bean.setFileName("");
                                    bean.setFileType(contractStatic);
                                    bean.setLease(false);
                                    bean.setName(datum.getModeName());
                                    bean.setTrueName(datum.getModeName());
                                    bean.setContractNumber(contractNumber);
                                    bean.setLeaseUrl(datum.getLeaseUrl());
                                    bean.setRepairUrl(datum.getRepairUrl());
                                    contractList.add(bean);
                                    // The adapter is passed the same list again after each match,
                                    // so it shows every row added so far.
                                    templateAdapter.setContracts(contractList);
                                    templateAdapter.setSelectable(false);
                                }
                            }else {
                                if (datum.getLeaseUrl().equals(templateType)){
                                    PhotovoltaicContractBean bean = new PhotovoltaicContractBean();
                                    bean.setFileName(datum.getLeaseUrl());
                                    bean.setName(datum.getModeName());
                                    bean.setId(datum.getId());
                                    bean.setTrueName(datum.getModeName());
                                    bean.setLeaseUrl(datum.getLeaseUrl());
                                    bean.setRepairUrl(datum.getRepairUrl());
                                    bean.setLease(false);
                                    contractList.add(bean);
                                    templateAdapter.setContracts(contractList);
                                    templateAdapter.setSelectable(false);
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
            public void onError(String errorMsg) {

            }
        });

    }


}
