/*
 * Shows the details of one settlement record passed in through the launching intent. onCreate
 * finds the views, then bindData fills the text fields and maps the numeric status to a label and
 * to the upload button's text and visibility. bindData then posts the record id to load its
 * account records. The first account name is shown, and tapping that name hands the whole list to
 * AccountNumberActivity. The screen registers on EventBus while alive and closes when any
 * FinishEvent is posted.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Event.FinishEvent;
import com.dorsalix.emall.Model.AccountNumberBean;
import com.dorsalix.emall.Model.StatementsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//结算单详情
public class InvoiceDetailsActivity extends DSBaseActivity {

    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatTextView monthText;
    private AppCompatTextView projectText;
    private AppCompatTextView statusText;
    private AppCompatTextView accountNumberText;
    private AppCompatTextView settlementAmountText;
    private AppCompatTextView adaptiveBatteryText;
    private AppCompatButton uploadButton;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Puts the record under the "DATA" key, which bindData reads back with getSerializableExtra,
     * so the key and the serializable type must stay in step.
     */
    public static void start(final Context context, final StatementsBean.DataBean.RecordsBean data) {
        Intent intent = new Intent(context, InvoiceDetailsActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }


    /**
     * Opens the proof screen with the record id, the status captured at bind time and the owner
     * payment voucher already on the record.
     */
    private void openProofOfStatement(final StatementsBean.DataBean.RecordsBean data, final int status, View v) {
        ProofOfStatementActivity.start(this, data.getId(), status, data.getOwnerPaymentVoucher());
    }

    @SuppressLint("SetTextI18n")
    private void bindData() {
        // If the extra is missing, data is null: the layout keeps its defaults, the button keeps
        // its layout visibility and no request is sent.
        StatementsBean.DataBean.RecordsBean data = (StatementsBean.DataBean.RecordsBean) getIntent().getSerializableExtra("DATA");
        if (data != null) {
            projectText.setText(data.getProjectName());
            this.monthText.setText(data.getSettlementMouth());
            // Concatenating with "" turns the numeric energy and amount into strings for setText.
            this.adaptiveBatteryText.setText("" + data.getCurrentSelfuseEnergy());
            this.settlementAmountText.setText("" + data.getCurrentSelfuseAmount());

            // Values outside 1 to 10 match no case, so the label stays empty. Only cases 5 and 6
            // change the button text; every other status keeps the text from the layout.
            int statusValue = data.getStatus();
            String status = "";
            switch (statusValue) {
                case 1:
                    status = "待收款";
                    break;
                case 2:
                    status = "待收款(待上传国网结算单)";
                    break;
                case 3:
                    status = "待收款 (上传国网结算单审核中)";
                    break;
                case 4:
                    status = "待收款 (上传国网结算单审核驳回)";
                    break;
                case 5:
                    this.uploadButton.setText("上传付款凭证");
                    status = "待结算";
                    break;
                case 6:
                    this.uploadButton.setText("重新上传付款凭证");
                    status = "待开票";
                    break;
                case 7:
                    status = "待开票（开票审核中）";
                    break;
                case 8:
                    status = "待开票（开票审核驳回）";
                    break;
                case 9:
                    status = "待邮寄";
                    break;
                case 10:
                    status = "已完成";
                    break;
            }
            // The button shows from status 5 up, which also covers 7 to 10 and anything above 10.
            // For example, status 4 hides the button, and status 6 shows it as the re-upload
            // button.
            if (statusValue >= 5) {
                this.uploadButton.setVisibility(View.VISIBLE);
            } else {
                this.uploadButton.setVisibility(View.GONE);
            }
            this.statusText.setText(status);
            // The lambda captures data and statusValue as they were at bind time, so a click
            // always uses that snapshot.
            uploadButton.setOnClickListener(v -> openProofOfStatement(data, statusValue, v));
            loadSettlement(data.getId());
        }
    }

    /**
     * Calls showLoading before the POST. Every callback calls dismissLoading.
     */
    private void loadSettlement(final int settlementId) {
        showLoading();
        Map<Object, Object> params = new HashMap<>(1);
        params.put("settlementId", settlementId);
        HttpClientManager.getInstance().post("https://api.example/businessWeb/company/settlement/getSettlementById", params, new HttpCallback() {

            // Calls r on the default EventBus with the list, then starts AccountNumberActivity.
            private void onRecordClick(List<AccountNumberBean.DataBean.SettlementHouseRecordsBean> list, View v) {
                EventBus.getDefault().postSticky(list);
                AccountNumberActivity.start(InvoiceDetailsActivity.this);
            }

            @Override
            public void onSuccess(Response response, String responseBody) {
                dismissLoading();
                try {
                    // A null bean, data or record list throws NullPointerException, which the
                    // catch below handles by only printing the stack trace.
                    AccountNumberBean bean = JsonUtils.fromJson(responseBody, AccountNumberBean.class);
                    if (bean.isSuccess()) {
                        final List<AccountNumberBean.DataBean.SettlementHouseRecordsBean> list = bean.getData().getSettlementHouseRecords();
                        // Only the first record's account name is shown. An empty list leaves the
                        // text unchanged.
                        if (list.size() > 0) {
                            AccountNumberBean.DataBean.SettlementHouseRecordsBean data = list.get(0);
                            InvoiceDetailsActivity.this.accountNumberText.setText(data.getAccountName());
                        }
                        // The listener is attached even when the list is empty.
                        accountNumberText.setOnClickListener(v -> onRecordClick(list, v));
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(Call call, IOException e) {
                dismissLoading();
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onError(String message) {
                dismissLoading();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Must run before bindData, because bindData and the network callback use these fields.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        projectText = findViewById(R.id.tv_project);
        accountNumberText = findViewById(R.id.tv_account_number);
        monthText = findViewById(R.id.tv_month);
        adaptiveBatteryText = findViewById(R.id.tv_adaptive_battery);
        settlementAmountText = findViewById(R.id.tv_settlement_amount);
        statusText = findViewById(R.id.tv_status);
        titleText.setText("结算单详情");
        backButton.setOnClickListener(this::onBackClick);
        uploadButton = findViewById(R.id.bt_up);
    }

    /**
     * Order matters: the content view comes before any lookup, and initView comes before bindData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_details);
        // Registration lets onEvent receive FinishEvent. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();
        bindData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any posted FinishEvent and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        finish();
    }
}
