/*
 * Keeps the state of a suspended refreshTokens call. On resume it stores the result, marks the
 * label, and calls refreshTokens again with itself, handing over that saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import app.dispatch.TaskDispatcher
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for TaskDispatcher.refreshTokens
class RefreshApiContinuation(
    val refreshClient: TaskDispatcher,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    /**
     * Resume point of the call, whose sign bit invokeSuspend sets.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call
        this.label = this.label or Int.MIN_VALUE
        return refreshClient.refreshTokens(this)
    }
}
