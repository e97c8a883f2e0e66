@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import holders.Holder
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the owner's suspend state between calls. The owner reads result and label when it is
 * resumed.
 */
class SuspendStateContinuation(
    val owner: SuspendOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var holder: Holder? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        // Keep the raw outcome, as the owner reads it unwrapped
        result = value.value
        // The sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE

        // Passes this continuation back so owner.handle can see the resumption label and the
        // stored result.
        return owner.handle(null, this)
    }
}
