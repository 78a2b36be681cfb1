// Stands in for PhotoView (com.github.chrisbanes:PhotoView:2.3.0), which Maven Central does not serve.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that zooms: pinch to scale (1x to 3x), double tap to toggle 2x, drag to pan while zoomed. */
public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float scale = MIN_SCALE;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                applyScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // This stub toggles between 1x and 2x, while PhotoView steps from 1x to 1.75x,
                // then to 3x, then back to 1x, zooming around the tapped point.
                applyScale(scale > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > MIN_SCALE) {
                    setTranslationX(clampPan(getTranslationX() - distanceX, getWidth()));
                    setTranslationY(clampPan(getTranslationY() - distanceY, getHeight()));
                }
                return true;
            }
        });
    }

    private void applyScale(float newScale) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        // The whole view is scaled about its centre here, whereas PhotoView changes the image
        // matrix inside unchanged view bounds.
        setScaleX(scale);
        setScaleY(scale);
        setTranslationX(clampPan(getTranslationX(), getWidth()));
        setTranslationY(clampPan(getTranslationY(), getHeight()));
    }

    /** Keeps the zoomed image covering the view: it may move at most the part that sticks out. */
    private float clampPan(float translation, int size) {
        float limit = size * (scale - 1f) / 2f;
        return Math.max(-limit, Math.min(limit, translation));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
