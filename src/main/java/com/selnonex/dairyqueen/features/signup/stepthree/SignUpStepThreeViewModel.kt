/*
 * Holds the third step's screen state and a one-shot terms event, and exposes the sign-up manager
 * and preference manager that the fragment reads and writes.
 */
package com.selnonex.dairyqueen.features.signup.stepthree

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import livedata.SingleLiveEvent
import managers.SignUpManager
import preferences.SharedPreferenceManager
import validation.ValidationError
import viewstate.ActivityViewState

class SignUpStepThreeViewModel(activityViewState: SingleLiveEvent<ActivityViewState>, val signUpManager: SignUpManager, val sharedPreferenceManager: SharedPreferenceManager) : BaseViewModel(activityViewState) {
    /**
     * Starts in Default, which has no birthday error and the terms flag unset.
     */
    val state = MutableLiveData<State>(State.Default())
    val termsEvent = SingleLiveEvent<Boolean>()

    /**
     * Default is the only subtype, so every state emitted here carries the birthday error and the
     * terms flag.
     */
    sealed class State {
        data class Default(
            val birthdayError: ValidationError = ValidationError.NONE,
            val termsAndConditionsNotAccepted: Boolean = false
        ): State()
    }
}
