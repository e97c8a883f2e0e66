/*
 * Drives an email and password sign-in form whose state sits in a StateFlow that the screen
 * observes. On submit, validateFields checks both fields, and if they pass it sets loading, awaits
 * the consent repository's SDK data, then calls the sign-in interactor with the typed credentials
 * and the current location as a query. handleEvent turns each AuthResult into one SignInError
 * event, clearing loading in every branch. addEvent stamps each event with a random id in message
 * and appends it to a list flow, and the screen later drops handled entries through consumeEvent
 * by that id.
 */
package signin

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.AuthError
import app.auth.AuthResult
import app.auth.Ignored
import app.auth.MfaRequired
import app.auth.SignInDone
import app.auth.SignInInteractor
import app.auth.IncompleteProfile as AuthIncompleteProfile
import base.BaseViewModel
import app.flags.FlagValues
import app.support.FieldError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.account.OneTrustConsentRepository
import app.location3.NearbyRestaurantChecker
import app.mfa.MfaCounterEvent
import app.mfa.MfaStateHolder
import app.settings3.AppPreferences
import app.runtime.FeatureHelper
import app.livedata.SingleEventLiveData
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.features.signupv2.SignUpUser

class SignInViewModel2(
    savedStateHandle: SavedStateHandle,
    activityViewState: SingleEventLiveData,
    val sharedPreferenceManager: AppPreferences,
    private val signInUseCase: SignInInteractor,
    private val mfaRequestCounter: MfaStateHolder,
    private val helper: FeatureHelper,
    private val emailValidator: FlagValues,
    val userLocationService: NearbyRestaurantChecker,
    private val legalRepository: OneTrustConsentRepository,
) : BaseViewModel(activityViewState) {

    /**
     * The email is prefilled from the saved-state key existingEmail, or left empty when that key
     * is absent; the password always starts empty.
     */
    private val signInState = MutableStateFlow(
        SignInState(
            email = TextFieldValue(
                savedStateHandle.get<String>("existingEmail").orEmpty(),
            ),
            emailError = FieldError.NONE,

            password = TextFieldValue(""),
            passwordError = FieldError.NONE,
        ),
    )
    val stateFlow = signInState.asStateFlow()

    /**
     * Queue of events not yet handled by the screen; entries stay until consumeEvent removes them.
     */
    val events = MutableStateFlow<List<SignInError>>(emptyList())
    val eventsFlow = events.asStateFlow()

    /**
     * True from a passing validateFields until handleEvent's branch for the result resets it.
     */
    private val loadingState: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()


    private fun handleEvent(event: AuthResult) {
        when (event) {
            is AuthError -> {
                hideLoading()
                addEvent(SignInAuthError(event.throwable))
            }

            is Ignored -> {
                hideLoading()
                addEvent(CartResult)
            }

            is AuthIncompleteProfile -> {
                // Unlike the other branches, this one runs hideLoading and the hand-off in a new
                // coroutine rather than inline.
                viewModelScope.launch {
                    hideLoading()
                    signUpFromIncompleteUser(event.user, event.signUpMethod, event.bffToken, event.refreshToken)
                }
            }

            is SignInDone -> {
                hideLoading()
                addEvent(SignInComplete)
            }

            // MfaRequired is matched by equality, so it is a single value; the counter records
            // REQUESTED before the event is queued.
            MfaRequired -> {
                hideLoading()
                mfaRequestCounter.dispatch(MfaCounterEvent.REQUESTED)
                // The credentials are read from the form as it is now, so edits made while the
                // request ran are the ones carried.
                addEvent(
                    SignInMfaIssued(
                        userEmail = signInState.value.email.text,
                        userPassword = signInState.value.password.text,
                    ),
                )
            }
        }
    }

    /**
     * Singleton events such as CartResult are the same instance each time, so restamping one also
     * changes the id of a copy already queued; consumeEvent then removes both together.
     */
    fun addEvent(event: SignInError) {
        event.message = helper.randomId()
        events.update { events -> events + event }
    }

    override fun hideLoading() {
        loadingState.value = false
    }

    fun validateFields() {
        val state = signInState.value
        val emailError = when {
            state.email.text.isEmpty() -> FieldError.EMPTY

            // takeIf yields the list only when the split is wrong, so non-null means INVALID:
            // "a@b" splits to two non-empty parts and passes, "a@@b" gives three parts and "@b" an
            // empty first part, and both fail.
            state.email.text.split("@")
                .takeIf { it.size != 2 || it[0].isEmpty() || it[1].isEmpty() } != null -> FieldError.INVALID

            else -> FieldError.NONE
        }

        val passwordError = when {
            state.password.text.isEmpty() -> FieldError.EMPTY
            else -> FieldError.NONE
        }

        // Errors are written back only on failure; on success the stored errors are left as they
        // are.
        if (emailError == FieldError.NONE && passwordError == FieldError.NONE) {
            loadingState.value = true
            viewModelScope.launch {
                // getLegalInfo launches its own coroutine, so this outer one finishes at once.
                getLegalInfo()
            }
        } else {
            signInState.update {
                it.copy(
                    emailError = emailError,
                    passwordError = passwordError,
                )
            }
        }
    }

    /**
     * attempt to fetch onetrust info before triggering sign in.
     */
    private fun getLegalInfo() {
        viewModelScope.launch {
            // The result is not used; if this call throws, triggerSignIn is never reached.
            legalRepository.sdkData()
            triggerSignIn()
        }
    }

    private fun triggerSignIn() {
        viewModelScope.launch {
            // The form is read once when the coroutine starts; a null currentLocation sends a null
            // query.
            val state = signInState.value

            val params = Triple(
                state.email.text,
                state.password.text,
                userLocationService.currentLocation,
            )

            val result = signInUseCase.signIn(
                params.first,
                params.second,
                params.third?.toQuery(),
            )

            handleEvent(result)
        }
    }

    fun onEmailChanged(email: TextFieldValue) {
        // Editing a field clears only that field's error, so a stale message disappears as soon as
        // the user types.
        signInState.value = signInState.value.copy(
            email = email,
            emailError = FieldError.NONE,
        )
    }

    fun onPasswordChanged(password: TextFieldValue) {
        signInState.value = signInState.value.copy(
            password = password,
            passwordError = FieldError.NONE,
        )
    }

    /** The sign-in button, under the name the screen's content binds (signin/SignInScreenLambda.kt). */
    fun trySignIn() = validateFields()

    /** [onEmailChanged] under the name the screen's content binds. */
    fun updateEmail(email: TextFieldValue) = onEmailChanged(email)

    /** [onPasswordChanged] under the name the screen's content binds. */
    fun updatePassword(password: TextFieldValue) = onPasswordChanged(password)

    /**
     * Sends a user whose profile lacks required fields on to sign-up, carrying the tokens so the
     * sign-up can finish the sign-in.
     */
    fun signUpFromIncompleteUser(
        incompleteUser: User,
        signUpMethod: SignUpMethod,
        bffToken: String?,
        refreshToken: String?,
    ) {
        // The two flags come straight from the method: Facebook gives true,false, Google gives
        // false,true, and any other method gives false,false.
        addEvent(
            SignInIncompleteProfile(
                SignUpUser(
                    signUpMethod,
                    incompleteUser,
                    bffToken,
                    refreshToken,
                    signUpMethod == SignUpMethod.Facebook,
                    signUpMethod == SignUpMethod.Google,
                ),
            ),
        )
    }

    /** The code step's incomplete user, handed back to this screen. */
    fun validateIncompleteUser(
        user: User,
        signUpMethod: SignUpMethod,
        bffToken: String?,
        refreshToken: String?,
    ) {
        signUpFromIncompleteUser(user, signUpMethod, bffToken, refreshToken)
    }

    /** The form state, as the screen reads it. */
    val uiState get() = stateFlow

    /** Whether a sign-in is running, as the screen reads it. */
    val isLoading get() = loadingFlow

    /** Drops a handled event and every queued copy with its id. */
    fun consumeEvent(event: SignInError) {
        // All entries sharing the handled event's id are removed, not just the first.
        events.update { pending -> pending.filter { it.message != event.message } }
    }

    /** The screen's name for the events it hands back for navigation. */
    typealias Event = SignInError
}
