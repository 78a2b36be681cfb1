// Stands in for DateTimePicker (com.github.loperSeven:DateTimePicker), which Maven Central does not serve.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A date-time dialog: year, month, day, hour and minute wheels, a cancel button, an optional
 * "back to now" button and the choose button, which hands the picked time (in milliseconds) to
 * the listener and closes the dialog.
 */
public class CardDatePickerDialog extends Dialog {
    public static final int CARD = 0;
    public static final int CUBE = 1;
    public static final int STACK = 2;

    private final NumberPicker[] wheels = new NumberPicker[5];
    private TextView focusInfo;

    private CardDatePickerDialog(Builder builder) {
        // This stub uses a plain dialog pinned to the bottom of the window, while the library's
        // dialog is a BottomSheetDialog, which can also be dragged down to close.
        super(builder.context);
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float r = builder.backGroundModel == CUBE ? 0 : 12 * density;
        float bottom = builder.backGroundModel == STACK ? 0 : r;
        background.setCornerRadii(new float[]{r, r, r, r, bottom, bottom, bottom, bottom});
        root.setBackground(background);

        if (builder.showFocusDateInfo) {
            focusInfo = new TextView(context);
            focusInfo.setTextColor(builder.themeColor);
            focusInfo.setGravity(Gravity.CENTER);
            root.addView(focusInfo);
        }

        LinearLayout wheelRow = new LinearLayout(context);
        int[][] bounds = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(bounds[i][0]);
            wheel.setMaxValue(bounds[i][1]);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (builder.showBackNow) {
            buttons.addView(newButton("回到当前", Color.GRAY, v -> setTime(System.currentTimeMillis())));
        }
        buttons.addView(newButton("取消", Color.GRAY, v -> dismiss()));
        buttons.addView(newButton(builder.chooseText, builder.themeColor, v -> {
            if (builder.onChoose != null) {
                builder.onChoose.invoke(getTime());
            }
            dismiss();
        }));
        root.addView(buttons);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.BOTTOM);
        }
        setTime(System.currentTimeMillis());
    }

    private Button newButton(String text, int textColor, View.OnClickListener onClick) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(textColor);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(onClick);
        return button;
    }

    private void setTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        wheels[0].setValue(calendar.get(Calendar.YEAR));
        wheels[1].setValue(calendar.get(Calendar.MONTH) + 1);
        onWheelChanged();
        wheels[2].setValue(calendar.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(calendar.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(calendar.get(Calendar.MINUTE));
        onWheelChanged();
    }

    /** Keeps the day wheel within the picked month, and the date info up to date. */
    private void onWheelChanged() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (focusInfo != null) {
            focusInfo.setText(String.format(Locale.CHINA, "%d年%d月%d日 %02d:%02d", wheels[0].getValue(),
                    wheels[1].getValue(), wheels[2].getValue(), wheels[3].getValue(), wheels[4].getValue()));
        }
    }

    private long getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue());
        return calendar.getTimeInMillis();
    }

    public static class Builder {
        private final Context context;
        private boolean showBackNow = true;
        private boolean showFocusDateInfo = true;
        private int themeColor = Color.parseColor("#0A84FF");
        private int backGroundModel = CARD;
        private String chooseText = "确定";
        private Function1<? super Long, Unit> onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder showBackNow(boolean b) {
            showBackNow = b;
            return this;
        }

        public Builder showFocusDateInfo(boolean b) {
            showFocusDateInfo = b;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** @param model CARD (rounded), CUBE (square) or STACK (rounded at the top) */
        public Builder setBackGroundModel(int model) {
            backGroundModel = model;
            return this;
        }

        /** @param listener gets the picked time in milliseconds */
        public Builder setOnChoose(String text, Function1<? super Long, Unit> listener) {
            chooseText = text;
            onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
