package cartflow

import app.account.CartRepository
import app.cart3.InProgressCart
import app.menu2.Menu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of the menu flow that DelegatingCallbacks (kind 2) holds: for each in-progress cart of
 * [cartFlow] it emits that cart's menu, null without a cart. The only kind built is 6.
 */
class CartFlowMapper(
    private val kind: Int,
    private val cartFlow: Flow<InProgressCart?>,
    private val cartRepository: CartRepository,
) : suspend (FlowCollector<Menu?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Menu?>) {
        cartFlow.collect { cart ->
            // The live data's value may lag a cart that was just set (postValue lands later), so a
            // null value falls back to the repository's current cart.
            collector.emit((cart ?: cartRepository.currentCart())?.menu)
        }
    }
}
