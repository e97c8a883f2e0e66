/*
 * Suspend extensions on DealsDetailViewModel that each wrap a repository call in runCatching, so a
 * thrown failure reaches onError rather than the caller; removeDeal alone updates uiState
 * directly.
 */
package app.deals.detail

import androidx.lifecycle.viewModelScope
import app.netstate.Insights
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun DealsDetailViewModel.refreshCart() {
    clearError()
    runCatching { cartRepository.getCart(false) }
        .onSuccess { stopLoading() }
        .onFailure { onError(it) }
}

/** Checks the current cart and the pending deal before applying [DealsDetailViewModel.deal]. */
internal suspend fun DealsDetailViewModel.redeemDealIfAllowed() {
    runCatching { cartRepository.getCart(false) }
        .onSuccess { cart ->
            when {
                // Checks run in order: a missing cart wins over everything, and a deal already on
                // the order blocks applying another.
                cart == null -> sendEvent(DealAppliedNoCart(deal))
                cart.order.appliedDeal != null -> sendEvent(CartDealConflict(storeRepository.selectedStore().name))
                redeemablesRepository.pendingDeal.value == null -> {
                    clearError()
                    // applyDeal is launched in its own coroutine, so this function returns before
                    // the deal is applied.
                    viewModelScope.launch { applyDeal(deal) }
                }
                else -> sendEvent(DealAlreadyApplied(deal))
            }
        }
        .onFailure { onError(it) }
}

internal suspend fun DealsDetailViewModel.removeDeal() {
    clearError()
    runCatching { redeemablesRepository.redeemDeal() }
        .onFailure {
            Insights.logError(it, DealsDetailError.REMOVE_DEAL)
            onError(it)
        }
        .onSuccess {
            stopLoading()
            // isDealApplied is cleared only after the repository call succeeds; a failure leaves
            // it unchanged.
            uiState.update { state ->
                state.copy(isDealApplied = false)
            }
        }
}
