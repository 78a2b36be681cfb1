/*
 * Lets an edit box scroll its own text inside a scrolling parent and hands the gesture back to the
 * parent at the text's ends. While scrollAtEdge is false, onTouchEvent asks the parent not to
 * intercept. When onScrollChanged reaches the top or scrollLimit, the parent is allowed to
 * intercept again and the rest of the gesture reaches this view as ACTION_CANCEL. Each new
 * ACTION_DOWN clears the flag.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/***自定义的编辑框***/
public class MyEditText extends AppCompatEditText {
    private boolean scrollAtEdge = false;
    /**
     * Largest vertical scroll offset: laid-out text height plus top and bottom padding, minus the
     * view height. For 300 px of text, 10 px padding on each side and a 200 px view, this is 300 +
     * 20 - 200 = 120.
     */
    private int scrollLimit;
    public MyEditText(Context context) {
        super(context);
        init();
    }


    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scrollAtEdge = false;
        }
        if (scrollAtEdge) {
            // Cancelling stops the edit box from acting on the rest of a gesture whose scrolling
            // has passed to the parent.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        scrollLimit = layout.getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t == 0 is the top and t == scrollLimit is the bottom; only an exact match sets the flag.
        if (t == scrollLimit || t == 0) {
            this.getParent().requestDisallowInterceptTouchEvent(false);
            scrollAtEdge = true;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (!scrollAtEdge) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return result;
    }
}
