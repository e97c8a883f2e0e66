/*
 * Tracks whether the first and last name fields are in error for the first sign-up step,
 * recomputing one flag at a time from the names held by the sign-up manager. On creation it copies
 * any stored profile into that manager, so earlier input is restored.
 */
package com.selnonex.dairyqueen.features.signup.stepone

import androidx.lifecycle.MutableLiveData
import mj.SignUpManager
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class SignUpStepOneViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    val signUpManager: SignUpManager
): BaseViewModel(activityViewState) {

    val viewState = MutableLiveData<ViewState>(ViewState.Default(false, false))

    val validationEvent = SingleLiveEvent<Boolean>()

    sealed class ViewState {
        data class Default(
            val firstNameError: Boolean,
            val lastNameError: Boolean
        ): ViewState()
    }

    fun validateFirstName() {
        viewState.value.let {
            if (it is ViewState.Default) {
                // Only the first-name flag is recomputed and the other is carried over: with
                // firstName empty and lastNameError true, the new state is Default(true, true).
                viewState.value = ViewState.Default(
                    signUpManager.firstName.isEmpty(),
                    it.lastNameError
                )
            }
        }
    }

    fun validateLastName() {
        viewState.value.let {
            if (it is ViewState.Default) {
                viewState.value = ViewState.Default(
                    it.firstNameError,
                    signUpManager.lastName.isEmpty()
                )
            }
        }
    }

    init {
        // Prefill the sign-up data from the stored profile, if any
        signUpManager.userRepository.profile.value?.let {
            with(signUpManager) {
                emailTaken = it.emailTaken
                // The profile's hasErrors is reduced to presence, so any non-null value becomes
                // true.
                hasErrors = it.hasErrors != null
                pinValue = it.pinValue
                emailValue = it.emailValue
                firstName = it.firstName
                lastName = it.lastName
                userName = it.userName
                password = it.password
                birthdayString = it.birthday
                phoneNumber = it.phoneNumber
                autoEnroll = it.autoEnroll
                // The confirmation fields are reset to null instead of being copied.
                confirmPassword = null
                confirmEmail = null
                phoneCountryCode = it.phoneCountryCode
            }
        }
    }
}
