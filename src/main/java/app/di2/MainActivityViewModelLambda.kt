/*
 * Holds the view model's background work: collecting events from its event source, checking
 * whether an upgrade is forced, and refreshing repositories. Mode 0 suspends for as long as the
 * event flow runs, passing each event to an EventCollector built with the view model and 21.
 */
package app.di2

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.camera.work.EventCollector

/**
 * Coroutine bodies launched by [MainActivityViewModel], selected by [mode].
 */
class MainActivityViewModelLambda(
    private val viewModel: MainActivityViewModel,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                viewModel.eventSource.events.collect(EventCollector(viewModel, 21))
            }
            1 -> {
                val forceUpgradeEvent = viewModel.forceUpgradeEvent
                // publish a force upgrade event only when an upgrade is required
                when (val status = viewModel.forceUpgradeChecker.check()) {
                    // Setting null when no upgrade is needed clears any earlier event, so
                    // observers see the result of the latest check.
                    ForceUpgradeNotRequired -> forceUpgradeEvent.value = null
                    is ForceUpgradeRequired -> forceUpgradeEvent.value = ForceUpgradeEvent(status.config)
                }
            }
            2 -> {
                // The force-upgrade check is launched as its own coroutine, so it does not wait
                // for the refresh chain that follows.
                viewModel.viewModelScope.launch(block = MainActivityViewModelLambda(viewModel, 1))
                // These refreshes run one after another in this coroutine, tokens first, then
                // user, cart, rewards and orders.
                viewModel.authRepository.refreshTokens()
                viewModel.userRepository.refreshUser(false)
                viewModel.cartRepository.refreshInProgressCart(false)
                viewModel.rewardsRepository.loadAppliedRedeemable()
                viewModel.rewardsRepository.refreshRewardsAndDeals()
                viewModel.inProgressOrderRepository.refresh()
                viewModel.favoriteOrderRepository.refreshFavorites()
            }
            else -> {
                // The fallback mode reloads order history plus the in-progress and favorite
                // orders. It leaves out the tokens, user, cart and rewards that mode 2 refreshes.
                viewModel.orderHistoryRepository.refresh()
                viewModel.inProgressOrderRepository.refresh()
                viewModel.favoriteOrderRepository.refreshFavorites()
            }
        }
    }
}
