/*
 * Holds the state of an account-creation form and drives the sign-up and the sign-in that follows
 * it. The incoming SignUpUser comes from saved state or the navigation route. It seeds separate
 * StateFlows for the text fields, the consents, the chosen favorite location, the queued messages,
 * loading and an error sheet. The screen reads their read-only views and calls the update methods
 * as the user edits. Submitting runs validateForm, which flags each field and, only when
 * everything passes, builds the user with formUser and sends it to signUp. handleSignUpResult then
 * signs in, publishes the completion, or queues a message or error sheet and reports the failure,
 * and each outcome ends loading.
 */
package signup

import android.util.Patterns

import androidx.compose.ui.text.input.TextFieldValue
import j5.z_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import app.analytics.AnalyticsLogFailure
import app.analytics.LoginErrorEvent
import app.analytics.TaggedTask

import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.signupv2.SignUpUser

import app.auth.SignInInteractor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import app.account.AmenitiesRepository
import app.account.OneTrustConsentRepository
import app.account.AccountRepository

import app.livedata.SingleEventLiveData
import app.base.BaseViewModel
import app.camera.CameraSettings
import app.config.ConfigProvider
import app.errors.ErrorState
import app.events.SignUpCompletion
import app.deal.state.SignUpSuccessEvent
import app.runtime.FeatureHelper
import app.location3.NearbyRestaurantChecker
import app.logging.CrashReporter
import app.logging.LogCategory
import app.netstate.SignUpError
import app.content.SignUpErrorMessages
import app.constraint.AppSettings
import app.util.toSafeMessage
import app.common2.CaseDispatcher

import app.ui2.FieldValidators

import app.settings3.AppPreferences
import app.util5.CommonHelpers

import java.util.regex.Pattern

import app.support.FieldError

/**
 * Account Creation ViewModel
 */
class SignUpViewModel(
    activityViewState: SingleEventLiveData,
    savedStateHandle: SavedStateHandle,
    private val sharedPreferenceManager: AppPreferences,
    private val legalRepositoryHolder: CameraSettings,
    private val addressValidator: CaseDispatcher,
    private val legalRepository: OneTrustConsentRepository,
    private val sessionStorage: AppSettings,
    private val userRepository: AccountRepository,
    private val signUp: SignUpUseCase,
    private val signInUseCase: SignInInteractor,
    private val restaurantSelector: TaggedTask,
    private val errorReporter: TaggedTask,
    private val analyticsTracker: TaggedTask,
    private val deviceIdProvider: FeatureHelper,
    private val restaurantRepository: AmenitiesRepository,
    private val restaurantSearchRepository: RestaurantDisplayMapper,
    private val signUpEventManager: favorites.FavoriteOrderState,
    private val userLocationService: NearbyRestaurantChecker,
    private val userErrorMessageProvider: SignUpErrorMessages,
    appPreferencesA: ConfigProvider,
    appPreferencesB: ConfigProvider
) : BaseViewModel(activityViewState) {

    /**
     * When the saved state has no entry under this key, the user is decoded from the route's
     * arguments using SignUpRoute.typeMap.
     */
    private val signUpUser = savedStateHandle.get<SignUpUser>("sign_up_user_key")
        ?: savedStateHandle.toRoute<SignUpRoute>(SignUpRoute.typeMap).signUpUser
    /**
     * The first flag is true when there is no password to check (an incomplete user or any
     * non-email method). The second is true for a complete user or a Facebook or Google sign-up.
     * For example, a complete email user gives (false, true). This must stay above
     * signUpFormState, because that initializer calls validatePassword, which reads this property,
     * and properties initialize top to bottom.
     */
    private val validationState = SignUpSettings(
        signUpUser.isIncompleteUser || signUpUser.signUpMethod != SignUpMethod.Email, // we don't have a password
        !signUpUser.isIncompleteUser || signUpUser.isFacebookSignup || signUpUser.isGoogleSignup
    )

    private val incompleteUser = signUpUser.isIncompleteUser
    private val signUpMethod = signUpUser.signUpMethod
    private val appConfig = appPreferencesA.getPreferenceStore()
    private val locale = appPreferencesB.getLocaleConfig().locale
    /**
     * Fields start from the incoming user with no errors flagged. The birthday keeps only its
     * digits ("01/15" becomes "0115") and is editable only when the incoming birthday is empty.
     * passwordMeetsRequirements is worked out from the seeded password.
     */
    private val signUpFormState = MutableStateFlow(
        SignUpTextFieldState(
            firstName = z_2(TextFieldValue(text = signUpUser.firstName)),
            firstNameError = false,
            lastName = z_2(TextFieldValue(text = signUpUser.lastName)),
            lastNameError = false,
            email = z_2(TextFieldValue(text = signUpUser.email)),
            emailError = FieldError.NONE,
            password = z_2(TextFieldValue(text = signUpUser.password)),
            passwordError = FieldError.NONE,
            passwordMeetsRequirements = validatePassword(signUpUser.password) == FieldError.VALID,
            phoneNumber = z_2(TextFieldValue(text = signUpUser.phoneNumber)),
            phoneNumberError = FieldError.NONE,
            birthday = z_2(TextFieldValue(text = signUpUser.birthday.filter { it.isDigit() })),
            birthdayError = FieldError.NONE,
            birthdayIsEditable = signUpUser.birthday == "",
            referralCode = z_2(TextFieldValue(text = signUpUser.referralCode))
        )
    )
    val signUpFormStateView = signUpFormState.asStateFlow()

    /**
     * Seeded from the incoming user's consent answers, with a final false flag.
     */
    val consentState = MutableStateFlow(
        ConsentState(
            signUpUser.emailPromotionsAccepted,
            signUpUser.promotionalTextsAccepted,
            signUpUser.transactionalTextsAccepted,
            signUpUser.termsConditionsAccepted,
            false
        )
    )
    val consentStateView = consentState.asStateFlow()

    val isLoading = MutableStateFlow(false)
    val isLoadingView = isLoading.asStateFlow()

    /**
     * The messages for the screen; this class only appends to the list, through enqueueEvent.
     */
    private val errors = MutableStateFlow<List<TextHolder>>(listOf())
    val errorsView = errors.asStateFlow()

    /**
     * Starts with no favorite and without the missing-favorite error.
     */
    private val selectedRestaurant = MutableStateFlow(LocationState(null, false))
    val selectedRestaurantView = selectedRestaurant.asStateFlow()

    /**
     * Null means no error sheet is shown; only the invalid email and invalid password results set
     * it.
     */
    private val pendingAction = MutableStateFlow<ErrorSheetState?>(null)
    val pendingActionView = pendingAction.asStateFlow()

    // preselect the user's favorite location
    init {
        // This runs after the flows above exist, since selectRestaurant writes selectedRestaurant.
        // An empty or null id skips the lookup.
        val favoriteLocationId = signUpUser.favoriteLocationId
        if (!favoriteLocationId.isNullOrEmpty()) {
            viewModelScope.launch {
                val restaurant = restaurantRepository.getRestaurant(favoriteLocationId)
                selectRestaurant(restaurantSearchRepository.toDisplayModel(restaurant))
            }
        }
    }

    /**
     * Loading is raised when a request starts and lowered by each of its outcomes.
     */
    override fun hideLoading() { isLoading.update { false } }
    override fun showLoading() {  isLoading.update { true } }

    fun enqueueEvent(textHolder: TextHolder) {
        // The holder gets a fresh id from generateId before it is appended, so the list keeps
        // growing with each call.
        textHolder.id = deviceIdProvider.generateId()
        errors.update { list ->
            list + textHolder
        }
    }

    fun clearPhoneNumber() {
        signUpFormState.update { state ->
            state.copy(referralCode = z_2(TextFieldValue("")))
        }
        validateForm()
    }

    fun reportSignUpError(throwable: Throwable, signUpUser: SignUpUser, textHolder: TextHolder, result: SignUpMarker?) {
        // Logs the sign-up context first, then sends an analytics event, then ends loading.
        val logger = CrashReporter.logger()
        val signUpResult = result?.toString()
        // Only whether each token exists is logged, as "true" or "false", never its value. A null
        // result leaves out SIGN_UP_RESULT, and a null favorite id is logged as the string "null".
        val properties = buildMap {
            if (signUpResult != null) {
                put("SIGN_UP_RESULT", signUpResult)
            }
            put("FAVORITE_LOCATION_ID", signUpUser.favoriteLocationId ?: "null")
            put("HAS_CHECKOUT_ACCESS_TOKEN", (signUpUser.checkoutAccessToken != null).toString())
            put("HAS_LOYALTY_AUTH_TOKEN", (signUpUser.loyaltyAuthToken != null).toString())
            put("HAS_LOYALTY_ACCESS_TOKEN", (signUpUser.loyaltyAccessToken != null).toString())
            put("HAS_BFF_TOKEN", (signUpUser.bffToken != null).toString())
            put("HAS_REFRESH_TOKEN", (signUpUser.refreshToken != null).toString())
            put("IS_FACEBOOK_USER", (signUpUser.signUpMethod == SignUpMethod.Facebook).toString())
            put("IS_GOOGLE_USER", (signUpUser.signUpMethod == SignUpMethod.Google).toString())
            put("IS_INCOMPLETE_USER", signUpUser.isIncompleteUser.toString())
        }
        logger.log(SignUpError.INSTANCE, LogCategory.Auth, properties)
        val storeNumber = signUpUser.storeNumber
        val storeLocation = signUpUser.storeLocation

        // A failure while building or sending the analytics event is logged as non-fatal, so
        // hideLoading below still runs.
        try {
            val analyticsProvider = errorReporter.analyticsProvider
            val message = errorReporter.messageProvider.value.getUserErrorMessage(textHolder)
            val errorMessage = throwable.toSafeMessage()
            analyticsProvider.logEvent(
                LoginErrorEvent(1, message, errorMessage, signUpMethod.displayName, storeLocation, storeNumber)
            )
        } catch (ex: Throwable) {
            CrashReporter.logNonFatal(ex, AnalyticsLogFailure)
        }
        hideLoading()
    }

    /**
     * Ends loading, logs the state as non-fatal, queues EMPTY for the screen and sends a system
     * error event tagged with this form's sign-up method.
     */
    fun completeSignIn(state: ErrorState) {
        hideLoading()
        CrashReporter.logNonFatal(state, SignInFailureTag)
        enqueueEvent(EMPTY)
        analyticsTracker.sendSystemErrorEvent(state, signUpMethod)
    }

    /** The Facebook login succeeded (DelegatingCallback): its token and account id sign in, as [signInWithFacebook]. */
    fun onFacebookSuccess(token: String, accountId: String) {
        signInWithFacebook(token, accountId)
    }

    /** The Facebook login failed: loading ends, the generic error shows and the failure is reported. */
    fun onFacebookError(exception: Throwable) {
        hideLoading()
        enqueueEvent(EMPTY)
        analyticsTracker.sendSystemErrorEvent(exception, SignUpMethod.Facebook)
    }

    /** The user left the Facebook login: loading ends. */
    fun onFacebookCancel() {
        hideLoading()
    }

    fun signInWithFacebook(token: String, fbuid: String) {
        // Loading is raised before the call, and every branch of onSignedIn lowers it again.
        showLoading()
        viewModelScope.launch {
            onSignedIn(signInUseCase.invoke(token, fbuid))
        }
    }

    fun publishSignUpEvent(user: User, signUpUser: SignUpUser) {
        // The same completion is stored as lastCompletion and emitted through completions, then
        // SignInText is queued.
        val completion = SignUpCompletion(user, signUpUser)
        signUpEventManager.lastCompletion = completion
        signUpEventManager.completions.value = completion
        enqueueEvent(SignInText)
        hideLoading()
    }

    /**
     * True for Facebook, Google or any other non-email method, and for an incomplete user whatever
     * the method.
     */
    fun isNonEmailSignUp(): Boolean = signUpUser.signUpMethod != SignUpMethod.Email || signUpUser.isIncompleteUser

    fun validatePassword(password: String): FieldError {
        // When credentials are skipped, any password, even an empty one, counts as VALID.
        if (validationState.skipCredentialValidation) {
            return FieldError.VALID
        }
        // The password needs an uppercase letter, a lowercase letter, a digit, one of #?!@$%^&*-,
        // no space, and 8 to 70 characters. For example, "Abcdef1!" passes, while "abcdef1!" fails
        // for want of an uppercase letter.
        val matches = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-])(?!.* ).{8,70}$")
            .matcher(password).matches()
        return when {
            // Emptiness is tested first, so "" gives EMPTY rather than INVALID.
            password.isEmpty() -> FieldError.EMPTY
            !matches -> FieldError.INVALID
            else -> FieldError.VALID
        }
    }

    fun validateForm() {
        // All field errors are recomputed in one atomic update, and canSubmit then reads the
        // updated value.
        signUpFormState.update { state ->
            val email = state.email.text
            state.copy(
                firstNameError = state.firstName.text.isEmpty(),
                lastNameError = state.lastName.text.isEmpty(),
                emailError = when {
                    validationState.skipCredentialValidation -> FieldError.VALID
                    email.isEmpty() -> FieldError.EMPTY
                    // The address is trimmed before matching, so surrounding spaces don't make it
                    // INVALID.
                    !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> FieldError.INVALID
                    else -> FieldError.VALID
                },
                passwordError = validatePassword(state.password.text),
                phoneNumberError = FieldValidators.phoneNumberError(state.phoneNumber.text),
                birthdayError = FieldValidators.birthdayError(addressValidator.parseDate(state.birthday.text))
            )
        }

        // the form can only be submitted when every field is valid
        val canSubmit =
            !signUpFormState.value.firstNameError &&
                !signUpFormState.value.lastNameError &&
                signUpFormState.value.emailError == FieldError.VALID &&
                signUpFormState.value.passwordError == FieldError.VALID &&
                signUpFormState.value.phoneNumberError == FieldError.VALID &&
                signUpFormState.value.birthdayError == FieldError.VALID

        // A missing favorite location is flagged here, only at submit; selectRestaurant clears it.
        selectedRestaurant.update { state ->
            state.copy(showMissingFavoriteLocationError = state.favoriteLocation == null)
        }
        val showFieldsInvalid = selectedRestaurant.value.showMissingFavoriteLocationError
        val termsAndConditionsInvalid = !consentState.value.termsConditionsAccepted
        consentState.update { state ->
            state.copy(
                termsAndConditionsError = termsAndConditionsInvalid
            )
        }
        // Only a clean form is sent. The coroutine builds the user, awaits signUp and passes the
        // result to handleSignUpResult. The return keeps ProgressText from being queued.
        if (canSubmit && !showFieldsInvalid && !termsAndConditionsInvalid) {
            showLoading()
            viewModelScope.launch {
                formUser().let { user -> handleSignUpResult(this@SignUpViewModel, user, signUp.invoke(user)) }
            }
            return
        }
        enqueueEvent(ProgressText)
    }

    /**
     * Picking a location clears the missing-favorite error. A null location clears the favorite
     * and is not passed on to restaurantSelector.
     */
    fun selectRestaurant(location: RestaurantDisplayModel?) {
        selectedRestaurant.update { state ->
            state.copy(
                favoriteLocation = location,
                showMissingFavoriteLocationError = false
            )
        }
        location?.let { nonNullLocation ->
            restaurantSelector.onRestaurantSelected(nonNullLocation)
        }
    }

    companion object {
        /**
         * Being in the companion object, it still reaches the view model's private members. Each
         * branch ends loading: account creation through onSignedIn, account update through
         * publishSignUpEvent, and every failure through reportSignUpError.
         */
        fun handleSignUpResult(viewModel: SignUpViewModel, user: SignUpUser, result: SignUpMarker) {
            val errorSheet = viewModel.pendingAction
            val messages = viewModel.userErrorMessageProvider
            val settings = viewModel.sessionStorage
            when (result) {
                is AccountCreationSuccess -> {
                    val referralCode = user.referralCode
                    // apply writes the referral code asynchronously; the sign-in below does not
                    // wait for the write.
                    val editor = settings.preferences.sharedPreferences.edit()
                    editor.putString("referredByCode", referralCode)
                    editor.apply()
                    // A new account is signed in with the submitted user, and onSignedIn decides
                    // what the screen does next.
                    viewModel.viewModelScope.launch {
                        viewModel.onSignedIn(viewModel.signInUseCase.invoke(user))
                    }
                }
                is AccountUpdateSuccess -> {
                    val referralCode = user.referralCode
                    CommonHelpers.putString(settings.preferences.sharedPreferences, "referredByCode", referralCode)
                    // An updated account skips the sign-in and publishes the completion with the
                    // returned user.
                    viewModel.publishSignUpEvent(result.user, user)
                }
                is ReferralCodeError -> {
                    // The message is queued, then the failure is reported with the result's own
                    // throwable.
                    val error = NoErrorText
                    viewModel.enqueueEvent(error)
                    viewModel.reportSignUpError(result.throwable, user, error, result)
                }
                is InvalidEmailFailure -> {
                    val error = EmailErrorText
                    // Email and password failures show the error sheet rather than queuing a
                    // message, and are reported with a generic throwable.
                    errorSheet.update {
                        ErrorSheetState(messages.getUserErrorTitle(error), messages.getUserErrorMessage(error))
                    }
                    viewModel.reportSignUpError(Throwable("Invalid account details"), user, error, result)
                }
                is InvalidPasswordFailure -> {
                    val error = PasswordErrorText
                    errorSheet.update {
                        ErrorSheetState(messages.getUserErrorTitle(error), messages.getUserErrorMessage(error))
                    }
                    viewModel.reportSignUpError(Throwable("Invalid account details"), user, error, result)
                }
                is Failure -> {
                    // Any other failure queues SuccessText and reports the result's throwable.
                    val error = SuccessText
                    viewModel.enqueueEvent(error)
                    viewModel.reportSignUpError(result.throwable, user, error, result)
                }
            }
        }
    }

    /** The form's text fields, as the screen reads them. */
    val textFieldState get() = signUpFormStateView

    /** The chosen favorite location, as the screen reads it. */
    val locationState get() = selectedRestaurantView

    /** The queued messages, as the screen reads them. */
    val events get() = errorsView

    /** The error sheet to show, if any. */
    val signUpError get() = pendingActionView

    /** Which fields the form shows and checks. */
    val settings: SignUpSettings get() = validationState

    /** Where the consent texts fetched from OneTrust are stored. */
    val preferencesManager: OneTrustConsentRepository get() = legalRepository

    /** Joining validates the whole form and signs up when it passes. */
    fun submit() {
        validateForm()
    }

    /**
     * Each field update stores the new value and clears that field's error, so a flag raised at
     * submit disappears on editing until the next validateForm.
     */
    fun updateFirstName(value: z_2) {
        signUpFormState.update { it.copy(firstName = value, firstNameError = false) }
    }

    fun updateLastName(value: z_2) {
        signUpFormState.update { it.copy(lastName = value, lastNameError = false) }
    }

    fun updateEmail(value: z_2) {
        signUpFormState.update { it.copy(email = value, emailError = FieldError.NONE) }
    }

    fun updatePassword(value: z_2) {
        // Unlike the error, passwordMeetsRequirements is checked on each keystroke.
        signUpFormState.update {
            it.copy(
                password = value,
                passwordError = FieldError.NONE,
                passwordMeetsRequirements = validatePassword(value.text) == FieldError.VALID,
            )
        }
    }

    fun updatePhoneNumber(value: z_2) {
        signUpFormState.update { it.copy(phoneNumber = value, phoneNumberError = FieldError.NONE) }
    }

    fun updateBirthday(value: z_2) {
        // Only digits are kept, as when the form was filled from the user.
        val digits = value.text.filter { it.isDigit() }
        // Only the text is replaced in the wrapped TextFieldValue, so typing "12/3" stores "123".
        signUpFormState.update {
            it.copy(birthday = z_2(value.value.copy(text = digits)), birthdayError = FieldError.NONE)
        }
    }

    fun updateReferralCode(value: z_2) {
        signUpFormState.update { it.copy(referralCode = value) }
    }

    /** Each consent checkbox toggles its value; accepting the terms clears their error. */
    fun updateEmailConsent() {
        consentState.update { it.copy(emailConsentAccepted = !it.emailConsentAccepted) }
    }

    fun updateSmsPromotionalConsent() {
        consentState.update { it.copy(smsPromotionalConsentAccepted = !it.smsPromotionalConsentAccepted) }
    }

    fun updateSmsTransactionalConsent() {
        consentState.update { it.copy(smsTransactionalConsentAccepted = !it.smsTransactionalConsentAccepted) }
    }

    fun updateTermsConditionsConsent() {
        consentState.update {
            val accepted = !it.termsConditionsAccepted
            // Accepting clears the error. For example, an error with an unchecked box followed by
            // a tap gives accepted true and error false, and unchecking again leaves the error
            // false until the next validateForm.
            it.copy(termsConditionsAccepted = accepted, termsAndConditionsError = it.termsAndConditionsError && !accepted)
        }
    }
    /**
     * The sign-in that follows a new account: a signed-in user goes on ([SignInText], as an updated account does); a
     * sign-in that asks for the emailed code goes on to the MFA screen ([SignUpMfaRequired]); any other answer is the
     * sign-in failure after sign-up ([completeSignIn]: the account exists, the message asks the user to sign in).
     */
    fun onSignedIn(result: app.auth.AuthResult) {
        when (result) {
            is app.auth.SignInDone -> {
                enqueueEvent(SignInText)
                hideLoading()
            }
            app.auth.MfaRequired -> {
                enqueueEvent(SignUpMfaRequired)
                hideLoading()
            }
            is app.auth.AuthError -> completeSignIn(result.throwable)
            else -> completeSignIn(Throwable("Sign in after sign up: $result"))
        }
    }

    /** The favorite picked on the select-location screen (fragment result "EditSelectedLocationChosen"). */
    fun onSelectedLocationChosen(bundle: android.os.Bundle) {
        // A missing entry makes getParcelable return null, which clears the chosen favorite.
        @Suppress("DEPRECATION")
        selectRestaurant(bundle.getParcelable<RestaurantDisplayModel>("restaurantChosen"))
    }

    /**
     * The fragment's view of the form: whether this is an email sign-up (email and password fields), whether a
     * legal link is being opened (nothing in this form opens one in the background, so it stays false) and the
     * chosen favorite.
     */
    val uiState: kotlinx.coroutines.flow.StateFlow<SignUpUiState> = selectedRestaurant
        .map { SignUpUiState(!isNonEmailSignUp(), false, it.favoriteLocation) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SignUpUiState(!isNonEmailSignUp(), false, null))

    /**
     * Whether the screen navigates with the nav controller that hosts it (SignUpV2Fragment). The graph hands the
     * view model no flag store, so it holds true: sign-up sits in the onboarding and the main nav graphs alike.
     */
    val featureFlagStore = app.ui.compose2.BooleanStateHolder(true)

    /** The user left the form with back: loading ends (a pending request's answer is no longer awaited on screen). */
    fun notifyCancelled() {
        hideLoading()
    }

    /**
     * A provider (Facebook/Google) sign-up the user exits: the incomplete account's session tokens are dropped, so
     * the app goes on signed out rather than with a half-made account.
     */
    fun resetBffState() {
        // Signing out here is what drops the incomplete account's session.
        userRepository.signOut()
    }
    /** The error sheet's dismiss: the sheet goes away. */
    fun dismissErrorSheet() {
        pendingAction.update { null }
    }
    /**
     * The user the form describes: what came in (provider, tokens, ids) with the typed fields, the consents and the
     * chosen favorite location; this is what sign-up sends (the birthday as month and day, "MM/dd", as the account's User holds it).
     */
    fun formUser(): SignUpUser {
        val form = signUpFormState.value
        val consent = consentState.value
        val favorite = selectedRestaurant.value.favoriteLocation
        // The copy keeps everything else from the incoming user, such as the method and tokens.
        // Names and email are trimmed, but the password is not. Each favorite-location field falls
        // back to the incoming value when no location is chosen.
        return signUpUser.copy(
            firstName = form.firstName.text.trim(),
            lastName = form.lastName.text.trim(),
            email = form.email.text.trim(),
            password = form.password.text,
            phoneNumber = form.phoneNumber.text,
            birthday = CaseDispatcher.formatBirthday(form.birthday.text),
            referralCode = form.referralCode.text,
            emailPromotionsAccepted = consent.emailConsentAccepted,
            promotionalTextsAccepted = consent.smsPromotionalConsentAccepted,
            transactionalTextsAccepted = consent.smsTransactionalConsentAccepted,
            termsConditionsAccepted = consent.termsConditionsAccepted,
            favoriteLocationId = favorite?.locationId ?: signUpUser.favoriteLocationId,
            favoriteLocationPostalCode = favorite?.postalCode ?: signUpUser.favoriteLocationPostalCode,
            favoriteLocationStoreNumber = favorite?.storeNumber ?: signUpUser.favoriteLocationStoreNumber,
            favoriteLocationStoreLocation = favorite?.address ?: signUpUser.favoriteLocationStoreLocation,
            favoriteLocationCountryCode = favorite?.country?.countryCode ?: signUpUser.favoriteLocationCountryCode,
            favoriteLocationStateCode = favorite?.stateProvince ?: signUpUser.favoriteLocationStateCode,
        )
    }
    /** Where the legal links come from (the graph's country-link holder, the first of the two configurations). */
    private val legalLinkSource: ConfigProvider = appPreferencesA

    /** The sign-up form's legal links (terms, privacy, accessibility, SMS terms) for the user's country. */
    val signUpLegalLinks: app.settings3.LegalLinks get() = legalLinkSource.getLegalUrls()
}
