/*
 * An image view whose exposed touch listener darkens an ImageView while it is pressed and turns a
 * release into a click on this view.
 */
package com.dorsalix.emall.View;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PressDimImageView extends AppCompatImageView {

    public PressDimImageView(Context context) {
        super(context);
    }

    public PressDimImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PressDimImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 按下变暗的 onTouchListener
     */
    public View.OnTouchListener pressFilter = new View.OnTouchListener() {

        // Standard 4x5 colour matrix that keeps each channel, subtracts 50 from red, green and
        // blue and leaves alpha, e.g. (200, 100, 30) becomes (150, 50, 0).
        private final float[] colorMatrix = {
                1, 0, 0, 0, -50,
                0, 1, 0, 0, -50,
                0, 0, 1, 0, -50,
                0, 0, 0, 1, 0};

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ImageView iv = (ImageView) v;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //滤镜效果
                iv.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                iv.clearColorFilter();
                // The click goes to this view through performClick, not to v, and only on UP;
                // CANCEL removes the dim without a click.
                onPressReleased();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                iv.clearColorFilter();
            }
            // Consuming every event keeps the view's own click handling from running, so the
            // performClick above is what produces the click.
            return true;
        }
    };

    private void onPressReleased() {
        performClick();
    }
}
