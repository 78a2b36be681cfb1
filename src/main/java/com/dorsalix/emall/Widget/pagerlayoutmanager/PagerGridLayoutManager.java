/*
 * Places every adapter item at a fixed cell of a page grid, worked out from its position, and
 * shifts all items by offset along the paging axis. onLayoutChildren rebuilds the whole layout
 * from offset. scrollHorizontallyBy and scrollVerticallyBy move the attached views and advance
 * offset through consume, which clamps it to 0..maxOffset. rows and columns divide sizes and
 * positions, so both must be above zero.
 */
package com.dorsalix.emall.Widget.pagerlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, each page the size of the RecyclerView, filled row by
 * row; pages follow each other across (HORIZONTAL) or down (VERTICAL) and scroll that way.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private final int orientation;
    /**
     * Pixels scrolled along the paging axis.
     */
    private int offset;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item gets a view on each pass, not only those on screen.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            offset = 0;
            return;
        }
        // Pulls the kept scroll back after the data shrank, e.g. from three pages to one, so the
        // grid isn't left past its last page.
        offset = Math.min(offset, maxOffset());
        int cellWidth = pageWidth() / columns;
        int cellHeight = pageHeight() / rows;
        int perPage = rows * columns;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            // With all but one cell counted as used, measureChildWithMargins leaves each child
            // exactly one cell to measure into.
            int widthUsed = pageWidth() - cellWidth;
            int heightUsed = pageHeight() - cellHeight;
            measureChildWithMargins(view, widthUsed, heightUsed);
            // Example with 2 rows and 4 columns (8 per page): item 13 lands on page 1, row 1,
            // column 1.
            int page = i / perPage;
            int row = (i % perPage) / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * cellWidth;
            int top = getPaddingTop() + row * cellHeight;
            if (orientation == HORIZONTAL) {
                left += page * pageWidth() - offset;
            } else {
                top += page * pageHeight() - offset;
            }
            layoutDecoratedWithMargins(view, left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = consume(dx);
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = consume(dy);
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    private int consume(int delta) {
        // E.g. offset 1000, maxOffset 1080, delta 200: target 1080, 80 consumed; returning less
        // than asked tells RecyclerView the edge was hit.
        int target = Math.max(0, Math.min(offset + delta, maxOffset()));
        int consumed = target - offset;
        offset = target;
        return consumed;
    }

    private int maxOffset() {
        // Page count rounds up: 13 items at 8 per page give 2 pages, so the largest offset is one
        // page size.
        int pages = (getItemCount() + rows * columns - 1) / (rows * columns);
        int pageSize = orientation == HORIZONTAL ? pageWidth() : pageHeight();
        return Math.max(0, (pages - 1) * pageSize);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
