/*
 * A horizontal scroll view that scrolls itself and also mirrors each touch to a parent view, so
 * the parent sees the press begin and end. The parent is either set through setParentView or taken
 * from the view hierarchy on the first touch.
 */
package com.dorsalix.emall.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ParentTouchScrollView extends HorizontalScrollView {
    /**
     * Receives copies of touch events; null until it is set or until the first touch finds a View
     * parent.
     */
    private View parentView;

    public ParentTouchScrollView(Context context) {
        super(context);
    }

    public View getParentView() {
        return this.parentView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getParent may be a ViewParent that is not a View, such as the window root, so only a
        // View is cached.
        if (this.parentView == null && this.getParent() != null && this.getParent() instanceof View) {
            this.parentView = (View) this.getParent();
        }

        if (this.parentView != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.parentView.onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    //以CANCEL转发给父View，再恢复为MOVE
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    this.parentView.onTouchEvent(event);
                    // MOVE is restored before the event reaches super, which needs it to scroll. A
                    // drag therefore ends the parent's press with CANCEL, while a tap without
                    // movement reaches the parent as DOWN then UP.
                    event.setAction(MotionEvent.ACTION_MOVE);
                    break;
                case MotionEvent.ACTION_UP:
                    this.parentView.onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.parentView.onTouchEvent(event);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setParentView(View parentView1) {
        this.parentView = parentView1;
    }

    public ParentTouchScrollView(Context context, AttributeSet set) {
        super(context, set);
    }

    public ParentTouchScrollView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
