/*
 * Shows the two bank accounts opened for a user and the state of each opening. onCreate registers
 * with EventBus, builds the views and calls showBankCards, which runs again whenever a sticky list
 * of card beans arrives through onEvent. With a list present, showBankCards fills the holder name,
 * the spaced card numbers and the action button, and calls queryOpenStatus for any card whose
 * accountStatic is not "2". queryOpenStatus writes the result into that card's status text and,
 * for statuses 3, 4 and 5, stores a new status through updateAccountStatus. Every call to
 * showBankCards also reloads the card numbers from the server: by login when the user is logged
 * in, otherwise by the id number passed in the intent.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.Model.BankCardListBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.VerifiedStatusBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.event.ShopBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuccessfulOpeningAccountActivity extends DSBaseActivity {

    /**
     * Intent extra keys read by showBankCards: the id number drives the account lookup when nobody
     * is logged in, and show_commit (false when absent) keeps bt_success visible in the cases that
     * would otherwise hide it.
     */
    public final static String EXTRA_ID_NUMBER = "id_number";
    public final static String EXTRA_SHOW_COMMIT = "show_commit";
    private RelativeLayout rl_toolbar;
    private ImageView img_back;
    private TextView tv_main_title, tv_right;
    private ProgressBar progressBar;
    private ImageView img_right;
    private LinearLayoutCompat ll_container;

    private AppCompatButton bt_success;

    private AppCompatTextView tv_bank_number, tv_bank_numbe2, tv_status1, tv_status2,
            tv_title, tv_content;
    private AppCompatImageView iv_card_one, iv_card_two;

    /**
     * Set only by onEvent; while it is null, showBankCards skips all card rendering.
     */
    List<BankCardAuthenticationBean.DataBean> bankCards;
    private String idNumber;
    private boolean showCommit;

    @SuppressLint("SetTextI18n")
    private void showBankCards() {
        Intent intent = getIntent();
        // When the extra is missing, idNumber keeps its earlier value, so a later call does not
        // clear it.
        if (intent.hasExtra(EXTRA_ID_NUMBER)) {
            idNumber = intent.getStringExtra(EXTRA_ID_NUMBER);
        }
        showCommit = intent.getBooleanExtra(EXTRA_SHOW_COMMIT, false);
        // The block reads index 0 and index 1, so it needs a list of at least two cards.
        if (bankCards != null) {
            String cardNumber;
            BankCardAuthenticationBean.DataBean cardBean = bankCards.get(0);
            cardNumber = cardBean.getCardNumber();
            tv_content.setText("开户人：" + cardBean.getCustName());
            if (cardNumber != null) {
                String card4number;
                // Inserts a space after each run of four digits that does not end the string:
                // "1234567812345678" becomes "1234 5678 1234 5678", and a 19-digit number ends
                // with a group of three.
                card4number = cardNumber.replaceAll("\\d{4}(?!$)", "$0 ");
                tv_bank_number.setText(card4number);
            }
            // queryOpenStatus stores status "2" once the bank reports a formal opening, so such
            // cards are not queried again; cards marked 4 after a failure are still queried each
            // time.
            if (!"2".equals(cardBean.getAccountStatic())) {
                queryOpenStatus(cardBean, tv_status1);
            }
            // When extend2 is 30, the signing action is never attached: the button keeps the
            // default action from initView and is hidden unless show_commit is true, in which case
            // its visibility is left as it was.
            if (cardBean.getExtend2() != 30) {
                bt_success.setVisibility(View.VISIBLE);
                if (UserInfoPrefs.isLoggedIn()) {
                    bt_success.setText("资金代扣签署");
                    bt_success.setOnClickListener(v -> {
                        Intent toIntent = new Intent(this, IcbcAgreementSignedActivity.class);
                        // Posted sticky before the next activity starts, so the card bean is still
                        // held for a subscriber that registers after that activity starts.
                        EventBus.getDefault().postSticky(cardBean);
                        startActivity(toIntent);
                    });
                } else {
                    // When logged out, the button stays visible, with the default action from
                    // initView, only if show_commit is true.
                    if (!showCommit) {
                        bt_success.setVisibility(View.GONE);
                    }
                }
            } else {
                if (!showCommit) {
                    bt_success.setVisibility(View.GONE);
                }
            }

            BankCardAuthenticationBean.DataBean secondCardBean = bankCards.get(1);
            cardNumber = secondCardBean.getCardNumber();
            if (cardNumber != null) {
                String card4number;
                card4number = cardNumber.replaceAll("\\d{4}(?!$)", "$0 ");
                tv_bank_numbe2.setText(card4number);
            }
            if (!"2".equals(secondCardBean.getAccountStatic())) {
                queryOpenStatus(secondCardBean, tv_status2);
            }
            // cardNumber is reassigned above, so the lambda needs this effectively final copy; it
            // holds the second card's number, which may be null.
            String finalCardNumber = cardNumber;
            iv_card_two.setOnClickListener(v -> {
                // Tapping the second card's image opens the capital flow screen with that card's
                // number under the "arg_card_number" extra.
                Intent toIntent = new Intent(this, BusinessCapitalFlowActivity.class);
                toIntent.putExtra("arg_card_number", finalCardNumber);
                startActivity(toIntent);
            });
        }
        // Runs even when bankCards is null, so the first call from onCreate can still show numbers
        // fetched from the server; a logged-out user with no id number gets no request.
        if (UserInfoPrefs.isLoggedIn()) {
            loadAccounts();
        } else if (idNumber != null) {
            loadAccountsByIdNumber(idNumber);
        }
    }

    /**
     * Looks up accounts by id number with account type "10". On code 1 with at least two entries,
     * it updates only the two card-number texts and leaves the name, status and button untouched;
     * other codes, and lists with fewer than two entries, change nothing on screen.
     */
    private void loadAccountsByIdNumber(String idNumber) {
        Map<Object, Object> params = new HashMap<>();
        params.put("idNumber", idNumber);
        params.put("accountType", "10");//账户类型
        loadingDialog.show();
        HttpClientManager.getInstance().postForm("https://eshop.example/wxPhotovoltaic/pub/account/findemallFarmersAccountList", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseStr) {
                // Dismissed before parsing, so the dialog closes whatever the reply holds.
                loadingDialog.dismiss();
                String decrypt = responseStr;
                BankCardListBean bankListBean = JsonUtils.fromJson(decrypt, BankCardListBean.class);
                if (bankListBean.getCode() == 1) {
                    List<BankCardAuthenticationBean.DataBean> data = bankListBean.getData();
                    if (data != null && data.size() > 1) {
                        String cardNumber;
                        BankCardAuthenticationBean.DataBean cardBean = data.get(0);
                        cardNumber = cardBean.getCardNumber();
                        if (cardNumber != null) {
                            String card4number;
                            card4number = cardNumber.replaceAll("\\d{4}(?!$)", "$0 ");
                            tv_bank_number.setText(card4number);
                        }

                        cardBean = data.get(1);
                        cardNumber = cardBean.getCardNumber();

                        if (cardNumber != null) {
                            String card4number;
                            card4number = cardNumber.replaceAll("\\d{4}(?!$)", "$0 ");
                            tv_bank_numbe2.setText(card4number);
                        }
                    }
                }

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                // Network failures and error replies both dismiss the dialog and show the message
                // as a long toast.
                ToastUtils.showLongToast(e.getMessage());

            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(msg);
            }
        });
    }

    private void initView() {
        rl_toolbar = findViewById(R.id.rl_toolbar);
        img_back = findViewById(R.id.img_back);
        tv_main_title = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        img_back.setOnClickListener(v -> finish());
        tv_main_title.setText("电能光e链");
        tv_right = findViewById(R.id.tv_right);
        img_right = findViewById(R.id.img_right);
        ll_container = findViewById(R.id.ll_container);

        bt_success = findViewById(R.id.bt_success);

        tv_bank_number = findViewById(R.id.tv_bank_number);
        // This is the default action. showBankCards replaces it when the user is logged in and the
        // first card's extend2 is not 30.
        bt_success.setOnClickListener(v -> {
            EventBus.getDefault().post(new ShopBean());
            finish();
        });
        tv_bank_numbe2 = findViewById(R.id.tv_bank_numbe2);
        tv_status1 = findViewById(R.id.tv_status1);
        tv_status2 = findViewById(R.id.tv_status2);
        tv_title = findViewById(R.id.tv_title);
        iv_card_one = findViewById(R.id.iv_card_one);
        iv_card_two = findViewById(R.id.iv_card_two);
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_opening_account);
        // Because onEvent is a sticky subscriber, a card list posted earlier is delivered to it
        // once this registration is made.
        EventBus.getDefault().register(this);
        // The user cannot dismiss the loading dialog, so it stays up until a request callback
        // dismisses it.
        loadingDialog.setCancelable(false);
        setStatusBarColor("");
        initView();
        // On a plain start bankCards is still null, so this call only reads the extras and starts
        // the account request.
        showBankCards();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a list posted before this activity registered is still delivered. Each delivery
     * replaces bankCards and renders again, which also repeats the status queries and the account
     * request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(List<BankCardAuthenticationBean.DataBean> msg) {//在ui线程执行
        bankCards = msg;
        showBankCards();
    }


    /**
     * Fetches the logged-in user's accounts without adding any form fields of its own. Unlike the
     * id-number lookup, it toasts the server message when the code is not 1, and a network failure
     * only dismisses the dialog.
     */
    private void loadAccounts() {

        Map<Object, Object> params = new HashMap<>();

        loadingDialog.show();
        HttpClientManager.getInstance().postFormWithToken("https://eshop.example/wxPhotovoltaic/pub/account/getEmallFarmersAccountByUserId", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseStr) {
                loadingDialog.dismiss();
                String decrypt = responseStr;

                BankCardListBean bankListBean = JsonUtils.fromJson(decrypt, BankCardListBean.class);
                if (bankListBean.getCode() == 1) {
                    List<BankCardAuthenticationBean.DataBean> data = bankListBean.getData();
                    if (data != null && data.size() > 1) {
                        String cardNumber;
                        BankCardAuthenticationBean.DataBean cardBean = data.get(0);
                        cardNumber = cardBean.getCardNumber();

                        if (cardNumber != null) {
                            String card4number;
                            card4number = cardNumber.replaceAll("\\d{4}(?!$)", "$0 ");
                            tv_bank_number.setText(card4number);
                        }

                        cardBean = data.get(1);
                        cardNumber = cardBean.getCardNumber();

                        if (cardNumber != null) {
                            String card4number;
                            card4number = cardNumber.replaceAll("\\d{4}(?!$)", "$0 ");
                            tv_bank_numbe2.setText(card4number);
                        }
                    }
                } else {
                    ToastUtils.showLongToast(bankListBean.getMsg());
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
     * Asks for the opening state by the card's corpSerno and writes a label into the given text
     * view; it shows no loading dialog and ignores error replies and network failures.
     */
    private void queryOpenStatus(BankCardAuthenticationBean.DataBean cardInfo, TextView textView) {

        Map<Object, Object> params = new HashMap<>();
        params.put("openCorpSerno", cardInfo.getCorpSerno());

        HttpClientManager.getInstance().postForm("https://eshop.example/wxPhotovoltaic/pub/account/getAccountOpenQuery", params, new ApiCallback() {

            @Override
            public void onSuccess(Response response, String responseStr) {
                String decrypt = responseStr;
                VerifiedStatusBean verifiedBean = JsonUtils.fromJson(decrypt, VerifiedStatusBean.class);
                if (verifiedBean.getCode() == 1) {
                    VerifiedStatusBean.DataBean verifiedBeanData = verifiedBean.getData();
                    if (verifiedBeanData != null) {
                        int appStatus = verifiedBeanData.getAppStatus();//提交实名认证 1已受理2预开户成功3预开户失败4正式开户成功5正式开户失败
                        if (appStatus == 1) {
                            textView.setText("申请已受理");
                        } else if (appStatus == 2) {
                            textView.setText("预开户成功");
                        } else if (appStatus == 3) {
                            textView.setText("预开户失败");
                        } else if (appStatus == 4) {
                            // Status 4 stores accountStatic 2, the value showBankCards checks
                            // before deciding to query this card.
                            updateAccountStatus(cardInfo, 2);
                            textView.setText("正式开户成功");
                        } else if (appStatus == 5) {
                            textView.setText("正式开户失败");
                        }

                        // Both failure states store accountStatic 4. Statuses 1 and 2 store
                        // nothing, and values outside 1 to 5 leave the text view as it was.
                        if (appStatus == 3 || appStatus == 5) {
                            updateAccountStatus(cardInfo, 4);
                        }

                    }
                } else {
                    ToastUtils.showLongToast(verifiedBean.getMsg());
                }
            }


            @Override
            public void onError(String msg) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });
    }


    /**
     * Shows the loading dialog, which is dismissed here on every reply or failure.
     */
    private void updateAccountStatus(BankCardAuthenticationBean.DataBean account, int newStatus) {
        loadingDialog.show();
        Map<Object, Object> params = new HashMap<>();
        params.put("accountId", account.getAccountId());
        params.put("accountStatic", newStatus);
        // Sends accountId and the new status as JSON; only a reply code other than 1 shows the
        // server message.
        HttpClientManager.getInstance().postJson("https://eshop.example/wxPhotovoltaic/pub/account/emallFarmersAccountUpdate", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseStr) {
                String decrypt = responseStr;
                HttpResBean objBean = JsonUtils.fromJson(decrypt, HttpResBean.class);
                if (objBean.getCode() == 1) {
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast(objBean.getMsg());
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
}
