// Stand-in for the unserved fenchtose Tooltip under its shrunk name b_2: only what this app calls.
package com.fenchtose.tooltip;

import android.content.Context;

/** The Tooltip under its shrunk name: {@link #a()} is {@link #dismiss()}. */
public class b_2 extends Tooltip {
    public b_2(Context context) {
        super(context);
    }

    public void a() {
        dismiss();
    }
}
