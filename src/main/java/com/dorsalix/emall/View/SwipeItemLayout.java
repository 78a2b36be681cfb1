/*
 * A horizontally scrolling row. The first child fills the width, and the remaining children sit
 * beyond its right edge as a menu, so scrolling by the total menu width shows them.
 * onInterceptTouchEvent records the finger and scroll position at down and takes over the gesture
 * once a horizontal move passes the touch slop. onTouchEvent then drags the scroll, kept between 0
 * and the menu width, and on release snaps fully open or closed. SwipeTouchListener closes the
 * other items on each new touch in a RecyclerView.
 */
package com.dorsalix.emall.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List item whose first child is the content and whose other children form a menu to its right;
 * swiping left reveals the menu. SwipeTouchListener closes an open item when another one is
 * touched.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * The distance a finger must move before a move counts as a drag, scaled for screen density.
     */
    private final int touchSlop;
    private float downX;
    /**
     * The scroll at finger down, so a drag on an open item continues from where it was.
     */
    private int downScroll;
    private boolean dragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isOpen() {
        // Any scroll past zero counts as open, including an item that is only partly dragged.
        return getScrollX() > 0;
    }

    public void open() {
        // Jumps straight to the end position, with no animation.
        scrollTo(menuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    /**
     * Sums the measured widths of every child after the first. This is 0 before measuring or when
     * there is only one child.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content child gets the parent's width spec, and menu children are measured
            // UNSPECIFIED to their natural width.
            int widthSpec = i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // A second pass forces each menu child to the row's final height while keeping its natural
        // width.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content fills the layout. Menu children start at its right edge and stay off
            // screen until the row is scrolled.
            int width = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(left, 0, left + width, b - t);
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScroll = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is checked. Once it passes the slop, the parent is asked
                // not to intercept, so a RecyclerView does not turn the gesture into a vertical
                // scroll.
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Returning true takes the remaining events from the children, while touches that stay
        // within the slop reach them as normal taps.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Example: with downScroll 0 and downX 300, a finger at 220 gives scroll 80. With
                // a 160-wide menu, a finger at 100 gives 200, which is clamped to 160.
                int scroll = (int) (downScroll + downX - event.getX());
                scrollTo(Math.max(0, Math.min(scroll, menuWidth())), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The item snaps at half the menu width. With a 160-wide menu, a release at scroll
                // 81 opens it and one at 80 closes it.
                if (getScrollX() > menuWidth() / 2) {
                    open();
                } else {
                    close();
                }
                dragging = false;
                return true;
            default:
                // Other actions are also consumed, so the gesture keeps coming to this view.
                return true;
        }
    }

    /**
     * Closes every open item of the list except the one being touched.
     */
    public static class SwipeTouchListener implements RecyclerView.OnItemTouchListener {

        public SwipeTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // This is null when the touch lands between items, and then every open item
                // closes.
                View touched = recyclerView.findChildViewUnder(event.getX(), event.getY());
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    // Only direct RecyclerView children that are SwipeItemLayouts themselves are
                    // checked.
                    if (child != touched && child instanceof SwipeItemLayout && ((SwipeItemLayout) child).isOpen()) {
                        ((SwipeItemLayout) child).close();
                    }
                }
            }
            // Returning false never takes the gesture from the RecyclerView, so the touched item
            // handles it as usual.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
