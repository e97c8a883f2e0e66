@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.compose.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

// Continuation of DispatchAddressCollector.emit
class DispatchEmitContinuation(
    private val owner: DispatchAddressCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var collector: FlowCollector<*>? = null
    var index: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumed call; emit is re-entered with this
        // continuation.
        label = label or Integer.MIN_VALUE
        val emit = DispatchAddressCollector::emit as (DispatchAddressCollector, Any?, Continuation<Any?>) -> Any?
        return emit(owner, null, this)
    }
}
