/*
 * Holds the suspension state of TaskDispatcher.removeFavoriteOrder between resumes. On resume it
 * saves the result and calls that method again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart2

import app.dispatch4.TaskDispatcher
import app.cart3.CartItem
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation(
    val outer: TaskDispatcher,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var target: CartItem? = null
    var result: Any? = null
    var label = 0

    // invokeSuspend stores the result and resumes the suspended function.
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit but keeps the low bits, so label 1 becomes -2147483647.
        label = label or Int.Companion.MIN_VALUE
        return outer.removeFavoriteOrder(null, this)
    }
}
