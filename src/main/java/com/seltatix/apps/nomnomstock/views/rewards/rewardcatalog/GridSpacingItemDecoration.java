/*
 * Gives each grid cell left, right, top and bottom offsets worked out from its position, so the
 * gaps add up to the same spacing everywhere.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid, optionally around its edges too.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Mutable so the grid's column count can change; setSpanCount keeps it at least 1.
     */
    private int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final boolean includeTop;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, includeEdge, true);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean includeTop) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.includeTop = includeTop;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column is the position modulo the span count, so every item is treated as one cell
        // wide.
        int column = position % spanCount;
        if (includeEdge) {
            // Each column's left offset shrinks by spacing/spanCount and its right offset grows by
            // the same amount. With 3 columns and spacing 30 the left/right pairs are 30/10, 20/20
            // and 10/30, so every gap and both outer edges come to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // The first row gets top spacing only when includeTop is set; the bottom offset on
            // every row spaces the rows apart.
            if (position < spanCount && includeTop) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges the outer sides get nothing. With 3 columns and spacing 30 the
            // left/right pairs are 0/20, 10/10 and 20/0, so each inner gap is 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top offset, so the grid's top edge has no space.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
