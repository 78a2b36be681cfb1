/*
 * Adds a status panel to the frame the first time it is needed. The panel fills the frame, has a
 * white background that hides the content, and shows a loading circle or an icon above a hint.
 * showProgress, setIcon and setHint each call show first, so the panel exists and is visible
 * before its views are used. hide only sets it to GONE and keeps it for reuse. Taps on the panel
 * are passed to the retry listener.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * A frame that lays a status panel (loading circle or icon, hint text) over its content; a click
 * on the panel goes to the retry listener.
 */
public final class StatusLayout extends FrameLayout {

    /**
     * This is null until the first show, and the progress, icon and hint views are created
     * together with it.
     */
    private LinearLayout statusView;
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView hintView;
    private OnClickListener retryListener;

    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        if (statusView == null) {
            initStatusView();
        }
        statusView.setVisibility(VISIBLE);
        // bringToFront puts the panel above any children added after it was created.
        statusView.bringToFront();
    }

    public void hide() {
        if (statusView != null) {
            // Before the first show there is no panel to hide.
            statusView.setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return statusView != null && statusView.getVisibility() == VISIBLE;
    }

    /**
     * Shows the panel with the loading circle in place of the icon.
     */
    public void showProgress() {
        show();
        // show() has already run, so progressBar is not null here.
        progressBar.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
    }

    public void setIcon(@DrawableRes int id) {
        // An id of 0 clears the icon and hides it.
        setIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setIcon(@Nullable Drawable drawable) {
        show();
        // Setting an icon hides the loading circle, so setIcon and showProgress replace each
        // other.
        progressBar.setVisibility(GONE);
        iconView.setImageDrawable(drawable);
        iconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setHint(@StringRes int id) {
        setHint(getResources().getString(id));
    }

    public void setHint(@Nullable CharSequence text) {
        show();
        hintView.setText(text);
        // A null text hides the hint line.
        hintView.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setOnRetryListener(@Nullable OnClickListener listener) {
        retryListener = listener;
        if (statusView != null) {
            // If the panel is not built yet, initStatusView applies this listener when it is
            // created.
            statusView.setClickable(listener != null);
        }
    }

    private void initStatusView() {
        Context context = getContext();
        statusView = new LinearLayout(context);
        statusView.setOrientation(LinearLayout.VERTICAL);
        statusView.setGravity(Gravity.CENTER);
        statusView.setBackgroundColor(Color.WHITE);
        // The field is read at click time, so a later setOnRetryListener takes effect without
        // registering again.
        statusView.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        // setOnClickListener makes the panel clickable, so this sets it back to match the
        // listener. A panel that is not clickable does not consume taps.
        statusView.setClickable(retryListener != null);

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        statusView.addView(progressBar);

        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        statusView.addView(iconView);

        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextColor(Color.GRAY);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // This is a 10dp top gap in pixels: with density 3 it is 30px.
        hintView.setPadding(0, (int) (10 * getResources().getDisplayMetrics().density), 0, 0);
        statusView.addView(hintView);

        // Added last and at full size, the panel covers the content.
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
