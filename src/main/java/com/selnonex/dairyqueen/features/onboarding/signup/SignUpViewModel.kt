/*
 * Collects the sign-up form across its steps, checks names and phone, finds nearby restaurants to
 * pick a pickup location from, and finishes account creation. Screens write the public fields. The
 * class reports results through the LiveData fields and the one-shot LiveEvent streams. The
 * location path runs from requestLocation to getRestaurants and ends in a LocationSearchState. The
 * account path is createAccount, which sends the fields to UserRepository.signUp, then
 * processLogin and processSignUpComplete. processSignUpComplete sets up the cart, analytics and
 * the signed-in flag. It then emits SignUpSucceededEvent, and any failure goes to reportError or
 * to the error states for each section.
 */
package com.selnonex.dairyqueen.features.onboarding.signup

import analytics.AnalyticsTracker
import analytics.UserAnalytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import com.selnonex.dairyqueen.features.onboarding.signup.epoxy.SignupLocationSearchController
import errors.AccountCreationException
import events.LiveEvent
import helpers.LocaleHelper
import helpers.ValidationResult
import kotlinx.coroutines.launch
import models.Restaurant
import models.SearchLocation
import preferences.SharedPreferenceManager
import repository.CartRepository
import repository.RestaurantRepository
import repository.UserRepository
import timber.log.Timber
import usecase.AuthUseCase
import usecase.CreateCartUseCase
import usecase.RewardsRebrandUseCase
import user.User
import validation.validateName
import validation.validatePhone
import viewstate.ActivityViewState

class SignUpViewModel(
    activityViewState: LiveEvent<ActivityViewState>,
    private val userRepository: UserRepository,
    cartRepository: CartRepository,
    private val restaurantRepository: RestaurantRepository,
    internal val sharedPreferenceManager: SharedPreferenceManager,
    private val userAnalytics: UserAnalytics,
    private val firebaseAnalytics: AnalyticsTracker,
    private val createCart: CreateCartUseCase,
    private val localeHelper: LocaleHelper,
    private val authUseCase: AuthUseCase,
    private val rewardsRebrandUseCase: RewardsRebrandUseCase,
) : BaseViewModel(activityViewState) {
    /**
     * Raw form input, empty until a screen writes it; validateFields and createAccount read these
     * values as they stand.
     */
    var firstName: String = ""
    var lastName: String = ""
    var phone: String = ""
    var email: String = ""
    var password: String = ""
    var birthday: String = ""

    var pendingToken: String = ""
    var isOptedIntoSms: Boolean = false
    var isTermsAccepted: Boolean = false
    var isNewsletterSubscribed: Boolean = false
    var isPhoneVerified: Boolean = false
    /**
     * createAccount force-unwraps this, so a location must be chosen first; a null here throws
     * inside its runCatching and takes the generic failure path. getRestaurants also uses it to
     * preselect a restaurant in new results.
     */
    var selectedLocationId: String? = null
    /**
     * Sent to trackSignUp as the selected pickup location when sign-up completes.
     */
    var selectedRestaurantName: String? = null
    var isRewardsEnabled: Boolean = false

    var zipCode: String? = null
    var cityName: String? = null
    var stateName: String? = null
    var countryName: String? = null
    var hasMarketingOptIn: Boolean = false
    var isSubmitting: Boolean  = false

    /**
     * Holds either the local validation result for each field (NormalState) or a server message
     * (AccountCreationErrorState), whichever was set last.
     */
    val fieldErrorsState: MutableLiveData<NameAndPhoneState> = MutableLiveData()
    val emailErrorsState: MutableLiveData<EmailAndPasswordState> = MutableLiveData()
    val birthdayErrorsState: MutableLiveData<BirthdayAndTermsState> = MutableLiveData()
    val locationSearchState: LiveEvent<LocationSearchState> = LiveEvent()
    var effectEvents: LiveEvent<SignUpEffect> = LiveEvent()
    var signUpEvents: LiveEvent<SignUpEvent> = LiveEvent()

    /**
     * The last location searched, cached by getRestaurants (null included) so requestLocation can
     * search again without a fresh location fix.
     */
    private var searchLocation: SearchLocation? = null
    /**
     * Must be assigned before requestLocation reaches its device-location branch, or the lateinit
     * access throws.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    fun isRewardsRebrandEnabled() = rewardsRebrandUseCase.isEnabled()

    /**
     * Runs all three validators before checking them, so every field's error is published
     * together. For example, valid names with a bad phone publish the phone error and return
     * false.
     */
    fun validateFields(): Boolean {
        val firstNameResult = firstName.validateName()
        val lastNameResult = lastName.validateName()
        val phoneResult = phone.validatePhone()

        fieldErrorsState.value = NameAndPhoneState.NormalState(
            firstNameError = firstNameResult,
            lastNameError = lastNameResult,
            phoneError = phoneResult
        )

        return firstNameResult == ValidationResult.VALID &&
                lastNameResult == ValidationResult.VALID &&
                phoneResult == ValidationResult.VALID

    }

    /**
     * Any missing token or email, or a null user from fetchUser, throws at a `!!` inside
     * runCatching, so it is logged and sent to reportError. The cart, analytics and sign-in steps
     * are then never run.
     */
    private suspend fun processLogin(response: SignInResponse) {
        runCatching {
            with(response) {
                userRepository.saveTokens(
                    accessToken = accessToken!!,
                    refreshToken = refreshToken!!,
                    email = email!!,
                )
                // The stored user copy is overlaid with the tokens and email from this response
                // before it is passed on.
                userRepository.fetchUser(true)!!.copy(
                    token = accessToken,
                    refreshToken = refreshToken,
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                )
            }
        }.fold(
            onSuccess = { processSignUpComplete(it) },
            onFailure = {
                firebaseAnalytics.log("Login finished exception: ${it.message}")
                reportError(it)
            }
        )
    }

    /**
     * The cached location wins whatever the flag says. With no cache, false only resets the list
     * to idle and true asks for the device's last location. If that location is null,
     * getRestaurants ends in NoLocationsFound(null).
     */
    fun requestLocation(restaurants: Boolean) {
        if (searchLocation != null) {
            searchLocation?.let {
                getRestaurants(it)
            }
        } else if (!restaurants) {
            locationSearchState.value = LocationSearchState.LocationSearchIdleState
        } else {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                getRestaurants(location?.let { SearchLocation(LatLng(it.latitude, it.longitude), null) })
            }
        }
    }

    suspend fun processSignUpComplete(user: User) {
        // Cart creation has its own runCatching, so a throw from createCart does not skip
        // analytics or setSignedIn. Any such failure is only logged.
        runCatching {
            runCatching { createCart.execute(user) }.onFailure { Timber.e(it) }
            userAnalytics.trackSignUp(
                user = user,
                isPhoneVerified = isPhoneVerified,
                isNewsletterSubscribed = isNewsletterSubscribed,
                hasMarketingOptIn = hasMarketingOptIn,
                selectedPickupLocation = selectedRestaurantName,
            )
            userRepository.setSignedIn(true)
        }.onFailure { Timber.e(it) }
        // Runs even if analytics or setSignedIn failed, because the outer runCatching swallows
        // those errors, so a completed sign-up always reports success.
        hideLoading()
        signUpEvents.value = SignUpEvent.SignUpSucceededEvent
    }

    /**
     * Caches the argument first, including null, so a later requestLocation sees the same value.
     */
    fun getRestaurants(searchLocation: SearchLocation?) {
        this.searchLocation = searchLocation

        searchLocation ?: run {
            firebaseAnalytics.log("Location search failed with null search location")
            locationSearchState.value = LocationSearchState.NoLocationsFound(null)
            return
        }

        // showLoading is inside runCatching, so its failure would be handled like a search
        // failure. Only the success branch calls hideLoading here.
        viewModelScope.launch {
            runCatching {
                showLoading()
                restaurantRepository.searchRestaurants(
                    searchLocation.latLng,
                    searchLocation.address,
                    50,
                )
            }.onFailure { ex ->
                reportLocationError(ex)
                firebaseAnalytics.log("Location search failed with error: ${ex.message}")
                locationSearchState.value = LocationSearchState.NoLocationsFound(searchLocation)
            }.onSuccess { restaurants ->
                hideLoading()
                // Both branches log the same event name. The results flag tells them apart, and
                // online_ordering is true when any result supports online ordering.
                if (restaurants.isNotEmpty()) {
                    val hasOnline = restaurants.any { it.hasOnlineOrdering }
                    firebaseAnalytics.logEvent(
                        "location_search",
                        arrayOf(Pair("results", true), Pair("online_ordering", hasOnline)),
                    )
                    // Keeps an earlier choice only if that restaurant is still in the new results.
                    // Otherwise locationId is null and nothing is preselected.
                    val restaurant = restaurants.firstOrNull { it.id == selectedLocationId }
                    locationSearchState.value = LocationSearchState.LocationsFound(
                        restaurants = restaurants,
                        searchLocation = searchLocation,
                        locationId = restaurant?.id,
                    )
                } else {
                    firebaseAnalytics.logEvent(
                        eventName = "location_search",
                        params = arrayOf(Pair("results", false), Pair("online_ordering", false)),
                    )
                    locationSearchState.value = LocationSearchState.NoLocationsFound(searchLocation)
                }
            }
        }
    }

    /**
     * Returns true only when signUp completes. All failures return false. Only
     * AccountCreationException can carry field errors that go back to the form, and any other
     * exception goes to reportError.
     */
    private suspend fun createAccount(): Boolean {
        runCatching {
            userRepository.signUp(
                email = email,
                password = password,
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                birthday = birthday,
                subscribeToUpdates = isOptedIntoSms,
                termsAccepted = isTermsAccepted,
                locationId = selectedLocationId!!,
            )
        }.fold(
            onSuccess = { return true },
            onFailure = {
                when (it) {
                    is AccountCreationException -> {
                        when {
                            // One exception can flag several sections at once. For example, a bad
                            // email plus a bad birthday updates both emailErrorsState and
                            // birthdayErrorsState, and the screen also gets a CreationError event.
                            it.hasEmailError() || it.hasNameOrPhoneError() || it.hasBirthdayError() -> {
                                signUpEvents.value = SignUpEvent.CreationError(it)
                                hideLoading()

                                val error = it.errorMessage
                                if (error != null) {
                                    firebaseAnalytics.log(error)
                                } else {
                                    firebaseAnalytics.log("Unparsed account creation exception")
                                }
                                if (it.hasEmailError()) {
                                    emailErrorsState.value =
                                        EmailAndPasswordState.AccountCreationErrorState(
                                            message = it.emailErrorMessage
                                        )
                                }
                                if (it.hasNameOrPhoneError()) {
                                    fieldErrorsState.value =
                                        NameAndPhoneState.AccountCreationErrorState(
                                            message = it.nameOrPhoneErrorMessage
                                        )
                                }
                                if (it.hasBirthdayError()) {
                                    birthdayErrorsState.value =
                                        BirthdayAndTermsState.AccountCreationErrorState(
                                            message = it.birthdayErrorMessage
                                        )
                                }
                            }

                            else -> {
                                // An AccountCreationException with no field errors is treated like
                                // any other failure.
                                firebaseAnalytics.log("Generic sign up error : ${it.message}")
                                reportError(it)
                            }
                        }
                        return false
                    }

                    else -> {
                        firebaseAnalytics.log("Generic sign up error : ${it.message}")
                        reportError(it)
                    }
                }
            }
        )
        return false
    }

    /**
     * Shared by processLogin and createAccount. It clears the loading state so the screen can
     * accept another attempt.
     */
    fun reportError(e: Throwable) {
        Timber.e(e)
        hideLoading()
        signUpEvents.value = SignUpEvent.SignUpFailedEvent
    }

    /**
     * NormalState carries local validation results and AccountCreationErrorState carries a server
     * message. The three state classes below follow the same split.
     */
    sealed class NameAndPhoneState {
        data class NormalState(
            val firstNameError: ValidationResult,
            val lastNameError: ValidationResult,
            val phoneError: ValidationResult
        ) : NameAndPhoneState()

        data class AccountCreationErrorState(
            val message: String
        ) : NameAndPhoneState()
    }

    sealed class EmailAndPasswordState {
        data class NormalState(
            val emailError: ValidationResult,
            val passwordError: ValidationResult
        ) : EmailAndPasswordState()

        data class AccountCreationErrorState(
            val message: String
        ) : EmailAndPasswordState()
    }

    sealed class BirthdayAndTermsState {
        data class NormalState(
            val birthdayError: ValidationResult,
            val termsError: Boolean
        ) : BirthdayAndTermsState()

        data class AccountCreationErrorState(
            val message: String
        ) : BirthdayAndTermsState()
    }

    sealed class SignUpEffect {
        object SignUpEffectNone : SignUpEffect()
    }

    /**
     * Of these, only CreationError, SignUpFailedEvent and SignUpSucceededEvent are emitted by this
     * class.
     */
    sealed class SignUpEvent {
        data class CreationError(val error: AccountCreationException) : SignUpEvent()
        object SignUpFailedEvent : SignUpEvent()
        object SignUpSucceededEvent : SignUpEvent()
        object ShowLoadingEvent : SignUpEvent()
        object DismissEvent : SignUpEvent()
        object ResetEvent : SignUpEvent()
    }

    /**
     * Implements the epoxy controller's state type, so locationSearchState values can be handed to
     * SignupLocationSearchController directly.
     */
    sealed class LocationSearchState : SignupLocationSearchController.ControllerState {
        object LocationSearchIdleState : LocationSearchState()
        data class LocationsFound(
            val restaurants: List<Restaurant>,
            val searchLocation: SearchLocation,
            val locationId: String?,
        ) : LocationSearchState()
        /**
         * searchLocation is null when no location could be found at all. It is set when a search
         * ran but failed or returned nothing.
         */
        data class NoLocationsFound(val searchLocation: SearchLocation?) : LocationSearchState()
    }

}
