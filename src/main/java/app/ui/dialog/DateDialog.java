/*
 * Wraps a DatePicker, with its calendar view hidden, in the common dialog frame, and turns confirm
 * and cancel clicks into calls on an OnListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.dorsalix.emall.R;

/**
 * Date picker dialog; the listener gets the year, the month (1-12) and the day.
 */
public final class DateDialog {

    public static final class Builder extends DialogInterfaceHolder.BaseBuilder<Builder> {

        private final DatePicker datePicker;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            datePicker = new DatePicker(context);
            datePicker.setCalendarViewShown(false);
            // setCustomView builds the frame first, so its confirm and cancel buttons already send
            // their clicks to onClick below.
            setCustomView(datePicker);
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The dismiss comes before the listener check, so either button closes the dialog even
            // with no listener, unless auto-dismiss is off.
            autoDismiss();
            if (listener == null) {
                return;
            }
            if (view.getId() == R.id.tv_ui_confirm) {
                // DatePicker months start at 0, so March comes back as 2 and is passed on as 3.
                listener.onSelected(getDialog(), datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
            } else if (view.getId() == R.id.tv_ui_cancel) {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {
        void onSelected(DialogInterfaceHolder dialog, int year, int month, int day);

        /**
         * The empty default means a listener only has to implement onSelected.
         */
        default void onCancel(DialogInterfaceHolder dialog) {
        }
    }
}
