package com.dorsalix.emall.Tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space before the first and after the last item of a horizontal list, so the end items can be
 * centred.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int startSpace;
    private final int endSpace;

    public SpaceItemDecoration(int startSpace, int endSpace) {
        this.startSpace = startSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = startSpace;
        }
        if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = endSpace;
        }
    }
}
