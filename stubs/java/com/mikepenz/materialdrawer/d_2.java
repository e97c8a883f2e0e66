// Stand-in for the unserved-here MaterialDrawer under its shrunk names: only what this app calls.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the navigation drawer (DrawerBuilder): the activity's content moves into a DrawerLayout
 * whose slider lists the header and the items. a(Activity), a(Toolbar), b(int) background
 * colour, a(IDrawerItem...) items, a(listener) click and navigation listeners, a(boolean) toggle,
 * a(View) header, b(boolean) header divider, e() build.
 */
public class d_2 {
    private Activity activity;
    private Toolbar toolbar;
    private int backgroundColorRes;
    private final List<com.mikepenz.materialdrawer.d.a.c_2> items = new ArrayList<>();
    private c_2.a_2 clickListener;
    private c_2.d_2 navigationListener;
    private boolean actionBarToggle;
    private View header;

    public d_2 a(Activity activity) { this.activity = activity; return this; }
    public d_2 a(Toolbar toolbar) { this.toolbar = toolbar; return this; }
    public d_2 b(int colorRes) { this.backgroundColorRes = colorRes; return this; }
    public d_2 a(com.mikepenz.materialdrawer.d.a.c_2... items) { Collections.addAll(this.items, items); return this; }
    public d_2 a(c_2.a_2 listener) { this.clickListener = listener; return this; }
    public d_2 a(c_2.d_2 listener) { this.navigationListener = listener; return this; }
    public d_2 a(boolean actionBarToggle) { this.actionBarToggle = actionBarToggle; return this; }
    public d_2 a(View header) { this.header = header; return this; }
    /**
     * The argument is ignored and no divider is ever drawn under the header in this stub, unlike
     * MaterialDrawer, whose withHeaderDivider(true) puts a divider below the header.
     */
    public d_2 b(boolean headerDivider) { return this; }

    public c_2 e() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View page = content.getChildAt(0);
        content.removeView(page);
        DrawerLayout layout = new DrawerLayout(activity);
        layout.addView(page, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ScrollView slider = new ScrollView(activity);
        if (backgroundColorRes != 0) {
            slider.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, backgroundColorRes));
        }
        // Rows are plain views in a vertical LinearLayout inside a ScrollView, all built at once,
        // unlike MaterialDrawer, which shows its items in a RecyclerView.
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        slider.addView(list);
        DrawerLayout.LayoutParams sliderParams = new DrawerLayout.LayoutParams(
                (int) (300 * activity.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT);
        sliderParams.gravity = Gravity.START;
        layout.addView(slider, sliderParams);
        content.addView(layout);
        if (header != null) {
            list.addView(header);
        }
        List<com.mikepenz.materialdrawer.d.a.c_2> rows = new ArrayList<>();
        for (com.mikepenz.materialdrawer.d.a.c_2 item : items) {
            rows.add(item);
            rows.addAll(item.getSubItems());
        }
        for (int i = 0; i < rows.size(); i++) {
            final int position = i;
            final com.mikepenz.materialdrawer.d.a.c_2 item = rows.get(i);
            View row = item.createView(activity);
            row.setOnClickListener(v -> {
                boolean keepOpen = clickListener != null && clickListener.a(v, position, item);
                if (item instanceof View.OnClickListener) {
                    ((View.OnClickListener) item).onClick(v);
                }
                if (!keepOpen) {
                    layout.closeDrawer(Gravity.START, false);
                }
            });
            list.addView(row);
        }
        ActionBarDrawerToggle toggle = null;
        if (actionBarToggle && toolbar != null) {
            if (toolbar.getNavigationIcon() == null) {
                // the up arrow the toggle shows while its drawer indicator is off (a tap opens the drawer)
                androidx.appcompat.graphics.drawable.DrawerArrowDrawable arrow = new androidx.appcompat.graphics.drawable.DrawerArrowDrawable(toolbar.getContext());
                arrow.setProgress(1f);
                arrow.setColor(android.graphics.Color.WHITE);
                toolbar.setNavigationIcon(arrow);
                toolbar.setNavigationContentDescription("Navigate up");
            }
            // The open and close descriptions here are the platform's ok and cancel strings,
            // unlike MaterialDrawer, which passes its own drawer-open and drawer-close strings.
            toggle = new ActionBarDrawerToggle(activity, layout, toolbar, android.R.string.ok, android.R.string.cancel);
            layout.addDrawerListener(toggle);
            toggle.syncState();
            toggle.setToolbarNavigationClickListener(v -> {
                if (navigationListener == null || !navigationListener.a(v)) {
                    layout.openDrawer(Gravity.START, false);
                }
            });
        }
        return new c_2(layout, slider, toggle, rows);
    }
}
