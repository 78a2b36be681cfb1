/*
 * Creates one child view per adapter item and rebuilds them all whenever the adapter reports a
 * change. It measures and lays those children out in rows that wrap when the next child would
 * overflow the width. A tap first updates the selected state according to the checked mode and
 * then notifies the click listener. A long press goes to a separate listener.
 */
package com.dorsalix.emall.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays the views of a ListAdapter out left to right, wrapping to a new line when a row is full,
 * and reports taps and long presses on them.
 */
public class FlowTagLayout extends ViewGroup {

    /** No tag stays checked. */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    /**
     * In single mode a tap selects that tag and clears all others, and tapping the tag that is
     * already selected clears every tag.
     */
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    /**
     * In multi mode a tap toggles only the tapped tag.
     */
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private OnTagClickListener tagClickListener;
    /**
     * Receives long presses through onItemSelected.
     */
    private OnTagSelectListener tagLongClickListener;
    /**
     * With the default mode a tap only notifies the listener and leaves the selected state alone.
     */
    private int tagCheckedMode = FLOW_TAG_CHECKED_NONE;

    /**
     * This observer is registered only with the current adapter, and any change from it rebuilds
     * all children.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadViews();
        }

        @Override
        public void onInvalidated() {
            reloadViews();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its later changes from rebuilding this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // With a null adapter this just leaves the layout empty.
        reloadViews();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setOnTagLongClickListener(OnTagSelectListener listener) {
        tagLongClickListener = listener;
    }

    /**
     * With single or multi mode a tap also toggles the tag's selected state.
     */
    public void setTagCheckedMode(int mode) {
        tagCheckedMode = mode;
    }

    private void reloadViews() {
        // Every child is removed and recreated, with no convertView reuse, so selected states set
        // by taps do not survive a data change.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // The index is copied into a final local so each listener keeps its own position.
            final int position = i;
            final View child = adapter.getView(i, null, this);
            addView(child);
            child.setOnClickListener(v -> {
                if (tagCheckedMode == FLOW_TAG_CHECKED_SINGLE) {
                    for (int j = 0; j < getChildCount(); j++) {
                        // v.isSelected() is read before v itself is changed. Example: with tag 1
                        // selected, tapping tag 1 clears all tags, while tapping tag 2 leaves only
                        // tag 2 selected.
                        getChildAt(j).setSelected(j == position && !v.isSelected());
                    }
                } else if (tagCheckedMode == FLOW_TAG_CHECKED_MULTI) {
                    v.setSelected(!v.isSelected());
                }
                if (tagClickListener != null) {
                    // The listener runs after the selection change, so it sees the new state.
                    tagClickListener.onItemClick(FlowTagLayout.this, v, position);
                }
            });
            child.setOnLongClickListener(v -> {
                if (tagLongClickListener == null) {
                    // Returning false leaves the long press unconsumed when no listener is set.
                    return false;
                }
                tagLongClickListener.onItemSelected(FlowTagLayout.this, v, position);
                return true;
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the width available to the rows, inside the padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width, such as inside a horizontal scroller, never wraps, so all tags
        // stay on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // A row wraps only when it already holds a child, so a tag wider than maxWidth gets a
            // row to itself. Example: with maxWidth 300 and tags 120 wide, the third tag makes 360
            // > 300 and starts a second row.
            if (bounded && lineWidth + childWidth > maxWidth && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Padding is added once, to the widest row.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize uses the spec size for EXACTLY and caps at it for AT_MOST.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // This applies the same wrap rule as onMeasure, measured from the left padding, so the
            // rows match the measured rows when the width is bounded.
            if (left + childWidth > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // The margins shift the child inside the slot that it and its margins take up.
            child.layout(left + params.leftMargin, top + params.topMargin,
                    left + params.leftMargin + child.getMeasuredWidth(), top + params.topMargin + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // onMeasure and onLayout cast every child's params to MarginLayoutParams, so this and the
        // three overrides below make sure each child gets them, whether it comes from XML, from
        // addView without params, or with other params.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
