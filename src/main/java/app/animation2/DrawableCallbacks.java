/*
 * Does the same null-checked lambda dispatch as a DrawableAnimationCallback subclass: start and
 * end events each invoke their own optional Function0, and the drawable is never inspected.
 */
package app.animation2;

import android.graphics.drawable.Drawable;

import app.animation.DrawableAnimationCallback;

import kotlin.jvm.functions.Function0;

public final class DrawableCallbacks extends DrawableAnimationCallback {

    public final Function0 onStartCallback;
    public final Function0 onEndCallback;

    /**
     * Passing null for either lambda silences that event.
     */
    public DrawableCallbacks(Function0 onStartCallback, Function0 onEndCallback) {
        this.onStartCallback = onStartCallback;
        this.onEndCallback = onEndCallback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        if (this.onEndCallback != null) {
            this.onEndCallback.invoke();
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        if (this.onStartCallback != null) {
            this.onStartCallback.invoke();
        }
    }
}
