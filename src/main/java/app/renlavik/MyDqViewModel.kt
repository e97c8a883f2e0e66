package app.renlavik

import androidx.lifecycle.SavedStateHandle
import app.coroutines.k0_2
import app.dispatch.TaskDispatcher
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import app.flow.e1_2
import app.flow.j1_2
import kotlinx.coroutines.flow.combine
import app.auth.CombineTwoFlowsLambda
import f3.ScopedSuspendLambda
import app.livedata.SingleEventLiveData
import hs.BaseViewModel
import app.dispatch7.TaggedDelegate
import app.dispatch9.DispatchHolder
import app.featureflags.FeatureFlag2
import app.featureflags.FeatureFlagRepository
import app.featureflags.FeatureFlagRepository2
import l8.v0_2
import app.settings3.AppPreferences
import app.common2.CaseDispatcher
import app.account.CartRepository
import app.account.FanReferralRepository
import app.account.RedeemablesRepository
import app.account.UserRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 *Responsible for handling all user details required by My DQ screen
 */
internal class MyDqViewModel(
    activityViewState: SingleEventLiveData,
    private val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    private val sessionManager: DispatchHolder,
    private val sharedPreferenceManager: AppPreferences,
    private val cartRepository: CartRepository,
    redeemablesRepository: RedeemablesRepository,
    caseDispatcher: CaseDispatcher,
    private val deepLinkHandler: TaskDispatcher,
    featureHelper: TaggedDelegate,
    private val clock: m6.m,
    featureFlagRepository: FeatureFlagRepository
) : BaseViewModel(activityViewState) {

    private val deepLinkArg = savedStateHandle.getStateFlow("deepLink", "")
    private val userFlow = v0_2.a(userRepository.userState)
    private val userPointsFlow = redeemablesRepository.userPointsFlow
    /**
     * Read once when the view model is built; it is not refreshed afterwards.
     */
    private val currentUserId: String? = userRepository.userState.value?.id

    /**
     * In this base state, user and points stay null until the flows below supply them, while year,
     * referral content and the flag are fixed at construction.
     */
    private val _uiState = j1_2.c(
        UserPointsState(
            user = null,
            userPoints = null,
            currentYearString = caseDispatcher.today().year.toString(),
            fanReferralContent = (featureHelper.target as FanReferralRepository).getCachedContent().let {
                FanReferralButtonContent(it.ctaHeader, it.ctaDescription, it.ctaBadge, it.ctaHighlight)
            },
            currentBuildVersion = "4.10.0 (9450)",
            prefCenterEnabled = featureFlagRepository.isFlagEnabled(FeatureFlag2.PreferenceCenterEnabled)
        )
    )

    /**
     * Merges the base state with the user and points flows through mode 0 of CombineFlowsLambda,
     * which overwrites only user and userPoints.
     */
    private val combinedFlow =
        j1_2.i(
            _uiState,
            userFlow,
            userPointsFlow,
            CombineFlowsLambda(0)
        )

    /**
     * _uiState.value is passed as the starting value, before user or points are known.
     */
    val stateFlow = j1_2.q(
        combinedFlow,
        v0_2.k(this),
        BaseViewModel.sharingStarted,
        _uiState.value
    )

    private val _redeemablesFlow = j1_2
        .c(emptyList<Redeemable>())

    val redeemablesFlow = e1_2(_redeemablesFlow)

    val deepLinkFlow =
        j1_2.q(
            combine(deepLinkArg, userFlow, CombineTwoFlowsLambda(3, null, 1))
        , v0_2.k(this), BaseViewModel.sharingStarted, null)

    /**
     * Runs after every property above is initialised, since Kotlin runs initialisers and init
     * blocks in declaration order.
     */
    init {
        k0_2.s(v0_2.k(this), null, null, ScopedSuspendLambda(this, null, 22), 3)
    }

    /** The hub's state (user, points, referral content, build version, flag) as the screen collects it. */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<UserPointsState>
        get() = stateFlow as StateFlow<UserPointsState>

    /** The deep link the hub was opened with, handed on once a user is signed in (null otherwise). */
    @Suppress("UNCHECKED_CAST")
    val screenEvent: StateFlow<String?>
        get() = deepLinkFlow as StateFlow<String?>

    /** Stamps the queued [events] (the fragment's result handler gives each a fresh id). */
    val idGenerator: m6.m
        get() = clock

    /** Errors to show once: the edit-profile screen's load failure ([MyDqResultEvent]) is appended here. */
    val events = MutableStateFlow<List<Any?>>(emptyList())

    /** The queued errors under the name the screen shows them by. */
    val errors: StateFlow<List<Any?>>
        get() = events

    /** The screen showed the queued errors (one snackbar for all): the queue is emptied. */
    fun onErrorsShown() {
        events.value = emptyList()
    }

    /**
     * Routes the hub's deep link to its screen (the dashboard opens the hub with "referAFriend" or
     * "preferences") and clears it, so returning to the hub does not open the screen again.
     */
    fun handleScreenEvent(event: String?, actions: MyDqScreenActions) {
        when (event) {
            "referAFriend" -> actions.onViewFanReferral()
            "preferences" -> actions.onViewCommunicationsPrefs()
            else -> return
        }
        savedStateHandle["deepLink"] = ""
    }

    /** The "About DQ" page: the about-us link of the user's country (the remote strings' support links). */
    val externalUrl: String
        get() = sessionManager.getSupportUrls().aboutUsUrl

    /** The nutrition page: the configuration's allergen and nutrition page (null until the configuration loaded). */
    val nutritionInfoUrl: String?
        get() = sharedPreferenceManager.sharedPreferences.getString("allergenNutritionPageUrl", null)

    /** Signs the user out: the stored tokens and the current user are dropped. */
    fun signOut() {
        viewModelScope.launch { userRepository.signOut() }
    }

}
