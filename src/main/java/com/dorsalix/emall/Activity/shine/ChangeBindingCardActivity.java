/*
 * Runs a two-step rebinding of bank cards: first the settlement card, then the income card, each
 * confirmed with an SMS code. start() passes a DataBean and a card number as Intent extras, and
 * bindData copies them into the form and wires the commit button. Each commit asks the account
 * endpoint to send a code for the current card, stores the parsed ChangeBindingCardBean, and opens
 * an SmsCodeDialog. The dialog's confirm handler sends the entered code back, along with that
 * bean's data as corpSerno. A successful settlement check sets settlementPhase to false and at
 * once requests the income code, and a successful income check closes the activity.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.dorsalix.emall.Base.DSBaseActivity;
import app.ui.dialog.DialogInterfaceHolder;
import com.dorsalix.emall.Dialog.SmsCodeDialog;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.Model.BaseBean;
import com.dorsalix.emall.Model.ChangeBindingCardBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChangeBindingCardActivity extends DSBaseActivity {

    private RelativeLayout rl_toolbar;
    private ImageView img_back;
    private TextView tv_main_title;
    private ProgressBar progressBar1;
    private TextView tv_right;
    private ImageView img_right;
    private AppCompatTextView tv_title;
    private AppCompatEditText et_bank_card_number;
    private AppCompatEditText et_phone;
    private AppCompatEditText et_phone_number;
    private AppCompatEditText et_old_card_number;
    private AppCompatEditText et_settlement_card;
    private AppCompatEditText et_income_card;
    private LinearLayoutCompat ll_bottom;
    private AppCompatButton bt_commit;
    /**
     * Each builder is created the first time its dialog is shown and then kept. Later taps reopen
     * the same dialog with a reset countdown instead of building a new one.
     */
    private SmsCodeDialog.Builder settlementDialog, incomeDialog;

    /**
     * 标记当前是否需要绑定结算卡
     */
    private boolean settlementPhase = true;
    /**
     * These stay null until a code request for that card returns a parsed response, whether or not
     * it succeeded. onCommitClick requests a code while one is null or unsuccessful and otherwise
     * just reopens the dialog, and getData() on them supplies the corpSerno sent with the code check.
     */
    private ChangeBindingCardBean settlementCardResult, incomeCardResult;

    /**
     * initView must run before bindData, because bindData writes into the views and sets a
     * listener on the button that initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_binding_card);
        initView();
        bindData();
    }

    /**
     * 校验结算卡验证码
     */
    private void verifySettlementSms(final DialogInterfaceHolder dialog, String code, String corpSerno) {
        // The code and serial number are posted as a form. The dialog is dismissed as soon as any
        // response arrives, before the result is examined. On success the settlement phase ends
        // and requestIncomeCode runs directly, so the user does not tap commit again. On rejection
        // only the server message is shown and settlementPhase stays true, so the next commit
        // reopens the settlement dialog.
        progressDialogHelper.showProgress();
        Map<Object, Object> mapSms = new HashMap<>();
        // corpSerno is the value returned when the settlement code was requested, passed in from
        // settlementCardResult.getData(). The entered code goes under the "iphoneCode" key.
        mapSms.put("corpSerno", corpSerno);
        mapSms.put("iphoneCode", code);
        new StringBuilder().append("checkSms: ").append(mapSms.toString());
        HttpClientManager.getInstance().post("https://mall.example/capitalWeb/pub/account/checkAccountIphoneMessage", mapSms, new HttpCallback() {
            @Override
            public void onSuccess(Response call, String response) {
                new StringBuilder().append("onSuccess: ").append(response);
                progressDialogHelper.hideProgress();
                dialog.dismiss();
                BaseBean dataBean = JsonUtils.fromJson(response, BaseBean.class);
                if (dataBean.isSuccess()) {
                    // Flipping this flag is what sends every later commit tap to the income-card
                    // branch of onCommitClick.
                    settlementPhase = false;
                    ToastUtils.showToast("示例电网结算卡一类卡换绑成功！");
                    requestIncomeCode();
                } else {
                    ToastUtils.showToast(dataBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                progressDialogHelper.hideProgress();
                ToastUtils.showToast("网络请求失败，请重试");
            }

            @Override
            public void onError(String message) {
                progressDialogHelper.hideProgress();
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 校验农户收益卡验证码
     */
    private void verifyIncomeSms(final DialogInterfaceHolder dialog, String code, String corpSerno) {
        // Same request and response handling as verifySettlementSms, with the same key names. The
        // income card is the last step, so success finishes the activity instead of starting
        // another request, and failure leaves the user on this screen to retry.
        progressDialogHelper.showProgress();
        Map<Object, Object> mapSms = new HashMap<>();
        mapSms.put("corpSerno", corpSerno);
        mapSms.put("iphoneCode", code);
        new StringBuilder().append("checkSms: ").append(mapSms.toString());
        HttpClientManager.getInstance().post("https://mall.example/capitalWeb/pub/account/checkAccountIphoneMessage", mapSms, new HttpCallback() {
            @Override
            public void onSuccess(Response call, String response) {
                new StringBuilder().append("onSuccess: ").append(response);
                progressDialogHelper.hideProgress();
                dialog.dismiss();
                BaseBean dataBean = JsonUtils.fromJson(response, BaseBean.class);
                if (dataBean.isSuccess()) {
                    ToastUtils.showToast("农户收益卡一类卡换绑成功！");
                    finish();
                } else {
                    ToastUtils.showToast(dataBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                progressDialogHelper.hideProgress();
                ToastUtils.showToast("网络请求失败，请重试");
            }

            @Override
            public void onError(String message) {
                progressDialogHelper.hideProgress();
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 请求结算卡‑验证码
     */
    private void requestSettlementCode() {
        // The new card number typed by the user goes in the JSON body as bindMedium, and the
        // settlement card field goes in as cardNumber. The response is parsed and stored even when
        // isSuccess is false. A success means a code was sent, so the dialog opens only in that
        // case, and otherwise the server message is shown.
        progressDialogHelper.showProgress();
        Map<Object, Object> mapBoolean = new HashMap<>(2);
        mapBoolean.put("bindMedium", et_bank_card_number.getText().toString());
        mapBoolean.put("cardNumber", et_settlement_card.getText().toString());
        HttpClientManager.getInstance().postJson("https://mall.example/capitalWeb/pub/account/useraccountGh", mapBoolean, new HttpCallback() {
            @Override
            public void onSuccess(Response call, String response) {
                progressDialogHelper.hideProgress();
                settlementCardResult = JsonUtils.fromJson(response, ChangeBindingCardBean.class);
                if (settlementCardResult.isSuccess()) {
                    ToastUtils.showMessage("验证码发送成功");
                    showSettlementDialog();
                } else {
                    ToastUtils.showMessage(settlementCardResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                progressDialogHelper.hideProgress();
                ToastUtils.showMessage("网络请求失败，请重试");
            }

            @Override
            public void onError(String message) {
                progressDialogHelper.hideProgress();
                ToastUtils.showMessage(message);
            }
        });
    }

    /**
     * 请求收益卡‑验证码
     */
    private void requestIncomeCode() {
        // Mirrors requestSettlementCode, using the income card field and storing into
        // incomeCardResult. It is reached either from commit in the income phase or directly after
        // a successful settlement check.
        progressDialogHelper.showProgress();
        Map<Object, Object> mapBoolean = new HashMap<>(2);
        mapBoolean.put("bindMedium", et_bank_card_number.getText().toString());
        mapBoolean.put("cardNumber", et_income_card.getText().toString());
        HttpClientManager.getInstance().postJson("https://mall.example/capitalWeb/pub/account/useraccountGh", mapBoolean, new HttpCallback() {
            @Override
            public void onSuccess(Response call, String response) {
                progressDialogHelper.hideProgress();
                incomeCardResult = JsonUtils.fromJson(response, ChangeBindingCardBean.class);
                if (incomeCardResult.isSuccess()) {
                    ToastUtils.showMessage("验证码发送成功");
                    showIncomeDialog();
                } else {
                    ToastUtils.showMessage(incomeCardResult.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                progressDialogHelper.hideProgress();
                ToastUtils.showMessage("网络请求失败，请重试");
            }

            @Override
            public void onError(String message) {
                progressDialogHelper.hideProgress();
                ToastUtils.showMessage(message);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindData() {
        // Both extras are the ones written by start(). If the DataBean is missing, every field
        // stays blank, including the income card, but the commit button is still wired.
        Intent intent = getIntent();
        BankCardAuthenticationBean.DataBean data = (BankCardAuthenticationBean.DataBean) intent.getSerializableExtra("DATA");
        String cardNumber = intent.getStringExtra("cardNumber");
        if (data != null) {
            tv_title.setText("户主：" + data.getCustName());
            // et_phone shows the ID number and et_phone_number the owner's phone. The old card
            // field gets the currently bound medium, the settlement card field gets the bean's
            // card number, and the income card field gets the separate cardNumber extra.
            et_phone.setText(data.getIdNumber());
            et_phone_number.setText(data.getOwnerIphone());
            et_old_card_number.setText(data.getBindMedium());
            et_settlement_card.setText(data.getCardNumber());
            et_income_card.setText(cardNumber);
        }
        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommitClick(v);
            }
        });
    }

    /**
     * The only input checked is a non-empty new card number, and the phase then picks the card.
     * For example, a first tap in the settlement phase sends a code request. A second tap after a
     * successful response reopens the dialog with no new request. After the settlement check succeeds, taps
     * use the income branch the same way.
     */
    private void onCommitClick(View v) {
        if (TextUtils.isEmpty(et_bank_card_number.getText().toString())) {
            ToastUtils.showMessage("请输入银行卡号");
            return;
        }
        if (settlementPhase) {
            //结算卡
            if (settlementCardResult == null || !settlementCardResult.isSuccess()) {
                requestSettlementCode();
            } else {
                showSettlementDialog();
            }
        } else {
            //收益卡
            if (incomeCardResult == null || !incomeCardResult.isSuccess()) {
                requestIncomeCode();
            } else {
                showIncomeDialog();
            }
        }
    }

    /**
     * 显示结算卡一类卡换绑的dialog
     */
    private void showSettlementDialog() {
        // The first call builds the dialog with setCountdown(120), a title and a listener, then
        // starts the countdown and shows it. Later calls only reset the countdown and show the
        // same builder, so the listener and its captured fields stay the same across reopenings.
        if (settlementDialog == null) {
            settlementDialog = new SmsCodeDialog.Builder(this)
                    .setCountdown(120).setTitle("换绑示例电网结算卡一类卡")
                    .setListener(new SmsCodeDialog.OnListener() {
                        @Override
                        public void onSendCode() {
                            // This is the resend path. It repeats the request of
                            // requestSettlementCode but does not open a dialog, since the dialog
                            // is already on screen. It overwrites settlementCardResult, so a
                            // confirm afterwards uses the serial number from the newest code.
                            progressDialogHelper.showProgress();
                            Map<Object, Object> mapBoolean = new HashMap<>(2);
                            mapBoolean.put("bindMedium", et_bank_card_number.getText().toString());
                            mapBoolean.put("cardNumber", et_settlement_card.getText().toString());
                            HttpClientManager.getInstance().postJson("https://mall.example/capitalWeb/pub/account/useraccountGh", mapBoolean, new HttpCallback() {
                                @Override
                                public void onSuccess(Response call, String response) {
                                    progressDialogHelper.hideProgress();
                                    settlementCardResult = JsonUtils.fromJson(response, ChangeBindingCardBean.class);
                                    if (settlementCardResult.isSuccess()) {
                                        ToastUtils.showMessage("验证码发送成功");
                                    } else {
                                        ToastUtils.showMessage(settlementCardResult.getMsg());
                                    }
                                }

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    progressDialogHelper.hideProgress();
                                    ToastUtils.showMessage("网络请求失败，请重试");
                                }

                                @Override
                                public void onError(String message) {
                                    progressDialogHelper.hideProgress();
                                    ToastUtils.showMessage(message);
                                }
                            });
                        }

                        @Override
                        public void onCancel(DialogInterfaceHolder dialog) {

                        }

                        @Override
                        public void onConfirm(DialogInterfaceHolder dialog, String data, String code) {
                            // settlementCardResult is read when confirm is pressed, not when the
                            // dialog is built. This is why a resent code's serial number is the
                            // one that gets verified.
                            verifySettlementSms(dialog, code, settlementCardResult.getData());
                        }
                    });
            settlementDialog.startCountdown();
            settlementDialog.show();
        } else {
            settlementDialog.resetCountdown();
            settlementDialog.show();
        }
    }

    /**
     * 显示农户收益卡一类卡换绑的dialog
     */
    private void showIncomeDialog() {
        // Same lazy build-then-reuse pattern as showSettlementDialog, with its own builder,
        // countdown and title. The two dialogs never share state.
        if (incomeDialog == null) {
            incomeDialog = new SmsCodeDialog.Builder(this)
                    .setCountdown(120).setTitle("换绑农户收益卡一类卡")
                    .setListener(new SmsCodeDialog.OnListener() {
                        @Override
                        public void onSendCode() {
                            // Resend for the income card. It refreshes incomeCardResult so the
                            // next confirm verifies against the latest serial number.
                            progressDialogHelper.showProgress();
                            Map<Object, Object> mapBoolean = new HashMap<>(2);
                            mapBoolean.put("bindMedium", et_bank_card_number.getText().toString());
                            mapBoolean.put("cardNumber", et_income_card.getText().toString());
                            HttpClientManager.getInstance().postJson("https://mall.example/capitalWeb/pub/account/useraccountGh", mapBoolean, new HttpCallback() {
                                @Override
                                public void onSuccess(Response call, String response) {
                                    progressDialogHelper.hideProgress();
                                    incomeCardResult = JsonUtils.fromJson(response, ChangeBindingCardBean.class);
                                    if (incomeCardResult.isSuccess()) {
                                        ToastUtils.showMessage("验证码发送成功");
                                    } else {
                                        ToastUtils.showMessage(incomeCardResult.getMsg());
                                    }
                                }

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    progressDialogHelper.hideProgress();
                                    ToastUtils.showMessage("网络请求失败，请重试");
                                }

                                @Override
                                public void onError(String message) {
                                    progressDialogHelper.hideProgress();
                                    ToastUtils.showMessage(message);
                                }
                            });
                        }

                        @Override
                        public void onCancel(DialogInterfaceHolder dialog) {

                        }

                        @Override
                        public void onConfirm(DialogInterfaceHolder dialog, String data, String code) {
                            // incomeCardResult is read at confirm time, so it reflects the most
                            // recent send or resend.
                            verifyIncomeSms(dialog, code, incomeCardResult.getData());
                        }
                    });
            incomeDialog.startCountdown();
            incomeDialog.show();
        } else {
            incomeDialog.resetCountdown();
            incomeDialog.show();
        }
    }

    /**
     * Every input field used later by bindData and by the request methods is looked up here. The
     * screen title and the back button that closes the activity are also set here.
     */
    private void initView() {
        rl_toolbar = findViewById(R.id.rl_toolbar);
        img_back = findViewById(R.id.img_back);
        tv_main_title = findViewById(R.id.tv_main_title);
        progressBar1 = findViewById(R.id.progressBar1);
        tv_right = findViewById(R.id.tv_right);
        img_right = findViewById(R.id.img_right);
        tv_title = findViewById(R.id.tv_title);
        et_bank_card_number = findViewById(R.id.et_bank_card_number);
        et_phone = findViewById(R.id.et_phone);
        ll_bottom = findViewById(R.id.ll_bottom);
        bt_commit = findViewById(R.id.bt_commit);

        tv_main_title.setText("重新绑卡");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        et_phone_number = findViewById(R.id.et_phone_number);
        et_old_card_number = findViewById(R.id.et_old_card_number);
        et_settlement_card = findViewById(R.id.et_settlement_card);
        et_income_card = findViewById(R.id.et_income_card);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * This is the only code shown that sets the extras bindData reads: "DATA" for the bean and
     * "cardNumber" for the income card number.
     */
    public static void start(Context context, BankCardAuthenticationBean.DataBean dataBean, String cardNumber) {
        Intent intent = new Intent(context, ChangeBindingCardActivity.class);
        intent.putExtra("DATA", dataBean);
        intent.putExtra("cardNumber", cardNumber);
        context.startActivity(intent);
    }
}
