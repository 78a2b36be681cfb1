/*
 * An image view that scales up by scaleSize while pressed and returns to normal size when
 * released. The factor defaults to 1.2 and can be set by the first ScaleImageView XML attribute or
 * by setScaleSize.
 */
package com.dorsalix.emall.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 需求说明：这是点击后放大效果的图片
 */
public final class ScaleImageView extends AppCompatImageView {

    private float scaleSize = 1.2f;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, com.dorsalix.emall.R.styleable.ScaleImageView);

        // Index 0 is the first attribute declared in the ScaleImageView styleable; if that
        // attribute is unset, the default of 1.2 is kept.
        setScaleSize(array.getFloat(0, scaleSize));

        // The TypedArray is recycled only after the value has been read.
        array.recycle();
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        if (pressed) {
            // Scaling uses the view's pivot, which defaults to its center, so the image grows
            // around its center.
            setScaleX(scaleSize);
            setScaleY(scaleSize);
        } else {
            setScaleX(1.0f);
            setScaleY(1.0f);
        }
    }

    public void setScaleSize(float scaleSize) {
        // Only affects the next press; the current scale is left unchanged.
        this.scaleSize = scaleSize;
    }
}
