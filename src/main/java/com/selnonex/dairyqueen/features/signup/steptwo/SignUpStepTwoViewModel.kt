/*
 * Holds state for the sign-up step-two screen and exposes signUpManager and localeHelper for the
 * fragment to read. Screen state is published as LiveData, starting with no email or password
 * error, next to a Boolean event stream. The mutable holders stay private.
 */
package com.selnonex.dairyqueen.features.signup.steptwo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import hg.LocaleHelper
import hg.ValidationError
import mj.SignUpManager
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class SignUpStepTwoViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    val signUpManager: SignUpManager,
    val localeHelper: LocaleHelper
) : BaseViewModel(activityViewState) {

    /**
     * Seeded with both errors NONE, so the first observer gets a value at once.
     */
    private val _viewState = MutableLiveData<ViewState>(ViewState.Default(emailError = ValidationError.NONE, passwordError = ValidationError.NONE))
    val viewState: LiveData<ViewState> = _viewState

    sealed class ViewState {
        data class Default(val emailError: ValidationError, val passwordError: ValidationError) :
            ViewState()
    }

    private val _events = SingleLiveEvent<Boolean>()
    /**
     * Exposed as plain LiveData so the fragment can observe but not post events.
     */
    val events: LiveData<Boolean> = _events
}
