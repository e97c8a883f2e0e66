/*
 * Keeps the phone-number step's screen state as a LiveData that starts as Default with no
 * validation error, alongside a single-delivery Boolean error event.
 */
package com.selnonex.dairyqueen.features.signup.stepfour

import androidx.lifecycle.MutableLiveData
import bf.SharedPreferenceManager
import hg.LocaleHelper
import hg.ValidationError
import mj.SignUpManager
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class SignUpStepFourViewModel(
        activityViewState: SingleLiveEvent<ActivityViewState>,
        val signUpManager: SignUpManager,
        val sharedPreferenceManager: SharedPreferenceManager,
        val localeHelper: LocaleHelper
): BaseViewModel(activityViewState) {

    val viewState = MutableLiveData<ViewState>(ViewState.Default())

    val errorEvent = SingleLiveEvent<Boolean>()

    sealed class ViewState {
        // Default is the only ViewState subtype, and phoneNumberError falls back to
        // ValidationError.NONE when it is not given.
        data class Default(
                val phoneNumberError: ValidationError = ValidationError.NONE
        ): ViewState()
    }
}
