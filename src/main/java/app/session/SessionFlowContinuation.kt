/*
 * Keeps the state of a suspended AuthResult.emit call. On resume it saves the result, marks the
 * label, and re-enters emit with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for AuthResult.emit
class SessionFlowContinuation(
    val collector: AuthResult,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    /**
     * Resume point, read together with result when emit is re-entered.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
