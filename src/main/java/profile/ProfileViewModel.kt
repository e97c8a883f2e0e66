package profile

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.analytics.UserProfileSync
import app.base.BaseViewModel
import app.camera.CameraSettings
import app.common2.CaseDispatcher
import app.support.FieldError
import app.dispatch9.DispatchHolder
import app.livedata.SingleEventLiveData
import app.logging.ErrorLogger
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import auth.result.AuthResult
import auth.result.FailureWrapper
import auth.result.InvalidAccountDetailsResult
import auth.result.SuccessWrapper
import auth.result.UnknownErrorResult
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the signed-in user's profile and favourite restaurant into uiState and reports save
 * results as one-shot entries in events.
 */
class ProfileViewModel(
    activityViewState: SingleEventLiveData,
    private val userRepository: AccountRepository,
    private val restaurantRepository: AmenitiesRepository,
    private val sharedPreferenceManager: AppPreferences,
    private val eventTracker: UserProfileSync,
    private val sessionManager: FeatureHelper,
    private val resourceProvider: CameraSettings,
    private val featureFlags: CaseDispatcher,
    private val restaurantDisplayMapper: RestaurantDisplayMapper,
    private val crashReporter: DispatchHolder
) : BaseViewModel(activityViewState) {

    private val mutableUiState = MutableStateFlow(State())
    val uiState = mutableUiState.asStateFlow()
    private val mutableEvents: MutableStateFlow<List<NamedValueHolder>> = MutableStateFlow(emptyList())
    val events = mutableEvents.asStateFlow()

    /**
     * Kept as the raw Restaurant so syncUser can receive it; the UI only gets the display model.
     */
    private var restaurant: Restaurant? = null

    init {
        viewModelScope.launch {
            try {
                // Puts the screen into Loading before fetching; both the success and the failure
                // path below return it to Idle.
                resetValidation()

                // A null current user throws here and falls into the outer catch, which clears
                // loading, shows the snackbar and logs.
                val user = userRepository.getCurrentUser()!!
                // A failed restaurant lookup is logged and treated as no restaurant, so the
                // profile still loads.
                restaurant = try {
                    restaurantRepository.fetchRewardDetails(user.favoriteStoreNumbers)
                } catch (error: Throwable) {
                    ErrorLogger.logError(error, RestaurantLoadFailure)
                    null
                }

                val displayRestaurant = restaurant?.let { restaurantDisplayMapper.toDisplayModel(it) }

                // Emails from Facebook or Apple sign-in relays, or accounts linked to them, cannot be edited
                val emailIsEditable = !(user.emailAddress.endsWith("fb.punchh.com", true) ||
                        user.emailAddress.endsWith("privaterelay.appleid.com", true) ||
                        user.appleUid != null ||
                        user.facebookUid != null)

                // favoriteStoreNumbers is replaced by the loaded restaurant's locationId, or an
                // empty string if none loaded. Birthday keeps digits only and is editable only
                // when none is on file.
                mutableUiState.update { state ->
                    state.copy(
                        loadingState = CodeCardContent.Idle,
                        user = user.copy(favoriteStoreNumbers = restaurant?.locationId ?: ""),
                        firstName = TextFieldValue(user.firstName),
                        lastName = TextFieldValue(user.lastName),
                        phoneNumber = TextFieldValue(user.phoneNumber),
                        email = TextFieldValue(user.emailAddress),
                        emailIsEditable = emailIsEditable,
                        birthday = TextFieldValue(user.birthday.filter { it.isDigit() }),
                        birthdayIsEditable = user.birthday.isEmpty(),
                        notificationsOn = user.subscribeToMarketingEmails,
                        restaurant = displayRestaurant
                    )
                }
            } catch (error: Throwable) {
                resetLoading()
                postEvent(ShowSnackBar)
                ErrorLogger.logError(error, ProfileLoadFailure)
            }
        }
    }

    /** The profile state as the edit-profile fragment updates it (a favorite location chosen on the edit-location screen). */
    val state: MutableStateFlow<State>
        get() = mutableUiState

    /** Maps a chosen restaurant to the card the profile shows. */
    val restaurantMapper: RestaurantDisplayMapper
        get() = restaurantDisplayMapper

    /** The favorite restaurant as the profile holds it (the one a save syncs), loaded or chosen on the edit-location screen. */
    var favoriteRestaurant: Restaurant?
        get() = restaurant
        set(value) {
            restaurant = value
        }

    fun clearState() {
        mutableUiState.update { it.copy(showBottomSheet = false) }
    }

    fun postEvent(event: NamedValueHolder) {
        // Each event is stamped with sessionManager.randomId before it is appended; this class
        // never removes entries from the list.
        event.value = sessionManager.randomId
        mutableEvents.update { it + event }
    }

    /**
     * The first name as typed; the user to save carries its text, and the field's error is cleared. Needs a loaded
     * profile (the form is shown only then).
     */
    fun onFirstNameChange(value: TextFieldValue) {
        mutableUiState.update {
            it.copy(user = it.user!!.copy(firstName = value.text), firstName = value, firstNameFieldState = FieldError.NONE)
        }
    }

    /** The last name as typed, as [onFirstNameChange]. */
    fun onLastNameChange(value: TextFieldValue) {
        mutableUiState.update {
            it.copy(user = it.user!!.copy(lastName = value.text), lastName = value, lastNameFieldState = FieldError.NONE)
        }
    }

    /** The email as typed, as [onFirstNameChange]. */
    fun onEmailChange(value: TextFieldValue) {
        mutableUiState.update {
            it.copy(user = it.user!!.copy(emailAddress = value.text), email = value, emailFieldState = FieldError.NONE)
        }
    }

    /** The phone number as typed: only digits are taken, at most 11 (a US number with its leading 1). */
    fun onPhoneNumberChange(value: TextFieldValue) {
        val raw = value.text
        if (raw.all { it.isDigit() } && raw.length <= 11) {
            mutableUiState.update {
                it.copy(user = it.user!!.copy(phoneNumber = raw), phoneNumber = value, phoneFieldState = FieldError.NONE)
            }
        }
    }

    /**
     * The birthday as typed: at most four digits (month and day, "0412"); the user to save carries them as
     * "04/12".
     */
    fun onBirthdayChange(value: TextFieldValue) {
        val raw = value.text
        if (raw.all { it.isDigit() } && raw.length <= 4) {
            mutableUiState.update {
                it.copy(
                    user = it.user!!.copy(birthday = CaseDispatcher.formatBirthday(raw)),
                    birthday = value,
                    birthdayFieldState = FieldError.NONE,
                )
            }
        }
    }

    /** The marketing e-mails box: toggled; notificationsChanged flips with it (the save reports it). */
    fun onNotificationsClicked() {
        mutableUiState.update {
            val on = !it.notificationsOn
            it.copy(
                user = it.user!!.copy(subscribeToMarketingEmails = on),
                notificationsOn = on,
                notificationsChanged = !it.notificationsChanged,
            )
        }
    }

    /** Opens the "save your changes?" sheet. */
    fun showConfirmationModal() {
        mutableUiState.update { it.copy(showBottomSheet = true) }
    }

    /** The page where an account's deletion is requested (the support links of the user's country). */
    val deletionRequestUrl: String
        get() = crashReporter.getSupportUrls().deletionRequestUrl

    /**
     * Saves the profile once every field is valid: email, first and last name, phone, birthday (empty, or month
     * and day) and the favorite location. Invalid fields get their errors (and a missing favorite location is
     * told), nothing is sent. Otherwise the screen shows loading while the update goes out; its result comes back
     * through [handleResult]. Without a loaded profile the screen is told the profile could not be loaded.
     */
    fun tryUpdateProfile() {
        clearState()
        val user = mutableUiState.value.user
        if (user == null) {
            postEvent(ShowSnackBar)
            return
        }
        val email = validateEmail(user.emailAddress)
        val firstName = validateRequired(user.firstName)
        val lastName = validateRequired(user.lastName)
        val phone = validatePhoneNumber(user.phoneNumber)
        val birthday = validateBirthday(user.birthday)
        val favoriteLocation = validateRequired(user.favoriteStoreNumbers)
        val fields = listOf(email, firstName, lastName, phone, birthday, favoriteLocation)
        if (fields.all { it == FieldError.VALID }) {
            resetValidation()
            viewModelScope.launch {
                try {
                    handleResult(userRepository.updateProfile(user))
                } catch (error: Throwable) {
                    resetLoading()
                    postEvent(UnknownError(error.message))
                    ErrorLogger.logError(error, UpdateUserFailure.UPDATE_USER)
                }
            }
        } else {
            mutableUiState.update {
                it.copy(
                    emailFieldState = email,
                    firstNameFieldState = firstName,
                    lastNameFieldState = lastName,
                    phoneFieldState = phone,
                    birthdayFieldState = birthday,
                )
            }
            if (favoriteLocation != FieldError.VALID) postEvent(FavoriteLocationRequired)
        }
    }

    /** EMPTY when blank, INVALID unless it has an email address's form. */
    private fun validateEmail(value: String): FieldError = when {
        value.isBlank() -> FieldError.EMPTY
        !android.util.Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches() -> FieldError.INVALID
        else -> FieldError.VALID
    }

    /** EMPTY when blank. */
    private fun validateRequired(value: String): FieldError = if (value.isBlank()) FieldError.EMPTY else FieldError.VALID

    /** A US number: 10 digits not starting with 1, or 11 starting with 1; EMPTY when none. */
    private fun validatePhoneNumber(value: String): FieldError = when {
        value.isEmpty() -> FieldError.EMPTY
        (value.length == 10 && !value.startsWith("1")) || (value.length == 11 && value.startsWith("1")) -> FieldError.VALID
        else -> FieldError.INVALID
    }

    /** The birthday may be left out; given, it is month and day ("MM/dd") of a real date. */
    private fun validateBirthday(value: String): FieldError {
        if (value.isEmpty()) return FieldError.VALID
        val parts = value.split('/')
        val month = parts.getOrNull(0)?.toIntOrNull()
        val day = parts.getOrNull(1)?.toIntOrNull()
        val valid = parts.size == 2 && parts.all { it.length == 2 } && month != null && day != null &&
            month in 1..12 && day in 1..java.time.YearMonth.of(2000, month).lengthOfMonth()
        return if (valid) FieldError.VALID else FieldError.INVALID
    }

    /** The screen showed [event] (its snackbar ended): it leaves the queue. */
    fun onEventConsumed(event: NamedValueHolder) {
        mutableEvents.update { events -> events.filterNot { it === event } }
    }

    fun resetLoading() {
        mutableUiState.update { it.copy(loadingState = CodeCardContent.Idle) }
    }

    fun resetValidation() {
        mutableUiState.update { it.copy(loadingState = CodeCardContent.Loading) }
    }

    fun handleResult(result: AuthResult) {
        when (result) {
            is SuccessWrapper -> {
                resetLoading()
                postEvent(ShowSuccessDialog)
                // Uses the flag as it stands in the state when the result arrives.
                val notificationsChanged = mutableUiState.value.notificationsChanged
                eventTracker.syncUser(result.user, restaurant, notificationsChanged)
            }
            is FailureWrapper -> {
                when (val errorType = result.errorType) {
                    is InvalidAccountDetailsResult -> {
                        resetLoading()
                        postEvent(InvalidDetailsError(errorType.originalError.message))
                    }
                    is UnknownErrorResult -> {
                        resetLoading()
                        // originalError may be null here, so the message can be null.
                        postEvent(UnknownError(errorType.originalError?.message))
                    }
                }
            }
        }
    }
}
