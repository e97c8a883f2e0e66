/*
 * Saves the state of a suspended getNearbyDeliveryAddress call and resumes it. invokeSuspend
 * stores the value the call was resumed with, then enters the function again with this object. The
 * function can then read its saved fields and label and carry on from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.compose.lambda

import app.analytics.TaggedTask
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of TaggedTask.getNearbyDeliveryAddress
class DispatchAddressContinuation(
    private val source: TaggedTask,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var addressText: String? = null
    var dispatchAddress: DispatchAddressModel? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags resumption; getNearbyDeliveryAddress is re-entered with this
        // continuation.
        label = label or Integer.MIN_VALUE
        // Casting the reference to a plain two-argument function lets the suspend function be
        // called directly, with this object as its continuation.
        val getNearbyAddress = TaggedTask::getNearbyDeliveryAddress as (TaggedTask, Continuation<Any?>) -> Any?
        return getNearbyAddress(source, this)
    }
}
