/*
 * Resumes CartRepository.syncCoupon: it saves the resumed value, sets the top bit of stateBits and
 * calls syncCoupon(null, this). The request slot holds a Cart and starts null.
 */
package app.account

import app.cart3.Cart
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RequestStateContinuation(val owner: CartRepository, c: Continuation<Any?>) : ContinuationImpl(c) {
    var result: Any? = null
    var stateBits: Int = 0
    var request: Cart? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return owner.syncCoupon(null, this)
    }
}
