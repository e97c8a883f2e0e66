/*
 * Sets one cart line to a new quantity through the cart repository and reports the outcome.
 * isCouponApplying is raised for the call and lowered on either outcome. On success, an
 * add-to-cart event is sent only when the quantity grew, then isSubmitting clears and pending
 * coupon results are shown. On failure, the error is logged and shown, and is tracked as an
 * add-to-cart error when the quantity grew.
 */
package app.cart2

import app.analytics.AddToCartEventError
import app.cart3.CartItem
import app.core.ErrorMapper
import app.netstate.Insights
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class AddItemSuspendLambda(private val quantity: Int, private val item: CartItem, private val viewModel: CartViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Positive when items were added to the cart
        val quantityChange = quantity - item.quantity
        runCatching {
            viewModel.isCouponApplying.update { true }
            viewModel.cartRepository.updateItemQuantity(item, quantity)
        }.onSuccess {
            viewModel.isCouponApplying.update { false }
            // For example, going from 2 to 5 sends an event for 3; going from 5 to 2 sends
            // nothing.
            if (quantityChange > 0) {
                val variation = viewModel.analyticsExperiment.variation()?.name
                val cartLogger = viewModel.cartLogger
                val restaurant = viewModel.cartFlow.value?.restaurant
                // An analytics failure is only logged here, so it never hides a quantity update
                // that already succeeded.
                try {
                    val event = cartLogger.eventFactory.createItemEvent(item, quantityChange, viewModel.cartFlow.value?.menu, null)
                    cartLogger.track(event)
                } catch (e: Throwable) {
                    Insights.logError(e, AddToCartEventError.INSTANCE)
                }
            }
            viewModel.isSubmitting.update { false }
            // Runs after the update because the coupon manager's applied coupon or error is read,
            // then cleared.
            viewModel.handleCouponEvents()
        }.onFailure { error ->
            viewModel.isCouponApplying.update { false }
            Insights.logError(error, UpdateQuantityError.INSTANCE)
            viewModel.addNotification(ErrorNotification(UpdateQuantityError.INSTANCE))
            if (quantityChange > 0) {
                viewModel.errorLogger.trackAddToCartError(
                    error,
                    item.name,
                    item.id,
                    viewModel.cartFlow.value?.restaurant,
                )
            }
        }
    }
}
