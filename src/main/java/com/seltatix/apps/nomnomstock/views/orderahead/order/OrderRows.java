/*
 * Builds and fills the row that the order lists share. row creates a vertical LinearLayout holding
 * two TextViews, and bind relies on that order, writing the title into child 0 and the detail into
 * child 1. bind casts those first two children, so it only fits rows made by row.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Utils.DisplayUtils;

/** A two-line row (title over detail) for the order lists. */
final class OrderRows {
    private OrderRows() {
    }

    static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding is 12 dp converted to pixels and applied equally on all four sides.
        int padding = DisplayUtils.dpToPx(12);
        row.setPadding(padding, padding, padding, padding);
        row.addView(new TextView(context));
        row.addView(new TextView(context));
        return row;
    }

    static void bind(LinearLayout row, String title, String detail) {
        ((TextView) row.getChildAt(0)).setText(title);
        ((TextView) row.getChildAt(1)).setText(detail);
        // The content description joins both lines, so an empty detail reads as "Name, ".
        row.setContentDescription(title + ", " + detail);
    }
}
