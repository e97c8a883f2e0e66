/*
 * Keeps the result, label and object reference of a suspended withTimeoutOrNull call.
 * invokeSuspend stores the resume result, sets the label's sign bit, and calls withTimeoutOrNull
 * again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation state of the suspending [TimeoutRunner.withTimeoutOrNull] call.
 */
class SuspendContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var objectRef: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return TimeoutRunner.withTimeoutOrNull(0L, null, this)
    }
}
