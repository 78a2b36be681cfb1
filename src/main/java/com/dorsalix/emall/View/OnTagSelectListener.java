/*
 * Callback reporting which child view and position a FlowTagLayout marks selected.
 */
package com.dorsalix.emall.View;

import android.view.View;

public interface OnTagSelectListener {
    void onItemSelected(FlowTagLayout parent, View view, int position);
}
