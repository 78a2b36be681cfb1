/*
 * Shows the user's income account card number and its balance. onCreate binds the views and wires
 * the copy and detail clicks, then initData starts loadAccounts. loadAccounts posts with the
 * user's token and, when exactly two accounts come back, shows the second one's card number and
 * passes it to loadBalance as mediumId. The card number view is shared state: the copy button and
 * the detail row both read whatever text it holds when clicked, so before the account loads they
 * read the layout's initial text.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AccountBalanceBean;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.Model.BankCardListBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能描述：账户信息
 */
public class AccountInformationActivity extends DSBaseActivity {
    private RelativeLayout toolbarLayout;
    /** 返回 */
    private ImageView backButton;
    /** 标题 */
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightIcon;
    /** 标题下的线 */
    private View titleLine;

    private AppCompatTextView cardNumberText;
    private AppCompatImageView copyButton;
    private AppCompatTextView balanceText;
    private AppCompatImageView cardIcon;
    private RelativeLayout detailLayout;

    /**
     * Posts an empty form, so the server picks the accounts from the token alone. The loading
     * dialog is shown before the request and dismissed at the top of each of the three callbacks,
     * so any new callback path must also dismiss it.
     */
    private void loadAccounts() {
        Map<Object, Object> map = new HashMap<>();
        loadingDialog.show();
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/pub/account/getEmallFarmersAccountByUserId", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                BankCardListBean dataBean = JsonUtils.fromJson(result, BankCardListBean.class);
                // A code of 1 means success here; any other code shows the server's own message as
                // a toast.
                if (dataBean.getCode() == 1) {
                    List<BankCardAuthenticationBean.DataBean> list = dataBean.getData();
                    // 第二张卡为收益账户
                    if (list != null && list.size() == 2) {
                        BankCardAuthenticationBean.DataBean dataBean1 = list.get(1);
                        cardNumberText.setText(dataBean1.getCardNumber());
                        // The balance query is chained here because it needs the card number, so
                        // it only runs once a second card has been found.
                        loadBalance(dataBean1.getCardNumber());
                    }
                } else {
                    ToastUtils.showLongToast(dataBean.getMsg());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast("网络异常，请稍后重试");
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast("账户信息加载失败");
            }
        });
    }

    private void initData() {
        loadAccounts();
    }

    //accountBalance
    private void loadBalance(String mediumId) {
        Map<Object, Object> param = new HashMap<>(1);
        param.put("mediumId", mediumId);
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxPhotovoltaic/pub/account/getAccountBalanceQuery", param, new ApiCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, String result) {
                AccountBalanceBean dataBean = JsonUtils.fromJson(result, AccountBalanceBean.class);
                if (dataBean.isSuccess()) {
                    AccountBalanceBean.DataBean data = dataBean.getData();
                    // With a success flag but no data, the balance text is left unchanged and no
                    // message is shown.
                    if (data != null) {
                        String accountBalance = data.getAccountBalance();
                        // A null or empty balance is shown as zero instead of being parsed.
                        if (accountBalance == null || "".equals(accountBalance)) {
                            balanceText.setText("账户余额：0.0￥");
                        } else {
                            // 余额以分为单位
                            double d = Double.parseDouble(accountBalance) / 100.0D;
                            balanceText.setText("账户余额：" + CommonUtils.formatMoney(d) + "￥");
                        }
                    }
                } else {
                    ToastUtils.showLongToast(dataBean.getMsg());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("网络异常，请稍后重试");
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showLongToast("账户余额加载失败");
            }
        });
    }

    /**
     * Binds every toolbar view, but only the title, back button, copy button and detail row get
     * behaviour here.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightIcon = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        cardNumberText = findViewById(R.id.tv_card_number);
        copyButton = findViewById(R.id.ic_copy);
        balanceText = findViewById(R.id.tv_info);
        cardIcon = findViewById(R.id.iv_card_one);
        detailLayout = findViewById(R.id.rl_detail);
        titleText.setText("账户信息");
        backButton.setOnClickListener(v -> finish());
        copyButton.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the text currently displayed, not a stored field, so it copies whatever the
            // view shows at the time of the click.
            ClipData mClipData = ClipData.newPlainText("simple text copy", cardNumberText.getText().toString());
            cm.setPrimaryClip(mClipData);
            ToastUtils.showLongToast("您的卡号已复制到剪贴板!");
        });

        detailLayout.setOnClickListener(v -> {
            // Hands the displayed card number to the income breakdown screen.
            IncomeBreakdownActivity.start(this, cardNumberText.getText().toString());
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView because findViewById needs the layout, and
        // initView must come before initData because the network callbacks write into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_information);
        initView();
        initData();
    }
}
