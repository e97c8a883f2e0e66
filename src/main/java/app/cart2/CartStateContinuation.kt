/*
 * Holds the actions, event, result and flags of CartScreenState.handleCartEffect across a
 * suspension. On resume it stores the result, sets the top bit of suspendFlags and calls
 * handleCartEffect again, passing null for every value argument and only itself as the
 * continuation.
 */
package app.cart2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CartStateContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    @JvmField var actions: CartActions? = null
    @JvmField var event: CartEvent? = null
    @JvmField var result: Any? = null
    @JvmField var suspendFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.suspendFlags = this.suspendFlags or Integer.MIN_VALUE
        return CartScreenState.handleCartEffect(null, null, null, null, null, null, null, null, null, null, null, null, null, this)
    }
}
