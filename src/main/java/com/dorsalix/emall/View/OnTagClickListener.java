/*
 * Callback given the FlowTagLayout, the tapped child view and its position.
 */
package com.dorsalix.emall.View;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);
}
