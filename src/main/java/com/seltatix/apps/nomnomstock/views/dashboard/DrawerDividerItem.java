/*
 * Gives the drawer a divider: a full-width grey line about one dp tall that screen readers skip.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.seltatix.apps.nomnomstock.R;

/** A thin line between groups of the navigation drawer; it has no destination. */
public class DrawerDividerItem implements com.mikepenz.materialdrawer.d.a.c_2 {

    @Override
    public Object k() {
        return null;
    }

    @Override
    public long getIdentifier() {
        return -1;
    }

    @Override
    public View createView(Context context) {
        View line = new View(context);
        // One dp in pixels, truncated but at least 1: density 0.75 still gives 1 pixel, and
        // density 2.625 gives 2.
        int height = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGrey10));
        line.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return line;
    }
}
