/*
 * Holds the saved state of a suspended call (resume label, last result and a flag) and, when
 * resumed, passes this same frame back to handler.y.
 */
package app.messaging

import com.google.firebase.messaging.z_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Coroutine resume frame for [z_2.y]. */
class MessagingContinuation(
    @JvmField
    val handler: z_2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var flag: Boolean = false

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing in the sign bit sets the top bit and keeps the low bits, so label 1 becomes
        // Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return handler.y(this)
    }
}
