/*
 * Collects a title, a message, a cancelable flag and two optional labelled buttons in a Builder,
 * then create() lays them out in a code-built LinearLayout on a white panel with rounded corners.
 * The title and message each appear only when set. A button appears only when its label is
 * non-null; a tap calls its DialogInterface listener with the dialog and the button's standard
 * constant, and then closes the dialog. All sizes are dp values multiplied by the screen density.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Yes/no dialog built like AlertDialog: a title, a message and a left and a right button. A
 * button click calls its listener, then closes the dialog.
 */
public class ConfirmDialog extends DialogInterfaceHolder {

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Only holds settings; each create() or build() call makes a new dialog from the current
     * values.
     */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        /**
         * The dialog can be cancelled unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private CharSequence leftText;
        private CharSequence rightText;
        private DialogInterface.OnClickListener leftListener;
        private DialogInterface.OnClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The right button.
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // Positive maps to the right button; setRightButton is the same call.
            rightText = text;
            rightListener = listener;
            return this;
        }

        /**
         * The left button.
         */
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            leftText = text;
            leftListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        public Builder setLeftButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(text, listener);
        }

        /**
         * Same as create(); each call gives a separate dialog.
         */
        public ConfirmDialog build() {
            return create();
        }

        public ConfirmDialog create() {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            // Pixel sizes below are dp times density, truncated: 280dp at density 2.75 gives 770
            // pixels.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setMinimumWidth((int) (280 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(8 * density);
            layout.setBackground(background);
            int padding = (int) (16 * density);
            if (title != null) {
                TextView titleView = text(title, 17, Color.BLACK);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                // The bottom padding is 0; the button row's own top padding sets the gap below the
                // text.
                titleView.setPadding(padding, padding, padding, 0);
                layout.addView(titleView);
            }
            if (message != null) {
                TextView messageView = text(message, 15, 0xFF333333);
                messageView.setPadding(padding, padding, padding, 0);
                layout.addView(messageView);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setPadding(0, padding, 0, 0);
            // The negative button is added first, so it sits on the left and the positive one on
            // the right.
            addButton(buttons, dialog, leftText, leftListener, DialogInterface.BUTTON_NEGATIVE, 0xFF666666);
            addButton(buttons, dialog, rightText, rightListener, DialogInterface.BUTTON_POSITIVE, 0xFF00B775);
            layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        private void addButton(LinearLayout buttons, final ConfirmDialog dialog, CharSequence label,
                               final DialogInterface.OnClickListener listener, final int which, int color) {
            // A button with a null label is not added, so any listener set with it is never
            // called.
            if (label == null) {
                return;
            }
            TextView button = text(label, 16, color);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, with BUTTON_NEGATIVE or BUTTON_POSITIVE as
                    // which, so it still sees the dialog open.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
            float density = context.getResources().getDisplayMetrics().density;
            // Zero width with weight 1 makes the buttons share the row equally; a single button
            // fills it.
            buttons.addView(button, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        }

        private TextView text(CharSequence value, float sizeSp, int color) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }

    /**
     * Adds nothing to Builder; it only gives it another name.
     */
    public static class ConfirmDialogBuilder extends Builder {
        public ConfirmDialogBuilder(Context context) {
            super(context);
        }
    }
}
