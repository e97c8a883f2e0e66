// Stand-in for the unserved fenchtose Tooltip: only what this app calls.
package com.fenchtose.tooltip;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A tooltip view; dismissing it takes it off the screen. */
public class Tooltip extends FrameLayout {
    public Tooltip(Context context) {
        super(context);
    }

    /** Removes the tooltip from the layout it was added to; does nothing when it was not added. */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
