package profile

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.analytics.UserProfileSync
import app.base.BaseViewModel
import app.camera.CameraSettings
import app.common2.AppClock as CaseDispatcher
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

    fun clearState() {
        mutableUiState.update { it.copy(showBottomSheet = false) }
    }

    fun postEvent(event: NamedValueHolder) {
        // Each event is stamped with sessionManager.randomId before it is appended; this class
        // never removes entries from the list.
        event.value = sessionManager.randomId
        mutableEvents.update { it + event }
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
