package app.view.contract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Called with the clicked view, its holder and its adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(RecyclerView.g_2 holder, View v, int position);
}
