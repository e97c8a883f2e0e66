/*
 * Drives the MFA code screen: it reads the email, password and an account-created flag from
 * SavedStateHandle, keeps the typed code and submission status in uiState, and queues snackbar
 * messages in snackbarQueue. verifyCode checks the code locally and against a try limit, then
 * signs in with it. A successful sign-in goes on to handleSignInSuccess, which posts its outcome
 * on events. resendCode asks for a new code within its own limit, and both limits are read from
 * the shared MfaStateHolder that this class updates through dispatch. resetState sets Loading, and
 * verifyCode puts CartEmptyState back on each normal return.
 */
package app.mfa

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.runtime.FeatureHelper as AnalyticsHelper
import app.analytics.CustomEventTracker
import app.analytics.MfaStartedEvent
import app.analytics.MfaStartedEventError
import app.analytics.TaggedTask
import app.auth.SignInInteractor
import app.auth.SignInService
import app.auth.IncompleteProfile
import app.auth.state.RecaptchaRequired
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import app.auth.state.CodeInvalid
import app.auth.state.HandshakeErrorState
import app.auth.state.SignInDone
import app.base.BaseViewModel
import app.livedata.SingleEventLiveData
import sg.SingleLiveEvent
import app.netstate.Insights
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MfaViewModel @Inject constructor(
    activityViewState: SingleEventLiveData,
    private val analyticsHelper: AnalyticsHelper,
    private val authUseCase: SignInService,
    private val signInUseCase: SignInInteractor,
    private val mfaUseCase: MfaMessageFetcher,
    customEventTracker: CustomEventTracker,
    private val errorLogger: TaggedTask,
    private val mfaRequestCounter: MfaStateHolder,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityViewState) {

    /**
     * Exactly six ASCII digits, anchored at both ends: "123456" passes, while "12345", "1234567"
     * or "12a456" set showTextFieldError in verifyCode.
     */
    val codeRegex = "^[0-9]{6}$"
    /**
     * Compared with numTries before each sign-in; once numTries reaches 5, verifyCode shows
     * VerificationFailedEvent and logs without calling signIn.
     */
    private val maxCodeAttempts = 5
    /**
     * Compared with numCodes in resendCode; at 3 or more no request is sent and
     * VerificationFailedEvent is shown instead.
     */
    private val resendLimit = 3

    /**
     * The keys match MfaRoute's property names; a missing key gives null, and verifyCode then
     * stops before signing in.
     */
    private val userEmail: String? = if (savedStateHandle.contains("userEmail")) {
        savedStateHandle.get<String>("userEmail")
    } else null

    private val userPassword: String? = if (savedStateHandle.contains("userPassword")) {
        savedStateHandle.get<String>("userPassword")
    } else null

    /**
     * A missing key means false, but a key that is present with a null value throws
     * IllegalArgumentException, so construction fails.
     */
    private val showAccountCreationSuccess: Boolean = if (savedStateHandle.contains("showAccountCreationSuccess")) {
        savedStateHandle.get<Boolean>("showAccountCreationSuccess")
            ?: throw IllegalArgumentException("Argument \"showAccountCreationSuccess\" of type boolean does not support null values")
    } else false

    private val args = MfaFragmentArgs(userEmail, userPassword, showAccountCreationSuccess)

    /**
     * Filled asynchronously by the first init block; reading it before fetchMessages returns
     * throws UninitializedPropertyAccessException, which the messages getter avoids.
     */
    private lateinit var mfaMessages: MfaMessages
    /**
     * Starts with an empty code, no field error and CartEmptyState, the same status
     * clearLoadingState restores.
     */
    private val _uiState = MutableStateFlow(
        State(args.userEmail, mfaCode = TextFieldValue(""), showTextFieldError = false, loadingState = CartEmptyState)
    )
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    val events = SingleLiveEvent<Any>()

    /**
     * Declared above the init blocks so it is already set when the second init calls showSnackbar;
     * placed below them, it would still be null at that point.
     */
    val snackbarQueue = MutableStateFlow(emptyList<MfaMessageBase>())
    val snackbarQueueFlow = snackbarQueue.asStateFlow()

    init {
        // Tracker failures are caught and sent to Insights, so a failing analytics dispatch cannot
        // stop the view model from being built.
        runCatching {
            customEventTracker.tracker.dispatchEvent(MfaStartedEvent())
        }.onFailure { e ->
            Insights.logError(e, MfaStartedEventError.instance)
        }

        // Runs in viewModelScope, so construction returns before the messages arrive, and the
        // fetch is cancelled if the view model is cleared first.
        viewModelScope.launch {
            mfaMessages = mfaUseCase.fetchMessages()
        }
    }

    init {
        // Reached from sign-up, the code step first tells that the account was made.
        if (args.showAccountCreationSuccess) showSnackbar(AccountCreatedEvent)
    }

    /**
     * verifyCode never sets Loading itself, so this is the call that shows progress before a
     * submit.
     */
    fun resetState() {
        _uiState.update { currentState ->
            currentState.copy(loadingState = Loading)
        }
    }


    suspend fun verifyCode() {
        val uiCode = uiState.value.mfaCode.text

        // The local check comes first, so a malformed code costs no try: nothing is dispatched to
        // mfaRequestCounter on this path.
        if (!Regex(codeRegex).matches(uiCode)) {
            _uiState.update { currentState ->
                currentState.copy(loadingState = CartEmptyState).copy(showTextFieldError = true)
            }
            return
        }

        if (mfaRequestCounter.state.value.numTries >= maxCodeAttempts) {
            clearLoadingState()
            showSnackbar(VerificationFailedEvent)
            errorLogger.sendSystemErrorEvent(Throwable("MFA Error: User has attempted too many codes"), SignUpMethod.Email)
            return
        }

        // Without stored credentials no sign-in can be made; the screen only shows
        // CodeResentEvent, and no try is dispatched.
        if (userEmail == null || userPassword == null) {

            clearLoadingState()
            showSnackbar(CodeResentEvent)
            return
        }

        val mfaCode = uiState.value.mfaCode.text
        val result = authUseCase.signIn(
            email = userEmail,
            password = userPassword,
            emailCode = mfaCode
        )
        // Dispatched after signIn returns, whatever the result, so each completed server attempt
        // reaches the holder that numTries is read from; if signIn throws, this line is skipped.
        mfaRequestCounter.dispatch(MfaRequest)

        when (result) {
            is SignInDone -> {
                clearLoadingState()
                val signInResponse = result.signInResponse
                // Launched rather than awaited, so verifyCode returns before the profile check and
                // its event are done.
                viewModelScope.launch {
                    handleSignInSuccess(signInResponse)
                }
            }

            is CodeInvalid -> {
                clearLoadingState()
                showSnackbar(CodeSentEvent)
                errorLogger.sendSystemErrorEvent(Throwable("CodeInvalid"), SignUpMethod.Email)
            }

            is HandshakeErrorState -> {
                clearLoadingState()
                // Posted as an event rather than a snackbar; InvalidCredentials is also one of the
                // cases SignInEventHandler navigates on.
                events.post(InvalidCredentials)
                errorLogger.sendSystemErrorEvent(result.error, SignUpMethod.Email)
            }

            else -> {
                clearLoadingState()
                showSnackbar(CodeResentEvent)
                errorLogger.sendSystemErrorEvent(Throwable("Generic Error: Unknown error"), SignUpMethod.Email)
            }
        }
    }

    fun showSnackbar(message: MfaMessageBase) {
        // Each message gets a fresh id from generateId before it is queued, and the list is
        // replaced rather than changed, so StateFlow collectors see a new value.
        message.text = analyticsHelper.generateId()
        snackbarQueue.update { it + message }
    }

    fun clearLoadingState() {
        _uiState.update { currentState ->
            currentState.copy(loadingState = CartEmptyState)
        }
    }

    fun setMfaCode(value: TextFieldValue) {
        // Any edit clears the field error, so the error shown after a rejected code goes away as
        // soon as the user types.
        _uiState.update { currentState ->
            currentState.copy(mfaCode = value, showTextFieldError = false)
        }
    }

    /** The messages loaded in init, or null until they have arrived. */
    val messages: MfaMessages?
        get() = if (::mfaMessages.isInitialized) mfaMessages else null

    /** The screen's name for [uiState]. */
    val uiStateFlow: StateFlow<State> get() = uiState

    /**
     * Finishes the sign-in with the tokens the code step returned: a complete profile ends the MFA
     * step, an incomplete one goes on to the profile form, anything else shows the general error.
     */
    private suspend fun handleSignInSuccess(signInResponse: SignInResponse) {
        // Both finishing cases dispatch LoadedDealsState to the shared holder before posting their
        // event.
        when (val result = signInUseCase.handleSignInResponse(signInResponse, SignUpMethod.Email)) {
            is IncompleteProfile -> {
                mfaRequestCounter.dispatch(LoadedDealsState)
                events.post(IncompleteUser(result.user, result.signUpMethod, result.bffToken, result.refreshToken))
            }
            is app.auth.SignInDone -> {
                mfaRequestCounter.dispatch(LoadedDealsState)
                events.post(SignInSuccess)
            }
            else -> showSnackbar(CodeResentEvent)
        }
    }

    /**
     * Asks the server to email a new code. After resendLimit codes no more are sent. A new code
     * shows the code-issued message and counts a code; a failure shows the general error.
     */
    suspend fun resendCode() {
        // Without an email the call returns silently, with no request and no snackbar.
        val email = userEmail ?: return
        if (mfaRequestCounter.state.value.numCodes >= resendLimit) {
            showSnackbar(VerificationFailedEvent)
            return
        }
        // Only a RecaptchaRequired result dispatches AuthResult and shows CodeExpiredEvent; any
        // other result shows CodeResentEvent, logs the result's text and dispatches nothing.
        when (val result = authUseCase.sendVerificationCode(email)) {
            RecaptchaRequired -> {
                mfaRequestCounter.dispatch(AuthResult)
                showSnackbar(CodeExpiredEvent)
            }
            else -> {
                showSnackbar(CodeResentEvent)
                errorLogger.sendSystemErrorEvent(Throwable("MFA resend failed: $result"), SignUpMethod.Email)
            }
        }
    }
}
