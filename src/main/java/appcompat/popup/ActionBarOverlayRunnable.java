/*
 * Runnable that calls layout.h() and then animates translationY on layout.d, storing the animator
 * in layout.w with layout.x as its listener. Action 0 moves it to 0, and any other value moves it
 * up by its own height, so a height of 56 gives -56.
 */
package appcompat.popup;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOverlayRunnable implements Runnable {
    public final int action;
    public final ActionBarOverlayLayout layout;

    public ActionBarOverlayRunnable(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.action = i;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.layout.h();
                layout.w = layout.d.animate().translationY((float) 0).setListener(layout.x);
                return;
            default:
                this.layout.h();
                layout.w = layout.d.animate().translationY((float) (-layout.d.getHeight())).setListener(layout.x);
                return;
        }
    }
}
