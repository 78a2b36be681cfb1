/*
 * Deposit screen for a farmer, paid through WeChat. It reads the site data and an optional
 * existing contract from the intent extras. If a contract is present, its amount and ID number are
 * shown read-only, and tapping the container opens ShowDepositPdfActivity. Submitting requires the
 * WeChat checkbox and passes a double-click check, then posts the site fields to the server and
 * turns the reply into a WeChat PayReq. The activity is registered with EventBus from onCreate to
 * onDestroy. A WxPaySuccess event opens PrepaidFeesSuccessActivity with the same site data and
 * closes this screen.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.DepositContractBean;
import com.dorsalix.emall.Model.DepositDataBean;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.Model.WxPaySuccess;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.Constants;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 农户 预付定金
 */
public class DepositContractActivity extends DSBaseActivity {
    /**
     * This key is also used to pass siteData on to PrepaidFeesSuccessActivity. It is the same
     * string as DepositPaymentActivity.SITE_DATA_EXTRA.
     */
    public static final String SITE_DATA_EXTRA = "arg_site_data";
    /**
     * Optional extra. When it is absent, the amount and ID fields stay editable and the container
     * has no click action.
     */
    public static final String CONTRACT_DATA_EXTRA = "arg_contract_data";
    private RelativeLayout toolbar;
    private ImageView imgBack;
    private TextView tvTitle;
    private ProgressBar progressBar;
    private TextView tvRight;
    private ImageView imgRight;
    private View titleLine;
    private SiteApplicationBean.DataBean siteData;
    private DepositContractBean.DataBean.EmallDepositContractBean contractData;
    private AppCompatEditText amountEdit;
    private LinearLayoutCompat containerLayout;
    private AppCompatEditText idNumberEdit;
    private AppCompatImageView pdfImage;
    private AppCompatTextView titleView;
    private AppCompatButton submitButton;

    private RelativeLayout wechatPayLayout;
    private ImageView wechatIcon;
    private TextView wechatText;
    private CheckBox wechatCheckBox;

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        tvRight = findViewById(R.id.tv_right);
        imgRight = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        amountEdit = findViewById(R.id.et_payment_amount);
        containerLayout = findViewById(R.id.rl_container);
        idNumberEdit = findViewById(R.id.et_id_number);
        pdfImage = findViewById(R.id.iv_pdf);
        titleView = findViewById(R.id.tv_title);
        submitButton = findViewById(R.id.bt_submit_amount);

        imgBack.setOnClickListener(v -> finish());
        tvTitle.setText("预付定金");

        wechatPayLayout = findViewById(R.id.rl_wechat_pay);
        wechatIcon = findViewById(R.id.iv_wechat);
        wechatText = findViewById(R.id.tv_wechat);
        wechatCheckBox = findViewById(R.id.cb_wechat_pay);
    }

    /**
     * Must run after initView, because it writes to the views found there. The caller must supply
     * SITE_DATA_EXTRA, since requestWechatPay reads siteData's getters without a null check.
     */
    private void initData() {
        Intent intent = getIntent();
        siteData = (SiteApplicationBean.DataBean) intent.getSerializableExtra(SITE_DATA_EXTRA);
        contractData = (DepositContractBean.DataBean.EmallDepositContractBean) intent.getSerializableExtra(CONTRACT_DATA_EXTRA);
        if (contractData != null) {
            amountEdit.setText(contractData.getEarnestMoney());
            idNumberEdit.setText(contractData.getIdNumber());
            // Disabling both fields keeps the shown contract values from being edited.
            amountEdit.setEnabled(false);
            idNumberEdit.setEnabled(false);
            containerLayout.setOnClickListener(v -> {
                Intent contractIntent = new Intent(this, ShowDepositPdfActivity.class);
                // The whole contract bean is passed under the key "sign_data" for the PDF screen.
                contractIntent.putExtra("sign_data",contractData);
                startActivity(contractIntent);
            });

        }

        submitButton.setOnClickListener(v -> {
            // The payment-method check comes first, so a tap without the checkbox only shows the
            // toast.
            if (!wechatCheckBox.isChecked()) {
                ToastUtils.showLongToast("请选择付款方式");
                return;
            }

            // isDoubleClick returns early so that rapid repeated taps do not send several pay
            // requests.
            if (ThrottleUtils.isDoubleClick()) {
                return;
            }
            requestWechatPay();
        });

    }


    /**
     * Sends seven siteData fields as a form with the token. "projectName" is filled from
     * getProjcetName as it stands. Only a code 1 reply with non-null data reaches WeChat. Other
     * codes, server errors and network failures do nothing visible.
     */
    private void requestWechatPay() {
        Map<Object, Object> fileMap = new HashMap<>();

        fileMap.put("actualName",siteData.getActualName());
        fileMap.put("projectId", siteData.getProjectId());
        fileMap.put("projectName", siteData.getProjcetName());
        fileMap.put("projectNo",siteData.getProjectNo() );
        fileMap.put("reservationId", siteData.getId() );
        fileMap.put("reservationNo", siteData.getApplyNo());
        fileMap.put("userName", siteData.getUserName());

        HttpClientManager.getInstance().postFormWithToken("https://api.mall.example/complex/company/farmer/securityDeposit/paySecurityDeposit", fileMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                DepositDataBean bean = JsonUtils.fromJson(result, DepositDataBean.class);
                if (bean.getCode() == 1) {
                    // The app is registered with the SDK before sendReq, on a fresh IWXAPI
                    // instance for each successful reply.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(DepositContractActivity.this, null);
                    iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                    DepositDataBean.DataBean data = bean.getData();
                    if (data != null) {
                        PayReq request = new PayReq();
                        request.appId = data.getAppId();
                        request.partnerId = data.getPartnerId();
                        request.prepayId = data.getPrepayId();
                        request.packageValue = data.getWxPackage();
                        request.nonceStr = data.getNonceStr();
                        request.timeStamp = data.getTimestamp();
                        request.sign = data.getSign();
                        // extData is set to Constants.FARMER_PAY_TAG and travels with the request
                        // to WeChat.
                        request.extData = Constants.FARMER_PAY_TAG;
                        iwxapi.sendReq(request);
                    }


                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_contract);
        // Registered before the views exist, and unregistered in onDestroy. onEvent only receives
        // events while the activity is registered.
        EventBus.getDefault().register(this);

        initView();

        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each WxPaySuccess posted while registered. finish keeps the back
     * button from returning to this deposit form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPaySuccess success) {
        Intent intent = new Intent(this, PrepaidFeesSuccessActivity.class);
        intent.putExtra(SITE_DATA_EXTRA, siteData);
        startActivity(intent);
        finish();
    }
}
