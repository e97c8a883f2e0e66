/*
 * Packs several suspending jobs of CheckoutViewModel into one callable object, and the integer
 * kind picks which body runs against the view model's repositories, services and state flows.
 * Kinds 0 to 2 return a repository result, kinds 3 and 4 run a nested scope or collect cartFlow
 * and return Unit, and kind 5 validates and submits the order. Any other value saves a favorite
 * order. Both longer paths set isLoading to true first, clear it on every exit and report failures
 * through postEvent.
 */
package app.checkout3

import app.auth.FavoriteOrderFailure
import app.auth.FavoriteOrderSuccess
import app.auth.FavoriteOrderUnknownError
import app.flow.ViewModelFlowCollector
import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

/**
 * Runs one of the coroutine bodies of [CheckoutViewModel], chosen by [kind].
 */
class FavoriteOrderSaveCoroutine(
    private val viewModel: CheckoutViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> viewModel.cartRepository.refreshCart(true)
        // A missing refresh time comes back as 0L rather than null.
        1 -> viewModel.cartRepository.getLastRefreshTime() ?: 0L
        2 -> viewModel.favoriteOrdersRepository.loadFavoriteOrders()
        3 -> {
            coroutineScope(CheckoutScopeTask(viewModel))
            Unit
        }
        4 -> {
            // collect suspends while cartFlow keeps emitting, so this body returns only when the
            // flow completes or the coroutine is cancelled.
            viewModel.cartFlow.collect(ViewModelFlowCollector(viewModel, 15))
            Unit
        }
        5 -> {
            submitOrder()
            Unit
        }
        else -> {
            saveFavoriteOrder()
            Unit
        }
    }

    /** Validates the checkout and, when it may go on, submits the order. */
    private suspend fun submitOrder() {
        try {
            viewModel.isLoading.update { true }
            // Throws if no cart is in progress; the catch below then logs the exception and posts
            // a generic error.
            val cart = viewModel.inProgressCart.value!!
            val validation = viewModel.checkoutValidator.validate(
                cart,
                viewModel.handoffState.value,
                viewModel.paymentState.value,
                viewModel.contactState.value,
                viewModel.tipState.value
            )
            viewModel.handleEvent(validation)
            // Only an UnauthenticatedState result goes on to submission. Any other result has
            // already been passed to handleEvent and ends the call here.
            if (validation !is UnauthenticatedState) {
                viewModel.isLoading.update { false }
                return
            }
            val result = viewModel.orderRepository.submitOrder(
                cart,
                viewModel.handoffState.value,
                viewModel.paymentState.value,
                viewModel.contactState.value,
                viewModel.vehicleState.value,
                viewModel.tipState.value
            )
            viewModel.onResult(result)
            viewModel.isLoading.update { false }
        } catch (e: Throwable) {
            Logger.error(e, SubmitOrderLogMessage)
            viewModel.postEvent(Error(GenericError(e)))
            viewModel.isLoading.update { false }
        }
    }

    /** Saves the current cart as a favorite order under the entered name. */
    private suspend fun saveFavoriteOrder() {
        // Taken before runCatching. A missing cart yields null, which is passed on as is.
        val cartId = viewModel.cartRepository.inProgressCart.value?.cart?.id
        runCatching {
            viewModel.isLoading.update { true }
            viewModel.favoriteOrderService.x(cartId, viewModel.favoriteOrderName.value.text)
        }.onSuccess { result ->
            viewModel.isLoading.update { false }
            when (result) {
                is FavoriteOrderFailure -> viewModel.postEvent(FavoriteOrderError(Throwable(result.message)))
                FavoriteOrderUnknownError -> viewModel.postEvent(FavoriteOrderError(Throwable("Failed to save favorite order")))
                is FavoriteOrderSuccess -> {
                    // A success with no favoriteOrder is still reported as an error, but the
                    // dialog is closed in both cases.
                    if (result.favoriteOrder != null) {
                        viewModel.isFavoriteOrderSaved.update { true }
                        viewModel.postEvent(FavoriteOrderSaveSuccess)
                    } else {
                        viewModel.postEvent(FavoriteOrderError(Throwable("Favorite order creation failed")))
                    }
                    viewModel.showSaveFavoriteDialog.update { false }
                }
            }
        }.onFailure { e ->
            Logger.error(e, SaveFavoriteOrderLogMessage)
            viewModel.postEvent(FavoriteOrderError(e))
            viewModel.isLoading.update { false }
        }
    }
}
