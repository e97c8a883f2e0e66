package app.di2

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.z_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.common.OverlayState
import kotlinx.coroutines.launch

import app.activity.ActivityViewState
import app.analytics.TaggedTask
import app.base.BaseViewModel
import app.deals.DealsRepository
import app.featureflags.FeatureFlagRepository
import app.featureflags.FeatureFlagRepositoryImpl
import app.jobs.ScopedTask
import app.menu.MenuRepository
import app.account.AccountRepository
import app.account.CartRepository
import app.account.FavoriteOrdersRepository
import app.account.InProgressOrderTracker
import app.session.SessionTokenManager
import app.signup.SignUpStatus
import app.deal.state.SignUpSuccessState
import app.signup.SignUpViewState
import app.startup.SplashScreenScheduler
import app.tagged.TaggedWrapper

/**
 * Exposes cart, in-progress order, user and sign-up state as flows.
 */
class MainViewModel(
    activityViewState: ActivityViewState,
    cartRepository: CartRepository,
    val userRepository: AccountRepository,
    userSessionRepository: SessionTokenManager,
    val splashScreenWorkManager: SplashScreenScheduler,
    val messagingManager: z_2?,
    val menuRepository: MenuRepository?,
    val inProgressOrderRepository: InProgressOrderTracker,
    val favoriteOrderRepository: FavoriteOrdersRepository,
    val signUpEventManager: favorites.FavoriteOrderState,
    val splashScreenStatusProvider: TaggedTask?,
    val dealsRepository: DealsRepository,
    val taggedWrapper: TaggedWrapper?,
    featureFlagRepository: FeatureFlagRepository,
) : BaseViewModel(activityViewState) {

    /**
     * Turns the cached LiveData into a StateFlow seeded with its current value, so new collectors
     * get a summary at once. The upstream stays subscribed for 5 seconds after the last collector
     * leaves, which lets a quick re-subscription reuse it.
     */
    val cartTotalsFlow = cartRepository.cachedCartSummary.let { cartSummary ->
        cartSummary.asFlow()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), cartSummary.value)
    }
    val inProgressOrderFlow = inProgressOrderRepository.inProgressOrder
    /**
     * Same LiveData-to-StateFlow conversion as the cart totals, with the same 5-second stop
     * timeout.
     */
    val userFlow = userRepository.resource.let { user ->
        user.asFlow()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), user.value)
    }

    /**
     * Throws ClassCastException if any other FeatureFlagRepository implementation is injected.
     */
    init {
        (featureFlagRepository as FeatureFlagRepositoryImpl).load()
    }

    val splashState = MutableStateFlow(SignUpViewState(SignUpStatus.INITIAL, null, false))
    val splashStateFlow = splashState.asStateFlow()

    /** The splash preload scheduler under the name the compose activity reads. */
    val splashScheduler: SplashScreenScheduler get() = splashScreenWorkManager

    /**
     * The fan-referral holder (the graph's TaggedWrapper of kind 22) under the name the sign-up
     * coroutines use: its content is refreshed on restart and its cached claim URL shown after a
     * sign-up.
     */
    @JvmField
    val appConfigRepository: TaggedWrapper = taggedWrapper!!

    /** Whether the shell covers its screens with the loading overlay; null: no overlay. */
    val contentState = MutableStateFlow<OverlayState?>(null)

    /** Hides the sign-up success sheet, keeping its deal and copy. */
    fun onSignUpSuccessDismissed() {
        splashState.update { it.copy(isShown = false) }
    }

    /** Refreshes the user in the view model's scope (on each session event). */
    fun refreshUser() {
        viewModelScope.launch { userRepository.refreshUser(false) }
    }

    companion object {
        /** The compose stability flag the compiled sign-up collector reads. */
        @JvmField
        val stability: Int = 0
    }

    /**
     * Property initializers and init blocks run in source order, so splashState already exists
     * before `this` is handed to the tasks below.
     */
    init {
        // All three run in viewModelScope and are cancelled when the view model is cleared.
        viewModelScope.launch(block = ScopedTask(userSessionRepository, this, 18))
        viewModelScope.launch(block = MainViewModelLambda(this, 0))
        viewModelScope.launch(block = MainViewModelLambda(this, 1))
    }
}
