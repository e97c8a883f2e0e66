/*
 * Keeps the state of a suspended refreshToken call on a TaggedWrapper. On resume it stores the
 * result, marks the label, and calls refreshToken again with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import app.tagged.TaggedWrapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for TaggedWrapper.refreshToken
class SessionRefreshContinuation(
    val refresher: TaggedWrapper,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call
        this.label = this.label or Int.MIN_VALUE
        // Both leading arguments are null on re-entry, so only the continuation carries data back.
        return refresher.refreshToken(null, null, this)
    }
}
