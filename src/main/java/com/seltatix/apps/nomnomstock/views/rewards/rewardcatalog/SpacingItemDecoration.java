/*
 * Sets each grid item's margins. Every item gets spacing below it except the last row, which gets
 * bottomSpacing, and the first row also gets spacing above. With more than one column, the
 * horizontal gap is split so that all columns keep the same width.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a list laid out in columns: space between items, and a larger space after the
 * last row.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int columns;
    private final int spacing;
    private final int bottomSpacing;

    public SpacingItemDecoration(int columns, int spacing, int bottomSpacing) {
        this.columns = Math.max(1, columns);
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        // This is the first position of the last row. For example, 7 items in 3 columns give 7 - 0
        // - 1 = 6, and 6 items give 6 - 2 - 1 = 3.
        int lastRowStart = count - ((count - 1) % columns) - 1;
        outRect.top = position < columns ? spacing : 0;
        outRect.bottom = position >= lastRowStart ? bottomSpacing : spacing;
        if (columns > 1) {
            int column = position % columns;
            // With spacing 12 and 3 columns, columns 0, 1 and 2 get left 12, 8, 4 and right 4, 8,
            // 12, so each item gives up 16 in total.
            outRect.left = spacing - column * spacing / columns;
            outRect.right = (column + 1) * spacing / columns;
        }
    }
}
