/*
 * Wraps TouchViewPager's touch interception so that an IllegalArgumentException or
 * ArrayIndexOutOfBoundsException thrown there is swallowed and the event is reported as not
 * intercepted.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**捕获触摸拦截时抛出异常的 ViewPager**/
public final class PhotoViewPager extends TouchViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Returning false leaves the event with the child views instead of starting a page
            // drag.
            return false;
        }
    }
}
