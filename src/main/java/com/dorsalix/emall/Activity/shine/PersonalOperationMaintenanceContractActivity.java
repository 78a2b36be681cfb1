/*
 * Shows an already-generated installation and maintenance contract passed in through the intent,
 * filling owner, installer and third-party fields from it and downloading the property images it
 * names. onCreate binds views and builds the two pickers in initView, locks the installer fields
 * with setReadOnlyMode, then setupContractList reads the contract extra, adds one template row and
 * calls fillContractData. fillContractData starts the contact-person request and one image
 * download per name. Company options, once loadPartyBCompanies has filled partyBPicker, lead to
 * loadContactPersons when one is picked. Downloads share imagePaths and failedImages, and the
 * image adapter is filled only when their total reaches the number of names.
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
import com.dorsalix.emall.Model.PartyDataBean;
import com.dorsalix.emall.Model.PhotovoltaicContractBean;
import com.dorsalix.emall.Model.ProductInfo;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.FileDownloader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AreaPickerDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.adapter.ContractTemplateAdapter;
import app.adapter.ImageShowAdapter;
import app.event.CouponInfo;
import app.event.NamedItem;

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

public class PersonalOperationMaintenanceContractActivity extends DSBaseActivity {

    /**
     * Intent key for a serializable CeneratePreviewContractBean.DataBean; when the extra is
     * absent, setupContractList adds no row and fills no fields.
     */
    public static final String EXTRA_CONTRACT_DATA = "contract_data";

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImage;
    private View titleLineView;

    private LinearLayoutCompat successLayout;
    private AppCompatTextView successInfoView;

    private AppCompatEditText partyAEdit;
    private LinearLayoutCompat addressLayout;
    private AppCompatEditText addressEdit;
    private AppCompatEditText addressDetailsEdit;
    private AppCompatEditText identityNumberEdit;
    private AppCompatEditText phoneEdit;
    private AppCompatEditText bankAccountEdit;
    private AppCompatEditText bankCardEdit;

    private RelativeLayout containerLayout;
    private AppCompatButton proofButton;
    private RecyclerView realEstateList;

    private AppCompatEditText partyCEdit;
    private AppCompatEditText contactPersonCEdit;
    private AppCompatEditText systemConfigEdit;
    private AppCompatEditText systemCapacityView;

    private AppCompatEditText unitPriceEdit;
    private AppCompatEditText specificationEdit;
    private AppCompatEditText subtotalEdit;
    private AppCompatEditText paymentMethodEdit;

    private AppCompatEditText partyBAddressEdit;
    private AppCompatEditText partyBAddressDetailsEdit;
    private AppCompatEditText partyBEdit;

    private AppCompatEditText partyBBankAccountEdit;
    private AppCompatEditText partyBAccountEdit;

    private AppCompatEditText partyBContactPhoneEdit;

    private AppCompatEditText partyBContactEdit;
    private AppCompatEditText partyCAddressEdit;
    private AppCompatEditText partyCBankAccountEdit;
    private AppCompatEditText partyCAccountEdit;
    private AppCompatEditText partyCContactPhoneEdit;

    private AppCompatTextView contractNameView;
    private RecyclerView templateList;
    private AppCompatButton saveButton;
    private AppCompatButton signButton;
    private AppCompatButton nextStepButton;

    ImageShowAdapter imageAdapter;
    private ContractTemplateAdapter contractAdapter;
    /**
     * Rows shown by contractAdapter: setupContractList adds one template row, and a status "40"
     * contract replaces it with a single signed-contract row.
     */
    List<PhotovoltaicContractBean> contractList = new ArrayList<>();

    /**
     * Null when the intent carried no contract; set once in setupContractList.
     */
    private CeneratePreviewContractBean.DataBean contractData;
    /**
     * Updated only through the adapter's onContractSelected callback.
     */
    private String selectedFileName;
    /**
     * Set by the sign button (false) or the save button (true) just before validateInput runs.
     */
    private boolean saveAsDraft;

    /**
     * Filled from the contract in fillContractData or from a partyBPicker choice, and passed as
     * the parent id to loadContactPersons.
     */
    private String partyBId;
    private String contactId;
    private String contractId;
    private String contractNumber;

    private com.bigkoo.pickerview.view.OptionsPickerView<String> partyBPicker;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> contactPicker;
    /**
     * Index i matches option i of partyBPicker, because loadPartyBCompanies builds the option
     * names in list order.
     */
    private List<PartyDataBean.DataBean> partyBCompanies;
    private PartyDataBean.DataBean selectedPartyB;

    private AreaPickerDialog addressDialog;
    private List<AddressBean.DataBean> selectedAddresses = null;
    /**
     * Last indexes picked in the area dialog, handed back to restoreSelection so that reopening
     * shows the previous choice; null before the first pick.
     */
    private int[] selectedAddressIndexes;

    private String partyAccountInfo;

    /**
     * Null until loadContactPersons succeeds; its order matches the options of contactPicker, so a
     * picked index maps straight back to a person.
     */
    private List<PartyDataBean.DataBean> contactPersons;
    private PartyDataBean.DataBean selectedContact;


    /**
     * Mobile of the picked contact; cleared to "" when the contact request returns an empty list.
     */
    private String contactMobile;

    // 图片路径集合
    List<String> imagePaths = new ArrayList<>();
    /**
     * Names that finished without a saved file in the current batch; reset together with
     * imagePaths in fillContractData so that the completion check in downloadImage counts only one
     * batch.
     */
    private int failedImages;

    /**
     * 设置只读模式
     */
    private void setReadOnlyMode() {

        // onCreate runs this before fillContractData, so a status 25 or 30 contract later replaces
        // this title, and a status 40 contract calls this again after its fields are filled.
        contractNameView.setText("合同查看");
        proofButton.setVisibility(View.GONE);

        // 安装运维方信息
        partyBEdit.setEnabled(false);
        // Disabled views do not deliver clicks, so the party B and contact pickers attached in
        // initView cannot be opened once this runs.
        partyBAddressDetailsEdit.setEnabled(false);
        partyBBankAccountEdit.setEnabled(false);
        partyBAccountEdit.setEnabled(false);
        partyBContactEdit.setEnabled(false);
        partyBContactPhoneEdit.setEnabled(false);
        unitPriceEdit.setEnabled(false);
        specificationEdit.setEnabled(false);
        subtotalEdit.setEnabled(false);

        // 隐藏按钮
        signButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
    }

    /**
     * Checks installer, contact, unit price and specification in that order and shows a toast only
     * for the first empty one; it returns nothing to its callers.
     */
    private void validateInput() {

        if (TextUtils.isEmpty(partyBEdit.getText())) {
            ToastUtils.showLongToast("请选择安装运维方！");
            return;
        } else if (TextUtils.isEmpty(partyBContactEdit.getText())) {
            ToastUtils.showLongToast("请选择安装运维方联系人！");
            return;
        } else if (TextUtils.isEmpty(unitPriceEdit.getText())) {
            ToastUtils.showLongToast("请填写产品单价！");
            return;
        } else if (TextUtils.isEmpty(specificationEdit.getText())) {
            ToastUtils.showLongToast("请填写组件规格！");
            return;
        }
    }

    /**
     * 加载合作单位数据
     */
    private void loadPartyBCompanies() {
        // The same endpoint serves loadContactPersons with roleType 40 and a parent id; this
        // request sends roleType 10 and no parent.
        Map<Object, Object> params = new HashMap<>();
        params.put("companytype", 20);
        params.put("roleType",10);

        // Uses the token-carrying post, while loadContactPersons uses plain postForm.
        HttpClientManager.getInstance().postFormWithToken(
                "https://server.example/wxPhotovoltaic/pub/contract/epcList",
                params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
                        PartyDataBean responseData = JsonUtils.fromJson(result, PartyDataBean.class);
                        // Only code 1 counts as success; other codes, error callbacks, network
                        // failures and an empty list all leave the picker's previous options in
                        // place.
                        if (responseData.getCode() == 1) {
                            partyBCompanies = responseData.getData();
                            if (partyBCompanies != null && partyBCompanies.size() > 0) {
                                List<String> options1Items = new ArrayList<>();
                                for (int i = 0; i < partyBCompanies.size(); i++) {
                                    // Option i is the name of company i, so onOptionsSelect can
                                    // index partyBCompanies with options1.
                                    options1Items.add(partyBCompanies.get(i).getCompanyName());
                                }
                                partyBPicker.setPicker(options1Items);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }
                }
        );

    }
    /**
     * 计算小计
     */
    private String calculateSubtotal() {
        // Multiplies system configuration, specification and unit price, e.g. "10", "2" and "3.5"
        // give 70.0, which is passed to formatMoney; any empty field gives "".
        String capacity = systemConfigEdit.getText().toString();
        String count = specificationEdit.getText().toString();
        String price = unitPriceEdit.getText().toString();

        // A lone "." is rejected before parsing because Double.parseDouble(".") throws
        // NumberFormatException.
        if (".".equals(capacity)) {
            return "";
        }

        if (".".equals(count)) {
            return "";
        }

        if (".".equals(price)) {
            return "";
        }

        if (!"".equals(capacity) && !"".equals(count) && !"".equals(price)) {
            // All three values are parsed only after the empty and "." checks, so this line sees
            // only non-empty text.
            return CommonUtils.formatMoney(Double.parseDouble(capacity) * Double.parseDouble(count) * Double.parseDouble(price));
        } else {
            return "";
        }
    }

    private void setupContractList() {

        templateList.setLayoutManager(new LinearLayoutManager(this));
        // A click opens ShowPdfActivity with the row's bean under "pdf_data"; a selection only
        // records the file name.
        contractAdapter = new ContractTemplateAdapter(new ContractTemplateAdapter.ContractListener() {
            @Override
            public void onContractClick(PhotovoltaicContractBean data) {
                Intent intent = new Intent(PersonalOperationMaintenanceContractActivity.this, ShowPdfActivity.class);
                intent.putExtra("pdf_data", data);
                startActivity(intent);
            }

            @Override
            public void onContractSelected(String fileName) {
                selectedFileName = fileName;
            }
        });

        contractAdapter.setSelectable(false);
        templateList.setAdapter(contractAdapter);

        // getSerializableExtra returns null when the extra is missing, which skips the row and all
        // field filling below.
        contractData = (CeneratePreviewContractBean.DataBean) getIntent().getSerializableExtra(EXTRA_CONTRACT_DATA);
        if (contractData != null) {
            PhotovoltaicContractBean model = new PhotovoltaicContractBean();
            model.setLease(false);
            // Template type "1" selects one file name and any other value the other; the row is
            // built locally with leasing turned off.
            if (contractData.getTemplateType().equals("1")) {
                model.setFileName("grzlyw");
            } else {
                model.setFileName("grxsyw");
            }
            model.setName("光伏安装运维合同");
            model.setTrueName("光伏安装运维合同");
            contractList.add(model);
            contractAdapter.setContracts(contractList);

            // Runs after the adapter holds the template row, so a status 40 contract can clear and
            // replace it.
            fillContractData(contractData);
        }
    }

    private void setupListeners() {

        // Both buttons run the same checks and differ only in saveAsDraft; setReadOnlyMode hides
        // both.
        signButton.setOnClickListener(v -> {
            saveAsDraft = false;
            validateInput();
        });
        saveButton.setOnClickListener(v -> {
            saveAsDraft = true;
            validateInput();
        });

        partyBAddressEdit.setOnClickListener(v -> {
            showAddressPicker();
        });

        // Added after setupContractList has filled the fields, so the subtotal set from the
        // product info is not recomputed at start; onTextChanged sees the new text, and only
        // specification edits trigger it.
        specificationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                subtotalEdit.setText(calculateSubtotal());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void showAddressPicker() {
        // The dialog is created once and reused, so its listener and selection persist between
        // openings.
        if (addressDialog == null) {
            addressDialog = new AreaPickerDialog(this, R.style.PickAddressDialog);
            addressDialog.setAreaListener(new AreaPickerDialog.OnAreaSelectedListener() {
                @Override
                public void onAreaSelected(int... selectedIndex) {

                    selectedAddressIndexes = selectedIndex;
                    // Area names are joined with no separator, e.g. three picked levels become one
                    // run-on string in partyBAddressEdit.
                    selectedAddresses = addressDialog.getSelectedAreas(selectedAddressIndexes);
                    if (selectedAddresses != null) {
                        StringBuilder address = new StringBuilder();
                        for (int i = 0; i < selectedAddresses.size(); i++) {
                            address.append(selectedAddresses.get(i).getAreaName());
                        }
                        partyBAddressEdit.setText(address.toString());
                    }
                }
            });
        }

        // Passes null on first opening, before any area has been picked.
        addressDialog.restoreSelection(selectedAddressIndexes);
        addressDialog.show();
    }

    private void initView() {

        //修改加载文字状态
        loadingDialog.setHintTextSize(14);
        loadingDialog.setHintText("加载中...");

        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);

        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);

        // Closing the screen is the only action of the back image.
        backImage.setOnClickListener(v -> {
            finish();
        });
        titleView.setText("安装运维签约");

        titleLineView = findViewById(R.id.view_top_title_line);
        successLayout = this.findViewById(R.id.ll_success);
        successInfoView = this.findViewById(R.id.tv_success_info);
        partyAEdit = this.findViewById(R.id.et_party_a);
        addressLayout = this.findViewById(R.id.ll_address);
        addressEdit = this.findViewById(R.id.et_address);
        addressDetailsEdit = this.findViewById(R.id.et_address_details);
        identityNumberEdit = this.findViewById(R.id.et_identification_number);
        phoneEdit = this.findViewById(R.id.et_phone);
        bankAccountEdit = this.findViewById(R.id.et_bank_account);
        bankCardEdit = this.findViewById(R.id.et_bank_card_number);
        containerLayout = this.findViewById(R.id.rl_container);
        proofButton = this.findViewById(R.id.bt_proof_real_estate);
        realEstateList = this.findViewById(R.id.rv_real_estate);
        partyBEdit = this.findViewById(R.id.et_party_b);
        partyCEdit = this.findViewById(R.id.et_party_c);
        contactPersonCEdit = this.findViewById(R.id.et_contact_person_c);
        systemConfigEdit = this.findViewById(R.id.et_system_configuration);
        unitPriceEdit = this.findViewById(R.id.et_product_unit_price);
        specificationEdit = this.findViewById(R.id.et_component_specifications);
        systemCapacityView = this.findViewById(R.id.tv_system_capacity);
        subtotalEdit = this.findViewById(R.id.tv_subtotal);
        partyBBankAccountEdit = this.findViewById(R.id.et_bank_account_b);
        partyBAccountEdit = this.findViewById(R.id.et_account_b);
        partyBContactEdit = this.findViewById(R.id.et_contact_person_b);
        partyBContactPhoneEdit = this.findViewById(R.id.et_contact_number_b);
        partyCAddressEdit = this.findViewById(R.id.et_address_c);
        partyCBankAccountEdit = this.findViewById(R.id.et_bank_account_c);
        partyCAccountEdit = this.findViewById(R.id.et_account_c);
        partyCContactPhoneEdit = this.findViewById(R.id.et_contact_number_c);
        contractNameView = this.findViewById(R.id.tv_contract_name);
        templateList = this.findViewById(R.id.rv_contract_template);
        saveButton = this.findViewById(R.id.bt_save);
        signButton = this.findViewById(R.id.bt_sign);
        nextStepButton = this.findViewById(R.id.bt_next_step);
        partyBAddressEdit = this.findViewById(R.id.et_address_b);
        partyBAddressDetailsEdit = this.findViewById(R.id.et_address_details_b);
        paymentMethodEdit = this.findViewById(R.id.et_payment_method);

        // 初始化RecyclerView
        realEstateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImageShowAdapter(this);
        imageAdapter.setOnImageClickListener(new ImageShowAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<String> imageUrls, int position) {
                ImagePreviewActivity.startPreview(PersonalOperationMaintenanceContractActivity.this, imageUrls, position);
            }
        });
        realEstateList.setAdapter(imageAdapter);


        // 初始化乙方选择器
        partyBPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectedPartyB = partyBCompanies.get(options1);
                if (selectedPartyB != null) {
                    partyBEdit.setText(selectedPartyB.getCompanyName());
                    partyBAddressDetailsEdit.setText(selectedPartyB.getCompanyAddress());
                    partyBBankAccountEdit.setText(selectedPartyB.getAccountBank());
                    partyBAccountEdit.setText(selectedPartyB.getBankNumber());
                    // Cleared here because the previous contact may not belong to the new company.
                    partyBContactPhoneEdit.setText("");
                    partyBContactEdit.setText("");
                    partyBId = selectedPartyB.getId();

                    // 加载联系人
                    loadContactPersons(partyBId);
                }
            }
        }).build();

        // 设置选择器点击事件
        partyBEdit.setOnClickListener(v -> {
            // Hides the keyboard first so that it does not cover the picker.
            hideKeyboardImplicit();
            partyBPicker.show();
        });

        // Reads contactPersons filled by loadContactPersons; a pick shows the contact's name and
        // contact phone and records its id and mobile.
        contactPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options, int option2, int options3, View v) {

                // An empty list, which loadContactPersons may leave after a reset, gives nothing
                // to pick.
                if (contactPersons.size() <= 0) {
                    return;
                }

                selectedContact = contactPersons.get(options);
                if (selectedContact != null) {
                    partyBContactEdit.setText(selectedContact.getActualName());
                    // 联系人电话
                    String contactPhone = selectedContact.getContactPhone();
                    // 手机号
                    contactMobile = selectedContact.getMobile();
                    //手机号码
                    partyBContactPhoneEdit.setText(contactPhone);
                    // contactId now follows the picked person rather than the value from the
                    // contract.
                    contactId = selectedContact.getId();
                }

            }
        }).build();
        // 点击事件监听
        partyBContactEdit.setOnClickListener(v -> {
            // Same keyboard handling as the party B field.
            hideKeyboardImplicit();
            contactPicker.show();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views by id.
        setContentView(R.layout.activity_personal_operation_maintenance_contract);
        // Registering here means a sticky NamedItem posted earlier is delivered during this call.
        EventBus.getDefault().register(this);

        initView();

        // Order matters: views exist after initView, the contract is filled in setupContractList,
        // and setupListeners comes last so that filling does not fire the specification watcher.
        setReadOnlyMode();
        setupContractList();
        setupListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus holds no reference to a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any CouponInfo posted while this screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(CouponInfo eventBusBean) {
        finish();
    }

    private NamedItem stickyEvent;

    /**
     * sticky = true delivers the most recent NamedItem even if it was posted before registration;
     * each later one replaces the stored value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(NamedItem stickyEvent) {
        this.stickyEvent = stickyEvent;
    }

    /**
     * 填充合同数据
     */
    private void fillContractData(CeneratePreviewContractBean.DataBean contract) {
        // 乙方安装方信息赋值
        partyBId = contract.getThirdCompanyId();
        // The contract's installer company and contact ids are set first, so the contact request
        // below uses the contract's company.
        contactId = contract.getThirdCompanyUserId();

        // Asynchronous: contactPicker is filled later, when the response arrives.
        loadContactPersons(partyBId);

        // 设置合同编号
        contractId = contract.getContractId();
        // Kept in the field; the local contractNumber further down holds the same value for the
        // image downloads.
        contractNumber = contract.getContractNumber();

        // 设置甲方信息
        String address = contract.getAdderssOne() + contract.getAdderssTwo() + contract.getAdderssThree() + contract.getAdderssFour();
        // The four address parts are concatenated with no separator.
        addressEdit.setText(address);

        // 安装地点
        addressDetailsEdit.setText(contract.getOwnerAdderss());
        partyAEdit.setText(contract.getOwnerName());

        // 银行卡号
        bankCardEdit.setText(contract.getCardNumber());

        // 开户行
        bankAccountEdit.setText(contract.getJopenBank());

        // 产品信息
        ProductInfo productInfo = JsonUtils.fromJson(contract.getProductInfo(), ProductInfo.class);

        // 系统配置
        systemConfigEdit.setText(productInfo.getProductNumber());
        // With template type "2", "1" shows full payment and any other value shows instalments;
        // with any other template type, "1" shows equipment leasing and anything else shows
        // non-leasing.
        partyAccountInfo = contract.getPartyAccountInfo();

        if (contract.getTemplateType().equals("2")) {
            if ("1".equals(partyAccountInfo)) {
                paymentMethodEdit.setText("全款支付");
            } else {
                paymentMethodEdit.setText("分期支付");
            }
        } else {
            if ("1".equals(partyAccountInfo)) {
                paymentMethodEdit.setText("设备租赁支付");
            } else {
                paymentMethodEdit.setText("非设备租赁支付");
            }
        }

        String ylinkman = contract.getYlinkman();//获取联系人
        // Clears the hint when there is no contact name, so the field shows blank instead of
        // placeholder text.
        if (ylinkman != null && !"".equals(ylinkman)) {
            contactPersonCEdit.setText(ylinkman);
        } else {
            contactPersonCEdit.setHint("");
        }
        partyCEdit.setText(contract.getCompanyName());
        partyCAddressEdit.setText(contract.getExtend2());
        partyCBankAccountEdit.setText(contract.getYopenBank());
        partyCAccountEdit.setText(contract.getPartyBank());
        partyCContactPhoneEdit.setText(contract.getCompanyIphone());

        // 安装运维方地址
        String adder2 = contract.getThirdAddress();
        if (adder2 != null) {
            // Commas are removed, so "a,b,c" is shown as "abc".
            String trimmedAddress = adder2.replaceAll(",", "");
            partyBAddressDetailsEdit.setText(trimmedAddress);
        }

        // 合同编号
        String contractNumber = contract.getContractNumber();
        // 合同状态
        String contractStatic = contract.getContractStatic();
        String propertyImg = contract.getPropertyImg();

        // Both are reset before any download starts, so results from this batch are counted from
        // zero.
        imagePaths.clear();
        failedImages = 0;
        // "a/x.jpg,a/y.jpg" starts two downloads, and each receives the whole array so it can test
        // for completion.
        String[] fileNames = propertyImg.split(",");
        for (int i = 0; i < fileNames.length; i++) {
            // 下载图片
            downloadImage(fileNames[i], contractNumber, fileNames);
        }

        // 电话
        String ayIphone = contract.getOwnerIphone();
        // The phone and identity number are shown only in masked form.
        phoneEdit.setText(CommonUtils.maskPhone(ayIphone));

        // 身份证
        String idNumber = contract.getIdNumber();
        identityNumberEdit.setText(CommonUtils.maskMiddle(idNumber));

        // 安装运维方联系电话
        String identityFImg = contract.getIdentityFImg();
        // A non-null identity image value takes precedence over the installer phone for this
        // field.
        if (identityFImg != null) {
            partyBContactPhoneEdit.setText(identityFImg);
        } else {
            partyBContactPhoneEdit.setText(contract.getThirdPhone());
        }

        partyBEdit.setText(contract.getThirdCompany());

        partyBBankAccountEdit.setText(contract.getYrelationPhone());
        partyBAccountEdit.setText(contract.getThirdBank());


        // 合同状态为 25、30 显示合同模板
        // 合同状态为 40 显示签约成功
        if ("30".equals(contractStatic) || "25".equals(contractStatic)) {
            // Statuses other than 25, 30 and 40 skip both branches, so unit price, specification
            // and subtotal stay unfilled; these values are set before the specification watcher
            // exists.
            successLayout.setVisibility(View.GONE);
            contractNameView.setText("合同模板");

            String remark = contract.getRemark();
            if (remark != null && !"".equals(remark)) {
                // The remark is used as the installer contact's name.
                partyBContactEdit.setText(remark);
            } else {
                partyBContactEdit.setText("");
            }

            // 产品单价
            unitPriceEdit.setText(productInfo.getUnitPrice());
            // 组件规格
            specificationEdit.setText(productInfo.getSpecification());
            // 合计
            subtotalEdit.setText(productInfo.getSumupPrice());


        } else if ("40".equals(contractStatic)) {

            // 安装运维方信息
            partyBEdit.setText(contract.getThirdCompany());
            // This branch writes the installer address as returned, without the comma removal
            // applied above.
            partyBAddressDetailsEdit.setText(adder2);
            partyBBankAccountEdit.setText(contract.getYrelationPhone());
            partyBAccountEdit.setText(contract.getThirdBank());

            String remark = contract.getRemark();
            if (remark != null && !"".equals(remark)) {
                partyBContactEdit.setText(remark);
            } else {
                partyBContactEdit.setText("");
            }

            // 产品单价
            unitPriceEdit.setText(productInfo.getUnitPrice());
            // 组件规格
            specificationEdit.setText(productInfo.getSpecification());
            // 合计
            subtotalEdit.setText(productInfo.getSumupPrice());

            successLayout.setVisibility(View.VISIBLE);
            // The signing time is formatted as year, month and day for the success message.
            String date = DateUtils.formatDate(contract.getSigningZlTime(), "yyyy年MM月dd日");
            successInfoView.setText("您已于" + date + "完成签约");


            // The signed row carries the contract number and uses the contract status as its file
            // type, with an empty file name.
            PhotovoltaicContractBean model = new PhotovoltaicContractBean();
            model.setFileName("");
            model.setFileType(contract.getContractStatic());
            model.setName("光伏电站安装运维合同");
            model.setTrueName("光伏电站安装运维合同");
            model.setContractNumber(contractNumber);

            // Cleared first so that the template row added in setupContractList is replaced, not
            // kept alongside.
            contractList.clear();
            contractList.add(model);
            contractAdapter.setContracts(contractList);

            // A second call, after all fields are filled, so that the signed contract stays
            // locked.
            setReadOnlyMode();
        }
    }

    /**
     * 加载安装运维方联系人
     */
    private void loadContactPersons(String parentId) {
        // Same endpoint as loadPartyBCompanies, with roleType 40 and the company id sent under the
        // key "parenId".
        Map<String, Object> params = new HashMap<>();
        params.put("companytype", 20);
        params.put("roleType",40);
        params.put("parenId", parentId);

        HttpClientManager.getInstance().postForm(
                "https://server.example/wxPhotovoltaic/pub/contract/epcList",
                params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
                        PartyDataBean responseData = JsonUtils.fromJson(result, PartyDataBean.class);
                        // Only code 1 changes state; other codes and failures keep the previous
                        // contactPersons and picker options.
                        if (responseData.getCode() == 1) {
                            // An empty or missing list resets the picker to no options and clears
                            // contactMobile, which the early return in contactPicker relies on.
                            contactPersons = responseData.getData();
                            if (contactPersons != null && contactPersons.size() > 0) {
                                List<String> options1Items = new ArrayList<>();
                                for (int i = 0; i < contactPersons.size(); i++) {
                                    options1Items.add(contactPersons.get(i).getActualName());
                                }
                                contactPicker.setPicker(options1Items);
                            } else {
                                contactPicker.setPicker(new ArrayList<>());
                                contactMobile = "";
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }
                }
        );

    }

    /**
     * 下载图片
     */
    private void downloadImage(String fileName, String contractNumber, String[] fileNames) {
        // 本地文件路径
        String[] parts = fileName.split("/");
        // The part after the first '/' names the cache file, so "a/b/c" becomes "b". A name
        // without a '/', such as the one empty name of an empty list, is skipped and counted as failed.
        if (parts.length < 2) {
            // Counted as failed so that the completion check in the callbacks can still reach the
            // total.
            failedImages++;
            return;
        }
        File cacheDir = getCacheDir();
        // The file goes into the app cache under the second path segment; "a/" splits to one part
        // and is rejected above.
        File target = new File(cacheDir, parts[1]);
        try {
            // Canonical paths resolve ".." segments, so a name such as "a/.." points outside the
            // cache directory and is not downloaded.
            if (!target.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                return;
            }
        } catch (IOException e) {
            return;
        }
        String pathname = target.getPath();

        // 显示加载对话框
        loadingDialog.show();

        // 构造请求参数
        Map<String, Object> params = new HashMap<>();
        // The server receives the contract number and the full name as stored, not the shortened
        // cache name.
        params.put("contractNumber", contractNumber);
        params.put("fileName", fileName);


        // Each callback switches to the main thread with runOnUiThread, so the shared list,
        // counter and views are only touched there.
        FileDownloader.downloadFileWithParams(
                "https://server.example/wxPhotovoltaic/pub/contract/examineImg",
                params,
                pathname,
                new FileDownloader.DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        runOnUiThread(() -> {
                            // 隐藏加载对话框
                            loadingDialog.dismiss();

                            // 添加图片路径, 判断所有图片都下载完成后，通知适配器更新
                            imagePaths.add(filePath);
                            // The adapter is filled once every name has succeeded or failed. Paths
                            // keep arrival order, not their order in propertyImg.
                            if (imagePaths.size() + failedImages == fileNames.length) {
                                // Runs once, when the last outstanding name succeeds; the adapter
                                // gets the same list instance that later calls keep appending to.
                                imageAdapter.setImages(imagePaths);
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {
                        runOnUiThread(() -> {
                            loadingDialog.dismiss();
                            ToastUtils.showLongToast("图片下载失败");
                            // A failure is counted on the main thread, like successes, so the two
                            // totals stay consistent for the completion check.
                            failedImages++;
                            if (imagePaths.size() + failedImages == fileNames.length) {
                                // Repeats the success-side check so the adapter is still filled
                                // when the last outstanding download fails.
                                imageAdapter.setImages(imagePaths);
                            }
                        });
                    }
                }
        );
    }
}
