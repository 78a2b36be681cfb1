/*
 * Callback delivering a FlowTagLayout's mode value and its list of selected positions.
 */
package com.dorsalix.emall.View;

import java.util.List;

public interface OnTagsChangedListener {
    void onTagsSelected(FlowTagLayout parent, int mode, List<Integer> selectedList);
}
