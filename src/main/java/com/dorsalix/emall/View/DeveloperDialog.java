/*
 * Shows a custom-layout AlertDialog as soon as it is constructed; its bottom button and
 * dismissDialog close it, and showDialog reopens the same instance.
 */
package com.dorsalix.emall.View;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsalix.emall.R;

public class DeveloperDialog  {
    AlertDialog dialog ;

    public DeveloperDialog(Context mContext) {
        // Builder.show() creates and shows the dialog first; the layout is set afterwards because
        // AlertDialog installs its own content when shown.
        dialog = new AlertDialog.Builder(mContext).show();
        dialog.setContentView(R.layout.un_developer_dialog_view);

        TextView tv_bottom_btn = dialog.findViewById(R.id.tv_bottom_btn);
        tv_bottom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void showDialog() {
        dialog.show();
    }
}
