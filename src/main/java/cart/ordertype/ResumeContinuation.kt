// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart.ordertype

import app.auth.CartUpdater
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.cart3.DeliveryMode

/**
 * Serves as the suspension state for CartUpdater.handleCartUpdate. On resume it stores the
 * incoming result, marks stateBits and calls handleCartUpdate again with itself, passing null as
 * the first argument.
 */
class ResumeContinuation(
    @JvmField val delegate: CartUpdater,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var sourceFlow: DeliveryMode? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var stateBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added and the lower bits are kept, so 2 becomes 0x80000002.
        stateBits = stateBits or Int.MIN_VALUE
        return delegate.handleCartUpdate(null, this)
    }
}
