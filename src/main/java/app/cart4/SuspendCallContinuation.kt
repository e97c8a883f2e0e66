package app.cart4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class SuspendCallContinuation(
    @JvmField val owner: a3.c_2,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Stores the outcome and marks the label before calling owner.b with this continuation, which
     * lets it resume from the saved label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspending function that this call is a resumption.
        this.label = this.label or Int.MIN_VALUE
        return owner.b(null, this)
    }
}
