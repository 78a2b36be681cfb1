// Stands in for StatusLayoutManager (com.github.Bakumon:StatusLayoutManager:1.0.4), which Maven Central does not serve.
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Puts a loading, empty or error layout in the place of a content view (same parent,
 * same index, same layout params), and puts the content view back on showSuccessLayout.
 */
public class StatusLayoutManager {
    private final View contentLayout;
    private final OnStatusChildClickListener onStatusChildClickListener;
    private final String emptyText;
    private final int emptyImgId;
    private final boolean emptyClickViewVisible;
    private final boolean errorClickViewVisible;
    private final int backgroundColor;

    private View currentLayout;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        onStatusChildClickListener = builder.onStatusChildClickListener;
        emptyText = builder.emptyText;
        emptyImgId = builder.emptyImgId;
        emptyClickViewVisible = builder.emptyClickViewVisible;
        errorClickViewVisible = builder.errorClickViewVisible;
        backgroundColor = builder.backgroundColor;
        currentLayout = contentLayout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            LinearLayout layout = newStatusLayout();
            layout.addView(new ProgressBar(contentLayout.getContext()));
            layout.addView(newText("加载中..."));
            loadingLayout = layout;
        }
        replaceWith(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = newClickableLayout(emptyImgId, emptyText, emptyClickViewVisible, v -> {
                if (onStatusChildClickListener != null) {
                    onStatusChildClickListener.onEmptyChildClick(v);
                }
            });
        }
        replaceWith(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = newClickableLayout(0, "加载失败", errorClickViewVisible, v -> {
                if (onStatusChildClickListener != null) {
                    onStatusChildClickListener.onErrorChildClick(v);
                }
            });
        }
        replaceWith(errorLayout);
    }

    public void showSuccessLayout() {
        replaceWith(contentLayout);
    }

    private void replaceWith(View layout) {
        if (currentLayout == layout) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        ViewGroup.LayoutParams params = currentLayout.getLayoutParams();
        parent.removeViewAt(index);
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parent.addView(layout, index, params);
        currentLayout = layout;
    }

    private LinearLayout newStatusLayout() {
        LinearLayout layout = new LinearLayout(contentLayout.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(backgroundColor);
        // Taps on the blank part of a status layout do not reach the views behind it.
        layout.setClickable(true);
        return layout;
    }

    private TextView newText(String text) {
        TextView textView = new TextView(contentLayout.getContext());
        textView.setText(text);
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private View newClickableLayout(int imgId, String text, boolean clickViewVisible, View.OnClickListener onClick) {
        Context context = contentLayout.getContext();
        LinearLayout layout = newStatusLayout();
        if (imgId != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imgId);
            layout.addView(image);
        }
        layout.addView(newText(text));
        TextView clickView = newText("重试");
        clickView.setTextColor(Color.DKGRAY);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        clickView.setPadding(padding * 2, padding, padding * 2, padding);
        clickView.setOnClickListener(onClick);
        clickView.setVisibility(clickViewVisible ? View.VISIBLE : View.GONE);
        layout.addView(clickView);
        return layout;
    }

    public static final class Builder {
        private final View contentLayout;
        private OnStatusChildClickListener onStatusChildClickListener;
        private String emptyText = "暂无数据";
        private int emptyImgId;
        private boolean emptyClickViewVisible = true;
        private boolean errorClickViewVisible = true;
        private int backgroundColor = Color.WHITE;

        /** @param contentLayout the view the status layouts take the place of */
        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public Builder setDefaultEmptyText(String emptyText) {
            this.emptyText = emptyText;
            return this;
        }

        public Builder setDefaultEmptyImg(int emptyImgId) {
            this.emptyImgId = emptyImgId;
            return this;
        }

        public Builder setDefaultEmptyClickViewVisible(boolean visible) {
            this.emptyClickViewVisible = visible;
            return this;
        }

        public Builder setDefaultErrorClickViewVisible(boolean visible) {
            this.errorClickViewVisible = visible;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
