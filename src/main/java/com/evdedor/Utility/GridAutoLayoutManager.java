/*
 * Sets the span count from the width available on each layout pass, so the number of columns
 * follows size changes.
 */
package com.evdedor.Utility;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A grid with as many columns as fit, each at least columnWidthDp wide (one at least). */
public class GridAutoLayoutManager extends GridLayoutManager {

    private final int columnWidthPx;

    public GridAutoLayoutManager(Context context, int columnWidthDp) {
        super(context, 1);
        // 120 dp at density 2.0 gives 240 px; the floor of 1 keeps the division below from
        // dividing by zero.
        columnWidthPx = Math.max(1, Math.round(columnWidthDp * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the view is measured the width is 0, and the span count is left as it was.
        if (width > 0) {
            // 1000 px of content over 240 px gives 4 columns; a width below one column still gives
            // 1.
            setSpanCount(Math.max(1, width / columnWidthPx));
        }
        super.onLayoutChildren(recycler, state);
    }
}
