/*
 * Shows the activity_update_phone layout on top of DSBaseActivity and binds no views or listeners
 * of its own.
 */
package com.dorsalix.emall.Activity;

import android.os.Bundle;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

//修改手机号
public class Activity_UpdatePhone extends DSBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
    }
}
