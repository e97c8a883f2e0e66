// Stand-in for the unserved-here MaterialDrawer under its shrunk names: only what this app calls.
package com.mikepenz.materialdrawer.d.a;

import android.content.Context;
import android.view.View;

/** A drawer item (IDrawerItem): k() is its tag; it builds its own row. An item that is also a
 * View.OnClickListener is told of taps on its row after the drawer's listener. */
public interface c_2 {
    Object k();

    long getIdentifier();

    View createView(Context context);

    /** Items shown under this one, each as its own row (a section's entries); none by default. */
    default java.util.List<c_2> getSubItems() {
        return java.util.Collections.emptyList();
    }
}
