/*
 * Shows the payment-success screen and sends the user either back to the main screen or on to the
 * order list, closing itself in both cases. onCreate binds the back arrow and two text buttons and
 * registers this activity as their click listener. onViewClick then picks the destination from the
 * clicked view's id.
 */
package com.dorsalix.emall.Activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.Activity.order.MyOrdersActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

/**
 *  支付成功
 */
public class PaySuccessActivity extends DSBaseActivity {

    private ImageView imgBack;
    private TextView tvMainTitle;
    private TextView tvBackHome;
    private TextView tvCheckOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        imgBack = this.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvMainTitle = this.findViewById(R.id.tv_main_title);
        tvMainTitle.setText("支付成功");
        tvBackHome = this.findViewById(R.id.tv_back_home);
        tvCheckOrder = this.findViewById(R.id.tv_check_order);
        tvBackHome.setOnClickListener(this);
        tvCheckOrder.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // The back arrow and the back-home text share one branch, so leaving by either gives the
        // same result.
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.tv_back_home:
                Intent intent = new Intent();
                intent.setClass(PaySuccessActivity.this, MainActivity.class);
                // Together with CLEAR_TOP, this reuses a MainActivity already in the task and
                // drops the activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing also removes this screen in the case where no MainActivity sat below
                // it to clear down to.
                finish();
                break;
            case R.id.tv_check_order:
                // The same flag pair is used here, so an existing order list in the task is
                // brought forward and the screens above it are cleared; otherwise a new one
                // starts.
                Intent intent1 = new Intent(PaySuccessActivity.this, MyOrdersActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                finish();
                break;
        }
    }
}
