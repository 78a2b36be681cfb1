/*
 * Builds a message dialog on the shared dialog builder, with a TextView as its custom view and one
 * listener. Every click handled in onClick first calls autoDismiss; then the confirm or cancel id
 * picks onConfirm or onCancel. The several setter and listener names are aliases that end in the
 * same few calls. The listener interfaces only rename the two callbacks, and every method on the
 * base listener has an empty default.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsalix.emall.R;

/**
 * Message dialog: a message, an optional title, and a confirm and a cancel button (a null text
 * hides a button). Both buttons close the dialog and tell the listener.
 */
public final class AlertDialogBuilder {

    public static final class Builder extends DialogInterfaceHolder.BaseBuilder<Builder> {

        /**
         * Created once in the constructor; setMessage and setContent only change its text.
         */
        private final TextView messageView;
        /**
         * Only one listener is held, so whichever listener setter runs last wins.
         */
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            messageView = newText(15, 0xFF333333);
            setCustomView(messageView);
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        public Builder setContent(CharSequence text) {
            return setMessage(text);
        }

        /**
         * The confirm-text aliases here and below all end in setConfirm, and the cancel-text
         * aliases all end in setCancel.
         */
        public Builder setConfirmText(CharSequence text) {
            return setConfirm(text);
        }

        public Builder setPositiveButton(CharSequence text) {
            return setConfirm(text);
        }

        public Builder setPositiveText(CharSequence text) {
            return setConfirm(text);
        }

        public Builder setCancelText(CharSequence text) {
            return setCancel(text);
        }

        public Builder setNegativeButton(CharSequence text) {
            return setCancel(text);
        }

        public Builder setNegativeText(CharSequence text) {
            return setCancel(text);
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setButtonListener(OnListener listener) {
            return setListener(listener);
        }

        public Builder setOnButtonClickListener(OnListener listener) {
            return setListener(listener);
        }

        public Builder setOnDialogListener(OnListener listener) {
            return setListener(listener);
        }

        /**
         * autoDismiss runs even when no listener is set, and a click on any other id only does
         * that.
         */
        @Override
        public void onClick(View view) {
            autoDismiss();
            if (listener == null) {
                return;
            }
            if (view.getId() == R.id.tv_ui_confirm) {
                listener.onConfirm(getDialog());
            } else if (view.getId() == R.id.tv_ui_cancel) {
                listener.onCancel(getDialog());
            }
        }
    }

    /**
     * Told which button closed the dialog.
     */
    public interface OnListener {
        /**
         * Both callbacks default to doing nothing, so an implementer overrides just the one it
         * needs.
         */
        default void onConfirm(DialogInterfaceHolder dialog) {
        }

        default void onCancel(DialogInterfaceHolder dialog) {
        }
    }

    /**
     * This and the next two interfaces add nothing to OnListener; they only give it other names.
     */
    public interface OnButtonClickListener extends OnListener {
    }

    public interface OnDialogButtonListener extends OnListener {
    }

    public interface OnDialogListener extends OnListener {
    }

    /**
     * The buttons under the names positive (confirm) and negative (cancel).
     */
    public interface DialogButtonListener extends OnListener {
        void onPositiveClick(DialogInterfaceHolder dialog);

        void onNegativeClick(DialogInterfaceHolder dialog);

        @Override
        default void onConfirm(DialogInterfaceHolder dialog) {
            onPositiveClick(dialog);
        }

        @Override
        default void onCancel(DialogInterfaceHolder dialog) {
            onNegativeClick(dialog);
        }
    }

    /**
     * Either pair of names may be implemented: onConfirm/onCancel, or onPositiveClick/
     * onNegativeClick.
     */
    public interface ButtonListener extends OnListener {
        default void onPositiveClick(DialogInterfaceHolder dialog) {
        }

        default void onNegativeClick(DialogInterfaceHolder dialog) {
        }

        @Override
        default void onConfirm(DialogInterfaceHolder dialog) {
            onPositiveClick(dialog);
        }

        @Override
        default void onCancel(DialogInterfaceHolder dialog) {
            onNegativeClick(dialog);
        }
    }
}
