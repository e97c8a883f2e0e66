package signin

import androidx.lifecycle.SavedStateHandle
import app.analytics.TaggedTask
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import app.dispatch9.DispatchHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.livedata.SingleEventLiveData
import app.netstate.Insights
import app.account.AccountRepository
import app.account.OneTrustConsentRepository
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.auth.SignInInteractor
import app.auth.AuthError
import app.auth.AuthResult
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import viewmodel.BaseViewModel

// ViewModel for managing sign-in state and logic
class ActivityResult2(
    activityViewState: SingleEventLiveData,
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: AccountRepository,
    private val signInUseCase: SignInInteractor,
    private val authRepository: TaggedTask,
    private val oneTrustLegalRepository: OneTrustConsentRepository,
    private val deviceIdProvider: FeatureHelper,
    sharedPreferenceManager: AppPreferences,
    private val featureFlags: DispatchHolder,
) : BaseViewModel(activityViewState) {

    // State for managing UI error events
    private val uiState = MutableStateFlow(emptyList<AuthUIError>())

    // Read-only state flow for external observation of UI state
    val uiStateHolder = uiState.asStateFlow()

    /**
     * Read once when the ViewModel is built; later preference changes do not update it.
     */
    val expressLoginAllowed: Boolean = sharedPreferenceManager.isInitialAppLaunch()

    /**
     * Runs on every construction of this ViewModel, so any previous Facebook session is cleared
     * before a new sign-in.
     */
    init {
        // Log out of Facebook on initialization
        userRepository.loginManager.logOut()
    }

    // Logs which expected values are present in the Facebook login response
    fun logFacebookLoginResponse(response: SignInResponse) {
        // Only whether each field is present is logged, never the token values themselves.
        Insights.logAuth(
            logLevel = 6,
            message = """
            Facebook Login response expected values:
            externalId: ${response.externalId != null}
            loyaltyAccessToken: ${response.loyaltyAccessToken != null}
            checkoutAccessToken: ${response.checkoutAccessToken != null}
            loyaltyAuthenticationToken: ${response.loyaltyAuthenticationToken != null}
            """.trimIndent()
        )
    }

    // Removes a specified authentication error event from the UI state
    fun removeEvent(event: AuthUIError) {
        // Matching is by message, so every queued event with the same message is removed.
        uiState.update { events ->
            events.filterNot {
                it.message == event.message
            }
        }
    }

    // Adds a new authentication error event to the UI state
    fun addEvent(event: AuthUIError) {
        // update retries its lambda under contention, so the apply block, and randomId, may run
        // more than once.
        uiState.update { events ->
            events + event.apply {
                // The passed event is mutated, and its message is replaced by a fresh id so that
                // removeEvent, which matches on message, can target this entry.
                message = deviceIdProvider.randomId()
            }
        }
    }

    /** The sign-up tracker of the provider sign-ins (the graph's sign-up analytics). */
    val signUpTracker: TaggedTask
        get() = authRepository

    /**
     * How the sheet's last provider sign-in ended (null until one ends): SignInDone closes the sheet signed in; an
     * incomplete profile goes on in the sign-up flow.
     */
    val providerOutcome = MutableStateFlow<AuthResult?>(null)

    /** A provider login failed ([type]): loading ends and the sheet shows its error. */
    fun showError(type: ScanForDineInErrorType) {
        hideLoading()
        addEvent(ProviderSignInFailed(type))
    }

    /**
     * "Create account with email": the consent texts are fetched (OneTrust; a failure keeps the stored ones) before
     * the form opens, then the sheet goes on to sign-up with a blank email user carrying the invite's referral code
     * (the sheet's "referral_code" argument, empty without one).
     */
    suspend fun prepareSignUpFlow() {
        showLoading()
        oneTrustLegalRepository.sdkData()
        hideLoading()
        addEvent(ContinueToSignUp(SignUpUser().copy(referralCode = savedStateHandle.get<String>("referral_code") ?: "")))
    }

    /** The user left the Facebook login: loading ends, nothing else happens. */
    fun onLoginCancelled() {
        hideLoading()
    }

    /**
     * The Facebook login's token and user id are sent to the server (SignInInteractor's Facebook sign-in). A refusal
     * is shown as the sheet's error; any other outcome (signed in, profile to complete) goes to [providerOutcome].
     */
    suspend fun signInWithFacebook(result: FacebookLoginResult) {
        val outcome = signInUseCase(result.token, result.userId)
        hideLoading()
        if (outcome is AuthError) {
            showError(ScanForDineInErrorType.FACEBOOK_LOGIN)
        } else {
            providerOutcome.value = outcome
        }
    }

    /**
     * The Google ID token the sheet's Google button fetched ([token]) signs in (SignInInteractor.signInWithGoogle);
     * as for Facebook, a refusal is the sheet's error and any other outcome goes to [providerOutcome].
     */
    suspend fun handleText(token: Any) {
        val outcome = signInUseCase.signInWithGoogle(token as String)
        hideLoading()
        if (outcome is AuthError) {
            showError(ScanForDineInErrorType.GOOGLE_LOGIN)
        } else {
            providerOutcome.value = outcome
        }
    }
}
