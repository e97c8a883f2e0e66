/*
 * Continuation that resumes owner.emit. On resumption it stores the incoming result, sets the sign
 * bit of label and calls emit again with itself, so that call gets this object back with its saved
 * state. The suppression lets it subclass the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.delivery.search

import flows.TaggedFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation(
    val owner: TaggedFlowCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(signature: Result<Any?>): Any? {
        this.result = signature
        this.label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
