// Stands in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which Maven Central does not serve.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

/** A picker shown as a dialog with a title, a cancel button and a submit button. */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected View clickView;

    protected BasePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
    }

    /** The wheel the dialog shows; made anew each time the picker opens. */
    protected abstract View createContent();

    /** Called when the submit button is pressed, with the view createContent made. */
    protected abstract void onSubmit(View content);

    public void show() {
        show(null);
    }

    /** @param v the view the picker is shown for; it is handed back to the listener */
    public void show(View v) {
        clickView = v;
        final View content = createContent();
        AlertDialog dialog = new AlertDialog.Builder(mPickerOptions.context)
                .setTitle(mPickerOptions.textContentTitle)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> onSubmit(content))
                .create();
        dialog.show();
    }
}
