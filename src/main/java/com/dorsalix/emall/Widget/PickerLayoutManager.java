/*
 * Turns a RecyclerView into a wheel-style picker. A LinearSnapHelper snaps the nearest item to the
 * center, and on every layout and scroll step the children are scaled, and optionally faded, by
 * their distance from the center. When visibleCount is non-zero, onMeasure sizes the list to that
 * many copies of the first item and pads both ends so the first and last items can reach the
 * center. Instances come only from Builder; the RecyclerView reference is set on attach and
 * cleared on detach, and the listener receives the snapped position once scrolling comes to rest.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * 通过继承LinearLayoutManager实现了一个简单的选择器
 */

public final class PickerLayoutManager extends LinearLayoutManager {
    /**
     * Handles the centering: findSnapView returns the child closest to the center, which is what
     * getCurrentPosition reports.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * Number of items shown at once. A value of 0 switches to RecyclerView auto-measure and skips
     * the custom sizing in onMeasure.
     */
    private final int visibleCount;
    /**
     * Scale given to items at or beyond the center-to-edge distance; the item at the center gets
     * 1.
     */
    private final float minScale;
    private final int orientation;
    private final boolean alphaEnabled;
    private OnItemSelectedListener onItemSelectedListener;
    private RecyclerView recyclerView;

    /**
     * 拿到选择后的结果
     *
     * @return 当前选中的位置，没有时为 0
     */
    public int getCurrentPosition() {
        View selectedView = snapHelper.findSnapView(this);
        if (selectedView != null) {
            return getPosition(selectedView);
        }
        // With no child to snap to, such as in an empty list, the result is 0, the same as for the
        // first item.
        return 0;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return visibleCount == 0;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
        // The padding set in onMeasure lets the end items scroll to the center only if children
        // are drawn into the padding area, so clipping to padding is turned off.
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Pre-layout passes are skipped because they lay out temporary positions for animations.
        if (getItemCount() < 0 || state.isPreLayout()) {
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            applyHorizontalScale();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            applyVerticalScale();
        }
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        // chooseSize gives the spec size for EXACTLY, the smaller of the spec size and
        // max(padding, minimum) for AT_MOST, and max(padding, minimum) for UNSPECIFIED.
        int width = chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), androidx.core.view.ViewCompat.getMinimumWidth(recyclerView));
        int height = chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), androidx.core.view.ViewCompat.getMinimumHeight(recyclerView));
        if (state.getItemCount() == 0 || visibleCount == 0) {
            setMeasuredDimension(width, height);
            return;
        }
        // Only item 0 is measured, and its size stands for every item along the scroll axis.
        View item = recycler.getViewForPosition(0);
        measureChildWithMargins(item, 0, 0);
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            int measuredWidth = item.getMeasuredWidth();
            // Padding of (visibleCount - 1) / 2 items lets the first and last items reach the
            // middle slot. With visibleCount 5 and 100 px items, the padding is 200 px on each
            // side and the width is 500 px. An even count rounds down, so 4 gives one item of
            // padding.
            int itemPadding = measuredWidth * ((visibleCount - 1) / 2);
            recyclerView.setPadding(itemPadding, 0, itemPadding, 0);
            width = measuredWidth * visibleCount;
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            int measuredHeight = item.getMeasuredHeight();
            int itemPadding = measuredHeight * ((visibleCount - 1) / 2);
            recyclerView.setPadding(0, itemPadding, 0, itemPadding);
            height = measuredHeight * visibleCount;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The listener is told only when scrolling has fully stopped, after the snap has settled,
        // so it sees the final centered position.
        if (state == RecyclerView.SCROLL_STATE_IDLE && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(recyclerView, getCurrentPosition());
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scale is applied before the scroll moves the children, so it reflects their positions
        // from the previous step.
        applyHorizontalScale();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        applyVerticalScale();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    private PickerLayoutManager(Context context, int orientation,
                                boolean reverseLayout, int visibleCount, float minScale, boolean alphaEnabled) {
        super(context, orientation, reverseLayout);
        this.visibleCount = visibleCount;
        this.orientation = orientation;
        this.alphaEnabled = alphaEnabled;
        this.minScale = minScale;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void applyHorizontalScale() {
        // 离中心越远的子视图缩放越小
        float centerX = getWidth() / 2.0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                float childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0F;
                // scale = 1 - (1 - minScale) * d / center, where d is the child's distance from
                // the center, capped at center. With width 300 (center 150), minScale 0.6 and a
                // child centered at 225, d = 75 and scale = 1 - 0.4 * 0.5 = 0.8. Any child 150 px
                // or more away gets 0.6.
                float scale = (1.0f - minScale) * -1.0f * Math.min(centerX, Math.abs(centerX - childCenterX)) / centerX + 1.0f;
                child.setScaleX(scale);
                child.setScaleY(scale);
                if (alphaEnabled) {
                    // The same value is used as alpha, so with minScale 0.6 the outermost items
                    // are 60% opaque.
                    child.setAlpha(scale);
                }
            }
        }
    }

    private void applyVerticalScale() {
        float centerY = getHeight() / 2.0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                float childCenterY = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0F;
                // Same formula as the horizontal case, using distances along the height.
                float scale = (1.0f - minScale) * -1.0f * Math.min(centerY, Math.abs(centerY - childCenterY)) / centerY + 1.0f;
                child.setScaleX(scale);
                child.setScaleY(scale);
                if (alphaEnabled) {
                    child.setAlpha(scale);
                }
            }
        }
    }

    /**
     * 通过這个方法来监听选择的值
     */
    public interface OnItemSelectedListener {
        /**
         * position comes from getCurrentPosition, so it is 0 when nothing is snapped.
         */
        void onItemSelected(RecyclerView recyclerView, int position);
    }

    public static final class Builder {

        private final Context context;
        private int orientation;
        private int visibleCount;
        private float minScale;
        private boolean reverseLayout;
        private boolean alphaEnabled;
        private OnItemSelectedListener onItemSelectedListener;

        /**
         * Defaults: vertical orientation, three visible items, edges scaled to 0.6, alpha fading
         * on and no reverse layout.
         */
        public Builder(Context context) {
            this.orientation = LinearLayoutManager.VERTICAL;
            this.visibleCount = 3;
            this.minScale = 0.6f;
            this.alphaEnabled = true;
            this.context = context;
        }

        public Builder setVisibleCount(int visibleCount) {
            this.visibleCount = visibleCount;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public Builder setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return this;
        }

        public Builder setAlphaEnabled(boolean alphaEnabled) {
            this.alphaEnabled = alphaEnabled;
            return this;
        }

        public Builder setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
            this.onItemSelectedListener = onItemSelectedListener;
            return this;
        }

        public PickerLayoutManager build() {
            PickerLayoutManager manager = new PickerLayoutManager(context, orientation, reverseLayout, visibleCount, minScale, alphaEnabled);
            if (onItemSelectedListener != null) {
                manager.setOnItemSelectedListener(onItemSelectedListener);
            }
            return manager;
        }

        public void attachTo(RecyclerView recyclerView) {
            // Builds a new manager from the current settings and installs it, replacing the
            // RecyclerView's existing layout manager.
            recyclerView.setLayoutManager(build());
        }
    }
}
