/*
 * Shows the result screen after an owner pays or submits, filled entirely from the launching
 * intent's extras. initView binds the views, sets both buttons to close the screen, then sets the
 * heading, body text, price and payment line from those extras; nothing is fetched or sent.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;

public class OwnerPaySuccessActivity extends DSBaseActivity {
    private AppCompatButton btReturnCart, btReturnHome;
    private AppCompatTextView tvSuccess, tvPrice, tvPayment, tvContent;


    public static String PROJECT_ID_KEY = "project_id";
    private int projectId;

    /**
     * Extra keys a caller uses to fill this screen; each is read once in initView, and a missing
     * key falls back to the layout's own text or to the default passed to the getter.
     */
    public static final String EXTRA_PAY_ENUM = "arg_pay_enum";
    public static final String EXTRA_PRICE = "arg_price";
    public static final String EXTRA_CONTENT = "arg_content";
    public static final String EXTRA_GO_APPROVE = "arg_go_approve";
    public static final String EXTRA_SUBMIT = "arg_submit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("#FFFFFF");
        setContentView(R.layout.activity_owner_pay_success);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        btReturnCart = findViewById(R.id.bt_return_cart);
        btReturnHome = findViewById(R.id.bt_return_home);
        tvPrice = findViewById(R.id.tv_price);
        tvSuccess = findViewById(R.id.tv_success);
        tvPayment = findViewById(R.id.tv_payment);


        // Both buttons only finish this activity, so the user returns to whatever screen launched
        // it.
        btReturnCart.setOnClickListener(v -> finish());

        tvContent = findViewById(R.id.tv_content);
        Intent intent = getIntent();
        projectId = intent.getIntExtra(PROJECT_ID_KEY, -1);
        boolean proposalGoApprove = intent.getBooleanExtra(EXTRA_GO_APPROVE, false);
        boolean submit = intent.getBooleanExtra(EXTRA_SUBMIT, false);


        btReturnHome.setOnClickListener(v -> finish());

        String payType = intent.getStringExtra(EXTRA_PAY_ENUM);
        String payContent = intent.getStringExtra(EXTRA_CONTENT);
        // The heading switches to the submitted wording when the pay type equals the
        // offline-payment label or the submit flag is true; the constant sits on the left of
        // equals, so a missing pay type simply fails the test.
        if ("线下支付".equals(payType) || submit) {
            tvSuccess.setText("提交成功！");
        }
        if (payContent != null) {
            tvContent.setText(payContent);
        }

        // A missing price extra reads as 0, so the line still shows the yuan sign followed by
        // CommonUtils.formatMoney(0).
        double price = intent.getDoubleExtra(EXTRA_PRICE, 0);
        tvPrice.setText("¥" + CommonUtils.formatMoney(price));

        // With no pay type the payment line is hidden rather than left as a bare label.
        if (payType != null) {
            tvPayment.setText("支付方式：" + payType);
        } else {
            tvPayment.setVisibility(View.GONE);
        }
    }


}
