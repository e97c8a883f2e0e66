package app.di2

import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.CartRepository
import app.account.FavoriteOrdersRepository
import app.account.InProgressOrderTracker
import app.account.LoyaltyRewardsRepository
import app.analytics.TaggedTask
import app.base.BaseViewModel
import app.camera.work.AnalyticsTracker
import app.compat2.MultiAdapter
import app.analytics.SignUpCompletionTracker
import app.deal.state.NoWelcomeDeal
import app.deal.state.ShowDeal
import app.deal.state.SignUpSuccessEvent
import app.deal.state.SignUpSuccessState
import app.deal.state.SignUpSuccessStatus
import app.deals.DealsRepository
import app.dispatch.TaskDispatcher
import app.livedata.ActivityViewState as SingleEventLiveData
import app.runtime.FeatureHelper
import app.session.SessionTokenManager
import app.settings3.AppPreferences
import app.startup.SplashScreenScheduler
import app.tagged.TaggedWrapper
import app.vo.VoProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SplashViewModel(
    activityViewState: SingleEventLiveData,
    private val sharedPreferenceManager: AppPreferences,
    val userRepository: AccountRepository,
    private val userSessionRepository: SessionTokenManager,
    val cartRepository: CartRepository,
    private val redeemablesRepository: LoyaltyRewardsRepository,
    val inProgressOrderRepository: InProgressOrderTracker,
    private val favoritesRepository: FavoriteOrdersRepository,
    private val dealsRepository: DealsRepository,
    private val taggedWrapper: TaggedWrapper,
    private val taggedTask: TaggedTask,
    private val featureHelper: FeatureHelper,
    private val voProvider: VoProvider,
    private val splashScreenWorkManager: SplashScreenScheduler,
    private val multiAdapter: MultiAdapter,
    private val analyticsTracker: AnalyticsTracker,
    private val secondaryAnalyticsTracker: AnalyticsTracker,
    private val taskDispatcher: TaskDispatcher
) : BaseViewModel(activityViewState) {

    /**
     * Starts as INITIAL with no payload and no error shown, so collectors always receive this
     * value first.
     */
    private val _splashState = MutableStateFlow(SignUpSuccessState(SignUpSuccessStatus.INITIAL, null, false))
    val splashStateFlow: StateFlow<SignUpSuccessState> = _splashState.asStateFlow()

    /**
     * Both list flows start empty, never null, so collectors can render before any data arrives
     * without a null check.
     */
    private val _termsState = MutableStateFlow(listOf<Any>())
    val termsStateFlow: StateFlow<List<Any>> = _termsState.asStateFlow()

    private val _configState = MutableStateFlow(listOf<Any>())
    val configStateFlow: StateFlow<List<Any>> = _configState.asStateFlow()

    private val _errorState = MutableStateFlow<Any?>(null)
    val errorStateFlow: StateFlow<Any?> = _errorState.asStateFlow()

    /**
     * Runs once per ViewModel instance. The coroutine lives in viewModelScope, so it is cancelled
     * when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch(block = MainActivityStartupLambda(this@SplashViewModel, null, 0))
    }

    /**
     * Hides the error but keeps status and payload. If another write lands first, update reruns
     * the lambda, so concurrent changes to other fields are kept.
     */
    fun clearErrorState() {
        _splashState.update { current ->
            current.copy(isShown = false)
        }
    }

    /** The preferences and the splash preload scheduler, as the main activity reads them. */
    val appPreferences: AppPreferences get() = sharedPreferenceManager
    val splashScheduler: SplashScreenScheduler get() = splashScreenWorkManager

    /** The repositories under the names the main activity's coroutine bodies use. */
    val rewardsRepository: LoyaltyRewardsRepository get() = redeemablesRepository
    val favoriteOrderRepository: FavoriteOrdersRepository get() = favoritesRepository

    /** The session, whose events the view model collects, and its token refresh, run before the refreshes. */
    val eventSource: SessionTokenManager get() = userSessionRepository
    val authRepository: TaskDispatcher get() = taskDispatcher

    /** The tracker that loads the order history (it picks the in-progress order from it). */
    val orderHistoryRepository: InProgressOrderTracker get() = inProgressOrderRepository

    /**
     * The sign-up success sheet's state under the name the destination listener updates; the
     * same flow as [splashStateFlow].
     */
    val signUpSuccessState: MutableStateFlow<SignUpSuccessState> get() = _splashState

    /** The same state as the sign-up success sheet shows it. */
    val uiState: StateFlow<SignUpSuccessState> get() = splashStateFlow

    /** The snackbar messages and coupon modals the main activity shows, oldest first. */
    @JvmField
    val snackbarEvents = MutableStateFlow<List<MainMessage>>(emptyList())
    @JvmField
    val modalEvents = MutableStateFlow<List<CouponAppliedModal>>(emptyList())

    /** The same flows under the names the destination listener and the handled-event references use. */
    val messages get() = snackbarEvents
    val alerts get() = snackbarEvents
    val couponModals get() = modalEvents
    val banners get() = modalEvents

    /** Gives queued messages and modals their ids. */
    val idProvider: FeatureHelper get() = featureHelper

    /** The trackers of finished sign-ups and of coupons handed to the cart. */
    val analytics: SignUpCompletionTracker
        get() = SignUpCompletionTracker(analyticsTracker, userRepository, cartRepository)
    val couponAnalytics: AnalyticsTracker get() = analyticsTracker
    val dealsAnalytics: AnalyticsTracker get() = secondaryAnalyticsTracker

    /**
     * The follow-up of a finished sign-up, after the sheet was shown: looks up the fan's welcome
     * deal and shows it in the sheet, or no deal when there is none (or the look-up failed).
     */
    suspend fun onSignUpCompleted(@Suppress("UNUSED_PARAMETER") event: SignUpSuccessEvent) {
        val welcomeDeal = dealsRepository.getWelcomeDeal()
        _splashState.update { state ->
            state.copy(welcomeDeal = welcomeDeal?.let { ShowDeal(it.imageUrl, it.name) } ?: NoWelcomeDeal)
        }
    }

    /** The force-upgrade check, and its last result: an event when an upgrade is required, else null. */
    internal val forceUpgradeChecker: ForceUpgradeChecker get() = ForceUpgradeChecker(multiAdapter)
    val forceUpgradeEvent = MutableStateFlow<ForceUpgradeEvent?>(null)
    val forceUpgradeEvents: Flow<ForceUpgradeEvent> = forceUpgradeEvent.filterNotNull()
}
