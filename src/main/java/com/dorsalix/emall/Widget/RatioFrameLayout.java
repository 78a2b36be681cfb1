/*
 * Keeps a frame layout at a fixed width-to-height ratio. The constructor reads the ratio from the
 * RatioFrameLayout styleable, as "w:h" or a single "w" meaning w:1, and setRatio can change it
 * later. onMeasure turns whichever side is free or too large into an exact size derived from the
 * other side before FrameLayout measures the children. A zero in either part of the ratio turns
 * the adjustment off.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsalix.emall.R;

/**固定长宽的比例帧布局视图**/
public final class RatioFrameLayout extends FrameLayout {
    // 宽度的比例
    private float widthRatio;
    // 高度的比例
    private float heightRatio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);

        // 比例格式为 "宽:高" 或 "宽"
        String ratio = a.getString(0);

        if (!TextUtils.isEmpty(ratio)) {
            // "16:9" gives 16 and 9, and "2" gives 2 and 1. Float.parseFloat errors propagate out
            // of the constructor, and three or more parts, such as "1:2:3", throw
            // IllegalArgumentException.
            String [] ss = ratio.split(":");
            switch (ss.length) {
                case 1:
                    widthRatio = Float.parseFloat(ss[0]);
                    heightRatio = 1;
                    break;
                case 2:
                    widthRatio = Float.parseFloat(ss[0]);
                    heightRatio = Float.parseFloat(ss[1]);
                    break;
                default:throw new IllegalArgumentException("are you ok?");
            }
        }
        // recycle returns the TypedArray to a shared pool, so it must not be read after this.
        a.recycle();
    }

    public void setRatio(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        invalidate();
    }

    public float getHeightRatio() {
        return heightRatio;
    }

    public float getSizeRatio() {
        // Width per unit of height; 16:9 gives about 1.78.
        return widthRatio / heightRatio;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both ratios must be non-zero; otherwise the specs pass through unchanged and
        // getSizeRatio's division is never reached here.
        if (widthRatio != 0 && heightRatio != 0) {
            float ratio = getSizeRatio();

            ViewGroup.LayoutParams params = getLayoutParams();

            int wMode = MeasureSpec.getMode(widthMeasureSpec);
            int wSize = MeasureSpec.getSize(widthMeasureSpec);
            int hMode = MeasureSpec.getMode(heightMeasureSpec);
            int hSize = MeasureSpec.getSize(heightMeasureSpec);

            // When both sides are fixed, the box shrinks to the largest rectangle of the ratio
            // that fits. For 1000 by 800 at 16:9, 1000 / 1.78 = 562 fits, so the height becomes
            // 562 and the width stays 1000.
            if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT && params.height != ViewGroup.LayoutParams.WRAP_CONTENT
                    && wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY) {
                float sizeRatio = wSize / ratio;
                if (sizeRatio <= hSize) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) sizeRatio, MeasureSpec.EXACTLY);
                } else {
                    // Height-limited case: for 1000 by 400 at 16:9, a height of 562 does not fit,
                    // so the width becomes 400 * 1.78 = 711.
                    float sizeWidth = hSize * ratio;
                    if (sizeWidth <= wSize) {
                        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) sizeWidth, MeasureSpec.EXACTLY);
                    }
                }
            } else if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT && wMode == MeasureSpec.EXACTLY && hMode != MeasureSpec.EXACTLY) {
                // Only the width is fixed, so the height follows it; a width of 720 at 16:9 gives
                // a height of 405.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (wSize / ratio), MeasureSpec.EXACTLY);
            } else if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT && hMode == MeasureSpec.EXACTLY && wMode != MeasureSpec.EXACTLY) {
                // Only the height is fixed, so the width is the height times the ratio; a height
                // of 405 at 16:9 gives a width of 720.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (hSize * ratio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
