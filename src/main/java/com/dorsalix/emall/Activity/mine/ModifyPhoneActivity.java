/*
 * Two-step phone-change screen that only manages its views. Step one shows name, current phone, a
 * code field, a get-code text and a next button. Step two holds the new-phone and code fields,
 * with its own get-code text and a confirm button. onCreate shows step one and hides step two, the
 * next button swaps them, and the close icon finishes the activity.
 */
package com.dorsalix.emall.Activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

public class ModifyPhoneActivity extends DSBaseActivity {
    private ImageView closeIcon;

    private LinearLayout stepOneLayout;
    private TextView nameText;
    private TextView phoneText;
    private TextView codeText;
    private TextView getCodeText;
    private Button nextStepButton;

    private RelativeLayout stepTwoLayout;
    private EditText newPhoneEdit;
    private EditText verifyCodeEdit;
    private TextView getCodeTwoText;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("");
        setContentView(R.layout.activity_modify_phone);
        closeIcon = findViewById(R.id.iv_close_icon);
        closeIcon.setOnClickListener(this);
        // initStepOne binds step one and initStepTwo binds step two and hides it. Both must
        // run before clicks, since onViewClick switches both layouts.
        initStepOne();
        initStepTwo();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.iv_close_icon:
                finish();
                break;
            // The swap checks none of step one's fields, and no branch switches back, so leaving
            // step two means closing the screen.
            case R.id.btn_next_step:
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void initStepOne(){
        stepOneLayout=findViewById(R.id.ll_step_one);
        nameText=findViewById(R.id.tv_name);
        phoneText=findViewById(R.id.tv_phone);
        // Held as a TextView; because EditText extends TextView, the assignment works whichever of
        // the two the layout declares.
        codeText=findViewById(R.id.edit_code_1);
        getCodeText=findViewById(R.id.tv_get_code_step_one);
        nextStepButton=findViewById(R.id.btn_next_step);
        nextStepButton.setOnClickListener(this);
        // Visibility is set in code, so the starting step does not depend on the layout defaults.
        stepOneLayout.setVisibility(View.VISIBLE);
    }

    private void initStepTwo(){
        stepTwoLayout=findViewById(R.id.rl_step_two);
        newPhoneEdit =findViewById(R.id.edit_new_phone);
        verifyCodeEdit=findViewById(R.id.edit_code_2);
        getCodeTwoText=findViewById(R.id.tv_get_code_step_two);
        confirmButton=findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        stepTwoLayout.setVisibility(View.GONE);
    }
}
