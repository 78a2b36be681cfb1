/*
 * Shows a form for an invoice title, tax number, phone and email, and either creates a new invoice
 * record or updates the one passed in the starting intent. onCreate inflates the layout and binds
 * views in initView. initData then fills the fields from the passed bean and picks the personal or
 * company layout. On confirm, onViewClick validates the fields, and whether invoiceBean is set
 * decides between addInvoice and updateInvoice. Both send the form built by buildParams and close
 * the screen when the server answers with code 1, and a successful add also posts an
 * InvoiceAddedEvent on the default EventBus.
 */
package com.dorsalix.emall.Activity.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsalix.emall.Activity.address.AddressListActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.InvoiceInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.event.InvoiceAddedEvent;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加发票
 */
public class AddInvoiceActivity extends DSBaseActivity {
    /**
     * Starts in personal mode. initData switches to company mode only when an edited invoice's
     * title is something other than "个人". buildParams reads this flag, so it must match the type
     * button last shown.
     */
    private boolean isPersonal = true;
    private ImageView backImage;
    private TextView titleText;
    private TextView confirmText;
    private EditText phoneEdit; // 手机号

    private EditText taxNumberEdit; // 纳税人识别码
    private EditText emailEdit; // 邮箱
    private TextView normalInvoiceText; // 普通发票
    private TextView specialInvoiceText; // 专用发票
    private TextView personalText; // 个人发票
    private TextView companyText; // 单位发票
    private TextView goodDetailText; // 明细
    private TextView goodCategoryText; // 商品类别
    private EditText companyEdit; // 单位名称

    private LinearLayout codeLayout; // 纳税人识别码布局
    private LinearLayout companyLayout; // 单位名称布局
    private LinearLayout invoiceTypeLayout; // 发票类型布局
    /**
     * Divider views that showCompanyType and showPersonalType show and hide together with the
     * company-name and tax-number rows, so the form has no stray lines in personal mode.
     */
    private View line2;
    private View line3;

    /**
     * Intent extra key for the InvoiceInfo.DataBean to edit; InvoiceListActivity puts the tapped
     * item under this key when the user chooses to modify it.
     */
    public static final String EXTRA_INVOICE_INFO = "invoiceInfo";
    /**
     * Null while adding. It is set from the intent extra when editing, and being non-null routes
     * confirm to updateInvoice, which also reads its id and default flag.
     */
    private InvoiceInfo.DataBean invoiceBean;

    /**
     * 添加发票
     */
    private void addInvoice() {
        // Sends the buildParams form through postFormWithToken. The callback acts only on a parsed
        // response with code 1; otherwise it toasts the server message, a parse-failure text or
        // the exception message, and the screen stays open so the user can retry.
        HashMap<Object, Object> params = buildParams();
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxApp/visitor/invoice/insertInvoice", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (httpResBean != null) {
                        if (httpResBean.getCode() == 1) {
                            ToastUtils.showLongToast("添加发票成功");
                            // Posted before finish so any subscriber to InvoiceAddedEvent learns
                            // of the new invoice; the list screen also reloads itself in its own
                            // onResume once this screen closes.
                            EventBus.getDefault().post(new InvoiceAddedEvent());
                            finish();
                        } else {
                            ToastUtils.showLongToast(httpResBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("addInvoice数据解析失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(e.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showLongToast(msg);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // The extra is read only when present, so a plain start with no extras leaves invoiceBean
        // null and the screen in add mode.
        if (intent.hasExtra(EXTRA_INVOICE_INFO)) {
            invoiceBean = (InvoiceInfo.DataBean) intent.getSerializableExtra(EXTRA_INVOICE_INFO);
        }
        if (invoiceBean == null) {
            titleText.setText("添加发票");
        } else {
            titleText.setText("修改发票");
            // Only a title exactly equal to "个人" counts as personal, and then the title and tax
            // number are not copied into the company fields. Any other title, including null,
            // selects company mode and fills both fields.
            if ("个人".equals(invoiceBean.getInvoiceTitle())) {
                isPersonal = true;
            } else {
                isPersonal = false;
                companyEdit.setText(invoiceBean.getInvoiceTitle());
                taxNumberEdit.setText(invoiceBean.getTaxnumber());
            }
            phoneEdit.setText(invoiceBean.getInvoiceMob());
            emailEdit.setText(invoiceBean.getInvoiceEmail());
        }
        // Runs on both paths so the type buttons and row visibility match isPersonal even when no
        // bean was passed.
        if (isPersonal) {
            showPersonalType();
        } else {
            showCompanyType();
        }
    }

    /**
     * Highlights the company button, dims the personal one and shows the company-name and
     * tax-number rows with their dividers. It changes only views, so callers must set isPersonal
     * themselves to keep the two in step.
     */
    private void showCompanyType() {
        companyText.setBackgroundResource(R.drawable.invoice_type_btn_bg);
        companyText.setTextColor(getResources().getColor(R.color.home_more_noctice));
        personalText.setBackgroundResource(R.drawable.invoice_type_btn_unclick_bg);
        personalText.setTextColor(getResources().getColor(R.color.detail_text));
        companyLayout.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showCompanyType: highlights the personal button and hides the company-name and
     * tax-number rows and their dividers, so those two fields are not shown in personal mode.
     */
    private void showPersonalType() {
        personalText.setBackgroundResource(R.drawable.invoice_type_btn_bg);
        personalText.setTextColor(getResources().getColor(R.color.home_more_noctice));
        companyText.setBackgroundResource(R.drawable.invoice_type_btn_unclick_bg);
        companyText.setTextColor(getResources().getColor(R.color.detail_text));
        companyLayout.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        codeLayout.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
    }

    /**
     * Builds the form shared by add and update. In personal mode the title is the fixed "个人" and
     * no taxnumber key is sent, even if the hidden tax field still holds text. In company mode the
     * trimmed company name becomes the title, so "  ABC  " is sent as "ABC". The userId comes from
     * the parent user in MyApplication.userInfo, which must already be set.
     */
    private HashMap<Object, Object> buildParams() {
        HashMap<Object, Object> params = new HashMap<>();
        if (isPersonal) {
            params.put("invoiceTitle", "个人");
        } else {
            params.put("invoiceTitle", companyEdit.getText().toString().trim());
            params.put("taxnumber", taxNumberEdit.getText().toString().trim());
        }
        params.put("invoiceEmail", emailEdit.getText().toString().trim());
        params.put("invoiceMob", phoneEdit.getText().toString().trim());
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        return params;
    }

    /**
     * 修改发票
     */
    private void updateInvoice() {
        // Reuses buildParams and adds the record's id and the isDefault value it was loaded with,
        // so the edit sends back the same default flag.
        HashMap<Object, Object> params = buildParams();
        params.put("userInvoiceId", invoiceBean.getUserInvoiceId());
        params.put("isDefault", invoiceBean.getIsDefault());
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxApp/visitor/invoice/updateInvoice", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (httpResBean != null) {
                        // Unlike addInvoice, no event is posted on success; the list screen picks
                        // up the change through its own reload in onResume.
                        if (httpResBean.getCode() == 1) {
                            ToastUtils.showLongToast("修改发票成功");
                            finish();
                        } else {
                            ToastUtils.showLongToast(httpResBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("updateInvoice数据解析失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(e.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showLongToast(msg);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    /**
     * Looks up each view and registers this activity as click listener for the back button,
     * confirm, the type layout and the six invoice option texts, so all of them arrive in
     * onViewClick.
     */
    private void initView() {
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        titleText = findViewById(R.id.tv_main_title);
        confirmText = findViewById(R.id.tv_confirm);
        confirmText.setOnClickListener(this);
        phoneEdit = findViewById(R.id.ed_phone);
        taxNumberEdit = findViewById(R.id.ed_fapiao_no);

        emailEdit = findViewById(R.id.ed_fapiao_email);
        codeLayout = findViewById(R.id.layout_code);
        invoiceTypeLayout = findViewById(R.id.ll_fa_piao_type);
        invoiceTypeLayout.setOnClickListener(this);
        companyLayout = findViewById(R.id.ll_company);
        normalInvoiceText = findViewById(R.id.tv_normal_invoice);
        specialInvoiceText = findViewById(R.id.tv_special_invoice);
        personalText = findViewById(R.id.tv_invoice_personal);
        companyText = findViewById(R.id.tv_invoice_company);
        goodDetailText = findViewById(R.id.tv_good_detail);
        goodCategoryText = findViewById(R.id.tv_good_category);
        normalInvoiceText.setOnClickListener(this);
        specialInvoiceText.setOnClickListener(this);
        personalText.setOnClickListener(this);
        companyText.setOnClickListener(this);
        goodDetailText.setOnClickListener(this);
        goodCategoryText.setOnClickListener(this);
        companyEdit = findViewById(R.id.edit_company);
        line2 = findViewById(R.id.iv_line2);
        line3 = findViewById(R.id.iv_line3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fapiao_fill);
        // initView must run first, because initData writes into the views it binds and would
        // otherwise hit null fields.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Clicks that ThrottleUtils.isFastClick reports as too quick after the previous one are
        // dropped, so a fast second tap on confirm does not reach the request code.
        if (ThrottleUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Opens the address list with CLEAR_TOP plus SINGLE_TOP, so an existing instance in
            // the task is brought to the front instead of a new one being stacked.
            case R.id.layout_address:
                Intent addressIntent = new Intent();
                addressIntent.setClass(this, AddressListActivity.class);
                addressIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                addressIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(addressIntent);
                break;
            case R.id.tv_confirm:
                // Validation stops at the first failure with one toast, in this order: empty
                // phone, empty email, then in company mode empty tax number and empty company
                // name, then phone format, a tax number containing Chinese characters, and email
                // format.
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                    ToastUtils.showLongToast("请输入手机号码");
                    return;
                } else {
                    String userEmail = emailEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(userEmail)) {
                        ToastUtils.showLongToast("请输入收票人邮箱");
                        return;
                    } else {
                        if (!isPersonal) {
                            if (taxNumberEdit.getText().toString().trim().length() == 0) {
                                ToastUtils.showLongToast("请输入纳税人识别码");
                                return;
                            } else if (companyEdit.getText().toString().trim().length() == 0) {
                                ToastUtils.showLongToast("请输入单位名称");
                                return;
                            }
                        }

                        // The phone and tax number are checked here as typed, without trim, while
                        // the email check below uses the trimmed userEmail against
                        // Patterns.EMAIL_ADDRESS.
                        if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())) {
                            ToastUtils.showLongToast("请输入正确的手机号码");
                            return;
                        } else if (!isPersonal && CommonUtils.containsChinese(taxNumberEdit.getText().toString())) {
                            ToastUtils.showLongToast("请输入正确的纳税人识别码");
                            return;
                        } else if (userEmail.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
                            ToastUtils.showLongToast("请输入正确邮箱地址");
                            return;
                        } else {
                            // The same validated form goes to addInvoice when no bean was passed
                            // and to updateInvoice when editing.
                            if (invoiceBean == null) {
                                addInvoice();
                            } else {
                                updateInvoice();
                            }
                        }
                    }
                }
                break;
            // Switching type only flips isPersonal and the layout. Text already typed in the
            // company fields stays, and buildParams leaves it out of the request while personal
            // mode is chosen.
            case R.id.tv_invoice_company:
                isPersonal = false;
                showCompanyType();
                break;
            case R.id.tv_invoice_personal:
                isPersonal = true;
                showPersonalType();
                break;
        }
    }
}
