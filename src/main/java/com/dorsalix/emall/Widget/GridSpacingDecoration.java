/*
 * Sets each cell's offsets so the gap between two columns or two rows is always spacing wide and
 * the outer edges get none. It then paints the left, right and top offset strips of every child in
 * the given colour.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of one width between the cells of a grid, painted in a colour.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final Paint paint = new Paint();

    public GridSpacingDecoration(Context context, int spacing, @ColorRes int colorId) {
        this.spacing = spacing;
        paint.setColor(ContextCompat.getColor(context, colorId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A layout manager that is not a GridLayoutManager counts as a single column.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // The column is the position modulo the span count, which matches the cells while each
        // item takes one span.
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        // Example with spacing 30 and 3 columns: column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0. Each inner gap is then 30.
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Items in the first row get no top gap.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            parent.getDecoratedBoundsWithMargins(child, offsets);
            // Only the left, right and top strips are painted, because the bottom of each row is
            // covered by the next row's top offset.
            canvas.drawRect(offsets.left, offsets.top, child.getLeft(), offsets.bottom, paint);
            canvas.drawRect(child.getRight(), offsets.top, offsets.right, offsets.bottom, paint);
            canvas.drawRect(child.getLeft(), offsets.top, child.getRight(), child.getTop(), paint);
        }
    }
}
