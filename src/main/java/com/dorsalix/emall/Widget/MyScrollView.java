/*
 * Adds a single scroll callback to NestedScrollView: each onScrollChanged forwards the new
 * vertical offset to the listener set with setOnScrollListener, if there is one.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/***
 * 自定义的scrollview
 */
public class MyScrollView extends NestedScrollView {
    /**
     * Only one listener is held. Setting another replaces it, and setting null stops the
     * callbacks.
     */
    private OnScrollListener scrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(t);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }
    public interface OnScrollListener {
        /**
         * scrollY is the vertical offset in pixels after the change.
         */
        void onScroll(int scrollY);
    }
}
