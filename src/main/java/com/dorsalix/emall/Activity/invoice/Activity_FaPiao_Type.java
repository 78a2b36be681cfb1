/*
 * Lets the user pick a personal or an enterprise invoice. Tapping a row checks its box, unchecks
 * the other one and stores the matching label. When the activity finishes, the chosen label is
 * posted in a NameHolder on the default EventBus, so the choice travels back as an event rather
 * than an activity result. Leaving without choosing posts nothing.
 */
package com.dorsalix.emall.Activity.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import app.event.NameHolder;

import org.greenrobot.eventbus.EventBus;

public class Activity_FaPiao_Type extends DSBaseActivity {

    private ImageView backButton;
    private TextView titleView;
    /**
     * -1 means nothing is chosen yet, 1 means personal and 0 means enterprise. It is only used to
     * skip re-applying the selection that is already active.
     */
    private int selectedIndex = -1;
    private RelativeLayout personalLayout,enterpriseLayout;
    private ImageView personalCheckbox,enterpriseCheckbox;
    /**
     * Stays null until a row is tapped; finish posts it only when it is set.
     */
    private String selectedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__fa_piao__type);

        backButton = findViewById(R.id.img_back);
        personalLayout = findViewById(R.id.rl_geren);
        enterpriseLayout = findViewById(R.id.rl_qiye);
        personalLayout.setOnClickListener(this);
        enterpriseLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("申请开票");

        enterpriseCheckbox = findViewById(R.id.cb_qiye);
        personalCheckbox = findViewById(R.id.cb_geren);

    }

    @Override
    public void finish() {
        // Any call to finish, including the back arrow, sends the current choice before the
        // activity closes.
        if(selectedType != null){
            NameHolder holder = new NameHolder();
            holder.name = selectedType;
            EventBus.getDefault().post(holder);
        }
        super.finish();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int viewId = view.getId();
        switch (viewId) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_geren:
                // Tapping the row that is already selected changes nothing.
                if(selectedIndex!=1){
                    personalCheckbox.setBackgroundResource(R.drawable.checked);
                    enterpriseCheckbox.setBackgroundResource(R.drawable.unchecked);
                    selectedIndex=1;
                    selectedType = "个人";
                }
                break;
            case R.id.rl_qiye:
                if(selectedIndex!=0){
                    enterpriseCheckbox.setBackgroundResource(R.drawable.checked);
                    personalCheckbox.setBackgroundResource(R.drawable.unchecked);
                    selectedIndex=0;
                    selectedType = "企业";
                }
                break;
        }
    }
}
