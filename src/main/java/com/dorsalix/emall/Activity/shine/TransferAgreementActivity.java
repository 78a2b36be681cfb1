/*
 * Shows three agreement rows (deduction, bank loan and insurance), each with a button that opens
 * PDFSearchActivity to pick a file, plus a submit button. Each row's button starts the picker with
 * its own request code, 4, 5 or 6. onActivityResult uses that code to update the matching row with
 * the returned file name. Submit shows the loading dialog, waits two seconds, then finishes with
 * RESULT_OK and a result intent that carries no extras.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Activity.PDFSearchActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import app.handler.MainThreadHost;


/**
 * 划转协议
 */
public class TransferAgreementActivity extends DSBaseActivity implements MainThreadHost {

    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private AppCompatButton submitButton;

    private AppCompatButton deductionButton;
    private AppCompatTextView deductionText;
    private AppCompatButton bankLoanButton;
    private AppCompatTextView bankLoanText;
    private AppCompatButton insuranceButton;
    private AppCompatTextView insuranceText;

    /**
     * Looks up the title bar and the three button and text pairs; the pairs have to be bound
     * before any picker result arrives, because onActivityResult writes to them.
     */
    private void initView() {
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        submitButton = findViewById(R.id.bt_submit);
        backImage.setOnClickListener(v -> finish());
        titleText.setText("划转协议");

        titleLine.setVisibility(View.GONE);

        deductionButton = findViewById(R.id.bt_deduction_agreement);
        deductionText = findViewById(R.id.tv_deduction_agreement);
        bankLoanButton = findViewById(R.id.bt_bank_loan_agreement);
        bankLoanText = findViewById(R.id.tv_bank_loan_agreement);
        insuranceButton = findViewById(R.id.bt_insurance_agreement);
        insuranceText = findViewById(R.id.tv_insurance_agreement);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and each row stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 4 comes from bt_deduction_agreement in onViewClick; codes 5 and 6
                // below pair with the bank loan and insurance buttons in the same way.
                case 4:
                    String deductionName = data.getStringExtra("name");
                    // A null or empty name leaves the row unchanged. Otherwise the button switches
                    // to the re-upload label and the text view is made visible with the chosen
                    // file name.
                    if (deductionName != null && !"".equals(deductionName)) {
                        deductionButton.setText("重新上传");
                        deductionText.setText(deductionName);
                        deductionText.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5:
                    String bankLoanName = data.getStringExtra("name");
                    if (bankLoanName != null && !"".equals(bankLoanName)) {
                        bankLoanButton.setText("重新上传");
                        bankLoanText.setText(bankLoanName);
                        bankLoanText.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                    String insuranceName = data.getStringExtra("name");
                    if (insuranceName != null && !"".equals(insuranceName)) {
                        insuranceButton.setText("重新上传");
                        insuranceText.setText(insuranceName);
                        insuranceText.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_agreement);
        initView();
    }

    @Override
    public void onViewClick(View view) {
        // The base class handles the click first; this switch then acts only on the four ids it
        // lists and ignores any other view.
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.bt_submit:
                loadingDialog.show();
                // The 2000 ms delay only keeps the loading dialog on screen; no request is sent
                // before the activity finishes.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, 2000);

                break;
            case R.id.bt_deduction_agreement:
                Intent deductionIntent = new Intent(this, PDFSearchActivity.class);
                // The request code tags which row the returned file belongs to, so changing it
                // here means changing the matching case in onActivityResult.
                startActivityForResult(deductionIntent, 4);
                break;
            case R.id.bt_bank_loan_agreement:
                Intent bankLoanIntent = new Intent(this, PDFSearchActivity.class);
                startActivityForResult(bankLoanIntent, 5);
                break;
            case R.id.bt_insurance_agreement:
                Intent insuranceIntent = new Intent(this, PDFSearchActivity.class);
                startActivityForResult(insuranceIntent, 6);
                break;
        }
    }
}
