// Stands in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which Maven Central does not serve.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * A date picker: year, month and day wheels, kept within the optional range; submit hands the
 * picked date to the listener.
 */
public class TimePickerView extends BasePickerView {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    @Override
    protected View createContent() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        Calendar shown = mPickerOptions.date != null ? (Calendar) mPickerOptions.date.clone() : Calendar.getInstance();
        if (start != null && shown.before(start)) {
            shown = (Calendar) start.clone();
        }
        if (end != null && shown.after(end)) {
            shown = (Calendar) end.clone();
        }
        LinearLayout layout = new LinearLayout(mPickerOptions.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = addWheel(layout);
        monthWheel = addWheel(layout);
        dayWheel = addWheel(layout);
        yearWheel.setMinValue(start != null ? start.get(Calendar.YEAR) : DEFAULT_START_YEAR);
        yearWheel.setMaxValue(end != null ? end.get(Calendar.YEAR) : DEFAULT_END_YEAR);
        yearWheel.setValue(shown.get(Calendar.YEAR));
        updateBounds();
        monthWheel.setValue(shown.get(Calendar.MONTH) + 1);
        updateBounds();
        dayWheel.setValue(shown.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> updateBounds();
        yearWheel.setOnValueChangedListener(onChange);
        monthWheel.setOnValueChangedListener(onChange);
        return layout;
    }

    private NumberPicker addWheel(LinearLayout layout) {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The centre text colour is applied only on Android 10 and later, where NumberPicker has
        // setTextColor. The library draws its own wheels and applies the colour on any version.
        if (mPickerOptions.textColorCenter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
        }
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Narrows the month and day wheels to what the range and the picked year and month allow. */
    private void updateBounds() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        int year = yearWheel.getValue();
        boolean startYear = start != null && year == start.get(Calendar.YEAR);
        boolean endYear = end != null && year == end.get(Calendar.YEAR);
        monthWheel.setMinValue(startYear ? start.get(Calendar.MONTH) + 1 : 1);
        monthWheel.setMaxValue(endYear ? end.get(Calendar.MONTH) + 1 : 12);
        int month = monthWheel.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int maxDay = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == end.get(Calendar.MONTH) + 1;
        dayWheel.setMinValue(startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1);
        dayWheel.setMaxValue(endMonth ? end.get(Calendar.DAY_OF_MONTH) : maxDay);
    }

    @Override
    protected void onSubmit(View content) {
        Calendar picked = Calendar.getInstance();
        // Only year, month and day come from wheels; the hour, minute and second stay those of the
        // moment of submit. The library's setType can also show wheels for those fields.
        picked.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
        mPickerOptions.date = picked;
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
        }
    }
}
