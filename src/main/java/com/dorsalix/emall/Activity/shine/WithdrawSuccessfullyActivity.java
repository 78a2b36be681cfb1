/*
 * Confirmation screen shown after a withdrawal. start puts the amount string in the Intent under
 * "amount", and onCreate wires the views and then shows that amount followed by 元. The back icon
 * and the done button both simply finish the activity.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

/**
 * 提现成功
 *
 */
public class WithdrawSuccessfullyActivity extends DSBaseActivity {
    private ImageView backIcon;
    private TextView titleText;
    private AppCompatTextView amountText;
    private AppCompatButton doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_successfully);
        initView();
        // initView must run before showAmount, because showAmount writes into amountText, which
        // initView looks up.
        showAmount();
    }

    private void showAmount() {
        String amount = getIntent().getStringExtra("amount");
        // The string is shown exactly as passed, with 元 appended and no number formatting.
        amountText.setText(amount + "元");
    }

    /**
     * The "amount" key must match the one read in showAmount.
     */
    public static void start(Context context, String amount) {
        Intent intent = new Intent(context, WithdrawSuccessfullyActivity.class);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    private void initView() {
        backIcon = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        amountText = findViewById(R.id.tv_amount);
        doneButton = findViewById(R.id.bt_back);

        backIcon.setOnClickListener(v -> finish());
        // Done behaves the same as back, returning to the screen underneath.
        doneButton.setOnClickListener(v -> finish());
    }

}
