/*
 * Turns each CartEvent queued by DealDetailViewModel into one UI effect: a Compose state flag, a
 * dialog's BooleanState, analytics plus a cart flag, or navigation through AccountNavigator. Each
 * handled event is then dropped from the view model's pending list by its id, so the same queued
 * event is not acted on again. MissingMembershipError and DealsDetailError fall into an empty
 * branch and are not removed here, so they stay queued.
 */
package app.deals.detail

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import deal.redeem.DealsRedeemCodeInfoRoute
import app.state.BooleanState
import app.navigation4.AccountNavigator
import app.navigation.FulfillmentType
import app.navigation.LoginNavigation

/**
 * Being a (CartEvent) -> Unit, an instance can be passed wherever a plain event callback is
 * expected.
 */
class DealDetailEventHandler(
    private val dealSelection: AnalyticsTracker,
    private val viewModel: DealDetailViewModel,
    private val actionDispatcher: AccountNavigator,
    private val pendingDialog: BooleanState,
    private val errorDialog: BooleanState,
    private val navigateToCartFlag: MutableState<Boolean?>,
    private val showLocationFlag: MutableState<Boolean?>,
    private val showDealStateFlag: MutableState<Boolean?>
) : (CartEvent) -> Unit {
    override operator fun invoke(event: CartEvent) {
        when (event) {
            is DealAlreadyApplied -> {
                // Logs the deal's name, or an empty string when the event has no deal or the deal
                // has no name.
                dealSelection.logEvent(event.deal?.name.orEmpty())
                navigateToCartFlag.value = true
                viewModel.removeEvent(event)
            }
            is PickupEvent -> {
                LoginNavigation.navigate(actionDispatcher, FulfillmentType.Pickup)
                viewModel.removeEvent(event)
            }
            is DealAppliedNoCart -> {
                // Applied with no cart yet: choose a location to start one, as the rewards screen does.
                showLocationFlag.value = true
                viewModel.removeEvent(event)
            }
            is NavigateEvent -> {
                showLocationFlag.value = true
                viewModel.removeEvent(event)
            }
            is ShowDealEvent -> {
                showDealStateFlag.value = true
                viewModel.removeEvent(event)
            }
            is ErrorEvent -> {
                errorDialog.state = true
                viewModel.removeEvent(event)
            }
            is PendingEvent -> {
                pendingDialog.state = true
                viewModel.removeEvent(event)
            }
            is LocationSet -> {
                // The deal comes from the current uiState, not from the event; LocationSet carries
                // only the nearest restaurant found in redeemDeal.
                val deal = viewModel.uiState.value.deal
                val locationId = event.location.id
                actionDispatcher.navigate(DealsRedeemCodeInfoRoute(deal, locationId), null)
                viewModel.removeEvent(event)
            }
            is MissingMembershipError, is DealsDetailError -> {
            }
        }
    }
}
