/*
 * Runs an action once, after the first draw of a view, at the front of the main looper's queue.
 * onDraw empties the view reference, so later draws find null and return. A DrawListenerRemover
 * registered during that first draw then unregisters the listener on the next global layout.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import app.perf.TraceRunnable;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TraceRunnable action;
    public final AtomicReference<View> viewRef;

    public FirstDrawListener(View view, TraceRunnable action) {
        viewRef = new AtomicReference<>(view);
        this.action = action;
    }

    @Override
    public final void onDraw() {
        // getAndSet makes the check and the clearing one atomic step, so only the first caller
        // gets the view.
        View view = viewRef.getAndSet(null);
        if (view == null) {
            return;
        }
        // A draw listener cannot be removed while drawing, so removal waits for the next layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new DrawListenerRemover(this, view));
        // postAtFrontOfQueue puts the action ahead of messages already waiting on the main looper.
        handler.postAtFrontOfQueue(action);
    }
}
