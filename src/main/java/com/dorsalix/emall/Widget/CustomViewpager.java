/*
 * Sizes the pager to the height of its current page. Pages are registered by position with
 * addPageView, and setCurrentPage records which one is shown and writes the last measured height
 * into the layout params. onMeasure then measures that page with an unbounded height and hands the
 * result to ViewPager as an exact height. A scrollable flag, set through setScrollble, makes
 * onTouchEvent consume every touch without paging when it is false.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewpager extends ViewPager {
    /**
     * Keyed by page position, so a second addPageView for the same position replaces the earlier
     * view.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<Integer, View>();
    /**
     * Last measured height of the current page. It stays 0 until onMeasure finds a registered
     * view, so the pager measures 0 high until then.
     */
    private int pageHeight = 0;
    private int currentItem;
    private boolean scrollable = true;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void addPageView(View view, int position) {
        if (view != null) {
            this.pageViews.put(position, view);
        }
    }

    public void setCurrentPage(int position) {
        this.currentItem = position;
        // Layout params are rewritten only when more pages are registered than position, and
        // pageHeight here is the value from the previous measure pass.
        if (this.pageViews.size() > position) {
            LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) this.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, pageHeight);
            } else {
                params.height = pageHeight;
            }
            this.setLayoutParams(params);
        }
    }
    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pageViews.size()>currentItem){
            View localView = this.pageViews.get(Integer.valueOf(this.currentItem));
            if (localView!=null){
                // UNSPECIFIED lets the page report its full content height instead of being
                // limited to the pager's bounds.
                localView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                pageHeight = localView.getMeasuredHeight();
            }
        }
        int pageHeightSpec = MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, pageHeightSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true claims the gesture, so ViewPager never sees the drag and the current page
        // stays in place.
        if (!scrollable){//如果不允许滚动
            return true;
        }
        return super.onTouchEvent(ev);
    }
    //设置此控件是否可以滚动
    public void setScrollble(boolean scrollable){
        this.scrollable = scrollable;
    }
}
