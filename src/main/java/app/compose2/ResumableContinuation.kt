/*
 * Stores the resumed value, sets the sign bit of label (0 becomes Int.MIN_VALUE) and re-enters
 * owner.b with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumableContinuation(
    val owner: c5_2,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.b(this)
    }
}
