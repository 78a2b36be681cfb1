/*
 * A ViewPager whose touch handling can be switched off through setTouchDisabled. While disabled it
 * neither intercepts nor handles touches, so events reach its children or are returned unconsumed.
 * setParentPager stores a reference that no code shown here reads.
 */
package com.dorsalix.emall.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 说明：可禁用触摸滑动的嵌套ViewPager
 */

public class MainChildViewPager extends ViewPager {
    public ViewPager parentPager;
    public boolean touchDisabled = false;

    public MainChildViewPager(Context context) {
        super(context);
    }

    public void setParentPager(ViewPager vp) {
        parentPager = vp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // When touch is disabled the pager does not handle the event, and returning
            // false leaves the event unconsumed.
            if (touchDisabled) {
                // 禁用时不交给父类处理，也不消费事件
                return false;
            } else {
                // Any exception thrown by the base handling is printed, and the event is then
                // reported as not consumed.
                return super.onTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchDisabled) {
            // Without interception, events go to the child views even while they would normally
            // start a swipe.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setTouchDisabled(Boolean disabled) {
        // Takes a boxed Boolean, which is unboxed on assignment, so null throws a
        // NullPointerException.
        touchDisabled = disabled;
    }

    public MainChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
