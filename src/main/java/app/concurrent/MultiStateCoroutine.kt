package app.concurrent

import cart.ordertype.CartOrderTypeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies launched by several owners, one class for several; [kind] selects the body:
 * 17 reads the cart of the order type view model [owner] when its sheet opens.
 */
class MultiStateCoroutine(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            17 -> (owner as CartOrderTypeViewModel).loadCart()
            else -> throw IllegalStateException("No suspend body $kind")
        }
    }
}
