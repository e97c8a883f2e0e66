/*
 * Scroll source whose scroll call runs a coroutine block, built from this mutator and the caller's
 * block, inside a scope tied to the given continuation argument. State changes go out through the
 * StateSetterLambda it was built with. As a Kotlin suspend function must, it returns the suspended
 * marker when the coroutine suspends, and Unit once the block completes.
 */
package app.motion;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.compose2.StateSetterLambda;
import app.coroutines.CoroutineBuilders;
import app.deals.ui.CombineFlowSources;

public final class ScrollMutator implements ScrollSource {
    public final IndexedValue scrollDelegate;
    public final androidx.compose.foundation.x1_2 scrollMutex;
    public final StateSetterLambda scrollState;

    public ScrollMutator(StateSetterLambda stateSetterLambda) {
        this.scrollState = stateSetterLambda;
        // The delegate wraps this mutator at index 0, so the delegate always leads back to its own
        // mutator.
        this.scrollDelegate = new IndexedValue(this, 0);
        this.scrollMutex = new androidx.compose.foundation.x1_2();
    }

    @Override // app.motion.ScrollSource
    public final Object scroll(CombineFlowSources combineFlowSources, CustomEventErrorType customEventErrorType) {
        androidx.compose.foundation.s1_2 priority = androidx.compose.foundation.s1_2.Default;
        Object result = CoroutineBuilders.runScoped(new AuthResult(this, combineFlowSources, null), customEventErrorType);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
