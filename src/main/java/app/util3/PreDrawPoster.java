/*
 * A one-shot pre-draw hook. On the first pre-draw of the view it unregisters itself and posts two
 * actions to the main looper, one at the back of the queue and one at the front. getAndSet empties
 * the view reference, so any later call returns at once.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import app.perf.TraceRunnable;

public final class PreDrawPoster implements ViewTreeObserver.OnPreDrawListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TraceRunnable action;
    public final TraceRunnable frontOfQueueAction;
    public final AtomicReference<View> viewRef;

    public PreDrawPoster(View view, TraceRunnable action, TraceRunnable frontOfQueueAction) {
        viewRef = new AtomicReference<>(view);
        this.action = action;
        this.frontOfQueueAction = frontOfQueueAction;
    }

    @Override
    public final boolean onPreDraw() {
        View view = viewRef.getAndSet(null);
        // Returning true on every path lets the pending draw go ahead.
        if (view == null) {
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        handler.post(action);
        // This action is posted second but placed at the front, so it runs before action.
        handler.postAtFrontOfQueue(frontOfQueueAction);
        return true;
    }
}
