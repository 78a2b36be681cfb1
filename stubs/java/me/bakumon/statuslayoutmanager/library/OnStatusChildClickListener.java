// Stands in for StatusLayoutManager (com.github.Bakumon:StatusLayoutManager:1.0.4), which Maven Central does not serve.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/** Clicks on the click views of the empty, error and custom status layouts. */
public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
