/*
 * Drives the deals screen by merging a private load status with CMS copy, the applied-deal
 * countdown and the applied redeemable into one DealsScreenState stream. refreshDeals moves the
 * load status: guests go straight to the guest view, and signed-in users see any cached deals
 * first and then the result of a network fetch. Each fetch also reports analytics, applies a deal
 * id from the saved state, and then either queues an error message or clears the queue.
 */
package deals

import app.livedata.SingleEventLiveData
import analytics.DealsViewedLog
import analytics.ScreenViewLog
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.deals.DealsRepository
import dealsevents.DealsViewedEvent
import deal.redeem.DealTimerController
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import logging.Logger
import app.account.AccountRepository
import app.account.CmsContentRepository
import app.account.CouponRepository
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import app.runtime.FeatureHelper

class DealsViewModel(
    private val dealsScreenAnalyticsService: DealsTracker,
    private val dealsRepository: DealsRepository,
    redeemablesRepository: LoyaltyRewardsRepository,
    private val resources: FeatureHelper?,
    private val savedStateHandle: SavedStateHandle,
    private val localeProvider: LocaleProviderImpl,
    private val couponRepository: CouponRepository,
    userRepository: AccountRepository,
    activityViewState: SingleEventLiveData,
    loyaltyRepository: CmsContentRepository,
    appliedDealCountdownRepository: DealTimerController,
) : BaseViewModel(activityViewState) {
    private val userState = userRepository.userState
    /**
     * Starts as ContactInfoUiState, which the combine maps to loading = true until refreshDeals
     * replaces it.
     */
    private val uiState = MutableStateFlow<CollectionState>(ContactInfoUiState)

    /**
     * combine emits only after every source has produced a value. The guest copy gets an all-null
     * starting value from stateIn, while the other sources must emit on their own. The timer value
     * is cast to DealRemainingTimeState, so any other type throws inside the transform.
     */
    val combinedState = combine(
        uiState,
        loyaltyRepository.deals
            .map { content -> DealsGuestContent.from(content, localeProvider.getUserRegion()) }
            .stateIn(
                viewModelScope,
                BaseViewModel.sharingStrategy,
                DealsGuestContent(
                    headerTitle = null,
                    headerDescription = null,
                    headerImage = null,
                    bulletListTitle = null,
                    bullet1Image = null,
                    bullet1Description = null,
                    bullet2Image = null,
                    bullet2Description = null,
                ),
            ),
        loyaltyRepository.deals,
        appliedDealCountdownRepository.stateView,
        redeemablesRepository.appliedRedeemableFlow,
    ) { state, guestContent, content, dealTimerState, appliedDeal ->
        val region = localeProvider.getUserRegion()
        // Read on each emission rather than observed, so a changed coupon only shows once another
        // source emits.
        val couponContent = couponRepository.getCachedCoupon()

        // Region ordinal 0 reads the primary CMS copy, ordinal 1 the secondary copy.
        DealsScreenState(
            loading = state is ContactInfoUiState,
            showGuest = state is ComposeLambdas,
            guestContent = guestContent,
            deals = (state as? LoadedDealsState)?.deals ?: persistentListOf(),
            appliedDeal = appliedDeal,
            headerTitle = when (region.ordinal) {
                // Any region ordinal other than 0 or 1 throws here and ends the combined flow;
                // null CMS content leaves the text null.
                0 -> content?.headerTitle
                1 -> content?.secondaryHeaderTitle
                else -> throw NoWhenBranchMatchedException()
            },
            headerDescription = when (region.ordinal) {
                0 -> content?.headerDescription
                1 -> content?.secondaryHeaderDescription
                else -> throw NoWhenBranchMatchedException()
            },
            emptyStateTitle = when (region.ordinal) {
                0 -> content?.emptyStateTitle
                1 -> content?.secondaryEmptyStateTitle
                else -> throw NoWhenBranchMatchedException()
            },
            emptyStateBodyCopy = when (region.ordinal) {
                0 -> content?.emptyStateBodyCopy
                1 -> content?.secondaryEmptyStateBodyCopy
                else -> throw NoWhenBranchMatchedException()
            },
            appliedDealTimer = dealTimerState as deal.redeem.DealRemainingTimeState,
            freeDeliveryDisclaimerText = couponContent.dealDisclaimer,
        )
    }

    /**
     * Messages accumulate: two failed refreshes in a row leave two entries until a successful load
     * clears them.
     */
    private val messages = MutableStateFlow<List<Any>>(emptyList())
    val messagesState = messages.asStateFlow()

    fun refreshDeals() {
        // With no user the screen switches to the guest view, and no cache read, fetch or
        // analytics takes place.
        if (userState.value == null) {
            uiState.update { ComposeLambdas }
            return
        }
        val user = dealsRepository.accountRepository.userState.value
        // The cached list for the user's id goes through filterDeals and is shown before the
        // fetch; with no cache, the loading state stays.
        val cachedDeals = dealsRepository.dealsCache.getAvailableDeals(user?.id)?.let { list ->
            dealsRepository.filterDeals(list)
        }
        if (cachedDeals != null) {
            uiState.update { LoadedDealsState(cachedDeals.toImmutableList()) }
        }
        // The saved deal id is read but never removed, so every refresh that reaches that step
        // applies it again, whether or not the fetch succeeded.
        viewModelScope.launch {
            val deals = coroutineScope {
                try {
                    // Any throwable is logged and turned into null, so the analytics still run and
                    // the failure branch takes over.
                    dealsRepository.getAvailableDeals()
                } catch (e: Throwable) {
                    Logger.error(e, DealsLoadLog)
                    null
                }
            }

            val currentUser = dealsScreenAnalyticsService.accountRepository.userState.value
            // A failed fetch is reported as zero deals, e.g. DealsViewedEvent(0, id).
            val promotions = deals ?: emptyList()
            dealsScreenAnalyticsService.analytics.track(DealsViewedEvent(promotions.size, currentUser?.id))
            val dealsAnalytics = dealsScreenAnalyticsService.dealsAnalytics
            val isGuest = currentUser == null
            val promotionArray = promotions.toTypedArray()
            // Each tracker call has its own try, so a failing screen-view report does not stop the
            // custom event or the state update.
            try {
                dealsAnalytics.screenTracker.trackScreenView("Deals", "Promotions")
            } catch (e: Throwable) {
                Logger.error(e, ScreenViewLog)
            }
            try {
                // Each promotion becomes one string, e.g. id 12 named Cone gives "12 - Cone", and
                // the strings are sent as a JSON array.
                val descriptions = promotionArray.map { promotion -> "${promotion.id} - ${promotion.name}" }
                val promotionsAvailable = JsonArray(descriptions.map { description -> JsonPrimitive(description) })
                dealsAnalytics.eventTracker.trackCustomEvent(
                    "Deals Viewed",
                    if (isGuest) "Guest" else "Logged In",
                    mapOf("promotions_available" to promotionsAvailable),
                )
            } catch (e: Throwable) {
                Logger.error(e, DealsViewedLog)
            }

            // A deal id handed over through navigation is applied once the deals are requested.
            savedStateHandle.get<String>("DEAL_ID_KEY")?.let { dealId -> applyDeal(dealId) }

            // DealsLoadFailed maps to an empty deal list, so cached deals shown earlier disappear.
            // Success replaces the list and drops queued messages.
            if (deals == null) {
                uiState.update { DealsLoadFailed }
                Logger.log(DealsLoadLog)
                showMessage(com.google.common.util.concurrent.f_2("Error loading deals", 3))
            } else {
                uiState.update { LoadedDealsState(deals.toImmutableList()) }
                clearMessage()
            }
        }
    }

    /**
     * Nothing here waits for the verification or reports its result.
     */
    fun applyDeal(dealId: String) {
        viewModelScope.launch {
            dealsRepository.verifyDealAndActivateOffer(dealId)
        }
    }

    /** Queues a message for the screen (e.g. a failed load). */
    private fun showMessage(message: Any) {
        messages.update { it + message }
    }

    /** Drops the queued messages. */
    private fun clearMessage() {
        messages.update { emptyList() }
    }
}
