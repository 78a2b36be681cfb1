// Stands in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which Maven Central does not serve.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the index picked in each option column, and the view the picker was shown for. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
