/*
 * Refreshes the in-progress cart and clears the applied redeemable, each inside runCatching. A
 * thrown failure is therefore recorded and handed to handleError instead of escaping the suspend
 * call.
 */
package app.rewards.ui

import app.netstate.Insights
import kotlinx.coroutines.flow.update

internal suspend fun RewardsDetailViewModel.refreshCart() {
    startLoading()
    runCatching { cartRepository.refreshInProgressCart(false) }
        .onSuccess { stopLoading() }
        .onFailure {
            Insights.recordError(it) { "Failed to refresh cart" }
            handleError(it)
        }
}

internal suspend fun RewardsDetailViewModel.clearRedeemable() {
    startLoading()
    runCatching {
        redeemablesRepository.clearAppliedRedeemable()
    }.onFailure {
        Insights.recordError(it) { "Failed to clear applied redeemable" }
        handleError(it)
    }.onSuccess {
        stopLoading()
        // Only a successful clear resets isRewardApplied to false.
        screenState.update { RewardDetailState.withRewardApplied(it, false) }
    }
}
