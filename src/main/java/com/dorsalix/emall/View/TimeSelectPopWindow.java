/*
 * Small dropdown with three filter options shown beneath an anchor view. A tap on an option is
 * forwarded to OnFilterSelectListener as an int code, and showAsDropDown centers the 100dp-wide
 * popup horizontally under the anchor.
 */
package com.dorsalix.emall.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;

public class TimeSelectPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Codes passed to the listener: -1 for tv_total, 0 for tv_first_year and 1 for tv_second_year.
     */
    public static final int TYPE_TOTAL = -1;
    public static final int TYPE_SECOND_YEAR = 1;
    public static final int TYPE_FIRST_YEAR = 0;

    private int xOffset;
    private int yOffset;

    private View contentView;
    private TextView tv_total;
    private TextView tv_first_year;
    private TextView tv_second_year;

    private String label;
    private OnFilterSelectListener listener;

    public TimeSelectPopWindow(Context context){
        super();
        // Fixed 100dp width in pixels; showAsDropDown repeats this value to center the popup.
        int mScreenWidth = DensityUtils.dp2px(100.0F);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(mScreenWidth);
        // Outside touches, focus and a non-null transparent background let a tap outside dismiss
        // the popup.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(drawable);
        contentView = LayoutInflater.from(context).inflate(R.layout.select_time_pop_window,null,false);
        initViews();
        this.setContentView(contentView);
    }

    public void setListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no listener is set, and the popup is not dismissed here in either
        // case.
        if (listener == null){
            return;
        }
        switch (v.getId()){
            case R.id.tv_total:
                listener.onFilterSelected(TYPE_TOTAL);
                break;
            case R.id.tv_first_year:
                listener.onFilterSelected(TYPE_FIRST_YEAR);
                break;
            case R.id.tv_second_year:
                listener.onFilterSelected(TYPE_SECOND_YEAR);
                break;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Example: a 300px anchor with 100dp converting to 200px gives xOffset (300 - 200) / 2 =
        // 50; a narrower anchor gives a negative offset, shifting the popup left.
        xOffset = (anchor.getWidth() - DensityUtils.dp2px(100.0F) ) / 2;
        yOffset = 0;
        PopupWindowCompat.showAsDropDown(this, anchor, xOffset, yOffset, Gravity.START);
    }

    private void initViews(){
        tv_total = contentView.findViewById(R.id.tv_total);
        tv_first_year = contentView.findViewById(R.id.tv_first_year);
        tv_second_year = contentView.findViewById(R.id.tv_second_year);

        tv_total.setOnClickListener(this);
        tv_first_year.setOnClickListener(this);
        tv_second_year.setOnClickListener(this);

        // Labels are set in code, replacing any text the layout defines.
        tv_total.setText("支出/收入");
        tv_first_year.setText("只看支出");
        tv_second_year.setText("只看收入");
    }

    public interface OnFilterSelectListener{
        void onFilterSelected(int type);
    }
}
