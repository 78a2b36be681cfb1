/*
 * Shows the outcome of a prepaid deposit payment. It reads a site record from the launching intent
 * and posts that site's id, with the token, to fetch the deposit contract and its payment record.
 * It then fills the amount, order number, payment time, method and payee views. The back button
 * opens SignPayContractActivity and passes it the contract, which only a successful response sets.
 * While alive, the screen is registered on EventBus, and any AddressBean2 event closes it.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.DepositContractBean;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.event.AddressBean2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc：预付费用成功
 */
public class PrepaidFeesSuccessActivity extends DSBaseActivity {

    /**
     * Extra key for the Serializable SiteApplicationBean.DataBean that callers must supply; its id
     * is read with no null check before the request is sent.
     */
    public static final String SITE_DATA_KEY = "arg_site_data";

    /**
     * 标题栏左边view
     */
    private ImageView backView;
    /**
     * 标题栏titleView
     */
    private TextView titleView;

    private AppCompatTextView orderNumberView;
    private AppCompatTextView orderTimeView;
    private AppCompatTextView paymentMethodView;
    private AppCompatTextView payeeView;
    private AppCompatButton backButton;

    /**
     * Set from the intent in initData and used only to supply the reservationId for the contract
     * request.
     */
    private SiteApplicationBean.DataBean site;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_fees_success);
        // Registration here is paired with the unregister in onDestroy, so events reach only a
        // live screen.
        EventBus.getDefault().register(this);
        setStatusBarColor("");
        // initView has to run before initData, because the request callback writes into the views
        // found there.
        initView();
        initData();
    }

    private void initData(){
        Intent intent = getIntent();
        site = (SiteApplicationBean.DataBean) intent.getSerializableExtra(SITE_DATA_KEY);
        loadDepositContract();
    }

    private void loadDepositContract(){
        Map<Object, Object> fieldMap = new HashMap<>();
        // The server looks up the contract by reservation, keyed on the site's id.
        fieldMap.put("reservationId", site.getId());
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/pub/contract/depositContractByReservationId", fieldMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                DepositContractBean contractBean = JsonUtils.fromJson(result, DepositContractBean.class);
                // Code 1 marks success; any other code only toasts the server message and leaves
                // the views and contract unset.
                if(contractBean.getCode() == 1){
                    contract = contractBean.getData().getEmallDepositContract();
                    DepositContractBean.DataBean.EmallPhotovoltaicSecurityDepositBean deposit = contractBean.getData().getEmallPhotovoltaicSecurityDeposit();
                    // Builds the amount by string concatenation with the yuan unit, so an earnest
                    // money of 500 shows as "500元".
                    amountView.setText(contract.getEarnestMoney()+"元");
                    orderNumberView.setText(deposit.getPaymentOrderNo());
                    orderTimeView.setText(deposit.getPaymentTime());
                    // Only payment method code 20 is given a label; for other codes the view keeps
                    // whatever the layout set.
                    if(deposit.getPaymentMethod() == 20){
                        paymentMethodView.setText("微信支付");
                    }
                    // The payee is fixed text, whatever the response holds.
                    payeeView.setText("电能e购");
                }else {
                    ToastUtils.showLongToast(contractBean.getMsg());
                }
            }
            @Override
            public void onError(String message) {
                ToastUtils.showLongToast(message);
            }
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    private AppCompatTextView amountView;
    /**
     * Stays null until a successful response arrives; the back button passes whatever it holds at
     * tap time.
     */
    private DepositContractBean.DataBean.EmallDepositContractBean contract;

    /**
     * 初始化界面
     */
    private void initView() {
        backView = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);

        orderNumberView = findViewById(R.id.tv_order_number);
        orderTimeView = findViewById(R.id.tv_order_time);
        paymentMethodView = findViewById(R.id.tv_payment);
        payeeView = findViewById(R.id.tv_payee);
        backButton = findViewById(R.id.bt_back);

        backView.setOnClickListener(v -> finish());

        amountView = findViewById(R.id.tv_payment_amount);

        backButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, SignPayContractActivity.class);
            // Hands the contract to the signing screen under the "sign_data" key.
            intent.putExtra("sign_data", contract);
            startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; the event's contents are ignored and its arrival alone
     * finishes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressBean2 setStroeBean) {
        finish();
    }
}
