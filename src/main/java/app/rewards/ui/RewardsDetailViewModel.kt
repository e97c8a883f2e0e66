package app.rewards.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.AnalyticsEventFactory
import app.analytics.LogCategory
import app.base.BaseViewModel
import app.cart3.InProgressCart
import app.content.SignUpErrorMessages
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagRepository
import app.livedata.SingleEventLiveData
import app.logging.Logger
import features.rewards.RewardsDetailRoute
import app.settings3.AppPreferences
import app.account.CartRepository
import app.account.CmsContentRepository
import app.account.CouponRepository
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import app.repository.RedeemablesRepositoryAlias
import app.repository.UserRepository
import app.resources.ResourceProvider
import app.camera.work.AnalyticsTracker
import app.runtime.FeatureHelper
import com.google.android.gms.common.api.internal.q_2
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the detail screen state for one reward. The reward is read once from the saved state here
 * and never changes afterwards.
 */
class RewardsDetailViewModel(
    activityViewState: SingleEventLiveData,
    savedStateHandle: SavedStateHandle,
    featureFlagRepository: FeatureFlagRepository,
    userRepository: UserRepository,
    internal val cartRepository: CartRepository,
    private val redeemablesRepository: RedeemablesRepositoryAlias,
    private val couponRepository: CouponRepository,
    private val analyticsTracker: FeatureHelper,
    sharedPreferenceManager: AppPreferences,
    private val analyticsClient: AnalyticsEventFactory,
    private val cartInfoProvider: AnalyticsEventFactory,
    private val resourceProvider: ResourceProvider,
    loyaltyRepository: CmsContentRepository,
    localeProvider: LocaleProviderImpl,
    private val primaryGoogleService: q_2,
    private val secondaryGoogleService: q_2,
    internal val userErrorMessageProvider: SignUpErrorMessages,
) : BaseViewModel(activityViewState) {

    private val cartFlow: LiveData<InProgressCart> = cartRepository.cart
    internal val reward: Redeemable
    private val pendingEvents: MutableStateFlow<List<Event>> = MutableStateFlow(emptyList())

    val pendingEventsFlow: StateFlow<List<Event>> = pendingEvents.asStateFlow()

    private val rewardsDetailState: MutableStateFlow<RewardDetailState>
    val screenState: StateFlow<RewardDetailState>

    init {
        val appliedRedeemable = redeemablesRepository.appliedRedeemable
        val loyaltyAccount = loyaltyRepository.rewardsState
        // The reward and its origin come either from the typed route or from the plain arguments.
        val (routeReward, fromCart) = if (featureFlagRepository.isEnabled(FeatureFlag.UseComposeNavigation)) {
            val route = savedStateHandle.toRoute<RewardsDetailRoute>(RewardsDetailRoute.typeMap)
            route.reward to route.fromCart
        } else {
            // Without compose navigation the reward argument must be present, or this line throws.
            // A missing fromCart counts as false.
            val savedReward = savedStateHandle.get<Redeemable>("reward")!!
            savedReward to (savedStateHandle.get<Boolean>("fromCart") ?: false)
        }
        val pointsBalance = redeemablesRepository.pointsBalance
        reward = routeReward

        // Points still needed: reward points minus the balance, e.g. 500 - 350 = 150. It goes
        // negative when the balance already covers the reward, and is 0 while no balance is
        // loaded.
        val pointsDifference = pointsBalance.value?.let { reward.points - it } ?: 0
        val isApplied = appliedRedeemable.value?.id == reward.id
        val memberId = loyaltyAccount.value?.rewardLegalCopy
        val country = localeProvider.appCountry()
        rewardsDetailState = MutableStateFlow(
            RewardDetailState(reward, pointsDifference, isApplied, fromCart, memberId, country)
        )

        val initialPointsDifference = pointsBalance.value?.let { reward.points - it } ?: 0
        val initialIsApplied = appliedRedeemable.value?.id == reward.id
        val initialMemberId = loyaltyAccount.value?.rewardLegalCopy
        val initialCountry = localeProvider.appCountry()
        // Only isApplied follows the repository live; every other field keeps the value computed
        // at construction. The initial value matches that state, so collectors get a complete
        // state before combine emits.
        screenState = combine(rewardsDetailState, appliedRedeemable) { state, applied ->
            state.copy(isRewardApplied = applied?.id == reward.id)
        }.stateIn(
            viewModelScope,
            BaseViewModel.defaultSharingStarted,
            RewardDetailState(reward, initialPointsDifference, initialIsApplied, fromCart, initialMemberId, initialCountry),
        )

        // Loads the cart only when none is held yet; the launch is tied to the view model scope.
        if (cartFlow.value == null) {
            viewModelScope.launch { cartRepository.refreshCart() }
        }
    }

    /**
     * Each event gets a fresh id before it is queued, because onEventHandled removes events by id.
     */
    fun emitEvent(event: Event) {
        event.title = analyticsTracker.generateId()
        pendingEvents.update { it + event }
    }

    /**
     * Runs in viewModelScope, so it is cancelled if the view model is cleared first.
     */
    fun removeAppliedReward() {
        viewModelScope.launch { redeemablesRepository.removeAppliedRedeemable() }
    }

    fun applyRewardToCart() {
        val cart = cartFlow.value
        try {
            // Analytics failures, including errors, are logged and swallowed so the button action
            // never throws.
            val analyticsEvent = analyticsClient.eventFactory.createRewardEvent(reward, cart)
            analyticsClient.dispatcher.dispatchEvent(analyticsEvent)
        } catch (e: Throwable) {
            Logger.logError(e, LogCategory.ANALYTICS)
        }
        applyToCart(cart)
    }

    /**
     * The apply step of "use in mobile order" (the labels the fragment's handleEvents answers):
     * without a cart the fan first picks a restaurant (RewardAppliedNoCart; the cart it creates comes
     * back through onCartCreated), another reward or deal in the cart asks first (RewardAlreadyApplied,
     * replaceUserReward), else the reward goes on the cart and RewardApplied follows. A failure goes
     * to handleError.
     */
    private fun applyToCart(cart: InProgressCart?) {
        val applied = redeemablesRepository.appliedRedeemable.value
        when {
            cart == null -> emitEvent(RewardAppliedNoCart(reward))
            applied != null && applied.id != reward.id -> emitEvent(RewardAlreadyApplied(reward))
            else -> viewModelScope.launch {
                showLoading()
                runCatching { redeemablesRepository.applyRedeemable(reward.id) }
                    .onSuccess {
                        hideLoading()
                        emitEvent(RewardApplied(reward))
                        // The reward's product is on the cart now: read it again, as the deal's addToCart does.
                        cartRepository.refreshCart()
                    }
                    .onFailure { handleError(it) }
            }
        }
    }

    /**
     * A cart was created for this reward (the "use in mobile order" path without a cart, reported under
     * CART_CREATED_KEY): the reward is applied to it. A failure goes to handleError.
     */
    fun onCartCreated() {
        viewModelScope.launch {
            showLoading()
            runCatching { redeemablesRepository.applyRedeemable(reward.id) }
                .onSuccess { hideLoading(); cartRepository.refreshCart() }
                .onFailure { handleError(it) }
        }
    }

    /**
     * The fan confirmed the replace sheet (RewardAlreadyApplied): the applied reward or deal leaves
     * the cart and [newReward] takes its place, then RewardApplied follows as after a plain apply. A
     * failure goes to handleError.
     */
    fun replaceUserReward(newReward: Redeemable) {
        viewModelScope.launch {
            showLoading()
            runCatching {
                redeemablesRepository.clearAppliedRedeemable()
                redeemablesRepository.applyRedeemable(newReward.id)
            }
                .onSuccess {
                    hideLoading()
                    emitEvent(RewardApplied(newReward))
                    cartRepository.refreshCart()
                }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Ends the activity's loading state; the fragment calls it on every view creation (the deal detail
     * screen does the same, under the name its apply path calls where this one's calls stopLoading).
     */
    fun load() {
        hideLoading()
    }

    /**
     * Drops every queued event with this id; an unknown id leaves the queue unchanged.
     */
    fun onEventHandled(event: Event) {
        pendingEvents.update { events ->
            events.filter { it.title != event.title }
        }
    }
}
