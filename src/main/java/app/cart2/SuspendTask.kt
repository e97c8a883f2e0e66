package app.cart2

import app.cart3.DeliveryMode
import cart.ordertype.CartOrderTypeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies the cart screens launch, one class for several; [taskIndex] selects the body:
 * 16 changes the cart's handoff method to [arg] for the order type view model [receiver].
 */
class SuspendTask(
    private val receiver: Any?,
    private val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val taskIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (taskIndex) {
            16 -> (receiver as CartOrderTypeViewModel).applyHandoffMode(arg as DeliveryMode)
            else -> throw IllegalStateException("No suspend body $taskIndex")
        }
    }
}
