/*
 * Shows a merchant withdrawal screen for the card number passed in the launching Intent. onCreate
 * binds the views, asks for the soft keyboard on the amount field, then reads the card number,
 * displays it and posts it to the balance query as the mediumId form field. A successful reply
 * shows the available balance and arms the "withdraw all" view so that it copies that balance into
 * the amount field. A failed reply shows a long toast with the server message or error. The
 * withdraw button hands the typed amount to the success screen, and the toolbar's right text opens
 * the withdrawal record screen.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AccountBalanceBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商家提现
 */
public class BusinessWithdrawalActivity extends DSBaseActivity {

    /**
     * Intent extra key for the card number. initData both displays this value and sends it to the
     * server. If the caller leaves it out, getStringExtra returns null and that null is used for
     * both.
     */
    public static final String EXTRA_CARD_NUMBER = "arg_card_number";

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatTextView cardNumberView;
    private AppCompatEditText moneyInput;
    private AppCompatTextView withdrawAllView;
    private AppCompatButton withdrawButton;
    private AppCompatTextView balanceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_withdrawal);
        initView();
        // Runs after initView because moneyInput must already be bound. It runs before the balance
        // request, so the field is focused while the request is still pending.
        showKeyboard(moneyInput);
        initData();
    }

    /**
     * 获取卡号
     */
    private void initData() {
        String cardNumber = getIntent().getStringExtra(EXTRA_CARD_NUMBER);
        cardNumberView.setText(cardNumber);
        queryBalance(cardNumber);
    }

    /**
     * 查询余额
     */
    private void queryBalance(String cardNumber) {
        // Capacity 1 because exactly one form field is sent.
        Map<Object, Object> map = new HashMap<>(1);
        map.put("mediumId", cardNumber);
        HttpClientManager.getInstance().postFormWithToken(
                "https://shop.example/wxPhotovoltaic/pub/account/getAccountBalanceQuery",
                map,
                new ApiCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response response, String result) {
                        AccountBalanceBean bean = JsonUtils.fromJson(result, AccountBalanceBean.class);
                        // isSuccess chooses between filling the balance and showing the server's
                        // message. A success reply with no data changes nothing on screen.
                        if (bean.isSuccess()) {
                            AccountBalanceBean.DataBean data = bean.getData();
                            if (data != null) {
                                String accountBalance = data.getAccountBalance();
                                balanceView.setText("可提现额度：￥" + accountBalance);
                                // The withdraw-all listener is attached only here, so before the
                                // reply arrives, or after any failure, tapping the view does
                                // nothing. It captures this reply's balance string.
                                withdrawAllView.setOnClickListener(view -> {
                                    moneyInput.setText(accountBalance);
                                    // Puts the cursor after the inserted text. For example, a
                                    // balance of "125.50" sets the selection to index 6.
                                    moneyInput.setSelection(accountBalance.length());
                                });
                            }
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        ToastUtils.showLongToast("网络异常，余额查询失败");
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showLongToast(error);
                    }
                });
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        cardNumberView = findViewById(R.id.tv_bank_card_number);

        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("提现记录");
        backImage.setOnClickListener(v -> finish());
        titleView.setText("提现");
        moneyInput = findViewById(R.id.et_money);
        withdrawAllView = findViewById(R.id.tv_withdraw_all);
        withdrawButton = findViewById(R.id.bt_withdraw);
        balanceView = findViewById(R.id.tv_balance);
        rightTextView.setOnClickListener(v -> {
            startActivity(new Intent(this, BusinessWithdrawalRecordActivity.class));

        });
        withdrawButton.setOnClickListener(v -> {
            // The amount is passed exactly as typed. An empty field therefore passes an empty
            // string.
            WithdrawSuccessfullyActivity.start(this, moneyInput.getText().toString());
        });
    }

    /**
     * The field has to take focus before showSoftInput, because the input method attaches to the
     * focused view. SHOW_IMPLICIT is only a request, so the keyboard may still stay hidden.
     */
    public void showKeyboard(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
}
