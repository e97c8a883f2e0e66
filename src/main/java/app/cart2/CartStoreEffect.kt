package app.cart2

import kotlinx.coroutines.CoroutineScope

/**
 * The cart content's effect keyed by the cart's store number: each time the store changes (and on first
 * composition) the cart's initial load runs again. In the shipped build this body sat in the merged coroutine
 * ReceiptCoroutine as kind 12 (`actions.onInitialLoad()`), which the cart no longer needs.
 */
class CartStoreEffect(private val actions: CartActions) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        actions.onInitialLoad.invoke()
    }
}
