// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Views;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing between list items. */
public class ProductViewHolder extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final boolean includeFirst;
    private final boolean includeLast;

    public ProductViewHolder(int horizontal, int vertical, boolean includeFirst, boolean includeLast) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.includeFirst = includeFirst;
        this.includeLast = includeLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.set(horizontal, position == 0 && !includeFirst ? 0 : vertical, horizontal, position == count - 1 && includeLast ? vertical : 0);
    }
}
