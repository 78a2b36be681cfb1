/*
 * Runs the personal contract screen for a photovoltaic station, where a party A owner's details, a
 * party B supplier, a contract template (lease or sales), a payment method and property photos are
 * gathered. onCreate runs initView, bindListeners and loadContractData in that order. Party A
 * comes from the station extra, and party B is fetched from the server. A contract passed as an
 * intent extra, or later posted on EventBus, is poured into the form by fillContractData.
 * Contracts in status 10 or 5 stay editable, while any other status masks personal data and
 * switches the screen to read-only. State such as templateType, isDevicePayment, isStaging,
 * partyAccountInfo and areaCodes is shared between the picker listeners, the template adapter
 * callbacks and fillContractData.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Activity.ShowPdfActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.Model.CeneratePreviewContractBean;
import com.dorsalix.emall.Model.EarningsInfo;
import com.dorsalix.emall.Model.MyShineDataBean;
import com.dorsalix.emall.Model.MyUserDataBean;
import com.dorsalix.emall.Model.PhotovoltaicContractBean;
import com.dorsalix.emall.Model.ProductInfo;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.FileDownloader;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AreaPickerDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.adapter.ImageShowAdapter;
import app.adapter.ContractTemplateAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The form fields below are written by network callbacks, picker listeners and fillContractData
 * alike, so the last writer wins. For example, a late area lookup can overwrite an address that a
 * loaded contract already set.
 */
public class PersonalContractActivity extends DSBaseActivity {

    // 系统配置
    private AppCompatEditText systemConfigEdit;
    // 付款方式
    private AppCompatEditText paymentMethodEdit;
    // 产品单价
    private AppCompatEditText unitPriceEdit;
    // 组件规格
    private AppCompatEditText componentSpecEdit;
    // 系统容量
    private AppCompatEditText systemCapacityEdit;
    // 小计
    private AppCompatEditText subtotalEdit;
    private AppCompatEditText groupPricePowerEdit;
    // 运维年限
    private AppCompatEditText yearsEdit;
    //机组数量
    private AppCompatEditText groupCountEdit;
    //可享收益
    private AppCompatTextView incomeText;
    //可获得收益
    private AppCompatEditText benefitsEdit;

    private RecyclerView templateRecycler;// 模板列表
    private AppCompatButton saveButton; // 保存
    private AppCompatButton signButton; // 签约
    private AppCompatButton nextStepButton;

    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;

    // 甲方
    private AppCompatEditText partyANameEdit; // 甲方名称
    private LinearLayoutCompat addressLayout;
    private AppCompatEditText addressEdit; // 地址
    private AppCompatEditText addressDetailEdit; // 地址详情
    private AppCompatEditText phoneEdit; // 电话
    private AppCompatEditText idNumberEdit; // 证件号码
    private AppCompatEditText bankAccountEdit; // 开户行
    private AppCompatEditText bankCardEdit; // 开户行账户

    // 乙方
    private AppCompatEditText partyBNameEdit; // 乙方名称
    private AppCompatEditText partyBAddressEdit; // 乙方地址
    private AppCompatEditText partyBBankEdit; // 乙方开户行
    private AppCompatEditText partyBAccountEdit; // 乙方账号
    private AppCompatEditText contactPersonBEdit; // 联系人
    private AppCompatEditText contactPhoneBEdit; // 联系人电话

    /**
     * Built once in bindListeners. paymentPicker's option list is swapped between
     * devicePaymentOptions and nonDevicePaymentOptions whenever the template changes or a contract
     * is loaded.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView yearsPicker;
    private com.bigkoo.pickerview.view.OptionsPickerView paymentPicker;

    /**
     * Holds the single entry "1-20", added in bindListeners, so picking index 0 always writes that
     * text.
     */
    private List<String> yearsOptions = new ArrayList<>();
    /**
     * Lease payment choices. Their order matters, because the picker stores the chosen index plus
     * one in partyAccountInfo.
     */
    private List<String> devicePaymentOptions = new ArrayList<>();

    /**
     * Ids from the last area-picker selection. They stay null until the user picks, and are handed
     * to restoreSelection so the dialog reopens on the previous choice.
     */
    private int[] selectedAreaIds;
    /**
     * Names of up to four area levels, filled by loadAreaNames, the picker or fillContractData.
     * Level 4 is set to an empty string when only three levels come back.
     */
    private String addressLevel1 = "";
    private String addressLevel2 = "";
    private String addressLevel3 = "";
    private String addressLevel4 = "";

    /**
     * Created lazily on the first showAddressPicker call and reused afterwards, so its listener is
     * registered only once.
     */
    private AreaPickerDialog addressPickerDialog;

    // 合同模板列表
    List<PhotovoltaicContractBean> contractList = new ArrayList<>();
    /**
     * Horizontal list of the downloaded property-certificate images, set up in bindListeners.
     */
    private RecyclerView realEstateRecycler; // 房产证
    /**
     * Stays empty unless fillContractData fills it. checkRequiredFields blocks signing and saving
     * while it is empty.
     */
    private String propertyImgs = "";//房产证图片

    private ProgressBar progressBar;

    private RelativeLayout container;
    private AppCompatButton proofButton;
    ImageShowAdapter realEstateAdapter;
    /**
     * Local paths of the property images downloaded so far. The list is cleared at the start of
     * each fillContractData and handed to the adapter only once every download has finished.
     */
    List<String> uploadedImages = new ArrayList<>();// 房产证
    /**
     * Count of failed image downloads. Adding it to uploadedImages.size() tells when all requested
     * downloads have finished, so one failure does not leave the list unshown forever.
     */
    private int failedImages;

    private ImageView backButton;
    private TextView titleText;
    private RelativeLayout toolbarLayout;
    //合同名称
    private AppCompatTextView contractNameText;

    /**
     * Selects which option list the paymentPicker callback reads. It also decides whether a pick
     * can toggle the installment layout: only the sales list can.
     */
    private boolean isDevicePayment = true; // 是否显示租赁合同的付款方式
    /**
     * When true, checkRequiredFields also demands the down payment, installment amount and
     * delivery period.
     */
    private boolean isStaging = false; // 是否是分期支付

    private LinearLayoutCompat stagingLayout; // 分期支付布局
    private AppCompatEditText prepayEdit;   // 首付款
    private AppCompatEditText paymentEdit;  // 分期款
    private AppCompatEditText deliveryPeriodEdit;  // 货期年限

    private ContractTemplateAdapter contractTemplateAdapter;
    private LinearLayoutCompat successLayout;
    private AppCompatTextView successInfoText;
    private AppCompatTextView contractTitleText;
    /**
     * Intent key for the station, read in onCreate.
     */
    public static final String ARG_STATION = "arg_station";
    /**
     * Intent key for an existing contract, read in loadContractData. The next-step buttons pass
     * the contract on under the same string, written as a literal.
     */
    public static final String CONTRACT_DATA = "contract_data";
    /**
     * May be null. In that case party A is left blank and neither the area nor the funder lookup
     * runs.
     */
    private SiteApplicationBean.DataBean station;

    /**
     * Disables the main input fields, hides the proof, sign, save and next-step buttons, and stops
     * template selection. fillContractData calls it for any status other than 10 or 5. It relies
     * on contractTemplateAdapter already existing.
     */
    private void setReadOnly() {
        contractNameText.setText("合同查看");
        proofButton.setVisibility(View.GONE);
        addressDetailEdit.setEnabled(false);
        partyBNameEdit.setEnabled(false);
        partyANameEdit.setEnabled(false);
        systemConfigEdit.setEnabled(false);
        componentSpecEdit.setEnabled(false);
        unitPriceEdit.setEnabled(false);
        yearsEdit.setEnabled(false);
        phoneEdit.setEnabled(false);
        paymentMethodEdit.setEnabled(false);
        addressEdit.setEnabled(false);
        idNumberEdit.setEnabled(false);
        bankCardEdit.setEnabled(false);
        bankAccountEdit.setEnabled(false);
        contactPersonBEdit.setEnabled(false);

        prepayEdit.setEnabled(false);
        paymentEdit.setEnabled(false);
        deliveryPeriodEdit.setEnabled(false);

        signButton.setVisibility(View.GONE);
        contractTemplateAdapter.setSelectable(false);
        saveButton.setVisibility(View.GONE);
        nextStepButton.setVisibility(View.GONE);
    }

    /**
     * Copied from the loaded contract in fillContractData.
     */
    private String contractId;
    private String contractNumber;

    /**
     * Also set from the contract data in fillContractData.
     */
    private String constructionId;
    private String constructionUserId;

    /**
     * Set to true by the save button and false by the sign button, each time immediately before
     * checkRequiredFields runs.
     */
    private boolean submitSave = false;

    /**
     * bindListeners must run before loadContractData. It creates contractTemplateAdapter and
     * paymentPicker, which loadContractData and its read-only call for signed contracts use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_contract);
        // Registration lets onEvent receive contract data posted while this screen is alive. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Cast from the serializable extra. A missing extra leaves station null, which
        // loadContractData checks for.
        station = (SiteApplicationBean.DataBean) getIntent().getSerializableExtra(ARG_STATION);
        initView();
        bindListeners();
        loadContractData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep delivering events to, and holding a reference to, the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts as the intent extra and is replaced on every onEvent. The next-step click handlers
     * read this field at click time, so they forward the latest contract.
     */
    private CeneratePreviewContractBean.DataBean contractData;

    /**
     * MAIN thread mode delivers on the UI thread, so fillContractData may touch views directly.
     * Unlike loadContractData, this does not change the adapter's selected template or the
     * next-step button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CeneratePreviewContractBean.DataBean event) {
        contractData = event;
        fillContractData(event);
    }

    /**
     * Only finds views and sets the title and back action. Listeners and adapters that depend on
     * other state are attached later in bindListeners.
     */
    private void initView() {
        // loadingDialog comes from DSBaseActivity. The same dialog is later shown by
        // loadFunderInfo and by every image download.
        loadingDialog.setHintTextSize(14f);
        loadingDialog.setHintText("加载中...");
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        // 甲方信息
        partyANameEdit = findViewById(R.id.et_party_a);

        addressLayout = findViewById(R.id.ll_address);
        addressEdit = findViewById(R.id.et_address);
        addressDetailEdit = findViewById(R.id.et_address_details);

        phoneEdit = findViewById(R.id.et_phone);
        idNumberEdit = findViewById(R.id.et_identification_number);
        bankAccountEdit = findViewById(R.id.et_bank_account);
        bankCardEdit = findViewById(R.id.et_bank_card_number);
        container = findViewById(R.id.rl_container);
        proofButton = findViewById(R.id.bt_proof_real_estate);
        realEstateRecycler = findViewById(R.id.rv_real_estate);

        // 乙方信息
        partyBNameEdit = findViewById(R.id.et_party_b);
        partyBAddressEdit = findViewById(R.id.et_address_b);
        partyBBankEdit = findViewById(R.id.et_bank_account_b);
        partyBAccountEdit = findViewById(R.id.et_account_b);
        contactPersonBEdit = findViewById(R.id.et_contact_person_b);
        contactPhoneBEdit = findViewById(R.id.et_contact_number_b);

        // 产品信息
        systemConfigEdit = findViewById(R.id.et_system_configuration);
        paymentMethodEdit = findViewById(R.id.et_payment_method);
        unitPriceEdit = findViewById(R.id.et_product_unit_price);
        componentSpecEdit = findViewById(R.id.et_component_specifications);
        systemCapacityEdit = findViewById(R.id.tv_system_capacity);
        subtotalEdit = findViewById(R.id.tv_subtotal);
        groupPricePowerEdit = findViewById(R.id.tv_group_price_power);
        yearsEdit = findViewById(R.id.et_years);
        groupCountEdit = findViewById(R.id.tv_group_count);
        incomeText = findViewById(R.id.tv_enjoyable_income);
        benefitsEdit = findViewById(R.id.tv_obtainable_benefits);
        contractNameText = findViewById(R.id.tv_contract_name);

        templateRecycler = findViewById(R.id.rv_contract_template);

        saveButton = findViewById(R.id.bt_save);
        signButton = findViewById(R.id.bt_sign);
        nextStepButton = findViewById(R.id.bt_next_step);

        titleText.setText("个人签约");
        backButton.setOnClickListener(v -> {
            finish();
        });

        // 分期布局
        stagingLayout = findViewById(R.id.ll_staging);
        prepayEdit = findViewById(R.id.et_pay_in_advance);
        paymentEdit = findViewById(R.id.et_payment);
        deliveryPeriodEdit = findViewById(R.id.et_delivery_period);

        // 成功布局
        successLayout = findViewById(R.id.ll_success);
        successInfoText = findViewById(R.id.tv_success_info);
        contractTitleText = findViewById(R.id.tv_contrac_title);
    }

    /**
     * Party A is filled first, then the two built-in templates, then any passed contract. The
     * template list must already be set on the adapter before selectPosition is called.
     */
    private void loadContractData() {
        // 甲方信息
        if (station != null) {
            partyANameEdit.setText(station.getActualName());
            addressDetailEdit.setText(station.getDetailAddress());
            // This is only a first value. When loadAreaNames succeeds, its concatenated names
            // replace it and areaCodes is set.
            addressEdit.setText(station.getAreaNames());
            phoneEdit.setText(station.getPhone());
            contactPersonBEdit.setText(station.getContactPerson());
            contactPhoneBEdit.setText(station.getContactPersonPhone());
            loadAreaNames(station.getAreaIds());
            // Fills the party B fields asynchronously from the funder's record.
            loadFunderInfo(station.getFunderId());
        }

        // Added in this order, so index 0 is the lease template and index 1 the sales template.
        // This matches the selectPosition calls below and the index-plus-one mapping in
        // onContractSelected.
        PhotovoltaicContractBean g = new PhotovoltaicContractBean();
        g.setFileName("grzl");
        g.setName("光伏电站租赁合同");
        g.setTrueName("光伏电站租赁合同");
        PhotovoltaicContractBean g1 = new PhotovoltaicContractBean();
        g1.setFileName("grxs");
        g1.setName("光伏电站销售合同");
        g1.setTrueName("光伏电站销售合同");
        contractList.add(g);
        contractList.add(g1);

        contractTemplateAdapter.setContracts(contractList);

        contractData = (CeneratePreviewContractBean.DataBean) getIntent().getSerializableExtra(CONTRACT_DATA);
        if (contractData != null) {
            // Template "1" selects the lease entry at position 0. Any other value selects the
            // sales entry at position 1.
            if (contractData.getTemplateType().equals("1")) {
                contractTemplateAdapter.selectPosition(0);
            } else {
                contractTemplateAdapter.selectPosition(1);
            }
            // For statuses other than 10 or 5, this replaces contractList with a single status
            // entry and makes the screen read-only.
            fillContractData(contractData);

            // These checks run after fillContractData, so for statuses 20 and 40 they re-show the
            // next-step button that setReadOnly had hidden. Both open the
            // operation-and-maintenance contract screen; for 40 only the label changes.
            if ("20".equals(contractData.getContractStatic())) {
                nextStepButton.setVisibility(View.VISIBLE);
                nextStepButton.setOnClickListener(v -> {
                    // 下一步，安装合同
                    Intent intent = new Intent(PersonalContractActivity.this, PersonalOperationMaintenanceContractActivity.class);
                    intent.putExtra("contract_data", contractData);
                    startActivity(intent);
                });
            } else if ("40".equals(contractData.getContractStatic())) {
                nextStepButton.setVisibility(View.VISIBLE);
                nextStepButton.setText("查看安装运维合同");
                nextStepButton.setOnClickListener(v -> {
                    // 查看安装运维合同
                    Intent intent = new Intent(PersonalContractActivity.this, PersonalOperationMaintenanceContractActivity.class);
                    intent.putExtra("contract_data", contractData);
                    startActivity(intent);
                });
            }
        }
    }

    /**
     * Posts the area id and expects the areas back from top level down. At least three entries are
     * read, and a fourth is used if present. Names are joined with no separator for display, and
     * codes are joined with "_". Error and network-failure callbacks do nothing, so the earlier
     * address text stays.
     */
    private void loadAreaNames(String areaId) {
        Map<Object, Object> map = new HashMap<>();
        map.put("areaid", areaId);
        HttpClientManager.getInstance()
                .postFormWithToken("https://shop.example/wxPhotovoltaic/company/buyer/contract/findEmallAreaMainByIds", map, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String body) {
                        AddressBean addressBean = JsonUtils.fromJson(body, AddressBean.class);
                        if (addressBean.getCode() == 1) {
                            List<AddressBean.DataBean> dataBeans = addressBean.getData();
                            StringBuilder stringBuilder = new StringBuilder();
                            StringBuilder codeBuilder = new StringBuilder();
                            addressLevel1 = dataBeans.get(0).getAreaName();
                            addressLevel2 = dataBeans.get(1).getAreaName();
                            addressLevel3 = dataBeans.get(2).getAreaName();
                            if (dataBeans.size() == 4) {
                                addressLevel4 = dataBeans.get(3).getAreaName();
                            } else {
                                addressLevel4 = "";
                            }

                            for (int i = 0; i < dataBeans.size(); i++) {
                                stringBuilder.append(dataBeans.get(i).getAreaName());
                                codeBuilder.append(dataBeans.get(i).getAreaCode()).append("_");
                            }
                            // Drops the trailing "_". For example, codes 11, 1101 and 110105
                            // become "11_1101_110105".
                            areaCodes = codeBuilder.substring(0, codeBuilder.length() - 1);
                            addressEdit.setText(stringBuilder.toString());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Shows the loading dialog, and each of the three callbacks dismisses it. A code of 1 with
     * data fills the party B company, address, bank and account. Any other code shows the server
     * message as a toast.
     */
    private void loadFunderInfo(String funderId) {
        loadingDialog.show();
        Map<Object, Object> map = new HashMap<>();
        map.put("id", funderId);
        HttpClientManager.getInstance()
                .postFormWithToken("https://shop.example/wxPhotovoltaic/constructionSide/user/get", map, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String body) {
                        loadingDialog.dismiss();
                        MyShineDataBean myShineDataBean = JsonUtils.fromJson(body, MyShineDataBean.class);
                        if (myShineDataBean.getCode() == 1) {
                            MyUserDataBean.DataBean.ConstructionSideUserBean dataBean = myShineDataBean.getData();
                            if (dataBean != null) {
                                partyBNameEdit.setText(dataBean.getCompanyName());
                                partyBAddressEdit.setText(dataBean.getCompanyAddress());
                                partyBBankEdit.setText(dataBean.getAccountBank());
                                partyBAccountEdit.setText(dataBean.getBankNumber());
                            }
                        } else {
                            ToastUtils.showLongToast(myShineDataBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(errorMsg);
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
    }

    /**
     * Area codes joined with "_". They come from loadAreaNames, the area picker, or extend1 of a
     * loaded contract, whichever wrote last.
     */
    private String areaCodes = ""; // 地区编码

    /**
     * Wires the image list, the template adapter and both pickers. Choosing a template swaps the
     * payment option list and clears the payment text. Choosing a payment stores a 1-based code in
     * partyAccountInfo, which fillContractData decodes the same way.
     */
    private void bindListeners() {
        realEstateRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        realEstateAdapter = new ImageShowAdapter(this);
        // Tapping an image opens the full-screen preview at that image's index within the current
        // list.
        realEstateAdapter.setOnImageClickListener((images, position) -> {
            ImagePreviewActivity.startPreview(this, images, position);
        });
        realEstateRecycler.setAdapter(realEstateAdapter);

        addressEdit.setOnClickListener(v -> showAddressPicker());
        templateRecycler = findViewById(R.id.rv_contract_template);
        templateRecycler.setLayoutManager(new LinearLayoutManager(PersonalContractActivity.this));
        // A click on a template opens it in ShowPdfActivity. A selection reports the template's
        // index as a string.
        contractTemplateAdapter = new ContractTemplateAdapter(new ContractTemplateAdapter.ContractListener() {
            @Override
            public void onContractClick(PhotovoltaicContractBean contractBean) {
                Intent intent = new Intent(PersonalContractActivity.this, ShowPdfActivity.class);
                intent.putExtra("pdf_data", contractBean);
                startActivity(intent);
            }

            @Override
            public void onContractSelected(String result) {
                // A null result is ignored, leaving templateType and the payment state unchanged.
                if (result == null) {
                    return;
                }
                // The index is made 1-based. "0" becomes type 1, the lease template, which also
                // hides and resets installments. "1" becomes type 2, the sales template, whose
                // installment layout is left as it was until a payment is picked.
                int type = Integer.parseInt(result);
                type++;
                if (type == 1) {
                    isDevicePayment = true;
                    paymentPicker.setPicker(devicePaymentOptions);
                    // 1为租赁合同
                    stagingLayout.setVisibility(View.GONE);
                    isStaging = false;
                } else {
                    isDevicePayment = false;
                    paymentPicker.setPicker(nonDevicePaymentOptions);
                }
                // Stored as "1" or "2", the same codes that contract data uses for templateType.
                templateType = type + "";
                // The old text may belong to the other option list, so it is cleared and the user
                // must pick again.
                paymentMethodEdit.setText(""); // 清空付款方式
            }
        });

        templateRecycler.setAdapter(contractTemplateAdapter);
        // 添加运维年限
        yearsOptions.add("1-20");
        yearsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        yearsEdit.setText(yearsOptions.get(options1));
                    }
                }).build();

        yearsPicker.setPicker(yearsOptions);
        yearsEdit.setOnClickListener(v -> yearsPicker.show());


        // 租赁合同付款方式
        devicePaymentOptions.add("设备租赁支付");
        devicePaymentOptions.add("非设备租赁支付");
        // 销售合同付款方式
        nonDevicePaymentOptions.add("全款支付");
        nonDevicePaymentOptions.add("分期支付");

        // For sales, index 0 hides the installment fields and index 1 shows them and sets
        // isStaging. For example, picking the installment option (index 1) stores partyAccountInfo
        // "2".
        paymentPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (isDevicePayment) {
                    paymentMethodEdit.setText(devicePaymentOptions.get(options1));
                } else {
                    if (options1 == 0) {
                        stagingLayout.setVisibility(View.GONE);
                        isStaging = false;
                    } else {
                        stagingLayout.setVisibility(View.VISIBLE);
                        isStaging = true;
                    }
                    paymentMethodEdit.setText(nonDevicePaymentOptions.get(options1));
                }
                partyAccountInfo = (options1 + 1) + "";
            }
        }).build();
        // A template must be chosen first, because the option list depends on it. templateType
        // stays null until a template is selected or a status 10 or 5 contract is loaded. The
        // keyboard is hidden so it does not cover the picker.
        paymentMethodEdit.setOnClickListener(v -> {
            if (templateType == null) {
                ToastUtils.showLongToast("请选择合同签约方式！");
            } else {
                hideKeyboardImplicit();
                paymentPicker.show();
            }
        });

        // Sign and save run the same validation and differ only in the submitSave flag set just
        // before it.
        signButton.setOnClickListener(v -> {
            submitSave = false;
            checkRequiredFields();
        });

        saveButton.setOnClickListener(v -> {
            submitSave = true;
            checkRequiredFields();
        });
    }

    /**
     * Checks run in a fixed order: area, address, owner, phone, ID, property photos, bank,
     * account, supplier, component count, contract, payment, and then the installment fields only
     * when isStaging is true. The first empty one shows its toast and returns.
     */
    private void checkRequiredFields() {
        // 校验必填信息
        if (TextUtils.isEmpty(addressEdit.getText())) {
            ToastUtils.showLongToast("请选择所在地区！");
            return;
        }
        if (TextUtils.isEmpty(addressDetailEdit.getText())) {
            ToastUtils.showLongToast("请填写详细地址！");
            return;
        }
        if (TextUtils.isEmpty(partyANameEdit.getText())) {
            ToastUtils.showLongToast("请填写户主姓名！");
            return;
        }
        if (TextUtils.isEmpty(phoneEdit.getText())) {
            ToastUtils.showLongToast("请填写手机号！");
            return;
        }
        if (TextUtils.isEmpty(idNumberEdit.getText())) {
            ToastUtils.showLongToast("请填写身份证号！");
            return;
        }
        // Any non-empty value passes, including the trailing-comma form that fillContractData
        // builds.
        if ("".equals(propertyImgs)) {
            ToastUtils.showLongToast("请上传您的房产证照片！");
            return;
        }
        if (TextUtils.isEmpty(bankAccountEdit.getText())) {
            ToastUtils.showLongToast("请填写开户银行！");
            return;
        }
        if (TextUtils.isEmpty(bankCardEdit.getText())) {
            ToastUtils.showLongToast("请填写开户账号！");
            return;
        }
        if (TextUtils.isEmpty(partyBNameEdit.getText())) {
            ToastUtils.showLongToast("请选择供货方！");
            return;
        }
        if (TextUtils.isEmpty(systemConfigEdit.getText())) {
            ToastUtils.showLongToast("请填写组件数量！");
            return;
        }
        if (templateType == null) {
            ToastUtils.showLongToast("请选择合同！");
            return;
        }
        if (TextUtils.isEmpty(paymentMethodEdit.getText())) {
            ToastUtils.showLongToast("请选择付款方式！");
            return;
        }
        if (isStaging) {
            if (TextUtils.isEmpty(prepayEdit.getText())) {
                ToastUtils.showLongToast("请填写首付款！");
                return;
            }

            if (TextUtils.isEmpty(paymentEdit.getText())) {
                ToastUtils.showLongToast("请填写分期款元！");
                return;
            }

            if (TextUtils.isEmpty(deliveryPeriodEdit.getText())) {
                ToastUtils.showLongToast("请填写货期年限！");
                return;
            }
        }
    }

    /**
     * Null until a template is picked or loaded. "1" means the lease contract and "2" the sales
     * contract.
     */
    private String templateType; // 模板类型

    /**
     * Uses the same name-and-code building as loadAreaNames, but reads the beans resolved by
     * getSelectedAreas from the chosen ids. The previous ids are restored each time before the
     * dialog is shown.
     */
    private void showAddressPicker() {
        if (addressPickerDialog == null) {
            addressPickerDialog = new AreaPickerDialog(this, R.style.PickAddressDialog);
            addressPickerDialog.setAreaListener(new AreaPickerDialog.OnAreaSelectedListener() {
                @Override
                public void onAreaSelected(int... data) {
                    // The ids are saved even if resolution returns null. In that case the address
                    // text and areaCodes keep their old values.
                    selectedAreaIds = data;
                    selectedAreas = addressPickerDialog.getSelectedAreas(selectedAreaIds);
                    if (selectedAreas != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder codeBuilder = new StringBuilder();
                        addressLevel1 = selectedAreas.get(0).getAreaName();
                        addressLevel2 = selectedAreas.get(1).getAreaName();
                        addressLevel3 = selectedAreas.get(2).getAreaName();
                        if (selectedAreas.size() == 4) {
                            addressLevel4 = selectedAreas.get(3).getAreaName();
                        } else {
                            addressLevel4 = "";
                        }
                        for (int i = 0; i < selectedAreas.size(); i++) {
                            stringBuilder.append(selectedAreas.get(i).getAreaName());
                            codeBuilder.append(selectedAreas.get(i).getAreaCode()).append("_");
                        }
                        addressEdit.setText(stringBuilder.toString());
                        // As in loadAreaNames, the trailing "_" is cut off the joined codes.
                        areaCodes = codeBuilder.substring(0, codeBuilder.length() - 1);
                    }
                }
            });
        }
        addressPickerDialog.restoreSelection(selectedAreaIds);
        addressPickerDialog.show();
    }

    /**
     * Payment code "1" or "2" as a string. It is set by the payment picker or taken from the
     * loaded contract.
     */
    private String partyAccountInfo;

    /**
     * Copies the contract ids and fills party A, party B and product fields. It then decodes
     * template and payment, restarts the property-image downloads, and branches on status. Status
     * 10 or 5 stays editable with full phone and ID. Any other status masks them, shows a single
     * status entry and calls setReadOnly.
     */
    private void fillContractData(CeneratePreviewContractBean.DataBean dataBean) {
        constructionId = dataBean.getConstructionId();
        constructionUserId = dataBean.getConstructionUserId();
        contractId = dataBean.getContractId();
        contractNumber = dataBean.getContractNumber();

        // The four address parts are joined with no separator, the same form the lookups produce.
        String address = dataBean.getAdderssOne() + dataBean.getAdderssTwo() +
                dataBean.getAdderssThree() + dataBean.getAdderssFour();
        addressEdit.setText(address);
        addressDetailEdit.setText(dataBean.getOwnerAdderss());
        partyANameEdit.setText(dataBean.getOwnerName());
        bankCardEdit.setText(dataBean.getCardNumber());
        // productInfo holds JSON, and only its product number is shown here, in the
        // component-count field.
        ProductInfo product = JsonUtils.fromJson(dataBean.getProductInfo(), ProductInfo.class);
        systemConfigEdit.setText(product.getProductNumber());

        partyAccountInfo = dataBean.getPartyAccountInfo();

        // For a loaded contract, extend1 supplies the joined area codes.
        areaCodes = dataBean.getExtend1();

        // Template "2" is sales. A partyAccountInfo of "1" shows full payment, and anything else
        // shows installments. The installment fields appear only for exactly "2".
        if (dataBean.getTemplateType().equals("2")) {
            paymentPicker.setPicker(nonDevicePaymentOptions);
            if ("1".equals(partyAccountInfo)) {
                paymentMethodEdit.setText("全款支付");
            } else {
                paymentMethodEdit.setText("分期支付");
            }
            isDevicePayment = false;
            if ("2".equals(partyAccountInfo)) {
                stagingLayout.setVisibility(View.VISIBLE);
                isStaging = true;
            } else {
                stagingLayout.setVisibility(View.GONE);
                isStaging = false;
            }
            // EarningsInfo is parsed from JSON only when present, and its s_price, d_price and
            // d_nian values fill the down payment, installment amount and delivery period.
            String earnings = dataBean.getEarningsInfo();
            if (earnings != null && !"".equals(earnings)) {
                EarningsInfo earningsInfo = JsonUtils.fromJson(earnings, EarningsInfo.class);
                prepayEdit.setText(earningsInfo.getS_price());
                paymentEdit.setText(earningsInfo.getD_price());
                deliveryPeriodEdit.setText(earningsInfo.getD_nian());
            }
        } else {
            // Any template value other than "2" is treated as a lease.
            paymentPicker.setPicker(devicePaymentOptions);
            if ("1".equals(partyAccountInfo)) {
                paymentMethodEdit.setText("设备租赁支付");
            } else {
                paymentMethodEdit.setText("非设备租赁支付");
            }
            isDevicePayment = true;
        }

        bankAccountEdit.setText(dataBean.getJopenBank());
        String linkMan = dataBean.getYlinkman();
        // A null or empty contact name leaves the field blank, with its hint cleared too.
        if (linkMan != null && !"".equals(linkMan)) {
            contactPersonBEdit.setText(linkMan);
        } else {
            contactPersonBEdit.setHint("");
        }
        partyBNameEdit.setText(dataBean.getCompanyName());
        partyBAddressEdit.setText(dataBean.getExtend2());
        partyBBankEdit.setText(dataBean.getYopenBank());
        partyBAccountEdit.setText(dataBean.getPartyBank());

        String phone = dataBean.getIdentityZImg();
        // The literal text "null" counts as missing here, just like a null reference, and falls
        // back to the company phone.
        if (phone != null && !"null".equals(phone)) {
            contactPhoneBEdit.setText(phone);
        } else {
            contactPhoneBEdit.setText(dataBean.getCompanyIphone());
        }

        String contractNumber = dataBean.getContractNumber();
        String contractStatic = dataBean.getContractStatic();

        String images = dataBean.getPropertyImg();
        addressLevel1 = dataBean.getAdderssOne();
        addressLevel2 = dataBean.getAdderssTwo();
        addressLevel3 = dataBean.getAdderssThree();
        addressLevel4 = dataBean.getAdderssFour();
        // The counters are reset before new downloads start, so the completion check compares
        // against this contract's image count only.
        uploadedImages.clear();
        failedImages = 0;
        if (!TextUtils.isEmpty(images)) {
            // Image names are comma-separated, and each is downloaded on its own. For example,
            // "p/a.jpg,p/b.jpg" starts two downloads, and the adapter is updated once both have
            // finished.
            String[] split = images.split(",");
            for (int i = 0; i < split.length; i++) {
                downloadPropertyImage(split[i], contractNumber, split);
            }
        }

        // Statuses 10 and 5 keep the form editable and show the full phone and ID.
        if ("10".equals(contractStatic) || "5".equals(contractStatic)) {
            // 新合同
            phoneEdit.setText(dataBean.getOwnerIphone());
            idNumberEdit.setText(dataBean.getIdNumber());
            successLayout.setVisibility(View.GONE);
            // Only this branch sets propertyImgs, so the property-photo check in
            // checkRequiredFields passes only for contracts in these states.
            propertyImgs = images + ",";
            contractNameText.setText("请选择合同签约方式");
            proofButton.setText("重新上传");
            templateType = dataBean.getTemplateType();
        } else {
            // For every other status, the phone and ID are shown masked.
            phoneEdit.setText(CommonUtils.maskPhone(dataBean.getOwnerIphone()));
            idNumberEdit.setText(CommonUtils.maskMiddle(dataBean.getIdNumber()));
            successLayout.setVisibility(View.VISIBLE);
            // The two templates are replaced by a single entry whose file type carries the
            // contract status, so the list now shows signing state rather than choices.
            PhotovoltaicContractBean photovoltaicContractBean = new PhotovoltaicContractBean();
            photovoltaicContractBean.setFileName("");
            photovoltaicContractBean.setFileType(dataBean.getContractStatic());
            photovoltaicContractBean.setLease(true);
            if (dataBean.getTemplateType().equals("1")) {
                photovoltaicContractBean.setName("光伏电站租赁合同");
                photovoltaicContractBean.setTrueName("光伏电站租赁合同");
                contractTitleText.setText("电站租赁合同签约状态");
            } else {
                photovoltaicContractBean.setName("光伏电站销售合同");
                photovoltaicContractBean.setTrueName("光伏电站销售合同");
                contractTitleText.setText("电站销售合同签约状态");
            }
            photovoltaicContractBean.setContractNumber(contractNumber);
            contractList.clear();
            contractList.add(photovoltaicContractBean);
            // 数据发生变化，重新刷新界面
            contractTemplateAdapter.setContracts(contractList);
            String signTime = dataBean.getSigningTime();
            // The signing time is reformatted with a year-month-day pattern for the success
            // message.
            String time = DateUtils.format(signTime, "yyyy年MM月dd日");
            successInfoText.setText("您已于" + time + "完成签约");
            // 已签约，界面只读
            setReadOnly();
        }
    }

    /**
     * Area beans from the last picker selection. They stay null until the first pick resolves.
     */
    private List<AddressBean.DataBean> selectedAreas = null;

    /**
     * Downloads one property image into the cache directory. Each call shows the loading dialog,
     * and each success or failure dismisses it.
     */
    private void downloadPropertyImage(String fileName, String contractNumber, String[] split) {
        loadingDialog.show();
        Map params = new HashMap<>();
        params.put("contractNumber", contractNumber);
        params.put("fileName", fileName);
        String[] arr = fileName.split("/");
        // Keeps only the segment after the first "/" as the local file name. For example,
        // "prop/a.jpg" is saved as cacheDir/a.jpg. A name with no "/" is kept whole.
        String saveName = arr.length > 1 ? arr[1] : fileName;
        FileDownloader.downloadFileWithParams("https://shop.example/wxPhotovoltaic/pub/contract/examineImg", params, getCacheDir() + "/" + saveName, new FileDownloader.DownloadListener() {

            @Override
            public void onSuccess(String filePath) {
                // Both callbacks switch to the UI thread, so the list, the counter and the adapter
                // are only touched from that one thread.
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    uploadedImages.add(filePath);
                    // 全部图片下载完成后再显示
                    if (uploadedImages.size() + failedImages == split.length) {
                        realEstateAdapter.setImages(uploadedImages);
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast("图片下载失败");
                    // A failure still counts toward the total, so the images that did arrive are
                    // shown. For example, with 3 names, 2 successes and 1 failure give 2 + 1 == 3.
                    failedImages++;
                    if (uploadedImages.size() + failedImages == split.length) {
                        realEstateAdapter.setImages(uploadedImages);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Sales payment choices, filled in bindListeners. As a field initialiser, the list exists
     * before bindListeners and fillContractData use it.
     */
    private List<String> nonDevicePaymentOptions = new ArrayList<>();
}
