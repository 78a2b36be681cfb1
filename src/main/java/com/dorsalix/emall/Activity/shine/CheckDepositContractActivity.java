/*
 * Shows a deposit contract entry that arrives as a Serializable intent extra. Tapping the
 * container opens SignPayContractActivity with the same contract object. The toolbar back arrow
 * and the bottom back button both close the screen.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.DepositContractBean;
import com.dorsalix.emall.R;

public class CheckDepositContractActivity extends DSBaseActivity {

    /**
     * The value stored under this key must be an EmallDepositContractBean, otherwise the cast in
     * initData throws ClassCastException.
     */
    public static final String ARG_CONTRACT_DATA = "arg_contract_data";
    private LinearLayoutCompat container;
    private AppCompatImageView pdfImage;
    private AppCompatTextView titleTextView;
    private DepositContractBean.DataBean.EmallDepositContractBean contract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_deposit_contract);
        setStatusBarColor("");
        // initView must run before initData, because initData attaches its click listener to the
        // container bound here.
        initView();
        initData();
    }

    private void initData() {
        contract = (DepositContractBean.DataBean.EmallDepositContractBean) getIntent().getSerializableExtra(ARG_CONTRACT_DATA);
        // Without the extra, contract is null and the container gets no click listener, so tapping
        // it does nothing.
        if (contract != null) {
            container.setOnClickListener(v -> {
                Intent contractIntent = new Intent(this, SignPayContractActivity.class);
                // The same contract object is passed on under the key sign_data.
                contractIntent.putExtra("sign_data", contract);
                startActivity(contractIntent);
            });
        }
    }

    private ImageView backButton;
    private TextView titleView;
    private AppCompatButton bottomBackButton;

    private void initView() {
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        bottomBackButton = findViewById(R.id.bt_back);
        backButton.setOnClickListener(v -> finish());
        bottomBackButton.setOnClickListener(v -> finish());
        container = findViewById(R.id.rl_container);
        pdfImage = findViewById(R.id.iv_pdf);
        titleTextView = findViewById(R.id.tv_title);
    }
}
