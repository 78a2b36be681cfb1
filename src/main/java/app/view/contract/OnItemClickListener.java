/*
 * Reports a click on a RecyclerView item, passing its adapter, the clicked view and its position.
 */
package app.view.contract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(RecyclerView.Adapter holder, View v, int position);
}
