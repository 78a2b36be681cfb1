/*
 * Builder sets up a DialogInterfaceHolder with a plain EditText as its custom view. The hint and
 * content go to that field, and the button texts go to the base builder. onClick, the base
 * builder's click hook, sends the confirm and cancel button ids to the OnInputListener, together
 * with the text typed at that moment.
 */
package com.dorsalix.emall.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dorsalix.emall.R;

import app.ui.dialog.DialogInterfaceHolder;

/**
 * Dialog with one text field; confirm gives the listener the entered text.
 */
public final class InputDialog {

    public static final class Builder extends DialogInterfaceHolder.BaseBuilder<Builder> {

        private final EditText inputView;
        private OnInputListener listener;

        public Builder(Context context) {
            super(context);
            // The field is created in the constructor, so setHint and setContent can be called in
            // any order before the dialog shows.
            inputView = new EditText(context);
            setCustomView(inputView);
        }

        public Builder setHint(CharSequence hint) {
            inputView.setHint(hint);
            return this;
        }

        public Builder setContent(CharSequence text) {
            inputView.setText(text);
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            return setConfirm(text);
        }

        public Builder setNegativeText(CharSequence text) {
            return setCancel(text);
        }

        public Builder setListener(OnInputListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOnInputListener(OnInputListener listener) {
            return setListener(listener);
        }

        @Override
        public void onClick(View view) {
            // This runs for every click before the listener check, so a click with no listener set
            // still goes through the same dismiss handling.
            autoDismiss();
            if (listener == null) {
                return;
            }
            if (view.getId() == R.id.tv_ui_confirm) {
                // The text is read at click time: typing "abc" passes "abc", and an empty field
                // passes "".
                listener.onConfirm(getDialog(), inputView.getText().toString());
            } else if (view.getId() == R.id.tv_ui_cancel) {
                listener.onCancel(getDialog());
            }
        }
    }

    /**
     * onCancel has a default body, so onConfirm is the single abstract method and a lambda can
     * serve as the listener.
     */
    public interface OnInputListener {
        void onConfirm(DialogInterfaceHolder dialog, String content);

        default void onCancel(DialogInterfaceHolder dialog) {
        }
    }

    /**
     * Adds nothing to OnInputListener, and any of its instances can be passed to setListener.
     */
    public interface OnInputConfirmListener extends OnInputListener {
    }
}
