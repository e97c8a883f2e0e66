/*
 * Loads checkout data into a CheckoutViewModel inside the caller's coroutine scope, starting four
 * fetches together and writing their results into the view model's state flows. The loading flag
 * is raised first and lowered on every exit path. Cancellation is rethrown, while any other
 * failure, including a null cart, is reported to Insights and swallowed.
 */
package app.checkout3

import androidx.compose.ui.text.input.TextFieldValue
import app.cart3.DeliveryMode
import app.netstate.Insights
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class CheckoutLoader(
    private val viewModel: CheckoutViewModel,
) {

    suspend operator fun CoroutineScope.invoke() {

        try {
            viewModel.loadingState.update { true }

            // All four fetches start before the first await, so they run concurrently rather than
            // one after another.
            val cartDeferred = async { viewModel.getCart() }
            val addressCheckDeferred = async { viewModel.getSelectedAddress() }
            val billingDeferred = async { viewModel.getBillingAccountFromId() }
            val tipDeferred = async { viewModel.getTip() }

            // A null cart throws IllegalStateException, which the generic Throwable handler below
            // reports.
            val inProgressCart = cartDeferred.await() ?: error("InProgressCart is null")
            viewModel.syncElvetroItems(inProgressCart)
            val cart = inProgressCart.cart
            val restaurant = inProgressCart.restaurant

            if (cart.deliveryMode == DeliveryMode.DISPATCH) {
                viewModel.couponInputState.update {
                    TextFieldValue(cart.deliveryAddress?.specialInstructions.orEmpty())
                }
            }

            viewModel.billingAccountsListState.update {
                // Comparing with true turns a null billingSchemes list into false; the type match
                // is case-sensitive.
                val containsGiftCard = cart.billingSchemes?.any { scheme ->
                    scheme.type.equals("GIFT_CARD", ignoreCase = false)
                } == true
                val supportsGiftCards = containsGiftCard && restaurant.supportsGiftCards == true
                it.copy(
                    storeSupportsGiftCards = supportsGiftCards,
                    total = cart.total,
                )
            }

            viewModel.tipState.update { Tip(tipDeferred.await()) }
            viewModel.selectedAddressState.update { addressCheckDeferred.await() }
            viewModel.redeemableSelectionState.update { billingDeferred.await() }

            viewModel.loadingState.update { false }
        } catch (e: CancellationException) {
            viewModel.loadingState.update { false }
            throw e
        } catch (t: Throwable) {
            Insights.report(t, CheckoutErrorSource.LOAD)
            viewModel.loadingState.update { false }
        }
    }
}
