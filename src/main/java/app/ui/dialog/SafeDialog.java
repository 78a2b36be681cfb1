/*
 * Builds a verification-code dialog that shows a masked phone number, a code input, and a
 * countdown view used to resend the code. The countdown view is registered for clicks in the
 * constructor, and onClick dispatches on view id. The countdown resends and restarts the timer;
 * confirm requires a non-empty code and then passes the stored phone and code to onConfirm; cancel
 * calls autoDismiss and then onCancel. Auto dismiss is turned off at construction, and all
 * outcomes reach the caller through SafeDialogListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Widget.CountdownView;

import app.annotation.SingleClick;

public final class SafeDialog
{
    public static final class SafeDialogBuilder extends DialogInterfaceHolder.BaseBuilder<SafeDialogBuilder>
    {
        private final EditText codeView;

        private final TextView phoneView;

        private final CountdownView countdownView;

        private SafeDialogListener listener;

        /**
         * Full unmasked number kept for onConfirm; only the masked form is displayed.
         */
        private String phone;

        public SafeDialogBuilder(Context context) {
            super(context);

            setTitle("合同签署验证");
            setCustomView(R.layout.safe_dialog);

            phoneView = findViewById(R.id.tv_safe_phone);
            codeView = findViewById(R.id.et_safe_code);
            countdownView = findViewById(R.id.cv_safe_countdown);
            setOnClickViews(new View[]{countdownView});
            setAutoDismiss(false);
        }

        public SafeDialogBuilder setCode(String code)
        {
            codeView.setText(code);
            return this;
        }

        public SafeDialogBuilder setPhone(String phone)
        {
            this.phone = phone;
            // Keeps the first three and last four characters, e.g. "12345678901" shows as
            // "123****8901". A null phone throws NullPointerException, and one shorter than four
            // characters throws StringIndexOutOfBoundsException.
            String text = String.format("%s****%s", phone.substring(0, 3), phone.substring(phone.length() - 4));
            phoneView.setText(text);
            return this;
        }

        public SafeDialogBuilder startCountdown()
        {
            // startCountdown calls resume(), while resetCountdown and restartCountdown call
            // start().
            countdownView.resume();
            return this;
        }

        public SafeDialogBuilder resetCountdown()
        {
            countdownView.start();
            return this;
        }

        public SafeDialogBuilder restartCountdown()
        {
            return resetCountdown();
        }

        @SingleClick
        @Override
        public void onClick(View view)
        {
            int id = view.getId();
            if (id == R.id.cv_safe_countdown) {
                if (listener != null) {
                    listener.onResend();
                }
                // After a resend the countdown is restarted and the dialog is made non-cancelable.
                countdownView.start();
                setCancelable(false);
            } else if (id == R.id.tv_ui_confirm) {
                // An empty code shows a toast and returns without calling the listener.
                if (TextUtils.isEmpty(codeView.getText())) {
                    ToastUtils.showLongToast("请填写收到的验证码！");
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(getDialog(), phone, codeView.getText().toString());
                }
            } else if (id == R.id.tv_ui_cancel) {
                // Dismissal is handled before the listener hears the cancel.
                autoDismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }

        public SafeDialogBuilder setCountdownTime(int time)
        {
            countdownView.setTotalTime(time);
            // Setting a countdown time also hides the phone number view.
            phoneView.setVisibility(View.GONE);
            return this;
        }

        public SafeDialogBuilder setListener(SafeDialogListener listener)
        {
            this.listener = listener;
            return this;
        }
    }

    public interface SafeDialogListener
    {
        void onConfirm(DialogInterfaceHolder dg, String phone, String code);
        void onResend();
        void onCancel(DialogInterfaceHolder dg);
    }
}
