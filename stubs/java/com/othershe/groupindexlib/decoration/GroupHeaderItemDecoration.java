// Stands in for GroupIndexLib (com.github.Othershe:GroupIndexLib:1.0.1), which Maven Central does not serve.
package com.othershe.groupindexlib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a header with the group's tag above the first item of each group, and keeps the current
 * group's header pinned at the top of the list while it scrolls.
 */
public class GroupHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final float mDensity;
    private final Paint mHeaderPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mTags = new ArrayList<>();
    private int mHeaderHeight;
    private int mLeftPadding;

    public GroupHeaderItemDecoration(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (20 * mDensity);
        mLeftPadding = (int) (10 * mDensity);
        mHeaderPaint.setColor(0xFFEEEEEE);
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** @param tags the tag of each list item, in list order (SortHelper#getTags) */
    public GroupHeaderItemDecoration setTags(List<String> tags) {
        mTags = tags == null ? new ArrayList<>() : tags;
        return this;
    }

    /** @param height in dp */
    public GroupHeaderItemDecoration setGroupHeaderHeight(int height) {
        mHeaderHeight = (int) (height * mDensity);
        return this;
    }

    /** @param padding in dp */
    public GroupHeaderItemDecoration setGroupHeaderLeftPadding(int padding) {
        mLeftPadding = (int) (padding * mDensity);
        return this;
    }

    private boolean isGroupFirst(int position) {
        if (position < 0 || position >= mTags.size()) {
            return false;
        }
        return position == 0 || !mTags.get(position).equals(mTags.get(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isGroupFirst(parent.getChildAdapterPosition(view))) {
            outRect.top = mHeaderHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupFirst(position)) {
                drawHeader(c, parent, child.getTop() - mHeaderHeight, mTags.get(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position < 0 || position >= mTags.size()) {
            return;
        }
        int top = 0;
        // The next group's header pushes the pinned one up as it arrives.
        if (isGroupFirst(position + 1) && first.getBottom() < mHeaderHeight) {
            top = first.getBottom() - mHeaderHeight;
        }
        drawHeader(c, parent, top, mTags.get(position));
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeaderHeight, mHeaderPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baseline = top + mHeaderHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        c.drawText(tag, parent.getPaddingLeft() + mLeftPadding, baseline, mTextPaint);
    }
}
