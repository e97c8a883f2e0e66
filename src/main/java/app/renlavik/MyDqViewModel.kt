package app.renlavik

import app.coroutines.k0_2
import app.dispatch.TaskDispatcher
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import app.flow.e1_2
import app.flow.j1_2
import app.flow.z0_2
import app.auth.CombineTwoFlowsLambda
import f3.ScopedSuspendLambda
import app.livedata.SingleEventLiveData
import hs.BaseViewModel
import app.dispatch7.TaggedDelegate
import app.dispatch9.DispatchHolder
import app.featureflags.FeatureFlag2
import app.featureflags.FeatureFlagRepository
import app.featureflags.FeatureFlagRepository2
import l8.s0_2
import l8.v0_2
import app.settings3.AppPreferences
import app.common2.AppClock as CaseDispatcher
import app.account.CartRepository
import app.account.FanReferralRepository
import app.account.RedeemablesRepository
import app.account.UserRepository

/**
 *Responsible for handling all user details required by My DQ screen
 */
internal class MyDqViewModel(
    activityViewState: SingleEventLiveData,
    private val savedStateHandle: s0_2,
    val userRepository: UserRepository,
    sessionManager: DispatchHolder,
    sharedPreferenceManager: AppPreferences,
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
            prefCenterEnabled = (featureFlagRepository as FeatureFlagRepository2).isFlagEnabled(FeatureFlag2.PreferenceCenterEnabled)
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
            z0_2(deepLinkArg, userFlow, CombineTwoFlowsLambda(3, null, 1))
        , v0_2.k(this), BaseViewModel.sharingStarted, null)

    /**
     * Runs after every property above is initialised, since Kotlin runs initialisers and init
     * blocks in declaration order.
     */
    init {
        k0_2.s(v0_2.k(this), null, null, ScopedSuspendLambda(this, null, 22), 3)
    }

}
