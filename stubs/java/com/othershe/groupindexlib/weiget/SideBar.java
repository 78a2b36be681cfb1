// Stands in for GroupIndexLib (com.github.Othershe:GroupIndexLib:1.0.1), which Maven Central does not serve.
package com.othershe.groupindexlib.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.othershe.groupindexlib.listener.OnSideBarTouchListener;

import java.util.ArrayList;
import java.util.List;

/** A column of index letters; touching one reports it with the list position of its group. */
public class SideBar extends View {
    private static final String[] INDEXES = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int TOUCH_COLOR = 0x88999999;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mTags = new ArrayList<>();
    private OnSideBarTouchListener mListener;
    private int mTouchedIndex = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param tags     the tag of each list item, in list order (SortHelper#getTags)
     * @param listener told which index is touched and when the touch ends
     */
    public void setOnSideBarTouchListener(List<String> tags, OnSideBarTouchListener listener) {
        mTags = tags == null ? new ArrayList<>() : tags;
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) INDEXES.length;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < INDEXES.length; i++) {
            float baseline = itemHeight * i + itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(INDEXES[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int height = Math.max(getHeight(), 1);
                int index = (int) (event.getY() / height * INDEXES.length);
                index = Math.max(0, Math.min(INDEXES.length - 1, index));
                setBackgroundColor(TOUCH_COLOR);
                if (index != mTouchedIndex) {
                    mTouchedIndex = index;
                    if (mListener != null) {
                        mListener.onTouch(INDEXES[index], mTags.indexOf(INDEXES[index]));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchedIndex = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (mListener != null) {
                    mListener.onTouchEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
