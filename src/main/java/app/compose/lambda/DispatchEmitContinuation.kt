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

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumed call, so emit continues from the stored
        // label instead of starting a fresh call.
        label = label or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
