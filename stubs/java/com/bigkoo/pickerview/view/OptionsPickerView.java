// Stands in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which Maven Central does not serve.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/** A one-column option picker: a wheel of the items' texts; submit hands the picked index to the listener. */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items = new ArrayList<>();
    private int option1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        options1Items = optionsItems == null ? new ArrayList<>() : optionsItems;
        option1 = 0;
    }

    public void setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
    }

    @Override
    protected View createContent() {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        int count = options1Items.size();
        if (count > 0) {
            String[] texts = new String[count];
            for (int i = 0; i < count; i++) {
                texts[i] = String.valueOf(options1Items.get(i));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(count - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(Math.min(option1, count - 1));
        }
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    @Override
    protected void onSubmit(View content) {
        // Nothing can be picked from an empty list, so the listener is not called then.
        if (options1Items.isEmpty()) {
            return;
        }
        option1 = ((NumberPicker) content).getValue();
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, 0, 0, clickView);
        }
    }
}
