/*
 * Lets grid layout animations, which time each child by its row and column, run on a RecyclerView
 * that uses a GridLayoutManager. Each child's row and column are worked out from the child index,
 * child count and span count.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView
{
    public GridRecyclerView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    // Supplies grid row and column data so grid layout animations work with a GridLayoutManager
    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count)
    {
        LayoutManager layoutManager = getLayoutManager();
        if (getAdapter() != null && layoutManager instanceof GridLayoutManager)
        {
            GridLayoutAnimationController.AnimationParameters animationParameters = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            // Reuses parameters already attached to the child's layout params and creates them
            // only when none exist.
            if (animationParameters == null)
            {
                animationParameters = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParameters;
            }
            animationParameters.count = count;
            animationParameters.index = index;
            final int columns = ((GridLayoutManager) layoutManager).getSpanCount();
            animationParameters.columnsCount = columns;
            // Ceiling division: with count 10 and 3 columns, rowsCount is (10 + 2) / 3 = 4.
            animationParameters.rowsCount = (count + columns - 1) / columns;

            // Positions are counted from the last child, which lands in the bottom-right cell.
            // With count 10 and 3 columns, index 9 gives column 2 and row 3. Index 1 gives
            // inverted index 8, so column 0 and row 1. Index 0 gives column 2 and row 0, which
            // makes the top row the partial one.
            final int invertedIndex = count - 1 - index;
            animationParameters.column = columns - 1 - (invertedIndex % columns);
            animationParameters.row = animationParameters.rowsCount - 1 - invertedIndex / columns;

        }
        else
        {
            // Without an adapter, or with any other layout manager, the default handling of the
            // superclass applies.
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

}
