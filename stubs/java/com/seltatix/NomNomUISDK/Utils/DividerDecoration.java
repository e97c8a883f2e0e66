// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** A divider line between list items. */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean showLast;

    public DividerDecoration(Drawable divider, boolean showLast) {
        this.divider = divider;
        this.showLast = showLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, divider == null ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < (showLast ? count : count - 1); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
