/*
 * A small dropdown offering all years, the current year or the previous year, which reports the
 * choice as a string through OnYearSelectListener. The constructor sizes the popup and inflates
 * its content, and showAsDropDown centres it under the anchor.
 */
package com.dorsalix.emall.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.DensityUtils;

public class YearPickerPopup extends PopupWindow implements View.OnClickListener {

    private int xOffset, yOffset;
    private TextView tvTotal, tvFirstYear, tvSecondYear;
    private OnYearSelectListener listener;
    private View contentView;
    private String selectedText;

    public YearPickerPopup(Context context) {
        // 设置popWindow高度
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置popWindow宽度
        setWidth(DensityUtils.dp2px(100.0F));
        //设置popWindow支持点击外部
        setOutsideTouchable(true);
        // 设置popWindow支持侦听焦点
        setFocusable(true);
        // Transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView = LayoutInflater.from(context).inflate(R.layout.select_time_pop_window, null, false);
        initViews();
        setContentView(contentView);

    }

    public void setListener(OnYearSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, clicks are ignored; the popup does not dismiss itself on a
        // selection.
        if (listener == null) return;
        switch (view.getId()) {
            case R.id.tv_total:
                // The total option reports an empty string rather than a year.
                listener.onYearSelected("");
                break;

            case R.id.tv_first_year:
                // Reports the bare digits; the labels add the 年 suffix only for display.
                listener.onYearSelected(String.valueOf(DateUtils.getCurrentYear()));
                break;

            case R.id.tv_second_year:
                listener.onYearSelected(String.valueOf(DateUtils.getCurrentYear() - 1));
                break;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Centres the 100 dp popup on the anchor: with an anchor 300 px wide and 100 dp equal to
        // 200 px, xOffset is 50; a narrower anchor gives a negative offset.
        xOffset = (anchor.getWidth() - DensityUtils.dp2px(100.0F)) / 2;
        yOffset = 0;
        PopupWindowCompat.showAsDropDown(this, anchor, xOffset,
                0, Gravity.START);
    }

    private void initViews() {
        tvTotal = contentView.findViewById(R.id.tv_total);
        tvFirstYear = contentView.findViewById(R.id.tv_first_year);
        tvSecondYear = contentView.findViewById(R.id.tv_second_year);

        tvTotal.setOnClickListener(this);
        tvFirstYear.setOnClickListener(this);
        tvSecondYear.setOnClickListener(this);

        tvFirstYear.setText(String.valueOf(DateUtils.getCurrentYear()) + "年");
        tvSecondYear.setText(String.valueOf(DateUtils.getCurrentYear() - 1) + "年");
    }

    public interface OnYearSelectListener {
        void onYearSelected(String year);
    }
}
