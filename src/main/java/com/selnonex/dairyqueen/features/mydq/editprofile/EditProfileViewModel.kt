/*
 * Loads the signed-in user's profile and its default restaurant once, when the view model is
 * created, and hands them to the screen through userState and restaurantLiveData. Loading is shown
 * before the fetch and hidden only on success. Any failure is logged and passed to handleError.
 * validateFields reads the loaded profile: it returns null until loading has set it, true when
 * every field passes, and otherwise posts a ValidationState.Invalid with the per-field results and
 * returns false.
 */
package com.selnonex.dairyqueen.features.mydq.editprofile

import validation.FieldValidator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import preferences.SharedPreferenceManager
import repository.RestaurantRepository
import repository.UserRepository
import domain.LocaleUseCase
import domain.ValidationError
import kotlinx.coroutines.launch
import restaurant.Restaurant
import user.UserProfile
import state.ActivityViewState
import livedata.SingleLiveEvent
import analytics.BrazeAnalytics
import base.BaseViewModel
import timber.log.Timber

class EditProfileViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    val userRepository: UserRepository,
    val restaurantRepository: RestaurantRepository,
    val sharedPreferenceManager: SharedPreferenceManager,
    val brazeAnalytics: BrazeAnalytics,
    val localeUseCase: LocaleUseCase
) : BaseViewModel(activityViewState) {

    /**
     * Set only by the init coroutine. Reading it through getUser before then throws, which is why
     * validateFields checks isInitialized first.
     */
    private lateinit var user: UserProfile

    var restaurant: Restaurant? = null
    /**
     * Taken from the profile's emailEditable flag after loading, and kept apart from the value
     * posted in userState.
     */
    var emailShouldBeEditable = false

    sealed class ValidationState {
        object Idle : ValidationState()
        data class Invalid(
            val emailAddressState: ValidationError,
            val firstNameState: ValidationError,
            val lastNameState: ValidationError,
            val phoneNumberState: ValidationError,
            val favoriteLocationsValid: Boolean
        ) : ValidationState()
    }

    val validationState = SingleLiveEvent<ValidationState>()

    data class EditProfileUser(
        val user: UserProfile,
        val emailShouldBeEditable: Boolean
    )

    val userState = SingleLiveEvent<EditProfileUser>()
    val restaurantLiveData = MutableLiveData<Restaurant>()

    fun getUser() = user

    init {
        viewModelScope.launch {
            try {
                showLoading()
                // A null profile throws here and goes to the catch, so nothing is posted to
                // userState or restaurantLiveData.
                user = userRepository.getUserProfile()!!
                restaurant = restaurantRepository.getRestaurant(getUser().defaultLocationId)
                val email = getUser().email
                // The email counts as editable only when neither facebookId nor appleId is set and
                // the email does not equal either fixed string, ignoring case.
                userState.value = EditProfileUser(
                    user = getUser(),
                    emailShouldBeEditable = !email.equals("fb.punchh.com", ignoreCase = true) &&
                            !email.equals("privaterelay.appleid.com", ignoreCase = true) &&
                            getUser().facebookId == null &&
                            getUser().appleId == null
                )
                // A null restaurant throws here after userState was already posted, so the error
                // path runs with user set.
                restaurantLiveData.value = restaurant!!
                emailShouldBeEditable = getUser().emailEditable
            } catch (ex: Throwable) {
                Timber.Forest.e(ex)
                handleError(ex)
                return@launch
            }
            hideLoading()
            // Use the loaded restaurant's name as the user's default location
            restaurant?.name?.let {
                // The copy replaces user after userState was posted, so observers keep the earlier
                // object, while validateFields sees the filled-in defaultLocation.
                user = getUser().copy(
                    defaultLocation = it
                )
            }
        }
    }

    fun validateFields(): Boolean? {
        if (!::user.isInitialized) return null
        val emailAddressState = FieldValidator.validateEmail(getUser().email)
        val firstNameState = FieldValidator.validateRequired(getUser().firstName)
        val lastNameState = FieldValidator.validateRequired(getUser().lastName)
        val phoneNumberState = FieldValidator.validatePhone(getUser().phoneNumber)

        // Unlike the other four results, this one is reduced to a Boolean when it is put into the
        // Invalid state.
        val favoriteLocationsValid = FieldValidator.validateRequired(getUser().defaultLocation)
        if (emailAddressState == ValidationError.VALID &&
            firstNameState == ValidationError.VALID &&
            lastNameState == ValidationError.VALID &&
            phoneNumberState == ValidationError.VALID &&
            favoriteLocationsValid == ValidationError.VALID
        ) return true

        validationState.value = ValidationState.Invalid(
            emailAddressState = emailAddressState,
            firstNameState = firstNameState,
            lastNameState = lastNameState,
            phoneNumberState = phoneNumberState,
            favoriteLocationsValid = favoriteLocationsValid === ValidationError.VALID
        )
        return false
    }
}
