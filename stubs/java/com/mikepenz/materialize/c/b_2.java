// Stand-in for the unserved-here Materialize under its shrunk names: only what this app calls.
package com.mikepenz.materialize.c;

import android.content.Context;

/** UI helpers (UIUtils): b(dp, context) converts density-independent pixels to pixels. */
public final class b_2 {
    private b_2() {
    }

    public static float b(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
