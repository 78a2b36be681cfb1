// Stands in for ZLoading (com.zyao89:zloading:1.2.0), which Maven Central does not serve.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A loading dialog: a spinning circle over a hint text, set up with chained setters. */
public class ZLoadingDialog {
    private final Context mContext;
    /**
     * Only the chained setter stores this; create never reads it, so every type shows the same
     * platform ProgressBar, whereas ZLoading draws the animation that the chosen type names.
     */
    private Z_TYPE mLoadingBuilderType;
    private int mLoadingBuilderColor = Color.BLACK;
    private String mHintText;
    private float mHintTextSize = -1;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    private Dialog mDialog;

    public ZLoadingDialog(Context context) {
        mContext = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        mLoadingBuilderType = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        mLoadingBuilderColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        mHintText = text;
        return this;
    }

    /** @param size the hint text size in dp */
    public ZLoadingDialog setHintTextSize(float size) {
        mHintTextSize = size;
        return this;
    }

    public ZLoadingDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public Dialog show() {
        if (mDialog == null) {
            mDialog = create();
        }
        mDialog.show();
        return mDialog;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private Dialog create() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(mContext);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(mLoadingBuilderColor));
        layout.addView(progressBar);

        if (mHintText != null) {
            TextView hint = new TextView(mContext);
            hint.setText(mHintText);
            hint.setGravity(Gravity.CENTER);
            hint.setPadding(0, padding / 2, 0, 0);
            if (mHintTextSize > 0) {
                hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mHintTextSize);
            }
            hint.setTextColor(mLoadingBuilderColor);
            layout.addView(hint);
        }

        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return dialog;
    }
}
