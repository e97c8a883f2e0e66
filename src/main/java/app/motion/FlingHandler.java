/*
 * Runs a fling by launching a coroutine block on the FlingContexts.DEFAULT context; the block
 * receives the start value, this handler and the fling consumer.
 */
package app.motion;

import kotlin.coroutines.Continuation;

import app.compose.AnimationConfig;
import app.coroutines.CoroutineBuildersKt;

public final class FlingHandler implements FlingAnimator {
    /**
     * The field is public and not final, so the animation config can be replaced between flings.
     */
    public AnimationConfig animatable;

    public FlingHandler(AnimationConfig animationConfig) {
        this.animatable = animationConfig;
    }

    @Override // app.motion.FlingAnimator
    public final Object fling(CancellableFling cancellableFling, float f, Continuation continuation) {
        return CoroutineBuildersKt.runWithContext(FlingContexts.DEFAULT, new ComposeLambdas(f, this, cancellableFling, null), continuation);
    }
}
