/*
 * Drives the withholding-agreement signing screen through a chain of posts. On creation it fetches
 * the user's bank-card details, and a success with non-null data triggers the merchant account
 * query, whose parsed result fills accountData. The sign button then sends card and account fields
 * to prepare the contract, stores the returned sign data and opens an SMS code dialog. Confirming
 * that dialog posts the code with the journal number from the sign data, and a code of 1 replaces
 * this screen with the success screen. The three DataBean fields are the state these steps share:
 * each is filled by one callback and read by a later request.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AccountResultQueryBean;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.SigningWithholdingBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.SafeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SigningWithholdingAgreementActivity extends DSBaseActivity {
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View titleLine;
    private AppCompatButton signButton;
    /**
     * Parsed from the merchant account query and supplies the payer account number for the
     * contract request. It stays null until that query returns code 1 with non-null data.
     */
    private AccountResultQueryBean.DataBean accountData;
    /**
     * Assigned from loadAccount's response whenever the code is 1, even when the data is null. It
     * supplies the ID number, phone and customer name to both later requests.
     */
    private BankCardAuthenticationBean.DataBean bankCardData;
    /**
     * Each successful contract request overwrites this, resends included, so verification always
     * uses the journal number from the latest prepared contract.
     */
    private SigningWithholdingBean.SignDataBean signData;

    // Loads the user's account, then looks up the merchant account number for it
    private void loadAccount() {
        // Every loadAccount callback dismisses this dialog. The follow-up merchant query runs
        // without it.
        loadingDialog.show();
        HttpClientManager.getInstance().post("https://api.example/wxPhotovoltaic/pub/gdaccount/getEmallFarmersAccountByUserId", new HashMap(), new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                BankCardAuthenticationBean bankCardAuthenticationBean = JsonUtils.fromJson(result, BankCardAuthenticationBean.class);
                // Only code 1 counts as success; any other code shows the server's message. A
                // success with null data stops the chain, leaving accountData null, so the sign
                // button can only show the not-loaded toast.
                if (bankCardAuthenticationBean.getCode() == 1) {
                    bankCardData = bankCardAuthenticationBean.getData();
                    if (!(bankCardData == null)) {
                        queryMerchantAccount(bankCardData);
                    }
                } else {
                    ToastUtils.showLongToast(bankCardAuthenticationBean.getMsg());
                }
            }

            @Override
            public void onNetworkFailure(okhttp3.Call call, IOException iOException) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(iOException.getMessage());
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMessage);
            }
        });
    }

    // Shows the SMS code dialog for the withholding contract
    private void showSmsCodeDialog() {
        // Resend calls submitContract(false), which refreshes signData without opening a second
        // dialog over this one. The cancel callback takes no action.
        new SafeDialog.SafeDialogBuilder(this).setCountdownTime(150).resetCountdown().setTitle("资金代扣签约").setListener(new SafeDialog.SafeDialogListener() {
            @Override
            public void onResend() {
                submitContract(false);
            }

            @Override
            public void onConfirm(DialogInterfaceHolder dialogInterfaceHolder, String phone, String code) {
                // Only the code is sent; the phone is not used here.
                verifySmsCode(code, dialogInterfaceHolder);
            }

            @Override
            public void onCancel(DialogInterfaceHolder dialogInterfaceHolder) {

            }
        }).show();
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        signButton = findViewById(R.id.bt_sign);
        backButton.setOnClickListener(view -> finish());
        titleView.setText("资金代扣协议签署");
        // The sign button asks for the dialog to open, but submitContract refuses to run until
        // both lookups have stored their data.
        signButton.setOnClickListener(view -> submitContract(true));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_signing_withholding_agreement);
        initView();
        // Starts the lookup chain before any tap, because submitContract needs the results of both
        // lookups.
        loadAccount();
    }

    // openSmsDialog: whether to open the SMS code dialog once the contract is prepared
    private void submitContract(boolean openSmsDialog) {
        // Both bankCardData and accountData are set by the lookup chain and dereferenced below;
        // until both are set the request is not sent.
        if (bankCardData == null || accountData == null) {
            ToastUtils.showLongToast("账户信息未加载完成，请稍后再试");
            return;
        }
        loadingDialog.show();
        // Parameters combine both lookups: ID number, phone and name come from the bank-card data,
        // and the payer account number comes from the merchant query.
        Map hashMap = new HashMap();
        hashMap.put("cifClientId", bankCardData.getIdNumber());
        hashMap.put("mobilePhone", bankCardData.getOwnerIphone());
        hashMap.put("payerAcNo", accountData.get_$BodyAcNo77());
        hashMap.put("payerName", bankCardData.getCustName());
        HttpClientManager.getInstance().post("https://api.example/wxPhotovoltaic/pub/gdaccount/controlFundContractAndModPre", hashMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                SigningWithholdingBean signingWithholdingBean = JsonUtils.fromJson(result, SigningWithholdingBean.class);
                if (signingWithholdingBean.getCode() == 1) {
                    String data = signingWithholdingBean.getData();
                    // A success with null data returns early. The loading dialog is already
                    // hidden, signData keeps its previous value and no SMS dialog opens.
                    if (data == null) return;
                    signData = JsonUtils.fromJson(data, SigningWithholdingBean.SignDataBean.class);
                    // With false (a resend), only signData is refreshed, and the dialog that is
                    // already open keeps handling input.
                    if (openSmsDialog) {
                        showSmsCodeDialog();
                    }

                } else {
                    ToastUtils.showLongToast(signingWithholdingBean.getMsg());
                }
            }

            @Override
            public void onNetworkFailure(okhttp3.Call call, IOException iOException) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(iOException.getMessage());
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMessage);
            }
        });
    }

    /**
     * Posts the entered code, the original journal number from signData and an empty ProtocolNo.
     * signData is non-null here because the dialog only opens after it has been set.
     */
    private void verifySmsCode(String smsCode, DialogInterfaceHolder dialogInterfaceHolder) {
        loadingDialog.show();
        Map hashMap = new HashMap();
        hashMap.put("sendMessage", smsCode);
        hashMap.put("coPatrnerJnlNoOri", signData.get_$BodyCoPatrnerJnlNo70());
        hashMap.put("ProtocolNo", "");
        HttpClientManager.getInstance().post("https://api.example/wxPhotovoltaic/pub/gdaccount/fundContractAndModSmsVerify", hashMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                // Both dialogs close on any server reply. After a rejected code the user sees a
                // toast and no SMS dialog, and must tap sign again to get a new one.
                dialogInterfaceHolder.dismiss();
                HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                if (httpResBean.getCode() == 1) {
                    Intent intent = new Intent(SigningWithholdingAgreementActivity.this, SigningWithholdingSuccessActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showLongToast(httpResBean.getMsg());
                }
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMessage);
            }

            @Override
            public void onNetworkFailure(okhttp3.Call call2, IOException iOException) {
                // A network failure only hides the loading dialog. The SMS dialog stays open and
                // no message is shown.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Runs without the loading dialog, so nothing blocks the screen while it is pending. A non-1
     * code is dropped silently and leaves accountData null.
     */
    private void queryMerchantAccount(BankCardAuthenticationBean.DataBean dataBean) {
        Map hashMap = new HashMap();
        hashMap.put("cifName", dataBean.getCustName());
        hashMap.put("idNo", dataBean.getIdNumber());
        HttpClientManager.getInstance().post("https://api.example/wxPhotovoltaic/pub/gdaccount/interFaceMerchantAcNoQry", hashMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                AccountResultQueryBean accountResultQueryBean = JsonUtils.fromJson(result, AccountResultQueryBean.class);
                if (accountResultQueryBean.getCode() == 1) {
                    String data = accountResultQueryBean.getData();
                    if (data == null) return;
                    accountData = JsonUtils.fromJson(data, AccountResultQueryBean.DataBean.class);
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showLongToast(errorMessage);
            }

            @Override
            public void onNetworkFailure(okhttp3.Call call, IOException iOException) {
                ToastUtils.showLongToast(iOException.getMessage());
            }
        });
    }
}
