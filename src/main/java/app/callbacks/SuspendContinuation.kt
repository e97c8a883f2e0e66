/*
 * Keeps the suspended state of owner.load and, on resumption, passes control back into that same
 * call.
 */
package app.callbacks

import app.coroutines.CameraPipeJob
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of the suspending LoadedDealsState.load call
class SuspendContinuation(@JvmField val owner: LoadedDealsState, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField var continuation: CameraPipeJob? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is stored so that load can read it after re-entry.
        this.result = result
        // Sets the sign bit of label while keeping its lower bits, then re-enters load with this
        // object.
        label = label or Int.MIN_VALUE
        return owner.load(null, 0, this)
    }
}
