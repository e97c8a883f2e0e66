/*
 * Resumes InProgressOrderTracker.loadGuestOrders: it keeps the resumed value in result, sets the
 * top bit of stateBits and calls loadGuestOrders with itself. The items slot starts null.
 */
package app.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ItemsStateContinuation(val owner: InProgressOrderTracker, c: Continuation<Any?>) : ContinuationImpl(c) {
    var result: Any? = null
    var stateBits: Int = 0
    var items: List<GuestOrderStatusItem>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return owner.loadGuestOrders(this)
    }
}
