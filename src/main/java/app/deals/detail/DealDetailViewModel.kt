package app.deals.detail

import activity.ActivityViewState
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import base.BaseViewModel
import app.cart3.InProgressCart
import com.google.android.gms.common.api.internal.q_2
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import dealredeem.DealCountdownController
import deal.redeem.DealIdleState
import dealtracking.DealTrackingError
import domain.NearbyLocationSearchUseCase
import errors.UserErrorMessageProvider
import featureflags.FeatureFlag
import app.featureflags.FeatureFlagRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.location3.NearbyRestaurantChecker
import app.netstate.Insights
import app.account.CartRepository
import app.account.CouponRepository
import repository.LocaleProvider
import app.account.LoyaltyRewardsRepository
import app.account.CmsContentRepository
import repository.RedeemablesRepository
import app.deals.DealsDetailRoute
import tracking.DealAnalytics
import app.runtime.FeatureHelper
import app.auth.LocationSuccessResult

/**
 * The three DealAnalytics parameters fill different roles. cartAdder is used for deal-view events,
 * analyticsTracker for successful applies, and dealRedeemer for apply errors.
 */
class DealDetailViewModel(
    activityViewState: ActivityViewState,
    savedStateHandle: SavedStateHandle,
    featureFlagRepository: FeatureFlagRepository,
    loyaltyRepository: CmsContentRepository,
    private val cartRepository: CartRepository,
    val redeemablesRepository: RedeemablesRepository,
    val couponRepository: CouponRepository,
    val featureHelper: FeatureHelper,
    val cartAdder: DealAnalytics,
    val analyticsTracker: DealAnalytics,
    val dealRedeemer: DealAnalytics,
    val restaurantSearch: NearbyLocationSearchUseCase,
    private val userLocationService: NearbyRestaurantChecker,
    val appliedDealCountdownRepository: DealCountdownController,
    localeProvider: LocaleProvider,
    val applyDealUseCase: q_2,
    val removeDealUseCase: q_2,
    val userErrorMessageProvider: UserErrorMessageProvider
) : BaseViewModel(activityViewState) {
    val cartState: LiveData<InProgressCart?> = cartRepository.cartState
    val deal: Redeemable
    private val pendingEvents: MutableStateFlow<List<CartEvent>>
    val pendingEventsFlow: StateFlow<List<CartEvent>>
    val uiState: MutableStateFlow<DealDetailState>

    init {
        val useComposeNavigation = FeatureFlag.UseComposeNavigation
        // With the flag on, the deal comes from the typed route. Otherwise it is read from the
        // "detailDeal" key, and the !! throws if that key is missing.
        val deal = if (featureFlagRepository.isFlagEnabled(useComposeNavigation)) {
            savedStateHandle.toRoute<DealsDetailRoute>(DealsDetailRoute.typeMap).deal
        } else {
            savedStateHandle.get<Redeemable>("detailDeal")!!
        }
        this.deal = deal
        pendingEvents = MutableStateFlow(emptyList())
        pendingEventsFlow = pendingEvents.asStateFlow()
        val updateDefaultState = DealDetailState(
            deal = deal,
            isDealApplied = redeemablesRepository.appliedRedeemableState.value?.id == deal.id,
            fromCart = savedStateHandle["fromCart"] ?: false,
            dealLegalCopy = loyaltyRepository.deals.value?.dealLegalCopy,
            fallbackLocale = localeProvider.getLocaleCountry()
        )
        uiState = MutableStateFlow(updateDefaultState)
        // The cart is refreshed only when none is loaded yet, and this happens once, at
        // construction.
        if (cartState.value == null) {
            viewModelScope.launch {
                cartRepository.refreshCart()
            }
        }
    }

    fun refreshDeal() {
        viewModelScope.launch {
            redeemablesRepository.refreshRedeemables()
        }
    }

    fun trackDealViewed() {
        val cart = cartState.value
        try {
            val event = cartAdder.eventFactory.createDealEvent(deal, cart)
            cartAdder.dispatcher.dispatchEvent(event)
        } catch (e: Throwable) {
            // Tracking failures must not affect the screen, they are only reported.
            Insights.reportThrowable(e, DealTrackingError)
        }
    }

    /**
     * Removal matches by id, so any queued event sharing that id is dropped too.
     */
    fun removeEvent(event: CartEvent) {
        pendingEvents.update { list ->
            list.filter { it.id != event.id }
        }
    }

    fun onRedeemClicked() {
        // While the countdown is in any state other than DealIdleState, the deal state is shown
        // instead of redeeming.
        if (appliedDealCountdownRepository.state.value is DealIdleState) {
            if (userLocationService.hasLocationPermission()) {
                redeemDeal()
            } else {
                emitEvent(ErrorEvent)
            }
        } else {
            emitEvent(ShowDealEvent)
        }
    }

    // Gives the event a fresh id and queues it for the UI.
    fun emitEvent(event: CartEvent) {
        // This overwrites any id the event already had, so an event emitted twice is queued with a
        // different id each time.
        event.id = featureHelper.randomId()
        // Appending keeps the list in emit order.
        pendingEvents.update { it + event }
    }

    /**
     * The location permission was answered (granted or denied): the redeem goes on, and redeemDeal checks the
     * permission again (a denial queues PendingEvent).
     */
    fun onPermissionsResult() {
        redeemDeal()
    }

    /**
     * Ends the activity's loading state and reads the cart again (an applied deal may have put its product in it):
     * called on every view creation of the detail screen and when an apply of the deal has finished
     * (RedeemDealCoroutine), where the reward detail's apply calls stopLoading.
     */
    fun addToCart() {
        hideLoading()
        viewModelScope.launch { cartRepository.refreshCart() }
    }

    /** The code card's "redeem with 5-digit code": the in-restaurant redeem, as onRedeemClicked. */
    fun redeemFiveDigitCode() {
        onRedeemClicked()
    }

    /**
     * "Use in mobile order": without a cart the fan picks a restaurant first (DealAppliedNoCart; the new cart then
     * comes back through onCartCreated); with one the deal goes onto it (RedeemDealCoroutine kind 0), loading shown.
     */
    fun applyDealToCart() {
        if (cartState.value == null) {
            emitEvent(DealAppliedNoCart(deal))
            return
        }
        onCartCreated()
    }

    /** A cart was created (or is there) for this deal: the deal goes onto it. */
    fun onCartCreated() {
        showLoading()
        viewModelScope.launch { RedeemDealCoroutine(0, this@DealDetailViewModel, deal)(this) }
    }

    /** "Remove" on the added-to-order card: the deal leaves the cart; a failure shows the screen's error. */
    fun removeAppliedCartDeal() {
        showLoading()
        viewModelScope.launch {
            try {
                redeemablesRepository.removeAppliedRedeemable()
                uiState.update { it.copy(isDealApplied = false) }
                hideLoading()
            } catch (t: Throwable) {
                Insights.reportThrowable(t, DealsDetailRemoveDealError.INSTANCE)
                emitError(t)
            }
        }
    }

    /** An apply or remove failed: loading ends and the screen shows its "unable" message (DealsDetailRoute). */
    fun emitError(error: Throwable) {
        hideLoading()
        emitEvent(DealsDetailEvent.ApplyDealError)
    }

    fun redeemDeal() {
        // The permission is checked again here because redeemDeal is public and can be called
        // without onRedeemClicked.
        if (userLocationService.hasLocationPermission()) {
            viewModelScope.launch {
                val nearest = (restaurantSearch.searchNearbyLocations() as? LocationSuccessResult)?.restaurants?.firstOrNull()
                if (nearest != null) emitEvent(LocationSet(nearest)) else Insights.reportClassification(DealsDetailNoLocationFoundError.INSTANCE)
            }
        } else {
            emitEvent(PendingEvent)
        }
    }
}
