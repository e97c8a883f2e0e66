// Stand-in for the unserved-here MaterialDrawer under its shrunk names: only what this app calls.
package com.mikepenz.materialdrawer;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

/**
 * A built drawer (Drawer): a() its DrawerLayout, e() the slider, i() its toggle, b() open, c()
 * close, d() whether open, a(long, StringHolder) a badge update.
 */
public class c_2 {

    /** Told when an item is tapped (OnDrawerItemClickListener); true keeps the drawer open. */
    public interface a_2 {
        boolean a(View view, int position, com.mikepenz.materialdrawer.d.a.c_2 item);
    }

    /** Told when the toolbar's navigation icon is tapped while the drawer is locked. */
    public interface d_2 {
        boolean a(View view);
    }

    /** The toolbar's drawer indicator: a(boolean) shows or hides it. */
    public static class Toggle {
        private final androidx.appcompat.app.ActionBarDrawerToggle toggle;

        Toggle(androidx.appcompat.app.ActionBarDrawerToggle toggle) {
            this.toggle = toggle;
        }

        public void a(boolean enabled) {
            if (toggle != null) {
                toggle.setDrawerIndicatorEnabled(enabled);
            }
        }
    }

    private final DrawerLayout layout;
    private final View slider;
    private final Toggle toggle;
    private final List<com.mikepenz.materialdrawer.d.a.c_2> items;

    c_2(DrawerLayout layout, View slider, androidx.appcompat.app.ActionBarDrawerToggle toggle, List<com.mikepenz.materialdrawer.d.a.c_2> items) {
        this.layout = layout;
        this.slider = slider;
        this.toggle = new Toggle(toggle);
        this.items = items;
    }

    public DrawerLayout a() {
        return layout;
    }

    public View e() {
        return slider;
    }

    public Toggle i() {
        return toggle;
    }

    public void b() {
        layout.openDrawer(Gravity.START, false);
    }

    public void c() {
        layout.closeDrawer(Gravity.START, false);
    }

    public boolean d() {
        return layout.isDrawerOpen(Gravity.START);
    }

    /** Sets the badge of the item with that identifier; null clears it. */
    public void a(long identifier, com.mikepenz.materialdrawer.a.e_2 badge) {
        for (com.mikepenz.materialdrawer.d.a.c_2 item : items) {
            if (item.getIdentifier() == identifier && item instanceof com.mikepenz.materialdrawer.d.h) {
                ((com.mikepenz.materialdrawer.d.h) item).setBadge(badge == null ? "" : badge.text);
            }
        }
    }
}
