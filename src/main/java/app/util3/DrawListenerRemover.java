/*
 * A global layout callback that unregisters a given FirstDrawListener from the view's tree
 * observer. FirstDrawListener registers it from inside onDraw, so the removal happens at the next
 * layout pass.
 */
package app.util3;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FirstDrawListener listener;
    public final View view;

    public DrawListenerRemover(FirstDrawListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        view.getViewTreeObserver().removeOnDrawListener(listener);
    }
}
