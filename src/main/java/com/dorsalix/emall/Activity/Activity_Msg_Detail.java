/*
 * Message detail screen: initViews binds the back button, title and the name, time and content
 * views; onCreate then sets the title and calls buildDetailParams.
 */
package com.dorsalix.emall.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import java.util.HashMap;

public class Activity_Msg_Detail extends DSBaseActivity {
    private ImageView backButton;
    private TextView titleText;

    // name / time / content
    public TextView nameText, timeText, contentText;

    void buildDetailParams() {

        // The map starts empty and no key is put into it here.
        HashMap<String, String> params = new HashMap<String, String>();

    }

    void initViews() {

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleText = findViewById(R.id.tv_main_title);

        // These three views are bound here; no method in this class sets their text.
        nameText = findViewById(R.id.tv_name);
        timeText = findViewById(R.id.tv_time);
        contentText = findViewById(R.id.tv_content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        initViews();

        titleText.setText("消息详情");

        // Runs after initViews, once the views are bound.
        buildDetailParams();

    }


}
