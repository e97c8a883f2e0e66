// Stand-in for the unserved AHBottomNavigation under its shrunk names: only what this app calls.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A tab of the bottom navigation (AHBottomNavigationItem): title, icon, colour; a(Context) the title. */
public class b_2 {
    private final String title;
    private final Drawable drawable;
    private final int color;

    public b_2(String title, Drawable drawable, int color) {
        this.title = title;
        this.drawable = drawable;
        this.color = color;
    }

    public String a(Context context) {
        return title;
    }

    public Drawable b(Context context) {
        return drawable;
    }

    public int c(Context context) {
        return color;
    }
}
