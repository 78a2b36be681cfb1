// Stands in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which Maven Central does not serve.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the picked date, and the view the picker was shown for. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
