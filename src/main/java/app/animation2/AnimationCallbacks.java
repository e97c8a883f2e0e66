/*
 * Adapts two optional Kotlin lambdas into an Animatable2 animation callback: each start or end
 * event runs the matching lambda when it is non-null and ignores the drawable argument.
 */
package app.animation2;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

public final class AnimationCallbacks extends Animatable2.AnimationCallback {

    public final Function0 onStartCallback;
    public final Function0 onEndCallback;

    /**
     * Either lambda may be null, which makes that event a no-op.
     */
    public AnimationCallbacks(Function0 onStartCallback, Function0 onEndCallback) {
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
