/*
 * Resumes AccountRepository.getOrder: it stores the value it is resumed with, sets the top bit of
 * stateBits, then calls getOrder(null, this) again.
 */
package app.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetOrderContinuation(val owner: AccountRepository, c: Continuation<Any?>) : ContinuationImpl(c) {
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return owner.getOrder(null, this)
    }
}
