/*
 * Suspend-style contract that runs a fling from a starting float through a CancellableFling and
 * takes a continuation.
 */
package app.motion;

import kotlin.coroutines.Continuation;

public interface FlingAnimator {
    Object fling(CancellableFling cancellableFling, float f, Continuation continuation);
}
