/*
 * Provides the app's dialog, a Dialog with no title and a transparent window background, and a
 * generic builder that puts its content together before the dialog exists. A subclass builder adds
 * views with setContentView or setCustomView and overrides onClick. create makes one dialog from
 * the builder's contentView and cancelable flag, and show, dismiss and isShowing all work on that
 * single instance. The builder stores the title and the cancelable flag, so setters called before
 * the frame or the dialog exists still take effect once it is built.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dorsalix.emall.R;

/**
 * The app's dialog: what every dialog listener gets back, so it can dismiss it. Dialogs are set up
 * with a subclass of BaseBuilder.
 */
public class DialogInterfaceHolder extends android.app.Dialog {

    public DialogInterfaceHolder(@NonNull Context context) {
        super(context);
        // requestWindowFeature has to run before any content is set, so it sits in the constructor
        // and not in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // With the window background transparent, the frame's white rounded drawable forms the
            // visible edge of the dialog.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Builds the dialog's content. setContentView gives it a layout of its own; setCustomView puts
     * a layout (or view) into the common frame of a title, the content and a cancel and a confirm
     * button (ids tv_ui_cancel, tv_ui_confirm), whose clicks go to onClick.
     */
    public static class BaseBuilder<B extends BaseBuilder<?>> implements View.OnClickListener {

        private final Context context;
        /**
         * Stays null until create runs; every later create and show reuses this same instance.
         */
        private DialogInterfaceHolder dialog;
        /**
         * This is what create puts into the dialog: the view given to setContentView, or the frame
         * once buildFrame runs. A later setContentView replaces the frame.
         */
        private View contentView;
        private TextView titleView;
        private TextView cancelView;
        private TextView confirmView;
        /**
         * Stays null until buildFrame runs, so it also shows whether the frame exists.
         */
        private FrameLayout containerView;
        /**
         * Stored so that a title set before the frame exists is applied by buildFrame.
         */
        private CharSequence title;
        private boolean cancelable = true;
        private boolean autoDismiss = true;

        public BaseBuilder(Context context) {
            this.context = context;
        }

        /**
         * The cast to B lets chained setters return the subclass type, such as DateDialog.Builder,
         * without each setter being overridden.
         */
        @SuppressWarnings("unchecked")
        protected B self() {
            return (B) this;
        }

        public Context getContext() {
            return context;
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        public B setContentView(@LayoutRes int id) {
            // Inflating against a throwaway FrameLayout, with attach set to false, resolves the
            // root's layout attributes without adding the view to any parent.
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            return self();
        }

        public B setCustomView(@LayoutRes int id) {
            // buildFrame runs first so that containerView exists; the inflated layout is attached
            // inside it.
            buildFrame();
            LayoutInflater.from(context).inflate(id, containerView, true);
            return self();
        }

        public B setCustomView(View view) {
            buildFrame();
            containerView.addView(view);
            return self();
        }

        /**
         * Title of the common frame; null hides it.
         */
        public B setTitle(CharSequence text) {
            title = text;
            // Before the frame is built the text is only stored; buildFrame applies it later.
            if (titleView != null) {
                titleView.setText(text);
                titleView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            }
            return self();
        }

        public B setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        /**
         * Confirm button text of the common frame; null hides the button.
         */
        public B setConfirm(CharSequence text) {
            // setConfirm and setCancel build the frame when it is missing, so on a builder that
            // used setContentView they replace that content with the frame.
            buildFrame();
            confirmView.setText(text);
            confirmView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return self();
        }

        /**
         * Cancel button text of the common frame; null hides the button.
         */
        public B setCancel(CharSequence text) {
            buildFrame();
            cancelView.setText(text);
            cancelView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return self();
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            // After create the flag goes straight to the dialog; before that, create applies the
            // stored value.
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return self();
        }

        public B setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return self();
        }

        /**
         * Dismisses the dialog unless auto-dismiss was turned off.
         */
        public void autoDismiss() {
            if (autoDismiss) {
                dismiss();
            }
        }

        public B setOnClickIds(@IdRes int... ids) {
            for (int id : ids) {
                // Each id is looked up in contentView, so contentView must be set and must contain
                // the id. This builder becomes its click listener.
                findViewById(id).setOnClickListener(this);
            }
            return self();
        }

        public B setOnClickViews(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
            return self();
        }

        /**
         * The empty default ignores clicks; subclasses override it to handle the frame buttons and
         * any views they register.
         */
        @Override
        public void onClick(View view) {
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(@IdRes int id) {
            // The cast is unchecked, so a wrong V only fails with a ClassCastException at the
            // caller.
            return (V) contentView.findViewById(id);
        }

        public DialogInterfaceHolder getDialog() {
            return dialog;
        }

        public DialogInterfaceHolder create() {
            // Content and cancelable are applied only when the dialog is first made. Content
            // changes after create do not reach the dialog.
            if (dialog == null) {
                dialog = new DialogInterfaceHolder(context);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
            }
            return dialog;
        }

        public DialogInterfaceHolder show() {
            create().show();
            return dialog;
        }

        public boolean isShowing() {
            // Returns false before create has run.
            return dialog != null && dialog.isShowing();
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean post(Runnable runnable) {
            // Posts to contentView's message queue, so contentView must already be set.
            return contentView.post(runnable);
        }

        public boolean postDelayed(Runnable runnable, long delayMillis) {
            return contentView.postDelayed(runnable, delayMillis);
        }

        protected int dp(float value) {
            // Converts dp to pixels with the display density and truncates: at density 2.75,
            // dp(16) is 44 pixels.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }

        /**
         * A text view in the dialogs' look.
         */
        protected TextView newText(float sizeSp, int color) {
            TextView view = new TextView(context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            return view;
        }

        private void buildFrame() {
            // This guard makes buildFrame run once; later calls keep the first frame and its
            // views.
            if (containerView != null) {
                return;
            }
            LinearLayout frame = new LinearLayout(context);
            frame.setOrientation(LinearLayout.VERTICAL);
            frame.setMinimumWidth(dp(280));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(8));
            frame.setBackground(background);

            titleView = newText(17, Color.BLACK);
            titleView.setPadding(dp(16), dp(16), dp(16), 0);
            titleView.setText(title);
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
            frame.addView(titleView);

            containerView = new FrameLayout(context);
            containerView.setPadding(dp(16), dp(16), dp(16), dp(16));
            frame.addView(containerView);

            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            // The height of 1 is in pixels, not dp, so the divider stays one pixel thick on every
            // screen.
            frame.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            cancelView = newText(16, 0xFF666666);
            cancelView.setId(R.id.tv_ui_cancel);
            cancelView.setText("取消");
            confirmView = newText(16, 0xFF00B775);
            confirmView.setId(R.id.tv_ui_confirm);
            confirmView.setText("确定");
            // With zero width and weight 1, the two buttons split the row into equal halves.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(48), 1);
            buttons.addView(cancelView, params);
            buttons.addView(confirmView, new LinearLayout.LayoutParams(0, dp(48), 1));
            frame.addView(buttons);

            // The frame becomes the dialog content and replaces any view set earlier through
            // setContentView.
            contentView = frame;
            // Both buttons send their clicks to this builder's onClick, which subclasses override.
            setOnClickViews(cancelView, confirmView);
        }
    }
}
