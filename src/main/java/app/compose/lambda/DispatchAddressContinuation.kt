package app.compose.lambda

import app.analytics.TaggedTask
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of TaggedTask.registerKey
class DispatchAddressContinuation(
    private val source: TaggedTask,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var addressText: String? = null
    var dispatchAddress: DispatchAddressModel? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit flags resumption, so registerKey continues at the stored label with this
        // object's saved fields instead of starting over.
        label = label or Integer.MIN_VALUE
        return source.registerKey(null, this)
    }
}
