/*
 * Builds a settings-style row by inflating layout_mine_relative into itself and keeping references
 * to its left icon, label, right arrow and bottom divider. Every constructor runs initView, so
 * these references are set before setIconAndText or hideBottomLine is called.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.R;

public class MineRelativeLayout extends RelativeLayout {
    private ImageView icon;
    private TextView label;
    private ImageView arrowIcon;
    private View bottomLine;


    public MineRelativeLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The inflater comes from the application context held by MyApplication, not from the
        // context passed to the constructor.
        LayoutInflater layoutInflater = LayoutInflater.from(MyApplication.appContext);
        layoutInflater.inflate(R.layout.layout_mine_relative, this);
        icon = findViewById(R.id.iv_mine_relative_left);
        label = findViewById(R.id.tv_mine_relative);
        arrowIcon = findViewById(R.id.iv_mine_relative_right);
        // The arrow image is set here in code, so every row shows the same arrow.
        arrowIcon.setImageResource(R.drawable.right_jiantou_icon);
        bottomLine = findViewById(R.id.view_line_bottom);
    }

    public void setIconAndText(int iconres, String text) {
        icon.setImageResource(iconres);
        label.setText(text);
    }

    public  MineRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MineRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void hideBottomLine() //隐藏底部的分割线
    {
        // GONE also removes the divider's space from the layout, unlike INVISIBLE.
        bottomLine.setVisibility(View.GONE);
    }
}
