/*
 * Sets the span count on each layout pass from the list's inner width: that width divided by the
 * column width, rounded down, and at least one.
 */
package dev.pankaj.yacinetv.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid with as many columns of the given width as the list's width allows, at least one.
 */
public class AutoFitGridLayoutManager extends GridLayoutManager {
    private final int columnWidth;

    public AutoFitGridLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        this.columnWidth = columnWidth;
    }

    public static int columnsFor(int totalWidth, int columnWidth) {
        // For example, 1000 / 240 gives 4 columns, 200 / 240 gives 0 and so 1, and a column width
        // of zero or less gives 1 with no division.
        return columnWidth > 0 ? Math.max(1, totalWidth / columnWidth) : 1;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the list is measured the width is zero, so the span count stays as it was, 1 from
        // the constructor.
        if (width > 0) {
            setSpanCount(columnsFor(width, columnWidth));
        }
        super.onLayoutChildren(recycler, state);
    }
}
