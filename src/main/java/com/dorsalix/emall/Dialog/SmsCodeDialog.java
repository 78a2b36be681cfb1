/*
 * Builder places a number-only code field and a CountdownView side by side as the dialog's custom
 * view. It also registers the countdown for clicks and turns off auto-dismiss, so onClick decides
 * when the dialog closes. startCountdown begins a count, and a countdown tap asks the listener to
 * send a code and restarts it. Confirm hands the listener the code, and cancel closes the dialog
 * and tells the listener.
 */
package com.dorsalix.emall.Dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Widget.CountdownView;

import app.ui.dialog.DialogInterfaceHolder;

/**
 * SMS code dialog: a code field and a resend countdown. Tapping the finished countdown asks the
 * listener to send a new code; confirm gives it the entered code.
 */
public final class SmsCodeDialog {

    public static final class Builder extends DialogInterfaceHolder.BaseBuilder<Builder> {

        private final EditText codeView;
        private final CountdownView countdownView;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            LinearLayout layout = new LinearLayout(context);
            codeView = new EditText(context);
            codeView.setHint("请输入验证码");
            // A number-only input type brings up the numeric keyboard for the code.
            codeView.setInputType(InputType.TYPE_CLASS_NUMBER);
            countdownView = new CountdownView(context);
            countdownView.setText("获取验证码");
            countdownView.setPadding(dp(8), 0, 0, 0);
            // Width 0 with weight 1 lets the field take all the width the countdown leaves.
            layout.addView(codeView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(countdownView);
            setCustomView(layout);
            // Without this registration, taps on the countdown would not reach onClick.
            setOnClickViews(countdownView);
            // Confirm therefore leaves the dialog open: the listener must dismiss it once the code
            // is accepted, and a wrong code can be typed again.
            setAutoDismiss(false);
        }

        /**
         * @param seconds length of the resend countdown
         */
        public Builder setCountdown(int seconds) {
            countdownView.setTotalTime(seconds);
            return this;
        }

        public Builder startCountdown() {
            countdownView.start();
            return this;
        }

        /**
         * Restarts from the full time given to setCountdown; this is the same call startCountdown
         * makes.
         */
        public Builder resetCountdown() {
            countdownView.start();
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            if (view == countdownView) {
                if (listener != null) {
                    listener.onSendCode();
                }
                // The countdown restarts after the listener is told, and it restarts even when no
                // listener is set.
                countdownView.start();
            } else if (view.getId() == R.id.tv_ui_confirm) {
                // An empty field shows a toast and returns, keeping the dialog open without
                // calling the listener.
                if (TextUtils.isEmpty(codeView.getText())) {
                    ToastUtils.showLongToast("请填写收到的验证码！");
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(getDialog(), null, codeView.getText().toString());
                }
            } else if (view.getId() == R.id.tv_ui_cancel) {
                // Cancel is the only branch here that closes the dialog itself, and it does so
                // before the listener is told.
                dismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {
        void onSendCode();

        /**
         * @param phone not used by this dialog, always null
         * @param code  the entered code
         */
        void onConfirm(DialogInterfaceHolder dialog, String phone, String code);

        void onCancel(DialogInterfaceHolder dialog);
    }
}
